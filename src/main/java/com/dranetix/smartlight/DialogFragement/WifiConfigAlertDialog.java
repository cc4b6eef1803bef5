/*
 * The view is inflated and wired entirely in onCreateView. The network from the arguments labels
 * the dialog, and both button handlers close over that network and the password field. Each button
 * calls the listener before dismissing, so the callback runs while the dialog is still attached.
 */
package com.dranetix.smartlight.DialogFragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.models.WifiDevice;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Asks for the password of the Wi-Fi network picked from the list, given in the arguments under
 * "WifiDevice". OK hands the network and the password to the listener and closes; an empty
 * password is refused in its field and the dialog stays. Cancel tells the listener, which shows
 * the list again. The listener is set after show(), so it is read only when the user acts.
 */
public class WifiConfigAlertDialog extends DialogFragment {

    /**
     * Read only inside the click handlers; when it is null, a click just closes the dialog.
     */
    private DialogListener mDialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wifi_config_dialog, container, false);
        // requireArguments throws when there are no arguments at all. A missing "WifiDevice" entry
        // yields null, and the setText below then throws.
        WifiDevice wifiDevice = (WifiDevice) requireArguments().getSerializable("WifiDevice");

        TextView textViewWifiName = view.findViewById(R.id.textViewWifiName);
        TextInputLayout editTextWifiPasswordWrapper = view.findViewById(R.id.editTextWifiPasswordWrapper);
        EditText editTextWifiPassword = view.findViewById(R.id.editTextWifiPassword);
        textViewWifiName.setText(wifiDevice.name);

        view.findViewById(R.id.buttonOk).setOnClickListener(v -> {
            // The password is sent as typed: spaces may belong to it.
            String password = editTextWifiPassword.getText().toString();
            // Only an empty password is refused; one made of spaces passes, since nothing is
            // trimmed.
            if (password.isEmpty()) {
                editTextWifiPasswordWrapper.setError("Please enter the Wi-Fi password");
                return;
            }
            if (mDialogListener != null) {
                // dialogCancelFlag is always false on this path; the cancel case goes through
                // onCancelled instead.
                mDialogListener.onFinishEditDialog(wifiDevice, password, false);
            }
            dismiss();
        });
        // Cancel needs no input check: it reports and closes.
        view.findViewById(R.id.buttonCancel).setOnClickListener(v -> {
            if (mDialogListener != null) {
                mDialogListener.onCancelled();
            }
            dismiss();
        });
        return view;
    }

    public void setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    /**
     * Told the network and its password on OK (dialogCancelFlag false), or that the dialog was
     * cancelled.
     */
    public interface DialogListener {
        void onFinishEditDialog(WifiDevice wifiDevice, String password, boolean dialogCancelFlag);

        void onCancelled();
    }
}
