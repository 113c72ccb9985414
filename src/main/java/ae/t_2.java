package ae;

import com.google.gson.Gson;

public class t_2 {
    private static final Gson GSON = new Gson();

    /**
     * The app's shared Gson.
     */
    public static Gson a() {
        return GSON;
    }
}
