/*
 * Only a holder for the nested WaterMark type, which has no fields or methods.
 */
package com.baijiayun.videoplayer.bean;

public class VideoItem {

    /**
     * The water mark drawn over the playing video.
     */
    public static class WaterMark {
    }
}
