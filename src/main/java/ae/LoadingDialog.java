/*
 * Shows at most one progress dialog over the top activity. Both calls post to the main looper, so
 * the dialog field is only touched there and calls run in the order they were made.
 */
package ae;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import ee.ActivityStack;

/**
 * The loading dialog, over the top activity. Both calls may come from any thread.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // Nothing is shown without a top activity, and a second show while a dialog is up is
            // ignored.
            if (activity != null && dialog == null) {
                dialog = ProgressDialog.show(activity, null, message);
            }
        });
    }

    public static void hide() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
    }
}
