/*
 * Receives browse events from NsdManager. Found services are filtered to NDI types and queued on a
 * resolver that is created when the browse starts. Stops and losses are only logged. A failed
 * start reports the error and cancels the pending finisher.
 */
package me.dalbemex.devolay.find;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import me.dalbemex.devolay.play.RonyLog;

/**
 * NsdManager 发现监听器：处理服务发现、丢失以及发现启动/停止失败事件。
 */
public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    /**
     * Null until onDiscoveryStarted, so services reported before that are not queued.
     */
    public SerialResolver resolver;
    public final NdiDiscoverer discoverer;

    public NsdDiscoveryListener(NdiDiscoverer discoverer) {
        this.discoverer = discoverer;
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
        // 当发现启动时，创建并初始化 SerialResolver
        resolver = new SerialResolver(discoverer.nsdManager, new ResolvedServiceHandler(this));
        RonyLog.d("NdiDiscoverer", "Discovery started: " + serviceType);
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        RonyLog.d("NdiDiscoverer", "Discovery stopped: " + serviceType);
    }

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        String serviceType = serviceInfo.getServiceType();
        RonyLog.d("NdiDiscoverer", "Service found: " + serviceInfo.getServiceName() + " type: " + serviceType);
        // 过滤 NDI 服务并加入解析队列
        if (serviceType != null && (serviceType.startsWith("_ndi._tcp") || serviceType.contains("._ndi._tcp"))) {
            if (resolver != null) resolver.enqueue(serviceInfo);
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {
        // Lost services are only logged; their cache entries stay and still reach the final list.
        RonyLog.d("NdiDiscoverer", "Service lost: " + serviceInfo.getServiceName());
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        RonyLog.d("NdiDiscoverer", "Start discovery failed: " + errorCode);
        if (discoverer.callback != null) discoverer.callback.onDiscoveryFailed(errorCode);
        // Removing the finisher means onDiscoveryFinish is not called after a failed start, so
        // onDiscoveryFailed is the only result delivered.
        try {
            discoverer.nsdManager.stopServiceDiscovery(this);
        } catch (IllegalArgumentException e) {
            RonyLog.d("NdiDiscoverer", "Listener not registered: " + e.getMessage());
        }
        discoverer.handler.removeCallbacks(discoverer.stopTask);
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        RonyLog.d("NdiDiscoverer", "Stop discovery failed: " + errorCode);
    }
}
