/*
 * Delivers the Bluetooth-restart callback that BleCentralCore posts to the main thread after
 * status 257.
 */
package app.ble.central;

public class BluetoothRestartNotifier implements Runnable {
    public final BleCentralCore central;

    public BluetoothRestartNotifier(BleCentralCore central) {
        this.central = central;
    }

    @Override
    public void run() {
        central.callbacks.onBluetoothRestart();
    }
}
