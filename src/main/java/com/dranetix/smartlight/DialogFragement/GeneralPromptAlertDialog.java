/*
 * newInstance packs every setting into the arguments Bundle, and onCreateDialog reads them back to
 * build the dialog through DialogUtils.createDialog. Because of this, the prompt can be rebuilt
 * from its arguments alone. The listener lives only in a field, not in the arguments, so a
 * recreated fragment starts with no listener until the host sets one again.
 */
package com.dranetix.smartlight.DialogFragement;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranetix.smartlight.utils.DialogUtils;

/**
 * A Yes/No prompt on the dialog_prompt layout, kept as a fragment so it survives with the
 * activity. Its texts and type travel in the arguments; the listener hears the button pressed,
 * with this dialog's tag and false, as it asks for no input.
 */
public class GeneralPromptAlertDialog extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateDialog; both sides must use the same
     * constants.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE_TEXT = "positive_text";
    private static final String ARG_NEGATIVE_TEXT = "negative_text";

    private DialogListener mDialogListener;

    public static GeneralPromptAlertDialog newInstance(int type, String title, String message,
                                                       String positiveText, String negativeText) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putString(ARG_NEGATIVE_TEXT, negativeText);
        GeneralPromptAlertDialog dialog = new GeneralPromptAlertDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Throws if the fragment was made without newInstance, since the arguments are then
        // absent.
        Bundle args = requireArguments();
        return DialogUtils.createDialog(requireActivity(), args.getInt(ARG_TYPE), args.getString(ARG_TITLE),
                args.getString(ARG_MESSAGE), args.getString(ARG_POSITIVE_TEXT), args.getString(ARG_NEGATIVE_TEXT),
                (dialog, which) -> {
                    if (mDialogListener != null) {
                        // getTag returns the tag given when the fragment was shown, which lets one
                        // listener tell several prompts apart. It is null if none was given.
                        mDialogListener.onPositiveButtonClicked(getTag(), false);
                    }
                },
                (dialog, which) -> {
                    if (mDialogListener != null) {
                        mDialogListener.onNegativeButtonClicked(getTag(), false);
                    }
                });
    }

    /**
     * Told which button closed the prompt.
     */
    public interface DialogListener {
        void onPositiveButtonClicked(String tag, boolean isInputDialog);

        void onNegativeButtonClicked(String tag, boolean isInputDialog);
    }
}
