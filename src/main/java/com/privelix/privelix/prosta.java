package com.privelix.privelix;

import java.util.HashMap;

/**
 * Declaration order is alphabetical while codes run 0 to 8, so unknown has code 0 but ordinal 8.
 */
public enum prosta {
  /**  The problem is dual feasible.  */
  dual_feas(3),
  /**  The problem is dual infeasible.  */
  dual_infeas(5),
  /**  The problem is ill-posed.  */
  ill_posed(7),
  /**  The problem has both a primal and dual feasible solution.  */
  prim_and_dual_feas(1),
  /**  The problem is primal and dual infeasible.  */
  prim_and_dual_infeas(6),
  /**  The problem is primal feasible.  */
  prim_feas(2),
  /**  The problem is primal infeasible.  */
  prim_infeas(4),
  /**  The problem is primal infeasible or unbounded.  */
  prim_infeas_or_unbounded(8),
  /**  The problem status is unknown.  */
  unknown(0);

  private static HashMap<Integer, prosta> valuemap = new HashMap<Integer, prosta>(9);
  static {
    for (prosta item : prosta.values()) {
      valuemap.put(item.value, item);
    }
  }

  /**
   * Must match the nine constants; a stale count would misreport the range of codes.
   */
  protected static int size() { return 9; }

  public final int value;

  public int getValue() {
    return value;
  }

  prosta(int value) {
      this.value = value;
    }

  /**
   * Codes outside 0 to 8 yield null instead of unknown.
   */
  public static prosta fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
