/*
 * Reads a colour value from a context's theme.
 */
package com.baijiayun.livebase.utils;

import android.content.Context;
import android.util.TypedValue;

public class ThemeDataUtil {

    /**
     * The colour the context's theme sets for the attribute.
     */
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        // References are followed; for an attribute the theme lacks, data keeps its default of 0.
        context.getTheme().resolveAttribute(attrId, value, true);
        return value.data;
    }
}
