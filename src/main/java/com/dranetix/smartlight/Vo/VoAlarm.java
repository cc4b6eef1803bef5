/*
 * A mutable holder with no logic: each column is set and read through its own accessor, and
 * nothing checks or converts the strings. Several columns have setters but no getters, so code
 * outside the class can write them but never read them back. isChecked is the only field that is
 * not text.
 */
package com.dranetix.smartlight.Vo;

import java.io.Serializable;

/**
 * One alarm row of the alarm table, every column as text: slot (0..5), time ("hh:mm AM"), days
 * (the digits of the checked days, 0 = Sunday), colour, light-on or socket bitmaps, wake-up flag
 * and the sync columns; and whether the alarm is switched on. Serializable, as it travels in
 * Bundles.
 */
public class VoAlarm implements Serializable {

    /**
     * The local and server ids are kept apart; only the local id has a getter.
     */
    private String alarm_local_id;
    private String alarm_server_id;
    private String alarm_name;
    /**
     * Nothing here parses the time text, so a malformed value is stored as given.
     */
    private String alarm_time;
    private String alarm_status;
    private String alarm_days;
    private String alarm_color;
    private String alarm_light_on;
    private String alarm_wake_up_sleep;
    private String alarm_timestamp;
    private String created_at;
    private String updated_at;
    private String alarm_is_sync;
    /**
     * Set only through setIsChecked, and it has no getter.
     */
    private boolean isChecked;

    public String getAlarm_local_id() {
        return alarm_local_id;
    }

    public void setAlarm_local_id(String alarm_local_id) {
        this.alarm_local_id = alarm_local_id;
    }

    public void setAlarm_server_id(String alarm_server_id) {
        this.alarm_server_id = alarm_server_id;
    }

    public void setAlarm_name(String alarm_name) {
        this.alarm_name = alarm_name;
    }

    public String getAlarm_time() {
        return alarm_time;
    }

    public void setAlarm_time(String alarm_time) {
        this.alarm_time = alarm_time;
    }

    public String getAlarm_status() {
        return alarm_status;
    }

    public void setAlarm_status(String alarm_status) {
        this.alarm_status = alarm_status;
    }

    public String getAlarm_days() {
        return alarm_days;
    }

    public void setAlarm_days(String alarm_days) {
        this.alarm_days = alarm_days;
    }

    public String getAlarm_color() {
        return alarm_color;
    }

    public void setAlarm_color(String alarm_color) {
        this.alarm_color = alarm_color;
    }

    public String getAlarm_light_on() {
        return alarm_light_on;
    }

    public void setAlarm_light_on(String alarm_light_on) {
        this.alarm_light_on = alarm_light_on;
    }

    public String getAlarm_wake_up_sleep() {
        return alarm_wake_up_sleep;
    }

    public void setAlarm_wake_up_sleep(String alarm_wake_up_sleep) {
        this.alarm_wake_up_sleep = alarm_wake_up_sleep;
    }

    public void setAlarm_timestamp(String alarm_timestamp) {
        this.alarm_timestamp = alarm_timestamp;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setAlarm_is_sync(String alarm_is_sync) {
        this.alarm_is_sync = alarm_is_sync;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
