/*
 * Binds the raw_color_solid_list_item layout, a RelativeLayout with two ImageView children that
 * are looked up by id. The root plays two roles: rootView and rawSolidListItemMain are the same
 * object. bind builds the binding only when both images are present, and throws otherwise.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawColorSolidListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAddColor;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rawSolidListItemMain;

  @NonNull
  public final ImageView selectedCheckmark;

  private RawColorSolidListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAddColor, @NonNull RelativeLayout rawSolidListItemMain,
      @NonNull ImageView selectedCheckmark) {
    this.rootView = rootView;
    this.imageAddColor = imageAddColor;
    this.rawSolidListItemMain = rawSolidListItemMain;
    this.selectedCheckmark = selectedCheckmark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawColorSolidListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawColorSolidListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_color_solid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawColorSolidListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.image_add_color;
      ImageView imageAddColor = ViewBindings.findChildViewById(rootView, id);
      if (imageAddColor == null) {
        break missingId;
      }

      // rawSolidListItemMain is the root itself, so it needs no lookup or null check, and id is
      // not updated for it. A failure can therefore only come from one of the two ImageView
      // lookups.
      RelativeLayout rawSolidListItemMain = (RelativeLayout) rootView;

      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      return new RawColorSolidListItemBinding((RelativeLayout) rootView, imageAddColor,
          rawSolidListItemMain, selectedCheckmark);
    }
    // For example, if selected_checkmark is absent, id was set to R.id.selected_checkmark before
    // the failed lookup, so the message names it rather than image_add_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
