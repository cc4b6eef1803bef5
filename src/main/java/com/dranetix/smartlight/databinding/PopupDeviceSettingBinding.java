/*
 * Binds the popup_device_setting layout to typed fields: save and cancel MaterialButtons, a
 * RadioGroup, four RadioButtons for cool white, warm white, mood lighting and last set color, and
 * the root layout. inflate creates the layout and passes its root to bind. bind finds every child
 * by id in a fixed order, casts the root between those lookups, and only then runs the private
 * constructor. If any lookup returns null, no binding is built and a NullPointerException names
 * the missing id. The binding holds references only; reading or setting the checked option is left
 * to callers.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;

public final class PopupDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton popupDeviceSettingBtnCancel;

  @NonNull
  public final MaterialButton popupDeviceSettingBtnSave;

  /**
   * This is the root layout, cast in bind; it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout popupDeviceSettingMainLayout;

  /**
   * Each radio button is found on its own anywhere under the root. bind does not check that it
   * sits inside popupDeviceSettingRgPowerState.
   */
  @NonNull
  public final RadioButton popupDeviceSettingRbCoolWhite;

  @NonNull
  public final RadioButton popupDeviceSettingRbLastSetColor;

  @NonNull
  public final RadioButton popupDeviceSettingRbMoodLighting;

  @NonNull
  public final RadioButton popupDeviceSettingRbWarmWhite;

  /**
   * Found by its own id like the buttons. Which option is checked is not read or set here.
   */
  @NonNull
  public final RadioGroup popupDeviceSettingRgPowerState;

  /**
   * Private, so an instance is only made by bind once all eight child references are non-null.
   */
  private PopupDeviceSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton popupDeviceSettingBtnCancel,
      @NonNull MaterialButton popupDeviceSettingBtnSave,
      @NonNull RelativeLayout popupDeviceSettingMainLayout,
      @NonNull RadioButton popupDeviceSettingRbCoolWhite,
      @NonNull RadioButton popupDeviceSettingRbLastSetColor,
      @NonNull RadioButton popupDeviceSettingRbMoodLighting,
      @NonNull RadioButton popupDeviceSettingRbWarmWhite,
      @NonNull RadioGroup popupDeviceSettingRgPowerState) {
    this.rootView = rootView;
    this.popupDeviceSettingBtnCancel = popupDeviceSettingBtnCancel;
    this.popupDeviceSettingBtnSave = popupDeviceSettingBtnSave;
    this.popupDeviceSettingMainLayout = popupDeviceSettingMainLayout;
    this.popupDeviceSettingRbCoolWhite = popupDeviceSettingRbCoolWhite;
    this.popupDeviceSettingRbLastSetColor = popupDeviceSettingRbLastSetColor;
    this.popupDeviceSettingRbMoodLighting = popupDeviceSettingRbMoodLighting;
    this.popupDeviceSettingRbWarmWhite = popupDeviceSettingRbWarmWhite;
    this.popupDeviceSettingRgPowerState = popupDeviceSettingRgPowerState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is returned unattached, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.popup_device_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw below, which skips the constructor.
    missingId: {
      // id is assigned before each lookup, so when a break happens it holds the id of the view
      // that was missing.
      id = R.id.popup_device_setting_btn_cancel;
      MaterialButton popupDeviceSettingBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingBtnCancel == null) {
        break missingId;
      }

      id = R.id.popup_device_setting_btn_save;
      MaterialButton popupDeviceSettingBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingBtnSave == null) {
        break missingId;
      }

      // The root is cast after the two buttons are found but before the radio views. A root of
      // another type fails here with ClassCastException even if later children are missing.
      RelativeLayout popupDeviceSettingMainLayout = (RelativeLayout) rootView;

      id = R.id.popup_device_setting_rb_cool_white;
      RadioButton popupDeviceSettingRbCoolWhite = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingRbCoolWhite == null) {
        break missingId;
      }

      id = R.id.popup_device_setting_rb_last_set_color;
      RadioButton popupDeviceSettingRbLastSetColor = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingRbLastSetColor == null) {
        break missingId;
      }

      id = R.id.popup_device_setting_rb_mood_lighting;
      RadioButton popupDeviceSettingRbMoodLighting = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingRbMoodLighting == null) {
        break missingId;
      }

      id = R.id.popup_device_setting_rb_warm_white;
      RadioButton popupDeviceSettingRbWarmWhite = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingRbWarmWhite == null) {
        break missingId;
      }

      id = R.id.popup_device_setting_rg_power_state;
      RadioGroup popupDeviceSettingRgPowerState = ViewBindings.findChildViewById(rootView, id);
      if (popupDeviceSettingRgPowerState == null) {
        break missingId;
      }

      return new PopupDeviceSettingBinding((RelativeLayout) rootView, popupDeviceSettingBtnCancel,
          popupDeviceSettingBtnSave, popupDeviceSettingMainLayout, popupDeviceSettingRbCoolWhite,
          popupDeviceSettingRbLastSetColor, popupDeviceSettingRbMoodLighting,
          popupDeviceSettingRbWarmWhite, popupDeviceSettingRgPowerState);
    }
    // For example, if the radio group is absent, id holds
    // R.id.popup_device_setting_rg_power_state, and the exception message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
