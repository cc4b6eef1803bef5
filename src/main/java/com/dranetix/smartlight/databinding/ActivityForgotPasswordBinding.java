/*
 * Exposes the views of the activity_forgot_password layout as typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind searches the root for seven required children
 * by id, stopping at the first one that is absent, and treats the root itself as
 * relativeLayoutForgotPassword. It calls the private constructor only when every search succeeds,
 * so a returned binding never holds a null view. A layout lacking any of these ids fails with a
 * NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.dranetix.smartlight.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this and relativeLayoutForgotPassword to the same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatEditText editTextMobile;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final RelativeLayout relativeLayoutForgotPassword;

  @NonNull
  public final RelativeLayout relativeLayoutForgotPasswordHeader;

  @NonNull
  public final TextView relativeLayoutHeader;

  @NonNull
  public final TextView textViewForgotPasswordLabel;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull CountryCodePicker countryCodePicker,
      @NonNull AppCompatEditText editTextMobile, @NonNull ImageView imageViewBackButton,
      @NonNull RelativeLayout relativeLayoutForgotPassword,
      @NonNull RelativeLayout relativeLayoutForgotPasswordHeader,
      @NonNull TextView relativeLayoutHeader, @NonNull TextView textViewForgotPasswordLabel) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.countryCodePicker = countryCodePicker;
    this.editTextMobile = editTextMobile;
    this.imageViewBackButton = imageViewBackButton;
    this.relativeLayoutForgotPassword = relativeLayoutForgotPassword;
    this.relativeLayoutForgotPasswordHeader = relativeLayoutForgotPasswordHeader;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewForgotPasswordLabel = textViewForgotPasswordLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to it separately when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the lookup in progress, so when a search returns null the break carries that
    // id out. If editTextMobile is missing, for instance, id equals R.id.editTextMobile and the
    // four later searches are skipped.
    missingId: {
      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      AppCompatEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      // No search here: the root is this view, and the cast throws ClassCastException if bind gets
      // a root of another type.
      RelativeLayout relativeLayoutForgotPassword = (RelativeLayout) rootView;

      id = R.id.relativeLayoutForgotPasswordHeader;
      RelativeLayout relativeLayoutForgotPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutForgotPasswordHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      TextView relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewForgotPasswordLabel;
      TextView textViewForgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPasswordLabel == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, buttonSubmit,
          countryCodePicker, editTextMobile, imageViewBackButton, relativeLayoutForgotPassword,
          relativeLayoutForgotPasswordHeader, relativeLayoutHeader, textViewForgotPasswordLabel);
    }
    // Only a break reaches this; the id is turned into its resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
