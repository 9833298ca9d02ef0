/*
 * Static helpers used by the RTP parsers: a hex dump of a byte prefix, release of every JNA Memory
 * block, a plain array copy, a lookup table for static RTP payload types, and a bounded byte
 * comparison.
 */
package com.ralvotec.xlong.ffm.tool;

import androidx.annotation.NonNull;

import com.sun.jna.Memory;

public class ByteUtils {

    /**
     * Writes two lowercase hex digits per byte for the first min(length, bytes.length) bytes.
     * Negative bytes print as their unsigned value, so {0x0A, (byte) 0xFF} with length 5 gives
     * "0aff".
     */
    public static String bytesToHex(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length && i < length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    public static void clearJniMemory(){
        // disposeAll releases the native memory of every Memory object JNA still tracks, including
        // parser buffers, so those objects must not be read or written after this call.
        Memory.disposeAll();
        Memory.purge();
    }

    /**
     * Returns an array of the same length that is independent of the caller's, so later changes to
     * either one do not affect the other.
     */
    public static byte[] copy(@NonNull byte[] data){
        byte[] ret = new byte[data.length];
        System.arraycopy(data,0,ret,0,data.length);
        return ret;
    }

    /**
     * Maps a static RTP payload type to {encoding name, clock rate, channel count}. Example: 8
     * gives {"PCMA", "8000", "1"}. Types with no case here, such as dynamic types 96 and up, give
     * {"", "0", "0"}. The video types (26, 31, 32, 34 and others) report their 90000 clock and 1
     * channel.
     */
    public static String[] lookupPayloadFormat(int payloadType) {
        String mineType = "";
        int sampleRate = 0;
        int channels = 0;
        switch (payloadType) {
            case 0: // G.711 PCMU (μ-law)
                mineType = "PCMU";
                sampleRate = 8000;
                channels = 1;
                break;
            case 2: // G.726-32
                mineType = "G726-32";
                sampleRate = 8000;
                channels = 1;
                break;
            case 3: // GSM
                mineType = "GSM";
                sampleRate = 8000;
                channels = 1;
                break;
            case 4: // G.723
                mineType = "G723";
                sampleRate = 8000;
                channels = 1;
                break;
            case 5: // DVI4 (IMA ADPCM)
                mineType = "DVI4";
                sampleRate = 8000;
                channels = 1;
                break;
            case 6: // DVI4 (IMA ADPCM)
                mineType = "DVI4";
                sampleRate = 16000;
                channels = 1;
                break;
            case 7: // LPC
                mineType = "LPC";
                sampleRate = 8000;
                channels = 1;
                break;
            case 8: // G.711 PCMA (A-law)
                mineType = "PCMA";
                sampleRate = 8000;
                channels = 1;
                break;
            case 9: // G.722
                mineType = "G722";
                sampleRate = 8000;
                channels = 1;
                break;
            case 10: // L16 stereo
                mineType = "L16";
                sampleRate = 44100;
                channels = 2;
                break;
            case 11: // L16 mono
                mineType = "L16";
                sampleRate = 44100;
                channels = 1;
                break;
            case 12: // QCELP
                mineType = "QCELP";
                sampleRate = 8000;
                channels = 1;
                break;
            case 14: // MPA
                mineType = "MPA";
                sampleRate = 90000;
                channels = 1;
                break;
            case 15: // G.728
                mineType = "G728";
                sampleRate = 8000;
                channels = 1;
                break;
            case 16: // DVI4 (IMA ADPCM)
                mineType = "DVI4";
                sampleRate = 11025;
                channels = 1;
                break;
            case 17: // DVI4 (IMA ADPCM)
                mineType = "DVI4";
                sampleRate = 22050;
                channels = 1;
                break;
            case 18: // G.729
                mineType = "G729";
                sampleRate = 8000;
                channels = 1;
                break;
            case 25: // CELB
                mineType = "CELB";
                sampleRate = 90000;
                channels = 1;
                break;
            case 26: // JPEG
                mineType = "JPEG";
                sampleRate = 90000;
                channels = 1;
                break;
            case 28: // nv
                mineType = "NV";
                sampleRate = 90000;
                channels = 1;
                break;
            case 31: // H261
                mineType = "H261";
                sampleRate = 90000;
                channels = 1;
                break;
            case 32: // MPV
                mineType = "MPV";
                sampleRate = 90000;
                channels = 1;
                break;
            case 33: // MP2T
                mineType = "MP2T";
                sampleRate = 90000;
                channels = 1;
                break;
            case 34: // H263
                mineType = "H263";
                sampleRate = 90000;
                channels = 1;
                break;
            default:
                break;
        }
        // The numbers become strings through concatenation, so callers have to parse them back,
        // for example with Integer.parseInt.
        return new String[]{mineType, sampleRate + "", channels + ""};
    }

    /**
     * Returns true when len2 bytes at offset1 in arr1 equal len2 bytes at offset2 in arr2. It
     * returns false up front if either array has fewer than len2 bytes after its offset: with
     * arr1.length 10, offset1 8 and len2 3, only 2 bytes are left. A len2 of 0 returns true.
     */
    public static boolean memcmp(@NonNull byte[] arr1,int offset1, @NonNull byte[] arr2,int offset2, int len2) {
        if(arr1.length - offset1 < len2)return false;
        if(arr2.length - offset2 < len2)return false;

        // 逐字节比较
        for (int i = 0; i < len2; i++) {
            if (arr1[i + offset1] != arr2[i + offset2]) {
                return false;
            }
        }
        return true;
    }
}
