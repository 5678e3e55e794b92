package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes are not in declaration order: free is 0 yet declared fourth, so ordinal() and value
 * disagree.
 */
public enum orderingtype {
  /**  Approximate minimum local fill-in ordering is used.  */
  appminloc(1),
  /**  Uses an experimental ordering strategy.  */
  experimental(2),
  /**  Always uses graph partitioning-based ordering.  */
  force_graphpar(4),
  /**  Allow the optimizer to choose the ordering method heuristically.  */
  free(0),
  /**  No ordering is used.  */
  none(5),
  /**  Tries graph partitioning-based ordering.  */
  try_graphpar(3);

  private static HashMap<Integer, orderingtype> valuemap = new HashMap<Integer, orderingtype>(6);
  static {
    for (orderingtype item : orderingtype.values()) {
      valuemap.put(item.value, item);
    }
  }

  /**
   * Must match the constant count; codes run 0 to 5 with no gaps.
   */
  protected static int size() { return 6; }

  public final int value;

  public int getValue() {
    return value;
  }

  orderingtype(int value) {
      this.value = value;
    }

  /**
   * Unknown codes such as 6 or -1 yield null, so callers must check the result.
   */
  public static orderingtype fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
