/*
 * RTSP client (RFC 2326) for one session on a socket that is already connected. execute() sends
 * OPTIONS and DESCRIBE, turns the SDP into an SdpInfo with one video and one audio track, SETUPs
 * the requested tracks and PLAYs them. RTP then arrives interleaved on the same connection
 * (connType 0) or over UDP through RtspUdpTool (any other connType). The loop keeps the session
 * alive and sends the commands handed to setCommandList, until the exit flag is set; TEARDOWN
 * follows. A 401 is answered once with Basic or Digest credentials. The listener hears connecting,
 * connected, NAL units and audio samples, disconnecting, and always disconnected at the end;
 * failures come as failedUnauthorized or failed (the exception's text).
 */
package com.ralvotec.xlong.ffm.rtsp;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ralvotec.xlong.ffm.tool.AudioRtpParser;
import com.ralvotec.xlong.ffm.tool.FVideoRtpH264Parser;
import com.ralvotec.xlong.ffm.tool.FVideoRtpH265Parser;
import com.ralvotec.xlong.ffm.tool.RtpParser;
import com.ralvotec.xlong.ffm.udp.RtspConstants;
import com.ralvotec.xlong.ffm.udp.socket.RtpUdpDataParser;
import com.ralvotec.xlong.ffm.udp.socket.RtspUdpTool;

import org.apache.http.Header;
import org.apache.http.auth.AUTH;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.DigestScheme;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpRequest;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance serves one connected socket. Build it through Builder, optionally call
 * setConnType, then call execute, which blocks the calling thread until the session ends and
 * reports everything through the listener.
 */
public class RtspClient {
    private static final String TAG = "RtspClient";
    /** Index = the RtspUdpTool.AUDIO_CODEC_* code of each rtpmap encoding name. */
    private static final String[] AUDIO_CODECS = {"MPEG4-GENERIC", "OPUS", "DVI4", "PCMA", "PCMU", "GSM", "G722"};

    public interface RtspClientListener {
        void onRtspConnecting();

        void onRtspConnected(SdpInfo sdpInfo);

        /** nalType is 1 for a key frame and 2 for any other unit. */
        void onRtspVideoNalUnitReceived(byte[] data, int offset, int length, long presentationTime, int nalType);

        void onRtspAudioSampleReceived(byte[] data, int offset, int length, long presentationTime);

        void onRtspDisconnecting();

        void onRtspDisconnected();

        void onRtspFailedUnauthorized();

        void onRtspFailed(String message);

        void onRtspUpdateSdpInfo(SdpInfo sdpInfo, boolean videoChanged, boolean audioChanged);
    }

    /**
     * Either track is null when the SDP has no section of that kind or the Builder did not request
     * it. execute fails before SETUP when both are null.
     */
    public static class SdpInfo {
        public VideoTrack videoTrack;
        public AudioTrack audioTrack;
    }

    /**
     * payloadType comes from the m= line and is -1 when that line has no format field. Incoming
     * RTP packets are routed by comparing their payload type with it.
     */
    public static class Track {
        /** The track's control URL; SETUP goes there. */
        public String request;
        public int payloadType;
    }

    public static class VideoTrack extends Track {
        /** 0 H.264, 1 H.265, -1 any other. */
        public int videoCodec = -1;
        /**
         * Width and Hight stay 0 unless the SDP has x-dimensions or framesize. FPS is the
         * framerate truncated, so 29.97 becomes 29.
         */
        public int Width;
        public int Hight;
        public int FPS;
    }

    public static class AudioTrack extends Track {
        public int audioCodec = RtspUdpTool.AUDIO_CODEC_UNKNOWN;
        /**
         * Stays 0 without an rtpmap, and then audio samples are reported with presentation time 0.
         */
        public int sampleRateHz;
        public int channels = 1;
        public String mode;
    }

    public static class Builder {
        private final Socket socket;
        private final String uri;
        /**
         * The caller owns this flag. Setting it ends readLoop, which leads to TEARDOWN. The UDP
         * receiver is handed the same flag.
         */
        private final AtomicBoolean exitFlag;
        private final RtspClientListener listener;
        private boolean requestVideo = true;
        private boolean requestAudio = true;
        private boolean debug;
        private String userAgent;
        private String username;
        private String password;

