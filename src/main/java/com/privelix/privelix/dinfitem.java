package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * An enumeration of double information items.</p>
 *
 *   */
public enum dinfitem {
  /** <p>
   *
   * Density for the constraint matrix in the problem scalarized during analysis. A negative value denotes an error computing the density.</p>
   *
   *   */
            ana_pro_scalarized_constraint_matrix_density(0),
  /** <p>
   *
   * Time spent within the clean-up phase of the basis identification procedure. This time is included in the optimizer time.</p>
   *
   *   */
            bi_clean_time(1),
  /** <p>
   *
   * Time spent within the dual phase of the basis identification procedure. This time is included in the optimizer time.</p>
   *
   *   */
            bi_dual_time(2),
  /** <p>
   *
   * Optimizer time spent on the optimizer using 128 bit precision during basis identification. See also MSK_DINF_BI_OPTIMIZER_TIME.</p>
   *
   *   */
            bi_optimizer_128bit_time(3),
  /** <p>
   *
   * Optimizer time spent on the optimizer using 64 bit precision during basis identification. See also MSK_DINF_BI_OPTIMIZER_TIME.</p>
   *
   *   */
            bi_optimizer_64bit_time(4),
  /** <p>
   *
   * Optimizer time spent on the basis identification procedure. See also MSK_DINF_OPTIMIZER_TIME, MSK_IINF_INTPNT_TIME and MSK_IINF_SIM_TIME.</p>
   *
   *   */
            bi_optimizer_time(5),
  /** <p>
   *
   * Time spent within the primal phase of the basis identification procedure. This time is included in the optimizer time.</p>
   *
   *   */
            bi_primal_time(6),
  /** <p>
   *
   * Time spent within the basis identification procedure. This time is included in the total optimization time.</p>
   *
   *   */
            bi_time(7),
  /** <p>
   *
   * Time spent within the concurrent optimizer.</p>
   *
   *   */
            concurrent_time(8),
  /** <p>
   *
   * The maximum absolute perturbation of the fixed variables.</p>
   *
   *   */
            fixing_max_perturbation(9),
  /** <p>
   *
   * The total absolute perturbation of the fixed variables.</p>
   *
   *   */
            fixing_total_perturbation(10),
  /** <p>
   *
   * The number of atomic row-column folding steps carried out on problem.</p>
   *
   *   */
            folding_factor(11),
  /** <p>
   *
   * Time used in the folding procedure.</p>
   *
   *   */
            folding_time(12),
  /** <p>
   *
   * Available for future use.</p>
   *
   *   */
            intpnt_dual_feas(13),
  /** <p>
   *
   * Available for future use.</p>
   *
   *   */
            intpnt_dual_obj(14),
  /** <p>
   *
   * The floating point OPS used during the factorization step
   * of the interior-point method.</p>
   *
   *   */
            intpnt_factor_num_flops(15),
  /** <p>
   *
   * Available for future use.</p>
   *
   *   */
            intpnt_opt_status(16),
  /** <p>
   *
   * Deprecated.</p>
   *
   *   */
            intpnt_order_time(17),
  /** <p>
   *
   * Available for future use.</p>
   *
   *   */
            intpnt_primal_feas(18),
  /** <p>
   *
   * Available for future use.</p>
   *
   *   */
            intpnt_primal_obj(19),
  /** <p>
   *
   * The interior-point optimizer setup time.</p>
   *
   *   */
            intpnt_setup_time(20),
  /** <p>
   *
   * Time spent within the interior-point optimizer (including ordering,factor,solve,etc).</p>
   *
   *   */
            intpnt_time(21),
  /** <p>
   *
   * Time spent in the clique cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_clique_selection_time(22),
  /** <p>
   *
   * Time spent in the clique cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_clique_separation_time(23),
  /** <p>
   *
   * Time spent in the coefficient matrix intersection cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_cmir_selection_time(24),
  /** <p>
   *
   * Time spent in the coefficient matrix intersection cut separation procedure called within the mixed integer optimization.</p>
   *
   *   */
            mio_cmir_separation_time(25),
  /** <p>
   *
   * Objective value of the constructed initial mixed integer feasible solution.</p>
   *
   *   */
            mio_construct_solution_obj(26),
  /** <p>
   *
   * The best objective bound after presolve.</p>
   *
   *   */
            mio_dual_bound_after_presolve(27),
  /** <p>
   *
   * Time spent in the gomory cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_gmi_selection_time(28),
  /** <p>
   *
   * Time spent in the gommory cut procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_gmi_separation_time(29),
  /** <p>
   *
   * Time spent in the implied boudns cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_implied_bound_selection_time(30),
  /** <p>
   *
   * Time spent in the implied bounds cut separation procedure called within the mixed integer optimization.</p>
   *
   *   */
            mio_implied_bound_separation_time(31),
  /** <p>
   *
   * The optimal objective value correspoinding to the initial feasible solution.</p>
   *
   *   */
            mio_initial_feasible_solution_obj(32),
  /** <p>
   *
   * Time spent in the knapsack cover cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_knapsack_cover_selection_time(33),
  /** <p>
   *
   * Time spent in the knapsack cover cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_knapsack_cover_separation_time(34),
  /** <p>
   *
   * Time spent in the lift-and-project procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_lipro_selection_time(35),
  /** <p>
   *
   * Time spent in the lift-and-project cut separation procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_lipro_separation_time(36),
  /** <p>
   *
   * Absolute gap between the objective bound and objective value. If the value is not yet determined, then it has the value -1.</p>
   *
   *   */
            mio_obj_abs_gap(37),
  /** <p>
   *
   * The best objective bound.</p>
   *
   *   */
            mio_obj_bound(38),
  /** <p>
   *
   * The primal objective value corresponding to the best integer solution.</p>
   *
   *   */
            mio_obj_int(39),
  /** <p>
   *
   * Relative gap between the best integer solution objective and the best objective bound. If the value is not yet determined, then it has the value -1.</p>
   *
   *   */
            mio_obj_rel_gap(40),
  /** <p>
   *
   * Time spent by the mixed integer optimizer in the probing phase.</p>
   *
   *   */
            mio_probing_time(41),
  /** <p>
   *
   * Time spent in the cut selection procedure during the root node relaxation of the mixed integer optimization.</p>
   *
   *   */
            mio_root_cut_selection_time(42),
  /** <p>
   *
   * Time spent within the cut separation procedures during the root node relaxation of the mixed integer optimization.</p>
   *
   *   */
            mio_root_cut_separation_time(43),
  /** <p>
   *
   * Time spent within the optimizer during the root node relaxation of the mixed integer optimization.</p>
   *
   *   */
            mio_root_optimizer_time(44),
  /** <p>
   *
   * Time spent within the presolve procedure during the root node relaxation of the mixed integer optimization.</p>
   *
   *   */
            mio_root_presolve_time(45),
  /** <p>
   *
   * Time spent analysing the root relaxation in the mixed integer optimizer.</p>
   *
   *   */
            mio_root_time(46),
  /** <p>
   *
   * Time spent in the symmetry detection heuristic within the mixed integer optimization.</p>
   *
   *   */
            mio_symmetry_detection_time(47),
  /** <p>
   *
   * Number of integer variables in the symmetry group reported from symmetry detection procedure within the mixed integer optimization.</p>
   *
   *   */
            mio_symmetry_factor(48),
  /** <p>
   *
   * Time spent within the mixed integer optimizer.</p>
   *
   *   */
            mio_time(49),
  /** <p>
   *
   * Upper bound for the objective set explicitly by a user callback.</p>
   *
   *   */
            mio_user_obj_cut(50),
  /** <p>
   *
   * The (potentially normalized) units of work counted by the optimizer. The ticks are implementation and architecture independent, so the same optimization done on different platforms yields the same amount of ticks. The ticks are implemented to measure work done in the optimizer, and should be roughly proportional to the time spent in the optimizer. See also MSK_DINF_OPTIMIZER_TIME.</p>
   *
   *   */
            optimizer_ticks(51),
  /** <p>
   *
   * Total time in optimization routine.</p>
   *
   *   */
            optimizer_time(52),
  /** <p>
   *
   * Elimination time during presolve.</p>
   *
   *   */
            presolve_eli_time(53),
  /** <p>
   *
   * Time used to remove linear dependencies.</p>
   *
   *   */
            presolve_lindep_time(54),
  /** <p>
   *
   * Total time used by the presolve procedure.</p>
   *
   *   */
            presolve_time(55),
  /** <p>
   *
   * The total absolute primal bound perturbation when solving the problem to resolve primal infeasibility.</p>
   *
   *   */
            presolve_total_primal_perturbation(56),
  /** <p>
   *
   * Total penalty when solving the problem to resolve primal infeasibility.</p>
   *
   *   */
            primal_repair_penalty_obj(57),
  /** <p>
   *
   * The maximum perturbation performed in the QCQO reformulation procedure. Large values indicate that the problemis badly scaled.</p>
   *
   *   */
            qcqo_reformulate_max_perturbation(58),
  /** <p>
   *
   * Time used by the QCQO reformulation procedure.</p>
   *
   *   */
            qcqo_reformulate_time(59),
  /** <p>
   *
   * The maximum diagonal element during Cholesky factorization of the coefficient matrix built for the eigenvalue modified problem.</p>
   *
   *   */
            qcqo_reformulate_worst_cholesky_column_scaling(60),
  /** <p>
   *
   * The minimum diagonal element during Cholesky factorization of the coefficient matrix built for the eigenvalue modified problem.</p>
   *
   *   */
            qcqo_reformulate_worst_cholesky_diag_scaling(61),
  /** <p>
   *
   * Time spent reading data.</p>
   *
   *   */
            read_data_time(62),
  /** <p>
   *
   * Time spent executing tasks remotely.</p>
   *
   *   */
            remote_time(63),
  /** <p>
   *
   * Time spent within the dual phase of the simplex optimizer.</p>
   *
   *   */
            sim_dual_time(64),
  /** <p>
   *
   * The final dual feasibility measure calculated by the simplex optimizer.</p>
   *
   *   */
            sim_feas(65),
  /** <p>
   *
   * The final objective value calculated by the simplex optimizer.</p>
   *
   *   */
            sim_obj(66),
  /** <p>
   *
   * Time spent within the primal phase of the simplex optimizer.</p>
   *
   *   */
            sim_primal_time(67),
  /** <p>
   *
   * Time spent within the simplex optimizer.</p>
   *
   *   */
            sim_time(68),
  /** <p>
   *
   * Dual objective value of the basic solution.</p>
   *
   *   */
            sol_bas_dual_obj(69),
  /** <p>
   *
   * Maximal dual constraint violation of the basic solution.</p>
   *
   *   */
            sol_bas_dviolcon(70),
  /** <p>
   *
   * Maximal dual variable bound violation of the basic solution.</p>
   *
   *   */
            sol_bas_dviolvar(71),
  /** <p>
   *
   * The infinity norm of the basic solution barx.</p>
   *
   *   */
            sol_bas_nrm_barx(72),
  /** <p>
   *
   * The infinity norm of the basic solution slc.</p>
   *
   *   */
            sol_bas_nrm_slc(73),
  /** <p>
   *
   * The infinity norm of the basic solution slx.</p>
   *
   *   */
            sol_bas_nrm_slx(74),
  /** <p>
   *
   * The infinity norm of the basic solution suc.</p>
   *
   *   */
            sol_bas_nrm_suc(75),
  /** <p>
   *
   * The infinity norm of the basic solution sux.</p>
   *
   *   */
            sol_bas_nrm_sux(76),
  /** <p>
   *
   * The infinity norm of the basic solution xc.</p>
   *
   *   */
            sol_bas_nrm_xc(77),
  /** <p>
   *
   * The infinity norm of the basic solution xx.</p>
   *
   *   */
            sol_bas_nrm_xx(78),
  /** <p>
   *
   * The infinity norm of the basic solution y.</p>
   *
   *   */
            sol_bas_nrm_y(79),
  /** <p>
   *
   * Primal objective value of the basic solution.</p>
   *
   *   */
            sol_bas_primal_obj(80),
  /** <p>
   *
   * Maximal primal constraint violation of the basic solution.</p>
   *
   *   */
            sol_bas_pviolcon(81),
  /** <p>
   *
   * Maximal primal variable bound violation of the basic solution.</p>
   *
   *   */
            sol_bas_pviolvar(82),
  /** <p>
   *
   * Infinity norm of the primal solution barx.</p>
   *
   *   */
            sol_itg_nrm_barx(83),
  /** <p>
   *
   * Infinity norm of the internal primal solution xc.</p>
   *
   *   */
            sol_itg_nrm_xc(84),
  /** <p>
   *
   * Infinity norm of the primal solution xx.</p>
   *
   *   */
            sol_itg_nrm_xx(85),
  /** <p>
   *
   * Primal objective value of the integer solution.</p>
   *
   *   */
            sol_itg_primal_obj(86),
  /** <p>
   *
   * Maximal primal acc violation of the integer solution.</p>
   *
   *   */
            sol_itg_pviolacc(87),
  /** <p>
   *
   * Maximal primal bound violation for x in the integer solution.</p>
   *
   *   */
            sol_itg_pviolbarvar(88),
  /** <p>
   *
   * Maximal primal constraint violation of the integer solution.</p>
   *
   *   */
            sol_itg_pviolcon(89),
  /** <p>
   *
   * Maximal primal cone violation of the integer solution.</p>
   *
   *   */
            sol_itg_pviolcones(90),
  /** <p>
   *
   * Maximal primal violation of disjunctive constraints by the integer solution.</p>
   *
   *   */
            sol_itg_pvioldjc(91),
  /** <p>
   *
   * Maximal integrality violation for the integer solution.</p>
   *
   *   */
            sol_itg_pviolitg(92),
  /** <p>
   *
   * Maximal primal bound violation for xx in the integer solution.</p>
   *
   *   */
            sol_itg_pviolvar(93),
  /** <p>
   *
   * Dual objective value of the interior-point solution.</p>
   *
   *   */
            sol_itr_dual_obj(94),
  /** <p>
   *
   * Maximal acc violation for the dual interior-point solution.</p>
   *
   *   */
            sol_itr_dviolacc(95),
  /** <p>
   *
   * Maximal dual bound violation for barx in the interior-point solution.</p>
   *
   *   */
            sol_itr_dviolbarvar(96),
  /** <p>
   *
   * Maximal dual constraint violation of the interior-point solution.</p>
   *
   *   */
            sol_itr_dviolcon(97),
  /** <p>
   *
   * Maximal dual cone violation of the interior-point solution.</p>
   *
   *   */
            sol_itr_dviolcones(98),
  /** <p>
   *
   * Maximal dual bound violation for xx in the interior-point solution.</p>
   *
   *   */
            sol_itr_dviolvar(99),
  /** <p>
   *
   * Infinity norm of the solution bars.</p>
   *
   *   */
            sol_itr_nrm_bars(100),
  /** <p>
   *
   * Infinity norm of the solution barx.</p>
   *
   *   */
            sol_itr_nrm_barx(101),
  /** <p>
   *
   * Infinity norm of the interior-point solution slc.</p>
   *
   *   */
            sol_itr_nrm_slc(102),
  /** <p>
   *
   * Infinity norm of the interior-point solution slx.</p>
   *
   *   */
            sol_itr_nrm_slx(103),
  /** <p>
   *
   * Infinity norm of the solution snx.</p>
   *
   *   */
            sol_itr_nrm_snx(104),
  /** <p>
   *
   * Infinity norm of the interior-point solution suc.</p>
   *
   *   */
            sol_itr_nrm_suc(105),
  /** <p>
   *
   * Infinity norm of the interior-point solution sux.</p>
   *
   *   */
            sol_itr_nrm_sux(106),
  /** <p>
   *
   * Infinity norm of the interior-point solution xc.</p>
   *
   *   */
            sol_itr_nrm_xc(107),
  /** <p>
   *
   * Infinity norm of the interior-point solution xx.</p>
   *
   *   */
            sol_itr_nrm_xx(108),
  /** <p>
   *
   * Infinity norm of the interior-point y solution.</p>
   *
   *   */
            sol_itr_nrm_y(109),
  /** <p>
   *
   * Primal objective value of the interior-point solution.</p>
   *
   *   */
            sol_itr_primal_obj(110),
  /** <p>
   *
   * Maximal acc violation for the primal interior-point solution.</p>
   *
   *   */
            sol_itr_pviolacc(111),
  /** <p>
   *
   * Maximal primal bound violation for barx in the interior-point solution.</p>
   *
   *   */
            sol_itr_pviolbarvar(112),
  /** <p>
   *
   * Maximal primal constraint violation of the interior-point solution.</p>
   *
   *   */
            sol_itr_pviolcon(113),
  /** <p>
   *
   * Maximal primal cone violation of the interior-point solution.</p>
   *
   *   */
            sol_itr_pviolcones(114),
  /** <p>
   *
   * Maximal primal bound violation for xx in the interior-point solution.</p>
   *
   *   */
            sol_itr_pviolvar(115),
  /** <p>
   *
   * Time spent within the conversion to conic problem.</p>
   *
   *   */
            to_conic_time(116),
  /** <p>
   *
   * Time spent within the dual phase of the basis identification procedure when solving the dual problem. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            undualize_bi_dual_time(117),
  /** <p>
   *
   * Time spent during initalization of the basis indentification procedure when solving the dual problem. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            undualize_bi_initialize_time(118),
  /** <p>
   *
   * Optimizer time spent on the optimizer using 128 bit precision during basis identification. See also MSK_DINF_UNDUALIZE_BI_OPTIMIZER_TIME. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            undualize_bi_optimizer_128bit_time(119),
  /** <p>
   *
   * Optimizer time spent on the optimizer using 64 bit precision during basis identification. See also MSK_DINF_UNDUALIZE_BI_OPTIMIZER_TIME. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            undualize_bi_optimizer_64bit_time(120),
  /** <p>
   *
   * Optimizer time spent on solving dual problem in basis identification. See also MSK_DINF_UNDUALIZE_BI_OPTIMIZER_TIME. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            undualize_bi_optimizer_time(121),
  /** <p>
   *
   * Time spent within the primal phase of the basis identification procedure when solving the dual problem. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            undualize_bi_primal_time(122),
  /** <p>
   *
   * Time spent within the basis identification procedure when solving the dual problem. This time is included in the total optimization time.</p>
   *
   *   */
            undualize_bi_time(123),
  /** <p>
   *
   * Time spent within the dual phase of the basis identification procedure when solving the primal problem. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            unfold_bi_dual_time(124),
  /** <p>
   *
   * Time spent during initalization of the basis indentification procedure when solving the primal problem. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            unfold_bi_initialize_time(125),
  /** <p>
   *
   * Optimizer time spent on the optimizer using 128 bit precision during basis identification. See also MSK_DINF_UNFOLD_BI_OPTIMIZER_TIME. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            unfold_bi_optimizer_128bit_time(126),
  /** <p>
   *
   * Optimizer time spent on the optimizer using 64 bit precision during basis identification. See also MSK_DINF_UNFOLD_BI_OPTIMIZER_TIME. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            unfold_bi_optimizer_64bit_time(127),
  /** <p>
   *
   * Optimizer time spent on solving primal problem in basis identification. See also MSK_DINF_UNFOLD_BI_OPTIMIZER_TIME. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            unfold_bi_optimizer_time(128),
  /** <p>
   *
   * Time spent within the primal phase of the basis identification procedure when solving the primal problem. This time is included in the optimizer and basis identification time.</p>
   *
   *   */
            unfold_bi_primal_time(129),
  /** <p>
   *
   * Time spent within the basis identification procedure when solving the primal problem. This time is included in the total optimization time.</p>
   *
   *   */
            unfold_bi_time(130),
  /** <p>
   *
   * Time spent writing the data file.</p>
   *
   *   */
            write_data_time(131);

  public final int value;

  protected static int size()
  {
    // 132 items, values 0 through 131 with no gaps; keep in step with the map capacity.
    return 132;
  }

  public int getValue()
  {
    return value;
  }
  
  dinfitem(int v)
  {
    value = v;
  }
  
  public static dinfitem fromValue(int v)
  {
    // Value and ordinal coincide here, but lookup goes by value so reordering would still map
    // correctly.
    return valuemap.get(v);
  }

  static private HashMap<Integer,dinfitem> valuemap;
  static
  {
    // Holds one entry per constant; duplicate values would silently overwrite earlier entries.
    valuemap = new HashMap<Integer,dinfitem>(132);
    for (dinfitem e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
