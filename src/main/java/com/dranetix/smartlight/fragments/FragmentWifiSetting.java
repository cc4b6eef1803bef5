/*
 * Shows and changes the Wi-Fi setup of one selected light over Bluetooth, through the shared
 * SmartLightRepository. On each start it fetches the device record by the address from its
 * arguments, registers two callback objects, draws the stored flag and asks the repository to
 * check the device; onStop cancels that check, unregisters both and clears the two in-progress
 * flags. The buttons set a flag and send a request, and the callbacks act on a result only while
 * the matching flag is set. Configuring runs from the SSID list, to the list dialog, to the
 * password dialog, to setWifiPassword.
 */
package com.dranetix.smartlight.fragments;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.dranetix.smartlight.DialogFragement.WifiConfigAlertDialog;
import com.dranetix.smartlight.DialogFragement.WifiDialogFragment;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentWifiSettingBinding;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.models.WifiDevice;
import com.dranetix.smartlight.services.repository.BluetoothStateCallbacks;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FragmentWifiSetting extends Fragment {

    private static final String TAG = FragmentWifiSetting.class.getSimpleName();
    private MainActivity mainActivity;
    private FragmentWifiSettingBinding binding;
    private SmartLightRepository smartLightRepository;
    /**
     * The two in-progress flags decide which repository results this screen reacts to.
     * isWifiConfiguredPreviousFlag holds the last status seen in advertisements and starts false.
     */
    private boolean isWifiConfigInProgress, isWifiConfigRemovalInProgress, isWifiConfiguredPreviousFlag;
    /**
     * Holds the last non-empty SSID list, so the list dialog can be reopened when the password
     * dialog is cancelled.
     */
    private List<WifiDevice> wifiDevicesCache;
    private String selectedDeviceAddress;
    /**
     * Set in onStart from the repository and null before that; onMeshDeviceFound checks for null,
     * but the button handlers do not.
     */
    private VoDeviceList selectedDevice;
    private final SimpleDateFormat mDateFormatDb = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        this.mainActivity = (MainActivity) getActivity();
        this.smartLightRepository = SmartLightRepository.getInstance(this.mainActivity);
        Bundle bundle;
        if ((bundle = this.getArguments()) != null) {
            if (bundle.containsKey("selectedDevice")) {
                VoDeviceList device = (VoDeviceList) bundle.getSerializable("selectedDevice");
                // Only the address is kept; onStart looks the record up again through getDevice on
                // every start. A null value under this key throws NullPointerException here.
                selectedDeviceAddress = device.getDevice_BleAddress();
                console.log(TAG, "Selected Device = " + new Gson().toJson(device));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_setting, container, false);
        // Gives the layout this fragment as its binding variable; the public handlers take a View,
        // as click listeners do.
        this.binding.setFragmentWifiSettings(this);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mainActivity.mTextViewTitle.setText(R.string.frg_settings_header);
        // Changes the host's shared toolbar and drawer; nothing in this class sets them back.
        this.mainActivity.mImageViewBack.setVisibility(View.GONE);
        this.mainActivity.mImageViewAddDevice.setVisibility(View.GONE);
        this.mainActivity.mImageViewAddDevice.setImageResource(R.drawable.ic_refresh_icon_white);
        this.mainActivity.showBackButton(true);
        this.mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void onConfigWifiClicked(View view) {
        // The flag is set before the request, so onDeviceConnected resends the request after a
        // reconnect and onWifiSSIDListFound accepts the result.
        this.isWifiConfigInProgress = true;
        this.mainActivity.showProgress("Searching available Wi-Fi networks. Please wait...", false);
        // Insert ':' after every two characters to get the colon-separated BLE address
        String deviceAddress = selectedDevice.getDevice_BleAddress().replaceAll(".{2}(?=.)", "$0:");
        // For example "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6"; the last pair has nothing after
        // it, so it gets no colon.
        this.smartLightRepository.requestWifiSSIDList(deviceAddress);
    }

    public void onRemoveWifiClicked(View view) {
        // Works like configuring, but with the removal flag, which onDeviceConnected,
        // onDeviceDisconnected and the onDeleteWifiConfig callbacks read.
        this.isWifiConfigRemovalInProgress = true;
        this.mainActivity.showProgress("Removing Wi-Fi configuration. Please wait...", false);
        String deviceAddress = selectedDevice.getDevice_BleAddress().replaceAll(".{2}(?=.)", "$0:");
        this.smartLightRepository.deleteWifiSSID(deviceAddress);
    }

    /**
     * Shows the SSID list dialog, tagged with a string resource, with the bundle as its arguments.
     * Picking a network opens the password dialog with the same colon-separated address.
     */
    private void showWifiDialogFragment(Bundle bundle, final String deviceAddress) {

        WifiDialogFragment wifiDialog = new WifiDialogFragment();
        FragmentTransaction ft = this.mainActivity.getSupportFragmentManager().beginTransaction();
        Fragment prev = this.mainActivity.getSupportFragmentManager().findFragmentByTag(this.getResources().getString(R.string.Wifi_Dialog_Fragment_DialogTag_1));
        if (prev != null) {
            ft.remove(prev);
        }

        wifiDialog.setArguments(bundle);
        wifiDialog.show(this.mainActivity.getSupportFragmentManager(), this.getResources().getString(R.string.Wifi_Dialog_Fragment_DialogTag_1));
        wifiDialog.setUpDialogListenerWifi(new WifiDialogFragment.DialogFragmentWifiListener() {
            @Override
            public void onWifiDeviceClicked(WifiDevice wifiDevice, int adapterPosition) {
                showWifiConfigDialog(wifiDevice, deviceAddress);
            }

            // Cancelling the list leaves isWifiConfigInProgress set, so a later disconnect still
            // shows the configuration error until onStop clears the flag.
            @Override
            public void onCancelled() {
            }
        });

    }

    /**
     * Opens the password dialog for the chosen network. Its result comes back through
     * onWifiConfigSuccessful or onWifiConfigFailed, and cancelling returns the user to the network
     * list.
     */
    public void showWifiConfigDialog(final WifiDevice wifiDevice, final String deviceAddress) {
        WifiConfigAlertDialog wifiConfigDialog = new WifiConfigAlertDialog();

        Bundle data = new Bundle();//create bundle instance
        data.putSerializable("WifiDevice", wifiDevice);
        wifiConfigDialog.setArguments(data);

        FragmentTransaction ft = this.mainActivity.getSupportFragmentManager().beginTransaction();
        Fragment prev = this.mainActivity.getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        wifiConfigDialog.show(this.mainActivity.getSupportFragmentManager(), "dialog");
        wifiConfigDialog.setDialogListener(new WifiConfigAlertDialog.DialogListener() {
            @Override
            public void onFinishEditDialog(WifiDevice wifiDevice, String password, boolean dialogCancelFlag) {
                mainActivity.showProgress("Configuring Wi-Fi...", false);
                // The device receives the network's index field, not its name, together with the
                // password.
                FragmentWifiSetting.this.smartLightRepository.setWifiPassword(wifiDevice.index, password, deviceAddress);
            }

            @Override
            public void onCancelled() {

                Bundle bundle = new Bundle();
                // Rebuilds the list from wifiDevicesCache under the same key that
                // onWifiSSIDListFound uses, because the list itself is not kept anywhere else.
                bundle.putSerializable(getResources().getString(R.string.Wifi_list), ((Serializable) wifiDevicesCache));
                mainActivity.hideProgress();
                showWifiDialogFragment(bundle, deviceAddress);
            }
        });
    }

    /**
     * A value of 1 shows a tick and the Remove and Modify buttons. Any other value, 0 included,
     * shows a cross and only the Configure button.
     */
    private void updateWifiConfigUIState(int isWifiConfigEnabledFlag) {
        if (isWifiConfigEnabledFlag == 1) {
            binding.imageViewWifiConfigStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tick));
            binding.textViewWifiConfigStatus.setText("Wi-Fi configured");
            binding.buttonConfigWifi.setVisibility(View.GONE);
            binding.buttonRemoveWifi.setVisibility(View.VISIBLE);
            binding.buttonModifyWifi.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewWifiConfigStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.redcross));
            binding.textViewWifiConfigStatus.setText("Wi-Fi not configured");
            binding.buttonRemoveWifi.setVisibility(View.GONE);
            binding.buttonModifyWifi.setVisibility(View.GONE);
            binding.buttonConfigWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the Wi-Fi flag, "1" or "0", in the device and in its row, found by its address, so
     * that the other screens (and deleting the device) see it.
     */
    private void storeWifiConfigured(String isWifiConfigured) {
        selectedDevice.setDevice_is_wifi_configured(isWifiConfigured);
        ContentValues values = new ContentValues();
        values.put(DBHelper.mFieldDeviceIsWifiConfigured, isWifiConfigured);
        // The row id comes from CheckRecordExistInDeviceDB. When no row matches the address, the
        // id is "-1", so the update touches only a row with that id.
        mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?",
                new String[]{CheckRecordExistInDeviceDB(selectedDevice.getDevice_BleAddress())});
    }

    /**
     * This method and the next two each show one of the three layouts (controls, checking,
     * Bluetooth off) and hide the other two.
     */
    private void showWifiConfigControls() {
        binding.linearLayoutWifiConfigControls.setVisibility(View.VISIBLE);
        binding.linearLayoutWifiCheck.setVisibility(View.GONE);
        binding.linearLayoutBluetoothDisabledMessage.setVisibility(View.GONE);
    }

    private void showWifiConfigCheckLayout() {
        binding.linearLayoutWifiConfigControls.setVisibility(View.GONE);
        binding.linearLayoutWifiCheck.setVisibility(View.VISIBLE);
        binding.linearLayoutBluetoothDisabledMessage.setVisibility(View.GONE);
    }

    private void showBluetoothDisabledMessageLayout() {
        binding.linearLayoutWifiConfigControls.setVisibility(View.GONE);
        binding.linearLayoutWifiCheck.setVisibility(View.GONE);
        binding.linearLayoutBluetoothDisabledMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Registered in onStart and unregistered in onStop, so repository results reach this screen
     * only while it is started.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {

        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {
            console.log(TAG, "onMeshDeviceFound = " + meshDevice.getDeviceHexData());
            // Hex characters 18 to 21 of the advertisement hold the two-byte opcode. A hex
            // string shorter than 22 characters throws StringIndexOutOfBoundsException here.
            String opcodeHex = meshDevice.getDeviceHexData().substring(18, 22);

            byte[] opcodeData = ByteConverter.getByteArrayFromHexString(opcodeHex);
            int opcode = ByteConverter.convertByteArrayToInt(opcodeData);

            // Only status messages count, and only after onStart has loaded selectedDevice.
            if (opcode == SmartLightRepository.OPCODE_STATUS && selectedDevice != null) {

                console.log(TAG, "SelectedDeviceID = " + selectedDevice.getDevice_Comm_id());
                console.log(TAG, "MeshDeviceID = " + meshDevice.getDeviceId());

                // The comm id is stored as a string; parseInt throws NumberFormatException if it
                // is not a decimal integer.
                if (Integer.parseInt(selectedDevice.getDevice_Comm_id()) == meshDevice.getDeviceId()) {
                    boolean isWifiConfigured = meshDevice.isWifiConfigured();

                    // Acts only when the status changes. Because the previous flag starts false, a
                    // first "configured" status updates the screen but a first "not configured"
                    // status does not.
                    if (isWifiConfigured != isWifiConfiguredPreviousFlag) {
                        if (isWifiConfigured) {
                            // Changes only the in-memory record, not the table. While a
                            // configuration is running, the view and the subscription are left to
                            // onWifiConfigSuccessful.
                            selectedDevice.setDevice_is_wifi_configured("1");
                            if (!isWifiConfigInProgress) {
                                binding.imageViewWifiConfigStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tick));
                                binding.textViewWifiConfigStatus.setText("Wi-Fi configured");
                                binding.buttonConfigWifi.setVisibility(View.GONE);
                                binding.buttonRemoveWifi.setVisibility(View.VISIBLE);
                                binding.buttonModifyWifi.setVisibility(View.VISIBLE);

                                // Subscribes with the stored address, which has no colons, the
                                // same form that onWifiConfigSuccessful gets by stripping its
                                // argument.
                                smartLightRepository.subscribe(selectedDevice.getDevice_BleAddress());
                            }
                        } else {
                            selectedDevice.setDevice_is_wifi_configured("0");
                            if (!isWifiConfigInProgress) {
                                binding.imageViewWifiConfigStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.redcross));
                                binding.textViewWifiConfigStatus.setText("Wi-Fi not configured");
                                binding.buttonRemoveWifi.setVisibility(View.GONE);
                                binding.buttonModifyWifi.setVisibility(View.GONE);
                                binding.buttonConfigWifi.setVisibility(View.VISIBLE);

                                smartLightRepository.unsubscribe(selectedDevice.getDevice_BleAddress());
                            }
                        }
                        // Updated even while a configuration is running, so the transition is used
                        // once only.
                        isWifiConfiguredPreviousFlag = isWifiConfigured;
                    }
                }
            }
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            // After a connection, resend the request the user started. Configuration wins when its
            // flag is set; removal is sent only when the user asked for it.
            if (isWifiConfigInProgress) {
                smartLightRepository.requestWifiSSIDList(deviceAddress);
            } else if (isWifiConfigRemovalInProgress) {
                smartLightRepository.deleteWifiSSID(deviceAddress);
            }
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            // Clears only the flag that was active, checking configuration first, and shows the
            // error only while the fragment is visible.
            super.onDeviceDisconnected(deviceAddress);
            if (isWifiConfigInProgress) {
                isWifiConfigInProgress = false;
                if (isVisible()) {
                    mainActivity.hideProgress();
                    mainActivity.mUtility.errorDialog("Device disconnected during Wi-Fi configuration. Please try again.", 1, true);
                }
            } else if (isWifiConfigRemovalInProgress) {
                isWifiConfigRemovalInProgress = false;
                if (isVisible()) {
                    mainActivity.hideProgress();
                    mainActivity.mUtility.errorDialog("Device disconnected during Wi-Fi configuration removal. Please try again.", 1, true);
                }
            }
        }

        @Override
        public void onDeviceConnectionFailed(String deviceAddress) {
            super.onDeviceConnectionFailed(deviceAddress);
            // Clears both flags and shows the error even when the fragment is not visible.
            mainActivity.hideProgress();
            isWifiConfigRemovalInProgress = false;
            isWifiConfigInProgress = false;
            mainActivity.mUtility.errorDialog("Device connection failed. Please try again.", 1, true);
        }

        @Override
        public void onDeviceAuthenticationFailed(String deviceAddress) {
            super.onDeviceAuthenticationFailed(deviceAddress);
        }

        @Override
        public void onBluetoothRestart(String deviceAddress) {
            super.onBluetoothRestart(deviceAddress);

            // Leaves both in-progress flags set, so a later onDeviceConnected resends the pending
            // request.
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
        }

        @Override
        public void onCheckWifiConfig(String deviceAddress) {

            console.log(TAG, "onCheckWifiConfig = " + deviceAddress);

            // The check has finished, so the checking layout gives way to the controls. The view
            // is redrawn from the record's flag, which onMeshDeviceFound may have changed since
            // onStart.
            showWifiConfigControls();
            int isWifiConfigured = Integer.parseInt(selectedDevice.getDevice_is_wifi_configured());
            updateWifiConfigUIState(isWifiConfigured);
        }

        @Override
        public void onWifiSSIDListFound(List<WifiDevice> wifiDeviceList, String deviceAddress) {
            console.log(TAG, "onWifiSSIDListFound");
            // When the list is empty, the error is shown and the flag stays set. For a non-empty
            // list, the cast to Serializable throws ClassCastException if the list type does not
            // implement it.
            if (isWifiConfigInProgress) {
                mainActivity.hideProgress();
                if (wifiDeviceList.isEmpty()) {
                    mainActivity.mUtility.errorDialog("Wi-Fi network not found. Please try again...", 1, true);
                } else {
                    // Filled into a new ArrayList, so this cache is a separate list from the one
                    // passed in.
                    wifiDevicesCache = new ArrayList<>();
                    wifiDevicesCache.addAll(wifiDeviceList);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(getResources().getString(R.string.Wifi_list), (Serializable) wifiDeviceList);
                    mainActivity.hideProgress();
                    showWifiDialogFragment(bundle, deviceAddress);
                }
            }
        }

        @Override
        public void onWifiSSIDListNotFound(String deviceAddress) {
            console.log(TAG, "onWifiSSIDListNotFound");
            if (isWifiConfigInProgress) {
                mainActivity.hideProgress();
                // Retry shows progress again and resends the request with the flag still set;
                // Later leaves the screen through onBackPressed.
                mainActivity.mUtility.errorDialogWithYesNoCallBack("Zenvarex Glosmart", "Wi-Fi devices not found. Do you want to try again?", "Retry", "Later", false, 3, new onAlertDialogCallBack() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int which) {
                        mainActivity.showProgress("Searching Wi-Fi networks. Please wait...", false);
                        smartLightRepository.requestWifiSSIDList(deviceAddress);
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int which) {
                        mainActivity.onBackPressed();
                    }
                });
            }
        }

        @Override
        public void onWifiConfigSuccessful(String deviceAddress) {
            console.log(TAG, "onWifiConfigSuccessful");
            if (isWifiConfigInProgress) {
                mainActivity.hideProgress();
                // The configuration is done, so a link lost from now on interrupts nothing.
                isWifiConfigInProgress = false;
                mainActivity.mUtility.errorDialog("Wi-Fi configuration successful", 0, false);
                updateWifiConfigUIState(1);
                // Stores "1" in both the record and the table. The colons are then removed, for
                // example "A1:B2:C3" becomes "A1B2C3", before subscribing.
                storeWifiConfigured("1");
                deviceAddress = deviceAddress.replace(":", "");
                smartLightRepository.subscribe(deviceAddress);
            }
        }

        @Override
        public void onWifiConfigFailed(String deviceAddress) {
            console.log(TAG, "onWifiConfigFailed");
            if (isWifiConfigInProgress) {
                mainActivity.hideProgress();
                // The configuration has ended, so a link lost from now on interrupts nothing.
                isWifiConfigInProgress = false;
                mainActivity.mUtility.errorDialog("Something went wrong. Please try again", 1, false);
            }
        }

        @Override
        public void onDeleteWifiConfigSuccessful(String deviceAddress) {
            // The mirror of onWifiConfigSuccessful for removal: it clears the flag, stores "0" and
            // unsubscribes using the address without colons.
            super.onDeleteWifiConfigSuccessful(deviceAddress);
            if (isWifiConfigRemovalInProgress) {
                console.log(TAG, "onDeleteWifiConfigSuccessful");
                mainActivity.hideProgress();
                isWifiConfigRemovalInProgress = false;
                mainActivity.mUtility.errorDialog("Wi-Fi configuration removed successfully", 0, false);
                updateWifiConfigUIState(0);
                storeWifiConfigured("0");
                deviceAddress = deviceAddress.replace(":", "");
                smartLightRepository.unsubscribe(deviceAddress);
            }

        }

        @Override
        public void onDeleteWifiConfigFailed(String deviceAddress) {
            console.log(TAG, "onDeleteWifiConfigFailed");
            if (isWifiConfigRemovalInProgress) {
                mainActivity.hideProgress();
                isWifiConfigRemovalInProgress = false;
                // Only the view changes to not configured; the record and the table keep the value
                // they had.
                updateWifiConfigUIState(0);
                mainActivity.mUtility.errorDialog("Something went wrong. Please try again.", 1, false);
            }
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure bluetoothCommunicationFailure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            // Progress is hidden for every failure, but neither in-progress flag is cleared.
            mainActivity.hideProgress();

            String errorMessage = null;
            switch (bluetoothCommunicationFailure) {

                case BLUETOOTH_DISABLED:
                    // Bluetooth being off switches to the controls layout. A failure value not
                    // listed below leaves errorMessage null when it is passed to errorDialog.
                    showWifiConfigControls();
                    errorMessage = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;

                case BLUETOOTH_NOT_SUPPORTED:
                    errorMessage = "Bluetooth is not supported in your phone.";
                    break;

                case BLUETOOTH_DISCONNECTED:
                    errorMessage = "Something went wrong. Please try again.";
                    break;

            }
            mainActivity.mUtility.errorDialog(errorMessage, 1, true);

        }

    };

    /**
     * Registered and unregistered together with callbacks. Turning Bluetooth off shows its layout
     * and a dialog whose positive button leaves the screen; turning it back on changes nothing.
     */
    BluetoothStateCallbacks bluetoothStateCallbacks = new BluetoothStateCallbacks() {
        @Override
        public void onBluetoothStateOff() {
            console.log(TAG, "onBluetoothStateOff");
            showBluetoothDisabledMessageLayout();
            mainActivity.mUtility.errorDialogWithCallBack("Bluetooth is disabled. Please switch on Bluetooth and try again", 1, false, new onAlertDialogCallBack() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    mainActivity.onBackPressed();
                }

                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                }
            });
        }

        @Override
        public void onBluetoothStateOn() {

        }
    };

    /**
     * Returns the local id of the first device row whose address equals the upper-cased address,
     * or "-1" when no row matches. For example "a1b2" is queried as 'A1B2'.
     */
    public String CheckRecordExistInDeviceDB(String deviceAddress) {
        String local_Id = "-1";
        // Null, empty or "null" addresses are not upper-cased; a null address becomes the text
        // null inside the quotes.
        if (deviceAddress == null || deviceAddress.equalsIgnoreCase("") || deviceAddress.equalsIgnoreCase("null")) {
        } else {
            deviceAddress = deviceAddress.toUpperCase();
        }
        // Escape single quotes so the address cannot break out of the SQL literal
        String escapedAddress = deviceAddress != null ? deviceAddress.replace("'", "''") : null;
        // Quote doubling turns O'X into O''X before the value is placed in the query.
        String selectQuery = "select * from " + DBHelper.mTableDevice + " where " + DBHelper.mFieldDeviceBleAddress + "= '" + escapedAddress + "'";
        DataHolder mDataholder = mainActivity.mDbHelper.read(selectQuery);
        if (mDataholder != null) {
            if (mDataholder != null && mDataholder.get_Listholder().size() != 0) {
                LinkedHashMap<String, String> mDatarow = mDataholder.get_Listholder().get(0);
                local_Id = mDatarow.get(DBHelper.mFieldDeviceLocalId);
            }
        }
        return local_Id;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fetched again on every start, so the record reflects the repository's current state. The
        // code that follows uses it without a null check.
        selectedDevice = smartLightRepository.getDevice(selectedDeviceAddress);
        // Both callback objects are registered before checkWiFiConfiguration is called, so the
        // check's onCheckWifiConfig result reaches this fragment.
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);
        smartLightRepository.registerBluetoothStateCallbacks(bluetoothStateCallbacks);

        // The flag must be a decimal string such as "1" or "0", or parseInt throws
        // NumberFormatException.
        int isWifiConfigured = Integer.parseInt(selectedDevice.getDevice_is_wifi_configured());
        updateWifiConfigUIState(isWifiConfigured);

        String deviceAddress = selectedDevice.getDevice_BleAddress().replaceAll(".{2}(?=.)", "$0:");
        smartLightRepository.checkWiFiConfiguration(deviceAddress);

        showWifiConfigCheckLayout();

    }

    @Override
    public void onStop() {
        super.onStop();
        // The check is cancelled before the callbacks are unregistered. Clearing both flags means
        // results that arrive after a restart are ignored until the user starts a new request.
        smartLightRepository.cancelWiFiConfigurationCheck();
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
        smartLightRepository.unregisterBluetoothStateCallbacks(bluetoothStateCallbacks);
        isWifiConfigInProgress = false;
        isWifiConfigRemovalInProgress = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views when they are destroyed; the binding field still refers to the old
        // binding until the next onCreateView.
        this.binding.unbind();
    }

}
