// Stand-in for the live-class SDK's logger (outside code): writes to logcat while enabled.
package com.baijiayun.bjyutils.log;

import android.util.Log;

public class LPLogger {
    public static boolean enable;

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e("LPLogger", msg);
    }
}
