/*
 * Binds item_switch_for_alarm to its root LinearLayout plus a check box, a platform Switch and a
 * text view. inflate feeds bind, which resolves the three by id in that order and, if any lookup
 * fails, throws naming the first one absent.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Expose the inflation and binding of layout item_switch_for_alarm for ease of use.
 */
public final class ItemSwitchForAlarmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkBox;

  /**
   * A framework android.widget.Switch, unlike the SwitchCompat used in item_alarm_switch_layout.
   */
  public final Switch switch1;

  public final TextView textViewSwitch;

  private ItemSwitchForAlarmBinding(LinearLayout rootView, CheckBox checkBox, Switch switch1,
      TextView textViewSwitch) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.switch1 = switch1;
    this.textViewSwitch = textViewSwitch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSwitchForAlarmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSwitchForAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_switch_for_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSwitchForAlarmBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the view that was missing;
    // checkBox is tried first.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textViewSwitch;
      TextView textViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwitch == null) {
        break missingId;
      }

      return new ItemSwitchForAlarmBinding((LinearLayout) rootView, checkBox, switch1,
          textViewSwitch);
    }
    // Converts id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
