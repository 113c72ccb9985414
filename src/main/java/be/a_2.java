package be;

/**
 * The token file downloads send with their request.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private String token = "";

    public static a_2 c() {
        return INSTANCE;
    }

    public void e(String token) {
        this.token = token;
    }

    public String d() {
        return token;
    }
}
