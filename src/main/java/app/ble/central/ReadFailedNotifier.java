package app.ble.central;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.zenvarex.blecommmodule.Centralmodule.BleCentralManager;

/**
 * Reports a failed read with the service and characteristic UUIDs and the fixed status GattBusy;
 * callbacks must be set when this runs.
 */
public class ReadFailedNotifier implements Runnable {
    public final BleCentralCore central;
    public final String address;
    public final BluetoothGattService service;
    public final BluetoothGattCharacteristic characteristic;

    public ReadFailedNotifier(BleCentralCore central, String address,
        BluetoothGattService service,BluetoothGattCharacteristic characteristic){
        this.central = central;
        this.address = address;
        this.service = service;
        this.characteristic = characteristic;
    }
    @Override
    public void run() {
        central.callbacks.onCharacteristicReadFailed(address,
        service.getUuid(),characteristic.getUuid(), BleCentralManager.GattBusy);
    }
}
