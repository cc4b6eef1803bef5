/*
 * View binding for the fragment_color_alarml layout. inflate builds the view tree, optionally adds
 * it to a parent and passes it to bind. bind resolves seven required children by id and wraps
 * them, with the root, in a holder of final fields. If any child is absent, bind throws instead of
 * returning a partial binding. The root RelativeLayout is stored twice, as rootView and as
 * fragmentColorWheelMain.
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

import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.ColorPicker;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentColorAlarmlBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as fragmentColorWheelMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPicker baseColorPicker;

  @NonNull
  public final RelativeLayout fragmentAlarmColorRelativelayoutSelected;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout fragmentColorWheelMain;

  @NonNull
  public final IndicatorSeekBar frgAlarmColorIndicatorSeekbar;

  @NonNull
  public final AppCompatImageView frgAlarmColorIvFullBrightness;

  @NonNull
  public final AppCompatImageView frgAlarmColorIvLowBrightness;

  @NonNull
  public final RelativeLayout frgAlarmColorRlBottom;

  @NonNull
  public final CustomTextView frgAlarmColorSelectedColor;

  /**
   * Private, so instances come only from bind, after every child argument has passed a null check.
   */
  private FragmentColorAlarmlBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPicker baseColorPicker,
      @NonNull RelativeLayout fragmentAlarmColorRelativelayoutSelected,
      @NonNull RelativeLayout fragmentColorWheelMain,
      @NonNull IndicatorSeekBar frgAlarmColorIndicatorSeekbar,
      @NonNull AppCompatImageView frgAlarmColorIvFullBrightness,
      @NonNull AppCompatImageView frgAlarmColorIvLowBrightness,
      @NonNull RelativeLayout frgAlarmColorRlBottom,
      @NonNull CustomTextView frgAlarmColorSelectedColor) {
    this.rootView = rootView;
    this.baseColorPicker = baseColorPicker;
    this.fragmentAlarmColorRelativelayoutSelected = fragmentAlarmColorRelativelayoutSelected;
    this.fragmentColorWheelMain = fragmentColorWheelMain;
    this.frgAlarmColorIndicatorSeekbar = frgAlarmColorIndicatorSeekbar;
    this.frgAlarmColorIvFullBrightness = frgAlarmColorIvFullBrightness;
    this.frgAlarmColorIvLowBrightness = frgAlarmColorIvLowBrightness;
    this.frgAlarmColorRlBottom = frgAlarmColorRlBottom;
    this.frgAlarmColorSelectedColor = frgAlarmColorSelectedColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorAlarmlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorAlarmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A parent, when given, only supplies layout
    // parameters, and the addView call below does the attaching, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_color_alarml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the children; bind does, so a layout missing one of them
    // fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentColorAlarmlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it searched
    // for, so only a complete run reaches the return inside.
    missingId: {
      id = R.id.baseColorPicker;
      ColorPicker baseColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (baseColorPicker == null) {
        break missingId;
      }

      id = R.id.fragment_alarm_color_relativelayout_selected;
      RelativeLayout fragmentAlarmColorRelativelayoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAlarmColorRelativelayoutSelected == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      RelativeLayout fragmentColorWheelMain = (RelativeLayout) rootView;

      id = R.id.frg_alarm_color_indicator_seekbar;
      IndicatorSeekBar frgAlarmColorIndicatorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (frgAlarmColorIndicatorSeekbar == null) {
        break missingId;
      }

      id = R.id.frg_alarm_color_iv_full_brightness;
      AppCompatImageView frgAlarmColorIvFullBrightness = ViewBindings.findChildViewById(rootView, id);
      if (frgAlarmColorIvFullBrightness == null) {
        break missingId;
      }

      id = R.id.frg_alarm_color_iv_low_brightness;
      AppCompatImageView frgAlarmColorIvLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (frgAlarmColorIvLowBrightness == null) {
        break missingId;
      }

      id = R.id.frg_alarm_color_rl_bottom;
      RelativeLayout frgAlarmColorRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (frgAlarmColorRlBottom == null) {
        break missingId;
      }

      id = R.id.frg_alarm_color_selected_color;
      CustomTextView frgAlarmColorSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (frgAlarmColorSelectedColor == null) {
        break missingId;
      }

      return new FragmentColorAlarmlBinding((RelativeLayout) rootView, baseColorPicker,
          fragmentAlarmColorRelativelayoutSelected, fragmentColorWheelMain,
          frgAlarmColorIndicatorSeekbar, frgAlarmColorIvFullBrightness,
          frgAlarmColorIvLowBrightness, frgAlarmColorRlBottom, frgAlarmColorSelectedColor);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
