/*
 * Runs one device-discovery probe on a worker thread. It captures all the arguments at
 * construction and passes them unchanged to FindDevicesTool.sendProbe when run.
 */
package app.discovery;

import com.pellatec.client_a.onvif.FindDevicesTool;

import java.net.InetAddress;
import java.util.Collection;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CountDownLatch;

public final class DeviceDiscoveryTask implements Runnable {
    public final FindDevicesTool finder;
    public final InetAddress address;
    public final Collection devices;
    public final CountDownLatch latch;
    public final boolean broadcast;
    public final String deviceName;
    public final String deviceModel;

    /**
     * The constructor demands a ConcurrentSkipListSet even though the field is typed as
     * Collection, so several tasks running at once can safely share one result set. That set class
     * also keeps entries sorted and drops duplicates.
     */
    public DeviceDiscoveryTask(FindDevicesTool finder,
                               InetAddress address,
                               ConcurrentSkipListSet devices,
                               CountDownLatch latch,
                               boolean useBroadcast,
                               String deviceName,
                               String deviceModel) {
        this.finder = finder;
        this.address = address;
        this.devices = devices;
        this.latch = latch;
        this.broadcast = useBroadcast;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
    }

    @Override
    public final void run() {
        // Whether and when the latch is counted down depends on sendProbe. Code that waits on this
        // latch relies on that method to release it, including when it fails.
        finder.sendProbe(address, devices, latch, broadcast, deviceName, deviceModel);
    }
}
