/*
 * Binds the five children of the fragment_appintro layout to typed, non-null fields: an image
 * container, an image, a text container and two text views. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass the root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all are found, casting the root to
 * RelativeLayout. Otherwise it throws with the id it was seeking.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class FragmentAppintroBinding implements ViewBinding {
  /**
   * Set from the view given to bind, so it is the caller's own root object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RelativeLayout. The view with id frg_app_intro_linearlayout_image must be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout frgAppIntroLinearlayoutImage;

  @NonNull
  public final ImageView ivOnboarderImage;

  /**
   * The text container and the two text views are separate lookups. A missing container makes bind
   * fail even when both text views exist.
   */
  @NonNull
  public final LinearLayout linlayText;

  @NonNull
  public final TextView tvOnboarderDescription;

  @NonNull
  public final TextView tvOnboarderTitle;

  /**
   * Private; bind calls it only once every child is known to be present.
   */
  private FragmentAppintroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frgAppIntroLinearlayoutImage, @NonNull ImageView ivOnboarderImage,
      @NonNull LinearLayout linlayText, @NonNull TextView tvOnboarderDescription,
      @NonNull TextView tvOnboarderTitle) {
    this.rootView = rootView;
    this.frgAppIntroLinearlayoutImage = frgAppIntroLinearlayoutImage;
    this.ivOnboarderImage = ivOnboarderImage;
    this.linlayText = linlayText;
    this.tvOnboarderDescription = tvOnboarderDescription;
    this.tvOnboarderTitle = tvOnboarderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, yielding a detached root without container layout
   * params.
   */
  @NonNull
  public static FragmentAppintroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, the view bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_appintro, parent, false);
    // Manual attachment after inflation; attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppintroBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the id looked up last is reported.
    int id;
    // The block returns on success, so control reaches the code after it only through a break on a
    // missing view.
    missingId: {
      id = R.id.frg_app_intro_linearlayout_image;
      // The generic lookup is cast to the declared type on assignment, so a view of the wrong
      // class fails here with ClassCastException, not through the break.
      RelativeLayout frgAppIntroLinearlayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (frgAppIntroLinearlayoutImage == null) {
        break missingId;
      }

      id = R.id.iv_onboarder_image;
      ImageView ivOnboarderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarderImage == null) {
        break missingId;
      }

      id = R.id.linlayText;
      LinearLayout linlayText = ViewBindings.findChildViewById(rootView, id);
      if (linlayText == null) {
        break missingId;
      }

      id = R.id.tv_onboarder_description;
      TextView tvOnboarderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarderDescription == null) {
        break missingId;
      }

      id = R.id.tv_onboarder_title;
      TextView tvOnboarderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboarderTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root throws ClassCastException if bind received some other
      // kind of view.
      return new FragmentAppintroBinding((RelativeLayout) rootView, frgAppIntroLinearlayoutImage,
          ivOnboarderImage, linlayText, tvOnboarderDescription, tvOnboarderTitle);
    }
    // Example: if linlayText is absent, the break leaves id as R.id.linlayText. The two text view
    // lookups are skipped, and the message names linlayText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
