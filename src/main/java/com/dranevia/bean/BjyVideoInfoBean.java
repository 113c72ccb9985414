/*
 * Getter-only holder of a video id string and an int chapter id; when not filled they read null
 * and 0.
 */
package com.dranevia.bean;

/**
 * A video JS asks to download, and its chapter.
 */
public class BjyVideoInfoBean {
    private String BJYDownloadVideoId;
    private int BJYChapterId;

    public String getBJYDownloadVideoId() {
        return BJYDownloadVideoId;
    }

    public int getBJYChapterId() {
        return BJYChapterId;
    }
}
