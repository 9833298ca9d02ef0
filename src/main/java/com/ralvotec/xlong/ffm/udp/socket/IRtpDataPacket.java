/*
 * Receives each parsed RTP header and payload; returning true makes RtpOverUdp close its socket.
 */
package com.ralvotec.xlong.ffm.udp.socket;

import com.ralvotec.xlong.ffm.tool.RtpParser;

public interface IRtpDataPacket {
    boolean build(RtpParser.RtpHeader header, byte[] data);
}
