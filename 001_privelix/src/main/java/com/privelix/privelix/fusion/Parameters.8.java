package com.privelix.privelix.fusion;

// Lookup helpers that translate parameter name strings into their internal numeric codes.
public class Parameters {
  private static int string_to_internal_dinf_value(String sv) {
    if      (sv.equals("sensitivityPrimalTime"))                   return 134;
    else if (sv.equals("sensitivityDualTime"))                     return 133;
    else if (sv.equals("intpntGfeas"))                             return 105;
    else if (sv.equals("intpntMu"))                                return 112;
    else if (sv.equals("intpntTime"))                              return 117;
    else if (sv.equals("intpntInitIterTime"))                      return 107;
    else if (sv.equals("intpntFactorTime"))                        return 103;
    else if (sv.equals("intpntInitSearchTime"))                    return 108;
    else if (sv.equals("intpntFormSearchTime"))                    return 104;
    else if (sv.equals("intpntCorrectorTime"))                     return 50;
    else if (sv.equals("intpntUpdateTime"))                        return 118;
    else if (sv.equals("intpntFactorSetupTime"))                   return 96;
    else if (sv.equals("intpntFactorSchurTime"))                   return 89;
    else if (sv.equals("intpntFactorHatSchurTime"))                return 86;
    else if (sv.equals("intpntFactorHatSchurPushTime"))            return 85;
    else if (sv.equals("intpntFactorHatSchurPullTime"))            return 83;
    else if (sv.equals("intpntFactorBarSchurTime"))                return 55;
    else if (sv.equals("intpntFactorBarSchurDeTabTime"))           return 51;
    else if (sv.equals("intpntFactorBarSchurSpTabTime"))           return 54;
    else if (sv.equals("intpntFactorSparseLTime"))                 return 100;
    else if (sv.equals("intpntFactorSparseLUpdateLastTime"))       return 102;
    else if (sv.equals("intpntFactorSparseLFactorLastTime"))       return 98;
    else if (sv.equals("intpntFactorDenseLTime"))                  return 78;
    else if (sv.equals("intpntFactorDenseTime"))                   return 79;
    else if (sv.equals("intpntFactorDenseDotaTime"))               return 66;
    else if (sv.equals("intpntFactorDenseDotaSolveTime"))          return 65;
    else if (sv.equals("intpntFactorDenseDotatdotaTime"))          return 68;
    else if (sv.equals("intpntFactorDenseDotlInitTime"))           return 75;
    else if (sv.equals("intpntFactorDenseDotlFactorTime"))         return 74;
    else if (sv.equals("intpntFactorBarSchurUpdateTime"))          return 63;
    else if (sv.equals("intpntFactorBarSchurUpdateCompressedETime"))  return 56;
    else if (sv.equals("intpntFactorBarSchurUpdateSparseTime"))    return 62;
    else if (sv.equals("intpntFactorBarSchurUpdateSparseSyr2kTime")) return 61;
    else if (sv.equals("intpntFactorBarSchurUpdateSparseDotTime")) return 60;
    else if (sv.equals("intpntFactorBarSchurUpdateDenseTime"))     return 59;
    else if (sv.equals("intpntFactorBarSchurUpdateDenseSyr2kTime"))   return 58;
    else if (sv.equals("intpntFactorBarSchurUpdateDenseDotTime"))     return 57;
    else if (sv.equals("intpntFactorBarSchurPushTime"))            return 53;
    else if (sv.equals("intpntIterNonCorrectorFlops"))             return 109;
    else if (sv.equals("intpntIterOneCorrectorFlops"))             return 110;
    else if (sv.equals("intpntSolveTime"))                         return 116;
    else if (sv.equals("intpntIterRefTime"))                       return 111;
    else if (sv.equals("intpntSolveSparseLTime"))                  return 115;
    else if (sv.equals("intpntSolveDenseLTime"))                   return 114;
    else if (sv.equals("intpntFactorSetupFlops"))                  return 91;
    else if (sv.equals("intpntFactorSetupHatSchurFlops"))          return 94;
    else if (sv.equals("intpntFactorSchurFlops"))                  return 88;
    else if (sv.equals("intpntFactorHatSchurFlops"))               return 81;
    else if (sv.equals("intpntFactorHatSchurPushFlops"))           return 84;
    else if (sv.equals("intpntFactorHatSchurPullFlops"))           return 82;
    else if (sv.equals("intpntFactorBarSchurFlops"))               return 52;
    else if (sv.equals("intpntFactorSparseLFlops"))                return 99;
    else if (sv.equals("intpntFactorMlOrderSparseLFlops"))         return 87;
    else if (sv.equals("intpntFactorGpOrderSparseLFlops"))         return 80;
    else if (sv.equals("intpntFactorSparseLUpdateLastFlops"))      return 101;
    else if (sv.equals("intpntFactorSparseLFactorLastFlops"))      return 97;
    else if (sv.equals("intpntFactorDenseLFlops"))                 return 77;
    else if (sv.equals("intpntFactorDenseFlops"))                  return 76;
    else if (sv.equals("intpntFactorDenseDotaFlops"))              return 64;
    else if (sv.equals("intpntFactorDenseDotatdotaFlops"))         return 67;
    else if (sv.equals("intpntFactorDenseDotlFactor_initFlops"))   return 72;
    else if (sv.equals("intpntFactorDenseDotlFactorFlops"))        return 73;
    else if (sv.equals("intpntFactorDenseDotl11FactorFlops"))      return 69;
    else if (sv.equals("intpntFactorDenseDotl21FactorFlops"))      return 70;
    else if (sv.equals("intpntFactorDenseDotl22FactorFlops"))      return 71;
    /* Presolve */
    else if (sv.equals("presolvePrimalLinDepTime"))                return 126;
    else if (sv.equals("presolveDualLinDepTime"))                  return 122;
    else if (sv.equals("presolveAcoltTime"))                       return 120;
    else if (sv.equals("presolveSetupTime"))                       return 127;
    else if (sv.equals("presolveCheckproTime"))                    return 121;
    else if (sv.equals("presolveDupconTime"))                      return 123;
    else if (sv.equals("presolveDupvarTime"))                      return 124;
    else if (sv.equals("presolveFinalTime"))                       return 125;
    else if (sv.equals("presolveSubDomvarTime"))                   return 128;
    else if (sv.equals("presolveSubRelaxTime"))                    return 129;
    /* Simplex */
    else if (sv.equals("primalSimplexInftime"))                    return 132;
    else if (sv.equals("dualSimplexInftime"))                      return 42;
    /* Intpnt */
    else if (sv.equals("intpntGpOrderSavedFlops"))                 return 106;
    else if (sv.equals("intpntFactorSetupDetectDenseTime"))        return 90;
    else if (sv.equals("intpntFactorSetupGpOrderTime"))            return 93;
    else if (sv.equals("intpntFactorSetupGpOrderPostTime"))        return 92;
    else if (sv.equals("intpntFactorSetupMlOrderTime"))            return 95;
    else if (sv.equals("biInitTime"))                              return 4;
    /* Optimizer runs */
    else if (sv.equals("currentFoldingTime"))                      return 18;
    else if (sv.equals("currentUnfoldingTime"))                    return 41;
    else if (sv.equals("currentPresolveTime"))                     return 20;
    else if (sv.equals("currentPrrsolveEliminatorTime"))           return 21;
    else if (sv.equals("currentPresolveLinearDependenciesTime"))   return 19;
    else if (sv.equals("currentDualizerTime"))                     return 17;
    else if (sv.equals("currentUndualizerTime"))                   return 31;
    else if (sv.equals("currentBiInitTime"))                       return 9;
    else if (sv.equals("currentBiDualTime"))                       return 8;
    else if (sv.equals("currentBiOptimizer128bitTime"))            return 10;
    else if (sv.equals("currentBiOptimizer64bitTime"))             return 11;
    else if (sv.equals("currentBiOptimizerTime"))                  return 12;
    else if (sv.equals("currentBiPrimalTime"))                     return 15;
    else if (sv.equals("currentBiTime"))                           return 16;
    else if (sv.equals("currentBiPrimalDualSimplexTime"))          return 14;
    else if (sv.equals("currentBiPrimalDualSimplexConvergence"))   return 13;
    else if (sv.equals("currentUndualizeBiInitTime"))              return 23;
    else if (sv.equals("currentUndualizeBiDualTime"))              return 22;
    else if (sv.equals("currentUndualizeBiOptimizer128bitTime"))   return 24;
    else if (sv.equals("currentUndualizeBiOptimizer64bitTime"))    return 25;
    else if (sv.equals("currentUndualizeBiOptimizerTime"))         return 26;
    else if (sv.equals("currentUndualizeBiPrimalTime"))            return 29;
    else if (sv.equals("currentUndualizeBiTime"))                  return 30;
    else if (sv.equals("currentUndualizeBiPrimalDualSimplexTime")) return 28;
    else if (sv.equals("currentUndualizeBiPrimalDualSimplexConvergence")) return 27;
    else if (sv.equals("currentUnfoldBiInitTime"))                      return 33;
    else if (sv.equals("currentUnfoldBiDualTime"))                      return 32;
    else if (sv.equals("currentUnfoldBiOptimizer128bitTime"))           return 34;
    else if (sv.equals("currentUnfoldBiOptimizer64bitTime"))            return 35;
    else if (sv.equals("currentUnfoldBiOptimizerTime"))                 return 36;
    else if (sv.equals("currentUnfoldBiPrimalTime"))                    return 39;
    else if (sv.equals("currentUnfoldBiTime"))                          return 40;
    else if (sv.equals("currentUnfoldBiPrimalDualSimplexTime"))         return 38;
    else if (sv.equals("currentUnfoldBiPrimalDualSimplexConvergence"))  return 37;
    else if (sv.equals("unfoldBiInitializeTime"))                       return 148;
    else if (sv.equals("unfoldBiPrimalTime"))                           return 150;
    else if (sv.equals("unfoldBiDualTime"))                             return 147;
    else if (sv.equals("unfoldBiOptimizerTime"))                        return 149;
    else if (sv.equals("undualizeBiInitializeTime"))                    return 143;
    else if (sv.equals("undualizeBiDualTime"))                          return 142;
    else if (sv.equals("undualizeBiPrimalTime"))                        return 146;
    else if (sv.equals("undualizeBiOptimizeTime"))                      return 145;
    else if (sv.equals("undualizeBiOptimize128bitTime"))                return 144;
    /* Basis identification, folding and simplex */
    else if (sv.equals("biFactorTime"))                            return 2;
    else if (sv.equals("biFactorWork"))                            return 3;
    else if (sv.equals("biInitialBasisCond"))                      return 5;
    else if (sv.equals("biPrimalObj"))                             return 7;
    else if (sv.equals("biPrimalFeas"))                            return 6;
    else if (sv.equals("biDualObj"))                               return 1;
    else if (sv.equals("biDualFeas"))                              return 0;
    else if (sv.equals("intpntPurifyTime"))                        return 113;
    else if (sv.equals("foldingUniqueNzRatio"))                    return 49;
    else if (sv.equals("foldingFactorNnz"))                        return 48;
    else if (sv.equals("foldingBiCrashTime"))                      return 43;
    else if (sv.equals("foldingBiOptimizerPrimalFeas"))            return 46;
    else if (sv.equals("foldingBiOptimizerPrimalObj"))             return 47;
    else if (sv.equals("foldingBiOptimizerDualFeas"))              return 44;
    else if (sv.equals("foldingBiOptimizerDualObj"))               return 45;
    else if (sv.equals("moseksimngOpttimeBeforeSolve"))            return 119;
    else if (sv.equals("simplexMakestateTime"))                    return 139;
    else if (sv.equals("simplexBasiscondition"))                   return 136;
    else if (sv.equals("simplexPrimalObj"))                        return 141;
    else if (sv.equals("simplexPrimalFeas"))                       return 140;
    else if (sv.equals("simplexDualObj"))                          return 138;
    else if (sv.equals("simplexDualFeas"))                         return 137;
    else if (sv.equals("primalDualSimplexTime"))                   return 131;
    else if (sv.equals("primalDualSimplexConvergence"))            return 130;
    else if (sv.equals("simTicks"))                                return 135;
    // Unknown value
    return -1;
  }

  /**
   * Translates an information type name to its internal numeric code.
   * @param sv The string to convert.
   * @return The code for the string value, or -1 if it is unknown.
   */
  private static int string_to_inftype_value(String sv) {
    // Matching is exact and case-sensitive through String.equals. "DouType" or "intType " with a
    // trailing space therefore returns -1 rather than a code. A null argument throws
    // NullPointerException before any branch is tried. The three known names map to the
    // consecutive codes 0, 1 and 2. The -1 fallback sits outside that range, so a caller can
    // reject unknown names with a simple negative check. A new type name needs a code that none of
    // these three already use. Otherwise two names would become indistinguishable to whatever
    // consumes the result.
    if      (sv.equals("douType"))  return 0;
    else if (sv.equals("intType"))  return 1;
    else if (sv.equals("lintType")) return 2;
    // Unknown value
    return -1;
  }
};
