/*
 * Sends debug messages to Logcat, always under the single fixed tag "dranevia".
 */
package ut;

import android.util.Log;

public class LogUtil {

    public static void d(String message) {
        Log.d("dranevia", message);
    }
}
