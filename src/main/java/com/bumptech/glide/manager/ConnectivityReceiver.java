/*
 * Receives connectivity broadcasts for its NetworkConnectivityMonitor monitor, recomputes whether
 * a connected active network exists, stores that in the monitor's isConnected field and tells the
 * monitor's listener only when the value flips.
 */
package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkConnectivityMonitor monitor;

    public ConnectivityReceiver(NetworkConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean wasConnected = this.monitor.isConnected;
        boolean connected = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connected = true;
        }
        monitor.isConnected = connected;
        // Comparing with the value read before the update keeps repeated broadcasts of the same
        // state away from the listener.
        if (wasConnected != connected) {
            monitor.listener.onConnectivityChanged(connected);
        }
    }
}
