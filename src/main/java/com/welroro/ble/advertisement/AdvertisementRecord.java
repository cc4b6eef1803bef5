package com.welroro.ble.advertisement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * Parsed view of one advertising payload. Fields stay null, or 0 for txPowerLevel, when their
 * structure is absent or a helper fails.
 */
public class AdvertisementRecord {

	public static final int MAX_DATA_LEN = 1;
	// Flag bits
	// Bit 0 – LE Limited Discoverable Mode
	// Bit 1 – LE General Discoverable Mode
	// Bit 2 – BR/EDR Supported
	// Bit 3 – Simultaneous LE and BR/EDR to Same Device Capable (Controller)
	// Bit 4 – Simultaneous LE and BR/EDR to Same Device Capable (Host)
	// Bits 5 to 7 – Reserved
	public static final int BIT_LE_LIMITED_DISCOVERABLE_MODE = 0;
	public static final int BIT_LE_GENERAL_DISCOVERABLE_MODE = 1;
	public static final int BIT_BR_EDR_SUPPORT = 2;
	public static final int BIT_SIMULTANEOUS_LE_BR_EDR_CONTROLLER = 3;
	public static final int BIT_SIMULTANEOUS_LE_BR_EDR_HOST = 4;
	public static final int BIT_RESERVED_5 = 5;
	public static final int BIT_RESERVED_6 = 6;
	public static final int BIT_RESERVED_BIT_7 = 7;

	// Data type values
	private static final int DATA_TYPE_FLAGS = 0x01; // 1 Flags
	private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02; // 2 Incomplete List of 16-bit Service Class UUIDs
	private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03; // 3 Complete List of 16-bit Service Class UUIDs
	private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04; // 4 Incomplete List of 32-bit Service Class UUIDs
	private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05; // 5 Complete List of 32-bit Service Class UUIDs
	private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06; // 6 Incomplete List of 128-bit Service Class UUIDs
	private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07; // 7 Complete List of 128-bit Service Class UUIDs
	private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08; // 8 Shortened Local Name
	private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09; // 9 Complete Local Name
	private static final int DATA_TYPE_TX_POWER_LEVEL = 0x0A; // 10 Tx Power Level
	private static final int DATA_TYPE_SERVICE_SOLICITATION_UUIDS_16_BIT = 0x14; // 20 List of 16-bit Service Solicitation UUIDs
	private static final int DATA_TYPE_SERVICE_SOLICITATION_UUIDS_128_BIT = 0x15; // 21 List of 128-bit Service Solicitation UUIDs
	private static final int DATA_TYPE_SERVICE_DATA_16_BIT = 0x16; //	22 Service Data - 16-bit UUID
	private static final int DATA_TYPE_SERVICE_SOLICITATION_UUIDS_32_BIT = 0x1F; //	31 List of 32-bit Service Solicitation UUIDs
	private static final int DATA_TYPE_SERVICE_DATA_32_BIT = 0x20; //	32 Service Data - 32-bit UUID
	private static final int DATA_TYPE_SERVICE_DATA_128_BIT = 0x21; //	33 Service Data - 128-bit UUID
	private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF; // 255 Manufacturer Specific Data

	private AdvertisementFlag advFlag;
	// 2 (16-bit UUID for Members from 0x0000 to 0xFFFF) 
	private List<byte[]> serviceUUIDList16Bit;
	// 4 (32-bit UUID for Members. 0x00000000 to 0xFFFFFFFF)
	private List<byte[]> serviceUUIDList32Bit;
	// 16 bytes
	private List<byte[]> serviceUUIDList128Bit;

	private String localName;
	private String shortlocalName;
	private ManufactureData manufactureData;
	private ServiceData serviceData;
	private int txPowerLevel;

