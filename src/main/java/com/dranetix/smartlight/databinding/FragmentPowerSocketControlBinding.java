/*
 * Binding for the power-socket control layout, whose LinearLayout root holds two progress bars,
 * Bluetooth and Wi-Fi status images, two inner linear layouts, an on/off RadioGroup with its two
 * buttons, a RecyclerView and a name text view. inflate builds
 * R.layout.fragment_power_socket_control detached, attaches it only on request and passes it to
 * bind. bind resolves each child by id in field order and stops at the first missing one with a
 * NullPointerException naming it. rootLayout is not looked up: it is the root itself, so rootView
 * and rootLayout refer to the same object.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class FragmentPowerSocketControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar fragmentAddDeviceProgress;

  @NonNull
  public final ImageView imageViewBluetoothStatus;

  @NonNull
  public final ImageView imageViewWifiStatus;

  @NonNull
  public final LinearLayout linearLayoutCheckDiagnostics;

  /**
   * An inner container found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout linearLayoutSocketControl;

  @NonNull
  public final ProgressBar progressBarWaitMqtt;

  @NonNull
  public final RadioGroup radioButtonGroupToggle;

  @NonNull
  public final RadioButton radioButtonOff;

  @NonNull
  public final RadioButton radioButtonOn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed publicly under the layout's own name for the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewSocketName;

  /**
   * Takes the root twice, once as rootView and once as rootLayout. bind passes the same view for
   * both.
   */
  private FragmentPowerSocketControlBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar fragmentAddDeviceProgress, @NonNull ImageView imageViewBluetoothStatus,
      @NonNull ImageView imageViewWifiStatus,
      @NonNull LinearLayout linearLayoutCheckDiagnostics,
      @NonNull LinearLayout linearLayoutSocketControl, @NonNull ProgressBar progressBarWaitMqtt,
      @NonNull RadioGroup radioButtonGroupToggle, @NonNull RadioButton radioButtonOff,
      @NonNull RadioButton radioButtonOn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootLayout, @NonNull TextView textViewSocketName) {
    this.rootView = rootView;
    this.fragmentAddDeviceProgress = fragmentAddDeviceProgress;
    this.imageViewBluetoothStatus = imageViewBluetoothStatus;
    this.imageViewWifiStatus = imageViewWifiStatus;
    this.linearLayoutCheckDiagnostics = linearLayoutCheckDiagnostics;
    this.linearLayoutSocketControl = linearLayoutSocketControl;
    this.progressBarWaitMqtt = progressBarWaitMqtt;
    this.radioButtonGroupToggle = radioButtonGroupToggle;
    this.radioButtonOff = radioButtonOff;
    this.radioButtonOn = radioButtonOn;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.textViewSocketName = textViewSocketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerSocketControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerSocketControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root. Attaching happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_power_socket_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerSocketControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first failure breaks out with id pointing at that view, so
    // later views are never checked.
    missingId: {
      id = R.id.fragment_add_device_progress;
      ProgressBar fragmentAddDeviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddDeviceProgress == null) {
        break missingId;
      }

      id = R.id.imageViewBluetoothStatus;
      ImageView imageViewBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.imageViewWifiStatus;
      ImageView imageViewWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWifiStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckDiagnostics;
      LinearLayout linearLayoutCheckDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckDiagnostics == null) {
        break missingId;
      }

      id = R.id.linearLayoutSocketControl;
      LinearLayout linearLayoutSocketControl = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSocketControl == null) {
        break missingId;
      }

      id = R.id.progressBarWaitMqtt;
      ProgressBar progressBarWaitMqtt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWaitMqtt == null) {
        break missingId;
      }

      id = R.id.radioButtonGroupToggle;
      // The group and its two buttons are each looked up from the root. This only confirms that
      // every id exists somewhere under the root; it does not check that the buttons sit inside
      // this group.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so this step has no null check. Its cast,
      // like the one below, requires a LinearLayout root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.textViewSocketName;
      TextView textViewSocketName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSocketName == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new FragmentPowerSocketControlBinding((LinearLayout) rootView,
          fragmentAddDeviceProgress, imageViewBluetoothStatus, imageViewWifiStatus,
          linearLayoutCheckDiagnostics, linearLayoutSocketControl, progressBarWaitMqtt,
          radioButtonGroupToggle, radioButtonOff, radioButtonOn, recyclerView, rootLayout,
          textViewSocketName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name from getResourceName, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
