/*
 * Implementers give a download's url, name, parent name and id, classification and extra info.
 */
package com.dranevia.bean.file;

/**
 * A file to download, and where it belongs.
 */
public interface IFileInfo {
    String getFileUrl();

    String getFileName();

    String getParentName();

    String getParentId();

    String getDownloadClassification();

    DownloadExtraInfo getDownloadExtraInfo();
}
