/*
 * Runs the power strip's Control and Settings tabs against a simulated strip, an account server
 * and, for Wi-Fi cases, a local MQTT broker. Each test first builds the strip's device row in the
 * database through openStrip, then taps that row in the device list. Bluetooth commands are
 * checked through the simulated strip's socketMask. MQTT commands are checked through a listener
 * client that records the opcode of every message on the strip's command topic. The helpers read
 * the screen back as compact strings and resource ids, and tearDown shuts down every simulated
 * endpoint each test started, in order.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.DialogFragement.BottomSheetSocketCustomization;
import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.LoginActivity;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.AccountServer;
import com.dranetix.smartlight.simulation.LocalBroker;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The power strip's screens, opened from its row: the Control tab switching the sockets over
 * Bluetooth and over MQTT, and the Settings tab's alarms, Wi-Fi, delete and factory reset, against
 * a simulated power strip.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPowerSocketTest {

    /**
     * The strip's address without colons, matching the simulated strip's "AA:00:00:00:0A:01". It
     * keys the device row, the database lookups and the MQTT command topic.
     */
    private static final String BLE = "AA0000000A01";
    /**
     * Has no filter, so it returns every socket row in the table; the tests use its size and
     * emptiness to see whether the strip's six sockets are still stored.
     */
    private static final String SOCKETS_OF_STRIP = "select " + DBHelper.mFieldSocketDeviceDtlSocketName + " from "
            + DBHelper.mTableSocketDeviceList;

    /**
     * Started afresh for every test; the delete tests also read and change the user and device
     * records held on it.
     */
    private AccountServer server;
    /**
     * Null unless a test uses Wi-Fi; tearDown uses that null to skip the MQTT cleanup.
     */
    private LocalBroker broker;
    private SimulatedMeshDevice strip;
    private ActivityController<MainActivity> controller;
    private MainActivity mainActivity;
    /**
     * Empty by default; the delete test replaces it with the id the account server assigned before
     * openStrip writes it into the device row.
     */
    private String stripServerId = "";
    /**
     * Created together with broker, so tearDown's non-null broker implies this client exists too.
     */
    private MqttClient commandListener;
    /**
     * The MQTT callback adds to this list from the client's thread while the test thread calls
     * contains, hence a copy-on-write list.
     */
    private final List<Integer> heardOverMqtt = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The Bluetooth test state is reset before anything else registers with it.
        TestBluetooth.reset();
        server = TestApp.startAccountServer();
        TestApp.signIn(false);
        strip = new SimulatedMeshDevice(0x0A00, 0x0A01, "AA:00:00:00:0A:01", "Power Strip");
        // The strip starts already associated. The factory-reset test expects this to turn false,
        // and only the onboarding test clears it beforehand.
        strip.associated = true;
    }

    @After
    public void tearDown() throws Exception {
        // The strip is powered off first so that it stops answering before its server and broker
        // go away.
        strip.powerOff();
        server.stop();
        if (broker != null) {
            // The onboarding test creates the listener but never connects it, so a disconnect is
            // only attempted on a connected client.
            if (commandListener.isConnected()) {
                commandListener.disconnect();
            }
            commandListener.close();
            broker.stop();
        }
    }

    /**
     * The strip's row (with stripServerId) in the devices list, tapped; wifi makes the strip a
     * Wi-Fi device on the broker.
     */
    private void openStrip(boolean wifi) throws Exception {
        // The row update that follows has a null selection, which writes every row of the device
        // table, so it must run before any other device is inserted.
        TestApp.insertDevice("Desk Strip", "0A00", 0x0A01, BLE, "OFF");
        ContentValues row = new ContentValues();
        row.put(DBHelper.mFieldDeviceServerId, stripServerId);
        row.put(DBHelper.mFieldDeviceIsWifiConfigured, wifi ? "1" : "0");
        new DBHelper(RuntimeEnvironment.getApplication()).updateRecord(DBHelper.mTableDevice, row, null, null);
        if (wifi) {
            // The app reads the broker from its settings preferences and the simulated strip reads
            // it from the static field, so both are pointed at the same local broker.
            broker = new LocalBroker();
            RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                    .putString(SmartLightRepository.PREF_MQTT_BROKER_URI, broker.getUri()).commit();
            SimulatedMeshDevice.brokerUri = broker.getUri();
            // Set before powerOn further down, so the strip starts up already configured for
            // Wi-Fi.
            strip.wifiConfigured = true;
            // What the device hears over MQTT: the opcodes of its command topic.
            commandListener = new MqttClient(broker.getUri(), "listener", new MemoryPersistence());
            commandListener.connect();
            // Bytes 9 and 10 of each payload are read as a big-endian 16-bit opcode. For example,
            // bytes 0x12 and 0x34 would be recorded as 0x1234.
            commandListener.subscribe(SmartLightRepository.commandTopic(BLE), 1,
                    (topic, message) -> heardOverMqtt.add((message.getPayload()[9] & 0xFF) << 8 | (message.getPayload()[10] & 0xFF)));
            // The repository is subscribed to the strip and the test waits for its broker
            // connection, so the Control tab opens with the MQTT link already up.
            SmartLightRepository repository = SmartLightRepository.getInstance(RuntimeEnvironment.getApplication());
            repository.subscribe(BLE);
            assertTrue(TestBluetooth.waitFor(repository::isConnectedToMqttBroker));
        }
        // The strip is powered on only after all its flags and the broker are set, and before the
        // activity launches, so the first screen can reach it.
        strip.powerOn();
        controller = TestApp.launchMainActivity();
        mainActivity = controller.get();
        RecyclerView list = mainActivity.findViewById(R.id.fragment_device_recyclerview);
        // The first row of the device list is the strip, the only device inserted so far.
        list.getChildAt(0).performClick();
        // Gives the Control tab time to load and to read the strip's socket state.
        TestBluetooth.idle(2000);
    }

    /**
     * Searching the whole window's decor view also finds views outside the fragment container,
     * such as the tab labels and link icons.
     */
    private View root() {
        return mainActivity.getWindow().getDecorView();
    }

    private View socketRow(int index) {
        // Uses getChildAt, so the index counts the rows currently laid out in the socket list.
        return ((RecyclerView) root().findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /** On (1), off (0) and whether each of the first four sockets is enabled, as the screen shows. */
    private String sockets() {
        // Each socket adds 1 or 0 for its On button, plus "-" when that button is disabled. For
        // example, all four off and locked while a command is pending gives "0-0-0-0-", and all on
        // and free gives "1111". Only the first four of the six sockets are read.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            CompoundButton on = socketRow(i).findViewById(R.id.radioButtonOn);
            shown.append(on.isChecked() ? 1 : 0).append(on.isEnabled() ? "" : "-");
        }
        return shown.toString();
    }

    private CompoundButton master(int id) {
        // Looks inside the all-sockets control because each socket row reuses the radioButtonOn
        // and radioButtonOff ids.
        return root().findViewById(R.id.linearLayoutSocketControl).findViewById(id);
    }

    private static int iconOf(View view, int id) {
        // Returns the resource id the shown drawable was created from, so icons are compared by
        // resource rather than by image.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the shown view with this text, or the row that holds it. */
    private void tapText(String text) {
        View view = TestApp.findText(root(), text);
        // Climbs from the found text to the nearest clickable ancestor, so a label inside a row
        // taps the row itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A short idle lets the tap's fragment change or dialog appear before the caller looks
        // again.
        TestBluetooth.idle(100);
    }

    @Test
    public void theStripsRowOpensItsControlAndSettingsTabs() throws Exception {
        openStrip(false);
        List<String> texts = TestApp.texts(root());
        assertTrue(texts.containsAll(Arrays.asList("Desk Strip", "Control", "Settings", "All sockets", "Socket 1", "Socket 4")));
        // Settings is a tab label; the extra idle lets its page come up before its rows are read.
        tapText("Settings");
        TestBluetooth.idle(500);
        assertTrue(TestApp.texts(root()).containsAll(Arrays.asList("Alarms", "Wi-Fi Settings", "Delete Device", "Reset Device")));
    }

    @Test
    public void socketsAndMasterSwitchesReachTheDeviceAndTheScreenFollowsIt() throws Exception {
        openStrip(false);
        // Switching socket 0 on sets only bit 0 of the strip's mask, so socketMask becomes 1.
        socketRow(0).findViewById(R.id.radioButtonOn).performClick();
        TestBluetooth.idle(100);
        assertEquals(1, strip.socketMask);
        // While the command is in flight, every socket and the master switch are locked and still
        // show the old state. They show "1000" only after the strip has answered.
        assertEquals("0-0-0-0-", sockets());
        assertFalse(master(R.id.radioButtonOn).isEnabled());
        TestBluetooth.idle(2000);
        assertEquals("1000", sockets());

        master(R.id.radioButtonOn).performClick();
        TestBluetooth.idle(2000);
        // All six sockets on gives mask 63 (binary 111111). The master switch then shows checked,
        // and the device row's switch status becomes ON.
        assertEquals(63, strip.socketMask);
        assertEquals("1111", sockets());
        assertTrue(master(R.id.radioButtonOn).isChecked());
        assertEquals("ON", TestApp.deviceColumn(BLE, DBHelper.mFieldSwitchStatus));

        master(R.id.radioButtonOff).performClick();
        TestBluetooth.idle(2000);
        // The master Off clears every bit, and the stored status returns to OFF.
        assertEquals(0, strip.socketMask);
        assertEquals("0000", sockets());
        assertEquals("OFF", TestApp.deviceColumn(BLE, DBHelper.mFieldSwitchStatus));
    }

    @Test
    public void aCommandLeftUnansweredRestoresTheControls() throws Exception {
        openStrip(false);
        // The strip is powered off before the tap, so the command gets no answer.
        strip.powerOff();
        socketRow(1).findViewById(R.id.radioButtonOn).performClick();
        TestBluetooth.idle(100);
        assertEquals("0-0-0-0-", sockets());
        // After waiting, the controls unlock unchanged at "0000", and the master switch is usable
        // again.
        TestBluetooth.idle(10_000);
        assertEquals("0000", sockets());
        assertTrue(master(R.id.radioButtonOn).isEnabled());
    }

    @Test
    public void withoutALinkACommandIsRefusedAndTheControlsComeBack() throws Exception {
        openStrip(false);
        // The strip has no Wi-Fi configured and the adapter is off, so the app has no way to reach
        // the strip and must refuse the tap.
        TestBluetooth.setBluetoothEnabled(false);
        socketRow(0).findViewById(R.id.radioButtonOn).performClick();
        TestBluetooth.idle(100);
        assertTrue(TestApp.dialogTexts().contains("Please switch on Bluetooth or configure this device through Wi-Fi to control the device"));
        TestApp.tapDialogButton("OK");
        // After OK, the refused tap leaves the sockets off and both master buttons enabled, and
        // the stored status is untouched.
        assertEquals("0000", sockets());
        assertTrue(master(R.id.radioButtonOn).isEnabled());
        assertTrue(master(R.id.radioButtonOff).isEnabled());
        assertEquals("OFF", TestApp.deviceColumn(BLE, DBHelper.mFieldSwitchStatus));
    }

    @Test
    public void aRestartedControlTabShowsTheStripsSocketsAndATapChangesOnlyThatSocket() throws Exception {
        // The mask 42 is binary 101010, so sockets 1, 3 and 5 are on and the first four read
        // "0101".
        strip.socketMask = 42;
        openStrip(false);
        assertEquals("0101", sockets());
        // Stopping and restarting the activity makes the Control tab read the sockets again; the
        // same "0101" shows they come from the strip.
        controller.pause().stop();
        TestBluetooth.idle(500);
        controller.restart().resume();
        TestBluetooth.idle(2000);
        assertEquals("0101", sockets());

        // Switching socket 3 off clears only bit 3, so 42 − 8 gives 34 and the other sockets keep
        // their state.
        socketRow(3).findViewById(R.id.radioButtonOff).performClick();
        TestBluetooth.idle(2000);
        assertEquals(34, strip.socketMask);
    }

    @Test
    public void allOffSwitchesOffTheSocketsThatAreOn() throws Exception {
        // Starting from 42 (sockets 1, 3 and 5 on), All Off must bring the mask to 0.
        strip.socketMask = 42;
        openStrip(false);
        assertEquals("0101", sockets());
        master(R.id.radioButtonOff).performClick();
        TestBluetooth.idle(2000);
        assertEquals(0, strip.socketMask);
        assertEquals("0000", sockets());
    }

    @Test
    public void aStripAddedOnWifiIsControlledOverMqtt() throws Exception {
        // The strip is added through the add-device flow rather than openStrip, so the broker
        // setup is done here by hand.
        broker = new LocalBroker();
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(SmartLightRepository.PREF_MQTT_BROKER_URI, broker.getUri()).commit();
        SimulatedMeshDevice.brokerUri = broker.getUri();
        // Created only so tearDown has a client to close; it is never connected in this test.
        commandListener = new MqttClient(broker.getUri(), "listener", new MemoryPersistence());
        // Not yet associated but already on Wi-Fi, so adding it should mark the device row as
        // Wi-Fi configured.
        strip.associated = false;
        strip.wifiConfigured = true;
        strip.powerOn();
        mainActivity = TestApp.launchMainActivity().get();
        mainActivity.mImageViewAddDevice.performClick();
        // Waits for the scan to list the strip before its entry is tapped.
        TestBluetooth.idle(1100);
        tapText("Zenvarex Power Strip (New)");
        TestBluetooth.idle(1100);
        assertEquals("1", TestApp.deviceColumn(BLE, DBHelper.mFieldDeviceIsWifiConfigured));
        assertTrue(TestBluetooth.waitFor(SmartLightRepository.getInstance(mainActivity)::isConnectedToMqttBroker));

        // With the adapter off, the socket command below can only travel over MQTT.
        TestBluetooth.setBluetoothEnabled(false);
        ((RecyclerView) mainActivity.findViewById(R.id.fragment_device_recyclerview)).getChildAt(0).performClick();
        TestBluetooth.idle(2000);
        socketRow(0).findViewById(R.id.radioButtonOn).performClick();
        // waitFor polls, because the MQTT round trip completes on other threads.
        assertTrue(TestBluetooth.waitFor(() -> strip.socketMask == 1 && "1000".equals(sockets())));
    }

    @Test
    public void aSocketsNameAndIconAreChangedAndStored() throws Exception {
        openStrip(false);
        // Tapping a socket's name opens the customization bottom sheet; row index 2 is the third
        // socket, which shows "Socket 3".
        socketRow(2).findViewById(R.id.textViewSocketName).performClick();
        TestBluetooth.idle(500);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Socket 3", ((TextView) sheet.findViewById(R.id.editTextSocketName)).getText().toString());
        ((TextView) sheet.findViewById(R.id.editTextSocketName)).setText("Heater");
        ((RecyclerView) sheet.findViewById(R.id.recyclerView)).getChildAt(4).performClick();
        sheet.findViewById(R.id.buttonSave).performClick();
        TestBluetooth.idle(500);

        // The row shows the new name and the fan icon right after saving.
        assertEquals("Heater", ((TextView) socketRow(2).findViewById(R.id.textViewSocketName)).getText().toString());
        assertEquals(BottomSheetSocketCustomization.IconType.FAN.source, iconOf(socketRow(2), R.id.imageViewSocket));
        // Row index 2 is stored under socket id 3, so socket ids start at 1.
        assertEquals(Arrays.asList("Heater"), TestApp.query(SOCKETS_OF_STRIP + " where " + DBHelper.mFieldSocketDeviceDtlSocketId + " = 3"));
        // The stored image type is the drawable's resource id written as text.
        assertEquals(Arrays.asList(String.valueOf(R.drawable.ic_default_fan_icon)), TestApp.query("select "
                + DBHelper.mFieldSocketDeviceDtlImageType + " from " + DBHelper.mTableSocketDeviceList + " where "
                + DBHelper.mFieldSocketDeviceDtlSocketId + " = 3"));
    }

    @Test
    public void overMqttWithBluetoothOffTheScreenAsksTheDeviceAndSwitchesIt() throws Exception {
        // The mask 21 is binary 010101, so sockets 0, 2 and 4 are on and the first four read
        // "1010".
        strip.socketMask = 21;
        // With Bluetooth off before the screen opens, the socket state can only arrive over MQTT.
        TestBluetooth.setBluetoothEnabled(false);
        openStrip(true);
        assertTrue(TestBluetooth.waitFor(() -> "1010".equals(sockets())));
        // The diagnostics opcode on the command topic shows that the screen asked the strip for
        // its sockets.
        assertTrue(heardOverMqtt.contains(SmartLightRepository.OPCODE_SOCKET_DIAGNOSTICS));
        assertEquals(R.drawable.ic_wifi_connected, iconOf(root(), R.id.imageViewWifiStatus));

        socketRow(1).findViewById(R.id.radioButtonOn).performClick();
        // Switching socket 1 on sets bit 1: 21 + 2 gives 23, and the screen shows "1110".
        assertTrue(TestBluetooth.waitFor(() -> strip.socketMask == 23 && "1110".equals(sockets())));
        assertTrue(heardOverMqtt.contains(SmartLightRepository.OPCODE_SOCKET_ON_OFF));
    }

    @Test
    public void theLinkIconsFollowTheAdapterTheBrokerAndTheNetwork() throws Exception {
        openStrip(true);
        // With the adapter on but no Bluetooth link to show, the Bluetooth icon reads
        // disconnected, while the Wi-Fi icon shows the broker link as connected.
        assertEquals(R.drawable.ic_bluetooth_disconnected, iconOf(root(), R.id.imageViewBluetoothStatus));
        assertEquals(R.drawable.ic_wifi_connected, iconOf(root(), R.id.imageViewWifiStatus));
        // The Bluetooth icon follows the adapter right away, with no idle between the switch and
        // the check.
        TestBluetooth.setBluetoothEnabled(false);
        assertEquals(R.drawable.bluetooth_disabled, iconOf(root(), R.id.imageViewBluetoothStatus));
        TestBluetooth.setBluetoothEnabled(true);
        assertEquals(R.drawable.ic_bluetooth_disconnected, iconOf(root(), R.id.imageViewBluetoothStatus));

        // Losing the broker gives the disconnected Wi-Fi icon. Losing the network itself, below,
        // gives the separate disabled icon.
        broker.stop();
        assertTrue(TestBluetooth.waitFor(() -> iconOf(root(), R.id.imageViewWifiStatus) == R.drawable.ic_wifi_disconnected));
        ConnectivityManager connectivity = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls onLost on every network callback registered with the shadowed ConnectivityManager
        // to simulate the network dropping.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        TestBluetooth.idle(100);
        assertEquals(R.drawable.wifi_disabled, iconOf(root(), R.id.imageViewWifiStatus));
    }

    @Test
    public void settingsOpenTheStripsAlarmsAndWifiSettings() throws Exception {
        openStrip(false);
        tapText("Settings");
        tapText("Alarms");
        // Alarms replaces the main container with the alarm list.
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof FragmentAlarmList);
        // Back returns to the strip's screen, where the Settings tab is tapped again before the
        // Wi-Fi row.
        mainActivity.onBackPressed();
        TestBluetooth.idle(500);
        tapText("Settings");
        tapText("Wi-Fi Settings");
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof FragmentWifiSetting);
    }

    @Test
    public void deleteChecksTheUserThenRemovesTheStripAndItsRows() throws Exception {
        // Stores the strip on the account server first, so that the delete also has a server
        // record to remove.
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_BleAddress", BLE);
        record.put("device_is_active", "1");
        // The id from the server is written into the strip's row by openStrip, linking the local
        // row to the server record.
        stripServerId = server.storeDevice(record).get("deviceServerId").toString();
        openStrip(false);
        tapText("Settings");
        tapText("Delete Device");
        TestApp.tapDialogButton("Yes");
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(mainActivity.getString(R.string.frg_device_delete_success))));
        // The simulated strip records that it was removed from the mesh.
        assertTrue(strip.removed);
        // The device column lookup returns null once the strip's row is gone.
        assertEquals(null, TestApp.deviceColumn(BLE, DBHelper.mFieldDeviceBleAddress));
        assertTrue(TestApp.query(SOCKETS_OF_STRIP).isEmpty());
        // The server-side removal finishes later, so the device list is polled until it is empty.
        assertTrue(TestBluetooth.waitFor(() -> server.getDevices(TestApp.USER_ID).isEmpty()));
    }

    @Test
    public void deleteWithoutInternetOrWithARefusedUserKeepsTheStrip() throws Exception {
        openStrip(false);
        tapText("Settings");
        ConnectivityManager connectivity = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the delete is refused before anything is removed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapText("Delete Device");
        TestApp.tapDialogButton("Yes");
        assertTrue(TestApp.dialogTexts().contains(mainActivity.getString(R.string.frg_device_not_delete_without_internet)));
        TestApp.tapDialogButton("OK");

        // The network is restored and the user's password is changed on the server, so the second
        // attempt reaches the server but fails the user check.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.changePassword(TestApp.USER_ID, "changed");
        tapText("Delete Device");
        TestApp.tapDialogButton("Yes");
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(mainActivity.getString(R.string.str_session_expired))));
        TestApp.tapDialogButton("OK");
        // Confirming the session-expired dialog starts LoginActivity.
        Intent started = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Both refusals leave the strip associated, its device row present and all six socket rows
        // stored.
        assertFalse(strip.removed);
        assertEquals(BLE, TestApp.deviceColumn(BLE, DBHelper.mFieldDeviceBleAddress));
        assertEquals(6, TestApp.query(SOCKETS_OF_STRIP).size());
    }

    /** A row of table from column, value pairs. */
    private static void insert(String table, String... pairs) {
        // pairs alternates column and value, so it must have an even length; an unpaired final
        // column would index past the array.
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        new DBHelper(RuntimeEnvironment.getApplication()).insertRecord(table, values);
    }

    private static void insertGroup(String localId, String serverId, String... deviceIds) {
        // Each group is active and synced, owned by "skip_user", with one member row per device id
        // given.
        insert(DBHelper.mTableGroup, DBHelper.mFieldGroupLocalID, localId, DBHelper.mFieldGroupServerID, serverId,
                DBHelper.mFieldGroupUserId, "skip_user", DBHelper.mFieldGroupIsActive, "1", DBHelper.mFieldGroupIsSync, "1");
        for (String deviceId : deviceIds) {
            insert(DBHelper.mTableGroupDeviceList, DBHelper.mFieldGDListLocalGroupID, localId,
                    DBHelper.mFieldGDListLocalDeviceID, deviceId, DBHelper.mFieldGDListUserID, "skip_user", DBHelper.mFieldGDListStatus, "1");
        }
    }

    @Test
    public void deleteBySkipUserDropsTheStripFromItsGroupsAndAlarms() throws Exception {
        // Signs in again with true, overriding the setUp sign-in.
        TestApp.signIn(true);
        openStrip(false);
        String lightId = TestApp.insertDevice("Lamp", "0100", 0x0101, "AA0000000101", "OFF");
        // Group 1 has no server id and holds only local device "1". Group 2 (server id 7) holds
        // device "1" and the lamp. Group 3 (server id 8) holds only device "1". The alarm row also
        // points at device "1".
        insertGroup("1", "", "1");
        insertGroup("2", "7", "1", lightId);
        insertGroup("3", "8", "1");
        insert(DBHelper.mTableAlarmDeviceList, DBHelper.mFieldADDeviceLocalID, "1", DBHelper.mFieldADUserId, "skip_user");
        tapText("Settings");
        tapText("Delete Device");
        TestApp.tapDialogButton("Yes");
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(mainActivity.getString(R.string.frg_device_delete_success))));

        // The expected result: group 1 is gone, group 2 stays active but is no longer synced since
        // the lamp remains, and group 3 is inactive and unsynced. The format is local id, active,
        // sync.
        assertEquals(Arrays.asList("2 1 0", "3 0 0"), TestApp.query("select " + DBHelper.mFieldGroupLocalID + " || ' ' || "
                + DBHelper.mFieldGroupIsActive + " || ' ' || " + DBHelper.mFieldGroupIsSync + " from " + DBHelper.mTableGroup));
        assertTrue(TestApp.query("select * from " + DBHelper.mTableAlarmDeviceList).isEmpty());
        // Only the lamp's row is left in the device table, and the strip's alarm and socket rows
        // are gone.
        assertEquals(Arrays.asList("AA0000000101"), TestApp.query("select " + DBHelper.mFieldDeviceBleAddress + " from " + DBHelper.mTableDevice));
        assertTrue(TestApp.query(SOCKETS_OF_STRIP).isEmpty());
        TestApp.tapDialogButton("OK");
        // Confirming the success dialog returns to the device list.
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof FragmentDevices);
    }

    @Test
    public void factoryResetShowsItsProgressAndRemovesTheStrip() throws Exception {
        openStrip(false);
        tapText("Settings");
        tapText("Reset Device");
        TestApp.tapDialogButton("Yes");
        // The reset asks for a power cycle within 15 seconds.
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(
                "Please switch off and switch on the device within 15 seconds to take effect.")));
        // A one-second power cycle inside that window lets the reset take effect. The strip is
        // then no longer associated, and its rows are deleted.
        strip.powerOff();
        TestBluetooth.idle(1000);
        strip.powerOn();
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(mainActivity.getString(R.string.frg_device_delete_success))));
        assertFalse(strip.associated);
        assertEquals(null, TestApp.deviceColumn(BLE, DBHelper.mFieldDeviceBleAddress));
        assertTrue(TestApp.query(SOCKETS_OF_STRIP).isEmpty());
    }

    @Test
    public void aResetTheDeviceNeverTakesReportsFailureAndKeepsTheStrip() throws Exception {
        openStrip(false);
        tapText("Settings");
        tapText("Reset Device");
        TestApp.tapDialogButton("Yes");
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(
                "Please switch off and switch on the device within 15 seconds to take effect.")));
        // Waiting 20 seconds without a power cycle runs past the 15-second window, so the reset is
        // reported as failed and the strip's row is kept.
        TestBluetooth.idle(20_000);
        assertTrue(TestApp.dialogTexts().contains("Device reset failed. Please try again"));
        assertEquals(BLE, TestApp.deviceColumn(BLE, DBHelper.mFieldDeviceBleAddress));
    }
}
