/*
 * Shows the Bluetooth smart-light devices the repository reports, lets the user connect or
 * disconnect one by tapping it, and reports each outcome in a dialog. The list starts from the
 * repository's currently connected devices through clearData and then grows as
 * onConnectableDeviceFound delivers more. Each device's name and type are replaced from the local
 * database row matching its address and the current user. Repository and Bluetooth-state callbacks
 * are registered in onStart and removed in onStop, so list updates and dialogs arrive only while
 * the fragment is started. The progress dialog shown on a tap is hidden by whichever connection
 * callback arrives next.
 */
package com.dranetix.smartlight.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.adapters.ConnectableDeviceListAdapter;
import com.dranetix.smartlight.databinding.FragmentDeviceConnectionBinding;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.models.ConnectableDevice;
import com.dranetix.smartlight.services.repository.BluetoothStateCallbacks;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.DialogUtils;
import com.dranetix.smartlight.utils.ProgressDialogUtils;
import com.dranetix.smartlight.utils.console;

import java.util.ArrayList;
import java.util.List;

public class FragmentDeviceConnection extends Fragment {

    private static final String TAG = "FragmentDeviceConnection";
    /**
     * Set by casting the host activity in onCreate; the fragment reads MainActivity's public
     * fields for the title, back image, drawer, database helper, preferences and dialog utility,
     * so hosting it in any other activity fails at that cast with a ClassCastException.
     */
    private MainActivity mainActivity;
    private FragmentDeviceConnectionBinding binding;

