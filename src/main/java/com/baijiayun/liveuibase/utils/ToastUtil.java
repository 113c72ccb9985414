/*
 * Keeps one short Toast for its whole life; setText changes its text and returns this, so calls
 * chain into show.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private final Toast toast;

    public ToastUtil(Context context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public ToastUtil setText(String text) {
        toast.setText(text);
        return this;
    }

    public void show() {
        toast.show();
    }
}
