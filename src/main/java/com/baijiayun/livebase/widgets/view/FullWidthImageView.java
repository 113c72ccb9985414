/*
 * Sizes itself from its drawable's intrinsic proportions.
 */
package com.baijiayun.livebase.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Takes the whole width it is given and the height that keeps the picture's aspect ratio.
 */
public class FullWidthImageView extends AppCompatImageView {

    public FullWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Without a drawable or a positive intrinsic width no ratio can be formed, so normal
        // measuring is used and division by zero is avoided.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size of the width spec is used, not its mode. Width 1080 with a 400×300 picture
        // gives 1080 × 300 / 400 = 810, and multiplying first makes the integer division lose the
        // least.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
