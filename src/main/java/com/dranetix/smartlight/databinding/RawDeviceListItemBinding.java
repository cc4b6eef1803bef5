/*
 * Gives typed access to the fifteen child views of the raw_device_list_item layout: images,
 * brightness icons, a seek bar, a switch, labels and containers. Both inflate overloads build the
 * tree and pass it to bind. bind looks up every child in a fixed order, stops at the first one
 * missing, and reports its resource name. Only when all fifteen are found does bind cast the root
 * to RelativeLayout and pass everything to the private constructor, so every field of an instance
 * is non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Field names follow the layout ids. Ids already in camel case, such as imageViewAlarmRoutine,
 * keep their spelling, while snake_case ids such as raw_device_list_item_switch_device become
 * camel case.
 */
public final class RawDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAlarmRoutine;

  @NonNull
  public final ImageView imageViewCurrentOverloadIndicator;

  @NonNull
  public final ImageView imageViewDeleteDevice;

  @NonNull
  public final ImageView imageViewDeviceSettings;

  @NonNull
  public final ImageView rawDeviceListItemImageviewDevice;

  @NonNull
  public final ImageView rawDeviceListItemImageviewMore;

  /**
   * Declared as AppCompatImageView rather than ImageView. The lookup's result is assigned to this
   * type, so the view in the layout must be an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView rawDeviceListItemIvFullBrightness;

  @NonNull
  public final AppCompatImageView rawDeviceListItemIvLowBrightness;

  @NonNull
  public final LinearLayout rawDeviceListItemLinearlayoutExpanded;

  /**
   * A child found by its own id and distinct from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rawDeviceListItemRelativelayoutMain;

  @NonNull
  public final AppCompatSeekBar rawDeviceListItemSeekBarBrightness;

  @NonNull
  public final SwitchCompat rawDeviceListItemSwitchDevice;

  @NonNull
  public final TextView rawDeviceListItemTextviewDeviceId;

  @NonNull
  public final TextView rawDeviceListItemTextviewDeviceName;

  @NonNull
  public final RelativeLayout relativeLayoutBrightnessControl;

  /**
   * Every argument is a view that bind has already found and checked for null.
   */
  private RawDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAlarmRoutine,
      @NonNull ImageView imageViewCurrentOverloadIndicator,
      @NonNull ImageView imageViewDeleteDevice, @NonNull ImageView imageViewDeviceSettings,
      @NonNull ImageView rawDeviceListItemImageviewDevice,
      @NonNull ImageView rawDeviceListItemImageviewMore,
      @NonNull AppCompatImageView rawDeviceListItemIvFullBrightness,
      @NonNull AppCompatImageView rawDeviceListItemIvLowBrightness,
      @NonNull LinearLayout rawDeviceListItemLinearlayoutExpanded,
      @NonNull RelativeLayout rawDeviceListItemRelativelayoutMain,
      @NonNull AppCompatSeekBar rawDeviceListItemSeekBarBrightness,
      @NonNull SwitchCompat rawDeviceListItemSwitchDevice,
      @NonNull TextView rawDeviceListItemTextviewDeviceId,
      @NonNull TextView rawDeviceListItemTextviewDeviceName,
      @NonNull RelativeLayout relativeLayoutBrightnessControl) {
    this.rootView = rootView;
    this.imageViewAlarmRoutine = imageViewAlarmRoutine;
    this.imageViewCurrentOverloadIndicator = imageViewCurrentOverloadIndicator;
    this.imageViewDeleteDevice = imageViewDeleteDevice;
    this.imageViewDeviceSettings = imageViewDeviceSettings;
    this.rawDeviceListItemImageviewDevice = rawDeviceListItemImageviewDevice;
    this.rawDeviceListItemImageviewMore = rawDeviceListItemImageviewMore;
    this.rawDeviceListItemIvFullBrightness = rawDeviceListItemIvFullBrightness;
    this.rawDeviceListItemIvLowBrightness = rawDeviceListItemIvLowBrightness;
    this.rawDeviceListItemLinearlayoutExpanded = rawDeviceListItemLinearlayoutExpanded;
    this.rawDeviceListItemRelativelayoutMain = rawDeviceListItemRelativelayoutMain;
    this.rawDeviceListItemSeekBarBrightness = rawDeviceListItemSeekBarBrightness;
    this.rawDeviceListItemSwitchDevice = rawDeviceListItemSwitchDevice;
    this.rawDeviceListItemTextviewDeviceId = rawDeviceListItemTextviewDeviceId;
    this.rawDeviceListItemTextviewDeviceName = rawDeviceListItemTextviewDeviceName;
    this.relativeLayoutBrightnessControl = relativeLayoutBrightnessControl;
  }

  /**
   * Returns the root cast in bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent gives the root layout params suited to that container. The false
   * flag defers attaching, so the root joins the parent only through addView, and only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RawDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDeviceListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // A break from any lookup skips the return and falls to the exception code after the block.
    missingId: {
      // findChildViewById is generic, so each result is assigned straight to the declared view
      // type. If the id matches a view of an unrelated type, the assignment raises
      // ClassCastException instead of returning null.
      id = R.id.imageViewAlarmRoutine;
      ImageView imageViewAlarmRoutine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlarmRoutine == null) {
        break missingId;
      }

      id = R.id.imageViewCurrentOverloadIndicator;
      ImageView imageViewCurrentOverloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrentOverloadIndicator == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteDevice;
      ImageView imageViewDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteDevice == null) {
        break missingId;
      }

      id = R.id.imageViewDeviceSettings;
      ImageView imageViewDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceSettings == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_imageview_device;
      ImageView rawDeviceListItemImageviewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemImageviewDevice == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_imageview_more;
      ImageView rawDeviceListItemImageviewMore = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemImageviewMore == null) {
        break missingId;
      }

      // Both brightness icons are required: the full-brightness icon is checked first, so it is
      // the one reported if both are absent.
      id = R.id.raw_device_list_item_iv_full_brightness;
      AppCompatImageView rawDeviceListItemIvFullBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemIvFullBrightness == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_iv_low_brightness;
      AppCompatImageView rawDeviceListItemIvLowBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemIvLowBrightness == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_linearlayout_expanded;
      LinearLayout rawDeviceListItemLinearlayoutExpanded = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemLinearlayoutExpanded == null) {
        break missingId;
      }

      // Looks up a child container by id. This is separate from the cast of the root further down.
      id = R.id.raw_device_list_item_relativelayout_main;
      RelativeLayout rawDeviceListItemRelativelayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemRelativelayoutMain == null) {
        break missingId;
      }

      // The seek bar and switch are read as AppCompat types, so the layout must declare views of
      // those types or their subclasses under these ids.
      id = R.id.raw_device_list_item_seek_bar_brightness;
      AppCompatSeekBar rawDeviceListItemSeekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemSeekBarBrightness == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_switch_device;
      SwitchCompat rawDeviceListItemSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemSwitchDevice == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_textview_device_id;
      TextView rawDeviceListItemTextviewDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemTextviewDeviceId == null) {
        break missingId;
      }

      id = R.id.raw_device_list_item_textview_device_name;
      TextView rawDeviceListItemTextviewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceListItemTextviewDeviceName == null) {
        break missingId;
      }

      // This is the last lookup. If the layout lacks only this container, id still holds
      // R.id.relativeLayoutBrightnessControl when control reaches the throw.
      id = R.id.relativeLayoutBrightnessControl;
      RelativeLayout relativeLayoutBrightnessControl = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBrightnessControl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. A root that is not a RelativeLayout
      // then raises ClassCastException on the cast.
      return new RawDeviceListItemBinding((RelativeLayout) rootView, imageViewAlarmRoutine,
          imageViewCurrentOverloadIndicator, imageViewDeleteDevice, imageViewDeviceSettings,
          rawDeviceListItemImageviewDevice, rawDeviceListItemImageviewMore,
          rawDeviceListItemIvFullBrightness, rawDeviceListItemIvLowBrightness,
          rawDeviceListItemLinearlayoutExpanded, rawDeviceListItemRelativelayoutMain,
          rawDeviceListItemSeekBarBrightness, rawDeviceListItemSwitchDevice,
          rawDeviceListItemTextviewDeviceId, rawDeviceListItemTextviewDeviceName,
          relativeLayoutBrightnessControl);
    }
    // id names the first failed lookup in order. For example, if both imageViewDeleteDevice and
    // the seek bar are absent, the message names imageViewDeleteDevice, because it was checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
