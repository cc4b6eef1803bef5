/*
 * Plain holder with public fields and no checks, filled by SmartLightRepository from scans and
 * links.
 */
package com.dranetix.smartlight.models;

/**
 * A device that can be reached over a direct Bluetooth link: its address in colon form, the name
 * and type code the screens fill in from the device table, and whether the link is up. Two
 * devices are equal when their addresses are equal, so the connection state of a listed device
 * can be updated without adding it twice.
 */
public class ConnectableDevice {

    public String address;
    public String name;
    public int deviceType;
    public boolean isConnected;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectableDevice)) {
            return false;
        }
        String otherAddress = ((ConnectableDevice) o).address;
        // String equality is case-sensitive, so the same address in a different case counts as
        // another device; a null address equals only another null.
        return address == null ? otherAddress == null : address.equals(otherAddress);
    }

    @Override
    public int hashCode() {
        // Hashes the field that equals compares, which keeps HashSet and HashMap use consistent; a
        // null address hashes to 0.
        return address == null ? 0 : address.hashCode();
    }
}
