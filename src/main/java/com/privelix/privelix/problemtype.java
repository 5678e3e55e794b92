package com.privelix.privelix;

import java.util.HashMap;

/**
 * Constants are listed alphabetically, not by code; lo is 0 and conic is 3.
 */
public enum problemtype {
  /**  The problem is a conic optimization problem- possibly with integer constrained variables.  */
  conic(3),
  /**  The problem is a linear optimization problem- possibly with integer constrained variables.  */
  lo(0),
  /**  The problem mixes several problem types.  */
  mixed(4),
  /**  The problem is a quadratically constrained optimization problem- possibly with integer constrained variables.  */
  qcqo(2),
  /**  The problem is a linear optimization problem with a quadratic objective- possibly with integer constrained variables.  */
  qo(1);

  private static HashMap<Integer, problemtype> valuemap = new HashMap<Integer, problemtype>(5);
  static {
    for (problemtype item : problemtype.values()) {
      valuemap.put(item.value, item);
    }
  }

  /**
   * Count of constants; must change together with the list above.
   */
  protected static int size() { return 5; }

  public final int value;

  public int getValue() {
    return value;
  }

  problemtype(int value) {
      this.value = value;
    }

  /**
   * Returns null when no constant has the given code, for example 5.
   */
  public static problemtype fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
