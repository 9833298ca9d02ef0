/*
 * Same shape: an index starting at -1 plus a growable byte buffer.
 */
package com.ralvotec.xlong.ffm;

import java.io.ByteArrayOutputStream;

public final class StreamBufferHolder {
  public int index = -1;
  public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
}
