/*
 * Links each switch constant to a fixed integer code and looks constants up again by that code.
 */
package com.privelix.privelix;

import java.util.HashMap;

public enum onoffkey {
  /**  Switch the parameter off.  */
  off(0),
  /**  Switch the parameter on.  */
  on(1);

  private static HashMap<Integer, onoffkey> valuemap = new HashMap<Integer, onoffkey>(2);
  static {
    for (onoffkey item : onoffkey.values()) {
      valuemap.put(item.value, item);
    }
  }

  protected static int size() { return 2; }

  public final int value;

  public int getValue() {
    return value;
  }

  onoffkey(int value) {
      this.value = value;
    }

  /**
   * Returns null for any code but 0 or 1, because only those keys were added to the table.
   */
  public static onoffkey fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
