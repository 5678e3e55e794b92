package com.privelix.privelix.fusion;

/**
 *  Which of the cached solutions is meant.
 */
public enum SolutionType {
  /**
   * The model's default: integer if present, else basic, else interior-point.
   */
  Default,
  /**
   * The basic solution.
   */
  Basic,
  /**
   * The interior-point solution.
   */
  Interior,
  /**
   * The integer solution.
   */
  Integer
}
