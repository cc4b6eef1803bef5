/*
 * Checks the advertiser made by GloSmartAdvertisementFactory against a shadow that records what
 * would be on air. A payload is broadcast as manufacturer data and withdrawn by a timer posted to
 * the main looper, and a start the stack refuses reaches the callback as a failure. Each test
 * enables the default adapter and resets the shadow, so nothing from an earlier test is still on
 * air.
 */
package com.dranetix.smartlight.advertisements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetCallback;
import android.os.Looper;

import com.dranetix.smartlight.simulation.ShadowAirAdvertiser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeshAdvertiserTest {

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ShadowAirAdvertiser.reset();
    }

    @Test
    public void payloadGoesOutUnderManufacturerId10AndStopsAfter5s() {
        // Four arbitrary bytes; the test only checks that they come back unchanged under
        // manufacturer id 10, as the only manufacturer entry.
        byte[] payload = {0x01, 0x02, 0x03, 0x04};
        new GloSmartAdvertisementFactory().getAdvertiserObject().startAdvertisement(payload);

        List<AdvertiseData> onAir = ShadowAirAdvertiser.getAdvertisementsOnAir();
        assertEquals(1, onAir.size());
        assertEquals(1, onAir.get(0).getManufacturerSpecificData().size());
        assertArrayEquals(payload, onAir.get(0).getManufacturerSpecificData().get(10));

        // At 4999 ms the advertisement is still on air; one more millisecond reaches 5000 ms and
        // the posted stop runs, so the timeout is exactly 5 s on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(1, ShadowAirAdvertiser.getAdvertisementsOnAir().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ShadowAirAdvertiser.getAdvertisementsOnAir().isEmpty());
    }

    @Test
    public void aStartTheStackRefusesIsReportedAsFailed() {
        List<String> heard = new ArrayList<>();
        BleAdvertisement advertiser = new GloSmartAdvertisementFactory().getAdvertiserObject();
        advertiser.setOnBleAdvertisementCallback(new BleAdvertisement.BleAdvertisementCallback() {
            @Override
            public void onAdvertisementStarted() {
                heard.add("started");
            }

            @Override
            public void onAdvertisementFailed(int errorCode) {
                heard.add("failed " + errorCode);
            }
        });
        // The shadow makes the next starts fail with this error code instead of going on air.
        ShadowAirAdvertiser.refuseStarts(AdvertisingSetCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS);
        advertiser.startAdvertisement(new byte[]{0x01, 0x02});
        // The failure is delivered through the main looper, so the looper is run before the
        // callback's record is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the failure is heard: a refused start never reports started.
        assertEquals(List.of("failed " + AdvertisingSetCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS), heard);
    }
}
