/*
 * Binds the three children of the fragment_alarm_list layout to non-null fields: a floating action
 * button, a list and a text view. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind looks up each child in order and
 * either builds the binding with the root cast to RelativeLayout or throws, naming the first id it
 * could not find.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;

public final class FragmentAlarmListBinding implements ViewBinding {
  /**
   * The cast root from bind. getRoot returns this exact view whether or not inflate attached it to
   * a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id activity_alarm_button_bottom_add. The field type requires that view to
   * be a FloatingActionButton.
   */
  @NonNull
  public final FloatingActionButton activityAlarmButtonBottomAdd;

  @NonNull
  public final RecyclerView fragmentAlarmListRecyclerview;

  @NonNull
  public final TextView fragmentAlarmListTextviewNoAlarm;

  /**
   * Only bind calls this, after confirming all three children exist.
   */
  private FragmentAlarmListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton activityAlarmButtonBottomAdd,
      @NonNull RecyclerView fragmentAlarmListRecyclerview,
      @NonNull TextView fragmentAlarmListTextviewNoAlarm) {
    this.rootView = rootView;
    this.activityAlarmButtonBottomAdd = activityAlarmButtonBottomAdd;
    this.fragmentAlarmListRecyclerview = fragmentAlarmListRecyclerview;
    this.fragmentAlarmListTextviewNoAlarm = fragmentAlarmListTextviewNoAlarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, whose type bind depends
    // on. The parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_alarm_list, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the id looked up last is reported.
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the child that
    // failed.
    missingId: {
      id = R.id.activity_alarm_button_bottom_add;
      FloatingActionButton activityAlarmButtonBottomAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityAlarmButtonBottomAdd == null) {
        break missingId;
      }

      id = R.id.fragment_alarm_list_recyclerview;
      RecyclerView fragmentAlarmListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAlarmListRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_alarm_list_textview_no_alarm;
      TextView fragmentAlarmListTextviewNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAlarmListTextviewNoAlarm == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked here, after the lookups. A wrong root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentAlarmListBinding((RelativeLayout) rootView, activityAlarmButtonBottomAdd,
          fragmentAlarmListRecyclerview, fragmentAlarmListTextviewNoAlarm);
    }
    // Example: if the layout lacks fragment_alarm_list_recyclerview, the break occurs with that id
    // set. The no-alarm text view is never searched, and the list's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
