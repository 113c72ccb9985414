/*
 * Shows an error message in a small popup placed beside an anchor view. The constructor inflates
 * the popup layout into a wrap-content LinearLayout and gives the error container a rounded
 * background in the theme's brand container color. It then passes the LinearLayout to the base
 * class through createView. After that, updateErrorMsg swaps the text and show places the popup.
 */
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.bjyutils.drawable.DrawableBuilder;
import com.baijiayun.bjyutils.kt.UtilsKt;
import com.baijiayun.livebase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.R;

public class ErrorDesPopupWindow extends BaseAutoArrangePopupWindow {

    public TextView tvErrorMsg;
    public View errorContainer;

    public ErrorDesPopupWindow(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Because a root is passed, the layout is attached to linearLayout, and the returned view
        // is searched for the message text and the container.
        View v = LayoutInflater.from(context).inflate(R.layout.uibase_file_translate_error_des_pop_window, linearLayout);
        tvErrorMsg = v.findViewById(R.id.base_file_translate_error_msg);
        errorContainer = v.findViewById(R.id.base_file_translate_error_container);
        v.findViewById(R.id.base_file_translate_error_container).setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .cornerRadius(UtilsKt.getDp(4))
                .build());
        setDirectionMode(1);
        createView(linearLayout, false);
        setFocusable(true);
    }

    @Override
    public void show(View anchorView) {
        // Any direction a caller might want is ignored; this always passes 1, the same mode set in
        // the constructor.
        showWithViewOfDirection(anchorView, 1);
    }

    public void updateErrorMsg(String errorMsg) {
        // tvErrorMsg is assigned in the constructor, so this can be called before or after the
        // popup is shown.
        tvErrorMsg.setText(errorMsg);
    }

    @Override
    public void initViewDataHashMap() {

    }
}
