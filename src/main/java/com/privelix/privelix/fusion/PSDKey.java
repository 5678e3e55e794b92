package com.privelix.privelix.fusion;

/**
 *  Kind of semidefinite domain.
 */
public enum PSDKey {
  /**
   * The symmetric part of the expression is positive semidefinite.
   */
  IsSymPSD,
  /**
   * The lower triangular part of the expression defines a positive semidefinite matrix.
   */
  IsTrilPSD
}
