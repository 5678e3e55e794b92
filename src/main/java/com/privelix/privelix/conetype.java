package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * An enumeration of the cone types.</p>
 *
 *   */
public enum conetype {
  /** <p>
   *
   * The cone is a quadratic cone.</p>
   *
   *   */
            quad(0),
  /** <p>
   *
   * The cone is a rotated quadratic cone.</p>
   *
   *   */
            rquad(1),
  /** <p>
   *
   * The primal exponential cone of dimension 3.</p>
   *
   *   */
            pexp(2),
  /** <p>
   *
   * The dual exponential cone of dimension 3.</p>
   *
   *   */
            dexp(3),
  /** <p>
   *
   * The primal power cone of dimension 3.</p>
   *
   *   */
            ppow(4),
  /** <p>
   *
   * The dual power cone of dimension 3.</p>
   *
   *   */
            dpow(5),
  /** <p>
   *
   * The zero cone of any dimension.</p>
   *
   *   */
            zero(6);

  public final int value;

  protected static int size()
  {
    // Seven cone kinds with values 0 through 6.
    return 7;
  }

  public int getValue()
  {
    return value;
  }
  
  conetype(int v)
  {
    value = v;
  }
  
  public static conetype fromValue(int v)
  {
    // An unknown integer gives null.
    return valuemap.get(v);
  }

  static private HashMap<Integer,conetype> valuemap;
  static
  {
    valuemap = new HashMap<Integer,conetype>(7);
    for (conetype e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
