/*
 * The base of the live-class windows. getView creates the view on its first call through
 * onCreateView, applies the touch and shadow flags, runs onViewCreated, and returns that same view
 * afterwards. Subclasses also get string lookup, a focus-outlined background for remote-control
 * navigation, and a TV check.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.baijiayun.bjyutils.kt.UtilsKt;

/**
 * A window of the live-class screen. Its view is built once, through onCreateView then
 * onViewCreated, and getView hands it to the caller, who shows it and sets routerListener.
 */
public abstract class BaseWindow {
    protected Context context;
    public RouterListener routerListener;
    // a window that allows touch takes the touches on it, so they do not reach what lies below
    protected boolean allowTouch;
    /**
     * Like allowTouch, this is read only when the view is first built, so setting it later has no
     * effect.
     */
    private boolean needShowShadow;
    private View view;

    public BaseWindow(Context context) {
        this.context = context;
    }

    public View getView() {
        if (view == null) {
            view = onCreateView(context);
            view.setClickable(allowTouch);
            if (needShowShadow) {
                // 8dp of elevation lets the platform draw the shadow.
                view.setElevation(UtilsKt.getDp(8));
            }
            onViewCreated(context);
        }
        return view;
    }

    protected abstract View onCreateView(Context context);

    protected void onViewCreated(Context context) {
    }

    public void handleBackKey() {
    }

    protected String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    protected void setNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
    }

    /**
     * The window background in the given colour, outlined while it has the focus (TV remote).
     */
    protected Drawable getCommonFocusableDrawable(int color) {
        GradientDrawable focused = new GradientDrawable();
        focused.setColor(color);
        focused.setStroke(UtilsKt.getDp(2), Color.WHITE);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(color);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match. The empty set matches
        // everything, so it must come last, or the focused entry would never show.
        drawable.addState(new int[]{android.R.attr.state_focused}, focused);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    protected boolean isTvMode() {
        // Only the type bits of uiMode are compared, so the night-mode bits do not change the
        // answer.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
