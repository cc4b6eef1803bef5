package com.dranetix.smartlight.Vo;

import java.io.Serializable;

/**
 * One device row of the device table, as the screens use it: ids, names, BLE address (upper
 * case, without colons), type (hex, e.g. "0600"), brightness and colour, switch status ("ON" or
 * "OFF"), flags kept as "0"/"1" text, and two values that only live in memory: whether the
 * row's switch is checked and the last overload indicator the device reported. Serializable, as
 * it travels in Bundles.
 */
public class VoDeviceList implements Serializable {

    private String devicLocalId;
    private String deviceServerId;
    private String user_id;
    private String device_Comm_id;
    private String device_Comm_hexId;
    private String device_name;
    private String device_realName;
    private String device_BleAddress;
    private String device_Type;
    private String device_type_name;
    private String device_ConnStatus;
    private int device_brightness;
    private int device_rgb_color;
    private String device_SwitchStatus;
    private String device_is_favourite;
    private String device_last_state_remember;
    private String device_timestamp;
    private String device_is_active;
    private String device_created_at;
    private String device_updated_at;
    private String device_is_sync;
    private String device_is_wifi_configured;
    private boolean isChecked;
    private int currentOverloadIndicator;

    public String getDevicLocalId() {
        return devicLocalId;
    }

    public void setDevicLocalId(String devicLocalId) {
        this.devicLocalId = devicLocalId;
    }

    public String getDeviceServerId() {
        return deviceServerId;
    }

    public void setDeviceServerid(String deviceServerId) {
        this.deviceServerId = deviceServerId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDevice_Comm_id() {
        return device_Comm_id;
    }

    public void setDevice_Comm_id(String device_Comm_id) {
        this.device_Comm_id = device_Comm_id;
    }

    public String getDevice_Comm_hexId() {
        return device_Comm_hexId;
    }

    public void setDevice_Comm_hexId(String device_Comm_hexId) {
        this.device_Comm_hexId = device_Comm_hexId;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_realName() {
        return device_realName;
    }

    public void setDevice_realName(String device_realName) {
        this.device_realName = device_realName;
    }

    public String getDevice_BleAddress() {
        return device_BleAddress;
    }

    public void setDevice_BleAddress(String device_BleAddress) {
        this.device_BleAddress = device_BleAddress;
    }

    public String getDevice_Type() {
        return device_Type;
    }

    public void setDevice_Type(String device_Type) {
        this.device_Type = device_Type;
    }

    public String getDevice_type_name() {
        return device_type_name;
    }

    public void setDevice_type_name(String device_type_name) {
        this.device_type_name = device_type_name;
    }

    public String getDevice_ConnStatus() {
        return device_ConnStatus;
    }

    public void setDevice_ConnStatus(String device_ConnStatus) {
        this.device_ConnStatus = device_ConnStatus;
    }

    public int getDevice_brightness() {
        return device_brightness;
    }

    public void setDevice_brightness(int device_brightness) {
        this.device_brightness = device_brightness;
    }

    public int getDevice_rgb_color() {
        return device_rgb_color;
    }

    public void setDevice_rgb_color(int device_rgb_color) {
        this.device_rgb_color = device_rgb_color;
    }

    public String getDevice_SwitchStatus() {
        return device_SwitchStatus;
    }

    public void setDevice_SwitchStatus(String device_SwitchStatus) {
        this.device_SwitchStatus = device_SwitchStatus;
    }

    public String getDevice_is_favourite() {
        return device_is_favourite;
    }

    public void setDevice_is_favourite(String device_is_favourite) {
        this.device_is_favourite = device_is_favourite;
    }

    public String getDevice_last_state_remember() {
        return device_last_state_remember;
    }

    public void setDevice_last_state_remember(String device_last_state_remember) {
        this.device_last_state_remember = device_last_state_remember;
    }

    public String getDevice_timestamp() {
        return device_timestamp;
    }

    public void setDevice_timestamp(String device_timestamp) {
        this.device_timestamp = device_timestamp;
    }

    public String getDevice_is_active() {
        return device_is_active;
    }

    public void setDevice_is_active(String device_is_active) {
        this.device_is_active = device_is_active;
    }

    public String getDevice_created_at() {
        return device_created_at;
    }

    public void setDevice_created_at(String device_created_at) {
        this.device_created_at = device_created_at;
    }

    public String getDevice_updated_at() {
        return device_updated_at;
    }

    public void setDevice_updated_at(String device_updated_at) {
        this.device_updated_at = device_updated_at;
    }

    public String getDevice_is_sync() {
        return device_is_sync;
    }

    public void setDevice_is_sync(String device_is_sync) {
        this.device_is_sync = device_is_sync;
    }

    public String getDevice_is_wifi_configured() {
        return device_is_wifi_configured;
    }

    public void setDevice_is_wifi_configured(String device_is_wifi_configured) {
        this.device_is_wifi_configured = device_is_wifi_configured;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getCurrentOverloadIndicator() {
        return currentOverloadIndicator;
    }

    public void setCurrentOverloadIndicator(int currentOverloadIndicator) {
        this.currentOverloadIndicator = currentOverloadIndicator;
    }
}
