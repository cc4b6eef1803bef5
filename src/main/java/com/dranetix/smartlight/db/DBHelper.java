/*
 * Stores the app's devices, groups, group membership, alarms and power-strip sockets in one SQLite
 * file, which SQLiteOpenHelper creates through onCreate on first open. Callers build SQL text
 * themselves. read and readData turn a SELECT into a DataHolder of column-name-to-text maps,
 * getQueryResult and getCountRecordByQuery read a single value, exeQuery runs statements without
 * results, and insertRecord and updateRecord go through ContentValues. The row id that
 * insertRecord returns is the local id a caller passes to insertPowerStripSockets. The read
 * helpers and exeQuery log failures and carry on with null, 0 or nothing, while insertRecord
 * reports failure as -1 and updateRecord catches nothing.
 */
package com.dranetix.smartlight.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranetix.smartlight.utils.console;

import java.util.LinkedHashMap;

/**
 * The app's local database: devices, groups, the devices of each group, alarms and the sockets
 * of power strips, each row keyed by the user id it belongs to.
 * Column names differ across all tables, because the screens join devices, groups and group
 * members and name their columns without the table. Local ids of devices and groups are numbers
 * the database assigns; the columns that hold them elsewhere are numbers too, so they match
 * whether a query quotes the id or not.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Log tag for the failures that the read and query helpers catch.
     */
    private static final String TAG = "DBHelper";
    /**
     * File name of the database; a different name opens a separate, empty database.
     */
    private static final String DATABASE_NAME = "smartlight.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: onCreate runs only when
     * no file exists, and a higher number calls onUpgrade instead.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Table and column names are public so callers building SQL text use the same strings as
     * onCreate.
     */
    public static final String mTableDevice = "device";
    public static final String mFieldDeviceLocalId = "device_local_id";
    public static final String mFieldDeviceServerId = "device_server_id";
    public static final String mFieldDeviceUserId = "device_user_id";
    public static final String mFieldDeviceCommID = "device_comm_id";
    public static final String mFieldDeviceCommHexId = "device_comm_hex_id";
    public static final String mFieldDeviceName = "device_name";
    public static final String mFieldDeviceRealName = "device_real_name";
    public static final String mFieldDeviceBleAddress = "device_ble_address";
    public static final String mFieldDeviceType = "device_type";
    public static final String mFieldDeviceTypeName = "device_type_name";
    public static final String mFieldConnectStatus = "device_connect_status";
    public static final String mFieldDeviceBrightness = "device_brightness";
    public static final String mFieldDeviceColor = "device_color";
    public static final String mFieldSwitchStatus = "device_switch_status";
    public static final String mFieldDeviceIsFavourite = "device_is_favourite";
    public static final String mFieldDeviceLastState = "device_last_state";
    public static final String mFieldDeviceTimeStamp = "device_timestamp";
    public static final String mFieldDeviceIsActive = "device_is_active";
    public static final String mFieldDeviceCreatedAt = "device_created_at";
    public static final String mFieldDeviceUpdatedAt = "device_updated_at";
    public static final String mFieldDeviceIsSync = "device_is_sync";
    public static final String mFieldDeviceIsWifiConfigured = "device_is_wifi_configured";

    /**
     * A table named just group would clash with the SQL keyword GROUP and need quoting in every
     * query.
     */
    public static final String mTableGroup = "group_master";
    public static final String mFieldGroupLocalID = "group_local_id";
    public static final String mFieldGroupServerID = "group_server_id";
    public static final String mFieldGroupUserId = "group_user_id";
    public static final String mFieldGroupIsActive = "group_is_active";
    public static final String mFieldGroupIsSync = "group_is_sync";

    /**
     * This table has no key, so the same group and device pair can be stored twice.
     */
    public static final String mTableGroupDeviceList = "group_device_list";
    public static final String mFieldGDListLocalGroupID = "gd_local_group_id";
    public static final String mFieldGDListLocalDeviceID = "gd_local_device_id";
    public static final String mFieldGDListUserID = "gd_user_id";
    public static final String mFieldGDListStatus = "gd_status";

    /**
     * The local alarm id here is a plain INTEGER that the database does not assign, so whoever
     * inserts a row supplies it.
     */
    public static final String mTableAlarmDeviceList = "alarm_device_list";
    public static final String mFieldADUserId = "ad_user_id";
    public static final String mFieldADAlarmLocalID = "ad_alarm_local_id";
    public static final String mFieldADAlarmServerID = "ad_alarm_server_id";
    public static final String mFieldADDeviceLocalID = "ad_device_local_id";
    public static final String mFieldADDeviceServerID = "ad_device_server_id";
    public static final String mFieldADDeviceStatus = "ad_device_status";
    public static final String mFieldADCreatedDate = "ad_created_date";
    public static final String mFieldADAlarmName = "ad_alarm_name";
    public static final String mFieldADAlarmTime = "ad_alarm_time";
    public static final String mFieldADAlarmStatus = "ad_alarm_status";
    public static final String mFieldADAlarmDays = "ad_alarm_days";
    public static final String mFieldADAlarmColor = "ad_alarm_color";
    public static final String mFieldADAlarmLightOn = "ad_alarm_light_on";
    public static final String mFieldADAlarmWakeupSleep = "ad_alarm_wakeup_sleep";
    public static final String mFieldADAlarmTimestamp = "ad_alarm_timestamp";
    public static final String mFieldADUpdatedDate = "ad_updated_date";
    public static final String mFieldADAlarmIsSync = "ad_alarm_is_sync";

    /**
     * Each power strip gets six rows, found by the device's local id and a socket id from 1 to 6;
     * see insertPowerStripSockets.
     */
    public static final String mTableSocketDeviceList = "socket_device_list";
    public static final String mFieldSocketDeviceDtlDeviceLocalId = "socket_device_local_id";
    public static final String mFieldSocketDeviceDtlSocketId = "socket_id";
    public static final String mFieldSocketDeviceDtlSocketName = "socket_name";
    public static final String mFieldSocketDeviceDtlImageType = "socket_image_type";

    /**
     * Nothing is opened here; the file and tables are created on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY AUTOINCREMENT makes the local id the row id, so insert returns it,
        // and never reuses the id of a deleted row. Flags and states are TEXT, so queries must
        // compare them as text.
        db.execSQL("CREATE TABLE " + mTableDevice + " ("
                + mFieldDeviceLocalId + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + mFieldDeviceServerId + " TEXT, "
                + mFieldDeviceUserId + " TEXT, "
                + mFieldDeviceCommID + " TEXT, "
                + mFieldDeviceCommHexId + " TEXT, "
                + mFieldDeviceName + " TEXT, "
                + mFieldDeviceRealName + " TEXT, "
                + mFieldDeviceBleAddress + " TEXT, "
                + mFieldDeviceType + " TEXT, "
                + mFieldDeviceTypeName + " TEXT, "
                + mFieldConnectStatus + " TEXT, "
                + mFieldDeviceBrightness + " INTEGER, "
                + mFieldDeviceColor + " INTEGER, "
                + mFieldSwitchStatus + " TEXT, "
                + mFieldDeviceIsFavourite + " TEXT, "
                + mFieldDeviceLastState + " TEXT, "
                + mFieldDeviceTimeStamp + " TEXT, "
                + mFieldDeviceIsActive + " TEXT, "
                + mFieldDeviceCreatedAt + " TEXT, "
                + mFieldDeviceUpdatedAt + " TEXT, "
                + mFieldDeviceIsSync + " TEXT, "
                + mFieldDeviceIsWifiConfigured + " TEXT)");
        // Groups keep only ids, owner and two flags here; which devices belong to a group lives in
        // group_device_list.
        db.execSQL("CREATE TABLE " + mTableGroup + " ("
                + mFieldGroupLocalID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + mFieldGroupServerID + " TEXT, "
                + mFieldGroupUserId + " TEXT, "
                + mFieldGroupIsActive + " TEXT, "
                + mFieldGroupIsSync + " TEXT)");
        // Both ids are INTEGER, matching the autoincrement local ids they point to; no foreign key
        // ties them to existing rows.
        db.execSQL("CREATE TABLE " + mTableGroupDeviceList + " ("
                + mFieldGDListLocalGroupID + " INTEGER, "
                + mFieldGDListLocalDeviceID + " INTEGER, "
                + mFieldGDListUserID + " TEXT, "
                + mFieldGDListStatus + " TEXT)");
        // Color is INTEGER while alarm time and days are TEXT, so the format of those strings is
        // left to the callers.
        db.execSQL("CREATE TABLE " + mTableAlarmDeviceList + " ("
                + mFieldADUserId + " TEXT, "
                + mFieldADAlarmLocalID + " INTEGER, "
                + mFieldADAlarmServerID + " TEXT, "
                + mFieldADDeviceLocalID + " INTEGER, "
                + mFieldADDeviceServerID + " TEXT, "
                + mFieldADDeviceStatus + " TEXT, "
                + mFieldADCreatedDate + " TEXT, "
                + mFieldADAlarmName + " TEXT, "
                + mFieldADAlarmTime + " TEXT, "
                + mFieldADAlarmStatus + " TEXT, "
                + mFieldADAlarmDays + " TEXT, "
                + mFieldADAlarmColor + " INTEGER, "
                + mFieldADAlarmLightOn + " TEXT, "
                + mFieldADAlarmWakeupSleep + " TEXT, "
                + mFieldADAlarmTimestamp + " TEXT, "
                + mFieldADUpdatedDate + " TEXT, "
                + mFieldADAlarmIsSync + " TEXT)");
        // Socket id and image type are INTEGER; insertPowerStripSockets fills image type with 0.
        db.execSQL("CREATE TABLE " + mTableSocketDeviceList + " ("
                + mFieldSocketDeviceDtlDeviceLocalId + " INTEGER, "
                + mFieldSocketDeviceDtlSocketId + " INTEGER, "
                + mFieldSocketDeviceDtlSocketName + " TEXT, "
                + mFieldSocketDeviceDtlImageType + " INTEGER)");
    }

    /**
     * Empty: a higher DATABASE_VERSION reaches this method and leaves the existing tables as they
     * are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs a SELECT and returns its rows, or null when it gives no row or fails.
     */
    public DataHolder readData(String query) {
        // Delegates to read, so the same null and text rules apply.
        return read(query);
    }

    /**
     * Runs a SELECT and returns its rows, every value as text, or null when it gives no row or
     * fails.
     */
    public DataHolder read(String query) {
        // try-with-resources closes the cursor on every path, including the early return and the
        // exception.
        try (Cursor cursor = getReadableDatabase().rawQuery(query, null)) {
            // An empty result gives null, not an empty DataHolder, so callers must test for null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            DataHolder dataHolder = new DataHolder();
            do {
                LinkedHashMap<String, String> row = new LinkedHashMap<>();
                // Every column goes in, even ones a caller ignores, and LinkedHashMap keeps the
                // cursor's column order.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString gives an INTEGER column as its decimal text (for example,
                    // brightness 80 becomes "80") and a NULL cell as null. If two columns share a
                    // name, the later value replaces the earlier one.
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                // Rows are appended in cursor order, one map each.
                dataHolder.get_Listholder().add(row);
            } while (cursor.moveToNext());
            return dataHolder;
        } catch (Exception e) {
            // Errors such as bad SQL or a missing table end up here and become the same null as an
            // empty result.
            console.log(TAG, "read failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Updates the rows that match whereClause, whose ? marks take whereArgs; returns how many.
     */
    public int updateRecord(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // A null whereClause updates every row, and a returned count of 0 means nothing changed.
        // Exceptions are not caught here.
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    /**
     * Inserts a row; returns its row id (the local id in the device and group tables), or -1.
     */
    public long insertRecord(String table, ContentValues values) {
        // With a null column hack, an empty ContentValues makes insert fail and return -1 instead
        // of adding a row of NULLs.
        return getWritableDatabase().insert(table, null, values);
    }

    /**
     * A power strip's six socket rows, "Socket 1" to "Socket 6"; socket id i + 1 stands for bit i of its mask.
     */
    public void insertPowerStripSockets(long deviceLocalId) {
        // Example: deviceLocalId 7 gives rows (7, 1, "Socket 1", 0) through (7, 6, "Socket 6", 0).
        // Calling it twice for one device makes twelve rows, since the table has no key.
        for (int i = 0; i < 6; i++) {
            ContentValues socketValues = new ContentValues();
            socketValues.put(mFieldSocketDeviceDtlDeviceLocalId, deviceLocalId);
            socketValues.put(mFieldSocketDeviceDtlSocketId, i + 1);
            socketValues.put(mFieldSocketDeviceDtlSocketName, "Socket " + (i + 1));
            socketValues.put(mFieldSocketDeviceDtlImageType, 0);
            // Each insert stands alone, with no transaction, and its -1 result is ignored, so one
            // failure leaves the other sockets in place.
            insertRecord(mTableSocketDeviceList, socketValues);
        }
    }

    /**
     * Runs a statement that returns nothing, such as a DELETE. A failing statement is only
     * logged, since callers go on either way.
     */
    public void exeQuery(String query) {
        try {
            // execSQL does not support several statements separated by semicolons, so pass one
            // statement per call.
            getWritableDatabase().execSQL(query);
        } catch (Exception e) {
            console.log(TAG, "exeQuery failed: " + e.getMessage());
        }
    }

    /**
     * The first column of the first row as a number, as in "SELECT (SELECT count(*) ...) as
     * count"; 0 when there is none.
     */
    public int getCountRecordByQuery(String query) {
        String result = getQueryResult(query);
        // Example: "SELECT count(*) FROM device" gives "3", so this returns 3. A NULL or no row
        // gives 0, and non-numeric text throws NumberFormatException, which is not caught.
        return result == null ? 0 : Integer.parseInt(result);
    }

    /**
     * The first column of the first row as text, or null when there is none or the query fails.
     */
    public String getQueryResult(String query) {
        try (Cursor cursor = getReadableDatabase().rawQuery(query, null)) {
            // Reads only column 0 of the first row; any further columns or rows are ignored.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            console.log(TAG, "getQueryResult failed: " + e.getMessage());
            return null;
        }
    }
}
