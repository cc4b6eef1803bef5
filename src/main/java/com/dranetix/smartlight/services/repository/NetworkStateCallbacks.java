/*
 * SmartLightRepository calls every registered listener from its internet-capable network callback;
 * the Network argument says which network changed.
 */
package com.dranetix.smartlight.services.repository;

import android.net.Network;

/**
 * Receives a network becoming available or being lost, on the main thread; the same events as
 * ConnectivityManager's network callback.
 */
public interface NetworkStateCallbacks {

    void onNetworkAvailable(Network network);

    void onNetworkConnectionLost(Network network);
}
