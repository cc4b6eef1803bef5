package com.dranetix.smartlight.Vo;

/**
 * A device type the server knows: the type code as stored in device rows ("0A00") and its name.
 */
public class VoDeviceType {

    private String device_type;
    private String device_type_name;

    public String getDevice_type() {
        return device_type;
    }

    public String getDevice_type_name() {
        return device_type_name;
    }
}
