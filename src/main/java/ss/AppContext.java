/*
 * Gives static code anywhere in the app the application context, taken from MainApplication.
 */
package ss;

import android.content.Context;

import com.dranevia.MainApplication;

public class AppContext {

    /**
     * The app's context.
     */
    public static Context get() {
        return MainApplication.getApplication();
    }
}
