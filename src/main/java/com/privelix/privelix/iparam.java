/*
 * Assigns each of 187 named constants a fixed integer code and maps codes back to constants. The
 * constructor stores the code, getValue returns it, and a static map built once during class
 * initialization answers fromValue. Codes run from 0 to 186 in declaration order with no gaps or
 * repeats, so any code in that range resolves to one constant and any other code resolves to null.
 */
package com.privelix.privelix;

import java.util.HashMap;

public enum iparam {
    /**
     * The first constant takes code 0 and each later one adds one, ending at write_sol_variables
     * with 186; because the codes are written explicitly, they stay with their names if the
     * declarations are reordered, while ordinal() would not.
     */
    ana_sol_basis(0),
    ana_sol_print_violated(1),
    auto_sort_a_before_opt(2),
    auto_update_sol_info(3),
    basis_solve_use_plus_one(4),
    bi_ignore_max_iter(5),
    bi_ignore_num_error(6),
    bi_max_iterations(7),
    cache_license(8),
    compress_statfile(9),
    concurrent_deterministic(10),
    fixing_method(11),
    fixing_require_feas(12),
    folding_use(13),
    getdual_convert_lmis(14),
    infeas_generic_names(15),
    infeas_report_auto(16),
    infeas_report_level(17),
    intpnt_basis(18),
    intpnt_hotstart(19),
    intpnt_max_iterations(20),
    intpnt_max_num_cor(21),
    intpnt_not_in_use(22),
    intpnt_off_col_trh(23),
    intpnt_order_gp_num_seeds(24),
    intpnt_order_method(25),
    intpnt_regularization_use(26),
    intpnt_scaling(27),
    intpnt_starting_point(28),
    license_debug(29),
    license_pause_time(30),
    license_suppress_expire_wrns(31),
    license_trh_expiry_wrn(32),
    license_wait(33),
    log(34),
    log_ana_pro(35),
    log_bi(36),
    log_bi_freq(37),
    log_concurrent(38),
    log_cut_second_opt(39),
    log_expand(40),
    log_feas_repair(41),
    log_file(42),
    log_include_summary(43),
    log_infeas_ana(44),
    log_intpnt(45),
    log_local_info(46),
    log_mio(47),
    log_mio_freq(48),
    log_order(49),
    log_presolve(50),
    log_sensitivity(51),
    log_sensitivity_opt(52),
    log_sim(53),
    log_sim_freq(54),
    max_num_warnings(55),
    mio_branch_dir(56),
    mio_conflict_analysis_level(57),
    mio_conic_outer_approximation(58),
    mio_construct_sol(59),
    mio_crossover_max_nodes(60),
    mio_cut_clique(61),
    mio_cut_cmir(62),
    mio_cut_gmi(63),
    mio_cut_implied_bound(64),
    mio_cut_knapsack_cover(65),
    mio_cut_lipro(66),
    mio_cut_selection_level(67),
    mio_data_permutation_method(68),
    mio_dual_ray_analysis_level(69),
    mio_feaspump_level(70),
    mio_heuristic_level(71),
    mio_independent_block_level(72),
    mio_max_num_branches(73),
    mio_max_num_relaxs(74),
    mio_max_num_restarts(75),
    mio_max_num_root_cut_rounds(76),
    mio_max_num_solutions(77),
    mio_memory_emphasis_level(78),
    mio_min_rel(79),
    mio_mode(80),
    mio_node_optimizer(81),
    mio_node_selection(82),
    mio_numerical_emphasis_level(83),
    mio_opt_face_max_nodes(84),
    mio_perspective_reformulate(85),
    mio_presolve_aggregator_use(86),
    mio_probing_level(87),
    mio_propagate_objective_constraint(88),
    mio_qcqo_reformulation_method(89),
    mio_rens_max_nodes(90),
    mio_rins_max_nodes(91),
    mio_root_optimizer(92),
    mio_seed(93),
    mio_symmetry_level(94),
    mio_var_selection(95),
    mio_vb_detection_level(96),
    mt_spincount(97),
    ng(98),
    num_threads(99),
    opf_write_header(100),
    opf_write_hints(101),
    opf_write_line_length(102),
    opf_write_parameters(103),
    opf_write_problem(104),
    opf_write_sol_bas(105),
    opf_write_sol_itg(106),
    opf_write_sol_itr(107),
    opf_write_solutions(108),
    optimizer(109),
    param_read_case_name(110),
    param_read_ign_error(111),
    presolve_eliminator_max_fill(112),
    presolve_eliminator_max_num_tries(113),
    presolve_lindep_abs_work_trh(114),
    presolve_lindep_new(115),
    presolve_lindep_rel_work_trh(116),
    presolve_lindep_use(117),
    presolve_max_num_pass(118),
    presolve_max_num_reductions(119),
    presolve_use(120),
    primal_repair_optimizer(121),
    ptf_write_parameters(122),
    ptf_write_single_psd_terms(123),
    ptf_write_solutions(124),
    read_async(125),
    read_debug(126),
    read_keep_free_con(127),
    read_mps_format(128),
    read_mps_width(129),
    read_task_ignore_param(130),
    remote_use_compression(131),
    remove_unused_solutions(132),
    request_intpnt(133),
    sensitivity_all(134),
    sensitivity_type(135),
    sim_basis_factor_use(136),
    sim_cache(137),
    sim_degen(138),
    sim_detect_pwl(139),
    sim_dual_crash(140),
    sim_dual_phaseone_method(141),
    sim_dual_restrict_selection(142),
    sim_dual_selection(143),
    sim_hotstart(144),
    sim_hotstart_lu(145),
    sim_max_iterations(146),
    sim_max_num_setbacks(147),
    sim_precision(148),
    sim_precision_boost(149),
    sim_primal_crash(150),
    sim_primal_phaseone_method(151),
    sim_primal_restrict_selection(152),
    sim_primal_selection(153),
    sim_refactor_freq(154),
    sim_scaling(155),
    sim_scaling_method(156),
    sim_seed(157),
    sim_solution_refinement(158),
    sim_switch_optimizer(159),
    sol_filter_keep_basic(160),
    sol_read_name_width(161),
    sol_read_width(162),
    solve_form(163),
    timing_level(164),
    write_async(165),
    write_bas_constraints(166),
    write_bas_head(167),
    write_bas_variables(168),
    write_compression(169),
    write_free_con(170),
    write_generic_names(171),
    write_ignore_incompatible_items(172),
    write_int_constraints(173),
    write_int_head(174),
    write_int_variables(175),
    write_json_indentation(176),
    write_lp_full_obj(177),
    write_lp_ignore_free_constraints(178),
    write_lp_line_width(179),
    write_mps_format(180),
    write_mps_int(181),
    write_sol_barvariables(182),
    write_sol_constraints(183),
    write_sol_head(184),
    write_sol_ignore_invalid_names(185),
    write_sol_variables(186);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        // A literal count rather than values().length; it equals the 187 declared constants and
        // here only sizes the lookup map, so a stale count would not affect which code finds which
        // constant.
        return 187;
    }

    /** Get the integer value corresponding to the enum member. */
    public int getValue() {
        // Returns the code fixed at construction, the same number fromValue accepts, so
        // fromValue(c.getValue()) gives back c for every constant c, because no two constants
        // share a code.
        return this.value;
    }

    /**
     * Converts an integer to the corresponding enum member.
     * If matching enum member is not found, the method
     * returns null.
     */
    public static iparam fromValue(int value) {
        // Autoboxes value to an Integer key and returns HashMap.get's result: fromValue(99) gives
        // num_threads, while fromValue(187) or any negative code gives null instead of throwing.
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, iparam> values;

    static {
        // HashMap rounds the requested capacity of 187 up to 256 buckets, whose resize threshold
        // at the default load factor of 0.75 is 192; 187 entries stay below it, so filling the map
        // never triggers a rehash.
        values = new HashMap<Integer, iparam>(size());
        // All enum constants exist before this block runs, so values() returns the complete array
        // of 187 constants, and because each put uses a distinct code, none overwrites another.
        for (iparam e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private iparam(int value) {
        // The code is final and set only here, so each constant keeps the number from its
        // declaration for as long as the class is loaded.
        this.value = value;
    }
}
