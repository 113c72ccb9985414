/*
 * One shared holder for an int code; it reads 0 until setCode is called, and the last call wins.
 */
package ae;

/**
 * The response code the app answers a recorded screen with, as JS configures it.
 */
public class RecordedResponse {
    private static final RecordedResponse INSTANCE = new RecordedResponse();
    private int code;

    public static RecordedResponse getInstance() {
        return INSTANCE;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
