package com.privelix.privelix.fusion;

/**
 * The kind of relation a constraint expresses.
 */
public enum RelationKey {	 
  /**
   * Listing order sets ordinal values, so reordering changes any code that relies on them.
   */
  EqualsTo,
  LessThan,
  GreaterThan,
  IsFree,
  InRange
}
