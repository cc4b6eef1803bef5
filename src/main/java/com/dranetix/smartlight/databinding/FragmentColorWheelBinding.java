/*
 * Binds the fragment_color_wheel layout, whose RelativeLayout root holds a ColorPicker, a bottom
 * RelativeLayout, an IndicatorSeekBar, an ImageView and two AppCompatImageViews. Unlike the other
 * fields, fragmentColorWheelMain is not searched for: bind takes it to be the root view itself, so
 * getRoot() and that field return the same object. The remaining five children are checked in
 * order, and the first missing id is thrown as a NullPointerException.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.ColorPicker;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentColorWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPicker baseColorPicker;

  /**
   * Same object as rootView; no separate view is looked up for this field.
   */
  @NonNull
  public final RelativeLayout fragmentColorWheelMain;

  @NonNull
  public final RelativeLayout fragmentDeviceSetColorBottom;

  @NonNull
  public final IndicatorSeekBar fragmentDeviceSetColorIndicatorSeekbar;

  @NonNull
  public final ImageView frgColorWheelChooseImage;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView frgColorWheelIvFullBrightness;

  @NonNull
  public final AppCompatImageView frgColorWheelIvLowBrightness;

  private FragmentColorWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPicker baseColorPicker, @NonNull RelativeLayout fragmentColorWheelMain,
      @NonNull RelativeLayout fragmentDeviceSetColorBottom,
      @NonNull IndicatorSeekBar fragmentDeviceSetColorIndicatorSeekbar,
      @NonNull ImageView frgColorWheelChooseImage,
      @NonNull AppCompatImageView frgColorWheelIvFullBrightness,
      @NonNull AppCompatImageView frgColorWheelIvLowBrightness) {
    this.rootView = rootView;
    this.baseColorPicker = baseColorPicker;
    this.fragmentColorWheelMain = fragmentColorWheelMain;
    this.fragmentDeviceSetColorBottom = fragmentDeviceSetColorBottom;
    this.fragmentDeviceSetColorIndicatorSeekbar = fragmentDeviceSetColorIndicatorSeekbar;
    this.frgColorWheelChooseImage = frgColorWheelChooseImage;
    this.frgColorWheelIvFullBrightness = frgColorWheelIvFullBrightness;
    this.frgColorWheelIvLowBrightness = frgColorWheelIvLowBrightness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters here; attaching happens below, and only when
    // a non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.fragment_color_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorWheelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.baseColorPicker;
      ColorPicker baseColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (baseColorPicker == null) {
        break missingId;
      }

      // Filled with the root itself rather than by lookup; the cast throws ClassCastException if
      // the root is not a RelativeLayout, before any later lookup runs.
      RelativeLayout fragmentColorWheelMain = (RelativeLayout) rootView;

      id = R.id.fragment_device_set_color_bottom;
      RelativeLayout fragmentDeviceSetColorBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceSetColorBottom == null) {
        break missingId;
      }

      id = R.id.fragment_device_set_color_indicator_seekbar;
      IndicatorSeekBar fragmentDeviceSetColorIndicatorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceSetColorIndicatorSeekbar == null) {
        break missingId;
      }

      id = R.id.frg_color_wheel_choose_image;
      ImageView frgColorWheelChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (frgColorWheelChooseImage == null) {
        break missingId;
      }

      id = R.id.frg_color_wheel_iv_full_brightness;
      AppCompatImageView frgColorWheelIvFullBrightness = ViewBindings.findChildViewById(rootView, id);
      if (frgColorWheelIvFullBrightness == null) {
        break missingId;
      }

      id = R.id.frg_color_wheel_iv_low_brightness;
      AppCompatImageView frgColorWheelIvLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (frgColorWheelIvLowBrightness == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same reference that
      // fragmentColorWheelMain holds.
      return new FragmentColorWheelBinding((RelativeLayout) rootView, baseColorPicker,
          fragmentColorWheelMain, fragmentDeviceSetColorBottom,
          fragmentDeviceSetColorIndicatorSeekbar, frgColorWheelChooseImage,
          frgColorWheelIvFullBrightness, frgColorWheelIvLowBrightness);
    }
    // Example: if the picker and the bottom layout exist but the seek bar is missing, id is
    // fragment_device_set_color_indicator_seekbar, and the three image views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
