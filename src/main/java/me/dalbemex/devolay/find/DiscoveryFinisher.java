/*
 * Runs on the main-thread handler when the discovery timeout expires. It first stops the browse
 * and resets the listener and the shared discovering flag. It then walks the cache, skipping
 * entries without a usable IP, decoding the groups and discovery TXT attributes and deriving a
 * short display name. The finished list goes to onDiscoveryFinish.
 */
package me.dalbemex.devolay.find;

import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * 在发现结束时，停止发现并处理缓存中的 Service，过滤并构建最终的设备列表。
 */
public final class DiscoveryFinisher implements Runnable {
    public final NdiDiscoverer discoverer;

    public DiscoveryFinisher(NdiDiscoverer discoverer) {
        this.discoverer = discoverer;
    }

    @Override
    public final void run() {
        // A read-only view, not a copy: services resolved after this point can still appear during
        // iteration, and the concurrent map's iterator does not throw on such changes.
        Map<String, NsdServiceInfo> snapshot = Collections.unmodifiableMap(discoverer.devices);

        // 停止发现
        try {
            discoverer.nsdManager.stopServiceDiscovery(discoverer.listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        discoverer.listener = null;
        NdiDiscoverer.discovering = false;
        ArrayList<NDIDevice> result = new ArrayList<>();
        for (Map.Entry<String, NsdServiceInfo> entry : snapshot.entrySet()) {
            NsdServiceInfo info = entry.getValue();
            String ip = NdiDiscoverer.getIpFromNsd(info);
            // Entries with no known address come back from getIpFromNsd as an empty string and are
            // dropped here.
            if (TextUtils.isEmpty(ip) || ip.length() < 6) continue;
            int port = info.getPort();
            String serialNumber = entry.getKey(); // 使用唯一 Key 作为序列号
            String serviceName = info.getServiceName();
            String groups = "";
            String discovery = "";
            // TXT values are decoded as UTF-8; a missing key leaves that field as an empty string.
            Map<String, byte[]> attributes = info.getAttributes();
            if (attributes != null) {
                try {
                    byte[] groupBytes = attributes.get("groups");
                    if (groupBytes != null) {
                        groups = new String(groupBytes, StandardCharsets.UTF_8);
                    }
                    byte[] discoveryBytes = attributes.get("discovery");
                    if (discoveryBytes != null) {
                        discovery = new String(discoveryBytes, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // groups 与 discovery 的判空结果未被使用，设备不会因此被跳过
            if (TextUtils.isEmpty(groups)) {
                TextUtils.isEmpty(discovery);
            }

            NDIDevice device = new NDIDevice();
            device.setGroups(groups);
            device.setDiscovery(discovery);
            device.setSerialNumber(serialNumber);
            device.setIpAddress(ip);
            device.setServiceUrl(ip + ":" + port);
            device.setPort(port);

            // 名称精简逻辑: 移除IP地址和空格并截断过长的名称
            String shortName = serviceName.replace(ip, "").replace(" ", "");
            if (shortName.length() > 12) {
                shortName = shortName.substring(0, 12) + "..";
            }
            if (TextUtils.isEmpty(shortName)) {
                // 如果名称为空，使用 IP 的最后三位
                String ipLast = ip.substring(ip.length() - 3);
                shortName = "NDI_" + ipLast;
            }

            device.setName(shortName);
            device.setProtocol(NDIDevice.Protocol_NDI);
            result.add(device);
        }

        // 执行最终回调
        if (discoverer.callback != null) {
            discoverer.callback.onDiscoveryFinish(result);
        }
    }
}
