/*
 * Shows a full-screen splash dialog as soon as the React activity is created. hideSplashDialog can
 * be called from any thread, since it posts the dismiss to the UI thread.
 */
package com.dranevia;

import android.app.Dialog;
import android.os.Bundle;

import com.facebook.react.ReactActivity;

/**
 * The activity the JS screens run in. Its splash shows until JS says its first page is up.
 */
public class MainActivity extends ReactActivity {
    private Dialog splashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashDialog = new Dialog(this, R.style.SplashTheme);
        splashDialog.setContentView(R.layout.dialog_splash);
        // Not cancelable, so Back cannot close it; only hideSplashDialog does.
        splashDialog.setCancelable(false);
        splashDialog.show();
    }

    public void hideSplashDialog() {
        runOnUiThread(() -> splashDialog.dismiss());
    }
}
