/*
 * Shows the settings screen for one light passed in under "selectedDevice", reveals only the rows
 * its device type supports, and turns the user's choices into local database updates, mesh
 * commands through the shared SmartLightRepository, or navigation to further screens. onCreate
 * must run first to capture the activity, the repository and the device. onStart then refreshes
 * the title and the rows and registers repository callbacks, which onStop removes again. Name and
 * power-on changes write to the device table with the sync flag set to "0", and reach the server
 * only when the user is not skipped and internet is available. The callbacks mostly log; they show
 * error dialogs only for communication failures.
 */
package com.dranetix.smartlight.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.DialogFragement.BottomSheetWPSLEDConfig;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentDeviceConfigBinding;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

public class FragmentDeviceConfig extends Fragment {

    private static final String TAG = "FragmentDeviceConfig";

    private static final boolean factoryTest = true;

    private MainActivity mainActivity;
    private FragmentDeviceConfigBinding binding;

    /**
     * Read once from the fragment arguments in onCreate and shared by every handler; it stays null
     * when no argument was given, in which case onStart skips its whole setup.
     */
    private VoDeviceList selectedDevice;
    private Dialog myDialogSetting;
    private SmartLightRepository smartLightRepository;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the host is always MainActivity; every handler below reaches the
        // database, utilities, title view and navigation through this reference.
        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(mainActivity);

        Bundle bundle = getArguments();
        // The same key is used when this fragment hands the device on to the Wi-Fi and RGB pin
        // screens.
        if (bundle != null && bundle.containsKey("selectedDevice")) {
            selectedDevice = (VoDeviceList) bundle.getSerializable("selectedDevice");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_config, container, false);
        // The layout receives this fragment as a variable, which is how its rows can reach the
        // public on...Clicked(View) handlers below.
        binding.setFragmentSettings(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // The drawer stays locked closed while this screen is shown, so the back control is the
        // way out.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mainActivity.showBackButton(true);
        // Back taps are routed through the activity's normal back handling, which pops this
        // fragment when it was added to the back stack.
        mainActivity.mImageViewBack.setOnClickListener(v -> mainActivity.onBackPressed());
    }

    /**
     * The dialog is built anew on each tap, prefilled with the current name when a device is
     * known.
     */
    public void onEditDeviceNameClicked(View view) {

        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(mainActivity);
        View mView = layoutInflaterAndroid.inflate(R.layout.user_input_dialog_box, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(mainActivity, R.style.AppCompatAlertDialogStyle);

        alertDialogBuilderUserInput.setView(mView);

        final AppCompatEditText userInputDialogEditText = mView.findViewById(R.id.user_input_dialog_edittext_device_name);

        if (selectedDevice != null) {
            userInputDialogEditText.setText(selectedDevice.getDevice_name());
        }

        alertDialogBuilderUserInput.setCancelable(true).setPositiveButton("Save", (dialogBox, id) -> {

            String strDeviceName = userInputDialogEditText.getText().toString().trim();
            // Because the text was trimmed, input made only of spaces is also rejected here, and
            // no database write happens.
            if (strDeviceName.equalsIgnoreCase("")) {
                mainActivity.mUtility.errorDialog(getResources().getString(R.string.str_enter_device_name), 3, true);
            } else {

                // Colons are stripped before matching, so an address such as "AA:BB:CC:DD:EE:FF"
                // is looked up as "AABBCCDDEEFF"; the row is found only if the table stores
                // addresses in that form.
                String strDeviceAddress = selectedDevice.getDevice_BleAddress().replace(":", "");
                ContentValues contentValuesUpdateName = new ContentValues();
                contentValuesUpdateName.put(DBHelper.mFieldDeviceName, strDeviceName);
                // A sync flag of "0" marks the row as changed locally so it can be uploaded later.
                contentValuesUpdateName.put(DBHelper.mFieldDeviceIsSync, "0");
                String str_Where = DBHelper.mFieldDeviceBleAddress + "=?";
                String[] whereArgs = {strDeviceAddress};

                mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, contentValuesUpdateName, str_Where, whereArgs);
                // The model keeps in step, so a later upload or the dialog shows the new name.
                selectedDevice.setDevice_name(strDeviceName);
                selectedDevice.setDevice_is_sync("0");
                mainActivity.mTextViewTitle.setText(strDeviceName);

                InputMethodManager inputMgr = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.hideSoftInputFromWindow(userInputDialogEditText.getWindowToken(), 0);

                // Skipped users and offline phones keep only the local change, which is still
                // flagged unsynced.
                if (!mainActivity.mPreferenceHelper.getIsSkipUser()) {
                    if (mainActivity.mUtility.haveInternet()) {
                        mainActivity.updateDeviceAPI(selectedDevice);
                    }
                }
            }

        }).setNegativeButton("Cancel", (dialogBox, id) -> {

            // The keyboard is hidden in two ways, through the utility and directly with the edit
            // text's window token, before the dialog is dismissed.
            mainActivity.mUtility.hideKeyboard(mainActivity);
            InputMethodManager inputMgr = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(userInputDialogEditText.getWindowToken(), 0);

            dialogBox.cancel();

        });

        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();

    }

