/*
 * A text view with no behaviour of its own; it has only the two-argument constructor, the one that
 * layout inflation calls.
 */
package com.baijiayun.videoplayer.ui.subtitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the subtitle line of the playing video over the controller.
 */
public class SubtitleView extends AppCompatTextView {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
