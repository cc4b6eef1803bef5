/*
 * Holds typed references to the views of the fragment_color_custom layout: a RelativeLayout root
 * with a lamp ImageView, a bottom LinearLayout and three IndicatorSeekBar controls named for red,
 * green and blue. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind, and both paths end in bind. bind looks up every required child
 * by id and fails with a NullPointerException naming the first absent one. Once built, the object
 * only hands out the views it found and keeps no other state.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentColorCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentColorCustomImageviewLamp;

  @NonNull
  public final LinearLayout fragmentColorCustomLinearlayoutBottom;

  @NonNull
  public final IndicatorSeekBar fragmentColorCustomSeekbarBlue;

  @NonNull
  public final IndicatorSeekBar fragmentColorCustomSeekbarGreen;

  @NonNull
  public final IndicatorSeekBar fragmentColorCustomSeekbarRed;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentColorCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentColorCustomImageviewLamp,
      @NonNull LinearLayout fragmentColorCustomLinearlayoutBottom,
      @NonNull IndicatorSeekBar fragmentColorCustomSeekbarBlue,
      @NonNull IndicatorSeekBar fragmentColorCustomSeekbarGreen,
      @NonNull IndicatorSeekBar fragmentColorCustomSeekbarRed) {
    this.rootView = rootView;
    this.fragmentColorCustomImageviewLamp = fragmentColorCustomImageviewLamp;
    this.fragmentColorCustomLinearlayoutBottom = fragmentColorCustomLinearlayoutBottom;
    this.fragmentColorCustomSeekbarBlue = fragmentColorCustomSeekbarBlue;
    this.fragmentColorCustomSeekbarGreen = fragmentColorCustomSeekbarGreen;
    this.fragmentColorCustomSeekbarRed = fragmentColorCustomSeekbarRed;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same object bind cast and
   * stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the parent only supplies layout
    // parameters during inflation and attaching is left to the explicit addView below; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_color_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_color_custom_imageview_lamp;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      ImageView fragmentColorCustomImageviewLamp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorCustomImageviewLamp == null) {
        break missingId;
      }

      id = R.id.fragment_color_custom_linearlayout_bottom;
      LinearLayout fragmentColorCustomLinearlayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorCustomLinearlayoutBottom == null) {
        break missingId;
      }

      id = R.id.fragment_color_custom_seekbar_blue;
      IndicatorSeekBar fragmentColorCustomSeekbarBlue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorCustomSeekbarBlue == null) {
        break missingId;
      }

      id = R.id.fragment_color_custom_seekbar_green;
      IndicatorSeekBar fragmentColorCustomSeekbarGreen = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorCustomSeekbarGreen == null) {
        break missingId;
      }

      id = R.id.fragment_color_custom_seekbar_red;
      IndicatorSeekBar fragmentColorCustomSeekbarRed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorCustomSeekbarRed == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentColorCustomBinding((RelativeLayout) rootView,
          fragmentColorCustomImageviewLamp, fragmentColorCustomLinearlayoutBottom,
          fragmentColorCustomSeekbarBlue, fragmentColorCustomSeekbarGreen,
          fragmentColorCustomSeekbarRed);
    }
    // Example: if the lamp and bottom views exist but the blue seek bar does not, id still holds
    // fragment_color_custom_seekbar_blue, the message ends with that resource name, and the green
    // and red lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
