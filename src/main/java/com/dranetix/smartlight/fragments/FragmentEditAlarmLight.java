/*
 * Edits one stored alarm for a single light and sends it to that device. onCreate reads the alarm
 * and the device from the fragment arguments and turns the stored time and color into the hour,
 * minute and color fields. The view then shows the time, seven weekday toggles, a light on/off
 * choice with a color row, and a gradual wake-up checkbox. The Save button in the activity toolbar
 * builds a weekday bit mask from the toggles and passes it to the repository, with the time, color
 * and wake-up flag. Only a matching success callback writes the row to the local database and
 * shows a dialog that goes back. Callbacks are registered in onStart and unregistered in onStop,
 * so results arrive only while the fragment is started.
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
import android.widget.RadioButton;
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

import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Views.CustomToggleButton;
import com.dranetix.smartlight.Vo.VoAlarm;
import com.dranetix.smartlight.Vo.VoAlarmDays;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.interfaces.onBackPressWithAction;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.console;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentEditAlarmLight extends Fragment {
    private static final String TAG = "FragmentEditAlarm";
    AppCompatCheckBox mAppCompatCheckBoxWakeUpSleep;
    MainActivity mainActivity;
    RecyclerView mRecyclerViewDays;
    DaysListAdapter mDaysListAdapter;
    ArrayList<VoAlarmDays> mArrayListDays = new ArrayList<>();
    Calendar mCalendar;
    TimePickerDialog mTimePickerDialog;
    TextView mTextViewAlarmTime, mTextViewAlarmTimeAMPM, mTextViewWakeUpSleep;
    CustomTextView mTextViewSelectedColor;
    RadioGroup mRadioGroupLightOnOff;
    RadioButton mRadioButtonLightOn, mRadioButtonLightOff;
    RelativeLayout mLinearLayoutAlarmColor;
    View mViewRoot;
    /**
     * Hour in 24-hour form (0 to 23), together with mCalendarMinute. It is seeded from the current
     * time, replaced by the stored alarm time, and changed by the time picker. It is sent to the
     * device as a byte.
     */
    int mCalendarHour;
    int mCalendarMinute;
    /**
     * Packed ARGB color; the default white equals -1 as an int. A stored value of 0 means the
     * light is off, as read in onCreateView.
     */
    int mAlarmColor = Color.rgb(255, 255, 255);
    /**
     * Digits of the checked day indices, from Saturday (6) down to Sunday (0). For example, Monday
     * and Friday give "51". It is saved to the database and read back by displayDays through
     * contains().
     */
    String mStringSelectedDays = "";
    /**
     * Binary text built on Save: a leading "0", then one character per day from index 6 down to 0.
     * Monday and Friday give "00100010", which parses to 34, so bit i stands for day index i. With
     * the leading zero the value is at most 127, so it fits a byte.
     */
    String mStringDaysMask = "0";
    public SimpleDateFormat mDateFormatDb;
    private SimpleDateFormat mTimeFormatter;
    private SmartLightRepository smartLightRepository;
    private VoDeviceList selectedDevice;
    private VoAlarm selectedAlarm;
    private int responseCountAlarmDelete = 0;
    /**
     * Counts matching success callbacks after a send; it is reset to 0 after each send. Only the
     * first one saves and shows the dialog, so repeated success reports for the same request are
     * ignored.
     */
    private int responseCount = 0;
    /**
     * Gate that makes success callbacks count only after a request was sent. The failure callbacks
     * and onDestroyView clear it.
     */
    boolean isAlarmSetInProgress;

    /**
     * Fills the time from the current clock first, so a missing or unparsable stored time leaves
     * the current hour and minute in place. The parsed date only supplies the hour and minute; its
     * day part is never used. For example, "07:30 PM" gives hour 19 and minute 30.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(getContext());
        mDateFormatDb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // English markers, since the stored time is written with "AM" and "PM" in every locale.
        mTimeFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("intent_vo_alarm")) {
                selectedAlarm = (VoAlarm) bundle.getSerializable("intent_vo_alarm");
            }
            if (bundle.containsKey("selectedDevice")) {
                selectedDevice = (VoDeviceList) bundle.getSerializable("selectedDevice");
            }
        }
        mCalendar = Calendar.getInstance();
        mCalendarHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCalendarMinute = mCalendar.get(Calendar.MINUTE);
        if (selectedAlarm != null) {
            // The text "null" is treated like an empty value, the same as an actual null.
            if (selectedAlarm.getAlarm_time() != null && !selectedAlarm.getAlarm_time().equals("") && !selectedAlarm.getAlarm_time().equals("null")) {
                console.log(TAG, "Here");
                String alarm_time = selectedAlarm.getAlarm_time();
                Date date = null;
                try {
                    date = mTimeFormatter.parse(alarm_time);
                    mCalendar.setTime(date);
                    mCalendarHour = mCalendar.get(Calendar.HOUR_OF_DAY);
                    mCalendarMinute = mCalendar.get(Calendar.MINUTE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (selectedAlarm.getAlarm_color() != null && !selectedAlarm.getAlarm_color().equals("") && !selectedAlarm.getAlarm_color().equals("null")) {
                try {
                    // The color is stored as a decimal int. "-1" gives opaque white, the same
                    // value as Color.rgb(255, 255, 255). If parsing fails, the white default
                    // stays.
                    mAlarmColor = Integer.parseInt(selectedAlarm.getAlarm_color());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs before the radio listener exists, so the radio state set here triggers no listener. The
     * title text is then set by hand further down.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mViewRoot = inflater.inflate(R.layout.fragment_add_alarm, container, false);
        mTextViewAlarmTime = mViewRoot.findViewById(R.id.frg_add_alarm_textview_time);
        mTextViewAlarmTimeAMPM = mViewRoot.findViewById(R.id.frg_add_alarm_textview_time_ampm);
        mTextViewWakeUpSleep = mViewRoot.findViewById(R.id.frg_add_alarm_tv_wakeup_sleep_title);
        mTextViewSelectedColor = mViewRoot.findViewById(R.id.frg_add_alarm_imageview_selected_color);
        mRecyclerViewDays = mViewRoot.findViewById(R.id.frg_add_alarm_recyclerview_days);
        mRadioGroupLightOnOff = mViewRoot.findViewById(R.id.frg_add_alarm_radiogroup_light_on_off);
        mRadioButtonLightOn = mViewRoot.findViewById(R.id.frg_add_alarm_radiobutton_on);
        mRadioButtonLightOff = mViewRoot.findViewById(R.id.frg_add_alarm_radiobutton_off);
        mLinearLayoutAlarmColor = mViewRoot.findViewById(R.id.fragment_add_linearlayout_alarm_color);
        mAppCompatCheckBoxWakeUpSleep = mViewRoot.findViewById(R.id.frg_add_alarm_cb_wakeup_sleep);
        displayCurrentTime();
        displayDays();
        // A color of 0 means the alarm turns the light off. The color is then reset to white, so
        // the swatch and the color picker start from white rather than from black.
        if (mAlarmColor == 0) {
            mRadioButtonLightOff.setChecked(true);
            mRadioButtonLightOn.setChecked(false);
            mAlarmColor = Color.rgb(255, 255, 255);
            mLinearLayoutAlarmColor.setVisibility(View.GONE);
        } else {
            mRadioButtonLightOff.setChecked(false);
            mRadioButtonLightOn.setChecked(true);
            mLinearLayoutAlarmColor.setVisibility(View.VISIBLE);
        }
        mTextViewSelectedColor.setBackgroundColor(mAlarmColor);
        // Only changes visibility and title, not mAlarmColor. Switching back to On keeps the
        // chosen color, and the Off path sends zero intensity whatever mAlarmColor holds.
        mRadioGroupLightOnOff.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.frg_add_alarm_radiobutton_on) {
                mLinearLayoutAlarmColor.setVisibility(View.VISIBLE);
                mTextViewWakeUpSleep.setText(getResources().getText(R.string.frg_alarm_wake_up_title));
            } else {
                mTextViewWakeUpSleep.setText(getResources().getText(R.string.frg_alarm_sleep_off_title));
                mLinearLayoutAlarmColor.setVisibility(View.GONE);
            }
        });

        // The wake-up box is checked only for the exact text "1". The title is chosen from the
        // radio state because the setChecked calls above ran before the listener was attached.
        if (selectedAlarm != null) {
            if (selectedAlarm.getAlarm_wake_up_sleep() != null && !selectedAlarm.getAlarm_wake_up_sleep().equals("") && selectedAlarm.getAlarm_wake_up_sleep().equals("1")) {
                mAppCompatCheckBoxWakeUpSleep.setChecked(true);
            } else {
                mAppCompatCheckBoxWakeUpSleep.setChecked(false);
            }
            if (mRadioGroupLightOnOff.getCheckedRadioButtonId() == R.id.frg_add_alarm_radiobutton_on) {
                mTextViewWakeUpSleep.setText(getResources().getText(R.string.frg_alarm_wake_up_title));
            } else {
                mTextViewWakeUpSleep.setText(getResources().getText(R.string.frg_alarm_sleep_off_title));
            }
        }

        return mViewRoot;
    }

    /**
     * Wires three click handlers: the time text opens a picker, the wake-up row toggles the
     * checkbox, and the color row opens the color fragment.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.frg_add_alarm_textview_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    // The picker runs in 12-hour mode (the false argument) and is seeded with the
                    // current 24-hour values. Its result is stored in 24-hour form and shown in
                    // 12-hour form. For example, 0:15 shows "12:15 AM", 12:00 shows "12:00 PM",
                    // and 15:05 shows "03:05 PM".
                    mTimePickerDialog = new TimePickerDialog(mainActivity, R.style.DialogTheme,
                            (timePicker, hourOfDay, minute) -> {
                                // The raw 24-hour values are saved before hourOfDay is rewritten
                                // for display, so the device and the next picker get 24-hour time.
                                mCalendarHour = hourOfDay;
                                mCalendarMinute = minute;
                                String strAmPm = "AM";
                                if (hourOfDay == 0) {
                                    hourOfDay = hourOfDay + 12;
                                    strAmPm = "AM";
                                } else if (hourOfDay == 12) {
                                    strAmPm = "PM";
                                } else if (hourOfDay > 12) {
                                    hourOfDay = hourOfDay - 12;
                                    strAmPm = "PM";
                                }
                                String strHourOfDay = String.valueOf(hourOfDay);
                                String strMinutes = String.valueOf(minute);
                                if (hourOfDay < 10) {
                                    strHourOfDay = "0" + hourOfDay;
                                }
                                if (minute < 10) {
                                    strMinutes = "0" + minute;
                                }
                                mTextViewAlarmTime.setText(strHourOfDay + ":" + strMinutes);
                                mTextViewAlarmTimeAMPM.setText(strAmPm);
                            }, mCalendarHour, mCalendarMinute, false);
                    // Hides the soft keyboard when the picker closes, whether by OK or cancel.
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

        // The whole row acts as the checkbox, flipping its checked state on each tap.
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

        // Passes the current color to the color fragment. Only the int callback is used, and it
        // just updates mAlarmColor. The swatch is painted from mAlarmColor in onCreateView, so it
        // shows the new color when that view is built again.
        view.findViewById(R.id.fragment_add_linearlayout_alarm_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    FragmentColorAlarm fragmentColorAlarm = new FragmentColorAlarm();
                    Bundle bundle = new Bundle();
                    bundle.putInt("mIntent_selected_color", mAlarmColor);
                    fragmentColorAlarm.setOnColorResultSet(new onBackPressWithAction() {
                        @Override
                        public void onBackWithAction(String strData, String strStatus) {
                        }

                        @Override
                        public void onBackWithAction(String strData, String strStatus, String deviceId) {
                        }

                        @Override
                        public void onBackWithAction(int selectedColor) {
                            mAlarmColor = selectedColor;
                        }
                    });
                    mainActivity.replacesFragment(fragmentColorAlarm, true, bundle, 1);
                }
            }
        });
    }

    /**
     * Builds the seven day entries only while no adapter exists. When the view is rebuilt after
     * returning from the color screen, the toggled days are kept. Index i is the day number: 0 is
     * Sunday, labelled S, through 6, which is Saturday and also labelled S. A day starts checked
     * when the stored digit string contains its index. For example, "51" checks Monday and Friday.
     */
    private void displayDays() {
        if (mDaysListAdapter == null) {
            mArrayListDays = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                VoAlarmDays voAlarmDays = new VoAlarmDays();
                voAlarmDays.setIs_day_checked(false);
                if (i == 0) {
                    voAlarmDays.setDays_name("S");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("0"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                } else if (i == 1) {
                    voAlarmDays.setDays_name("M");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("1"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                } else if (i == 2) {
                    voAlarmDays.setDays_name("T");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("2"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                } else if (i == 3) {
                    voAlarmDays.setDays_name("W");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("3"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                } else if (i == 4) {
                    voAlarmDays.setDays_name("T");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("4"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                } else if (i == 5) {
                    voAlarmDays.setDays_name("F");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("5"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                } else if (i == 6) {
                    voAlarmDays.setDays_name("S");
                    if (selectedAlarm.getAlarm_days() != null && !selectedAlarm.getAlarm_days().equalsIgnoreCase("") && !selectedAlarm.getAlarm_days().equalsIgnoreCase("null")) {
                        if (selectedAlarm.getAlarm_days().contains("6"))
                            voAlarmDays.setIs_day_checked(true);
                    }
                }
                mArrayListDays.add(voAlarmDays);
            }
        }
        // A new adapter is always attached, because a rebuilt view has a new RecyclerView that
        // needs its own adapter and layout manager.
        mDaysListAdapter = new DaysListAdapter();
        // Seven columns put all days on one row.
        mRecyclerViewDays.setLayoutManager(new GridLayoutManager(mainActivity, 7));
        mRecyclerViewDays.setAdapter(mDaysListAdapter);
    }

    /**
     * Uses the same 12-hour conversion as the picker callback. For example, 9:07 shows "09:07 AM"
     * and 23:45 shows "11:45 PM". Hour 0 becomes 12 AM and hour 12 stays 12 PM.
     */
    private void displayCurrentTime() {
        int hourOfDay = mCalendarHour;
        int minute = mCalendarMinute;
        String strAmPm = "AM";
        if (hourOfDay == 0) {
            hourOfDay = hourOfDay + 12;
            strAmPm = "AM";
        } else if (hourOfDay == 12) {
            strAmPm = "PM";
        } else if (hourOfDay > 12) {
            hourOfDay = hourOfDay - 12;
            strAmPm = "PM";
        }
        String strHourOfDay = String.valueOf(hourOfDay);
        String strMinutes = String.valueOf(minute);
        if (hourOfDay < 10) {
            strHourOfDay = "0" + hourOfDay;
        }
        if (minute < 10) {
            strMinutes = "0" + minute;
        }
        mTextViewAlarmTime.setText(strHourOfDay + ":" + strMinutes);
        mTextViewAlarmTimeAMPM.setText(strAmPm);
    }

    /**
     * Converts the fields to the byte and short arguments the repository takes. The device comm id
     * and the alarm local id are parsed as decimal shorts, and the alarm id is then narrowed to a
     * byte. The days mask is parsed base 2. With the light on, each RGB channel (0 to 255) is cast
     * to a byte, so 255 becomes -1 and 128 becomes -128 with the same bits. With the light off,
     * all three intensities are 0. A parse failure is caught, the progress shown by Save is
     * hidden, and no request goes out.
     */
    private void addingAlarmDeviceRequest() {
        try {
            if (mRadioGroupLightOnOff.getCheckedRadioButtonId() == R.id.frg_add_alarm_radiobutton_on) {
                int wake_up_sleep = 0;
                if (mAppCompatCheckBoxWakeUpSleep.isChecked()) {
                    wake_up_sleep = 1;
                }
                short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
                short alarmLocalId = Short.parseShort(selectedAlarm.getAlarm_local_id());
                byte days = (byte) Integer.parseInt(mStringDaysMask, 2);
                byte hour = (byte) mCalendarHour;
                byte minute = (byte) mCalendarMinute;
                byte intensity_r = (byte) Color.red(mAlarmColor);
                byte intensity_g = (byte) Color.green(mAlarmColor);
                byte intensity_b = (byte) Color.blue(mAlarmColor);
                byte enableGradually = (byte) wake_up_sleep;
                String deviceAddress = selectedDevice.getDevice_BleAddress();
                smartLightRepository.setLightAlarmForDay(deviceId, (byte) alarmLocalId, days, hour, minute, intensity_r, intensity_g, intensity_b, enableGradually, deviceAddress);
                responseCount = 0;
            } else {
                int wake_up_sleep = 0;
                if (mAppCompatCheckBoxWakeUpSleep.isChecked()) {
                    wake_up_sleep = 1;
                }
                short deviceId = Short.parseShort(selectedDevice.getDevice_Comm_id());
                short alarmLocalId = Short.parseShort(selectedAlarm.getAlarm_local_id());
                byte days = (byte) Integer.parseInt(mStringDaysMask, 2);
                byte hour = (byte) mCalendarHour;
                byte minute = (byte) mCalendarMinute;
                byte intensity_r = 0;
                byte intensity_g = 0;
                byte intensity_b = 0;
                byte enableGradually = (byte) wake_up_sleep;
                String deviceAddress = selectedDevice.getDevice_BleAddress();
                smartLightRepository.setLightAlarmForDay(deviceId, (byte) alarmLocalId, days, hour, minute, intensity_r, intensity_g, intensity_b, enableGradually, deviceAddress);
                responseCount = 0;
            }
            // Set only after a request was sent; a parse failure skips this line, so stray success
            // callbacks stay ignored.
            isAlarmSetInProgress = true;
        } catch (Exception e) {
            // Posted to the UI thread because hideProgress changes the activity's views.
            mainActivity.runOnUiThread(() -> mainActivity.hideProgress());
            e.printStackTrace();
        }
    }

    /**
     * Receives results of the repository request while the fragment is started. Only restart,
     * success, failure and Bluetooth-failure results change state. The connection and discovery
     * events are only logged or ignored.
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
        public void onMeshDeviceFound(MeshDevice meshDevice) {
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
            // Hides the progress shown on Save and clears the gate, so a late success for this
            // send no longer saves anything.
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
            isAlarmSetInProgress = false;
        }

        @Override
        public void onAlarmSetSuccessfully(String deviceAddress, int deviceId, int selfDeviceId) {
            console.log(TAG, "onAlarmAddedSuccessfully = " + deviceAddress);
            // Accepts a success only while a send is in progress, when the repository's self id
            // matches and the device id equals this device's comm id parsed as an int.
            if (isAlarmSetInProgress && smartLightRepository.getSelfDeviceId() == selfDeviceId && Integer.parseInt(selectedDevice.getDevice_Comm_id()) == deviceId) {
                responseCount++;
                if (responseCount == 1) {
                    mainActivity.hideProgress();
                    Date date = Calendar.getInstance().getTime();
                    ContentValues valueForAlarmEntity = new ContentValues();
                    // The time is stored as the shown text plus the AM/PM marker, for example
                    // "07:30 PM". That is the "hh:mm a" form that onCreate parses back.
                    valueForAlarmEntity.put(DBHelper.mFieldADAlarmTime, mTextViewAlarmTime.getText().toString().trim() + " " + mTextViewAlarmTimeAMPM.getText().toString().trim());
                    valueForAlarmEntity.put(DBHelper.mFieldADAlarmDays, mStringSelectedDays);
                    // With the light off, color 0 is stored; onCreateView reads that value as Off
                    // on the next edit.
                    if (mRadioGroupLightOnOff.getCheckedRadioButtonId() == R.id.frg_add_alarm_radiobutton_on) {
                        valueForAlarmEntity.put(DBHelper.mFieldADAlarmLightOn, "1");
                        valueForAlarmEntity.put(DBHelper.mFieldADAlarmColor, mAlarmColor);
                    } else {
                        valueForAlarmEntity.put(DBHelper.mFieldADAlarmLightOn, "0");
                        valueForAlarmEntity.put(DBHelper.mFieldADAlarmColor, 0);
                    }
                    valueForAlarmEntity.put(DBHelper.mFieldADAlarmWakeupSleep, mAppCompatCheckBoxWakeUpSleep.isChecked() ? "1" : "0");
                    // The update date is formatted "yyyy-MM-dd HH:mm:ss" in the default locale,
                    // and the sync field is written as "0".
                    valueForAlarmEntity.put(DBHelper.mFieldADUpdatedDate, mDateFormatDb.format(date));
                    valueForAlarmEntity.put(DBHelper.mFieldADAlarmIsSync, "0");
                    // The row is found by the pair of alarm local id and device local id.
                    String[] strWhereAlarmDetails = {selectedAlarm.getAlarm_local_id(), selectedDevice.getDevicLocalId()};
                    String where = DBHelper.mFieldADAlarmLocalID + "=? AND " + DBHelper.mFieldADDeviceLocalID + "=?";
                    mainActivity.mDbHelper.updateRecord(DBHelper.mTableAlarmDeviceList, valueForAlarmEntity, where, strWhereAlarmDetails);
                    // The confirm button leaves this screen; the negative action does nothing.
                    mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.frg_routine_updated_success), 0, false, new onAlertDialogCallBack() {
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

        @Override
        public void onSettingAlarmFailed(String deviceAddress) {
            console.log(TAG, "onAddingAlarmFailed = " + deviceAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Failed to set Alarm. Please try again.", 1, true);
            isAlarmSetInProgress = false;
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure bluetoothCommunicationFailure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            mainActivity.hideProgress();
            String errorMessage = null;
            // Maps the three enum cases to messages; the error dialog is shown after the switch
            // for every case.
            switch (bluetoothCommunicationFailure) {
                case BLUETOOTH_NOT_SUPPORTED:
                    errorMessage = "Bluetooth is not supported in your phone.";
                    break;
                case BLUETOOTH_DISABLED:
                    errorMessage = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    errorMessage = "Something went wrong. Please try again.";
                    break;
            }
            mainActivity.mUtility.errorDialog(errorMessage, 1, true);
            isAlarmSetInProgress = false;
        }
    };

    /**
     * Clears the gate, so a success that arrives after the view is gone does not save or show a
     * dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isAlarmSetInProgress = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets up the activity toolbar for editing. It replaces the shared Save button's listener with
     * this fragment's own and registers the repository callbacks, which onStop removes.
     */
    @Override
    public void onStart() {
        super.onStart();
        mainActivity.mTextViewTitle.setText(R.string.frg_alarm_edit_title);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.VISIBLE);
        mainActivity.mTextViewAdd.setText("Save");
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
        mainActivity.mTextViewAdd.setOnClickListener(v -> {
            if (isAdded()) {
                // Both strings are rebuilt from scratch on each press, so earlier presses leave no
                // digits behind.
                mStringSelectedDays = "";
                mStringDaysMask = "0";
                // Walks from Saturday (6) down to Sunday (0), so the highest day becomes the
                // leftmost bit. For example, only Sunday checked gives mask "00000001" (1) and
                // days "0".
                for (int i = mArrayListDays.size() - 1; i >= 0; i--) {
                    if (mArrayListDays.get(i).getIsIs_day_checked()) {
                        mStringDaysMask += "1";
                        mStringSelectedDays += i;
                    } else {
                        mStringDaysMask += "0";
                    }
                }
                // At least one day must be checked. An empty digit string shows the select-a-day
                // dialog, and nothing is sent.
                if (mStringSelectedDays != null && !mStringSelectedDays.equalsIgnoreCase("") && !mStringSelectedDays.equalsIgnoreCase("null")) {
                    // The progress is hidden again by the success, failure and Bluetooth
                    // callbacks, or by the catch in addingAlarmDeviceRequest.
                    mainActivity.showProgress("Routine Setting...", true);
                    addingAlarmDeviceRequest();
                } else {
                    mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_alarm_select_routine_day), 3, true);
                }
            }
        });
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);
    }

    /**
     * Unlocks the drawer, hides the Save button and removes the callbacks registered in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mTextViewAdd.setVisibility(View.GONE);
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
    }

    /**
     * Shows each day entry as a toggle with the same label for on and off. A tap flips both the
     * model flag and the toggle. The model list is what Save reads.
     */
    public class DaysListAdapter extends RecyclerView.Adapter<DaysListAdapter.ViewHolderToggle> {
        @NonNull
        @Override
        public ViewHolderToggle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_days_list_item, parent, false);
            return new ViewHolderToggle(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolderToggle itemViewHolder, final int position) {
            itemViewHolder.mToggleButton.setTextOff(mArrayListDays.get(position).getDays_name());
            itemViewHolder.mToggleButton.setTextOn(mArrayListDays.get(position).getDays_name());
            if (mArrayListDays.get(position).getIsIs_day_checked()) {
                itemViewHolder.mToggleButton.setChecked(true);
            } else {
                itemViewHolder.mToggleButton.setChecked(false);
            }
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured at bind time, so it is checked against the list
                    // size before use.
                    if (mArrayListDays != null && position < mArrayListDays.size()) {
                        if (mArrayListDays.get(position).getIsIs_day_checked()) {
                            mArrayListDays.get(position).setIs_day_checked(false);
                            itemViewHolder.mToggleButton.setChecked(false);
                        } else {
                            mArrayListDays.get(position).setIs_day_checked(true);
                            itemViewHolder.mToggleButton.setChecked(true);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayListDays.size();
        }

        /**
         * Holds the day toggle from each inflated row.
         */
        public class ViewHolderToggle extends RecyclerView.ViewHolder {
            CustomToggleButton mToggleButton;

            public ViewHolderToggle(@NonNull View itemView) {
                super(itemView);
                mToggleButton = itemView.findViewById(R.id.raw_days_list_item_toggle_days);
            }
        }
    }
}
