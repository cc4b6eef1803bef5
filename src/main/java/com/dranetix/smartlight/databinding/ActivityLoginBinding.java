/*
 * Holds typed references to the views of the activity_login layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass the root to bind. bind
 * searches it for thirteen required children by id in a fixed order, uses the root itself as
 * constraintLayoutMain, and only then calls the private constructor. If any search comes back
 * null, bind stops there and throws a NullPointerException naming that id. Callers therefore get
 * either a binding with every field set or none at all.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.dranetix.smartlight.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object stored in constraintLayoutMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final CheckBox checkBoxRememberMe;

  /**
   * Set from the root in bind rather than found by id, so it is the whole layout, not a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ConstraintLayout constraintLayoutTitle;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final AppCompatEditText editTextMobileNumber;

  @NonNull
  public final AppCompatEditText editTextPassword;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView relativeLayoutHeader;

  @NonNull
  public final TextView textViewForgotPasswordButton;

  @NonNull
  public final TextView textViewSignUpButton;

  @NonNull
  public final TextView textViewSkipButton;

  /**
   * Reached only from bind after all thirteen searches succeed, which keeps every field here
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull CheckBox checkBoxRememberMe,
      @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ConstraintLayout constraintLayoutTitle, @NonNull CountryCodePicker countryCode,
      @NonNull AppCompatEditText editTextMobileNumber, @NonNull AppCompatEditText editTextPassword,
      @NonNull ImageView imageViewBackButton, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull TextView relativeLayoutHeader,
      @NonNull TextView textViewForgotPasswordButton, @NonNull TextView textViewSignUpButton,
      @NonNull TextView textViewSkipButton) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.checkBoxRememberMe = checkBoxRememberMe;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutTitle = constraintLayoutTitle;
    this.countryCode = countryCode;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextPassword = editTextPassword;
    this.imageViewBackButton = imageViewBackButton;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewForgotPasswordButton = textViewForgotPasswordButton;
    this.textViewSignUpButton = textViewSignUpButton;
    this.textViewSkipButton = textViewSkipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build matching layout params for the root. The false
    // flag keeps the inflater from attaching it, and the check below does that instead. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed search jump straight to the error path with id still set to the
    // view it was looking for. For example, a layout without textViewSignUpButton passes eleven
    // searches, breaks on the twelfth, and never searches textViewSkipButton.
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.checkBoxRememberMe;
      CheckBox checkBoxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRememberMe == null) {
        break missingId;
      }

      // The root is the main layout itself. This cast throws ClassCastException when bind receives
      // a root that is not a ConstraintLayout, before the remaining searches run.
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) rootView;

      // This is a nested ConstraintLayout under the root, so unlike constraintLayoutMain it must
      // be found by id.
      id = R.id.constraintLayoutTitle;
      ConstraintLayout constraintLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTitle == null) {
        break missingId;
      }

      id = R.id.countryCode;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.editTextMobileNumber;
      AppCompatEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      AppCompatEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      TextView relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewForgotPasswordButton;
      TextView textViewForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.textViewSignUpButton;
      TextView textViewSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpButton == null) {
        break missingId;
      }

      id = R.id.textViewSkipButton;
      TextView textViewSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkipButton == null) {
        break missingId;
      }

      // The root is cast again here, so the first constructor argument and constraintLayoutMain
      // end up as the same view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonLogin, checkBoxRememberMe,
          constraintLayoutMain, constraintLayoutTitle, countryCode, editTextMobileNumber,
          editTextPassword, imageViewBackButton, linearLayout, linearLayout2, relativeLayoutHeader,
          textViewForgotPasswordButton, textViewSignUpButton, textViewSkipButton);
    }
    // Reached only after a break; getResourceName gives the id's package:type/entry name, which
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
