/*
 * Abstract factory whose subclasses choose which BleAdvertisement implementation callers receive.
 */
package com.dranetix.smartlight.advertisements;

public abstract class AdvertisementFactory {

    public abstract BleAdvertisement getAdvertiserObject();
}
