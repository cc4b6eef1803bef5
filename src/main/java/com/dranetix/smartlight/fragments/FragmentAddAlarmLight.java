/*
 * Builds the screen for adding one light alarm to a device: the user picks a time, the days,
 * whether the light turns on or off, a color and a wake-up/sleep option, then presses the
 * activity's Save button. Save finds the first free alarm slot for the device in the local
 * database, packs the checked days into a bit mask and sends everything through
 * SmartLightRepository. The repository answers through the callbacks object, which is registered
 * in onStart and removed in onStop. A success matching this phone and the device writes a row to
 * the alarm table, and failures hide the progress and show an error. The flag isAlarmSetInProgress
 * and responseCount tie each send to a single stored record.
 */
package com.dranetix.smartlight.fragments;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CustomToggleButton;
import com.dranetix.smartlight.Vo.VoAlarmDays;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.interfaces.onBackPressWithAction;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.console;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Form choices live in fields rather than being read from the views, except the time text, which
 * the success handler takes from the displayed labels.
 */
public class FragmentAddAlarmLight extends Fragment {

    String TAG = "FragmentAddAlarmLight";
    MainActivity mainActivity;
    View mViewRoot;
    TextView mTextViewAlarmTime, mTextViewAlarmTimeAMPM, mTextViewWakeUpSleep;
    CustomTextView mTextViewSelectedColor;
    RecyclerView mRecyclerViewDays;
    DaysListAdapter mDaysListAdapter;
    ArrayList<VoAlarmDays> mArrayListDays = new ArrayList<>();
    RadioGroup mRadioGroupLightOnOff;
    AppCompatCheckBox mAppCompatCheckBoxWakeUpSleep;
    RelativeLayout mLinearLayoutAlarmColor;
    /**
     * Starts as opaque white and is replaced by the color returned from FragmentColorAlarm; its
     * red, green and blue parts are sent to the device and the whole int is stored.
     */
    int mAlarmColor = Color.argb(255, 255, 255, 255);
    /**
     * Indices of the checked days, written highest first on Save, e.g. "6543210" when all seven
     * are checked; an empty value blocks the send.
     */
    String mStringSelectedDays = "";
    /**
     * Binary text of the day mask with a leading 0, rebuilt on Save and parsed base 2 before
     * sending.
     */
    String mStringDaysMask = "0";
    Calendar mCalendar;
    /**
     * Hour in 24-hour form (0 to 23), sent unchanged to the device; the 12-hour text shown on
     * screen is derived from it.
     */
    int mCalendarHour;
    int mCalendarMinute;
    TimePickerDialog mTimePickerDialog;
    private SimpleDateFormat mDateFormatDb;
    private SmartLightRepository smartLightRepository;
    private VoDeviceList selectedDevice;
    /**
     * Slot picked by getAlarmIndex on each Save and reused when the success response stores the
     * row.
     */
    byte alarmIdx = 0;
    /**
     * Counts matching success responses since the last send; only a count of 1 stores a row, so
     * repeated answers add no duplicates.
     */
    private int responseCount = 0;
    /**
     * Set after a send and cleared by failures and onDestroyView; success responses are ignored
     * while it is false.
     */
    boolean isAlarmSetInProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is MainActivity, whose title bar, progress, dialogs and
        // database helpers are used throughout.
        mainActivity = (MainActivity) getActivity();
        mDateFormatDb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        mCalendar = Calendar.getInstance();
        // The picker and the time display start from the current time of day.
        mCalendarHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCalendarMinute = mCalendar.get(Calendar.MINUTE);
        smartLightRepository = SmartLightRepository.getInstance(getContext());
        Bundle bundle = getArguments();
        // Without the selectedDevice argument the field stays null; Save then throws while reading
        // it, and the Save listener's catch shows a generic error.
        if (bundle != null && bundle.containsKey("selectedDevice")) {
            selectedDevice = (VoDeviceList) bundle.getSerializable("selectedDevice");
            console.log(TAG, "Selected Device = " + new Gson().toJson(selectedDevice));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up views here; listeners and content are set in onViewCreated once the
        // references exist.
        mViewRoot = inflater.inflate(R.layout.fragment_add_alarm, container, false);
        mTextViewAlarmTime = mViewRoot.findViewById(R.id.frg_add_alarm_textview_time);
        mTextViewAlarmTimeAMPM = mViewRoot.findViewById(R.id.frg_add_alarm_textview_time_ampm);
        mTextViewWakeUpSleep = mViewRoot.findViewById(R.id.frg_add_alarm_tv_wakeup_sleep_title);
        mTextViewSelectedColor = mViewRoot.findViewById(R.id.frg_add_alarm_imageview_selected_color);
        mRecyclerViewDays = mViewRoot.findViewById(R.id.frg_add_alarm_recyclerview_days);
        mRadioGroupLightOnOff = mViewRoot.findViewById(R.id.frg_add_alarm_radiogroup_light_on_off);
        mAppCompatCheckBoxWakeUpSleep = mViewRoot.findViewById(R.id.frg_add_alarm_cb_wakeup_sleep);
        mLinearLayoutAlarmColor = mViewRoot.findViewById(R.id.fragment_add_linearlayout_alarm_color);
        return mViewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paints the swatch from mAlarmColor, so a color picked earlier shows again whenever the
        // view is rebuilt.
        mTextViewSelectedColor.setBackgroundColor(mAlarmColor);

        // displayCurrentTime reads the stored hour and minute, which after a pick hold the chosen
        // time rather than the current one.
        displayCurrentTime();
        displayDays();

        // Choosing On shows the wake-up title and the color row; any other choice shows the sleep
        // title and hides the row, and addingAlarmDeviceRequest then sends zero color bytes.
        mRadioGroupLightOnOff.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.frg_add_alarm_radiobutton_on) {
                mTextViewWakeUpSleep.setText(getResources().getText(R.string.frg_alarm_wake_up_title));
                mLinearLayoutAlarmColor.setVisibility(View.VISIBLE);
            } else {
                mTextViewWakeUpSleep.setText(getResources().getText(R.string.frg_alarm_sleep_off_title));
                mLinearLayoutAlarmColor.setVisibility(View.GONE);
            }
        });

        // Makes the whole row act as the checkbox by flipping its checked state on each tap.
        view.findViewById(R.id.fragment_add_ll_alarm_wake_up_sleep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAppCompatCheckBoxWakeUpSleep.isChecked()) {
                    mAppCompatCheckBoxWakeUpSleep.setChecked(false);
                } else {
                    mAppCompatCheckBoxWakeUpSleep.setChecked(true);
                }
            }
        });

        view.findViewById(R.id.frg_add_alarm_textview_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    // The last argument false opens the picker in 12-hour mode, starting at the
                    // last chosen time.
                    mTimePickerDialog = new TimePickerDialog(mainActivity, R.style.DialogTheme, (picker, hourOfDay, minute) -> {
                        // The 24-hour values are saved before hourOfDay is changed below for
                        // display.
                        mCalendarHour = hourOfDay;
                        mCalendarMinute = minute;

                        // Converts to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose
                        // 12 and become PM; e.g. 13:05 shows as 01:05 PM.
                        String toSet = "AM";
                        if (hourOfDay == 0) {
                            hourOfDay += 12;

                        } else if (hourOfDay == 12) {
                            toSet = "PM";

                        } else if (hourOfDay > 12) {
                            hourOfDay -= 12;
                            toSet = "PM";

                        }
                        // Pads to two digits so the text is always hh:mm, e.g. 7 becomes 07.
                        String hoursToSet = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                        String minutesToSet = minute < 10 ? "0" + minute : String.valueOf(minute);

                        // This text plus the AM/PM label is what the success handler stores as the
                        // alarm time.
                        mTextViewAlarmTime.setText(hoursToSet + ":" + minutesToSet);
                        mTextViewAlarmTimeAMPM.setText(toSet);
                    }, mCalendarHour, mCalendarMinute, false);
                    // Closes the keyboard whenever the dialog goes away, whether confirmed or
                    // cancelled.
                    mTimePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mainActivity.mUtility.hideKeyboard(mainActivity);
                        }
                    });
                    mTimePickerDialog.setTitle(getResources().getString(R.string.frg_add_routine_time));
                    mTimePickerDialog.show();
                }
            }
        });

        view.findViewById(R.id.fragment_add_linearlayout_alarm_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    // Opens the color screen with the current color in its bundle; the choice
                    // comes back through the int overload of the callback below.
                    FragmentColorAlarm fragmentColorAlarm = new FragmentColorAlarm();
                    Bundle bundle = new Bundle();
                    bundle.putInt("mIntent_selected_color", mAlarmColor);
                    fragmentColorAlarm.setOnColorResultSet(new onBackPressWithAction() {
                        @Override
                        public void onBackWithAction(int selectedColor) {
                            // Only updates the field; the swatch shows it when onViewCreated runs
                            // again.
                            mAlarmColor = selectedColor;
                            console.log(TAG, "Color Selected = " + mAlarmColor);
                        }

                        @Override
                        public void onBackWithAction(String value, String position) {

                        }

                        @Override
                        public void onBackWithAction(String value, String position, String name) {

                        }

                    });
                    mainActivity.replacesFragment(fragmentColorAlarm, true, bundle, 1);
                }
            }
        });
    }

    private void displayDays() {
        // Builds the seven day items only the first time; later calls keep mArrayListDays, so
        // toggled days survive the view being rebuilt, while a new adapter is attached to the new
        // RecyclerView.
        if (mDaysListAdapter == null) {
            mArrayListDays = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                VoAlarmDays voAlarmDays = new VoAlarmDays();
                // Every day starts checked, so an untouched form sends the mask 01111111, value
                // 127.
                voAlarmDays.setIs_day_checked(true);

                // Indices 0 to 6 get the labels S, M, T, W, T, F, S; the index, not the label,
                // goes into the mask and the stored days text.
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
                } else if (i == 6) {
                    voAlarmDays.setDays_name("S");
                }
                mArrayListDays.add(voAlarmDays);
            }
        }
        mDaysListAdapter = new DaysListAdapter();
        // Seven columns put all days on one row.
        mRecyclerViewDays.setLayoutManager(new GridLayoutManager(mainActivity, 7));
        mRecyclerViewDays.setAdapter(mDaysListAdapter);
    }

    private void displayCurrentTime() {
        // Same 12-hour conversion as the picker callback, applied to the stored 24-hour values.
        int hour = mCalendarHour;
        int minutes = mCalendarMinute;


        String toSet = "AM";
        if (hour == 0) {
            hour += 12;
        } else if (hour == 12) {
            toSet = "PM";
        } else if (hour > 12) {
            hour -= 12;
            toSet = "PM";
        }
        String hoursToSet = hour < 10 ? "0" + hour : String.valueOf(hour);
        String minutesToSet = minutes < 10 ? "0" + minutes : String.valueOf(minutes);

        mTextViewAlarmTime.setText(hoursToSet + ":" + minutesToSet);
        mTextViewAlarmTimeAMPM.setText(toSet);
    }


    /**
     * Shows one toggle per entry in mArrayListDays and writes taps straight back to those entries,
     * which Save then reads.
     */
    public class DaysListAdapter extends RecyclerView.Adapter<DaysListAdapter.ViewHolderToggle> {

        @Override
        public ViewHolderToggle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_days_list_item, parent, false);
            return new ViewHolderToggle(view);
        }

        @Override
        public int getItemCount() {
            return mArrayListDays.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolderToggle itemViewHolder, final int position) {
            // Setting the on and off text to the same letter keeps the label fixed, so only the
            // checked state marks a selected day.
            itemViewHolder.mToggleButton.setTextOff(mArrayListDays.get(position).getDays_name());
            itemViewHolder.mToggleButton.setTextOn(mArrayListDays.get(position).getDays_name());
            itemViewHolder.mToggleButton.setChecked(mArrayListDays.get(position).getIsIs_day_checked());

            itemViewHolder.itemView.setOnClickListener(view -> {
                // Checks the captured position is still in range, then flips the entry and the
                // toggle together so model and view stay in step.
                if (mArrayListDays != null && position < mArrayListDays.size()) {
                    if (mArrayListDays.get(position).getIsIs_day_checked()) {
                        mArrayListDays.get(position).setIs_day_checked(false);
                        itemViewHolder.mToggleButton.setChecked(false);
                    } else {
                        mArrayListDays.get(position).setIs_day_checked(true);
                        itemViewHolder.mToggleButton.setChecked(true);
                    }
                }
            });
        }


        /**
         * Holds the toggle found in each day item layout.
         */
        public class ViewHolderToggle extends RecyclerView.ViewHolder {
            CustomToggleButton mToggleButton;

            public ViewHolderToggle(View itemView) {
                super(itemView);
                mToggleButton = itemView.findViewById(R.id.raw_days_list_item_toggle_days);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        console.log(TAG, "onDestroyView");
        // Clearing the flag makes a success response that arrives after the view is gone store
        // nothing.
        isAlarmSetInProgress = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Takes over the shared title bar: the activity's add button becomes Save and the drawer
        // is locked closed until onStop undoes it.
        mainActivity.mTextViewTitle.setText(R.string.frg_alarm_add_title);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.VISIBLE);
        mainActivity.mTextViewAdd.setText("Save");
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
        mainActivity.mTextViewAdd.setOnClickListener(view -> {
            if (isAdded()) {
                try {
                    // Picks the slot before anything is sent; the int is cast to byte, so a slot
                    // above 127 would wrap to a negative value.
                    alarmIdx = (byte) getAlarmIndex();
                    console.log(TAG, "Alarm Index = " + alarmIdx);
                    // Both strings are reset so a second Save does not append to the first.
                    mStringSelectedDays = "";
                    mStringDaysMask = "0";
                    // Build the day bit mask from the last day down to the first
                    for (int i = mArrayListDays.size() - 1; i >= 0; i--) {
                        // Walking from index 6 down to 0 puts day i on bit i of the mask; e.g.
                        // only index 1 checked gives "00000010", which is 2, and selected days
                        // "1".
                        if (mArrayListDays.get(i).getIsIs_day_checked()) {
                            mStringDaysMask = mStringDaysMask + "1";
                            mStringSelectedDays = mStringSelectedDays + i;
                        } else {
                            mStringDaysMask = mStringDaysMask + "0";
                        }
                    }

                    // An empty selection means no day was checked; nothing is sent and an error
                    // asks for a day.
                    if (mStringSelectedDays != null && !mStringSelectedDays.equalsIgnoreCase("") && !mStringSelectedDays.equalsIgnoreCase("null")) {
                        // The progress stays up until a callback hides it.
                        mainActivity.showProgress(getResources().getString(R.string.frg_adding_alarm), true);
                        addingAlarmDeviceRequest();
                    } else {
                        mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_alarm_select_routine_day), 3, true);
                    }
                } catch (Exception e) {
                    // Any exception while preparing, e.g. a non-numeric device id, hides the
                    // progress and shows a generic error.
                    e.printStackTrace();
                    mainActivity.hideProgress();
                    mainActivity.mUtility.errorDialog("Something went wrong. Please try again", 1, true);
                }

            }
        });

        // Registered here and removed in onStop, so repository answers reach this screen only
        // while it is started.
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);
    }

    /**
     * Both branches send the same slot, day mask, hour, minute, wake flag and address; they differ
     * only in the color bytes, which are the picked color when On is selected and zero otherwise.
     */
    private void addingAlarmDeviceRequest() {
        if (mRadioGroupLightOnOff.getCheckedRadioButtonId() == R.id.frg_add_alarm_radiobutton_on) {
            int isWakeup = mAppCompatCheckBoxWakeUpSleep.isChecked() ? 1 : 0;
            // The communication id text must parse as a short, or NumberFormatException reaches
            // the catch in the Save listener.
            short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
            console.log(TAG, "Color Red = " + Color.red(mAlarmColor));
            console.log(TAG, "Color Green = " + Color.green(mAlarmColor));
            console.log(TAG, "Color Blue = " + Color.blue(mAlarmColor));
            console.log(TAG, "Selected Alarm ID = " + alarmIdx);
            // Each 0 to 255 color part is cast to byte, so values above 127 become negative Java
            // bytes with the same bits; the mask (at most 127), hour and minute fit unchanged.
            smartLightRepository.setLightAlarmForDay(deviceId, alarmIdx,
                    (byte) Integer.parseInt(mStringDaysMask, 2), (byte) mCalendarHour, (byte) mCalendarMinute,
                    (byte) Color.red(mAlarmColor), (byte) Color.green(mAlarmColor),
                    (byte) Color.blue(mAlarmColor), (byte) isWakeup, selectedDevice.getDevice_BleAddress());
            // Reset after the send so the next matching success counts as the first.
            responseCount = 0;
        } else {
            int isWakeup = mAppCompatCheckBoxWakeUpSleep.isChecked() ? 1 : 0;
            short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
            console.log(TAG, "Color Red = " + Color.red(mAlarmColor));
            console.log(TAG, "Color Green = " + Color.green(mAlarmColor));
            console.log(TAG, "Color Blue = " + Color.blue(mAlarmColor));
            console.log(TAG, "Selected Alarm ID = " + alarmIdx);
            smartLightRepository.setLightAlarmForDay(deviceId, alarmIdx,
                    (byte) Integer.parseInt(mStringDaysMask, 2), (byte) mCalendarHour, (byte) mCalendarMinute,
                    (byte) 0, (byte) 0,
                    (byte) 0, (byte) isWakeup, selectedDevice.getDevice_BleAddress());
            responseCount = 0;
        }
        // Set last; success callbacks are acted on only while this is true.
        isAlarmSetInProgress = true;
    }

    /**
     * Connection events are only logged; the failure events hide progress, show a message and
     * clear isAlarmSetInProgress, and only onAlarmSetSuccessfully writes data.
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
        public void onSendingAdvertisementDataFailed(int reason) {
            console.log(TAG, "onSendingMeshDataFailed");

        }

        @Override
        public void onDeviceAuthenticationFailed(String deviceAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed");

        }

        // Handled as a failed send: progress is hidden and the user is told to restart Bluetooth
        // or the phone.
        @Override
        public void onBluetoothRestart(String deviceAddress) {
            console.log(TAG, "onBluetoothRestart");
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. " +
                    "Please turn off and turn on Bluetooth and try again. " +
                    "If the same problems persists, restart the phone and try again.", 1, true);
            isAlarmSetInProgress = false;
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure bluetoothCommunicationFailure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            mainActivity.hideProgress();
            String message = null;
            // A failure kind not listed here leaves the message null when it is passed to
            // errorDialog.
            switch (bluetoothCommunicationFailure) {
                case BLUETOOTH_DISABLED:
                    message = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    message = "Something went wrong. Please try again.";
                    break;
                case BLUETOOTH_NOT_SUPPORTED:
                    message = "Bluetooth is not supported in your phone.";
                    break;
            }

            isAlarmSetInProgress = false;
            mainActivity.mUtility.errorDialog(message, 1, true);

        }

        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {

        }


        @Override
        public void onAlarmSetSuccessfully(String deviceAddress, int deviceId, int selfDeviceId) {
            console.log(TAG, "onAlarmAddedSuccessfully");
            console.log(TAG, "IsAlarmSetInProgress = " + isAlarmSetInProgress);
            // Responses that arrive while no send is in progress are ignored.
            if (isAlarmSetInProgress) {
                console.log(TAG, "AlarmSetInProgress");
                // Accepts only a response addressed to this phone's own id and coming from the
                // selected device's numeric communication id.
                if (smartLightRepository.getSelfDeviceId() == selfDeviceId && Integer.parseInt(selectedDevice.getDevice_Comm_id()) == deviceId) {
                    responseCount++;
                    // Only the first matching response stores the alarm
                    if (responseCount == 1) {
                        console.log(TAG, "Hide Progress");
                        mainActivity.hideProgress();

                        // One timestamp fills both the created and updated dates.
                        Date date = Calendar.getInstance().getTime();
                        ContentValues values = new ContentValues();
                        values.put(DBHelper.mFieldADUserId, mainActivity.mPreferenceHelper.getUserId());
                        // The stored slot is what getAlarmIndex reads on later saves to find free
                        // slots.
                        values.put(DBHelper.mFieldADAlarmLocalID, alarmIdx);
                        values.put(DBHelper.mFieldADAlarmServerID, "");
                        values.put(DBHelper.mFieldADDeviceLocalID, selectedDevice.getDevicLocalId());
                        values.put(DBHelper.mFieldADDeviceServerID, selectedDevice.getDeviceServerId());
                        values.put(DBHelper.mFieldADDeviceStatus, selectedDevice.getDevice_SwitchStatus());
                        values.put(DBHelper.mFieldADCreatedDate, mDateFormatDb.format(date));
                        // Names are one-based: slot 2 is stored as Alarm 3.
                        values.put(DBHelper.mFieldADAlarmName, "Alarm " + (alarmIdx + 1));
                        // The time is saved as the displayed 12-hour text, e.g. 07:30 PM, while
                        // the device received the 24-hour values.
                        values.put(DBHelper.mFieldADAlarmTime, mTextViewAlarmTime.getText().toString().trim() + " " + mTextViewAlarmTimeAMPM.getText().toString().trim());
                        values.put(DBHelper.mFieldADAlarmStatus, "1");
                        // Days are saved as the index string built on Save, e.g. 6543210 for every
                        // day.
                        values.put(DBHelper.mFieldADAlarmDays, mStringSelectedDays);
                        // Off alarms store color 0, matching the zero color bytes sent to the
                        // device.
                        if (mRadioGroupLightOnOff.getCheckedRadioButtonId() == R.id.frg_add_alarm_radiobutton_on) {
                            values.put(DBHelper.mFieldADAlarmLightOn, "1");
                            values.put(DBHelper.mFieldADAlarmColor, mAlarmColor);
                        } else {
                            values.put(DBHelper.mFieldADAlarmLightOn, "0");
                            values.put(DBHelper.mFieldADAlarmColor, 0);
                        }
                        values.put(DBHelper.mFieldADAlarmWakeupSleep, mAppCompatCheckBoxWakeUpSleep.isChecked() ? "1" : "0");
                        values.put(DBHelper.mFieldADAlarmTimestamp, "");
                        values.put(DBHelper.mFieldADUpdatedDate, mDateFormatDb.format(date));
                        // Stored as not yet synced, with empty server id and timestamp.
                        values.put(DBHelper.mFieldADAlarmIsSync, "0");
                        console.log(TAG, "New Record");
                        mainActivity.mDbHelper.insertRecord(DBHelper.mTableAlarmDeviceList, values);

                        // Pressing the dialog's positive button leaves this screen through the
                        // activity's back handling.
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
        }

        // Device-side failure: progress is hidden, an error is shown and later success responses
        // are ignored.
        @Override
        public void onSettingAlarmFailed(String deviceAddress) {
            console.log(TAG, "onAddingAlarmFailed");
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Adding Alarm Failed. Please try again", 1, true);
            isAlarmSetInProgress = false;
        }

        // Same handling as a failed alarm, with a message pointing to Bluetooth or Wi-Fi setup.
        @Override
        public void onCommunicationFailure(String deviceAddress) {
            console.log(TAG, "onCommunicationFailure = " + deviceAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through " +
                    "Wi-Fi to add alarm to this device", 1, true);
            isAlarmSetInProgress = false;
        }

    };

    @Override
    public void onStop() {
        super.onStop();
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Removing the callbacks pairs with their registration in onStart.
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
    }

    // Returns the first unused alarm slot for the selected device
    private int getAlarmIndex() {
        // Loads this user's alarms for the selected device, ordered by slot number, to look for a
        // gap.
        String query = "select * from " + DBHelper.mTableAlarmDeviceList + " where " +
                DBHelper.mFieldADUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' and " +
                DBHelper.mFieldADDeviceLocalID + " = '" + selectedDevice.getDevicLocalId() +
                "' order by " + DBHelper.mFieldADAlarmLocalID;
        console.log(TAG, "Query = " + query);
        DataHolder mDataHolder = mainActivity.mDbHelper.read(query);
        console.log(TAG, "mDataHolder = " + new Gson().toJson(mDataHolder));
        if (mDataHolder != null && mDataHolder.get_Listholder().size() > 0) {
            console.log(TAG, "List Holder Contains Data");
            for (int i = 0; i < mDataHolder.get_Listholder().size(); i++) {
                // The first row whose slot differs from its position marks a free slot; e.g.
                // stored slots 0, 1, 3 return 2.
                if (Integer.parseInt(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmLocalID)) != i) {
                    return i;
                }
            }

            // With no gap the slot after the last is used: slots 0, 1, 2 return 3.
            return mDataHolder.get_Listholder().size();
        }

        // A null result or no stored alarms start at slot 0.
        return 0;
    }

}
