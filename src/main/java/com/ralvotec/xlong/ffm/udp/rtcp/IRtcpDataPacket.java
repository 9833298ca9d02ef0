package com.ralvotec.xlong.ffm.udp.rtcp;

public interface IRtcpDataPacket {
    byte[] build(String sourceIdentifier);
}
