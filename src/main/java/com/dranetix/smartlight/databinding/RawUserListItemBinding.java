/*
 * Wraps one inflated user list row, with a delete icon, two containers and two text views, as
 * typed final fields. Either inflate overload inflates the row layout without attaching it through
 * the inflater, optionally adds it to the parent, and then calls bind. Bind finds each child or
 * throws naming the first one missing, and only then builds the binding.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawUserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rawUserListItemIvDelete;

  @NonNull
  public final RelativeLayout rawUserListItemRlMain;

  @NonNull
  public final RelativeLayout rawUserListItemRlUser;

  @NonNull
  public final TextView rawUserListItemTvMobile;

  @NonNull
  public final TextView rawUserListItemTvUsername;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private RawUserListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rawUserListItemIvDelete, @NonNull RelativeLayout rawUserListItemRlMain,
      @NonNull RelativeLayout rawUserListItemRlUser, @NonNull TextView rawUserListItemTvMobile,
      @NonNull TextView rawUserListItemTvUsername) {
    this.rootView = rootView;
    this.rawUserListItemIvDelete = rawUserListItemIvDelete;
    this.rawUserListItemRlMain = rawUserListItemRlMain;
    this.rawUserListItemRlUser = rawUserListItemRlUser;
    this.rawUserListItemTvMobile = rawUserListItemTvMobile;
    this.rawUserListItemTvUsername = rawUserListItemTvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params without
    // adding it, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.raw_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawUserListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.raw_user_list_item_iv_delete;
      ImageView rawUserListItemIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (rawUserListItemIvDelete == null) {
        break missingId;
      }

      id = R.id.raw_user_list_item_rl_main;
      RelativeLayout rawUserListItemRlMain = ViewBindings.findChildViewById(rootView, id);
      if (rawUserListItemRlMain == null) {
        break missingId;
      }

      id = R.id.raw_user_list_item_rl_user;
      RelativeLayout rawUserListItemRlUser = ViewBindings.findChildViewById(rootView, id);
      if (rawUserListItemRlUser == null) {
        break missingId;
      }

      id = R.id.raw_user_list_item_tv_mobile;
      TextView rawUserListItemTvMobile = ViewBindings.findChildViewById(rootView, id);
      if (rawUserListItemTvMobile == null) {
        break missingId;
      }

      id = R.id.raw_user_list_item_tv_username;
      TextView rawUserListItemTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (rawUserListItemTvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new RawUserListItemBinding((RelativeLayout) rootView, rawUserListItemIvDelete,
          rawUserListItemRlMain, rawUserListItemRlUser, rawUserListItemTvMobile,
          rawUserListItemTvUsername);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
