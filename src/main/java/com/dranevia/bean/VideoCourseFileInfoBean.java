/*
 * Getter-only holder of a file's url and name and the long planId; when not filled the strings
 * read null and planId reads 0.
 */
package com.dranevia.bean;

/**
 * A file of a video course JS asks to download, under the plan it belongs to.
 */
public class VideoCourseFileInfoBean {
    private String fileUrl;
    private String fileName;
    private long planId;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public long getPlanId() {
        return planId;
    }
}
