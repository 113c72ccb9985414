/*
 * Binds the PK window frame. bind finds the close icon, the content container and the title text
 * under the root, in that order, and builds the binding only if all three exist. The root is cast
 * to LinearLayout and returned by getRoot. The fields are final, so a binding keeps the views it
 * found when bind ran.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Holds the PK window's title, close icon and the container its state layouts go into.
 */
public final class BjyBaseWindowPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView windowCloseIv;

  @NonNull
  public final FrameLayout windowContainer;

  @NonNull
  public final TextView windowTitleTv;

  private BjyBaseWindowPkBinding(@NonNull LinearLayout rootView, @NonNull ImageView windowCloseIv,
      @NonNull FrameLayout windowContainer, @NonNull TextView windowTitleTv) {
    this.rootView = rootView;
    this.windowCloseIv = windowCloseIv;
    this.windowContainer = windowContainer;
    this.windowTitleTv = windowTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseWindowPkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run close icon, container, title; when several views are missing, the exception
    // names the first of them in that order.
    missingId: {
      id = R.id.window_close_iv;
      ImageView windowCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (windowCloseIv == null) {
        break missingId;
      }

      id = R.id.window_container;
      FrameLayout windowContainer = ViewBindings.findChildViewById(rootView, id);
      if (windowContainer == null) {
        break missingId;
      }

      id = R.id.window_title_tv;
      TextView windowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (windowTitleTv == null) {
        break missingId;
      }

      return new BjyBaseWindowPkBinding((LinearLayout) rootView, windowCloseIv, windowContainer,
          windowTitleTv);
    }
    // Only the break paths get here, where id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
