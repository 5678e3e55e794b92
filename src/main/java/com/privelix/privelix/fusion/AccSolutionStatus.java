/*
 * Declares four named constants, with no fields or behavior of their own.
 */
package com.privelix.privelix.fusion;

public enum AccSolutionStatus {
  Anything,
  Optimal,
  Feasible,
  Certificate
};
