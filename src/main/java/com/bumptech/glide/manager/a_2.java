/*
 * Receives connectivity broadcasts for its b_2 monitor, recomputes whether a connected active
 * network exists, stores that in the monitor's c field and tells the monitor's listener only when
 * the value flips.
 */
package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class a_2 extends BroadcastReceiver {
    public final b_2 a;

    public a_2(b_2 monitor2) {
        this.a = monitor2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean wasConnected = this.a.c;
        boolean z = false;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            z = true;
        }
        b_2 monitor = this.a;
        monitor.c = z;
        // Comparing with the value read before the update keeps repeated broadcasts of the same
        // state away from the listener.
        if (wasConnected != z) {
            monitor.b.onConnectivityChanged(z);
        }
    }
}
