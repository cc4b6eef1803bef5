/*
 * Lets the user create a timed alarm for a multi-socket power device, send it to the device
 * through the repository, and record it locally once the device confirms. onCreateView builds a
 * seven-day picker and a socket list read from the local database, and wires up a time picker and
 * the activity's Save button. Save picks a free alarm slot, packs the chosen days and sockets into
 * bitmaps, and calls addingAlarmDeviceRequest, which adds the repeat flag and sends the command.
 * Repository callbacks are registered only between onStart and onStop; they either report failure
 * or, on the first matching success, insert the alarm row and return to the previous screen. The
 * shared fields carry the packed values from the Save handler to that success callback.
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
import com.dranetix.smartlight.utils.console;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class FragmentAddAlarmPowerSocket extends Fragment {

    private static final String TAG = "FragmentAddSocketAlarm";

    private SmartLightRepository smartLightRepository;
    private MainActivity mainActivity;

    /**
     * Device the alarm is for, taken from the "selectedDevice" argument. getSocketList,
     * getAlarmIndex, the send and the success check all dereference it.
     */
    private VoDeviceList selectedDevice;

    private AppCompatCheckBox checkBoxRepeat;
    private TextView textViewTimeDisplay;
    private TextView textViewHourTypeDisplay;

    TimePickerDialog timePickerDialog;
    /**
     * Timestamp format used for the created and updated dates in the stored alarm row.
     */
    private SimpleDateFormat mDateFormatDb;
    /**
     * Indices of the checked days, written highest first by the Save handler; Monday and Wednesday
     * give "31". Stored as the alarm's days column.
     */
    String mStringSelectedDays = "";
    /**
     * Eight-character binary string: a leading flag character, then one character per day from
     * index 6 down to 0. Save writes "0" as the flag and addingAlarmDeviceRequest replaces it with
     * the repeat choice.
     */
    String mStringDaysMask = "0";


    private AlarmDaysDisplayAdapter alarmDaysDisplayAdapter;
    private AlarmSocketSwitchAdapter alarmSocketSwitchAdapter;

    /**
     * Chosen time in 24-hour form. It starts at the current time, and the picker both opens at and
     * overwrites these values.
     */
    int calendarHour, calendarMinute;
    /**
     * Slot number from getAlarmIndex. It is sent to the device and saved as the alarm's local id.
     */
    byte alarmIdx = 0;

    /**
     * Bit i holds socket i's state value; it becomes the low byte of the stored socket value.
     */
    private int socketStateBitmapVal = 0;
    /**
     * Bit i is set when socket i is ticked. Save refuses to continue while this is zero.
     */
    private int socketEnableBitmapVal = 0;

    /**
     * Counts matching success reports since the last send, so that only the first one stores a
     * record.
     */
    private int responseCount = 0;

    /**
     * Set after a send and cleared on any failure callback or when the view is destroyed; success
     * reports are ignored while it is false.
     */
    boolean isAlarmSetInProgress;

    /**
     * Runs before onCreateView, so the activity, repository, date format, starting time and
     * selected device are in place when the views and database queries need them. A missing
     * argument leaves selectedDevice null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(mainActivity);

        mDateFormatDb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Calendar mCalendar = Calendar.getInstance();
        calendarHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        calendarMinute = mCalendar.get(Calendar.MINUTE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("selectedDevice")) {
                selectedDevice = (VoDeviceList) bundle.getSerializable("selectedDevice");
                console.log(TAG, "Selected Device = " + new Gson().toJson(selectedDevice));
            }
        }
    }

    public FragmentAddAlarmPowerSocket() {
        // Required empty public constructor
    }

    /**
     * Turns the activity's add button into Save and locks the drawer for this screen;
     * onDestroyView undoes both. The day adapter and socket adapter own the lists that the Save
     * handler reads back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_socket_alarm, container, false);

        mainActivity.mTextViewTitle.setText(R.string.frg_alarm_add_title);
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

        recyclerViewDays.setHasFixedSize(true);
        // Seven columns put all the days on one row, in getAlarmDays order.
        recyclerViewDays.setLayoutManager(new GridLayoutManager(mainActivity, 7));
        alarmDaysDisplayAdapter = new AlarmDaysDisplayAdapter(getAlarmDays());
        recyclerViewDays.setAdapter(alarmDaysDisplayAdapter);

        recyclerViewSwitches.setHasFixedSize(true);
        recyclerViewSwitches.setLayoutManager(new LinearLayoutManager(mainActivity));
        alarmSocketSwitchAdapter = new AlarmSocketSwitchAdapter(getSocketList());
        recyclerViewSwitches.setAdapter(alarmSocketSwitchAdapter);

        textViewTimeDisplay.setOnClickListener(v -> {
            if (isAdded()) {
                // Stores the picked 24-hour time first, because later code reads calendarHour and
                // calendarMinute while the label only holds the converted 12-hour form. The
                // conversion matches displayCurrentTime.
                TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, hour, minute) -> {
                    calendarHour = hour;
                    calendarMinute = minute;
                    String aM_PM = "AM";
                    if (hour == 0) {
                        hour += 12;
                    } else if (hour == 12) {
                        aM_PM = "PM";
                    } else if (hour > 12) {
                        hour -= 12;
                        aM_PM = "PM";
                    }
                    String hour_str = hour < 10 ? "0" + hour : String.valueOf(hour);
                    String minute_str = minute < 10 ? "0" + minute : String.valueOf(minute);
                    textViewTimeDisplay.setText(hour_str + ":" + minute_str);
                    textViewHourTypeDisplay.setText(aM_PM);
                };

                // Opens at the last chosen time; the final false asks for the 12-hour AM/PM
                // layout.
                timePickerDialog = new TimePickerDialog(mainActivity, R.style.DialogTheme,
                        onTimeSetListener, calendarHour, calendarMinute, false);
                timePickerDialog.setOnDismissListener(dialog ->
                        mainActivity.mUtility.hideKeyboard(mainActivity));
                timePickerDialog.setTitle(getResources().getString(R.string.frg_add_routine_time));
                timePickerDialog.show();
            }

        });

        // The order matters: the slot and day mask are computed before sending, because
        // addingAlarmDeviceRequest reads alarmIdx and mStringDaysMask. Any exception is printed
        // and the save is dropped without a dialog.
        mainActivity.mTextViewAdd.setOnClickListener(v -> {

            console.log(TAG, "OnSaveClicked");

            try {
                alarmIdx = (byte) getAlarmIndex();
                console.log(TAG, "Alarm Index = " + alarmIdx);

                // Reset so that repeated Save presses do not append to the previous attempt's
                // strings.
                mStringSelectedDays = "";
                mStringDaysMask = "0";
                List<VoAlarmDays> daysList = alarmDaysDisplayAdapter.getAlarmDaysList();
                // Walks from index 6 down to 0, so the string reads as binary with index 0 as the
                // lowest bit. Example: only Monday and Friday checked gives the mask "00100010"
                // and the selected days "51".
                for (int i = daysList.size() - 1; i >= 0; i--) {
                    if (daysList.get(i).getIsIs_day_checked()) {
                        mStringDaysMask += "1";
                        mStringSelectedDays += i;
                    } else {
                        mStringDaysMask += "0";
                    }
                }

                // Passes only if at least one day is checked; otherwise the select-day error is
                // shown.
                if (mStringSelectedDays != null &&
                        !mStringSelectedDays.equalsIgnoreCase("") &&
                        !mStringSelectedDays.equalsIgnoreCase("null")) {

                    List<Socket> socketList = alarmSocketSwitchAdapter.getAlarmSocketSwitchList();
                    socketEnableBitmapVal = 0;
                    for (int i = 0; i < socketList.size(); i++) {
                        Socket socket = socketList.get(i);
                        console.log(TAG, "Socket ID = " + socket.socketId + " Socket Enable = " + socket.isEnabled);
                        // Adds 2^i for each enabled socket, so sockets 0 and 2 enabled give 1 + 4
                        // = 5.
                        int value = socket.isEnabled ? (int) (1 * Math.pow(2, i)) : 0;
                        socketEnableBitmapVal += value;
                    }
                    console.log(TAG, "Socket Enable Bitmap value = " + socketEnableBitmapVal);

                    // The progress dialog appears after the request is issued; each result
                    // callback hides it.
                    if (socketEnableBitmapVal > 0) {
                        addingAlarmDeviceRequest();
                        mainActivity.showProgress(getResources().getString(R.string.frg_adding_alarm), true);
                    } else {
                        mainActivity.mUtility.errorDialog("Please select at least one socket to set alarm.",
                                3, true);
                    }
                } else {
                    mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_alarm_select_routine_day),
                            3, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return view;
    }

    /**
     * Shows calendarHour and calendarMinute in 12-hour form: hour 0 becomes 12 AM, 12 stays 12 PM
     * and 13 becomes 01 PM, with both parts zero-padded to two digits. onStart calls it, so
     * whenever the fragment starts again the label shows the stored time, including a picked one.
     */
    private void displayCurrentTime() {

        int hour = calendarHour;
        int minutes = calendarMinute;

        String aM_PM = "AM";
        if (hour == 0) {
            hour += 12;
        } else if (hour == 12) {
            aM_PM = "PM";
        } else if (hour > 12) {
            hour -= 12;
            aM_PM = "PM";
        }
        String hour_str = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minute_str = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        textViewTimeDisplay.setText(hour_str + ":" + minute_str);
        textViewHourTypeDisplay.setText(aM_PM);
    }

    /**
     * Builds seven entries, indices 0 to 6, labelled S M T W T F S and all pre-checked, so Save
     * with no changes selects every day. These indices are the bit positions in the day mask.
     */
    private List<VoAlarmDays> getAlarmDays() {

        List<VoAlarmDays> daysList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            VoAlarmDays voAlarmDays = new VoAlarmDays();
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
            daysList.add(voAlarmDays);
        }
        return daysList;
    }

    /**
     * Loads the device's sockets from the local table, each starting unticked. The loop reads at
     * most the first six rows; if there are fewer, holder.get throws, the catch prints the
     * exception and the sockets read so far are returned. List position, not socketId, decides
     * each socket's bit in both bitmaps.
     */
    private List<Socket> getSocketList() {

        List<Socket> socketList = new ArrayList<>();
        try {
            String query = "select * from " + DBHelper.mTableSocketDeviceList +
                    " where " + DBHelper.mFieldSocketDeviceDtlDeviceLocalId +
                    " = '" + selectedDevice.getDevicLocalId() + "'";

            DataHolder dataHolder = mainActivity.mDbHelper.readData(query);
            if (dataHolder != null) {
                ArrayList<LinkedHashMap<String, String>> holder = dataHolder.get_Listholder();
                for (int i = 0; i < 6; i++) {
                    LinkedHashMap<String, String> dbData = holder.get(i);
                    if (dbData != null) {
                        Socket socket = new Socket();
                        socket.socketId = Integer.parseInt(dbData.get(DBHelper.mFieldSocketDeviceDtlSocketId));
                        socket.socketName = dbData.get(DBHelper.mFieldSocketDeviceDtlSocketName);
                        socket.imageType = Integer.parseInt(dbData.get(DBHelper.mFieldSocketDeviceDtlImageType));
                        socket.isEnabled = false;
                        socketList.add(socket);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketList;
    }

    /**
     * Picks the lowest free alarm slot for this user and device. Rows come sorted by alarm local
     * id, and the first position whose stored id differs from its position is returned; otherwise
     * the row count is returned. Ids 0,1,3 give 2, ids 0,1,2 give 3, and no rows give 0. A
     * non-numeric id throws NumberFormatException, which the Save handler catches.
     */
    private int getAlarmIndex() {

        String query = "select * from " + DBHelper.mTableAlarmDeviceList +
                " where " + DBHelper.mFieldADUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' and "
                + DBHelper.mFieldADDeviceLocalID + " = '" + selectedDevice.getDevicLocalId()
                + "' order by " + DBHelper.mFieldADAlarmLocalID;

        console.log(TAG, "Query = " + query);

        DataHolder mDataHolder = mainActivity.mDbHelper.read(query);
        console.log(TAG, "mDataHolder = " + new Gson().toJson(mDataHolder));

        if (mDataHolder == null || mDataHolder.get_Listholder().size() <= 0)
            return 0;

        console.log(TAG, "List Holder Contains Data");
        for (int i = 0; i < mDataHolder.get_Listholder().size(); i++) {
            if (Integer.parseInt(mDataHolder.get_Listholder().get(i).
                    get(DBHelper.mFieldADAlarmLocalID)) != i)
                return i;
        }

        return mDataHolder.get_Listholder().size();
    }

    /**
     * Reads the days mask, alarmIdx and socketEnableBitmapVal prepared by the Save handler, so it
     * must run after them.
     */
    private void addingAlarmDeviceRequest() {
        console.log(TAG, "Selected Alarm ID = " + alarmIdx);

        boolean isRepeatAlarm = checkBoxRepeat.isChecked();
        //set the bitmap value based on the isRepeatAlarm
        char[] daysBitmapCharArray = mStringDaysMask.toCharArray();
        console.log(TAG, new Gson().toJson(daysBitmapCharArray));
        // The leading placeholder character becomes the repeat flag, so the mask's top bit means
        // repeat and its low seven bits are the days.
        if (isRepeatAlarm)
            daysBitmapCharArray[0] = '1';
        else
            daysBitmapCharArray[0] = '0';
        mStringDaysMask = new String(daysBitmapCharArray);
        console.log(TAG, "Days mask = " + mStringDaysMask);

        socketStateBitmapVal = 0;
        List<Socket> socketList = alarmSocketSwitchAdapter.getAlarmSocketSwitchList();
        for (int i = 0; i < socketList.size(); i++) {
            Socket socket = socketList.get(i);
            console.log(TAG, "Socket ID = " + socket.socketId + " Socket State = " + socket.socketState);
            // Weights each socket's state by 2^i, using the same list index as the enable bitmap.
            int value = (int) (socket.socketState * Math.pow(2, i));
            socketStateBitmapVal += value;
        }
        console.log(TAG, "Socket State Bitmap value = " + socketStateBitmapVal);

        short deviceCommId = Short.parseShort(selectedDevice.getDevice_Comm_id());
        // The eight-character mask is parsed as base 2, and the byte cast keeps the low eight
        // bits, so "11111111" (255) is sent as the byte -1 with the same bits. The device's comm
        // id string is parsed as a short.
        smartLightRepository.setPowerSocketAlarmForDay(deviceCommId, alarmIdx,
                (byte) Integer.parseInt(mStringDaysMask, 2), (byte) calendarHour,
                (byte) calendarMinute, (byte) socketEnableBitmapVal, (byte) socketStateBitmapVal, selectedDevice.getDevice_BleAddress());

        // Armed after the call: onAlarmSetSuccessfully checks the flag and counts replies from
        // zero.
        responseCount = 0;
        isAlarmSetInProgress = true;
    }

    /**
     * Hides Save and back, unlocks the drawer and clears the in-progress flag so that a late
     * success report writes no record for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        isAlarmSetInProgress = false;
    }

    /**
     * Callbacks are registered only while the fragment is started, so replies after onStop do not
     * reach it. displayCurrentTime refreshes the time label on every start.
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
     * Connection events are only logged. The failure callbacks hide the progress dialog, show an
     * error and clear isAlarmSetInProgress.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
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
        public void onSendingAdvertisementDataFailed(int errorCode) {
            console.log(TAG, "onSendingMeshDataFailed");
        }

        @Override
        public void onDeviceAuthenticationFailed(String deviceAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed");
        }

        @Override
        public void onBluetoothRestart(String deviceAddress) {
            console.log(TAG, "onBluetoothRestart");
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.",
                    1, true);
            isAlarmSetInProgress = false;
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure failureType) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            mainActivity.hideProgress();
            String errorString = null;
            switch (failureType) {

                case BLUETOOTH_DISCONNECTED:
                    errorString = "Something went wrong. Please try again.";
                    break;
                case BLUETOOTH_NOT_SUPPORTED:
                    errorString = "Bluetooth is not supported in your phone.";
                    break;
                case BLUETOOTH_DISABLED:
                    errorString = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
            }
            mainActivity.mUtility.errorDialog(errorString, 1, true);
            isAlarmSetInProgress = false;
        }

        // Accepts only a report for this phone's self id and the selected device's comm id while a
        // send is in progress. Only the first such report hides the progress dialog, inserts the
        // row and shows the success dialog; the flag stays set, so later duplicates only raise
        // responseCount.
        @Override
        public void onAlarmSetSuccessfully(String deviceAddress, int deviceId, int selfDeviceId) {
            console.log(TAG, "onAlarmAddedSuccessfully");
            if (isAlarmSetInProgress &&
                    smartLightRepository.getSelfDeviceId() == selfDeviceId &&
                    Integer.parseInt(selectedDevice.getDevice_Comm_id()) == deviceId) {
                responseCount++;
                if (responseCount == 1) {
                    mainActivity.hideProgress();
                    Date currentDate = Calendar.getInstance().getTime();

                    ContentValues mValues = new ContentValues();
                    mValues.put(DBHelper.mFieldADUserId, mainActivity.mPreferenceHelper.getUserId());
                    mValues.put(DBHelper.mFieldADAlarmLocalID, alarmIdx);
                    mValues.put(DBHelper.mFieldADAlarmServerID, "");
                    mValues.put(DBHelper.mFieldADDeviceLocalID, selectedDevice.getDevicLocalId());
                    mValues.put(DBHelper.mFieldADDeviceServerID, selectedDevice.getDeviceServerId());
                    mValues.put(DBHelper.mFieldADDeviceStatus, selectedDevice.getDevice_SwitchStatus());
                    mValues.put(DBHelper.mFieldADCreatedDate, mDateFormatDb.format(currentDate));
                    // Named from the slot, so slot 2 becomes "Alarm 3".
                    mValues.put(DBHelper.mFieldADAlarmName, "Alarm " + (alarmIdx + 1));
                    // Stores the displayed 12-hour text, such as "07:05 PM", not the 24-hour
                    // values.
                    mValues.put(DBHelper.mFieldADAlarmTime, textViewTimeDisplay.getText().toString().trim() + " " +
                            textViewHourTypeDisplay.getText().toString().trim());
                    mValues.put(DBHelper.mFieldADAlarmStatus, "1");
                    mValues.put(DBHelper.mFieldADAlarmDays, mStringSelectedDays);
                    boolean isRepeatAlarm = checkBoxRepeat.isChecked();
                    // Packs the repeat flag into bit 16, the enable bitmap into bits 8 to 15 and
                    // the state bitmap into the low bits. Repeat on, enable 5 and state 1 give
                    // 65536 + 1280 + 1 = 66817.
                    int totalSocketBitVal = (isRepeatAlarm ? 1 << 16 : 0 << 16) | socketEnableBitmapVal << 8 | socketStateBitmapVal;
                    console.log(TAG, "totalSocketBitVal = " + totalSocketBitVal);
                    mValues.put(DBHelper.mFieldADAlarmLightOn, String.valueOf(totalSocketBitVal));
                    mValues.put(DBHelper.mFieldADAlarmTimestamp, "");
                    mValues.put(DBHelper.mFieldADUpdatedDate, mDateFormatDb.format(currentDate));
                    mValues.put(DBHelper.mFieldADAlarmIsSync, "0");
                    console.log(TAG, "New Record");
                    mainActivity.mDbHelper.insertRecord(DBHelper.mTableAlarmDeviceList, mValues);

                    // The positive button leaves the screen through onBackPressed.
                    mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.frg_routine_add_success),
                            0, false, new onAlertDialogCallBack() {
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

        // The device reported the alarm was not set. Clearing the flag makes any later success
        // report for this send be ignored.
        @Override
        public void onSettingAlarmFailed(String deviceAddress) {
            console.log(TAG, "onAddingAlarmFailed");
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Adding Alarm Failed. Please try again",
                    1, true);
            isAlarmSetInProgress = false;
        }

        // Reported when the device cannot be reached; it ends the attempt like the other failure
        // callbacks.
        @Override
        public void onCommunicationFailure(String deviceAddress) {
            console.log(TAG, "onCommunicationFailure = " + deviceAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through Wi-Fi to add alarm to this device",
                    1, true);
            isAlarmSetInProgress = false;
        }

        // Mesh discovery results are not used on this screen.
        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {

        }
    };
}
