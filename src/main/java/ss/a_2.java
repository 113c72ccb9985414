package ss;

import android.content.Context;

import com.dranevia.MainApplication;

public class a_2 {

    /**
     * The app's context.
     */
    public static Context g() {
        return MainApplication.getApplication();
    }
}
