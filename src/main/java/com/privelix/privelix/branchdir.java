package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * An enum of  branching directions.</p>
 *
 *   */
public enum branchdir {
  /** <p>
   *
   * The solver decides the preferred branching direction.</p>
   *
   *   */
            free(0),
  /** <p>
   *
   * The preferred branch direction is upwards.</p>
   *
   *   */
            up(1),
  /** <p>
   *
   * The preferred branch direction is downward</p>
   *
   *   */
            down(2),
  /** <p>
   *
   * The preferred branch direction is to branch to the nearest
   * integer.</p>
   *
   *   */
            near(3),
  /** <p>
   *
   * The preferred branch direction is to branch to the most distant
   * integer.</p>
   *
   *   */
            far(4),
  /** <p>
   *
   * The preferred branch direction is to branch on the variable whose relaxation
   * value is closest to the root relaxation value.</p>
   *
   *   */
            root_lp(5),
  /** <p>
   *
   * The preferred branch direction is given by guidance in
   * the problem file.</p>
   *
   *   */
            guided(6),
  /** <p>
   *
   * The preferred branch direction follows the values provieded by the pseudocost selection algorith.</p>
   *
   *   */
            pseudocost(7);

  public final int value;

  protected static int size()
  {
    // Matches the eight values 0 through 7.
    return 8;
  }

  public int getValue()
  {
    return value;
  }
  
  branchdir(int v)
  {
    value = v;
  }
  
  public static branchdir fromValue(int v)
  {
    // Null for any value outside 0 through 7.
    return valuemap.get(v);
  }

  static private HashMap<Integer,branchdir> valuemap;
  static
  {
    valuemap = new HashMap<Integer,branchdir>(8);
    for (branchdir e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
