/*
 * Wraps the inflated verification layout and holds typed references to its views, so callers use
 * fields instead of searching by id. Both inflate overloads build the view tree and then pass its
 * root to bind, which is the one place where references are resolved. bind looks up each required
 * id in a fixed order. It either returns a fully populated binding whose fields are all final and
 * non-null, or it throws naming the first id it could not find. One of the eleven public view
 * fields, activityVerifyAccountRlMain, is the root view itself.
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

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.PinEntryEditText;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never reassigned.
 */
public final class ActivityVerifyRegisterAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton activityVerifyAccountButtonVerify;

  @NonNull
  public final ImageView activityVerifyAccountImageviewBack;

  @NonNull
  public final LinearLayout activityVerifyAccountLinearlayoutResendOtp;

  @NonNull
  public final RelativeLayout activityVerifyAccountRelativelayoutHeader;

  @NonNull
  public final RelativeLayout activityVerifyAccountRelativelayoutVerify;

  /**
   * Not found by id: bind fills this by casting the root view, since the id lookups search only
   * below the root.
   */
  @NonNull
  public final RelativeLayout activityVerifyAccountRlMain;

  @NonNull
  public final TextView activityVerifyAccountTextviewAlreadyAccount;

  @NonNull
  public final TextView activityVerifyAccountTextviewHeader;

  @NonNull
  public final PinEntryEditText activityVerifyAccountTxtPinEntry;

  @NonNull
  public final TextView activityVerifyRegisterTextviewLbl;

  @NonNull
  public final TextView activityVerifyRegisterTextviewMobileno;

  /**
   * Stores the references exactly as bind resolved them; it does no checks of its own, so their
   * being non-null rests on bind having tested each one.
   */
  private ActivityVerifyRegisterAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton activityVerifyAccountButtonVerify,
      @NonNull ImageView activityVerifyAccountImageviewBack,
      @NonNull LinearLayout activityVerifyAccountLinearlayoutResendOtp,
      @NonNull RelativeLayout activityVerifyAccountRelativelayoutHeader,
      @NonNull RelativeLayout activityVerifyAccountRelativelayoutVerify,
      @NonNull RelativeLayout activityVerifyAccountRlMain,
      @NonNull TextView activityVerifyAccountTextviewAlreadyAccount,
      @NonNull TextView activityVerifyAccountTextviewHeader,
      @NonNull PinEntryEditText activityVerifyAccountTxtPinEntry,
      @NonNull TextView activityVerifyRegisterTextviewLbl,
      @NonNull TextView activityVerifyRegisterTextviewMobileno) {
    this.rootView = rootView;
    this.activityVerifyAccountButtonVerify = activityVerifyAccountButtonVerify;
    this.activityVerifyAccountImageviewBack = activityVerifyAccountImageviewBack;
    this.activityVerifyAccountLinearlayoutResendOtp = activityVerifyAccountLinearlayoutResendOtp;
    this.activityVerifyAccountRelativelayoutHeader = activityVerifyAccountRelativelayoutHeader;
    this.activityVerifyAccountRelativelayoutVerify = activityVerifyAccountRelativelayoutVerify;
    this.activityVerifyAccountRlMain = activityVerifyAccountRlMain;
    this.activityVerifyAccountTextviewAlreadyAccount = activityVerifyAccountTextviewAlreadyAccount;
    this.activityVerifyAccountTextviewHeader = activityVerifyAccountTextviewHeader;
    this.activityVerifyAccountTxtPinEntry = activityVerifyAccountTxtPinEntry;
    this.activityVerifyRegisterTextviewLbl = activityVerifyRegisterTextviewLbl;
    this.activityVerifyRegisterTextviewMobileno = activityVerifyRegisterTextviewMobileno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, and parent is passed only so the root's layout
    // params can be generated from it. Attaching is done by hand below so that bind always
    // receives the layout's own root; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_verify_register_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyRegisterAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when one fails, control leaves the labeled block
    // with this still set, so the exception below names exactly that view.
    int id;
    // Every break missingId jumps past the return to the throw after the block, so bind returns
    // only when all lookups succeed. Lookups stop at the first failure; for example, if the verify
    // button is found but the back image is not, id is left at
    // activity_verify_account_imageview_back and only that id is reported.
    missingId: {
      id = R.id.activity_verify_account_button_verify;
      MaterialButton activityVerifyAccountButtonVerify = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountButtonVerify == null) {
        break missingId;
      }

      id = R.id.activity_verify_account_imageview_back;
      ImageView activityVerifyAccountImageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountImageviewBack == null) {
        break missingId;
      }

      id = R.id.activity_verify_account_linearlayout_resend_otp;
      LinearLayout activityVerifyAccountLinearlayoutResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountLinearlayoutResendOtp == null) {
        break missingId;
      }

      id = R.id.activity_verify_account_relativelayout_header;
      RelativeLayout activityVerifyAccountRelativelayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountRelativelayoutHeader == null) {
        break missingId;
      }

      id = R.id.activity_verify_account_relativelayout_verify;
      RelativeLayout activityVerifyAccountRelativelayoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountRelativelayoutVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view error if the inflated root
      // is not a RelativeLayout.
      RelativeLayout activityVerifyAccountRlMain = (RelativeLayout) rootView;

      id = R.id.activity_verify_account_textview_already_account;
      TextView activityVerifyAccountTextviewAlreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountTextviewAlreadyAccount == null) {
        break missingId;
      }

      id = R.id.activity_verify_account_textview_header;
      TextView activityVerifyAccountTextviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountTextviewHeader == null) {
        break missingId;
      }

      id = R.id.activity_verify_account_txt_pin_entry;
      PinEntryEditText activityVerifyAccountTxtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyAccountTxtPinEntry == null) {
        break missingId;
      }

      id = R.id.activity_verify_register_textview_lbl;
      TextView activityVerifyRegisterTextviewLbl = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyRegisterTextviewLbl == null) {
        break missingId;
      }

      id = R.id.activity_verify_register_textview_mobileno;
      TextView activityVerifyRegisterTextviewMobileno = ViewBindings.findChildViewById(rootView, id);
      if (activityVerifyRegisterTextviewMobileno == null) {
        break missingId;
      }

      // rootView and activityVerifyAccountRlMain are the same object, so getRoot() and the
      // activityVerifyAccountRlMain field return one view.
      return new ActivityVerifyRegisterAccountBinding((RelativeLayout) rootView,
          activityVerifyAccountButtonVerify, activityVerifyAccountImageviewBack,
          activityVerifyAccountLinearlayoutResendOtp, activityVerifyAccountRelativelayoutHeader,
          activityVerifyAccountRelativelayoutVerify, activityVerifyAccountRlMain,
          activityVerifyAccountTextviewAlreadyAccount, activityVerifyAccountTextviewHeader,
          activityVerifyAccountTxtPinEntry, activityVerifyRegisterTextviewLbl,
          activityVerifyRegisterTextviewMobileno);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/activity_verify_account_textview_header.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails here at bind time instead of later at first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
