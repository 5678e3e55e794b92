package com.privelix.privelix.fusion;

/**
 *  Kind of domain in a disjunctive constraint term.
 */
public enum DJCDomainType {
  /**
   * Equal to the right-hand side.
   */
  EqualTo,
  /**
   * Less than or equal to the right-hand side.
   */
  LessThan,
  /**
   * Greater than or equal to the right-hand side.
   */
  GreaterThan,
  /**
   * Unbounded.
   */
  IsFree,
  /**
   * Between a lower and an upper bound.
   */
  InRange
}
