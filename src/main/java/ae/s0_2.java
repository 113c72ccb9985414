package ae;

/**
 * The response code the app answers a recorded screen with, as JS configures it.
 */
public class s0_2 {
    private static final s0_2 INSTANCE = new s0_2();
    private int code;

    public static s0_2 a() {
        return INSTANCE;
    }

    public void e(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }
}
