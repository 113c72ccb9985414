/*
 * Shows short toasts by posting each one to the main looper, so any thread may call. The
 * one-argument form falls back to the application context.
 */
package ss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(String text) {
        show(AppContext.get(), text);
    }
}
