/*
 * Holds direct references to the eleven views of the account layout, found once by id, so callers
 * use fields instead of repeated lookups. inflate builds the layout and passes its root to bind.
 * bind looks up each required view in turn and either builds the holder or throws, naming the
 * first id it could not find.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Every field is final and is set only by the private constructor, which only bind calls.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentAccountIvChangePassword;

  @NonNull
  public final ImageView fragmentAccountIvLogout;

  @NonNull
  public final ImageView fragmentAccountIvManageAccount;

  @NonNull
  public final ImageView fragmentAccountIvSwitchAccount;

  @NonNull
  public final LinearLayout fragmentAccountLlChangePassword;

  @NonNull
  public final LinearLayout fragmentAccountLlLogout;

  @NonNull
  public final LinearLayout fragmentAccountLlManageAccount;

  @NonNull
  public final LinearLayout fragmentAccountLlSwitchAccount;

  @NonNull
  public final TextView fragmentAccountTvLogout;

  @NonNull
  public final TextView fragmentAccountTvUsername;

  @NonNull
  public final ImageView imageViewLogOutArrow;

  /**
   * Arguments are stored as given. The null checks all happen in bind before this is called.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentAccountIvChangePassword,
      @NonNull ImageView fragmentAccountIvLogout, @NonNull ImageView fragmentAccountIvManageAccount,
      @NonNull ImageView fragmentAccountIvSwitchAccount,
      @NonNull LinearLayout fragmentAccountLlChangePassword,
      @NonNull LinearLayout fragmentAccountLlLogout,
      @NonNull LinearLayout fragmentAccountLlManageAccount,
      @NonNull LinearLayout fragmentAccountLlSwitchAccount,
      @NonNull TextView fragmentAccountTvLogout, @NonNull TextView fragmentAccountTvUsername,
      @NonNull ImageView imageViewLogOutArrow) {
    this.rootView = rootView;
    this.fragmentAccountIvChangePassword = fragmentAccountIvChangePassword;
    this.fragmentAccountIvLogout = fragmentAccountIvLogout;
    this.fragmentAccountIvManageAccount = fragmentAccountIvManageAccount;
    this.fragmentAccountIvSwitchAccount = fragmentAccountIvSwitchAccount;
    this.fragmentAccountLlChangePassword = fragmentAccountLlChangePassword;
    this.fragmentAccountLlLogout = fragmentAccountLlLogout;
    this.fragmentAccountLlManageAccount = fragmentAccountLlManageAccount;
    this.fragmentAccountLlSwitchAccount = fragmentAccountLlSwitchAccount;
    this.fragmentAccountTvLogout = fragmentAccountTvLogout;
    this.fragmentAccountTvUsername = fragmentAccountTvUsername;
    this.imageViewLogOutArrow = imageViewLogOutArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. parent still supplies layout parameters, and
    // the view is attached by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below with id still holding the
    // missing id. Lookups run in field order, so when two views are absent the earlier one is
    // reported.
    missingId: {
      // id is set before each lookup so that it names the view being searched for if the break
      // happens.
      id = R.id.fragment_account_iv_change_password;
      ImageView fragmentAccountIvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountIvChangePassword == null) {
        break missingId;
      }

      id = R.id.fragment_account_iv_logout;
      ImageView fragmentAccountIvLogout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountIvLogout == null) {
        break missingId;
      }

      id = R.id.fragment_account_iv_manage_account;
      ImageView fragmentAccountIvManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountIvManageAccount == null) {
        break missingId;
      }

      id = R.id.fragment_account_iv_switch_account;
      ImageView fragmentAccountIvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountIvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.fragment_account_ll_change_password;
      LinearLayout fragmentAccountLlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountLlChangePassword == null) {
        break missingId;
      }

      id = R.id.fragment_account_ll_logout;
      LinearLayout fragmentAccountLlLogout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountLlLogout == null) {
        break missingId;
      }

      id = R.id.fragment_account_ll_manage_account;
      LinearLayout fragmentAccountLlManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountLlManageAccount == null) {
        break missingId;
      }

      id = R.id.fragment_account_ll_switch_account;
      LinearLayout fragmentAccountLlSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountLlSwitchAccount == null) {
        break missingId;
      }

      id = R.id.fragment_account_tv_logout;
      TextView fragmentAccountTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountTvLogout == null) {
        break missingId;
      }

      id = R.id.fragment_account_tv_username;
      TextView fragmentAccountTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountTvUsername == null) {
        break missingId;
      }

      id = R.id.imageViewLogOutArrow;
      ImageView imageViewLogOutArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogOutArrow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, which are passed in
      // constructor parameter order.
      return new FragmentAccountBinding((RelativeLayout) rootView, fragmentAccountIvChangePassword,
          fragmentAccountIvLogout, fragmentAccountIvManageAccount, fragmentAccountIvSwitchAccount,
          fragmentAccountLlChangePassword, fragmentAccountLlLogout, fragmentAccountLlManageAccount,
          fragmentAccountLlSwitchAccount, fragmentAccountTvLogout, fragmentAccountTvUsername,
          imageViewLogOutArrow);
    }
    // getResourceName turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
