/*
 * A ViewPager that adds no behaviour; it only offers the two-argument constructor that layout
 * inflation uses.
 */
package com.baijiayun.livebase.widgets.dialog.preview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture viewer.
 */
public class PreviewViewpager extends ViewPager {

    public PreviewViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
