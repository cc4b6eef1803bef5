/*
 * Gives typed access to a layout with a RelativeLayout root, two ImageViews and a plain View
 * overlay. inflate creates the layout detached and passes its root to bind. bind first takes the
 * root by cast as contentColorPicker and then looks up the three child ids in order. It returns a
 * binding only if all three are found; otherwise it throws naming the first id that is missing.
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

public final class ContentColorPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, so it and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentColorPicker;

  @NonNull
  public final ImageView ivColorPicker;

  @NonNull
  public final ImageView viewBg;

  /**
   * Typed as plain View, so any view class carrying view_overlay satisfies the lookup.
   */
  @NonNull
  public final View viewOverlay;

  private ContentColorPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentColorPicker, @NonNull ImageView ivColorPicker,
      @NonNull ImageView viewBg, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.contentColorPicker = contentColorPicker;
    this.ivColorPicker = ivColorPicker;
    this.viewBg = viewBg;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens below so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.content_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is assigned, and every break follows an id assignment, so id
      // is always set when the throw is reached. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout contentColorPicker = (RelativeLayout) rootView;

      id = R.id.iv_color_picker;
      ImageView ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ContentColorPickerBinding((RelativeLayout) rootView, contentColorPicker,
          ivColorPicker, viewBg, viewOverlay);
    }
    // For example, if the two images are found but view_overlay is not, id is still
    // R.id.view_overlay and the message ends in id/view_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
