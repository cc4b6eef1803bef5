/*
 * Registered through SmartLightRepository, which calls it from its adapter state receiver.
 */
package com.dranetix.smartlight.services.repository;

/**
 * Receives the phone's Bluetooth adapter turning on and off, on the main thread.
 */
public interface BluetoothStateCallbacks {

    void onBluetoothStateOn();

    void onBluetoothStateOff();
}
