package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes run from 0 to 128 in declaration order, matching each ordinal. fromValue depends on every
 * code being unique, and size() depends on the total of 129.
 */
public enum dinfitem{
  ana_pro_scalarized_constraint_matrix_density(0),
  bi_clean_time(1),
  bi_dual_time(2),
  bi_optimize_128bit_time(3),
  bi_optimize_time(4),
  bi_primal_time(5),
  bi_time(6),
  concurrent_time(7),
  fixing_max_perturbation(8),
  fixing_total_perturbation(9),
  folding_factor(10),
  folding_time(11),
  intpnt_dual_feas(12),
  intpnt_dual_obj(13),
  intpnt_factor_num_flops(14),
  intpnt_opt_status(15),
  intpnt_order_time(16),
  intpnt_primal_feas(17),
  intpnt_primal_obj(18),
  intpnt_setup_time(19),
  intpnt_time(20),
  mio_clique_selection_time(21),
  mio_clique_separation_time(22),
  mio_cmir_selection_time(23),
  mio_cmir_separation_time(24),
  mio_construct_solution_obj(25),
  mio_dual_bound_after_presolve(26),
  mio_gmi_selection_time(27),
  mio_gmi_separation_time(28),
  mio_implied_bound_selection_time(29),
  mio_implied_bound_separation_time(30),
  mio_initial_feasible_solution_obj(31),
  mio_knapsack_cover_selection_time(32),
  mio_knapsack_cover_separation_time(33),
  mio_lipro_selection_time(34),
  mio_lipro_separation_time(35),
  mio_obj_abs_gap(36),
  mio_obj_bound(37),
  mio_obj_int(38),
  mio_obj_rel_gap(39),
  mio_probing_time(40),
  mio_root_cut_selection_time(41),
  mio_root_cut_separation_time(42),
  mio_root_optimizer_time(43),
  mio_root_presolve_time(44),
  mio_root_time(45),
  mio_symmetry_detection_time(46),
  mio_symmetry_factor(47),
  mio_time(48),
  mio_user_obj_cut(49),
  optimizer_ticks(50),
  optimizer_time(51),
  presolve_eli_time(52),
  presolve_lindep_time(53),
  presolve_time(54),
  presolve_total_primal_perturbation(55),
  primal_repair_penalty_obj(56),
  qcqo_reformulate_max_perturbation(57),
  qcqo_reformulate_time(58),
  qcqo_reformulate_worst_cholesky_column_scaling(59),
  qcqo_reformulate_worst_cholesky_diag_scaling(60),
  read_data_time(61),
  remote_time(62),
  sim_dual_time(63),
  sim_feas(64),
  sim_obj(65),
  sim_primal_time(66),
  sim_time(67),
  sol_bas_dual_obj(68),
  sol_bas_dviolcon(69),
  sol_bas_dviolvar(70),
  sol_bas_nrm_barx(71),
  sol_bas_nrm_slc(72),
  sol_bas_nrm_slx(73),
  sol_bas_nrm_suc(74),
  sol_bas_nrm_sux(75),
  sol_bas_nrm_xc(76),
  sol_bas_nrm_xx(77),
  sol_bas_nrm_y(78),
  sol_bas_primal_obj(79),
  sol_bas_pviolcon(80),
  sol_bas_pviolvar(81),
  sol_itg_nrm_barx(82),
  sol_itg_nrm_xc(83),
  sol_itg_nrm_xx(84),
  sol_itg_primal_obj(85),
  sol_itg_pviolacc(86),
  sol_itg_pviolbarvar(87),
  sol_itg_pviolcon(88),
  sol_itg_pviolcones(89),
  sol_itg_pvioldjc(90),
  sol_itg_pviolitg(91),
  sol_itg_pviolvar(92),
  sol_itr_dual_obj(93),
  sol_itr_dviolacc(94),
  sol_itr_dviolbarvar(95),
  sol_itr_dviolcon(96),
  sol_itr_dviolcones(97),
  sol_itr_dviolvar(98),
  sol_itr_nrm_bars(99),
  sol_itr_nrm_barx(100),
  sol_itr_nrm_slc(101),
  sol_itr_nrm_slx(102),
  sol_itr_nrm_snx(103),
  sol_itr_nrm_suc(104),
  sol_itr_nrm_sux(105),
  sol_itr_nrm_xc(106),
  sol_itr_nrm_xx(107),
  sol_itr_nrm_y(108),
  sol_itr_primal_obj(109),
  sol_itr_pviolacc(110),
  sol_itr_pviolbarvar(111),
  sol_itr_pviolcon(112),
  sol_itr_pviolcones(113),
  sol_itr_pviolvar(114),
  to_conic_time(115),
  undualize_bi_dual_time(116),
  undualize_bi_initialize_time(117),
  undualize_bi_optimize_128bit_time(118),
  undualize_bi_optimize_time(119),
  undualize_bi_primal_time(120),
  undualize_bi_time(121),
  unfold_bi_dual_time(122),
  unfold_bi_initialize_time(123),
  unfold_bi_optimize_128bit_time(124),
  unfold_bi_optimize_time(125),
  unfold_bi_primal_time(126),
  unfold_bi_time(127),
  /**
   * This is the last code, 128, so size() returns 129. Keep both in step when adding items.
   */
  write_data_time(128);
  
  /**
   * This is only a capacity hint for valuemap. An out-of-date value would not change lookup
   * results.
   */
  protected static int size() { return 129; }
  
  public int getValue ()  { return value; }
  
  dinfitem(int value) { this.value = value; }
  /**
   * This returns null for codes outside 0..128. The map lookup never throws for an unknown code.
   */
  public static dinfitem fromValue(int value) { return valuemap.get(value); }
  
  public final int value;
  
  /**
   * The map is filled once, in the static block, and never modified afterwards. Lookups are
   * read-only after class initialization.
   */
  private static HashMap<Integer,dinfitem> valuemap = new HashMap<Integer,dinfitem>(dinfitem.size());
  static {
    // This builds the reverse lookup from integer code to constant. A duplicate code would
    // overwrite an earlier entry without error.
    for (dinfitem v : values()) valuemap.put(v.value, v);
  }
  
}
