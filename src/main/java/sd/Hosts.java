/*
 * Each getter reads its key from AppSettings.preferences() and falls back to the matching string
 * resource, so a saved value overrides the built-in one.
 */
package sd;

import ce.AppSettings;

import com.dranevia.R;

import ss.AppContext;

/**
 * The hosts the app talks to: a value saved in the app settings, else the default in res/values.
 */
public class Hosts {

    public static String getUpdateHost() {
        return host("update_host", R.string.update_host);
    }

    public static String getAppHost() {
        return host("app_host", R.string.app_host);
    }

    public static String getSiteHost() {
        return host(AppSettings.SITE_HOST, R.string.site_host);
    }

    private static String host(String key, int defaultHost) {
        // The default string is looked up on every call, even when a saved value exists.
        return AppSettings.preferences().getString(key, AppContext.get().getString(defaultHost));
    }
}
