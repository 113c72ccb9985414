/*
 * Treats null and zero-length text alike as empty, through TextUtils.
 */
package ss;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
