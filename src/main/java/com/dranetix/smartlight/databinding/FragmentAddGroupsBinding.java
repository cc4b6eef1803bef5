/*
 * Binds the ten child views of the fragment_add_groups layout to typed, non-null fields: a
 * group-name input, a list, a swipe-to-refresh container, two text views and a filter made of a
 * radio group with two buttons. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. bind returns a binding only when every lookup succeeds and the root is a
 * RelativeLayout. Otherwise it throws, naming the id being sought when the search stopped.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dranetix.smartlight.R;

public final class FragmentAddGroupsBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so it is the very view the caller inflated or
   * supplied.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The edit text and its surrounding TextInputLayout are looked up separately by their own ids.
   * Each must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText fragmentAddGroupEdittextGroupName;

  @NonNull
  public final RecyclerView fragmentAddGroupRecyclerview;

  /**
   * Found like any other child. findChildViewById only searches below the root, so this container
   * must sit inside the RelativeLayout root rather than be the root.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentAddGroupSwipeRefreshLayout;

  @NonNull
  public final TextInputLayout fragmentAddGroupTextinputGroupName;

  @NonNull
  public final TextView fragmentAddGroupTextviewAddDevice;

  @NonNull
  public final TextView fragmentAddGroupTextviewNodevice;

  /**
   * The filter container and the radio group are held as separate fields with separate ids. A
   * layout that dropped either one would make bind throw even if the buttons remained.
   */
  @NonNull
  public final LinearLayout linearLayoutFilter;

  /**
   * The two radio buttons are bound individually. Which one is checked is read from these views or
   * from radioGroupFilter, not stored in the binding.
   */
  @NonNull
  public final MaterialRadioButton radioButtonAllDevices;

  @NonNull
  public final MaterialRadioButton radioButtonWPSOnly;

  @NonNull
  public final RadioGroup radioGroupFilter;

  /**
   * Private, so only bind can create an instance, and only with all ten views found.
   */
  private FragmentAddGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText fragmentAddGroupEdittextGroupName,
      @NonNull RecyclerView fragmentAddGroupRecyclerview,
      @NonNull SwipeRefreshLayout fragmentAddGroupSwipeRefreshLayout,
      @NonNull TextInputLayout fragmentAddGroupTextinputGroupName,
      @NonNull TextView fragmentAddGroupTextviewAddDevice,
      @NonNull TextView fragmentAddGroupTextviewNodevice,
      @NonNull LinearLayout linearLayoutFilter,
      @NonNull MaterialRadioButton radioButtonAllDevices,
      @NonNull MaterialRadioButton radioButtonWPSOnly, @NonNull RadioGroup radioGroupFilter) {
    this.rootView = rootView;
    this.fragmentAddGroupEdittextGroupName = fragmentAddGroupEdittextGroupName;
    this.fragmentAddGroupRecyclerview = fragmentAddGroupRecyclerview;
    this.fragmentAddGroupSwipeRefreshLayout = fragmentAddGroupSwipeRefreshLayout;
    this.fragmentAddGroupTextinputGroupName = fragmentAddGroupTextinputGroupName;
    this.fragmentAddGroupTextviewAddDevice = fragmentAddGroupTextviewAddDevice;
    this.fragmentAddGroupTextviewNodevice = fragmentAddGroupTextviewNodevice;
    this.linearLayoutFilter = linearLayoutFilter;
    this.radioButtonAllDevices = radioButtonAllDevices;
    this.radioButtonWPSOnly = radioButtonWPSOnly;
    this.radioGroupFilter = radioGroupFilter;
  }

  /**
   * Returns the layout root. Attaching it in inflate does not change what this returns.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is a detached root with no layout params taken
   * from a container.
   */
  @NonNull
  public static FragmentAddGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent. That
    // is what bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_add_groups, parent, false);
    // A true flag requires a non-null parent. With null, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGroupsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the id looked up last is reported.
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.fragment_add_group_edittext_group_name;
      // The result is cast to the declared type. A view with this id but of another class makes
      // the assignment throw ClassCastException rather than break out.
      AppCompatEditText fragmentAddGroupEdittextGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGroupEdittextGroupName == null) {
        break missingId;
      }

      id = R.id.fragment_add_group_recyclerview;
      RecyclerView fragmentAddGroupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGroupRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_add_group_swipeRefreshLayout;
      SwipeRefreshLayout fragmentAddGroupSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGroupSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_add_group_textinput_group_name;
      TextInputLayout fragmentAddGroupTextinputGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGroupTextinputGroupName == null) {
        break missingId;
      }

      id = R.id.fragment_add_group_textview_add_device;
      TextView fragmentAddGroupTextviewAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGroupTextviewAddDevice == null) {
        break missingId;
      }

      id = R.id.fragment_add_group_textview_nodevice;
      TextView fragmentAddGroupTextviewNodevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGroupTextviewNodevice == null) {
        break missingId;
      }

      id = R.id.linearLayoutFilter;
      LinearLayout linearLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilter == null) {
        break missingId;
      }

      id = R.id.radioButtonAllDevices;
      MaterialRadioButton radioButtonAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAllDevices == null) {
        break missingId;
      }

      id = R.id.radioButtonWPSOnly;
      MaterialRadioButton radioButtonWPSOnly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWPSOnly == null) {
        break missingId;
      }

      id = R.id.radioGroupFilter;
      RadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFilter == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast still throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new FragmentAddGroupsBinding((RelativeLayout) rootView,
          fragmentAddGroupEdittextGroupName, fragmentAddGroupRecyclerview,
          fragmentAddGroupSwipeRefreshLayout, fragmentAddGroupTextinputGroupName,
          fragmentAddGroupTextviewAddDevice, fragmentAddGroupTextviewNodevice, linearLayoutFilter,
          radioButtonAllDevices, radioButtonWPSOnly, radioGroupFilter);
    }
    // Example: if radioButtonWPSOnly is missing, the break leaves id equal to
    // R.id.radioButtonWPSOnly. The radioGroupFilter lookup is skipped, and the message carries the
    // WPS button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException here, at bind time, instead of later when a
    // caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
