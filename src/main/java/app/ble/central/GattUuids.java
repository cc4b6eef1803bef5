package app.ble.central;

import java.util.UUID;

/**
 * A class which contains the GATT UUIDs for Bluetooth communication
 */
public class GattUuids {

    /**
     *  Well known standard client characteristic configuration descriptor UUID
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID =
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
