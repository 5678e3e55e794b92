package com.privelix.privelix.fusion;

// Private static helpers that map option name strings to their integer codes.
public class Parameters {
    /**
     * Returns the problem status code, from 0 for "unknown" to 8 for "primInfeasOrUnbounded". Like
     * every helper here, it returns -1 for any other string, and the check is case-sensitive.
     * Callers must reject -1 before using the result as a code.
     */
    private static int string_to_prosta_value(String s) { if (s.equals("unknown")) return 0; else if (s.equals("primAndDualFeas")) return 1; else if (s.equals("primFeas")) return 2; else if (s.equals("dualFeas")) return 3; else if (s.equals("primInfeas")) return 4; else if (s.equals("dualInfeas")) return 5; else if (s.equals("primAndDualInfeas")) return 6; else if (s.equals("illPosed")) return 7; else if (s.equals("primInfeasOrUnbounded")) return 8; else return -1; }
    /**
     * Codes run 0 to 4 in test order, from "lo" to "mixed".
     */
    private static int string_to_problemtype_value(String s) { if (s.equals("lo")) return 0; else if (s.equals("qo")) return 1; else if (s.equals("qcqo")) return 2; else if (s.equals("conic")) return 3; else if (s.equals("mixed")) return 4; else return -1; }
    /**
     * "var", "con" and "cone" give 0, 1 and 2. Names are compared in full, so "con" does not match
     * "cone".
     */
    private static int string_to_problemitem_value(String s) { if (s.equals("var")) return 0; else if (s.equals("con")) return 1; else if (s.equals("cone")) return 2; else return -1; }
    /**
     * "invalidType" is an accepted name that gives 0. That is a different result from the -1
     * returned for a string that is not listed.
     */
    private static int string_to_parametertype_value(String s) { if (s.equals("invalidType")) return 0; else if (s.equals("douType")) return 1; else if (s.equals("intType")) return 2; else if (s.equals("strType")) return 3; else return -1; }
    /**
     * Codes run 0 to 3 in test order.
     */
    private static int string_to_fixingmethod_value(String s) { if (s.equals("perturb")) return 0; else if (s.equals("round")) return 1; else if (s.equals("roundAndPerturb")) return 2; else if (s.equals("direct")) return 3; else return -1; }
    /**
     * "free" gives 1 here but 2 in string_to_presolvemode_value, while "off" gives 0 in both. The
     * same string must go through the helper for its own option.
     */
    private static int string_to_foldingmode_value(String s) { if (s.equals("off")) return 0; else if (s.equals("free")) return 1; else if (s.equals("force")) return 2; else return -1; }
    /**
     * Shares "off" and "free" with folding mode but puts "on" at 1, which moves "free" to 2.
     */
    private static int string_to_presolvemode_value(String s) { if (s.equals("off")) return 0; else if (s.equals("on")) return 1; else if (s.equals("free")) return 2; else return -1; }
    /**
     * Codes run 0 to 5 in test order, with "none" last at 5.
     */
    private static int string_to_orderingtype_value(String s) { if (s.equals("free")) return 0; else if (s.equals("appminloc")) return 1; else if (s.equals("experimental")) return 2; else if (s.equals("tryGraphpar")) return 3; else if (s.equals("forceGraphpar")) return 4; else if (s.equals("none")) return 5; else return -1; }
    /**
     * The optimizer codes are not in test order. "free" is 4 while "concurrent", tested near the
     * end, is 0, and "intpnt" is 6 while "deprecatedIntpnt" is 2. Callers must use the returned
     * number, never the position of a name in this chain.
     */
    private static int string_to_optimizertype_value(String s) { if (s.equals("free")) return 4; else if (s.equals("intpnt")) return 6; else if (s.equals("deprecatedIntpnt")) return 2; else if (s.equals("conic")) return 1; else if (s.equals("primalSimplex")) return 9; else if (s.equals("dualSimplex")) return 3; else if (s.equals("primalDualSimplex")) return 8; else if (s.equals("freeSimplex")) return 5; else if (s.equals("concurrent")) return 0; else if (s.equals("mixedInt")) return 7; else return -1; }
    /**
     * "on" gives 1 and "off" gives 0, the reverse of the test order. Any other string gives -1, so
     * the result cannot be treated as a boolean.
     */
    private static int string_to_onoffkey_value(String s) { if (s.equals("on")) return 1; else if (s.equals("off")) return 0; else return -1; }
    /**
     * "minimize" gives 0 and "maximize" gives 1. Any other string gives -1.
     */
    private static int string_to_objsense_value(String s) { if (s.equals("minimize")) return 0; else if (s.equals("maximize")) return 1; else return -1; }
    /**
     * Codes run 0 to 3 in test order.
     */
    private static int string_to_mpsformat_value(String s) { if (s.equals("strict")) return 0; else if (s.equals("relaxed")) return 1; else if (s.equals("free")) return 2; else if (s.equals("cplex")) return 3; else return -1; }
    /**
     * Codes run 0 to 2 in test order.
     */
    private static int string_to_miovarseltype_value(String s) { if (s.equals("free")) return 0; else if (s.equals("pseudocost")) return 1; else if (s.equals("strong")) return 2; else return -1; }
    /**
     * Codes run 0 to 3 in test order.
     */
    private static int string_to_mionodeseltype_value(String s) { if (s.equals("free")) return 0; else if (s.equals("first")) return 1; else if (s.equals("best")) return 2; else if (s.equals("pseudo")) return 3; else return -1; }
    /**
     * Only two names are accepted, giving 0 and 1. Anything else gives -1.
     */
    private static int string_to_miomode_value(String s) { if (s.equals("ignored")) return 0; else if (s.equals("satisfied")) return 1; else return -1; }
    /**
     * Codes run 0 to 3 in test order, starting with "none".
     */
    private static int string_to_miocontsoltype_value(String s) { if (s.equals("none")) return 0; else if (s.equals("root")) return 1; else if (s.equals("itg")) return 2; else if (s.equals("itgRel")) return 3; else return -1; }
    /**
     * Codes run 0 to 2 in test order, starting with "none".
     */
    private static int string_to_miodatapermmethod_value(String s) { if (s.equals("none")) return 0; else if (s.equals("cyclicShift")) return 1; else if (s.equals("random")) return 2; else return -1; }
    /**
     * Codes run 0 to 5 in test order, starting with "free".
     */
    private static int string_to_miqcqoreformmethod_value(String s) { if (s.equals("free")) return 0; else if (s.equals("none")) return 1; else if (s.equals("linearization")) return 2; else if (s.equals("eigenValMethod")) return 3; else if (s.equals("diagSdp")) return 4; else if (s.equals("relaxSdp")) return 5; else return -1; }
    /**
     * "free" is 0 here, as it is for ordering, variable selection, node selection and
     * reformulation method. That differs from folding, presolve and optimizer type.
     */
    private static int string_to_branchdir_value(String s) { if (s.equals("free")) return 0; else if (s.equals("up")) return 1; else if (s.equals("down")) return 2; else if (s.equals("near")) return 3; else if (s.equals("far")) return 4; else if (s.equals("rootLp")) return 5; else if (s.equals("guided")) return 6; else if (s.equals("pseudocost")) return 7; else return -1; }
    /**
     * Maps an integer parameter name to its code. The codes do not follow the order of the tests:
     * "autoUpdateSolInfo" gives 3 and the next name gives 132. A new name therefore needs a code
     * that no other branch here already returns. Matching uses String.equals, so it is exact and
     * case-sensitive, and a null name throws NullPointerException. Any unlisted name gives -1.
     * Each call compares names one by one, so "getdualConvertLmis", the last entry, is checked
     * only after every earlier name fails.
     */
    private static int string_to_iparam_value(String s) { if (s.equals("autoUpdateSolInfo")) return 3; else if (s.equals("removeUnusedSolutions")) return 132; else if (s.equals("intpntHotstart")) return 19; else if (s.equals("numThreads")) return 99; else if (s.equals("timingLevel")) return 164; else if (s.equals("mtSpincount")) return 97; else if (s.equals("maxNumWarnings")) return 55; else if (s.equals("optimizer")) return 109; else if (s.equals("simPrecision")) return 148; else if (s.equals("simSolutionRefinement")) return 158; else if (s.equals("biMaxIterations")) return 7; else if (s.equals("licenseTrhExpiryWrn")) return 32; else if (s.equals("logIncludeSummary")) return 43; else if (s.equals("logCutSecondOpt")) return 39; else if (s.equals("logAnaPro")) return 35; else if (s.equals("logLocalInfo")) return 46; else if (s.equals("logBi")) return 36; else if (s.equals("logBiFreq")) return 37; else if (s.equals("intpntStartingPoint")) return 28; else if (s.equals("intpntNotInUse")) return 22; else if (s.equals("intpntScaling")) return 27; else if (s.equals("solveForm")) return 163; else if (s.equals("logIntpnt")) return 45; else if (s.equals("intpntMaxIterations")) return 20; else if (s.equals("intpntOffColTrh")) return 23; else if (s.equals("intpntOrderMethod")) return 25; else if (s.equals("intpntOrderGpNumSeeds")) return 24; else if (s.equals("requestIntpnt")) return 133; else if (s.equals("intpntBasis")) return 18; else if (s.equals("biIgnoreMaxIter")) return 5; else if (s.equals("biIgnoreNumError")) return 6; else if (s.equals("concurrentDeterministic")) return 10; else if (s.equals("intpntMaxNumCor")) return 21; else if (s.equals("presolveUse")) return 120; else if (s.equals("logPresolve")) return 50; else if (s.equals("presolveLindepUse")) return 117; else if (s.equals("presolveLindepNew")) return 115; else if (s.equals("presolveMaxNumPass")) return 118; else if (s.equals("presolveEliminatorMaxNumTries")) return 113; else if (s.equals("presolveEliminatorMaxFill")) return 112; else if (s.equals("presolveMaxNumReductions")) return 119; else if (s.equals("foldingUse")) return 13; else if (s.equals("fixingRequireFeas")) return 12; else if (s.equals("fixingMethod")) return 11; else if (s.equals("simDetectPwl")) return 139; else if (s.equals("simPrimalCrash")) return 150; else if (s.equals("logConcurrent")) return 38; else if (s.equals("logSim")) return 53; else if (s.equals("logSimFreq")) return 54; else if (s.equals("simPrimalRestrictSelection")) return 152; else if (s.equals("simPrimalSelection")) return 153; else if (s.equals("simDualRestrictSelection")) return 142; else if (s.equals("simDualSelection")) return 143; else if (s.equals("simMaxIterations")) return 146; else if (s.equals("simHotstartLu")) return 145; else if (s.equals("simRefactorFreq")) return 154; else if (s.equals("simSeed")) return 157; else if (s.equals("mioMode")) return 80; else if (s.equals("logMio")) return 47; else if (s.equals("logMioFreq")) return 48; else if (s.equals("mioMaxNumRelaxs")) return 74; else if (s.equals("mioMaxNumBranches")) return 73; else if (s.equals("mioMaxNumRestarts")) return 75; else if (s.equals("mioMaxNumRootCutRounds")) return 76; else if (s.equals("mioMaxNumSolutions")) return 77; else if (s.equals("mioNodeSelection")) return 82; else if (s.equals("mioVarSelection")) return 95; else if (s.equals("mioMinRel")) return 79; else if (s.equals("mioHeuristicLevel")) return 71; else if (s.equals("mioProbingLevel")) return 87; else if (s.equals("mioSymmetryLevel")) return 94; else if (s.equals("mioDualRayAnalysisLevel")) return 69; else if (s.equals("mioConflictAnalysisLevel")) return 57; else if (s.equals("mioPresolveAggregatorUse")) return 86; else if (s.equals("mioNumericalEmphasisLevel")) return 83; else if (s.equals("mioMemoryEmphasisLevel")) return 78; else if (s.equals("mioCutSelectionLevel")) return 67; else if (s.equals("mioVbDetectionLevel")) return 96; else if (s.equals("mioBranchDir")) return 56; else if (s.equals("mioRootOptimizer")) return 92; else if (s.equals("mioNodeOptimizer")) return 81; else if (s.equals("mioPerspectiveReformulate")) return 85; else if (s.equals("mioPropagateObjectiveConstraint")) return 88; else if (s.equals("mioSeed")) return 93; else if (s.equals("mioConicOuterApproximation")) return 58; else if (s.equals("mioQcqoReformulationMethod")) return 89; else if (s.equals("mioDataPermutationMethod")) return 68; else if (s.equals("readAsync")) return 125; else if (s.equals("writeAsync")) return 165; else if (s.equals("readKeepFreeCon")) return 127; else if (s.equals("readMpsFormat")) return 128; else if (s.equals("writeMpsFormat")) return 180; else if (s.equals("readMpsWidth")) return 129; else if (s.equals("readDebug")) return 126; else if (s.equals("writeFreeCon")) return 170; else if (s.equals("writeGenericNames")) return 171; else if (s.equals("writeCompression")) return 169; else if (s.equals("writeMpsInt")) return 181; else if (s.equals("writeLpLineWidth")) return 179; else if (s.equals("writeLpFullObj")) return 177; else if (s.equals("writeLpIgnoreFreeConstraints")) return 178; else if (s.equals("writeJsonIndentation")) return 176; else if (s.equals("writeSolIgnoreInvalidNames")) return 185; else if (s.equals("writeSolHead")) return 184; else if (s.equals("writeSolConstraints")) return 183; else if (s.equals("writeSolVariables")) return 186; else if (s.equals("writeSolBarvariables")) return 182; else if (s.equals("writeBasHead")) return 167; else if (s.equals("writeBasConstraints")) return 166; else if (s.equals("writeBasVariables")) return 168; else if (s.equals("writeIntHead")) return 174; else if (s.equals("writeIntConstraints")) return 173; else if (s.equals("writeIntVariables")) return 175; else if (s.equals("solReadNameWidth")) return 161; else if (s.equals("solReadWidth")) return 162; else if (s.equals("infeasReportAuto")) return 16; else if (s.equals("infeasReportLevel")) return 17; else if (s.equals("infeasGenericNames")) return 15; else if (s.equals("logInfeasAna")) return 44; else if (s.equals("licenseWait")) return 33; else if (s.equals("licenseSuppressExpireWrns")) return 31; else if (s.equals("licensePauseTime")) return 30; else if (s.equals("licenseDebug")) return 29; else if (s.equals("solFilterKeepBasic")) return 160; else if (s.equals("log")) return 34; else if (s.equals("logExpand")) return 40; else if (s.equals("logFile")) return 42; else if (s.equals("logOrder")) return 49; else if (s.equals("logSensitivity")) return 51; else if (s.equals("logSensitivityOpt")) return 52; else if (s.equals("readTaskIgnoreParam")) return 130; else if (s.equals("paramReadCaseName")) return 110; else if (s.equals("paramReadIgnError")) return 111; else if (s.equals("simScaling")) return 155; else if (s.equals("simScalingMethod")) return 156; else if (s.equals("simPrimalPhaseoneMethod")) return 151; else if (s.equals("simDualPhaseoneMethod")) return 141; else if (s.equals("simMaxNumSetbacks")) return 147; else if (s.equals("simHotstart")) return 144; else if (s.equals("simBasisFactorUse")) return 136; else if (s.equals("simPrecisionBoost")) return 149; else if (s.equals("simCache")) return 137; else if (s.equals("simDegen")) return 138; else if (s.equals("simDualCrash")) return 140; else if (s.equals("opfWriteLineLength")) return 102; else if (s.equals("opfWriteHints")) return 101; else if (s.equals("opfWriteParameters")) return 103; else if (s.equals("opfWriteProblem")) return 104; else if (s.equals("opfWriteHeader")) return 100; else if (s.equals("opfWriteSolutions")) return 108; else if (s.equals("opfWriteSolBas")) return 105; else if (s.equals("opfWriteSolItg")) return 106; else if (s.equals("opfWriteSolItr")) return 107; else if (s.equals("ptfWriteSolutions")) return 124; else if (s.equals("ptfWriteParameters")) return 122; else if (s.equals("ptfWriteSinglePsdTerms")) return 123; else if (s.equals("primalRepairOptimizer")) return 121; else if (s.equals("mioCutCmir")) return 62; else if (s.equals("mioCutClique")) return 61; else if (s.equals("mioCutImpliedBound")) return 64; else if (s.equals("mioCutKnapsackCover")) return 65; else if (s.equals("mioCutGmi")) return 63; else if (s.equals("mioCutLipro")) return 66; else if (s.equals("sensitivityType")) return 135; else if (s.equals("mioConstructSol")) return 59; else if (s.equals("presolveLindepRelWorkTrh")) return 116; else if (s.equals("presolveLindepAbsWorkTrh")) return 114; else if (s.equals("sensitivityAll")) return 134; else if (s.equals("logFeasRepair")) return 41; else if (s.equals("cacheLicense")) return 8; else if (s.equals("intpntRegularizationUse")) return 26; else if (s.equals("simSwitchOptimizer")) return 159; else if (s.equals("writeIgnoreIncompatibleItems")) return 172; else if (s.equals("autoSortABeforeOpt")) return 2; else if (s.equals("anaSolBasis")) return 0; else if (s.equals("anaSolPrintViolated")) return 1; else if (s.equals("basisSolveUsePlusOne")) return 4; else if (s.equals("compressStatfile")) return 9; else if (s.equals("mioRinsMaxNodes")) return 91; else if (s.equals("mioRensMaxNodes")) return 90; else if (s.equals("mioCrossoverMaxNodes")) return 60; else if (s.equals("mioOptFaceMaxNodes")) return 84; else if (s.equals("mioFeaspumpLevel")) return 70; else if (s.equals("mioIndependentBlockLevel")) return 72; else if (s.equals("ng")) return 98; else if (s.equals("remoteUseCompression")) return 131; else if (s.equals("getdualConvertLmis")) return 14; else return -1; }
           }
