// Stand-in for MMKV (its native library cannot load on the JVM): sets up MMKV's root folder.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /**
     * Creates the folder only, loading no native library as MMKV does.
     */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
