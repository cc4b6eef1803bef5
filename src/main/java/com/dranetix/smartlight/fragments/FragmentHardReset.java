/*
 * Lets the user factory-reset a connected Bluetooth light. The screen lists the repository's
 * connected devices, adding name and type from the local device table, and a tap asks for
 * confirmation before device identification starts. Repository callbacks then drive the flow.
 * Identification completion asks a second time and sends the reset, and the same address's next
 * connection resends it until onResetDeviceInitiated clears resetConfirmedDeviceAddress. Reset
 * success removes the device's local database records. Both callback sets are registered in
 * onStart and unregistered in onStop, so events reach this screen only while it is started.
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
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dranetix.smartlight.DialogFragement.GeneralPromptAlertDialog;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.adapters.DeviceListAdapter;
import com.dranetix.smartlight.databinding.FragmentHardresetBinding;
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

/**
 * onRefreshButtonClicked is public and takes a View, the shape of a data-binding click handler,
 * and the layout reaches this instance through the variable set in onCreateView.
 */
public class FragmentHardReset extends Fragment {

    private static final String TAG = "FragmentHardReset";

    /**
     * The host cast to MainActivity supplies the toolbar views, drawer, database helper,
     * preferences and dialog utility. Hosting this fragment in any other activity throws
     * ClassCastException in onCreate.
     */
    private MainActivity mainActivity;
    /**
     * Valid from onCreateView until onDestroyView; clearData and the repository callbacks all
     * touch it, and the callbacks are registered in onStart, inside that window.
     */
    private FragmentHardresetBinding binding;
    /**
     * The shared repository instance; every Bluetooth request from this screen goes through it,
     * and its results come back through eventCallbacks.
     */
    private SmartLightRepository repository;

    /**
     * Set on every tap before the first dialog opens. The positive-button handler and
     * showResetSuccessAlert read this field, not the tapped item, so they act on the most recently
     * tapped device.
     */
    private ConnectableDevice selectedDevice;
    /**
     * Created in onViewCreated; clearData replaces its whole content, while
     * onConnectableDeviceFound appends one item at a time.
     */
    private DeviceListAdapter adapter;
    /**
     * One helper for every step's progress dialog; each callback hides it before showing a result
     * or error, and some steps show it again with a new message.
     */
    private ProgressDialogUtils progressDialogUtils;
    /**
     * The device whose reset the user has confirmed, until the device takes it.
     */
    private String resetConfirmedDeviceAddress;

