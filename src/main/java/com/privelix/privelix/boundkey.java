package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * Bound keys.</p>
 *
 *   */
public enum boundkey {
  /** <p>
   *
   * The constraint or variable is constrained to be larger than
   * or equal to the lower bound.</p>
   *
   *   */
            lo(0),
  /** <p>
   *
   * The constraint or variable is constrained to be smaller than
   * or equal to the upper bound.</p>
   *
   *   */
            up(1),
  /** <p>
   *
   * The constraint or variable is constrained to be equal to
   * the upper bound.</p>
   *
   *   */
            fx(2),
  /** <p>
   *
   * The constraint or variable is not bounded.</p>
   *
   *   */
            fr(3),
  /** <p>
   *
   * The constraint or variable is constrained to be in the
   * range defined by the lower and the upper bound.</p>
   *
   *   */
            ra(4);

  public final int value;

  protected static int size()
  {
    // Five constants with values 0 through 4; keep this in step with any added key.
    return 5;
  }

  public int getValue()
  {
    return value;
  }
  
  boundkey(int v)
  {
    value = v;
  }
  
  public static boundkey fromValue(int v)
  {
    // Lookup by value, not by ordinal; an unknown value gives null rather than an exception.
    return valuemap.get(v);
  }

  static private HashMap<Integer,boundkey> valuemap;
  static
  {
    valuemap = new HashMap<Integer,boundkey>(5);
    for (boundkey e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
