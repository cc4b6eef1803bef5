/*
 * Binds the raw_light_alarm_list_item layout to typed fields for an alarm row: name, time and
 * AM/PM texts, an on/off status text, a delete icon and a color view of the library type
 * CustomTextView. The root here is a LinearLayout. inflate builds the view tree and passes the
 * root to bind, which checks six ids in order and throws with the first missing one.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;

public final class RawLightAlarmListItemBinding implements ViewBinding {
  /**
   * A LinearLayout, matching the cast in bind; getRoot returns this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rawAlarmListItemImageviewDelete;

  /**
   * Typed as the library's CustomTextView, so the view under this id must be that class or a
   * subclass, or the lookup's cast throws.
   */
  @NonNull
  public final CustomTextView rawAlarmListItemImageviewSelectedColor;

  @NonNull
  public final TextView rawAlarmListItemTextviewName;

  @NonNull
  public final TextView rawAlarmListItemTextviewOnOffStatus;

  @NonNull
  public final TextView rawAlarmListItemTextviewTime;

  @NonNull
  public final TextView rawAlarmListItemTextviewTimeAmpm;

  private RawLightAlarmListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rawAlarmListItemImageviewDelete,
      @NonNull CustomTextView rawAlarmListItemImageviewSelectedColor,
      @NonNull TextView rawAlarmListItemTextviewName,
      @NonNull TextView rawAlarmListItemTextviewOnOffStatus,
      @NonNull TextView rawAlarmListItemTextviewTime,
      @NonNull TextView rawAlarmListItemTextviewTimeAmpm) {
    this.rootView = rootView;
    this.rawAlarmListItemImageviewDelete = rawAlarmListItemImageviewDelete;
    this.rawAlarmListItemImageviewSelectedColor = rawAlarmListItemImageviewSelectedColor;
    this.rawAlarmListItemTextviewName = rawAlarmListItemTextviewName;
    this.rawAlarmListItemTextviewOnOffStatus = rawAlarmListItemTextviewOnOffStatus;
    this.rawAlarmListItemTextviewTime = rawAlarmListItemTextviewTime;
    this.rawAlarmListItemTextviewTimeAmpm = rawAlarmListItemTextviewTimeAmpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLightAlarmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLightAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout parameters; the add below attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.raw_light_alarm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLightAlarmListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // First in the order, so when several views are absent, the delete icon's id is the one
      // reported.
      id = R.id.raw_alarm_list_item_imageview_delete;
      ImageView rawAlarmListItemImageviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmListItemImageviewDelete == null) {
        break missingId;
      }

      id = R.id.raw_alarm_list_item_imageview_selected_color;
      CustomTextView rawAlarmListItemImageviewSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmListItemImageviewSelectedColor == null) {
        break missingId;
      }

      id = R.id.raw_alarm_list_item_textview_name;
      TextView rawAlarmListItemTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmListItemTextviewName == null) {
        break missingId;
      }

      id = R.id.raw_alarm_list_item_textview_on_off_status;
      TextView rawAlarmListItemTextviewOnOffStatus = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmListItemTextviewOnOffStatus == null) {
        break missingId;
      }

      // The time and AM/PM texts are separate TextViews with separate ids; both must exist for
      // bind to succeed.
      id = R.id.raw_alarm_list_item_textview_time;
      TextView rawAlarmListItemTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmListItemTextviewTime == null) {
        break missingId;
      }

      id = R.id.raw_alarm_list_item_textview_time_ampm;
      TextView rawAlarmListItemTextviewTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (rawAlarmListItemTextviewTimeAmpm == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout throws ClassCastException at this cast.
      return new RawLightAlarmListItemBinding((LinearLayout) rootView,
          rawAlarmListItemImageviewDelete, rawAlarmListItemImageviewSelectedColor,
          rawAlarmListItemTextviewName, rawAlarmListItemTextviewOnOffStatus,
          rawAlarmListItemTextviewTime, rawAlarmListItemTextviewTimeAmpm);
    }
    // Builds the message from the id left at the break, for example one ending in
    // id/raw_alarm_list_item_textview_time_ampm when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
