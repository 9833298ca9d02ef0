/*
 * Builds an RTCP receiver report by writing a source identifier, given as hex text, into a fixed
 * eight-byte template; the result is always an eight-byte copy of it.
 */
package com.ralvotec.xlong.ffm.udp.rtcp;

import com.ralvotec.xlong.ffm.ByteOrderUtils;

public class ReceiverReportRtcpDataPacket implements IRtcpDataPacket {

    // receiver report packet template, the sync source identifier is copied into it
    public static final byte[] RECEIVER_REPORT_PACKET = new byte[]{(byte) 0x80, (byte) 0xC9, (byte) 0x00, (byte) 0x01, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};

    // just support one media, receiver report packet is not extended
    @Override
    public byte[] build(String sourceIdentifier) {
        // The identifier must be hex text, or NumberFormatException is thrown. Four bytes are
        // copied to indexes 4 to 7 of a copy of the template, and that copy is returned.
        byte[] sourceIdentifyBytes = ByteOrderUtils.toBytes(Long.parseLong(sourceIdentifier, 16));
        byte[] packet = RECEIVER_REPORT_PACKET.clone();
        System.arraycopy(sourceIdentifyBytes, 0, packet, 4, 4);
        return packet;
    }
}
