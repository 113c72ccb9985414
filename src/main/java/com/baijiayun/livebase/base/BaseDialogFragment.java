/*
 * A DialogFragment base. onCreateView inflates getLayoutId(), paints the content colour, wraps the
 * view in $ and only then calls init, so init can use both. onStart clears the window background
 * and passes the window's attributes through setWindowParams before writing them back, which is
 * how a subclass sizes and places the dialog.
 */
package com.baijiayun.livebase.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.baijiayun.bjyutils.query.QueryPlus;

/**
 * A dialog built from getLayoutId(): the subclass sets its views up in init, through $, and shapes
 * the dialog window in setWindowParams.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public QueryPlus $;
    public Context contextReference;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState, Bundle arguments);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is captured before inflation so that init has a context; requireContext throws when
        // the fragment is detached.
        contextReference = requireContext();
        View view = inflater.inflate(getLayoutId(), container, false);
        view.setBackgroundColor(getContentBackgroundColor());
        $ = QueryPlus.with(view);
        init(savedInstanceState, getArguments());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        // A transparent window background leaves only the content view's own colour visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        setWindowParams(windowParams);
        window.setAttributes(windowParams);
    }

    public int getContentBackgroundColor() {
        return Color.WHITE;
    }

    public void contentBackgroundColor(int color) {
        if (getView() != null) {
            getView().setBackgroundColor(color);
        }
    }

    /**
     * The default changes nothing, so the window keeps its own size and position.
     */
    public void setWindowParams(WindowManager.LayoutParams windowParams) {
    }

    public void hideTitleBar() {
        // The platform accepts this only before the dialog's content is set; after that it throws.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
