package ae;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.StringRes;

/**
 * A message dialog with a confirm button that closes it.
 */
public class d_2 {
    private final AlertDialog.Builder builder;

    private d_2(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public static d_2 d(Activity activity) {
        return new d_2(activity);
    }

    public d_2 r(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public d_2 f(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public d_2 n(@StringRes int confirm) {
        builder.setPositiveButton(confirm, null);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
