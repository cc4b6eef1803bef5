/*
 * Binds the popup_change_password layout to typed fields: cancel and send buttons, three
 * AppCompatEditText fields for the old, new and confirmed password, and the root layout. Callers
 * get an instance from inflate, which creates the layout and passes its root on, or from bind on
 * an existing tree. bind checks every child in a fixed order, and only after all five lookups
 * succeed does it cast the root and build the instance. A missing child stops binding with a
 * NullPointerException that names the missing id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class PopupChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton popupChangePasswordButtonCancel;

  @NonNull
  public final AppCompatButton popupChangePasswordButtonSend;

  /**
   * Three separate edit-text fields, each found by its own id. Nothing here compares their
   * contents or checks that they differ.
   */
  @NonNull
  public final AppCompatEditText popupChangePasswordEdittextConfirmPassword;

  @NonNull
  public final AppCompatEditText popupChangePasswordEdittextNewPassword;

  @NonNull
  public final AppCompatEditText popupChangePasswordEdittextOldPassword;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout popupChangePasswordMainLayout;

  /**
   * Stores the references as given. Null checks and type casts have already been done in bind.
   */
  private PopupChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton popupChangePasswordButtonCancel,
      @NonNull AppCompatButton popupChangePasswordButtonSend,
      @NonNull AppCompatEditText popupChangePasswordEdittextConfirmPassword,
      @NonNull AppCompatEditText popupChangePasswordEdittextNewPassword,
      @NonNull AppCompatEditText popupChangePasswordEdittextOldPassword,
      @NonNull RelativeLayout popupChangePasswordMainLayout) {
    this.rootView = rootView;
    this.popupChangePasswordButtonCancel = popupChangePasswordButtonCancel;
    this.popupChangePasswordButtonSend = popupChangePasswordButtonSend;
    this.popupChangePasswordEdittextConfirmPassword = popupChangePasswordEdittextConfirmPassword;
    this.popupChangePasswordEdittextNewPassword = popupChangePasswordEdittextNewPassword;
    this.popupChangePasswordEdittextOldPassword = popupChangePasswordEdittextOldPassword;
    this.popupChangePasswordMainLayout = popupChangePasswordMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached popup view with no parent layout params. The caller then decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root comes back unattached,
    // so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.popup_change_password, parent, false);
    // When this is true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the single throw after it.
    missingId: {
      // id is assigned just before each lookup, so it always names the view being looked up when a
      // break happens.
      id = R.id.popup_change_password_button_cancel;
      AppCompatButton popupChangePasswordButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupChangePasswordButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_change_password_button_send;
      AppCompatButton popupChangePasswordButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (popupChangePasswordButtonSend == null) {
        break missingId;
      }

      id = R.id.popup_change_password_edittext_confirm_password;
      AppCompatEditText popupChangePasswordEdittextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (popupChangePasswordEdittextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.popup_change_password_edittext_new_password;
      AppCompatEditText popupChangePasswordEdittextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (popupChangePasswordEdittextNewPassword == null) {
        break missingId;
      }

      id = R.id.popup_change_password_edittext_old_password;
      AppCompatEditText popupChangePasswordEdittextOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (popupChangePasswordEdittextOldPassword == null) {
        break missingId;
      }

      // This cast runs only after the five children were found. A root of another type then raises
      // ClassCastException, not the missing-id error.
      RelativeLayout popupChangePasswordMainLayout = (RelativeLayout) rootView;

      return new PopupChangePasswordBinding((RelativeLayout) rootView,
          popupChangePasswordButtonCancel, popupChangePasswordButtonSend,
          popupChangePasswordEdittextConfirmPassword, popupChangePasswordEdittextNewPassword,
          popupChangePasswordEdittextOldPassword, popupChangePasswordMainLayout);
    }
    // For example, if the confirm-password field is absent, the break happens with id set to
    // R.id.popup_change_password_edittext_confirm_password, and getResourceName turns it into the
    // full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
