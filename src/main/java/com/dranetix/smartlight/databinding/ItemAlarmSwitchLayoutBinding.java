/*
 * Holds typed references to the root LinearLayout and three child views of
 * item_alarm_switch_layout. inflate always ends in bind, which looks up each required child by id
 * and either builds the holder or throws, naming the first view it could not find.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Expose the inflation and binding of layout item_alarm_switch_layout for ease of use.
 */
public final class ItemAlarmSwitchLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final SwitchCompat switchCompatSocketSwitch;

  public final TextView textViewSocketName;

  private ItemAlarmSwitchLayoutBinding(LinearLayout rootView, AppCompatCheckBox checkBox,
      SwitchCompat switchCompatSocketSwitch, TextView textViewSocketName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.switchCompatSocketSwitch = switchCompatSocketSwitch;
    this.textViewSocketName = textViewSocketName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAlarmSwitchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but attachToRoot false, so the parent still supplies layout params,
   * then adds the view by hand; attachToParent true needs a non-null parent.
   */
  public static ItemAlarmSwitchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAlarmSwitchLayoutBinding bind(View rootView) {
    int id;
    // id always holds the id last tried, so a break leaves it on the missing view; the checks run
    // in the order below, so checkBox is reported first when several are absent.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.switchCompatSocketSwitch;
      SwitchCompat switchCompatSocketSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSocketSwitch == null) {
        break missingId;
      }

      id = R.id.textViewSocketName;
      TextView textViewSocketName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSocketName == null) {
        break missingId;
      }

      return new ItemAlarmSwitchLayoutBinding((LinearLayout) rootView, checkBox,
          switchCompatSocketSwitch, textViewSocketName);
    }
    // Turns the numeric id into its resource name for the message, for example the name of
    // textViewSocketName when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
