/*
 * Gives typed access to the views of the dialog layout: the tvTitle, tvMessage and tvOk text
 * views, a CircleImageView, a CardView and two container layouts. inflate inflates the layout and
 * passes its root to bind. bind finds each view by ID in a fixed order, and the first one it
 * cannot find ends the search with a NullPointerException that names that ID. The root must be a
 * RelativeLayout, and getRoot returns it.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView dialogSuccessImgIcon;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final CardView rawInstallationPhotoItemCardviewImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and it calls this only when all seven views
   * were found.
   */
  private DialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull CircleImageView dialogSuccessImgIcon, @NonNull RelativeLayout llContent,
      @NonNull CardView rawInstallationPhotoItemCardviewImage, @NonNull TextView tvMessage,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dialogSuccessImgIcon = dialogSuccessImgIcon;
    this.llContent = llContent;
    this.rawInstallationPhotoItemCardviewImage = rawInstallationPhotoItemCardviewImage;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. The root is added to parent
   * afterwards and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dialog_success_img_icon;
      CircleImageView dialogSuccessImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessImgIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.raw_installation_photo_item_cardview_image;
      CardView rawInstallationPhotoItemCardviewImage = ViewBindings.findChildViewById(rootView, id);
      if (rawInstallationPhotoItemCardviewImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view error.
      return new DialogBinding((RelativeLayout) rootView, container, dialogSuccessImgIcon,
          llContent, rawInstallationPhotoItemCardviewImage, tvMessage, tvOk, tvTitle);
    }
    // Reached only through a break. For example, if tv_ok is absent, the views from container
    // through tv_message are found first, and the exception names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
