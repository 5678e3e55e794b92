/*
 * Tags parameters as double, integer or string by integer code, with 0 marking an invalid type; a
 * table filled at class load maps codes back to constants.
 */
package com.privelix.privelix;

import java.util.HashMap;

public enum parametertype {
  dou_type(1),
  int_type(2),
  invalid_type(0),
  str_type(3);

  private static HashMap<Integer, parametertype> valuemap = new HashMap<Integer, parametertype>(4);
  static {
    for (parametertype item : parametertype.values()) {
      valuemap.put(item.value, item);
    }
  }

  protected static int size() { return 4; }

  public final int value;

  public int getValue() {
    return value;
  }

  parametertype(int value) {
      this.value = value;
    }

  /**
   * An unknown code gives null, not invalid_type.
   */
  public static parametertype fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