    public void onWifiSettingClicked(View view) {
        // Navigate To FragmentWifiSetting
        Bundle bundle = new Bundle();
        // The Wi-Fi screen gets the same device object under the same key; the hard reset screen
        // below gets no bundle.
        bundle.putSerializable("selectedDevice", selectedDevice);
        FragmentWifiSetting fragmentWifiSetting = new FragmentWifiSetting();
        mainActivity.replacesFragment(fragmentWifiSetting, true, bundle, 0);
    }

    public void onFactoryResetClicked(View view) {

        // Navigate To FragmentHardReset class
        FragmentHardReset fragmentHardReset = new FragmentHardReset();
        mainActivity.replacesFragment(fragmentHardReset, true, null, 0);

    }

    public void onRGBPinPatternClicked(View view) {

        // Navigate To FragmentRGBPinConfig class
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDevice", selectedDevice);
        FragmentRGBPinConfig fragmentRGBPinConfig = new FragmentRGBPinConfig();
        mainActivity.replacesFragment(fragmentRGBPinConfig, true, bundle, 0);

    }

    /**
     * A new bottom sheet is created on each tap, and the listener set after show receives the
     * chosen type and LED count.
     */
    public void onWPSLEDCountConfigurationClicked(View view) {

        // Show the WPS LED count bottom sheet
        BottomSheetWPSLEDConfig bottomSheetWPSLEDConfig = new BottomSheetWPSLEDConfig();
        bottomSheetWPSLEDConfig.show(getParentFragmentManager(), BottomSheetWPSLEDConfig.TAG);

        bottomSheetWPSLEDConfig.setOnWpsLedLengthConfigListener(new BottomSheetWPSLEDConfig.OnWpsLedLengthConfigListener() {
            @Override
            public void WpsLedLengthConfig(byte type, short led_count) {

                console.log(TAG, "Config type = " + type + "---LED Count = " + led_count);

                byte[] configData = new byte[4];

                // Byte 0 carries the type unchanged; byte 1 depends on it, and for any type other
                // than 0x01 or 0x02 it keeps Java's default of 0.
                configData[0] = type;

                switch (type) {
                    case 0x01:
                        configData[1] = 0x05;
                        break;
                    case 0x02:
                        configData[1] = 0x03;
                        break;
                }

                // LED count, little endian
                configData[2] = (byte) (led_count & 0xFF);
                // Example: a count of 300 (0x012C) gives byte 2 = 0x2C and byte 3 = 0x01, so a
                // type 0x01 request becomes {0x01, 0x05, 0x2C, 0x01}.
                configData[3] = (byte) ((led_count >> 8) & 0xFF);

                // The stored comm id must be a decimal string within short range, or
                // Short.parseShort throws NumberFormatException; this handler has no try block
                // around it.
                short meshAddress = Short.parseShort(selectedDevice.getDevice_Comm_id());

                // Both the mesh address and the BLE address are passed, and the repository chooses
                // how to deliver the packet.
                smartLightRepository.setWPSLEDConfiguration(meshAddress, configData, selectedDevice.getDevice_BleAddress());

            }
        });
    }

