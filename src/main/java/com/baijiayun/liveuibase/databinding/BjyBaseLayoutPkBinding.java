/*
 * View binding for the PK layout. bind looks up seven child views by id under the given root and
 * returns them as final fields, or throws naming the first id it could not find. The binding only
 * holds references; it never inflates or changes the views.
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
import com.baijiayun.liveuibase.toolbox.pk.PKBarView;

/**
 * Holds the two PK users, their vote buttons and the bar between them.
 */
public final class BjyBaseLayoutPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView leftUsernameTv;

  @NonNull
  public final TextView leftVoteTv;

  @NonNull
  public final PKBarView pkView;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView rightUsernameTv;

  @NonNull
  public final TextView rightVoteTv;

  private BjyBaseLayoutPkBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftAvatarIv,
      @NonNull TextView leftUsernameTv, @NonNull TextView leftVoteTv, @NonNull PKBarView pkView,
      @NonNull ImageView rightAvatarIv, @NonNull TextView rightUsernameTv,
      @NonNull TextView rightVoteTv) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.leftUsernameTv = leftUsernameTv;
    this.leftVoteTv = leftVoteTv;
    this.pkView = pkView;
    this.rightAvatarIv = rightAvatarIv;
    this.rightUsernameTv = rightUsernameTv;
    this.rightVoteTv = rightVoteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseLayoutPkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed look-up leave with one break to the shared throw; the
    // return inside runs only when all seven views were found.
    missingId: {
      // Look-ups run from the left side to the bar to the right side, and that order decides which
      // id is reported when several are missing.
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

      id = R.id.left_vote_tv;
      TextView leftVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (leftVoteTv == null) {
        break missingId;
      }

      id = R.id.pk_view;
      PKBarView pkView = ViewBindings.findChildViewById(rootView, id);
      if (pkView == null) {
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

      id = R.id.right_vote_tv;
      TextView rightVoteTv = ViewBindings.findChildViewById(rootView, id);
      if (rightVoteTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with
      // ClassCastException, even when all the children exist.
      return new BjyBaseLayoutPkBinding((LinearLayout) rootView, leftAvatarIv, leftUsernameTv,
          leftVoteTv, pkView, rightAvatarIv, rightUsernameTv, rightVoteTv);
    }
    // getResourceName gives the full package:type/entry name. If only right_vote_tv is missing,
    // the message ends with id/right_vote_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so every public
    // field is non-null after bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
