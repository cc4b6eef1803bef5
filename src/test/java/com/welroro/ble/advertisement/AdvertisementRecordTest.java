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

        assertEquals(0, parsed.getAdvFlag().getBit_LE_DiscoverableMode());
        assertEquals(1, parsed.getAdvFlag().getBit_LE_GeneralDiscoverableMode());
        assertEquals(1, parsed.getAdvFlag().getBit_BR_EDR_Supported());
        assertEquals("Lamp", parsed.getLocalName());
        assertArrayEquals(new byte[]{0x0A, 0x00}, parsed.getManufactureData().id);
        assertArrayEquals(new byte[]{0x0A, 0x00, 0x11, 0x22, 0x33}, parsed.getManufactureData().data);
        List<byte[]> uuids = parsed.getServiceUUIDList16Bit();
        assertEquals(2, uuids.size());
        assertArrayEquals(new byte[]{0x0F, 0x18}, uuids.get(0));
        assertArrayEquals(new byte[]{0x0A, 0x18}, uuids.get(1));
        assertNull(parsed.getServiceUUIDList128Bit());
    }
}
