/*
 * The resolve timeout that SerialResolver posts for each service it resolves (kind 2): when it
 * runs, it hands that service to the resolver's handleTimeout, which skips it if the resolve is
 * still pending.
 */
package androidx.lifecycle;

import android.net.nsd.NsdServiceInfo;

import me.dalbemex.devolay.find.SerialResolver;

public final class ResolveTimeout implements Runnable {
    public final SerialResolver resolver;
    public final NsdServiceInfo serviceInfo;

    public ResolveTimeout(int kind, SerialResolver resolver, NsdServiceInfo serviceInfo) {
        this.resolver = resolver;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public final void run() {
        resolver.handleTimeout(serviceInfo);
    }
}
