/*
 * Keeps one ProgressDialog per helper. It is made on the first show and reused for every later
 * show, and its cancel callback can be replaced by the owner at any time.
 */
package com.dranetix.smartlight.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog with a title and a message that the user can cancel with back. Showing it
 * again while it is up only changes its texts, and hiding it when it is not up does nothing.
 */
public class ProgressDialogUtils {

    private final Context mContext;
    private ProgressDialog mProgressDialog;
    private OnCancelListener mOnCancelListener;

    public ProgressDialogUtils(Context context) {
        mContext = context;
    }

    public void showProgressDialog(String title, String message) {
        // Creation and listener wiring happen once per helper; a hidden dialog is shown again as
        // the same object.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(true);
            // Back cancels the dialog, but a tap outside it is ignored.
            mProgressDialog.setCanceledOnTouchOutside(false);
            // The listener is read when the user cancels, so one set after showing still counts.
            mProgressDialog.setOnCancelListener(dialog -> {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
            });
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // The instance is kept, so the next show reuses it.
            mProgressDialog.dismiss();
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    /**
     * Told when the user cancels the dialog.
     */
    public interface OnCancelListener {
        void onCancel();
    }
}
