package com.privelix.privelix.fusion;

/**
 *  Predefined integer constants.
 */
public enum QConeKey {
  /**
   * Quadratic cone for the problem data.
   */
  InQCone,
  /**
   * Rotated quadratic cone for the problem data.
   */
  InRotatedQCone,
  /**
   * Primal exponential cone for the problem data.   
   */
  InPExpCone,
  /**
   * Primal power cone for the problem data.   
   */
  InPPowCone,
  /**
   * Primal power cone (sequentially defined) for the problem data.   
   */
  InPPowConeSeq,
  /**
   * Dual exponential cone for the problem data.   
   */
  InDExpCone,
  /**
   * Dual power cone for the problem data.   
   */
  InDPowCone,
  /**
   * Dual power cone (sequentially defined) for the problem data.   
   */
  InDPowConeSeq,
  /**
   * The geometric mean cone in the primal (as an arbitrary sized object) problem data.
   */
  InPGeoMeanCone, 
  /**
   * The geometric mean cone in the dual (as an arbitrary sized object) problem data.
   */
  InDGeoMeanCone,
  /**
   * Semidefinite cone.
   */
  Positive,
  /**
   * Negative semidefinite cone.
   */
  Negative,
  /**
   * Free cone.
   */
  Unbounded,
  /**
   * Zero cone.
   */
  Zero,
  /**
   * PSD cone regarding semidefinite variables.
   */
  InPSDCone,
  /**
   * PSD cone regarding vectorized semidefinite variables.
   */
  InSVecPSDCone,
}