        public Builder(Socket socket, String uri, AtomicBoolean exitFlag, RtspClientListener listener) {
            this.socket = socket;
            this.uri = uri;
            this.exitFlag = exitFlag;
            this.listener = listener;
        }

        public Builder requestVideo(boolean requestVideo) {
            this.requestVideo = requestVideo;
            return this;
        }

        public Builder requestAudio(boolean requestAudio) {
            this.requestAudio = requestAudio;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder withCredentials(String username, String password) {
            this.username = username;
            this.password = password;
            return this;
        }

        public RtspClient build() {
            return new RtspClient(this);
        }
    }

    private static class UnauthorizedException extends IOException {
    }

    /**
     * Header names are matched without regard to case, so "content-length" and "Content-Length"
     * find the same entry. body stays empty when the reply has no Content-Length.
     */
    private static class Response {
        String status;
        int code;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String body = "";
    }

    /** Commands waiting to go out as RTSP requests on the running session. */
    private static volatile String[] commandList;

    private final Builder b;
    /**
     * The default of 0 gives interleaved TCP, so it only needs setting for UDP, and before
     * execute.
     */
    private int connType;
    private DataInputStream in;
    private OutputStream out;
    /**
     * Incremented before each send, so the first request carries CSeq 1. Replies are not matched
     * against it.
     */
    private int cSeq;
    /**
     * Null until a SETUP reply has a Session header. From then on, every request carries the part
     * before the first ';'.
     */
    private String session;
    /**
     * Interval for the OPTIONS keep-alive in readLoop. It is 30 s unless SETUP reports a timeout.
     */
    private long keepAliveMs = 30000;
    /**
     * Null until a 401 arrives. Once set, every later request, including keep-alives and TEARDOWN,
     * carries an Authorization header built from it.
     */
    private String challenge;
    private final DigestScheme digest = new DigestScheme();
    /**
     * These are used only for interleaved TCP. In UDP mode RtspUdpTool receives the packets
     * itself.
     */
    private final FVideoRtpH264Parser h264Parser = new FVideoRtpH264Parser();
    private final FVideoRtpH265Parser h265Parser = new FVideoRtpH265Parser();
    private final AudioRtpParser audioParser = new AudioRtpParser();

    private RtspClient(Builder builder) {
        this.b = builder;
    }

    public static void setCommandList(String[] commands) {
        commandList = commands;
    }

    /** 0: RTP interleaved on the RTSP connection; any other value: RTP over UDP. */
    public void setConnType(int connType) {
        this.connType = connType;
    }

