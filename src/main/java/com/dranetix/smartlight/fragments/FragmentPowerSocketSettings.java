/*
 * A settings screen for one device, taken from the fragment arguments, that opens the alarm list
 * and Wi-Fi settings and runs device delete and factory reset. Delete asks for confirmation. Users
 * who are not skip users also need internet and a passing server credential check; skip users go
 * straight to deleteDeviceRequest. Both delete and reset are handed to the shared repository,
 * which reports back through eventCallbacks, registered only between onStart and onStop.
 * onDeviceDeleted and onResetSuccessful both end in checkScanDeviceList, which removes the device
 * from the local database, updates its groups, may tell the server, then returns to the previous
 * screen.
 */
package com.dranetix.smartlight.fragments;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.DialogFragement.GeneralPromptAlertDialog;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.Vo.VoLogout;
import com.dranetix.smartlight.activity.LoginActivity;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentPowerSocketSettingsBinding;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.DialogUtils;
import com.dranetix.smartlight.utils.ProgressDialogUtils;
import com.dranetix.smartlight.utils.console;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment holding the device settings actions. Its public on...Clicked(View) methods are reached
 * from the layout through the data binding variable set in onCreateView.
 */
public class FragmentPowerSocketSettings extends Fragment
{
    private MainActivity mainActivity;
    private static final String TAG = "FragmentSocketSettings";
    private ProgressDialogUtils progressDialogUtils;
    /**
     * Set once in onCreate from the "selected_device" argument and null if that key is absent.
     * Every action on this screen reads it, and only the reset handler tests it for null.
     */
    private VoDeviceList selectedDevice;
    /**
     * Shared repository instance that carries out Bluetooth work for delete and reset and reports
     * results to eventCallbacks.
     */
    private SmartLightRepository repository;
    /**
     * Created in onCreateView and unbound in onDestroyView.
     */
    private FragmentPowerSocketSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MainActivity, or this cast throws. Many members of
        // MainActivity (utility, preferences, database, API service, header views) are used
        // throughout.
        mainActivity = (MainActivity) getActivity();
        repository = SmartLightRepository.getInstance(getContext());
        progressDialogUtils = new ProgressDialogUtils(mainActivity);

