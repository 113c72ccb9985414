/*
 * Base for popups placed next to an anchor. A subclass calls createView with its content, which
 * sizes the window, lets an outside touch dismiss it and then calls initViewDataHashMap. show then
 * measures the content and offsets it from the anchor by the stored direction, and
 * showWithViewOfDirection does the same with a direction given per call.
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that shows its content beside an anchor view: below it (0), to its right (1), above it
 * (2) or to its left (3).
 */
public abstract class BaseAutoArrangePopupWindow extends PopupWindow {
    /**
     * Starts at 0, so a popup with no direction set opens below its anchor; any value other than
     * 1, 2 or 3 also means below.
     */
    private int directionMode;

    public BaseAutoArrangePopupWindow(Context context) {
        super(context);
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public void createView(View contentView, boolean matchParentWidth) {
        setContentView(contentView);
        setWidth(matchParentWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        initViewDataHashMap();
    }

    public void show(View anchorView) {
        showWithViewOfDirection(anchorView, directionMode);
    }

    public void showWithViewOfDirection(View anchorView, int direction) {
        View content = getContentView();
        // The content view must already be set, by createView or setContentView, or this call
        // fails. It is measured without limits because the window is not laid out yet, and the
        // offsets need its natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();
        // Offsets count from the anchor's bottom-left corner. With an anchor of 40×40 and content
        // of 100×60, right gives x 40 and y -(40+60)/2 = -50, so the content runs from 10 above
        // the anchor's top to 10 below its bottom, centred on it.
        if (direction == 1) {
            showAsDropDown(anchorView, anchorWidth, -(anchorHeight + height) / 2);
        } else if (direction == 2) {
            // Same sizes: y -(40+60) = -100 puts the content's bottom on the anchor's top, and x
            // (40-100)/2 = -30 centres it across the anchor.
            showAsDropDown(anchorView, (anchorWidth - width) / 2, -(anchorHeight + height));
        } else if (direction == 3) {
            // An x offset of -width ends the content exactly at the anchor's left edge; the
            // vertical centring matches direction 1.
            showAsDropDown(anchorView, -width, -(anchorHeight + height) / 2);
        } else {
            showAsDropDown(anchorView, (anchorWidth - width) / 2, 0);
        }
    }

    /**
     * Called once the content view is set, for the subclass to fill its views.
     */
    public abstract void initViewDataHashMap();
}
