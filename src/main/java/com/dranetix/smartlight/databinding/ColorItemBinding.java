/*
 * Binds a layout whose single required view is a checkmark image. Unlike the other bindings in
 * this document, inflate adds the layout's contents straight into a caller-supplied parent and
 * binds that parent as the root.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView selectedCheckmark;

  private ColorItemBinding(@NonNull View rootView, @NonNull ImageView selectedCheckmark) {
    this.rootView = rootView;
    this.selectedCheckmark = selectedCheckmark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because inflation attaches into parent and bind uses it as the root; a
    // null fails fast here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the binding's root is the
    // supplied parent, not a new view.
    inflater.inflate(R.layout.color_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_checkmark;
      ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckmark == null) {
        break missingId;
      }

      return new ColorItemBinding(rootView, selectedCheckmark);
    }
    // Reached only when selected_checkmark is not found under the root; the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