    private ConnectableDeviceListAdapter connectableDeviceListAdapter;
    /**
     * Shared repository from getInstance; all connect, disconnect and device-list calls go through
     * it, and its results come back only through the two callback fields below.
     */
    private SmartLightRepository smartLightRepository;
    /**
     * One dialog is reused for both connecting and disconnecting, and its cancel listener is
     * replaced on every tap.
     */
    private ProgressDialogUtils progressDialogUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(getContext());
        progressDialogUtils = new ProgressDialogUtils(mainActivity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself; the binding then exposes this fragment to the layout's binding expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_connection, container, false);
        binding.setFragmentDeviceConnection(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adjusts the shared MainActivity chrome for this screen; onDestroyView undoes the drawer
        // lock and hides the back image again.
        mainActivity.mTextViewTitle.setText(R.string.frg_settings_bridge_connection);

        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // The drawer stays locked closed for as long as this view exists, so the only ways out are
        // the back button and the dialogs that call onBackPressed.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);

        mainActivity.mImageViewBack.setOnClickListener(v -> {
            mainActivity.onBackPressed();
        });

        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        connectableDeviceListAdapter = new ConnectableDeviceListAdapter();
        binding.recyclerView.setAdapter(connectableDeviceListAdapter);

        connectableDeviceListAdapter.setOnItemClickListener(new ConnectableDeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ConnectableDevice connectableDevice, int itemPosition) {
                // A tap toggles by the row's current isConnected flag; the repository call returns
                // before the result is known, and the outcome arrives later in onDeviceConnected,
                // onDeviceDisconnected or one of the failure callbacks, each of which hides this
                // progress dialog.
                if (connectableDevice.isConnected) {

                    smartLightRepository.disconnect(connectableDevice.address);
                    progressDialogUtils.showProgressDialog("", "Disconnecting device. Please wait...");
                } else {

                    smartLightRepository.connect(connectableDevice.address);
                    progressDialogUtils.showProgressDialog("", "Connecting device. Please wait...");
                }

                // Registered after each tap and capturing that tap's device, so cancelling always
                // disconnects the address last tapped, whether it was connecting or disconnecting,
                // and then rebuilds the list.
                progressDialogUtils.setOnCancelListener(() -> {
                    smartLightRepository.disconnect(connectableDevice.address);
                    clearData();
                });
            }

            @Override
            public void onItemLongClick(ConnectableDevice connectableDevice, int itemPosition) {

            }
        });
    }

    /**
     * Rebuilds the list from only the devices the repository reports as connected. The empty-state
     * panel is shown first and swapped for the list only when that set is non-empty, so zero
     * connected devices leaves the panel visible; devices added earlier by
     * onConnectableDeviceFound but not connected are dropped.
     */
    private void clearData() {
        binding.relativeLayoutNoDevicesFound.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        connectableDeviceListAdapter.clear();
        List<ConnectableDevice> connectedDevices = smartLightRepository.getConnectedDevices();

        for (ConnectableDevice device : connectedDevices) {
            // A device with no row for this user keeps the name and type the repository gave it.
            VoDeviceList deviceDetails = getDevice(device.address);
            if (deviceDetails != null) {
                // The device type is stored as a hex string and turned into an int through a byte
                // array. The stored type then replaces the type the scan reported.
                int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(deviceDetails.getDevice_Type()));
                device.name = deviceDetails.getDevice_name();
                device.deviceType = deviceType;
            }
        }

        // Update the adapter with connected devices found
        if (!connectedDevices.isEmpty()) {
            // Logs the already renamed devices as JSON through Gson.
            console.log(TAG, "ConnectedDevicesList = " + new Gson().toJson(connectedDevices));
            connectableDeviceListAdapter.addAll(connectedDevices);
            binding.relativeLayoutNoDevicesFound.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return VoDeviceList if device exists in Database
     * @param address Device Address
     */
    private VoDeviceList getDevice(String address) {
        // Stored addresses have no separators, so "AA:BB:CC:DD:EE:FF" is looked up as
        // "AABBCCDDEEFF"; the case of the letters is left unchanged.
        address = address.replace(":", "");
        List<VoDeviceList> mAList = new ArrayList<>();
        try {
            // Limits the match to rows owned by the user id held in preferences, so the same
            // address saved by another user is not found. The address and user id are placed
            // inside single quotes in the SQL text.
            String selectQuery = "select * from " + DBHelper.mTableDevice + " where " + DBHelper.mFieldDeviceBleAddress + "= '" + address + "' AND " + DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";
            DataHolder mDataHolder = mainActivity.mDbHelper.readData(selectQuery);
            // A null holder skips the loop and leaves the list empty, so the method returns null.
            if (mDataHolder != null)
                for (int i = 0; i < mDataHolder.get_Listholder().size(); i++) {
                    VoDeviceList mVoList = new VoDeviceList();
                    mVoList.setDevicLocalId(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceLocalId));
                    mVoList.setDeviceServerid(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceServerId));
                    mVoList.setUser_id(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceUserId));
                    mVoList.setDevice_Comm_id(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceCommID));
                    mVoList.setDevice_Comm_hexId(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceCommHexId));
                    mVoList.setDevice_name(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceName));
                    mVoList.setDevice_realName(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceRealName));
                    // Only the copy kept in the value object is upper-cased; the query above used
                    // the address as passed in.
                    mVoList.setDevice_BleAddress(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceBleAddress).toUpperCase());
                    mVoList.setDevice_Type(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceType));
                    mVoList.setDevice_type_name(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceTypeName));
                    mVoList.setDevice_ConnStatus(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldConnectStatus));
                    // Integer.parseInt throws for a null or non-numeric brightness or color. The
                    // catch below then ends the loop, so a bad first row makes the method return
                    // null.
                    mVoList.setDevice_brightness(Integer.parseInt(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceBrightness)));
                    mVoList.setDevice_rgb_color(Integer.parseInt(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceColor)));
                    mVoList.setDevice_SwitchStatus(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldSwitchStatus));
                    mVoList.setDevice_is_favourite(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsFavourite));
                    mVoList.setDevice_last_state_remember(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceLastState));
                    mVoList.setDevice_timestamp(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceTimeStamp));
                    mVoList.setDevice_is_active(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsActive));
                    mVoList.setDevice_created_at(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceCreatedAt));
                    mVoList.setDevice_updated_at(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceUpdatedAt));
                    mVoList.setDevice_is_sync(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsSync));
                    mVoList.setDevice_is_wifi_configured(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsWifiConfigured));

                    // isChecked is true only when the switch status equals "ON" ignoring case;
                    // null or any other text gives false.
                    if (mVoList.getDevice_SwitchStatus() != null) {
                        if (mVoList.getDevice_SwitchStatus().equalsIgnoreCase("ON"))
                            mVoList.setIsChecked(true);
                        else
                            mVoList.setIsChecked(false);
                    } else
                        mVoList.setIsChecked(false);

                    mAList.add(mVoList);
                }
        } catch (Exception e) {
            // Any exception from the query or the parsing is printed and swallowed; the caller
            // sees only the rows built before the failure, or null.
            e.printStackTrace();
        }
        // When several rows match, the first one wins and the rest are discarded.
        return mAList.size() > 0 ? mAList.get(0) : null;
    }

    /**
     * Refresh rebuilds the list from connected devices only, so devices found earlier but not
     * connected disappear until the repository reports them again.
     */
    public void onRefreshButtonClicked(View view) {
        clearData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The same field instances are passed to unregister in onStop, which is what lets the
        // repository remove them.
        smartLightRepository.registerSmartLightRepositoryCallbacks(eventCallbacks);
        smartLightRepository.registerBluetoothStateCallbacks(bluetoothStateCallbacks);

        // With Bluetooth off, the list is not populated and the dialog's positive button leaves
        // the screen.
        if (!smartLightRepository.isBluetoothAdapterEnabled()) {
            mainActivity.mUtility.errorDialogWithCallBack("Bluetooth is not enabled. Please enable Bluetooth and try again",
                    1, false, new onAlertDialogCallBack() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            mainActivity.onBackPressed();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {

                        }
                    }
            );
        } else {
            clearData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(eventCallbacks);
        smartLightRepository.unregisterBluetoothStateCallbacks(bluetoothStateCallbacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reverses the lock set in onViewCreated so other screens get a working drawer again.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // onStop always runs before onDestroyView, so the repository callbacks that touch binding
        // are already unregistered when it is unbound.
        binding.unbind();
    }

    /**
     * Built when the fragment is constructed and kept for its lifetime, so registration and
     * unregistration refer to the same object.
     */
    SmartLightRepositoryCallbacks eventCallbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onConnectableDeviceFound(ConnectableDevice connectableDevice) {

            // Get the connected device's details from DB
            VoDeviceList deviceDetails = getDevice(connectableDevice.address);

            // If device exists in DB, update the name and type
            if (deviceDetails != null) {
                // Same hex-to-int conversion as clearData, so found devices and connected devices
                // show types in the same form.
                int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(deviceDetails.getDevice_Type()));
                connectableDevice.name = deviceDetails.getDevice_name();
                connectableDevice.deviceType = deviceType;
            }

            // Update the adapter with the found device
            connectableDeviceListAdapter.add(connectableDevice);

            // If the adapter has any items, show the RecyclerView and hide the 'No devices found' view
            if (connectableDeviceListAdapter.getItemCount() > 0) {
                binding.relativeLayoutNoDevicesFound.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDeviceConnected(String address) {
            console.log(TAG, "onDeviceConnected = " + address);
            // Hides the dialog opened by the tap and marks the matching row connected before the
            // success dialog opens; that dialog's positive button leaves this screen.
            progressDialogUtils.hideProgressDialog();
            connectableDeviceListAdapter.update(address, true);

            mainActivity.mUtility.errorDialogWithCallBack("Device connected successfully",
                    0, false, new onAlertDialogCallBack() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            mainActivity.onBackPressed();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {

                        }
                    }
            );
        }

        @Override
        public void onDeviceDisconnected(String address) {
            console.log(TAG, "onDeviceDisconnected = " + address);
            progressDialogUtils.hideProgressDialog();
            // Only the row state changes; a disconnect produces no dialog and the user stays on
            // this screen.
            connectableDeviceListAdapter.update(address, false);
        }

        @Override
        public void onDeviceConnectionFailed(String address) {
            console.log(TAG, "onDeviceConnectionFailed = " + address);
            progressDialogUtils.hideProgressDialog();
            // The dialog's button rebuilds the list through clearData, so rows again reflect only
            // devices that are actually connected.
            DialogUtils.showAlertDialog(getActivity(), 0, "Zenvarex Glosmart",
                    "Something went wrong. Please try again...",
                    (dialog, id) -> clearData());
        }

        @Override
        public void onDeviceAuthenticationFailed(String address) {
            // An authentication failure only hides the progress dialog; the row keeps its previous
            // connected state and no message is shown.
            console.log(TAG, "onDeviceAuthenticationFailed = " + address);
            progressDialogUtils.hideProgressDialog();
        }

        @Override
        public void onBluetoothRestart(String address) {
            console.log(TAG, "onBluetoothRestart");
            progressDialogUtils.hideProgressDialog();
            // Also hides MainActivity's own progress indicator, which this failure path may have
            // left showing.
            mainActivity.hideProgress();

            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again."
                    , 1, true);
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure failure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            progressDialogUtils.hideProgressDialog();

            // A failure value other than the three listed cases leaves errorMessage null, and that
            // null is what gets passed to errorDialog.
            String errorMessage = null;

            switch (failure) {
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

    /**
     * Turning Bluetooth off shows a dialog whose positive button leaves the screen; turning it
     * back on does nothing here, so the list is not rebuilt until onStart runs again or the user
     * taps refresh.
     */
    BluetoothStateCallbacks bluetoothStateCallbacks = new BluetoothStateCallbacks() {
        @Override
        public void onBluetoothStateOff() {
            console.log(TAG, "onBluetoothStateOff");

            mainActivity.mUtility.errorDialogWithCallBack("Bluetooth is disabled. Please switch on Bluetooth and try again",
                    1, false, new onAlertDialogCallBack() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            mainActivity.onBackPressed();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {

                        }
                    }
            );
        }

        @Override
        public void onBluetoothStateOn() {

        }
    };
}
