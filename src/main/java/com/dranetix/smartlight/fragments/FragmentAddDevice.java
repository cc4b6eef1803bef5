/*
 * Runs the add-device flow on top of SmartLightRepository. onStart registers the callbacks and
 * starts a timed search, and onStop undoes both and drops any add in progress. Each status packet
 * the repository reports goes to onMeshDeviceFound, which fills the list. When that status shows
 * the device being added as associated, it stores the device and leaves the screen. A tap calls
 * addDevice, which checks the local table for an active row with this user and address, sets
 * mMeshDeviceAdding and asks the repository to associate. Two Runnables on one main-thread Handler
 * limit the waits.
 */
package com.dranetix.smartlight.fragments;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.adapters.MeshDeviceListAdapter;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.databinding.FragmentAddDeviceBinding;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lists the mesh devices in range, new ones marked. A tap on a new one adds it for this user:
 * the device joins the mesh, its row is stored (with six socket rows for a power strip), a
 * registered user's server hears of it, and the screen goes back to the device list.
 */
public class FragmentAddDevice extends Fragment {

    private static final String TAG = "FragmentAddDevice";
    /** How long a search runs before "no device" shows, and how long a device has to join. */
    private static final long SEARCH_TIME_MS = 10000;

    private MainActivity mainActivity;
    private SmartLightRepository repository;
    private FragmentAddDeviceBinding binding;
    private MeshDeviceListAdapter mMeshDeviceListAdapter;
    /**
     * Bound to the main looper, so both timed Runnables run on the UI thread and can touch the
     * views and the activity directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The device being added, until its status shows it in the mesh. */
    private MeshDevice mMeshDeviceAdding;

