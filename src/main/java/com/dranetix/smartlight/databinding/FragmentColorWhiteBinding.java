/*
 * Inflates the color-white layout or attaches to an existing one, and resolves its six child views
 * into final fields so callers can reach them without repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind, which is the one place that looks up each child. bind
 * either returns a binding with every view present or throws, naming the first id it could not
 * find. The root must be a RelativeLayout, because bind casts it before calling the private
 * constructor.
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

public final class FragmentColorWhiteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentColorWhiteColorBottom;

  @NonNull
  public final ColorPicker fragmentColorWhiteColorPickerView;

  @NonNull
  public final IndicatorSeekBar fragmentColorWhiteIndicatorSeekbar;

  @NonNull
  public final AppCompatImageView fragmentColorWhiteIvFullBrightness;

  @NonNull
  public final AppCompatImageView fragmentColorWhiteIvLowBrightness;

  @NonNull
  public final ImageView frgColorWhiteChooseImage;

  /**
   * Only bind calls this, after checking that each child exists, so every field is non-null from
   * construction on.
   */
  private FragmentColorWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentColorWhiteColorBottom,
      @NonNull ColorPicker fragmentColorWhiteColorPickerView,
      @NonNull IndicatorSeekBar fragmentColorWhiteIndicatorSeekbar,
      @NonNull AppCompatImageView fragmentColorWhiteIvFullBrightness,
      @NonNull AppCompatImageView fragmentColorWhiteIvLowBrightness,
      @NonNull ImageView frgColorWhiteChooseImage) {
    this.rootView = rootView;
    this.fragmentColorWhiteColorBottom = fragmentColorWhiteColorBottom;
    this.fragmentColorWhiteColorPickerView = fragmentColorWhiteColorPickerView;
    this.fragmentColorWhiteIndicatorSeekbar = fragmentColorWhiteIndicatorSeekbar;
    this.fragmentColorWhiteIvFullBrightness = fragmentColorWhiteIvFullBrightness;
    this.fragmentColorWhiteIvLowBrightness = fragmentColorWhiteIvLowBrightness;
    this.frgColorWhiteChooseImage = frgColorWhiteChooseImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_color_white, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported; if both the color picker and the seekbar are absent, the message names the color
      // picker id.
      id = R.id.fragment_color_white_color_bottom;
      RelativeLayout fragmentColorWhiteColorBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteColorBottom == null) {
        break missingId;
      }

      id = R.id.fragment_color_white_colorPickerView;
      ColorPicker fragmentColorWhiteColorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteColorPickerView == null) {
        break missingId;
      }

      id = R.id.fragment_color_white_indicator_seekbar;
      IndicatorSeekBar fragmentColorWhiteIndicatorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteIndicatorSeekbar == null) {
        break missingId;
      }

      id = R.id.fragment_color_white_iv_full_brightness;
      AppCompatImageView fragmentColorWhiteIvFullBrightness = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteIvFullBrightness == null) {
        break missingId;
      }

      id = R.id.fragment_color_white_iv_low_brightness;
      AppCompatImageView fragmentColorWhiteIvLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteIvLowBrightness == null) {
        break missingId;
      }

      id = R.id.frg_color_white_choose_image;
      ImageView frgColorWhiteChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (frgColorWhiteChooseImage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentColorWhiteBinding((RelativeLayout) rootView,
          fragmentColorWhiteColorBottom, fragmentColorWhiteColorPickerView,
          fragmentColorWhiteIndicatorSeekbar, fragmentColorWhiteIvFullBrightness,
          fragmentColorWhiteIvLowBrightness, frgColorWhiteChooseImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
