/*
 * Drives a six-socket power device from a list of socket rows plus On and Off master buttons,
 * sending each change as a six-bit mask through SmartLightRepository over Bluetooth mesh or MQTT.
 * onStart loads the device from the repository and its sockets from the local database, registers
 * the repository, Bluetooth and network callbacks, and shows the stored switch status; onStop
 * unregisters them and resets the shared flags. A tap sends a mask, records it in changedState,
 * disables the controls, and opens a one-second window (isBlockedState) in which incoming state
 * reports are ignored. Reports from status packets or socket updates then go through
 * updateSocketListUI, which redraws the sockets, re-enables the controls and stores ON or OFF for
 * the device.
 */
package com.dranetix.smartlight.fragments;

import android.content.ContentValues;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dranetix.smartlight.DialogFragement.BottomSheetSocketCustomization;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.adapters.SwitchControlAdapter;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.models.Socket;
import com.dranetix.smartlight.services.repository.BluetoothStateCallbacks;
import com.dranetix.smartlight.services.repository.NetworkStateCallbacks;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The click listeners and callbacks read selectedDevice, which stays null until onStart has loaded
 * it, so they depend on onStart having run first.
 */
public class FragmentPowerSocketControl extends Fragment {

    private final String TAG = "FragmentPowerSocketControl";

    private MainActivity mainActivity;
    private RecyclerView recyclerView;
    private SwitchControlAdapter adapter = null;
    private RadioButton radioButtonGroupSwitchOn;
    private RadioButton radioButtonGroupSwitchOff;
    private ImageView imageViewWifiStatus;
    private ImageView imageViewBluetoothStatus;
    /**
     * BLE address taken from the "selected_device" argument; onStart uses it to look the device up
     * in the repository.
     */
    private String selectedDeviceAddress;
    private VoDeviceList selectedDevice;
    private SmartLightRepository smartLightRepository;
    private ProgressBar progressBar;
    /**
     * True for one second after the first tap of a burst; while it is set, status packets and
     * socket updates do not touch the list, so a report sent before the command landed cannot undo
     * the tap.
     */
    private boolean isBlockedState;
    private BlockedStateTask blockedStateTask;
    private UILoadingTask uiLoadingTask;
    private Handler handler;
    /**
     * Checked state of each master button as last recorded; a master click sends only when the
     * current checked state differs from this, so repeated clicks on an already applied state send
     * nothing.
     */
    private boolean previousMasterSwitchOnState;
    private boolean previousMasterSwitchOffState;
    /**
     * Set when a diagnostics query goes out, and consumed by the first own-sender socket update
     * that does not match changedState, which is the only case where such an update is applied.
     */
    private boolean socketDiagnosticRequested;
    private LinearLayout linearLayoutCheckDiagnostics;
    private LinearLayout linearLayoutSocketControl;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(mainActivity);
        handler = new Handler(Looper.getMainLooper());
        blockedStateTask = new BlockedStateTask(this);
        uiLoadingTask = new UILoadingTask(this);

