/*
 * Binds the RTCP datagram socket to a local port and runs a receive loop on an executor thread
 * through run(). Incoming datagrams are only measured and logged; nothing is parsed or passed on.
 * setRemoteAddress must be called before send, because send targets remoteAddress; it also sends
 * the keep-alive bytes at once. Any receive failure ends the loop with a JRtspException, including
 * the one raised after close() shuts the socket.
 */
package com.ralvotec.xlong.ffm.udp.socket;

import com.ralvotec.xlong.ffm.tool.RonyLog;
import com.ralvotec.xlong.ffm.udp.RtspConstants;
import com.ralvotec.xlong.ffm.udp.UDPMediaType;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class RtcpOverUdp implements IRtspSocket, Runnable {

    public final DatagramSocket socket;
    public final byte[] buffer = new byte[RtspConstants.RTP_MAX_MTU];
    public InetSocketAddress remoteAddress;

    public RtcpOverUdp(int port, UDPMediaType mediaType) throws JRtspException {
        try {
            // A port already in use fails here. The SocketException is only logged and is replaced
            // by a JRtspException that does not carry it as cause.
            socket = new DatagramSocket(port);

            RonyLog.d("Debug", "rtcp over udp init success, port:" + port);

        } catch (SocketException e) {
            RonyLog.d("Debug", "rtcp over udp init error " + e.getMessage());
            throw new JRtspException("SocketException rtcp over udp init error");
        }
    }

    @Override
    public void send(byte[] data) {
        DatagramPacket packet = new DatagramPacket(data, data.length, remoteAddress);
        try {
            socket.send(packet);
        } catch (IOException e) {
            // I/O failures surface as a plain RuntimeException, not as JRtspException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void receiveData() {
        // One packet over the shared buffer is reused for every receive; datagrams longer than
        // RTP_MAX_MTU are truncated.
        DatagramPacket packet = new DatagramPacket(buffer, RtspConstants.RTP_MAX_MTU);
        while (!socket.isClosed()) {
            try {
                synchronized (this) {
                    socket.receive(packet);
                }

                int length = packet.getLength();
                if (length > 0) {
                    RonyLog.d("Debug", "receive data length:" + length);
                }
            } catch (Exception e) {
                RonyLog.d("Debug", "receive data error "+e.getMessage());
                throw new JRtspException("SocketException receive data error ");
            }
        }
    }

    @Override
    public void close() {
        if (socket != null && !socket.isClosed()) {
            // Not under the lock: receiveData holds it while blocked in receive, and close is
            // what ends that wait.
            socket.close();
        }
    }

    @Override
    public void setRemoteAddress(String host, int port) {
        this.remoteAddress = new InetSocketAddress(host, port);
        // send a packet for binding ip and port
        send(RtspConstants.RTSP_KEEP_ALIVE_DATA);
    }

    @Override
    public void run() {
        // 在线程中接收数据
        receiveData();
    }
}
