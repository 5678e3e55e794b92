/*
 * Names the variable, constraint and cone items of a problem by integer code, mapping codes back
 * to constants through a table built at class load.
 */
package com.privelix.privelix;

import java.util.HashMap;

public enum problemitem {
  /**  Constraint item.  */
  con(1),
  /**  Cone item.  */
  cone(2),
  /**  Variable item.  */
  var(0);

  /**
   * Keyed by code, not ordinal(): con is declared first yet has code 1.
   */
  private static HashMap<Integer, problemitem> valuemap = new HashMap<Integer, problemitem>(3);
  static {
    for (problemitem item : problemitem.values()) {
      valuemap.put(item.value, item);
    }
  }

  protected static int size() { return 3; }

  public final int value;

  public int getValue() {
    return value;
  }

  problemitem(int value) {
      this.value = value;
    }

  /**
   * Codes outside 0 to 2 return null.
   */
  public static problemitem fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
