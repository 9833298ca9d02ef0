/*
 * Stand-in for the NDI runtime's video FourCC types. Each id packs the four characters of the name,
 * the first in the lowest byte.
 */
package me.dalbemex.devolay;

public enum DevolayFrameFourCCType {
    UYVY, H264, HEVC;

    public final int id;

    DevolayFrameFourCCType() {
        String s = name();
        id = s.charAt(0) | s.charAt(1) << 8 | s.charAt(2) << 16 | s.charAt(3) << 24;
    }
}
