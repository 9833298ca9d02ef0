/*
 * Runs RtspConnectTask synchronously against a local test RTSP server and against a port with no
 * listener. The success case checks that credentials are sent on PLAY, that codec, size, frame
 * rate and audio settings land on JPlayTool from the server's SDP, and that the session is
 * released once the server hangs up. The failure case checks that one state-3 callback is reported
 * and that no client is kept.
 */
package com.evvelix.rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evvelix.rtsp.play.JPlayTool;
import com.ralvotec.xlong.ffm.rtsp.TestRtspServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RtspConnectTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectsWithCredentialsAndTakesTheStreamFromTheSdp() throws Exception {
        try (TestRtspServer server = new TestRtspServer()) {
            // The challenge makes the server ask for Basic credentials, so the task must send
            // admin/secret; closeAfterPackets ends the stream after its packets.
            server.challenge = "Basic realm=\"cam\"";
            server.closeAfterPackets = true;
            JPlayTool tool = new JPlayTool(app);
            // Enabling audio lets the test check the audio track values taken from the SDP.
            tool.setAudio(true);

            new RtspConnectTask(tool, "admin", "secret", server.url()).run();

            assertEquals(264, tool.codecType);
            assertEquals(1280, tool.videoWidth);
            assertEquals(720, tool.videoHeight);
            assertEquals(25, tool.fps);
            assertEquals(0, tool.audioTrack.audioCodec);
            assertEquals(16000, tool.audioTrack.sampleRateHz);
            assertTrue(server.awaitRequest("PLAY").contains("Authorization: Basic "));
            // the server hung up after its packets: the session was released
            assertNull(tool.socket);
            assertTrue(tool.stopped.get());
        }
    }

    @Test
    public void reportsConnectionFailedWhenNothingListens() throws Exception {
        // Binding port 0 picks a free port, and closing the socket right away leaves that port
        // with nothing listening, so the connect is refused.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        JPlayTool tool = new JPlayTool(app);
        List<String> states = new ArrayList<>();
        // Each callback is recorded as cmd, a space, then msg, so the single entry must start with
        // "3 ".
        tool.setmPlayCallback((cmd, window, msg) -> states.add(cmd + " " + msg));

        new RtspConnectTask(tool, "", "", "rtsp://127.0.0.1:" + port + "/live").run();

        // state 3 with the connect error ("Connection failed" for Android's ECONNREFUSED text)
        assertEquals(1, states.size());
        assertTrue(states.get(0), states.get(0).startsWith("3 "));
        assertNull(tool.rtspClient);
    }
}
