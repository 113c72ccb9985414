package ae;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * The loading dialog, over the top activity. Both calls may come from any thread.
 */
public class f0_2 {
    private static ProgressDialog dialog;

    public static void b(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = ee.b_2.h().b();
            if (activity != null && dialog == null) {
                dialog = ProgressDialog.show(activity, null, message);
            }
        });
    }

    public static void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
    }
}
