/*
 * Finds H.264 and H.265 parameter-set NAL units by scanning at most the first 256 bytes for 00 00
 * 01 start codes. Results are kept in static fields, so all instances and callers share the last
 * values found.
 */
package me.dalbemex.devolay.play;

import java.nio.ByteBuffer;

public class VSPRtmpTool {
    public static ByteBuffer mSPS;
    public static ByteBuffer mPPS;
    public static ByteBuffer mVPS;


    public VSPRtmpTool() {

    }

    /**
     * Copies, start code included, the first NAL unit whose header byte has low four bits equal to
     * findType, and returns the index where the next unit starts. Returns -1 if there is no match,
     * -2 if no following start code is found, and -3 if the unit is longer than outSize[0]. For
     * example, 00 00 00 01 67... followed by 00 00 00 01 at index 20 gives a start of 0, an end of
     * 20 and outSize[0] = 20.
     */
    public static int findNalUnit(byte[] data, byte[] out, int[] outSize,
                               final int findType) {
        int old_len = outSize[0];
        int find_start_index = -1, find_end_index = -1;
        int len = data.length < 256 ? data.length : 256;
        int i = 0;
        for (i = 0; i < len - 4; i++) {
            if (data[i] == 0x0
                    && data[i + 1] == 0x0
                    && 0x1 == data[i + 2]
                    && (findType == (data[i + 3] & 0x0F))) {
                find_start_index = i;
                break;
            }
        }
        //no find
        if (-1 == find_start_index) {
            return -1;
        }

        // A zero before the match belongs to a four-byte start code, so it is included.
        if (find_start_index > 0 && 0x0 == data[find_start_index - 1]) {
            find_start_index = find_start_index - 1;
        }

        i = find_start_index + 4;
        for (; i < len - 4; i++) {
            if (data[i] == 0x0
                    && data[i + 1] == 0x0
                    && 0x1 == data[i + 2]) {
                find_end_index = i;
                break;
            }
        }
        if (-1 == find_end_index) {
            return -2;
        }

        if (find_end_index != 0 && 0x0 == data[find_end_index - 1]) {
            find_end_index = find_end_index - 1;
        }

        int len1 = find_end_index - find_start_index;
        if (len1 > old_len) {
            return -3;
        } else {
            out[0] = 0x0;
            System.arraycopy(data, find_start_index, out, 0, len1);
            outSize[0] = len1;
        }

        return find_end_index;
    }

    /**
     * Resets both statics, then looks for NAL type 7 and then type 8 in a 128-byte scratch buffer.
     * It returns true only when both are found.
     */
    public static boolean getH264mSPSmPPS(byte[] inData) {
        mSPS = null;
        mPPS = null;
        byte[] buffer = new byte[128];
        int[] len = {128};
        int sps_result = findNalUnit(inData, buffer, len, 7);
        if (sps_result >= 0) {
            mSPS = ByteBuffer.allocate(len[0]);
            mSPS.put(buffer, 0, len[0]);
            // clear() puts the position back to 0 and the limit to capacity, so readers see all
            // copied bytes.
            mSPS.clear();

            // findNalUnit overwrote len with the SPS length, so the capacity is restored before
            // the PPS search.
            len[0] = 128;
            int pps_result = findNalUnit(inData, buffer, len, 8);
            if (pps_result >= 0) {
                mPPS = ByteBuffer.allocate(len[0]);
                mPPS.put(buffer, 0, len[0]);
                mPPS.clear();
                return true;
            }
        }
        return false;
    }


    /**
     * If extraction finds nothing, wrapping the null array throws and is caught, so the mVPS from
     * an earlier call is returned unchanged.
     */
    public static ByteBuffer getH265mVPS(byte[] inData) {
        try {
            byte[] vpsData = extractH265ParamSets(inData);
            mVPS = ByteBuffer.wrap(vpsData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mVPS;
    }

    // Returns the bytes from the VPS start code up to the NAL unit following the PPS.
    public static byte[] extractH265ParamSets(byte[] inputBuffer) {
        int end_pos = 0, nalu_len = 0, i ,len;
        int vps = -1, sps = -1, pps = -1;
        len = inputBuffer.length < 256 ? inputBuffer.length : 256;
        for (i = 0; i < len - 4; i++)
            if (0x0 == inputBuffer[i] && 0x0 == inputBuffer[i + 1] && 0x1 == inputBuffer[i + 2]
                    && (32 == ((inputBuffer[i + 3] >> 1) & 0x3F))) {
                vps = i;
                if (vps > 0 && 0x0 == inputBuffer[vps - 1])
                    vps = vps - 1;
                break;
            }
        if (-1 == vps)
            return null;
        for (i = vps; i < len - 4; i++)
            if (0x0 == inputBuffer[i] && 0x0 == inputBuffer[i + 1] && 0x1 == inputBuffer[i + 2]
                    && (33 == ((inputBuffer[i + 3] >> 1) & 0x3F))) {
                sps = i;
                if (sps > 0 && 0x0 == inputBuffer[sps - 1])
                    sps = sps - 1;
                break;
            }
        if (-1 == sps)
            return null;
        for (i = sps; i < len - 4; i++)
            if (0x0 == inputBuffer[i] && 0x0 == inputBuffer[i + 1] && 0x1 == inputBuffer[i + 2]
                    && (34 == ((inputBuffer[i + 3] >> 1) & 0x3F))) {
                pps = i;
                if (pps > 0 && 0x0 == inputBuffer[pps - 1])
                    pps = pps - 1;
                break;
            }
        if ((-1 != vps) && (-1 != sps) && (-1 != pps)) {
            for (i = pps + 4; i < len - 4; i++)
                if (0x0 == inputBuffer[i] && 0x0 == inputBuffer[i + 1] && 0x1 == inputBuffer[i + 2]) {
                    end_pos = i;
                    if (0x0 == inputBuffer[end_pos - 1])
                        end_pos--;
                    break;
                }
            // A zero end_pos means no start code followed the last unit within the scanned range.
            if (end_pos == 0 || end_pos < vps)
                return null;
            else
                nalu_len = end_pos - vps;
        } else
            return null;

        byte[] nalu_data = new byte[nalu_len];
        System.arraycopy(inputBuffer, vps, nalu_data, 0, nalu_len);

        return nalu_data;
    }


}
