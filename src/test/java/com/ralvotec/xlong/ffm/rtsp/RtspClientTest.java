/*
 * Runs RtspClient against a TestRtspServer on loopback. Each client is built on a socket that is
 * already connected to the server. The Recorder listener adds one name per callback to events and
 * sets the shared exit flag to end the session, either on connect or on the first audio sample.
 * Each test first queues RTP packets or a challenge on the server, then calls execute. It then
 * compares the whole event list, the SDP the client parsed and the requests the server recorded.
 * The last two tests call the H.264 and H.265 depacketizers directly.
 */
package com.ralvotec.xlong.ffm.rtsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvotec.xlong.ffm.tool.FVideoRtpH264Parser;
import com.ralvotec.xlong.ffm.tool.FVideoRtpH265Parser;
import com.ralvotec.xlong.ffm.tool.HPCTool;
import com.ralvotec.xlong.ffm.tool.NetUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class RtspClientTest {
    /**
     * Video payload, sent as the one RTP packet of type 96 and also fed whole to the H.264
     * depacketizer.
     */
    private static final byte[] IDR = {0x65, (byte) 0x88, (byte) 0x84, 0x00, 0x33, (byte) 0xFF, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06};
    /**
     * Audio payload that the client must hand back byte for byte once the RTP header, CSRC words
     * and padding are removed.
     */
    private static final byte[] AAC = {0x00, 0x10, 0x0A, 0x40, 0x21, 0x1B, (byte) 0xFE};

    private final TestRtspServer server;
    /**
     * Shared by every client built in a test and set only to true, so once set it stays set for
     * the rest of that test.
     */
    private final AtomicBoolean exit = new AtomicBoolean(false);
    /**
     * Compared whole against the expected order of callbacks.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * These three are set by the callbacks and read after execute returns.
     */
    private RtspClient.SdpInfo connectedSdp;
    private byte[] audioSample;
    private long audioTime;

    /**
     * JUnit builds a new instance for each test, so each test gets its own server on a fresh port.
     * The constructor declares the IOException that the server's sockets can throw.
     */
    public RtspClientTest() throws Exception {
        server = new TestRtspServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /** Records the events; leaves the session on the first audio sample, or on connect when asked. */
    private class Recorder implements RtspClient.RtspClientListener {
        /**
         * When true, connecting alone ends the session, which the authentication tests need
         * because they queue no packets.
         */
        final boolean leaveOnConnect;

        Recorder(boolean leaveOnConnect) {
            this.leaveOnConnect = leaveOnConnect;
        }

        @Override public void onRtspConnecting() { events.add("connecting"); }

        @Override public void onRtspConnected(RtspClient.SdpInfo sdpInfo) {
            events.add("connected");
            connectedSdp = sdpInfo;
            if (leaveOnConnect) {
                exit.set(true);
            }
        }

        @Override public void onRtspVideoNalUnitReceived(byte[] data, int offset, int length, long presentationTime, int nalType) {
            events.add("video");
        }

        @Override public void onRtspAudioSampleReceived(byte[] data, int offset, int length, long presentationTime) {
            events.add("audio");
            // Copied because only offset and length mark where the sample lies inside data.
            audioSample = Arrays.copyOfRange(data, offset, offset + length);
            audioTime = presentationTime;
            exit.set(true);
        }

        @Override public void onRtspDisconnecting() { events.add("disconnecting"); }

        @Override public void onRtspDisconnected() { events.add("disconnected"); }

        @Override public void onRtspFailedUnauthorized() { events.add("unauthorized"); }

        @Override public void onRtspFailed(String message) { events.add("failed " + message); }

        @Override public void onRtspUpdateSdpInfo(RtspClient.SdpInfo sdpInfo, boolean videoChanged, boolean audioChanged) {
            events.add("update");
        }
    }

    /**
     * Connects to the server's port with a 5000 timeout. The client asks for both tracks and sends
     * the given User-Agent and credentials; the unauthorized test passes null credentials.
     */
    private RtspClient client(String user, String password, boolean leaveOnConnect) throws Exception {
        return new RtspClient.Builder(NetUtils.createSocketAndConnect("127.0.0.1", server.server.getLocalPort(), 5000, false).getRawSocket(),
                server.url(), exit, new Recorder(leaveOnConnect))
                .requestVideo(true).requestAudio(true).withUserAgent("RTSP client").withCredentials(user, password).build();
    }

    @Test
    public void playsInterleavedFromDescribeToTeardown() throws Exception {
        // Video packet: type 96, marker set, sequence 1, timestamp 90000, no CSRC and no padding.
        server.packets.add(TestRtspServer.rtp(96, true, 1, 90000, 0, IDR, 0));
        // Audio packet: type 97, marker set, sequence 7, timestamp 32000, one CSRC word and 3
        // padding bytes, so 12 + 4 + 7 + 3 = 26 bytes in all.
        server.packets.add(TestRtspServer.rtp(97, true, 7, 32000, 1, AAC, 3));
        RtspClient client = client(null, null, false);
        // With type 0 the SETUP requests ask for interleaved channels, as the checks on the SETUP
        // requests confirm.
        client.setConnType(0);
        client.execute();

        // The H.264 depacketizer refuses behind the platform check, so no video unit comes.
        assertEquals(Arrays.asList("connecting", "connected", "audio", "disconnecting", "disconnected"), events);
        // These fields come from the server's SDP: codec 0 for the H264 rtpmap, the size from
        // x-dimensions, the rate from framerate, and the request from the track's control joined
        // to the Content-Base.
        RtspClient.VideoTrack video = connectedSdp.videoTrack;
        assertEquals(0, video.videoCodec);
        assertEquals(96, video.payloadType);
        assertEquals(1280, video.Width);
        assertEquals(720, video.Hight);
        assertEquals(25, video.FPS);
        assertEquals(server.url() + "/trackID=0", video.request);
        RtspClient.AudioTrack audio = connectedSdp.audioTrack;
        // Payload type, rate and channels come from the rtpmap MPEG4-GENERIC/16000/2, and the mode
        // comes from the fmtp line.
        assertEquals(0, audio.audioCodec);
        assertEquals(97, audio.payloadType);
        assertEquals(16000, audio.sampleRateHz);
        assertEquals(2, audio.channels);
        assertEquals("AAC-hbr", audio.mode);
        // CSRC word and padding stripped; timestamp 32000 at 16 kHz is 2 s
        assertArrayEquals(AAC, audioSample);
        // The 2 s come back as 2000000, so presentation times are in microseconds.
        assertEquals(2000000L, audioTime);

        // The server answered SETUP with Session: 1234;timeout=60, and the client repeats only the
        // id.
        String setupAudio = server.awaitRequest("SETUP " + server.url() + "/trackID=1");
        assertTrue(setupAudio, setupAudio.contains("Transport: RTP/AVP/TCP;unicast;interleaved=2-3\r\n"));
        assertTrue(setupAudio, setupAudio.contains("Session: 1234\r\n"));
        // Video uses channels 0-1 and audio uses 2-3, which matches the server sending type 96 on
        // channel 0 and everything else on channel 2.
        assertTrue(server.awaitRequest("SETUP " + server.url() + "/trackID=0").contains(";interleaved=0-1\r\n"));
        assertTrue(server.awaitRequest("PLAY").contains("User-Agent: RTSP client\r\n"));
        assertNotNull(server.awaitRequest("TEARDOWN"));
    }

    @Test
    public void reportsUnauthorizedWithoutCredentials() throws Exception {
        // A Basic challenge with no credentials gives no connected or disconnecting event; the
        // client reports unauthorized and ends.
        server.challenge = "Basic realm=\"cam\"";
        client(null, null, true).execute();

        assertEquals(Arrays.asList("connecting", "unauthorized", "disconnected"), events);
    }

    @Test
    public void answersDigestChallengeAndRefusesWrongPassword() throws Exception {
        server.challenge = "Digest realm=\"cam\", nonce=\"4f3a9c\"";
        // admin and secret match the server's default user and password, so the Digest answer
        // passes and the Recorder leaves right after connect.
        client("admin", "secret", true).execute();
        assertEquals(Arrays.asList("connecting", "connected", "disconnecting", "disconnected"), events);

        // A fresh server is needed because each server accepts a single connection.
        TestRtspServer other = new TestRtspServer();
        try {
            other.challenge = server.challenge;
            // Cleared so that only the second run's callbacks are compared.
            events.clear();
            new RtspClient.Builder(NetUtils.createSocketAndConnect("127.0.0.1", other.server.getLocalPort(), 5000, false).getRawSocket(),
                    other.url(), exit, new Recorder(true)).withCredentials("admin", "wrong").build().execute();
            assertEquals(Arrays.asList("connecting", "unauthorized", "disconnected"), events);
        } finally {
            other.close();
        }
    }

    @Test
    public void handsOnAudioWithoutMarkerBitsBeforeItsBufferFills() throws Exception {
        byte[] frame = new byte[160];
        // Sequences 1 to 26, each 160 bytes with every byte set to its sequence number, timestamps
        // 160 apart, and no marker bit.
        for (int seq = 1; seq <= 26; seq++) {
            Arrays.fill(frame, (byte) seq);
            server.packets.add(TestRtspServer.rtp(97, false, seq, seq * 160L, 0, frame, 0));
        }
        client(null, null, false).execute();

        // 25 frames fill 4000 of the 4096 bytes; the 26th hands them on
        assertEquals(Arrays.asList("connecting", "connected", "audio", "disconnecting", "disconnected"), events);
        // Adding frame 26 would make 26 × 160 = 4160 bytes, past 4096. So the sample holds frames
        // 1 to 25, and its last byte comes from frame 25.
        assertEquals(4000, audioSample.length);
        assertEquals(25, audioSample[3999]);
    }

    @Test
    public void receivesRtpOverUdp() throws Exception {
        // Sequence 3, timestamp 48000, no CSRC and no padding.
        server.packets.add(TestRtspServer.rtp(97, true, 3, 48000, 0, AAC, 0));
        RtspClient client = client(null, null, false);
        // With type 1 the client offers client ports, and the server sends the packets there by
        // UDP.
        client.setConnType(1);
        client.execute();

        assertEquals(Arrays.asList("connecting", "connected", "audio", "disconnecting", "disconnected"), events);
        assertArrayEquals(AAC, audioSample);
        // timestamp 48000 at the track's 16 kHz is 3 s
        assertEquals(3000000L, audioTime);
        String setup = server.awaitRequest("SETUP " + server.url() + "/trackID=0");
        // No interleaved channels here: the server's udp socket sends to the client_port pair
        // given in this header.
        assertTrue(setup, setup.matches("(?s).*Transport: RTP/AVP;unicast;client_port=(\\d+)-\\d+\r\n.*"));
        assertNotNull(server.awaitRequest("TEARDOWN"));
    }

    @Test
    public void depacketizersRefuseBehindThePlatformCheck() {
        // In this test environment the platform check fails. Both parsers then return null, even
        // for a complete IDR unit after initBuffer.
        assertFalse(HPCTool.getInstance().isPlatformSupported());
        FVideoRtpH264Parser h264 = new FVideoRtpH264Parser();
        h264.initBuffer();
        assertNull(h264.processRtpPacketAndGetNalUnit(IDR, IDR.length));
        FVideoRtpH265Parser h265 = new FVideoRtpH265Parser();
        h265.initBuffer();
        byte[] idr = {0x26, 0x01, (byte) 0xAF, 0x06, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08};
        assertNull(h265.processRtpPacketAndGetNalUnit(idr, idr.length));
    }

    @Test
    public void splitsTheParameterSetsOfAStapA() {
        FVideoRtpH264Parser h264 = new FVideoRtpH264Parser();
        // as initBuffer leaves it on a supported platform; parameter sets need no buffer
        h264.stopped = false;
        // After the one-byte header, each unit follows a 2-byte big-endian length: 7 bytes, then
        // 4.
        byte[] stapA = {0x78, 0x00, 0x07, 0x67, 0x42, 0x00, 0x1E, (byte) 0x95, (byte) 0xA8, 0x28,
                0x00, 0x04, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        // Only parameter sets arrive, so no NAL unit is returned. The sets are kept with a 4-byte
        // start code in front.
        assertNull(h264.processRtpPacketAndGetNalUnit(stapA, stapA.length));

        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 0x42, 0x00, 0x1E, (byte) 0x95, (byte) 0xA8, 0x28}, h264.getmSPS());
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80}, h264.getmPPS());
    }
}
