/*
 * Receives RTP datagrams on a bound local port and parses each into header fields and a payload
 * copy. It passes both to the IRtpDataPacket handler, all inside run() on an executor thread.
 * setRemoteAddress must come first so that send has a target; it also sends the keep-alive bytes
 * at once. The loop carries on past errors. It ends only once the socket is closed, either by
 * close() from elsewhere or because the handler returned true.
 */
package com.ralvotec.xlong.ffm.udp.socket;

import android.util.Log;

import com.ralvotec.xlong.ffm.tool.RtpParser;
import com.ralvotec.xlong.ffm.udp.RtspConstants;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class RtpOverUdp implements IRtspSocket, Runnable {

    public final DatagramSocket socket;
    public final byte[] buffer = new byte[RtspConstants.RTP_MAX_MTU];
    public InetSocketAddress remoteAddress;
    public final IRtpDataPacket dataPacketHandler;
    /**
     * Counts received packets that carry a payload and stops at 10. It can therefore show whether
     * up to ten have arrived, never the total.
     */
    public int receivedCount = 0;

    public RtpOverUdp(int port, IRtpDataPacket dataPacketHandler) throws JRtspException {
        this.dataPacketHandler = dataPacketHandler;
        try {
            socket = new DatagramSocket(port);
        } catch (SocketException e) {
            e.printStackTrace();
            Log.d("rtp over udp init error", e.getMessage());
            throw new JRtspException("SocketException rtp over udp init error ");
        }
    }

    @Override
    public void send(byte[] data) {
        DatagramPacket packet = new DatagramPacket(data, data.length, remoteAddress);

        try {
            socket.send(packet);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void receiveData() {
        // The same packet and buffer are reused each time. The parser copies the payload out, so
        // the next receive cannot change data already handed to the handler.
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!socket.isClosed()) {
            try {
                synchronized (this) {
                    socket.receive(packet);
                }
                int length = packet.getLength();

                RtpUdpDataParser rtpData = new RtpUdpDataParser(buffer, 0, length);

                // A null payload means one of three things: the datagram was under 12 bytes, its
                // header or padding lengths did not fit, or it carried no payload. Such packets
                // are skipped and not counted.
                if (rtpData.getRawData() == null) {
                    Log.d("debug", "RtpOverUdp receive is null ");
                    continue;
                }
                // 接收计数，最多记到10
                if (this.receivedCount < 10) {
                    this.receivedCount++;
                }

                // A fresh header object is built per packet; ssrc may be negative, because the
                // parser keeps it in an int.
                RtpParser.RtpHeader rtpHeader = RtpParser.readHeader(rtpData);

                // 回调处理负载，返回true时关闭连接
                if (this.dataPacketHandler != null && this.dataPacketHandler.build(rtpHeader, rtpData.getRawData())) {
                    this.close();
                }


            } catch (Exception e) {
                // Errors are only logged, including the one receive throws after the socket is
                // closed; the while check then decides whether to stop.
                e.printStackTrace();
                Log.d("receive data error", e.getMessage());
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
        // Replacing the target only affects later sends; the keep-alive goes out to the new
        // address immediately.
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
