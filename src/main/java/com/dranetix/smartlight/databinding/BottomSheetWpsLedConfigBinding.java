/*
 * Gives typed access to a layout with a LinearLayout root, two CustomEditText count fields, two
 * radio buttons, two buttons and three text views. inflate builds the view tree and hands its root
 * to bind. bind resolves each required id in a fixed order and returns a binding only when all of
 * them are present; otherwise it throws naming the first missing id. The root is exposed both
 * through getRoot() and as the linearLayout field.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CustomEditText;

public final class BottomSheetWpsLedConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final CustomEditText editText3metersLEDCount;

  @NonNull
  public final CustomEditText editText5metersLEDCount;

  /**
   * Same object as the root: bind sets it by casting the root view, not by looking up an id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutLEDCount;

  @NonNull
  public final RadioButton radioButton3mStrip;

  @NonNull
  public final RadioButton radioButton5mStrip;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private; every argument reaching it has already been checked non-null by bind.
   */
  private BottomSheetWpsLedConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOk,
      @NonNull CustomEditText editText3metersLEDCount,
      @NonNull CustomEditText editText5metersLEDCount, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutLEDCount, @NonNull RadioButton radioButton3mStrip,
      @NonNull RadioButton radioButton5mStrip, @NonNull TextView textView18,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.editText3metersLEDCount = editText3metersLEDCount;
    this.editText5metersLEDCount = editText5metersLEDCount;
    this.linearLayout = linearLayout;
    this.linearLayoutLEDCount = linearLayoutLEDCount;
    this.radioButton3mStrip = radioButton3mStrip;
    this.radioButton5mStrip = radioButton5mStrip;
    this.textView18 = textView18;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWpsLedConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWpsLedConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_wps_led_config, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWpsLedConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block, leaving id at that view. For
    // example, if both buttons and editText3metersLEDCount are found but editText5metersLEDCount
    // is not, the message names editText5metersLEDCount and the radio buttons are never looked up.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.editText3metersLEDCount;
      CustomEditText editText3metersLEDCount = ViewBindings.findChildViewById(rootView, id);
      if (editText3metersLEDCount == null) {
        break missingId;
      }

      id = R.id.editText5metersLEDCount;
      CustomEditText editText5metersLEDCount = ViewBindings.findChildViewById(rootView, id);
      if (editText5metersLEDCount == null) {
        break missingId;
      }

      // Taken by cast because the id lookups search only below the root; a root of another type
      // throws ClassCastException instead of the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linearLayoutLEDCount;
      LinearLayout linearLayoutLEDCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLEDCount == null) {
        break missingId;
      }

      id = R.id.radioButton3mStrip;
      RadioButton radioButton3mStrip = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3mStrip == null) {
        break missingId;
      }

      id = R.id.radioButton5mStrip;
      RadioButton radioButton5mStrip = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5mStrip == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast root is stored both as rootView and
      // as linearLayout.
      return new BottomSheetWpsLedConfigBinding((LinearLayout) rootView, buttonCancel, buttonOk,
          editText3metersLEDCount, editText5metersLEDCount, linearLayout, linearLayoutLEDCount,
          radioButton3mStrip, radioButton5mStrip, textView18, textView8, textView9);
    }
    // The resource name of the failed id makes the message readable, such as one ending in
    // id/textView9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
