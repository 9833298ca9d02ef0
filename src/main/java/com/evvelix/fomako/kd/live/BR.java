/*
 * Numbers bindable property names with fixed integer ids, counting up from _all at zero.
 */
package com.evvelix.fomako.kd.live;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int ic = 2;

  public static final int p = 3;

  public static final int savedList = 4;

  public static final int ui = 5;
}
