package com.privelix.privelix;

import java.util.HashMap;

/**
 * Declaration order happens to match code order here, but ordinal() must still not be used in
 * place of value.
 */
public enum optimizertype {
  /**  Concurrent optimizer.  */
  concurrent(0),
  /**  Conic optimizer is used.  */
  conic(1),
  /**  Deprecated optimizer.  */
  deprecated_intpnt(2),
  /**  A simplex optimizer.  */
  dual_simplex(3),
  /**  The optimizer is chosen freely.  */
  free(4),
  /**  Free simplex optimizer is used.  */
  free_simplex(5),
  /**  Interior-point optimizer is used.  */
  intpnt(6),
  /**  Mixed integer optimizer.  */
  mixed_int(7),
  /**  Primal-dual simplex optimizer.  */
  primal_dual_simplex(8),
  /**  Primal simplex optimizer.  */
  primal_simplex(9);

  /**
   * Map keyed by code; filled once in the static block after all constants exist.
   */
  private static HashMap<Integer, optimizertype> valuemap = new HashMap<Integer, optimizertype>(10);
  static {
    for (optimizertype item : optimizertype.values()) {
      valuemap.put(item.value, item);
    }
  }

  /**
   * Hard-coded count, must be kept equal to the number of constants when one is added or removed.
   */
  protected static int size() { return 10; }

  public final int value;

  public int getValue() {
    return value;
  }

  optimizertype(int value) {
      this.value = value;
    }

  /**
   * Returns null for codes outside 0 to 9 rather than throwing.
   */
  public static optimizertype fromValue(int value) {
    return valuemap.get(Integer.valueOf(value));
  }
}
