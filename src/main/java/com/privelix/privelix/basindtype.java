package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * Basis identification modes.</p>
 *
 *   */
public enum basindtype {
  /** <p>
   *
   * The basis identification is never performed.</p>
   *
   *   */
            never(0),
  /** <p>
   *
   * The basis identification is always performed even though
   * the interior-point optimizer terminates abnormally such as
   * with the low accuracy.</p>
   *
   *   */
            always(1),
  /** <p>
   *
   * The basis identification is performed if the interior-point
   * optimizer terminates with a near-optimal solution.</p>
   *
   *   */
            no_error(2),
  /** <p>
   *
   * The basis identification is performed if the interior-point
   * optimizer terminates with an optimal or prim_and_dual_feas
   * solution.</p>
   *
   *   */
            if_feasible(3);

  public final int value;

  /**
   * Must equal the number of constants above; a new constant needs this and the map capacity
   * raised.
   */
  protected static int size()
  {
    return 4;
  }

  public int getValue()
  {
    return value;
  }
  
  basindtype(int v)
  {
    value = v;
  }
  
  public static basindtype fromValue(int v)
  {
    // Returns null for an integer with no constant, for example 4 or -1.
    return valuemap.get(v);
  }

  static private HashMap<Integer,basindtype> valuemap;
  static
  {
    valuemap = new HashMap<Integer,basindtype>(4);
    for (basindtype e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
