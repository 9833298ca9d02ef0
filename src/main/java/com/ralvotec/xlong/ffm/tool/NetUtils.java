/*
 * Opens and closes the TCP (or TLS) connection an RTSP session runs on.
 */
package com.ralvotec.xlong.ffm.tool;

import com.ralvotec.xlong.ffm.udp.socket.UnifiedSocket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class NetUtils {

    /**
     * Connects within timeout ms, which also bounds every later read on the socket.
     */
    public static UnifiedSocket createSocketAndConnect(String host, int port, int timeout, boolean tls) throws IOException {
        // With TLS the socket is created unconnected, so the same timed connect applies to both
        // kinds.
        Socket socket = tls ? SSLSocketFactory.getDefault().createSocket() : new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), timeout);
            // Reads that wait longer than the timeout throw SocketTimeoutException.
            socket.setSoTimeout(timeout);
            socket.setTcpNoDelay(true);
            if (tls) {
                SSLSocket sslSocket = (SSLSocket) socket;
                SSLParameters params = sslSocket.getSSLParameters();
                // The "HTTPS" algorithm makes the handshake check the certificate against the host
                // name.
                params.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(params);
                // Handshaking here makes certificate failures surface from this call rather than
                // on the first write.
                sslSocket.startHandshake();
            }
        } catch (IOException | RuntimeException e) {
            // On any failure the socket is closed before rethrowing, so no half-open connection is
            // returned.
            socket.close();
            throw e;
        }
        return new UnifiedSocket(socket);
    }

    public static void closeSocket(UnifiedSocket socket) throws IOException {
        if (socket != null) {
            socket.close();
        }
    }
}
