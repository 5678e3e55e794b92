package com.privelix.privelix;

import java.util.HashMap;

/**
 * Whether a dense matrix argument is used as it is or transposed.
 */
public enum transpose {
  /** The matrix is used as it is. */
  no(0),
  /** The matrix is transposed. */
  yes(1);

  public final int value;

  protected static int size()
  {
    return 2;
  }

  public int getValue()
  {
    return value;
  }

  transpose(int v)
  {
    value = v;
  }

  public static transpose fromValue(int v)
  {
    // An unknown value gives null.
    return valuemap.get(v);
  }

  static private HashMap<Integer,transpose> valuemap;
  static
  {
    valuemap = new HashMap<Integer,transpose>(2);
    for (transpose e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
