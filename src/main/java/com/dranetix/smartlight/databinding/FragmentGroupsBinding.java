/*
 * Wraps the fragment_groups layout in an object with one final field for each of its thirteen
 * required child views, plus the CoordinatorLayout root. Control runs from inflate, which builds
 * the tree and may add it to a parent, into bind, which finds each child by id. bind builds the
 * instance only when every lookup succeeds; the first failed lookup ends the search and becomes an
 * exception that names that id. Callers then use the public fields directly and getRoot for the
 * top view. The instance has no state beyond these references.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;

/**
 * Holds references only; it does not listen to or change any of the views.
 */
public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button fragmentGroupButtonAddGroup;

  @NonNull
  public final FloatingActionButton fragmentGroupFloatingButtonAddGroup;

  @NonNull
  public final ImageView fragmentGroupImageviewBulb;

  @NonNull
  public final RecyclerView fragmentGroupRecyclerview;

  @NonNull
  public final RelativeLayout fragmentGroupRelativelayoutAllGroup;

  @NonNull
  public final RelativeLayout fragmentGroupRelativelayoutNoGroup;

  @NonNull
  public final SwipeRefreshLayout fragmentGroupSwipeRefreshLayout;

  @NonNull
  public final SwitchCompat fragmentGroupSwitchAllGroup;

  @NonNull
  public final TextView fragmentGroupTextviewAllDevice;

  @NonNull
  public final TextView fragmentGroupTextviewAllGroups;

  @NonNull
  public final TextView fragmentGroupTextviewGroups;

  @NonNull
  public final TextView fragmentGroupTextviewNoGroup;

  @NonNull
  public final ImageView fragmentGroupsImageviewAllGroups;

  /**
   * Several parameters share a type (four TextViews, two RelativeLayouts, two ImageViews), so
   * order alone decides which view lands in which field.
   */
  private FragmentGroupsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button fragmentGroupButtonAddGroup,
      @NonNull FloatingActionButton fragmentGroupFloatingButtonAddGroup,
      @NonNull ImageView fragmentGroupImageviewBulb,
      @NonNull RecyclerView fragmentGroupRecyclerview,
      @NonNull RelativeLayout fragmentGroupRelativelayoutAllGroup,
      @NonNull RelativeLayout fragmentGroupRelativelayoutNoGroup,
      @NonNull SwipeRefreshLayout fragmentGroupSwipeRefreshLayout,
      @NonNull SwitchCompat fragmentGroupSwitchAllGroup,
      @NonNull TextView fragmentGroupTextviewAllDevice,
      @NonNull TextView fragmentGroupTextviewAllGroups,
      @NonNull TextView fragmentGroupTextviewGroups,
      @NonNull TextView fragmentGroupTextviewNoGroup,
      @NonNull ImageView fragmentGroupsImageviewAllGroups) {
    this.rootView = rootView;
    this.fragmentGroupButtonAddGroup = fragmentGroupButtonAddGroup;
    this.fragmentGroupFloatingButtonAddGroup = fragmentGroupFloatingButtonAddGroup;
    this.fragmentGroupImageviewBulb = fragmentGroupImageviewBulb;
    this.fragmentGroupRecyclerview = fragmentGroupRecyclerview;
    this.fragmentGroupRelativelayoutAllGroup = fragmentGroupRelativelayoutAllGroup;
    this.fragmentGroupRelativelayoutNoGroup = fragmentGroupRelativelayoutNoGroup;
    this.fragmentGroupSwipeRefreshLayout = fragmentGroupSwipeRefreshLayout;
    this.fragmentGroupSwitchAllGroup = fragmentGroupSwitchAllGroup;
    this.fragmentGroupTextviewAllDevice = fragmentGroupTextviewAllDevice;
    this.fragmentGroupTextviewAllGroups = fragmentGroupTextviewAllGroups;
    this.fragmentGroupTextviewGroups = fragmentGroupTextviewGroups;
    this.fragmentGroupTextviewNoGroup = fragmentGroupTextviewNoGroup;
    this.fragmentGroupsImageviewAllGroups = fragmentGroupsImageviewAllGroups;
  }

  /**
   * Returns the same view that bind received, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below so that the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root that was just inflated, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set, for the error message below.
    int id;
    // The thirteen lookups run in declaration order, so with several views absent the message
    // names whichever comes first: a missing add button is reported ahead of a missing switch.
    missingId: {
      id = R.id.fragment_group_button_add_group;
      Button fragmentGroupButtonAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupButtonAddGroup == null) {
        break missingId;
      }

      id = R.id.fragment_group_floating_button_add_group;
      FloatingActionButton fragmentGroupFloatingButtonAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupFloatingButtonAddGroup == null) {
        break missingId;
      }

      id = R.id.fragment_group_imageview_bulb;
      ImageView fragmentGroupImageviewBulb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupImageviewBulb == null) {
        break missingId;
      }

      id = R.id.fragment_group_recyclerview;
      RecyclerView fragmentGroupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupRecyclerview == null) {
        break missingId;
      }

      // The all-group and no-group containers are separate required views, and both must exist
      // even though they are RelativeLayouts of the same type.
      id = R.id.fragment_group_relativelayout_all_group;
      RelativeLayout fragmentGroupRelativelayoutAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupRelativelayoutAllGroup == null) {
        break missingId;
      }

      id = R.id.fragment_group_relativelayout_no_group;
      RelativeLayout fragmentGroupRelativelayoutNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupRelativelayoutNoGroup == null) {
        break missingId;
      }

      id = R.id.fragment_group_swipeRefreshLayout;
      SwipeRefreshLayout fragmentGroupSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupSwipeRefreshLayout == null) {
        break missingId;
      }

      // The lookup returns whatever view carries this id, and the assignment expects it to be a
      // SwitchCompat; a different widget type under this id breaks the binding.
      id = R.id.fragment_group_switch_all_group;
      SwitchCompat fragmentGroupSwitchAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupSwitchAllGroup == null) {
        break missingId;
      }

      id = R.id.fragment_group_textview_all_device;
      TextView fragmentGroupTextviewAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupTextviewAllDevice == null) {
        break missingId;
      }

      id = R.id.fragment_group_textview_all_groups;
      TextView fragmentGroupTextviewAllGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupTextviewAllGroups == null) {
        break missingId;
      }

      id = R.id.fragment_group_textview_groups;
      TextView fragmentGroupTextviewGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupTextviewGroups == null) {
        break missingId;
      }

      id = R.id.fragment_group_textview_no_group;
      TextView fragmentGroupTextviewNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupTextviewNoGroup == null) {
        break missingId;
      }

      // This id is matched exactly as written, with the fragment_groups prefix that differs from
      // the other ids here; a layout id spelled with the singular prefix would not match, and bind
      // would fail on it.
      id = R.id.fragment_groups_imageview_all_groups;
      ImageView fragmentGroupsImageviewAllGroups = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsImageviewAllGroups == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order; swapping two TextViews
      // would still compile but would put the wrong views in those fields.
      return new FragmentGroupsBinding((CoordinatorLayout) rootView, fragmentGroupButtonAddGroup,
          fragmentGroupFloatingButtonAddGroup, fragmentGroupImageviewBulb,
          fragmentGroupRecyclerview, fragmentGroupRelativelayoutAllGroup,
          fragmentGroupRelativelayoutNoGroup, fragmentGroupSwipeRefreshLayout,
          fragmentGroupSwitchAllGroup, fragmentGroupTextviewAllDevice,
          fragmentGroupTextviewAllGroups, fragmentGroupTextviewGroups,
          fragmentGroupTextviewNoGroup, fragmentGroupsImageviewAllGroups);
    }
    // The id still holds the last value assigned before the break, which is the failed lookup's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
