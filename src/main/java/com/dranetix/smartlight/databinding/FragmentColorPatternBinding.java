/*
 * Wraps the fragment_color_pattern layout, whose RelativeLayout root must contain a single
 * required RecyclerView. Both inflate overloads inflate the layout and hand the root to bind,
 * which finds the RecyclerView by id or throws a NullPointerException naming the missing id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class FragmentColorPatternBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentColorPatternRecyclerview;

  private FragmentColorPatternBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentColorPatternRecyclerview) {
    this.rootView = rootView;
    this.fragmentColorPatternRecyclerview = fragmentColorPatternRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout parameters still come from parent; addView then
    // attaches only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_color_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_color_pattern_recyclerview;
      // There is only one lookup, so when it fails the error always names
      // fragment_color_pattern_recyclerview.
      RecyclerView fragmentColorPatternRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorPatternRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentColorPatternBinding((RelativeLayout) rootView,
          fragmentColorPatternRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
