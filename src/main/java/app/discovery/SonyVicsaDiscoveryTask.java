/*
 * Runs the probe-sending side of VISCA-style discovery on a worker thread. All probe settings are
 * captured at construction, and run passes them in the same order to one of two finder types. The
 * receive side is VicsaDiscoveryTask.
 */
package app.discovery;

import com.pellatec.client_a.onvif.FindSonyVicsaTool;
import com.pellatec.client_a.onvif.FindVicsaTool;

import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;

public final class SonyVicsaDiscoveryTask implements Runnable {
    public final int kind; // 0: sony; 1: generic
    public final Object target;
    public final InetAddress address;
    public final CountDownLatch latch;
    public final boolean broadcast;
    public final boolean enabled;
    public final String deviceName;
    public final String deviceModel;

    /**
     * target is typed as Object, and its real type is checked only by the cast in run. It must
     * therefore match kind: a FindSonyVicsaTool for 0, or a FindVicsaTool otherwise.
     */
    public SonyVicsaDiscoveryTask(Object target,
                                  InetAddress address,
                                  CountDownLatch latch,
                                  boolean useBroadcast,
                                  boolean enabled,
                                  String deviceName,
                                  String deviceModel,
                                  int kind) {
        this.kind = kind;
        this.target = target;
        this.address = address;
        this.latch = latch;
        this.broadcast = useBroadcast;
        this.enabled = enabled;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FindSonyVicsaTool) target).sendProbes(
                        address,
                        latch,
                        broadcast,
                        enabled,
                        deviceName,
                        deviceModel
                );
                return;
            // Every kind except 0, including unexpected values, is treated as generic. A
            // mismatched target then fails with ClassCastException on the worker thread, not at
            // construction.
            default:
                ((FindVicsaTool) target).sendProbesFrom(
                        address,
                        latch,
                        broadcast,
                        enabled,
                        deviceName,
                        deviceModel
                );
                return;
        }
    }
}
