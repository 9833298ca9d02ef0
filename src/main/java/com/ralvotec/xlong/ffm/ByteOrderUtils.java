/*
 * Serializes a long into eight bytes in the order fixed by byteOrder, which is little-endian.
 */
package com.ralvotec.xlong.ffm;

import java.nio.ByteOrder;

public abstract class ByteOrderUtils {

  public static final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

  /**
   * 将long基本类型转换为byte
   *
   * @param source 需要转换的值
   */
  public static byte[] toBytes(long source) {
    ByteOrder order = ByteOrderUtils.byteOrder;
    byte[] bytes = new byte[8];
    if (ByteOrder.LITTLE_ENDIAN == order) {
      // Least significant byte goes first, e.g. 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
      for (int i = 0; i < 8; i++) {
        bytes[i] = (byte) (source & 0xFFL);
        source >>= 8;
      }
    } else {
      for (int i = 7; i >= 0; i--) {
        bytes[i] = (byte) (source & 0xFFL);
        source >>= 8;
      }
    }
    return bytes;
  }
}
