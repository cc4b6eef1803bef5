/*
 * Wraps the white-light layout and holds its root and five child views as final fields once they
 * have been found. inflate builds the tree from the layout and passes it to bind. Only bind
 * performs the lookups: it either constructs the binding with all five views or throws a
 * NullPointerException naming the first missing id. Because bind casts the root to RelativeLayout,
 * any view passed to it directly must be of that type.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentColorWhitelightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentColorWhiteLightIvFullBrightness;

  @NonNull
  public final AppCompatImageView fragmentColorWhiteLightIvLowBrightness;

  @NonNull
  public final RelativeLayout fragmentColorWhiteLightRlBottom;

  @NonNull
  public final CircleImageView fragmentColorWhitelightImageview;

  @NonNull
  public final IndicatorSeekBar fragmentColorWhitelightIndicatorSeekbar;

  /**
   * Private, so instances come only from bind, which makes sure each argument is non-null before
   * calling it.
   */
  private FragmentColorWhitelightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fragmentColorWhiteLightIvFullBrightness,
      @NonNull AppCompatImageView fragmentColorWhiteLightIvLowBrightness,
      @NonNull RelativeLayout fragmentColorWhiteLightRlBottom,
      @NonNull CircleImageView fragmentColorWhitelightImageview,
      @NonNull IndicatorSeekBar fragmentColorWhitelightIndicatorSeekbar) {
    this.rootView = rootView;
    this.fragmentColorWhiteLightIvFullBrightness = fragmentColorWhiteLightIvFullBrightness;
    this.fragmentColorWhiteLightIvLowBrightness = fragmentColorWhiteLightIvLowBrightness;
    this.fragmentColorWhiteLightRlBottom = fragmentColorWhiteLightRlBottom;
    this.fragmentColorWhitelightImageview = fragmentColorWhitelightImageview;
    this.fragmentColorWhitelightIndicatorSeekbar = fragmentColorWhitelightIndicatorSeekbar;
  }

  /**
   * Covariant override that narrows the ViewBinding root type to RelativeLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorWhitelightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorWhitelightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. The returned root is then
    // the layout itself, not the parent, and parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_color_whitelight, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorWhitelightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, leaving id set to the one that was not found, for the
    // message below.
    missingId: {
      // Order decides which error is reported: if both brightness icons are missing, only the
      // full-brightness id appears in the exception.
      id = R.id.fragment_color_white_light_iv_full_brightness;
      AppCompatImageView fragmentColorWhiteLightIvFullBrightness = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteLightIvFullBrightness == null) {
        break missingId;
      }

      id = R.id.fragment_color_white_light_iv_low_brightness;
      AppCompatImageView fragmentColorWhiteLightIvLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteLightIvLowBrightness == null) {
        break missingId;
      }

      id = R.id.fragment_color_white_light_rl_bottom;
      RelativeLayout fragmentColorWhiteLightRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhiteLightRlBottom == null) {
        break missingId;
      }

      id = R.id.fragment_color_whitelight_imageview;
      CircleImageView fragmentColorWhitelightImageview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhitelightImageview == null) {
        break missingId;
      }

      id = R.id.fragment_color_whitelight_indicator_seekbar;
      IndicatorSeekBar fragmentColorWhitelightIndicatorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorWhitelightIndicatorSeekbar == null) {
        break missingId;
      }

      // Runs only after all five lookups have returned views.
      return new FragmentColorWhitelightBinding((RelativeLayout) rootView,
          fragmentColorWhiteLightIvFullBrightness, fragmentColorWhiteLightIvLowBrightness,
          fragmentColorWhiteLightRlBottom, fragmentColorWhitelightImageview,
          fragmentColorWhitelightIndicatorSeekbar);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
