package com.privelix.privelix.fusion;

// Helpers that map parameter names given as strings to their integer codes, for the
// I/O mode and for the internal integer information items. Unknown names map to -1.
public class Parameters {

  /**
   * Maps an I/O mode name to its code: "read" gives 0, "write" gives 1 and "readwrite" gives 2.
   * Matching is exact and case-sensitive, so "Read", " read" or "" all give -1. A null name throws
   * NullPointerException, because equals is called on the argument itself.
   */
  private static int string_to_iomode_value(String name) {
    // -1 is the result for any name not listed below. Callers must check for it, since it is never
    // a valid mode code.
    int value = -1;
    // The branches are mutually exclusive, so their order does not change the result. Each name
    // matches at most one literal.
    if      (name.equals("read"))      value = 0;
    else if (name.equals("write"))     value = 1;
    else if (name.equals("readwrite")) value = 2;
    // Only one of 0, 1, 2 or -1 is ever returned.
    return value;
  }

  /**
   * Maps an internal integer information item name to its integer code, for example "versionMajor"
   * gives 164 and "biDualFeasInfo" gives 0. Matching is exact and case-sensitive, so
   * "VersionMajor" gives -1. A null pname throws NullPointerException. The lookup is a linear
   * chain of comparisons, so an unknown name is compared against every entry before -1 is
   * returned.
   */
  private static int string_to_internal_iinf_value(String pname) {
    // Stays -1 when no branch matches. Callers must treat -1 as "unknown name", because 0 is a
    // valid code.
    int item_code = -1;
    // The chain is grouped by topic, not by code, so codes appear out of order. For example,
    // "currentFloatPrecision" gives 4 and sits between 166 and 53. Before adding an entry, search
    // the whole chain for both the name and the code. If a name were listed twice, only the first
    // branch could ever match. Because each code here is written as a literal, a code that is
    // reused would make two names return the same value with no error.
    if      (pname.equals("versionMajor"))                     item_code = 164;
    else if (pname.equals("versionMinor"))                     item_code = 165;
    else if (pname.equals("versionRevision"))                  item_code = 166;
    else if (pname.equals("currentFloatPrecision"))            item_code = 4;
    else if (pname.equals("mioNumContSolves"))                 item_code = 53;
    else if (pname.equals("presolveLindepWork"))               item_code = 85;
    else if (pname.equals("presolveLindepPivots"))             item_code = 83;
    else if (pname.equals("presolveLindepSkipped"))            item_code = 84;
    else if (pname.equals("presolveNumPrimalLinDepAttempts"))  item_code = 91;
    else if (pname.equals("presolveNumPrimalLinDepSuccessAttempts")) item_code = 92;
    else if (pname.equals("presolveNumDualLinDepAttempts"))    item_code = 87;
    else if (pname.equals("presolveNumDualLinDepSuccessAttempts")) item_code = 88;
    else if (pname.equals("presolveOutofspace"))               item_code = 110;
    else if (pname.equals("optObjectiveSense"))                item_code = 55;
    else if (pname.equals("optimizer"))                        item_code = 56;
    else if (pname.equals("intpntMaxNumCorrectors"))           item_code = 31;
    else if (pname.equals("intpntNumCorrectorsComputed"))      item_code = 35;
    else if (pname.equals("intpntNumCorrectorsEmployed"))      item_code = 36;
    else if (pname.equals("intpntFirRefIter"))                 item_code = 29;
    else if (pname.equals("intpntNumRefSteps"))                item_code = 37;
    else if (pname.equals("intpntFactorSchurNumDup"))          item_code = 27;
    else if (pname.equals("intpntFactorSchurNumBlk"))          item_code = 26;
    else if (pname.equals("intpntFactorSchurMinBlkDim"))       item_code = 25;
    else if (pname.equals("intpntFactorSchurMaxBlkDim"))       item_code = 24;
    else if (pname.equals("intpntFactorSchurNumSingular"))     item_code = 28;
    else if (pname.equals("intpntFactorDim"))                  item_code = 14;
    else if (pname.equals("intpntFactorLDim"))                 item_code = 15;
    else if (pname.equals("intpntFactorOrderMlLNumDense"))     item_code = 23;
    else if (pname.equals("intpntFactorOrderMlLMaxHeight"))    item_code = 22;
    else if (pname.equals("intpntFactorOrderGpLMaxHeight"))    item_code = 21;
    else if (pname.equals("intpntFactorNumDenseA"))            item_code = 17;
    else if (pname.equals("intpntFactorNumDenseADup"))         item_code = 18;
    else if (pname.equals("intpntFactorNumDenseW"))            item_code = 19;
    else if (pname.equals("intpntNumcon"))                     item_code = 44;
    else if (pname.equals("intpntNumvar"))                     item_code = 51;
    else if (pname.equals("intpntNumbarvar"))                  item_code = 38;
    else if (pname.equals("intpntNumblo"))                     item_code = 41;
    else if (pname.equals("intpntNumbup"))                     item_code = 43;
    else if (pname.equals("intpntNumbfr"))                     item_code = 39;
    else if (pname.equals("intpntNumbfx"))                     item_code = 40;
    else if (pname.equals("intpntNumcone"))                    item_code = 45;
    else if (pname.equals("intpntNumconevar"))                 item_code = 46;
    else if (pname.equals("intpntNumbndcone"))                 item_code = 42;
    else if (pname.equals("intpntNumrqcones"))                 item_code = 50;
    else if (pname.equals("intpntNumqcones"))                  item_code = 49;
    else if (pname.equals("intpntNumpexpcones"))               item_code = 47;
    else if (pname.equals("intpntNumppowcones"))               item_code = 48;
    else if (pname.equals("intpntMinconedim"))                 item_code = 34;
    else if (pname.equals("intpntMaxconedim"))                 item_code = 33;
    else if (pname.equals("intpntMaxbarvardim"))               item_code = 32;
    else if (pname.equals("presolveNumcon"))                   item_code = 99;
    else if (pname.equals("presolveNumcfr"))                   item_code = 95;
    else if (pname.equals("presolveNumcfx"))                   item_code = 96;
    else if (pname.equals("presolveNumclo"))                   item_code = 97;
    else if (pname.equals("presolveNumcup"))                   item_code = 101;
    else if (pname.equals("presolveNumcra"))                   item_code = 100;
    else if (pname.equals("presolveNumcnl"))                   item_code = 98;
    else if (pname.equals("presolveNumvar"))                   item_code = 103;
    else if (pname.equals("presolveNumvfr"))                   item_code = 104;
    else if (pname.equals("presolveNumvfx"))                   item_code = 105;
    else if (pname.equals("presolveNumvlo"))                   item_code = 106;
    else if (pname.equals("presolveNumvup"))                   item_code = 109;
    else if (pname.equals("presolveNumvra"))                   item_code = 108;
    else if (pname.equals("presolveNumvnl"))                   item_code = 107;
    else if (pname.equals("presolveNumnza"))                   item_code = 102;
    else if (pname.equals("presolveFnumcon"))                  item_code = 66;
    else if (pname.equals("presolveFnumcfr"))                  item_code = 62;
    else if (pname.equals("presolveFnumcfx"))                  item_code = 63;
    else if (pname.equals("presolveFnumclo"))                  item_code = 64;
    else if (pname.equals("presolveFnumcup"))                  item_code = 68;
    else if (pname.equals("presolveFnumcra"))                  item_code = 67;
    else if (pname.equals("presolveFnumcnl"))                  item_code = 65;
    else if (pname.equals("presolveFnumvar"))                  item_code = 70;
    else if (pname.equals("presolveFnumvfr"))                  item_code = 71;
    else if (pname.equals("presolveFnumvfx"))                  item_code = 72;
    else if (pname.equals("presolveFnumvlo"))                  item_code = 73;
    else if (pname.equals("presolveFnumvup"))                  item_code = 76;
    else if (pname.equals("presolveFnumvra"))                  item_code = 75;
    else if (pname.equals("presolveFnumvnl"))                  item_code = 74;
    else if (pname.equals("presolveFnumnza"))                  item_code = 69;
    else if (pname.equals("presolveNumElimns"))                item_code = 90;
    else if (pname.equals("presolveEliNumTries"))              item_code = 61;
    else if (pname.equals("presolveEliNumFreedCon"))           item_code = 59;
    else if (pname.equals("presolveEliNumFreedConTotal"))      item_code = 60;
    else if (pname.equals("presolveLindepNumTries"))           item_code = 81;
    else if (pname.equals("presolveNumPrimalLinDeps"))         item_code = 93;
    else if (pname.equals("presolveNumDualLinDeps"))           item_code = 89;
    else if (pname.equals("presolveForceConNum"))              item_code = 77;
    else if (pname.equals("presolveForceConNumVar"))           item_code = 78;
    else if (pname.equals("presolveForceVarNum"))              item_code = 79;
    else if (pname.equals("presolveForceVarNumCon"))           item_code = 80;
    else if (pname.equals("presolvePivOnConNum"))              item_code = 111;
    else if (pname.equals("presolveNumDouBlocks"))             item_code = 86;
    else if (pname.equals("presolveNumSimplifiedDouBlocks"))   item_code = 94;
    else if (pname.equals("presolveSizeSimplifiedDouBlocks"))  item_code = 115;
    else if (pname.equals("presolveAccNumDupVarInNrmtwo"))     item_code = 58;
    else if (pname.equals("presolveAccNumDoubletonChainInNrmtwo")) item_code = 57;
    else if (pname.equals("intpntFactorNum"))                  item_code = 16;
    else if (pname.equals("intpntFactorNumSolve"))             item_code = 20;
    else if (pname.equals("simplexPrimalHotstartNumBasics"))   item_code = 153;
    else if (pname.equals("simplexPrimalHotstartBasisRank"))   item_code = 152;
    else if (pname.equals("simplexDualHotstartNumBasics"))     item_code = 138;
    else if (pname.equals("simplexDualHotstartBasisRank"))     item_code = 137;
    else if (pname.equals("intpntGpOrderEmployed"))            item_code = 30;
    else if (pname.equals("numLuFactorizations"))              item_code = 54;
    else if (pname.equals("presolvePwlNumVariables"))          item_code = 114;
    else if (pname.equals("presolvePwlMinNumBreakpoints"))     item_code = 113;
    else if (pname.equals("presolvePwlMaxNumBreakpoints"))     item_code = 112;
    else if (pname.equals("intpntSolutionStatus"))             item_code = 52;
    else if (pname.equals("simplexSolutionStatus"))            item_code = 163;
    else if (pname.equals("primalDualSimplexSolutionStatus"))  item_code = 116;
    else if (pname.equals("simplexPwlNumPotential"))           item_code = 159;
    else if (pname.equals("simplexPwlNumUsed"))                item_code = 160;
    else if (pname.equals("simplexPwlNumVariables"))           item_code = 161;
    else if (pname.equals("simplexPwlMinNumBreakpoints"))      item_code = 158;
    else if (pname.equals("simplexPwlMaxNumBreakpoints"))      item_code = 156;
    else if (pname.equals("simplexPwlMaxNz"))                  item_code = 157;
    else if (pname.equals("simplexPwlNzReduction"))            item_code = 162;
    else if (pname.equals("simplexHotstart"))                  item_code = 141;
    else if (pname.equals("simplexHotstartTasksource"))        item_code = 142;
    else if (pname.equals("simplexHotstartTasksourceBasis"))   item_code = 143;
    else if (pname.equals("simplexHotstartTasksourceBasisDistance")) item_code = 144;
    else if (pname.equals("simplexHotstartTasksourceFactor"))  item_code = 146;
    else if (pname.equals("simplexHotstartTasksourceDualSteepestEdgeWeights")) item_code = 145;
    else if (pname.equals("simplexHotstartTasksourceTranspose")) item_code = 149;
    else if (pname.equals("simplexHotstartTasksourceMatrixDistanceAdd")) item_code = 147;
    else if (pname.equals("simplexHotstartTasksourceMatrixDistanceDel")) item_code = 148;
    else if (pname.equals("simplexNumSetbacks"))               item_code = 150;
    else if (pname.equals("simplexPrimalNumSetbacks"))         item_code = 154;
    else if (pname.equals("simplexDualNumSetbacks"))           item_code = 139;
    else if (pname.equals("simplexPrimalFeasNa"))              item_code = 151;
    else if (pname.equals("simplexDualFeasNa"))                item_code = 136;
    else if (pname.equals("simplexPrimalObjNa"))               item_code = 155;
    else if (pname.equals("simplexDualObjNa"))                 item_code = 140;
    else if (pname.equals("simNumPrimalBoundswaps"))           item_code = 135;
    else if (pname.equals("simNumDualBoundswaps"))             item_code = 133;
    else if (pname.equals("simNumDualIntegerPivots"))          item_code = 134;
    else if (pname.equals("purifyNumRow"))                     item_code = 127;
    else if (pname.equals("purifyNumVar"))                     item_code = 128;
    else if (pname.equals("purifyPNumNullRow"))                item_code = 129;
    else if (pname.equals("purifyPNumSingletonCol"))           item_code = 130;
    else if (pname.equals("purifyCrashL11NumRow"))             item_code = 117;
    else if (pname.equals("purifyCrashL22NumRow"))             item_code = 118;
    else if (pname.equals("purifyCrashL33NumRow"))             item_code = 120;
    else if (pname.equals("purifyCrashL33NumCol"))             item_code = 119;
    else if (pname.equals("purifyCrashSingularity"))           item_code = 121;
    else if (pname.equals("purifyPrimalNumBypass"))            item_code = 132;
    else if (pname.equals("purifyPrimalInitNumSuperBasics"))   item_code = 131;
    else if (pname.equals("purifyDualNumBypass"))              item_code = 126;
    else if (pname.equals("purifyDualInitNumSuperBasics"))     item_code = 125;
    else if (pname.equals("purifyDualInitNumBasisRowSingletons")) item_code = 123;
    else if (pname.equals("purifyDualInitNumBasisColSingletons")) item_code = 122;
    else if (pname.equals("purifyDualInitNumSuperBasicRowSingletons")) item_code = 124;
    else if (pname.equals("biPrimalInfo"))                     item_code = 3;
    else if (pname.equals("biDualInfo"))                       item_code = 1;
    else if (pname.equals("biPrimalFeasInfo"))                 item_code = 2;
    else if (pname.equals("biDualFeasInfo"))                   item_code = 0;
    else if (pname.equals("presolveLindepNumTruncTries"))      item_code = 82;
    else if (pname.equals("foldingNumvarBefore"))              item_code = 12;
    else if (pname.equals("foldingNumvarAfter"))               item_code = 11;
    else if (pname.equals("foldingNumconBefore"))              item_code = 10;
    else if (pname.equals("foldingNumconAfter"))               item_code = 9;
    else if (pname.equals("foldingStatus"))                    item_code = 13;
    else if (pname.equals("foldingBiPrimalFeasInfoIsValid"))   item_code = 7;
    else if (pname.equals("foldingBiPrimalObjInfoIsValid"))    item_code = 8;
    else if (pname.equals("foldingBiDualFeasInfoIsValid"))     item_code = 5;
    else if (pname.equals("foldingBiDualObjInfoIsValid"))      item_code = 6;

    // The result is either a code from the table above or -1. Nothing here checks the code against
    // any range, so the table alone decides which values can come back.
    return item_code;
  }
}
