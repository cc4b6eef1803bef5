/*
 * Binds the five child views of the fragment_add_socket_alarm layout to non-null fields: a repeat
 * checkbox, two lists and two text views. Both inflate overloads inflate the layout detached and
 * then go through bind. bind finds each child by id and constructs the binding only when all five
 * exist, casting the root to LinearLayout. On the first missing child it throws with that id's
 * resource name.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class FragmentAddSocketAlarmBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the cast, so callers get back the same root object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxRepeat;

  /**
   * The two RecyclerViews are distinct children with different ids. Swapping their ids in the
   * layout would silently swap which list each field refers to.
   */
  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final RecyclerView recyclerViewSwitches;

  @NonNull
  public final TextView textViewHourTypeDisplay;

  @NonNull
  public final TextView textViewTimeDisplay;

  /**
   * Private; bind is the only path to an instance, which keeps all fields non-null.
   */
  private FragmentAddSocketAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxRepeat, @NonNull RecyclerView recyclerViewDays,
      @NonNull RecyclerView recyclerViewSwitches, @NonNull TextView textViewHourTypeDisplay,
      @NonNull TextView textViewTimeDisplay) {
    this.rootView = rootView;
    this.checkBoxRepeat = checkBoxRepeat;
    this.recyclerViewDays = recyclerViewDays;
    this.recyclerViewSwitches = recyclerViewSwitches;
    this.textViewHourTypeDisplay = textViewHourTypeDisplay;
    this.textViewTimeDisplay = textViewTimeDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSocketAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is forced to false so inflate returns the layout root. attachToParent then
   * decides whether the root is added to parent by hand, and that requires parent to be non-null.
   */
  @NonNull
  public static FragmentAddSocketAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_socket_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSocketAlarmBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the id looked up last is reported.
    int id;
    // Falling off the end of this block is impossible, since it ends in a return. Only a break
    // leads to the exception.
    missingId: {
      id = R.id.checkBoxRepeat;
      AppCompatCheckBox checkBoxRepeat = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRepeat == null) {
        break missingId;
      }

      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      id = R.id.recyclerViewSwitches;
      RecyclerView recyclerViewSwitches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSwitches == null) {
        break missingId;
      }

      id = R.id.textViewHourTypeDisplay;
      TextView textViewHourTypeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewHourTypeDisplay == null) {
        break missingId;
      }

      id = R.id.textViewTimeDisplay;
      TextView textViewTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeDisplay == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new FragmentAddSocketAlarmBinding((LinearLayout) rootView, checkBoxRepeat,
          recyclerViewDays, recyclerViewSwitches, textViewHourTypeDisplay, textViewTimeDisplay);
    }
    // Example: with textViewHourTypeDisplay absent, id is R.id.textViewHourTypeDisplay at the
    // break. The lookup for textViewTimeDisplay never runs, and that first name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
