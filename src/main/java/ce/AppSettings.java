/*
 * Static access to the "app_settings" preferences. preferences is public, so callers can also
 * write keys this class does not name.
 */
package ce;

import android.content.Context;
import android.content.SharedPreferences;

import ss.AppContext;

/**
 * App settings, kept across restarts.
 */
public class AppSettings {
    public static final String SITE_HOST = "site_host";
    private static final String EYE_PROTECT = "eye_protect";

    public static SharedPreferences preferences() {
        return AppContext.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static boolean isEyeProtect() {
        // This is false when nothing was ever saved.
        return preferences().getBoolean(EYE_PROTECT, false);
    }

    public static void setEyeProtect(boolean eyeProtect) {
        preferences().edit().putBoolean(EYE_PROTECT, eyeProtect).apply();
    }

    /**
     * It is stored under SITE_HOST, a public key, so other code can read the same entry.
     */
    public static void saveSiteHost(String url) {
        preferences().edit().putString(SITE_HOST, url).apply();
    }
}
