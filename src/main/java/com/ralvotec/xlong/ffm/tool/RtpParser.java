/*
 * Header fields of one RTP packet. RtpOverUdp takes them from a datagram and RtspClient from an
 * interleaved packet, both through readHeader, and the payload handlers route on them.
 */
package com.ralvotec.xlong.ffm.tool;

import com.ralvotec.xlong.ffm.udp.socket.RtpUdpDataParser;

public class RtpParser {

    public static class RtpHeader {
        public int version;
        public int padding;
        public int extension;
        public int cc;
        public int marker;
        public int payloadType;
        public int sequenceNumber;
        public long timeStamp;
        public int ssrc;
        public int payloadSize;
    }

    /**
     * Copies the fields of a parsed packet; returns null when the packet holds no payload.
     */
    public static RtpHeader readHeader(RtpUdpDataParser rtpData) {
        if (rtpData.getRawData() == null) {
            return null;
        }
        RtpHeader header = new RtpHeader();
        header.version = rtpData.getVersion();
        header.padding = rtpData.getPadding();
        header.extension = rtpData.getExtension();
        header.cc = rtpData.getCsrcCount();
        header.marker = rtpData.getMarker();
        header.payloadType = rtpData.getPayloadType();
        header.sequenceNumber = rtpData.getSequenceNumber();
        header.timeStamp = rtpData.getTimestamp();
        header.ssrc = rtpData.getSsrc();
        header.payloadSize = rtpData.getPayloadSize();
        return header;
    }
}
