package com.zenvarex.blecommmodule.Centralmodule.interfaces;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

/**
 * Listener base class. The three abstract lifecycle methods must be implemented. Every other
 * callback is an empty default to override as needed. BleCentralManager passes GattBusy as the
 * status to the read and write failure callbacks when the platform call is refused.
 */
public abstract class BleCentralManagerCallbacks {

    public abstract void onDeviceConnectionFailed(String deviceAddress);

    public abstract void onDeviceConnectedAndReadyToCommunicate(String deviceAddress, Map<String, ArrayList<String>> services);

    /**
     * Empty by default, so ignoring this event needs no override.
     */
    public void onBluetoothRestart(){

    }

    public abstract void onDeviceDisconnected(String deviceAddress, int status);

    /**
     * Callback indicating the result of a characteristic write operation.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUUID Characteristic UUID
     * @param value              characteristic value
     */
    public void onCharacteristicWrite(String deviceId, UUID serviceUuid, UUID characteristicUUID, byte[] value) {

    }

    /**
     * Callback triggered as a result of a remote characteristic notification.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUUID Characteristic UUID
     * @param value              Received message
     */
    public void onCharacteristicUpdate(String deviceId, UUID serviceUuid, UUID characteristicUUID, byte[] value) {

    }

    /**
     * Callback reporting the result of a descriptor write operation.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUuid Characteristic UUID
     * @param descriptorUuid     DescriptorUuid
     * @param value              descriptor value
     */
    public void onDescriptorWrite(String deviceId, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] value) {

    }

    /**
     * Callback triggered as a result of a remote descriptor change.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUuid Characteristic UUID
     * @param descriptorUuid     DescriptorUuid
     * @param value              descriptor value
     */
    public void onDescriptorUpdate(String deviceId, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] value) {

    }

    /**
     * Callback indicating that a characteristic read operation failed.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUuid Characteristic UUID
     * @param status             GattError
     */
    public void onCharacteristicReadFailed(String deviceId, UUID serviceUuid, UUID characteristicUuid, int status) {

    }

    /**
     * Callback indicating that a characteristic write operation failed.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUuid Characteristic UUID
     * @param status             GattError
     */
    public void onCharacteristicWriteFailed(String deviceId, UUID serviceUuid, UUID characteristicUuid, byte[] value, int status) {

    }

    /**
     * Callback indicating that a descriptor read operation failed.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUuid Characteristic UUID
     * @param status             GattError
     */
    public void onDescriptorReadFailed(String deviceId, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, int status) {

    }

    /**
     * Callback indicating that a descriptor write operation failed.
     *
     * @param deviceId           Connected device identifier
     * @param serviceUuid        Service UUID
     * @param characteristicUuid Characteristic UUID
     * @param status             GattError
     */
    public void onDescriptorWriteFailed(String deviceId, UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] value, int status) {

    }

}
