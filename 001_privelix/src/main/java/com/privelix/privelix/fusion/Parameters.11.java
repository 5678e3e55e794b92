package com.privelix.privelix.fusion;

// Private static helpers that map string names to their integer codes,
// each returning -1 for an unknown name.
public class Parameters {

  /**
   * Matching uses String.equals, so it is exact and case-sensitive: "BeginBi" gives -1. A null
   * name throws NullPointerException instead of returning -1, because equals is called on the
   * argument. The code returned does not follow the listing order. For example, "beginBi" gives 0
   * although it is checked far down the list. A new name therefore needs its code written out
   * explicitly and cannot be inferred from its position.
   */
  private static int string_to_callbackcode_value(String s) {
    if (s.equals("beginRootCutgen"))
      return 34;
    if (s.equals("imRootCutgen"))
      return 124;
    if (s.equals("endRootCutgen"))
      return 91;
    if (s.equals("beginSolveRootRelax"))
      return 36;
    if (s.equals("endSolveRootRelax"))
      return 94;
    if (s.equals("beginOptimizer"))
      return 22;
    if (s.equals("endOptimizer"))
      return 78;
    if (s.equals("beginDualizer"))
      return 13;
    if (s.equals("endDualizer"))
      return 69;
    if (s.equals("beginUndualizing"))
      return 44;
    if (s.equals("endUndualizing"))
      return 102;
    if (s.equals("beginFolding"))
      return 14;
    if (s.equals("endFolding"))
      return 70;
    if (s.equals("beginUnfolding"))
      return 51;
    if (s.equals("endUnfolding"))
      return 109;
    if (s.equals("beginUnfoldBi"))
      return 45;
    if (s.equals("beginUnfoldBiInitialize"))
      return 47;
    if (s.equals("endUnfoldBiInitialize"))
      return 105;
    if (s.equals("beginUnfoldBiPrimal"))
      return 50;
    if (s.equals("unfoldBiPrimal"))
      return 145;
    if (s.equals("endUnfoldBiPrimal"))
      return 108;
    if (s.equals("beginUnfoldBiDual"))
      return 46;
    if (s.equals("unfoldBiDual"))
      return 143;
    if (s.equals("endUnfoldBiDual"))
      return 104;
    if (s.equals("beginUnfoldBiOptimizer"))
      return 48;
    if (s.equals("endUnfoldBiOptimizer"))
      return 106;
    if (s.equals("beginUnfoldBiOptimizerPrimalDualSimplex"))
      return 49;
    if (s.equals("unfoldBiOptimizerPrimalDualSimplex"))
      return 144;
    if (s.equals("endUnfoldBiOptimizerPrimalDualSimplex"))
      return 107;
    if (s.equals("endUnfoldBi"))
      return 103;
    if (s.equals("beginUndualizeBi"))
      return 38;
    if (s.equals("beginUndualizeBiInitialize"))
      return 40;
    if (s.equals("endUndualizeBiInitialize"))
      return 98;
    if (s.equals("beginUndualizeBiPrimal"))
      return 43;
    if (s.equals("undualizeBiPrimal"))
      return 142;
    if (s.equals("endUndualizeBiPrimal"))
      return 101;
    if (s.equals("beginUndualizeBiDual"))
      return 39;
    if (s.equals("undualizeBiDual"))
      return 140;
    if (s.equals("endUndualizeBiDual"))
      return 97;
    if (s.equals("beginUndualizeBiOptimizer"))
      return 41;
    if (s.equals("beginUndualizeBiOptimizerPrimalDualSimplex"))
      return 42;
    if (s.equals("undualizeBiOptimizerPrimalDualSimplex"))
      return 141;
    if (s.equals("endUndualizeBiOpimizerPrimalDualSimplex"))
      return 99;
    if (s.equals("endUndualizeBiOptimizer"))
      return 100;
    if (s.equals("endUndualizeBi"))
      return 96;
    if (s.equals("beginPresolve"))
      return 24;
    if (s.equals("updatePresolve"))
      return 151;
    if (s.equals("beginPresolveEliminator"))
      return 25;
    if (s.equals("endPresolveEliminator"))
      return 81;
    if (s.equals("beginPresolveLinearDependencies"))
      return 26;
    if (s.equals("endPresolveLinearDependencies"))
      return 82;
    if (s.equals("endPresolve"))
      return 80;
    if (s.equals("beginIntpnt"))
      return 17;
    if (s.equals("beginIntpntSetup"))
      return 18;
    if (s.equals("endIntpntSetup"))
      return 74;
    if (s.equals("intpnt"))
      return 126;
    if (s.equals("endIntpnt"))
      return 73;
    if (s.equals("beginConic"))
      return 8;
    if (s.equals("conic"))
      return 54;
    if (s.equals("endConic"))
      return 64;
    if (s.equals("primalSimplex"))
      return 133;
    if (s.equals("dualSimplex"))
      return 56;
    if (s.equals("beginBi"))
      return 0;
    if (s.equals("endBi"))
      return 57;
    if (s.equals("beginBiInitialize"))
      return 2;
    if (s.equals("endBiInitialize"))
      return 59;
    if (s.equals("beginBiPrimal"))
      return 5;
    if (s.equals("updateBiPrimal"))
      return 147;
    if (s.equals("endBiPrimal"))
      return 62;
    if (s.equals("beginBiDual"))
      return 1;
    if (s.equals("updateBiDual"))
      return 146;
    if (s.equals("endBiDual"))
      return 58;
    if (s.equals("beginBiOptimizer"))
      return 3;
    if (s.equals("endBiOptimizer"))
      return 60;
    if (s.equals("beginBiOptimizerPrimalDualSimplex"))
      return 4;
    if (s.equals("biOptimizerPrimalDualSimplex"))
      return 53;
    if (s.equals("endBiOptimizerPrimalDualSimplex"))
      return 61;
    if (s.equals("beginBiPrimalSimplex"))
      return 6;
    if (s.equals("updateBiPrimalSimplex"))
      return 148;
    if (s.equals("endPrimalSimplexBi"))
      return 88;
    if (s.equals("beginDualSimplexBi"))
      return 12;
    if (s.equals("updateDualSimplexBi"))
      return 150;
    if (s.equals("endDualSimplexBi"))
      return 68;
    if (s.equals("endSimplexBi"))
      return 93;
    if (s.equals("beginMio"))
      return 21;
    if (s.equals("imMio"))
      return 117;
    if (s.equals("newIntMio"))
      return 129;
    if (s.equals("endMio"))
      return 77;
    if (s.equals("restartMio"))
      return 137;
    if (s.equals("decompMio"))
      return 55;
    if (s.equals("beginSimplex"))
      return 35;
    if (s.equals("iteratingSimplex"))
      return 127;
    if (s.equals("precisionSimplex"))
      return 131;
    if (s.equals("simplex"))
      return 138;
    if (s.equals("beginDualSimplex"))
      return 11;
    if (s.equals("imDualSimplex"))
      return 114;
    if (s.equals("updateDualSimplex"))
      return 149;
    if (s.equals("endDualSimplex"))
      return 67;
    if (s.equals("beginPrimalSimplex"))
      return 31;
    if (s.equals("imPrimalSimplex"))
      return 122;
    if (s.equals("updatePrimalSimplex"))
      return 152;
    if (s.equals("endPrimalSimplex"))
      return 87;
    if (s.equals("endSimplex"))
      return 92;
    if (s.equals("beginPrimalDualSimplex"))
      return 27;
    if (s.equals("primalDualSimplex"))
      return 132;
    if (s.equals("endPrimalDualSimplex"))
      return 83;
    if (s.equals("beginConcurrent"))
      return 7;
    if (s.equals("endConcurrent"))
      return 63;
    if (s.equals("beginInfeasAna"))
      return 16;
    if (s.equals("endInfeasAna"))
      return 72;
    if (s.equals("imPrimalSensivity"))
      return 121;
    if (s.equals("imDualSensivity"))
      return 113;
    if (s.equals("imMioIntpnt"))
      return 119;
    if (s.equals("imMioPrimalSimplex"))
      return 120;
    if (s.equals("imMioDualSimplex"))
      return 118;
    if (s.equals("beginPrimalSetupBi"))
      return 30;
    if (s.equals("endPrimalSetupBi"))
      return 86;
    if (s.equals("beginDualSetupBi"))
      return 10;
    if (s.equals("endDualSetupBi"))
      return 66;
    if (s.equals("beginPrimalSensitivity"))
      return 29;
    if (s.equals("endPrimalSensitivity"))
      return 85;
    if (s.equals("beginDualSensitivity"))
      return 9;
    if (s.equals("endDualSensitivity"))
      return 65;
    if (s.equals("beginLicenseWait"))
      return 19;
    if (s.equals("endLicenseWait"))
      return 75;
    if (s.equals("imLicenseWait"))
      return 115;
    if (s.equals("beginQcqoReformulate"))
      return 32;
    if (s.equals("qoReformulate"))
      return 134;
    if (s.equals("endQcqoReformulate"))
      return 89;
    if (s.equals("beginToConic"))
      return 37;
    if (s.equals("endToConic"))
      return 95;
    if (s.equals("beginPrimalRepair"))
      return 28;
    if (s.equals("endPrimalRepair"))
      return 84;
    if (s.equals("beginRead"))
      return 33;
    if (s.equals("imRead"))
      return 123;
    if (s.equals("endRead"))
      return 90;
    if (s.equals("beginWrite"))
      return 52;
    if (s.equals("endWrite"))
      return 110;
    if (s.equals("readOpfSection"))
      return 136;
    if (s.equals("imLu"))
      return 116;
    if (s.equals("beginOrder"))
      return 23;
    if (s.equals("order"))
      return 130;
    if (s.equals("endOrder"))
      return 79;
    if (s.equals("beginGpOrder"))
      return 15;
    if (s.equals("gpOrder"))
      return 111;
    if (s.equals("endGpOrder"))
      return 71;
    if (s.equals("beginLocalOrder"))
      return 20;
    if (s.equals("localOrder"))
      return 128;
    if (s.equals("endLocalOrder"))
      return 76;
    if (s.equals("imSimplex"))
      return 125;
    if (s.equals("readOpf"))
      return 135;
    if (s.equals("writeOpf"))
      return 153;
    if (s.equals("solvingRemote"))
      return 139;
    if (s.equals("heartbeat"))
      return 112;
    // This is reached only after all 154 names fail to match, so an unknown name costs 154 string
    // comparisons. Every listed code is 0 or greater, so -1 never collides with a real code.
    return -1;
  }

