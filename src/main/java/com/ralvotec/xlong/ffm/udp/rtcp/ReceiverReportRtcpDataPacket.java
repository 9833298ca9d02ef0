/*
 * Builds an RTCP receiver report by writing a source identifier, given as hex text, into a fixed
 * eight-byte template; the result is always that eight-byte array.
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
        // copied to indexes 3 to 6, and the one static array is changed and returned on every
        // call.
        byte[] sourceIdentifyBytes = ByteOrderUtils.toBytes(Long.parseLong(sourceIdentifier, 16));
        System.arraycopy(sourceIdentifyBytes, 0, RECEIVER_REPORT_PACKET, 3, 4);
        return RECEIVER_REPORT_PACKET;
    }
}
