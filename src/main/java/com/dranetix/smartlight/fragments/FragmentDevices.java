/*
 * Shows the signed-in user's active smart-light devices from the local database as an expandable
 * list, and lets the user switch, dim, open and delete them. Each load reads rows into
 * mArrayListDevice and attaches a fresh DeviceListAdapter. The row handlers send commands through
 * SmartLightRepository and write the same change to the device table. Status packets and socket
 * updates come in through the repository callbacks, registered from onStart to onStop, and are
 * merged into the list unless isBlockedState is set after a recent switch tap. Deletion runs as a
 * chain: confirmation dialog, optional server credential check, a delayed mesh removal request,
 * then onDeviceDeleted starts the local clean-up of group, alarm, socket and device rows.
 */
package com.dranetix.smartlight.fragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.Vo.VoLogout;
import com.dranetix.smartlight.activity.LoginActivity;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.db.DataHolder;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.helper.BLEUtility;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.interfaces.onSyncComplete;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All list and command state lives in this fragment's fields. The adapter, the listeners bound in
 * it, the repository callbacks and the Timer tasks all read and write these fields directly rather
 * than passing values along.
 */
public class FragmentDevices extends Fragment{

    private static final String TAG = "FragmentDevices";

    /**
     * Where-argument buffer for the brightness writes. It is rebuilt on each write and holds one
     * device local id.
     */
    String[] mArrayBrightness;
    /**
     * Overwritten by every bind. Each row keeps its own drawable once that drawable is set as the
     * row's background.
     */
    GradientDrawable mGradientDrawable;
    View mViewRoot;
    SwipeRefreshLayout mSwipeRefreshLayout;
    MainActivity mainActivity;
    RecyclerView mRecyclerView;
    /**
     * Rows in the order of the last query, favourites first. getDBDeviceList replaces the list
     * rather than clearing it. Handlers read it through this field when they run, so they always
     * see the latest load.
     */
    ArrayList<VoDeviceList> mArrayListDevice = new ArrayList<>();
    DeviceListAdapter mDeviceListAdapter;
    Dialog myDialogSetting;
    /**
     * True while a load is running or about to run. Refresh and sync-complete reloads are skipped
     * while it is set. It starts true and is cleared at the end of getDBDeviceList.
     */
    private boolean isCalling = true;
    Button mButtonAddDevice;
    /**
     * Adapter position of the row whose action panel is open, or -1 when none is open. Each load
     * resets it to -1.
     */
    private int mExpandedPosition = -1;
    /**
     * Position of the open row as last bound, so that the next toggle can rebind that row to close
     * it.
     */
    private int previousExpandedPosition = -1;
    /**
     * Position of the row being deleted. deleteDeviceRequest sets it, and checkScanDeviceList
     * computes it again by address, using the list size to mean not found.
     */
    private int intDeleteDevicePosition;
    FloatingActionButton mFloatingActionButtonAdd;
    RelativeLayout mRelativeLayoutNoDeviceFound;
    /**
     * Details of the row being deleted, copied in deleteDeviceRequest. The BLE address is the key
     * checkScanDeviceList uses to find the row again after a possible reload.
     */
    String mStringDeviceCommHexID = "";
    String mStringDeviceBleAddress = "";
    /**
     * True from onCreateView or onResume until onPause or onDestroyView. Sync-complete reloads run
     * only while it is set.
     */
    private boolean isCurrentFragment = false;
    /**
     * Throttle for the brightness slider. While it is true, drag events send nothing. A Timer
     * clears it 400 ms after each command that is sent, and releasing the slider clears it at
     * once.
     */
    boolean mABooleanColorChange = false;
    /**
     * Last slider position and the brightness derived from it. Both start at 100, and a slider
     * value of 100 maps to a brightness of 100.
     */
    int mIntSeekSelectedValue = 100;
    int mIntSeekChangeValue = 100;
    private SmartLightRepository repository;
    /**
     * True from the delete confirmation until the repository reports the removal or the request is
     * dropped. While it is set, onCommunicationFailure does not show its Bluetooth dialog.
     */
    private boolean isDeviceDeleting;
    /**
     * Set when the user taps a switch, and cleared 5000 ms later by blockedStateTask, on onStop,
     * or on a reported failure. While it is set, incoming status packets and socket updates leave
     * the switches alone, so a state that arrives inside the window cannot overwrite the one the
     * user just chose.
     */
    private boolean isBlockedState;
    /**
     * Main-looper handler, so blockedStateTask runs on the main thread.
     */
    private Handler handler;
    private boolean socketStateRequested;
    /**
     * A single instance is kept so that handler.removeCallbacks in onStop can cancel the pending
     * reset.
     */
    private BlockedStateTask blockedStateTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity. The database helper, preferences,
        // utilities and fragment navigation used below are all reached through it.
        mainActivity = (MainActivity) getActivity();
        repository = SmartLightRepository.getInstance(getContext());
        handler = new Handler(Looper.getMainLooper());
        blockedStateTask = new BlockedStateTask(FragmentDevices.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewRoot = inflater.inflate(R.layout.fragment_devices, container, false);
        mButtonAddDevice = mViewRoot.findViewById(R.id.fragment_device_button_add_device);
        mRecyclerView = mViewRoot.findViewById(R.id.fragment_device_recyclerview);
        mFloatingActionButtonAdd = mViewRoot.findViewById(R.id.fragment_device_floating_button_add_device);
        mRelativeLayoutNoDeviceFound = mViewRoot.findViewById(R.id.fragment_device_relativelayout_no_device);

        mSwipeRefreshLayout = mViewRoot.findViewById(R.id.fragment_device_swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBlueText, R.color.colorBlack);

        // Both flags are turned on for the new view. getDBDeviceList clears isCalling again when
        // it finishes.
        isCalling = true;
        isCurrentFragment = true;

        // The first load reads the database and may also start the initial server sync.
        getDBDeviceList(true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load is running. Otherwise it reloads from the database at once,
                // and then, for a signed-in user who is online, starts a server sync. The sync's
                // flag follows mainActivity.isFromLogin.
                if (!isCalling) {
                    isCalling = true;
                    getDBDeviceList(false);
                    if (!mainActivity.mPreferenceHelper.getIsSkipUser() && mainActivity.mUtility.haveInternet()) {
                        if (mainActivity.isFromLogin) {
                            mainActivity.new syncDeviceDataAsyncTask(true).execute("");
                        } else {
                            mainActivity.new syncDeviceDataAsyncTask(false).execute("");
                        }
                    }
                }
            }
        });

        // The toolbar add icon and both add buttons below all open FragmentAddDevice and add it to
        // the back stack.
        mainActivity.mImageViewAddDevice.setOnClickListener(view -> {
            FragmentAddDevice fragmentAddDevice = new FragmentAddDevice();
            mainActivity.replacesFragment(fragmentAddDevice, true, null, 0);
        });

        // When a device sync finishes, the list is reloaded from the database, but only while this
        // fragment is added and current and no load is running. Group sync completion is ignored
        // here.
        mainActivity.setOnSyncCompleteListner(new onSyncComplete() {

            @Override
            public void onDeviceSyncComplete() {
                if (isAdded() && isCurrentFragment) {
                    if (!isCalling) {
                        isCalling = true;
                        getDBDeviceList(false);
                    }
                }
            }

            @Override
            public void onGroupSyncComplete() {

            }
        });

        // Hides the add button while the list scrolls down (dy greater than 0) and shows it again
        // on an upward scroll (dy less than 0).
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && mFloatingActionButtonAdd.getVisibility() == View.VISIBLE) {
                    mFloatingActionButtonAdd.hide();
                } else if (dy < 0 && mFloatingActionButtonAdd.getVisibility() != View.VISIBLE) {
                    mFloatingActionButtonAdd.show();
                }
            }
        });

        mViewRoot.findViewById(R.id.fragment_device_button_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded()) {
                    FragmentAddDevice fragmentAddDevice = new FragmentAddDevice();
                    mainActivity.replacesFragment(fragmentAddDevice, true, null, 0);
                }
            }
        });

        mViewRoot.findViewById(R.id.fragment_device_floating_button_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded()) {
                    FragmentAddDevice fragmentAddDevice = new FragmentAddDevice();
                    mainActivity.replacesFragment(fragmentAddDevice, true, null, 0);
                }
            }
        });

        return mViewRoot;
    }

    /**
     * Rebuilds the list from the device table and attaches a new adapter, synchronously on the
     * caller's thread. With isFirstLoad it also starts the initial server sync, but only when
     * online, not yet synced and not a skipped user. Right after a login it takes the
     * DeviceTypeListAsyncTask path; otherwise it runs the device data sync.
     */
    private void getDBDeviceList(boolean isFirstLoad) {
        // A new adapter is built below, so any open row panel closes.
        mExpandedPosition = -1;
        previousExpandedPosition = -1;

        mArrayListDevice = new ArrayList<>();
        VoDeviceList mVoDeviceList;
        DataHolder mDataHolder;
        ArrayList<String> mArrayListLocalIds = new ArrayList<>();

        try {
            // Only active rows of the current user are read. The user id is placed inside quotes
            // in the SQL text, and favourites sort first because of the descending order.
            String query = "select * from " + DBHelper.mTableDevice +
                    " where " + DBHelper.mFieldDeviceIsActive + "= '1' AND " +
                    DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "' " +
                    "ORDER BY " + DBHelper.mFieldDeviceIsFavourite + " desc";
            mDataHolder = mainActivity.mDbHelper.readData(query);
            // A null holder leaves the list empty, which shows the no-device panel.
            if (mDataHolder != null) {
                for (int i = 0; i < mDataHolder.get_Listholder().size(); i++) {
                    mVoDeviceList = new VoDeviceList();

                    mArrayListLocalIds.add(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceLocalId));
                    mVoDeviceList.setDevicLocalId(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceLocalId));
                    mVoDeviceList.setDeviceServerid(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceServerId));
                    mVoDeviceList.setUser_id(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceUserId));
                    mVoDeviceList.setDevice_Comm_id(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceCommID));
                    mVoDeviceList.setDevice_Comm_hexId(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceCommHexId));

                    mVoDeviceList.setDevice_name(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceName));
                    mVoDeviceList.setDevice_realName(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceRealName));
                    // The address is upper-cased. A null address throws here, and so does a
                    // brightness or colour that is not a number below. The catch then keeps only
                    // the rows built before that point.
                    mVoDeviceList.setDevice_BleAddress(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceBleAddress).toUpperCase());
                    mVoDeviceList.setDevice_Type(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceType));
                    mVoDeviceList.setDevice_type_name(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceTypeName));
                    mVoDeviceList.setDevice_ConnStatus(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldConnectStatus));
                    mVoDeviceList.setDevice_brightness(Integer.parseInt(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceBrightness)));
                    mVoDeviceList.setDevice_rgb_color(Integer.parseInt(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceColor)));
                    mVoDeviceList.setDevice_SwitchStatus(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldSwitchStatus));
                    mVoDeviceList.setDevice_is_favourite(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsFavourite));
                    mVoDeviceList.setDevice_last_state_remember(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceLastState));
                    mVoDeviceList.setDevice_timestamp(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceTimeStamp));
                    mVoDeviceList.setDevice_is_active(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsActive));
                    mVoDeviceList.setDevice_created_at(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceCreatedAt));
                    mVoDeviceList.setDevice_updated_at(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceUpdatedAt));
                    mVoDeviceList.setDevice_is_sync(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsSync));
                    mVoDeviceList.setDevice_is_wifi_configured(mDataHolder.get_Listholder().get(i).get(DBHelper.mFieldDeviceIsWifiConfigured));
                    // Only the text ON, in any letter case, turns the switch on. Null or any other
                    // text leaves it off.
                    if (mVoDeviceList.getDevice_SwitchStatus() != null && mVoDeviceList.getDevice_SwitchStatus().equalsIgnoreCase("ON")) {
                        mVoDeviceList.setIsChecked(true);
                    } else {
                        mVoDeviceList.setIsChecked(false);
                    }

                    mArrayListDevice.add(mVoDeviceList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // Each load gets its own adapter and its own data observer, which switches between the
        // list and the no-device panel. The observer's onChanged fires for notifyDataSetChanged,
        // not for the per-item notifications that the panel toggle uses.
        mDeviceListAdapter = new DeviceListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mDeviceListAdapter);
        // With no item animator, notifyItemChanged rebinds a row without a change animation.
        mRecyclerView.setItemAnimator(null);
        mDeviceListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterIsEmpty();
            }
        });
        // Also called directly, because attaching the adapter does not fire the observer's
        // onChanged.
        checkAdapterIsEmpty();

        // The load is done, so later refresh and sync events may start another one.
        isCalling = false;
        mSwipeRefreshLayout.setRefreshing(false);

        if (isFirstLoad) {
            // The initial sync needs internet, a device sync flag not yet set, and a user who did
            // not skip sign-in.
            if (mainActivity.mUtility.haveInternet() && !mainActivity.mPreferenceHelper.getIsDeviceSync() && !mainActivity.mPreferenceHelper.getIsSkipUser()) {
                if (mainActivity.isFromLogin) {
                    mainActivity.new DeviceTypeListAsyncTask(true).execute("");
                } else {
                    mainActivity.new syncDeviceDataAsyncTask(false).execute("");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets go of the row views of the destroyed view. Clearing
        // isCurrentFragment stops sync-complete reloads until a new view is created.
        mRecyclerView.setAdapter(null);
        isCurrentFragment = false;
        if (myDialogSetting != null) {
            myDialogSetting.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repository events reach this fragment only while it is started. onStop unregisters the
        // same callbacks object.
        repository.registerSmartLightRepositoryCallbacks(callbacks);
    }

    @Override
    public void onStop() {
        super.onStop();
        repository.unregisterSmartLightRepositoryCallbacks(callbacks);

        // Ends any switch block at once and cancels its pending reset, so the next start begins
        // unblocked.
        isBlockedState = false;
        handler.removeCallbacks(blockedStateTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sync-complete reloads wait while the fragment is paused. onResume turns them back on.
        isCurrentFragment = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isCurrentFragment = true;
    }

    /**
     * Shows either the list or the no-device panel, depending on whether the item count is zero.
     * Before the first adapter exists it does nothing.
     */
    private void checkAdapterIsEmpty() {
        try {
            if (mDeviceListAdapter != null) {
                if (mDeviceListAdapter.getItemCount() == 0) {
                    mRelativeLayoutNoDeviceFound.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRelativeLayoutNoDeviceFound.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each row of mArrayListDevice and attaches its handlers. The handlers keep the position
     * from bind time and look the row up in the field each time they run, which is why most of
     * them first check that position against the current size.
     */
    public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_device_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the no-device panel shows.
            return (mArrayListDevice == null) ? 0 : mArrayListDevice.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int relativePosition) {
            // Missing or empty names and addresses are shown as blank, which also clears text left
            // over from a recycled row.
            if (mArrayListDevice.get(relativePosition).getDevice_name() != null && !mArrayListDevice.get(relativePosition).getDevice_name().equalsIgnoreCase("")) {
                holder.mTextViewDeviceName.setText(mArrayListDevice.get(relativePosition).getDevice_name());
            } else {
                holder.mTextViewDeviceName.setText("");
            }

            if (mArrayListDevice.get(relativePosition).getDevice_BleAddress() != null && !mArrayListDevice.get(relativePosition).getDevice_BleAddress().equalsIgnoreCase("")) {
                holder.mTextViewDeviceId.setText(mArrayListDevice.get(relativePosition).getDevice_BleAddress());
            } else {
                holder.mTextViewDeviceId.setText("");
            }
            // The overload flag is not read from the database in getDBDeviceList. Only
            // onMeshDeviceFound sets it, so the icon shows only after a status packet has reported
            // it since the last load.
            if (mArrayListDevice.get(relativePosition).getCurrentOverloadIndicator() == 1) {
                holder.imageViewCurrentOverloadIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewCurrentOverloadIndicator.setVisibility(View.GONE);
            }
            // First pass over the icon and brightness bar, by type. Without a type, the icon stays
            // as the recycled view left it. The bar visibility set here is always overwritten by
            // the switch-state block below.
            if (mArrayListDevice.get(relativePosition).getDevice_Type() != null && !mArrayListDevice.get(relativePosition).getDevice_Type().equalsIgnoreCase("")) {

                // The type hex string is turned into bytes and then into an int, which the cases
                // compare with constants such as 0x0300 for the switch icon.
                int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(mArrayListDevice.get(relativePosition).getDevice_Type()));

                console.log(TAG, "RecyclerView Device Type = " + deviceType);

                int iconResource = 0;

                switch (deviceType) {
                    case 0x0300:
                        iconResource = R.drawable.ic_default_switch_icon;
                        // Switches and sockets get no brightness bar. Fans, strip lights, lamps
                        // and unknown types get one in this pass.
                        holder.relativeLayoutBrightnessControl.setVisibility(View.GONE);
                        break;
                    case 0x0400:
                        iconResource = R.drawable.ic_default_socket_icon;
                        holder.relativeLayoutBrightnessControl.setVisibility(View.GONE);
                        break;
                    case 0x0500:
                        iconResource = R.drawable.ic_default_fan_icon;
                        holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                        break;
                    case 0x0600:
                        iconResource = R.drawable.ic_default_striplight_icon;
                        holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                        break;
                    case 0x0900:
                    // 0x0900 and 0x0B00 share the strip light icon with 0x0600.
                    case 0x0B00:
                        iconResource = R.drawable.ic_default_striplight_icon;
                        holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                        break;
                    case 0x0700:
                        iconResource = R.drawable.ic_default_lamp_icon;
                        holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                        break;
                    default:
                        iconResource = R.drawable.ic_default_pic;
                        holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                        break;
                }

                // Glide loads the icon resource with a cross-fade, using the default picture as
                // the placeholder. The white tint below is set on the image view itself.
                Glide.with(mainActivity).load(iconResource)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.ic_default_pic)
                        .into(holder.mImageViewDevice);
                holder.mImageViewDevice.setColorFilter(ContextCompat.getColor(mainActivity, R.color.colorWhite));
            }

            // When the switch is on, only the listed types keep the bar, set from the stored
            // brightness. When it is off, the bar is hidden. For example, a fan (0x0500) gets the
            // bar in the icon pass but loses it here whether it is on or off.
            if (mArrayListDevice.get(relativePosition).getIsChecked()) {
                holder.mSwitchDevice.setChecked(true);

                int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(mArrayListDevice.get(relativePosition).getDevice_Type()));

                // only these device types show the brightness bar while on
                switch (deviceType) {
                    case 0x0100:
                    case 0x0200:
                    case 0x0600:
                    case 0x0700:
                    case 0x0900:
                    case 0x0B00:
                        holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                        // The stored value is a device brightness.
                        // mainActivity.getScanLightBrightness turns it back into a slider
                        // position.
                        holder.mSeekBarBrightness.setProgress(mainActivity.getScanLightBrightness(mArrayListDevice.get(relativePosition).getDevice_brightness()));
                        break;
                    default:
                        holder.relativeLayoutBrightnessControl.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.mSwitchDevice.setChecked(false);
                holder.relativeLayoutBrightnessControl.setVisibility(View.GONE);
            }

            // isExpanded is fixed at bind time. The More handler reads it later to decide whether
            // to open or close the panel.
            final boolean isExpanded = mExpandedPosition == relativePosition;
            holder.mLinearLayoutExpanded.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            if (isExpanded) {
                // Remembers which row is open, so the next toggle can rebind that row and close
                // it.
                previousExpandedPosition = relativePosition;
            }

            // Even positions fade from gradientColor1 to gradientColor2 and odd positions the
            // other way, so neighbouring rows alternate, with corners rounded by the _5sdp
            // dimension.
            mainActivity.runOnUiThread(() -> {
                if (relativePosition % 2 == 0) {
                    mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ContextCompat.getColor(getContext(), R.color.gradientColor1), ContextCompat.getColor(getContext(), R.color.gradientColor2)});
                } else {
                    mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ContextCompat.getColor(getContext(), R.color.gradientColor2), ContextCompat.getColor(getContext(), R.color.gradientColor1)});
                }
                mGradientDrawable.setCornerRadius(getResources().getDimension(R.dimen._5sdp));
                holder.mRelativeLayoutMain.setBackground(mGradientDrawable);
            });

            // The handler acts only while the switch is being pressed. When a recycled holder is
            // bound again, setChecked reaches the listener left from that holder's previous bind,
            // and this check keeps those calls from sending commands or writing rows.
            holder.mSwitchDevice.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (holder.mSwitchDevice.isPressed()) {
                    // The first tap starts a 5000 ms window in which incoming states are ignored.
                    // Taps inside the window do not extend it.
                    if (!isBlockedState) {
                        isBlockedState = true;
                        handler.postDelayed(blockedStateTask, 5000);
                    }
                    if (mArrayListDevice != null && relativePosition < mArrayListDevice.size()) {
                        ContentValues values = new ContentValues();

                        VoDeviceList voDeviceList = mArrayListDevice.get(relativePosition);
                        // The comm id is parsed as a short and used as the command's mesh address.
                        // The type decides which command is sent.
                        short deviceId = Short.parseShort(voDeviceList.getDevice_Comm_id());
                        int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(voDeviceList.getDevice_Type()));

                        // Switch, socket and 0x0800 types get the socket command, with 63 (0x3F)
                        // for on and 0 for off. onSocketStateUpdate reads 0x3F back as ON. Every
                        // other type gets the light on/off command with 1 or 0, and its brightness
                        // bar is shown or hidden at once.
                        switch (deviceType) {
                            case 0x0300:
                            case 0x0400:
                            case 0x0800:
                                byte socketStatus;

                                if (isChecked) {
                                    socketStatus = 63;
                                    values.put(DBHelper.mFieldSwitchStatus, "ON");
                                    mArrayListDevice.get(relativePosition).setIsChecked(true);
                                    mArrayListDevice.get(relativePosition).setDevice_SwitchStatus("ON");
                                } else {
                                    socketStatus = 0;
                                    values.put(DBHelper.mFieldSwitchStatus, "OFF");
                                    mArrayListDevice.get(relativePosition).setIsChecked(false);
                                    mArrayListDevice.get(relativePosition).setDevice_SwitchStatus("OFF");
                                }
                                repository.setPowerSocketOnOff(deviceId, socketStatus, voDeviceList.getDevice_BleAddress());
                                break;
                            default:
                                boolean isOnOff;
                                if (isChecked) {
                                    isOnOff = true;
                                    values.put(DBHelper.mFieldSwitchStatus, "ON");
                                    mArrayListDevice.get(relativePosition).setIsChecked(true);
                                    mArrayListDevice.get(relativePosition).setDevice_SwitchStatus("ON");
                                    // Showing the bar at once uses the stored brightness, so the
                                    // slider matches what the light will resume at.
                                    holder.relativeLayoutBrightnessControl.setVisibility(View.VISIBLE);
                                    holder.mSeekBarBrightness.setProgress(mainActivity.getScanLightBrightness(mArrayListDevice.get(relativePosition).getDevice_brightness()));
                                } else {
                                    isOnOff = false;
                                    values.put(DBHelper.mFieldSwitchStatus, "OFF");
                                    mArrayListDevice.get(relativePosition).setIsChecked(false);
                                    mArrayListDevice.get(relativePosition).setDevice_SwitchStatus("OFF");
                                    holder.relativeLayoutBrightnessControl.setVisibility(View.GONE);
                                }
                                repository.setLightOnOff(deviceId, (byte) (isOnOff ? 1 : 0), false, voDeviceList.getDevice_BleAddress());
                                break;
                        }

                        // The ON/OFF text is stored by local id, so the next load restores the
                        // switch whatever the device reports afterwards.
                        String strrWhere[] = new String[1];
                        strrWhere[0] = mArrayListDevice.get(relativePosition).getDevicLocalId();
                        mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?", strrWhere);
                    }
                }
            });

            // Opens the device configuration screen with the row object and its comm, local and
            // server ids.
            holder.mImageViewSetting.setOnClickListener(view -> {
                if (mArrayListDevice != null && relativePosition < mArrayListDevice.size()) {
                    Fragment fr = new FragmentDeviceConfig();
                    Bundle b = new Bundle();
                    b.putSerializable("selectedDevice", mArrayListDevice.get(relativePosition));
                    b.putString("intent_comm_id", mArrayListDevice.get(relativePosition).getDevice_Comm_id());
                    b.putString("intent_local_id", mArrayListDevice.get(relativePosition).getDevicLocalId());
                    b.putString("intent_server_id", mArrayListDevice.get(relativePosition).getDeviceServerId());
                    mainActivity.replacesFragment(fr, true, b, 0);
                }
            });

            // A long press sends the check command to the row's device. A three-digit hex id is
            // left-padded to four, and its two halves are swapped: for example 1A2 becomes 01A2
            // and then A201. The result goes to BLEUtility.hexToDecimal and is cast to short. Both
            // branches consume the press.
            holder.itemView.setOnLongClickListener(view -> {
                System.out.println("ON LONG CLICK");
                if (mArrayListDevice != null && relativePosition < mArrayListDevice.size() &&
                         mArrayListDevice.get(relativePosition).getDevice_Comm_hexId() != null && !mArrayListDevice.get(relativePosition).getDevice_Comm_hexId().equals("")
                ) {
                    String s = mArrayListDevice.get(relativePosition).getDevice_Comm_hexId();
                    if (s.length() == 3) {
                        s = "0" + s;
                    }
                    // Ids of other lengths are not padded. A two-digit id comes out of the swap
                    // unchanged.
                    s = s.substring(2) + s.substring(0, 2);
                    int deviceAddress = BLEUtility.hexToDecimal(s);

                    repository.setCheckDevice((short)deviceAddress, mArrayListDevice.get(relativePosition).getDevice_BleAddress());
                    return true;
                }
                return true;
            });

            holder.itemView.setOnClickListener(view -> {
                if (mArrayListDevice != null) {
                    console.log(TAG, "SelectedDevice = " + new com.google.gson.Gson().toJson(mArrayListDevice.get(relativePosition)));
                    if (relativePosition < mArrayListDevice.size()) {
                        int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(mArrayListDevice.get(relativePosition).getDevice_Type()));

                        // A power strip (0x0A00) opens its control and settings tabs. Rows of
                        // type 0x0800 don't open the colour screen; a tap on them does nothing.
                        if (deviceType == 0x0A00) {
                            Bundle b = new Bundle();
                            b.putString("selected_device", mArrayListDevice.get(relativePosition).getDevice_BleAddress());
                            b.putString("selected_device_name", mArrayListDevice.get(relativePosition).getDevice_name());
                            mainActivity.replacesFragment(new FragmentPowerSocketHome(), true, b, 0);
                        } else if (deviceType != 0x0800)  {
                            // Every other type opens the colour screen in single-device mode, with
                            // the on state, stored brightness, colour and ids. The device name is
                            // passed under the group-name key.
                            Fragment fr = new FragmentDeviceSetColor();
                            Bundle b = new Bundle();
                            b.putBoolean("intent_is_from_group", false);
                            b.putBoolean("intent_is_from_all_group", false);
                            b.putBoolean("intent_is_turn_on", mArrayListDevice.get(relativePosition).getIsChecked());
                            b.putInt("intent_brightness", mArrayListDevice.get(relativePosition).getDevice_brightness());
                            b.putString("intent_group_name", mArrayListDevice.get(relativePosition).getDevice_name());
                            b.putString("intent_comm_id", mArrayListDevice.get(relativePosition).getDevice_Comm_id());
                            b.putString("intent_local_id", mArrayListDevice.get(relativePosition).getDevicLocalId());
                            b.putString("intent_server_id", mArrayListDevice.get(relativePosition).getDeviceServerId());
                            b.putString("intent_ble_address", mArrayListDevice.get(relativePosition).getDevice_BleAddress());
                            b.putInt("intent_device_color", mArrayListDevice.get(relativePosition).getDevice_rgb_color());
                            mainActivity.replacesFragment(fr, true, b, 0);
                        }
                    }
                }
            });

            // Toggles the panel. Pressing a closed row makes it the open one, and pressing the
            // open row sets -1. The previously open row and this row are both rebound, so the old
            // panel closes as the new one opens.
            holder.mImageViewMore.setOnClickListener(view -> {
                if (mArrayListDevice != null && relativePosition < mArrayListDevice.size()) {
                    mExpandedPosition = isExpanded ? -1 : relativePosition;
                    notifyItemChanged(previousExpandedPosition);
                    notifyItemChanged(relativePosition);
                }
            });

            // Opens the alarm list for this device after clearing the fragment back stack. The
            // last replacesFragment argument is 1 here, where the other screens pass 0.
            holder.mImageViewAlarmRoutine.setOnClickListener(v -> {
                VoDeviceList selectedDevice = mArrayListDevice.get(relativePosition);
                Bundle args = new Bundle();
                args.putSerializable("selectedDevice", selectedDevice);

                mainActivity.removeAllFragmentFromBack();
                mainActivity.replacesFragment(new FragmentAlarmList(), true, args, 1);
            });

            // Asks for confirmation first. The positive branch checks the position again, because
            // the list may have been reloaded while the dialog was open.
            holder.mImageViewDelete.setOnClickListener(view -> {

                if (mArrayListDevice != null && relativePosition < mArrayListDevice.size()) {

                    mainActivity.mUtility.errorDialogWithYesNoCallBack(
                            getResources().getString(R.string.frg_device_delete_device),
                            getResources().getString(R.string.frg_device_delete_confirmation),
                            "Yes", "No", true, 2, new onAlertDialogCallBack() {
                                @Override
                                public void PositiveMethod(DialogInterface dialog, int id) {
                                    if (mArrayListDevice != null && relativePosition < mArrayListDevice.size()) {

                                        // From here the deletion flag holds until a result or an
                                        // abandoned request clears it.
                                        isDeviceDeleting = true;

                                        mainActivity.runOnUiThread(() -> {
                                            // A signed-in user needs internet, because the
                                            // credential check runs before the removal. Without
                                            // it, the flag is cleared and an error is shown. A
                                            // skipped user goes straight to the removal request.
                                            if (!mainActivity.mPreferenceHelper.getIsSkipUser()) {
                                                if (mainActivity.mUtility.haveInternet()) {
                                                    checkAuthenticationAPI(true, relativePosition);
                                                } else {
                                                    isDeviceDeleting = false;
                                                    mainActivity.mUtility.errorDialog(getResources().getString(R.string.frg_device_not_delete_without_internet), 1, true);
                                                }
                                            } else {
                                                deleteDeviceRequest(relativePosition);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void NegativeMethod(DialogInterface dialog, int id) {

                                }
                            });
                }
            });

            holder.mSeekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (fromUser) {
                            if (mArrayListDevice != null && relativePosition < mArrayListDevice.size()) {
                                mIntSeekSelectedValue = progress;
                                // Slider position to device brightness, through
                                // mainActivity.getLightBrightness.
                                mIntSeekChangeValue = mainActivity.getLightBrightness(mIntSeekSelectedValue);
                                if (!mABooleanColorChange) {
                                    mABooleanColorChange = true;

                                    repository.setLightColor(Short.parseShort(mArrayListDevice.get(relativePosition).getDevice_Comm_id()), mArrayListDevice.get(relativePosition).getDevice_rgb_color(), mIntSeekChangeValue, false, mArrayListDevice.get(relativePosition).getDevice_BleAddress());

                                    // store the new brightness locally
                                    ContentValues values = new ContentValues();
                                    values.put(DBHelper.mFieldDeviceBrightness, mIntSeekChangeValue);
                                    mArrayBrightness = new String[1];
                                    mArrayBrightness[0] = mArrayListDevice.get(relativePosition).getDevicLocalId();
                                    mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?", mArrayBrightness);
                                    // The row's object keeps in step, so the next redraw sets the bar from it.
                                    mArrayListDevice.get(relativePosition).setDevice_brightness(mIntSeekChangeValue);
                                    // The Timer thread clears the flag 400 ms later. Drag events
                                    // before then are dropped, and onStopTrackingTouch sends the
                                    // final value in any case.
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            mABooleanColorChange = false;
                                        }
                                    }, 400);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        mIntSeekSelectedValue = seekBar.getProgress();
                        mIntSeekChangeValue = getLightBrightness(mIntSeekSelectedValue);
                        System.out.println("mIntSeekSelectedValue=" + mIntSeekSelectedValue);
                        System.out.println("mIntSeekChangeValue=" + mIntSeekChangeValue);
                        mABooleanColorChange = false;
                        repository.setLightColor(Short.parseShort(mArrayListDevice.get(relativePosition).getDevice_Comm_id()), mArrayListDevice.get(relativePosition).getDevice_rgb_color(), mIntSeekChangeValue, false, mArrayListDevice.get(relativePosition).getDevice_BleAddress());

                        // store the new brightness locally
                        ContentValues values = new ContentValues();
                        values.put(DBHelper.mFieldDeviceBrightness, mIntSeekChangeValue);
                        mArrayBrightness = new String[1];
                        mArrayBrightness[0] = mArrayListDevice.get(relativePosition).getDevicLocalId();
                        mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?", mArrayBrightness);
                        mArrayListDevice.get(relativePosition).setDevice_brightness(mIntSeekChangeValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        /**
         * Looks up every row view once per holder. onBindViewHolder reads these fields on each
         * bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);

                mImageViewDevice = itemView.findViewById(R.id.raw_device_list_item_imageview_device);
                mImageViewAlarmRoutine = itemView.findViewById(R.id.imageViewAlarmRoutine);
                mImageViewDelete = itemView.findViewById(R.id.imageViewDeleteDevice);
                mImageViewMore = itemView.findViewById(R.id.raw_device_list_item_imageview_more);
                mImageViewSetting = itemView.findViewById(R.id.imageViewDeviceSettings);
                mTextViewDeviceName = itemView.findViewById(R.id.raw_device_list_item_textview_device_name);
                mTextViewDeviceId = itemView.findViewById(R.id.raw_device_list_item_textview_device_id);
                mSwitchDevice = itemView.findViewById(R.id.raw_device_list_item_switch_device);
                mSeekBarBrightness = itemView.findViewById(R.id.raw_device_list_item_seek_bar_brightness);
                mLinearLayoutExpanded = itemView.findViewById(R.id.raw_device_list_item_linearlayout_expanded);
                mRelativeLayoutMain = itemView.findViewById(R.id.raw_device_list_item_relativelayout_main);
                relativeLayoutBrightnessControl = itemView.findViewById(R.id.relativeLayoutBrightnessControl);
                imageViewCurrentOverloadIndicator = itemView.findViewById(R.id.imageViewCurrentOverloadIndicator);
            }

            ImageView mImageViewDevice, mImageViewAlarmRoutine, mImageViewDelete, mImageViewMore, mImageViewSetting;
            TextView mTextViewDeviceName, mTextViewDeviceId;
            SwitchCompat mSwitchDevice;
            AppCompatSeekBar mSeekBarBrightness;
            LinearLayout mLinearLayoutExpanded;
            RelativeLayout mRelativeLayoutMain;
            RelativeLayout relativeLayoutBrightnessControl;
            ImageView imageViewCurrentOverloadIndicator;
        }

    }

    /**
     * Starts the mesh removal for one row. It keeps the row's position, hex id and address for
     * checkScanDeviceList, shows progress, and asks the repository to remove the device 350 ms
     * later on a Timer thread. The result arrives as onDeviceDeleted. The progress stays up until
     * checkScanDeviceList runs or a failure callback hides it.
     */
    private void deleteDeviceRequest(int relativePosition) {

        console.log(TAG, "Selected Device to delete = " + new Gson().toJson(mArrayListDevice.get(relativePosition)));

        intDeleteDevicePosition = relativePosition;
        mStringDeviceCommHexID = mArrayListDevice.get(relativePosition).getDevice_Comm_hexId();
        mStringDeviceBleAddress = mArrayListDevice.get(relativePosition).getDevice_BleAddress();

        mainActivity.showProgress("Deleting Device..", true);
        // Taken now, because a sync may reload and reorder the list before the Timer runs.
        final String deviceCommId = mArrayListDevice.get(relativePosition).getDevice_Comm_id();

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. The comm id taken above must parse as a short.
                repository.removeDevice(Short.parseShort(deviceCommId), mStringDeviceBleAddress);
            }
        }, 350);
    }

    /**
     * Local clean-up after the repository confirms a mesh removal. The order matters. Group
     * entries are marked first, because the group counts rely on that status. The device row is
     * deleted last, because the group query joins on it. If the stored address is no longer in
     * the list, nothing is removed and the retry message is shown.
     */
    private void checkScanDeviceList() {

        // The progress shown by deleteDeviceRequest ends here, whatever the outcome.
        mainActivity.hideProgress();

        if (mArrayListDevice != null) {
            // A sync may have reloaded and reordered the list since the request, so the row is
            // found again by the stored address.
            intDeleteDevicePosition = mArrayListDevice.size();
            // The loop has no break, so if two rows share the address, the last one is taken.
            for (int i = 0; i < mArrayListDevice.size(); i++) {
                if (mStringDeviceBleAddress.equals(mArrayListDevice.get(i).getDevice_BleAddress())) {
                    intDeleteDevicePosition = i;
                }
            }
            // A position equal to the size means not found. In that case the retry alert shows and
            // no rows change.
            if (intDeleteDevicePosition < mArrayListDevice.size()) {

                // Every group link of the device gets status 0 before the counts below are taken.
                ContentValues values = new ContentValues();
                values.put(DBHelper.mFieldGDListStatus, "0");
                String[] whereArgs = new String[1];
                whereArgs[0] = mArrayListDevice.get(intDeleteDevicePosition).getDevicLocalId();
                mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroupDeviceList, values, DBHelper.mFieldGDListLocalDeviceID + "=?", whereArgs);

                DataHolder dataHolder;
                try {
                    // Finds each active group of the same user that lists this device, joined
                    // through the group-device table to the device row.
                    String query = "select * from " + DBHelper.mTableGroup +
                            " INNER JOIN " + DBHelper.mTableGroupDeviceList +
                            " on " + DBHelper.mFieldGDListLocalGroupID + " =" + DBHelper.mFieldGroupLocalID +
                            " AND " + DBHelper.mFieldGDListUserID + "= " + DBHelper.mTableGroup + "." + DBHelper.mFieldGroupUserId +
                            " AND " + DBHelper.mFieldGroupIsActive + "= 1 " +
                            " INNER JOIN " + DBHelper.mTableDevice +
                            " on " + DBHelper.mFieldDeviceLocalId + " =" + DBHelper.mFieldGDListLocalDeviceID +
                            " AND " + DBHelper.mTableDevice + "." + DBHelper.mFieldDeviceUserId + "= " + DBHelper.mFieldGDListUserID +
                            " where " + DBHelper.mFieldDeviceLocalId + "= '" + mArrayListDevice.get(intDeleteDevicePosition).getDevicLocalId() + "' " +
                            " AND " + DBHelper.mTableDevice + "." + DBHelper.mFieldDeviceUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";
                    dataHolder = mainActivity.mDbHelper.readData(query);
                    if (dataHolder != null) {
                        for (int i = 0; i < dataHolder.get_Listholder().size(); i++) {
                            String mStringGroupServerID = dataHolder.get_Listholder().get(i).get(DBHelper.mFieldGroupServerID);
                            ContentValues groupValues = new ContentValues();

                            // Two counts per group: all of its device links, and those with status
                            // 0.
                            int totalDeviceCount = mainActivity.mDbHelper.getCountRecordByQuery("SELECT (SELECT count(*) from " + DBHelper.mTableGroupDeviceList +
                                    " where " + DBHelper.mFieldGDListUserID + "= '" + mainActivity.mPreferenceHelper.getUserId() +
                                    "' AND " + DBHelper.mFieldGDListLocalGroupID + "= '" + dataHolder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "') " +
                                    "as count");
                            int onlyZeroDeviceCount = mainActivity.mDbHelper.getCountRecordByQuery("SELECT (SELECT count(*) from " + DBHelper.mTableGroupDeviceList +
                                    " where " + DBHelper.mFieldGDListStatus + "= 0 AND " + DBHelper.mFieldGDListUserID + "= '" + mainActivity.mPreferenceHelper.getUserId() +
                                    "' AND " + DBHelper.mFieldGDListLocalGroupID + "= '" + dataHolder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "') " +
                                    "as count");

                            // Equal counts mean no live device is left in the group. For example,
                            // a group of three whose other two links were already 0 gives 3 and 3
                            // and is deactivated. A group with one other live device gives 3 and 2
                            // and is only marked unsynced.
                            if (totalDeviceCount == onlyZeroDeviceCount) {
                                groupValues.put(DBHelper.mFieldGroupIsActive, "0");
                                // A server id counts as present unless it is null, empty or the
                                // text null. A deactivated group with a server id is kept and
                                // flagged for sync. A group without one is deleted locally.
                                if (mStringGroupServerID != null && !mStringGroupServerID.equalsIgnoreCase("") && !mStringGroupServerID.equalsIgnoreCase("null")) {
                                    groupValues.put(DBHelper.mFieldGroupIsSync, "0");
                                    mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroup, groupValues, DBHelper.mFieldGroupLocalID + "=?", new String[]{dataHolder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID)});
                                } else {
                                    mainActivity.mDbHelper.exeQuery("delete from " + DBHelper.mTableGroup + " where " + DBHelper.mFieldGroupLocalID + "= '" + dataHolder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID) + "'");
                                }
                            } else {
                                groupValues.put(DBHelper.mFieldGroupIsSync, "0");
                                mainActivity.mDbHelper.updateRecord(DBHelper.mTableGroup, groupValues, DBHelper.mFieldGroupLocalID + "=?", new String[]{dataHolder.get_Listholder().get(i).get(DBHelper.mFieldGroupLocalID)});
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // Removes this user's alarm links for the device.
                    String query = "delete from " + DBHelper.mTableAlarmDeviceList +
                            " where " + DBHelper.mFieldADDeviceLocalID + "= '" + mArrayListDevice.get(intDeleteDevicePosition).getDevicLocalId() + "' " +
                            "AND " + DBHelper.mFieldADUserId + "= '" + mainActivity.mPreferenceHelper.getUserId() + "'";
                    console.log(TAG, "Query = " + query);
                    mainActivity.mDbHelper.exeQuery(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Removes the device's socket detail rows, matched by local id.
                    String query = "delete from " + DBHelper.mTableSocketDeviceList + " where " + DBHelper.mFieldSocketDeviceDtlDeviceLocalId + " = " + mArrayListDevice.get(intDeleteDevicePosition).getDevicLocalId();
                    console.log(TAG, "Query = " + query);
                    mainActivity.mDbHelper.exeQuery(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // if wifi device then unsubscribe the device address here
                int deviceType = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(mArrayListDevice.get(intDeleteDevicePosition).getDevice_Type()));
                // Only types 0x0900 and 0x0B00 whose Wi-Fi flag is 1 are unsubscribed, keyed by
                // BLE address.
                if ((deviceType == 0x0900 || deviceType == 0x0B00) && mArrayListDevice.get(intDeleteDevicePosition).getDevice_is_wifi_configured().equals("1")) {
                    console.log(TAG, "Device to unsubscribe = " + mArrayListDevice.get(intDeleteDevicePosition).getDevice_BleAddress());
                    repository.unsubscribe(mArrayListDevice.get(intDeleteDevicePosition).getDevice_BleAddress());
                }

                // A device known to the server is sent to it with is_active 0, but only for a
                // signed-in user who is online. Otherwise only the local rows change.
                if (mArrayListDevice.get(intDeleteDevicePosition).getDeviceServerId() != null && !mArrayListDevice.get(intDeleteDevicePosition).getDeviceServerId().equalsIgnoreCase("")
                        && !mArrayListDevice.get(intDeleteDevicePosition).getDeviceServerId().equalsIgnoreCase("null")) {
                    if (!mainActivity.mPreferenceHelper.getIsSkipUser() && mainActivity.mUtility.haveInternet()) {
                        mArrayListDevice.get(intDeleteDevicePosition).setDevice_is_active("0");
                        mainActivity.updateDeviceAPI(mArrayListDevice.get(intDeleteDevicePosition));
                    }
                }

                // The device row is deleted last, after the joins and lookups above have used it.
                String query = "delete from " + DBHelper.mTableDevice + " where " + DBHelper.mFieldDeviceLocalId + "= '" + mArrayListDevice.get(intDeleteDevicePosition).getDevicLocalId() + "'";
                mainActivity.mDbHelper.exeQuery(query);

                // Success alert. Its OK reloads the list, so the deleted row stays visible until
                // then.
                showDeviceDeleteAlert();

            } else {
                showDeviceDeleteRetryAlert();
            }
        } else {
            showDeviceDeleteRetryAlert();
        }
    }

    /**
     * Checks with the server that the stored credentials still work before a delete. A response of
     * true goes on to deleteDeviceRequest. Any other body, or none at all, is treated as an
     * expired session and offers a return to login. A network failure shows a retry error. Both
     * failure paths clear isDeviceDeleting.
     */
    private void checkAuthenticationAPI(boolean isShowProgressBar, int relativePosition) {

        mainActivity.mUtility.hideKeyboard(mainActivity);
        if (isShowProgressBar) {
            mainActivity.mUtility.ShowProgress("Please Wait..");
        }

        Map<String, String> map = new HashMap<>();
        // The stored user id and password are sent as a map to authenticateUserCheck.
        map.put("user_id", mainActivity.mPreferenceHelper.getUserId());
        map.put("password", mainActivity.mPreferenceHelper.getUserPassword());

        Call<VoLogout> call = mainActivity.mApiService.authenticateUserCheck(map);
        call.enqueue(new Callback<VoLogout>() {
            @Override
            public void onResponse(Call<VoLogout> call, Response<VoLogout> response) {
                if (isShowProgressBar) {
                    mainActivity.mUtility.HideProgress();
                }
                VoLogout logoutResponse = response.body();
                // The response text is compared ignoring case. A null body, which Retrofit returns
                // for an error status, goes to the else branch.
                if (logoutResponse != null && logoutResponse.getResponse().equalsIgnoreCase("true")) {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deleteDeviceRequest(relativePosition);
                        }
                    });

                } else {
                    isDeviceDeleting = false;
                    mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.str_session_expired), 3, false, new onAlertDialogCallBack() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {

                            // OK clears the stored preferences, opens login as a new task on a
                            // cleared stack, and finishes this activity.
                            mainActivity.mPreferenceHelper.ResetPrefData();
                            Intent mIntentLoginActivity = new Intent(mainActivity, LoginActivity.class);
                            mIntentLoginActivity.putExtra("is_from_add_account", false);
                            mIntentLoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntentLoginActivity);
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
                isDeviceDeleting = false;
                // Hides the progress even when isShowProgressBar was false.
                mainActivity.mUtility.HideProgress();
                mainActivity.mUtility.errorDialog(getResources().getString(R.string.str_server_error_try_again), 1, true);
            }
        });
    }

    private void showDeviceDeleteRetryAlert() {
        // Failure alert with empty button actions. The list and the database stay as they were.
        mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.frg_device_not_delete), 1, true, new onAlertDialogCallBack() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {

            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {

            }
        });
    }

    private void showDeviceDeleteAlert() {
        mainActivity.mUtility.errorDialogWithCallBack(getResources().getString(R.string.frg_device_delete_success), 0, false, new onAlertDialogCallBack() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                // Reloads from the database, which drops the deleted row and closes any open
                // panel.
                isCalling = true;
                getDBDeviceList(false);
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Maps a slider value to the device brightness value.
    public int getLightBrightness(int valueBrightness) {
        // Linear map: 0 gives 20, 50 gives 60, 100 gives 100. The cast drops the fraction, so 33
        // gives 46.4 and then 46.
        return (int) (0.8 * valueBrightness + 20);
    }

    // Maps a device brightness value back to the slider value.
    public int getScanLightBrightness(int valueBrightness) {
        // Inverse of getLightBrightness: 60 gives 50, 20 gives 0, 100 gives 100. Values under 20
        // give negative results, such as 10 giving -12. Because of truncation, 46 maps back to 32,
        // not 33.
        return (int) ((valueBrightness - 20) / 0.8);
    }

    /**
     * Repository events for this screen. They update mArrayListDevice and the device table in
     * place and redraw the adapter, without reloading from the database.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {

            // The packet arrives as hex text and is parsed into bytes first.
            byte[] meshDeviceData = ByteConverter.getByteArrayFromHexString(meshDevice.getDeviceHexData());

            // only handle status packets, opcode 0x1800
            int opcode = ByteConverter.convertByteArrayToInt(ByteConverter.copyOfRange(meshDeviceData, SmartLightRepository.PACKET_OPCODE, SmartLightRepository.PACKET_ARGUMENTS));

            // The opcode sits in bytes 9 and 10 of the packet; packets with any other opcode
            // are ignored.
            if (opcode == SmartLightRepository.OPCODE_STATUS) {
                // A row matches only when both its comm id and its type equal the packet's. Each
                // match may update the overload flag and the on/off state.
                for (VoDeviceList voDeviceList : mArrayListDevice) {

                    boolean isAnythingChanged = false;

                    if (Integer.parseInt(voDeviceList.getDevice_Comm_id()) != meshDevice.getDeviceId())
                        continue;

                    if (ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(voDeviceList.getDevice_Type())) != meshDevice.getDeviceType())
                        continue;

                    try {
                        // Types 0x0900 and 0x0B00 carry the overload flag in byte 19. A change
                        // marks the row for redraw.
                        if (meshDevice.getDeviceType() == 0x0900 || meshDevice.getDeviceType() == 0x0B00) {
                            // check for overload indicator
                            if ((byte) voDeviceList.getCurrentOverloadIndicator() != meshDeviceData[19]) {

                                voDeviceList.setCurrentOverloadIndicator(meshDeviceData[19]);

                                isAnythingChanged = true;

                                // The alert shows only while
                                // mainActivity.showOverloadIndicationAlert is true. Clearing it
                                // here stops further alerts from this path until something sets it
                                // true again.
                                if (voDeviceList.getCurrentOverloadIndicator() == 1 && mainActivity.showOverloadIndicationAlert) {
                                    // current is exceeded
                                    mainActivity.showOverloadIndicationAlert = false;
                                    mainActivity.mUtility.errorDialog("The device " + voDeviceList.getDevice_name() + " has more power load. Please turn off this device.", 1, true);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A packet too short to hold byte 19 throws and is logged here. The on/off
                        // step below still runs.
                        console.log(TAG, "The Strip light with Device Type = " + meshDevice.getDeviceType() + " doesn't support overload check feature");
                        ex.printStackTrace();
                    }


                    // On/off from status packets applies only to types 0x0100, 0x0600, 0x0900 and
                    // 0x0B00, and only outside the switch-tap window. Byte 14 equal to 1 means ON,
                    // and any other value means OFF.
                    if (!isBlockedState && (meshDevice.getDeviceType() == 0x0100 || meshDevice.getDeviceType() == 0x0600 || meshDevice.getDeviceType() == 0x0900 || meshDevice.getDeviceType() == 0x0B00)) {
                        try {
                            String status;
                            if (ByteConverter.convertByteArrayToInt(ByteConverter.copyOfRange(meshDeviceData, 14, 15)) == 0x01) {
                                status = "ON";
                            } else {
                                status = "OFF";
                            }
                            // Only a change writes to the database and the row, so repeated
                            // packets with the same state do nothing.
                            if (!voDeviceList.getDevice_SwitchStatus().equals(status)) {
                                ContentValues values = new ContentValues();
                                values.put(DBHelper.mFieldSwitchStatus, status);
                                String[] strWhereArg = new String[1];
                                strWhereArg[0] = voDeviceList.getDevicLocalId();
                                mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?", strWhereArg);

                                voDeviceList.setDevice_SwitchStatus(status);
                                voDeviceList.setIsChecked(status.equals("ON"));
                                isAnythingChanged = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The whole list is redrawn after each changed row. The adapter's observer
                    // also updates the empty panel.
                    if (isAnythingChanged) {
                        // post a notification that we updated the state of this device
                        mDeviceListAdapter.notifyDataSetChanged();
                    }
                }

            }
        }

        @Override
        public void onSocketStateUpdate(int deviceId, int senderId, int socketState, String bleAddress) {
            console.log(TAG, "onSocketStateUpdate");

            if(!isBlockedState) {
                try {
                    boolean isAnythingChanged = false;
                    for (VoDeviceList voDeviceList : mArrayListDevice) {
                        if (Integer.parseInt(voDeviceList.getDevice_Comm_id()) == deviceId) {
                            String status;
                            if (socketState == 0x3f) {
                                status = "ON";
                            } else {
                                status = "OFF";
                            }
                            if (!voDeviceList.getDevice_SwitchStatus().equals(status)) {
                                ContentValues values = new ContentValues();
                                values.put(DBHelper.mFieldSwitchStatus, status);
                                String[] strWhereArg = new String[1];
                                strWhereArg[0] = voDeviceList.getDevicLocalId();
                                mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?", strWhereArg);

                                voDeviceList.setDevice_SwitchStatus(status);
                                voDeviceList.setIsChecked(status.equals("ON"));
                                isAnythingChanged = true;
                            }
                        }
                    }

                    if (isAnythingChanged) {
                        // post a notification that we updated the state of this device
                        mDeviceListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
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
        public void onDeviceDeleted(String bleAddress) {
            // End of a removal. It clears the deletion flag and runs the local clean-up, which
            // finds the row by the address stored in deleteDeviceRequest, not by this argument.
            console.log(TAG, "onDeviceDeleted = " + bleAddress);
            isDeviceDeleting = false;
            checkScanDeviceList();
        }

        @Override
        public void onBluetoothRestart(String bleAddress) {
            console.log(TAG, "onBluetoothRestart");
            // Hides any progress, asks the user to restart Bluetooth, and ends the switch block so
            // incoming states apply again.
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
            isBlockedState = false;
        }

        @Override
        public void onCommunicationFailure(String bleAddress) {
            // The Bluetooth or Wi-Fi hint is skipped while a deletion is running. The switch block
            // ends either way.
            if (!isDeviceDeleting) {
                console.log(TAG, "onCommunicationFailure = " + bleAddress);

                mainActivity.mUtility.errorDialog("Please switch on Bluetooth or configure this device through Wi-Fi to control the device", 1, true);
            }
            isBlockedState = false;
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure error) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            // Hides progress, picks a message for each of the three failure kinds, shows it, and
            // ends the switch block.
            mainActivity.hideProgress();
            String errorMsg = null;
            switch (error) {
                case BLUETOOTH_DISABLED:
                    errorMsg = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    errorMsg = "Something went wrong. Please try again.";
                    break;
                case BLUETOOTH_NOT_SUPPORTED:
                    errorMsg = "Bluetooth is not supported in your phone.";
                    break;
            }
            mainActivity.mUtility.errorDialog(errorMsg, 1, true);
            isBlockedState = false;
        }
    };

    /**
     * Posted on the main handler 5000 ms after the first switch tap. It only clears the block
     * flag. It holds the fragment directly and is the single instance that onStop removes.
     */
    private static class BlockedStateTask implements Runnable {

        private final FragmentDevices fragment;

        private BlockedStateTask(FragmentDevices fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.isBlockedState = false;
        }
    }

}