  /**
   * Each name appears only once, so the order of the checks only affects how many comparisons are
   * made, not the result. Codes 0 to 3 follow the listing order here.
   */
  private static int string_to_intpnthotstart_value(String s) {
    if (s.equals("none"))
      return 0;
    if (s.equals("primal"))
      return 1;
    if (s.equals("dual"))
      return 2;
    if (s.equals("primalDual"))
      return 3;
    return -1;
  }

  /**
   * Codes 0 to 2 follow the listing order. Any other name, including a different capitalisation,
   * gives -1.
   */
  private static int string_to_simhotstart_value(String s) {
    if (s.equals("none"))
      return 0;
    if (s.equals("free"))
      return 1;
    if (s.equals("statusKeys"))
      return 2;
    return -1;
  }

  /**
   * The same name maps to different codes in different helpers. Here "free" gives 2, but
   * string_to_simhotstart_value("free") gives 1. Callers must use the helper that belongs to the
   * parameter being set. Also, "on" is 1 and "off" is 0, even though "on" is checked first.
   */
  private static int string_to_simdupvec_value(String s) {
    if (s.equals("on"))
      return 1;
    if (s.equals("off"))
      return 0;
    if (s.equals("free"))
      return 2;
    return -1;
  }

  /**
   * This uses the same on/off/free codes as string_to_simdupvec_value and adds "aggressive" as 3.
   * Passing "aggressive" to string_to_simdupvec_value gives -1 instead.
   */
  private static int string_to_simreform_value(String s) {
    if (s.equals("on"))
      return 1;
    if (s.equals("off"))
      return 0;
    if (s.equals("free"))
      return 2;
    if (s.equals("aggressive"))
      return 3;
    return -1;
  }

