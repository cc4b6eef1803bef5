/*
 * Binds the nav_header_main layout to typed fields, so callers reach its logo, title, account-name
 * and mobile-number views without calling findViewById themselves. Either inflate overload builds
 * the view tree and passes its root to bind, or callers run bind on a tree that is already
 * inflated. bind resolves each child by id in a fixed order and casts the root to RelativeLayout
 * before the private constructor runs, so a finished binding holds no null field.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navHeaderMainImageViewLogo;

  /**
   * This field gets no id lookup: bind casts the root view itself into it, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout navHeaderMainLinearlayout;

  @NonNull
  public final RelativeLayout navHeaderMainRlBottom;

  @NonNull
  public final TextView navHeaderMainTvAccountName;

  @NonNull
  public final TextView navHeaderMainTvMobileNo;

  @NonNull
  public final TextView navHeaderMainTvTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navHeaderMainImageViewLogo,
      @NonNull RelativeLayout navHeaderMainLinearlayout,
      @NonNull RelativeLayout navHeaderMainRlBottom,
      @NonNull TextView navHeaderMainTvAccountName, @NonNull TextView navHeaderMainTvMobileNo,
      @NonNull TextView navHeaderMainTvTitle) {
    this.rootView = rootView;
    this.navHeaderMainImageViewLogo = navHeaderMainImageViewLogo;
    this.navHeaderMainLinearlayout = navHeaderMainLinearlayout;
    this.navHeaderMainRlBottom = navHeaderMainRlBottom;
    this.navHeaderMainTvAccountName = navHeaderMainTvAccountName;
    this.navHeaderMainTvMobileNo = navHeaderMainTvMobileNo;
    this.navHeaderMainTvTitle = navHeaderMainTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent. Attaching is done in the step below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id of
      // the view that was not found.
      id = R.id.nav_header_main_imageView_logo;
      ImageView navHeaderMainImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMainImageViewLogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-id error below.
      RelativeLayout navHeaderMainLinearlayout = (RelativeLayout) rootView;

      id = R.id.nav_header_main_rl_bottom;
      RelativeLayout navHeaderMainRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMainRlBottom == null) {
        break missingId;
      }

      id = R.id.nav_header_main_tv_account_name;
      TextView navHeaderMainTvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMainTvAccountName == null) {
        break missingId;
      }

      id = R.id.nav_header_main_tv_mobile_no;
      TextView navHeaderMainTvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMainTvMobileNo == null) {
        break missingId;
      }

      id = R.id.nav_header_main_tv_title;
      TextView navHeaderMainTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMainTvTitle == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((RelativeLayout) rootView, navHeaderMainImageViewLogo,
          navHeaderMainLinearlayout, navHeaderMainRlBottom, navHeaderMainTvAccountName,
          navHeaderMainTvMobileNo, navHeaderMainTvTitle);
    }
    // This is reached only through a break. For example, if the mobile-number view is absent, id
    // holds R.id.nav_header_main_tv_mobile_no, and getResourceName gives its package:id/name form,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
