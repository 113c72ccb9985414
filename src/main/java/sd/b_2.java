package sd;

import com.dranevia.R;

/**
 * The hosts the app talks to: a value saved in the app settings, else the default in res/values.
 */
public class b_2 {

    public static String b() {
        return host("update_host", R.string.update_host);
    }

    public static String c() {
        return host("app_host", R.string.app_host);
    }

    public static String d() {
        return host(ce.b_2.SITE_HOST, R.string.site_host);
    }

    private static String host(String key, int defaultHost) {
        return ce.b_2.c().getString(key, ss.a_2.g().getString(defaultHost));
    }
}
