/*
 * Unchecked exception thrown by the UDP socket classes when binding a port or receiving fails.
 * RtspUdpTool catches it, closes everything, and rethrows it as an IOException.
 */
package com.ralvotec.xlong.ffm.udp.socket;

public class JRtspException extends RuntimeException {
    public JRtspException(String message) {
        super(message);
    }

    public JRtspException(String message, Throwable cause) {
        super(message, cause);
    }

    public JRtspException(Throwable cause) {
        super(cause);
    }

    public JRtspException(String message, Throwable cause,
                          boolean enableSuppression,
                          boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
