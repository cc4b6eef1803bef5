/*
 * Holds typed references to the views of the custom_actionbar layout so callers reach them without
 * repeated lookups. A binding is built either by inflate, which inflates the layout and passes the
 * new root to bind, or by calling bind directly on a view already inflated from that layout. bind
 * looks up each child by resource ID in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that ID. Every field is final and points into the single view
 * tree that getRoot returns.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class CustomActionbarBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customActionImgBack;

  @NonNull
  public final LinearLayout customActionLinearCenter;

  @NonNull
  public final LinearLayout customActionLinearLeft;

  @NonNull
  public final LinearLayout customActionLinearRight;

  /**
   * Not found by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout customActionRelativelayoutHeader;

  @NonNull
  public final SwitchCompat customActionSwitchOnOff;

  @NonNull
  public final TextView customActionTxtAdd;

  @NonNull
  public final TextView customActionTxtSubTitle;

  @NonNull
  public final TextView customActionTxtTitle;

  @NonNull
  public final ImageView customActionbarImageviewAdd;

  @NonNull
  public final View customActionbarViewBottom;

  private CustomActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customActionImgBack, @NonNull LinearLayout customActionLinearCenter,
      @NonNull LinearLayout customActionLinearLeft, @NonNull LinearLayout customActionLinearRight,
      @NonNull RelativeLayout customActionRelativelayoutHeader,
      @NonNull SwitchCompat customActionSwitchOnOff, @NonNull TextView customActionTxtAdd,
      @NonNull TextView customActionTxtSubTitle, @NonNull TextView customActionTxtTitle,
      @NonNull ImageView customActionbarImageviewAdd, @NonNull View customActionbarViewBottom) {
    this.rootView = rootView;
    this.customActionImgBack = customActionImgBack;
    this.customActionLinearCenter = customActionLinearCenter;
    this.customActionLinearLeft = customActionLinearLeft;
    this.customActionLinearRight = customActionLinearRight;
    this.customActionRelativelayoutHeader = customActionRelativelayoutHeader;
    this.customActionSwitchOnOff = customActionSwitchOnOff;
    this.customActionTxtAdd = customActionTxtAdd;
    this.customActionTxtSubTitle = customActionTxtSubTitle;
    this.customActionTxtTitle = customActionTxtTitle;
    this.customActionbarImageviewAdd = customActionbarImageviewAdd;
    this.customActionbarViewBottom = customActionbarViewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
   * Attaching happens separately through addView, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // A break skips the constructor and falls through to the exception below, so reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.custom_action_img_back;
      // findChildViewById searches the views below rootView; if a view with this ID has a
      // different class, the assignment's cast throws ClassCastException.
      ImageView customActionImgBack = ViewBindings.findChildViewById(rootView, id);
      if (customActionImgBack == null) {
        break missingId;
      }

      id = R.id.custom_action_linear_center;
      LinearLayout customActionLinearCenter = ViewBindings.findChildViewById(rootView, id);
      if (customActionLinearCenter == null) {
        break missingId;
      }

      id = R.id.custom_action_linear_left;
      LinearLayout customActionLinearLeft = ViewBindings.findChildViewById(rootView, id);
      if (customActionLinearLeft == null) {
        break missingId;
      }

      id = R.id.custom_action_linear_right;
      LinearLayout customActionLinearRight = ViewBindings.findChildViewById(rootView, id);
      if (customActionLinearRight == null) {
        break missingId;
      }

      RelativeLayout customActionRelativelayoutHeader = (RelativeLayout) rootView;

      id = R.id.custom_action_switch_on_off;
      SwitchCompat customActionSwitchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (customActionSwitchOnOff == null) {
        break missingId;
      }

      id = R.id.custom_action_txt_add;
      TextView customActionTxtAdd = ViewBindings.findChildViewById(rootView, id);
      if (customActionTxtAdd == null) {
        break missingId;
      }

      id = R.id.custom_action_txt_sub_title;
      TextView customActionTxtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (customActionTxtSubTitle == null) {
        break missingId;
      }

      id = R.id.custom_action_txt_title;
      TextView customActionTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (customActionTxtTitle == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_imageview_add;
      ImageView customActionbarImageviewAdd = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarImageviewAdd == null) {
        break missingId;
      }

      id = R.id.custom_actionbar_view_bottom;
      View customActionbarViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarViewBottom == null) {
        break missingId;
      }

      return new CustomActionbarBinding((RelativeLayout) rootView, customActionImgBack,
          customActionLinearCenter, customActionLinearLeft, customActionLinearRight,
          customActionRelativelayoutHeader, customActionSwitchOnOff, customActionTxtAdd,
          customActionTxtSubTitle, customActionTxtTitle, customActionbarImageviewAdd,
          customActionbarViewBottom);
    }
    // getResourceName turns the numeric ID into a readable name, such as
    // package:id/custom_action_txt_title when the title view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
