/*
 * Builds a 7-byte ADTS frame header for a raw AAC payload from its sample rate, channel count and
 * payload length. It also includes a demo that prepends such a header to a 100-byte zero payload
 * and prints the result. Unsupported rates or channel counts throw IllegalArgumentException before
 * any bytes are built.
 */
package com.lansator.audio.converter.pcm;

import java.nio.ByteBuffer;

/**
 * @deprecated 已弃用
 * */
@Deprecated
public class ADTSWrapper {
    /**
     * 生成ADTS头
     * @param sampleRate 采样率
     * @param channels 通道数
     * @param payloadLength AAC数据长度（不包括头部）
     * @return ADTS头的字节数组
     */
    public static byte[] generateAdtsHeader(int sampleRate, int channels, int payloadLength) {
        // Sample rate index mapping
        final int sampleRateIndex;
        // Only the thirteen standard ADTS rates map to an index: 44100 Hz gives index 4, while any
        // other value, such as 44000, throws.
        switch (sampleRate) {
            case 96000 -> sampleRateIndex = 0;
            case 88200 -> sampleRateIndex = 1;
            case 64000 -> sampleRateIndex = 2;
            case 48000 -> sampleRateIndex = 3;
            case 44100 -> sampleRateIndex = 4;
            case 32000 -> sampleRateIndex = 5;
            case 24000 -> sampleRateIndex = 6;
            case 22050 -> sampleRateIndex = 7;
            case 16000 -> sampleRateIndex = 8;
            case 12000 -> sampleRateIndex = 9;
            case 11025 -> sampleRateIndex = 10;
            case 8000 -> sampleRateIndex = 11;
            case 7350 -> sampleRateIndex = 12;
            default -> throw new IllegalArgumentException("Unsupported sample rate: " + sampleRate);
        }

        // Channel configuration 信道配置
        final int channelConfig = switch (channels) {
            // Channel counts 1 to 6 pass through unchanged as the channel configuration; 0, or any
            // count above 6, throws.
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            case 4 -> 4;
            case 5 -> 5;
            case 6 -> 6;
            default -> throw new IllegalArgumentException("Unsupported channels: " + channels);
        };

        // Calculate total frame length (header + payload)
        // 头部 7 Bytes
        final int frameLength = payloadLength + 7;

        // ID          0 (MPEG4)
        // Layer       00
        // Protection  1 (No CRC)
        int header = 0xFFF18000; //11111111 11110001 10000000 00000000
        // |= 采样率索引
        header |= (sampleRateIndex << 10);
        // |= 通道配置
        header |= (channelConfig << 6);
        // |= frame length 高位
        header |= ((frameLength >> 11) & 0x3);

        // 创建头部
        ByteBuffer buffer = ByteBuffer.allocate(7);
        buffer.putInt(header);
        buffer.put((byte) (frameLength >> 3));
        buffer.put((byte) (((frameLength & 0x7) << 5) | 0x1F));
        buffer.put((byte) 0xFC);

        // The returned array is always 7 bytes long, the same 7 counted into frameLength.
        return buffer.array();
    }
    /**
     * Demo: with 44100 Hz, stereo and a 100-byte payload, frameLength is 107, and the printed
     * packet length is 107 bytes.
     */
    public static void main2(String[] args) {
        // 示例：生成ADTS头
        byte[] adtsHeader = generateAdtsHeader(44100, 2, 100);

        // 示例：模拟一个AAC数据包，长度为100字节
        int aacDataLength = 100;
        byte[] aacData = new byte[aacDataLength];
        for (int i = 0; i < aacDataLength; i++) {
            aacData[i] = 0x00; // 将AAC数据全部设为0，作为占位符
        }

        // 组合ADTS头和AAC数据
        byte[] adtsPacket = new byte[adtsHeader.length + aacData.length];
        // The header goes first, and the payload is copied in after it at offset 7.
        System.arraycopy(adtsHeader, 0, adtsPacket, 0, adtsHeader.length);
        System.arraycopy(aacData, 0, adtsPacket, adtsHeader.length, aacData.length);

        // 验证生成的 ADTS 头部
        StringBuilder sb = new StringBuilder();
        for (byte b : adtsHeader) {
            // Each header byte is printed as two uppercase hex digits, separated by spaces.
            sb.append(String.format("%02X ", b));
        }
        System.out.println("ADTS Header Bytes: " + sb.toString().trim());

        // 打印 ADTS 包长度
        System.out.println("ADTS Packet Length: " + adtsPacket.length + " bytes");
    }
}
