/*
 * Holds the five defined bits of a parsed advertisement Flags value, one byte field per bit;
 * AdvertisementRecord fills each with 0 or 1 through the setters, and reserved bits 5 to 7 are not
 * kept. A new instance has every bit 0.
 */
package com.welroro.ble.advertisement;

public class AdvertisementFlag {

	/**
	 * Bit 0, LE Limited Discoverable Mode.
	 */
	private byte bit_LE_DiscoverableMode;
	/**
	 * Bit 1; a flags value of 6, binary 110, sets this and bit 2 to 1.
	 */
	private byte bit_LE_GeneralDiscoverableMode;
	private byte bit_BR_EDR_Supported;
	/**
	 * Bit 3, the controller-side simultaneous LE and BR/EDR bit.
	 */
	private byte bit_Simultaneous_LE_BR_EDRR_Controller;
	/**
	 * Bit 4, the host-side counterpart of bit 3.
	 */
	private byte bit_Simultaneous_LE_BR_EDR_Host;

	public byte getBit_LE_DiscoverableMode() {
		return bit_LE_DiscoverableMode;
	}
	public void setBit_LE_DiscoverableMode(byte bit_LE_DiscoverableMode) {
		this.bit_LE_DiscoverableMode = bit_LE_DiscoverableMode;
	}
	public byte getBit_LE_GeneralDiscoverableMode() {
		return bit_LE_GeneralDiscoverableMode;
	}
	public void setBit_LE_GeneralDiscoverableMode(byte bit_LE_GeneralDiscoverableMode) {
		this.bit_LE_GeneralDiscoverableMode = bit_LE_GeneralDiscoverableMode;
	}
	public byte getBit_BR_EDR_Supported() {
		return bit_BR_EDR_Supported;
	}
	public void setBit_BR_EDR_Supported(byte bit_BR_EDR_Supported) {
		this.bit_BR_EDR_Supported = bit_BR_EDR_Supported;
	}
	public byte getBit_Simultaneous_LE_BR_EDRR_Controller() {
		return bit_Simultaneous_LE_BR_EDRR_Controller;
	}
	public void setBit_Simultaneous_LE_BR_EDRR_Controller(byte bit_Simultaneous_LE_BR_EDRR_Controller) {
		this.bit_Simultaneous_LE_BR_EDRR_Controller = bit_Simultaneous_LE_BR_EDRR_Controller;
	}
	public byte getBit_Simultaneous_LE_BR_EDR_Host() {
		return bit_Simultaneous_LE_BR_EDR_Host;
	}
	public void setBit_Simultaneous_LE_BR_EDR_Host(byte bit_Simultaneous_LE_BR_EDR_Host) {
		this.bit_Simultaneous_LE_BR_EDR_Host = bit_Simultaneous_LE_BR_EDR_Host;
	}

}
