/*
 * Starts the NDI mDNS browse through the Android 13 NsdManager overload, which ties the browse to
 * the given network and delivers the listener's events on the given executor.
 */
package compat;

import android.net.Network;
import android.net.nsd.NsdManager;

import java.util.concurrent.Executor;

public final class NetworkDiscoveryHelper {
    private NetworkDiscoveryHelper() {
    }

    public static void discoverServices(NsdManager nsdManager, Network network, Executor executor,
                                        NsdManager.DiscoveryListener listener) {
        nsdManager.discoverServices("_ndi._tcp", NsdManager.PROTOCOL_DNS_SD, network, executor, listener);
    }
}
