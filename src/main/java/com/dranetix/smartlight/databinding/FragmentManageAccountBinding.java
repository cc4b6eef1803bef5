/*
 * Binding for the account-management layout, whose RelativeLayout root holds an add-user floating
 * action button, a text view and a RecyclerView. The inflate overloads build
 * R.layout.fragment_manage_account without attaching it, add it to the parent only when asked, and
 * then call bind. bind resolves the three children by id and stops at the first one missing,
 * turning its id into a resource name for a NullPointerException. An instance exists only after
 * every view is found, which is what lets each field be non-null.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;

public final class FragmentManageAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fragmentManageAccountButtonAddUser;

  @NonNull
  public final TextView fragmentSettingBridgeConnTvNoUser;

  @NonNull
  public final RecyclerView fragmentSettingManageAccountRv;

  private FragmentManageAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fragmentManageAccountButtonAddUser,
      @NonNull TextView fragmentSettingBridgeConnTvNoUser,
      @NonNull RecyclerView fragmentSettingManageAccountRv) {
    this.rootView = rootView;
    this.fragmentManageAccountButtonAddUser = fragmentManageAccountButtonAddUser;
    this.fragmentSettingBridgeConnTvNoUser = fragmentSettingBridgeConnTvNoUser;
    this.fragmentSettingManageAccountRv = fragmentSettingManageAccountRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. When attaching is requested, it
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is the button, then the no-user text, then the list. Only the first missing
      // view is reported, so two missing views produce one error.
      id = R.id.fragment_manage_account_button_add_user;
      FloatingActionButton fragmentManageAccountButtonAddUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentManageAccountButtonAddUser == null) {
        break missingId;
      }

      id = R.id.fragment_setting_bridge_conn_tv_no_user;
      TextView fragmentSettingBridgeConnTvNoUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingBridgeConnTvNoUser == null) {
        break missingId;
      }

      id = R.id.fragment_setting_manage_account_rv;
      RecyclerView fragmentSettingManageAccountRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingManageAccountRv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails with ClassCastException.
      return new FragmentManageAccountBinding((RelativeLayout) rootView,
          fragmentManageAccountButtonAddUser, fragmentSettingBridgeConnTvNoUser,
          fragmentSettingManageAccountRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.dranetix.smartlight:id/fragment_setting_manage_account_rv", not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