    /**
     * Runs SEARCH_TIME_MS after the latest startSearch. It always hides the spinner, and swaps the
     * list for the no-device panel only if nothing was found. A device that reports later brings
     * the list back through onMeshDeviceFound.
     */
    private final Runnable searchEndTask = new Runnable() {
        @Override
        public void run() {
            binding.fragmentAddDeviceProgress.setVisibility(View.GONE);
            if (mMeshDeviceListAdapter.getItemCount() == 0) {
                binding.fragmentAddDeviceRecyclerview.setVisibility(View.GONE);
                binding.fragmentAddDeviceRelativelayoutNodevice.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Fires if no associated status arrives in time. mMeshDeviceAdding is cleared first, so a late
     * status from that device only updates the list and is not stored.
     */
    private final Runnable addTimeoutTask = new Runnable() {
        @Override
        public void run() {
            mMeshDeviceAdding = null;
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("The device did not answer. Please bring it closer and try again.", 1, true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // The repository is fetched once and used for the callbacks, for associating and for
        // subscribing.
        repository = SmartLightRepository.getInstance(mainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddDeviceBinding.inflate(inflater, container, false);
        // A new adapter is made for each view, so a recreated view starts with an empty list until
        // startSearch runs in onStart.
        mMeshDeviceListAdapter = new MeshDeviceListAdapter();
        binding.fragmentAddDeviceRecyclerview.setLayoutManager(new LinearLayoutManager(mainActivity));
        binding.fragmentAddDeviceRecyclerview.setAdapter(mMeshDeviceListAdapter);
        mMeshDeviceListAdapter.setOnItemClickListener(new MeshDeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MeshDevice meshDevice, int position) {
                // Devices whose status already marks them associated are refused at once;
                // addDevice then checks the local table as well.
                if (meshDevice.isAssociated()) {
                    mainActivity.mUtility.errorDialog("This device is already added.", 3, true);
                } else {
                    addDevice(meshDevice);
                }
            }

            @Override
            public void onItemLongClick(MeshDevice meshDevice, int position) {
            }
        });
        // Refresh restarts the search and its timer only; an add in progress and its timeout are
        // left alone.
        binding.fragmentAddDeviceImageviewRefresh.setOnClickListener(view -> startSearch());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity.mTextViewTitle.setText("Add Device");
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setVisibility(View.GONE);
        // The drawer stays locked closed while this screen shows; onDestroyView unlocks it.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);
    }

    /**
     * Empties the list and listens anew: the devices in range fill it again from their status.
     */
    private void startSearch() {
        // Clearing the list does not clear mMeshDeviceAdding, so a later associated status from
        // that device still completes the add.
        mMeshDeviceListAdapter.clear();
        binding.fragmentAddDeviceProgress.setVisibility(View.VISIBLE);
        binding.fragmentAddDeviceRelativelayoutNodevice.setVisibility(View.GONE);
        binding.fragmentAddDeviceRecyclerview.setVisibility(View.VISIBLE);
        // The pending task is removed first so that repeated refreshes leave one timer, counted
        // from the latest tap.
        handler.removeCallbacks(searchEndTask);
        handler.postDelayed(searchEndTask, SEARCH_TIME_MS);
    }

    /**
     * Asks the device to join the mesh; it is stored once its status shows it joined.
     */
    private void addDevice(MeshDevice meshDevice) {
        // Addresses are kept without colons and in upper case, so aa:bb:cc:dd:ee:ff becomes
        // AABBCCDDEEFF. The query also upper-cases the stored column, so a row saved in lower case
        // still matches.
        String bleAddress = meshDevice.getDeviceAddress().replace(":", "").toUpperCase();
        // Only rows for the current user with is_active '1' count. A row with any other is_active,
        // or under another user id, does not block the add.
        if (DatabaseUtils.queryNumEntries(mainActivity.mDbHelper.getReadableDatabase(), DBHelper.mTableDevice,
                DBHelper.mFieldDeviceUserId + " = ? AND upper(" + DBHelper.mFieldDeviceBleAddress + ") = ? AND "
                        + DBHelper.mFieldDeviceIsActive + " = '1'",
                new String[]{mainActivity.mPreferenceHelper.getUserId(), bleAddress}) > 0) {
            mainActivity.mUtility.errorDialog("This device is already added.", 3, true);
            return;
        }
        // The target is set before the request so that a status arriving right after it is already
        // matched.
        mMeshDeviceAdding = meshDevice;
        mainActivity.showProgress("Adding device. Please wait...", false);
        // The device id is cast to short, so only its low 16 bits go out; 0x12345, for example,
        // would be sent as 0x2345.
        repository.associateDevice((short) meshDevice.getDeviceId(), bleAddress);
        // Nothing removes an earlier timeout before this one is posted. Only a matching status, a
        // Bluetooth failure or onStop removes it.
        handler.postDelayed(addTimeoutTask, SEARCH_TIME_MS);
    }

    /**
     * The device row, socket rows for a power strip, and the server's copy for a registered user.
     */
    private void storeDevice(MeshDevice meshDevice) {
        // The created and updated times are the same local-time string in a fixed US-locale
        // pattern, with every field zero-padded.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The type becomes four upper-case hex digits, so 0x0A00 gives "0A00". This text is also
        // the name when the device reports none.
        String deviceType = String.format(Locale.US, "%04X", meshDevice.getDeviceType());
        String name = meshDevice.getDeviceName() != null ? meshDevice.getDeviceName() : deviceType;
        VoDeviceList device = new VoDeviceList();
        device.setDeviceServerid("");
        device.setUser_id(mainActivity.mPreferenceHelper.getUserId());
        device.setDevice_Comm_id(String.valueOf(meshDevice.getDeviceId()));
        // The hex id is the id without padding, so 26 gives "1A".
        device.setDevice_Comm_hexId(Integer.toHexString(meshDevice.getDeviceId()).toUpperCase());
        device.setDevice_name(name);
        device.setDevice_realName(name);
        device.setDevice_BleAddress(meshDevice.getDeviceAddress().replace(":", "").toUpperCase());
        device.setDevice_Type(deviceType);
        device.setDevice_type_name(name);
        device.setDevice_ConnStatus("0");
        // A new device starts at full brightness, opaque white and switched OFF, with last-state
        // remembering on.
        device.setDevice_brightness(100);
        device.setDevice_rgb_color(0xFFFFFFFF);
        device.setDevice_SwitchStatus("OFF");
        device.setDevice_is_favourite("0");
        device.setDevice_last_state_remember("1");
        device.setDevice_timestamp("");
        device.setDevice_is_active("1");
        device.setDevice_created_at(now);
        device.setDevice_updated_at(now);
        device.setDevice_is_sync("0");
        device.setDevice_is_wifi_configured(meshDevice.isWifiConfigured() ? "1" : "0");

        // Each field of the value object is copied to its column by hand, so a new VoDeviceList
        // field is stored only once a line for it is added here.
        ContentValues values = new ContentValues();
        values.put(DBHelper.mFieldDeviceServerId, device.getDeviceServerId());
        values.put(DBHelper.mFieldDeviceUserId, device.getUser_id());
        values.put(DBHelper.mFieldDeviceCommID, device.getDevice_Comm_id());
        values.put(DBHelper.mFieldDeviceCommHexId, device.getDevice_Comm_hexId());
        values.put(DBHelper.mFieldDeviceName, device.getDevice_name());
        values.put(DBHelper.mFieldDeviceRealName, device.getDevice_realName());
        values.put(DBHelper.mFieldDeviceBleAddress, device.getDevice_BleAddress());
        values.put(DBHelper.mFieldDeviceType, device.getDevice_Type());
        values.put(DBHelper.mFieldDeviceTypeName, device.getDevice_type_name());
        values.put(DBHelper.mFieldConnectStatus, device.getDevice_ConnStatus());
        values.put(DBHelper.mFieldDeviceBrightness, device.getDevice_brightness());
        values.put(DBHelper.mFieldDeviceColor, device.getDevice_rgb_color());
        values.put(DBHelper.mFieldSwitchStatus, device.getDevice_SwitchStatus());
        values.put(DBHelper.mFieldDeviceIsFavourite, device.getDevice_is_favourite());
        values.put(DBHelper.mFieldDeviceLastState, device.getDevice_last_state_remember());
        values.put(DBHelper.mFieldDeviceTimeStamp, device.getDevice_timestamp());
        values.put(DBHelper.mFieldDeviceIsActive, device.getDevice_is_active());
        values.put(DBHelper.mFieldDeviceCreatedAt, device.getDevice_created_at());
        values.put(DBHelper.mFieldDeviceUpdatedAt, device.getDevice_updated_at());
        values.put(DBHelper.mFieldDeviceIsSync, device.getDevice_is_sync());
        values.put(DBHelper.mFieldDeviceIsWifiConfigured, device.getDevice_is_wifi_configured());
        long localId = mainActivity.mDbHelper.insertRecord(DBHelper.mTableDevice, values);
        // The row id returned by the insert is set on the object before the object goes to
        // updateDeviceAPI below.
        device.setDevicLocalId(String.valueOf(localId));
        // A device already on Wi-Fi is followed over MQTT, as one configured in FragmentWifiSetting is.
        if ("1".equals(device.getDevice_is_wifi_configured())) {
            repository.subscribe(device.getDevice_BleAddress());
        }

        // Only device type 0x0A00 gets socket rows, and they are keyed to the new local id.
        if (meshDevice.getDeviceType() == 0x0A00) {
            mainActivity.mDbHelper.insertPowerStripSockets(localId);
        }
        // When getIsSkipUser is true or there is no internet, only the local row is written;
        // nothing here retries the server call later.
        if (!mainActivity.mPreferenceHelper.getIsSkipUser() && mainActivity.mUtility.haveInternet()) {
            mainActivity.updateDeviceAPI(device);
        }
        console.log(TAG, "Device added = " + device.getDevice_BleAddress());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The callbacks are registered before the search starts, so statuses from its first moment
        // reach the list.
        repository.registerSmartLightRepositoryCallbacks(callbacks);
        startSearch();
    }

    @Override
    public void onStop() {
        super.onStop();
        repository.unregisterSmartLightRepositoryCallbacks(callbacks);
        // Both timers are removed, so neither can fire against a stopped screen. The add in
        // progress is dropped, and a status arriving after the screen returns will not store it.
        handler.removeCallbacks(searchEndTask);
        handler.removeCallbacks(addTimeoutTask);
        mMeshDeviceAdding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the lock from onViewCreated so the drawer works on the screen shown next.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * The same instance must be registered and unregistered; a new instance passed to unregister
     * would leave this one registered.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        /**
         * Status packets (0x1800 at bytes 9-10) list their device, or refresh its entry.
         */
        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {
            // The hex data is parsed again to read the opcode between PACKET_OPCODE and
            // PACKET_ARGUMENTS. Any other packet is ignored, both for the list and for completing
            // an add.
            byte[] data = ByteConverter.getByteArrayFromHexString(meshDevice.getDeviceHexData());
            if (ByteConverter.convertByteArrayToInt(ByteConverter.copyOfRange(data, SmartLightRepository.PACKET_OPCODE, SmartLightRepository.PACKET_ARGUMENTS)) != SmartLightRepository.OPCODE_STATUS) {
                return;
            }
            // This runs even while an add is pending, so the list keeps updating behind the
            // progress dialog.
            mMeshDeviceListAdapter.add(meshDevice);
            binding.fragmentAddDeviceRelativelayoutNodevice.setVisibility(View.GONE);
            binding.fragmentAddDeviceRecyclerview.setVisibility(View.VISIBLE);
            // Completion needs the same device, by equals, reporting itself as associated; a
            // status from it before it joins only updates its entry.
            if (mMeshDeviceAdding != null && mMeshDeviceAdding.equals(meshDevice) && meshDevice.isAssociated()) {
                handler.removeCallbacks(addTimeoutTask);
                mMeshDeviceAdding = null;
                // The row is stored before hideProgress and onBackPressed, so the device list
                // shown next already has it.
                storeDevice(meshDevice);
                mainActivity.hideProgress();
                mainActivity.onBackPressed();
            }
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure error) {
            // Any failure, during a search or an add, cancels the add and its timeout; the search
            // timer keeps running.
            handler.removeCallbacks(addTimeoutTask);
            mMeshDeviceAdding = null;
            mainActivity.hideProgress();
            // Each enum value sets a message, so errorMsg stays null only for a value that has no
            // case.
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
        }
    };
}
