/*
 * Exercises the device settings screen against a simulated mesh strip and a local account server,
 * both created in setUp. Each test inserts the device into the phone's table, starts the main
 * activity and reaches the settings through openConfig. Checks then read three places: the
 * simulated strip's fields for what was sent over Bluetooth, the device table through
 * TestApp.deviceColumn, and the server's records for what was uploaded. The sign-in decides
 * whether anything is uploaded: a skip user's changes stay on the phone, while a registered user's
 * are synced. The server is stopped after every test.
 */
package com.dranetix.smartlight.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.Vo.VoDeviceList;
import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.simulation.AccountServer;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The device settings screen, opened from a device row's settings icon: its rows by type, the
 * name, the power-on setting, the LED count sheet and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentDeviceConfigTest {

    /**
     * The address as the device table holds it, which is the strip's colon-separated address with
     * the colons removed.
     */
    private static final String ADDRESS = "AA0000000B01";

    private AccountServer server;
    private SimulatedMeshDevice strip;
    private MainActivity activity;

    /**
     * The strip is type 0x0B00, the type whose settings include LED Count Configuration, and it is
     * marked associated and powered on before any screen opens.
     */
    @Before
    public void setUp() throws Exception {
        TestBluetooth.reset();
        server = TestApp.startAccountServer();
        strip = new SimulatedMeshDevice(0x0B00, 0x0B01, "AA:00:00:00:0B:01", "Light WPS");
        strip.associated = true;
        strip.powerOn();
    }

    /**
     * Stops the server started in setUp, so each test's server ends with that test.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the settings of the device row named name from the devices screen. */
    private View openConfig(String name) {
        // Scrolls to each position before looking it up, because findViewHolderForAdapterPosition
        // returns null for rows not laid out. On a match it taps the row's more icon, then the
        // settings icon. If no row has the name, nothing is tapped and the current container is
        // returned.
        RecyclerView list = activity.findViewById(R.id.fragment_device_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestApp.idle();
            if (TestApp.findText(list.findViewHolderForAdapterPosition(i).itemView, name) != null) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.raw_device_list_item_imageview_more).performClick();
                TestApp.idle();
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageViewDeviceSettings).performClick();
                TestApp.idle();
                break;
            }
        }
        return activity.findViewById(R.id.activity_main_container);
    }

    /** The strip's settings, for a registered or a skip user. */
    private View openStripConfig(boolean isSkipUser) {
        // true signs in a skip user and false a registered one; the strip row is inserted before
        // launch so the devices screen lists it.
        TestApp.signIn(isSkipUser);
        TestApp.insertDevice("Strip", "0B00", 0x0B01, ADDRESS, "OFF");
        activity = TestApp.launchMainActivity().get();
        return openConfig("Strip");
    }

    /**
     * Clicks the parent of the matching text, the view the row's tap is made on.
     */
    private static void tapRow(View screen, String text) {
        ((View) TestApp.findText(screen, text).getParent()).performClick();
        TestApp.idle();
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theRowsAreThoseTheDeviceTypeAllows() {
        TestApp.signIn(true);
        // Each type code is paired with the rows it should show, in order; the rows are joined
        // into one string, so a missing, extra or reordered row fails.
        String[][] types = {{"0B00", "Edit Device Name, Wi-Fi Settings, Power-On Setting, RGB Pin Pattern, LED Count Configuration, Factory Reset"},
                {"0900", "Edit Device Name, Wi-Fi Settings, Power-On Setting, RGB Pin Pattern, Factory Reset"},
                {"0600", "Edit Device Name, Power-On Setting, RGB Pin Pattern, Factory Reset"},
                {"0100", "Edit Device Name, Power-On Setting, Factory Reset"},
                {"0A00", "Edit Device Name, Wi-Fi Settings, Factory Reset"},
                {"0300", "Edit Device Name, Factory Reset"}};
        for (int i = 0; i < types.length; i++) {
            // Mesh ids 0x0100 + i and addresses differing in their second-to-last digit keep the
            // six devices distinct.
            TestApp.insertDevice("Type " + types[i][0], types[i][0], 0x0100 + i, "AA00000001" + i + "0", "OFF");
        }
        activity = TestApp.launchMainActivity().get();
        for (String[] type : types) {
            View screen = openConfig("Type " + type[0]);
            assertEquals("Type " + type[0], activity.mTextViewTitle.getText().toString());
            assertEquals(type[1], String.join(", ", TestApp.texts(screen)));
            // Back returns to the device list for the next type's openConfig.
            activity.onBackPressed();
            TestApp.idle();
        }
    }

    @Test
    public void renameStoresTheNameForSyncAndAnEmptyNameIsRefused() {
        View screen = openStripConfig(true);
        // Whitespace alone counts as empty: it is refused, and the name and the sync flag, still
        // 1, are left as they were.
        tapRow(screen, "Edit Device Name");
        ((TextView) dialogView(R.id.user_input_dialog_edittext_device_name)).setText("  ");
        TestApp.tapDialogButton("Save");
        assertTrue(TestApp.dialogTexts().contains("Please enter a device name."));
        TestApp.tapDialogButton("OK");
        assertEquals("Strip", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceName));
        assertEquals("1", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsSync));

        // Padding is trimmed before the name is stored and shown, and the change sets the sync
        // flag to 0.
        tapRow(screen, "Edit Device Name");
        ((TextView) dialogView(R.id.user_input_dialog_edittext_device_name)).setText(" Desk strip ");
        TestApp.tapDialogButton("Save");
        assertEquals("Desk strip", activity.mTextViewTitle.getText().toString());
        assertEquals("Desk strip", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceName));
        assertEquals("0", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsSync));
    }

    @Test
    public void powerOnSettingIsSentStoredAndToldToTheServer() {
        View screen = openStripConfig(false);
        tapRow(screen, "Power-On Setting");
        // Last set colour is the choice checked while no setting has been stored.
        assertTrue(((RadioButton) dialogView(R.id.popup_device_setting_rb_last_set_color)).isChecked());
        dialogView(R.id.popup_device_setting_rb_warm_white).performClick();
        TestApp.tapDialogButton("Save");
        TestBluetooth.idle(500);
        // Warm white reaches the strip as 2 and is stored as 2 in the last-state column.
        assertEquals(2, strip.powerOnSetting);
        assertEquals("2", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceLastState));
        // For a registered user the setting is uploaded: the sync flag turns 1 once the server has
        // it, and the stored server id becomes 1.
        assertTrue(TestBluetooth.waitFor(() -> "1".equals(TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsSync))));
        assertEquals("2", server.getDevices(TestApp.USER_ID).get(0).get("device_last_state_remember"));
        assertEquals("1", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceServerId));

        // Opened again, the dialog shows the stored setting.
        tapRow(screen, "Power-On Setting");
        assertTrue(((RadioButton) dialogView(R.id.popup_device_setting_rb_warm_white)).isChecked());
    }

    @Test
    public void aRenameReachesTheServerAndThePowerOnSettingKeepsIt() {
        // The server already holds this device, and its id is written into the phone's device
        // table; the null where clause updates every row, here the only one, linking it to that
        // record.
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_name", "Strip");
        record.put("device_BleAddress", ADDRESS);
        String serverId = server.storeDevice(record).get("deviceServerId").toString();
        TestApp.signIn(false);
        TestApp.insertDevice("Strip", "0B00", 0x0B01, ADDRESS, "OFF");
        ContentValues synced = new ContentValues();
        synced.put(DBHelper.mFieldDeviceServerId, serverId);
        new DBHelper(RuntimeEnvironment.getApplication()).updateRecord(DBHelper.mTableDevice, synced, null, null);
        activity = TestApp.launchMainActivity().get();
        View screen = openConfig("Strip");

        tapRow(screen, "Edit Device Name");
        ((TextView) dialogView(R.id.user_input_dialog_edittext_device_name)).setText("Terrace Lights");
        TestApp.tapDialogButton("Save");
        assertTrue(TestBluetooth.waitFor(() -> "Terrace Lights".equals(server.getDevices(TestApp.USER_ID).get(0).get("device_name"))));
        tapRow(screen, "Power-On Setting");
        dialogView(R.id.popup_device_setting_rb_warm_white).performClick();
        TestApp.tapDialogButton("Save");
        assertTrue(TestBluetooth.waitFor(() -> "2".equals(server.getDevices(TestApp.USER_ID).get(0).get("device_last_state_remember"))));
        // The power-on upload leaves the earlier rename on the server.
        assertEquals("Terrace Lights", server.getDevices(TestApp.USER_ID).get(0).get("device_name"));

        tapRow(screen, "Edit Device Name");
        // The rename dialog opens with the name now stored.
        assertEquals("Terrace Lights", ((TextView) dialogView(R.id.user_input_dialog_edittext_device_name)).getText().toString());
    }

    @Test
    public void aSkipUsersPowerOnSettingStaysOnThePhone() {
        View screen = openStripConfig(true);
        tapRow(screen, "Power-On Setting");
        dialogView(R.id.popup_device_setting_rb_mood_lighting).performClick();
        TestApp.tapDialogButton("Save");
        TestBluetooth.idle(500);
        // Mood lighting is 3; a skip user's change reaches the strip and the phone's table but
        // stays unsynced, and nothing is stored under skip_user.
        assertEquals(3, strip.powerOnSetting);
        assertEquals("3", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceLastState));
        assertEquals("0", TestApp.deviceColumn(ADDRESS, DBHelper.mFieldDeviceIsSync));
        assertTrue(server.getDevices("skip_user").isEmpty());
    }

    @Test
    public void theLedCountSheetSendsStripTypeAndCountLittleEndian() {
        View screen = openStripConfig(true);
        tapRow(screen, "LED Count Configuration");
        dialogView(R.id.radioButton3mStrip).performClick();
        ((TextView) dialogView(R.id.editText3metersLEDCount)).setText("300");
        // With the 3 m button and 300 LEDs, four bytes arrive: 2 and 3 for that choice, then 300 =
        // 0x012C low byte first, 0x2C then 0x01, and no dialog is left open.
        TestApp.tapDialogButton("OK");
        TestBluetooth.idle(500);
        assertArrayEquals(new byte[]{2, 3, 0x2C, 0x01}, strip.ledConfiguration);
        assertTrue(TestApp.dialogTexts().isEmpty());
    }

    @Test
    public void aCountOutsideOneTo32767IsRefused() {
        View screen = openStripConfig(true);
        tapRow(screen, "LED Count Configuration");
        // Empty, zero and 40000, which is past 32767, the largest signed 16-bit value; each tap
        // adds exactly one toast, so the sheet stays open and the same field is filled again.
        String[] counts = {"", "0", "40000"};
        for (int i = 0; i < counts.length; i++) {
            ((TextView) dialogView(R.id.editText5metersLEDCount)).setText(counts[i]);
            TestApp.tapDialogButton("OK");
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Please enter valid LED count", ShadowToast.getTextOfLatestToast());
        }
        TestBluetooth.idle(500);
        // The strip's configuration is still all zero bytes, so none of the refused counts was
        // sent.
        assertArrayEquals(new byte[4], strip.ledConfiguration);
        ((TextView) dialogView(R.id.editText5metersLEDCount)).setText("32767");
        // 32767 = 0x7FFF, the top of the range, is accepted and sent low byte first as 0xFF, 0x7F
        // after 1 and 5 for the 5 m field.
        TestApp.tapDialogButton("OK");
        TestBluetooth.idle(500);
        assertArrayEquals(new byte[]{1, 5, (byte) 0xFF, 0x7F}, strip.ledConfiguration);
    }

    @Test
    public void theRowsOpenPinOrderWifiAndFactoryReset() {
        View screen = openStripConfig(true);
        tapRow(screen, "RGB Pin Pattern");
        assertTrue(shownFragment() instanceof FragmentRGBPinConfig);
        assertTrue(TestApp.texts(shownFragment().getView()).contains("Set Configuration"));
        activity.onBackPressed();
        TestApp.idle();
        // The container is looked up again after going back, since the fragment shown in it has
        // changed.
        tapRow(screen = activity.findViewById(R.id.activity_main_container), "Wi-Fi Settings");
        assertTrue(shownFragment() instanceof FragmentWifiSetting);
        // The Wi-Fi screen receives the device as the serializable selectedDevice argument,
        // carrying this strip's address.
        assertEquals(ADDRESS, ((VoDeviceList) shownFragment().getArguments()
                .getSerializable("selectedDevice")).getDevice_BleAddress());
        activity.onBackPressed();
        TestApp.idle();
        tapRow(activity.findViewById(R.id.activity_main_container), "Factory Reset");
        assertTrue(shownFragment() instanceof FragmentHardReset);
    }
}
