/*
 * One shared instance comes from getInstance. unregister acts only while registered is set and
 * then clears it, so a second call does nothing. Android requires the context passed to unregister
 * to be the one the receiver was registered on.
 */
package com.dranevia.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the screen turn off and on while the floating player plays.
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    private static final ScreenStatusReceiver INSTANCE = new ScreenStatusReceiver();
    private boolean registered;

    public static ScreenStatusReceiver getInstance() {
        return INSTANCE;
    }

    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
