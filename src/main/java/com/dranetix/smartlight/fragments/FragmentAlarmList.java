/*
 * Shows the alarms stored in the local database for one device, which is passed in the fragment
 * arguments, and lets the user add, edit or delete them. getDBAlarmList fills mArrayListAlarm, and
 * the inner adapter renders it. Adding is blocked once the database already holds
 * MAX_ALARM_COUNT_LIMIT rows for this user and device. Deleting sends a command through
 * SmartLightRepository and waits for a matching onAlarmDeleted callback before it removes the row
 * and reloads the list, with selectedAlarm and responseCount carrying state between the click and
 * that callback. Callbacks are registered in onStart, which also pushes the phone's current time
 * to the device, and unregistered in onStop.
 */
package com.dranetix.smartlight.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.libRG.CustomTextView;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoAlarm;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentAlarmList extends Fragment {

    private static final String TAG = "FragmentAlarmList";
    /**
     * Compared with the row count from the database, not with the size of the displayed list; a
     * count of 6 or more shows an error instead of opening the add screen.
     */
    private static final int MAX_ALARM_COUNT_LIMIT = 6;
    AlarmListAdapter mAlarmListAdapter;
    TextView mTextViewNoAlarmSet;
    RecyclerView mRecyclerView;
    View mViewRoot;
    MainActivity mainActivity;
    FloatingActionButton mFloatingActionButtonAdd;
    ArrayList<VoAlarm> mArrayListAlarm;

    /**
     * Overwritten with the number of rows read on each load in getDBAlarmList.
     */
    int mIntAlarmCount = 1;
    private VoDeviceList selectedDevice;
    /**
     * Set when a delete icon is tapped and read later in onAlarmDeleted to build the delete query,
     * so it must still refer to that alarm when the device replies.
     */
    private VoAlarm selectedAlarm;
    private SmartLightRepository smartLightRepository;
    /**
     * Reset to 0 before each delete command and incremented for every matching delete reply, so
     * only the first reply removes the database row.
     */
    private int responseCount = 0;

    /**
     * Scratch state reused by every onBindViewHolder call; each bind overwrites it before use.
     */
    String mStringSelectedDay = "";
    String[] AlarmSplited;
    StringBuilder sb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment relies on being hosted by MainActivity; any other host makes this cast
        // throw ClassCastException.
        mainActivity = (MainActivity) getActivity();
        smartLightRepository = SmartLightRepository.getInstance(getContext());
        Bundle arguments = getArguments();
        // selectedDevice stays null when the argument is missing, yet later code such as onStart
        // and the add click dereferences it, so callers must supply "selectedDevice".
        if (arguments != null && arguments.containsKey("selectedDevice")) {
            selectedDevice = (VoDeviceList) arguments.getSerializable("selectedDevice");
            console.log(TAG, "Selected Device = " + new Gson().toJson(selectedDevice));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewInitialize(inflater, container);
        return mViewRoot;
    }


    private void viewInitialize(LayoutInflater inflater, ViewGroup container) {
        mViewRoot = inflater.inflate(R.layout.fragment_alarm_list, container, false);
        mRecyclerView = mViewRoot.findViewById(R.id.fragment_alarm_list_recyclerview);
        mTextViewNoAlarmSet = mViewRoot.findViewById(R.id.fragment_alarm_list_textview_no_alarm);
        mFloatingActionButtonAdd = mViewRoot.findViewById(R.id.activity_alarm_button_bottom_add);
        // These changes alter views owned by the shared activity; onDestroyView unlocks the drawer
        // and hides the back image again.
        mainActivity.mTextViewTitle.setText(R.string.activity_main_menu_alarm);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before the adapter is attached because it initialises mArrayListAlarm,
        // which getItemCount dereferences.
        getDBAlarmList();
        mAlarmListAdapter = new AlarmListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAlarmListAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the content moved toward later items, so the add button hides;
                // scrolling back the other way shows it again, and dy of 0 changes nothing.
                if (dy > 0) {
                    if (mFloatingActionButtonAdd.getVisibility() == View.VISIBLE) {
                        mFloatingActionButtonAdd.hide();
                    }

                } else if (dy < 0) {
                    if (mFloatingActionButtonAdd.getVisibility() != View.VISIBLE) {
                        mFloatingActionButtonAdd.show();
                    }
                }
            }
        });
        clickInitialize(view);
    }


    private void clickInitialize(View rootView) {

        mainActivity.mImageViewBack.setOnClickListener(view -> {
            mainActivity.onBackPressed();
        });

        rootView.findViewById(R.id.activity_alarm_button_bottom_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the later getResources call, which needs the fragment to be attached to
                // its activity.
                if (isAdded()) {
                    // Counts the rows for the current user and selected device; the result comes
                    // back as a string and is parsed below.
                    String queryMaxAlarm = "select count(*) from " + DBHelper.mTableAlarmDeviceList + " where "
                            + DBHelper.mFieldADUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' AND "
                            + DBHelper.mFieldADDeviceLocalID + " = '" + selectedDevice.getDevicLocalId() + "'";
                    console.log(TAG, "QueryMaxAlarm = " + queryMaxAlarm);
                    String count = mainActivity.mDbHelper.getQueryResult(queryMaxAlarm);
                    console.log(TAG, "Alarm count = " + count);
                    try {
                        // For example, a count of "5" opens the add screen and "6" shows the limit
                        // dialog; a non-numeric result throws inside the try, so nothing happens
                        // beyond a printed stack trace.
                        if (Integer.parseInt(count) < MAX_ALARM_COUNT_LIMIT) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("selectedDevice", selectedDevice);
                            // The device type is stored as a hex string, converted to bytes and
                            // then to an int, so that it can be compared with the numeric type
                            // that selects the screen.
                            int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(selectedDevice.getDevice_Type()));
                            // 2560 is the power socket device type
                            if (deviceType == 2560) {
                                FragmentAddAlarmPowerSocket fragment = new FragmentAddAlarmPowerSocket();
                                mainActivity.replacesFragment(fragment, true, bundle, 1);
                            } else {
                                FragmentAddAlarmLight fragment = new FragmentAddAlarmLight();
                                mainActivity.replacesFragment(fragment, true, bundle, 1);
                            }
                        } else {
                            mainActivity.mUtility.errorDialog(getResources().
                                    getString(R.string.frg_alarm_max_routine), 1, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getDBAlarmList() {
        // A fresh list is built on every call, so a reload replaces the old entries instead of
        // appending; if a row throws partway through, the rows read before it are kept.
        mArrayListAlarm = new ArrayList<>();
        try {
            String query = "select * from " + DBHelper.mTableAlarmDeviceList + " where "
                    + DBHelper.mFieldADUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' AND "
                    + DBHelper.mFieldADDeviceLocalID + " = '" + selectedDevice.getDevicLocalId() + "' order by "
                    + DBHelper.mFieldADAlarmLocalID;
            console.log(TAG, "Query = " + query);
            DataHolder holder = mainActivity.mDbHelper.read(query);
            // A null holder leaves the list empty, which then shows the no-alarm text.
            if (holder != null) {
                // The number of rows returned by the query; it is overwritten on every reload.
                mIntAlarmCount = holder.get_Listholder().size();
                for (int i = 0; i < holder.get_Listholder().size(); i++) {
                    VoAlarm mVoAlarm = new VoAlarm();
                    mVoAlarm.setAlarm_local_id(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmLocalID));
                    mVoAlarm.setAlarm_server_id(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmServerID));
                    mVoAlarm.setAlarm_name(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmName));
                    mVoAlarm.setAlarm_time(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmTime));
                    mVoAlarm.setAlarm_status(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmStatus));
                    mVoAlarm.setAlarm_days(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmDays));
                    mVoAlarm.setAlarm_color(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmColor));
                    mVoAlarm.setAlarm_light_on(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmLightOn));
                    mVoAlarm.setAlarm_wake_up_sleep(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmWakeupSleep));
                    mVoAlarm.setAlarm_timestamp(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmTimestamp));
                    mVoAlarm.setCreated_at(holder.get_Listholder().get(i).get(DBHelper.mFieldADCreatedDate));
                    mVoAlarm.setUpdated_at(holder.get_Listholder().get(i).get(DBHelper.mFieldADUpdatedDate));
                    mVoAlarm.setAlarm_is_sync(holder.get_Listholder().get(i).get(DBHelper.mFieldADAlarmIsSync));

                    // Only a status of "1" (case-insensitive) marks the alarm as checked; null or
                    // any other value leaves it unchecked.
                    if (mVoAlarm.getAlarm_status() != null && mVoAlarm.getAlarm_status().equalsIgnoreCase("1")) {
                        mVoAlarm.setIsChecked(true);
                    } else {
                        mVoAlarm.setIsChecked(false);
                    }
                    mArrayListAlarm.add(mVoAlarm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is rebuilt on every load, so the observer is registered again on the new
        // instance; onChanged fires only on notifyDataSetChanged, so the empty check is also run
        // directly below.
        mAlarmListAdapter = new AlarmListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAlarmListAdapter);
        mAlarmListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterIsEmpty();
            }
        });
        checkAdapterIsEmpty();
    }

    /**
     * Swaps between the no-alarm message and the list, so exactly one of the two is visible.
     */
    private void checkAdapterIsEmpty() {
        if (mAlarmListAdapter.getItemCount() == 0) {
            mTextViewNoAlarmSet.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTextViewNoAlarmSet.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.LightAlarmViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The default implementation returns 0, so every row uses the single layout created in
            // onCreateViewHolder.
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public LightAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_light_alarm_list_item, parent, false);
            return new LightAlarmViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final LightAlarmViewHolder holder, final int position) {
            // Days are stored as a string of digits, where 0 is Sunday and 6 is Saturday. A
            // missing value, an empty string or the literal text "null" clears the label.
            if (mArrayListAlarm.get(position).getAlarm_days() != null && !(mArrayListAlarm.get(position).getAlarm_days()).equalsIgnoreCase("")
                    && !(mArrayListAlarm.get(position).getAlarm_days()).equalsIgnoreCase("null")) {
                mStringSelectedDay = "";
                // Each digit is tested with contains, so the label always comes out in
                // Sunday-to-Saturday order whatever order the digits are stored in, and repeated
                // digits appear once; "531" becomes "MON, WED, FRI".
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("0")) {
                    mStringSelectedDay = mStringSelectedDay + "SUN, ";
                }
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("1")) {
                    mStringSelectedDay = mStringSelectedDay + "MON, ";
                }
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("2")) {
                    mStringSelectedDay = mStringSelectedDay + "TUE, ";
                }
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("3")) {
                    mStringSelectedDay = mStringSelectedDay + "WED, ";
                }
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("4")) {
                    mStringSelectedDay = mStringSelectedDay + "THU, ";
                }
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("5")) {
                    mStringSelectedDay = mStringSelectedDay + "FRI, ";
                }
                if ((mArrayListAlarm.get(position).getAlarm_days()).contains("6")) {
                    mStringSelectedDay = mStringSelectedDay + "SAT, ";
                }
                // Removes the trailing comma and space left by the last appended day, turning
                // "MON, WED, " into "MON, WED".
                sb = new StringBuilder(mStringSelectedDay);
                sb.deleteCharAt(sb.length() - 1);
                sb.deleteCharAt(sb.length() - 1);
                mStringSelectedDay = sb.toString();
                holder.mTextViewAlarmDays.setText(mStringSelectedDay);
            } else {
                holder.mTextViewAlarmDays.setText("");
            }


            // The time is expected as a clock value and a suffix separated by whitespace; "07:30
            // PM" splits into "07:30" for the time view and "PM" for the suffix view, while a
            // value with no space blanks both views.
            if (mArrayListAlarm.get(position).getAlarm_time() != null && !mArrayListAlarm.get(position).getAlarm_time().equalsIgnoreCase("")) {
                if(mArrayListAlarm.get(position).getAlarm_time().contains(" ")) {
                    AlarmSplited = mArrayListAlarm.get(position).getAlarm_time().split("\\s");
                    holder.mTextViewTime.setText(AlarmSplited[0]);
                    holder.mTextViewAmPm.setText(AlarmSplited[1]);
                }else{
                    holder.mTextViewTime.setText("");
                    holder.mTextViewAmPm.setText("");
                }
            } else {
                holder.mTextViewTime.setText("");
                holder.mTextViewAmPm.setText("");
            }

            // Computed on each bind; the power-socket type hides the status label. The item click
            // listener below also captures this value to choose the edit screen.
            int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(selectedDevice.getDevice_Type()));
            if (deviceType == 2560) {
                holder.mTextViewAlarmStatus.setVisibility(View.GONE);
            } else {
                holder.mTextViewAlarmStatus.setVisibility(View.VISIBLE);
            }
            // A light_on value of "1" shows ON and may show a colour swatch; null, empty, "null"
            // or any other value shows OFF and hides the swatch.
            if (mArrayListAlarm.get(position).getAlarm_light_on() != null && !mArrayListAlarm.get(position).getAlarm_light_on().equalsIgnoreCase("") && !mArrayListAlarm.get(position).getAlarm_light_on().equals("null")) {
                if (mArrayListAlarm.get(position).getAlarm_light_on().equals("1")) {
                    holder.mTextViewAlarmStatus.setText("ON");

                    if (mArrayListAlarm.get(position).getAlarm_color() != null && !mArrayListAlarm.get(position).getAlarm_color().equals("")
                            && !mArrayListAlarm.get(position).getAlarm_color().equals("null")) {
                        try {
                            // The colour is stored as a decimal int string and used directly as an
                            // ARGB background colour; 0 hides the swatch, and a value that is not
                            // a number is caught and also hides it.
                            int color = Integer.parseInt(mArrayListAlarm.get(position).getAlarm_color());
                            if (color != 0) {
                                holder.mTextViewSelectedColor.setVisibility(View.VISIBLE);
                                holder.mTextViewSelectedColor.setBackgroundColor(Integer.parseInt(mArrayListAlarm.get(position).getAlarm_color()));
                            } else {
                                holder.mTextViewSelectedColor.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            holder.mTextViewSelectedColor.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTextViewSelectedColor.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTextViewAlarmStatus.setText("OFF");
                    holder.mTextViewSelectedColor.setVisibility(View.GONE);
                }
            } else {
                holder.mTextViewAlarmStatus.setText("OFF");
                holder.mTextViewSelectedColor.setVisibility(View.GONE);
            }

            // The click captures the position it was bound with and stores the alarm in
            // selectedAlarm so that the asynchronous delete reply can find it later; alarms with a
            // blank time get no confirmation dialog.
            holder.mImageViewDelete.setOnClickListener(view -> {
                selectedAlarm = mArrayListAlarm.get(position);
                if (selectedAlarm != null && selectedAlarm.getAlarm_time() != null && !selectedAlarm.getAlarm_time().equalsIgnoreCase("")) {
                    mainActivity.mUtility.errorDialogWithYesNoCallBack(getResources().getString(R.string.frg_alarm_delete_alert),
                            getResources().getString(R.string.frg_routine_delete_confirmation),
                            "Yes", "No", true, 2, new onAlertDialogCallBack() {
                                @Override
                                public void PositiveMethod(DialogInterface dialog, int id) {
                                    if (selectedAlarm != null) {
                                        // Resets the reply counter so that the first matching
                                        // onAlarmDeleted for this request is the one that deletes
                                        // the row.
                                        responseCount = 0;
                                        // Byte.parseByte accepts only -128 to 127 and
                                        // Short.parseShort only -32768 to 32767, so stored IDs
                                        // outside those ranges throw NumberFormatException here.
                                        short deviceComId = Short.parseShort(selectedDevice.getDevice_Comm_id());
                                        byte alarmId = Byte.parseByte(mArrayListAlarm.get(position).getAlarm_local_id());
                                        int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(selectedDevice.getDevice_Type()));
                                        console.log(TAG, "Device ID = " + deviceComId);
                                        console.log(TAG, "Alarm ID = " + alarmId);
                                        console.log(TAG, "Device Address = " + selectedDevice.getDevice_BleAddress());
                                        // Chooses between the power-socket and light delete
                                        // commands using the same device-type comparison as the
                                        // add click.
                                        if (deviceType == 2560) {
                                            smartLightRepository.deletePowerSocketAlarm(deviceComId, alarmId, selectedDevice.getDevice_BleAddress());
                                        } else {
                                            smartLightRepository.deleteLightAlarm(deviceComId, alarmId, selectedDevice.getDevice_BleAddress());
                                        }
                                        // The progress dialog stays up until a repository callback
                                        // hides it: the first matching delete reply, a delete
                                        // failure or a connection or communication failure.
                                        mainActivity.showProgress("Removing Alarm. Please wait...", false);
                                    }
                                }

                                @Override
                                public void NegativeMethod(DialogInterface dialog, int id) {

                                }
                            });
                }
            });

            holder.itemView.setOnClickListener(view -> {
                // The bounds check protects against a position captured before the list was
                // reloaded with fewer items.
                if (mArrayListAlarm != null && position < mArrayListAlarm.size()) {
                    if (deviceType == 2560) {
                        FragmentEditAlarmPowerSocket fragment = new FragmentEditAlarmPowerSocket();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_vo_alarm", mArrayListAlarm.get(position));
                        bundle.putSerializable("selectedDevice", selectedDevice);
                        mainActivity.replacesFragment(fragment, true, bundle, 0);
                    } else {
                        FragmentEditAlarmLight fragmentEditAlarm = new FragmentEditAlarmLight();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_vo_alarm", mArrayListAlarm.get(position));
                        bundle.putSerializable("selectedDevice", selectedDevice);
                        mainActivity.replacesFragment(fragmentEditAlarm, true, bundle, 0);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes straight from mArrayListAlarm, which getDBAlarmList must already
            // have created.
            return mArrayListAlarm.size();
        }

        /**
         * Caches the row's child views once per inflated row so that each bind only sets values.
         */
        public class LightAlarmViewHolder extends RecyclerView.ViewHolder {

            TextView mTextViewTime, mTextViewAmPm, mTextViewAlarmDays;
            ImageView mImageViewDelete;
            TextView mTextViewAlarmStatus;
            CustomTextView mTextViewSelectedColor;

            public LightAlarmViewHolder(@NonNull View itemView) {
                super(itemView);
                mTextViewTime = itemView.findViewById(R.id.raw_alarm_list_item_textview_time);
                mTextViewAmPm = itemView.findViewById(R.id.raw_alarm_list_item_textview_time_ampm);
                mTextViewAlarmDays = itemView.findViewById(R.id.raw_alarm_list_item_textview_name);
                mTextViewAlarmStatus = itemView.findViewById(R.id.raw_alarm_list_item_textview_on_off_status);
                mImageViewDelete = itemView.findViewById(R.id.raw_alarm_list_item_imageview_delete);
                mTextViewSelectedColor = itemView.findViewById(R.id.raw_alarm_list_item_imageview_selected_color);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the drawer lock and back-image state that viewInitialize applied to the shared
        // activity.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit delete and failure handling to the
        // period while the fragment is started.
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);
        // Pushes the phone's time to the selected device each time the fragment starts.
        sendCurrentTimeDevice(selectedDevice.getDevice_BleAddress());
    }

    @Override
    public void onStop() {
        super.onStop();
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
    }

    /**
     * Most connection callbacks only log. The failure callbacks hide any progress dialog and show
     * an error, and the delete callbacks finish or report the pending delete.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {

        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {

        }

        @Override
        public void onDeviceConnected(String bleAddress) {
            console.log(TAG, "onDeviceConnected");
        }

        @Override
        public void onDeviceDisconnected(String bleAddress) {
            console.log(TAG, "onDeviceDisconnected");
        }

        @Override
        public void onDeviceConnectionFailed(String bleAddress) {
            console.log(TAG, "onDeviceConnectionFailed");
        }

        @Override
        public void onSendingAdvertisementDataFailed(int errorCode) {
            console.log(TAG, "onSendingMeshDataFailed");
        }

        @Override
        public void onDeviceAuthenticationFailed(String bleAddress) {
            console.log(TAG, "onDeviceAuthenticationFailed");
        }

        @Override
        public void onBluetoothRestart(String bleAddress) {
            console.log(TAG, "onBluetoothRestart");
            mainActivity.hideProgress();
            // Closes any pending progress dialog before telling the user to restart Bluetooth, so
            // the screen does not stay blocked.
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure bluetoothCommunicationFailure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            mainActivity.hideProgress();
            // Any failure value other than the three handled cases leaves the message null, and it
            // is passed to the dialog unchanged.
            String message = null;
            switch (bluetoothCommunicationFailure) {
                case BLUETOOTH_DISABLED:
                    message = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_NOT_SUPPORTED:
                    message = "Bluetooth is not supported in your phone.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    message = "Something went wrong. Please try again.";
                    break;
            }
            mainActivity.mUtility.errorDialog(message, 1, true);
        }

        @Override
        public void onAlarmDeleted(String bleAddress, int deviceID, int selfDeviceId) {
            console.log(TAG, "onAlarmDeleted = " + bleAddress);
            // A reply is acted on only if it names this phone's own device ID and the selected
            // device's communication ID; replies for other devices are ignored and leave the
            // counter unchanged.
            int ownDeviceId = smartLightRepository.getSelfDeviceId();
            console.log(TAG, "Selected Self Device ID = " + ownDeviceId);
            console.log(TAG, "Self Device ID = " + selfDeviceId);
            if (ownDeviceId == selfDeviceId && Integer.parseInt(selectedDevice.getDevice_Comm_id()) == deviceID) {
                responseCount++;
                // Later duplicate replies for the same request still increment the counter but do
                // nothing else until the next delete resets it.
                if(responseCount == 1) {
                    mainActivity.hideProgress();
                    // Deletes the row by device local ID, alarm local ID and user ID, then reloads
                    // the list; getDBAlarmList builds a new adapter, so the removed alarm
                    // disappears and the empty check runs again.
                    String delete_Routine = "delete from " + DBHelper.mTableAlarmDeviceList + " where " +
                            DBHelper.mFieldADDeviceLocalID + "= '" + selectedDevice.getDevicLocalId() + "' AND " +
                            DBHelper.mFieldADAlarmLocalID + "= '" + selectedAlarm.getAlarm_local_id() + "' AND " +
                            DBHelper.mFieldADUserId + " = '" + mainActivity.mPreferenceHelper.getUserId() + "'";
                    mainActivity.mDbHelper.exeQuery(delete_Routine);
                    getDBAlarmList();
                    mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_routine_delete_success), 0, true);
                }
            }
        }

        // On failure the row stays in the database and the list is not reloaded.
        @Override
        public void onAlarmDeleteFailed(String bleAddress) {
            console.log(TAG, "onAlarmDeleteFailed = " + bleAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_routine_not_deleted), 1, true);
        }

        @Override
        public void onCommunicationFailure(String bleAddress) {
            // Hides any progress dialog and advises Bluetooth or Wi-Fi, since the device could not
            // be reached.
            console.log(TAG, "here!!!");
            console.log(TAG, "onCommunicationFailure = " + bleAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through Wi-Fi to control the device", 1, true);
        }
    };

    /**
     * This runs once, 100 ms later, on the Timer's own background thread. A new Timer is created
     * on each call and cancelled once its task has run, which ends its thread.
     */
    public void sendCurrentTimeDevice(String ble_address) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Calendar c = Calendar.getInstance();
                // HH gives a 24-hour clock, so at 2:05 pm strDate is "14:05", and hour and minute
                // become 14 and 5.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String strDate = simpleDateFormat.format(new Date());
                console.log(TAG, "Current Time Set= " + strDate);
                String[] s = strDate.split(":");
                // Calendar numbers days from 1 for Sunday to 7 for Saturday, which differs from
                // the 0 to 6 digits used in the stored alarm days.
                byte dayOfWeek = (byte) c.get(Calendar.DAY_OF_WEEK);
                byte hour = (byte) Integer.parseInt(s[0]);
                byte minute = (byte) Integer.parseInt(s[1]);
                // Sends the day, hour and minute to the BLE address that was captured when this
                // method was called.
                smartLightRepository.setAlarmCurrentTime((short) 0, dayOfWeek, hour, minute, ble_address);
            }
        }, 100);
    }
}
