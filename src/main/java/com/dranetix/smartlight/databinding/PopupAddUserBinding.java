/*
 * Binds the popup_add_user layout, which has two buttons and two AppCompatEditText fields for a
 * mobile number and a password, to public final fields. inflate builds the view tree and passes
 * the root to bind. bind looks up the four children by id and then casts the root, so an instance
 * exists only when all of them were found. The binding only holds references: it reads no text and
 * sets no listeners.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class PopupAddUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button popupAddUserButtonCancel;

  @NonNull
  public final Button popupAddUserButtonSave;

  @NonNull
  public final AppCompatEditText popupAddUserEtMobile;

  @NonNull
  public final AppCompatEditText popupAddUserEtPassword;

  /**
   * This is the root layout itself, cast in bind, not a separate child; it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout popupAddUserMainLayout;

  private PopupAddUserBinding(@NonNull RelativeLayout rootView,
      @NonNull Button popupAddUserButtonCancel, @NonNull Button popupAddUserButtonSave,
      @NonNull AppCompatEditText popupAddUserEtMobile,
      @NonNull AppCompatEditText popupAddUserEtPassword,
      @NonNull RelativeLayout popupAddUserMainLayout) {
    this.rootView = rootView;
    this.popupAddUserButtonCancel = popupAddUserButtonCancel;
    this.popupAddUserButtonSave = popupAddUserButtonSave;
    this.popupAddUserEtMobile = popupAddUserEtMobile;
    this.popupAddUserEtPassword = popupAddUserEtPassword;
    this.popupAddUserMainLayout = popupAddUserMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. That way the inflater returns the
    // layout root rather than the parent, and bind is given the right view.
    View root = inflater.inflate(R.layout.popup_add_user, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor is never
    // reached with a null view.
    missingId: {
      // Lookups run in this order: cancel, save, mobile, password. Only the first missing id is
      // reported.
      id = R.id.popup_add_user_button_cancel;
      Button popupAddUserButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupAddUserButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_add_user_button_save;
      Button popupAddUserButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (popupAddUserButtonSave == null) {
        break missingId;
      }

      id = R.id.popup_add_user_et_mobile;
      AppCompatEditText popupAddUserEtMobile = ViewBindings.findChildViewById(rootView, id);
      if (popupAddUserEtMobile == null) {
        break missingId;
      }

      id = R.id.popup_add_user_et_password;
      AppCompatEditText popupAddUserEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (popupAddUserEtPassword == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      RelativeLayout popupAddUserMainLayout = (RelativeLayout) rootView;

      return new PopupAddUserBinding((RelativeLayout) rootView, popupAddUserButtonCancel,
          popupAddUserButtonSave, popupAddUserEtMobile, popupAddUserEtPassword,
          popupAddUserMainLayout);
    }
    // For example, if only the password field is missing, id still holds
    // R.id.popup_add_user_et_password, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
