/*
 * Tracks network connectivity for a listener. onStart seeds the connected flag c from the active
 * network and registers an a_2 receiver for connectivity broadcasts, and that receiver updates c
 * and fires the listener on each change. onStop unregisters the receiver.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class b_2 implements ConnectivityMonitor {
    public final Context a;
    public boolean c;
    public final ConnectivityMonitor.ConnectivityListener b;
    public final a_2 e = new a_2(this);
    public boolean d;

    public b_2(Context context2, ConnectivityMonitor.ConnectivityListener listener2) {
        this.a = context2.getApplicationContext();
        this.b = listener2;
    }

    @Override
    public final void onStart() {
        // Field d records whether the receiver is registered, so repeated onStart calls register
        // it only once and onStop without a prior onStart never unregisters.
        if (!this.d) {
            Context context2 = this.a;
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context2.getSystemService("connectivity")).getActiveNetworkInfo();
            boolean z = false;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                z = true;
            }
            // Seeding c before registering gives the receiver a baseline, so the first broadcast
            // reaches the listener only if it differs from the state at start.
            this.c = z;
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context2.registerReceiver(this.e, intentFilter);
            this.d = true;
        }
    }

    @Override
    public final void onStop() {
        if (this.d) {
            Context context2 = this.a;
            context2.unregisterReceiver(this.e);
            this.d = false;
        }
    }

    @Override
    public final void onDestroy() {
    }
}
