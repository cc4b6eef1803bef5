/*
 * Wraps the shared BleCentralCore: it resolves device addresses, looks up GATT objects in the
 * core's connectedGatts and connectingGatts maps, and issues connect, disconnect, read and write
 * calls on them. Connection state lives in the core, and this class reads and writes the core's
 * public fields (callbacks, postToMainThread, retry counters, timeout tasks). When the platform
 * rejects a read or write at once, the listener is told with status GattBusy. The notice is posted
 * to core.mainHandler or called on the caller's thread, as postToMainThread decides.
 */
package com.zenvarex.blecommmodule.Centralmodule;

import app.ble.central.ReadFailedNotifier;
import app.ble.central.BleCentralCore;
import app.ble.central.CharacteristicWriteFailedNotifier;
import app.ble.util.BleLogger;
import app.ble.util.HexUtils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.zenvarex.blecommmodule.Centralmodule.interfaces.BleCentralManagerCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BleCentralManager {

  /**
   * Set by getInstance on its first call; later calls return it and ignore their Context.
   */
  public static BleCentralManager instance;
  public BleCentralCore communicationsCore;

  /**
   * A fixed status passed to the failure callbacks whenever readCharacteristic or
   * writeCharacteristic returns false here.
   */
  public static final int GattBusy = 192;

  /**
   * WRITE_COMMAND, WRITE_REQUEST and WRITE_SIGNED go straight into setWriteType, so they must keep
   * the platform's values for no-response, default and signed writes.
   */
  public static final int WRITE_COMMAND  = 1;
  public static final int WRITE_REQUEST  = 2;
  public static final int WRITE_SIGNED   = 4;

  public BleCentralManager(Context context){
    communicationsCore = BleCentralCore.getInstance(context);
  }

  public static BleCentralManager getInstance(Context context){
    if(instance == null){
      // Hands the application context, not the caller's possibly short-lived Context, on to the
      // core.
      instance = new BleCentralManager(context.getApplicationContext());
    }

    return instance;
  }

  public void connect(BluetoothDevice device){
    communicationsCore.connectIfNeeded(device);
  }

  public void connect(String deviceAddress){
    BleCentralCore core = this.communicationsCore;
    String message;
    // A null or empty address is only logged; a malformed non-empty one makes getRemoteDevice
    // throw IllegalArgumentException, which is not caught here.
    if (deviceAddress != null && !deviceAddress.isEmpty()) {
      BluetoothDevice remoteDevice = core.bluetoothAdapter.getRemoteDevice(deviceAddress);
      if (remoteDevice != null) {
        core.connectIfNeeded(remoteDevice);
        return;
      }
      message = "Bluetooth Device not found";
    } else {
      message = "Invalid Device Address";
    }
    BleLogger.log("BleCommunicationsCore", message);
  }

  /**
   * Checks connectedGatts before connectingGatts; an address in neither map is only logged.
   */
  public void disconnect(String deviceAddress){
    BleCentralCore core = this.communicationsCore;
    BleLogger.log("BleCommunicationsCore", "Check = " + deviceAddress);
    if (core.connectedGatts.containsKey(deviceAddress)) {
      BleLogger.log("BleCommunicationsCore", "Found Device Connected = " + deviceAddress);
      BluetoothGatt gatt = core.connectedGatts.get(deviceAddress);
      if (gatt != null) {
        core.disconnectGatt(gatt);
      } else {
        BleLogger.log("BLECentralManager_Disconnect", "BluetoothGatt is null");
      }
    } else if (core.connectingGatts.containsKey(deviceAddress)) {
      BleLogger.log("BleCommunicationsCore", "Found Device Connecting = " + deviceAddress);
      // Leaves the counters as setRetryCount does, with retryCount equal to the maximum.
      core.retryCount = core.maxRetryCount;
      BluetoothGatt gatt = core.connectingGatts.get(deviceAddress);
      if (gatt != null) {
        core.disconnectGatt(gatt);
        // Disconnect first, then refresh and close the Gatt.
        core.refreshGatt(gatt);
        gatt.close();
        // Removing the map entry and the timeout runnable keeps a later timeout from acting on a
        // connection that has already been closed.
        core.connectingGatts.remove(deviceAddress);
        // Cancel the pending connection task for this device
        core.mainHandler.removeCallbacks(core.timeoutTasks.get(deviceAddress));
        core.timeoutTasks.remove(deviceAddress);
      } else {
        BleLogger.log("BleCommunicationsCore", "BluetoothGatt is null");
      }
    } else {
      BleLogger.log("BleCommunicationsCore", "No device found for this address");
    }
  }

  /**
   * Returns a copy, so callers cannot remove entries from the core's map through the list.
   */
  public List<String> getConnectingDevicesAddressList(){
    Set<String> addresses = communicationsCore.connectingGatts.keySet();
    return new ArrayList<>(addresses);
  }

  public List<BluetoothDevice> getConnectedDevicesList(){
    return communicationsCore.listConnectedDevices();
  }

  /**
   * Returns null when nothing is connected, otherwise the last key in connectedGatts' iteration
   * order. That key is the latest connection only if the core's map keeps insertion order.
   */
  public String getLatestConnectedDeviceAddress(){
    Set<String> addresses = communicationsCore.connectedGatts.keySet();
    String address;
    if (addresses.size() == 0) {
      address = null;
    } else {
      String[] addressArray = addresses.toArray(new String[addresses.size()]);
      address = addressArray[addressArray.length - 1];
    }
    return address;
  }

  public boolean isDeviceConnected(BluetoothDevice device){
    return communicationsCore.isDeviceConnected(device);
  }

  public boolean isDeviceConnected(String deviceAddress){
    BleCentralCore core = this.communicationsCore;
    String message;
    // Returns false, after logging, for a null or empty address or when no device is resolved.
    if (deviceAddress != null && !deviceAddress.isEmpty()) {
      BluetoothDevice remoteDevice = core.bluetoothAdapter.getRemoteDevice(deviceAddress);
      if (remoteDevice != null) {
        return core.isDeviceConnected(remoteDevice);
      }
      message = "Bluetooth device not found";
    } else {
      message = "Device Address Invalid";
    }
    BleLogger.log("BleCommunicationsCore", message);
    return false;
  }

  /**
   * Replaces any earlier listener; the core holds one.
   */
  public void setOnBluetoothCentralListener(BleCentralManagerCallbacks listener){
    this.communicationsCore.callbacks = listener;
  }

  /**
   * Returns without logging if the device is not in connectedGatts or the service or
   * characteristic is missing. Only a false return from readCharacteristic is reported, and a
   * started read reports nothing here.
   */
  public void readData(String deviceAddress, UUID serviceUuid, UUID characteristicUuid){
    BleCentralCore core = this.communicationsCore;
    if (core.connectedGatts.containsKey(deviceAddress)) {
      BluetoothGatt gatt = core.connectedGatts.get(deviceAddress);
      if (gatt != null) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service != null) {
          BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
          if (characteristic != null && !gatt.readCharacteristic(characteristic)) {
            // With postToMainThread set, the failure goes through core.mainHandler; otherwise the
            // listener runs on the calling thread.
            if (core.postToMainThread) {
              core.mainHandler.post(new ReadFailedNotifier(core, deviceAddress, service, characteristic));
            } else if (core.callbacks != null) {
              core.callbacks.onCharacteristicReadFailed(deviceAddress, service.getUuid(), characteristic.getUuid(), GattBusy);
            }
          }
        }
      }
    }
  }

  public void sendData(String deviceAddress, UUID serviceUuid, UUID characteristicUuid, byte[] data){
    BleCentralCore core = this.communicationsCore;
    // Logging happens before any check, so payloads for devices that are not connected are logged
    // too.
    BleLogger.log("BleCommunicationsCore", HexUtils.toHexString(data, true));
    if (core.connectedGatts.containsKey(deviceAddress)) {
      BluetoothGatt gatt = core.connectedGatts.get(deviceAddress);
      String message;
      if (gatt != null) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service != null) {
          BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
          if (characteristic != null) {
            // The value is set before the write call because writeCharacteristic sends the
            // characteristic's current value.
            characteristic.setValue(data);
            int properties = characteristic.getProperties();
            // Worked cases: WRITE alone (0x08) or WRITE plus WRITE_NO_RESPONSE (0x0C) picks
            // WRITE_REQUEST. WRITE_NO_RESPONSE alone (0x04) picks WRITE_COMMAND. With neither bit
            // set, the characteristic's existing write type is kept.
            int writeProperty = properties & BluetoothGattCharacteristic.PROPERTY_WRITE;
            // Prefer a write request when the characteristic supports it
            if (writeProperty > 0 && (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
              BleLogger.log("BleCommunicationsCore", "Write Request and Write Command = " + characteristic.getUuid().toString());
              characteristic.setWriteType(WRITE_REQUEST);
            } else if (writeProperty <= 0) {
              if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                BleLogger.log("BleCommunicationsCore", "Write Command = " + characteristic.getUuid().toString());
                characteristic.setWriteType(WRITE_COMMAND);
              }
            } else {
              BleLogger.log("BleCommunicationsCore", "Write Request = " + characteristic.getUuid().toString());
              characteristic.setWriteType(WRITE_REQUEST);
            }
            // If postToMainThread is false and no listener is set, the failure is dropped and
            // control reaches the return below.
            if (!gatt.writeCharacteristic(characteristic)) {
              if (core.postToMainThread) {
                core.mainHandler.post(new CharacteristicWriteFailedNotifier(core, deviceAddress, service, characteristic, data));
                return;
              }
              BleCentralManagerCallbacks callbacks = core.callbacks;
              if (callbacks != null) {
                callbacks.onCharacteristicWriteFailed(deviceAddress, service.getUuid(), characteristic.getUuid(), data, GattBusy);
                return;
              }
            }
            return;
          }
          message = "Characteristic is null";
        } else {
          message = "Service is null";
        }
      } else {
        message = "BluetoothGatt is null";
      }
      // Reached only for a null gatt, service or characteristic; an address missing from
      // connectedGatts returns with nothing logged.
      BleLogger.log("BleCommunicationsCore", message);
    }
  }

  /**
   * The caller picks the write type, which goes to setWriteType without checks against the
   * characteristic's properties; pass WRITE_COMMAND, WRITE_REQUEST or WRITE_SIGNED.
   */
  public void sendData(String deviceAddress, UUID serviceUuid, UUID characteristicUuid, byte[] data, int writeType){
    BleCentralCore core = this.communicationsCore;
    BleLogger.log("BleCommunicationsCore", HexUtils.toHexString(data, true));
    String message;
    if (core.connectedGatts.containsKey(deviceAddress)) {
      BluetoothGatt gatt = core.connectedGatts.get(deviceAddress);
      if (gatt != null) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service != null) {
          BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
          if (characteristic != null) {
            characteristic.setValue(data);
            characteristic.setWriteType(writeType);
            if (!gatt.writeCharacteristic(characteristic)) {
              if (core.postToMainThread) {
                core.mainHandler.post(new CharacteristicWriteFailedNotifier(core, deviceAddress, service, characteristic, data));
                return;
              }
              BleCentralManagerCallbacks callbacks = core.callbacks;
              if (callbacks != null) {
                callbacks.onCharacteristicWriteFailed(deviceAddress, service.getUuid(), characteristic.getUuid(), data, GattBusy);
              }
              return;
            }
          }
          // A missing characteristic returns here without logging.
          return;
        }
        message = "Characteristic is null";
      } else {
        message = "Service is null";
      }
    } else {
      // Logged when the address is not a key of connectedGatts.
      message = "Bluetooth Device not present in table";
    }
    BleLogger.log("BleCommunicationsCore", message);
  }

  /**
   * Controls whether failure notifications are posted through core.mainHandler or called directly on
   * the caller's thread.
   */
  public void setAllowOperationsOnUIThread(boolean allowOnMainTHread){
    communicationsCore.postToMainThread = allowOnMainTHread;
  }

  /**
   * Sets both the limit and the current counter, so counting restarts at the new limit. Example: 3
   * gives maxRetryCount 3, retryCount 3, reconnecting false; -1 gives reconnecting true.
   */
  public void setRetryCount(int max_retry_count) {
    BleCentralCore core = this.communicationsCore;
    core.maxRetryCount = max_retry_count;
    core.retryCount = max_retry_count;
    // A negative count means retrying without limit
    core.reconnecting = max_retry_count < 0;
  }
}
