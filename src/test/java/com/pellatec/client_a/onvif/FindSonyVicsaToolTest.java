package com.pellatec.client_a.onvif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellatec.client_a.onvif.bean.ViscaInfo;
import com.ralvotec.sdk.tool.Utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindSonyVicsaToolTest {

    /**
     * A camera on 127.0.0.1:52380 answers the search probe the way VISCA-over-IP cameras do: MAC,
     * model, address and name as text fields separated by 0xFF.
     */
    @Test
    public void searchReplyFromTheCameraBecomesAViscaDevice() throws Exception {
        System.setProperty("discovery.address", "127.0.0.1");
        DatagramSocket camera = new DatagramSocket(null);
        camera.setReuseAddress(true);
        camera.bind(new InetSocketAddress("127.0.0.1", 52380));
        final byte[] probe = new byte[64];
        final DatagramPacket[] received = new DatagramPacket[1];
        Thread responder = new Thread(() -> {
            try {
                DatagramPacket packet = new DatagramPacket(probe, probe.length);
                camera.setSoTimeout(10000);
                camera.receive(packet);
                received[0] = packet;
                // The search socket shares port 52380, so the camera steps aside before replying.
                camera.close();
                byte[] reply = "MAC:00:04:29:aa:bb:cc\u00ffMODEL:IPCARD\u00ffIPADR:10.0.0.66\u00ffMASK:255.255.255.0\u00ffNAME:cam1\u00ffWRITE:on\u00ff"
                        .getBytes(StandardCharsets.ISO_8859_1);
                try (DatagramSocket out = new DatagramSocket()) {
                    out.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (Exception ignored) {
            }
        });
        responder.start();

        FindSonyVicsaTool finder = new FindSonyVicsaTool();
        finder.setDISCOVERY_TIMEOUT(5000);
        List<ViscaInfo> devices = finder.discoverViscaDevices(null, null);
        responder.join();
        camera.close();

        assertEquals("02454E513A6E6574776F726BFF03", Utils.bytesToHexFun2(Arrays.copyOf(probe, received[0].getLength())));
        assertEquals(1, devices.size());
        ViscaInfo device = devices.get(0);
        assertEquals("10.0.0.66", device.getIp());
        assertEquals("00-04-29-AA-BB-CC", device.getMac());
        assertEquals("IPC-66", device.getName());
        assertTrue(device.getInfoJson().contains("NAME:cam1"));
        assertEquals(1, finder.getDeviceList().size());
    }
}
