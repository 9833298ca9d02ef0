/*
 * Two media kinds, audio and video, each with a lower-case text label in value.
 */
package com.ralvotec.xlong.ffm.udp;

public enum UDPMediaType {
    AUDIO("audio"),
    VIDEO("video");

    public final String value;

    UDPMediaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
