/*
 * Gives typed access to the views of the dialog_prompt layout. This layout has the same views as
 * the dialog layout plus a second choice text view, tvNo, next to tvOk. inflate inflates the
 * layout and passes the root to bind. bind looks up the eight child views by ID in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find; otherwise it builds the
 * binding around the root, which must be a RelativeLayout.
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

public final class DialogPromptBinding implements ViewBinding {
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
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private DialogPromptBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull CircleImageView dialogSuccessImgIcon, @NonNull RelativeLayout llContent,
      @NonNull CardView rawInstallationPhotoItemCardviewImage, @NonNull TextView tvMessage,
      @NonNull TextView tvNo, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dialogSuccessImgIcon = dialogSuccessImgIcon;
    this.llContent = llContent;
    this.rawInstallationPhotoItemCardviewImage = rawInstallationPhotoItemCardviewImage;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; if attachToParent is true, the root is added to parent with addView,
   * so parent must not be null in that case.
   */
  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, and the code below then reports whichever ID
    // was stored in id last.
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

      // tvNo is looked up between tv_message and tv_ok. If both tv_no and tv_title are absent,
      // only tv_no is reported, because the search stops there.
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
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

      // The cast of the root happens after all lookups, so a root of the wrong type fails here
      // with ClassCastException.
      return new DialogPromptBinding((RelativeLayout) rootView, container, dialogSuccessImgIcon,
          llContent, rawInstallationPhotoItemCardviewImage, tvMessage, tvNo, tvOk, tvTitle);
    }
    // Converts the stored numeric ID into its resource name so the message identifies the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
