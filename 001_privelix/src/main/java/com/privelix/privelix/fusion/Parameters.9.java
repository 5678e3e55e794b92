package com.privelix.privelix.fusion;

// Private helpers that map parameter name strings to their integer item codes.
public class Parameters {
  /**
   * Maps an info item name to its integer code, or returns -1 when no name matches. Unknown,
   * misspelled and empty strings all give -1. The 138 names map one-to-one onto 0 to 137, so -1
   * never collides with a real code and a caller can test for it directly.
   */
  private static int string_to_iinfitem_value (String iinfitem) {
    // Matching uses String.equals, so it is exact and case-sensitive: "anaPronumcon" gives -1. The
    // argument is dereferenced before any test, so a null name throws NullPointerException instead
    // of returning -1.
    if ( iinfitem.equals("anaProNumCon") ) {
      // The codes follow the ASCII order of the names, not the order of these tests. Uppercase
      // letters sort before lowercase, which is why "anaProNumCon" is 0, "anaProNumConEq" is 1 and
      // "anaProNumConLo" is 3. A new or renamed name must keep each code equal to its sorted
      // position.
      return(0);
    }
    else if ( iinfitem.equals("anaProNumConLo") ) {
      return(3);
    }
    else if ( iinfitem.equals("anaProNumConUp") ) {
      return(5);
    }
    else if ( iinfitem.equals("anaProNumConRa") ) {
      return(4);
    }
    else if ( iinfitem.equals("anaProNumConEq") ) {
      return(1);
    }
    else if ( iinfitem.equals("anaProNumConFr") ) {
      return(2);
    }
    else if ( iinfitem.equals("anaProNumVar") ) {
      return(6);
    }
    else if ( iinfitem.equals("anaProNumVarLo") ) {
      return(12);
    }
    else if ( iinfitem.equals("anaProNumVarUp") ) {
      return(14);
    }
    else if ( iinfitem.equals("anaProNumVarRa") ) {
      return(13);
    }
    else if ( iinfitem.equals("anaProNumVarEq") ) {
      return(9);
    }
    else if ( iinfitem.equals("anaProNumVarFr") ) {
      return(10);
    }
    else if ( iinfitem.equals("anaProNumVarCont") ) {
      return(8);
    }
    else if ( iinfitem.equals("anaProNumVarBin") ) {
      return(7);
    }
    else if ( iinfitem.equals("anaProNumVarInt") ) {
      return(11);
    }
    else if ( iinfitem.equals("optimizeResponse") ) {
      // The jump from 11 to 107 is expected: the code depends only on where "optimizeResponse"
      // sorts among all names, not on where its branch sits in this chain.
      return(107);
    }
    else if ( iinfitem.equals("presolveNumPrimalPerturbations") ) {
      return(108);
    }
    else if ( iinfitem.equals("concurrentWinningOptimizer") ) {
      // "concurrentWinningOptimizer" gets 15 because it sorts directly after the last
      // "anaProNumVar..." name, which holds 14.
      return(15);
    }
    else if ( iinfitem.equals("intpntIter") ) {
      return(18);
    }
    else if ( iinfitem.equals("intpntFactorDimDense") ) {
      return(17);
    }
    else if ( iinfitem.equals("intpntSolveDual") ) {
      return(20);
    }
    else if ( iinfitem.equals("mioNodeDepth") ) {
      return(42);
    }
    else if ( iinfitem.equals("mioNumvar") ) {
      return(82);
    }
    else if ( iinfitem.equals("mioNumbin") ) {
      return(66);
    }
    else if ( iinfitem.equals("mioNumint") ) {
      return(76);
    }
    else if ( iinfitem.equals("mioNumcont") ) {
      return(71);
    }
    else if ( iinfitem.equals("mioNumcon") ) {
      return(68);
    }
    else if ( iinfitem.equals("mioNumcone") ) {
      return(69);
    }
    else if ( iinfitem.equals("mioNumqcones") ) {
      return(80);
    }
    else if ( iinfitem.equals("mioNumrqcones") ) {
      return(81);
    }
    else if ( iinfitem.equals("mioNumpexpcones") ) {
      return(78);
    }
    else if ( iinfitem.equals("mioNumdexpcones") ) {
      return(73);
    }
    else if ( iinfitem.equals("mioNumppowcones") ) {
      return(79);
    }
    else if ( iinfitem.equals("mioNumdpowcones") ) {
      // ASCII ordering puts "mioNumSelected..." and "mioNumSolvedNodes" (53 to 65) before
      // "mioNumbin" (66), because 'S' sorts before 'b'.
      return(75);
    }
    else if ( iinfitem.equals("mioNumconevar") ) {
      return(70);
    }
    else if ( iinfitem.equals("mioNumbinconevar") ) {
      return(67);
    }
    else if ( iinfitem.equals("mioNumintconevar") ) {
      return(77);
    }
    else if ( iinfitem.equals("mioNumcontconevar") ) {
      return(72);
    }
    else if ( iinfitem.equals("mioNumdjc") ) {
      return(74);
    }
    else if ( iinfitem.equals("mioPresolvedNumvar") ) {
      return(100);
    }
    else if ( iinfitem.equals("mioPresolvedNumbin") ) {
      return(84);
    }
    else if ( iinfitem.equals("mioPresolvedNumint") ) {
      return(94);
    }
    else if ( iinfitem.equals("mioPresolvedNumcont") ) {
      return(89);
    }
    else if ( iinfitem.equals("mioPresolvedNumcon") ) {
      return(86);
    }
    else if ( iinfitem.equals("mioPresolvedNumcone") ) {
      return(87);
    }
    else if ( iinfitem.equals("mioPresolvedNumqcones") ) {
      return(98);
    }
    else if ( iinfitem.equals("mioPresolvedNumrqcones") ) {
      return(99);
    }
    else if ( iinfitem.equals("mioPresolvedNumpexpcones") ) {
      return(96);
    }
    else if ( iinfitem.equals("mioPresolvedNumdexpcones") ) {
      return(91);
    }
    else if ( iinfitem.equals("mioPresolvedNumppowcones") ) {
      return(97);
    }
    else if ( iinfitem.equals("mioPresolvedNumdpowcones") ) {
      return(93);
    }
    else if ( iinfitem.equals("mioPresolvedNumconevar") ) {
      return(88);
    }
    else if ( iinfitem.equals("mioPresolvedNumbinconevar") ) {
      return(85);
    }
    else if ( iinfitem.equals("mioPresolvedNumintconevar") ) {
      return(95);
    }
    else if ( iinfitem.equals("mioPresolvedNumcontconevar") ) {
      return(90);
    }
    else if ( iinfitem.equals("mioPresolvedNumdjc") ) {
      return(92);
    }
    else if ( iinfitem.equals("mioFinalNumvar") ) {
      return(40);
    }
    else if ( iinfitem.equals("mioFinalNumbin") ) {
      return(24);
    }
    else if ( iinfitem.equals("mioFinalNumint") ) {
      return(34);
    }
    else if ( iinfitem.equals("mioFinalNumcont") ) {
      return(29);
    }
    else if ( iinfitem.equals("mioFinalNumcon") ) {
      return(26);
    }
    else if ( iinfitem.equals("mioFinalNumcone") ) {
      return(27);
    }
    else if ( iinfitem.equals("mioFinalNumqcones") ) {
      return(38);
    }
    else if ( iinfitem.equals("mioFinalNumrqcones") ) {
      return(39);
    }
    else if ( iinfitem.equals("mioFinalNumpexpcones") ) {
      return(36);
    }
    else if ( iinfitem.equals("mioFinalNumdexpcones") ) {
      return(31);
    }
    else if ( iinfitem.equals("mioFinalNumppowcones") ) {
      return(37);
    }
    else if ( iinfitem.equals("mioFinalNumdpowcones") ) {
      return(33);
    }
    else if ( iinfitem.equals("mioFinalNumconevar") ) {
      return(28);
    }
    else if ( iinfitem.equals("mioFinalNumbinconevar") ) {
      return(25);
    }
    else if ( iinfitem.equals("mioFinalNumintconevar") ) {
      return(35);
    }
    else if ( iinfitem.equals("mioFinalNumcontconevar") ) {
      return(30);
    }
    else if ( iinfitem.equals("mioFinalNumdjc") ) {
      return(32);
    }
    else if ( iinfitem.equals("mioCliqueTableSize") ) {
      // "mioAbsgapSatisfied" sorts first among the "mio" names and holds 21. That is why this
      // group starts at 22 even though its branch comes much later.
      return(22);
    }
    else if ( iinfitem.equals("mioConstructSolution") ) {
      return(23);
    }
    else if ( iinfitem.equals("mioInitialFeasibleSolution") ) {
      return(41);
    }
    else if ( iinfitem.equals("mioNumIntSolutions") ) {
      return(48);
    }
    else if ( iinfitem.equals("mioObjBoundDefined") ) {
      return(83);
    }
    else if ( iinfitem.equals("mioNumActiveNodes") ) {
      return(43);
    }
    else if ( iinfitem.equals("mioNumRelax") ) {
      return(49);
    }
    else if ( iinfitem.equals("mioNumSolvedNodes") ) {
      return(65);
    }
    else if ( iinfitem.equals("mioNumBranch") ) {
      return(47);
    }
    else if ( iinfitem.equals("mioNumRestarts") ) {
      return(51);
    }
    else if ( iinfitem.equals("mioNumRootCutRounds") ) {
      return(52);
    }
    else if ( iinfitem.equals("mioNumActiveRootCuts") ) {
      return(44);
    }
    else if ( iinfitem.equals("mioTotalNumSelectedCuts") ) {
      return(102);
    }
    else if ( iinfitem.equals("mioNumSelectedCmirCuts") ) {
      return(54);
    }
    else if ( iinfitem.equals("mioNumSelectedCliqueCuts") ) {
      return(53);
    }
    else if ( iinfitem.equals("mioNumSelectedImpliedBoundCuts") ) {
      return(56);
    }
    else if ( iinfitem.equals("mioNumSelectedKnapsackCoverCuts") ) {
      return(57);
    }
    else if ( iinfitem.equals("mioNumSelectedGomoryCuts") ) {
      return(55);
    }
    else if ( iinfitem.equals("mioNumSelectedLiproCuts") ) {
      return(58);
    }
    else if ( iinfitem.equals("mioTotalNumSeparatedCuts") ) {
      return(103);
    }
    else if ( iinfitem.equals("mioNumSeparatedCmirCuts") ) {
      return(60);
    }
    else if ( iinfitem.equals("mioNumSeparatedCliqueCuts") ) {
      return(59);
    }
    else if ( iinfitem.equals("mioNumSeparatedImpliedBoundCuts") ) {
      return(62);
    }
    else if ( iinfitem.equals("mioNumSeparatedKnapsackCoverCuts") ) {
      return(63);
    }
    else if ( iinfitem.equals("mioNumSeparatedGomoryCuts") ) {
      return(61);
    }
    else if ( iinfitem.equals("mioNumSeparatedLiproCuts") ) {
      return(64);
    }
    else if ( iinfitem.equals("mioNumRepeatedPresolve") ) {
      return(50);
    }
    else if ( iinfitem.equals("mioNumBlocksSolvedInPresolve") ) {
      return(46);
    }
    else if ( iinfitem.equals("mioNumBlocksSolvedInBb") ) {
      return(45);
    }
    else if ( iinfitem.equals("mioUserObjCut") ) {
      return(104);
    }
    else if ( iinfitem.equals("mioRelgapSatisfied") ) {
      return(101);
    }
    else if ( iinfitem.equals("mioAbsgapSatisfied") ) {
      return(21);
    }
    else if ( iinfitem.equals("foldingApplied") ) {
      return(16);
    }
    else if ( iinfitem.equals("rdProtype") ) {
      return(117);
    }
    else if ( iinfitem.equals("rdNumcon") ) {
      return(112);
    }
    else if ( iinfitem.equals("rdNumvar") ) {
      return(116);
    }
    else if ( iinfitem.equals("rdNumbarvar") ) {
      return(111);
    }
    else if ( iinfitem.equals("rdNumintvar") ) {
      return(114);
    }
    else if ( iinfitem.equals("rdNumq") ) {
      return(115);
    }
    else if ( iinfitem.equals("simDualDegIter") ) {
      return(118);
    }
    else if ( iinfitem.equals("simDualInfIter") ) {
      return(121);
    }
    else if ( iinfitem.equals("simDualHotstartLu") ) {
      return(120);
    }
    else if ( iinfitem.equals("simPrimalIter") ) {
      return(129);
    }
    else if ( iinfitem.equals("simDualIter") ) {
      return(122);
    }
    else if ( iinfitem.equals("intpntNumThreads") ) {
      // This branch sits among the simplex items, but its code 19 places it after "intpntIter"
      // (18) in sorted order. The branch order here gives no hint of the code.
      return(19);
    }
    else if ( iinfitem.equals("simPrimalInfIter") ) {
      return(128);
    }
    else if ( iinfitem.equals("simPrimalDegIter") ) {
      return(125);
    }
    else if ( iinfitem.equals("simPrimalHotstart") ) {
      return(126);
    }
    else if ( iinfitem.equals("simPrimalHotstartLu") ) {
      return(127);
    }
    else if ( iinfitem.equals("simDualHotstart") ) {
      return(119);
    }
    else if ( iinfitem.equals("solItrProsta") ) {
      return(135);
    }
    else if ( iinfitem.equals("solItrSolsta") ) {
      return(136);
    }
    else if ( iinfitem.equals("solBasProsta") ) {
      return(131);
    }
    else if ( iinfitem.equals("solBasSolsta") ) {
      return(132);
    }
    else if ( iinfitem.equals("solItgProsta") ) {
      return(133);
    }
    else if ( iinfitem.equals("solItgSolsta") ) {
      // Each pair of names here differs only in the "Prosta"/"Solsta" suffix and gets consecutive
      // codes, e.g. 133 and 134 for the integer pair.
      return(134);
    }
    else if ( iinfitem.equals("simNumcon") ) {
      return(123);
    }
    else if ( iinfitem.equals("simNumvar") ) {
      return(124);
    }
    else if ( iinfitem.equals("optNumcon") ) {
      return(105);
    }
    else if ( iinfitem.equals("optNumvar") ) {
      return(106);
    }
    else if ( iinfitem.equals("stoNumARealloc") ) {
      // 137 is the largest code this method returns. Any array sized from these codes needs 138
      // slots.
      return(137);
    }
    else if ( iinfitem.equals("rdNumcone") ) {
      return(113);
    }
    else if ( iinfitem.equals("simSolveDual") ) {
      return(130);
    }
    else if ( iinfitem.equals("purifyPrimalSuccess") ) {
      // The chain tests names one at a time, so a name near the end costs up to 138 string
      // comparisons, and an unmatched name always costs all of them before -1.
      return(110);
    }
    else if ( iinfitem.equals("purifyDualSuccess") ) {
      return(109);
    }
    else
      return(-1);

  }

