/*
 * Drives SmartLightRepository's mesh commands against simulated devices and checks both the
 * device's new state and what the repository reported. Two records are kept. events holds command
 * outcomes as strings, and statuses holds found mesh devices whose payload marks them as status
 * reports. lastStatusOf then reads a device's latest status bytes from statuses. Device ids are
 * given to the simulator in hex and come back from the callbacks in decimal. Addresses go to the
 * repository without colons and come back with them.
 */
package com.dranetix.smartlight.services.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetix.smartlight.TestBluetooth;
import com.dranetix.smartlight.enums.BluetoothCommunicationFailure;
import com.dranetix.smartlight.models.MeshDevice;
import com.dranetix.smartlight.simulation.SimulatedMeshDevice;
import com.dranetix.smartlight.utils.ByteConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * SmartLightRepository's mesh path, called as the screens call it, against simulated devices.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLightRepositoryMeshTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Status reports for all devices in arrival order. lastStatusOf picks one device's latest
     * entry from here.
     */
    private final List<MeshDevice> statuses = new ArrayList<>();
    private SmartLightRepository repository;

    private final SmartLightRepositoryCallbacks callbacks = new SmartLightRepositoryCallbacks() {
        @Override
        public void onMeshDeviceFound(MeshDevice meshDevice) {
            byte[] data = ByteConverter.getByteArrayFromHexString(meshDevice.getDeviceHexData());
            // copyOfRange has an exclusive end, so this reads bytes 9 and 10. Only devices whose
            // two bytes convert to 0x1800 are kept as statuses.
            if (ByteConverter.convertByteArrayToInt(ByteConverter.copyOfRange(data, 9, 11)) == 0x1800) {
                statuses.add(meshDevice);
            }
        }

        @Override
        public void onSocketStateUpdate(int deviceId, int senderId, int socketState, String address) {
            events.add("sockets " + deviceId + " " + senderId + " " + socketState + " " + address);
        }

        @Override
        public void onAlarmSetSuccessfully(String address, int deviceId, int selfDeviceId) {
            events.add("alarm set " + address + " " + deviceId + " " + selfDeviceId);
        }

        @Override
        public void onSettingAlarmFailed(String address) {
            events.add("alarm failed " + address);
        }

        @Override
        public void onDeviceDeleted(String address) {
            events.add("deleted " + address);
        }

        @Override
        public void onCommunicationFailure(String address) {
            events.add("no answer " + address);
        }

        @Override
        public void onBluetoothCommunicationFailure(BluetoothCommunicationFailure error) {
            events.add("bluetooth " + error);
        }
    };

    @Before
    public void setUp() {
        TestBluetooth.reset();
        repository = SmartLightRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.registerSmartLightRepositoryCallbacks(callbacks);
    }

    /**
     * Walks every status and keeps the last match, so a later report overrides an earlier one.
     * Returns null if the device has reported none.
     */
    private MeshDevice lastStatusOf(SimulatedMeshDevice device) {
        MeshDevice last = null;
        for (MeshDevice status : statuses) {
            if (status.getDeviceId() == device.id) {
                last = status;
            }
        }
        return last;
    }

    @Test
    public void lightSwitchedOnReportsOnInItsNextStatus() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x01A2, "AA:00:00:00:01:A2", "Light Bulb").powerOn();
        TestBluetooth.idle(100);
        MeshDevice before = lastStatusOf(light);
        assertEquals(0x0100, before.getDeviceType());
        assertEquals("AA:00:00:00:01:A2", before.getDeviceAddress());
        // Byte 14 of this light's status is its on state, which is 0 right after power-on.
        assertEquals(0, ByteConverter.getByteArrayFromHexString(before.getDeviceHexData())[14]);

        // 418 is 0x01A2, the light's id. The address is the colon-free form of the light's
        // address.
        repository.setLightOnOff((short) 418, (byte) 1, false, "AA00000001A2");
        TestBluetooth.idle(200);

        assertTrue(light.on);
        byte[] data = ByteConverter.getByteArrayFromHexString(lastStatusOf(light).getDeviceHexData());
        // The command changes the light and also leads to a fresh status with byte 14 set to 1.
        assertEquals(1, data[14]);
    }

    @Test
    public void powerStripSocketMaskRoundTrips() {
        SimulatedMeshDevice strip = new SimulatedMeshDevice(0x0A00, 0x0301, "AA:00:00:00:03:01", "Power Strip").powerOn();

        // Mask 5 is binary 101, so bits 0 and 2 are set.
        repository.setPowerSocketOnOff((short) 0x0301, (byte) 5, "AA0000000301");
        TestBluetooth.idle(200);

        assertEquals(5, strip.socketMask);
        // The socket callback carries the strip id in decimal (0x0301 = 769), this phone's own id
        // as the sender, and the mask.
        assertTrue(events.contains("sockets 769 " + repository.getSelfDeviceId() + " 5 AA:00:00:00:03:01"));
        // In a power strip's status the mask is in byte 13, not byte 14 as for the light.
        assertEquals(5, ByteConverter.getByteArrayFromHexString(lastStatusOf(strip).getDeviceHexData())[13]);
    }

    @Test
    public void alarmSetIsAcknowledgedWithThisPhonesAndTheDevicesId() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0600, 0x0155, "AA:00:00:00:01:55", "Light Strip").powerOn();

        repository.setLightAlarmForDay((short) 0x0155, (byte) 2, (byte) 0b0100001, (byte) 7, (byte) 30,
                (byte) 255, (byte) 128, (byte) 0, (byte) 1, "AA0000000155");
        TestBluetooth.idle(200);

        // 0x0155 = 341 is the device id. The acknowledgement also carries this phone's id.
        assertEquals(List.of("alarm set AA:00:00:00:01:55 341 " + repository.getSelfDeviceId()), events);
        // The device keeps the eight bytes after the id in the slot named by the first of them,
        // here slot 2.
        assertArrayEquals(new byte[]{2, 0b0100001, 7, 30, (byte) 255, (byte) 128, 0, 1}, light.alarms[2]);

        // A slot the device doesn't have is refused.
        events.clear();
        // The refusal comes back as onSettingAlarmFailed carrying only the address, with no
        // success event.
        repository.setLightAlarmForDay((short) 0x0155, (byte) 6, (byte) 1, (byte) 7, (byte) 30,
                (byte) 0, (byte) 0, (byte) 0, (byte) 0, "AA0000000155");
        TestBluetooth.idle(200);
        assertEquals(List.of("alarm failed AA:00:00:00:01:55"), events);
    }

    @Test
    public void removeDeviceEndsInOnDeviceDeletedOrNoAnswer() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x0120, "AA:00:00:00:01:20", "Light Bulb").powerOn();
        light.associated = true;

        repository.removeDevice((short) 0x0120, "AA0000000120");
        TestBluetooth.idle(200);
        // Deletion clears the device's association and is acknowledged once.
        assertEquals(List.of("deleted AA:00:00:00:01:20"), events);
        assertFalse(light.associated);
        TestBluetooth.idle(15000);
        // After a successful delete, the long idle must add no communication-failure report.
        assertEquals(1, events.size());

        // A device out of reach never answers.
        light.powerOff();
        events.clear();
        // The device is switched off and cannot answer, so after the wait the repository reports a
        // communication failure instead of a deletion.
        repository.removeDevice((short) 0x0120, "AA0000000120");
        TestBluetooth.idle(15000);
        assertEquals(List.of("no answer AA:00:00:00:01:20"), events);
    }

    @Test
    public void commandWithBluetoothOffReportsBluetoothDisabled() {
        SimulatedMeshDevice light = new SimulatedMeshDevice(0x0100, 0x01A2, "AA:00:00:00:01:A2", "Light Bulb").powerOn();
        // With Bluetooth off, the command is reported as a BLUETOOTH_DISABLED failure and never
        // reaches the light.
        TestBluetooth.setBluetoothEnabled(false);

        repository.setLightOnOff((short) 418, (byte) 1, false, "AA00000001A2");
        TestBluetooth.idle(200);

        assertEquals(List.of("bluetooth BLUETOOTH_DISABLED"), events);
        assertFalse(light.on);

        // A command that was never sent waits for no reply.
        events.clear();
        repository.setLightAlarmForDay((short) 418, (byte) 0, (byte) 1, (byte) 7, (byte) 0,
                (byte) 0, (byte) 0, (byte) 0, (byte) 0, "AA00000001A2");
        TestBluetooth.idle(15000);
        // Each unsent command gives its own Bluetooth failure, and the long wait adds no further
        // entry.
        assertEquals(List.of("bluetooth BLUETOOTH_DISABLED"), events);
    }
}
