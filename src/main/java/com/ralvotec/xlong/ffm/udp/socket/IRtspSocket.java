/*
 * Shared contract of the RTP and RTCP datagram endpoints: send, receive loop, close, remote
 * target.
 */
package com.ralvotec.xlong.ffm.udp.socket;

public interface IRtspSocket {

    void send(byte[] data);

    void receiveData();

    void close();

    void setRemoteAddress(String host, int port);
}
