/*
 * Completes one resolve started by SerialResolver. Both outcomes cancel that resolve's timeout,
 * clear the busy flag, pass the result to the resolver's callback and start the next queued
 * resolve. A listener whose resolve timed out and was followed by a newer one only passes on a
 * late success.
 */
package me.dalbemex.devolay.find;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 解析监听器的具体实现，使用 SerialResolver 来管理流程。
 */
public final class ResolveListenerAdapter implements NsdManager.ResolveListener {
    public final SerialResolver resolver;
    public final Runnable timeoutTask;
    private static final Map<SerialResolver, ResolveListenerAdapter> CURRENT = new WeakHashMap<>();

    public ResolveListenerAdapter(SerialResolver resolver, Runnable timeoutTask) {
        this.resolver = resolver;
        this.timeoutTask = timeoutTask;
        synchronized (CURRENT) {
            CURRENT.put(resolver, this);
        }
    }

    private boolean isCurrent() {
        synchronized (CURRENT) {
            return CURRENT.get(resolver) == this;
        }
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo info, int err) {
        if (!isCurrent()) return;
        // Removed first so the timeout cannot later report a second failure for this service.
        resolver.handler.removeCallbacks(timeoutTask);
        resolver.resolving = false;
        Log.e("SerialResolver", "解析失败: " + info.getServiceName() + ", error: " + err);
        if (resolver.callback != null) resolver.callback.onResolveFailed(info, err);
        // Must follow the flag reset, because resolveNext returns at once while resolving is true.
        resolver.resolveNext();
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo info) {
        if (!isCurrent()) {
            if (resolver.callback != null) resolver.callback.onResolved(info);
            return;
        }
        resolver.handler.removeCallbacks(timeoutTask);
        resolver.resolving = false;
        Log.d("SerialResolver", "解析成功: " + info.getServiceName());
        if (resolver.callback != null) resolver.callback.onResolved(info);
        resolver.resolveNext();
    }
}