  /**
   * This gives the same mapping as string_to_mark_value ("lo" is 0, "up" is 1). The two are kept
   * as separate helpers, so changing one does not change the other.
   */
  private static int string_to_uplo_value(String s) {
    if (s.equals("lo"))
      return 0;
    if (s.equals("up"))
      return 1;
    return -1;
  }

  private static int string_to_transpose_value(String s) {
    if (s.equals("no"))
      return 0;
    if (s.equals("yes"))
      return 1;
    return -1;
  }

  /**
   * Here "aggressive" gives 2, not the 3 that string_to_simreform_value gives. The codes for
   * shared names are fixed per helper and cannot be copied between helpers.
   */
  private static int string_to_simdegen_value(String s) {
    if (s.equals("none"))
      return 0;
    if (s.equals("free"))
      return 1;
    if (s.equals("aggressive"))
      return 2;
    if (s.equals("moderate"))
      return 3;
    if (s.equals("minimum"))
      return 4;
    return -1;
  }

  private static int string_to_simprecision_value(String s) {
    if (s.equals("normal"))
      return 0;
    if (s.equals("extended"))
      return 1;
    return -1;
  }

  /**
   * This gives the same mapping as string_to_uplo_value ("lo" is 0, "up" is 1). The two are kept
   * as separate helpers, so changing one does not change the other.
   */
  private static int string_to_mark_value(String s) {
    if (s.equals("lo"))
      return 0;
    if (s.equals("up"))
      return 1;
    return -1;
  }

