/*
 * Locates H.264 and H.265 parameter-set NAL units inside the first 256 bytes of an Annex B stream
 * and keeps copies on the instance, alongside helpers for random nonces and ping checks.
 * getH264mSPSmPPS calls findNalUnit twice, once for the SPS and once for the PPS, and stores each
 * result as both a byte array and a ByteBuffer. getH265mVPS wraps the VPS-through-PPS run that
 * extractH265ParamSets cuts out.
 */
package com.evvelix.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Random;

public class VSPTool {
    // 找不到指定序号的头关键字
    private static final int ERR_NO_MATCH_START = -1;
    // 找不到该头关键字对应的结尾(表示该头之后的内容都属于果该头关键字对应的内容)
    private static final int ERR_NO_MATCH_END = -2;
    // 要复制的数据大小大于用户提供的空间大小
    private static final int ERR_NO_ENOUGH_SPACE = -3;
    public static int ResolutionWidth=0, ResolutionHeight=0;

    /**
     * Each buffer holds a parameter set including its start code, with position 0, so the whole
     * unit is readable.
     */
    public ByteBuffer mSPS, mPPS,mVPS;
    public byte[] mSPSByte,mPPSByte;

    /**
     * Finds the first 00 00 01 whose next byte has low four bits equal to headId, copies that unit
     * with its start code into dst, and returns the index just past it. dstPosLen[0] holds the
     * room in dst on entry and the copied length on success. Example: 00 00 00 01 67 AA BB 00 00
     * 00 01 68 … with headId 7 copies 00 00 00 01 67 AA BB and returns 7.
     */
    public static int findNalUnit(byte[] src, byte[] dst, int[] dstPosLen, int headId) {
        int startPos = -1, endPos = -1, sum = 0;
        // Only the first 256 bytes are searched, and the last four bytes of that window never
        // start a start code.
        sum = Math.min(256,src.length);
        for (startPos = 0; startPos < sum - 4; ++startPos) {
            //头关键字用0001表示
            if (0 == src[startPos] && 0 == src[startPos + 1]
                    && 1 == src[startPos + 2]
                    && headId == (src[startPos + 3] & 0x0f))
                break;
        }
        // 没有找到指定的序号
        if (startPos >= sum - 4) {
            return ERR_NO_MATCH_START;
        }
        // 确定有多长的关键字(0000 0001)
        if (startPos > 0 && 0 == src[startPos - 1]) {
            --startPos;
        }
        // 找到下一个关键字的位置
        for (endPos = startPos + 4; endPos < sum - 4; ++endPos) {
            if (0 == src[endPos] && 0 == src[endPos + 1]
                    && 1 == src[endPos + 2]) {
                break;
            }
        }
        // 找不到下一个头关键字, 那么表示剩下的都是该关键字的内容
        if (endPos >= sum - 4 || endPos == 0) {
            // The unit must be followed by another start code inside the window, otherwise nothing
            // is copied.
            return ERR_NO_MATCH_END;
        }
        // 确定头关键字长度
        if (0 == src[endPos - 1]) {
            --endPos;
        }
        // 拷贝内容
        int copySum = endPos - startPos;
        if (copySum > dstPosLen[0]) {
            // This check comes before any write, so dst and dstPosLen are left unchanged when the
            // room is too small.
            return ERR_NO_ENOUGH_SPACE;
        }
        dst[0] = 0;
        System.arraycopy(src, startPos, dst, 0, copySum);
        dstPosLen[0] = copySum;
        startPos += copySum;
        return startPos;
    }

    /**
     *  获取随机数
     */
    public static String getNonce(int length){
        // Each character is drawn uniformly from the 62 digits and letters; a length of zero or
        // below gives an empty string.
        Random random = new SecureRandom();
        String nonce = "";
        String baseString = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int baseLength = baseString.length();
        for(int i=0;i<length;i++){
            int number = random.nextInt(baseLength);
            nonce+=baseString.charAt(number);
        }
        return nonce;
    }

