package com.dranetix.smartlight.simulation;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Bluetooth stack's callback thread: Robolectric's BluetoothGatt shadow answers
 * inside the call that caused it, where the platform answers later. This wrapper hands each answer
 * to the app's callback on the main looper, after the call has returned, and hands what the phone
 * writes to the simulated peripheral, if one listens.
 */
public class DeferredGattCallback extends BluetoothGattCallback {

    /** The peripheral's side of the link: hears each value the phone writes. */
    public interface Peripheral {
        void onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value);
    }

    /**
     * Only the five overridden answers reach target; others, such as onCharacteristicRead or
     * onMtuChanged, fall to BluetoothGattCallback's empty bodies and are dropped.
     */
    private final BluetoothGattCallback target;
    private final Peripheral peripheral;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DeferredGattCallback(BluetoothGattCallback target) {
        this(target, null);
    }

    public DeferredGattCallback(BluetoothGattCallback target, Peripheral peripheral) {
        this.target = target;
        this.peripheral = peripheral;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        handler.post(() -> target.onConnectionStateChange(gatt, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        handler.post(() -> target.onServicesDiscovered(gatt, status));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        handler.post(() -> target.onDescriptorWrite(gatt, descriptor, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        if (peripheral != null) {
            handler.post(() -> peripheral.onWrite(gatt, characteristic, value));
        }
        handler.post(() -> target.onCharacteristicWrite(gatt, characteristic, status));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        handler.post(() -> {
            characteristic.setValue(value);
            target.onCharacteristicChanged(gatt, characteristic);
        });
    }
}
