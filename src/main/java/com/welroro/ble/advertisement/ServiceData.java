/*
 * Public id and data byte arrays, both null until a caller assigns them.
 */
package com.welroro.ble.advertisement;

public class ServiceData {

	public byte[] id;
	public byte[] data;

}
