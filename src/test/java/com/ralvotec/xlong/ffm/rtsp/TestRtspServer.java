/*
 * A daemon thread started by the constructor accepts one client and answers its requests in turn.
 * Before the client connects, tests fill packets and may set challenge, user, password and
 * closeAfterPackets. Afterwards they read requests directly or through awaitRequest. A client_port
 * in SETUP decides whether PLAY sends the packets by UDP or interleaved on the TCP stream. close()
 * shuts both sockets, which ends a serve() still blocked in accept with an IOException.
 */
package com.ralvotec.xlong.ffm.rtsp;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One-connection RTSP server on 127.0.0.1 for the tests. It answers OPTIONS, DESCRIBE (an SDP with
 * an H.264 and an AAC track), SETUP and PLAY, asking for credentials first when challenge is set,
 * then sends its RTP packets interleaved (or by UDP to the client_port of the SETUP) and keeps
 * reading requests until the client leaves, or closes when closeAfterPackets is set.
 */
public class TestRtspServer implements Closeable {
    public static final String SDP = "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=test\r\nt=0 0\r\na=control:*\r\n"
            + "m=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\na=fmtp:96 packetization-mode=1\r\n"
            + "a=framerate:25\r\na=x-dimensions:1280,720\r\na=control:trackID=0\r\n"
            + "m=audio 0 RTP/AVP 97\r\na=rtpmap:97 MPEG4-GENERIC/16000/2\r\n"
            + "a=fmtp:97 streamtype=5;profile-level-id=15;mode=AAC-hbr;config=1410\r\na=control:trackID=1\r\n";

    /**
     * Port 0 picks a free port and the backlog is 1. Because this socket is built as a field
     * initializer, the constructor declares IOException.
     */
    public final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    /**
     * Sends UDP RTP, and its port is what SETUP replies report as server_port.
     */
    public final DatagramSocket udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    /** Each request's text, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read by serve only at PLAY, in list order, so it must be filled before the client plays.
     */
    public final List<byte[]> packets = new ArrayList<>();
    /** WWW-Authenticate value; null lets every request through. */
    public String challenge;
    /**
     * Together with password, this must match the client's Basic value or Digest answer whenever
     * challenge is set.
     */
    public String user = "admin";
    public String password = "secret";
    /**
     * When set, serve returns after sending the packets, and the try-with-resources closes the
     * client socket.
     */
    public boolean closeAfterPackets;

    public TestRtspServer() throws IOException {
        Thread thread = new Thread(this::serve, "TestRtspServer");
        // Daemon, so a thread still waiting in accept or read does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        // DESCRIBE gives this plus a slash as Content-Base, and the tracks' controls append
        // trackID=0 or trackID=1 to it.
        return "rtsp://127.0.0.1:" + server.getLocalPort() + "/live";
    }

