/*
 * Getter-only holder of six strings describing a file to download: its url, file names, type,
 * class name and course id. With no setters or constructor, each reads null until the fields are
 * filled by reflection.
 */
package com.dranevia.bean;

/**
 * A courseware file JS asks to download.
 */
public class FileInfoBean {
    private String fileUrl;
    private String className;
    private String fileType;
    private String secFileName;
    private String fileName;
    private String courseId;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getClassName() {
        return className;
    }

    public String getFileType() {
        return fileType;
    }

    public String getSecFileName() {
        return secFileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCourseId() {
        return courseId;
    }
}