        Bundle bundle = getArguments();
        if(bundle != null){
            // This local shadows the field of the same name; only its BLE address is kept here,
            // and the field itself is filled from the repository in onStart.
            VoDeviceList selectedDevice = (VoDeviceList) bundle.getSerializable("selected_device");
            if(selectedDevice != null){
                selectedDeviceAddress = selectedDevice.getDevice_BleAddress();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_power_socket_control, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back and add-device icons in the activity header are hidden, and the add-device icon
        // is given the refresh image while it stays hidden.
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setImageResource(R.drawable.ic_refresh_icon_white);

        mainActivity.showBackButton(true);
        // Locking the drawer closed keeps the side menu from being swiped open over this screen.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        recyclerView = view.findViewById(R.id.recyclerView);
        imageViewWifiStatus = view.findViewById(R.id.imageViewWifiStatus);
        imageViewBluetoothStatus = view.findViewById(R.id.imageViewBluetoothStatus);
        radioButtonGroupSwitchOn = view.findViewById(R.id.radioButtonOn);
        radioButtonGroupSwitchOff = view.findViewById(R.id.radioButtonOff);
        progressBar = view.findViewById(R.id.progressBarWaitMqtt);
        linearLayoutSocketControl = view.findViewById(R.id.linearLayoutSocketControl);
        linearLayoutCheckDiagnostics = view.findViewById(R.id.linearLayoutCheckDiagnostics);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SwitchControlAdapter();
        recyclerView.setAdapter(adapter);

        // The options tap opens a bottom sheet for the tapped socket; the chosen name and icon are
        // written onto that same Socket object, redrawn, and then saved to its database row.
        adapter.setOnSocketOptionsClickListener((socket, socketIndex, v) -> {

            BottomSheetSocketCustomization reportActionBottomDlg = BottomSheetSocketCustomization.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SelectedSocket", socket);
            reportActionBottomDlg.setArguments(bundle);
            reportActionBottomDlg.show(getFragmentManager(),"ActionBottomDialog");
            // Runs only after the user picks in the sheet, so the socket and its row are unchanged
            // if the sheet is dismissed.
            reportActionBottomDlg.setOnSocketCustomizationSelectedListener((icon, socketName) -> {
                socket.socketName = socketName;
                socket.imageType = icon.source;
                adapter.update();
                updateSocketConfig(socket);


            });
        });

        adapter.setOnSocketStateChangeListener((socket, index) -> {
            // If a window is already open the task is not posted again, so a burst of taps ends
            // its window one second after the first tap, not the last.
            if (!isBlockedState){
                isBlockedState = true;
                handler.postDelayed(blockedStateTask,1000);
            }

            // Each socket's state is one bit of the value sent to the device
            int socketVal = 0;
            List<Socket> sockets = adapter.getSocketsList();

            // The adapter has already set the tapped socket to the asked state, so the mask carries
            // it; the flip below turns the socket back until the device reports. Bit i stands for
            // socket i: sockets 0 and 2 on gives 1 + 4 = 5.
            for(int i = 0; i < sockets.size(); i++){
                socketVal = socketVal + (int)(sockets.get(i).socketState * Math.pow(2,i));
            }

            // Short.parseShort throws NumberFormatException if the comm id is not a number within
            // the short range.
            short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
            // Six sockets give a mask of at most 63, so the byte cast keeps the whole value.
            smartLightRepository.setPowerSocketOnOff(deviceId, (byte) socketVal, selectedDevice.getDevice_BleAddress());
            changedState = socketVal;

            if(socket.socketState == 1){
                socket.socketState = 0;
            }
            else if (socket.socketState == 0){
                socket.socketState = 1;
            }

            // The tapped socket is marked as waiting, and every socket and both master buttons are
            // disabled until a report or a failure callback enables them again.
            socket.shouldWaitForOutput = true;
            for(Socket s1 : sockets){
                s1.isEnabled = false;
            }
            radioButtonGroupSwitchOn.setEnabled(false);
            radioButtonGroupSwitchOff.setEnabled(false);
            adapter.update();

        });

        radioButtonGroupSwitchOn.setOnClickListener(v -> {
            if (!isBlockedState){
                isBlockedState = true;
                handler.postDelayed(blockedStateTask,1000);
            }
            // Sends only when the checked state differs from the one recorded last time, which
            // updateSocketListUI keeps in step with the device.
            if(previousMasterSwitchOnState != radioButtonGroupSwitchOn.isChecked()){
            int socketVal = 0;
            // Six set bits add up to 1+2+4+8+16+32 = 63, the all-on mask.
            byte[] bits = {1,1,1,1,1,1};
            for(int i = 0; i < bits.length; i++){
                socketVal = socketVal + (int)(bits[i] * Math.pow(2,i));
            }

            short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
            String deviceBleAddress = selectedDevice.getDevice_BleAddress();
            smartLightRepository.setPowerSocketOnOff(deviceId, (byte) socketVal,deviceBleAddress);
            // Recorded so that onSocketStateUpdate can tell the device's answer to this command
            // apart from other updates.
            changedState = socketVal;
            // Both buttons are set directly here; which one ends checked once the device answers
            // is decided by updateSocketListUI.
            radioButtonGroupSwitchOff.setChecked(true);
            radioButtonGroupSwitchOn.setChecked(false);
            List<Socket> sockets = adapter.getSocketsList();
            for(Socket s1 : sockets){
                s1.isEnabled = false;
            }
            adapter.update();
            radioButtonGroupSwitchOn.setEnabled(false);
            radioButtonGroupSwitchOff.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);

            // Recorded after the buttons were set above, so the next click on On is compared
            // against this value.
            previousMasterSwitchOnState = radioButtonGroupSwitchOn.isChecked();
        }
        });

        radioButtonGroupSwitchOff.setOnClickListener(v -> {
            if (!isBlockedState){
                isBlockedState = true;
                handler.postDelayed(blockedStateTask,1000);
            }
            if(previousMasterSwitchOffState != radioButtonGroupSwitchOff.isChecked()){
            int socketVal = 0;
            // Six clear bits give mask 0, turning every socket off.
            byte[] bits = {0,0,0,0,0,0};
            for(int i = 0; i < bits.length; i++){
                socketVal = socketVal + (int)(bits[i] * Math.pow(2,i));
            }

            short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
            String deviceBleAddress = selectedDevice.getDevice_BleAddress();
            smartLightRepository.setPowerSocketOnOff(deviceId, (byte) socketVal,deviceBleAddress);
            changedState = socketVal;
            radioButtonGroupSwitchOff.setChecked(false);
            radioButtonGroupSwitchOn.setChecked(true);
            List<Socket> sockets = adapter.getSocketsList();
            for(Socket s1 : sockets){
                s1.isEnabled = false;
            }
            adapter.update();
            radioButtonGroupSwitchOn.setEnabled(false);
            radioButtonGroupSwitchOff.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);

            previousMasterSwitchOffState = radioButtonGroupSwitchOff.isChecked();
        }


        });

    }

    /**
     * Reads the socket rows stored for the selected device's local id and builds one Socket per
     * row with its id, name and icon type; the on or off state is not read here and comes later
     * from updateSocketListUI.
     */
    private List<Socket> getSocketList(){
        List<Socket> sockets = new ArrayList<>();
        try {
            String socketQuery = "select * from "+DBHelper.mTableSocketDeviceList+" where "+ DBHelper.mFieldSocketDeviceDtlDeviceLocalId+" = '"+selectedDevice.getDevicLocalId()+"'";
            DataHolder socketData = mainActivity.mDbHelper.readData(socketQuery);
            if(socketData != null){
                ArrayList<LinkedHashMap<String, String>> socketList = socketData.get_Listholder();
                // Exactly six rows are read; if the query returns fewer, get throws, and the catch
                // returns the sockets built so far, while a null DataHolder gives an empty list.
                for(int i = 0; i < 6; i++){
                    LinkedHashMap<String, String> linkedHashMap = socketList.get(i);
                    if (linkedHashMap != null ) {
                        Socket tempSocket = new Socket();
                        tempSocket.socketId = Integer.parseInt(linkedHashMap.get(DBHelper.mFieldSocketDeviceDtlSocketId));
                        tempSocket.socketName = linkedHashMap.get(DBHelper.mFieldSocketDeviceDtlSocketName);
                        tempSocket.imageType = Integer.parseInt(linkedHashMap.get(DBHelper.mFieldSocketDeviceDtlImageType));
                        sockets.add(tempSocket);
                    }
                }


            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return sockets;
    }

    /**
     * Last mask sent by a tap, or the stored state set in onStart; an update equal to it is taken
     * as the answer to this screen's own command.
     */
    private int changedState;
    /**
     * -1 matches no mask, so the first report after start or restart is always applied.
     */
    private int previousSocketState = -1;
    /**
     * Shared by every repository event; each handler checks the selected device's comm id or BLE
     * address before changing this screen.
     */
    SmartLightRepositoryCallbacks eventCallbacks = new SmartLightRepositoryCallbacks() {

        @Override
        public void onMeshDeviceFound(MeshDevice device) {
            byte[] data = ByteConverter.getByteArrayFromHexString(device.getDeviceHexData());
            // The opcode is read from the bytes between the repository's PACKET_OPCODE and
            // PACKET_ARGUMENTS offsets of the decoded packet.
            byte[] opcodeBytes = ByteConverter.copyOfRange(data, SmartLightRepository.PACKET_OPCODE, SmartLightRepository.PACKET_ARGUMENTS);
            int opcode = ByteConverter.convertByteArrayToInt(opcodeBytes);
            // Only status packets whose device id equals the selected device's
            // comm id are handled. All others are ignored.
            if(opcode==SmartLightRepository.OPCODE_STATUS){
                if(Integer.parseInt(selectedDevice.getDevice_Comm_id())==device.getDeviceId()){
                    // Only the socket part is skipped during the block window; the Wi-Fi check
                    // below still runs.
                    if(!isBlockedState){

                        // The single byte at offset 13 holds the socket mask.
                        byte[] array = ByteConverter.copyOfRange(data, 13, 14);
                        int socketState = ByteConverter.convertByteArrayToInt(array);

                        if(previousSocketState!=socketState){
                            updateSocketListUI((byte)socketState);
                            String strSwitchStatus = "OFF";
                            // Only 63, all six sockets on, is stored as ON; any partial mask, such
                            // as 5, is stored as OFF.
                            if(socketState==63){
                                strSwitchStatus = "ON";
                            }

                            ContentValues mContentValues = new ContentValues();
                            mContentValues.put(DBHelper.mFieldSwitchStatus, strSwitchStatus);
                            String whereClause = DBHelper.mFieldDeviceLocalId+"=?";
                            String whereArgs[] = {selectedDevice.getDevicLocalId()};
                            // Written both to the device table and to selectedDevice, so the
                            // status survives this screen and onStart can show it next time.
                            mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice,mContentValues,whereClause,whereArgs);
                            selectedDevice.setDevice_SwitchStatus(strSwitchStatus);
                            previousSocketState = socketState;
                        }
                    }

                    // The Wi-Fi icon changes only when the packet's Wi-Fi flag differs from the
                    // stored one, for example stored "0" and packet flag set gives 1, which leads
                    // to the connection checks.
                    int isWifiConfigured = 0;
                    if(device.isWifiConfigured()){
                        isWifiConfigured=1;
                    }
                    if(isWifiConfigured != Integer.parseInt(selectedDevice.getDevice_is_wifi_configured())) {
                        if(isWifiConfigured==1){
                            if(smartLightRepository.isNetworkAvailable()){
                                if (smartLightRepository.isConnectedToMqttBroker()){
                                    imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_connected);
                                }else {
                                    imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_disconnected);

                                }
                            }else {
                                imageViewWifiStatus.setImageResource(R.drawable.wifi_disabled);

                            }
                        }else {
                            imageViewWifiStatus.setImageResource(R.drawable.wifi_disabled);

                        }
                        // Kept only in the in-memory device, so the next packet with the same flag
                        // leaves the icon alone.
                        selectedDevice.setDevice_is_wifi_configured(String.valueOf(isWifiConfigured));

                    }
                }
            }

        }

        @Override
        public void onSendingAdvertisementDataFailed(int errorCode) {
            console.log(TAG, "onSendingMeshDataFailed = "+errorCode);
        }

        @Override
        public void onDeviceAuthenticationFailed(String macAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed = "+macAddress);
        }

        @Override
        public void onBluetoothRestart(String macAddress) {
            console.log(TAG, "onBluetoothRestart");

        }

        @Override
        public void onDeviceConnected(String address) {
            console.log(TAG, "onDeviceConnected = "+address);
            // Addresses arrive with colons while the stored BLE address has none, so colons are
            // stripped before the case-insensitive compare.
            String macAddress = address.replaceAll(":","");
            if(selectedDevice.getDevice_BleAddress().equalsIgnoreCase(macAddress)) {
                imageViewBluetoothStatus.setImageResource(R.drawable.ic_bluetooth_connected);
            }
        }

        @Override
        public void onDeviceDisconnected(String address) {
            console.log(TAG, "onDeviceDisconnected = "+address);
            String bleAddress = address.replaceAll(":","");
            if(selectedDevice.getDevice_BleAddress().equalsIgnoreCase(bleAddress)){
                imageViewBluetoothStatus.setImageResource(R.drawable.ic_bluetooth_disconnected);
            }

        }

        @Override
        public void onSocketStateUpdate(int deviceId, int senderId, int socketState, String macAddress) {
            console.log(TAG, "onSocketStateUpdate => DeviceId = "+deviceId+" socketState = "+socketState);
            // The activity's progress indicator is hidden on every update, even one for another
            // device.
            mainActivity.hideProgress();
            if (Integer.parseInt(selectedDevice.getDevice_Comm_id()) == deviceId){
                // The update equals the mask this screen last sent or showed, so it is treated as
                // the answer to that command.
                if(changedState==socketState){
                    if(previousSocketState!=socketState){
                        if(!isBlockedState){
                            updateSocketListUI((byte)socketState);
                            String strSwitchStatus = "OFF";
                            if(socketState==63){
                                strSwitchStatus = "ON";
                            }


                            ContentValues mContentValues = new ContentValues();
                            mContentValues.put(DBHelper.mFieldSwitchStatus, strSwitchStatus);
                            String whereClause = DBHelper.mFieldDeviceLocalId+"=?";
                            String whereArgs[] = {selectedDevice.getDevicLocalId()};
                            mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice,mContentValues,whereClause,whereArgs);
                            selectedDevice.setDevice_SwitchStatus(strSwitchStatus);
                            previousSocketState = socketState;
                        }
                    }
                }
                else if (smartLightRepository.getSelfDeviceId()!=senderId){
                    if(previousSocketState!=socketState){
                        if(!isBlockedState){
                            updateSocketListUI((byte)socketState);
                            String strSwitchStatus = "OFF";
                            if(socketState==63){
                                strSwitchStatus = "ON";
                            }


                            ContentValues mContentValues = new ContentValues();
                            mContentValues.put(DBHelper.mFieldSwitchStatus, strSwitchStatus);
                            String whereClause = DBHelper.mFieldDeviceLocalId+"=?";
                            String whereArgs[] = {selectedDevice.getDevicLocalId()};
                            mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice,mContentValues,whereClause,whereArgs);
                            selectedDevice.setDevice_SwitchStatus(strSwitchStatus);
                            previousSocketState = socketState;
                        }

                    }
                }else {
                    // Own-sender updates that do not match changedState are applied only as the
                    // one reply to a pending diagnostics query; the flag is cleared whether or not
                    // it leads to a change.
                    if (socketDiagnosticRequested){
                        socketDiagnosticRequested = false;
                        if(previousSocketState!=socketState){
                            if(!isBlockedState){
                                updateSocketListUI((byte)socketState);
                                String strSwitchStatus = "OFF";
                                if(socketState==63){
                                    strSwitchStatus = "ON";
                                }


                                ContentValues mContentValues = new ContentValues();
                                mContentValues.put(DBHelper.mFieldSwitchStatus, strSwitchStatus);
                                String whereClause = DBHelper.mFieldDeviceLocalId+"=?";
                                String whereArgs[] = {selectedDevice.getDevicLocalId()};
                                mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice,mContentValues,whereClause,whereArgs);
                                selectedDevice.setDevice_SwitchStatus(strSwitchStatus);
                                previousSocketState = socketState;
                            }
                        }
                    }

                }

            }

        }

        @Override
        public void onConnectedToMqttBroker() {
            super.onConnectedToMqttBroker();
            imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_connected);

            short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
            // Once MQTT is up, a diagnostics query is sent so the device reports its current
            // sockets, and the flag lets that reply through the third branch of
            // onSocketStateUpdate.
            smartLightRepository.checkSocketDiagnostics(0, deviceId,selectedDevice.getDevice_BleAddress());
            socketDiagnosticRequested = true;


        }

        @Override
        public void onMqttDisconnected() {
            // The disconnected icon means a network is available but the broker is not reachable;
            // wifi_disabled means there is no network.
            if(smartLightRepository.isNetworkAvailable()){
                imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_disconnected);


            }else {
                imageViewWifiStatus.setImageResource(R.drawable.wifi_disabled);
            }

        }

        @Override
        public void onCommunicationFailure(String macAddress) {
            console.log(TAG, "onCommunicationFailure = "+macAddress);
            // Ending the block window and cancelling its task lets the next report through at
            // once.
            isBlockedState = false;
            socketDiagnosticRequested = false;
            handler.removeCallbacks(blockedStateTask);
            mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through Wi-Fi to control the device",1,true);
            // Nothing was sent, so the controls the tap disabled are restored as for a failed
            // control.
            onDeviceControlFailed(macAddress);
        }

        @Override
        public void onDeviceControlFailed(String macAddress) {
            console.log(TAG, "onDeviceControlFailed = "+macAddress);
            // Clears the waiting marks, re-enables every socket and both master buttons, and hides
            // the progress bar, so the user can try again.
            socketDiagnosticRequested = false;
            isBlockedState = false;
            handler.removeCallbacks(blockedStateTask);
            List<Socket> sockets = adapter.getSocketsList();
            for(Socket s1 : sockets){
                s1.isEnabled = true;
                s1.shouldWaitForOutput = false;
            }
            adapter.update();
            radioButtonGroupSwitchOn.setEnabled(true);
            radioButtonGroupSwitchOff.setEnabled(true);
            progressBar.setVisibility(View.GONE);

        }


    };

    BluetoothStateCallbacks bluetoothStateCallbacks = new BluetoothStateCallbacks() {
        @Override
        public void onBluetoothStateOn() {
            // Bluetooth being on does not mean the device is connected, so the disconnected icon
            // is shown until onDeviceConnected reports it.
            imageViewBluetoothStatus.setImageResource(R.drawable.ic_bluetooth_disconnected);
        }

        @Override
        public void onBluetoothStateOff() {
            // With Bluetooth off no answer comes over that path, so the block window is ended at
            // once.
            isBlockedState = false;
            handler.removeCallbacks(blockedStateTask);
            imageViewBluetoothStatus.setImageResource(R.drawable.bluetooth_disabled);
        }
    };

    NetworkStateCallbacks networkStateCallbacks = new NetworkStateCallbacks() {
        @Override
        public void onNetworkAvailable(Network network) {
            imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_disconnected);
        }

        @Override
        public void onNetworkConnectionLost(Network network) {
            imageViewWifiStatus.setImageResource(R.drawable.wifi_disabled);
        }
    };

    /**
     * Applies a device mask to the list and the master buttons, but only when at least one socket
     * differs from the screen; when all match, nothing here changes, including disabled buttons
     * and the progress bar.
     */
    private void updateSocketListUI(byte socketState){
        // Expands the mask into six 0 or 1 entries, one per socket position.
        byte[] deviceSocketStatus = ByteConverter.convertByteToBinaryMap(socketState,6);
        List<Socket> sockets = adapter.getSocketsList();
        for(int i = 0; i < sockets.size(); i++) {
            byte uiSocketState = (byte) sockets.get(i).socketState;
            byte deviceSocketState = deviceSocketStatus[i];
            // The first mismatch redraws the whole list from the mask and the loop stops, so the
            // rest is set in one update.
            if (uiSocketState != deviceSocketState) {
                adapter.update(deviceSocketStatus);
                radioButtonGroupSwitchOff.setEnabled(true);
                radioButtonGroupSwitchOn.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                boolean isOff = false;
                // Any socket that is off checks Off; only a mask with all six on checks On.
                for(byte status : deviceSocketStatus){
                    if(status==0){
                        isOff = true;
                        break;
                    }
                }
                if(isOff){
                    radioButtonGroupSwitchOff.setChecked(true);
                }else {
                    radioButtonGroupSwitchOn.setChecked(true);
                }
                // These recorded states are what the master switch listeners compare against
                // before sending. Off counts as sent only when every socket is off, so Off still
                // sends mask 0 while some sockets are on.
                previousMasterSwitchOffState = socketState == 0;
                previousMasterSwitchOnState = radioButtonGroupSwitchOn.isChecked();
                break;
            }
        }

    }

    /**
     * One instance is reused for every post, so handler.removeCallbacks can cancel a pending one;
     * running it ends the block window.
     */
    private static class BlockedStateTask implements Runnable {
        private final FragmentPowerSocketControl fragment;

        private BlockedStateTask(FragmentPowerSocketControl fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.isBlockedState = false;
        }
    }

    /**
     * Posted by onStart 1.5 seconds after the diagnostics panel is shown, it swaps that panel for
     * the socket controls; onStop cancels it if still pending.
     */
    private static class UILoadingTask implements Runnable {
        private final FragmentPowerSocketControl fragment;

        private UILoadingTask(FragmentPowerSocketControl fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.linearLayoutSocketControl.setVisibility(View.VISIBLE);
            fragment.linearLayoutCheckDiagnostics.setVisibility(View.GONE);
        }
    }

    /**
     * Saves a socket's new name and icon type to the row matching both the device's local id and
     * the socket id, so getSocketList reads them back next time.
     */
    private void updateSocketConfig(Socket socket){
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(DBHelper.mFieldSocketDeviceDtlSocketName, socket.socketName);
        mContentValues.put(DBHelper.mFieldSocketDeviceDtlImageType, socket.imageType);
        String mWhereClause = DBHelper.mFieldSocketDeviceDtlDeviceLocalId +"=?"+
                "AND "+DBHelper.mFieldSocketDeviceDtlSocketId +"=?";
        String[] mWhereArgs = new String[] {selectedDevice.getDevicLocalId(), String.valueOf(socket.socketId)};
        mainActivity.mDbHelper.updateRecord(DBHelper.mTableSocketDeviceList, mContentValues, mWhereClause, mWhereArgs);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list, the callbacks and the icon checks below all need this device, so it is loaded
        // before any of them.
        selectedDevice = smartLightRepository.getDevice(selectedDeviceAddress);
        console.log(TAG, "Selected Device = "+new Gson().toJson(selectedDevice));
        List<Socket> sockets = getSocketList();
        // Sockets are shown before the callbacks are registered, so any incoming report has a list
        // to compare against.
        adapter.update(sockets);
        smartLightRepository.registerSmartLightRepositoryCallbacks(eventCallbacks);
        smartLightRepository.registerBluetoothStateCallbacks(bluetoothStateCallbacks);
        smartLightRepository.registerNetworkStateCallbacks(networkStateCallbacks);
        if (!smartLightRepository.isBluetoothAdapterEnabled()){
            imageViewBluetoothStatus.setImageResource(R.drawable.bluetooth_disabled);
        }else {
            imageViewBluetoothStatus.setImageResource(R.drawable.ic_bluetooth_disconnected);
            // Inserts a colon after every pair of characters except the last, so "A1B2C3" becomes
            // "A1:B2:C3", the form isDeviceConnected is given.
            String macAddress = selectedDevice.getDevice_BleAddress().replaceAll(".{2}(?=.)","$0:");
            boolean isDeviceConnected = smartLightRepository.isDeviceConnected(macAddress);
            if(isDeviceConnected){
                imageViewBluetoothStatus.setImageResource(R.drawable.ic_bluetooth_connected);
            }
        }


        try{
            // A non-numeric Wi-Fi flag or comm id throws here, and the catch skips the rest of the
            // block, including the stored state and the loading panel.
            if(Integer.parseInt(selectedDevice.getDevice_is_wifi_configured())==1){
                if (smartLightRepository.isNetworkAvailable()){
                    if(smartLightRepository.isConnectedToMqttBroker()){
                        imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_connected);
                    }else {
                        imageViewWifiStatus.setImageResource(R.drawable.ic_wifi_disconnected);
                    }

                    short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());

                    smartLightRepository.checkSocketDiagnostics(0, deviceId,selectedDevice.getDevice_BleAddress());
                    socketDiagnosticRequested = true;

                }else {
                    imageViewWifiStatus.setImageResource(R.drawable.wifi_disabled);
                }
            }else {
                imageViewWifiStatus.setImageResource(R.drawable.wifi_disabled);
            }
            // The stored status becomes mask 63 for ON and 0 otherwise, and it is also put in
            // changedState so a first report equal to it takes the own-command branch.
            byte state = 0;
            if(selectedDevice.getDevice_SwitchStatus().equals("ON")){
                state = 63;
            }
            changedState = state;
            updateSocketListUI(state);
            // The diagnostics panel hides the controls while the device's reply may still arrive;
            // uiLoadingTask swaps them back after 1.5 seconds.
            linearLayoutCheckDiagnostics.setVisibility(View.VISIBLE);
            linearLayoutSocketControl.setVisibility(View.GONE);
            handler.postDelayed(uiLoadingTask,1500);
        }catch (Exception ex){
            ex.printStackTrace();
        }



    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering stops repository events from reaching the views while the fragment is
        // stopped.
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(eventCallbacks);
        smartLightRepository.unregisterBluetoothStateCallbacks(bluetoothStateCallbacks);
        smartLightRepository.unregisterNetworkStateCallbacks(networkStateCallbacks);
        // Resetting the flags here means a restarted screen neither ignores reports nor expects a
        // stale diagnostics reply, and its first report reaches the reloaded sockets.
        isBlockedState = false;
        socketDiagnosticRequested = false;
        previousSocketState = -1;
        // Both pending tasks are cancelled so neither runs against a stopped fragment.
        handler.removeCallbacks(blockedStateTask);
        handler.removeCallbacks(uiLoadingTask);


    }
}
