// Stand-in for the live-class SDK's log setup (outside code): keeps the level it is given.
package com.baijiayun.bjyutils.log;

import android.content.Context;

public class LogUtil {
    public static int level;

    public static void init(Context context, int logLevel, boolean writeFile, boolean printConsole) {
        level = logLevel;
    }
}
