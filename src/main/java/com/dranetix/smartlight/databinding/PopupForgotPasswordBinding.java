/*
 * Binds the popup_forgot_password layout: a text view, cancel and send buttons, and a
 * mobile-number edit text under a RelativeLayout root that also serves as the main layout field.
 * inflate builds the view tree without attaching it unless asked, then passes it to bind. bind
 * casts the root, checks each required child by id, and builds the holder only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;

/**
 * A view binding for a layout.
 */
public final class PopupForgotPasswordBinding implements ViewBinding {
  /**
   * This is the same object as popupForgotPasswordMainLayout; both come from the view passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout popupForgotPasswordMainLayout;

  @NonNull
  public final TextView popupForgotPasswordTextview;

  @NonNull
  public final MaterialButton popupForgotPwButttonCancal;

  @NonNull
  public final MaterialButton popupForgotPwButttonSend;

  @NonNull
  public final AppCompatEditText popupForgotPwEdittextMobileno;

  private PopupForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupForgotPasswordMainLayout,
      @NonNull TextView popupForgotPasswordTextview,
      @NonNull MaterialButton popupForgotPwButttonCancal,
      @NonNull MaterialButton popupForgotPwButttonSend,
      @NonNull AppCompatEditText popupForgotPwEdittextMobileno) {
    this.rootView = rootView;
    this.popupForgotPasswordMainLayout = popupForgotPasswordMainLayout;
    this.popupForgotPasswordTextview = popupForgotPasswordTextview;
    this.popupForgotPwButttonCancal = popupForgotPwButttonCancal;
    this.popupForgotPwButttonSend = popupForgotPwButttonSend;
    this.popupForgotPwEdittextMobileno = popupForgotPwEdittextMobileno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done separately below. So
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForgotPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if every child id is present, and no missing-id message is built.
      RelativeLayout popupForgotPasswordMainLayout = (RelativeLayout) rootView;

      // Lookups run in this order, so when two ids are absent only the one reached first is named.
      // For example, a missing text view is reported even if the send button is also gone.
      id = R.id.popup_forgot_password_textview;
      TextView popupForgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (popupForgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.popup_forgot_pw_buttton_cancal;
      MaterialButton popupForgotPwButttonCancal = ViewBindings.findChildViewById(rootView, id);
      if (popupForgotPwButttonCancal == null) {
        break missingId;
      }

      id = R.id.popup_forgot_pw_buttton_send;
      MaterialButton popupForgotPwButttonSend = ViewBindings.findChildViewById(rootView, id);
      if (popupForgotPwButttonSend == null) {
        break missingId;
      }

      id = R.id.popup_forgot_pw_edittext_mobileno;
      AppCompatEditText popupForgotPwEdittextMobileno = ViewBindings.findChildViewById(rootView, id);
      if (popupForgotPwEdittextMobileno == null) {
        break missingId;
      }

      // The root is passed twice: once as the view getRoot returns and once as the main layout
      // field.
      return new PopupForgotPasswordBinding((RelativeLayout) rootView,
          popupForgotPasswordMainLayout, popupForgotPasswordTextview, popupForgotPwButttonCancal,
          popupForgotPwButttonSend, popupForgotPwEdittextMobileno);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
