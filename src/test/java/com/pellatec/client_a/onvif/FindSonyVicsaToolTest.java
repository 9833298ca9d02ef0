/*
 * Tests VISCA-over-IP camera discovery with loopback UDP sockets on port 52380. answerSearch acts
 * as a camera: it takes one probe, replies with a text record and hands the probe back through a
 * future, so a test can check both the probe bytes and the device FindSonyVicsaTool builds from
 * the reply. The second test binds a socket at the last address of a scan range and checks that a
 * probe arrives there.
 */
package com.pellatec.client_a.onvif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellatec.client_a.onvif.bean.ViscaInfo;
import com.ralvotec.sdk.tool.Utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindSonyVicsaToolTest {

    /**
     * A camera on 127.0.0.1:52380 that answers one search probe with reply (text fields separated
     * by 0xFF, as VISCA-over-IP cameras send them); the future gives the probe it got.
     */
    public static CompletableFuture<byte[]> answerSearch(String reply) throws IOException {
        DatagramSocket camera = new DatagramSocket(null);
        // Address reuse has to be set before bind so the search socket can share port 52380 with
        // this one.
        camera.setReuseAddress(true);
        camera.bind(new InetSocketAddress("127.0.0.1", 52380));
        return CompletableFuture.supplyAsync(() -> {
            try {
                // 64 bytes is the room given to the probe; a longer datagram would be truncated.
                DatagramPacket packet = new DatagramPacket(new byte[64], 64);
                // The 10 s bound makes a missing probe fail the future instead of hanging the
                // test.
                camera.setSoTimeout(10000);
                camera.receive(packet);
                // The search socket shares port 52380, so the camera steps aside before replying.
                camera.close();
                byte[] bytes = reply.getBytes(StandardCharsets.ISO_8859_1);
                try (DatagramSocket out = new DatagramSocket()) {
                    // The reply goes from a fresh socket back to the address the probe came from.
                    out.send(new DatagramPacket(bytes, bytes.length, packet.getSocketAddress()));
                }
                // Returns only the bytes received, trimmed from the 64-byte buffer.
                return Arrays.copyOf(packet.getData(), packet.getLength());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                // Closing again in finally also frees the port when receive fails; closing a
                // socket that is already closed has no effect.
                camera.close();
            }
        });
    }

    @Test
    public void searchReplyFromTheCameraBecomesAViscaDevice() throws Exception {
        // Points discovery at loopback so the probe reaches the socket answerSearch bound.
        System.setProperty("discovery.address", "127.0.0.1");
        CompletableFuture<byte[]> probe = answerSearch(
                "MAC:00:04:29:aa:bb:cc\u00ffMODEL:IPCARD\u00ffIPADR:10.0.0.66\u00ffMASK:255.255.255.0\u00ffNAME:cam1\u00ffWRITE:on\u00ff");

        FindSonyVicsaTool finder = new FindSonyVicsaTool();
        // 5000 ms gives the finder time to get the reply, which is sent within answerSearch's 10 s
        // wait.
        finder.setDISCOVERY_TIMEOUT(5000);
        List<ViscaInfo> devices = finder.discoverViscaDevices(null, null);

        assertEquals("02454E513A6E6574776F726BFF03", Utils.bytesToHexFun2(probe.get(10, TimeUnit.SECONDS)));
        assertEquals(1, devices.size());
        ViscaInfo device = devices.get(0);
        assertEquals("10.0.0.66", device.getIp());
        // The MAC from the reply comes back with its colons replaced by dashes and its hex in
        // upper case.
        assertEquals("00-04-29-AA-BB-CC", device.getMac());
        // The expected name is IPC- followed by 66, the last octet of the reply's IPADR.
        assertEquals("IPC-66", device.getName());
        assertTrue(device.getInfoJson().contains("NAME:cam1"));
        assertEquals(1, finder.getDeviceList().size());
    }

    @Test
    public void rangeScanProbesTheCameraAtTheEndAddress() throws Exception {
        // No reply is sent here; the test only reads the probe that arrives at 127.0.0.10.
        try (DatagramSocket camera = new DatagramSocket(null)) {
            camera.setReuseAddress(true);
            camera.bind(new InetSocketAddress("127.0.0.10", 52380));
            camera.setSoTimeout(5000);

            FindSonyVicsaTool finder = new FindSonyVicsaTool();
            finder.setDISCOVERY_TIMEOUT(500);
            finder.sendProbes(InetAddress.getByName("127.0.0.1"), new CountDownLatch(1), false, true, "127.0.0.1", "127.0.0.10");

            DatagramPacket probe = new DatagramPacket(new byte[64], 64);
            camera.receive(probe);
            assertEquals("02454E513A6E6574776F726BFF03", Utils.bytesToHexFun2(Arrays.copyOf(probe.getData(), probe.getLength())));
        }
    }
}
