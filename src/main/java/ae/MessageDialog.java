/*
 * Wraps an AlertDialog.Builder: with creates one per activity, the setters fill it and return the
 * same wrapper for chaining, and show builds and displays the dialog.
 */
package ae;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.annotation.StringRes;

/**
 * A message dialog with a confirm button that closes it.
 */
public class MessageDialog {
    private final AlertDialog.Builder builder;

    private MessageDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public static MessageDialog with(Activity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public MessageDialog setConfirm(@StringRes int confirm) {
        // A null listener leaves the button with only its default behaviour of dismissing the
        // dialog.
        builder.setPositiveButton(confirm, null);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
