/*
 * Edits an existing power-socket alarm on one mesh device: its time, weekdays, repeat flag, and
 * each socket's enable and on/off choice. onCreate reads the device and alarm from the arguments
 * and turns the stored "hh:mm AM" time into a 24-hour hour and minute. onCreateView fills the day
 * grid and socket list from the alarm's stored days and its packed light-on integer. Save first
 * asks the device to delete the alarm id; the first matching delete reply removes the local row
 * and sends a new set command; the first matching set reply inserts a fresh row. The days mask,
 * both bitmaps and the reply counters carry data between these steps.
 */
package com.dranetix.smartlight.fragments;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoAlarm;
import com.dranetix.smartlight.Vo.VoAlarmDays;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.adapters.AlarmDaysDisplayAdapter;
import com.dranetix.smartlight.adapters.AlarmSocketSwitchAdapter;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.models.Socket;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FragmentEditAlarmPowerSocket extends Fragment {

    private static final String TAG = "FragmentEditAlarmPowerSocket";
    private MainActivity mainActivity;
    private SmartLightRepository smartLightRepository;
    private AlarmDaysDisplayAdapter alarmDaysDisplayAdapter;
    private AlarmSocketSwitchAdapter alarmSocketSwitchAdapter;
    private TextView textViewTimeDisplay, textViewHourTypeDisplay;
    private AppCompatCheckBox checkBoxRepeat;
    private VoDeviceList selectedDevice;
    private VoAlarm selectedAlarm;
    /**
     * Formats the created and updated timestamps written into the alarm row.
     */
    private DateFormat mDateFormatDb;
    private DateFormat timeDisplayFormatter;
    /**
     * Digits of the checked day indices, from highest to lowest, e.g. Monday and Wednesday give
     * "31". It is saved as the alarm's days and read back by getAlarmDays with contains().
     */
    String mStringSelectedDays = "";
    /**
     * Hour in 24-hour form (0–23), as the time picker reports it and as it is sent to the device.
     */
    int calendarHour;
 /**
  * Eight '0'/'1' characters: a leading placeholder that onAlarmDeleted overwrites with the repeat
  * bit, then Saturday down to Sunday. Sunday and Monday give "00000011".
  */
 String mStringDaysMask = "0";
    int calendarMinute;
    TimePickerDialog timePickerDialog;
    /**
     * Socket on/off and enable bitmaps, computed in onAlarmDeleted and reused in
     * onAlarmSetSuccessfully to pack the stored light-on value.
     */
    private int socketStateBitmapVal = 0;
    private int socketEnableBitmapVal = 0;
    /**
     * Count matching delete and set replies, so only the first of each acts and repeats are
     * ignored.
     */
    private int responseCountAlarmDelete = 0, responseCount = 0;
    /**
     * Set by Save and cleared by every failure callback. While it is false, delete and set replies
     * are ignored.
     */
    boolean isAlarmSetInProgress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(mainActivity);
        mDateFormatDb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // English markers, since the stored time is written with "AM" and "PM" in every locale.
        timeDisplayFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("selectedDevice")) {
                selectedDevice = (VoDeviceList) bundle.getSerializable("selectedDevice");
                console.log(TAG, "Selected Device = " + new Gson().toJson(selectedDevice));
            }
            if (bundle.containsKey("intent_vo_alarm")) {
                selectedAlarm = (VoAlarm) bundle.getSerializable("intent_vo_alarm");
                console.log(TAG, "Selected Alarm = " + new Gson().toJson(selectedAlarm));
            }
        }

        // The current time is the default when there is no alarm or its time can't be parsed.
        Calendar calendar = Calendar.getInstance();
        calendarHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendarMinute = calendar.get(Calendar.MINUTE);
        if (selectedAlarm != null) {
            console.log(TAG, "Alarm Time = " + selectedAlarm.getAlarm_time());
            if (selectedAlarm.getAlarm_time() != null && !selectedAlarm.getAlarm_time().equals("") && !selectedAlarm.getAlarm_time().equals("null")) {
                try {
                    // Only the hour and minute of the parsed date are used. For example, "07:30
                    // PM" gives calendarHour 19 and calendarMinute 30.
                    Date date = timeDisplayFormatter.parse(selectedAlarm.getAlarm_time());
                    if (date != null) {
                        calendar.setTime(date);
                        calendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                        calendarMinute = calendar.get(Calendar.MINUTE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_socket_alarm, container, false);
        // The activity's shared toolbar is reused: its add text becomes the Save button, and its
        // listener is set further down. onDestroyView restores the toolbar.
        mainActivity.mTextViewTitle.setText(R.string.frg_alarm_edit_title);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.VISIBLE);
        mainActivity.mTextViewAdd.setText("Save");
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
        checkBoxRepeat = view.findViewById(R.id.checkBoxRepeat);
        RecyclerView recyclerViewDays = view.findViewById(R.id.recyclerViewDays);
        RecyclerView recyclerViewSwitches = view.findViewById(R.id.recyclerViewSwitches);
        textViewTimeDisplay = view.findViewById(R.id.textViewTimeDisplay);
        textViewHourTypeDisplay = view.findViewById(R.id.textViewHourTypeDisplay);
        // Set data for view
        recyclerViewDays.setHasFixedSize(true);
        // Seven columns put the seven day toggles in one row, Sunday first.
        recyclerViewDays.setLayoutManager(new GridLayoutManager(mainActivity, 7));
        alarmDaysDisplayAdapter = new AlarmDaysDisplayAdapter(getAlarmDays());
        recyclerViewDays.setAdapter(alarmDaysDisplayAdapter);

        recyclerViewSwitches.setHasFixedSize(true);
        recyclerViewSwitches.setLayoutManager(new LinearLayoutManager(mainActivity));
        alarmSocketSwitchAdapter = new AlarmSocketSwitchAdapter(getSocketList());
        recyclerViewSwitches.setAdapter(alarmSocketSwitchAdapter);


        if (selectedAlarm != null) {
            // Bits 16–23 of the light-on integer hold the repeat flag. For example, 66307
            // (0x10303) gives 1, so the box is checked.
            byte repeatLightBit = (byte) ((Integer.parseInt(selectedAlarm.getAlarm_light_on()) >> 16) & 0xff);
            if (repeatLightBit == 1) {
                checkBoxRepeat.setChecked(true);
            } else {
                checkBoxRepeat.setChecked(false);
            }
        }


        textViewTimeDisplay.setOnClickListener(v -> {
            if (isAdded()) {
                // The callback stores the 24-hour values and shows 12-hour text. The final false
                // argument opens the picker in 12-hour mode. Hour 0 shows as "12" AM, 12 shows as
                // "12" PM, and 15 shows as "03" PM.
                timePickerDialog = new TimePickerDialog(mainActivity, R.style.DialogTheme, (timePicker, hourOfDay, minute) -> {
                            calendarHour = hourOfDay;
                            calendarMinute = minute;
                            String AM_PM_Type = "AM";
                            if (hourOfDay == 0) {
                                hourOfDay += 12;

                            } else if (hourOfDay == 12) {
                                AM_PM_Type = "PM";

                            } else if (hourOfDay > 12) {
                                hourOfDay -= 12;
                                AM_PM_Type = "PM";
                            }
                            String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                            String min = minute < 10 ? "0" + minute : String.valueOf(minute);

                            textViewTimeDisplay.setText(hour + ":" + min);
                            textViewHourTypeDisplay.setText(AM_PM_Type);

                        },
                        calendarHour, calendarMinute, false);
                // Hides the keyboard when the picker is dismissed for any reason.
                this.timePickerDialog.setOnDismissListener(dialog -> mainActivity.mUtility.hideKeyboard(mainActivity));
                timePickerDialog.setTitle(getResources().getString(R.string.frg_add_routine_time));
                timePickerDialog.show();
            }
        });
        // Rebuilds the days mask and the selected-day digits from the grid, then starts the
        // delete-then-set sequence. Any exception is printed and nothing is sent.
        mainActivity.mTextViewAdd.setOnClickListener(v -> {
            console.log(TAG, "OnSaveClicked");
            try {
                console.log(TAG, "Alarm Index = " + selectedAlarm.getAlarm_local_id());
                mStringSelectedDays = "";
                mStringDaysMask = "0";
                List<VoAlarmDays> list = alarmDaysDisplayAdapter.getAlarmDaysList();
                // Going from index 6 down to 0 puts Saturday first after the placeholder. With
                // Sunday and Monday checked, the mask becomes "00000011" and the selected days
                // "10".
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getIsIs_day_checked()) {
                        this.mStringDaysMask = this.mStringDaysMask + "1";
                        mStringSelectedDays = mStringSelectedDays + i;
                    } else {
                        this.mStringDaysMask = this.mStringDaysMask + "0";
                    }
                }
                // With no day checked, an error dialog is shown and no command is sent.
                if (mStringSelectedDays == null || mStringSelectedDays.equalsIgnoreCase("") || mStringSelectedDays.equalsIgnoreCase("null")) {
                    mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_alarm_select_routine_day), 3, true);
                } else {
                    addingAlarmDeviceRequest();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        return view;
    }

    /**
     * Shows calendarHour and calendarMinute as 12-hour text. It uses the same conversion as the
     * picker callback and runs on every onStart, after the view exists.
     */
    private void displayCurrentTime() {
        int hourOfDay = calendarHour;
        int minute = calendarMinute;
        String AM_PM_Type = "AM";
        if (hourOfDay == 0) {
            hourOfDay += 12;
        } else if (hourOfDay == 12) {
            AM_PM_Type = "PM";

        } else if (hourOfDay > 12) {
            hourOfDay -= 12;
            AM_PM_Type = "PM";
        }
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String min = minute < 10 ? "0" + minute : String.valueOf(minute);
        textViewTimeDisplay.setText(hour + ":" + min);
        textViewHourTypeDisplay.setText(AM_PM_Type);
    }

    /**
     * Builds the seven day toggles from Sunday (0) to Saturday (6). A day is checked when the
     * alarm's day string contains its index digit. selectedAlarm is read without a null check
     * here.
     */
    private List<VoAlarmDays> getAlarmDays() {
        List<VoAlarmDays> voAlarmDaysList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            VoAlarmDays voAlarmDays = new VoAlarmDays();
            // Every day starts checked, and stays so when the alarm has no stored days.
            voAlarmDays.setIs_day_checked(true);
            if (i == 0) {
                voAlarmDays.setDays_name("S");
            } else if (i == 1) {
                voAlarmDays.setDays_name("M");
            } else if (i == 2) {
                voAlarmDays.setDays_name("T");
            } else if (i == 3) {
                voAlarmDays.setDays_name("W");
            } else if (i == 4) {
                voAlarmDays.setDays_name("T");
            } else if (i == 5) {
                voAlarmDays.setDays_name("F");
            } else {
                voAlarmDays.setDays_name("S");
            }
            if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                if (selectedAlarm.getAlarm_days().contains(String.valueOf(i))) {
                    voAlarmDays.setIs_day_checked(true);
                } else {
                    voAlarmDays.setIs_day_checked(false);
                }
            }
            voAlarmDaysList.add(voAlarmDays);
        }
        return voAlarmDaysList;
    }

    /**
     * Loads the selected device's socket rows and sets each socket's state and enable flag from
     * the alarm's packed light-on integer. Any exception is printed, and the sockets read so far
     * are returned.
     */
    private List<Socket> getSocketList() {
        List<Socket> socketList = new ArrayList<>();
        try {
            // Sockets are matched by the device's local id, and the id is quoted into the SQL
            // text.
            String query = "select * from " + DBHelper.mTableSocketDeviceList + " where " + DBHelper.mFieldSocketDeviceDtlDeviceLocalId + " = '" + selectedDevice.getDevicLocalId() + "'";
            console.log(TAG, "Query = " + query);
            DataHolder mDataholder = mainActivity.mDbHelper.readData(query);
            if (mDataholder != null) {
                ArrayList<LinkedHashMap<String, String>> mListData = mDataholder.get_Listholder();
                // Bits 8–15 hold the enable bitmap and bits 0–7 the on/off bitmap. For 66307
                // (0x10303) both are 3, so sockets 0 and 1 are enabled and on.
                int lightOn = Integer.parseInt(selectedAlarm.getAlarm_light_on());
                byte socketEnable = (byte) (lightOn >> 8 & 0xff);
                byte socketState = (byte) (lightOn & 0xff);

                // ByteConverter expands each byte into one entry per socket row. Row i reads entry
                // i of each array.
                byte[] daySocketEnable = ByteConverter.convertByteToBinaryMap(socketEnable, mListData.size());
                byte[] daySocketState = ByteConverter.convertByteToBinaryMap(socketState, mListData.size());
                for (int i = 0; i < mListData.size(); i++) {
                    LinkedHashMap<String, String> socketInfo = mListData.get(i);
                    if (socketInfo != null) {
                        Socket socket = new Socket();
                        socket.socketId = Integer.parseInt(socketInfo.get(DBHelper.mFieldSocketDeviceDtlSocketId));
                        socket.socketName = socketInfo.get(DBHelper.mFieldSocketDeviceDtlSocketName);
                        socket.imageType = Integer.parseInt(socketInfo.get(DBHelper.mFieldSocketDeviceDtlImageType));
                        socket.socketState = daySocketState[i];
                        socket.isEnabled = (daySocketEnable[i] == 1);
                        socketList.add(socket);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return socketList;
    }


    /**
     * Sends only the delete. The set command goes out later, from onAlarmDeleted, after the device
     * confirms.
     */
    private void addingAlarmDeviceRequest() {
        console.log(TAG, "Selected Alarm ID = " + selectedAlarm.getAlarm_local_id());
        short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
        String bleAddress = selectedDevice.getDevice_BleAddress();
        byte alarmId = Byte.parseByte(selectedAlarm.getAlarm_local_id());
        smartLightRepository.deletePowerSocketAlarm(deviceId, alarmId, bleAddress);
        // The delete counter is reset so the first matching delete reply starts the set step.
        responseCountAlarmDelete = 0;
        isAlarmSetInProgress = true;
        mainActivity.showProgress("Updating Alarm. Please wait...", false);
    }

    /**
     * Undoes onCreateView's toolbar changes: hides the back image and Save, and unlocks the
     * drawer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Callbacks are registered only while the fragment is started, so replies arriving after
     * onStop are not handled here.
     */
    @Override
    public void onStart() {
        super.onStart();
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);
        displayCurrentTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
    }

    /**
     * Repository events drive the edit. Every failure hides the progress, shows a dialog and
     * clears isAlarmSetInProgress, which stops later replies from acting.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {

        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            console.log(TAG, "onDeviceConnected");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            console.log(TAG, "onDeviceDisconnected");
        }

        @Override
        public void onDeviceConnectionFailed(String deviceAddress) {
            console.log(TAG, "onDeviceConnectionFailed");
        }

        @Override
        public void onSendingAdvertisementDataFailed(int statusCode) {
            console.log(TAG, "onSendingMeshDataFailed");
        }

        @Override
        public void onDeviceAuthenticationFailed(String deviceAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed");
        }

        @Override
        public void onBluetoothRestart(String macAddress) {
            console.log(TAG, "onBluetoothRestart");
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
            isAlarmSetInProgress = false;
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure failureType) {
            // Picks a message for each known failure type, then ends the edit.
            console.log(TAG, "onBluetoothCommunicationFailure");
            mainActivity.hideProgress();
            String message = null;
            switch (failureType) {

                case BLUETOOTH_NOT_SUPPORTED:
                    message = "Bluetooth is not supported in your phone.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    message = "Something went wrong. Please try again.";
                    break;
                case BLUETOOTH_DISABLED:
                    message = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
            }
            mainActivity.mUtility.errorDialog(message, 1, true);
            isAlarmSetInProgress = false;
        }

        // Second step of the edit. It deletes the local row, merges the repeat flag into the days
        // mask, builds the socket bitmaps from the list, and sends the set command.
        @Override
        public void onAlarmDeleted(String macAddress, int deviceId, int selfDeviceId) {
            console.log(TAG, "onAlarmDeleted");
            if (isAlarmSetInProgress) {
                //Checking for the self device id to filter other device message
                int ownDeviceId = smartLightRepository.getSelfDeviceId();
                // Responses are accepted only when they carry this phone's own self device id and the
                // selected device's comm id. Otherwise a reply meant for another device could
                // drive this edit.
                if (ownDeviceId == selfDeviceId) {
                    int selectedDeviceId = Integer.parseInt(selectedDevice.getDevice_Comm_id());
                    if (selectedDeviceId == deviceId) {
                        // Only the first matching delete reply acts. A duplicate raises the
                        // counter past 1 and is skipped.
                        responseCountAlarmDelete++;
                        if (responseCountAlarmDelete == 1) {
                            console.log(TAG, "Deleting Alarm");
                            // Removes the old local row for this device, alarm and user.
                            // onAlarmSetSuccessfully inserts the replacement.
                            String query = "delete from " + DBHelper.mTableAlarmDeviceList + " where " + DBHelper.mFieldADDeviceLocalID +
                                    "= '" + selectedDevice.getDevicLocalId() +
                                    "' AND " + DBHelper.mFieldADAlarmLocalID + "= '" + selectedAlarm.getAlarm_local_id() +
                                    "' AND " + DBHelper.mFieldADUserId + " = '" + mainActivity.mPreferenceHelper.getUserId() + "'";
                            mainActivity.mDbHelper.exeQuery(query);
                            byte alarmId = Byte.parseByte(selectedAlarm.getAlarm_local_id());
                            console.log(TAG, "Selected Alarm ID = " + alarmId);
                            // The repeat flag replaces the mask's placeholder as its highest bit.
                            // With repeat on, "00000011" becomes "10000011", which is 131, and the
                            // (byte) cast keeps bit pattern 0x83.
                            boolean isRepeatSet = checkBoxRepeat.isChecked();
                            char[] daysBitmapCharArray = mStringDaysMask.toCharArray();
                            console.log(TAG, new Gson().toJson(daysBitmapCharArray));
                            if (isRepeatSet) {
                                daysBitmapCharArray[0] = '1';
                            } else {
                                daysBitmapCharArray[0] = '0';
                            }
                            mStringDaysMask = new String(daysBitmapCharArray);
                            console.log(TAG, "Days mask = " + mStringDaysMask);

                            // Each socket's state is weighted by 2^i, its list position. States 1,
                            // 0 and 1 give 1 + 0 + 4 = 5.
                            socketStateBitmapVal = 0;
                            List<Socket> socketList = alarmSocketSwitchAdapter.getAlarmSocketSwitchList();
                            for (int i = 0; i < socketList.size(); i++) {
                                Socket socket = socketList.get(i);
                                console.log(TAG, "Socket ID = " + socket.socketId + " Socket State = " + socket.socketState);
                                int socketStateVal = (int) (socket.socketState * Math.pow(2, i));
                                socketStateBitmapVal += socketStateVal;
                            }
                            console.log(TAG, "Socket State Bitmap value = " + socketStateBitmapVal);

                            socketEnableBitmapVal = 0;
                            // Enabled sockets add 2^i. Enabled, enabled and disabled give 1 + 2 =
                            // 3.
                            for (int i = 0; i < socketList.size(); i++) {
                                Socket socket = socketList.get(i);
                                console.log(TAG, "Socket ID = " + socket.socketId + " Socket Enable = " + socket.isEnabled);
                                int socketEnableVal = socket.isEnabled ? (int) (1 * Math.pow(2, i)) : 0;
                                socketEnableBitmapVal += socketEnableVal;
                            }
                            console.log(TAG, "Socket Enable Bitmap value = " + socketEnableBitmapVal);


                            // The device gets the days byte, the 24-hour time, and the enable and
                            // state bytes. The (byte) casts keep only the low 8 bits, so only the
                            // first eight sockets fit.
                            smartLightRepository.setPowerSocketAlarmForDay(
                                    (short) selectedDeviceId,
                                    alarmId,
                                    (byte) Integer.parseInt(mStringDaysMask, 2),
                                    (byte) calendarHour,
                                    (byte) calendarMinute,
                                    (byte) socketEnableBitmapVal,
                                    (byte) socketStateBitmapVal,
                                    selectedDevice.getDevice_BleAddress()
                            );


                            // Reset so the first matching set reply finishes the edit.
                            responseCount = 0;

                        }
                    }
                }
            }
        }

        // Final step. It hides the progress, inserts the updated alarm row, and offers to go back.
        @Override
        public void onAlarmSetSuccessfully(String macAddress, int deviceId, int selfDeviceId) {
            console.log(TAG, "onAlarmAddedSuccessfully");
            if (isAlarmSetInProgress) {
                //Checking for the self device id to filter other device message
                int ownDeviceId = smartLightRepository.getSelfDeviceId();
                if (ownDeviceId == selfDeviceId) {
                    int selectedDeviceId = Integer.parseInt(selectedDevice.getDevice_Comm_id());
                    if (selectedDeviceId == deviceId) {
                        responseCount++;
                        // Only the first matching set reply writes a row. isAlarmSetInProgress
                        // stays set, but responseCount stays above 1, so later set replies do
                        // nothing.
                        if (responseCount == 1) {
                            mainActivity.hideProgress();
                            Date date = Calendar.getInstance().getTime();
                            ContentValues cv = new ContentValues();
                            cv.put(DBHelper.mFieldADUserId, mainActivity.mPreferenceHelper.getUserId());
                            cv.put(DBHelper.mFieldADAlarmLocalID, selectedAlarm.getAlarm_local_id());
                            cv.put(DBHelper.mFieldADAlarmServerID, "");
                            cv.put(DBHelper.mFieldADDeviceLocalID, selectedDevice.getDevicLocalId());
                            cv.put(DBHelper.mFieldADDeviceServerID, selectedDevice.getDeviceServerId());
                            cv.put(DBHelper.mFieldADDeviceStatus, selectedDevice.getDevice_SwitchStatus());
                            cv.put(DBHelper.mFieldADCreatedDate, mDateFormatDb.format(date));
                            // The name is built from the alarm id plus one, e.g. id 2 gives "Alarm
                            // 3".
                            cv.put(DBHelper.mFieldADAlarmName, "Alarm " + (Byte.parseByte(selectedAlarm.getAlarm_local_id()) + 1));
                            // The displayed text, e.g. "03:05 PM", is stored, which is the "hh:mm
                            // a" form that onCreate parses.
                            cv.put(DBHelper.mFieldADAlarmTime, textViewTimeDisplay.getText().toString().trim() + " " + textViewHourTypeDisplay.getText().toString().trim());
                            cv.put(DBHelper.mFieldADAlarmStatus, "1");
                            cv.put(DBHelper.mFieldADAlarmDays, mStringSelectedDays);

                            // Packs the repeat flag into bits 16–23, enable into 8–15 and state
                            // into 0–7, the layout that onCreateView and getSocketList read.
                            // Repeat 1, enable 3 and state 5 give 65536 + 768 + 5 = 66309.
                            int repeatSetByte = checkBoxRepeat.isChecked() ? 1 : 0;
                            repeatSetByte = repeatSetByte << 16;
                            int socketEnableByte = socketEnableBitmapVal << 8;
                            int socketStateByte = socketStateBitmapVal;
                            int totalSocketBitVal = repeatSetByte | socketEnableByte | socketStateByte;
                            console.log(TAG, "totalSocketBitVal = " + totalSocketBitVal);
                            cv.put(DBHelper.mFieldADAlarmLightOn, String.valueOf(totalSocketBitVal));
                            cv.put(DBHelper.mFieldADAlarmTimestamp, "");
                            cv.put(DBHelper.mFieldADUpdatedDate, mDateFormatDb.format(date));
                            // The new row has no server id or timestamp and is marked not synced.
                            cv.put(DBHelper.mFieldADAlarmIsSync, "0");
                            console.log(TAG, "New Record");
                            mainActivity.mDbHelper.insertRecord(DBHelper.mTableAlarmDeviceList, cv);

                            // The success dialog is skipped if the fragment is being removed. Its
                            // positive button leaves the screen.
                            if (!isRemoving()) {
                                mainActivity.mUtility.errorDialogWithCallBack("Routine Updated Successfully", 0, false, new onAlertDialogCallBack() {
                                    @Override
                                    public void PositiveMethod(DialogInterface dialog, int id) {
                                        mainActivity.onBackPressed();
                                    }

                                    @Override
                                    public void NegativeMethod(DialogInterface dialog, int id) {

                                    }
                                });
                            }
                        }
                    }
                }
            }
        }

        // The set command failed, so the edit ends: the progress comes down and later replies are
        // ignored.
        @Override
        public void onSettingAlarmFailed(String macAddress) {
            console.log(TAG, "onAddingAlarmFailed");
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Updating Alarm Failed. Please try again", 1, true);
            isAlarmSetInProgress = false;
        }

        /**
         * The delete that starts an edit was refused or never answered, so no set follows: the
         * edit ends as a failed set does, and the progress comes down.
         */
        @Override
        public void onAlarmDeleteFailed(String macAddress) {
            onSettingAlarmFailed(macAddress);
        }

        // The device could not be reached at all, so the edit ends with a prompt to enable
        // Bluetooth or use Wi-Fi.
        @Override
        public void onCommunicationFailure(String macAddress) {
            console.log(TAG, "onCommunicationFailure = " + macAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through Wi-Fi to add alarm to this device", 1, true);
            isAlarmSetInProgress = false;
        }
    };

}
