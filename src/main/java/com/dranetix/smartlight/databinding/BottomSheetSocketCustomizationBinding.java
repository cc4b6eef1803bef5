/*
 * Gives typed access to a layout with two buttons, a text field and its TextInputLayout wrapper, a
 * RecyclerView, title and label views, and a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind resolves every required id in turn and returns a binding only when
 * all of them are found; otherwise it throws with the name of the first missing id. The root is
 * reachable twice, through getRoot() and through the linearLayout field, which hold the same
 * object.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dranetix.smartlight.R;

public final class BottomSheetSocketCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final EditText editTextSocketName;

  @NonNull
  public final TextInputLayout editTextSocketNameWrapper;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Despite its name this is a ConstraintLayout, and it is the root view itself; bind fills it by
   * a cast, not an id lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  /**
   * Private, so only bind creates instances, and it does so only after finding every argument.
   */
  private BottomSheetSocketCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull EditText editTextSocketName, @NonNull TextInputLayout editTextSocketNameWrapper,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutContainer,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editTextSocketName = editTextSocketName;
    this.editTextSocketNameWrapper = editTextSocketNameWrapper;
    this.layoutButtons = layoutButtons;
    this.layoutContainer = layoutContainer;
    this.linearLayout = linearLayout;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSocketCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSocketCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; parent is still passed so the
    // root's layout params come from it.
    View root = inflater.inflate(R.layout.bottom_sheet_socket_customization, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSocketCustomizationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still naming that view.
    // For example, if both buttons are found but editTextSocketName is not, id stays
    // R.id.editTextSocketName, and later views are not looked up.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextSocketName;
      EditText editTextSocketName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSocketName == null) {
        break missingId;
      }

      id = R.id.editTextSocketNameWrapper;
      TextInputLayout editTextSocketNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editTextSocketNameWrapper == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the id search covers only its descendants; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again and passed
      // both as rootView and, through linearLayout, as a named field.
      return new BottomSheetSocketCustomizationBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSave, editTextSocketName, editTextSocketNameWrapper, layoutButtons, layoutContainer,
          linearLayout, linearLayoutTitle, recyclerView, textView2, textView21);
    }
    // Converts the last attempted id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
