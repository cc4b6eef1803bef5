/*
 * Names the three ways a Bluetooth command can fail, which a screen turns into a message for the
 * user.
 */
package com.dranetix.smartlight.enums;

/**
 * Why a command could not go out over Bluetooth: the adapter is off, the link dropped, or the
 * phone has no Bluetooth LE.
 */
public enum BluetoothCommunicationFailure {
    BLUETOOTH_DISABLED,
    BLUETOOTH_DISCONNECTED,
    BLUETOOTH_NOT_SUPPORTED
}
