package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * Data format types</p>
 *
 *   */
public enum dataformat {
  /** <p>
   *
   * Automatic file format detection.</p>
   *
   *   */
            extension(0),
  /** <p>
   *
   * The MPS file format.</p>
   *
   *   */
            mps(1),
  /** <p>
   *
   * The LP file format.</p>
   *
   *   */
            lp(2),
            /**
             * Value 3 sits between lp and free_mps; values must stay contiguous for size() to
             * hold.
             */
            op(3),
  /** <p>
   *
   * The MPS formatted file in free format (fixed format is
   * default).</p>
   *
   *   */
            free_mps(4),
            task(5),
            ptf(6),
            cb(7),
            json_task(8);

  public final int value;

  protected static int size()
  {
    // Nine formats, values 0 through 8.
    return 9;
  }

  public int getValue()
  {
    return value;
  }
  
  dataformat(int v)
  {
    value = v;
  }
  
  public static dataformat fromValue(int v)
  {
    // Null for an unknown format value.
    return valuemap.get(v);
  }

  static private HashMap<Integer,dataformat> valuemap;
  static
  {
    valuemap = new HashMap<Integer,dataformat>(9);
    for (dataformat e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