    /**
     *  判断ip能不能Ping通
     */
    public static boolean pingIp(String address){
        try{
            // 地址作为单独参数传入，避免被拆分成额外的命令参数
            Process p = Runtime.getRuntime().exec(new String[]{"ping", "-w", "3", address});
            // Blocks the calling thread until ping exits. The result is true only for exit status
            // 0, and any exception, interruption included, gives false.
            try {
                return p.waitFor()==0;
            } finally {
                p.destroy();
            }
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Cuts out the bytes from the VPS start code to the end of the PPS, with NAL types 32, 33 and
     * 34 read from bits 1 to 6 of the byte after 00 00 01. The SPS search starts at the VPS and
     * the PPS search starts at the SPS, so they must appear in that order. The result is null when
     * any of the three is absent, or when no later start code follows the PPS within the first 256
     * bytes.
     */
    public static byte[] extractH265ParamSets(byte[] frame) {
        int vpsStart = -1;
        int spsStart = -1;
        int ppsStart = -1;
        int nalType = -1;
        int sum = Math.min(256, frame.length);

        while (true) {
            if(vpsStart == -1) {
                for (int i = 0; i < sum - 4; i++) {
                    //find header 0000 0001
                    if (0 == frame[i] && 0 == frame[i + 1]
                            && 1 == frame[i + 2]) {
                        nalType = ((frame[i + 3] >> 1) & 0x3f);
                        if (nalType == 32) {
                            // Steps back one byte to take in the leading zero of a four-byte start
                            // code; otherwise it stays on the 00 00 01.
                            vpsStart = i - 1;
                            if (vpsStart < 0 || 0 != frame[vpsStart]) {
                                ++vpsStart;
                                break;
                            }
                            break;
                        }
                    }
                }
            }

            if(vpsStart != -1 && spsStart == -1) {
                for (int i = vpsStart; i < sum - 4; i++) {
                    //find header 0000 0001
                    if (0 == frame[i] && 0 == frame[i + 1]
                            && 1 == frame[i + 2]) {
                        nalType = ((frame[i + 3] >> 1) & 0x3f);
                        if (nalType == 33) {
                            spsStart = i - 1;
                            if (0 != frame[spsStart]) {
                                ++spsStart;
                                break;
                            }
                            break;
                        }
                    }
                }
            }


            if(spsStart != -1 && ppsStart == -1) {
                for (int i = spsStart; i < sum - 4; i++) {
                    //find header 0000 0001
                    if (0 == frame[i] && 0 == frame[i + 1]
                            && 1 == frame[i + 2]) {
                        nalType = ((frame[i + 3] >> 1) & 0x3f);
                        if (nalType == 34) {
                            ppsStart = i - 1;
                            if (0 != frame[ppsStart]) {
                                ++ppsStart;
                                break;
                            }
                            break;
                        }
                    }
                }
            }

            if(vpsStart == -1 || spsStart == -1 || ppsStart == -1)
                return null;

            break;
        }

        int endeStart = -1;
        int endPos = -1;
        // The end is the next start code at least four bytes past the PPS start, counting its
        // leading zero. The copy therefore stops right before the following NAL unit.
        for (endeStart = ppsStart + 4; endeStart < sum - 4; endeStart++) {
            if (0 == frame[endeStart] && 0 == frame[endeStart + 1]
                    && 1 == frame[endeStart + 2]) {
                endPos = endeStart - 1;
                if (0 != frame[endPos]) {
                    ++endPos;
                    break;
                }
                break;
            }
        }

        if(endPos != -1 && (endPos < vpsStart)) {
            endPos = -1;
        }

        if(endPos != -1){
            sum = endPos - vpsStart;
            byte[] bBuf = new byte[sum];
            System.arraycopy(frame, vpsStart, bBuf, 0, sum);
            return bBuf;
        }

        return null;
    }

    public boolean getH264mSPSmPPS(byte[] data){
        mSPS = null;
        mPPS = null;
        // With 128 bytes of room, a parameter set longer than 128 bytes makes findNalUnit report
        // no space, and the method returns false.
        byte[] hdr = new byte[128];
        int[] hdrLen = {128};
        int startPos = findNalUnit(data, hdr, hdrLen, 7);
        if (startPos >= 0) {
            mSPSByte = new byte[hdrLen[0]];
            System.arraycopy(hdr, 0, mSPSByte, 0, hdrLen[0]);
            mSPS = ByteBuffer.allocate(hdrLen[0]);
            mSPS.put(hdr, 0, hdrLen[0]);
            ((Buffer) mSPS).clear();

            // findNalUnit replaced the limit with the SPS length, so the limit is reset before the
            // PPS search; both searches scan data from its start.
            hdrLen[0] = 128;
            startPos = findNalUnit(data, hdr, hdrLen, 8);
            if (startPos >= 0) {
                mPPSByte = new byte[hdrLen[0]];
                System.arraycopy(hdr, 0, mPPSByte, 0, hdrLen[0]);
                mPPS = ByteBuffer.allocate(hdrLen[0]);
                mPPS.put(hdr, 0, hdrLen[0]);
                ((Buffer) mPPS).clear();
                return true;
            }
        }
        // The result is true only when both were found; when only the SPS was found, mSPS stays
        // set and mPPS is null. mSPSByte and mPPSByte are never cleared, so after a failed call
        // they keep their earlier values.
        return false;
    }

    public ByteBuffer getH265mVPS(byte[] data) {
        mVPS = null;
        try {
            // ByteBuffer.wrap shares the returned array. When extraction returns null, wrap throws
            // NullPointerException, which is caught, so the method returns null.
            mVPS = ByteBuffer.wrap(extractH265ParamSets(data));
        }catch (Exception e){
            e.printStackTrace();
        }

        return mVPS;
    }
}
