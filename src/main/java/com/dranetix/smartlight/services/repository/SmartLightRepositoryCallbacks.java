/*
 * Declares the hooks through which a repository reports device discovery, connection, alarm,
 * reset, Wi-Fi setup and MQTT events. Since no method is abstract, an event a subclass does not
 * override falls to an empty default and is dropped. Most events name the device only by its
 * address string, so a listener that follows several devices should key its state by address.
 */
package com.dranetix.smartlight.services.repository;

import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.models.ConnectableDevice;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.models.WifiDevice;

import java.util.List;

/**
 * Events from SmartLightRepository, delivered on the main thread. Every method is concrete and
 * empty, so a screen overrides only the events it handles and may call super. Addresses carry
 * colons ("AA:BB:CC:DD:EE:FF"); device ids are mesh ids.
 */
public abstract class SmartLightRepositoryCallbacks {

    /**
     * Every mesh packet heard, status packets (0x1800 at bytes 9-10) and replies alike.
     */
    public void onMeshDeviceFound(MeshDevice meshDevice) {
    }

    /**
     * Connection events name the device by address alone; connect, disconnect and the two failure
     * hooks below all share that key.
     */
    public void onDeviceConnected(String address) {
    }

    public void onDeviceDisconnected(String address) {
    }

    public void onDeviceConnectionFailed(String address) {
    }

    public void onDeviceAuthenticationFailed(String address) {
    }

    public void onBluetoothRestart(String address) {
    }

    /**
     * The advertiser could not start; errorCode is the platform's advertise failure code.
     */
    public void onSendingAdvertisementDataFailed(int errorCode) {
    }

    /**
     * Unlike onCommunicationFailure, this carries an enum reason and no address, so it cannot be
     * tied to one device.
     */
    public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure error) {
    }

    /**
     * Neither Bluetooth nor Wi-Fi reaches the device, or it did not answer a command.
     */
    public void onCommunicationFailure(String address) {
    }

    /**
     * A socket device reported its socket mask; senderId is the id of the phone whose command or
     * diagnostics request the report answers.
     */
    public void onSocketStateUpdate(int deviceId, int senderId, int socketState, String address) {
    }

    public void onDeviceDeleted(String address) {
    }

    /**
     * Success carries deviceId and selfDeviceId, but onSettingAlarmFailed carries only the
     * address, so a screen that needs the ids on failure must keep them from its own request.
     */
    public void onAlarmSetSuccessfully(String address, int deviceId, int selfDeviceId) {
    }

    public void onSettingAlarmFailed(String address) {
    }

    public void onAlarmDeleted(String address, int deviceId, int selfDeviceId) {
    }

    public void onAlarmDeleteFailed(String address) {
    }

    public void onConnectableDeviceFound(ConnectableDevice connectableDevice) {
    }

    public void onDeviceIdentificationComplete(String address) {
    }

    public void onDeviceIdentificationFailed(String address) {
    }

    public void onResetDeviceInitiated(String address) {
    }

    public void onResetSuccessful(String address) {
    }

    public void onResetFailed(String address) {
    }

    public void onCheckWifiConfig(String address) {
    }

    /**
     * The found case passes the list with its address, while onWifiSSIDListNotFound passes only
     * the address.
     */
    public void onWifiSSIDListFound(List<WifiDevice> wifiDeviceList, String address) {
    }

    public void onWifiSSIDListNotFound(String address) {
    }

    public void onWifiConfigSuccessful(String address) {
    }

    public void onWifiConfigFailed(String address) {
    }

    public void onDeleteWifiConfigSuccessful(String address) {
    }

    public void onDeleteWifiConfigFailed(String address) {
    }

    /**
     * Broker events take no arguments, so they describe the MQTT link as a whole rather than any
     * one device.
     */
    public void onConnectedToMqttBroker() {
    }

    public void onMqttDisconnected() {
    }

    public void onDeviceControlFailed(String address) {
    }
}
