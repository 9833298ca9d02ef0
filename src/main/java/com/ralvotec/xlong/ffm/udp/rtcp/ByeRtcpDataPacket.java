/*
 * Builds an RTCP BYE packet by writing a source identifier, given as hex text, into a fixed
 * eight-byte template.
 */
package com.ralvotec.xlong.ffm.udp.rtcp;

import com.ralvotec.xlong.ffm.ByteOrderUtils;

public class ByeRtcpDataPacket implements IRtcpDataPacket {

    // BYE packet template, the sync source identifier is copied into it
    public static final byte[] BYE_PACKET = new byte[]{(byte) 0x81, (byte) 0xCB, (byte) 0x00, (byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};

    @Override
    public byte[] build(String sourceIdentifier) {
        // Non-hex or null text throws NumberFormatException. The first four converted bytes land
        // at indexes 4 to 7 of a copy of the template, and that copy is returned.
        byte[] sourceIdentifyBytes = ByteOrderUtils.toBytes(Long.parseLong(sourceIdentifier, 16));
        byte[] packet = BYE_PACKET.clone();
        System.arraycopy(sourceIdentifyBytes, 0, packet, 4, 4);
        return packet;
    }
}
