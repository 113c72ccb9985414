package ss;

import android.text.TextUtils;

public class n_2 {

    public static boolean i(String text) {
        return TextUtils.isEmpty(text);
    }
}
