/*
 * Binds an inflated input dialog layout, exposing its root, an edit text and a title text as typed
 * final fields. Inflate inflates the dialog layout, optionally attaches it, and calls bind. Bind
 * takes the root itself as the layout field, then looks up the two children by id. A missing child
 * ends in an exception that names it, and otherwise the binding is built.
 */
package com.dranetix.smartlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetix.smartlight.R;

public final class UserInputDialogBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout customDialogLayoutDesignUserInput;

  @NonNull
  public final AppCompatEditText userInputDialogEdittextDeviceName;

  @NonNull
  public final TextView userInputDialogTextviewTitle;

  private UserInputDialogBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDialogLayoutDesignUserInput,
      @NonNull AppCompatEditText userInputDialogEdittextDeviceName,
      @NonNull TextView userInputDialogTextviewTitle) {
    this.rootView = rootView;
    this.customDialogLayoutDesignUserInput = customDialogLayoutDesignUserInput;
    this.userInputDialogEdittextDeviceName = userInputDialogEdittextDeviceName;
    this.userInputDialogTextviewTitle = userInputDialogTextviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params, since attachToRoot is false; addView below
    // attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.user_input_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputDialogBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout customDialogLayoutDesignUserInput = (LinearLayout) rootView;

      id = R.id.user_input_dialog_edittext_device_name;
      // The lookup is typed as AppCompatEditText, so the view with this id must be of that type.
      AppCompatEditText userInputDialogEdittextDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (userInputDialogEdittextDeviceName == null) {
        break missingId;
      }

      id = R.id.user_input_dialog_textview_title;
      TextView userInputDialogTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInputDialogTextviewTitle == null) {
        break missingId;
      }

      return new UserInputDialogBoxBinding((LinearLayout) rootView,
          customDialogLayoutDesignUserInput, userInputDialogEdittextDeviceName,
          userInputDialogTextviewTitle);
    }
    // id is the first child lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