  /**
   * Only the two-letter short names are accepted. A longer spelling such as "lower" gives -1.
   */
  private static int string_to_boundkey_value(String s) {
    if (s.equals("lo"))
      return 0;
    if (s.equals("up"))
      return 1;
    if (s.equals("fx"))
      return 2;
    if (s.equals("fr"))
      return 3;
    if (s.equals("ra"))
      return 4;
    return -1;
  }

  private static int string_to_basindtype_value(String s) {
    if (s.equals("never"))
      return 0;
    if (s.equals("always"))
      return 1;
    if (s.equals("noError"))
      return 2;
    if (s.equals("ifFeasible"))
      return 3;
    return -1;
  }

  /**
   * The codes run from 0 to 6 in listing order, so a new name added to this helper would not get a
   * code from its position alone unless it takes 7.
   */
  private static int string_to_conetype_value(String s) {
    if (s.equals("quad"))
      return 0;
    if (s.equals("rquad"))
      return 1;
    if (s.equals("pexp"))
      return 2;
    if (s.equals("dexp"))
      return 3;
    if (s.equals("ppow"))
      return 4;
    if (s.equals("dpow"))
      return 5;
    if (s.equals("zero"))
      return 6;
    return -1;
  }

  private static int string_to_language_value(String s) {
    if (s.equals("eng"))
      return 0;
    if (s.equals("dan"))
      return 1;
    return -1;
  }

  /**
   * "free" gives 1 here, the same as in string_to_simhotstart_value, but not the same as in
   * string_to_simdupvec_value.
   */
  private static int string_to_compresstype_value(String s) {
    if (s.equals("none"))
      return 0;
    if (s.equals("free"))
      return 1;
    if (s.equals("gzip"))
      return 2;
    if (s.equals("zstd"))
      return 3;
    return -1;
  }

}
