/*
 * Runs a light's colour screen. onCreate copies the light's ids, name, colour and brightness out
 * of the arguments, and onViewCreated loads them into the colour wheel and slider and wires both
 * to sendColor. sendColor hands the pair to SmartLightRepository as a mesh colour command and
 * writes the same pair into the light's device row. The repository's callbacks are registered only
 * from onStart to onStop, so a Bluetooth failure shows its dialog only while the screen is
 * visible.
 */
package com.dranetix.smartlight.fragments;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentColorWheelBinding;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.console;

/**
 * A light's colour screen, opened by a tap on its row: the colour wheel and the brightness bar
 * send the colour and brightness to the light and store them in its row.
 */
public class FragmentDeviceSetColor extends Fragment {

    private static final String TAG = "FragmentDeviceSetColor";

    private MainActivity mainActivity;
    private SmartLightRepository repository;
    private FragmentColorWheelBinding binding;

    private String selectedName;
    /**
     * The mesh id as decimal text; sendColor parses it to a short on every send, so it has to be a
     * number within the short range.
     */
    private String selectedCommId;
    /**
     * Key of the device row that sendColor updates.
     */
    private String selectedLocalId;
    private String selectedBleAddress;
    /** The colour as stored, a packed int, and the device brightness 20..100. */
    private int mColor;
    private int mBrightness;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a MainActivity host; the title bar, drawer, database helper and error
        // dialog are all reached through it.
        mainActivity = (MainActivity) getActivity();
        repository = SmartLightRepository.getInstance(mainActivity);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default: null strings, and 0 for colour and
        // brightness (getInt also gives 0 for a missing key).
        if (bundle != null) {
            selectedName = bundle.getString("intent_group_name");
            selectedCommId = bundle.getString("intent_comm_id");
            selectedLocalId = bundle.getString("intent_local_id");
            selectedBleAddress = bundle.getString("intent_ble_address");
            mColor = bundle.getInt("intent_device_color");
            mBrightness = bundle.getInt("intent_brightness");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentColorWheelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While this screen shows, the back image and add button are hidden and the drawer is
        // locked; the activity's own back button takes their place.
        mainActivity.mTextViewTitle.setText(selectedName);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setVisibility(View.GONE);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainActivity.showBackButton(true);

        // Both widgets are set before their listeners are attached, so restoring the stored values
        // sends nothing to the light.
        binding.baseColorPicker.setColor(mColor);
        // MainActivity turns the stored brightness into a slider position; onStopTrackingTouch
        // maps a position back with getLightBrightness.
        binding.fragmentDeviceSetColorIndicatorSeekbar.setProgress(mainActivity.getScanLightBrightness(mBrightness));
        // Every colour the wheel reports is sent at once, together with the current brightness,
        // and stored.
        binding.baseColorPicker.setOnColorChangedListener(color -> {
            mColor = color;
            sendColor();
        });
        // Only onStopTrackingTouch acts, so a drag sends one command when the finger lifts, not
        // one per step.
        binding.fragmentDeviceSetColorIndicatorSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            /**
             * The slider position maps to the device brightness through MainActivity.
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stored in the field first, so the command and the row both carry the new
                // brightness with the unchanged colour.
                mBrightness = mainActivity.getLightBrightness(seekBar.getProgress());
                sendColor();
            }
        });
    }

    /**
     * Sends the colour and brightness to the light and keeps them in its row.
     */
    private void sendColor() {
        console.log(TAG, "Color = " + Integer.toHexString(mColor) + " Brightness = " + mBrightness);
        // false means the id is a single device, not a group. The repository only posts the
        // command to the main thread, and this method runs there, so the row below is written
        // before the packet is built, even when Bluetooth then turns out to be off.
        repository.setLightColor(Short.parseShort(selectedCommId), mColor, mBrightness, false, selectedBleAddress);
        // Only colour and brightness are written; the row is matched by its local id and its other
        // columns are kept.
        ContentValues values = new ContentValues();
        values.put(DBHelper.mFieldDeviceColor, mColor);
        values.put(DBHelper.mFieldDeviceBrightness, mBrightness);
        mainActivity.mDbHelper.updateRecord(DBHelper.mTableDevice, values, DBHelper.mFieldDeviceLocalId + "=?", new String[]{selectedLocalId});
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering also starts the repository's scan when this is its first listener;
        // unregistering in onStop stops it once none is left.
        repository.registerSmartLightRepositoryCallbacks(callbacks);
    }

    @Override
    public void onStop() {
        super.onStop();
        repository.unregisterSmartLightRepositoryCallbacks(callbacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the drawer lock from onViewCreated.
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Only the Bluetooth failure is acted on; the repository delivers it on the main thread, so
     * the dialog is shown right here.
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure error) {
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
