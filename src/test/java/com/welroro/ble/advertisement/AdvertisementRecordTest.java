/*
 * Feeds hand-built BLE advertisement payloads to AdvertisementRecord.parse and checks each decoded
 * field. Each structure is a length byte, then a type byte, then data. The length counts the type
 * byte and the data. The first record ends in zero padding, which must leave the parsed fields
 * unchanged.
 */
package com.welroro.ble.advertisement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;

public class AdvertisementRecordTest {

    @Test
    public void parsesFlagsNameManufacturerDataAndUuids() {
        byte[] record = {
                0x02, 0x01, 0x06,                                  // flags 0x06: bits 1 and 2 set
                0x05, 0x09, 'L', 'a', 'm', 'p',                    // complete local name
                0x06, (byte) 0xFF, 0x0A, 0x00, 0x11, 0x22, 0x33,   // manufacturer 0x000A and its data
                0x05, 0x03, 0x0F, 0x18, 0x0A, 0x18,                // complete 16-bit UUIDs
                0x00, 0x00                                         // padding
        };
        AdvertisementRecord parsed = AdvertisementRecord.parse(record);

        // Flags 0x06 read as bit 0 clear and bits 1 and 2 set, through these three getters.
        assertEquals(0, parsed.getAdvFlag().getBit_LE_DiscoverableMode());
        assertEquals(1, parsed.getAdvFlag().getBit_LE_GeneralDiscoverableMode());
        assertEquals(1, parsed.getAdvFlag().getBit_BR_EDR_Supported());
        assertEquals("Lamp", parsed.getLocalName());
        // The first two data bytes are the manufacturer id. data still begins with those same two
        // bytes, so id and data overlap.
        assertArrayEquals(new byte[]{0x0A, 0x00}, parsed.getManufactureData().id);
        assertArrayEquals(new byte[]{0x0A, 0x00, 0x11, 0x22, 0x33}, parsed.getManufactureData().data);
        List<byte[]> uuids = parsed.getServiceUUIDList16Bit();
        assertEquals(2, uuids.size());
        // Each 16-bit UUID is kept as its two raw bytes, in record order.
        assertArrayEquals(new byte[]{0x0F, 0x18}, uuids.get(0));
        assertArrayEquals(new byte[]{0x0A, 0x18}, uuids.get(1));
        // No 128-bit structure is present, so that list is null rather than empty.
        assertNull(parsed.getServiceUUIDList128Bit());
    }

    @Test
    public void keepsIncompleteUuidLists() {
        byte[] record = {
                0x03, 0x02, 0x0F, 0x18,                            // incomplete 16-bit UUIDs
                0x11, 0x06, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16  // incomplete 128-bit
        };
        AdvertisementRecord parsed = AdvertisementRecord.parse(record);

        // The incomplete-list types 0x02 and 0x06 fill the same lists as the complete ones.
        assertEquals(1, parsed.getServiceUUIDList16Bit().size());
        assertArrayEquals(new byte[]{0x0F, 0x18}, parsed.getServiceUUIDList16Bit().get(0));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
                parsed.getServiceUUIDList128Bit().get(0));
    }
}
