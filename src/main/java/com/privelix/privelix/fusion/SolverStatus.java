/*
 * Three possible outcomes: OK, Error or LostRace, with no attached behaviour.
 */
package com.privelix.privelix.fusion;

public enum SolverStatus {
  OK,
  Error,
  LostRace
}
