/*
 * Gives typed access to the views of the activity_appintro layout. Either inflate overload builds
 * the layout from resources and passes its root to bind. bind searches that root for each required
 * child by id in a fixed order, reuses the root itself as clOnboarder, and hands everything to the
 * private constructor. A binding is returned only when every search found its view; otherwise bind
 * throws a NullPointerException naming the first absent id. All fields are final and set once.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CircleIndicatorView;

public final class ActivityAppintroBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as clOnboarder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityAppIntroLlBottomRight;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final CircleIndicatorView circleIndicatorView;

  /**
   * Not found by id but set to the root view itself in bind, so it always equals the value of
   * getRoot.
   */
  @NonNull
  public final RelativeLayout clOnboarder;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ViewPager vpOnboarderPager;

  /**
   * Called only from bind, and only after every lookup succeeded, so none of the fields below is
   * ever null.
   */
  private ActivityAppintroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityAppIntroLlBottomRight, @NonNull Button btnFinish,
      @NonNull MaterialButton btnSkip, @NonNull RelativeLayout buttonsLayout,
      @NonNull CircleIndicatorView circleIndicatorView, @NonNull RelativeLayout clOnboarder,
      @NonNull View divider, @NonNull FloatingActionButton fab, @NonNull ImageButton ibNext,
      @NonNull ViewPager vpOnboarderPager) {
    this.rootView = rootView;
    this.activityAppIntroLlBottomRight = activityAppIntroLlBottomRight;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.buttonsLayout = buttonsLayout;
    this.circleIndicatorView = circleIndicatorView;
    this.clOnboarder = clOnboarder;
    this.divider = divider;
    this.fab = fab;
    this.ibNext = ibNext;
    this.vpOnboarderPager = vpOnboarderPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppintroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the inflater create the root's layout params from
    // parent without attaching it; attaching happens in the next step. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_appintro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppintroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was
    // missing. For example, if btn_finish is absent, the block exits there with id equal to
    // R.id.btn_finish, and fab, ib_next and the rest are never searched.
    missingId: {
      id = R.id.activity_app_intro_ll_bottom_right;
      LinearLayout activityAppIntroLlBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (activityAppIntroLlBottomRight == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.circle_indicator_view;
      CircleIndicatorView circleIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorView == null) {
        break missingId;
      }

      // The root doubles as clOnboarder. This cast, and the one passed to the constructor, throw
      // ClassCastException if bind receives a root that is not a RelativeLayout.
      RelativeLayout clOnboarder = (RelativeLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.vp_onboarder_pager;
      ViewPager vpOnboarderPager = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarderPager == null) {
        break missingId;
      }

      return new ActivityAppintroBinding((RelativeLayout) rootView, activityAppIntroLlBottomRight,
          btnFinish, btnSkip, buttonsLayout, circleIndicatorView, clOnboarder, divider, fab, ibNext,
          vpOnboarderPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
