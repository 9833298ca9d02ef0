/*
 * Builds an RTCP receiver report header whose SSRC bytes come from a hexadecimal key, and passes
 * command arrays on to RtspClient.
 */
package com.evvelix.rtsp.udp.rtcp;

import com.ralvotec.xlong.ffm.rtsp.RtspClient;
import com.evvelix.rtsp.ByteOrderConstants;

import java.nio.ByteOrder;

public class ReceiverReportRtcpDataPacket implements IRtcpDataPacket {
    /**
     * The template that build copies; each call fills and returns its own copy.
     */
    public static final byte[] receiverReportTemplate = new byte[]{
            (byte)(0x80), (byte)(0xC9), (byte)(0x0), (byte)(0x01),
            (byte)(0x0), (byte)(0x0), (byte)(0x0), (byte)(0x0)
    };

    @Override
    public byte[] build(String key) {
        // A null, non-hex or over-long key throws NumberFormatException.
        long ssrcV = Long.parseLong(key, 16);

        ByteOrder byteOrder = ByteOrderConstants.littleEndianOrder;

        byte[] ssrcBuffer = new byte[8];
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            for (int i = 0; i < 8; ++i, ssrcV >>= 8) {
                ssrcBuffer[i] = (byte) (ssrcV & 0xffL);
            }

        } else {
            for (int i = 7 ; i >= 0; --i, ssrcV >>= 8) {
                ssrcBuffer[i] = (byte) (ssrcV & 0xffL);
            }
        }

        // Copies the first four bytes of ssrcBuffer into indices 4 to 7 of a copy of the
        // template. For key "1a2b3c4d", the little-endian branch puts 4d 3c 2b 1a there; in the
        // other branch those four bytes are the zero high bytes.
        byte[] packet = receiverReportTemplate.clone();
        System.arraycopy(ssrcBuffer, 0, packet, 4, 4);
        return packet;
    }

    public static void sendCMD(String[] cmd) {
        ByteOrder byteOrder = ByteOrderConstants.littleEndianOrder;
        RtspClient.setCommandList(cmd);
    }
}