  /**
   * Maps a long info item name to its integer code, or returns -1 when nothing matches. The same
   * null, case and empty-string rules apply as in the method above. The 97 names here map
   * one-to-one onto 0 to 96, a numbering separate from the one above. A code from one method means
   * nothing to the other, even where the names look alike.
   */
  private static int string_to_internal_liinf_value (String liinfitem) {
    // The codes again follow the ASCII order of the names. "biExpectedNumDualPushes" is 0 and
    // "biExpectedNumPrimalPushes" is 1, even though this first branch tests a name that sorts in
    // the middle and returns 58.
    if ( liinfitem.equals("intpntLenbarvar") ) {
      return(58);
    }
    else if ( liinfitem.equals("presolveStackSize") ) {
      return(59);
    }
    else if ( liinfitem.equals("intpntFactorNumNzBefore") ) {
      return(57);
    }
    else if ( liinfitem.equals("intpntFactorNumNzAfter") ) {
      return(56);
    }
    else if ( liinfitem.equals("intpntFactorGpOrderSavedNzs") ) {
      return(55);
    }
    else if ( liinfitem.equals("simplexPrimalIter") ) {
      return(90);
    }
    else if ( liinfitem.equals("simplexDualIter") ) {
      return(66);
    }
    else if ( liinfitem.equals("simplexDualpurifyIter") ) {
      return(68);
    }
    else if ( liinfitem.equals("simplexPrimalTicks") ) {
      return(91);
    }
    else if ( liinfitem.equals("simplexDualTicks") ) {
      return(67);
    }
    else if ( liinfitem.equals("simplexNumGradfreeze") ) {
      return(80);
    }
    else if ( liinfitem.equals("simplexNumMovelock") ) {
      return(81);
    }
    else if ( liinfitem.equals("simplexNumDualIllposedCer") ) {
      return(76);
    }
    else if ( liinfitem.equals("simplexNumCand") ) {
      return(75);
    }
    else if ( liinfitem.equals("simplexHotstartNumColstaInput") ) {
      return(72);
    }
    else if ( liinfitem.equals("simplexHotstartNumColstaAccepted") ) {
      return(71);
    }
    else if ( liinfitem.equals("simplexHotstartNumBasInput") ) {
      return(70);
    }
    else if ( liinfitem.equals("simplexHotstartNumBasAccepted") ) {
      return(69);
    }
    else if ( liinfitem.equals("simplexNumProgressStall") ) {
      return(84);
    }
    else if ( liinfitem.equals("simplexNumRejectStepvalue") ) {
      return(87);
    }
    else if ( liinfitem.equals("simplexNumRejectPivot") ) {
      return(86);
    }
    else if ( liinfitem.equals("simplexNumRejectPinfeascer") ) {
      return(85);
    }
    else if ( liinfitem.equals("simplexNumUnstableBases") ) {
      return(89);
    }
    else if ( liinfitem.equals("simplexNumSingularBases") ) {
      return(88);
    }
    else if ( liinfitem.equals("simplexNumFatalFeasibilityLoss") ) {
      return(77);
    }
    else if ( liinfitem.equals("simplexNumFatalGradientStall") ) {
      return(78);
    }
    else if ( liinfitem.equals("simplexNumFatalPurificationStall") ) {
      return(79);
    }
    else if ( liinfitem.equals("simplexNumPrematureGradscoreweightsInit") ) {
      return(83);
    }
    else if ( liinfitem.equals("simplexNumPrecisionBoost") ) {
      return(82);
    }
    else if ( liinfitem.equals("simplexLuFactorTicks") ) {
      return(73);
    }
    else if ( liinfitem.equals("simplexLuSolveTicks") ) {
      return(74);
    }
    else if ( liinfitem.equals("primalDualSimplexPrimalIter") ) {
      return(63);
    }
    else if ( liinfitem.equals("primalDualSimplexDualIter") ) {
      return(60);
    }
    else if ( liinfitem.equals("primalDualSimplexPrimalNumInfeas") ) {
      return(64);
    }
    else if ( liinfitem.equals("primalDualSimplexDualNumInfeas") ) {
      return(61);
    }
    else if ( liinfitem.equals("primalDualSimplexNumRestarts") ) {
      return(62);
    }
    else if ( liinfitem.equals("currentSimplexPrecision") ) {
      return(21);
    }
    else if ( liinfitem.equals("currentSimplexStage") ) {
      return(22);
    }
    else if ( liinfitem.equals("currentPrimalDualSimplexNumcon") ) {
      return(19);
    }
    else if ( liinfitem.equals("currentPrimalDualSimplexNumvar") ) {
      return(20);
    }
    else if ( liinfitem.equals("currentPrimalDualSimplexDualized") ) {
      return(18);
    }
    else if ( liinfitem.equals("currentBiPrimalDualSimplexPrimalIter") ) {
      return(13);
    }
    else if ( liinfitem.equals("currentBiPrimalDualSimplexDualIter") ) {
      return(10);
    }
    else if ( liinfitem.equals("currentBiPrimalDualSimplexPrimalNumInfeas") ) {
      return(14);
    }
    else if ( liinfitem.equals("currentBiPrimalDualSimplexDualNumInfeas") ) {
      return(11);
    }
    else if ( liinfitem.equals("currentBiPrimalDualSimplexNumRestarts") ) {
      return(12);
    }
    else if ( liinfitem.equals("currentUnfoldBiPrimalDualSimplexPrimalIter") ) {
      return(47);
    }
    else if ( liinfitem.equals("currentUnfoldBiPrimalDualSimplexDualIter") ) {
      return(44);
    }
    else if ( liinfitem.equals("currentUnfoldBiPrimalDualSimplexPrimalNumInfeas") ) {
      return(48);
    }
    else if ( liinfitem.equals("currentUnfoldBiPrimalDualSimplexDualNumInfeas") ) {
      return(45);
    }
    else if ( liinfitem.equals("currentUnfoldBiPrimalDualSimplexNumRestarts") ) {
      return(46);
    }
    else if ( liinfitem.equals("currentUndualizeBiPrimalDualSimplexPrimalIter") ) {
      return(34);
    }
    else if ( liinfitem.equals("currentUndualizeBiPrimalDualSimplexDualIter") ) {
      return(31);
    }
    else if ( liinfitem.equals("currentUndualizeBiPrimalDualSimplexPrimalNumInfeas") ) {
      return(35);
    }
    else if ( liinfitem.equals("currentUndualizeBiPrimalDualSimplexDualNumInfeas") ) {
      return(32);
    }
    else if ( liinfitem.equals("currentUndualizeBiPrimalDualSimplexNumRestarts") ) {
      return(33);
    }
    else if ( liinfitem.equals("refineSimplexIter") ) {
      return(65);
    }
    else if ( liinfitem.equals("currentPresolveLinearDependenciesPrimal") ) {
      return(17);
    }
    else if ( liinfitem.equals("currentPresolveLinearDependenciesDual") ) {
      return(16);
    }
    else if ( liinfitem.equals("biExpectedNumPrimalPushes") ) {
      return(1);
    }
    else if ( liinfitem.equals("biExpectedNumDualPushes") ) {
      // The two "biExpected..." names sort before every "current..." name, so they hold 0 and 1.
      // That is why the "currentBi..." names start at 2.
      return(0);
    }
    else if ( liinfitem.equals("currentBiNumPrimalPushesRemaining") ) {
      return(6);
    }
    else if ( liinfitem.equals("currentBiNumPrimalPushes") ) {
      return(5);
    }
    else if ( liinfitem.equals("currentBiPrimalIter") ) {
      return(15);
    }
    else if ( liinfitem.equals("currentBiNumDualPushes") ) {
      return(3);
    }
    else if ( liinfitem.equals("currentBiNumDualPushesRemaining") ) {
      return(4);
    }
    else if ( liinfitem.equals("currentBiDualIter") ) {
      return(2);
    }
    else if ( liinfitem.equals("currentBiOptimizer64bitIter") ) {
      // "64bit" sorts after "128bit" because '6' follows '1'. So the 128-bit counter gets 7 and
      // the 64-bit one gets 8, and the same holds for the unfold and undualize variants.
      return(8);
    }
    else if ( liinfitem.equals("currentBiOptimizer128bitIter") ) {
      return(7);
    }
    else if ( liinfitem.equals("currentBiOptimizerIter") ) {
      return(9);
    }
    else if ( liinfitem.equals("foldingTicks") ) {
      return(54);
    }
    else if ( liinfitem.equals("foldingNnzBefore") ) {
      // Within the folding group, "NnzAfter" (51) comes before "NnzBefore" (52) and "NnzTouched"
      // (53) by sorted order, not by the order of these tests.
      return(52);
    }
    else if ( liinfitem.equals("foldingNnzAfter") ) {
      return(51);
    }
    else if ( liinfitem.equals("foldingNnzTouched") ) {
      return(53);
    }
    else if ( liinfitem.equals("foldingBiUndualizeIter") ) {
      return(50);
    }
    else if ( liinfitem.equals("currentUnfoldBiNumPrimalPushesRemaining") ) {
      return(41);
    }
    else if ( liinfitem.equals("currentUnfoldBiNumPrimalPushes") ) {
      return(40);
    }
    else if ( liinfitem.equals("currentUnfoldBiPrimalIter") ) {
      return(49);
    }
    else if ( liinfitem.equals("currentUnfoldBiNumDualPushes") ) {
      return(38);
    }
    else if ( liinfitem.equals("currentUnfoldBiNumDualPushesRemaining") ) {
      return(39);
    }
    else if ( liinfitem.equals("currentUnfoldBiDualIter") ) {
      return(37);
    }
    else if ( liinfitem.equals("currentUnfoldBiOptimizer64bitIter") ) {
      return(43);
    }
    else if ( liinfitem.equals("currentUnfoldBiOptimizer128bitIter") ) {
      return(42);
    }
    else if ( liinfitem.equals("currentUndualizeBiNumPrimalPushesRemaining") ) {
      return(27);
    }
    else if ( liinfitem.equals("currentUndualizeBiNumPrimalPushes") ) {
      return(26);
    }
    else if ( liinfitem.equals("currentUndualizeBiPrimalIter") ) {
      return(36);
    }
    else if ( liinfitem.equals("currentUndualizeBiNumDualPushes") ) {
      return(24);
    }
    else if ( liinfitem.equals("currentUndualizeBiNumDualPushesRemaining") ) {
      return(25);
    }
    else if ( liinfitem.equals("currentUndualizeBiDualIter") ) {
      return(23);
    }
    else if ( liinfitem.equals("currentUndualizeBiOptimizer64bitIter") ) {
      return(29);
    }
    else if ( liinfitem.equals("currentUndualizeBiOptimizer128bitIter") ) {
      return(28);
    }
    else if ( liinfitem.equals("currentUndualizeBiOptimizerIter") ) {
      return(30);
    }
    else if ( liinfitem.equals("undualizeBiNumDualPushesRemaining") ) {
      // The plain "undualizeBi..." names sort after every other name and take the top codes, 92 to
      // 96. 96 is the largest code this method returns.
      return(93);
    }
    else if ( liinfitem.equals("undualizeBiDualIter") ) {
      return(92);
    }
    else if ( liinfitem.equals("undualizeBiOptimizer64bitIter") ) {
      return(95);
    }
    else if ( liinfitem.equals("undualizeBiOptimizer128bitIter") ) {
      return(94);
    }
    else if ( liinfitem.equals("undualizeBiOptimizerIter") ) {
      // The chain tests names one at a time, so an unmatched name runs through all 97 comparisons
      // before -1.
      return(96);
    }
    else
      return(-1);

  }

}
