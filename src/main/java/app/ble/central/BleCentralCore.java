package app.ble.central;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.ble.util.BleLogger;

import com.zenvarex.blecommmodule.Centralmodule.interfaces.BleCentralManagerCallbacks;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * This class provides the Bluetooth gatt callback support
 * for retrieving the peripheral device's notify,
 * read, write or indication results.
 */
public class BleCentralCore extends BluetoothGattCallback {



    /**
     *  The static object of BleCentralCore class
     */
    public static BleCentralCore instance;

    /***
     * A client characteristic configuration descriptor (CCCD) configuration constant
     */
    public final UUID descriptorUuid = GattUuids.CLIENT_CHARACTERISTIC_CONFIG_UUID;

    /***
     * A Bluetooth Adapter interface constant object
     */
    public final BluetoothAdapter bluetoothAdapter;

    /***
     * A Bluetooth Manager  interface object
     */
    public final BluetoothManager bluetoothManager;

    /***
     * Queues that hold the characteristics for notify pending list, keyed by device address
     */
    public final Map<String,ArrayDeque<BluetoothGattCharacteristic>> notifyQueues;

    /***
     * The UUIDs which are being registered for notification, keyed by device address
     */
    public final Map<String,String> pendingUuids;

    /***
     * Connected gatts keyed by device address
     */
    public final Map<String,BluetoothGatt> connectedGatts;

    /***
     * Gatts of the devices which are under connection process, keyed by device address
     */
    public final Map<String,BluetoothGatt> connectingGatts;

    /***
    * Keeps the connect timeout Runnables using device address as the key
    */
    public  final Map<String,Runnable>  timeoutTasks;

    /***
     * A String list that contains discovered services & characteristics
     */
    public Map<String, Map<String,ArrayList<String>>> discoveredServices;

    /***
     * Receives the BLE central events
     */
    public BleCentralManagerCallbacks callbacks;

    /***
     * Posts callbacks to main thread
     */
    public final Handler mainHandler;

    /***
     * Enables and disables posting callbacks to main thread
     */
    public boolean postToMainThread = false;

    /***
     * A variable for GATT connection retry count
     */
    public int retryCount = 0;

    /***
     * A variable for total allowed  GATT connection retry count
     */
    public int maxRetryCount = 0;

    /***
     * When set, failed connections are retried without using the retry count
     */
    public boolean reconnecting;

    /***
     * A reference variable to application context
     */
    public final Context appContext;

    /***
     * Creates the central core for the given context
     */
    public BleCentralCore(Context context) {
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Returns null on hardware without Bluetooth; setNotification checks for that before
        // touching the gatt.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The application context is kept rather than the caller's, since the singleton lives as
        // long as the process.
        appContext = context.getApplicationContext();
        // Main-looper handler: runs the connect timeouts, and the callbacks whenever
        // postToMainThread is set.
        mainHandler = new Handler(Looper.getMainLooper());
        // All the maps are keyed by device address and keep insertion order. A device's progress
        // is tracked by which of connectingGatts, timeoutTasks and connectedGatts holds its
        // address.
        connectedGatts = new LinkedHashMap<>();
        discoveredServices = new LinkedHashMap<>();
        connectingGatts = new LinkedHashMap<>();
        timeoutTasks = new LinkedHashMap<>();
        notifyQueues = new LinkedHashMap<>();
        pendingUuids = new LinkedHashMap<>();
    }

    /***
     * @return It returns the current object of BleCentralCore class.
     * If the object doesn't exist it creates and returns it.
     */
   public static BleCentralCore getInstance(Context context) {
        // Only the first caller's context builds the instance; contexts passed on later calls are
        // ignored.
        if (instance == null)
            instance = new BleCentralCore(context);
        return instance;
    }