	/**
	 * Walks length-type-data structures and never returns null. Null input, or input of two bytes
	 * or fewer, yields an empty record. A later structure of the same type replaces an earlier
	 * one.
	 */
	public static AdvertisementRecord parse(byte[] advRecordByte) {
		AdvertisementRecord advertisementRecord = new AdvertisementRecord();
		int currentPosition = 0;

		if (advRecordByte != null ) {
			
			if (advRecordByte.length > 2) {
				// At least the length and type bytes must remain to start a structure.
				while (currentPosition < advRecordByte.length - 1) {
					
					// This is a signed read, so a length of 0x80 or more comes out negative. It
					// then stops parsing just like a zero length, which marks the end padding.
					int length = advRecordByte[currentPosition++];
					if (length <= 0) {
						break;
					}
					// Masked so that 0xFF compares as 255, matching
					// DATA_TYPE_MANUFACTURER_SPECIFIC_DATA, rather than as -1.
					int type = advRecordByte[currentPosition++] & 0xFF;
					// Length counts the type byte, so data is length-1 bytes. Example: 02 01 06
					// gives type 1, data {06}, and next position 3. If length runs past the array,
					// copyOfRange pads with zero bytes instead of throwing, and the position moves
					// past the end, which ends the loop.
					byte[] data = Arrays.copyOfRange(advRecordByte, currentPosition, currentPosition + length - 1);
					// Move past the data of this structure (length includes the type byte)
					currentPosition += length - 1;

					if (type == DATA_TYPE_FLAGS) {
						AdvertisementFlag advFlag = getAdvertisementFlag(data);
						advertisementRecord.advFlag = advFlag;
					}
					else if (type == DATA_TYPE_MANUFACTURER_SPECIFIC_DATA) {
						ManufactureData manData = getManufactureData(data);
						advertisementRecord.manufactureData = manData;
					}
					else if (type == DATA_TYPE_LOCAL_NAME_COMPLETE) {
						String completeName = getCompleteLocalName(data);
						advertisementRecord.localName = completeName;
					}
					else if (type == DATA_TYPE_LOCAL_NAME_SHORT) {
						String shortName = getShortName(data);
						advertisementRecord.shortlocalName = shortName;
					}
					else if (type == DATA_TYPE_TX_POWER_LEVEL) {
						int txPowerLevel = getTxPowerLevel(data);
						advertisementRecord.txPowerLevel = txPowerLevel;
					}
					else if (type == DATA_TYPE_SERVICE_DATA_16_BIT) {
						// Service Data - 16-bit UUID
						// Invalid OR Not implemented.
					}
					else if (type == DATA_TYPE_SERVICE_DATA_32_BIT) {
						// Service Data - 32-bit UUID
						// Invalid OR Not implemented.
					}
					else if (type == DATA_TYPE_SERVICE_DATA_128_BIT) {
						// Service Data - 128-bit UUID
						// Invalid OR Not implemented.
					}
					else if (type == DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL) {
						// Partial/Incomplete List of 16-bit Service Class UUIDs
						advertisementRecord.serviceUUIDList16Bit = getServiceUUIDs(data,2);
					}
					else if (type == DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE) {
						// Complete List of 16-bit Service Class UUIDs
						int segLen = 2;
						List<byte[]> listUUids =	getServiceUUIDs(data,segLen);
						advertisementRecord.serviceUUIDList16Bit = listUUids;
						
					}
					else if (type == DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL) {
						// Partial List of 32-bit Service Class UUIDs
						advertisementRecord.serviceUUIDList32Bit = getServiceUUIDs(data,4);
					}
					else if (type == DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE) {
						// Complete List of 32-bit Service Class UUIDs
						int segLen = 4;
						List<byte[]> listUUids =	getServiceUUIDs(data,segLen);
						advertisementRecord.serviceUUIDList32Bit = listUUids;
					}
					else if (type == DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL) {
						// Partial/Incomplete List of 128-bit Service Class UUIDs
						advertisementRecord.serviceUUIDList128Bit = getServiceUUIDs(data,16);
					} 
					else if (type == DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE) {
						// Complete List of 128-bit Service Class UUIDs				
						int segLen = 16;
						List<byte[]> listUUids =	getServiceUUIDs(data,segLen);
						advertisementRecord.serviceUUIDList128Bit = listUUids;
					}
				}
			}
		}
		else {
			// Input byte is null
			System.out.println("Input is null");
		}

		return advertisementRecord;
	}// parse

