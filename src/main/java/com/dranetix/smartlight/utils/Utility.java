/*
 * Wraps a context with the helpers the screens call. The progress indicator is a single Dialog
 * with its progress_hud binding; both are made together on the first ShowProgress and kept for
 * reuse, so the binding is never null while the dialog exists. Each message dialog is built by
 * DialogUtils.createDialog, and this class sets whether it can be cancelled before showing it.
 */
package com.dranetix.smartlight.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.databinding.ProgressHudBinding;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;

/**
 * The activity's helpers for the screens: the internet check, hiding the keyboard, a blocking
 * progress indicator and the message dialogs. Repository callbacks may come from any thread, so
 * progress and dialogs are always shown and hidden on the main thread. The int of a dialog picks
 * its icon and colour (0 success, 1 error, 2 delete, 3 warning) and the boolean whether back
 * or a tap outside may close it.
 */
public class Utility {

    private final Context mContext;
    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread
     * created this object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mProgressDialog;
    private ProgressHudBinding mProgressHudBinding;

    public Utility(Context context) {
        mContext = context;
    }

    public boolean haveInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network gives null, which counts as no internet; so does a network that
        // exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so no particular focused view is needed.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the progress_hud indicator with message, or changes the message of the one showing.
     */
    public void ShowProgress(String message) {
        runOnMainThread(() -> {
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(mContext);
                // Requested before setContentView, because Android requires window features to be
                // requested first.
                mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mProgressHudBinding = ProgressHudBinding.inflate(LayoutInflater.from(mContext));
                mProgressDialog.setContentView(mProgressHudBinding.getRoot());
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Neither back nor a tap outside can close it; within this class only HideProgress
                // dismisses it.
                mProgressDialog.setCancelable(false);
            }
            // This runs on every call, so a second ShowProgress while the indicator is up only
            // swaps the text, and show on a dialog that is already showing keeps it up.
            mProgressHudBinding.progressTitle.setText(message);
            mProgressDialog.show();
        });
    }

    /**
     * Hides the progress indicator; does nothing when none is showing.
     */
    public void HideProgress() {
        runOnMainThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * A one-button message under the app's name; a null message shows an empty text.
     */
    public void errorDialog(String message, int type, boolean isCancelable) {
        // Without a callback both listeners are null, so OK only closes the dialog.
        showDialog(mContext.getString(R.string.app_name), message, null, null, isCancelable, type, null);
    }

    /**
     * A one-button message whose OK calls cb.PositiveMethod.
     */
    public void errorDialogWithCallBack(String message, int type, boolean isCancelable, onAlertDialogCallBack cb) {
        showDialog(mContext.getString(R.string.app_name), message, null, null, isCancelable, type, cb);
    }

    /**
     * A two-button question: positive calls cb.PositiveMethod, negative cb.NegativeMethod.
     */
    public void errorDialogWithYesNoCallBack(String title, String message, String positiveText, String negativeText,
                                             boolean isCancelable, int type, onAlertDialogCallBack cb) {
        showDialog(title, message, positiveText, negativeText, isCancelable, type, cb);
    }

    private void showDialog(String title, String message, String positiveText, String negativeText,
                            boolean isCancelable, int type, onAlertDialogCallBack cb) {
        runOnMainThread(() -> {
            Dialog dialog = DialogUtils.createDialog(mContext, type, title, message, positiveText, negativeText,
                    cb == null ? null : cb::PositiveMethod, cb == null ? null : cb::NegativeMethod);
            // Set after createDialog and before show, replacing the Dialog default of being
            // cancellable.
            dialog.setCancelable(isCancelable);
            dialog.show();
        });
    }

    /**
     * Runs now when on the main thread, else posts to it.
     */
    private void runOnMainThread(Runnable runnable) {
        // Compares loopers to detect the main thread. Called from it, the work finishes before
        // this method returns; called from any other thread, the work runs later in the order it
        // was posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
