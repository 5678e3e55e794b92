package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * An enumeration of the types of domains supported by PRIVELIX
 * .</p>
 *
 */
public enum domaintype {
  /** <p>
   *
   * The set of real numbers.</p>
   *
   */
            r(0),
  /** <p>
   *
   * The set containing only zero (a one-dimensional domain).</p>
   *
   */
            rzero(1),
  /** <p>
   *
   * The set of non-negative real numbers.</p>
   *
   */
            rplus(2),
  /** <p>
   *
   * The set of non-positive real numbers.</p>
   *
   */
            rminus(3),
  /** <p>
   *
   * The n-dimensional quadratic cone.</p>
   *
   */
            quadratic_cone(4),
  /** <p>
   *
   * The n-dimensional rotated quadratic cone.</p>
   *
   */
            rquadratic_cone(5),
  /** <p>
   *
   * The primal exponential cone of dimension 3.</p>
   *
   */
            primal_exp_cone(6),
  /** <p>
   *
   * The dual exponential cone of dimension 3.</p>
   *
   */
            dual_exp_cone(7),
  /** <p>
   *
   * The primal power cone of dimension 3.</p>
   *
   */
            primal_power_cone(8),
  /** <p>
   *
   * The dual power cone of dimension 3.</p>
   *
   */
            dual_power_cone(9),
  /** <p>
   *
   * The primal geometric mean cone of dimension n.</p>
   *
   */
            primal_geo_mean_cone(10),
  /** <p>
   *
   * The dual geometric mean cone of dimension n.</p>
   *
   */
            dual_geo_mean_cone(11),
  /** <p>
   *
   * The vectorized positive semidefinite matrices economy cone. The input is assumed to be in symmetric triangilar form and is scaled to preserve inner products.</p>
   *
   */
            svec_psd_cone(12);

  public final int value;

  protected static int size()
  {
    // Thirteen domain kinds, values 0 through 12.
    return 13;
  }

  public int getValue()
  {
    return value;
  }
  
  domaintype(int v)
  {
    value = v;
  }
  
  public static domaintype fromValue(int v)
  {
    // Null for values outside 0 through 12.
    return valuemap.get(v);
  }

  static private HashMap<Integer,domaintype> valuemap;
  static
  {
    // Built once at class load from values(), so the map always covers every declared constant.
    valuemap = new HashMap<Integer,domaintype>(13);
    for (domaintype e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
