package com.privelix.privelix;

import java.util.HashMap;

/**
 * free has code 2 while off is 0 and on is 1, so codes do not follow declaration order.
 */
public enum presolvemode {
  /**  It is decided automatically whether to use presolve before
the optimization.  */
  free(2),
  /**  The problem is not presolved before the optimization is
performed.  */
  off(0),
  /**  The problem is presolved before it is optimized.  */
  on(1);

  private static HashMap<Integer, presolvemode> valuemap = new HashMap<Integer, presolvemode>(3);
  static {
    for (presolvemode item : presolvemode.values()) {
      valuemap.put(item.value, item);
    }
  }

  /**
   * Must stay equal to the number of constants in this enum.
   */
  protected static int size() { return 3; }

  public final int value;

  public int getValue() {
    return value;
  }

  presolvemode(int value) {
      this.value = value;
    }

  /**
   * Any code besides 0, 1 or 2 gives null.
   */
  public static presolvemode fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
