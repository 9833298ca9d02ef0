/*
 * Tracks network connectivity for a listener. onStart seeds the connected flag isConnected from
 * the active network and registers a ConnectivityReceiver receiver for connectivity broadcasts,
 * and that receiver updates isConnected and fires the listener on each change. onStop unregisters
 * the receiver.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivityMonitor implements ConnectivityMonitor {
    public final Context context;
    public boolean isConnected;
    public final ConnectivityMonitor.ConnectivityListener listener;
    public final ConnectivityReceiver receiver = new ConnectivityReceiver(this);
    public boolean isRegistered;

    public NetworkConnectivityMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onStart() {
        // isRegistered records whether the receiver is registered, so repeated onStart calls
        // register it only once and onStop without a prior onStart never unregisters.
        if (!this.isRegistered) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean connected = false;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            // Seeding isConnected before registering gives the receiver a baseline, so the first
            // broadcast reaches the listener only if it differs from the state at start.
            this.isConnected = connected;
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this.receiver, intentFilter);
            this.isRegistered = true;
        }
    }

    @Override
    public final void onStop() {
        if (this.isRegistered) {
            context.unregisterReceiver(this.receiver);
            this.isRegistered = false;
        }
    }

    @Override
    public final void onDestroy() {
    }
}
