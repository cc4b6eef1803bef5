/*
 * Binds the four children of the fragment_alert_dialog layout to non-null fields: a positive
 * button, an image and two text views. Both inflate overloads produce a detached root, optionally
 * add it to a parent, then call bind. bind finds each child by id and returns a binding whose root
 * is cast to LinearLayout. If any child is absent it throws with the resource name of that id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;

public final class FragmentAlertDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast. The same object comes back from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPositive;

  /**
   * Bound to the id imageView. findChildViewById matches only descendants, so the root itself
   * never fills this field even if it shares the id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAlertMessageDescription;

  @NonNull
  public final TextView textViewAlertTitle;

  /**
   * Private constructor; every instance comes from bind with four non-null views.
   */
  private FragmentAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPositive, @NonNull ImageView imageView,
      @NonNull TextView textViewAlertMessageDescription, @NonNull TextView textViewAlertTitle) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.imageView = imageView;
    this.textViewAlertMessageDescription = textViewAlertMessageDescription;
    this.textViewAlertTitle = textViewAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation with no parent. The caller decides later where the root
   * goes.
   */
  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_alert_dialog, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the id looked up last is reported.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // exception.
    missingId: {
      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewAlertMessageDescription;
      TextView textViewAlertMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertMessageDescription == null) {
        break missingId;
      }

      id = R.id.textViewAlertTitle;
      TextView textViewAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentAlertDialogBinding((LinearLayout) rootView, buttonPositive, imageView,
          textViewAlertMessageDescription, textViewAlertTitle);
    }
    // Example: if imageView is missing, id equals R.id.imageView at the break. The two text view
    // lookups are skipped, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