    /**
     * A fresh dialog replaces the field on each tap, so the Save and Cancel listeners always close
     * the newest one.
     */
    public void onMainPowerOnSettingClicked(View view) {

        myDialogSetting = new Dialog(mainActivity);
        myDialogSetting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialogSetting.setContentView(R.layout.popup_device_setting);
        myDialogSetting.setCancelable(true);
        myDialogSetting.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorSemiTransparentWhite)));

        final Button button_Save = myDialogSetting.findViewById(R.id.popup_device_setting_btn_save);
        Button button_Cancel = myDialogSetting.findViewById(R.id.popup_device_setting_btn_cancel);
        RadioGroup rg_device_power_type = myDialogSetting.findViewById(R.id.popup_device_setting_rg_power_state);

        // The stored last-state value selects a radio button by child position: "0" to "3" pick
        // children 0 to 3, and null or any other value falls back to child 0.
        if (selectedDevice.getDevice_last_state_remember() != null && selectedDevice.getDevice_last_state_remember().equalsIgnoreCase("0")) {
            RadioButton radioButton = (RadioButton) rg_device_power_type.getChildAt(0);
            radioButton.setChecked(true);
        } else if (selectedDevice.getDevice_last_state_remember() != null && selectedDevice.getDevice_last_state_remember().equalsIgnoreCase("1")) {
            RadioButton radioButton = (RadioButton) rg_device_power_type.getChildAt(1);
            radioButton.setChecked(true);
        } else if (selectedDevice.getDevice_last_state_remember() != null && selectedDevice.getDevice_last_state_remember().equalsIgnoreCase("2")) {
            RadioButton radioButton = (RadioButton) rg_device_power_type.getChildAt(2);
            radioButton.setChecked(true);
        } else if (selectedDevice.getDevice_last_state_remember() != null && selectedDevice.getDevice_last_state_remember().equalsIgnoreCase("3")) {
            RadioButton radioButton = (RadioButton) rg_device_power_type.getChildAt(3);
            radioButton.setChecked(true);
        } else {
            RadioButton radioButton = (RadioButton) rg_device_power_type.getChildAt(0);
            radioButton.setChecked(true);
        }

        // Preselection goes by child position but saving goes by view id, so both agree only while
        // the layout's children are ordered cool white, last set color, warm white, mood lighting.
        button_Save.setOnClickListener(v -> {
            mainActivity.mUtility.hideKeyboard(mainActivity);
            // The dialog is dismissed before any work, so a failure inside the try block leaves no
            // visible trace beyond the printed stack trace.
            myDialogSetting.dismiss();

            try {

                // If no known button is checked, the value stays 0, the same as cool white.
                int state_type = 0;
                if (rg_device_power_type.getCheckedRadioButtonId() == R.id.popup_device_setting_rb_cool_white) {
                    state_type = 0;
                } else if (rg_device_power_type.getCheckedRadioButtonId() == R.id.popup_device_setting_rb_last_set_color) {
                    state_type = 1;
                } else if (rg_device_power_type.getCheckedRadioButtonId() == R.id.popup_device_setting_rb_warm_white) {
                    state_type = 2;
                } else if (rg_device_power_type.getCheckedRadioButtonId() == R.id.popup_device_setting_rb_mood_lighting) {
                    state_type = 3;
                }

                // A NumberFormatException here is caught below, and in that case the command, the
                // model and the database all stay unchanged.
                short meshAddress = Short.parseShort(selectedDevice.getDevice_Comm_id());

                smartLightRepository.setLightLastState(meshAddress, (byte) state_type, selectedDevice.getDevice_BleAddress());

                // The model and the database both store the state as a string such as "2",
                // matching the strings tested when the dialog opens.
                selectedDevice.setDevice_last_state_remember("" + state_type);
                ContentValues updateValue = new ContentValues();
                updateValue.put(DBHelper.mFieldDeviceLastState, "" + state_type);
                updateValue.put(DBHelper.mFieldDeviceIsSync, "0");
                selectedDevice.setDevice_is_sync("0");

                // This row is matched by local id, unlike the name edit, which matches by BLE
                // address.
                String where = DBHelper.mFieldDeviceLocalId + "=?";
                String[] selectArgs = new String[]{selectedDevice.getDevicLocalId()};
                mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, updateValue, where, selectArgs);

                if (!mainActivity.mPreferenceHelper.getIsSkipUser()) {
                    if (mainActivity.mUtility.haveInternet()) {
                        mainActivity.updateDeviceAPI(selectedDevice);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        button_Cancel.setOnClickListener(v -> {
            mainActivity.mUtility.hideKeyboard(mainActivity);
            myDialogSetting.dismiss();
        });
        myDialogSetting.show();
        // The window is stretched to full width and wrapped to its content height once it is
        // shown.
        myDialogSetting.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop mean the callbacks below run only while the
        // screen is started.
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);

        if (selectedDevice != null) {

            String device_Name = selectedDevice.getDevice_name();
            mainActivity.mTextViewTitle.setText(device_Name);

            // The hex device-type string is turned into bytes and then into an int, and each
            // switch below compares that int with fixed codes.
            byte[] device_header_byte = ByteConverter.getByteArrayFromHexString(selectedDevice.getDevice_Type());
            int device_header = ByteConverter.convertByteArrayToInt(device_header_byte);

            // Each row is shown or hidden independently. For example, 0x0B00 matches all four
            // switches and shows every row, while 0x0100 shows only the power-on row.
            switch (device_header) {
                case 0x0900:
                case 0x0A00:
                case 0x0B00:
                    binding.linearLayoutWifiSetting.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.linearLayoutWifiSetting.setVisibility(View.GONE);
                    break;

            }

            // Codes not listed in a switch fall to its default case and hide that row, so an
            // unknown type shows none of the four optional rows.
            switch (device_header) {
                case 0x0100:
                case 0x0200:
                case 0x0600:
                case 0x0700:
                case 0x0900:
                case 0x0B00:
                    binding.linearLayoutMainPowerOnSetting.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.linearLayoutMainPowerOnSetting.setVisibility(View.GONE);
                    break;
            }

            switch (device_header) {
                case 0x0600:
                case 0x0900:
                case 0x0B00:
                    binding.linearLayoutRGBPinPattern.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.linearLayoutRGBPinPattern.setVisibility(View.GONE);
                    break;
            }

            switch (device_header) {
                case 0x0B00:
                    binding.linearLayoutWPSLEDCountConfiguration.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.linearLayoutWPSLEDCountConfiguration.setVisibility(View.GONE);
                    break;
            }

        }

    }

    /**
     * The methods here only log, except the two failure handlers at the end, which show error
     * dialogs.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {
            console.log(TAG, "onMeshDeviceFound = " + meshDevice.getDeviceHexData());
            console.log(TAG, "Opcode = " + meshDevice.getDeviceType());
        }

        @Override
        public void onDeviceConnected(String bleAddress) {
            console.log(TAG, "onDeviceConnected = " + bleAddress);
        }

        @Override
        public void onDeviceDisconnected(String bleAddress) {
            console.log(TAG, "onDeviceDisconnected = " + bleAddress);
        }

        @Override
        public void onDeviceConnectionFailed(String bleAddress) {
            console.log(TAG, "onDeviceConnectionFailed = " + bleAddress);
        }

        @Override
        public void onSendingAdvertisementDataFailed(int terminatedState) {
            console.log(TAG, "onSendingMeshDataFailed");
        }

        @Override
        public void onDeviceAuthenticationFailed(String bleAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed = " + bleAddress);
        }

        @Override
        public void onBluetoothRestart(String bleAddress) {
            console.log(TAG, "onBluetoothRestart = " + bleAddress);
        }

        @Override
        public void onCommunicationFailure(String bleAddress) {
            console.log(TAG, "onCommunicationFailure = " + bleAddress);
            // The message offers Wi-Fi configuration as the alternative when Bluetooth delivery
            // fails.
            mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through Wi-Fi to control the device", 1, true);
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure bluetoothError) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            // The progress indicator is hidden first so it does not stay on screen behind the
            // error dialog.
            mainActivity.hideProgress();
            String errorMessage = null;
            // Only the three listed failure values get a message; any other value leaves
            // errorMessage null when it is passed on.
            switch (bluetoothError) {
                case BLUETOOTH_DISABLED:
                    errorMessage = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    errorMessage = "Something went wrong. Please try again.";
                    break;
                case BLUETOOTH_NOT_SUPPORTED:
                    errorMessage = "Bluetooth is not supported in your phone.";
                    break;
            }
            mainActivity.mUtility.errorDialog(errorMessage, 1, true);
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // This must stay paired with the registration in onStart, or a stopped fragment would keep
        // receiving repository events.
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, although the field still holds the object until
        // onCreateView inflates a new one.
        binding.unbind();
    }
}
