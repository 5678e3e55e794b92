package com.privelix.privelix;

import java.util.HashMap;

/**
 * Each parameter's integer code equals its ordinal, from 0 to 187 with no gaps. The code is the
 * value exchanged through getValue and fromValue, so renumbering changes which parameter an
 * integer selects.
 */
public enum iparam{
  ana_sol_basis(0),
  ana_sol_print_violated(1),
  auto_sort_a_before_opt(2),
  auto_update_sol_info(3),
  basis_solve_use_plus_one(4),
  bi_ignore_max_iter(5),
  bi_ignore_num_error(6),
  bi_max_iterations(7),
  bi_optimizer(8),
  cache_license(9),
  compress_statfile(10),
  concurrent_deterministic(11),
  fixing_method(12),
  fixing_require_feas(13),
  folding_use(14),
  getdual_convert_lmis(15),
  infeas_generic_names(16),
  infeas_report_auto(17),
  infeas_report_level(18),
  intpnt_basis(19),
  intpnt_hotstart(20),
  intpnt_max_iterations(21),
  intpnt_max_num_cor(22),
  intpnt_not_in_use(23),
  intpnt_off_col_trh(24),
  intpnt_order_gp_num_seeds(25),
  intpnt_order_method(26),
  intpnt_regularization_use(27),
  intpnt_scaling(28),
  intpnt_starting_point(29),
  license_debug(30),
  license_pause_time(31),
  license_suppress_expire_wrns(32),
  license_trh_expiry_wrn(33),
  license_wait(34),
  log(35),
  log_ana_pro(36),
  log_bi(37),
  log_bi_freq(38),
  log_concurrent(39),
  log_cut_second_opt(40),
  log_expand(41),
  log_feas_repair(42),
  log_file(43),
  log_include_summary(44),
  log_infeas_ana(45),
  log_intpnt(46),
  log_local_info(47),
  log_mio(48),
  log_mio_freq(49),
  log_order(50),
  log_presolve(51),
  log_sensitivity(52),
  log_sensitivity_opt(53),
  log_sim(54),
  log_sim_freq(55),
  max_num_warnings(56),
  mio_branch_dir(57),
  mio_conflict_analysis_level(58),
  mio_conic_outer_approximation(59),
  mio_construct_sol(60),
  mio_crossover_max_nodes(61),
  mio_cut_clique(62),
  mio_cut_cmir(63),
  mio_cut_gmi(64),
  mio_cut_implied_bound(65),
  mio_cut_knapsack_cover(66),
  mio_cut_lipro(67),
  mio_cut_selection_level(68),
  mio_data_permutation_method(69),
  mio_dual_ray_analysis_level(70),
  mio_feaspump_level(71),
  mio_heuristic_level(72),
  mio_independent_block_level(73),
  mio_max_num_branches(74),
  mio_max_num_relaxs(75),
  mio_max_num_restarts(76),
  mio_max_num_root_cut_rounds(77),
  mio_max_num_solutions(78),
  mio_memory_emphasis_level(79),
  mio_min_rel(80),
  mio_mode(81),
  mio_node_optimizer(82),
  mio_node_selection(83),
  mio_numerical_emphasis_level(84),
  mio_opt_face_max_nodes(85),
  mio_perspective_reformulate(86),
  mio_presolve_aggregator_use(87),
  mio_probing_level(88),
  mio_propagate_objective_constraint(89),
  mio_qcqo_reformulation_method(90),
  mio_rens_max_nodes(91),
  mio_rins_max_nodes(92),
  mio_root_optimizer(93),
  mio_seed(94),
  mio_symmetry_level(95),
  mio_var_selection(96),
  mio_vb_detection_level(97),
  mt_spincount(98),
  /**
   * This keeps code 99 strictly between mt_spincount (98) and num_threads (100). Removing it would
   * shift every later code down by one.
   */
  ng(99),
  num_threads(100),
  opf_write_header(101),
  opf_write_hints(102),
  opf_write_line_length(103),
  opf_write_parameters(104),
  opf_write_problem(105),
  opf_write_sol_bas(106),
  opf_write_sol_itg(107),
  opf_write_sol_itr(108),
  opf_write_solutions(109),
  optimizer(110),
  param_read_case_name(111),
  param_read_ign_error(112),
  presolve_eliminator_max_fill(113),
  presolve_eliminator_max_num_tries(114),
  presolve_lindep_abs_work_trh(115),
  presolve_lindep_new(116),
  presolve_lindep_rel_work_trh(117),
  presolve_lindep_use(118),
  presolve_max_num_pass(119),
  presolve_max_num_reductions(120),
  presolve_use(121),
  primal_repair_optimizer(122),
  ptf_write_parameters(123),
  ptf_write_single_psd_terms(124),
  ptf_write_solutions(125),
  read_async(126),
  read_debug(127),
  read_keep_free_con(128),
  read_mps_format(129),
  read_mps_width(130),
  read_task_ignore_param(131),
  remote_use_compression(132),
  remove_unused_solutions(133),
  request_intpnt(134),
  sensitivity_all(135),
  sensitivity_type(136),
  sim_basis_factor_use(137),
  sim_cache(138),
  sim_degen(139),
  sim_detect_pwl(140),
  sim_dual_crash(141),
  sim_dual_phaseone_method(142),
  sim_dual_restrict_selection(143),
  sim_dual_selection(144),
  sim_hotstart(145),
  sim_hotstart_lu(146),
  sim_max_iterations(147),
  sim_max_num_setbacks(148),
  sim_precision(149),
  sim_precision_boost(150),
  sim_primal_crash(151),
  sim_primal_phaseone_method(152),
  sim_primal_restrict_selection(153),
  sim_primal_selection(154),
  sim_refactor_freq(155),
  sim_scaling(156),
  sim_scaling_method(157),
  sim_seed(158),
  sim_solution_refinement(159),
  sim_switch_optimizer(160),
  sol_filter_keep_basic(161),
  sol_read_name_width(162),
  sol_read_width(163),
  solve_form(164),
  timing_level(165),
  write_async(166),
  write_bas_constraints(167),
  write_bas_head(168),
  write_bas_variables(169),
  write_compression(170),
  write_free_con(171),
  write_generic_names(172),
  write_ignore_incompatible_items(173),
  write_int_constraints(174),
  write_int_head(175),
  write_int_variables(176),
  write_json_indentation(177),
  write_lp_full_obj(178),
  write_lp_ignore_free_constraints(179),
  write_lp_line_width(180),
  write_mps_format(181),
  write_mps_int(182),
  write_sol_barvariables(183),
  write_sol_constraints(184),
  write_sol_head(185),
  write_sol_ignore_invalid_names(186),
  /**
   * The last code is 187, which makes size() 188. Any added parameter must extend both.
   */
  write_sol_variables(187);
  
  /**
   * This is used only to pre-size valuemap. It must equal the number of constants to avoid
   * needless resizing.
   */
  protected static int size() { return 188; }
  
  /**
   * This returns the same number as the public final field value. Both always agree because the
   * field is set once in the constructor.
   */
  public int getValue ()  { return value; }
  
  iparam(int value) { this.value = value; }
  /**
   * This returns null when no parameter has the given code, for example 188 or a negative number.
   * There is no exception and no default.
   */
  public static iparam fromValue(int value) { return valuemap.get(value); }
  
  public final int value;
  
  /**
   * The map is static and is populated after the enum constants exist. Java orders enum constant
   * initialization before other static fields, which makes this safe to build here.
   */
  private static HashMap<Integer,iparam> valuemap = new HashMap<Integer,iparam>(iparam.size());
  static {
    // Each constant is inserted once under its own code. With unique codes the map ends with 188
    // entries.
    for (iparam v : values()) valuemap.put(v.value, v);
  }
  
}
