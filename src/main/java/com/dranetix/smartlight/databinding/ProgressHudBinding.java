/*
 * Binds the progress_hud layout, a RelativeLayout root holding a title text view and a progress
 * bar. Both inflate overloads produce the view tree and hand it to bind, which finds the two
 * children by id and throws, naming the resource, if either is absent.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * A view binding for a layout.
 */
public final class ProgressHudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ProgressBar spinkitProgress;

  private ProgressHudBinding(@NonNull RelativeLayout rootView, @NonNull TextView progressTitle,
      @NonNull ProgressBar spinkitProgress) {
    this.rootView = rootView;
    this.progressTitle = progressTitle;
    this.spinkitProgress = spinkitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.progress_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHudBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // This is reached only after the title was found, and id is reassigned so that a missing
      // progress bar is reported under its own name.
      id = R.id.spinkit_progress;
      ProgressBar spinkitProgress = ViewBindings.findChildViewById(rootView, id);
      if (spinkitProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ProgressHudBinding((RelativeLayout) rootView, progressTitle, spinkitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
