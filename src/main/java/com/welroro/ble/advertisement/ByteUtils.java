/*
 * Turns advertisement bytes into numbers and into fixed-size pieces.
 */
package com.welroro.ble.advertisement;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

/**
 * Byte helpers for AdvertisementRecord.
 */
public class ByteUtils {

	/**
	 * Reads the bytes as one unsigned big-endian number: {0x01, 0x06} gives 262, {0x06} gives 6.
	 */
	public static int convertByteArrayToInt(byte[] data) {
		int value = 0;
		for (byte b : data) {
			// Each step shifts the total left by one byte. Past four bytes the first bytes are
			// lost, a four-byte value with its top bit set comes out negative, and an empty array
			// gives 0.
			value = (value << 8) | (b & 0xFF);
		}
		return value;
	}

	/**
	 * Splits data into consecutive pieces of segLength bytes, in order; a shorter tail becomes the
	 * last piece. A 16-bit UUID list {0x0F,0x18,0x0A,0x18} in pieces of 2 gives {0x0F,0x18} and
	 * {0x0A,0x18}.
	 */
	public static Queue<byte[]> getDataChunks(byte[] data, int segLength) {
		Queue<byte[]> chunks = new ArrayDeque<>();
		// segLength must be positive. Empty data gives an empty queue, and each piece is a fresh
		// copy rather than a view into data.
		for (int start = 0; start < data.length; start += segLength) {
			chunks.add(Arrays.copyOfRange(data, start, Math.min(start + segLength, data.length)));
		}
		return chunks;
	}
}
