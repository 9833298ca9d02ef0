/*
 * Turns H.265 RTP payloads into Annex-B NAL units for a decoder, one packet per call. initBuffer
 * allocates a 4 MB native buffer and writes the start code into its first four bytes.
 * processRtpPacketAndGetNalUnit then writes either a whole single NAL or a series of FU fragments
 * after that start code, and copies the finished unit out through a pointer shared from offset 0.
 * VPS, SPS and PPS packets shorter than 128 bytes are cached as start-code-prefixed arrays and put
 * in front of a later key frame. Packets give no output until initBuffer succeeds or after
 * release, and fragment state carries across calls in bufferWritePos, so packets must arrive in
 * order.
 */
package com.ralvotec.xlong.ffm.tool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class FVideoRtpH265Parser implements java.lang.AutoCloseable {

    /**
     * Write offset into memoryBuffer for the FU unit being rebuilt: a start fragment sets it to 4
     * plus the bytes it wrote, each middle fragment advances it, and the end fragment resets it to
     * 0.
     */
    public int bufferWritePos = 0;
    public int frameLength = 0;
    public volatile Memory memoryBuffer; // 视频读取内存
    /**
     * Starts true, so every packet is ignored until initBuffer has allocated the buffer.
     */
    public volatile boolean closed = true;
    /**
     * Reset at the start of every call; if it is true when a unit is output and all three
     * parameter sets are cached, they are placed in front of the unit.
     */
    public boolean isKeyFrame = false;
    /**
     * View of memoryBuffer from offset 0 through which a finished unit is read into a Java array.
     */
    public volatile Pointer pointer = null;

    /**
     * Written at offset 0 of memoryBuffer on each initBuffer and never overwritten afterwards,
     * because unit data is written from offset 4 on; it also prefixes each cached parameter set.
     */
    public final byte[] startCode = {0x00, 0x00, 0x00, 0x01};
    /**
     * Cached parameter sets, each starting with startCode; only the first short packet of each
     * type is stored.
     */
    public byte[] vps = null;
    public byte[] pps = null;

    public byte[] sps = null;
    /**
     * Set by any short parameter-set packet. The end of an FU unit consumes it and marks that unit
     * as a key frame, while a single-NAL packet clears it without marking.
     */
    public volatile boolean keyFramePending = false;

    /**
     * Consulted only for the first packet, to log a type outside this list; parsing does not
     * depend on it.
     */
    public final int[] knownNalTypes = {
            32, 33, 34,     // VPS, SPS, PPS
            1,              // P帧
            16, 19, 20,     // IDR/关键帧
            39,
            42
    };

    /**
     * Makes the unknown-type log run once per parser instance; initBuffer does not reset it.
     */
    public volatile boolean firstPacket = true;


    /**
     * Sets closed first, so a later processRtpPacketAndGetNalUnit returns null. The fields are
     * nulled, so a second call skips both blocks, and any exception while freeing is swallowed.
     */
    public final synchronized void release() {
        try {
            closed = true;
            if (pointer != null) {
                Pointer.nativeValue(pointer, 0); // 手动让 JNA 的 Pointer 清空指向的地址
                Native.free(Pointer.nativeValue(pointer));
                pointer = null;
            }
            if (memoryBuffer != null) {
                memoryBuffer.clear(); // 内存分配清除
                memoryBuffer.close();
                Pointer.nativeValue(memoryBuffer, 0); // 手动让 JNA 的 Pointer 清空指向的地址
                Native.free(Pointer.nativeValue(memoryBuffer)); // 释放内存
                memoryBuffer = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void close() {
        this.release();
    }

    /**
     * Does nothing on a platform HPCTool rejects, which leaves closed true and every packet
     * returning null. Otherwise any earlier buffer is released first, so repeated calls do not
     * stack allocations.
     */
    public void initBuffer() {

        if (!HPCTool.getInstance().isPlatformSupported()) {
            return;
        }

        // release nulls memoryBuffer, so the null check below always allocates a fresh buffer.
        this.release();

        if (memoryBuffer == null) {
            // 分配 4 MB
            memoryBuffer = new Memory(1024 * 1024 * 4);
            memoryBuffer.write(0, startCode, 0, startCode.length); // 获取1帧完整的数据需要加 起始码
        }
        this.closed = false;
    }


    /**
     * payload must start with the two-byte H.265 NAL header, and length is the number of valid
     * bytes. The result is null while an FU unit is incomplete, for a parameter set that is only
     * cached, for unhandled types, when closed, and when a write throws, for example when data
     * would pass the 4 MB buffer.
     */
    @Nullable
    public byte[] processRtpPacketAndGetNalUnit(@NonNull byte[] payload, int length) {

        if (closed) {
            return null;
        }

        // NAL类型在字节0的bits[6:1]
        int nal_unit_type = (payload[0] >> 1) & 0xFF; // 获取 NalUnitType

        //数据建立渲染 重置标志
        isKeyFrame = false;

        // Stays 0 unless a branch finishes a unit, and 0 leads to a null result.
        int outLength = 0;

        if (this.firstPacket) {
            this.firstPacket = false;

            boolean found = false;
            for (int knownType : this.knownNalTypes) {
                if (nal_unit_type == knownType) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                // Dumps the first 12 payload bytes in hex for diagnosis.
                String runInfo = FVideoRtpH264Parser.bytesToHex(payload, 12);
                LogUtils.e("H265 unknown type fuNaluType " + nal_unit_type + " length " + length + " hex0-12 " + runInfo + " \n");
            }
        }

        try {

            // Single-NAL packets are copied whole. Type 16 is passed through but not marked as a
            // key frame; only 19, 20 and 39 are.
            if (nal_unit_type == 1 ||
                    nal_unit_type == 16 ||
                    nal_unit_type == 19 ||
                    nal_unit_type == 20 ||
                    nal_unit_type == 39) {
                String fullByte1Hex = String.format("%02x", payload[1]); // 完整1字节 hex

                if (nal_unit_type == 19 || nal_unit_type == 20 || nal_unit_type == 39) {
                    isKeyFrame = true;
                    if (fullByte1Hex.equals("00")) {
                    }
                } else {
                    if (nal_unit_type == 1) {
                        if (fullByte1Hex.equals("00")) {

                        }
                    }
                }
                // The payload goes straight after the start code, so for example a 1000-byte
                // payload yields a 1004-byte unit.
                memoryBuffer.write(4, payload, 0, length);
                frameLength = 4 + length;
                pointer = memoryBuffer.share(0);
                outLength = frameLength; // 获取完整的长度
                frameLength = 0;
                keyFramePending = false;
            } else if (nal_unit_type == 49) { // FU 分片包
                // FU header在字节2 Fragmentation Unit
                byte fu_header = payload[2];
                // kk is the unsigned FU header. Shifting it right by 6 leaves the S bit as 2 and
                // the E bit as 1: 0x93 gives 2 (start), 0x53 gives 1 (end) and 0x13 gives 0
                // (middle). A header with both bits set gives 3, which no branch handles, so that
                // packet is dropped.
                int kk = 0xff & fu_header; // 多种解析
                int S = (kk >> 6); // S/E 位

                // Skips the two-byte payload header and the one-byte FU header.
                int dataOffset = 3;
                int dataLen = length - dataOffset; // 去掉3个字节的头


                if (S == 0) {  // 如果不是 S - Start bit  + E - End bit
                    memoryBuffer.write(bufferWritePos, payload, dataOffset, dataLen); // 数据采集
                    bufferWritePos = bufferWritePos + dataLen; // 累加当前的 bufferWritePos
                } else if (S == 1) { // 结束了 获取到FU标志读数据
                    memoryBuffer.write(bufferWritePos, payload, dataOffset, dataLen); // 获取所有结束数据
                    // The total includes the 4-byte start code, because the start fragment began
                    // writing at offset 4.
                    int endBufferWritePos = bufferWritePos + dataLen; // 总长度
                    pointer = memoryBuffer.share(0);
                    outLength = endBufferWritePos;
                    bufferWritePos = 0;
                    // Key-frame status for FU units comes only from a preceding parameter-set
                    // packet; the FU type itself is not checked.
                    if (keyFramePending) {
                        isKeyFrame = true;
                        keyFramePending = false;
                    }
                } else if (S == 2) { // 第一个分片包的处理
                    // Rebuilds the first byte of the original NAL header. It keeps the F bit and
                    // the lowest bit of payload[0] and takes the type from the FU header. Example:
                    // payload[0] 0x62 with FU header 0x93 gives kk1 0x7e and nalTypeVal 0xA7, and
                    // 0xA7 & 0x7e = 0x26, the first header byte of type 19.
                    byte header0 = payload[0];
                    int kk0 = 0xff & header0;
                    int kk1 = (byte) (kk0 | 0x7e);
                    int kk2 = 0xff & fu_header;
                    byte nalTypeVal = (byte) ((kk2 & 0x3F) << 1 | 0x81);
                    int kk3 = nalTypeVal & 0xff;
                    int kk4 = kk3 & kk1; // 计算 H265的 NaluType 协议规范
                    byte fusUsefulByte = (byte) kk4;

                    // Shifts the header in place inside the caller's array: payload[1] moves into
                    // the FU header slot and the rebuilt byte takes its place, so bytes from index
                    // 1 on form the original two-byte header followed by fragment data.
                    payload[2] = payload[1];
                    payload[1] = fusUsefulByte;
                    int startNalTypePos = 0x00;
                    memoryBuffer.write(startNalTypePos + 4, payload, 1, length - 1);
                    // For example, a 1400-byte start fragment writes 1399 bytes from offset 4,
                    // leaving the next write at 1403.
                    bufferWritePos = length - 1 + 4;

                    byte[] saveData = new byte[6];
                    memoryBuffer.read(0, saveData, 0, saveData.length);
                }
            } else if (nal_unit_type == 32 || nal_unit_type == 33 || nal_unit_type == 34) {
                // Only packets shorter than 128 bytes are cached; longer ones are output as
                // ordinary units and never stored.
                if (length < 128) {
                    keyFramePending = true;

                    // A later packet of an already cached type still sets keyFramePending but does
                    // not replace the stored copy.
                    if (nal_unit_type == 32 && vps == null) {
                        Log.d("FVideoRtpH265Parser", "mVPS: " + length + " ");
                        vps = new byte[startCode.length + length];
                        System.arraycopy(startCode, 0, vps, 0, startCode.length); // 粘包的数据
                        System.arraycopy(payload, 0, vps, startCode.length, length);
                    } else if (nal_unit_type == 33 && sps == null) {
                        Log.d("FVideoRtpH265Parser", "mSPS: " + length + " ");
                        sps = new byte[startCode.length + length];
                        System.arraycopy(startCode, 0, sps, 0, startCode.length); // 粘包的数据
                        System.arraycopy(payload, 0, sps, startCode.length, length);
                    } else if (nal_unit_type == 34 && pps == null) {
                        Log.d("FVideoRtpH265Parser", "mPPS: " + length + " ");
                        pps = new byte[startCode.length + length];
                        System.arraycopy(startCode, 0, pps, 0, startCode.length); // 粘包的数据
                        System.arraycopy(payload, 0, pps, startCode.length, length);
                    }
                } else {
                    // A long parameter set is output like a single NAL, but keyFramePending is
                    // left unchanged here.
                    memoryBuffer.write(4, payload, 0, length);
                    frameLength = 4 + length;
                    pointer = memoryBuffer.share(0);
                    outLength = frameLength; // 获取完整的长度
                    frameLength = 0;
                }
            }
        } catch (Exception ignored) {
        }

        if (outLength > 0 && pointer != null && !closed) {
            // Copies the unit into a Java array, so the next packet can reuse the native buffer.
            byte[] byteArray = pointer.getByteArray(0, outLength);
            Pointer.nativeValue(pointer, 0L); // 清空指针指向的地址
            // Puts VPS, SPS and PPS in front of the unit; for example, 28-, 46- and 11-byte sets
            // before a 5000-byte unit give 5085 bytes.
            if (isKeyFrame && sps != null && pps != null && vps != null) {
                int newLength = vps.length + sps.length + pps.length + byteArray.length;
                byte[] newByteArray = new byte[newLength];

                System.arraycopy(vps, 0, newByteArray, 0, vps.length);
                System.arraycopy(sps, 0, newByteArray, vps.length, sps.length);
                System.arraycopy(pps, 0, newByteArray, vps.length + sps.length, pps.length);
                System.arraycopy(byteArray, 0, newByteArray, vps.length + sps.length + pps.length, byteArray.length);

                return newByteArray;
            }
            return byteArray;
        }
        return null;
    }

}
