/*
 * Lets the user choose which colour channel each of three output pins carries, then sends that
 * order to one mesh device over Bluetooth. The order is held in rgbArray, which updateUI maps to
 * red, green and blue, and each arrow tap swaps two neighbouring entries and redraws. onCreate
 * keeps the device's BLE address from the arguments. onStart looks the device up in the
 * SmartLightRepository singleton and registers both callback objects, and onStop unregisters them,
 * so repository events reach this screen only while it is started. The set button sends the
 * device's comm id, the array and the address through setRGBConfiguration.
 */
package com.dranetix.smartlight.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.databinding.FragmentRgbPinConfigBinding;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.interfaces.onAlertDialogCallBack;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.services.repository.BluetoothStateCallbacks;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.services.repository.SmartLightRepositoryCallbacks;
import com.dranetix.smartlight.utils.ByteConverter;
import com.dranetix.smartlight.utils.console;

/**
 * Class Name : FragmentRGBPinConfig
 * Purpose : This Fragment is Display RGB PIN Configuration
 */
public class FragmentRGBPinConfig extends Fragment {

    private static final String TAG = "FragmentRGBPinConfig";
    private MainActivity mainActivity;
    private FragmentRgbPinConfigBinding binding;
    /**
     * Set once in onCreate from the "selectedDevice" argument, then used by onStart to fetch
     * selectedDevice from the repository.
     */
    private String selectedDeviceAddress;
    /**
     * Looked up again on every onStart, so it is the repository's current entry for the address,
     * not the serialized argument.
     */
    private VoDeviceList selectedDevice;

    // Components
    private TextView textViewPin1Select, textViewPin2Select, textViewPin3Select;
    private ImageView imageViewPin1Down, imageViewPin2Up, imageViewPin2Down, imageViewPin3Up;
    private ImageView imageViewPin1Color, imageViewPin2Color, imageViewPin3Color;
    private Button buttonSetConfig;
    /**
     * Index 0, 1 and 2 stand for pins 1, 2 and 3, and each value is a colour code: 1 red, 2 green,
     * 3 blue. Only swapRGBPins changes it, so it always stays a permutation of 1, 2 and 3. This
     * same array is what setRGBConfiguration receives. As a field it keeps the chosen order across
     * onStop and onStart, but a new fragment instance starts again at {1, 2, 3}.
     */
    private final byte[] rgbArray = new byte[]{0x01, 0x02, 0x03};

