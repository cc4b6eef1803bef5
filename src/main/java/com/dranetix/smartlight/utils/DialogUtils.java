/*
 * Builds the app's message dialogs from one of two view-binding layouts and wires up their
 * buttons. createDialog does the work: it picks the layout by whether a second button is wanted,
 * fills in the icon, colour and texts from the type-indexed tables, and makes each button dismiss
 * the dialog first and then call its listener. showAlertDialog shows such a dialog at once, while
 * showAlertPromptDialog hands the two-button case to a fragment instead.
 */
package com.dranetix.smartlight.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranetix.smartlight.DialogFragement.GeneralPromptAlertDialog;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.DialogBinding;
import com.dranetix.smartlight.databinding.DialogPromptBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The app's message dialogs: one button on the dialog layout, two on dialog_prompt. The type
 * picks the icon and its colour: 0 success, 1 error, 2 delete, 3 warning.
 */
public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * Indexed by type in step with TYPE_COLORS, so both arrays must keep the same order and
     * length; a type outside 0 to 3 throws ArrayIndexOutOfBoundsException in createDialog.
     */
    private static final int[] TYPE_ICONS = {R.drawable.ic_dialog_success, R.drawable.ic_dialog_error,
            R.drawable.ic_dialog_delete, R.drawable.ic_dialog_warning};
    private static final int[] TYPE_COLORS = {0xFF43A047, 0xFFE53935, 0xFFF4511E, 0xFFFFA000};

    /**
     * Shows a one-button message; OK closes it and then calls onOk, which may be null.
     */
    public static void showAlertDialog(Context context, int type, String title, String message,
                                       DialogInterface.OnClickListener onOk) {
        // No button texts and no negative listener are passed, so createDialog picks the
        // one-button layout and keeps that layout's own OK label.
        createDialog(context, type, title, message, null, null, onOk, null).show();
    }

    /**
     * Shows a Yes/No prompt as a GeneralPromptAlertDialog, so it lives in the activity's fragment
     * manager; the listener hears which button closed it.
     */
    public static void showAlertPromptDialog(FragmentActivity activity, int type, String title, String message,
                                             String positiveText, String negativeText,
                                             GeneralPromptAlertDialog.DialogListener listener) {
        GeneralPromptAlertDialog dialog = GeneralPromptAlertDialog.newInstance(type, title, message,
                positiveText, negativeText);
        dialog.setDialogListener(listener);
        // TAG becomes the fragment's tag in the support fragment manager.
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Builds, without showing, a message dialog: the dialog layout when negativeText is null,
     * else dialog_prompt with its second button. Either button closes the dialog, then calls its
     * listener (null for none). positiveText null keeps the layout's "OK".
     */
    public static Dialog createDialog(Context context, int type, String title, String message,
                                      String positiveText, String negativeText,
                                      DialogInterface.OnClickListener onPositive,
                                      DialogInterface.OnClickListener onNegative) {
        // The button lambdas below capture this dialog, both to dismiss it and to pass it to the
        // listeners.
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root;
        CircleImageView icon;
        TextView tvTitle, tvMessage, tvOk;
        // negativeText alone chooses the layout: when it is null the one-button layout is used
        // even if onNegative is set, and onNegative is then never called.
        if (negativeText == null) {
            DialogBinding binding = DialogBinding.inflate(inflater);
            root = binding.getRoot();
            icon = binding.dialogSuccessImgIcon;
            tvTitle = binding.tvTitle;
            tvMessage = binding.tvMessage;
            tvOk = binding.tvOk;
        } else {
            DialogPromptBinding binding = DialogPromptBinding.inflate(inflater);
            root = binding.getRoot();
            icon = binding.dialogSuccessImgIcon;
            tvTitle = binding.tvTitle;
            tvMessage = binding.tvMessage;
            tvOk = binding.tvOk;
            binding.tvNo.setText(negativeText);
            binding.tvNo.setOnClickListener(v -> {
                // The dismiss runs before the listener, so the listener gets a dialog that is
                // already closing, with BUTTON_NEGATIVE as the button.
                dialog.dismiss();
                if (onNegative != null) {
                    onNegative.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
        // For example, type 1 takes the second icon and the second colour.
        icon.setImageResource(TYPE_ICONS[type]);
        icon.setCircleBackgroundColor(TYPE_COLORS[type]);
        tvTitle.setText(title);
        tvMessage.setText(message);
        // An empty string is not null, so it would replace the label with a blank one.
        if (positiveText != null) {
            tvOk.setText(positiveText);
        }
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (onPositive != null) {
                onPositive.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.setContentView(root);
        // The card draws the dialog's shape, so the window itself is transparent and full width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog is returned unshown, so the caller must call show(); Utility.showDialog sets
        // its cancelability first.
        return dialog;
    }
}
