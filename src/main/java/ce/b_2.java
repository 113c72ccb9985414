package ce;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings, kept across restarts.
 */
public class b_2 {
    public static final String SITE_HOST = "site_host";
    private static final String EYE_PROTECT = "eye_protect";

    public static SharedPreferences c() {
        return ss.a_2.g().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean a() {
        return c().getBoolean(EYE_PROTECT, false);
    }

    public static void d(boolean eyeProtect) {
        c().edit().putBoolean(EYE_PROTECT, eyeProtect).apply();
    }

    public static void e(String url) {
        c().edit().putString(SITE_HOST, url).apply();
    }
}
