/*
 * Binds the fragment_color_solid layout: a RelativeLayout root holding a RecyclerView, a
 * ScrollView and a SpectrumPalette found under the id palette. inflate creates the view tree and
 * delegates to bind. bind checks the three ids in that order and stops at the first missing one
 * with a NullPointerException. bind can also be called on its own with a view tree inflated
 * elsewhere.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.SpectrumPalette;

public final class FragmentColorSolidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentColorSolidRecyclerview;

  @NonNull
  public final ScrollView fragmentColorSolidScrollview;

  @NonNull
  public final SpectrumPalette palette;

  private FragmentColorSolidBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentColorSolidRecyclerview,
      @NonNull ScrollView fragmentColorSolidScrollview, @NonNull SpectrumPalette palette) {
    this.rootView = rootView;
    this.fragmentColorSolidRecyclerview = fragmentColorSolidRecyclerview;
    this.fragmentColorSolidScrollview = fragmentColorSolidScrollview;
    this.palette = palette;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorSolidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorSolidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; if attaching is requested, it happens once,
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_color_solid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorSolidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_color_solid_recyclerview;
      RecyclerView fragmentColorSolidRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorSolidRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_color_solid_scrollview;
      ScrollView fragmentColorSolidScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorSolidScrollview == null) {
        break missingId;
      }

      id = R.id.palette;
      // A descendant with id palette that is of a different class makes this assignment throw
      // ClassCastException instead of being reported as missing.
      SpectrumPalette palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      return new FragmentColorSolidBinding((RelativeLayout) rootView,
          fragmentColorSolidRecyclerview, fragmentColorSolidScrollview, palette);
    }
    // For example, a tree that has the RecyclerView but lacks the ScrollView reports
    // fragment_color_solid_scrollview, and palette is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
