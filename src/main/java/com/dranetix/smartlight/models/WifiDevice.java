/*
 * Plain pair that SmartLightRepository.handleResponse builds from each Wi-Fi scan answer.
 */
package com.dranetix.smartlight.models;

import java.io.Serializable;

/**
 * A Wi-Fi network from a device's scan list. The device picks the network by the index it gave
 * in that list, so the index goes back with the password. Serializable, as it travels in Bundles.
 */
public class WifiDevice implements Serializable {

    public int index;
    /**
     * Decoded as UTF-8 from byte 3 of the answer to its end.
     */
    public String name;
}
