package com.baijiayun.videoplayer;

/**
 * Video download cache settings, written by BJYPlayerSDK.Builder.
 */
public class VideoCacheConfig {
    // max disk space for downloaded video, in bytes
    public static long maxCacheSize;
    // max time a cached file is kept
    public static long maxCacheTime;
    // folder of the cache files
    public static String cacheFilePath;
}
