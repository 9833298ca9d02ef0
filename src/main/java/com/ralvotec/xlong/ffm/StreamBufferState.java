/*
 * Mutable pair of an index, initially -1, and a growable byte buffer.
 */
package com.ralvotec.xlong.ffm;

import java.io.ByteArrayOutputStream;

public final class StreamBufferState {
  public int index = -1;
  public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
}
