/*
 * Plain holder with public fields and no logic.
 */
package com.dranetix.smartlight.models;

import java.io.Serializable;

/**
 * One socket of a power strip: its id, name and icon type from the socket table, its state
 * (1 = on, 0 = off), whether it is enabled (for control, or for an alarm), and whether it waits
 * for the device to confirm a command. Serializable, as it travels in Bundles. A socket starts
 * enabled: the control screen loads its sockets without setting it and disables them only while a
 * command waits, and the alarm screens set it for every socket they make.
 */
public class Socket implements Serializable {

    public int socketId;
    public String socketName;
    public int imageType;
    /**
     * Read as 1 on and 0 off; nothing here limits the value.
     */
    public int socketState;
    /**
     * The initializer runs on construction; deserialisation restores the saved value.
     */
    public boolean isEnabled = true;
    public boolean shouldWaitForOutput;
}
