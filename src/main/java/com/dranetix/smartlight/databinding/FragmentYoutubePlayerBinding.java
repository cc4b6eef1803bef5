/*
 * Holds the root of the fragment_youtube_player layout and binds no child views, so its only state
 * is that ConstraintLayout. Callers either inflate through inflate, which ends in bind, or pass an
 * already inflated view straight to bind.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranetix.smartlight.R;

/**
 * Expose the inflation and binding of layout fragment_youtube_player for ease of use.
 */
public final class FragmentYoutubePlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FragmentYoutubePlayerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and gets no container layout params.
   */
  public static FragmentYoutubePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentYoutubePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentYoutubePlayerBinding bind(View rootView) {
    // A null view fails here; a root that is not a ConstraintLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new FragmentYoutubePlayerBinding((ConstraintLayout) rootView);
  }
}
