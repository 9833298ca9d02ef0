/*
 * Pulls codec parameter sets out of the start of an encoded H.264 or HEVC stream, and adds two
 * small helpers. The two instance methods store what they find in the public fields, so callers
 * read mSPS, mPPS or mVPS after calling them. The static extract methods scan only the first 256
 * bytes for start codes 00 00 01, and keep one extra leading zero when the four-byte form is used.
 * getNonce builds a random alphanumeric string, and pingIp runs the system ping command.
 */
package me.dalbemex.devolay.play;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

public class VSPTool {
    public ByteBuffer mPPS;
    public ByteBuffer mSPS;
    public ByteBuffer mVPS;

    /**
     * Wraps the VPS-to-PPS bytes. A null result makes ByteBuffer.wrap throw, which is caught and
     * printed, so mVPS then keeps its earlier value.
     */
    public ByteBuffer getH265mVPS(byte[] data) {
        try {
            this.mVPS = ByteBuffer.wrap(extractHevcParameterSets(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.mVPS;
    }

    /**
     * Returns true only when both units were found. Both fields are cleared first, but mSPS stays
     * set when only the PPS is missing.
     */
    public boolean getH264mSPSmPPS(byte[] data) {
        this.mSPS = null;
        this.mPPS = null;
        // nalLength passes the 128-byte capacity in and the found length out. A unit longer than
        // 128 bytes makes extraction return -3, and this method returns false.
        byte[] nal = new byte[128];
        int[] nalLength = {128};
        // NAL type 7 is the SPS, type 8 the PPS
        if (extractH264Nal(data, nal, nalLength, 7) >= 0) {
            ByteBuffer sps = ByteBuffer.allocate(nalLength[0]);
            sps.put(nal, 0, nalLength[0]);
            ((Buffer) sps).clear();
            this.mSPS = sps;
            // Restores the capacity, because the SPS call overwrote it with the SPS length.
            nalLength[0] = 128;
            if (extractH264Nal(data, nal, nalLength, 8) >= 0) {
                ByteBuffer pps = ByteBuffer.allocate(nalLength[0]);
                pps.put(nal, 0, nalLength[0]);
                ((Buffer) pps).clear();
                this.mPPS = pps;
                return true;
            }
        }
        return false;
    }

    /*
     * Copies the first H.264 NAL unit of the given type (start code included) found in the
     * first 256 bytes into out and stores its length in outLength[0]. Returns the end offset,
     * -1 if the unit is missing, -2 if its end is not found and -3 if it does not fit.
     */
    public static int extractH264Nal(byte[] data, byte[] out, int[] outLength, int nalType) {
        int length = data.length;
        int min = Math.min(256, length);
        int end = -1;
        int start = 0;
        while (true) {
            // Stopping four bytes short keeps data[start + 3] in range. For a 100-byte input,
            // start runs from 0 to 95.
            int limit = min - 4;
            if (start >= limit) {
                start = -1;
                break;
            } else if (data[start] == 0 && data[start + 1] == 0 && 1 == data[start + 2] && nalType == (data[start + 3] & 15)) {
                break;
            } else {
                start++;
            }
        }
        if (-1 != start) {
            // Steps back onto a preceding zero, so a four-byte start code is copied whole.
            if (start > 0 && data[start - 1] == 0) {
                start--;
            }
            // The search for the next start code begins after this unit's header byte.
            int pos = start + 4;
            while (true) {
                if (pos >= min - 4) {
                    break;
                } else if (data[pos] == 0 && data[pos + 1] == 0 && 1 == data[pos + 2]) {
                    end = pos;
                    break;
                } else {
                    pos++;
                }
            }
            if (-1 != end && end != 0) {
                // The trailing zero belongs to the next unit's four-byte start code, so it is left
                // out.
                if (data[end - 1] == 0) {
                    end--;
                }
                // Example: 00 00 00 01 67 aa bb 00 00 00 01 68 matches at 1, and start moves back
                // to 0. The next code is found at 8 and end becomes 7, so the size is 7 (bytes 0
                // to 6).
                int size = end - start;
                if (size > outLength[0]) {
                    return -3;
                }
                out[0] = 0;
                System.arraycopy(data, start, out, 0, size);
                outLength[0] = size;
                return end;
            }
            return -2;
        }
        return -1;
    }

    /*
     * Returns the bytes from the HEVC VPS (NAL type 32) through the end of the PPS (NAL type 34),
     * start codes included, searching only the first 256 bytes; null if they are not all found.
     */
    public static byte[] extractHevcParameterSets(byte[] data) {
        int min = Math.min(256, data.length);
        int vpsStart = -1;
        int spsStart = -1;
        int ppsStart = -1;
        for (int pos = 0; pos < min - 4; pos++) {
            // The HEVC unit type is bits 1 to 6 of the first header byte; 32 marks the VPS.
            if (data[pos] == 0 && data[pos + 1] == 0 && 1 == data[pos + 2] && (data[pos + 3] >> 1 & 0x3f) == 32) {
                // Steps back one byte when a fourth zero precedes the start code, so the four-byte
                // form is kept.
                vpsStart = pos - 1;
                if (pos > 0 && data[vpsStart] == 0) {
                    break;
                }
                vpsStart = pos;
                break;
            }
        }
        // Searching from the VPS onward means the SPS and then the PPS must follow it in that
        // order.
        for (int pos = vpsStart; vpsStart != -1 && pos < min - 4; pos++) {
            if (data[pos] == 0 && data[pos + 1] == 0 && 1 == data[pos + 2] && (data[pos + 3] >> 1 & 0x3f) == 33) {
                spsStart = pos - 1;
                if (data[spsStart] == 0) {
                    break;
                }
                spsStart = pos;
                break;
            }
        }
        for (int pos = spsStart; spsStart != -1 && pos < min - 4; pos++) {
            if (data[pos] == 0 && data[pos + 1] == 0 && 1 == data[pos + 2] && (data[pos + 3] >> 1 & 0x3f) == 34) {
                ppsStart = pos - 1;
                if (data[ppsStart] == 0) {
                    break;
                }
                ppsStart = pos;
                break;
            }
        }
        if (vpsStart != -1 && spsStart != -1 && ppsStart != -1) {
            // find the start code that follows the PPS
            int end = ppsStart + 4;
            while (true) {
                if (end >= min - 4) {
                    end = -1;
                    break;
                }
                if (data[end] != 0 || data[end + 1] != 0 || 1 != data[end + 2]) {
                    end++;
                    continue;
                }
                int previous = end - 1;
                // Excludes the leading zero of the next unit's four-byte start code.
                if (data[previous] == 0) {
                    end = previous;
                }
                break;
            }
            // Copies everything from the VPS through the end of the PPS. For example, vpsStart 0
            // and end 80 give 80 bytes.
            if (end != -1 && end >= vpsStart) {
                int size = end - vpsStart;
                byte[] result = new byte[size];
                System.arraycopy(data, vpsStart, result, 0, size);
                return result;
            }
            return null;
        }
        return null;
    }

    /**
     * Draws length characters, each uniformly from the 62-character alphabet. A length of zero or
     * less gives an empty string.
     */
    public static String getNonce(int length) {
        Random random = new Random();
        String nonce = "";
        for (int i = 0; i < length; i++) {
            nonce = nonce + "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(62));
        }
        return nonce;
    }

    /**
     * Runs "ping -w 3 <host>" and blocks until it exits. It returns true only for exit code 0; any
     * exception, including interruption, gives false.
     */
    public static boolean pingIp(String host) {
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(new String[]{"ping", "-w", "3", host});
            return process.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
