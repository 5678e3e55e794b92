package com.privelix.privelix;

import java.util.HashMap;

/**
 * Each constant carries an explicit integer code, and fromValue maps a code back to its constant.
 * The codes run from 0 without gaps in declaration order, so each one equals the constant's
 * ordinal. Insert or reorder constants only with matching code changes.
 */
public enum callbackcode{
  begin_bi(0),
  begin_bi_dual(1),
  begin_bi_initialize(2),
  begin_bi_optimizer(3),
  begin_bi_optimizer_primal_dual_simplex(4),
  begin_bi_primal(5),
  begin_bi_primal_simplex(6),
  begin_concurrent(7),
  begin_conic(8),
  begin_dual_sensitivity(9),
  begin_dual_setup_bi(10),
  begin_dual_simplex(11),
  begin_dual_simplex_bi(12),
  begin_dualizer(13),
  begin_folding(14),
  begin_gp_order(15),
  begin_infeas_ana(16),
  begin_intpnt(17),
  begin_intpnt_setup(18),
  begin_license_wait(19),
  begin_local_order(20),
  begin_mio(21),
  begin_optimizer(22),
  begin_order(23),
  begin_presolve(24),
  begin_presolve_eliminator(25),
  begin_presolve_linear_dependencies(26),
  begin_primal_dual_simplex(27),
  begin_primal_repair(28),
  begin_primal_sensitivity(29),
  begin_primal_setup_bi(30),
  begin_primal_simplex(31),
  begin_qcqo_reformulate(32),
  begin_read(33),
  begin_root_cutgen(34),
  begin_simplex(35),
  begin_solve_root_relax(36),
  begin_to_conic(37),
  begin_undualize_bi(38),
  begin_undualize_bi_dual(39),
  begin_undualize_bi_initialize(40),
  begin_undualize_bi_optimize(41),
  begin_undualize_bi_optimizer_primal_dual_simplex(42),
  begin_undualize_bi_primal(43),
  begin_undualizing(44),
  begin_unfold_bi(45),
  begin_unfold_bi_dual(46),
  begin_unfold_bi_initialize(47),
  begin_unfold_bi_optimizer(48),
  begin_unfold_bi_optimizer_primal_dual_simplex(49),
  begin_unfold_bi_primal(50),
  begin_unfolding(51),
  begin_write(52),
  /**
   * The codes stay strictly alphabetical-by-name and consecutive here. This constant takes 53
   * because the begin_ group ends at 52.
   */
  bi_optimizer_primal_dual_simplex(53),
  conic(54),
  decomp_mio(55),
  dual_simplex(56),
  end_bi(57),
  end_bi_dual(58),
  end_bi_initialize(59),
  end_bi_optimizer(60),
  end_bi_optimizer_primal_dual_simplex(61),
  end_bi_primal(62),
  end_concurrent(63),
  end_conic(64),
  end_dual_sensitivity(65),
  end_dual_setup_bi(66),
  end_dual_simplex(67),
  end_dual_simplex_bi(68),
  end_dualizer(69),
  end_folding(70),
  end_gp_order(71),
  end_infeas_ana(72),
  end_intpnt(73),
  end_intpnt_setup(74),
  end_license_wait(75),
  end_local_order(76),
  end_mio(77),
  end_optimizer(78),
  end_order(79),
  end_presolve(80),
  end_presolve_eliminator(81),
  end_presolve_linear_dependencies(82),
  end_primal_dual_simplex(83),
  end_primal_repair(84),
  end_primal_sensitivity(85),
  end_primal_setup_bi(86),
  end_primal_simplex(87),
  end_primal_simplex_bi(88),
  end_qcqo_reformulate(89),
  end_read(90),
  end_root_cutgen(91),
  end_simplex(92),
  end_simplex_bi(93),
  end_solve_root_relax(94),
  end_to_conic(95),
  end_undualize_bi(96),
  end_undualize_bi_dual(97),
  end_undualize_bi_initialize(98),
  end_undualize_bi_opimizer_primal_dual_simplex(99),
  end_undualize_bi_optimize(100),
  end_undualize_bi_optimize_128bit(101),
  end_undualize_bi_primal(102),
  end_undualizing(103),
  end_unfold_bi(104),
  end_unfold_bi_dual(105),
  end_unfold_bi_initialize(106),
  end_unfold_bi_optimizer(107),
  end_unfold_bi_optimizer_primal_dual_simplex(108),
  end_unfold_bi_primal(109),
  end_unfolding(110),
  end_write(111),
  gp_order(112),
  heartbeat(113),
  im_dual_sensivity(114),
  im_dual_simplex(115),
  im_license_wait(116),
  im_lu(117),
  im_mio(118),
  im_mio_dual_simplex(119),
  im_mio_intpnt(120),
  im_mio_primal_simplex(121),
  im_primal_sensivity(122),
  im_primal_simplex(123),
  im_read(124),
  im_root_cutgen(125),
  im_simplex(126),
  intpnt(127),
  iterating_simplex(128),
  local_order(129),
  new_int_mio(130),
  order(131),
  precision_simplex(132),
  primal_dual_simplex(133),
  primal_simplex(134),
  qo_reformulate(135),
  read_opf(136),
  read_opf_section(137),
  restart_mio(138),
  simplex(139),
  solving_remote(140),
  undualize_bi_dual(141),
  undualize_bi_optimizer_primal_dual_simplex(142),
  undualize_bi_primal(143),
  unfold_bi_dual(144),
  unfold_bi_optimizer_primal_dual_simplex(145),
  unfold_bi_primal(146),
  update_bi_dual(147),
  update_bi_primal(148),
  update_bi_primal_simplex(149),
  update_dual_simplex(150),
  update_dual_simplex_bi(151),
  update_presolve(152),
  update_primal_simplex(153),
  /**
   * The last code is 154, so there are 155 constants. size() must be raised together with any new
   * constant.
   */
  write_opf(154);
  
  /**
   * This is the constant count, used only as the initial capacity of valuemap. A stale number only
   * affects how often the map resizes, not lookups.
   */
  protected static int size() { return 155; }
  
  public int getValue ()  { return value; }
  
  callbackcode(int value) { this.value = value; }
  /**
   * This returns null for any code with no constant, such as -1 or 155. Callers must handle null
   * rather than expect an exception.
   */
  public static callbackcode fromValue(int value) { return valuemap.get(value); }
  
  public final int value;
  
  /**
   * Java initializes static fields after all enum constants are constructed. That is why the
   * static block below can already iterate values().
   */
  private static HashMap<Integer,callbackcode> valuemap = new HashMap<Integer,callbackcode>(callbackcode.size());
  static {
    // If two constants shared a code, the later one would silently replace the earlier in the map.
    // Codes must therefore stay unique.
    for (callbackcode v : values()) valuemap.put(v.value, v);
  }
  
}