    /***
     * @return It returns the list of connected BluetoothDevice device's.
     * If no devices are found it will return empty list.
     */
    public  List<BluetoothDevice> listConnectedDevices() {
        return bluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER);
    }


    /***
     * Checks whether the device is connected to the bluetooth
     * @param device - BluetoothDevice
     * @return boolean which denotes the device connection status
     */
     public boolean  isDeviceConnected(BluetoothDevice device){
         List<BluetoothDevice>  connected_devices = listConnectedDevices();

         boolean _connected = false;

         for(BluetoothDevice _device : connected_devices){
             // Addresses are compared case-insensitively against the system's connected list.
             if(_device.getAddress().equalsIgnoreCase(device.getAddress())){
                 _connected = true;
                 break;
             }
         }
         return  _connected;
     }

    /***
     * Initiates BLE device connection
     * IF the device is not known yet it gets connected
     * ELSE it gets connected again only when it is no longer connected
     *
     *
     * @param device has the connecting BluetoothDevice instance
     */
     public void connectIfNeeded(BluetoothDevice device){


        if(device != null) {
            // A new connection starts only when the address is in none of the three maps, so an
            // attempt already under way is not doubled.
            if (!connectedGatts.containsKey(device.getAddress()) &&
                    !timeoutTasks.containsKey(device.getAddress()) &&
                     !connectingGatts.containsKey(device.getAddress()) ){
                connectDevice(device);

            } else {

                // Otherwise the system's connected list decides: a stale entry is dropped and the
                // device reconnected, while a device still connected is left alone.
                boolean _connected = isDeviceConnected(device);
                if(!_connected) {
                    connectedGatts.remove(device.getAddress()); // remove  the disconnected  device from list
                    connectDevice(device);
                } else {
                    BleLogger.log("BleCommunicationsCore","Device is not found");
                }
            }
        }else {
            BleLogger.log("BleCommunicationsCore","Device is not found");
        }
    }

    /***
     * Disconnects the device from bluetooth
     * @param gatt representing BLE GATT device
     */
    public final void disconnectGatt(BluetoothGatt gatt){
        // Only disconnects; the gatt is closed later, in onConnectionStateChange for a connected
        // device or in the timeout task.
        if(gatt != null) {
            gatt.disconnect();
        } else
            BleLogger.log("BleCommunicationsCore","No device Found");
    }

    /***
     * Enables or disables the notification with core function
     * @param gatt has BluetoothGatt object
     * @param characteristic has BluetoothGattCharacteristic object
     * @param enable is a boolean value.
     *               It enables the notification if the value is True.
     *               It disables the notification if the value is False
     */
     public final void setNotification(BluetoothGatt gatt,
        BluetoothGattCharacteristic characteristic, boolean enable){

        if ((bluetoothAdapter != null) && (gatt != null)) {
            /*
             Enabling the local notification feature
             */
            boolean  notifications_enabled = gatt.setCharacteristicNotification(characteristic, enable);

            // Local registration alone is not enough: the peripheral sends notifications only once
            // its CCCD descriptor is written below.
            if (notifications_enabled) {
                BluetoothGattDescriptor clientConfigDecriptor =
                        characteristic.getDescriptor(descriptorUuid);

                // If local registration fails or the descriptor is missing, no descriptor write is
                // issued, so onDescriptorWrite never fires and the rest of notifyQueue and the
                // ready callback are not reached.
                if (clientConfigDecriptor != null) {


                    clientConfigDecriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);

                    // Android allows one outstanding GATT operation per connection, which is why
                    // notifications are enabled one characteristic at a time.
                    gatt.writeDescriptor(clientConfigDecriptor);

                    // Records the characteristic whose CCCD write is in flight; onDescriptorWrite
                    // only advances the chain when the completed write matches it.
                    pendingUuids.put(gatt.getDevice().getAddress(), characteristic.getUuid().toString());


                } else {
                    BleLogger.log("BleCommunicationsCore","Descriptor is null");
                }
            }else {
                BleLogger.log("BleCommunicationsCore","There is no notify property for this characteristic");
            }
        } else {
            BleLogger.log("BleCommunicationsCore","Bluetooth Gatt is null");
        }

    }

    /***
     * Opens a GATT connection to the device and schedules the connection timeout
     * @param device has information about device
     */
    public final void connectDevice(final BluetoothDevice device){

        BluetoothGatt gatt;
        /*
            Requests the LE transport where the API supports it
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // autoConnect false makes this a direct attempt; TRANSPORT_LE, available from API 23,
            // keeps dual-mode devices on the LE transport.
            gatt = device
                .connectGatt(appContext, false, this, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device
                .connectGatt(appContext, false, this);
        }

        /*
         Setting the connection timeout.
         If connect system doesn't get response within
         10 seconds it will discard the connection
         */
        ConnectionTimeoutTask connectionTimeoutTask =new ConnectionTimeoutTask(this, gatt);
        // Both entries are stored before the delay is posted, so a connect callback can find and
        // cancel the timeout by address.
        timeoutTasks.put(device.getAddress(), connectionTimeoutTask);

        connectingGatts.put(device.getAddress(),gatt);

        // 10000 ms = 10 s; a STATE_CONNECTED callback within that time removes this Runnable.
        mainHandler.postDelayed(connectionTimeoutTask, 10000L);
    }

    /***
     * A task that runs on when the device connect
     * exceeds 10 seconds
     */
    public static class ConnectionTimeoutTask implements Runnable {

        /**
         * Runs on the main looper when a connect attempt gets no STATE_CONNECTED within 10 s, and
         * holds only that attempt's gatt.
         */
        public BleCentralCore core;
        public BluetoothGatt gatt;

        public ConnectionTimeoutTask(BleCentralCore core, BluetoothGatt gatt) {
            this.core = core;
            this.gatt = gatt;
        }

        @Override
        public void run() {
            /*
                Disconnect and release the gatt, then let the retry
                logic decide whether to connect again
            */
            if(core.reconnecting){
                BleLogger.log("BleCommunicationsCore","Connection Timeout = "+gatt.getDevice().getAddress());
            }else{
                // Logged only when another attempt follows: always while reconnecting, otherwise
                // while retries remain, since retryConnect fails out at 0.
                if(core.retryCount >= 1){
                    BleLogger.log("BleCommunicationsCore","Connection Timeout = "+gatt.getDevice().getAddress());
                }
            }

            // The address is taken before the gatt is closed and the field cleared.
            String address = gatt.getDevice().getAddress();

            // Order: disconnect, refresh so a later connection rediscovers services rather than
            // using a cache, then close to release the client.
            core.disconnectGatt(gatt);
            core.refreshGatt(gatt);
            gatt.close();
            gatt = null;

            // This address is still in timeoutTasks and connectingGatts, so connectIfNeeded takes
            // its second branch and reconnects after checking the system's connected list.
            core.retryConnect(address);
        }

    }

    /***
     * Extracts the services and characteristics discovered on the remote device
     * and registers notifications for the ones that support them
     * @param gatt has gatt object
     * @param status of the discovered service
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);

        BleLogger.log("BleCommunicationsCore","Services Discovered... Extracting Services and Characteristics");

        // Each device has its own queue and pending UUID, so devices set up their notifications
        // side by side; each discovery replaces the device's queue.
        ArrayDeque<BluetoothGattCharacteristic> notifyQueue = new ArrayDeque<>();

        if (gatt != null) {
            List<BluetoothGattService> supportedServices = gatt.getServices();


            // Insertion order keeps services and their characteristic UUID strings in the order
            // the gatt reports them.
            HashMap<String,ArrayList<String>> characteristicsMap = new LinkedHashMap<>();

            for(BluetoothGattService service : supportedServices){
                BleLogger.log("BleCommunicationsCore","Service UUID = "+service.getUuid().toString());
                ArrayList<String> characteristics = new ArrayList<>();

                List<BluetoothGattCharacteristic> charList = service.getCharacteristics();

                for(BluetoothGattCharacteristic characteristic : charList){

                    BleLogger.log("BleCommunicationsCore","Characteristic UUID = "+
                            characteristic.getUuid().toString());

                    characteristics.add(characteristic.getUuid().toString());

                    // Only PROPERTY_NOTIFY is queued; a characteristic that supports only
                    // indications gets no CCCD write.
                    if ((characteristic.getProperties() &
                            (BluetoothGattCharacteristic.PROPERTY_NOTIFY)) > 0 ) {

                        BleLogger.log("BleCommunicationsCore","Supports Notification = "+
                                characteristic.getUuid().toString());
                        notifyQueue.add(characteristic);
                    }
                }

                characteristicsMap.put(service.getUuid().toString(),characteristics);
            }

            // Stored before notification setup so the ready callback, immediate or after the last
            // CCCD write, can look it up by address.
            discoveredServices.put(gatt.getDevice().getAddress(), characteristicsMap); // store the device's services and characteristics
            notifyQueues.put(gatt.getDevice().getAddress(), notifyQueue);

            // Only the first registration starts here; each successful descriptor write starts the
            // next, and the last one reports the device ready.
            if(notifyQueue.size() > 0){
                BleLogger.log("BleCommunicationsCore","Registering Notification for supported characteristics");
                setNotification(gatt,notifyQueue.pop(),true);
            }
            else {
                // Nothing to subscribe to, so the device is ready as soon as services are known.
                if(callbacks != null) {
                    String address = gatt.getDevice().getAddress();

                    if(postToMainThread) {
                        mainHandler.post(new DeviceReadyNotifier(this,address));
                    }else{
                        callbacks.onDeviceConnectedAndReadyToCommunicate(address,
                                discoveredServices.get(address));
                    }

                }
            }
        }


    }

    /***
     * Determines the changes on connection
     * @param gatt has BluetoothGatt object
     * @param status of the connection
     * @param newState of the connection
     */
     @Override
     public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);


        String address = gatt.getDevice().getAddress();

        BleLogger.log("BleCommunicationsCore","status = "+ status
                + "  newState = "+ newState + " Device Address = " + address);

        //Determining device's new connection state IS state change  = > connected

        if (newState == BluetoothProfile.STATE_CONNECTED) {

                // A successful connect restores the full retry budget for the next failure.
                retryCount = maxRetryCount ;
                // Expects a timeout task for this address; a connection not started through
                // connectDevice throws NullPointerException here.
                mainHandler.removeCallbacks(Objects.requireNonNull(
                        timeoutTasks.get(address))); // cancelling connectivity timeout
            timeoutTasks.remove(address); // Removing peer device address entry from timeout task database
            connectingGatts.remove(address); // the peer device is no longer connecting
            connectedGatts.put(address,gatt);

            BleLogger.log("BleCommunicationsCore","Device Connected = " + gatt.getDevice().getAddress());
            // Readiness is reported from onServicesDiscovered or onDescriptorWrite, never here.
            gatt.discoverServices();

            //Determining device's new connection state IS state change  =  disconnected
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

            // The connected gatt, or the one still connecting, is refreshed and closed here.
            BluetoothGatt device_gatt = connectedGatts.get(address);
            if(device_gatt == null) device_gatt = connectingGatts.get(address);
            if(device_gatt != null) {
                refreshGatt(device_gatt);
                device_gatt.close();
            }
            Runnable timeoutTask = timeoutTasks.get(address);


               if(timeoutTask != null) {
                   mainHandler.removeCallbacks(timeoutTask); // removing peer device from timeout task DB
                   timeoutTasks.remove(address);
               }

            // All state for the address is cleared before the status switch, so a retry through
            // connectIfNeeded starts a fresh connectDevice.
            connectedGatts.remove(address); //removing the disconnected  device from list
            connectingGatts.remove(address);
            discoveredServices.remove(address);//removing the disconnected  device from the device service DB



            // Only status 133 retries; every other status restores the retry budget and ends the
            // attempt without reconnecting.
            switch (status) {
                case 133: //---------> GATT error

                    BleLogger.log("BleCommunicationsCore","GATT Error Unknown...Retrying Connection = "+address+
                    "attempts = "+retryCount);
                    // Consumes one retry unless reconnecting; on exhaustion
                    // onDeviceConnectionFailed is reported instead of onDeviceDisconnected.
                    retryConnect(address);


                    break;

                case 0: //------------> disconnected on request
                    retryCount = maxRetryCount;
                    BleLogger.log("BleCommunicationsCore","GATT_DISCONNECT_FROM_USER_SUCCESSFUL = " + address);

                    notifyDisconnected(address, status);

                    break;
                case 8: //---------> connection timeout
                    retryCount = maxRetryCount;
                    BleLogger
                    .log("BleCommunicationsCore","GATT_CONN_TIMEOUT = " + address);

                    notifyDisconnected(address, status);

                    break;
                case 19: //-----> terminated by peer
                    retryCount = maxRetryCount;
                    BleLogger
                    .log("BleCommunicationsCore","GATT_CONN_TERMINATE_PEER = " + address);

                    notifyDisconnected(address, status);

                    break;

                case 22: //-----> terminated by local host
                    retryCount = maxRetryCount;
                    BleLogger
                    .log("BleCommunicationsCore","GATT_CONN_TERMINATE_LOCAL_HOST = " + address);

                    notifyDisconnected(address, status);

                    break;


                // Reported as a Bluetooth restart; onDeviceDisconnected is not called for this
                // status.
                case 257:
                    retryCount = maxRetryCount;
                    BleLogger.log("BleCommunicationsCore","TOO MANY OPEN CONNECTIONS. BLUETOOTH RESET REQUIRED = " + address);

                    if (callbacks != null) {
                        if(postToMainThread){
                            mainHandler.post(new BluetoothRestartNotifier(this));

                        }else
                            callbacks.onBluetoothRestart();
                    }

                    break;

                default: //----------------------> Everything else
                    retryCount = maxRetryCount;
                    BleLogger.log("BleCommunicationsCore","Device Disconnected = Code = "
                    +status + " Address = "+address);
                    notifyDisconnected(address, status);

                    break;
            }

        }
    }

    /***
     * Gets called when characteristic value got changed
     * @param gatt has BluetoothGatt instance
     * @param characteristic has BluetoothGattCharacteristic instance
     */
     @Override
     public void  onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
         super.onCharacteristicChanged(gatt, characteristic);
         BleLogger.log("BleCommunicationsCore","OnCharacteristicChanged = "+characteristic.getUuid());
         if (callbacks != null){
             final BluetoothDevice device = gatt.getDevice();
             final BluetoothGattService service = characteristic.getService();
             // Read here, before posting, so the Runnable reports the value from this notification
             // rather than re-reading the characteristic when it runs.
             final byte[] value = characteristic.getValue();

             if(postToMainThread){
                 
                 mainHandler.post(new Runnable() {
                     @Override
                     public void run() {
                         callbacks.onCharacteristicUpdate(device.getAddress(), service.getUuid(),
                                 characteristic.getUuid(), value);
                     }
                 });
                 
             }else {
                 callbacks.onCharacteristicUpdate(device.getAddress(), service.getUuid(),
                         characteristic.getUuid(), value);
             }
             
         }
     }

    /***
     *  Gets called when characteristic got read successfully
     * @param gatt has BluetoothGatt instance
     * @param characteristic has BluetoothGattCharacteristic instance
     * @param status has read status
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        BleLogger.log("BleCommunicationsCore","OnCharacteristicRead = "+characteristic.getUuid());

         // A failed read produces no callback from this method.
         if (status == BluetoothGatt.GATT_SUCCESS) {
             if (callbacks != null){

                 final BluetoothDevice device = gatt.getDevice();
                 final BluetoothGattService service = characteristic.getService();
                 final byte[] value = characteristic.getValue();
                 if(postToMainThread){

                     mainHandler.post(new Runnable() {
                         @Override
                         public void run() {
                             callbacks.onCharacteristicUpdate(device.getAddress(), service.getUuid(),
                                     characteristic.getUuid(), value);
                         }
                     });

                 }else {
                     callbacks.onCharacteristicUpdate(device.getAddress(), service.getUuid(),
                             characteristic.getUuid(), value);
                 }
                 
             }

         }
    }

    /***
     * Gets called when characteristic got written
     * @param gatt has BluetoothGatt instance
     * @param characteristic has BluetoothGattCharacteristic instance
     * @param status has write status
     */
     @Override
     public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
         super.onCharacteristicWrite(gatt, characteristic, status);
         BleLogger.log("BleCommunicationsCore","OnCharacteristicWrite = "
        +characteristic.getUuid());

         final BluetoothDevice device = gatt.getDevice();
         final BluetoothGattService service = characteristic.getService();

         // Only successful writes reach the callbacks; other statuses are dropped here.
         if (status == BluetoothGatt.GATT_SUCCESS && callbacks != null) {
             
             final byte[] value = characteristic.getValue();
             if(postToMainThread){

                 mainHandler.post(new Runnable() {
                     @Override
                     public void run() {
                         callbacks.onCharacteristicWrite(device.getAddress(), service.getUuid(),
                                 characteristic.getUuid(),value);
                     }
                 });
             }else {
                 callbacks.onCharacteristicWrite(device.getAddress(), service.getUuid(),
                         characteristic.getUuid(),value);
             }
             
         }
     }



    /***
     * Gets called when characteristic's descriptor read event triggered
     * @param gatt has BluetoothGatt instance
     * @param descriptor has BluetoothGattDescriptor instance
     * @param status has descriptor read status
     */
    @Override
     public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
         super.onDescriptorRead(gatt, descriptor, status);
         BleLogger.log("BleCommunicationsCore","OnDescriptorRead");
     }

    /***
     * Gets called when characteristic's descriptor write event triggered
     * @param gatt has BluetoothGatt instance
     * @param descriptor has BluetoothGattDescriptor instance
     * @param status has descriptor write status
     */
    @Override
     public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
         super.onDescriptorWrite(gatt, descriptor, status);
         BleLogger.log("BleCommunicationsCore","onDescriptorWrite");
         // A failed CCCD write ends the chain: remaining queued characteristics stay unsubscribed
         // and ready is not reported.
         if (status == BluetoothGatt.GATT_SUCCESS) {

             String notifyEnabledCharacteristicUuid = descriptor.getCharacteristic().getUuid().toString();
             ArrayDeque<BluetoothGattCharacteristic> notifyQueue = notifyQueues.get(gatt.getDevice().getAddress());
             // Case-insensitive match so only the completion for the pending characteristic
             // advances the chain.
             if(notifyEnabledCharacteristicUuid.toLowerCase()
             .equals(pendingUuids.get(gatt.getDevice().getAddress()).toLowerCase())){
                 BleLogger.log("BleCommunicationsCore","Notification is enabled for characteristic"
                 +" = "+notifyEnabledCharacteristicUuid);

                 if(notifyQueue.size() > 0){
                     BluetoothGattCharacteristic next = notifyQueue.pop();

                     setNotification(gatt,next,true);

                 }else {

                     // Queue empty: every notifying characteristic is subscribed, so the device is
                     // reported ready with its discovered services.
                     if(callbacks != null){
                         String address = gatt.getDevice().getAddress();
                         BleLogger.log("BleCommunicationsCore","Device is ready to communicate with BLE peripheral");
                         if(postToMainThread){
                             mainHandler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     callbacks.onDeviceConnectedAndReadyToCommunicate(address,
                                             discoveredServices.get(address));
                                 }
                             });
                         }else {
                             callbacks.onDeviceConnectedAndReadyToCommunicate(address,
                                     discoveredServices.get(address));
                         }
                         
                     }
                 }

             }
         }
     }



    /***
     * Gets receiving of phy value from bluetooth devices
     * @param gatt has BluetoothGatt instance
     * @param txPhy  has tx phy type value
     * @param rxPhy   has rx phy type value
     * @param status    has phy status from peer device
     */
    @Override
    public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status);

        BleLogger.log("BleCommunicationsCore","Phy update => txPhy = "
            + txPhy + " rxPhy = "+rxPhy);

        // fall back to the 1M PHY when both directions use 2M
        if(txPhy == BluetoothDevice.PHY_LE_2M_MASK && rxPhy == BluetoothDevice.PHY_LE_2M_MASK){
            // onPhyUpdate is delivered only on API 26 and later, where setPreferredPhy exists. The
            // PHY values and their _MASK constants share the same numbers (1M = 1, 2M = 2), so the
            // comparison holds.
            gatt.setPreferredPhy(BluetoothDevice.PHY_LE_1M_MASK,
            BluetoothDevice.PHY_LE_1M_MASK,BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }

    }

    /***
     * Notifies the callbacks that the device got disconnected
     * @param address is BLE peripheral device address
     * @param code shows the disconnected code
     */
    public final void notifyDisconnected(final String address, final int code){
        // callbacks is checked now; the posted Runnable reads the field again when it runs.
        if(callbacks != null) {

            if(postToMainThread){
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onDeviceDisconnected(address, code);
                    }
                });
            }else{
                callbacks.onDeviceDisconnected(address, code);

            }
        }
    }

    /***
     * Clears the cached services of the device gatt through its hidden refresh method
     * @param gatt has BluetoothGatt object
     */
    public final void refreshGatt(BluetoothGatt gatt) {
        // refresh is not public API, so it is found by reflection; any failure is printed and
        // ignored, leaving the service cache in place.
        try {
            Method refreshMethod = gatt.getClass().getMethod("refresh");
            refreshMethod.invoke(gatt);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Retries the device connection using retry count
     * @param address has peripheral device address
     */
    public final void retryConnect(final String address){
        BleLogger.log("BleCommunicationsCore","Working Retry Count = "+retryCount);
        // While reconnecting, attempts are unlimited and retryCount is left untouched.
        if (!reconnecting) {
            // Example with maxRetryCount 3 after a reset: failures at 3, 2 and 1 each reconnect
            // and decrement; at 0 the failure is reported and the budget goes back to 3.
            // retryCount starts at 0, so before the first reset a failure is reported at once.
            if (retryCount < 1) {
                retryCount = maxRetryCount;
                BleLogger.log("BleCommunicationsCore","Device Connection Failed. Exhausted all retry counts = "+address);
                if(callbacks != null){
                    if(postToMainThread){
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callbacks.onDeviceConnectionFailed(address);
                            }
                        });
                    }else {
                        callbacks.onDeviceConnectionFailed(address);
                    }
                }

            } else {
                final BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
                if(remoteDevice != null){

                    connectIfNeeded(remoteDevice);
                    retryCount --;
                }

            }
        } else {

            final BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
            if(remoteDevice != null){
                connectIfNeeded(remoteDevice);
            }
        }
    }




}
