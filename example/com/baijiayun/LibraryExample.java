/*
 * Runs under Robolectric the way a calling app would. It configures the player SDK through its
 * builder and opens a playback room. It then prints the SDK's static settings, whether the mmkv
 * folder exists, and the room's class, so the output shows what build() left behind.
 */
package com.baijiayun;

import android.app.Application;

import com.baijiayun.videoplayer.VideoCacheConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A calling app's start-up: build the SDK, then open a playback room.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        File cache = new File(app.getCacheDir(), "video");
        // mkdirs returns false when the folder already exists, which does no harm here because the
        // path is handed to the builder either way.
        cache.mkdirs();

        new BJYPlayerSDK.Builder(app)
                .setCustomDomain("demo")
                .setVideoCacheFilePath(cache.getPath())
                .setVideoMaxCacheSize(512L << 20)
                .setDevelopMode(true)
                .build();
        Object room = BJYPlayerSDK.newPlaybackRoom(app, 1234L, "token");

        System.out.println("CUSTOM_DOMAIN = " + BJYPlayerSDK.CUSTOM_DOMAIN);
        System.out.println("IS_ENCRYPT = " + BJYPlayerSDK.IS_ENCRYPT);
        System.out.println("VideoCacheConfig = " + VideoCacheConfig.maxCacheSize + ", "
                + VideoCacheConfig.maxCacheTime + ", " + VideoCacheConfig.cacheFilePath);
        System.out.println("MMKV folder = " + new File(app.getFilesDir(), "mmkv").isDirectory());
        System.out.println("room = " + room.getClass().getName());
    }
}
