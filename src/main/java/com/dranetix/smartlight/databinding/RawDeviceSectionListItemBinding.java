/*
 * Binds the raw_device_section_list_item layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the one section TextView below the root and stores both, or
 * throws naming the missing id.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class RawDeviceSectionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rawDeviceSectionListItemTextviewSection;

  private RawDeviceSectionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rawDeviceSectionListItemTextviewSection) {
    this.rootView = rootView;
    this.rawDeviceSectionListItemTextviewSection = rawDeviceSectionListItemTextviewSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDeviceSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDeviceSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attach is false lets it size the root from the parent's
    // layout parameters without attaching it. Attaching is done by hand next, so with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.raw_device_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDeviceSectionListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.raw_device_section_list_item_textview_section;
      TextView rawDeviceSectionListItemTextviewSection = ViewBindings.findChildViewById(rootView, id);
      if (rawDeviceSectionListItemTextviewSection == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; with any other root type this cast throws
      // ClassCastException instead of the missing-view error.
      return new RawDeviceSectionListItemBinding((RelativeLayout) rootView,
          rawDeviceSectionListItemTextviewSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
