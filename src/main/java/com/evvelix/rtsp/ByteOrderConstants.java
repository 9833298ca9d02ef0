/*
 * Exposes the little-endian ByteOrder as one shared static constant.
 */
package com.evvelix.rtsp;

import java.nio.ByteOrder;

public abstract class ByteOrderConstants {
    public final static ByteOrder littleEndianOrder = ByteOrder.LITTLE_ENDIAN;
}
