/*
 * Binds the popup_feedback layout to typed fields: the cancel and send buttons, the email and
 * message edit texts, and the RelativeLayout root, which also serves as the main layout. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and stops at the
 * first one it cannot find. The object it returns holds final references, so each view is looked
 * up only once per inflated tree.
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

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;

/**
 * A view binding for a layout.
 */
public final class PopupFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object as popupFeedbackMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton popupFeedbackButtonCancel;

  @NonNull
  public final Button popupFeedbackButtonSend;

  @NonNull
  public final AppCompatEditText popupFeedbackEdittextEmail;

  @NonNull
  public final AppCompatEditText popupFeedbackEdittextMsg;

  @NonNull
  public final RelativeLayout popupFeedbackMainLayout;

  private PopupFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton popupFeedbackButtonCancel, @NonNull Button popupFeedbackButtonSend,
      @NonNull AppCompatEditText popupFeedbackEdittextEmail,
      @NonNull AppCompatEditText popupFeedbackEdittextMsg,
      @NonNull RelativeLayout popupFeedbackMainLayout) {
    this.rootView = rootView;
    this.popupFeedbackButtonCancel = popupFeedbackButtonCancel;
    this.popupFeedbackButtonSend = popupFeedbackButtonSend;
    this.popupFeedbackEdittextEmail = popupFeedbackEdittextEmail;
    this.popupFeedbackEdittextMsg = popupFeedbackEdittextMsg;
    this.popupFeedbackMainLayout = popupFeedbackMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater supplies no layout params from a container and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while
    // attachToRoot false keeps root as the inflated layout rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup searches rootView's descendants, and a null result leaves this block with id
    // still set to the view just tried.
    missingId: {
      id = R.id.popup_feedback_button_cancel;
      MaterialButton popupFeedbackButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupFeedbackButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_feedback_button_send;
      Button popupFeedbackButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (popupFeedbackButtonSend == null) {
        break missingId;
      }

      id = R.id.popup_feedback_edittext_email;
      AppCompatEditText popupFeedbackEdittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (popupFeedbackEdittextEmail == null) {
        break missingId;
      }

      id = R.id.popup_feedback_edittext_msg;
      AppCompatEditText popupFeedbackEdittextMsg = ViewBindings.findChildViewById(rootView, id);
      if (popupFeedbackEdittextMsg == null) {
        break missingId;
      }

      // The main layout is the root view itself, so it needs no lookup or null check, but the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout popupFeedbackMainLayout = (RelativeLayout) rootView;

      return new PopupFeedbackBinding((RelativeLayout) rootView, popupFeedbackButtonCancel,
          popupFeedbackButtonSend, popupFeedbackEdittextEmail, popupFeedbackEdittextMsg,
          popupFeedbackMainLayout);
    }
    // For example, if only the send button is absent, id is R.id.popup_feedback_button_send here
    // and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
