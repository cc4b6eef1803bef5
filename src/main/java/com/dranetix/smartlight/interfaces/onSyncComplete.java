/*
 * Two completion callbacks, one per kind of record synced.
 */
package com.dranetix.smartlight.interfaces;

/**
 * Told on the main thread when the server sync of devices, or of groups, has finished.
 */
public interface onSyncComplete {

    void onDeviceSyncComplete();

    void onGroupSyncComplete();
}
