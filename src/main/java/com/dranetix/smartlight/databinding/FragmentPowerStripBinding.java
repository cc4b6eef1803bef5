/*
 * Holds direct references to four views of the power-strip layout under a RelativeLayout root: a
 * RecyclerView, a header RelativeLayout, a header TextView and a second TextView. inflate builds
 * the view tree and passes it to bind. bind looks each child up by id and builds the binding only
 * when all four are present; otherwise it throws, naming the first missing id. No data variables
 * or listeners are involved, and callers read the fields directly.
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

import com.dranetix.smartlight.R;

public final class FragmentPowerStripBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentPowerStripRecyclerview;

  @NonNull
  public final RelativeLayout fragmentPowerStripRelativelayoutHeader;

  @NonNull
  public final TextView fragmentPowerStripTextviewHeader;

  @NonNull
  public final TextView fragmentPowerStripTextviewNostrip;

  private FragmentPowerStripBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentPowerStripRecyclerview,
      @NonNull RelativeLayout fragmentPowerStripRelativelayoutHeader,
      @NonNull TextView fragmentPowerStripTextviewHeader,
      @NonNull TextView fragmentPowerStripTextviewNostrip) {
    this.rootView = rootView;
    this.fragmentPowerStripRecyclerview = fragmentPowerStripRecyclerview;
    this.fragmentPowerStripRelativelayoutHeader = fragmentPowerStripRelativelayoutHeader;
    this.fragmentPowerStripTextviewHeader = fragmentPowerStripTextviewHeader;
    this.fragmentPowerStripTextviewNostrip = fragmentPowerStripTextviewNostrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_power_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerStripBinding bind(@NonNull View rootView) {
    // Tracks the id of the view looked up last, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id; lookups run in order and stop at the first absent view.
    missingId: {
      id = R.id.fragment_power_strip_recyclerview;
      RecyclerView fragmentPowerStripRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPowerStripRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_power_strip_relativelayout_header;
      RelativeLayout fragmentPowerStripRelativelayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPowerStripRelativelayoutHeader == null) {
        break missingId;
      }

      id = R.id.fragment_power_strip_textview_header;
      TextView fragmentPowerStripTextviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPowerStripTextviewHeader == null) {
        break missingId;
      }

      id = R.id.fragment_power_strip_textview_nostrip;
      TextView fragmentPowerStripTextviewNostrip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPowerStripTextviewNostrip == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new FragmentPowerStripBinding((RelativeLayout) rootView, fragmentPowerStripRecyclerview,
          fragmentPowerStripRelativelayoutHeader, fragmentPowerStripTextviewHeader,
          fragmentPowerStripTextviewNostrip);
    }
    // Converts the numeric id into its full resource name, of the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
