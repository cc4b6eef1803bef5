/*
 * Gives typed access to the six views of the fragment_edit_groups layout, whose root is a
 * RelativeLayout. inflate builds the tree, optionally adds it to a parent, and then passes it to
 * bind. bind checks the required children in turn and returns a populated instance, or throws with
 * the resource name of the first missing one. Both the text input layout and the edit text inside
 * it are looked up separately by id, so each must carry its own id in the layout.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranetix.smartlight.R;

/**
 * The public fields are fixed at construction and never reassigned, so one instance stays tied to
 * one view tree for its whole life.
 */
public final class FragmentEditGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText fragmentAddGroupEdittextGroupName;

  @NonNull
  public final RecyclerView fragmentAddGroupRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentAddGroupSwipeRefreshLayout;

  @NonNull
  public final TextInputLayout fragmentAddGroupTextinputGroupName;

  @NonNull
  public final TextView fragmentAddGroupTextviewAddDevice;

  @NonNull
  public final TextView fragmentAddGroupTextviewNodevice;

  /**
   * Reached only through bind, which has already confirmed every view is present.
   */
  private FragmentEditGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText fragmentAddGroupEdittextGroupName,
      @NonNull RecyclerView fragmentAddGroupRecyclerview,
      @NonNull SwipeRefreshLayout fragmentAddGroupSwipeRefreshLayout,
      @NonNull TextInputLayout fragmentAddGroupTextinputGroupName,
      @NonNull TextView fragmentAddGroupTextviewAddDevice,
      @NonNull TextView fragmentAddGroupTextviewNodevice) {
    this.rootView = rootView;
    this.fragmentAddGroupEdittextGroupName = fragmentAddGroupEdittextGroupName;
    this.fragmentAddGroupRecyclerview = fragmentAddGroupRecyclerview;
    this.fragmentAddGroupSwipeRefreshLayout = fragmentAddGroupSwipeRefreshLayout;
    this.fragmentAddGroupTextinputGroupName = fragmentAddGroupTextinputGroupName;
    this.fragmentAddGroupTextviewAddDevice = fragmentAddGroupTextviewAddDevice;
    this.fragmentAddGroupTextviewNodevice = fragmentAddGroupTextviewNodevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach: the root is created detached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout parameters while
    // keeping control of when it is added.
    View root = inflater.inflate(R.layout.fragment_edit_groups, parent, false);
    // Requesting an attach with a null parent throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGroupsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error message below.
    int id;
    // Order matters for the error only: the edit text is checked first, so if it and the text
    // input layout are both missing the message names the edit text.
    missingId: {
      id = R.id.fragment_add_group_edittext_group_name;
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

      // bind accepts only a RelativeLayout as the root view; a tree with another root type cannot
      // be bound.
      return new FragmentEditGroupsBinding((RelativeLayout) rootView,
          fragmentAddGroupEdittextGroupName, fragmentAddGroupRecyclerview,
          fragmentAddGroupSwipeRefreshLayout, fragmentAddGroupTextinputGroupName,
          fragmentAddGroupTextviewAddDevice, fragmentAddGroupTextviewNodevice);
    }
    // Reached only when a break left the block, so id holds the one id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
