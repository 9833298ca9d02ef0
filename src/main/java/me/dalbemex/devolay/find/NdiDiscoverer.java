/*
 * Runs one timed mDNS browse for NDI services and collects the resolved results. startDiscovery
 * registers the listener, which passes found services through a serial resolver into the devices
 * map. It also posts a finisher on the main-thread handler; after the timeout the finisher stops
 * the browse and reports the built device list. The static discovering flag allows only one browse
 * at a time across all instances; it is set here and cleared by the finisher or stopAll.
 */
package me.dalbemex.devolay.find;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import compat.NetworkDiscoveryHelper;
import me.dalbemex.devolay.play.RonyLog;

public class NdiDiscoverer {
    // 核心设备缓存：Key = serviceName + "_" + IP + "_" + Port
    public final ConcurrentHashMap<String, NsdServiceInfo> devices = new ConcurrentHashMap<>();
    public final Context context;
    public final NsdManager nsdManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DiscoveryFinisher stopTask;
    public DiscoveryCallback callback;

    /**
     * Static, so a running browse on any instance makes startDiscovery on every other instance
     * return false.
     */
    public static volatile boolean discovering = false;

    // Constructor: Takes the Android context.
    public NdiDiscoverer(Context context) {
        this.context = context;
        this.stopTask = new DiscoveryFinisher(this);
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    // Callback interface for discovery results.
    public interface DiscoveryCallback {
        void onServiceFound(NsdServiceInfo serviceInfo);

        void onDiscoveryFinish(List<NDIDevice> result);

        void onDiscoveryFailed(int errorCode);
    }

    /**
     * Created once with the instance and set to null when a browse stops; nothing recreates it, so
     * later startDiscovery calls on the same instance return false.
     */
    public NsdDiscoveryListener listener = new NsdDiscoveryListener(this);

    // 辅助方法：提取 IP 地址
    public static String getIpFromNsd(NsdServiceInfo serviceInfo) {
        if (serviceInfo == null) return "";
        InetAddress inetAddress = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            List<InetAddress> addresses = serviceInfo.getHostAddresses();
            if (!addresses.isEmpty()) inetAddress = addresses.get(0);
        } else {
            inetAddress = serviceInfo.getHost();
        }
        return inetAddress != null ? inetAddress.getHostAddress() : "";
    }

    /**
     * 启动发现流程
     *
     * @param cb        回调接口，接收发现结果或失败信息
     * @param timeoutMs 自动停止发现的超时时间（毫秒）
     */
    public synchronized boolean startDiscovery(DiscoveryCallback cb, long timeoutMs) {
        if (discovering) return false;
        this.callback = cb;
        // The cache is cleared before the listener check, so even a refused start discards results
        // from the previous browse.
        devices.clear();
        if (listener == null) {
            return false;
        }
        // 适配 API 级别差异：安卓9（Pie）以下直接返回 false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 13 and later the browse is tied to the active network; the Ethernet check
            // only changes the log, and both branches issue the same call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network activeNetwork = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                
                // 检查是否是 Ethernet 网络
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    NetworkDiscoveryHelper.discoverServices(nsdManager, activeNetwork, context.getMainExecutor(), listener);
                } else {
                    // 如果不是 Ethernet，只打印警告，仍在当前活动网络上发起发现
                    RonyLog.print("Active network is not Ethernet, discovery may still work but verify");
                    NetworkDiscoveryHelper.discoverServices(nsdManager, activeNetwork, context.getMainExecutor(), listener);
                }
            } else {
                nsdManager.discoverServices("_ndi._tcp", NsdManager.PROTOCOL_DNS_SD, listener);
            }
        } else {
            return false;
        }
        discovering = true;
        long delay = Math.min(timeoutMs, 10000); // 最大延迟不超过10秒

        // Example: timeoutMs 3000 posts the finisher after 3 s, while 30000 is capped to 10 s.
        handler.postDelayed(stopTask, delay);
        return true;
    }

    /**
     * 停止所有进行中的发现进程并清理资源。
     */
    public void stopAll() {
        // Cancelling the pending finisher means onDiscoveryFinish is not delivered for a browse
        // stopped this way; failures from stopping are printed so the flags below are still reset.
        handler.removeCallbacks(stopTask);
        try {
            nsdManager.stopServiceDiscovery(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener = null;
        discovering = false;
    }
}
