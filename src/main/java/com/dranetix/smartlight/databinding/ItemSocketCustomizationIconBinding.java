/*
 * Binds item_socket_customization_icon, whose root ConstraintLayout also serves as
 * layoutIconDisplay, so only the image view has to be found by id. inflate ends in bind, which
 * throws with the resource name if that image view is missing.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

/**
 * Expose the inflation and binding of layout item_socket_customization_icon for ease of use.
 */
public final class ItemSocketCustomizationIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewSocketIcon;

  /**
   * Same object as rootView; bind passes the root cast twice.
   */
  public final ConstraintLayout layoutIconDisplay;

  private ItemSocketCustomizationIconBinding(ConstraintLayout rootView,
      ImageView imageViewSocketIcon, ConstraintLayout layoutIconDisplay) {
    this.rootView = rootView;
    this.imageViewSocketIcon = imageViewSocketIcon;
    this.layoutIconDisplay = layoutIconDisplay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSocketCustomizationIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSocketCustomizationIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_socket_customization_icon, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSocketCustomizationIconBinding bind(View rootView) {
    int id;
    missingId: {
      // Only this lookup can fail, so any NullPointerException from this block names
      // imageViewSocketIcon.
      id = R.id.imageViewSocketIcon;
      ImageView imageViewSocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSocketIcon == null) {
        break missingId;
      }

      // No lookup here: the root view itself is used, and a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      ConstraintLayout layoutIconDisplay = (ConstraintLayout) rootView;

      return new ItemSocketCustomizationIconBinding((ConstraintLayout) rootView, imageViewSocketIcon,
          layoutIconDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
