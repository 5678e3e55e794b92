/*
 * Maps two solver features to integer codes 0 and 1 through a map filled at class load;
 * fromValue(1) yields pton, while a code with no constant, such as 2, yields null.
 */
package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * Possible solver features.</p>
 *
 *   */
public enum feature {
            pts(0),
            pton(1);

  public final int value;

  protected static int size()
  {
    return 2;
  }

  public int getValue()
  {
    return value;
  }
  
  feature(int v)
  {
    value = v;
  }
  
  public static feature fromValue(int v)
  {
    return valuemap.get(v);
  }

  static private HashMap<Integer,feature> valuemap;
  static
  {
    valuemap = new HashMap<Integer,feature>(2);
    for (feature e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
