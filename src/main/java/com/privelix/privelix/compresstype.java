package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * Data file compression type.</p>
 *
 *   */
public enum compresstype {
  /** <p>
   *
   * PRIVELIX selects the compression type automatically.</p>
   *
   *   */
            free(1),
  /** <p>
   *
   * The data file is compressed using gzip.</p>
   *
   *   */
            gzip(2),
  /** <p>
   *
   * The data file is compressed using zstd.</p>
   *
   *   */
            zstd(3),
  /** <p>
   *
   * The data file is not compressed.</p>
   *
   *   */
            none(0);

  public final int value;

  protected static int size()
  {
    // Four constants with values 0 through 3, whatever the declaration order.
    return 4;
  }

  public int getValue()
  {
    return value;
  }
  
  compresstype(int v)
  {
    value = v;
  }
  
  public static compresstype fromValue(int v)
  {
    // Because none is declared last, ordinal() differs from value for every constant here; use
    // this method.
    return valuemap.get(v);
  }

  static private HashMap<Integer,compresstype> valuemap;
  static
  {
    valuemap = new HashMap<Integer,compresstype>(4);
    for (compresstype e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
