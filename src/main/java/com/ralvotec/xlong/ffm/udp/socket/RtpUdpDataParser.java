/*
 * Parses one RTP packet from a byte range into public header fields and a copied payload, all
 * during construction. Any failed check stops parsing early and leaves payload null, which is how
 * callers spot a packet to drop. Fields read before that point keep their values. The setters only
 * change fields; they never reparse or rebuild bytes.
 */
package com.ralvotec.xlong.ffm.udp.socket;

public class RtpUdpDataParser {

    /**
     * A null array throws NullPointerException here, before parse's own null check is reached.
     */
    public RtpUdpDataParser(byte[] udpData) {
        parse(udpData, 0, udpData.length);
    }

    public RtpUdpDataParser(byte[] udpData, int start, int udpDataSize) {
        parse(udpData, start, udpDataSize);
    }

    // RTP 包头字段
    public int version;
    public int padding;
    public int extension;
    public int csrcCount;
    public int marker;
    public int payloadType;
    public int sequenceNumber;
    /**
     * Kept as a long so the unsigned 32-bit value stays non-negative; ssrc, held as an int, goes
     * negative when its top bit is set.
     */
    public long timestamp;
    public int ssrc;

    // RTP 扩展字段
    public int profile;

    // RTP 负载
    public byte[] payload;
    public int payloadSize;

    public final void parse(byte[] rtpData, int start, int length) {
        // The 12-byte fixed header must lie inside the array; otherwise nothing is set and every
        // field keeps its default.
        if (rtpData == null || start < 0 || length < 12 || length > rtpData.length - start) {
            return;
        }
        // 解析 RTP 包头字段
        version = (rtpData[start] & 0xC0) >> 6;
        padding = (rtpData[start] & 0x20) >> 5;
        extension = (rtpData[start] & 0x10) >> 4;
        csrcCount = rtpData[start] & 0x0F;

        marker = (rtpData[start + 1] & 0x80) >> 7;
        payloadType = rtpData[start + 1] & 0x7F;

        // Read big-endian: bytes 0x01 0x02 give sequence number 258.
        sequenceNumber = ((rtpData[start + 2] & 0xFF) << 8) | (rtpData[start + 3] & 0xFF);

        timestamp = ((long) (rtpData[start + 4] & 0xFF) << 24) | ((long) (rtpData[start + 5] & 0xFF) << 16) |
                ((long) (rtpData[start + 6] & 0xFF) << 8) | ((long) (rtpData[start + 7] & 0xFF));

        ssrc = ((rtpData[start + 8] & 0xFF) << 24) | ((rtpData[start + 9] & 0xFF) << 16) |
                ((rtpData[start + 10] & 0xFF) << 8) | (rtpData[start + 11] & 0xFF);

        int headerLength = 12;

        // 如果有 CSRC 字段，则跳过它们
        if (csrcCount > 0) {
            // Each CSRC adds 4 bytes, so a csrcCount of 2 makes the header 20 bytes.
            headerLength += csrcCount * 4; // 每个 CSRC 为 4 字节
        }

        // 如果有扩展字段，则解析扩展字段
        if (extension == 1) {
            // The 4-byte extension header must fit; otherwise parsing stops with payload still
            // null.
            if (headerLength + 4 > length) {
                return;
            }
            profile = ((rtpData[start + headerLength] & 0xFF) << 8) | (rtpData[start + headerLength + 1] & 0xFF);
            int extensionLength = ((rtpData[start + headerLength + 2] & 0xFF) << 8) | (rtpData[start + headerLength + 3] & 0xFF);

            // Example: a 20-byte header with extension length 3 gives 20 + 4 + 12 = 36 bytes
            // before the payload.
            headerLength += 4 + extensionLength * 4; // 扩展长度以 4 字节为单位
        }
        // Catches CSRC or extension words that run past the end of the packet.
        if (headerLength > length) {
            return;
        }
        // 提取负载数据
        int payloadOffset = start + headerLength;

        int paddingSize = 0;
        if (padding == 1) {
            // The padding count is read from the last byte of the range. A count larger than the
            // bytes after the header stops parsing.
            paddingSize = rtpData[start + length - 1] & 0xFF;
            if (paddingSize > length - headerLength) {
                return;
            }
        }
        // Example: length 100, header 12, padding flag set and last byte 4 give a payloadSize of
        // 84.
        payloadSize = length - headerLength - paddingSize;

        // A zero-size payload leaves payload null, so callers treat such packets the same as
        // failed ones.
        if (payloadSize != 0) {
            payload = new byte[payloadSize];
            System.arraycopy(rtpData, payloadOffset, payload, 0, payloadSize);
        }
    }

    public int getVersion() {
        return version;
    }

    public int getPadding() {
        return padding;
    }

    public int getExtension() {
        return extension;
    }

    public int getCsrcCount() {
        return csrcCount;
    }

    public int getMarker() {
        return marker;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSsrc() {
        return ssrc;
    }

    public int getProfile() {
        return profile;
    }

    public byte[] getRawData() {
        return payload;
    }

    public int getPayloadSize() {
        return payloadSize;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setExtension(int extension) {
        this.extension = extension;
    }

    public void setCsrcCount(int csrcCount) {
        this.csrcCount = csrcCount;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSsrc(int ssrc) {
        this.ssrc = ssrc;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setRawData(byte[] payload) {
        this.payload = payload;
    }
}
