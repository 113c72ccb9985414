/*
 * One shared token holder that DownloadHelper's file downloads read on each call, so setToken only
 * affects later downloads.
 */
package be;

/**
 * The token file downloads send with their request.
 */
public class DownloadToken {
    private static final DownloadToken INSTANCE = new DownloadToken();
    private String token = "";

    public static DownloadToken getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
