package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * An enumeration of all double parameters.</p>
 *
 *   */
public enum dparam {
  /** <p>
   *
   * Analysis of the solution is triggered whenever the threshold tolerance is exceeded. 
   *    The value is the tolerance on infeasibility required for the solution to be analyzed. This is only used when MSK_IPAR_ANA_SOL_ANALYZE_SOL is enabled.</p>
   *
   *   */
            ana_sol_infeas_tol(0),
  /** <p>
   *
   * Dual singularity tolerance used for the basis identification procedure. One should only be concerned about this tolerance in the case where some of the constraints contain large coefficients.</p>
   *
   *   */
            basis_rel_tol_s(1),
  /** <p>
   *
   * Primal feasibility tolerance used by the basis identification procedure.</p>
   *
   *   */
            basis_tol_s(2),
  /** <p>
   *
   * Dual feasibility tolerance used by the basis identification procedure.</p>
   *
   *   */
            basis_tol_x(3),
  /** <p>
   *
   * Zero tolerance employed for constraint matrix.</p>
   *
   *   */
            data_sym_mat_tol(4),
  /** <p>
   *
   * Data tolerance employed for huge constraint matrix.</p>
   *
   *   */
            data_sym_mat_tol_huge(5),
  /** <p>
   *
   * Data tolerance employed for large constraint matrix.</p>
   *
   *   */
            data_sym_mat_tol_large(6),
  /** <p>
   *
   * Data tolerance used for huge aij values. If any constraint matrix element is larger than this value, an error is triggered.</p>
   *
   *   */
            data_tol_aij_huge(7),
  /** <p>
   *
   * Data tolerance used for large aij values. If a constraint matrix element is larger than this value, a warning message is printed.</p>
   *
   *   */
            data_tol_aij_large(8),
  /** <p>
   *
   * Data tolerance used for bounds. Any bound which in absolute value is greater than this parameter is considered infinite.</p>
   *
   *   */
            data_tol_bound_inf(9),
  /** <p>
   *
   * Data tolerance used for warnings for relatively large bounds. If a bound value is larger than this value a warning message is issued.</p>
   *
   *   */
            data_tol_bound_wrn(10),
  /** <p>
   *
   * Maximum absolute value of objective coefficients.</p>
   *
   *   */
            data_tol_c_huge(11),
  /** <p>
   *
   * Large value that will trigger a warning.</p>
   *
   *   */
            data_tol_cj_large(12),
  /** <p>
   *
   * Data tolerance used for diagonal elements in Q.</p>
   *
   *   */
            data_tol_qij(13),
  /** <p>
   *
   * Data tolerance used for linear term in quadratic coefficient matrices.</p>
   *
   *   */
            data_tol_x(14),
  /** <p>
   *
   * Tolerance used to decide if two nonlinear expressions in the constraints and/or objective are equivalent.</p>
   *
   *   */
            folding_tol_eq(15),
  /** <p>
   *
   * The frequency of simulation heartbeat callback.</p>
   *
   *   */
            heartbeat_sim_freq_ticks(16),
  /** <p>
   *
   * Interior-point tolerance for conic constraints.</p>
   *
   *   */
            intpnt_co_tol_dfeas(17),
  /** <p>
   *
   * Interior-point conic termination tolerance for infeasibility.</p>
   *
   *   */
            intpnt_co_tol_infeas(18),
  /** <p>
   *
   * Interior-point mu-target for conic constraints.</p>
   *
   *   */
            intpnt_co_tol_mu_red(19),
  /** <p>
   *
   * Interior-point conic termination tolerance for near optimal solution.</p>
   *
   *   */
            intpnt_co_tol_near_rel(20),
  /** <p>
   *
   * Interior-point tolerance for conic constraints.</p>
   *
   *   */
            intpnt_co_tol_pfeas(21),
  /** <p>
   *
   * Interior-point relative gap termination tolerance for conic constraints.</p>
   *
   *   */
            intpnt_co_tol_rel_gap(22),
  /** <p>
   *
   * Interior-point tolerance for quadratic constraints.</p>
   *
   *   */
            intpnt_qo_tol_dfeas(23),
  /** <p>
   *
   * Interior-point termination tolerance for quadratic constraints.</p>
   *
   *   */
            intpnt_qo_tol_infeas(24),
  /** <p>
   *
   * Interior-point mu-target for quadratic constraints.</p>
   *
   *   */
            intpnt_qo_tol_mu_red(25),
  /** <p>
   *
   * Interior-point near optimality tolerance for quadratic constraints.</p>
   *
   *   */
            intpnt_qo_tol_near_rel(26),
  /** <p>
   *
   * Interior-point tolerance for quadratic constraints.</p>
   *
   *   */
            intpnt_qo_tol_pfeas(27),
  /** <p>
   *
   * Interior-point relative gap termination tolerance for quadratic constraints.</p>
   *
   *   */
            intpnt_qo_tol_rel_gap(28),
  /** <p>
   *
   * Interior-point optimizer dual feasibility tolerance for linear constraints.</p>
   *
   *   */
            intpnt_tol_dfeas(29),
  /** <p>
   *
   * Interior-point dual sofeasibility step size tolerance.</p>
   *
   *   */
            intpnt_tol_dsafe(30),
  /** <p>
   *
   * Interior-point optimizer termination tolerance for infeasibility for linear constraints.</p>
   *
   *   */
            intpnt_tol_infeas(31),
  /** <p>
   *
   * Interior-point optimizer mu-reduction tolerance for linear constraints.</p>
   *
   *   */
            intpnt_tol_mu_red(32),
  /** <p>
   *
   * Interior-point near optimality tolerance for linear constraints.</p>
   *
   *   */
            intpnt_tol_near_rel(33),
  /** <p>
   *
   * Controls how close the interior-point optimizer follows the central path.</p>
   *
   *   */
            intpnt_tol_path(34),
  /** <p>
   *
   * Interior-point optimizer primal feasibility tolerance for linear constraints.</p>
   *
   *   */
            intpnt_tol_pfeas(35),
  /** <p>
   *
   * Interior-point primal sofeasibility step size tolerance.</p>
   *
   *   */
            intpnt_tol_psafe(36),
  /** <p>
   *
   * Interior-point optimizer relative gap termination tolerance for linear constraints.</p>
   *
   *   */
            intpnt_tol_rel_gap(37),
  /** <p>
   *
   * Interior-point relative step-size to the boundary for linear constraints.</p>
   *
   *   */
            intpnt_tol_rel_step(38),
  /** <p>
   *
   * If the step-size drops below this tolerance then the interior-point optimizer will assume that it is stalled. At this point the interior-point optimizer may Terminate or take other action.</p>
   *
   *   */
            intpnt_tol_step_size(39),
  /** <p>
   *
   * Controls the frequency of logging.</p>
   *
   *   */
            log_sim_freq_ticks(40),
  /** <p>
   *
   * If a feasible solution is required this parameter is used as a limit on the dual objective value.</p>
   *
   *   */
            lower_obj_cut(41),
  /** <p>
   *
   * Threshold for treating the lower objective cut as finite.</p>
   *
   *   */
            lower_obj_cut_finite_trh(42),
  /** <p>
   *
   * Size factor of the clique table used by the mixed-integer optimizer.</p>
   *
   *   */
            mio_clique_table_size_factor(43),
  /** <p>
   *
   * Controls the initial big m used in disjunctive constraints.</p>
   *
   *   */
            mio_djc_max_bigm(44),
  /** <p>
   *
   * This parameter limits the maximum time spent by the mixed-integer optimizer.</p>
   *
   *   */
            mio_max_time(45),
  /** <p>
   *
   * Controls the understanding of the relative gap, which is used in termination.</p>
   *
   *   */
            mio_rel_gap_const(46),
  /** <p>
   *
   * Absolute optimality tolerance employed by the mixed-integer optimizer.</p>
   *
   *   */
            mio_tol_abs_gap(47),
  /** <p>
   *
   * Absolute relaxation tolerance employed by the mixed-integer optimizer.</p>
   *
   *   */
            mio_tol_abs_relax_int(48),
  /** <p>
   *
   * Integer feasibility tolerance employed by the mixed-integer optimizer.</p>
   *
   *   */
            mio_tol_feas(49),
  /** <p>
   *
   * Relative improvement required of new dual bounds to accept it.</p>
   *
   *   */
            mio_tol_rel_dual_bound_improvement(50),
  /** <p>
   *
   * Relative optimality tolerance employed by the mixed-integer optimizer.</p>
   *
   *   */
            mio_tol_rel_gap(51),
  /** <p>
   *
   * Maximum amount of time in work ticks the optimizer is allowed to spend on a single task.</p>
   *
   *   */
            optimizer_max_ticks(52),
  /** <p>
   *
   * Maximum amount of time the optimizer is allowed to spent on a optimization run.</p>
   *
   *   */
            optimizer_max_time(53),
  /** <p>
   *
   * Linear dependency check(s) in the presolve is using this tolerance for an absolute drop tolerance.</p>
   *
   *   */
            presolve_tol_abs_lindep(54),
  /** <p>
   *
   * Controls when a variable is fixed during presolve. See Presolve section.</p>
   *
   *   */
            presolve_tol_dual_infeas_perturbation(55),
  /** <p>
   *
   * Controls when a variable is fixed during presolve. See Presolve section.</p>
   *
   *   */
            presolve_tol_primal_infeas_perturbation(56),
  /** <p>
   *
   * Linear dependency check(s) in the presolve is using this tolerance for a relative drop tolerance.</p>
   *
   *   */
            presolve_tol_rel_lindep(57),
  /** <p>
   *
   * A zero parameter in the presolve.</p>
   *
   *   */
            presolve_tol_s(58),
  /** <p>
   *
   * A zero parameter in the presolve.</p>
   *
   *   */
            presolve_tol_x(59),
  /** <p>
   *
   * If the relative lower triangular Cholesky diagonal value is dropped below this value in the QCQO reformulation procedure then the problem may be reformulated.</p>
   *
   *   */
            qcqo_reformulate_rel_drop_tol(60),
  /** <p>
   *
   * An approximation parameter. Should be in the range from 1e-4 to 1e-9.</p>
   *
   *   */
            semidefinite_tol_approx(61),
  /** <p>
   *
   * Relative pivot tolerance employed by the Simplex optimizer.</p>
   *
   *   */
            sim_lu_tol_rel_piv(62),
  /** <p>
   *
   * A factor used to scale tolerances during the optimization process. Should be set to 0.01, 0.001, 0.0001, ....</p>
   *
   *   */
            sim_precision_scaling_extended(63),
  /** <p>
   *
   * A factor used to scale tolerances during the optimization process. Should be set to 0.01, 0.001, 0.0001, ....</p>
   *
   *   */
            sim_precision_scaling_normal(64),
  /** <p>
   *
   * Absolute pivot tolerance employed by the Simplex optimizer.</p>
   *
   *   */
            simplex_abs_tol_piv(65),
  /** <p>
   *
   * If a feasible solution is required this parameter is used as a limit on the primal objective value.</p>
   *
   *   */
            upper_obj_cut(66),
  /** <p>
   *
   * Threshold for treating the upper objective cut as finite.</p>
   *
   *   */
            upper_obj_cut_finite_trh(67);

  public final int value;

  protected static int size()
  {
    // Sixty-eight parameters, values 0 through 67 with no gaps.
    return 68;
  }

  public int getValue()
  {
    return value;
  }
  
  dparam(int v)
  {
    value = v;
  }
  
  public static dparam fromValue(int v)
  {
    // Null for any integer outside 0 through 67, so callers must check before use.
    return valuemap.get(v);
  }

  static private HashMap<Integer,dparam> valuemap;
  static
  {
    // Built once at class load, keyed by each constant's value.
    valuemap = new HashMap<Integer,dparam>(68);
    for (dparam e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
