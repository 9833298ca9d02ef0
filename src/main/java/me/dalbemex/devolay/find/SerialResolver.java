/*
 * Resolves discovered services strictly one at a time from a FIFO queue. enqueue appends a service
 * and calls resolveNext. resolveNext starts a resolve only when none is active and arms a 2-second
 * timeout on the main-thread handler. Success, failure or timeout each clear the busy flag and
 * call resolveNext again, so the queue drains itself in order.
 */
package me.dalbemex.devolay.find;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ResolveTimeout;

import java.util.ArrayDeque;

public class SerialResolver {
    public final NsdManager nsdManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Callback callback;
    public final ArrayDeque<NsdServiceInfo> queue = new ArrayDeque<>();
    /**
     * True from the moment a resolve is issued until it succeeds, fails, times out or clear runs;
     * while it is true, resolveNext does nothing.
     */
    public volatile boolean resolving = false;

    public interface Callback {
        // 每次解析成功时回调此方法
        void onResolved(NsdServiceInfo info);

        void onResolveFailed(NsdServiceInfo info, int err);
    }

    public SerialResolver(NsdManager nsdManager, Callback callback) {
        this.nsdManager = nsdManager;
        this.callback = callback;
    }

    /**
     * 执行解析队列中的下一个服务。如果当前有解析任务在进行中，则不执行。
     */
    public final synchronized void resolveNext() {
        if (resolving) return;
        NsdServiceInfo serviceInfo = queue.poll();
        if (serviceInfo == null) return;
        resolving = true;
        // 设置超时任务，如果超过超时时间仍未完成，强制跳过
        ResolveTimeout timeoutTask = new ResolveTimeout(2, this, serviceInfo);
        handler.postDelayed(timeoutTask, 2000); // 2秒超时

        // 发起解析请求
        nsdManager.resolveService(serviceInfo, new ResolveListenerAdapter(this, timeoutTask));
    }

    /**
     * 处理超时的逻辑，强制结束当前解析并继续下一个。
     */
    public final synchronized void handleTimeout(NsdServiceInfo info) {
        if (resolving) {
            Log.w("SerialResolver", "解析超时，强制跳过: " + info.getServiceName());
            // Cleared before resolveNext, which would otherwise return at once; the failure is
            // reported with code -1.
            resolving = false;
            if (callback != null) callback.onResolveFailed(info, -1);
            resolveNext();
        }
    }

    /**
     * 清空解析队列，并停止正在进行或挂起的解析任务。
     */
    public synchronized void clear() {
        queue.clear();
        // Removes every pending timeout on this handler, but a resolve already issued is not
        // cancelled, and its listener will still call resolveNext later.
        handler.removeCallbacksAndMessages(null);
        resolving = false;
    }

    /**
     * 将新发现的服务加入队列。
     *
     * @param incoming 新发现的 NsdServiceInfo 对象
     */
    public synchronized void enqueue(NsdServiceInfo incoming) {
        if (incoming == null) return;
        String incomingName = incoming.getServiceName();
        String incomingType = incoming.getServiceType();

        // 比较队列中是否有同名同类型的服务，比较结果未被使用
        for (NsdServiceInfo info : queue) {
            if (incomingName != null && incomingName.equals(info.getServiceName()) && incomingType != null) {
                incomingType.equals(info.getServiceType());
            }
        }
        // The same service may be queued and resolved more than once.
        queue.offer(incoming);
        resolveNext();
    }
}
