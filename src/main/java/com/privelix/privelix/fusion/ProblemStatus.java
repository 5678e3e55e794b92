package com.privelix.privelix.fusion;

/**
 *  Predefined integer constants.
 */
public enum ProblemStatus {
  /**
   * Unknown problem status.
   */
  Unknown,
  /**
   * The problem is (integer) feasible.
   */
  PrimalAndDualFeasible,
  /**
   * The problem is primal feasible.
   */
  PrimalFeasible,
  /**
   * The problem is dual feasible.
   */
  DualFeasible,
  /**
   * The problem is primal infeasible.
   */
  PrimalInfeasible,
  /**
   * The problem is dual infeasible.
   */
  DualInfeasible,
  /**
   * Primal and dual infeasible.
   */
  PrimalAndDualInfeasible,
  /**
   * Ill-posed.
   */
  IllPosed,
  /**
   * The problem is (integer) infeasible or unbounded.
   */
  PrimalInfeasibleOrUnbounded
}
