/*
 * Maps the raw_group_list_item layout onto typed fields for a row holding a group name, an on/off
 * switch, six ImageViews, a LinearLayout and an inner RelativeLayout. Either inflate overload
 * builds the view tree and hands the root to bind, which looks up the ten child views by id in a
 * fixed order. Only when all ten are found does bind construct the binding; the first missing one
 * aborts it with an exception naming that id. All fields are final, so each binding stays tied to
 * the one view tree it was bound from.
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

public final class RawGroupListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the bound root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rawGroupListItemImageviewDelete;

  @NonNull
  public final ImageView rawGroupListItemImageviewDeviceList;

  @NonNull
  public final ImageView rawGroupListItemImageviewEdit;

  @NonNull
  public final ImageView rawGroupListItemImageviewFavourite;

  @NonNull
  public final ImageView rawGroupListItemImageviewGroup;

  @NonNull
  public final ImageView rawGroupListItemImageviewMore;

  /**
   * Bound like the others as a required view; nothing in this class shows or hides it.
   */
  @NonNull
  public final LinearLayout rawGroupListItemLinearlayoutExpanded;

  /**
   * Found by its own id below the root, so it is a different view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rawGroupListItemRelativelayoutMain;

  @NonNull
  public final SwitchCompat rawGroupListItemSwitchGroup;

  @NonNull
  public final TextView rawGroupListItemTextviewGroupName;

  private RawGroupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rawGroupListItemImageviewDelete,
      @NonNull ImageView rawGroupListItemImageviewDeviceList,
      @NonNull ImageView rawGroupListItemImageviewEdit,
      @NonNull ImageView rawGroupListItemImageviewFavourite,
      @NonNull ImageView rawGroupListItemImageviewGroup,
      @NonNull ImageView rawGroupListItemImageviewMore,
      @NonNull LinearLayout rawGroupListItemLinearlayoutExpanded,
      @NonNull RelativeLayout rawGroupListItemRelativelayoutMain,
      @NonNull SwitchCompat rawGroupListItemSwitchGroup,
      @NonNull TextView rawGroupListItemTextviewGroupName) {
    this.rootView = rootView;
    this.rawGroupListItemImageviewDelete = rawGroupListItemImageviewDelete;
    this.rawGroupListItemImageviewDeviceList = rawGroupListItemImageviewDeviceList;
    this.rawGroupListItemImageviewEdit = rawGroupListItemImageviewEdit;
    this.rawGroupListItemImageviewFavourite = rawGroupListItemImageviewFavourite;
    this.rawGroupListItemImageviewGroup = rawGroupListItemImageviewGroup;
    this.rawGroupListItemImageviewMore = rawGroupListItemImageviewMore;
    this.rawGroupListItemLinearlayoutExpanded = rawGroupListItemLinearlayoutExpanded;
    this.rawGroupListItemRelativelayoutMain = rawGroupListItemRelativelayoutMain;
    this.rawGroupListItemSwitchGroup = rawGroupListItemSwitchGroup;
    this.rawGroupListItemTextviewGroupName = rawGroupListItemTextviewGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // parent without attaching it; attaching happens just below instead.
    View root = inflater.inflate(R.layout.raw_group_list_item, parent, false);
    // Only taken with a non-null parent; true with a null parent would throw NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawGroupListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both the delete icon and the
      // switch were absent, only the delete icon's id would be reported.
      id = R.id.raw_group_list_item_imageview_delete;
      ImageView rawGroupListItemImageviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemImageviewDelete == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_imageview_device_list;
      ImageView rawGroupListItemImageviewDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemImageviewDeviceList == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_imageview_edit;
      ImageView rawGroupListItemImageviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemImageviewEdit == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_imageview_favourite;
      ImageView rawGroupListItemImageviewFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemImageviewFavourite == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_imageview_group;
      ImageView rawGroupListItemImageviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemImageviewGroup == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_imageview_more;
      ImageView rawGroupListItemImageviewMore = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemImageviewMore == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_linearlayout_expanded;
      LinearLayout rawGroupListItemLinearlayoutExpanded = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemLinearlayoutExpanded == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_relativelayout_main;
      RelativeLayout rawGroupListItemRelativelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemRelativelayoutMain == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_switch_group;
      // The assignment casts the found view to SwitchCompat, so a view with this id but another
      // class throws ClassCastException here rather than breaking out.
      SwitchCompat rawGroupListItemSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemSwitchGroup == null) {
        break missingId;
      }

      id = R.id.raw_group_list_item_textview_group_name;
      TextView rawGroupListItemTextviewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rawGroupListItemTextviewGroupName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since six share the type ImageView,
      // swapping two would still compile but bind the wrong views.
      return new RawGroupListItemBinding((RelativeLayout) rootView,
          rawGroupListItemImageviewDelete, rawGroupListItemImageviewDeviceList,
          rawGroupListItemImageviewEdit, rawGroupListItemImageviewFavourite,
          rawGroupListItemImageviewGroup, rawGroupListItemImageviewMore,
          rawGroupListItemLinearlayoutExpanded, rawGroupListItemRelativelayoutMain,
          rawGroupListItemSwitchGroup, rawGroupListItemTextviewGroupName);
    }
    // getResourceName yields the full package:type/entry name, so a missing switch gives a message
    // ending in id/raw_group_list_item_switch_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
