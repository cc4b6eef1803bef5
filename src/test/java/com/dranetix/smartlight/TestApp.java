/*
 * Sets up the app for the Robolectric tests through its real storage. The account server's address
 * goes into the settings preferences, the session goes into PreferenceHelper, and devices go
 * straight into the DBHelper tables. Call order matters: signIn must come before insertDevice,
 * since device rows take the stored user id, and both must come before launchMainActivity so the
 * data is stored when the activity starts. After launch, texts, findText and the dialog helpers
 * read the visible view tree, and idle runs what was posted to the main looper.
 */
package com.dranetix.smartlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranetix.smartlight.activity.MainActivity;
import com.dranetix.smartlight.db.DBHelper;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.simulation.AccountServer;
import com.dranetix.smartlight.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app as the tests start it: the account server, a signed-in or skip user, device rows,
 * MainActivity, and reading back and tapping what the screen shows.
 */
public final class TestApp {

    /**
     * Used both for the server's user and by signIn, so the stored session matches an account the
     * server knows.
     */
    public static final String USER_ID = "1";
    public static final String PASSWORD = "demo1234";

    private TestApp() {
    }

    /** The account server with the demo user, and the app's setting pointed at it. */
    public static AccountServer startAccountServer() throws Exception {
        AccountServer server = new AccountServer();
        server.addUser(USER_ID, "91", "9876543210", PASSWORD, "Demo User");
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(ApiClient.PREF_API_BASE_URL, server.getBaseUrl()).commit();
        return server;
    }

    /** A registered user whose first device sync is done, or a user who skipped login. */
    public static void signIn(boolean isSkipUser) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // A skip user gets the id "skip_user" and an empty password; both kinds of user have the
        // sync flag set.
        preferenceHelper.setUserId(isSkipUser ? "skip_user" : USER_ID);
        preferenceHelper.setUserPassword(isSkipUser ? "" : PASSWORD);
        preferenceHelper.setIsSkipUser(isSkipUser);
        preferenceHelper.setIsDeviceSync(true);
    }

    /** A device row of the signed-in user, with six socket rows for a power strip; its local id. */
    public static String insertDevice(String name, String type, int commId, String bleAddress, String switchStatus) {
        DBHelper dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put(DBHelper.mFieldDeviceServerId, "");
        // The row belongs to whichever user is stored at this moment, so call signIn first.
        values.put(DBHelper.mFieldDeviceUserId, new PreferenceHelper(RuntimeEnvironment.getApplication()).getUserId());
        values.put(DBHelper.mFieldDeviceCommID, String.valueOf(commId));
        // The comm id is stored both as decimal and as upper-case hex: 10 becomes "10" and "A",
        // and 2570 becomes "2570" and "A0A".
        values.put(DBHelper.mFieldDeviceCommHexId, Integer.toHexString(commId).toUpperCase());
        values.put(DBHelper.mFieldDeviceName, name);
        values.put(DBHelper.mFieldDeviceRealName, name);
        values.put(DBHelper.mFieldDeviceBleAddress, bleAddress);
        values.put(DBHelper.mFieldDeviceType, type);
        values.put(DBHelper.mFieldDeviceTypeName, name);
        values.put(DBHelper.mFieldDeviceBrightness, 100);
        values.put(DBHelper.mFieldDeviceColor, 0xFFFFFFFF);
        values.put(DBHelper.mFieldSwitchStatus, switchStatus);
        values.put(DBHelper.mFieldDeviceIsFavourite, "0");
        values.put(DBHelper.mFieldDeviceLastState, "1");
        values.put(DBHelper.mFieldDeviceIsActive, "1");
        values.put(DBHelper.mFieldDeviceIsSync, "1");
        values.put(DBHelper.mFieldDeviceIsWifiConfigured, "0");
        // The new row id that insertRecord returns links the socket rows and becomes the method's
        // result.
        long localId = dbHelper.insertRecord(DBHelper.mTableDevice, values);
        // Only type "0A00" gets socket rows, numbered 1 to 6 and named "Socket 1" to "Socket 6".
        if ("0A00".equals(type)) {
            for (int i = 1; i <= 6; i++) {
                ContentValues socket = new ContentValues();
                socket.put(DBHelper.mFieldSocketDeviceDtlDeviceLocalId, localId);
                socket.put(DBHelper.mFieldSocketDeviceDtlSocketId, i);
                socket.put(DBHelper.mFieldSocketDeviceDtlSocketName, "Socket " + i);
                socket.put(DBHelper.mFieldSocketDeviceDtlImageType, 0);
                dbHelper.insertRecord(DBHelper.mTableSocketDeviceList, socket);
            }
        }
        return String.valueOf(localId);
    }

    /** One column of the device row with this BLE address, or null without a row. */
    public static String deviceColumn(String bleAddress, String column) {
        // column is placed directly into the SQL text, so it must be a column name; the address is
        // bound as a parameter.
        List<String> values = query("select " + column + " from " + DBHelper.mTableDevice + " where "
                + DBHelper.mFieldDeviceBleAddress + " = ?", bleAddress);
        // When several rows share the address, only the first one returned is read.
        return values.isEmpty() ? null : values.get(0);
    }

    /** The first column of every row of a query. */
    public static List<String> query(String sql, String... args) {
        List<String> values = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails; getString(0) reads the first
        // column of each row as text, in query order.
        try (android.database.Cursor cursor = new DBHelper(RuntimeEnvironment.getApplication())
                .getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    public static ActivityController<MainActivity> launchMainActivity() {
        // setup takes the activity through create, start, postCreate, resume and visible; the idle
        // after it runs the tasks these steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs the tasks already due on the paused main looper without moving the clock, so
        // delayed tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text the view and its shown descendants hold. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, so none of its texts are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and the list follows depth-first order, with each parent before
        // its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text is text. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text matches a plain string; the first
        // match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or an empty list when none shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If the last dialog has been dismissed, the result is also an empty list rather than the
        // texts of an older dialog.
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the button with this text in the dialog shown last. */
    public static void tapDialogButton(String text) {
        // The button must be on a shown view of the latest dialog; otherwise findText returns null
        // and the click throws NullPointerException. idle then runs whatever the click posted.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
    }
}
