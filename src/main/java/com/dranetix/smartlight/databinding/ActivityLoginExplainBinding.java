/*
 * Maps the activity_login_explain layout to typed fields. The inflate overloads build the layout
 * and hand its root to bind. bind searches the root by id for seven required children, from
 * buttonNext through radioGroup, and passes them, with the root cast to ConstraintLayout, into the
 * private constructor. The first search that returns null ends the lookups, and bind then throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;

public final class ActivityLoginExplainBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not searched for, only cast from the view
   * bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ImageView imageViewSecureConnection;

  @NonNull
  public final ImageView imageViewToolTip;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioButton radioButtonLoginUser;

  @NonNull
  public final RadioButton radioButtonSkipUser;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ActivityLoginExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull ImageView imageViewSecureConnection,
      @NonNull ImageView imageViewToolTip, @NonNull LinearLayout linearLayout3,
      @NonNull RadioButton radioButtonLoginUser, @NonNull RadioButton radioButtonSkipUser,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageViewSecureConnection = imageViewSecureConnection;
    this.imageViewToolTip = imageViewToolTip;
    this.linearLayout3 = linearLayout3;
    this.radioButtonLoginUser = radioButtonLoginUser;
    this.radioButtonSkipUser = radioButtonSkipUser;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params while leaving the
    // attach to the next step. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break carries out the id that failed. A layout missing
    // radioButtonSkipUser, say, stops at the sixth search, and radioGroup is never looked up.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.imageViewSecureConnection;
      ImageView imageViewSecureConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecureConnection == null) {
        break missingId;
      }

      id = R.id.imageViewToolTip;
      ImageView imageViewToolTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolTip == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.radioButtonLoginUser;
      RadioButton radioButtonLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLoginUser == null) {
        break missingId;
      }

      id = R.id.radioButtonSkipUser;
      RadioButton radioButtonSkipUser = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSkipUser == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after every child was found.
      return new ActivityLoginExplainBinding((ConstraintLayout) rootView, buttonNext,
          imageViewSecureConnection, imageViewToolTip, linearLayout3, radioButtonLoginUser,
          radioButtonSkipUser, radioGroup);
    }
    // Only a break reaches this; the resource name of the failed id makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
