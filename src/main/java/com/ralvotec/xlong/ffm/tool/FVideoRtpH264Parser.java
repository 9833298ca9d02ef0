/*
 * Rebuilds H.264 NAL units in Annex B form from RTP payloads, inside a native 4 MiB buffer whose
 * first four bytes hold the start code 00 00 00 01. initBuffer must run first. Until it has run,
 * stopped stays true and processing returns null. processRtpPacketAndGetNalUnit handles single NAL
 * packets (types 1, 5, 6), parameter sets (7, 8), the first unit of STAP-A packets (24) and FU-A
 * fragments (28), and returns a byte array each time a NAL unit is complete. When a key frame is
 * detected, the cached SPS and PPS are placed before it. close and processing both lock the same
 * instance.
 */
package com.ralvotec.xlong.ffm.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class FVideoRtpH264Parser implements AutoCloseable {

    public volatile Memory buffer = null;
    /**
     * Next write position in the buffer while an FU-A unit is being built, and 0 between units.
     */
    public int fragmentOffset = 0;
    public int nalUnitLength = 0;
    public final byte[] startCode = new byte[]{0, 0, 0, 1};
    public volatile boolean stopped = true;
    public volatile boolean isKeyFrame = false;
    /**
     * SPS and PPS, each with the start code in front. They are cached only while null, so the
     * first one seen stays unless a setter replaces it.
     */
    public byte[] pps = null, sps = null;
    public volatile Pointer nalPointer = null;
    /**
     * Set when a small SPS or PPS is cached, so that the next FU-A unit to finish counts as a key
     * frame. It is cleared after each single or FU-A unit is emitted.
     */
    public volatile boolean parameterSetSeen = false;
    // 支持的NAL单元类型（可根据需求扩展）
    public final int[] supportedNalTypes = {1, 5, 6, 7,8,24,28,29}; // SPS/PPS/IDR/非IDR
    /**
     * Only the first packet's NAL type is checked against supportedNalTypes, and an unknown type
     * is logged once.
     */
    public volatile boolean firstPacket = true;


    public static String bytesToHex(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length && i < length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    @Override
    public void close() {
        synchronized (FVideoRtpH264Parser.this) {
            try {
                stopped = true;
                if (nalPointer != null) {
                    Pointer.nativeValue(nalPointer, 0L); // 清理 pointer 的本地内存引用
                    Native.free(Pointer.nativeValue(nalPointer)); // 释放本地内存
                    nalPointer = null; // 移除引用
                }

                // 释放 buffer 的本地内存
                if (buffer != null) {
                    buffer.clear(); // 清空 Buffer
                    buffer.close();
                    Pointer.nativeValue(buffer, 0L); // 清理 pointer 的本地内存引用
                    Native.free(Pointer.nativeValue(buffer)); // 释放本地内存
                    buffer = null; // 移除引用
                }
            } catch (Exception e) {
            }
        }
    }

    public void initBuffer() {
        // Returns without allocating when the platform is not supported, which leaves stopped
        // unchanged.
        if(!HPCTool.getInstance().isPlatformSupported()){
            return;
        }
        close();
        if (buffer == null) {
            buffer = new Memory(1024 * 1024 * 4);
            // The start code is written once at offset 0. All payload writes begin at offset 4, so
            // every emitted unit starts with it.
            buffer.write(0, startCode, 0, startCode.length);
        }
        stopped = false;
    }


    /**
     * 处理每一个 RTP 数据包
     */
    @Nullable
    public synchronized byte[] processRtpPacketAndGetNalUnit(@NonNull byte[] rtpPayload,int payloadSize) {
        if(stopped)return null;
        // 获取 NAL 单元类型
        int fuNaluType = rtpPayload[0] & 0x1F;
        byte[] fuPayloadArray = rtpPayload;
        int len;
        int outLen = 0;
        isKeyFrame = false;
        try {
            if(fuNaluType == 24){
                // STAP-A: bytes 1 and 2 hold the size of the first unit. The loop walks the later
                // units, each a 2-byte size followed by the unit, and caches any SPS or PPS it
                // finds. Example: a first size of 10 puts the next size field at offset 13.
                int firstSize = ((rtpPayload[1] & 0xFF) << 8) | (rtpPayload[2] & 0xFF);
                for (int off = 3 + firstSize; off + 2 < payloadSize; ) {
                    int unitSize = ((rtpPayload[off] & 0xFF) << 8) | (rtpPayload[off + 1] & 0xFF);
                    off += 2;
                    if (unitSize <= 0 || off + unitSize > payloadSize) break;
                    int unitType = rtpPayload[off] & 0x1F;
                    if ((unitType == 7 && sps == null) || (unitType == 8 && pps == null)) {
                        byte[] unit = new byte[unitSize + 4];
                        System.arraycopy(startCode, 0, unit, 0, 4);
                        System.arraycopy(rtpPayload, off, unit, 4, unitSize);
                        if (unitType == 7) sps = unit; else pps = unit;
                        parameterSetSeen = true;
                    }
                    off += unitSize;
                }
                // Drops the STAP-A header byte and the size field, and limits payloadSize to the
                // first unit. Only that unit goes through the type handling below.
                if(fuPayloadArray.length<=3){
                    fuPayloadArray = new byte[0];
                }else {
                    len = fuPayloadArray.length-3;
                    fuPayloadArray = new byte[len];
                    System.arraycopy(rtpPayload,3,fuPayloadArray,0,len);
                }
                payloadSize = Math.min(firstSize, payloadSize - 3);
                fuNaluType = fuPayloadArray[0] & 0x1F;
            }
            if (firstPacket) {
                boolean isSupported = false;
                firstPacket = false;
                for (int i = 0; i < supportedNalTypes.length; i++) {
                    if (fuNaluType == supportedNalTypes[i]) {
                        isSupported = true;
                        break;
                    }
                }
                if (!isSupported) {
                    LogUtils.e("H264 unknown type fuNaluType " + fuNaluType + " length " + payloadSize +
                            " hex0-20 " + bytesToHex(fuPayloadArray, 20)+" \n");
                }
            }

            if (fuNaluType == 1 || fuNaluType == 5 || fuNaluType == 6) {
                if (fuNaluType == 5 || fuNaluType == 6) {
                    isKeyFrame = true;
                }
                // The whole NAL is written after the start code, so a 1000-byte slice gives 1004
                // output bytes.
                buffer.write(4L, fuPayloadArray, 0, payloadSize);
                nalUnitLength = 4 + payloadSize;
                nalPointer = buffer.share(0);
                outLen = nalUnitLength;
                nalUnitLength = 0;
                parameterSetSeen = false;
                // An SEI unit (type 6) counts as a key frame only when it is at least 64 bytes
                // long.
                if(fuNaluType == 6) {
                    if (payloadSize < 64) {
                        isKeyFrame = false;
                    }
                }
            } else if (fuNaluType == 7 || fuNaluType == 8) {
                // Parameter sets longer than 128 bytes are emitted as standalone units. Shorter
                // ones are cached and produce no output.
                if (payloadSize > 128) {
                    buffer.write(4L, fuPayloadArray, 0, payloadSize);
                    nalUnitLength = 4 + payloadSize;
                    nalPointer = buffer.share(0);
                    outLen = nalUnitLength;
                    nalUnitLength = 0;
                } else {
                    parameterSetSeen = true;
                    if (fuNaluType == 7) {
                        if (sps == null) {
                            sps = new byte[payloadSize + 4];
                            System.arraycopy(startCode, 0, sps, 0, 4);
                            System.arraycopy(fuPayloadArray, 0, sps, startCode.length, payloadSize);
                        }
                    } else {
                        if (pps == null) {
                            pps = new byte[payloadSize + 4];
                            System.arraycopy(startCode, 0, pps, 0, 4);
                            System.arraycopy(fuPayloadArray, 0, pps, 4, payloadSize);
                        }
                    }
                }
            } else if (fuNaluType == 28) {
                int fuHeaderInt = fuPayloadArray[1] & 0xFF;
                // 高两位：起始位、结束位
                int startEndBits = fuHeaderInt >> 6;

                if (startEndBits == 1) {
                    // FU-A 分片最后一包
                    buffer.write(fragmentOffset, fuPayloadArray, 2, payloadSize - 2);
                    // Example: a 1400-byte start fragment leaves the offset at 1403, a 1400-byte
                    // middle fragment moves it to 2801, and a 500-byte end fragment gives 3299
                    // bytes to emit.
                    fragmentOffset = payloadSize + fragmentOffset - 2;
                    nalPointer = buffer.share(0);

                    outLen = fragmentOffset;

                    fragmentOffset = 0;

                    // The finished unit is a key frame only if a parameter set was cached since
                    // the last emitted unit.
                    if (parameterSetSeen) {
                        isKeyFrame = true;
                    }
                    parameterSetSeen = false;
                } else if (startEndBits == 2) {
                    // FU-A 分片第一包，重建 NAL 头
                    byte nalType = (byte) ((byte) (fuPayloadArray[0] >> 5 & 0x07) << 5 | (byte) (fuHeaderInt & 0x1f));
                    fuPayloadArray[1] = nalType;
                    buffer.write(4L, fuPayloadArray, 1, payloadSize - 1);
                    // Equals 4 + (payloadSize - 1): the start code, the rebuilt header and this
                    // fragment's data.
                    fragmentOffset = 3 + payloadSize;
                } else if (startEndBits == 0) {
                    // FU-A 中间分片
                    buffer.write(fragmentOffset, fuPayloadArray, 2, payloadSize - 2);
                    fragmentOffset = fragmentOffset + payloadSize - 2;
                }
            }
        }catch (Exception e){

        }

        // The bytes are copied to the Java heap before the next packet can overwrite the shared
        // native buffer.
        if (outLen > 0 && nalPointer != null && ((!stopped))) {
            byte[] ret = nalPointer.getByteArray(0, outLen);
            Pointer.nativeValue(nalPointer, 0L);

            if(isKeyFrame){
                // 添加 I 帧的 SPS 和 PPS
                if (sps != null && pps != null) {
                    // A key frame is sent as SPS, then PPS, then the unit. If either parameter set
                    // is missing, the unit is returned alone.
                    byte[] sendArr = new byte[outLen + sps.length + pps.length];
                    System.arraycopy(sps, 0, sendArr, 0, sps.length);
                    System.arraycopy(pps, 0, sendArr, sps.length, pps.length);
                    System.arraycopy(ret, 0, sendArr, sps.length + pps.length, ret.length);
                    return sendArr;
                }
            }
            return ret;
        }
        return null;
    }

    public byte[] getmPPS() {
        return pps;
    }

    public byte[] getmSPS() {
        return sps;
    }


    public void setmPPS(byte[] pps) {
        this.pps = pps;
    }


    public void setmSPS(byte[] sps) {
        this.sps = sps;
    }

}
