/*
 * Checks the UDP and TCP VISCA clients against loopback sockets that act as the camera. Visca's
 * static settings are set before each test so the callPreset bytes are built the same way every
 * time. The TCP tests check that both the command and the heartbeat inquiry reach the camera, and
 * that the client stops running after the camera resets the link.
 */
package com.ralvotec.sdk.keytool.control.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android_serialport_api.protocol.Visca;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViscaOverIpTest {

    /**
     * Concatenates two arrays, first then second; the TCP test uses it to build both allowed
     * orders of command and inquiry.
     */
    private static byte[] join(byte[] first, byte[] second) {
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    @Before
    public void setUp() {
        // Visca keeps these settings as static state, so they are set before each test instead of
        // relying on an earlier test.
        Visca.setIsSonyVisca(true, "Visca_SY");
        Visca.setAddrV(1);
    }

    @Test
    public void udpClientSendsTheViscaPacketAsOneDatagram() throws Exception {
        // Port 0 lets the system pick a free loopback port; the 5 s timeout turns a lost datagram
        // into a failure instead of a hang.
        try (DatagramSocket camera = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(5000);
            byte[] command = Visca.callPreset(2);
            UDPClient client = new UDPClient(RuntimeEnvironment.getApplication(), "127.0.0.1", camera.getLocalPort());
            client.push(command);
            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
            camera.receive(packet);
            client.close();
            // The datagram must carry the whole command byte for byte, with nothing before or
            // after it.
            assertArrayEquals(command, Arrays.copyOf(packet.getData(), packet.getLength()));
        }
    }

    @Test
    public void tcpClientSendsTheViscaPacketAndTheHeartbeatInquiry() throws Exception {
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(5000);
            byte[] command = Visca.callPreset(2);
            // The accept below takes the connection this client opens to the camera's port.
            TCPClient client = new TCPClient(RuntimeEnvironment.getApplication(), 0, "127.0.0.1", camera.getLocalPort());
            client.push(command);
            try (Socket link = camera.accept()) {
                link.setSoTimeout(5000);
                InputStream in = link.getInputStream();
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                // The camera reads until it holds as many bytes as the command plus one heartbeat
                // inquiry; each read must return data, as end of stream would mean the link closed
                // early.
                int expected = command.length + client.versionInqCommand.length;
                byte[] buffer = new byte[64];
                while (received.size() < expected) {
                    int n = in.read(buffer);
                    assertTrue(n > 0);
                    received.write(buffer, 0, n);
                }
                client.close();
                byte[] inquiry = client.versionInqCommand;
                byte[] got = received.toByteArray();
                // the heartbeat's first inquiry may go out before or after the command
                assertTrue(Arrays.equals(got, join(command, inquiry)) || Arrays.equals(got, join(inquiry, command)));
            }
        }
    }

    @Test
    public void tcpClientStopsRunningWhenTheCameraDropsTheLink() throws Exception {
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            camera.setSoTimeout(5000);
            TCPClient client = new TCPClient(RuntimeEnvironment.getApplication(), 0, "127.0.0.1", camera.getLocalPort());
            Socket link = camera.accept();
            // Waits up to 100 times 10 ms, 1 s in all, for the client to report that it is running
            // once the connection is accepted.
            for (int i = 0; i < 100 && !client.isRun(); i++) {
                Thread.sleep(10);
            }
            assertTrue(client.isRun());
            // the camera resets the link, so the client's next writes fail
            link.setSoLinger(true, 0);
            link.close();
            // Pushes a command every 50 ms, up to 100 times or about 5 s, because a write is what
            // runs into the reset.
            for (int i = 0; i < 100 && client.isRun(); i++) {
                client.push(Visca.callPreset(2));
                Thread.sleep(50);
            }
            // a client that no longer runs is made anew by PTZControl.ensureTcpClient
            assertFalse(client.isRun());
        }
    }
}
