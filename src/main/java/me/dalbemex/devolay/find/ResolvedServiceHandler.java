/*
 * Receives each successful resolve, stores it in the discoverer's cache under a name_IP_port key,
 * and forwards it to the discovery callback's onServiceFound; failed resolves are ignored.
 */
package me.dalbemex.devolay.find;

import android.net.nsd.NsdServiceInfo;

public final class ResolvedServiceHandler implements SerialResolver.Callback {
    public final NsdDiscoveryListener owner;

    public ResolvedServiceHandler(NsdDiscoveryListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResolved(NsdServiceInfo info) {
        String serviceName = info.getServiceName();
        int port = info.getPort();
        String ipAddress = NdiDiscoverer.getIpFromNsd(info);
        String uniqueKey = serviceName + "_" + ipAddress + "_" + port;
        owner.discoverer.devices.put(uniqueKey, info);
        NdiDiscoverer.DiscoveryCallback callback = owner.discoverer.callback;
        if (callback != null) callback.onServiceFound(info);
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo info, int errorCode) {
        // 解析失败在 SerialResolver 内部已处理日志，这里不需要进一步操作
    }
}
