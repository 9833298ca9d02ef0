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
        // at indexes 3 to 6 of the shared template, and that template is itself returned.
        byte[] sourceIdentifyBytes = ByteOrderUtils.toBytes(Long.parseLong(sourceIdentifier, 16));
        System.arraycopy(sourceIdentifyBytes, 0, BYE_PACKET, 3, 4);
        return BYE_PACKET;
    }
}
