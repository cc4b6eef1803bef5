/*
 * Binds the raw_image_list_item layout, which has a RelativeLayout root with a CardView and an
 * AppCompatImageView below it. inflate builds the tree, and bind looks up both views by id,
 * throwing with the first missing id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawImageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView frgListItemCardviewWheel;

  /**
   * Looked up by its own id rather than through the card, so it only needs to sit somewhere below
   * the root.
   */
  @NonNull
  public final AppCompatImageView frgListItemImageviewWheel;

  private RawImageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView frgListItemCardviewWheel,
      @NonNull AppCompatImageView frgListItemImageviewWheel) {
    this.rootView = rootView;
    this.frgListItemCardviewWheel = frgListItemCardviewWheel;
    this.frgListItemImageviewWheel = frgListItemImageviewWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here because attach is false; attaching, when asked,
    // is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawImageListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked first, so if both views were absent the message would name
      // frg_list_item_cardview_wheel.
      id = R.id.frg_list_item_cardview_wheel;
      CardView frgListItemCardviewWheel = ViewBindings.findChildViewById(rootView, id);
      if (frgListItemCardviewWheel == null) {
        break missingId;
      }

      id = R.id.frg_list_item_imageview_wheel;
      AppCompatImageView frgListItemImageviewWheel = ViewBindings.findChildViewById(rootView, id);
      if (frgListItemImageviewWheel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RawImageListItemBinding((RelativeLayout) rootView, frgListItemCardviewWheel,
          frgListItemImageviewWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
