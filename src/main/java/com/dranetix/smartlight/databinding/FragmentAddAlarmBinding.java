/*
 * Holds references to the twelve views of the add-alarm layout: two RelativeLayout rows, a check
 * box, an ImageView, a CustomTextView, two radio buttons, a radio group, a RecyclerView and three
 * TextViews. inflate creates the layout and hands its root to bind. bind finds each view by id in
 * a fixed order and builds the holder only when all twelve are present. Otherwise it throws with
 * the resource name of the first missing id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;

/**
 * Once bind has succeeded, every view field is final and non-null.
 */
public final class FragmentAddAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentAddLinearlayoutAlarmColor;

  @NonNull
  public final RelativeLayout fragmentAddLlAlarmWakeUpSleep;

  @NonNull
  public final AppCompatCheckBox frgAddAlarmCbWakeupSleep;

  @NonNull
  public final ImageView frgAddAlarmImageviewArrow;

  /**
   * Declared as the library's CustomTextView, so the view found at this id must be of that type;
   * anything else fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomTextView frgAddAlarmImageviewSelectedColor;

  @NonNull
  public final RadioButton frgAddAlarmRadiobuttonOff;

  @NonNull
  public final RadioButton frgAddAlarmRadiobuttonOn;

  @NonNull
  public final RadioGroup frgAddAlarmRadiogroupLightOnOff;

  /**
   * Only located here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView frgAddAlarmRecyclerviewDays;

  @NonNull
  public final TextView frgAddAlarmTextviewTime;

  @NonNull
  public final TextView frgAddAlarmTextviewTimeAmpm;

  @NonNull
  public final TextView frgAddAlarmTvWakeupSleepTitle;

  /**
   * Private and reached only through bind, after every lookup has returned a non-null view.
   */
  private FragmentAddAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentAddLinearlayoutAlarmColor,
      @NonNull RelativeLayout fragmentAddLlAlarmWakeUpSleep,
      @NonNull AppCompatCheckBox frgAddAlarmCbWakeupSleep,
      @NonNull ImageView frgAddAlarmImageviewArrow,
      @NonNull CustomTextView frgAddAlarmImageviewSelectedColor,
      @NonNull RadioButton frgAddAlarmRadiobuttonOff, @NonNull RadioButton frgAddAlarmRadiobuttonOn,
      @NonNull RadioGroup frgAddAlarmRadiogroupLightOnOff,
      @NonNull RecyclerView frgAddAlarmRecyclerviewDays,
      @NonNull TextView frgAddAlarmTextviewTime, @NonNull TextView frgAddAlarmTextviewTimeAmpm,
      @NonNull TextView frgAddAlarmTvWakeupSleepTitle) {
    this.rootView = rootView;
    this.fragmentAddLinearlayoutAlarmColor = fragmentAddLinearlayoutAlarmColor;
    this.fragmentAddLlAlarmWakeUpSleep = fragmentAddLlAlarmWakeUpSleep;
    this.frgAddAlarmCbWakeupSleep = frgAddAlarmCbWakeupSleep;
    this.frgAddAlarmImageviewArrow = frgAddAlarmImageviewArrow;
    this.frgAddAlarmImageviewSelectedColor = frgAddAlarmImageviewSelectedColor;
    this.frgAddAlarmRadiobuttonOff = frgAddAlarmRadiobuttonOff;
    this.frgAddAlarmRadiobuttonOn = frgAddAlarmRadiobuttonOn;
    this.frgAddAlarmRadiogroupLightOnOff = frgAddAlarmRadiogroupLightOnOff;
    this.frgAddAlarmRecyclerviewDays = frgAddAlarmRecyclerviewDays;
    this.frgAddAlarmTextviewTime = frgAddAlarmTextviewTime;
    this.frgAddAlarmTextviewTimeAmpm = frgAddAlarmTextviewTimeAmpm;
    this.frgAddAlarmTvWakeupSleepTitle = frgAddAlarmTvWakeupSleepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent: the root is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent only supplies layout parameters, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_add_alarm, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAlarmBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block through break, skipping the constructor and
    // reaching the throw with id set to the view that was missing.
    missingId: {
      // Each id is assigned before its lookup so that the error can name it; the order below
      // decides which missing view is reported first.
      id = R.id.fragment_add_linearlayout_alarm_color;
      RelativeLayout fragmentAddLinearlayoutAlarmColor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddLinearlayoutAlarmColor == null) {
        break missingId;
      }

      id = R.id.fragment_add_ll_alarm_wake_up_sleep;
      RelativeLayout fragmentAddLlAlarmWakeUpSleep = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddLlAlarmWakeUpSleep == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_cb_wakeup_sleep;
      AppCompatCheckBox frgAddAlarmCbWakeupSleep = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmCbWakeupSleep == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_imageview_arrow;
      ImageView frgAddAlarmImageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmImageviewArrow == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_imageview_selected_color;
      CustomTextView frgAddAlarmImageviewSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmImageviewSelectedColor == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_radiobutton_off;
      RadioButton frgAddAlarmRadiobuttonOff = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmRadiobuttonOff == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_radiobutton_on;
      RadioButton frgAddAlarmRadiobuttonOn = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmRadiobuttonOn == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_radiogroup_light_on_off;
      RadioGroup frgAddAlarmRadiogroupLightOnOff = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmRadiogroupLightOnOff == null) {
        break missingId;
      }

      // As with the other lookups, the declared local type fixes the type the found view must
      // have.
      id = R.id.frg_add_alarm_recyclerview_days;
      RecyclerView frgAddAlarmRecyclerviewDays = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmRecyclerviewDays == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_textview_time;
      TextView frgAddAlarmTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmTextviewTime == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_textview_time_ampm;
      TextView frgAddAlarmTextviewTimeAmpm = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmTextviewTimeAmpm == null) {
        break missingId;
      }

      id = R.id.frg_add_alarm_tv_wakeup_sleep_title;
      TextView frgAddAlarmTvWakeupSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (frgAddAlarmTvWakeupSleepTitle == null) {
        break missingId;
      }

      // All twelve lookups succeeded, so the constructor receives non-null views in its parameter
      // order.
      return new FragmentAddAlarmBinding((RelativeLayout) rootView,
          fragmentAddLinearlayoutAlarmColor, fragmentAddLlAlarmWakeUpSleep,
          frgAddAlarmCbWakeupSleep, frgAddAlarmImageviewArrow, frgAddAlarmImageviewSelectedColor,
          frgAddAlarmRadiobuttonOff, frgAddAlarmRadiobuttonOn, frgAddAlarmRadiogroupLightOnOff,
          frgAddAlarmRecyclerviewDays, frgAddAlarmTextviewTime, frgAddAlarmTextviewTimeAmpm,
          frgAddAlarmTvWakeupSleepTitle);
    }
    // Reached only by a break, with id still holding the id that was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
