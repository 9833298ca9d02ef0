/*
 * Drives NdiDiscoverer against Robolectric's NsdManager shadow. startBrowse starts discovery with
 * a 5000 timeout and returns the first listener registered for _ndi._tcp. Tests report services to
 * that listener, answer their resolves through the shadow's resolve listeners, then advance the
 * main looper's clock until the finish callback copies its list into finished. The device fields
 * are read from that copy.
 */
package me.dalbemex.devolay.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNsdManager;

@RunWith(RobolectricTestRunner.class)
public class NdiDiscovererTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NsdManager nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    private final ShadowNsdManager shadowNsd = shadowOf(nsdManager);
    private List<NDIDevice> finished;

    /**
     * Only the finish callback is recorded; the other two do nothing.
     */
    private final NdiDiscoverer.DiscoveryCallback callback = new NdiDiscoverer.DiscoveryCallback() {
        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
        }

        @Override
        public void onDiscoveryFinish(List<NDIDevice> result) {
            finished = new ArrayList<>(result);
        }

        @Override
        public void onDiscoveryFailed(int errorCode) {
        }
    };

    private NsdManager.DiscoveryListener startBrowse() {
        assertTrue(new NdiDiscoverer(context).startDiscovery(callback, 5000));
        // Runs the work startDiscovery posted to the main looper before the listeners are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowNsd.getDiscoveryListeners("_ndi._tcp").get(0);
    }

    private static NsdServiceInfo found(String name) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        // The service type ends with a dot.
        info.setServiceType("_ndi._tcp.");
        return info;
    }

    private void resolve(NsdServiceInfo info, String ip, int port) throws Exception {
        // The answer keeps the service name and adds an address, a port and a groups attribute. It
        // goes to the first resolve listener the shadow holds for that service.
        NsdServiceInfo resolved = found(info.getServiceName());
        resolved.setHostAddresses(Collections.singletonList(InetAddress.getByName(ip)));
        resolved.setPort(port);
        resolved.setAttribute("groups", "public");
        shadowNsd.getResolveListeners(info).get(0).onServiceResolved(resolved);
    }

    @Test
    public void resolvedServiceBecomesTheDeviceCallersRead() throws Exception {
        NsdManager.DiscoveryListener listener = startBrowse();
        NsdServiceInfo camera = found("PTZ CAM (192.168.10.23)");
        listener.onServiceFound(camera);
        resolve(camera, "192.168.10.23", 5961);

        // Advancing 5 s reaches the 5000 timeout given to startDiscovery, which reports the
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNotNull(finished);
        assertEquals(1, finished.size());
        NDIDevice device = finished.get(0);
        assertEquals("192.168.10.23", device.getIpAddress());
        assertEquals(5961, device.getPort());
        assertEquals("192.168.10.23:5961", device.getServiceUrl());
        // Spaces and the text inside the parentheses are gone from the name.
        assertEquals("PTZCAM()", device.getName());
        assertEquals("public", device.getGroups());
        assertEquals(NDIDevice.Protocol_NDI, device.getProtocol());
        // Finishing removes the discovery listener.
        assertNull(shadowNsd.getDiscoveryListeners("_ndi._tcp"));
    }

    @Test
    public void aResolveThatNeverAnswersIsSkippedAfterTwoSeconds() throws Exception {
        NsdManager.DiscoveryListener listener = startBrowse();
        NsdServiceInfo stuck = found("Stuck");
        NsdServiceInfo camera = found("Studio");
        listener.onServiceFound(stuck);
        listener.onServiceFound(camera);
        // While Stuck's resolve is pending, Studio's resolve has not started, so resolves run one
        // at a time.
        assertNull(shadowNsd.getResolveListeners(camera));

        // After 2100 ms Stuck's resolve is given up and Studio's resolve starts, so its listener
        // now exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        resolve(camera, "10.0.0.7", 5962);
        // 3 more seconds bring the clock to 5.1 s, past the 5000 timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Stuck never resolved, so only Studio is listed.
        assertEquals(1, finished.size());
        assertEquals("10.0.0.7:5962", finished.get(0).getServiceUrl());
        assertEquals("Studio", finished.get(0).getName());
    }
}