        Bundle bundle = getArguments();
        // Incoming arguments use the key "selected_device", while the bundles this screen passes
        // on use "selectedDevice".
        if(bundle != null && bundle.containsKey("selected_device"))
            selectedDevice = (VoDeviceList) bundle.getSerializable("selected_device");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_power_socket_settings, container, false);
        // Exposes this fragment to the layout so that its click handler methods can be bound to
        // views.
        binding.setPowerSocketSettings(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the header controls and locks the navigation drawer closed while this screen is
        // shown. onDestroyView hides the back image and add text again and unlocks the drawer.
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
    }

    /**
     * Opens the alarm list for the same device, passed under the key "selectedDevice".
     */
    public void onAlarmLayoutClicked(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDevice", selectedDevice);
        mainActivity.replacesFragment(new FragmentAlarmList(),true,bundle,1);
    }

    /**
     * Opens Wi-Fi settings for the same device, again under "selectedDevice".
     */
    public void onWifiSettingLayoutClicked(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDevice", selectedDevice);
        Fragment fragment = new FragmentWifiSetting();
        mainActivity.replacesFragment(fragment,true,bundle,0);
    }

    public void onDeleteDeviceLayoutClicked(View v)
    {
        // Asks for confirmation first. Choosing No does nothing, so nothing is deleted.
        mainActivity.mUtility.errorDialogWithYesNoCallBack(getResources().getString(R.string.frg_device_delete_device),
                getResources().getString(R.string.frg_device_delete_confirmation), "Yes","No",true,2, new onAlertDialogCallBack() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {

                        mainActivity.runOnUiThread(()->{

                            // Skip users delete on the device and locally without any server
                            // check. Other users need internet and a successful credential check,
                            // and without internet they only see an error dialog.
                            if(!mainActivity.mPreferenceHelper.getIsSkipUser())
                            {
                                if(mainActivity.mUtility.haveInternet())
                                {
                                    checkAuthenticationAPI(true,selectedDevice);
                                }
                                else
                                {
                                    mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_device_not_delete_without_internet), 1, true);
                                }
                            }
                            else
                            {
                                deleteDeviceRequest(selectedDevice);
                            }                        });
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {

                    }
                });
    }

    public void onResetDeviceLayoutClicked(View v)
    {
        // Confirmation prompt for factory reset. Nothing happens on the negative button.
        DialogUtils.showAlertPromptDialog(mainActivity, 0, "Zenvarex Glosmart",
                "Do you want to factory reset this device?", "Yes",
                "No", new GeneralPromptAlertDialog.DialogListener() {
                    @Override
                    public void onPositiveButtonClicked(String tag, boolean isInputDialog) {
                        try {

                            // Reset runs only when a device with a non-empty Bluetooth address is
                            // present. Otherwise the tap does nothing and shows nothing.
                            if(selectedDevice != null && selectedDevice.getDevice_BleAddress() != null && !selectedDevice.getDevice_BleAddress().isEmpty())
                            {
                                // Insert ':' after every two characters to form a MAC address
                                String ble_address = selectedDevice.getDevice_BleAddress().replaceAll(".{2}(?=.)", "$0:");
                                // For example, A1B2C3D4E5F6 becomes A1:B2:C3:D4:E5:F6. The
                                // lookahead (?=.) keeps a colon from being added after the last
                                // pair. The result comes back through onResetDeviceInitiated,
                                // onResetSuccessful or onResetFailed.
                                repository.resetDevice(ble_address);
                                progressDialogUtils.showProgressDialog("Reset Device","Device is being reset. Please wait...");
                            }
                        } catch (Exception e) {
                            // Any exception here is only printed, and no dialog tells the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked(String tag, boolean isInputDialog) {
                    }
                });
    }

    /**
     * Checks the stored user id and password with the server before deleting. Success leads to
     * deleteDeviceRequest, a rejected or empty reply ends the session, and a network failure shows
     * a server error.
     */
    private void checkAuthenticationAPI(final boolean isShowProgress, VoDeviceList selectedDevice)
    {
        mainActivity.mUtility.hideKeyboard(mainActivity);
        if (isShowProgress)
            mainActivity.mUtility.ShowProgress("Please Wait..");

        Map<String, String> authentication_details_map = new HashMap<>();
        authentication_details_map.put("user_id", mainActivity.mPreferenceHelper.getUserId());
        authentication_details_map.put("password",  mainActivity.mPreferenceHelper.getUserPassword());
        Call<VoLogout> call = mainActivity.mApiService.authenticateUserCheck(authentication_details_map);
        // Retrofit's enqueue sends the request asynchronously and calls exactly one of onResponse
        // or onFailure later.
        call.enqueue(new Callback<VoLogout>() {
            @Override
            public void onResponse(Call<VoLogout> call, Response<VoLogout> response) {

                if (isShowProgress)
                    mainActivity.mUtility.HideProgress();

                VoLogout mLogoutData = response.body();

                // Only a body whose response field equals "true" (case ignored) counts as
                // authenticated. A null body, which Retrofit gives for non-success HTTP codes,
                // falls into the session-expired branch.
                if (mLogoutData != null && mLogoutData.getResponse().equalsIgnoreCase("true"))
                {
                    mainActivity.runOnUiThread(() -> {
                        deleteDeviceRequest(selectedDevice);
                    });
                }
                else
                {
                    // Any other reply is treated as an expired session. Confirming clears the
                    // stored preferences and goes to login.
                    mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.str_session_expired), 3, false, new onAlertDialogCallBack() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {

                            mainActivity.mPreferenceHelper.ResetPrefData();

                            Intent mIntent = new Intent(mainActivity, LoginActivity.class);
                            mIntent.putExtra("is_from_add_account", false);
                            // NEW_TASK together with CLEAR_TASK removes the current task's
                            // activities, so Back cannot return here after logging out.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);
                            mainActivity.finish();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<VoLogout> call, Throwable t) {
                // Hides progress whatever isShowProgress was, then shows a server error. The
                // device is not deleted.
                mainActivity.mUtility.HideProgress();
                mainActivity.mUtility.errorDialog(getResources().getString(R.string.str_server_error_try_again), 1, true);
            }
        });
    }

    /**
     * Shows progress, then asks the repository to remove the device after 350 ms. The result comes
     * back through onDeviceDeleted. The Timer runs the task on its own thread, not the UI thread,
     * and is cancelled once the task has run, which ends that thread.
     */
    private void deleteDeviceRequest(VoDeviceList selectedDevice) {

        // The address is read here, before the delay, and passed unchanged to the repository.
        String deviceAddress = selectedDevice.getDevice_BleAddress();
        mainActivity.showProgress("Deleting Device..", true);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // The comm id must parse as a short (-32768 to 32767). Otherwise parseShort throws
                // on the timer thread and removeDevice is never called.
                repository.removeDevice(Short.parseShort(selectedDevice.getDevice_Comm_id()), deviceAddress);
            }
        }, 350);
    }

    /**
     * Local cleanup after the device reports deletion or a successful reset. It first hides the
     * activity progress shown by deleteDeviceRequest.
     */
    private void checkScanDeviceList() {

        mainActivity.hideProgress();
        ContentValues cvDeviceList = new ContentValues();
        // Marks every group membership row of this device as status 0 before the counts below, so
        // that this device is counted as inactive.
        cvDeviceList.put(DBHelper.mFieldGDListStatus, "0");
        mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroupDeviceList, cvDeviceList, DBHelper.mFieldGDListLocalDeviceID + "=?", new String[]{selectedDevice.getDevicLocalId()});

        try {
            // Selects the active groups of the current user that contain this device, joining
            // groups, memberships and devices on their local ids and matching user ids.
            String mSelectQuery = "select * from " + DBHelper.mTableGroup + " INNER JOIN " + DBHelper.mTableGroupDeviceList + " on " + DBHelper.mFieldGDListLocalGroupID + " =" + DBHelper.mFieldGroupLocalID + " AND " + DBHelper.mFieldGDListUserID + "= " + DBHelper.mTableGroup + "." + DBHelper.mFieldGroupUserId
                    + " AND " + DBHelper.mFieldGroupIsActive + "= 1" + " INNER JOIN " + DBHelper.mTableDevice + " on " + DBHelper.mFieldDeviceLocalId + " =" + DBHelper.mFieldGDListLocalDeviceID + " AND " + DBHelper.mTableDevice + "." + DBHelper.mFieldDeviceUserId + "= " + DBHelper.mFieldGDListUserID + " where " + DBHelper.mFieldDeviceLocalId + "= '" + selectedDevice.getDevicLocalId() + "' AND " + DBHelper.mTableDevice + "." + DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";

            DataHolder mSubGrpDataholder = mainActivity.mDbHelper.readData(mSelectQuery);
            if (mSubGrpDataholder != null) {

                for (int i = 0; i < mSubGrpDataholder.get_Listholder().size(); i++) {

                    String mGroupServerId = mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupServerID);

                    ContentValues cv = new ContentValues();
                    // Total members of the group for this user, compared next with the members
                    // whose status is 0.
                    String mSubGroupListQry = "SELECT (SELECT count(*) from " + DBHelper.mTableGroupDeviceList + " where " + DBHelper.mFieldGDListUserID + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' AND " + DBHelper.mFieldGDListLocalGroupID + "= '" + mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "') as count";
                    String mSubInActiveGroupListQry = "SELECT (SELECT count(*) from " + DBHelper.mTableGroupDeviceList + " where " + DBHelper.mFieldGDListStatus + "= 0 AND " + DBHelper.mFieldGDListUserID + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' AND " + DBHelper.mFieldGDListLocalGroupID + "= '" + mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "') as count";
                    // Unequal counts mean the group still has other active members, so it is only
                    // marked unsynced. Example: 3 members with only this one at 0 gives 3 and 1,
                    // so the group is marked unsynced. A group whose only member is this device
                    // gives 1 and 1 and goes to the else branch.
                    if (mainActivity.mDbHelper.getCountRecordByQuery(mSubGroupListQry) != mainActivity.mDbHelper.getCountRecordByQuery(mSubInActiveGroupListQry)) {

                        cv.put(DBHelper.mFieldGroupIsSync, "0");
                        mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroup, cv, DBHelper.mFieldGroupLocalID + "=?", new String[]{mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID)});
                    } else {

                        // Every member is inactive, so the group is deactivated. A group with no
                        // server id (null, empty or the text "null") is deleted locally instead. A
                        // group with a server id is kept with IsActive 0 and IsSync 0.
                        cv.put(DBHelper.mFieldGroupIsActive, "0");
                        if (mGroupServerId != null) {

                            if (mGroupServerId.equalsIgnoreCase("") || mGroupServerId.equalsIgnoreCase("null")) {

                                mainActivity.mDbHelper.exeQuery("delete from " + DBHelper.mTableGroup + " where " + DBHelper.mFieldGroupLocalID + "= '" + mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "'");
                            } else {
                                cv.put(DBHelper.mFieldGroupIsSync, "0");
                                mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroup, cv, DBHelper.mFieldGroupLocalID + "=?", new String[]{mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID)});
                            }
                        } else {

                            mainActivity.mDbHelper.exeQuery("delete from " + DBHelper.mTableGroup + " where " + DBHelper.mFieldGroupLocalID + "= '" + mSubGrpDataholder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "'");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure in the group step is printed, and the method still removes alarm links and
            // the device row.
            e.printStackTrace();
        }

        // Removes this device from every alarm's device list.
        String str_deviceList_delete = "delete from " + DBHelper.mTableAlarmDeviceList + " where " + DBHelper.mFieldADDeviceLocalID + "= '" + selectedDevice.getDevicLocalId() + "'";
        mainActivity.mDbHelper.exeQuery(str_deviceList_delete);

        // The server is told that the device is inactive only when it has a real server id, the
        // user is not a skip user, and internet is available. In every other case only local data
        // changes.
        if (selectedDevice.getDeviceServerId() != null && !selectedDevice.getDeviceServerId().equalsIgnoreCase("") && !selectedDevice.getDeviceServerId().equalsIgnoreCase("null")) {

            if (!mainActivity.mPreferenceHelper.getIsSkipUser()) {

                if (mainActivity.mUtility.haveInternet()) {

                    selectedDevice.setDevice_is_active("0");
                    mainActivity.updateDeviceAPI(selectedDevice);
                }
            }
        }

        String str_device_delete = "delete from " + DBHelper.mTableDevice + " where " + DBHelper.mFieldDeviceLocalId + "= '" + selectedDevice.getDevicLocalId() + "'";
        // The device row is deleted after updateDeviceAPI has been called. selectedDevice keeps
        // the data in memory for the rest of this method.
        mainActivity.mDbHelper.exeQuery(str_device_delete);

        // The device type is stored as a hex string. It is turned into bytes and then into an int
        // for the comparison below.
        int converted_dev_type = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(selectedDevice.getDevice_Type()));

        // 2560 is the power socket device type
        if (converted_dev_type == 2560) {

            // Unlike the other deletes here, the local id is not quoted in this statement.
            String str_socket_device_delete = "delete from " + DBHelper.mTableSocketDeviceList + " where " + DBHelper.mFieldSocketDeviceDtlDeviceLocalId + " = " + selectedDevice.getDevicLocalId();
            mainActivity.mDbHelper.exeQuery(str_socket_device_delete);
        }

        // The success dialog cannot be cancelled (false flag), and confirming it pops back to the
        // previous screen.
        mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.frg_device_delete_success), 0, false, new onAlertDialogCallBack() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                mainActivity.onBackPressed();
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {

            }
        });
    }


    /**
     * Repository listener for this screen. Since it is registered only while the fragment is
     * started, events that arrive while the fragment is stopped are not handled here.
     */
    SmartLightRepositoryCallbacks eventCallbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onDeviceConnected(String macAddress) {
            console.log(TAG, "onDeviceConnected = " + macAddress);
            // Every connection report sends a reset command to that address, whichever action
            // opened the connection.
            repository.resetDevice(macAddress);
        }

        @Override
        public void onDeviceDisconnected(String macAddress) {
            console.log(TAG, "onDeviceDisconnected = " + macAddress);
        }

        @Override
        public void onDeviceConnectionFailed(String macAddress) {
            console.log(TAG, "onDeviceConnectionFailed = " + macAddress);
            progressDialogUtils.hideProgressDialog();
            // Connection failure closes the reset progress and shows a generic retry message.
            DialogUtils.showAlertDialog(mainActivity, 0, "Zenvarex Glosmart",
                    "Something went wrong. Please try again", null);
        }

        @Override
        public void onSendingAdvertisementDataFailed(int status) {
            console.log(TAG, "onSendingMeshDataFailed = " + status);
        }

        @Override
        public void onDeviceAuthenticationFailed(String macAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed = " + macAddress);
            progressDialogUtils.hideProgressDialog();
        }

        @Override
        public void onBluetoothRestart(String macAddress) {

            console.log(TAG, "onBluetoothRestart = " + macAddress);
            // Both progress indicators are hidden because either a reset or a delete may be in
            // progress.
            progressDialogUtils.hideProgressDialog();
            mainActivity.hideProgress();

            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
        }

        @Override
        public void onResetDeviceInitiated(String macAddress) {
            console.log(TAG, "Reset Device Initiated = " + macAddress);
            // Swaps the waiting message for a prompt asking the user to power-cycle the device
            // within 15 seconds.
            progressDialogUtils.showProgressDialog("Reset Device","Please switch off and switch on the device within 15 seconds to take effect.");
        }

        @Override
        public void onResetSuccessful(String macAddress) {
            console.log(TAG, "onResetSuccessful = " + macAddress);
            progressDialogUtils.hideProgressDialog();
            // A successful reset runs the same local removal as a delete, so the device and its
            // links leave the local database.
            checkScanDeviceList();
        }

        @Override
        public void onResetFailed(String macAddress) {
            console.log(TAG, "onResetFailed = " + macAddress);
            progressDialogUtils.hideProgressDialog();
            DialogUtils.showAlertDialog(mainActivity, 0, "Zenvarex Glosmart",
                    "Device reset failed. Please try again", null);
        }

        @Override
        public void onDeviceDeleted(String macAddress) {
            console.log(TAG, "onDeviceDeleted = " + macAddress);
            // Finishes the delete started in deleteDeviceRequest, and also closes its "Deleting
            // Device.." progress.
            checkScanDeviceList();
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure failureType) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            progressDialogUtils.hideProgressDialog();

            String mErrorMsg = null;

            // Picks the user message for each of the three failure types listed.
            switch (failureType) {
                case BLUETOOTH_DISABLED:
                    mErrorMsg = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;

                case BLUETOOTH_DISCONNECTED:
                    mErrorMsg = "Something went wrong. Please try again.";
                    break;

                case BLUETOOTH_NOT_SUPPORTED:
                    mErrorMsg = "Bluetooth is not supported in your phone.";
                    break;
            }

            mainActivity.mUtility.errorDialog(mErrorMsg, 1, true);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the callbacks from touching the UI
        // while the screen is not visible.
        repository.registerSmartLightRepositoryCallbacks(eventCallbacks);
    }

    @Override
    public void onStop() {
        super.onStop();
        repository.unregisterSmartLightRepositoryCallbacks(eventCallbacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Resets the header and unlocks the drawer that onViewCreated changed. The add-device
        // image is not touched here.
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Releases the binding's references to the view hierarchy, which is destroyed while the
        // fragment itself may live on.
        binding.unbind();
    }
}