	/**
	 * Splits the value so that dataByteArr[i] holds bit i. Example: 0x06 becomes "00000110",
	 * setting bits 1 and 2. Only the first eight characters are read, so a value above 255 loses
	 * its low bits. On failure the flag keeps any bits already set and zero for the rest.
	 */
	private static AdvertisementFlag getAdvertisementFlag(byte data[]) {
		AdvertisementFlag flag = new AdvertisementFlag();

		try {
			int decimal = ByteUtils.convertByteArrayToInt(data);
			String binaryStr = Integer.toBinaryString(decimal);
			binaryStr = String.format("%8s", binaryStr).replaceAll(" ", "0");// Add zeros on left of the string to make it 8 bit.
			// Set data for all flag/feature bytes
			byte[] dataByteArr = new byte[8];		   
			for (int idx = 0 ; idx < 8; idx++){
				// Reverses the order, because string index 0 is the most significant bit.
				dataByteArr[7 - idx] = Byte.parseByte(String.valueOf(binaryStr.charAt(idx))); 
			}
			flag.setBit_LE_DiscoverableMode(dataByteArr[BIT_LE_LIMITED_DISCOVERABLE_MODE]);
			flag.setBit_LE_GeneralDiscoverableMode(dataByteArr[BIT_LE_GENERAL_DISCOVERABLE_MODE]);
			flag.setBit_BR_EDR_Supported(dataByteArr[BIT_BR_EDR_SUPPORT]);
			flag.setBit_Simultaneous_LE_BR_EDRR_Controller(dataByteArr[BIT_SIMULTANEOUS_LE_BR_EDR_CONTROLLER]);
			flag.setBit_Simultaneous_LE_BR_EDR_Host(dataByteArr[BIT_SIMULTANEOUS_LE_BR_EDR_HOST]);
		}catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * id is always two bytes, since copyOfRange pads with zeros when there are fewer than two data
	 * bytes. data keeps the id bytes at its start.
	 */
	private static ManufactureData getManufactureData(byte data[]) {
		ManufactureData manFactureData= new 	ManufactureData();

		try {
			// Get ID data
			byte[] id = Arrays.copyOfRange(data, 0, 2);
			manFactureData.id = id;
			// Get full data, ID included
			byte[] otherData  = Arrays.copyOfRange(data, 0, data.length);
			manFactureData.data = otherData;
		}catch (Exception e) {
			e.printStackTrace();
		}

		return manFactureData;
	}
	
	
	/**
	 * Returns null, not an empty list, if chunking throws.
	 */
	private static List<byte[]> getServiceUUIDs(byte data[], int segLength) {
		List<byte[]> listUUID = null;
		
		try {
			Queue<byte[]> chunkQueue  = ByteUtils.getDataChunks(data,segLength);
			listUUID = new ArrayList<>(chunkQueue);
		}catch (Exception e) {
			e.printStackTrace();
		}

		return listUUID;
	}

	/**
	 * Bytes outside ASCII decode to the replacement character. Zero padding from an overrunning
	 * length stays as NUL characters.
	 */
	private static String getCompleteLocalName(byte[] data) {
		String completeName = null;

		try {		
			// Use US ASCII Encoding for local name.
			completeName = new String(data, StandardCharsets.US_ASCII); 
		} catch (Exception e) {
			e.printStackTrace();
		}

		return completeName;
	}

	private static String getShortName(byte[] data) {
		String shortName = null;

		try {			
			shortName = new String(data, StandardCharsets.US_ASCII); 

		}catch (Exception e) {
			e.printStackTrace();
		}

		return shortName;
	}

	/**
	 * No exception is caught here, so a failure in the conversion escapes parse.
	 */
	private static int getTxPowerLevel(byte[] data) {

		return ByteUtils.convertByteArrayToInt(data);
	}

	public AdvertisementFlag getAdvFlag() {
		return advFlag;
	}

	public ManufactureData getManufactureData() {
		return manufactureData;
	}

	public ServiceData getServiceData() {
		return serviceData;
	}

	public List<byte[]> getServiceUUIDList128Bit() {
		return serviceUUIDList128Bit;
	}

	public List<byte[]> getServiceUUIDList32Bit() {
		return serviceUUIDList32Bit;
	}

	public List<byte[]> getServiceUUIDList16Bit() {
		return serviceUUIDList16Bit;
	}

	/**
	 * Reads 0 when no Tx Power structure was seen, the same as a reported 0.
	 */
	public int getTxPowerLevel() {
		return txPowerLevel;
	}

	public String getShortlocalName() {
		return shortlocalName;
	}

	public String getLocalName() {
		return localName;
	}
}
