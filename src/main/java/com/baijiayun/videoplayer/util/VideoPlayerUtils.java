/*
 * Stores the application context from init in a static field, so an activity passed in is not the
 * one kept.
 */
package com.baijiayun.videoplayer.util;

import android.content.Context;

public class VideoPlayerUtils {
    private static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
