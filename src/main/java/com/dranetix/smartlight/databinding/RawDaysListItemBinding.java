/*
 * Wraps the raw_days_list_item layout, whose root is a single CustomToggleButton. Both rootView
 * and rawDaysListItemToggleDays refer to that one view. bind does no child lookups; it only checks
 * the root for null and casts it.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CustomToggleButton;

public final class RawDaysListItemBinding implements ViewBinding {
  @NonNull
  private final CustomToggleButton rootView;

  @NonNull
  public final CustomToggleButton rawDaysListItemToggleDays;

  /**
   * Both arguments are the same object, passed by bind.
   */
  private RawDaysListItemBinding(@NonNull CustomToggleButton rootView,
      @NonNull CustomToggleButton rawDaysListItemToggleDays) {
    this.rootView = rootView;
    this.rawDaysListItemToggleDays = rawDaysListItemToggleDays;
  }

  @Override
  @NonNull
  public CustomToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDaysListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDaysListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_days_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDaysListItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check is what actually stops a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a CustomToggleButton fails here with ClassCastException.
    CustomToggleButton rawDaysListItemToggleDays = (CustomToggleButton) rootView;

    return new RawDaysListItemBinding((CustomToggleButton) rootView, rawDaysListItemToggleDays);
  }
}