    /**
     * Runs the whole session on the calling thread: OPTIONS, DESCRIBE, SETUP per track, PLAY, the
     * read loop, then TEARDOWN. Any failure skips the remaining steps and still reaches the
     * finally block.
     */
    public void execute() {
        RtspClientListener listener = b.listener;
        listener.onRtspConnecting();
        RtspUdpTool udpTool = null;
        try {
            in = new DataInputStream(new BufferedInputStream(b.socket.getInputStream()));
            out = b.socket.getOutputStream();
            request("OPTIONS", b.uri, "");
            Response describe = request("DESCRIBE", b.uri, RtspConstants.RTSP_ACCEPT);
            // Relative control URLs in the SDP are resolved against this base, and PLAY and
            // TEARDOWN go to it. Without a Content-Base header the request URI is used.
            String base = describe.headers.get(RtspConstants.RTSP_CONTENT_BASE);
            if (TextUtils.isEmpty(base)) {
                base = b.uri;
            }
            SdpInfo sdpInfo = parseSdp(describe.body, base);
            if (!b.requestVideo) {
                sdpInfo.videoTrack = null;
            }
            if (!b.requestAudio) {
                sdpInfo.audioTrack = null;
            }
            // Raised as an IOException, so it reaches the listener through onRtspFailed.
            if (sdpInfo.videoTrack == null && sdpInfo.audioTrack == null) {
                throw new IOException("No track to play in the SDP");
            }
            String transport;
            // With UDP the client ports are a pair taken from RtspUdpTool, RTP on the first and
            // RTCP on the next. For example, 5000 gives "5000-5001".
            if (connType == 0) {
                transport = "RTP/AVP/TCP";
            } else {
                udpTool = new RtspUdpTool();
                int port = udpTool.getRtpPortIndex();
                transport = "RTP/AVP" + RtspConstants.RTSP_UNICAST_UDP + port + "-" + (port + 1);
            }
            if (sdpInfo.videoTrack != null) {
                // The TCP transport gets a per-track suffix from RtspConstants; the UDP one is the
                // same for both tracks.
                setup(sdpInfo.videoTrack, transport + (udpTool == null ? RtspConstants.RTSP_UNICAST_TCP_VIDEO : ""), udpTool);
            }
            if (sdpInfo.audioTrack != null) {
                setup(sdpInfo.audioTrack, transport + (udpTool == null ? RtspConstants.RTSP_UNICAST_TCP_AUDIO : ""), udpTool);
            }
            // Connected once the tracks are set up, so that no packet reaches the listener before.
            listener.onRtspConnected(sdpInfo);
            // In UDP mode the tool gets the server's address and the RTP port learned during
            // SETUP, and delivers packets to the listener itself.
            if (udpTool != null) {
                udpTool.startRtspOverUdpSocket(b.socket.getInetAddress().getHostAddress(),
                        udpTool.getServer_rtp_udp_port(), b.exitFlag, sdpInfo, listener);
            } else {
                // Only the parser for the negotiated codec is prepared. A video codec of -1
                // prepares neither, and its packets then yield no units.
                if (sdpInfo.videoTrack != null && sdpInfo.videoTrack.videoCodec == 0) {
                    h264Parser.initBuffer();
                } else if (sdpInfo.videoTrack != null && sdpInfo.videoTrack.videoCodec == 1) {
                    h265Parser.initBuffer();
                }
                if (sdpInfo.audioTrack != null) {
                    audioParser.initBuffer();
                }
            }
            // Sent to the base URL rather than a track URL, so one PLAY covers both tracks.
            request("PLAY", base, RtspConstants.RTSP_RANGE);
            // Returns only when the exit flag is set. A read error or timeout throws instead,
            // which skips TEARDOWN.
            readLoop(sdpInfo, base, udpTool != null);
            listener.onRtspDisconnecting();
            try {
                // A TEARDOWN failure is only logged, so a normal stop never ends in onRtspFailed.
                sendRequest("TEARDOWN", base, "");
            } catch (IOException e) {
                Log.d(TAG, "TEARDOWN " + e);
            }
        } catch (UnauthorizedException e) {
            listener.onRtspFailedUnauthorized();
        } catch (Exception e) {
            listener.onRtspFailed(e.toString());
        } finally {
            h264Parser.close();
            h265Parser.close();
            audioParser.close();
            if (udpTool != null) {
                udpTool.close();
            }
            // Runs on success and on every failure, so the listener always hears disconnected
            // last.
            listener.onRtspDisconnected();
        }
    }

    /**
     * Sends SETUP to the track's control URL, then takes the session id, the keep-alive interval
     * and, in UDP mode, the server's RTP port from the reply.
     */
    private void setup(Track track, String transport, RtspUdpTool udpTool) throws IOException {
        Response r = request("SETUP", track.request, RtspConstants.RTSP_TRANSPORT + transport + RtspConstants.RTSP_DELIMITER);
        String sessionHeader = r.headers.get("Session");
        if (sessionHeader != null) {
            String[] parts = sessionHeader.split(";");
            session = parts[0].trim();
            for (String part : parts) {
                part = part.trim();
                if (part.startsWith("timeout=")) {
                    // Keep-alives go out at half the server's timeout. For example, "timeout=60"
                    // gives 60 × 500 = 30000 ms.
                    keepAliveMs = Long.parseLong(part.substring(8).trim()) * 500;
                }
            }
        }
        // String.valueOf turns a missing Transport header into "null", which simply does not
        // match.
        Matcher m = Pattern.compile("server_port=(\\d+)").matcher(String.valueOf(r.headers.get("Transport")));
        // Only the first SETUP that reports server_port sets the port. A second track's port is
        // ignored once one is known.
        if (udpTool != null && m.find() && udpTool.getServer_rtp_udp_port() == 0) {
            udpTool.setServer_rtp_udp_port(Integer.parseInt(m.group(1)));
        }
    }

