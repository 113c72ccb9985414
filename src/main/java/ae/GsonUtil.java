/*
 * Keeps one Gson that every caller in the app shares.
 */
package ae;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * The app's shared Gson.
     */
    public static Gson getGson() {
        return GSON;
    }
}
