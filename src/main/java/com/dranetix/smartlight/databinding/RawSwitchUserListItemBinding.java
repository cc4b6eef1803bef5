/*
 * Wraps one inflated switch-user list row and exposes its six child views as typed final fields,
 * so callers reach them without repeated id lookups. Both inflate overloads inflate the row layout
 * and pass the result to bind. Bind checks that every required child exists before it calls the
 * constructor. Code that already holds an inflated row can call bind directly.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawSwitchUserListItemBinding implements ViewBinding {
  /**
   * The row's outermost view, returned by getRoot; bind fills it by casting the given root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rawSwitchUserListItemRbChecked;

  @NonNull
  public final RelativeLayout rawSwitchUserListItemRlMain;

  @NonNull
  public final RelativeLayout rawSwitchUserListItemRlUser;

  @NonNull
  public final TextView rawSwitchUserListItemTvMobile;

  @NonNull
  public final TextView rawSwitchUserListItemTvUsername;

  @NonNull
  public final View rawSwitchUserListItemViewDivider;

  /**
   * Private, so an instance is built only by bind, after all six child lookups have returned
   * non-null views.
   */
  private RawSwitchUserListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rawSwitchUserListItemRbChecked,
      @NonNull RelativeLayout rawSwitchUserListItemRlMain,
      @NonNull RelativeLayout rawSwitchUserListItemRlUser,
      @NonNull TextView rawSwitchUserListItemTvMobile,
      @NonNull TextView rawSwitchUserListItemTvUsername, @NonNull View rawSwitchUserListItemViewDivider) {
    this.rootView = rootView;
    this.rawSwitchUserListItemRbChecked = rawSwitchUserListItemRbChecked;
    this.rawSwitchUserListItemRlMain = rawSwitchUserListItemRlMain;
    this.rawSwitchUserListItemRlUser = rawSwitchUserListItemRlUser;
    this.rawSwitchUserListItemTvMobile = rawSwitchUserListItemTvMobile;
    this.rawSwitchUserListItemTvUsername = rawSwitchUserListItemTvUsername;
    this.rawSwitchUserListItemViewDivider = rawSwitchUserListItemViewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSwitchUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSwitchUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout params suited to it, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.raw_switch_user_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSwitchUserListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still holding
    // the id of the lookup that failed.
    missingId: {
      id = R.id.raw_switch_user_list_item_rb_checked;
      RadioButton rawSwitchUserListItemRbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rawSwitchUserListItemRbChecked == null) {
        break missingId;
      }

      id = R.id.raw_switch_user_list_item_rl_main;
      RelativeLayout rawSwitchUserListItemRlMain = ViewBindings.findChildViewById(rootView, id);
      if (rawSwitchUserListItemRlMain == null) {
        break missingId;
      }

      id = R.id.raw_switch_user_list_item_rl_user;
      RelativeLayout rawSwitchUserListItemRlUser = ViewBindings.findChildViewById(rootView, id);
      if (rawSwitchUserListItemRlUser == null) {
        break missingId;
      }

      id = R.id.raw_switch_user_list_item_tv_mobile;
      TextView rawSwitchUserListItemTvMobile = ViewBindings.findChildViewById(rootView, id);
      if (rawSwitchUserListItemTvMobile == null) {
        break missingId;
      }

      id = R.id.raw_switch_user_list_item_tv_username;
      TextView rawSwitchUserListItemTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (rawSwitchUserListItemTvUsername == null) {
        break missingId;
      }

      id = R.id.raw_switch_user_list_item_view_divider;
      View rawSwitchUserListItemViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawSwitchUserListItemViewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new RawSwitchUserListItemBinding((RelativeLayout) rootView,
          rawSwitchUserListItemRbChecked, rawSwitchUserListItemRlMain, rawSwitchUserListItemRlUser,
          rawSwitchUserListItemTvMobile, rawSwitchUserListItemTvUsername,
          rawSwitchUserListItemViewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
