/*
 * Writes each error to Android's log at error level under the tag AliYunLog, prefixed with the
 * bracketed domain: domain demo and log x give "[demo] x".
 */
package com.baijiayun.livebase.network.alilog;

import android.util.Log;

/**
 * Records the SDK's error logs, tagged with the custom domain they come from.
 */
public class AliYunLogHelper {
    private static final String TAG = "AliYunLog";
    private static final AliYunLogHelper INSTANCE = new AliYunLogHelper();
    private String customDomain = "";

    public static AliYunLogHelper getInstance() {
        return INSTANCE;
    }

    public void setCustomDomain(String customDomain) {
        this.customDomain = customDomain;
    }

    public void addErrorLog(String log) {
        Log.e(TAG, "[" + customDomain + "] " + log);
    }
}
