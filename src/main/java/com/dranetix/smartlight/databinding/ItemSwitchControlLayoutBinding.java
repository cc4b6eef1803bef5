/*
 * Binds item_switch_control_layout, holding its root LinearLayout and seven child views found by
 * id. Callers either inflate, which routes to bind, or bind a view inflated elsewhere. bind
 * resolves all seven in a fixed order and either returns a complete holder or throws. Because the
 * constructor is private and only bind calls it, a built instance never has a null child-view
 * field.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Expose the inflation and binding of layout item_switch_control_layout for ease of use.
 */
public final class ItemSwitchControlLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageViewAlarm;

  public final ImageView imageViewSocket;

  public final ProgressBar progressBarWaitMqtt;

  public final RadioGroup radioButtonGroupToggle;

  public final RadioButton radioButtonOff;

  public final RadioButton radioButtonOn;

  public final TextView textViewSocketName;

  private ItemSwitchControlLayoutBinding(LinearLayout rootView, ImageView imageViewAlarm,
      ImageView imageViewSocket, ProgressBar progressBarWaitMqtt,
      RadioGroup radioButtonGroupToggle, RadioButton radioButtonOff, RadioButton radioButtonOn,
      TextView textViewSocketName) {
    this.rootView = rootView;
    this.imageViewAlarm = imageViewAlarm;
    this.imageViewSocket = imageViewSocket;
    this.progressBarWaitMqtt = progressBarWaitMqtt;
    this.radioButtonGroupToggle = radioButtonGroupToggle;
    this.radioButtonOff = radioButtonOff;
    this.radioButtonOn = radioButtonOn;
    this.textViewSocketName = textViewSocketName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so it carries no container layout
   * params.
   */
  public static ItemSwitchControlLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSwitchControlLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only shapes the layout params;
    // addView then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSwitchControlLayoutBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the first missing view;
    // for example, if the progress bar and the on button were both absent, progressBarWaitMqtt is
    // reported because it is checked third.
    missingId: {
      id = R.id.imageViewAlarm;
      ImageView imageViewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlarm == null) {
        break missingId;
      }

      id = R.id.imageViewSocket;
      ImageView imageViewSocket = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSocket == null) {
        break missingId;
      }

      id = R.id.progressBarWaitMqtt;
      ProgressBar progressBarWaitMqtt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWaitMqtt == null) {
        break missingId;
      }

      id = R.id.radioButtonGroupToggle;
      // The radio buttons below are found by id under rootView on their own, not through this
      // group.
      RadioGroup radioButtonGroupToggle = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroupToggle == null) {
        break missingId;
      }

      id = R.id.radioButtonOff;
      RadioButton radioButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOff == null) {
        break missingId;
      }

      id = R.id.radioButtonOn;
      RadioButton radioButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOn == null) {
        break missingId;
      }

      id = R.id.textViewSocketName;
      TextView textViewSocketName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSocketName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout here.
      return new ItemSwitchControlLayoutBinding((LinearLayout) rootView, imageViewAlarm,
          imageViewSocket, progressBarWaitMqtt, radioButtonGroupToggle, radioButtonOff,
          radioButtonOn, textViewSocketName);
    }
    // getResourceName gives the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
