/*
 * Mutable bean that SmartLightRepository.handleMeshPacket fills for each new mesh packet and hands
 * to listeners through onMeshDeviceFound. Every field is set there except the two flags, which
 * come from the flag byte of a status packet and otherwise stay false.
 */
package com.dranetix.smartlight.models;

/**
 * A mesh device as heard in its advertisement: address, name, whether it is already associated,
 * the advertisement payload as hex (two characters per byte), its mesh id and type code, and
 * whether it reports a Wi-Fi configuration. Two devices are equal when their addresses are equal,
 * so a list refreshes the entry of a device it already holds.
 */
public class MeshDevice {

    /**
     * The address from a scan, or for packets that arrive over MQTT, taken from the topic and
     * turned into colon form.
     */
    private String deviceAddress;
    /**
     * The advertised local name; null for packets that arrive over MQTT.
     */
    private String deviceName;
    /**
     * Bit 0 of a status packet's flag byte; false for any other opcode.
     */
    private boolean associated;
    /**
     * The whole packet with the company id first, so packet byte n sits at characters 2n and 2n+1.
     */
    private String deviceHexData;
    /**
     * Bytes 2-3, low byte first: 0x34 0x12 give 0x1234.
     */
    private int deviceId;
    /**
     * Bytes 6-7, high byte first: 0x0A 0x00 give 0x0A00.
     */
    private int deviceType;
    /**
     * Bit 1 of a status packet's flag byte.
     */
    private boolean wifiConfigured;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isAssociated() {
        return associated;
    }

    public void setAssociated(boolean associated) {
        this.associated = associated;
    }

    public String getDeviceHexData() {
        return deviceHexData;
    }

    public void setDeviceHexData(String deviceHexData) {
        this.deviceHexData = deviceHexData;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isWifiConfigured() {
        return wifiConfigured;
    }

    public void setWifiConfigured(boolean wifiConfigured) {
        this.wifiConfigured = wifiConfigured;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeshDevice)) {
            return false;
        }
        String otherAddress = ((MeshDevice) o).deviceAddress;
        // Case-sensitive comparison; a null address equals only another null.
        return deviceAddress == null ? otherAddress == null : deviceAddress.equals(otherAddress);
    }

    @Override
    public int hashCode() {
        // Same address, same hash, in step with equals.
        return deviceAddress == null ? 0 : deviceAddress.hashCode();
    }
}