    /**
     * Reads interleaved packets and replies until the exit flag is set. In UDP mode the connection
     * only carries replies, so it is polled.
     */
    private void readLoop(SdpInfo sdpInfo, String base, boolean udp) throws IOException, InterruptedException {
        // 65536 bytes hold any interleaved packet, since its length field is 16 bits (at most
        // 65535).
        byte[] packet = new byte[65536];
        long lastKeepAlive = System.currentTimeMillis();
        while (!b.exitFlag.get()) {
            // Keep-alive replies are not awaited here. They arrive later in the stream and are
            // consumed as replies below.
            if (System.currentTimeMillis() - lastKeepAlive > keepAliveMs) {
                sendRequest("OPTIONS", base, "");
                lastKeepAlive = System.currentTimeMillis();
            }
            // The static list is swapped out and cleared before sending, so each command batch
            // goes out once. Its replies are read like any other reply.
            String[] commands = commandList;
            if (commands != null) {
                commandList = null;
                for (String command : commands) {
                    if (!TextUtils.isEmpty(command)) {
                        sendRequest(command, base, "");
                    }
                }
            }
            // In UDP mode the loop only reads when bytes are waiting. Otherwise it sleeps, so the
            // exit flag and keep-alive are still checked.
            if (udp && in.available() == 0) {
                Thread.sleep(RtspConstants.RTSP_RTP_DATA_WAIT_TIME);
                continue;
            }
            // '$' opens an interleaved frame: a channel byte, a two-byte length, then the packet.
            // Any other byte starts an RTSP reply line.
            int first = in.readUnsignedByte();
            if (first != '$') {
                readResponse(first);
                continue;
            }
            int channel = in.readUnsignedByte();
            int length = in.readUnsignedShort();
            // readFully blocks until the whole packet arrives, so the next read starts at a frame
            // boundary.
            in.readFully(packet, 0, length);
            // Odd channels carry RTCP.
            if (channel % 2 == 0) {
                onRtpPacket(sdpInfo, new RtpUdpDataParser(packet, 0, length));
            }
        }
    }

    /**
     * Routes one RTP packet by payload type: to the H.264 or H.265 depacketizer for video, or to
     * the audio parser. A packet matching neither track is dropped.
     */
    private void onRtpPacket(SdpInfo sdpInfo, RtpUdpDataParser rtpData) {
        RtpParser.RtpHeader header = RtpParser.readHeader(rtpData);
        if (header == null) {
            return;
        }
        byte[] payload = rtpData.getRawData();
        VideoTrack video = sdpInfo.videoTrack;
        AudioTrack audio = sdpInfo.audioTrack;
        // Video is checked first, so if both tracks declare the same payload type, every packet
        // goes to video.
        if (video != null && header.payloadType == video.payloadType) {
            byte[] nalUnit = null;
            boolean keyFrame = false;
            if (video.videoCodec == 0) {
                nalUnit = h264Parser.processRtpPacketAndGetNalUnit(payload, payload.length);
                keyFrame = h264Parser.isKeyFrame;
            } else if (video.videoCodec == 1) {
                nalUnit = h265Parser.processRtpPacketAndGetNalUnit(payload, payload.length);
                keyFrame = h265Parser.isKeyFrame;
            }
            // A parser returns null until a whole NAL unit is assembled. Timestamp 180000 gives
            // 180000 × 100 / 9 = 2000000 µs, which is 2 s.
            if (nalUnit != null) {
                // 90 kHz clock to microseconds
                b.listener.onRtspVideoNalUnitReceived(nalUnit, 0, nalUnit.length, header.timeStamp * 100 / 9, keyFrame ? 1 : 2);
            }
        } else if (audio != null && header.payloadType == audio.payloadType) {
            byte[] sample = audioParser.processRtpPacketAndGetBytes(payload, header);
            if (sample != null) {
                // At 8000 Hz, timestamp 16000 gives 16000 × 1000000 / 8000 = 2000000 µs.
                long time = audio.sampleRateHz > 0 ? header.timeStamp * 1000000L / audio.sampleRateHz : 0;
                b.listener.onRtspAudioSampleReceived(sample, 0, sample.length, time);
            }
        }
    }

