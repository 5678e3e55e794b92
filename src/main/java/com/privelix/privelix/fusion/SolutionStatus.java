package com.privelix.privelix.fusion;

/**
 *  Status of a primal or dual solution.
 */
public enum SolutionStatus {
  /**
   * The solution is not defined.
   */
  Undefined,
  /**
   * The status of the solution is unknown.
   */
  Unknown,
  /**
   * The solution is optimal.
   */
  Optimal,
  /**
   * The solution is feasible.
   */
  Feasible,
  /**
   * The solution is a certificate of infeasibility.
   */
  Certificate,
  /**
   * The solution is a certificate that the problem is ill-posed.
   */
  IllposedCert
}
