/*
 * Drives the app's entry point end to end under Robolectric against a simulated account server.
 * Each test resets the simulated Bluetooth, starts a fresh server, and stops it afterwards, so
 * stored accounts and devices never carry over between tests. Tests reach the login screen only
 * through the launcher intent and fill in the mobile number and password. They then wait for the
 * asynchronous login to start MainActivity, which is built from the exact intent the login screen
 * fired. Outcomes are read back from the view tree, dialogs, preferences and the local device
 * table.
 */
package com.dranetix.smartlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.TestApp;
import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.simulation.AccountServer;
import com.dranetix.smartlight.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start and the account: the launcher, login, skip, and a session the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Started fresh before every test and stopped after it; tests seed it with device records or
     * change the account's password.
     */
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        // The reset comes before the server starts, so no simulated device or pending Bluetooth
        // work from an earlier test is seen.
        TestBluetooth.reset();
        server = TestApp.startAccountServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity launchLogin() {
        // The query is limited to the app's own package, so the first match must be this app's
        // launcher activity; if the manifest pointed elsewhere, the assertion below fails before
        // any UI is built.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // caller looks them up.
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /**
     * Always uses the same mobile number; the password is what the tests vary.
     */
    private void logIn(LoginActivity activity, String password) {
        ((TextView) activity.findViewById(R.id.editTextMobileNumber)).setText("9876543210");
        ((TextView) activity.findViewById(R.id.editTextPassword)).setText(password);
        // The click starts the login request and its result arrives later, which is why callers
        // wait instead of checking at once.
        activity.findViewById(R.id.buttonLogin).performClick();
    }

    private MainActivity openStartedMainActivity(LoginActivity activity) {
        // waitFor polls the condition, so a login that never starts anything fails here instead of
        // throwing on a null intent in the next line.
        assertTrue(TestBluetooth.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // Unlike peek, get removes the intent, so a later check of started activities sees only
        // newer ones.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Builds MainActivity from the intent as fired, so its extras reach the new screen the
        // same way they would on a device.
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    @Test
    public void theStartShowsTheLoginScreen() {
        LoginActivity activity = launchLogin();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonLogin).getVisibility());
        // Skip is looked for among all texts in the window, not by id.
        assertTrue(TestApp.texts(activity.getWindow().getDecorView()).contains("Skip"));
    }

    @Test
    public void rightLoginOpensTheDevicesScreenWithTheServersDevices() {
        // A device record as the server stores it for the test user; it comes down on login and
        // must end up both on screen and in the local table.
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_Comm_id", "418");
        record.put("device_Comm_hexId", "1A2");
        record.put("device_name", "Bedroom");
        record.put("device_BleAddress", "AA00000001A2");
        record.put("device_Type", "0100");
        record.put("device_SwitchStatus", "OFF");
        record.put("device_is_active", "1");
        record.put("device_is_wifi_configured", "0");
        server.storeDevice(record);

        LoginActivity login = launchLogin();
        logIn(login, TestApp.PASSWORD);
        MainActivity mainActivity = openStartedMainActivity(login);

        // isFromLogin comes from the intent the login screen started, which is why the activity is
        // built from that intent.
        assertTrue(mainActivity.isFromLogin);
        // The device list fills only after the server answers, so the name is waited for rather
        // than read straight away.
        assertTrue(TestBluetooth.waitFor(() -> TestApp.findText(mainActivity.getWindow().getDecorView(), "Bedroom") != null));
        // The row is found by its BLE address without colons; its server id column is expected to
        // read "1", not the record's communication id "418".
        assertEquals("1", TestApp.deviceColumn("AA00000001A2", DBHelper.mFieldDeviceServerId));
        // The record's type "0100" comes down with the type name "Light Bulb".
        assertEquals("Light Bulb", TestApp.deviceColumn("AA00000001A2", DBHelper.mFieldDeviceTypeName));
        // The user name comes from the account on the simulated server and is kept in preferences
        // by the login.
        assertEquals("Demo User", new PreferenceHelper(mainActivity).getUserName());
    }

    @Test
    public void aPowerStripFromTheServerComesDownWithItsSixSockets() {
        // Only these fields are given for the strip; switch status and the Wi-Fi flag are left out
        // of the record.
        Map<String, Object> record = new HashMap<>();
        record.put("user_id", TestApp.USER_ID);
        record.put("device_Comm_id", "419");
        record.put("device_name", "Desk Strip");
        record.put("device_BleAddress", "AA00000001A3");
        record.put("device_Type", "0A00");
        record.put("device_is_active", "1");
        server.storeDevice(record);

        LoginActivity login = launchLogin();
        logIn(login, TestApp.PASSWORD);
        MainActivity mainActivity = openStartedMainActivity(login);

        assertTrue(TestBluetooth.waitFor(() -> TestApp.findText(mainActivity.getWindow().getDecorView(), "Desk Strip") != null));
        // Socket names are read for the strip's local id, ordered by socket id, so six rows must
        // be created on download, named Socket 1 to Socket 6 in that order.
        assertEquals(Arrays.asList("Socket 1", "Socket 2", "Socket 3", "Socket 4", "Socket 5", "Socket 6"), TestApp.query("select "
                + DBHelper.mFieldSocketDeviceDtlSocketName + " from " + DBHelper.mTableSocketDeviceList + " where "
                + DBHelper.mFieldSocketDeviceDtlDeviceLocalId + " = ? order by " + DBHelper.mFieldSocketDeviceDtlSocketId,
                TestApp.deviceColumn("AA00000001A3", DBHelper.mFieldDeviceLocalId)));
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = launchLogin();
        logIn(login, "wrong");
        // The error comes as a dialog once the server refuses, so it is waited for.
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains("The mobile number or password is wrong.")));
        // An empty user id shows that nothing from the refused login was kept in preferences.
        assertEquals("", new PreferenceHelper(login).getUserId());
        // peek returns null when no activity was started, so the login screen stays where it is.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void skipOpensAnEmptyDevicesScreen() {
        LoginActivity login = launchLogin();
        // Skip starts MainActivity without any number or password entered.
        login.findViewById(R.id.textViewSkipButton).performClick();
        MainActivity mainActivity = openStartedMainActivity(login);
        // Lets the device list load before its empty view is checked.
        TestApp.idle();

        // Skip is remembered as a flag in preferences, read back here through the new activity.
        assertTrue(new PreferenceHelper(mainActivity).getIsSkipUser());
        // With no devices, the placeholder layout is visible.
        assertEquals(View.VISIBLE, mainActivity.findViewById(R.id.fragment_device_relativelayout_no_device).getVisibility());
    }

    @Test
    public void aSessionTheServerRefusesGoesBackToLogin() {
        // Signs in and stores a device locally, so MainActivity opens straight onto the device
        // list without passing through login.
        TestApp.signIn(false);
        TestApp.insertDevice("Bedroom", "0100", 418, "AA00000001A2", "OFF");
        // Changing the password on the server after sign-in leaves the app's session stale, so its
        // next server call is refused.
        server.changePassword(TestApp.USER_ID, "changed");
        MainActivity mainActivity = TestApp.launchMainActivity().get();

        RecyclerView list = mainActivity.findViewById(R.id.fragment_device_recyclerview);
        View row = list.getChildAt(0);
        // The delete button is in the row's expanded part; the more button reveals it, and the
        // idle lets the row rebind.
        row.findViewById(R.id.raw_device_list_item_imageview_more).performClick();
        TestApp.idle();
        // The row is fetched again because the tap on more rebinds it.
        list.getChildAt(0).findViewById(R.id.imageViewDeleteDevice).performClick();
        // Confirming the delete is what sends the request the server refuses.
        TestApp.tapDialogButton("Yes");
        assertTrue(TestBluetooth.waitFor(() -> TestApp.dialogTexts().contains(mainActivity.getString(R.string.str_session_expired))));
        // Acknowledging the expiry dialog is what sends the user back: the activity finishes and
        // LoginActivity starts.
        TestApp.tapDialogButton("OK");

        Intent started = shadowOf(mainActivity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(mainActivity.isFinishing());
        // The user id is cleared, yet the device row is still found by its address, so the refusal
        // logs the user out without wiping the local device table.
        assertEquals("", new PreferenceHelper(mainActivity).getUserId());
        assertEquals("AA00000001A2", TestApp.deviceColumn("AA00000001A2", DBHelper.mFieldDeviceBleAddress));
    }
}
