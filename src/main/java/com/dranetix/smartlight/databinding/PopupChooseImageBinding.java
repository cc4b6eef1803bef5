/*
 * Binds the popup_choose_image layout to a cancel MaterialButton, a header TextView and a
 * RecyclerView. inflate creates the layout and passes its root to bind, which looks up the three
 * children in order and throws if one is missing. This layout has no field for the root; it is
 * reached only through getRoot.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranetix.smartlight.R;

public final class PopupChooseImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton popupChooseImageButtonCancel;

  @NonNull
  public final TextView popupChooseImageHeaderTitle;

  /**
   * Only located here. No adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView popupChooseImageRecyclerview;

  private PopupChooseImageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton popupChooseImageButtonCancel,
      @NonNull TextView popupChooseImageHeaderTitle,
      @NonNull RecyclerView popupChooseImageRecyclerview) {
    this.rootView = rootView;
    this.popupChooseImageButtonCancel = popupChooseImageButtonCancel;
    this.popupChooseImageHeaderTitle = popupChooseImageHeaderTitle;
    this.popupChooseImageRecyclerview = popupChooseImageRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.popup_choose_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks to the throw after this block, so the constructor never gets a null
    // view.
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing.
      id = R.id.popup_choose_image_button_cancel;
      MaterialButton popupChooseImageButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupChooseImageButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_choose_image_header_title;
      TextView popupChooseImageHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupChooseImageHeaderTitle == null) {
        break missingId;
      }

      id = R.id.popup_choose_image_recyclerview;
      RecyclerView popupChooseImageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (popupChooseImageRecyclerview == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new PopupChooseImageBinding((RelativeLayout) rootView, popupChooseImageButtonCancel,
          popupChooseImageHeaderTitle, popupChooseImageRecyclerview);
    }
    // For example, if the RecyclerView is absent, id is R.id.popup_choose_image_recyclerview, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
