/*
 * Wraps the raw_circle_toggle layout, whose root is itself the ToggleButton, so rootView and
 * button refer to one object. bind only checks for null and casts; it does no child lookups.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranetix.smartlight.R;

public final class RawCircleToggleBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton button;

  private RawCircleToggleBinding(@NonNull ToggleButton rootView, @NonNull ToggleButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCircleToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCircleToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_circle_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCircleToggleBinding bind(@NonNull View rootView) {
    // The explicit check raises a named exception before the cast, because the @NonNull annotation
    // is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException here.
    ToggleButton button = (ToggleButton) rootView;

    return new RawCircleToggleBinding((ToggleButton) rootView, button);
  }
}
