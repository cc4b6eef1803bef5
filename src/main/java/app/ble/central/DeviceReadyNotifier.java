/*
 * Reports on the main thread that a device is ready, for BleCentralCore's posting path.
 */
package app.ble.central;

public class DeviceReadyNotifier implements Runnable {
    public final BleCentralCore central;
    public final String address;

    public DeviceReadyNotifier(BleCentralCore central, String address){
        this.central = central;
        this.address = address;
    }
    @Override
    public void run() {
        // The service map is looked up at run time, so a disconnect in between yields null.
        central.callbacks.onDeviceConnectedAndReadyToCommunicate(address,
        central.discoveredServices.get(address));
    }
}
