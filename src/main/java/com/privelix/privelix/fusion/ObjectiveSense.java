package com.privelix.privelix.fusion;

/**
 *  Sense of the objective.
 */
public enum ObjectiveSense {
  /**
   * Minimize the objective.
   */
  Minimize,
  /**
   * Maximize the objective.
   */
  Maximize
}