    /**
     * Resolves the host, repository and progress helper once per fragment instance, so they
     * outlive any single view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        repository = SmartLightRepository.getInstance(getContext());
        progressDialogUtils = new ProgressDialogUtils(mainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hardreset, container, false);
        // Exposes this fragment to the layout's binding expressions, which is how the refresh
        // button's handler is found.
        binding.setFragmentHardReset(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity.mTextViewTitle.setText(R.string.frg_setting_hard_reset);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // The drawer stays locked closed while this view exists; onDestroyView puts it back to
        // LOCK_MODE_UNLOCKED.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
        // The back icon defers to the activity's own back handling, so it behaves like the system
        // back key.
        mainActivity.mImageViewBack.setOnClickListener(v -> mainActivity.onBackPressed());

        // Item changes then do not force the RecyclerView to measure itself again.
        binding.recyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);

        adapter = new DeviceListAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ConnectableDevice connectableDevice, int itemPosition) {
                // Stored before asking, because the dialog's positive handler runs later and reads
                // selectedDevice rather than this parameter.
                selectedDevice = connectableDevice;
                DialogUtils.showAlertPromptDialog(getActivity(), 0, "Zenvarex Glosmart",
                        "Do you want to factory reset this device?", "Yes",
                        "No", new GeneralPromptAlertDialog.DialogListener() {
                            @Override
                            public void onPositiveButtonClicked(String tag, boolean
                                    isInputDialog) {
                                try {
                                    // A missing or empty address skips identification silently: no
                                    // progress dialog and no message are shown.
                                    if (selectedDevice != null && selectedDevice.address
                                            != null && !selectedDevice.address.isEmpty()) {
                                        // Starts identification only. Its outcome arrives in
                                        // onDeviceIdentificationComplete or
                                        // onDeviceIdentificationFailed, and both hide the progress
                                        // dialog shown next.
                                        repository.initiateDeviceIdentification(selectedDevice
                                                .address);
                                        progressDialogUtils.showProgressDialog("Device Reset",
                                                "Identifying device. Please wait...");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Declining changes nothing; selectedDevice keeps the tapped device
                            // until the next tap.
                            @Override
                            public void onNegativeButtonClicked(String tag,
                                                                boolean isInputDialog) {

                            }
                        });
            }

            // Long presses are ignored on this screen.
            @Override
            public void onItemLongClick(ConnectableDevice connectableDevice, int itemPosition) {

            }
        });
    }

    /**
     * Rebuilds the list rather than just emptying it. It shows the empty state, clears the
     * adapter, then loads the repository's connected devices. For each one whose address is in the
     * device table, it writes the stored name and the decoded type onto that object. Devices
     * without a row are still listed under their own name and type. The list view replaces the
     * empty state only when at least one device is connected.
     */
    private void clearData() {
        binding.relativeLayoutNoDeviceFound.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        adapter.clear();
        List<ConnectableDevice> connectedDevices = repository.getConnectedDevices();
        for (ConnectableDevice connectableDevice : connectedDevices) {
            // getDevice strips the colons itself, so the raw address is passed.
            VoDeviceList device = getDevice(connectableDevice.address);
            if (device != null) {
                // The stored type is a hex string, turned into bytes and then into an int the
                // adapter can use.
                int type = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(
                        device.getDevice_Type()));
                connectableDevice.name = device.getDevice_name();
                connectableDevice.deviceType = type;
            }
        }
        // With no connected devices the empty-state view set at the top stays visible.
        if (!connectedDevices.isEmpty()) {
            // Gson renders the whole list as JSON for the log line only.
            console.log(TAG, "ConnectedDevicesList = " + new Gson().toJson(connectedDevices));
            adapter.addAll(connectedDevices);
            binding.relativeLayoutNoDeviceFound.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads from the repository's current connections; it does not start a scan.
     */
    public void onRefreshButtonClicked(View view) {
        clearData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both callback sets are registered before the Bluetooth check, so even when Bluetooth is
        // off, state changes still reach this fragment.
        repository.registerSmartLightRepositoryCallbacks(eventCallbacks);
        repository.registerBluetoothStateCallbacks(bluetoothStateCallbacks);
        // With the adapter disabled the list is not loaded at all, and the dialog's positive
        // button leaves the screen.
        if (!repository.isBluetoothAdapterEnabled()) {
            mainActivity.mUtility.errorDialogWithCallBack("Bluetooth is not enabled. Please " +
                    "enable Bluetooth and try again", 1, false, new onAlertDialogCallBack() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    mainActivity.onBackPressed();
                }

                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {

                }
            });
            return;
        }
        clearData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart. Repository events that arrive while the fragment is stopped, such as a
        // reset result after the app goes to the background, are not delivered here.
        repository.unregisterSmartLightRepositoryCallbacks(eventCallbacks);
        repository.unregisterBluetoothStateCallbacks(bluetoothStateCallbacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the drawer lock from onViewCreated so other screens can open the drawer again.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        // Releases the binding's references to the view hierarchy.
        binding.unbind();
    }

