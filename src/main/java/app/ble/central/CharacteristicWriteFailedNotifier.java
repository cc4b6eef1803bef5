/*
 * Holds a failed write's device address, service, characteristic and attempted value, so the
 * failure can be reported later when a handler runs this Runnable.
 */
package app.ble.central;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.zenvarex.blecommmodule.Centralmodule.BleCentralManager;

/**
 * Reports a failed write with the attempted value and the fixed status GattBusy.
 */
public class CharacteristicWriteFailedNotifier implements Runnable {

    public final BleCentralCore central;
    public final String address;
    public final BluetoothGattService service;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * The array is stored as given, not copied; service and characteristic are read only for their
     * UUIDs when the task runs.
     */
    public final byte[] value;

    public CharacteristicWriteFailedNotifier(BleCentralCore central, String address,BluetoothGattService service,
        BluetoothGattCharacteristic characteristic, byte[] value){
        this.central = central;
        this.address = address;
        this.service = service;
        this.characteristic = characteristic;
        this.value = value;
    }
    @Override
    public void run() {
        // Checked when the task runs rather than when it is built, so a report posted earlier is
        // dropped if callbacks is null by then.
        if(central.callbacks != null) {
            central.callbacks.onCharacteristicWriteFailed( address,
                service.getUuid(),characteristic.getUuid(),value,BleCentralManager.GattBusy);
        }
    }
}
