/*
 * Reads and writes the session values in one private SharedPreferences file, with one key per
 * value. Each setter edits a single key and saves it with apply, so any instance on the same file
 * can read the new value at once while the disk write finishes in the background. Getters return
 * an empty string or false when a key was never written or after a reset.
 */
package com.dranetix.smartlight.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in SharedPreferences: user id and password (re-sent when a
 * server action needs the session checked), whether the user skipped login, and whether the
 * first device sync has finished.
 */
public class PreferenceHelper {

    private static final String PREF_NAME = "smartlight_preferences";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_IS_SKIP_USER = "is_skip_user";
    private static final String KEY_IS_DEVICE_SYNC = "is_device_sync";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_MOBILE = "user_mobile";

    /**
     * Every instance opens the same named file, so helpers made in different screens see one
     * another's writes.
     */
    private final SharedPreferences mSharedPreferences;

    public PreferenceHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // Returns an empty string, not null, when no id is stored.
        return mSharedPreferences.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        mSharedPreferences.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getUserPassword() {
        return mSharedPreferences.getString(KEY_USER_PASSWORD, "");
    }

    public void setUserPassword(String password) {
        mSharedPreferences.edit().putString(KEY_USER_PASSWORD, password).apply();
    }

    public boolean getIsSkipUser() {
        return mSharedPreferences.getBoolean(KEY_IS_SKIP_USER, false);
    }

    public void setIsSkipUser(boolean isSkipUser) {
        mSharedPreferences.edit().putBoolean(KEY_IS_SKIP_USER, isSkipUser).apply();
    }

    public boolean getIsDeviceSync() {
        return mSharedPreferences.getBoolean(KEY_IS_DEVICE_SYNC, false);
    }

    public void setIsDeviceSync(boolean isDeviceSync) {
        mSharedPreferences.edit().putBoolean(KEY_IS_DEVICE_SYNC, isDeviceSync).apply();
    }

    /**
     * The user's name and mobile number, shown in the drawer's header.
     */
    public String getUserName() {
        return mSharedPreferences.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        mSharedPreferences.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public String getUserMobile() {
        return mSharedPreferences.getString(KEY_USER_MOBILE, "");
    }

    public void setUserMobile(String userMobile) {
        mSharedPreferences.edit().putString(KEY_USER_MOBILE, userMobile).apply();
    }

    /**
     * Forgets the whole session, as on logout or when the server no longer accepts it.
     */
    public void ResetPrefData() {
        // clear removes every key in this file, including the sync and skip flags and the name and
        // mobile, so every getter falls back to its default.
        mSharedPreferences.edit().clear().apply();
    }
}