    /** Waits up to 5 s for a request starting with method. */
    public String awaitRequest(String method) throws InterruptedException {
        // 500 rounds of 10 ms each. Returns the first match in arrival order, or null when time
        // runs out.
        for (int i = 0; i < 500; i++) {
            // Iterating a synchronized list needs its lock, or a request added by the serving
            // thread could break the loop.
            synchronized (requests) {
                for (String r : requests) {
                    // The trailing space keeps a method from matching a longer word, and a full
                    // request line such as SETUP with its track URL also matches as a prefix.
                    if (r.startsWith(method + " ")) {
                        return r;
                    }
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** An RTP packet with csrcCount CSRC words and padding bytes of padding. */
    public static byte[] rtp(int payloadType, boolean marker, int seq, long timestamp, int csrcCount, byte[] payload, int padding) {
        // 12 fixed bytes plus 4 per CSRC word. For example, one CSRC word, a 7-byte payload and 3
        // padding bytes give 12 + 4 + 7 + 3 = 26 bytes.
        int header = 12 + 4 * csrcCount;
        byte[] p = new byte[header + payload.length + padding];
        // Version 2 sits in the top bits, 0x20 is the padding flag, and the CSRC count fills the
        // low four bits, so a count above 15 would spill into the flags.
        p[0] = (byte) (0x80 | (padding > 0 ? 0x20 : 0) | csrcCount);
        // Marker in the top bit and payload type in the low seven bits.
        p[1] = (byte) ((marker ? 0x80 : 0) | payloadType);
        // Sequence number, big-endian in 16 bits.
        p[2] = (byte) (seq >> 8);
        p[3] = (byte) seq;
        // Timestamp big-endian in bytes 4 to 7 and a fixed SSRC in bytes 8 to 11. The CSRC words
        // themselves stay zero.
        for (int i = 0; i < 4; i++) {
            p[4 + i] = (byte) (timestamp >> (24 - 8 * i));
            p[8 + i] = (byte) (0x11223344 >> (24 - 8 * i));
        }
        System.arraycopy(payload, 0, p, header, payload.length);
        // The last padding byte holds the padding length, counting itself; any other padding bytes
        // stay zero.
        if (padding > 0) {
            p[p.length - 1] = (byte) padding;
        }
        return p;
    }

    private void serve() {
        try (Socket socket = server.accept()) {
            // ISO-8859-1 maps each byte to one char, so header text reads unchanged.
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = socket.getOutputStream();
            // 0 means interleaved. A SETUP with client_port sets it, and it is kept for later
            // requests.
            int clientPort = 0;
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                StringBuilder request = new StringBuilder(line).append("\r\n");
                // Headers run up to the blank line. No body is read, so every request the client
                // sends is expected to have none.
                for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                    request.append(h).append("\r\n");
                }
                String text = request.toString();
                requests.add(text);
                // The method is the first word and the URI is the second; Digest checks the URI.
                String method = line.split(" ")[0];
                String cseq = header(text, "CSeq");
                // Every method is checked, OPTIONS included. After a 401 the loop reads the next
                // request, so the client can retry on the same connection.
                if (challenge != null && !authorized(text, method, line.split(" ")[1])) {
                    reply(out, "401 Unauthorized", cseq, "WWW-Authenticate: " + challenge + "\r\n", "");
                    continue;
                }
                switch (method) {
                    case "DESCRIBE":
                        reply(out, "200 OK", cseq, "Content-Base: " + url() + "/\r\nContent-Type: application/sdp\r\n", SDP);
                        break;
                    case "SETUP":
                        String transport = header(text, "Transport");
                        // Only a UDP request carries client_port; an interleaved Transport is
                        // echoed back unchanged.
                        Matcher m = Pattern.compile("client_port=(\\d+)").matcher(transport);
                        if (m.find()) {
                            clientPort = Integer.parseInt(m.group(1));
                            // Advertises the udp port and the next one, though only the first is
                            // bound.
                            transport += ";server_port=" + udp.getLocalPort() + "-" + (udp.getLocalPort() + 1);
                        }
                        // The timeout suffix lets tests check that the client repeats only the
                        // session id.
                        reply(out, "200 OK", cseq, "Session: 1234;timeout=60\r\nTransport: " + transport + "\r\n", "");
                        break;
                    case "PLAY":
                        reply(out, "200 OK", cseq, "Session: 1234\r\n", "");
                        // All packets go right after the PLAY reply, before any further request is
                        // read.
                        for (byte[] p : packets) {
                            if (clientPort != 0) {
                                udp.send(new DatagramPacket(p, p.length, InetAddress.getLoopbackAddress(), clientPort));
                            } else {
                                // video (96) on channel 0, audio on channel 2
                                out.write(new byte[]{'$', (byte) ((p[1] & 0x7F) == 96 ? 0 : 2), (byte) (p.length >> 8), (byte) p.length});
                                out.write(p);
                            }
                        }
                        out.flush();
                        if (closeAfterPackets) {
                            return;
                        }
                        break;
                    default:
                        // OPTIONS, TEARDOWN and any other method get 200 OK with the Public list.
                        reply(out, "200 OK", cseq, "Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n", "");
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /**
     * With no Authorization header the request fails. A Basic challenge needs the exact Base64 of
     * user:password. Any other challenge is checked as Digest without qop:
     * md5(md5(user:realm:password):nonce:md5(method:uri)) must equal the response, and username
     * and uri must match.
     */
    private boolean authorized(String request, String method, String uri) {
        String auth = header(request, "Authorization");
        if (auth == null) {
            return false;
        }
        if (challenge.startsWith("Basic")) {
            return auth.equals("Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        }
        String realm = param(challenge, "realm");
        String nonce = param(challenge, "nonce");
        String expected = md5(md5(user + ":" + realm + ":" + password) + ":" + nonce + ":" + md5(method + ":" + uri));
        return user.equals(param(auth, "username")) && uri.equals(param(auth, "uri")) && expected.equals(param(auth, "response"));
    }

    private static String param(String header, String name) {
        // The name must follow whitespace or a comma, so it is not matched inside a longer
        // parameter name. Only quoted values are found; an unquoted one yields null.
        Matcher m = Pattern.compile("[\\s,]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static String header(String request, String name) {
        // Case-sensitive: the name and a colon with one space must open a line. Only the first
        // such header counts, and null means it is absent.
        Matcher m = Pattern.compile("(?m)^" + name + ": ([^\r\n]*)").matcher(request);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Returns 32 lowercase hex digits. Locale.ROOT keeps the digits ASCII.
     */
    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(OutputStream out, String status, String cseq, String headers, String body) throws IOException {
        byte[] content = body.getBytes(StandardCharsets.UTF_8);
        // Content-Length appears only for a non-empty body. The final CRLF ends the headers.
        String text = "RTSP/1.0 " + status + "\r\nCSeq: " + cseq + "\r\n" + headers
                + (content.length > 0 ? "Content-Length: " + content.length + "\r\n" : "") + "\r\n";
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        server.close();
        udp.close();
    }
}