    // Smart Light Repository
    private SmartLightRepository smartLightRepository;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // This one repository instance serves the device lookup, both callback registrations and
        // the configuration command.
        smartLightRepository = SmartLightRepository.getInstance(mainActivity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("selectedDevice")) {
                // The argument carries a whole VoDeviceList, but only its BLE address is kept;
                // onStart reloads the device from the repository.
                VoDeviceList device = (VoDeviceList) bundle.getSerializable("selectedDevice");
                this.selectedDeviceAddress = device.getDevice_BleAddress();
                console.log(TAG, "Selected Device = " + new Gson().toJson(device));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rgb_pin_config, container, false);
        binding.setFragmentRGBPinConfig(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainActivity.mTextViewTitle.setText(R.string.frg_settings_header);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setVisibility(View.GONE);
        mainActivity.mImageViewAddDevice.setImageResource(R.drawable.ic_refresh_icon_white);
        mainActivity.showBackButton(true);
        mainActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Component Initialization
        textViewPin1Select = view.findViewById(R.id.textViewPin1Select);
        textViewPin2Select = view.findViewById(R.id.textViewPin2Select);
        textViewPin3Select = view.findViewById(R.id.textViewPin3Select);

        imageViewPin1Down = view.findViewById(R.id.imageViewPin1Down);
        imageViewPin2Up = view.findViewById(R.id.imageViewPin2Up);
        imageViewPin2Down = view.findViewById(R.id.imageViewPin2Down);
        imageViewPin3Up = view.findViewById(R.id.imageViewPin3Up);

        imageViewPin1Color = view.findViewById(R.id.imageViewPin1Color);
        imageViewPin2Color = view.findViewById(R.id.imageViewPin2Color);
        imageViewPin3Color = view.findViewById(R.id.imageViewPin3Color);

        buttonSetConfig = view.findViewById(R.id.buttonSetConfiguration);

        // Pin 1's down arrow and pin 2's up arrow both swap entries 0 and 1. For example, {1, 2,
        // 3} becomes {2, 1, 3}, and updateUI then shows pin 1 as Green and pin 2 as Red.
        imageViewPin1Down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapRGBPins(0, 1);
                updateUI();
            }
        });

        imageViewPin2Up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapRGBPins(0, 1);
                updateUI();
            }
        });

        // Pin 2's down arrow and pin 3's up arrow both swap entries 1 and 2. For example, {2, 1,
        // 3} becomes {2, 3, 1}, so pin 3 now shows Red.
        imageViewPin2Down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapRGBPins(1, 2);
                updateUI();
            }
        });
        imageViewPin3Up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapRGBPins(1, 2);
                updateUI();
            }
        });

        buttonSetConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedDevice is loaded in onStart, which runs before the view takes clicks.
                // parseShort throws NumberFormatException when the comm id is not a decimal number
                // within the short range.
                short deviceID = Short.parseShort(selectedDevice.getDevice_Comm_id());
                String deviceAddress = selectedDeviceAddress;

                // Logs the exact bytes about to be sent, in their current pin order.
                console.log(TAG, "onSetConfig = " + ByteConverter.getHexStringFromByteArray(rgbArray, true));
                console.log(TAG, "onSetConfig - Device ID = " + deviceID);
                console.log(TAG, "onSetConfig - Device Address = " + deviceAddress);

                // Sending SetRGB Configuration Command to Device.
                smartLightRepository.setRGBConfiguration(deviceID, rgbArray, deviceAddress);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed before the callbacks are registered, so onMeshDeviceFound already sees the
        // current device when the first events arrive.
        selectedDevice = smartLightRepository.getDevice(selectedDeviceAddress);

        // Register Smart Light Repository Callbacks
        smartLightRepository.registerSmartLightRepositoryCallbacks(callbacks);
        smartLightRepository.registerBluetoothStateCallbacks(bluetoothStateCallbacks);

        // Redraws from the kept rgbArray, so the pins match the chosen order when the screen is
        // shown again.
        updateUI();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregister Smart Light Repository Callbacks
        smartLightRepository.unregisterSmartLightRepositoryCallbacks(callbacks);
        // Pairs with the registration in onStart, so no repository or Bluetooth event reaches this
        // fragment while it is stopped.
        smartLightRepository.unregisterBluetoothStateCallbacks(bluetoothStateCallbacks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * Swap RGB Array
     *
     * @param position - Position
     * @param markPos  - Mark Position
     */
    private void swapRGBPins(int position, int markPos) {
        // Swaps the two entries in place. Calling it twice with the same two indexes restores the
        // earlier order.
        byte temp;
        temp = rgbArray[position];
        rgbArray[position] = rgbArray[markPos];
        rgbArray[markPos] = temp;
    }

    /**
     * Update RGB UI Components
     */
    private void updateUI() {
        String pin1Label, pin2Label, pin3Label;

        // Each switch maps one entry's code to a circle drawable and a label. A code outside 1 to
        // 3 only sets the label to that pin's starting colour and leaves the image unchanged.
        // Swaps only permute 1, 2 and 3, so they never lead to these default branches.
        switch (rgbArray[0]) {
            case 1:
                imageViewPin1Color.setImageResource(R.drawable.red_circle);
                pin1Label = "Red";
                break;
            case 2:
                imageViewPin1Color.setImageResource(R.drawable.green_circle);
                pin1Label = "Green";
                break;
            case 3:
                imageViewPin1Color.setImageResource(R.drawable.blue_circle);
                pin1Label = "Blue";
                break;
            default:
                pin1Label = "Red";
                break;
        }

        switch (rgbArray[1]) {
            case 1:
                imageViewPin2Color.setImageResource(R.drawable.red_circle);
                pin2Label = "Red";
                break;
            case 2:
                imageViewPin2Color.setImageResource(R.drawable.green_circle);
                pin2Label = "Green";
                break;
            case 3:
                imageViewPin2Color.setImageResource(R.drawable.blue_circle);
                pin2Label = "Blue";
                break;
            default:
                pin2Label = "Green";
                break;
        }

        switch (rgbArray[2]) {
            case 1:
                imageViewPin3Color.setImageResource(R.drawable.red_circle);
                pin3Label = "Red";
                break;
            case 2:
                imageViewPin3Color.setImageResource(R.drawable.green_circle);
                pin3Label = "Green";
                break;
            case 3:
                imageViewPin3Color.setImageResource(R.drawable.blue_circle);
                pin3Label = "Blue";
                break;
            default:
                pin3Label = "Blue";
                break;
        }

        // Set after all three switches, so every label has its value by this point.
        textViewPin1Select.setText(pin1Label);
        textViewPin2Select.setText(pin2Label);
        textViewPin3Select.setText(pin3Label);
    }

    /**
     * Smart Light Repository Callbacks - onDeviceFound, onDeviceDisconnected etc.,
     */
    SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {

        @Override
        public void onDeviceConnected(String deviceAddress) {
        }

        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {
            console.log(TAG, "onMeshDeviceFound = " + meshDevice.getDeviceHexData());
            // Characters 18 to 21 of the hex string give the opcode, which is four hex digits or
            // two bytes. The hex data must therefore be at least 22 characters long, or substring
            // throws StringIndexOutOfBoundsException.
            String opcodeHex = meshDevice.getDeviceHexData().substring(18, 22);
            int opcode = ByteConverter.convertByteArrayToInt(ByteConverter.getByteArrayFromHexString(opcodeHex));

            // Only status messages are examined here; every other opcode is ignored.
            if (opcode == SmartLightRepository.OPCODE_STATUS) {
                if (selectedDevice != null) {
                    console.log(TAG, "SelectedDeviceID = " + selectedDevice.getDevice_Comm_id());
                    console.log(TAG, "MeshDeviceID = " + meshDevice.getDeviceId());
                    int selectedDeviceID = Integer.parseInt(selectedDevice.getDevice_Comm_id());
                    int connectedDeviceID = meshDevice.getDeviceId();
                }
            }

        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
        }

        @Override
        public void onDeviceConnectionFailed(String deviceAddress) {
            super.onDeviceConnectionFailed(deviceAddress);
            // Hides the activity's progress indicator before the error dialog appears.
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please try again.", 1, true);
        }

        @Override
        public void onDeviceAuthenticationFailed(String deviceAddress) {
            super.onDeviceAuthenticationFailed(deviceAddress);
        }

        @Override
        public void onBluetoothRestart(String deviceAddress) {
            super.onBluetoothRestart(deviceAddress);
            mainActivity.hideProgress();
            mainActivity.mUtility.errorDialog("Device connection failed. Please turn off and turn on Bluetooth and try again. If the same problems persists, restart the phone and try again.", 1, true);
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure failure) {
            console.log(TAG, "onBluetoothCommunicationFailure");
            mainActivity.hideProgress();
            String message = null;
            // Each listed failure kind picks its own text for the single error dialog shown below.
            switch (failure) {
                case BLUETOOTH_NOT_SUPPORTED:
                    message = "Bluetooth is not supported in your phone.";
                    break;
                case BLUETOOTH_DISABLED:
                    message = "Bluetooth is off. Please switch on Bluetooth and try again.";
                    break;
                case BLUETOOTH_DISCONNECTED:
                    message = "Something went wrong. Please try again.";
                    break;
            }

            mainActivity.mUtility.errorDialog(message, 1, true);
        }
    };


    /**
     * Bluetooth State On/off Callbacks
     */
    BluetoothStateCallbacks bluetoothStateCallbacks = new BluetoothStateCallbacks() {
        @Override
        public void onBluetoothStateOff() {
            console.log(TAG, "onBluetoothStateOff");

            // Choosing the positive option leaves this screen through the activity's back
            // handling, while the negative option does nothing.
            mainActivity.mUtility.errorDialogWithCallBack(
                    "Bluetooth is disabled. Please switch on Bluetooth and try again",
                    1, false,
                    new onAlertDialogCallBack() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            mainActivity.onBackPressed();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {

                        }
                    });
        }

        @Override
        public void onBluetoothStateOn() {

        }
    };
}