    /** Sends a request and reads its reply; a 401 is answered once with the credentials. */
    private Response request(String method, String url, String headers) throws IOException {
        // A second 401 throws, so the loop sends at most two requests.
        for (int attempt = 0; ; attempt++) {
            sendRequest(method, url, headers);
            // Reads exactly one reply. Interleaved data is not expected before PLAY.
            Response r = readResponse(in.readUnsignedByte());
            if (r.code == 401) {
                challenge = r.headers.get(RtspConstants.RTSP_AUTH_HEARD);
                // It gives up when it has already retried, the server sent no challenge, or no
                // username was set.
                if (attempt > 0 || challenge == null || TextUtils.isEmpty(b.username)) {
                    throw new UnauthorizedException();
                }
                continue;
            }
            // Any code other than 200, including redirects, ends the session with the status line
            // as the message.
            if (r.code != 200) {
                throw new IOException(method + " " + r.status);
            }
            return r;
        }
    }

    private void sendRequest(String method, String url, String headers) throws IOException {
        // The request line and CSeq come first. Then User-Agent, Authorization and Session, then
        // the caller's headers, then the closing delimiter.
        StringBuilder sb = new StringBuilder(method).append(' ').append(url).append(RtspConstants.RTSP_VERSION)
                .append(RtspConstants.RTSP_CSEQ).append(++cSeq).append(RtspConstants.RTSP_DELIMITER);
        if (b.userAgent == null) {
            sb.append(RtspConstants.RTSP_USER_AGENT);
        } else {
            sb.append("User-Agent: ").append(b.userAgent).append(RtspConstants.RTSP_DELIMITER);
        }
        // Authorization is computed fresh per request, because a Digest response depends on the
        // method and URL.
        if (challenge != null) {
            sb.append(authorization(method, url));
        }
        if (session != null) {
            sb.append(RtspConstants.RTSP_SESSION).append(session).append(RtspConstants.RTSP_DELIMITER);
        }
        sb.append(headers).append(RtspConstants.RTSP_DELIMITER);
        if (b.debug) {
            Log.d(TAG, sb.toString());
        }
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Basic is built here; Digest is answered by Apache's DigestScheme, as DigestAuthenticator does for HTTP. */
    private String authorization(String method, String url) throws IOException {
        // "Basic" is matched case-insensitively against the challenge's first five characters. Any
        // other scheme goes to the Digest path.
        if (challenge.regionMatches(true, 0, "Basic", 0, 5)) {
            String userPass = b.username + ":" + b.password;
            return RtspConstants.RTSP_AUTH_BASIC_HEARD
                    + Base64.encodeToString(userPass.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                    + RtspConstants.RTSP_DELIMITER;
        }
        try {
            // The challenge is processed again on every request, so the scheme always answers the
            // server's latest challenge.
            digest.processChallenge(new BasicHeader(AUTH.WWW_AUTH, challenge));
            Header header = digest.authenticate(new UsernamePasswordCredentials(b.username, b.password),
                    new BasicHttpRequest(method, url));
            return header.getName() + ": " + header.getValue() + RtspConstants.RTSP_DELIMITER;
        } catch (MalformedChallengeException | AuthenticationException e) {
            // A challenge that cannot be answered: the server would refuse the request anyway.
            throw new UnauthorizedException();
        }
    }

    /** Reads a reply whose first byte has already been read. */
    private Response readResponse(int first) throws IOException {
        Response r = new Response();
        r.status = readLine(first);
        // Splits into at most three parts, so "RTSP/1.0 401 Unauthorized" gives the code 401 and
        // keeps a multi-word reason intact.
        String[] parts = r.status.split(" ", 3);
        if (parts.length < 2 || !parts[0].startsWith("RTSP/")) {
            throw new IOException("Not an RTSP reply: " + r.status);
        }
        r.code = Integer.parseInt(parts[1]);
        // Header lines are read until the empty line. A line without a colon is skipped.
        for (String line = readLine(in.readUnsignedByte()); !line.isEmpty(); line = readLine(in.readUnsignedByte())) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                // Of several challenges, the first Digest one is kept, else the first.
                if (!r.headers.containsKey(name) || (value.startsWith("Digest") && !r.headers.get(name).startsWith("Digest"))) {
                    r.headers.put(name, value);
                }
            }
        }
        // Without Content-Length no body is read. A malformed length throws NumberFormatException,
        // which execute reports through onRtspFailed.
        String length = r.headers.get(RtspConstants.RTSP_CONTENT_LENGTH);
        if (length != null) {
            // The body is read in full before returning, so the next read starts at the next reply
            // or frame.
            byte[] body = new byte[Integer.parseInt(length)];
            in.readFully(body);
            r.body = new String(body, StandardCharsets.UTF_8);
        }
        if (b.debug) {
            Log.d(TAG, r.status + " " + r.headers + "\n" + r.body);
        }
        return r;
    }

