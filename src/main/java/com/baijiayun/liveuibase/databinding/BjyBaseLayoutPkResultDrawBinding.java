/*
 * Binds the draw-result layout. bind looks up each side's avatar image and username text under the
 * given root by resource id. Only when all four are found does it wrap them, with the root, in a
 * binding whose fields never change. The root must itself be a LinearLayout, because bind casts
 * it, and getRoot hands it back. The first child that is missing stops the lookup and ends in a
 * NullPointerException naming that id.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.liveuibase.R;

/**
 * Holds both PK users of a draw.
 */
public final class BjyBaseLayoutPkResultDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView leftUsernameTv;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView rightUsernameTv;

  private BjyBaseLayoutPkResultDrawBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftAvatarIv, @NonNull TextView leftUsernameTv,
      @NonNull ImageView rightAvatarIv, @NonNull TextView rightUsernameTv) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.leftUsernameTv = leftUsernameTv;
    this.rightAvatarIv = rightAvatarIv;
    this.rightUsernameTv = rightUsernameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkResultDrawBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The labelled block sends every failed lookup straight to the shared error path below; the
    // only way past it without throwing is the return, once every view is found.
    missingId: {
      id = R.id.left_avatar_iv;
      ImageView leftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.left_username_tv;
      TextView leftUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftUsernameTv == null) {
        break missingId;
      }

      id = R.id.right_avatar_iv;
      ImageView rightAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarIv == null) {
        break missingId;
      }

      id = R.id.right_username_tv;
      TextView rightUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightUsernameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all four
      // children exist.
      return new BjyBaseLayoutPkResultDrawBinding((LinearLayout) rootView, leftAvatarIv,
          leftUsernameTv, rightAvatarIv, rightUsernameTv);
    }
    // Only a break reaches here, so id still holds the id whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
