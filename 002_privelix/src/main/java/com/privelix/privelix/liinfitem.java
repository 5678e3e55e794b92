package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes run from 0 to 27, matching the declaration order. size() returns 28 to match.
 */
public enum liinfitem{
  ana_pro_scalarized_constraint_matrix_num_columns(0),
  ana_pro_scalarized_constraint_matrix_num_nz(1),
  ana_pro_scalarized_constraint_matrix_num_rows(2),
  bi_clean_iter(3),
  bi_dual_iter(4),
  bi_primal_iter(5),
  intpnt_factor_num_nz(6),
  mio_anz(7),
  mio_final_anz(8),
  mio_intpnt_iter(9),
  mio_num_dual_illposed_cer(10),
  mio_num_prim_illposed_cer(11),
  mio_presolved_anz(12),
  mio_simplex_iter(13),
  rd_numacc(14),
  rd_numanz(15),
  rd_numdjc(16),
  rd_numqnz(17),
  simplex_iter(18),
  undualize_bi_dual_iter(19),
  undualize_bi_optimize_iter(20),
  undualize_bi_optimize_iter_128bit(21),
  undualize_bi_primal_iter(22),
  unfold_bi_dual_iter(23),
  unfold_bi_optimize_128bit_iter(24),
  unfold_bi_optimize_iter(25),
  unfold_bi_optimizer_iter(26),
  unfold_bi_primal_iter(27);
  
  /**
   * This is only the initial map capacity, and it equals the number of constants.
   */
  protected static int size() { return 28; }
  
  public int getValue ()  { return value; }
  
  liinfitem(int value) { this.value = value; }
  /**
   * This returns null for any code outside 0..27.
   */
  public static liinfitem fromValue(int value) { return valuemap.get(value); }
  
  public final int value;
  
  private static HashMap<Integer,liinfitem> valuemap = new HashMap<Integer,liinfitem>(liinfitem.size());
  static {
    // This builds the reverse map from code to constant. A duplicated code would silently keep
    // only the last constant.
    for (liinfitem v : values()) valuemap.put(v.value, v);
  }
  
}
