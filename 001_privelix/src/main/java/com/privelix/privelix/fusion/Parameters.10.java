package com.privelix.privelix.fusion;

/**
  Private static helpers that each map a string name to its integer code,
  returning -1 when the name is unknown.
 */
public class Parameters {

  /**
   * Looks up a name in the long-integer info table. Matching uses String.equals, so it is exact
   * and case-sensitive: "mioAnz" gives 7, while "mioanz" or a name with surrounding spaces gives
   * -1. A null name throws NullPointerException at the first comparison instead of returning -1.
   */
  private static int string_to_liinfitem_value(String parname)
  {
    // The chain below assigns this on every path, with its final else supplying -1, so the return
    // can read it without an initializer.
    int parvalue;
    // Each name appears once, so the order of the tests affects only how many comparisons a lookup
    // makes, not the result. The codes 0 through 27 are each used exactly once. A new name needs a
    // code outside that set and must not repeat an existing name, because a repeated name would
    // never reach its second branch.
    if (parname.equals("anaProScalarizedConstraintMatrixNumRows"))
      parvalue = 2; else
    if (parname.equals("anaProScalarizedConstraintMatrixNumColumns"))
      parvalue = 0; else
    if (parname.equals("anaProScalarizedConstraintMatrixNumNz"))
      parvalue = 1; else
    if (parname.equals("mioAnz"))
      parvalue = 7; else
    if (parname.equals("mioPresolvedAnz"))
      parvalue = 12; else
    if (parname.equals("mioFinalAnz"))
      parvalue = 8; else
    if (parname.equals("mioSimplexIter"))
      parvalue = 13; else
    if (parname.equals("mioIntpntIter"))
      parvalue = 9; else
    if (parname.equals("mioNumPrimIllposedCer"))
      parvalue = 11; else
    if (parname.equals("mioNumDualIllposedCer"))
      parvalue = 10; else
    if (parname.equals("biPrimalIter"))
      parvalue = 5; else
    if (parname.equals("biDualIter"))
      parvalue = 4; else
    if (parname.equals("biCleanIter"))
      parvalue = 3; else
    if (parname.equals("unfoldBiPrimalIter"))
      parvalue = 27; else
    if (parname.equals("unfoldBiDualIter"))
      parvalue = 23; else
    if (parname.equals("unfoldBiOptimizer64bitIter"))
      parvalue = 25; else
    if (parname.equals("unfoldBiOptimizer128bitIter"))
      parvalue = 24; else
    if (parname.equals("undualizeBiPrimalIter"))
      parvalue = 22; else
    if (parname.equals("undualizeBiDualIter"))
      parvalue = 19; else
    if (parname.equals("undualizeBiOptimize64bitIter"))
      parvalue = 20; else
    if (parname.equals("undualizeBiOptimizer128bitIter"))
      parvalue = 21; else
    if (parname.equals("intpntFactorNumNz"))
      parvalue = 6; else
    if (parname.equals("unfoldBiOptimizerIter"))
      parvalue = 26; else
    if (parname.equals("rdNumacc"))
      parvalue = 14; else
    if (parname.equals("rdNumdjc"))
      parvalue = 16; else
    if (parname.equals("rdNumanz"))
      parvalue = 15; else
    if (parname.equals("rdNumqnz"))
      parvalue = 17; else
    if (parname.equals("simplexIter"))
      parvalue = 18; else
    parvalue = -1;
    // -1 lies outside every code in this table, so a negative result is how a caller tells an
    // unknown name from a known one.
    return parvalue;
  }
  /**
   * Same exact, case-sensitive matching for the double parameter table. For example, "dataTolX"
   * gives 14 and "DataTolX" gives -1. A null name throws.
   */
  private static int string_to_dparam_value(String parname)
  {
    int parvalue;
    // The tests are not in code order. Together they cover every code from 0 to 67 once, 68 names
    // in all. Keep that one-to-one pairing when adding or renaming an entry.
    if (parname.equals("dataTolCjLarge"))
      parvalue = 12; else
    if (parname.equals("dataTolCHuge"))
      parvalue = 11; else
    if (parname.equals("dataTolAijLarge"))
      parvalue = 8; else
    if (parname.equals("dataTolAijHuge"))
      parvalue = 7; else
    if (parname.equals("dataSymMatTol"))
      parvalue = 4; else
    if (parname.equals("dataSymMatTolLarge"))
      parvalue = 6; else
    if (parname.equals("dataSymMatTolHuge"))
      parvalue = 5; else
    if (parname.equals("dataTolBoundInf"))
      parvalue = 9; else
    if (parname.equals("dataTolBoundWrn"))
      parvalue = 10; else
    if (parname.equals("dataTolQij"))
      parvalue = 13; else
    if (parname.equals("dataTolX"))
      parvalue = 14; else
    if (parname.equals("semidefiniteTolApprox"))
      parvalue = 61; else
    if (parname.equals("optimizerMaxTime"))
      parvalue = 53; else
    if (parname.equals("logSimFreqTicks"))
      parvalue = 40; else
    if (parname.equals("heartbeatSimFreqTicks"))
      parvalue = 16; else
    if (parname.equals("optimizerMaxTicks"))
      parvalue = 52; else
    if (parname.equals("lowerObjCut"))
      parvalue = 41; else
    if (parname.equals("upperObjCut"))
      parvalue = 66; else
    if (parname.equals("upperObjCutFiniteTrh"))
      parvalue = 67; else
    if (parname.equals("lowerObjCutFiniteTrh"))
      parvalue = 42; else
    if (parname.equals("intpntTolRelGap"))
      parvalue = 37; else
    if (parname.equals("intpntTolStepSize"))
      parvalue = 39; else
    if (parname.equals("simLuTolRelPiv"))
      parvalue = 62; else
    if (parname.equals("intpntTolRelStep"))
      parvalue = 38; else
    if (parname.equals("intpntTolPath"))
      parvalue = 34; else
    if (parname.equals("intpntTolPfeas"))
      parvalue = 35; else
    if (parname.equals("intpntTolDfeas"))
      parvalue = 29; else
    if (parname.equals("intpntTolMuRed"))
      parvalue = 32; else
    if (parname.equals("intpntTolNearRel"))
      parvalue = 33; else
    if (parname.equals("intpntTolInfeas"))
      parvalue = 31; else
    if (parname.equals("intpntCoTolRelGap"))
      parvalue = 22; else
    if (parname.equals("intpntCoTolPfeas"))
      parvalue = 21; else
    if (parname.equals("intpntCoTolDfeas"))
      parvalue = 17; else
    if (parname.equals("intpntCoTolMuRed"))
      parvalue = 19; else
    if (parname.equals("intpntCoTolNearRel"))
      parvalue = 20; else
    if (parname.equals("intpntCoTolInfeas"))
      parvalue = 18; else
    if (parname.equals("intpntQoTolRelGap"))
      parvalue = 28; else
    if (parname.equals("intpntQoTolPfeas"))
      parvalue = 27; else
    if (parname.equals("intpntQoTolDfeas"))
      parvalue = 23; else
    if (parname.equals("intpntQoTolMuRed"))
      parvalue = 25; else
    if (parname.equals("intpntQoTolNearRel"))
      parvalue = 26; else
    if (parname.equals("intpntQoTolInfeas"))
      parvalue = 24; else
    if (parname.equals("intpntTolPsafe"))
      parvalue = 36; else
    if (parname.equals("intpntTolDsafe"))
      parvalue = 30; else
    if (parname.equals("mioMaxTime"))
      parvalue = 45; else
    if (parname.equals("mioRelGapConst"))
      parvalue = 46; else
    if (parname.equals("mioTolRelGap"))
      parvalue = 51; else
    if (parname.equals("mioTolAbsGap"))
      parvalue = 47; else
    if (parname.equals("mioTolAbsRelaxInt"))
      parvalue = 48; else
    if (parname.equals("mioDjcMaxBigm"))
      parvalue = 44; else
    if (parname.equals("mioCliqueTableSizeFactor"))
      parvalue = 43; else
    if (parname.equals("simPrecisionScalingNormal"))
      parvalue = 64; else
    if (parname.equals("simPrecisionScalingExtended"))
      parvalue = 63; else
    if (parname.equals("basisTolX"))
      parvalue = 3; else
    if (parname.equals("basisTolS"))
      parvalue = 2; else
    if (parname.equals("basisRelTolS"))
      parvalue = 1; else
    if (parname.equals("presolveTolX"))
      parvalue = 59; else
    if (parname.equals("presolveTolPrimalInfeasPerturbation"))
      parvalue = 56; else
    if (parname.equals("presolveTolDualInfeasPerturbation"))
      parvalue = 55; else
    if (parname.equals("presolveTolS"))
      parvalue = 58; else
    if (parname.equals("presolveTolAbsLindep"))
      parvalue = 54; else
    if (parname.equals("presolveTolRelLindep"))
      parvalue = 57; else
    if (parname.equals("foldingTolEq"))
      parvalue = 15; else
    if (parname.equals("simplexAbsTolPiv"))
      parvalue = 65; else
    if (parname.equals("mioTolFeas"))
      parvalue = 49; else
    if (parname.equals("anaSolInfeasTol"))
      parvalue = 0; else
    if (parname.equals("qcqoReformulateRelDropTol"))
      parvalue = 60; else
    if (parname.equals("mioTolRelDualBoundImprovement"))
      parvalue = 50; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * Only two names are recognized here, "pts" mapping to 0 and "pton" to 1. Any other string,
   * including one with different case, gives -1.
   */
  private static int string_to_feature_value(String parname)
  {
    int parvalue;
    if (parname.equals("pts"))
      parvalue = 0; else
    if (parname.equals("pton"))
      parvalue = 1; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * Double info items cover every code from 0 to 131 exactly once across 132 names. Many names
   * share prefixes such as "solItr", "solBas" and "solItg". Only whole-string matches count, so a
   * name that is off by one letter gives -1 instead of landing on a neighbouring entry.
   */
  private static int string_to_dinfitem_value(String parname)
  {
    int parvalue;
    if (parname.equals("anaProScalarizedConstraintMatrixDensity"))
      parvalue = 0; else
    if (parname.equals("biTime"))
      parvalue = 7; else
    if (parname.equals("biPrimalTime"))
      parvalue = 6; else
    if (parname.equals("biDualTime"))
      parvalue = 2; else
    if (parname.equals("biCleanTime"))
      parvalue = 1; else
    if (parname.equals("biOptimizer64bitTime"))
      parvalue = 4; else
    if (parname.equals("biOptimizer128bitTime"))
      parvalue = 3; else
    if (parname.equals("biOptimizerTime"))
      parvalue = 5; else
    if (parname.equals("concurrentTime"))
      parvalue = 8; else
    if (parname.equals("unfoldBiTime"))
      parvalue = 130; else
    if (parname.equals("unfoldBiInitializeTime"))
      parvalue = 125; else
    if (parname.equals("unfoldBiPrimalTime"))
      parvalue = 129; else
    if (parname.equals("unfoldBiDualTime"))
      parvalue = 124; else
    if (parname.equals("unfoldBiOptimizer64bitTime"))
      parvalue = 127; else
    if (parname.equals("unfoldBiOptimizer128bitTime"))
      parvalue = 126; else
    if (parname.equals("unfoldBiOptimizerTime"))
      parvalue = 128; else
    if (parname.equals("undualizeBiTime"))
      parvalue = 123; else
    if (parname.equals("undualizeBiInitializeTime"))
      parvalue = 118; else
    if (parname.equals("undualizeBiPrimalTime"))
      parvalue = 122; else
    if (parname.equals("undualizeBiDualTime"))
      parvalue = 117; else
    if (parname.equals("undualizeBiOptimizer64bitTime"))
      parvalue = 120; else
    if (parname.equals("undualizeBiOptimizer128bitTime"))
      parvalue = 119; else
    if (parname.equals("undualizeBiOptimizerTime"))
      parvalue = 121; else
    if (parname.equals("intpntTime"))
      parvalue = 21; else
    if (parname.equals("intpntOrderTime"))
      parvalue = 17; else
    if (parname.equals("intpntSetupTime"))
      parvalue = 20; else
    if (parname.equals("intpntPrimalObj"))
      parvalue = 19; else
    if (parname.equals("intpntDualObj"))
      parvalue = 14; else
    if (parname.equals("intpntPrimalFeas"))
      parvalue = 18; else
    if (parname.equals("intpntDualFeas"))
      parvalue = 13; else
    if (parname.equals("intpntOptStatus"))
      parvalue = 16; else
    if (parname.equals("simTime"))
      parvalue = 68; else
    if (parname.equals("simPrimalTime"))
      parvalue = 67; else
    if (parname.equals("simDualTime"))
      parvalue = 64; else
    if (parname.equals("simObj"))
      parvalue = 66; else
    if (parname.equals("simFeas"))
      parvalue = 65; else
    if (parname.equals("mioTime"))
      parvalue = 49; else
    if (parname.equals("mioRootPresolveTime"))
      parvalue = 45; else
    if (parname.equals("mioRootOptimizerTime"))
      parvalue = 44; else
    if (parname.equals("mioRootTime"))
      parvalue = 46; else
    if (parname.equals("toConicTime"))
      parvalue = 116; else
    if (parname.equals("mioConstructSolutionObj"))
      parvalue = 26; else
    if (parname.equals("mioInitialFeasibleSolutionObj"))
      parvalue = 32; else
    if (parname.equals("mioObjInt"))
      parvalue = 39; else
    if (parname.equals("mioObjBound"))
      parvalue = 38; else
    if (parname.equals("mioObjRelGap"))
      parvalue = 40; else
    if (parname.equals("mioObjAbsGap"))
      parvalue = 37; else
    if (parname.equals("mioUserObjCut"))
      parvalue = 50; else
    if (parname.equals("mioCmirSeparationTime"))
      parvalue = 25; else
    if (parname.equals("mioCliqueSeparationTime"))
      parvalue = 23; else
    if (parname.equals("mioKnapsackCoverSeparationTime"))
      parvalue = 34; else
    if (parname.equals("mioGmiSeparationTime"))
      parvalue = 29; else
    if (parname.equals("mioImpliedBoundSeparationTime"))
      parvalue = 31; else
    if (parname.equals("mioLiproSeparationTime"))
      parvalue = 36; else
    if (parname.equals("mioRootCutSeparationTime"))
      parvalue = 43; else
    if (parname.equals("mioCmirSelectionTime"))
      parvalue = 24; else
    if (parname.equals("mioCliqueSelectionTime"))
      parvalue = 22; else
    if (parname.equals("mioKnapsackCoverSelectionTime"))
      parvalue = 33; else
    if (parname.equals("mioGmiSelectionTime"))
      parvalue = 28; else
    if (parname.equals("mioImpliedBoundSelectionTime"))
      parvalue = 30; else
    if (parname.equals("mioLiproSelectionTime"))
      parvalue = 35; else
    if (parname.equals("mioRootCutSelectionTime"))
      parvalue = 42; else
    if (parname.equals("mioProbingTime"))
      parvalue = 41; else
    if (parname.equals("mioSymmetryDetectionTime"))
      parvalue = 47; else
    if (parname.equals("optimizerTime"))
      parvalue = 52; else
    if (parname.equals("optimizerTicks"))
      parvalue = 51; else
    if (parname.equals("presolveTime"))
      parvalue = 55; else
    if (parname.equals("mioSymmetryFactor"))
      parvalue = 48; else
    if (parname.equals("mioDualBoundAfterPresolve"))
      parvalue = 27; else
    if (parname.equals("presolveEliTime"))
      parvalue = 53; else
    if (parname.equals("presolveLindepTime"))
      parvalue = 54; else
    if (parname.equals("foldingTime"))
      parvalue = 12; else
    if (parname.equals("foldingFactor"))
      parvalue = 11; else
    if (parname.equals("readDataTime"))
      parvalue = 62; else
    if (parname.equals("writeDataTime"))
      parvalue = 131; else
    if (parname.equals("solItrPrimalObj"))
      parvalue = 110; else
    if (parname.equals("solItrPviolcon"))
      parvalue = 113; else
    if (parname.equals("solItrPviolvar"))
      parvalue = 115; else
    if (parname.equals("solItrPviolbarvar"))
      parvalue = 112; else
    if (parname.equals("solItrPviolcones"))
      parvalue = 114; else
    if (parname.equals("solItrPviolacc"))
      parvalue = 111; else
    if (parname.equals("solItrDualObj"))
      parvalue = 94; else
    if (parname.equals("solItrDviolcon"))
      parvalue = 97; else
    if (parname.equals("solItrDviolvar"))
      parvalue = 99; else
    if (parname.equals("solItrDviolbarvar"))
      parvalue = 96; else
    if (parname.equals("solItrDviolcones"))
      parvalue = 98; else
    if (parname.equals("solItrDviolacc"))
      parvalue = 95; else
    if (parname.equals("solItrNrmXc"))
      parvalue = 107; else
    if (parname.equals("solItrNrmXx"))
      parvalue = 108; else
    if (parname.equals("solItrNrmBarx"))
      parvalue = 101; else
    if (parname.equals("solItrNrmY"))
      parvalue = 109; else
    if (parname.equals("solItrNrmSlc"))
      parvalue = 102; else
    if (parname.equals("solItrNrmSuc"))
      parvalue = 105; else
    if (parname.equals("solItrNrmSlx"))
      parvalue = 103; else
    if (parname.equals("solItrNrmSux"))
      parvalue = 106; else
    if (parname.equals("solItrNrmSnx"))
      parvalue = 104; else
    if (parname.equals("solItrNrmBars"))
      parvalue = 100; else
    if (parname.equals("solBasPrimalObj"))
      parvalue = 80; else
    if (parname.equals("solBasPviolcon"))
      parvalue = 81; else
    if (parname.equals("solBasPviolvar"))
      parvalue = 82; else
    if (parname.equals("solBasDualObj"))
      parvalue = 69; else
    if (parname.equals("solBasDviolcon"))
      parvalue = 70; else
    if (parname.equals("solBasDviolvar"))
      parvalue = 71; else
    if (parname.equals("solBasNrmXc"))
      parvalue = 77; else
    if (parname.equals("solBasNrmXx"))
      parvalue = 78; else
    if (parname.equals("solBasNrmBarx"))
      parvalue = 72; else
    if (parname.equals("solBasNrmY"))
      parvalue = 79; else
    if (parname.equals("solBasNrmSlc"))
      parvalue = 73; else
    if (parname.equals("solBasNrmSuc"))
      parvalue = 75; else
    if (parname.equals("solBasNrmSlx"))
      parvalue = 74; else
    if (parname.equals("solBasNrmSux"))
      parvalue = 76; else
    if (parname.equals("solItgPrimalObj"))
      parvalue = 86; else
    if (parname.equals("solItgPviolcon"))
      parvalue = 89; else
    if (parname.equals("solItgPviolvar"))
      parvalue = 93; else
    if (parname.equals("solItgPviolbarvar"))
      parvalue = 88; else
    if (parname.equals("solItgPviolcones"))
      parvalue = 90; else
    if (parname.equals("solItgPviolacc"))
      parvalue = 87; else
    if (parname.equals("solItgPviolitg"))
      parvalue = 92; else
    if (parname.equals("solItgPvioldjc"))
      parvalue = 91; else
    if (parname.equals("solItgNrmXc"))
      parvalue = 84; else
    if (parname.equals("solItgNrmXx"))
      parvalue = 85; else
    if (parname.equals("solItgNrmBarx"))
      parvalue = 83; else
    if (parname.equals("presolveTotalPrimalPerturbation"))
      parvalue = 56; else
    if (parname.equals("intpntFactorNumFlops"))
      parvalue = 15; else
    if (parname.equals("qcqoReformulateTime"))
      parvalue = 59; else
    if (parname.equals("qcqoReformulateMaxPerturbation"))
      parvalue = 58; else
    if (parname.equals("qcqoReformulateWorstCholeskyDiagScaling"))
      parvalue = 61; else
    if (parname.equals("qcqoReformulateWorstCholeskyColumnScaling"))
      parvalue = 60; else
    if (parname.equals("fixingMaxPerturbation"))
      parvalue = 9; else
    if (parname.equals("fixingTotalPerturbation"))
      parvalue = 10; else
    if (parname.equals("primalRepairPenaltyObj"))
      parvalue = 57; else
    if (parname.equals("remoteTime"))
      parvalue = 63; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * Some names here also appear in string_to_dataformat_value with different codes: "task" is 2
   * here and 5 there, and "jsonTask" is 3 here and 8 there. The code for a name depends on which
   * table is asked, so a caller must use the method for the kind of value it is converting.
   */
  private static int string_to_solformat_value(String parname)
  {
    int parvalue;
    if (parname.equals("extension"))
      parvalue = 0; else
    if (parname.equals("b"))
      parvalue = 1; else
    if (parname.equals("task"))
      parvalue = 2; else
    if (parname.equals("jsonTask"))
      parvalue = 3; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * "extension" is 0 both here and in the solution-format table, and "mps" and "lp" are 1 and 2
   * both here and in string_to_nametype_value. Nothing in the code ties these tables together, so
   * renumbering one leaves the others unchanged.
   */
  private static int string_to_dataformat_value(String parname)
  {
    int parvalue;
    if (parname.equals("extension"))
      parvalue = 0; else
    if (parname.equals("mps"))
      parvalue = 1; else
    if (parname.equals("lp"))
      parvalue = 2; else
    if (parname.equals("op"))
      parvalue = 3; else
    if (parname.equals("freeMps"))
      parvalue = 4; else
    if (parname.equals("task"))
      parvalue = 5; else
    if (parname.equals("ptf"))
      parvalue = 6; else
    if (parname.equals("cb"))
      parvalue = 7; else
    if (parname.equals("jsonTask"))
      parvalue = 8; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * Single-entry table: "sparse" gives 0 and every other string gives -1.
   */
  private static int string_to_symmattype_value(String parname)
  {
    int parvalue;
    if (parname.equals("sparse"))
      parvalue = 0; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * "gen", "mps" and "lp" map to 0, 1 and 2. Any other name gives -1.
   */
  private static int string_to_nametype_value(String parname)
  {
    int parvalue;
    if (parname.equals("gen"))
      parvalue = 0; else
    if (parname.equals("mps"))
      parvalue = 1; else
    if (parname.equals("lp"))
      parvalue = 2; else
    parvalue = -1;
    return parvalue;
  }
  /**
   * Codes run from 0 to 12 in the same order as the tests, so here the test order and the code
   * order agree. The lookup does not depend on that order, so an inserted name only needs a code
   * not already used.
   */
  private static int string_to_domaintype_value(String parname)
  {
    int parvalue;
    if (parname.equals("r"))
      parvalue = 0; else
    if (parname.equals("rzero"))
      parvalue = 1; else
    if (parname.equals("rplus"))
      parvalue = 2; else
    if (parname.equals("rminus"))
      parvalue = 3; else
    if (parname.equals("quadraticCone"))
      parvalue = 4; else
    if (parname.equals("rquadraticCone"))
      parvalue = 5; else
    if (parname.equals("primalExpCone"))
      parvalue = 6; else
    if (parname.equals("dualExpCone"))
      parvalue = 7; else
    if (parname.equals("primalPowerCone"))
      parvalue = 8; else
    if (parname.equals("dualPowerCone"))
      parvalue = 9; else
    if (parname.equals("primalGeoMeanCone"))
      parvalue = 10; else
    if (parname.equals("dualGeoMeanCone"))
      parvalue = 11; else
    if (parname.equals("svecPsdCone"))
      parvalue = 12; else
    parvalue = -1;
    return parvalue;
  }
}
