package com.baijiayun.videoplayer;

/**
 * Video download cache settings, written by BJYPlayerSDK.Builder.
 */
public class u1_2 {
    // max disk space for downloaded video, in bytes
    public static long a;
    // max time a cached file is kept
    public static long b;
    // folder of the cache files
    public static String c;
}
