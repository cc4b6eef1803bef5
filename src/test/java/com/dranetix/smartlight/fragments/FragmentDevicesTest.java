/*
 * Exercises the devices list of MainActivity from end to end. It launches the activity over a
 * seeded device table and drives rows with touch events, clicks and long presses. It then checks
 * the results in SimulatedMeshDevice fields, the device table, the dialogs and an AccountServer.
 * setUp resets the simulated Bluetooth before each test. Each test then signs in, seeds rows and
 * calls launch in that order, so the list is built from the seeded data. The static touch and drag
 * helpers are shared with FragmentDeviceSetColorTest.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.services.repository.SmartLightRepository;
import com.dranetix.smartlight.simulation.AccountServer;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The devices screen inside MainActivity against simulated devices and the account server: the
 * list, the switch, the brightness bar, mesh status, delete, check, the row's icons and taps, pull
 * to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentDevicesTest {

    /**
     * Set by launch. Every row helper reads through it, so those helpers work only after launch.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestBluetooth.reset();
    }

    private void launch() {
        activity = TestApp.launchMainActivity().get();
        // Gives the list and the first Bluetooth exchanges 100 ms to settle before a test reads
        // any rows.
        TestBluetooth.idle(100);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.fragment_device_recyclerview);
    }

    private View row(int position) {
        // Positions are child indexes of the RecyclerView, so they count laid-out rows and not
        // adapter positions. With only a few rows seeded, child 0 is the first list entry.
        return list().getChildAt(position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private SwitchCompat rowSwitch(int position) {
        return row(position).findViewById(R.id.raw_device_list_item_switch_device);
    }

    /** A finger on the switch, as the listener asks for. */
    private void toggle(int position) {
        SwitchCompat switchDevice = rowSwitch(position);
        switchDevice.setPressed(true);
        switchDevice.performClick();
        switchDevice.setPressed(false);
        // 200 ms of simulated Bluetooth time lets the command reach the device, and the row and
        // table update, before the asserts run.
        TestBluetooth.idle(200);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are both now, and metaState is 0. The event is recycled
        // after dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger drags the slider from its start to fraction of its width and lifts. */
    static void drag(SeekBar seekBar, float fraction) {
        float y = seekBar.getHeight() / 2f;
        // The press starts at the left padding, where the track begins, so the drag starts at the
        // bottom of the range.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getPaddingLeft(), y);
        // The target is a fraction of the full width, padding included. The resulting progress
        // therefore only approximates that fraction of the range, which is why callers assert
        // ranges rather than exact values.
        touch(seekBar, MotionEvent.ACTION_MOVE, seekBar.getWidth() * fraction, y);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() * fraction, y);
        TestBluetooth.idle(200);
    }

    private Fragment shownFragment() {
        // Runs pending main-looper work, so a fragment transaction started by a tap has committed
        // before the container is read.
        TestApp.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    private static void setColumn(String bleAddress, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Updates every device row with that BLE address. An address that matches no row changes
        // nothing and reports no error. Each call opens its own DBHelper.
        new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().update(DBHelper.mTableDevice, values,
                DBHelper.mFieldDeviceBleAddress + " = ?", new String[]{bleAddress});
    }

    /** The icon the row asked Glide for. */
    private int iconOf(int position) throws Exception {
        // Reads the object Glide keeps under its target tag on the image view. If the row never
        // started an image load, the getClass call below throws.
        Object request = row(position).findViewById(R.id.raw_device_list_item_imageview_device)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // model is a private field, read by reflection, and getDeclaredField throws
        // NoSuchFieldException if the class lacks it. The value is the drawable resource id the
        // row passed to Glide.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (Integer) model.get(request);
    }

    @Test
    public void listShowsTheUsersActiveDevicesFavouritesFirst() throws Exception {
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        TestApp.insertDevice("Kettle", "0400", 0x0102, "AA0000000102", "ON");
        TestApp.insertDevice("Old", "0100", 0x0103, "AA0000000103", "OFF");
        // Kettle becomes a favourite, Old becomes inactive and Desk belongs to user 2. Only Kettle
        // and Lamp should be listed, with Kettle first. Lamp is inserted after these updates, so
        // it keeps the default columns.
        setColumn("AA0000000102", DBHelper.mFieldDeviceIsFavourite, "1");
        setColumn("AA0000000103", DBHelper.mFieldDeviceIsActive, "0");
        setColumn("AA0000000101", DBHelper.mFieldDeviceUserId, "2");
        TestApp.insertDevice("Lamp", "0700", 0x0104, "AA0000000104", "OFF");
        launch();

        assertEquals(2, list().getChildCount());
        assertEquals("Kettle", rowText(0, R.id.raw_device_list_item_textview_device_name));
        assertEquals("AA0000000102", rowText(0, R.id.raw_device_list_item_textview_device_id));
        assertTrue(rowSwitch(0).isChecked());
        // The 0400 row expects the socket icon and the 0700 row the lamp icon.
        assertEquals(R.drawable.ic_default_socket_icon, iconOf(0));
        assertEquals("Lamp", rowText(1, R.id.raw_device_list_item_textview_device_name));
        assertFalse(rowSwitch(1).isChecked());
        assertEquals(R.drawable.ic_default_lamp_icon, iconOf(1));
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_device_relativelayout_no_device).getVisibility());
    }

    @Test
    public void switchTurnsALightAndASocketOnAndOff() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        SimulatedMeshDevice socket = new SimulatedMeshDevice(0x0800, 0x0102, "AA:00:00:00:01:02", "Power Socket").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        TestApp.insertDevice("Kettle", "0800", 0x0102, "AA0000000102", "OFF");
        launch();

        // Neither row is a favourite, and the test expects row 0 to be Desk, the light, and row 1
        // to be Kettle, the socket.
        toggle(0);
        assertTrue(light.on);
        assertEquals("ON", TestApp.deviceColumn("AA0000000101", DBHelper.mFieldSwitchStatus));
        // Turning the light on shows the row's brightness control.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.relativeLayoutBrightnessControl).getVisibility());
        toggle(1);
        // 63 is binary 111111, which sets six bits. Switching off expects the mask to return to 0.
        assertEquals(63, socket.socketMask);
        assertEquals("ON", TestApp.deviceColumn("AA0000000102", DBHelper.mFieldSwitchStatus));

        toggle(0);
        toggle(1);
        assertFalse(light.on);
        assertEquals(0, socket.socketMask);
        assertEquals("OFF", TestApp.deviceColumn("AA0000000101", DBHelper.mFieldSwitchStatus));
        assertEquals("OFF", TestApp.deviceColumn("AA0000000102", DBHelper.mFieldSwitchStatus));
        assertFalse(rowSwitch(0).isChecked());
    }

    @Test
    public void switchWithBluetoothOffShowsTheError() {
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        TestApp.insertDevice("Kettle", "0400", 0x0102, "AA0000000102", "OFF");
        launch();
        // Bluetooth is switched off after launch, so the list is already built. The two device
        // types expect different messages, and the second one offers Wi-Fi.
        TestBluetooth.setBluetoothEnabled(false);

        toggle(0);
        assertTrue(TestApp.dialogTexts().contains("Bluetooth is off. Please switch on Bluetooth and try again."));
        TestApp.tapDialogButton("OK");
        toggle(1);
        assertTrue(TestApp.dialogTexts().contains("Please switch on Bluetooth or configure this device through Wi-Fi to control the device"));
    }

    @Test
    public void brightnessBarSetsTheLightsBrightness() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "ON");
        launch();

        SeekBar seekBar = row(0).findViewById(R.id.raw_device_list_item_seek_bar_brightness);
        drag(seekBar, 0.5f);
        int progress = seekBar.getProgress();
        assertTrue(progress > 20 && progress < 80);
        // At progress 50 the light expects 0.8 * 50 + 20 = 60. Progress 0 still gives 20, and
        // progress 100 gives 100.
        int brightness = (int) (0.8 * progress + 20);
        assertEquals(brightness, light.brightness);
        assertEquals(String.valueOf(brightness), TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceBrightness));
    }

    @Test
    public void theBrightnessBarKeepsItsValueWhenTheListRedraws() {
        SimulatedMeshDevice desk = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        // Desk starts on in the simulation to match its ON row, so its bar is live for the drag.
        desk.on = true;
        SimulatedMeshDevice lamp = new SimulatedMeshDevice(0x0100, 0x0102, "AA:00:00:00:01:02", "Light Bulb").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "ON");
        TestApp.insertDevice("Lamp", "0100", 0x0102, "AA0000000102", "OFF");
        launch();

        drag(row(0).findViewById(R.id.raw_device_list_item_seek_bar_brightness), 0.85f);
        int progress = ((SeekBar) row(0).findViewById(R.id.raw_device_list_item_seek_bar_brightness)).getProgress();
        // Keeps the dragged value clear of the top of the range, so a redraw that pushed the bar
        // there would be caught below.
        assertTrue(progress < 95);
        // The lamp's status report, switched on elsewhere, redraws the list.
        lamp.on = true;
        // Waits long enough for the lamp's status report to arrive and redraw the list.
        TestBluetooth.idle(1100);
        assertTrue(rowSwitch(1).isChecked());
        int shown = ((SeekBar) row(0).findViewById(R.id.raw_device_list_item_seek_bar_brightness)).getProgress();
        assertTrue(Math.abs(shown - progress) <= 1);
    }

    @Test
    public void meshStatusSetsTheSwitchSaveWithinFiveSecondsOfAToggle() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        launch();

        light.on = true;
        // A status report from the light alone, with no toggle, turns the switch on and saves ON.
        TestBluetooth.idle(1100);
        assertTrue(rowSwitch(0).isChecked());
        assertEquals("ON", TestApp.deviceColumn("AA0000000101", DBHelper.mFieldSwitchStatus));

        // Switched off here and on elsewhere: the statuses of the next 5 s leave the switch off.
        toggle(0);
        assertFalse(light.on);
        light.on = true;
        // The two 3 s waits bracket the 5 s window. At 3 s the reported ON is still ignored, and
        // at 6 s it has taken effect.
        TestBluetooth.idle(3000);
        assertFalse(rowSwitch(0).isChecked());
        TestBluetooth.idle(3000);
        assertTrue(rowSwitch(0).isChecked());
    }

    @Test
    public void overloadShowsTheRowIconAndTheAlertOnce() {
        SimulatedMeshDevice first = new SimulatedMeshDevice(0x0900, 0x0101, "AA:00:00:00:01:01", "Strip").powerOn();
        SimulatedMeshDevice second = new SimulatedMeshDevice(0x0900, 0x0102, "AA:00:00:00:01:02", "Strip").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Hall", "0900", 0x0101, "AA0000000101", "OFF");
        TestApp.insertDevice("Porch", "0900", 0x0102, "AA0000000102", "OFF");
        launch();

        // Only the first strip reports overload, and 1100 ms lets its report arrive.
        first.overload = true;
        TestBluetooth.idle(1100);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.imageViewCurrentOverloadIndicator).getVisibility());
        assertTrue(TestApp.dialogTexts().contains("The device Hall has more power load. Please turn off this device."));
        TestApp.tapDialogButton("OK");

        second.overload = true;
        TestBluetooth.idle(1100);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.imageViewCurrentOverloadIndicator).getVisibility());
        // The second overload still shows its row icon but opens no dialog, so the test expects
        // the alert only once and not once per device.
        assertTrue(TestApp.dialogTexts().isEmpty());
    }

    @Test
    public void socketStateReportSetsTheSocketRow() {
        SimulatedMeshDevice socket = new SimulatedMeshDevice(0x0400, 0x0102, "AA:00:00:00:01:02", "Socket").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Kettle", "0400", 0x0102, "AA0000000102", "OFF");
        launch();

        socket.socketMask = 63;
        // The device sends this state report unprompted, with no toggle from the app, so the row
        // must follow the device.
        socket.send(0, SmartLightRepository.OPCODE_SOCKET_STATE, (byte) 63);
        TestBluetooth.idle(100);
        assertTrue(rowSwitch(0).isChecked());
        assertEquals("ON", TestApp.deviceColumn("AA0000000102", DBHelper.mFieldSwitchStatus));
    }

    /** Opens the row's icons and taps one. */
    private void tapRowIcon(int position, int id) {
        // The more icon opens the row's icon bar. The idle lets the bar appear before the chosen
        // icon is clicked.
        row(position).findViewById(R.id.raw_device_list_item_imageview_more).performClick();
        TestApp.idle();
        row(position).findViewById(id).performClick();
        TestApp.idle();
    }

    private void tapDelete(int position) {
        tapRowIcon(position, R.id.imageViewDeleteDevice);
        TestApp.tapDialogButton("Yes");
    }

    @Test
    public void deleteRemovesTheDeviceItsRowsAndTheServersRecord() throws Exception {
        // The server holds the record that the delete must remove. setColumn below links the local
        // row to it as server id 1, which relies on the server giving the first stored record that
        // id.
        AccountServer server = TestApp.startAccountServer();
        SimulatedMeshDevice strip = new SimulatedMeshDevice(0x0A00, 0x0101, "AA:00:00:00:01:01", "Power Strip").powerOn();
        TestApp.signIn(false);
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_BleAddress", "AA0000000101");
        server.storeDevice(record);
        String localId = TestApp.insertDevice("Desk strip", "0A00", 0x0101, "AA0000000101", "OFF");
        setColumn("AA0000000101", DBHelper.mFieldDeviceServerId, "1");
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Group 7, a group member row and an alarm row all refer to the device, so the test can
        // check they are removed with it.
        db.execSQL("insert into " + DBHelper.mTableGroup + " values (7, '', ?, '1', '1')", new Object[]{TestApp.USER_ID});
        db.execSQL("insert into " + DBHelper.mTableGroupDeviceList + " values (7, ?, ?, '1')", new Object[]{localId, TestApp.USER_ID});
        db.execSQL("insert into " + DBHelper.mTableAlarmDeviceList + " (" + DBHelper.mFieldADUserId + ", "
                + DBHelper.mFieldADDeviceLocalID + ") values (?, ?)", new Object[]{TestApp.USER_ID, localId});
        launch();

        tapDelete(0);
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(activity.getString(R.string.frg_device_delete_success))));
        assertTrue(strip.removed);
        assertNull(TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceLocalId));
        for (String table : new String[]{DBHelper.mTableGroup, DBHelper.mTableAlarmDeviceList, DBHelper.mTableSocketDeviceList}) {
            assertEquals(table, "0", TestApp.query("select count(*) from " + table).get(0));
        }
        // The server's record may go after the success dialog appears, so this waits for it
        // instead of checking once.
        assertTrue(TestBluetooth.waitFor(() -> server.getDevices(TestApp.USER_ID).isEmpty()));
        TestApp.tapDialogButton("OK");
        // After OK the empty-list layout shows, because the only device is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_device_relativelayout_no_device).getVisibility());
        server.stop();
    }

    @Test
    public void aSyncThatReordersTheListDuringADeleteRemovesTheChosenDevice() throws Exception {
        AccountServer server = TestApp.startAccountServer();
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        // The server's device is a favourite, so after the sync it sorts above Desk.
        record.put("device_Comm_id", "258");
        record.put("device_name", "Bedroom");
        record.put("device_BleAddress", "AA0000000102");
        record.put("device_Type", "0100");
        record.put("device_is_active", "1");
        record.put("device_is_favourite", "1");
        server.storeDevice(record);
        TestApp.signIn(false);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        launch();

        tapDelete(0);
        // Waits until the delete is under way, so the sync below finishes before the light
        // answers.
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains("Deleting Device..")));
        // The sync ends before the light answers and lists the server's favourite first.
        activity.new syncDeviceDataAsyncTask(false).execute("").get(10, TimeUnit.SECONDS);
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(activity.getString(R.string.frg_device_delete_success))));
        assertTrue(light.removed);
        assertNull(TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceLocalId));
        // Bedroom must survive. The delete must act on the device that was chosen, not on whatever
        // row now sits at the tapped position.
        assertEquals("Bedroom", TestApp.deviceColumn("AA0000000102", DBHelper.mFieldDeviceName));
        server.stop();
    }

    @Test
    public void deleteNeedsTheInternetAndTheServer() throws Exception {
        AccountServer server = TestApp.startAccountServer();
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0101, "AA:00:00:00:01:01", "Light Bulb").powerOn();
        TestApp.signIn(false);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        launch();
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // Clearing the active network makes the app see no internet. The saved NetworkInfo is
        // restored later in the test.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        tapDelete(0);
        assertTrue(TestApp.dialogTexts().contains(activity.getString(R.string.frg_device_not_delete_without_internet)));
        TestApp.tapDialogButton("OK");

        shadowOf(connectivityManager).setActiveNetworkInfo(network);
        // With the network back but the server stopped, the delete must fail at the server step.
        server.stop();
        tapDelete(0);
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(activity.getString(R.string.str_server_error_try_again))));
        // Gives any Bluetooth command time to reach the light before checking that the light was
        // not removed and its row is kept.
        TestBluetooth.idle(1000);
        assertFalse(light.removed);
        assertEquals("Desk", TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceName));
    }

    @Test
    public void longPressMakesTheDeviceBlink() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x01A2, "AA:00:00:00:01:A2", "Light Bulb").powerOn();
        // This second light's address is the first's with its bytes swapped. Only 0x01A2 may
        // blink, which catches a byte-order mistake in the blink command.
        SimulatedMeshDevice swapped = new SimulatedMeshDevice(0x0100, 0xA201, "AA:00:00:00:A2:01", "Light Bulb").powerOn();
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x01A2, "AA00000001A2", "OFF");
        launch();

        assertTrue(row(0).performLongClick());
        TestBluetooth.idle(200);
        assertEquals(1, light.blinkCount);
        assertEquals(0, swapped.blinkCount);
    }

    @Test
    public void rowIconsAndTapsOpenTheirScreens() {
        TestApp.signIn(true);
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        TestApp.insertDevice("Strip", "0A00", 0x0102, "AA0000000102", "OFF");
        launch();

        tapRowIcon(0, R.id.imageViewDeviceSettings);
        assertTrue(shownFragment() instanceof FragmentDeviceConfig);
        // Back plus idle returns to the list, so the next row lookup finds it again.
        activity.onBackPressed();
        TestApp.idle();
        tapRowIcon(0, R.id.imageViewAlarmRoutine);
        assertTrue(shownFragment() instanceof FragmentAlarmList);
        activity.onBackPressed();
        TestApp.idle();

        // A plain tap opens a screen chosen by device type: the colour screen for the 0100 row and
        // the power socket screen for the 0A00 row. Each screen is titled with the device name.
        row(0).performClick();
        assertTrue(shownFragment() instanceof FragmentDeviceSetColor);
        assertEquals("Desk", activity.mTextViewTitle.getText().toString());
        activity.onBackPressed();
        TestApp.idle();
        row(1).performClick();
        assertTrue(shownFragment() instanceof FragmentPowerSocketHome);
        assertEquals("Strip", activity.mTextViewTitle.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsAndSyncs() throws Exception {
        AccountServer server = TestApp.startAccountServer();
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_Comm_id", "258");
        record.put("device_name", "Bedroom");
        record.put("device_BleAddress", "AA0000000102");
        record.put("device_Type", "0100");
        record.put("device_is_active", "1");
        server.storeDevice(record);
        TestApp.signIn(false);
        // launch runs before Desk is inserted, so the list starts without Desk and only the
        // refresh can bring it in.
        launch();
        TestApp.insertDevice("Desk", "0100", 0x0101, "AA0000000101", "OFF");
        // Desk is marked unsynced, so the refresh must upload it. Afterwards its flag must be 1
        // and the server must hold both devices.
        setColumn("AA0000000101", DBHelper.mFieldDeviceIsSync, "0");

        // A pull ends in the layout's listener once its spinner animation has been drawn; the
        // listener is called as the layout calls it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.fragment_device_swipeRefreshLayout))).onRefresh();
        // Two rows means both the local Desk and the server's Bedroom were loaded.
        assertTrue(TestBluetooth.waitFor(() -> list().getChildCount() == 2));
        assertEquals("1", TestApp.deviceColumn("AA0000000101", DBHelper.mFieldDeviceIsSync));
        assertEquals(2, server.getDevices(TestApp.USER_ID).size());
        server.stop();
    }
}