    /**
     * Runs after the device reports a successful reset and removes selectedDevice from local data.
     * Every group membership of the device is marked status 0. Groups left with no active member
     * are deactivated or deleted, and the others are flagged unsynced. Alarm rows and, for one
     * device type, socket detail rows are then deleted, and finally the device row itself. The
     * server is notified only under the conditions checked at the end. The finally block shows the
     * success dialog even when a step throws.
     */
    private void showResetSuccessAlert() {
        String device_id = "";
        String device_server_id = "";
        String ble_address = "";

        String query;
        DataHolder mDataholderdevice = null;

        String gDB_Group_server_id;

        // The stored address form has no colons and is upper case; for example "aa:bb:cc:dd:ee:ff"
        // becomes "AABBCCDDEEFF".
        ble_address = selectedDevice.address.replace(":", "").toUpperCase();

        try {
            // Matches only active rows of the current user with this address, and "Limit 1" means
            // the loop below runs at most once.
            query = "select * from " + DBHelper.mTableDevice + " where "
                    + DBHelper.mFieldDeviceIsActive + "= '" + "1" + "'" + " AND "
                    + DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'"
                    + " AND " + DBHelper.mFieldDeviceBleAddress + "= '" + ble_address + "'" + " Limit 1";
            mDataholderdevice = mainActivity.mDbHelper.read(query);

            if (mDataholderdevice != null) {

                for (int items = 0; items < mDataholderdevice.get_Listholder().size(); items++) {

                    // Copies the row into a value object whose only later use is the server update
                    // in the last branch.
                    VoDeviceList deviceList = new VoDeviceList();
                    deviceList.setDevicLocalId(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceLocalId));
                    deviceList.setDeviceServerid(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceServerId));
                    deviceList.setUser_id(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceUserId));
                    deviceList.setDevice_Comm_id(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceCommID));
                    deviceList.setDevice_Comm_hexId(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceCommHexId));
                    deviceList.setDevice_name(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceName));
                    deviceList.setDevice_realName(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceRealName));
                    deviceList.setDevice_BleAddress(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceBleAddress));
                    deviceList.setDevice_Type(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceType));
                    deviceList.setDevice_type_name(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceTypeName));
                    deviceList.setDevice_ConnStatus(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldConnectStatus));
                    deviceList.setDevice_SwitchStatus(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldSwitchStatus));
                    deviceList.setDevice_is_favourite(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsFavourite));
                    deviceList.setDevice_last_state_remember(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceLastState));
                    deviceList.setDevice_timestamp(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceTimeStamp));
                    deviceList.setDevice_is_active(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsActive));
                    deviceList.setDevice_created_at(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceCreatedAt));
                    deviceList.setDevice_updated_at(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceUpdatedAt));
                    deviceList.setDevice_is_sync(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsSync));

                    // Only a switch status equal to "ON" in any letter case counts as checked;
                    // null or any other text is false.
                    if (deviceList.getDevice_SwitchStatus() != null && deviceList.getDevice_SwitchStatus().equalsIgnoreCase("ON")) {
                        deviceList.setIsChecked(true);
                    } else {
                        deviceList.setIsChecked(false);
                    }

                    // The local id keys every later update and delete in this method.
                    device_id = mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceLocalId);
                    // device_server_id receives the server id. It decides whether the
                    // server is told about the removal.
                    device_server_id = mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceServerId);


                    // Marks all of this device's memberships inactive first, so the status-0 count
                    // compared below already treats this device as removed.
                    ContentValues cvDeviceList = new ContentValues();
                    cvDeviceList.put(DBHelper.mFieldGDListStatus, "0");
                    mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroupDeviceList, cvDeviceList, DBHelper.mFieldGDListLocalDeviceID
                            + "=?", new String[]{device_id});
                    // Group cleanup has its own try, so a failure here still lets the alarm,
                    // socket and device deletes run.
                    try {

                        DataHolder mDataholder_group = null;
                        // Returns one row per active group of this user that contains the device,
                        // joining the group, membership and device tables.
                        String group_query = "select * from " + DBHelper.mTableGroup + " INNER JOIN " + DBHelper.mTableGroupDeviceList + " on " + DBHelper.mFieldGDListLocalGroupID + " =" + DBHelper.mFieldGroupLocalID
                                + " AND " + DBHelper.mFieldGDListUserID + "= " + DBHelper.mTableGroup + "." + DBHelper.mFieldGroupUserId + " AND " + DBHelper.mFieldGroupIsActive + "= 1"
                                + " INNER JOIN " + DBHelper.mTableDevice + " on " + DBHelper.mFieldDeviceLocalId + " =" + DBHelper.mFieldGDListLocalDeviceID + " AND " + DBHelper.mTableDevice + "." + DBHelper.mFieldDeviceUserId + "= " + DBHelper.mFieldGDListUserID
                                + " where " + DBHelper.mFieldDeviceLocalId + "= '" + device_id + "'" + " AND " + DBHelper.mTableDevice + "." + DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";

                        mDataholder_group = mainActivity.mDbHelper.read(group_query);

                        if (mDataholder_group != null) {

                            for (int i_item = 0; i_item < mDataholder_group.get_Listholder().size(); i_item++) {

                                // The group's server id later decides whether the group row is
                                // kept and flagged or deleted outright.
                                gDB_Group_server_id = mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupServerID);

                                ContentValues cv = new ContentValues();
                                // Counts every membership row of the group for this user, whatever
                                // its status. The condition compares it with the count of status-0
                                // rows. For example, 3 memberships with 3 at status 0 means no
                                // member is active; 3 against 2 means one device remains.
                                query = "SELECT (SELECT count(*) from " + DBHelper.mTableGroupDeviceList + " where "
                                        + DBHelper.mFieldGDListUserID + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' AND "
                                        + DBHelper.mFieldGDListLocalGroupID + "= '" + mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupLocalID)

                                        + "') as count";

                                // Every device of the group is removed: deactivate or delete the group
                                if (mainActivity.mDbHelper.getCountRecordByQuery(query) == mainActivity.mDbHelper.getCountRecordByQuery("SELECT (SELECT count(*) from " + DBHelper.mTableGroupDeviceList + " where "
                                        + DBHelper.mFieldGDListStatus + "= 0 AND "
                                        + DBHelper.mFieldGDListUserID + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' AND "
                                        + DBHelper.mFieldGDListLocalGroupID + "= '" + mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupLocalID)

                                        + "') as count")) {
                                    cv.put(DBHelper.mFieldGroupIsActive, "0");
                                    // A server id counts as usable only when it is non-null,
                                    // non-empty and not the text "null" in any case. Such a group
                                    // keeps its row with is_active and is_sync both "0"; any other
                                    // group is deleted locally.
                                    if (gDB_Group_server_id != null) {
                                        if (!gDB_Group_server_id.equalsIgnoreCase("") && !gDB_Group_server_id.equalsIgnoreCase("null")) {

                                            cv.put(DBHelper.mFieldGroupIsSync, "0");
                                            mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroup, cv, DBHelper.mFieldGroupLocalID
                                                    + "=?", new String[]{mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupLocalID)});

                                        } else {
                                            query = "delete from " + DBHelper.mTableGroup + " where " + DBHelper.mFieldGroupLocalID + "= '" + mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupLocalID) + "'";
                                            mainActivity.mDbHelper.exeQuery(query);
                                        }
                                    } else {
                                        query = "delete from " + DBHelper.mTableGroup + " where " + DBHelper.mFieldGroupLocalID + "= '" + mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupLocalID) + "'";
                                        mainActivity.mDbHelper.exeQuery(query);
                                    }

                                } else {
                                    // The group still has an active member, so only is_sync is
                                    // reset to "0" to record the changed membership.
                                    cv.put(DBHelper.mFieldGroupIsSync, "0");
                                    mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroup, cv, DBHelper.mFieldGroupLocalID + "=?", new String[]{mDataholder_group.get_Listholder().get(i_item).get(DBHelper.mFieldGroupLocalID)});
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Removes this device from every alarm of the current user; its own try
                        // keeps a failure from stopping the device delete.
                        query = "delete from " + DBHelper.mTableAlarmDeviceList + " where "
                                + DBHelper.mFieldADDeviceLocalID + "= '" + device_id + "'" + " AND "
                                + DBHelper.mFieldADUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";
                        console.log(TAG,"Query = "+query);
                        mainActivity.mDbHelper.exeQuery(query);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The row's hex type string is converted the same way clearData converts
                        // it.
                        int dev_type = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(mDataholderdevice.get_Listholder().get(items).get(DBHelper.mFieldDeviceType)));

                        // Socket devices also keep rows in the socket detail table
                        if (dev_type == 2560) {
                            query = "delete from " + DBHelper.mTableSocketDeviceList + " where "
                                    + DBHelper.mFieldSocketDeviceDtlDeviceLocalId + " = " + device_id;

                            mainActivity.mDbHelper.exeQuery(query);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // All four branches delete the device row. Only one calls updateDeviceAPI: a
                    // usable server id (non-null, non-empty, not "null"), a user who is not a skip
                    // user, and an available internet connection.
                    if (device_server_id != null) {
                        if (!device_server_id.equalsIgnoreCase("") && !device_server_id.equalsIgnoreCase("null")) {

                            if (!mainActivity.mPreferenceHelper.getIsSkipUser() && mainActivity.mUtility.haveInternet()) {
                                query = "delete from " + DBHelper.mTableDevice + " where "
                                        + DBHelper.mFieldDeviceLocalId + "= '" + device_id + "'" + "";
                                // Marks the copy inactive before the API call so the update sent
                                // carries the deactivated state.
                                deviceList.setDevice_is_active("0");
                                mainActivity.updateDeviceAPI(deviceList);
                                mainActivity.mDbHelper.exeQuery(query);
                            } else {
                                query = "delete from " + DBHelper.mTableDevice + " where "
                                        + DBHelper.mFieldDeviceLocalId + "= '" + device_id + "'" + "";
                                mainActivity.mDbHelper.exeQuery(query);
                            }

                        } else {
                            query = "delete from " + DBHelper.mTableDevice + " where "
                                    + DBHelper.mFieldDeviceLocalId + "= '" + device_id + "'" + "";
                            mainActivity.mDbHelper.exeQuery(query);
                        }
                    } else {
                        query = "delete from " + DBHelper.mTableDevice + " where "
                                + DBHelper.mFieldDeviceLocalId + "= '" + device_id + "'" + "";
                        mainActivity.mDbHelper.exeQuery(query);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block shows the success message even when the cleanup threw; pressing OK
            // clears the whole fragment back stack.
            DialogUtils.showAlertDialog(getActivity(), 0, "Zenvarex Glosmart",
                    "Device factory reset successfully",
                    (dialog, which) -> mainActivity.removeAllFragmentFromBack());
        }
    }

    // Get database details by Address
    private VoDeviceList getDevice(String address) {
        // Strips colons and loads every row for this user with that address, building a value
        // object per row. Only the first row is returned, or null when there is none. If a row
        // throws while being built, the exception is logged and rows already built are kept. A
        // failure on the first row therefore also yields null.
        address = address.replace(":", "");
        List<VoDeviceList> arrDeviceChannelList = new ArrayList<>();
        String query;
        DataHolder mDataholder = null;

        try {
            query = "select * from " + DBHelper.mTableDevice + " where "
                    + DBHelper.mFieldDeviceBleAddress + "= '" + address + "'" + " AND "
                    + DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";
            // Uses readData rather than the read call in showResetSuccessAlert; the query text has
            // the same shape.
            mDataholder = mainActivity.mDbHelper.readData(query);
            if (mDataholder != null) {
                for (int items = 0; items < mDataholder.get_Listholder().size(); items++) {

                    VoDeviceList deviceList = new VoDeviceList();
                    deviceList.setDevicLocalId(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceLocalId));
                    deviceList.setDeviceServerid(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceServerId));
                    deviceList.setUser_id(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceUserId));
                    deviceList.setDevice_Comm_id(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceCommID));
                    deviceList.setDevice_Comm_hexId(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceCommHexId));
                    deviceList.setDevice_name(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceName));
                    deviceList.setDevice_realName(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceRealName));
                    // The address is upper-cased here, unlike the colon-stripped form used to
                    // query.
                    deviceList.setDevice_BleAddress(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceBleAddress).toUpperCase());
                    deviceList.setDevice_Type(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceType));
                    deviceList.setDevice_type_name(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceTypeName));
                    deviceList.setDevice_ConnStatus(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldConnectStatus));
                    // Brightness and colour go through Integer.parseInt, so a null or non-numeric
                    // value throws NumberFormatException. The catch below then drops that row and
                    // every row after it.
                    deviceList.setDevice_brightness(Integer.parseInt(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceBrightness)));
                    deviceList.setDevice_rgb_color(Integer.parseInt(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceColor)));
                    deviceList.setDevice_SwitchStatus(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldSwitchStatus));
                    deviceList.setDevice_is_favourite(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsFavourite));
                    deviceList.setDevice_last_state_remember(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceLastState));
                    deviceList.setDevice_timestamp(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceTimeStamp));
                    deviceList.setDevice_is_active(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsActive));
                    deviceList.setDevice_created_at(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceCreatedAt));
                    deviceList.setDevice_updated_at(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceUpdatedAt));
                    deviceList.setDevice_is_sync(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsSync));
                    deviceList.setDevice_is_wifi_configured(mDataholder.get_Listholder().get(items).get(DBHelper.mFieldDeviceIsWifiConfigured));
                    if (deviceList.getDevice_SwitchStatus() != null && deviceList.getDevice_SwitchStatus().equalsIgnoreCase("ON")) {
                        deviceList.setIsChecked(true);
                    } else {
                        deviceList.setIsChecked(false);
                    }
                    arrDeviceChannelList.add(deviceList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When several rows share the address, the first row returned by the query wins.
        if (arrDeviceChannelList.size() > 0) {
            return arrDeviceChannelList.get(0);
        } else
            return null;
    }

    /**
     * Receives every repository event for this screen between onStart and onStop. Connection,
     * identification and reset events move through the reset flow, and failures hide the progress
     * dialog and show a message.
     */
    SmartLightRepositoryCallbacks eventCallbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onConnectableDeviceFound(ConnectableDevice connectableDevice) {
            // The address is passed without colons; getDevice strips colons again, which leaves
            // this form unchanged.
            VoDeviceList device = getDevice(connectableDevice.address.replace(":", ""));
            if (device != null) {
                int type = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(device.getDevice_Type()));
                connectableDevice.name = device.getDevice_name();
                connectableDevice.deviceType = type;
            }
            // Appended whether or not the device has a row in the local table.
            adapter.add(connectableDevice);
            if (adapter.getItemCount() > 0) {
                binding.relativeLayoutNoDeviceFound.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            // Once the user has confirmed, the device's connection sends the reset request for
            // that device address; any other connection sends nothing.
            console.log(TAG, "onDeviceConnected = " + deviceAddress);
            // equals returns false while resetConfirmedDeviceAddress is null, so connections
            // before confirmation or after initiation send nothing.
            if (deviceAddress.equals(resetConfirmedDeviceAddress)) {
                repository.resetDevice(deviceAddress);
            }
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            console.log(TAG, "onDeviceDisconnected = " + deviceAddress);
            // Any disconnection is treated as a failure of the current step.
            // resetConfirmedDeviceAddress is left as it was, so a later connection of the same
            // address still resends the reset.
            progressDialogUtils.hideProgressDialog();
            mainActivity.mUtility.errorDialog("Something went wrong. Please try again", 1, true);
        }

        @Override
        public void onDeviceConnectionFailed(String deviceAddress) {
            console.log(TAG, "onDeviceConnectionFailed = " + deviceAddress);
            progressDialogUtils.hideProgressDialog();
            // Pressing OK reloads the list through clearData.
            DialogUtils.showAlertDialog(getActivity(), 0, "Zenvarex " +
                    "Glosmart", "Something went wrong. Please try again", (dialog, which) -> clearData());
        }

        @Override
        public void onDeviceAuthenticationFailed(String deviceAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed = " + deviceAddress);
            // Only the progress dialog is closed; no message is shown for this failure.
            progressDialogUtils.hideProgressDialog();
        }

        @Override
        public void onBluetoothRestart(String deviceAddress) {
            // Closes both this fragment's progress dialog and the activity's own progress
            // indicator before advising a Bluetooth restart.
            progressDialogUtils.hideProgressDialog();
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and" +
                    " turn on Bluetooth and try again. If the same problems persists, restart " +
                    "the phone and try again.", 1, true);
        }

        // Identification finished. A second confirmation is required before the reset command is
        // sent for this device address.
        @Override
        public void onDeviceIdentificationComplete(final String deviceAddress) {
            // deviceAddress is final so the dialog's anonymous callback can use it after this
            // method returns.
            console.log(TAG, "onDeviceIdentificationComplete = " + deviceAddress);
            progressDialogUtils.hideProgressDialog();
            mainActivity.mUtility.errorDialogWithYesNoCallBack("Reset Device",
                    "Are you sure you want" +
                            " to reset the device blinking red?", "I'm sure", "Cancel",
                    false, 3, new onAlertDialogCallBack() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    progressDialogUtils.showProgressDialog("",
                            "Device reset is in progress. Please wait...");
                    // Recorded before sending, so if the device connects after this point,
                    // onDeviceConnected sends the reset again for this address.
                    resetConfirmedDeviceAddress = deviceAddress;
                    // Sends the reset for the address reported by identification.
                    repository.resetDevice(deviceAddress);
                }

                // Cancelling leaves resetConfirmedDeviceAddress unchanged and sends nothing.
                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {

                }
            });
        }

        @Override
        public void onDeviceIdentificationFailed(String deviceAddress) {
            console.log(TAG, "onDeviceIdentificationFailed = " + deviceAddress);
            // Identification failure ends the flow; the user must tap the device again to retry.
            progressDialogUtils.hideProgressDialog();
            mainActivity.mUtility.errorDialog("Something went wrong. Please try again", 1,
                    false);
        }

        @Override
        public void onResetDeviceInitiated(String deviceAddress) {
            console.log(TAG, "Reset Device Initiated = " + deviceAddress);
            // The device has the request, so a later connection does not send it again.
            resetConfirmedDeviceAddress = null;
            // The reset needs a power cycle of the light; the dialog stays up until
            // onResetSuccessful, onResetFailed or another failure callback hides it.
            progressDialogUtils.showProgressDialog("Reset Device", "Please switch off and switch" +
                    " on the device within 15 seconds to take effect.");
        }

        @Override
        public void onResetSuccessful(String deviceAddress) {
            console.log(TAG, "onResetSuccessful = " + deviceAddress);
            progressDialogUtils.hideProgressDialog();
            // The cleanup removes selectedDevice's records; the address passed to this callback is
            // only logged.
            showResetSuccessAlert();
        }

        @Override
        public void onResetFailed(String deviceAddress) {
            console.log(TAG, "onResetFailed = " + deviceAddress);
            progressDialogUtils.hideProgressDialog();
            // Pressing OK reloads the list so the user can pick a device again.
            DialogUtils.showAlertDialog(getActivity(), 0, "Zenvarex Glosmart",
                    "Device reset failed. Please try again", (dialog, which) -> clearData());
        }

        @Override
        public void onBluetoothCommunicationFailure(final BluetoothCommunicationFailure communicationFailure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            progressDialogUtils.hideProgressDialog();
            String message = null;
            // Maps each of the three failure kinds to its own message before a single errorDialog
            // call shows it.
            switch (communicationFailure) {
                case BLUETOOTH_DISCONNECTED:
                    message = "Something went wrong. Please try again.";
                    break;
                case BLUETOOTH_DISABLED:
                    message = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_NOT_SUPPORTED:
                    message = "Bluetooth is not supported in your phone.";
                    break;
            }
            mainActivity.mUtility.errorDialog(message, 1, true);
        }
    };

    /**
     * Registered and unregistered together with eventCallbacks. Turning Bluetooth off shows a
     * dialog whose positive button leaves the screen. Turning it back on does nothing here, so the
     * list only refreshes through the refresh button or the next onStart.
     */
    BluetoothStateCallbacks bluetoothStateCallbacks = new BluetoothStateCallbacks() {
        @Override
        public void onBluetoothStateOff() {
            console.log(TAG, "onBluetoothStateOff");
            mainActivity.mUtility.errorDialogWithCallBack("Bluetooth is disabled. Please " +
                    "switch on Bluetooth and try again", 1,
                    false, new onAlertDialogCallBack() {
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
}