    /**
     * Each byte becomes one char and carriage returns are dropped, so both CRLF and LF endings
     * give the same line.
     */
    private String readLine(int first) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = first; c != '\n'; c = in.readUnsignedByte()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    static SdpInfo parseSdp(String sdp, String base) {
        SdpInfo info = new SdpInfo();
        Track track = null;
        // Only the first video and the first audio section become tracks.
        for (String line : sdp.split("\n")) {
            line = line.trim();
            if (line.startsWith("m=")) {
                String[] fields = line.substring(2).split(" ");
                // Attributes after an m= line apply to that section. A section not taken as a
                // track sets track to null, so its attributes are ignored.
                track = null;
                if (fields[0].equals("video") && info.videoTrack == null) {
                    track = info.videoTrack = new VideoTrack();
                } else if (fields[0].equals("audio") && info.audioTrack == null) {
                    track = info.audioTrack = new AudioTrack();
                }
                if (track != null) {
                    track.request = base;
                    // "m=video 0 RTP/AVP 96" gives the fields video, 0, RTP/AVP and 96, so the
                    // payload type is 96. Only the first format is used.
                    track.payloadType = fields.length > 3 ? Integer.parseInt(fields[3]) : -1;
                }
            } else if (track != null && line.startsWith("a=")) {
                int colon = line.indexOf(':');
                String name = colon < 0 ? line.substring(2) : line.substring(2, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1).trim();
                attribute(track, name, value);
            }
        }
        return info;
    }

    /**
     * Fills one track from one a= attribute. rtpmap is split on spaces and slashes, and other
     * attributes on spaces, commas and dashes.
     */
    private static void attribute(Track track, String name, String value) {
        // rtpmap "96 H264/90000", x-dimensions "1280,720", framesize "96 1280-720"
        String[] f = value.split(name.equals("rtpmap") ? "[ /]" : "[ ,-]");
        if (name.equals("control")) {
            if (value.contains("://")) {
                track.request = value;
            } else if (!value.equals("*")) {
                track.request = track.request + (track.request.endsWith("/") ? "" : "/") + value;
            }
        } else if (track instanceof VideoTrack) {
            VideoTrack video = (VideoTrack) track;
            if (name.equals("rtpmap") && f.length > 1) {
                String codec = f[1].toUpperCase(Locale.ROOT);
                // The encoding name is compared in upper case, so "h265" and "HEVC" both give 1.
                video.videoCodec = codec.equals("H264") ? 0 : codec.equals("H265") || codec.equals("HEVC") ? 1 : -1;
            } else if (name.equals("framerate")) {
                video.FPS = (int) Float.parseFloat(value);
            } else if (name.equals("x-dimensions") && f.length > 1) {
                video.Width = Integer.parseInt(f[0]);
                video.Hight = Integer.parseInt(f[1]);
            } else if (name.equals("framesize") && f.length > 2) {
                video.Width = Integer.parseInt(f[1]);
                video.Hight = Integer.parseInt(f[2]);
            }
        } else {
            AudioTrack audio = (AudioTrack) track;
            if (name.equals("rtpmap") && f.length > 2) {
                // "97 MPEG4-GENERIC/44100/2" gives index 0, 44100 Hz and 2 channels. An unlisted
                // name gives -1 from indexOf.
                audio.audioCodec = Arrays.asList(AUDIO_CODECS).indexOf(f[1].toUpperCase(Locale.ROOT));
                audio.sampleRateHz = Integer.parseInt(f[2]);
                if (f.length > 3) {
                    audio.channels = Integer.parseInt(f[3]);
                }
            } else if (name.equals("fmtp")) {
                // Finds mode anywhere in the fmtp list, so "streamtype=5; mode=AAC-hbr" gives
                // "AAC-hbr".
                Matcher m = Pattern.compile("(?:^|[;\\s])mode=([^;\\s]+)", Pattern.CASE_INSENSITIVE).matcher(value);
                if (m.find()) {
                    audio.mode = m.group(1);
                }
            }
        }
    }
}
