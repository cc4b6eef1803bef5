/*
 * Plain holder: id is the first two payload bytes, data the full payload.
 */
package com.welroro.ble.advertisement;

public class ManufactureData {
	public byte[] id;
	public byte[] data;
}
