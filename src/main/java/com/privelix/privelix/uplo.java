package com.privelix.privelix;

import java.util.HashMap;

/**
 * Which triangular half of a symmetric or triangular matrix is used.
 */
public enum uplo {
  /** The lower triangular half. */
  lo(0),
  /** The upper triangular half. */
  up(1);

  public final int value;

  protected static int size()
  {
    return 2;
  }

  public int getValue()
  {
    return value;
  }

  uplo(int v)
  {
    value = v;
  }

  public static uplo fromValue(int v)
  {
    // An unknown value gives null.
    return valuemap.get(v);
  }

  static private HashMap<Integer,uplo> valuemap;
  static
  {
    valuemap = new HashMap<Integer,uplo>(2);
    for (uplo e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
