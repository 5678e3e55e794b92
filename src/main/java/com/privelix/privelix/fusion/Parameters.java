package com.privelix.privelix.fusion;

import com.privelix.privelix.basindtype;
import com.privelix.privelix.boundkey;
import com.privelix.privelix.branchdir;
import com.privelix.privelix.compresstype;
import com.privelix.privelix.conetype;
import com.privelix.privelix.dataformat;
import com.privelix.privelix.dinfitem;
import com.privelix.privelix.domaintype;
import com.privelix.privelix.dparam;
import com.privelix.privelix.fixingmethod;
import com.privelix.privelix.foldingmode;
import com.privelix.privelix.iinfitem;
import com.privelix.privelix.inftype;
import com.privelix.privelix.intpnthotstart;
import com.privelix.privelix.iomode;
import com.privelix.privelix.liinfitem;
import com.privelix.privelix.mark;
import com.privelix.privelix.miocontsoltype;
import com.privelix.privelix.miodatapermmethod;
import com.privelix.privelix.miomode;
import com.privelix.privelix.mionodeseltype;
import com.privelix.privelix.miovarseltype;
import com.privelix.privelix.miqcqoreformmethod;
import com.privelix.privelix.mpsformat;
import com.privelix.privelix.nametype;
import com.privelix.privelix.objsense;
import com.privelix.privelix.onoffkey;
import com.privelix.privelix.optimizertype;
import com.privelix.privelix.orderingtype;
import com.privelix.privelix.parametertype;
import com.privelix.privelix.presolvemode;
import com.privelix.privelix.problemitem;
import com.privelix.privelix.problemtype;
import com.privelix.privelix.prosta;
import com.privelix.privelix.streamtype;
import com.privelix.privelix.transpose;
import com.privelix.privelix.uplo;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Checks parameter names and values and forwards valid settings to the
 * model's task. It relies on Model and ParameterError from the same package.
 */
public class Parameters
{



  /**
   * Checks one named setting against a fixed rule for that name and, if the value passes, calls
   * M.task_put_param with that name's task key and the double unchanged. Each call ends in exactly
   * one of two ways: a single forward, or a ParameterError. A rejected value throws before
   * task_put_param is reached, so no task call is made for it. Names are matched with
   * String.equals, which is exact and case-sensitive, so "NumThreads" is an unknown parameter. A
   * null name throws NullPointerException at the first comparison, before any ParameterError. An
   * empty or misspelt name falls through to the final "Unknown parameter" error.
   */
  static public void setParameter(Model  M, String name, double value)
  {
    // Names are tested one after another and the first match decides. No name appears twice, so
    // moving a branch changes only how many comparisons run, not the outcome. A name that is
    // listed but accepts no value still fails with "Invalid value for parameter (...)", not
    // "Unknown parameter", so the message tells a known name apart from a typo.
    if (name.equals("autoUpdateSolInfo")) {
      // This name is recognised, but every double is rejected, including 0 and 1, and nothing
      // reaches the task.
      throw (new ParameterError ("Invalid value for parameter (autoUpdateSolInfo)"));
    } else
      if (name.equals("removeUnusedSolutions")) {
        // Recognised name; every numeric value is rejected, as for autoUpdateSolInfo.
        throw (new ParameterError ("Invalid value for parameter (removeUnusedSolutions)"));
      } else
        if (name.equals("intpntHotstart")) {
          // Recognised name with no accepted double value; the call always throws.
          throw (new ParameterError ("Invalid value for parameter (intpntHotstart)"));
        } else
          if (name.equals("numThreads")) {
            // This is the whole-number test shared by every integer setting below. The (int) cast
            // truncates toward zero: 3.0 gives 3.0 - 3 = 0 and passes, 3.5 leaves 0.5 and fails,
            // and -2.5 leaves -2.5 - (-2) = -0.5 and fails. The cast saturates outside the int
            // range, so 3e9 becomes 2147483647 and leaves a nonzero difference. Accepted whole
            // numbers therefore lie in -2147483648..2147483647. NaN casts to 0, NaN - 0 is NaN,
            // and NaN never equals 0, so NaN fails. Infinities saturate and fail too. -0.0 passes
            // as zero.
            if ((value - (int)(value)) == 0) {
              // The bound is checked only after the whole-number test, and both failures throw the
              // same message, so the text does not say which test failed. Here the lower bound is
              // inclusive: 0 passes, -1 fails, and there is no upper bound below the int limit.
              if ((0. <= value)) {
                // The value is sent as the original double. It is already known to be whole, so
                // this method does no rounding.
                M.task_put_param("MSK_IPAR_NUM_THREADS", value);
              } else
                throw (new ParameterError ("Invalid value for parameter (numThreads)"));
            } else
              throw (new ParameterError ("Invalid value for parameter (numThreads)"));
          } else
            if (name.equals("mtSpincount")) {
              // The whole-number test comes first; fractional values such as 10.5 are rejected
              // before the range check.
              if ((value - (int)(value)) == 0) {
                // Inclusive range 0..1e9: 1000000000 passes, 1000000001 fails, and 0 passes.
                if ((0. <= value) && (value <= (1.E9))) {
                  M.task_put_param("MSK_IPAR_MT_SPINCOUNT", value);
                } else
                  throw (new ParameterError ("Invalid value for parameter (mtSpincount)"));
              } else
                throw (new ParameterError ("Invalid value for parameter (mtSpincount)"));
            } else
              if (name.equals("optimizer")) {
                // Recognised name; no double value is accepted.
                throw (new ParameterError ("Invalid value for parameter (optimizer)"));
              } else
                if (name.equals("simPrecision")) {
                  // Recognised name; every value throws "Invalid value".
                  throw (new ParameterError ("Invalid value for parameter (simPrecision)"));
                } else
                  if (name.equals("simSolutionRefinement")) {
                    // Recognised name; every value throws "Invalid value".
                    throw (new ParameterError ("Invalid value for parameter (simSolutionRefinement)"));
                  } else
                    if (name.equals("biMaxIterations")) {
                      // Whole numbers only; 100.0 passes this test, 100.5 does not.
                      if ((value - (int)(value)) == 0) {
                        // Inclusive lower bound 0 with no upper bound below the int limit.
                        if ((0. <= value)) {
                          M.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS", value);
                        } else
                          throw (new ParameterError ("Invalid value for parameter (biMaxIterations)"));
                      } else
                        throw (new ParameterError ("Invalid value for parameter (biMaxIterations)"));
                    } else
                      if (name.equals("licenseTrhExpiryWrn")) {
                        // Whole numbers only, within int range.
                        if ((value - (int)(value)) == 0) {
                          // Lower bound 0 inclusive; -1 is rejected.
                          if ((0. <= value)) {
                            M.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN", value);
                          } else
                            throw (new ParameterError ("Invalid value for parameter (licenseTrhExpiryWrn)"));
                        } else
                          throw (new ParameterError ("Invalid value for parameter (licenseTrhExpiryWrn)"));
                      } else
                        if (name.equals("logCutSecondOpt")) {
                          // Whole numbers only.
                          if ((value - (int)(value)) == 0) {
                            // 0 and above pass; negatives fail.
                            if ((0. <= value)) {
                              M.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT", value);
                            } else
                              throw (new ParameterError ("Invalid value for parameter (logCutSecondOpt)"));
                          } else
                            throw (new ParameterError ("Invalid value for parameter (logCutSecondOpt)"));
                        } else
                          if (name.equals("logLocalInfo")) {
                            // Recognised name; every double is rejected.
                            throw (new ParameterError ("Invalid value for parameter (logLocalInfo)"));
                          } else
                            if (name.equals("logBi")) {
                              // Whole numbers only.
                              if ((value - (int)(value)) == 0) {
                                // 0 and above pass; negatives fail.
                                if ((0. <= value)) {
                                  M.task_put_param("MSK_IPAR_LOG_BI", value);
                                } else
                                  throw (new ParameterError ("Invalid value for parameter (logBi)"));
                              } else
                                throw (new ParameterError ("Invalid value for parameter (logBi)"));
                            } else
                              if (name.equals("logBiFreq")) {
                                // Whole numbers only.
                                if ((value - (int)(value)) == 0) {
                                  // 0 and above pass; negatives fail.
                                  if ((0. <= value)) {
                                    M.task_put_param("MSK_IPAR_LOG_BI_FREQ", value);
                                  } else
                                    throw (new ParameterError ("Invalid value for parameter (logBiFreq)"));
                                } else
                                  throw (new ParameterError ("Invalid value for parameter (logBiFreq)"));
                              } else
                                if (name.equals("intpntStartingPoint")) {
                                  // Recognised name; every double is rejected.
                                  throw (new ParameterError ("Invalid value for parameter (intpntStartingPoint)"));
                                } else
                                  if (name.equals("intpntNotInUse")) {
                                    // Recognised name; every double is rejected.
                                    throw (new ParameterError ("Invalid value for parameter (intpntNotInUse)"));
                                  } else
                                    if (name.equals("intpntScaling")) {
                                      // Recognised name; every double is rejected.
                                      throw (new ParameterError ("Invalid value for parameter (intpntScaling)"));
                                    } else
                                      if (name.equals("solveForm")) {
                                        // Recognised name; every double is rejected.
                                        throw (new ParameterError ("Invalid value for parameter (solveForm)"));
                                      } else
                                        if (name.equals("logIntpnt")) {
                                          // Whole numbers only.
                                          if ((value - (int)(value)) == 0) {
                                            // 0 and above pass; negatives fail.
                                            if ((0. <= value)) {
                                              M.task_put_param("MSK_IPAR_LOG_INTPNT", value);
                                            } else
                                              throw (new ParameterError ("Invalid value for parameter (logIntpnt)"));
                                          } else
                                            throw (new ParameterError ("Invalid value for parameter (logIntpnt)"));
                                        } else
                                          if (name.equals("intpntMaxIterations")) {
                                            // Whole numbers only; an iteration count such as 400.0
                                            // passes, 400.2 does not.
                                            if ((value - (int)(value)) == 0) {
                                              // 0 is accepted, as are all larger whole numbers up
                                              // to the int limit.
                                              if ((0. <= value)) {
                                                M.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS", value);
                                              } else
                                                throw (new ParameterError ("Invalid value for parameter (intpntMaxIterations)"));
                                            } else
                                              throw (new ParameterError ("Invalid value for parameter (intpntMaxIterations)"));
                                          } else
                                            if (name.equals("intpntOffColTrh")) {
                                              // Whole numbers only.
                                              if ((value - (int)(value)) == 0) {
                                                // 0 and above pass; negatives fail.
                                                if ((0. <= value)) {
                                                  M.task_put_param("MSK_IPAR_INTPNT_OFF_COL_TRH", value);
                                                } else
                                                  throw (new ParameterError ("Invalid value for parameter (intpntOffColTrh)"));
                                              } else
                                                throw (new ParameterError ("Invalid value for parameter (intpntOffColTrh)"));
                                            } else
                                              if (name.equals("intpntOrderMethod")) {
                                                // Recognised name; every double is rejected.
                                                throw (new ParameterError ("Invalid value for parameter (intpntOrderMethod)"));
                                              } else
                                                if (name.equals("intpntOrderGpNumSeeds")) {
                                                  // Whole numbers only.
                                                  if ((value - (int)(value)) == 0) {
                                                    // 0 and above pass; negatives fail.
                                                    if ((0. <= value)) {
                                                      M.task_put_param("MSK_IPAR_INTPNT_ORDER_GP_NUM_SEEDS", value);
                                                    } else
                                                      throw (new ParameterError ("Invalid value for parameter (intpntOrderGpNumSeeds)"));
                                                  } else
                                                    throw (new ParameterError ("Invalid value for parameter (intpntOrderGpNumSeeds)"));
                                                } else
                                                  if (name.equals("requestIntpnt")) {
                                                    // Recognised name; every double is rejected.
                                                    throw (new ParameterError ("Invalid value for parameter (requestIntpnt)"));
                                                  } else
                                                    if (name.equals("intpntBasis")) {
                                                      // Recognised name; every double is rejected.
                                                      throw (new ParameterError ("Invalid value for parameter (intpntBasis)"));
                                                    } else
                                                      if (name.equals("biIgnoreMaxIter")) {
                                                        // Recognised name; every double is rejected.
                                                        throw (new ParameterError ("Invalid value for parameter (biIgnoreMaxIter)"));
                                                      } else
                                                        if (name.equals("biIgnoreNumError")) {
                                                          // Recognised name; every double is rejected.
                                                          throw (new ParameterError ("Invalid value for parameter (biIgnoreNumError)"));
                                                        } else
                                                          if (name.equals("concurrentDeterministic")) {
                                                            // Recognised name; every double is rejected.
                                                            throw (new ParameterError ("Invalid value for parameter (concurrentDeterministic)"));
                                                          } else
                                                            if (name.equals("intpntMaxNumCor")) {
                                                              // Whole numbers only.
                                                              if ((value - (int)(value)) == 0) {
                                                                // The lower bound here is -1, not 0: -1 passes, -2
                                                                // fails.
                                                                if ((-1. <= value)) {
                                                                  M.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR", value);
                                                                } else
                                                                  throw (new ParameterError ("Invalid value for parameter (intpntMaxNumCor)"));
                                                              } else
                                                                throw (new ParameterError ("Invalid value for parameter (intpntMaxNumCor)"));
                                                            } else
                                                              if (name.equals("presolveUse")) {
                                                                // Recognised name; every double is rejected.
                                                                throw (new ParameterError ("Invalid value for parameter (presolveUse)"));
                                                              } else
                                                                if (name.equals("logPresolve")) {
                                                                  // Whole numbers only.
                                                                  if ((value - (int)(value)) == 0) {
                                                                    // 0 and above pass; negatives fail.
                                                                    if ((0. <= value)) {
                                                                      M.task_put_param("MSK_IPAR_LOG_PRESOLVE", value);
                                                                    } else
                                                                      throw (new ParameterError ("Invalid value for parameter (logPresolve)"));
                                                                  } else
                                                                    throw (new ParameterError ("Invalid value for parameter (logPresolve)"));
                                                                } else
                                                                  if (name.equals("presolveLindepUse")) {
                                                                    // Recognised name; every double is rejected.
                                                                    throw (new ParameterError ("Invalid value for parameter (presolveLindepUse)"));
                                                                  } else
                                                                    if (name.equals("presolveLindepNew")) {
                                                                      // Recognised name; every double is rejected.
                                                                      throw (new ParameterError ("Invalid value for parameter (presolveLindepNew)"));
                                                                    } else
                                                                      if (name.equals("presolveMaxNumPass")) {
                                                                        // Only the whole-number test applies, with no range
                                                                        // check. Any whole number in int range is forwarded,
                                                                        // including -1 and -1000.
                                                                        if ((value - (int)(value)) == 0) {
                                                                          M.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS", value);
                                                                        } else
                                                                          throw (new ParameterError ("Invalid value for parameter (presolveMaxNumPass)"));
                                                                      } else
                                                                        if (name.equals("presolveEliminatorMaxNumTries")) {
                                                                          // Only the whole-number test applies. Negative whole
                                                                          // numbers are forwarded unchanged.
                                                                          if ((value - (int)(value)) == 0) {
                                                                            M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES", value);
                                                                          } else
                                                                            throw (new ParameterError ("Invalid value for parameter (presolveEliminatorMaxNumTries)"));
                                                                        } else
                                                                          if (name.equals("presolveEliminatorMaxFill")) {
                                                                            // Only the whole-number test applies. Any whole
                                                                            // number in int range, negative included, is
                                                                            // forwarded.
                                                                            if ((value - (int)(value)) == 0) {
                                                                              M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL", value);
                                                                            } else
                                                                              throw (new ParameterError ("Invalid value for parameter (presolveEliminatorMaxFill)"));
                                                                          } else
                                                                            if (name.equals("foldingUse")) {
                                                                              // Recognised name; every double is rejected.
                                                                              throw (new ParameterError ("Invalid value for parameter (foldingUse)"));
                                                                            } else
                                                                              if (name.equals("fixingMethod")) {
                                                                                // Recognised name; every double is rejected.
                                                                                throw (new ParameterError ("Invalid value for parameter (fixingMethod)"));
                                                                              } else
                                                                                if (name.equals("simPrimalCrash")) {
                                                                                  // Whole numbers only.
                                                                                  if ((value - (int)(value)) == 0) {
                                                                                    // 0 and above pass; negatives fail.
                                                                                    if ((0. <= value)) {
                                                                                      M.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH", value);
                                                                                    } else
                                                                                      throw (new ParameterError ("Invalid value for parameter (simPrimalCrash)"));
                                                                                  } else
                                                                                    throw (new ParameterError ("Invalid value for parameter (simPrimalCrash)"));
                                                                                } else
                                                                                  if (name.equals("logConcurrent")) {
                                                                                    // Whole numbers only.
                                                                                    if ((value - (int)(value)) == 0) {
                                                                                      // 0 and above pass; negatives fail.
                                                                                      if ((0. <= value)) {
                                                                                        M.task_put_param("MSK_IPAR_LOG_CONCURRENT", value);
                                                                                      } else
                                                                                        throw (new ParameterError ("Invalid value for parameter (logConcurrent)"));
                                                                                    } else
                                                                                      throw (new ParameterError ("Invalid value for parameter (logConcurrent)"));
                                                                                  } else
                                                                                    if (name.equals("logSim")) {
                                                                                      // Whole numbers only.
                                                                                      if ((value - (int)(value)) == 0) {
                                                                                        // 0 and above pass; negatives fail.
                                                                                        if ((0. <= value)) {
                                                                                          M.task_put_param("MSK_IPAR_LOG_SIM", value);
                                                                                        } else
                                                                                          throw (new ParameterError ("Invalid value for parameter (logSim)"));
                                                                                      } else
                                                                                        throw (new ParameterError ("Invalid value for parameter (logSim)"));
                                                                                    } else
                                                                                      if (name.equals("logSimFreq")) {
                                                                                        // Whole numbers only.
                                                                                        if ((value - (int)(value)) == 0) {
                                                                                          // 0 and above pass; negatives fail.
                                                                                          if ((0. <= value)) {
                                                                                            M.task_put_param("MSK_IPAR_LOG_SIM_FREQ", value);
                                                                                          } else
                                                                                            throw (new ParameterError ("Invalid value for parameter (logSimFreq)"));
                                                                                        } else
                                                                                          throw (new ParameterError ("Invalid value for parameter (logSimFreq)"));
                                                                                      } else
                                                                                        if (name.equals("simPrimalRestrictSelection")) {
                                                                                          // Whole numbers only, so 50.5 is rejected even
                                                                                          // though it lies inside the range.
                                                                                          if ((value - (int)(value)) == 0) {
                                                                                            // Inclusive range 0..100: 100 passes, 101 fails.
                                                                                            if ((0. <= value) && (value <= 1.E2)) {
                                                                                              M.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION", value);
                                                                                            } else
                                                                                              throw (new ParameterError ("Invalid value for parameter (simPrimalRestrictSelection)"));
                                                                                          } else
                                                                                            throw (new ParameterError ("Invalid value for parameter (simPrimalRestrictSelection)"));
                                                                                        } else
                                                                                          if (name.equals("simPrimalSelection")) {
                                                                                            // Recognised name; every double is rejected.
                                                                                            throw (new ParameterError ("Invalid value for parameter (simPrimalSelection)"));
                                                                                          } else
                                                                                            if (name.equals("simDualRestrictSelection")) {
                                                                                              // Whole numbers only.
                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                // Inclusive range 0..100, the same bounds as
                                                                                                // simPrimalRestrictSelection.
                                                                                                if ((0. <= value) && (value <= 1.E2)) {
                                                                                                  M.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION", value);
                                                                                                } else
                                                                                                  throw (new ParameterError ("Invalid value for parameter (simDualRestrictSelection)"));
                                                                                              } else
                                                                                                throw (new ParameterError ("Invalid value for parameter (simDualRestrictSelection)"));
                                                                                            } else
                                                                                              if (name.equals("simDualSelection")) {
                                                                                                // Recognised name; every double is rejected.
                                                                                                throw (new ParameterError ("Invalid value for parameter (simDualSelection)"));
                                                                                              } else
                                                                                                if (name.equals("simMaxIterations")) {
                                                                                                  // Whole numbers only.
                                                                                                  if ((value - (int)(value)) == 0) {
                                                                                                    // 0 and above pass; negatives fail.
                                                                                                    if ((0. <= value)) {
                                                                                                      M.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS", value);
                                                                                                    } else
                                                                                                      throw (new ParameterError ("Invalid value for parameter (simMaxIterations)"));
                                                                                                  } else
                                                                                                    throw (new ParameterError ("Invalid value for parameter (simMaxIterations)"));
                                                                                                } else
                                                                                                  if (name.equals("simHotstartLu")) {
                                                                                                    // Recognised name; every double is rejected.
                                                                                                    throw (new ParameterError ("Invalid value for parameter (simHotstartLu)"));
                                                                                                  } else
                                                                                                    if (name.equals("simRefactorFreq")) {
                                                                                                      // Whole numbers only.
                                                                                                      if ((value - (int)(value)) == 0) {
                                                                                                        // 0 and above pass; negatives fail.
                                                                                                        if ((0. <= value)) {
                                                                                                          M.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ", value);
                                                                                                        } else
                                                                                                          throw (new ParameterError ("Invalid value for parameter (simRefactorFreq)"));
                                                                                                      } else
                                                                                                        throw (new ParameterError ("Invalid value for parameter (simRefactorFreq)"));
                                                                                                    } else
                                                                                                      if (name.equals("simSeed")) {
                                                                                                        // Whole numbers only.
                                                                                                        if ((value - (int)(value)) == 0) {
                                                                                                          // Inclusive range 0..32749: 32749 passes, 32750
                                                                                                          // fails.
                                                                                                          if ((0. <= value) && (value <= 32749.)) {
                                                                                                            M.task_put_param("MSK_IPAR_SIM_SEED", value);
                                                                                                          } else
                                                                                                            throw (new ParameterError ("Invalid value for parameter (simSeed)"));
                                                                                                        } else
                                                                                                          throw (new ParameterError ("Invalid value for parameter (simSeed)"));
                                                                                                      } else
                                                                                                        if (name.equals("mioMode")) {
                                                                                                          // Recognised name; every double is rejected.
                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioMode)"));
                                                                                                        } else
                                                                                                          if (name.equals("logMio")) {
                                                                                                            // Whole numbers only.
                                                                                                            if ((value - (int)(value)) == 0) {
                                                                                                              // 0 and above pass; negatives fail.
                                                                                                              if ((0. <= value)) {
                                                                                                                M.task_put_param("MSK_IPAR_LOG_MIO", value);
                                                                                                              } else
                                                                                                                throw (new ParameterError ("Invalid value for parameter (logMio)"));
                                                                                                            } else
                                                                                                              throw (new ParameterError ("Invalid value for parameter (logMio)"));
                                                                                                          } else
                                                                                                            if (name.equals("logMioFreq")) {
                                                                                                              // Only the whole-number test applies. Negative whole
                                                                                                              // numbers are forwarded, unlike logMio, which
                                                                                                              // requires 0 or more.
                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                M.task_put_param("MSK_IPAR_LOG_MIO_FREQ", value);
                                                                                                              } else
                                                                                                                throw (new ParameterError ("Invalid value for parameter (logMioFreq)"));
                                                                                                            } else
                                                                                                              if (name.equals("mioMaxNumRelaxs")) {
                                                                                                                // Only the whole-number test applies. Any whole
                                                                                                                // number in int range is forwarded, including
                                                                                                                // negatives.
                                                                                                                if ((value - (int)(value)) == 0) {
                                                                                                                  M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS", value);
                                                                                                                } else
                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioMaxNumRelaxs)"));
                                                                                                              } else
                                                                                                                if (name.equals("mioMaxNumBranches")) {
                                                                                                                  // Only the whole-number test applies. Any whole
                                                                                                                  // number in int range is forwarded, including
                                                                                                                  // negatives.
                                                                                                                  if ((value - (int)(value)) == 0) {
                                                                                                                    M.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES", value);
                                                                                                                  } else
                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioMaxNumBranches)"));
                                                                                                                } else
                                                                                                                  if (name.equals("mioMaxNumRestarts")) {
                                                                                                                    // Whole numbers only.
                                                                                                                    if ((value - (int)(value)) == 0) {
                                                                                                                      // 0 and above pass; negatives fail.
                                                                                                                      if ((0. <= value)) {
                                                                                                                        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RESTARTS", value);
                                                                                                                      } else
                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioMaxNumRestarts)"));
                                                                                                                    } else
                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioMaxNumRestarts)"));
                                                                                                                  } else
                                                                                                                    if (name.equals("mioMaxNumRootCutRounds")) {
                                                                                                                      // Whole numbers only.
                                                                                                                      if ((value - (int)(value)) == 0) {
                                                                                                                        // 0 and above pass; negatives fail.
                                                                                                                        if ((0. <= value)) {
                                                                                                                          M.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS", value);
                                                                                                                        } else
                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioMaxNumRootCutRounds)"));
                                                                                                                      } else
                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioMaxNumRootCutRounds)"));
                                                                                                                    } else
                                                                                                                      if (name.equals("mioMaxNumSolutions")) {
                                                                                                                        // Only the whole-number test applies. Negative whole
                                                                                                                        // numbers are forwarded unchanged.
                                                                                                                        if ((value - (int)(value)) == 0) {
                                                                                                                          M.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS", value);
                                                                                                                        } else
                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioMaxNumSolutions)"));
                                                                                                                      } else
                                                                                                                        if (name.equals("mioNodeSelection")) {
                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioNodeSelection)"));
                                                                                                                        } else
                                                                                                                          if (name.equals("mioVarSelection")) {
                                                                                                                            // Recognised name; every double is rejected.
                                                                                                                            throw (new ParameterError ("Invalid value for parameter (mioVarSelection)"));
                                                                                                                          } else
                                                                                                                            if (name.equals("mioMinRel")) {
                                                                                                                              // Whole numbers only.
                                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                                // 0 and above pass; negatives fail.
                                                                                                                                if ((0. <= value)) {
                                                                                                                                  M.task_put_param("MSK_IPAR_MIO_MIN_REL", value);
                                                                                                                                } else
                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioMinRel)"));
                                                                                                                              } else
                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioMinRel)"));
                                                                                                                            } else
                                                                                                                              if (name.equals("mioHeuristicLevel")) {
                                                                                                                                // Only the whole-number test applies, with no range
                                                                                                                                // check. -1 and any other whole number in int range
                                                                                                                                // are forwarded.
                                                                                                                                if ((value - (int)(value)) == 0) {
                                                                                                                                  M.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL", value);
                                                                                                                                } else
                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioHeuristicLevel)"));
                                                                                                                              } else
                                                                                                                                if (name.equals("mioProbingLevel")) {
                                                                                                                                  // Whole numbers only.
                                                                                                                                  if ((value - (int)(value)) == 0) {
                                                                                                                                    // Inclusive range -1..3: -1 and 3 pass, -2 and 4
                                                                                                                                    // fail.
                                                                                                                                    if ((-1. <= value) && (value <= 3.)) {
                                                                                                                                      M.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL", value);
                                                                                                                                    } else
                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioProbingLevel)"));
                                                                                                                                  } else
                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioProbingLevel)"));
                                                                                                                                } else
                                                                                                                                  if (name.equals("mioSymmetryLevel")) {
                                                                                                                                    // Whole numbers only.
                                                                                                                                    if ((value - (int)(value)) == 0) {
                                                                                                                                      // Inclusive range -1..4: 4 passes, 5 fails.
                                                                                                                                      if ((-1. <= value) && (value <= 4.)) {
                                                                                                                                        M.task_put_param("MSK_IPAR_MIO_SYMMETRY_LEVEL", value);
                                                                                                                                      } else
                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioSymmetryLevel)"));
                                                                                                                                    } else
                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioSymmetryLevel)"));
                                                                                                                                  } else
                                                                                                                                    if (name.equals("mioDualRayAnalysisLevel")) {
                                                                                                                                      // Whole numbers only.
                                                                                                                                      if ((value - (int)(value)) == 0) {
                                                                                                                                        // Inclusive range -1..2: 2 passes, 3 fails.
                                                                                                                                        if ((-1. <= value) && (value <= 2.)) {
                                                                                                                                          M.task_put_param("MSK_IPAR_MIO_DUAL_RAY_ANALYSIS_LEVEL", value);
                                                                                                                                        } else
                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioDualRayAnalysisLevel)"));
                                                                                                                                      } else
                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioDualRayAnalysisLevel)"));
                                                                                                                                    } else
                                                                                                                                      if (name.equals("mioConflictAnalysisLevel")) {
                                                                                                                                        // Whole numbers only.
                                                                                                                                        if ((value - (int)(value)) == 0) {
                                                                                                                                          // Inclusive range -1..2: 2 passes, 3 fails.
                                                                                                                                          if ((-1. <= value) && (value <= 2.)) {
                                                                                                                                            M.task_put_param("MSK_IPAR_MIO_CONFLICT_ANALYSIS_LEVEL", value);
                                                                                                                                          } else
                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (mioConflictAnalysisLevel)"));
                                                                                                                                        } else
                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioConflictAnalysisLevel)"));
                                                                                                                                      } else
                                                                                                                                        if (name.equals("mioPresolveAggregatorUse")) {
                                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioPresolveAggregatorUse)"));
                                                                                                                                        } else
                                                                                                                                          if (name.equals("mioNumericalEmphasisLevel")) {
                                                                                                                                            // Whole numbers only.
                                                                                                                                            if ((value - (int)(value)) == 0) {
                                                                                                                                              // Inclusive range 0..2. Unlike the neighbouring
                                                                                                                                              // level settings, -1 is rejected here.
                                                                                                                                              if ((0. <= value) && (value <= 2.)) {
                                                                                                                                                M.task_put_param("MSK_IPAR_MIO_NUMERICAL_EMPHASIS_LEVEL", value);
                                                                                                                                              } else
                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioNumericalEmphasisLevel)"));
                                                                                                                                            } else
                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (mioNumericalEmphasisLevel)"));
                                                                                                                                          } else
                                                                                                                                            if (name.equals("mioMemoryEmphasisLevel")) {
                                                                                                                                              // Whole numbers only.
                                                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                                                // Only 0 and 1 pass; 0.5 has already failed the
                                                                                                                                                // whole-number test, and 2 fails here.
                                                                                                                                                if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                  M.task_put_param("MSK_IPAR_MIO_MEMORY_EMPHASIS_LEVEL", value);
                                                                                                                                                } else
                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioMemoryEmphasisLevel)"));
                                                                                                                                              } else
                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioMemoryEmphasisLevel)"));
                                                                                                                                            } else
                                                                                                                                              if (name.equals("mioCutSelectionLevel")) {
                                                                                                                                                // Whole numbers only.
                                                                                                                                                if ((value - (int)(value)) == 0) {
                                                                                                                                                  // Inclusive range -1..1, so only -1, 0 and 1 are
                                                                                                                                                  // forwarded.
                                                                                                                                                  if ((-1. <= value) && (value <= 1.)) {
                                                                                                                                                    M.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL", value);
                                                                                                                                                  } else
                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioCutSelectionLevel)"));
                                                                                                                                                } else
                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioCutSelectionLevel)"));
                                                                                                                                              } else
                                                                                                                                                if (name.equals("mioVbDetectionLevel")) {
                                                                                                                                                  // Whole numbers only.
                                                                                                                                                  if ((value - (int)(value)) == 0) {
                                                                                                                                                    // Inclusive range -1..2: 2 passes, 3 fails.
                                                                                                                                                    if ((-1. <= value) && (value <= 2.)) {
                                                                                                                                                      M.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL", value);
                                                                                                                                                    } else
                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioVbDetectionLevel)"));
                                                                                                                                                  } else
                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioVbDetectionLevel)"));
                                                                                                                                                } else
                                                                                                                                                  if (name.equals("mioBranchDir")) {
                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioBranchDir)"));
                                                                                                                                                  } else
                                                                                                                                                    if (name.equals("mioRootOptimizer")) {
                                                                                                                                                      // Recognised name; every double is rejected.
                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioRootOptimizer)"));
                                                                                                                                                    } else
                                                                                                                                                      if (name.equals("mioNodeOptimizer")) {
                                                                                                                                                        // Recognised name; every double is rejected.
                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioNodeOptimizer)"));
                                                                                                                                                      } else
                                                                                                                                                        if (name.equals("mioPerspectiveReformulate")) {
                                                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioPerspectiveReformulate)"));
                                                                                                                                                        } else
                                                                                                                                                          if (name.equals("mioPropagateObjectiveConstraint")) {
                                                                                                                                                            // Recognised name; every double is rejected.
                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (mioPropagateObjectiveConstraint)"));
                                                                                                                                                          } else
                                                                                                                                                            if (name.equals("mioSeed")) {
                                                                                                                                                              // Whole numbers only.
                                                                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                                                                // 0 and above pass, up to the int limit. 2147483647
                                                                                                                                                                // is accepted, while 2147483648 already failed the
                                                                                                                                                                // whole-number test.
                                                                                                                                                                if ((0. <= value)) {
                                                                                                                                                                  M.task_put_param("MSK_IPAR_MIO_SEED", value);
                                                                                                                                                                } else
                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioSeed)"));
                                                                                                                                                              } else
                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioSeed)"));
                                                                                                                                                            } else
                                                                                                                                                              if (name.equals("mioConicOuterApproximation")) {
                                                                                                                                                                // Recognised name; every double is rejected.
                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioConicOuterApproximation)"));
                                                                                                                                                              } else
                                                                                                                                                                if (name.equals("mioQcqoReformulationMethod")) {
                                                                                                                                                                  // Recognised name; every double is rejected.
                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioQcqoReformulationMethod)"));
                                                                                                                                                                } else
                                                                                                                                                                  if (name.equals("mioDataPermutationMethod")) {
                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioDataPermutationMethod)"));
                                                                                                                                                                  } else
                                                                                                                                                                    if (name.equals("writeMpsFormat")) {
                                                                                                                                                                      // Recognised name; every double is rejected.
                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (writeMpsFormat)"));
                                                                                                                                                                    } else
                                                                                                                                                                      if (name.equals("writeLpLineWidth")) {
                                                                                                                                                                        // Whole numbers only.
                                                                                                                                                                        if ((value - (int)(value)) == 0) {
                                                                                                                                                                          // The lower bound is 40, inclusive: 40 passes, 39
                                                                                                                                                                          // fails, and 0 fails.
                                                                                                                                                                          if ((4.E1 <= value)) {
                                                                                                                                                                            M.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH", value);
                                                                                                                                                                          } else
                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (writeLpLineWidth)"));
                                                                                                                                                                        } else
                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (writeLpLineWidth)"));
                                                                                                                                                                      } else
                                                                                                                                                                        if (name.equals("writeLpFullObj")) {
                                                                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (writeLpFullObj)"));
                                                                                                                                                                        } else
                                                                                                                                                                          if (name.equals("writeLpIgnoreFreeConstraints")) {
                                                                                                                                                                            // Recognised name; every double is rejected.
                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (writeLpIgnoreFreeConstraints)"));
                                                                                                                                                                          } else
                                                                                                                                                                            if (name.equals("writeJsonIndentation")) {
                                                                                                                                                                              // Recognised name; every double is rejected.
                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (writeJsonIndentation)"));
                                                                                                                                                                            } else
                                                                                                                                                                              if (name.equals("infeasReportAuto")) {
                                                                                                                                                                                // Recognised name; every double is rejected.
                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (infeasReportAuto)"));
                                                                                                                                                                              } else
                                                                                                                                                                                if (name.equals("licenseWait")) {
                                                                                                                                                                                  // Recognised name; every double is rejected.
                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (licenseWait)"));
                                                                                                                                                                                } else
                                                                                                                                                                                  if (name.equals("licenseSuppressExpireWrns")) {
                                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (licenseSuppressExpireWrns)"));
                                                                                                                                                                                  } else
                                                                                                                                                                                    if (name.equals("licensePauseTime")) {
                                                                                                                                                                                      // Whole numbers only.
                                                                                                                                                                                      if ((value - (int)(value)) == 0) {
                                                                                                                                                                                        // Inclusive range 0..1e6: 1000000 passes, 1000001
                                                                                                                                                                                        // fails.
                                                                                                                                                                                        if ((0. <= value) && (value <= (1.E6))) {
                                                                                                                                                                                          M.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME", value);
                                                                                                                                                                                        } else
                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (licensePauseTime)"));
                                                                                                                                                                                      } else
                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (licensePauseTime)"));
                                                                                                                                                                                    } else
                                                                                                                                                                                      if (name.equals("licenseDebug")) {
                                                                                                                                                                                        // Recognised name; every double is rejected.
                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (licenseDebug)"));
                                                                                                                                                                                      } else
                                                                                                                                                                                        if (name.equals("log")) {
                                                                                                                                                                                          // Whole numbers only.
                                                                                                                                                                                          if ((value - (int)(value)) == 0) {
                                                                                                                                                                                            // 0 and above pass; negatives fail.
                                                                                                                                                                                            if ((0. <= value)) {
                                                                                                                                                                                              M.task_put_param("MSK_IPAR_LOG", value);
                                                                                                                                                                                            } else
                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (log)"));
                                                                                                                                                                                          } else
                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (log)"));
                                                                                                                                                                                        } else
                                                                                                                                                                                          if (name.equals("logExpand")) {
                                                                                                                                                                                            // Whole numbers only.
                                                                                                                                                                                            if ((value - (int)(value)) == 0) {
                                                                                                                                                                                              // 0 and above pass; negatives fail.
                                                                                                                                                                                              if ((0. <= value)) {
                                                                                                                                                                                                M.task_put_param("MSK_IPAR_LOG_EXPAND", value);
                                                                                                                                                                                              } else
                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (logExpand)"));
                                                                                                                                                                                            } else
                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (logExpand)"));
                                                                                                                                                                                          } else
                                                                                                                                                                                            if (name.equals("logFile")) {
                                                                                                                                                                                              // Whole numbers only.
                                                                                                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                // 0 and above pass; negatives fail.
                                                                                                                                                                                                if ((0. <= value)) {
                                                                                                                                                                                                  M.task_put_param("MSK_IPAR_LOG_FILE", value);
                                                                                                                                                                                                } else
                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (logFile)"));
                                                                                                                                                                                              } else
                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (logFile)"));
                                                                                                                                                                                            } else
                                                                                                                                                                                              if (name.equals("logOrder")) {
                                                                                                                                                                                                // Whole numbers only.
                                                                                                                                                                                                if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                  // 0 and above pass; negatives fail.
                                                                                                                                                                                                  if ((0. <= value)) {
                                                                                                                                                                                                    M.task_put_param("MSK_IPAR_LOG_ORDER", value);
                                                                                                                                                                                                  } else
                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (logOrder)"));
                                                                                                                                                                                                } else
                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (logOrder)"));
                                                                                                                                                                                              } else
                                                                                                                                                                                                if (name.equals("simScaling")) {
                                                                                                                                                                                                  // Recognised name; every double is rejected.
                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (simScaling)"));
                                                                                                                                                                                                } else
                                                                                                                                                                                                  if (name.equals("simScalingMethod")) {
                                                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (simScalingMethod)"));
                                                                                                                                                                                                  } else
                                                                                                                                                                                                    if (name.equals("simPrimalPhaseoneMethod")) {
                                                                                                                                                                                                      // Whole numbers only.
                                                                                                                                                                                                      if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                        // Inclusive range 0..10: 10 passes, 11 fails.
                                                                                                                                                                                                        if ((0. <= value) && (value <= 10.)) {
                                                                                                                                                                                                          M.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD", value);
                                                                                                                                                                                                        } else
                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (simPrimalPhaseoneMethod)"));
                                                                                                                                                                                                      } else
                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (simPrimalPhaseoneMethod)"));
                                                                                                                                                                                                    } else
                                                                                                                                                                                                      if (name.equals("simDualPhaseoneMethod")) {
                                                                                                                                                                                                        // Whole numbers only.
                                                                                                                                                                                                        if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                          // Inclusive range 0..10, the same bounds as the
                                                                                                                                                                                                          // primal counterpart.
                                                                                                                                                                                                          if ((0. <= value) && (value <= 10.)) {
                                                                                                                                                                                                            M.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD", value);
                                                                                                                                                                                                          } else
                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (simDualPhaseoneMethod)"));
                                                                                                                                                                                                        } else
                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (simDualPhaseoneMethod)"));
                                                                                                                                                                                                      } else
                                                                                                                                                                                                        if (name.equals("simMaxNumSetbacks")) {
                                                                                                                                                                                                          // Whole numbers only.
                                                                                                                                                                                                          if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                            // 0 and above pass; negatives fail.
                                                                                                                                                                                                            if ((0. <= value)) {
                                                                                                                                                                                                              M.task_put_param("MSK_IPAR_SIM_MAX_NUM_SETBACKS", value);
                                                                                                                                                                                                            } else
                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (simMaxNumSetbacks)"));
                                                                                                                                                                                                          } else
                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (simMaxNumSetbacks)"));
                                                                                                                                                                                                        } else
                                                                                                                                                                                                          if (name.equals("simHotstart")) {
                                                                                                                                                                                                            // Recognised name; every double is rejected.
                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (simHotstart)"));
                                                                                                                                                                                                          } else
                                                                                                                                                                                                            if (name.equals("simBasisFactorUse")) {
                                                                                                                                                                                                              // Recognised name; every double is rejected.
                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (simBasisFactorUse)"));
                                                                                                                                                                                                            } else
                                                                                                                                                                                                              if (name.equals("simPrecisionBoost")) {
                                                                                                                                                                                                                // Recognised name; every double is rejected.
                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (simPrecisionBoost)"));
                                                                                                                                                                                                              } else
                                                                                                                                                                                                                if (name.equals("simCache")) {
                                                                                                                                                                                                                  // Recognised name; every double is rejected.
                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (simCache)"));
                                                                                                                                                                                                                } else
                                                                                                                                                                                                                  if (name.equals("simDegen")) {
                                                                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (simDegen)"));
                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                    if (name.equals("simDualCrash")) {
                                                                                                                                                                                                                      // Whole numbers only.
                                                                                                                                                                                                                      if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                        // 0 and above pass; negatives fail.
                                                                                                                                                                                                                        if ((0. <= value)) {
                                                                                                                                                                                                                          M.task_put_param("MSK_IPAR_SIM_DUAL_CRASH", value);
                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (simDualCrash)"));
                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (simDualCrash)"));
                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                      if (name.equals("ptfWriteSolutions")) {
                                                                                                                                                                                                                        // Recognised name; every double is rejected.
                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (ptfWriteSolutions)"));
                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                        if (name.equals("ptfWriteParameters")) {
                                                                                                                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (ptfWriteParameters)"));
                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                          if (name.equals("ptfWriteSinglePsdTerms")) {
                                                                                                                                                                                                                            // Recognised name; every double is rejected.
                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (ptfWriteSinglePsdTerms)"));
                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                            if (name.equals("mioCutCmir")) {
                                                                                                                                                                                                                              // Recognised name; every double is rejected.
                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (mioCutCmir)"));
                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                              if (name.equals("mioCutClique")) {
                                                                                                                                                                                                                                // Recognised name; every double is rejected.
                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioCutClique)"));
                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                if (name.equals("mioCutImpliedBound")) {
                                                                                                                                                                                                                                  // Recognised name; every double is rejected.
                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioCutImpliedBound)"));
                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                  if (name.equals("mioCutKnapsackCover")) {
                                                                                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioCutKnapsackCover)"));
                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                    if (name.equals("mioCutGmi")) {
                                                                                                                                                                                                                                      // Recognised name; every double is rejected.
                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioCutGmi)"));
                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                      if (name.equals("mioCutLipro")) {
                                                                                                                                                                                                                                        // Recognised name; every double is rejected.
                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioCutLipro)"));
                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                        if (name.equals("mioConstructSol")) {
                                                                                                                                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioConstructSol)"));
                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                          if (name.equals("presolveLindepRelWorkTrh")) {
                                                                                                                                                                                                                                            // Only the whole-number test applies. Any whole
                                                                                                                                                                                                                                            // number in int range is forwarded, including
                                                                                                                                                                                                                                            // negatives.
                                                                                                                                                                                                                                            if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                              M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH", value);
                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (presolveLindepRelWorkTrh)"));
                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                            if (name.equals("presolveLindepAbsWorkTrh")) {
                                                                                                                                                                                                                                              // Only the whole-number test applies. Any whole
                                                                                                                                                                                                                                              // number in int range is forwarded, including
                                                                                                                                                                                                                                              // negatives.
                                                                                                                                                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH", value);
                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (presolveLindepAbsWorkTrh)"));
                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                              if (name.equals("cacheLicense")) {
                                                                                                                                                                                                                                                // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (cacheLicense)"));
                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                if (name.equals("intpntRegularizationUse")) {
                                                                                                                                                                                                                                                  // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (intpntRegularizationUse)"));
                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                  if (name.equals("simSwitchOptimizer")) {
                                                                                                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (simSwitchOptimizer)"));
                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                    if (name.equals("autoSortABeforeOpt")) {
                                                                                                                                                                                                                                                      // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (autoSortABeforeOpt)"));
                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                      if (name.equals("mioRinsMaxNodes")) {
                                                                                                                                                                                                                                                        // Whole numbers only.
                                                                                                                                                                                                                                                        if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                          // Lower bound -1, inclusive: -1 passes, -2 fails,
                                                                                                                                                                                                                                                          // with no upper bound below the int limit.
                                                                                                                                                                                                                                                          if ((-1. <= value)) {
                                                                                                                                                                                                                                                            M.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES", value);
                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (mioRinsMaxNodes)"));
                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioRinsMaxNodes)"));
                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                        if (name.equals("mioRensMaxNodes")) {
                                                                                                                                                                                                                                                          // Whole numbers only.
                                                                                                                                                                                                                                                          if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                            // Lower bound -1, inclusive: -1 passes, -2 fails.
                                                                                                                                                                                                                                                            if ((-1. <= value)) {
                                                                                                                                                                                                                                                              M.task_put_param("MSK_IPAR_MIO_RENS_MAX_NODES", value);
                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (mioRensMaxNodes)"));
                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (mioRensMaxNodes)"));
                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                          if (name.equals("mioCrossoverMaxNodes")) {
                                                                                                                                                                                                                                                            // Whole numbers only.
                                                                                                                                                                                                                                                            if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                              // Lower bound -1, inclusive: -1 passes, -2 fails.
                                                                                                                                                                                                                                                              if ((-1. <= value)) {
                                                                                                                                                                                                                                                                M.task_put_param("MSK_IPAR_MIO_CROSSOVER_MAX_NODES", value);
                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioCrossoverMaxNodes)"));
                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (mioCrossoverMaxNodes)"));
                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                            if (name.equals("mioOptFaceMaxNodes")) {
                                                                                                                                                                                                                                                              // Whole numbers only.
                                                                                                                                                                                                                                                              if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                                // Lower bound -1, inclusive: -1 passes, -2 fails.
                                                                                                                                                                                                                                                                if ((-1. <= value)) {
                                                                                                                                                                                                                                                                  M.task_put_param("MSK_IPAR_MIO_OPT_FACE_MAX_NODES", value);
                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioOptFaceMaxNodes)"));
                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioOptFaceMaxNodes)"));
                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                              if (name.equals("mioFeaspumpLevel")) {
                                                                                                                                                                                                                                                                // Whole numbers only.
                                                                                                                                                                                                                                                                if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                                  // Inclusive range -1..2: 2 passes, 3 fails.
                                                                                                                                                                                                                                                                  if ((-1. <= value) && (value <= 2.)) {
                                                                                                                                                                                                                                                                    M.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL", value);
                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioFeaspumpLevel)"));
                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioFeaspumpLevel)"));
                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                if (name.equals("mioIndependentBlockLevel")) {
                                                                                                                                                                                                                                                                  // Whole numbers only.
                                                                                                                                                                                                                                                                  if ((value - (int)(value)) == 0) {
                                                                                                                                                                                                                                                                    // Inclusive range -1..3: 3 passes, 4 fails.
                                                                                                                                                                                                                                                                    if ((-1. <= value) && (value <= 3.)) {
                                                                                                                                                                                                                                                                      M.task_put_param("MSK_IPAR_MIO_INDEPENDENT_BLOCK_LEVEL", value);
                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioIndependentBlockLevel)"));
                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioIndependentBlockLevel)"));
                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                  if (name.equals("remoteUseCompression")) {
                                                                                                                                                                                                                                                                    // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (remoteUseCompression)"));
                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                    if (name.equals("semidefiniteTolApprox")) {
                                                                                                                                                                                                                                                                      // From here on the settings are not checked for
                                                                                                                                                                                                                                                                      // whole numbers, so fractional values are forwarded.
                                                                                                                                                                                                                                                                      // The bound is inclusive: 1e-15 passes, while 0 and
                                                                                                                                                                                                                                                                      // negatives fail. NaN fails because every comparison
                                                                                                                                                                                                                                                                      // with NaN is false. There is no upper bound, so
                                                                                                                                                                                                                                                                      // +Infinity passes.
                                                                                                                                                                                                                                                                      if ((1.E-15 <= value)) {
                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_SEMIDEFINITE_TOL_APPROX", value);
                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (semidefiniteTolApprox)"));
                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                      if (name.equals("optimizerMaxTime")) {
                                                                                                                                                                                                                                                                        // No check at all: every double is forwarded
                                                                                                                                                                                                                                                                        // unchanged, including negatives, 0, infinities and
                                                                                                                                                                                                                                                                        // NaN.
                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME", value);
                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                        if (name.equals("logSimFreqTicks")) {
                                                                                                                                                                                                                                                                          // Inclusive lower bound -1, fractions allowed: -1
                                                                                                                                                                                                                                                                          // and -0.5 pass, -1.5 fails. NaN fails the
                                                                                                                                                                                                                                                                          // comparison; +Infinity passes.
                                                                                                                                                                                                                                                                          if ((-1. <= value)) {
                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_LOG_SIM_FREQ_TICKS", value);
                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (logSimFreqTicks)"));
                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                          if (name.equals("heartbeatSimFreqTicks")) {
                                                                                                                                                                                                                                                                            // Inclusive lower bound -1, fractions allowed: -0.5
                                                                                                                                                                                                                                                                            // passes, -1.5 fails.
                                                                                                                                                                                                                                                                            if ((-1. <= value)) {
                                                                                                                                                                                                                                                                              M.task_put_param("MSK_DPAR_HEARTBEAT_SIM_FREQ_TICKS", value);
                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (heartbeatSimFreqTicks)"));
                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                            if (name.equals("optimizerMaxTicks")) {
                                                                                                                                                                                                                                                                              // No check: every double is forwarded as is, NaN and
                                                                                                                                                                                                                                                                              // infinities included.
                                                                                                                                                                                                                                                                              M.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TICKS", value);
                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                              if (name.equals("lowerObjCut")) {
                                                                                                                                                                                                                                                                                // No check: every double is forwarded, including
                                                                                                                                                                                                                                                                                // -Infinity and +Infinity.
                                                                                                                                                                                                                                                                                M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT", value);
                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                if (name.equals("upperObjCut")) {
                                                                                                                                                                                                                                                                                  // No check: every double is forwarded, including
                                                                                                                                                                                                                                                                                  // -Infinity and +Infinity. No ordering against
                                                                                                                                                                                                                                                                                  // lowerObjCut is enforced here.
                                                                                                                                                                                                                                                                                  M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT", value);
                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                  if (name.equals("upperObjCutFiniteTrh")) {
                                                                                                                                                                                                                                                                                    // No check: every double is forwarded unchanged.
                                                                                                                                                                                                                                                                                    M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH", value);
                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                    if (name.equals("lowerObjCutFiniteTrh")) {
                                                                                                                                                                                                                                                                                      // No check: every double is forwarded unchanged.
                                                                                                                                                                                                                                                                                      M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH", value);
                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                      if (name.equals("intpntTolRelGap")) {
                                                                                                                                                                                                                                                                                        // Inclusive lower bound 1e-14: 1e-14 passes, 1e-15
                                                                                                                                                                                                                                                                                        // and 0 fail, and NaN fails the comparison.
                                                                                                                                                                                                                                                                                        if ((1.E-14 <= value)) {
                                                                                                                                                                                                                                                                                          M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP", value);
                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (intpntTolRelGap)"));
                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                        if (name.equals("intpntTolStepSize")) {
                                                                                                                                                                                                                                                                                          // Inclusive range 0..1: 0 and 1 pass, 1.01 fails,
                                                                                                                                                                                                                                                                                          // and NaN fails.
                                                                                                                                                                                                                                                                                          if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE", value);
                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (intpntTolStepSize)"));
                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                          if (name.equals("simLuTolRelPiv")) {
                                                                                                                                                                                                                                                                                            // Range 1e-6..0.999999, both ends inclusive. 1.0 is
                                                                                                                                                                                                                                                                                            // rejected, as is 0.
                                                                                                                                                                                                                                                                                            if ((1.E-6 <= value) && (value <= 0.999999)) {
                                                                                                                                                                                                                                                                                              M.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV", value);
                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (simLuTolRelPiv)"));
                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                            if (name.equals("intpntTolRelStep")) {
                                                                                                                                                                                                                                                                                              // Range 1e-4..0.999999, both ends inclusive. 0.5
                                                                                                                                                                                                                                                                                              // passes, 1.0 fails, and 5e-5 fails.
                                                                                                                                                                                                                                                                                              if ((1.E-4 <= value) && (value <= 0.999999)) {
                                                                                                                                                                                                                                                                                                M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP", value);
                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (intpntTolRelStep)"));
                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                              if (name.equals("intpntTolPath")) {
                                                                                                                                                                                                                                                                                                // Range 0..0.9999, both ends inclusive. 0.9999
                                                                                                                                                                                                                                                                                                // passes, 0.99999 fails.
                                                                                                                                                                                                                                                                                                if ((0. <= value) && (value <= 0.9999)) {
                                                                                                                                                                                                                                                                                                  M.task_put_param("MSK_DPAR_INTPNT_TOL_PATH", value);
                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (intpntTolPath)"));
                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                if (name.equals("intpntTolPfeas")) {
                                                                                                                                                                                                                                                                                                  // 0 and above pass, including +Infinity. Negatives
                                                                                                                                                                                                                                                                                                  // and NaN fail.
                                                                                                                                                                                                                                                                                                  if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                    M.task_put_param("MSK_DPAR_INTPNT_TOL_PFEAS", value);
                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (intpntTolPfeas)"));
                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                  if (name.equals("intpntTolDfeas")) {
                                                                                                                                                                                                                                                                                                    // 0 and above pass, including +Infinity. Negatives
                                                                                                                                                                                                                                                                                                    // and NaN fail.
                                                                                                                                                                                                                                                                                                    if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                      M.task_put_param("MSK_DPAR_INTPNT_TOL_DFEAS", value);
                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (intpntTolDfeas)"));
                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                    if (name.equals("intpntTolMuRed")) {
                                                                                                                                                                                                                                                                                                      // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                      if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_INTPNT_TOL_MU_RED", value);
                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (intpntTolMuRed)"));
                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                      if (name.equals("intpntTolNearRel")) {
                                                                                                                                                                                                                                                                                                        // Lower bound 1, inclusive: 1.0 passes, 0.999 fails.
                                                                                                                                                                                                                                                                                                        // There is no upper bound.
                                                                                                                                                                                                                                                                                                        if ((1. <= value)) {
                                                                                                                                                                                                                                                                                                          M.task_put_param("MSK_DPAR_INTPNT_TOL_NEAR_REL", value);
                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (intpntTolNearRel)"));
                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                        if (name.equals("intpntTolInfeas")) {
                                                                                                                                                                                                                                                                                                          // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                          if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_INTPNT_TOL_INFEAS", value);
                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (intpntTolInfeas)"));
                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                          if (name.equals("intpntCoTolRelGap")) {
                                                                                                                                                                                                                                                                                                            // Inclusive range 0..1, fractions allowed; 1e-8
                                                                                                                                                                                                                                                                                                            // passes.
                                                                                                                                                                                                                                                                                                            if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                              M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_REL_GAP", value);
                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (intpntCoTolRelGap)"));
                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                            if (name.equals("intpntCoTolPfeas")) {
                                                                                                                                                                                                                                                                                                              // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                              if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                                M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_PFEAS", value);
                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (intpntCoTolPfeas)"));
                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                              if (name.equals("intpntCoTolDfeas")) {
                                                                                                                                                                                                                                                                                                                // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                                if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                                  M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_DFEAS", value);
                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (intpntCoTolDfeas)"));
                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                if (name.equals("intpntCoTolMuRed")) {
                                                                                                                                                                                                                                                                                                                  // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                                  if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                                    M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_MU_RED", value);
                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (intpntCoTolMuRed)"));
                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                  if (name.equals("intpntCoTolNearRel")) {
                                                                                                                                                                                                                                                                                                                    // Lower bound 1, inclusive, the same as
                                                                                                                                                                                                                                                                                                                    // intpntTolNearRel.
                                                                                                                                                                                                                                                                                                                    if ((1. <= value)) {
                                                                                                                                                                                                                                                                                                                      M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL", value);
                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (intpntCoTolNearRel)"));
                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                    if (name.equals("intpntCoTolInfeas")) {
                                                                                                                                                                                                                                                                                                                      // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                                      if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS", value);
                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (intpntCoTolInfeas)"));
                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                      if (name.equals("intpntTolPsafe")) {
                                                                                                                                                                                                                                                                                                                        // Inclusive lower bound 1e-4: 1e-4 passes, 9e-5
                                                                                                                                                                                                                                                                                                                        // fails. There is no upper bound.
                                                                                                                                                                                                                                                                                                                        if ((1.E-4 <= value)) {
                                                                                                                                                                                                                                                                                                                          M.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE", value);
                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (intpntTolPsafe)"));
                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                        if (name.equals("intpntTolDsafe")) {
                                                                                                                                                                                                                                                                                                                          // Inclusive lower bound 1e-4, the same as
                                                                                                                                                                                                                                                                                                                          // intpntTolPsafe.
                                                                                                                                                                                                                                                                                                                          if ((1.E-4 <= value)) {
                                                                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE", value);
                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (intpntTolDsafe)"));
                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                          if (name.equals("mioMaxTime")) {
                                                                                                                                                                                                                                                                                                                            // No check: every double is forwarded, including
                                                                                                                                                                                                                                                                                                                            // negatives and NaN.
                                                                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_MIO_MAX_TIME", value);
                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                            if (name.equals("mioRelGapConst")) {
                                                                                                                                                                                                                                                                                                                              // Inclusive lower bound 1e-15: 0 fails, and any
                                                                                                                                                                                                                                                                                                                              // positive value from 1e-15 up passes.
                                                                                                                                                                                                                                                                                                                              if ((1.E-15 <= value)) {
                                                                                                                                                                                                                                                                                                                                M.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST", value);
                                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (mioRelGapConst)"));
                                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                                              if (name.equals("mioTolRelGap")) {
                                                                                                                                                                                                                                                                                                                                // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                  M.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP", value);
                                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (mioTolRelGap)"));
                                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                                if (name.equals("mioTolAbsGap")) {
                                                                                                                                                                                                                                                                                                                                  // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                  if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                    M.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP", value);
                                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (mioTolAbsGap)"));
                                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                                  if (name.equals("mioTolAbsRelaxInt")) {
                                                                                                                                                                                                                                                                                                                                    // Inclusive lower bound 1e-9: 1e-9 passes, 1e-10
                                                                                                                                                                                                                                                                                                                                    // fails.
                                                                                                                                                                                                                                                                                                                                    if ((1.E-9 <= value)) {
                                                                                                                                                                                                                                                                                                                                      M.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT", value);
                                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioTolAbsRelaxInt)"));
                                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                                    if (name.equals("mioDjcMaxBigm")) {
                                                                                                                                                                                                                                                                                                                                      // 0 and above pass, including +Infinity. Negatives
                                                                                                                                                                                                                                                                                                                                      // and NaN fail.
                                                                                                                                                                                                                                                                                                                                      if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_MIO_DJC_MAX_BIGM", value);
                                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioDjcMaxBigm)"));
                                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                                      if (name.equals("mioCliqueTableSizeFactor")) {
                                                                                                                                                                                                                                                                                                                                        // Inclusive lower bound -1, fractions allowed: -1
                                                                                                                                                                                                                                                                                                                                        // passes, -1.5 fails.
                                                                                                                                                                                                                                                                                                                                        if ((-1. <= value)) {
                                                                                                                                                                                                                                                                                                                                          M.task_put_param("MSK_DPAR_MIO_CLIQUE_TABLE_SIZE_FACTOR", value);
                                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (mioCliqueTableSizeFactor)"));
                                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                                        if (name.equals("simPrecisionScalingNormal")) {
                                                                                                                                                                                                                                                                                                                                          // Lower bound 1, inclusive: 1.0 passes, 0.5 fails.
                                                                                                                                                                                                                                                                                                                                          if ((1. <= value)) {
                                                                                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_SIM_PRECISION_SCALING_NORMAL", value);
                                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (simPrecisionScalingNormal)"));
                                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                                          if (name.equals("simPrecisionScalingExtended")) {
                                                                                                                                                                                                                                                                                                                                            // Lower bound 1, inclusive: 1.0 passes, 0.5 fails.
                                                                                                                                                                                                                                                                                                                                            if ((1. <= value)) {
                                                                                                                                                                                                                                                                                                                                              M.task_put_param("MSK_DPAR_SIM_PRECISION_SCALING_EXTENDED", value);
                                                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (simPrecisionScalingExtended)"));
                                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                                            if (name.equals("basisTolX")) {
                                                                                                                                                                                                                                                                                                                                              // Inclusive lower bound 1e-9: 1e-9 passes, 0 fails.
                                                                                                                                                                                                                                                                                                                                              if ((1.E-9 <= value)) {
                                                                                                                                                                                                                                                                                                                                                M.task_put_param("MSK_DPAR_BASIS_TOL_X", value);
                                                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (basisTolX)"));
                                                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                                                              if (name.equals("basisTolS")) {
                                                                                                                                                                                                                                                                                                                                                // Inclusive lower bound 1e-9: 1e-9 passes, 0 fails.
                                                                                                                                                                                                                                                                                                                                                if ((1.E-9 <= value)) {
                                                                                                                                                                                                                                                                                                                                                  M.task_put_param("MSK_DPAR_BASIS_TOL_S", value);
                                                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (basisTolS)"));
                                                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                                                if (name.equals("basisRelTolS")) {
                                                                                                                                                                                                                                                                                                                                                  // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                  if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                    M.task_put_param("MSK_DPAR_BASIS_REL_TOL_S", value);
                                                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (basisRelTolS)"));
                                                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                                                  if (name.equals("presolveTolX")) {
                                                                                                                                                                                                                                                                                                                                                    // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                    if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                      M.task_put_param("MSK_DPAR_PRESOLVE_TOL_X", value);
                                                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (presolveTolX)"));
                                                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                                                    if (name.equals("presolveTolPrimalInfeasPerturbation")) {
                                                                                                                                                                                                                                                                                                                                                      // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                      if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_PRESOLVE_TOL_PRIMAL_INFEAS_PERTURBATION", value);
                                                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (presolveTolPrimalInfeasPerturbation)"));
                                                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                                                      if (name.equals("presolveTolDualInfeasPerturbation")) {
                                                                                                                                                                                                                                                                                                                                                        // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                        if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                          M.task_put_param("MSK_DPAR_PRESOLVE_TOL_DUAL_INFEAS_PERTURBATION", value);
                                                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (presolveTolDualInfeasPerturbation)"));
                                                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                                                        if (name.equals("presolveTolS")) {
                                                                                                                                                                                                                                                                                                                                                          // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                          if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                            M.task_put_param("MSK_DPAR_PRESOLVE_TOL_S", value);
                                                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (presolveTolS)"));
                                                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                                                          if (name.equals("presolveTolAbsLindep")) {
                                                                                                                                                                                                                                                                                                                                                            // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                            if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                              M.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP", value);
                                                                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (presolveTolAbsLindep)"));
                                                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                                                            if (name.equals("presolveTolRelLindep")) {
                                                                                                                                                                                                                                                                                                                                                              // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                              if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                                M.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP", value);
                                                                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                                                                throw (new ParameterError ("Invalid value for parameter (presolveTolRelLindep)"));
                                                                                                                                                                                                                                                                                                                                                            } else
                                                                                                                                                                                                                                                                                                                                                              if (name.equals("foldingTolEq")) {
                                                                                                                                                                                                                                                                                                                                                                // 0 and above pass; negatives and NaN fail.
                                                                                                                                                                                                                                                                                                                                                                if ((0. <= value)) {
                                                                                                                                                                                                                                                                                                                                                                  M.task_put_param("MSK_DPAR_FOLDING_TOL_EQ", value);
                                                                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                                                                  throw (new ParameterError ("Invalid value for parameter (foldingTolEq)"));
                                                                                                                                                                                                                                                                                                                                                              } else
                                                                                                                                                                                                                                                                                                                                                                if (name.equals("simplexAbsTolPiv")) {
                                                                                                                                                                                                                                                                                                                                                                  // Inclusive lower bound 1e-12: 1e-12 passes, 1e-13
                                                                                                                                                                                                                                                                                                                                                                  // fails.
                                                                                                                                                                                                                                                                                                                                                                  if ((1.E-12 <= value)) {
                                                                                                                                                                                                                                                                                                                                                                    M.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV", value);
                                                                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                                                                    throw (new ParameterError ("Invalid value for parameter (simplexAbsTolPiv)"));
                                                                                                                                                                                                                                                                                                                                                                } else
                                                                                                                                                                                                                                                                                                                                                                  if (name.equals("mioTolFeas")) {
                                                                                                                                                                                                                                                                                                                                                                    // Range 1e-9..1e-3, both ends inclusive: 0.001
                                                                                                                                                                                                                                                                                                                                                                    // passes, 0.002 fails, and 1e-10 fails.
                                                                                                                                                                                                                                                                                                                                                                    if ((1.E-9 <= value) && (value <= 1.E-3)) {
                                                                                                                                                                                                                                                                                                                                                                      M.task_put_param("MSK_DPAR_MIO_TOL_FEAS", value);
                                                                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                                                                      throw (new ParameterError ("Invalid value for parameter (mioTolFeas)"));
                                                                                                                                                                                                                                                                                                                                                                  } else
                                                                                                                                                                                                                                                                                                                                                                    if (name.equals("mioTolRelDualBoundImprovement")) {
                                                                                                                                                                                                                                                                                                                                                                      // Inclusive range 0..1, fractions allowed.
                                                                                                                                                                                                                                                                                                                                                                      if ((0. <= value) && (value <= 1.)) {
                                                                                                                                                                                                                                                                                                                                                                        M.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT", value);
                                                                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (mioTolRelDualBoundImprovement)"));
                                                                                                                                                                                                                                                                                                                                                                    } else
                                                                                                                                                                                                                                                                                                                                                                      if (name.equals("dataFileName")) {
                                                                                                                                                                                                                                                                                                                                                                        // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                                                                                                                                        throw (new ParameterError ("Invalid value for parameter (dataFileName)"));
                                                                                                                                                                                                                                                                                                                                                                      } else
                                                                                                                                                                                                                                                                                                                                                                        if (name.equals("remoteOptserverHost")) {
                                                                                                                                                                                                                                                                                                                                                                          // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                                                                                                                                          throw (new ParameterError ("Invalid value for parameter (remoteOptserverHost)"));
                                                                                                                                                                                                                                                                                                                                                                        } else
                                                                                                                                                                                                                                                                                                                                                                          if (name.equals("remoteTlsCertPath")) {
                                                                                                                                                                                                                                                                                                                                                                            // Recognised name; every double is rejected.
                                                                                                                                                                                                                                                                                                                                                                            throw (new ParameterError ("Invalid value for parameter (remoteTlsCertPath)"));
                                                                                                                                                                                                                                                                                                                                                                          } else
                                                                                                                                                                                                                                                                                                                                                                            if (name.equals("remoteTlsCert")) {
                                                                                                                                                                                                                                                                                                                                                                              // This is the last known name. Any name not matched
                                                                                                                                                                                                                                                                                                                                                                              // above, including the empty string, reaches the
                                                                                                                                                                                                                                                                                                                                                                              // "Unknown parameter" error that follows, and that
                                                                                                                                                                                                                                                                                                                                                                              // message does not include the name.
                                                                                                                                                                                                                                                                                                                                                                              throw (new ParameterError ("Invalid value for parameter (remoteTlsCert)"));
                                                                                                                                                                                                                                                                                                                                                                            } else

                                                                                                                                                                                                                                                                                                                                                                              throw (new ParameterError ("Unknown parameter"));
  }

  /*
   * setParameter checks a named parameter's integer value and passes it to the model's task
   * when the value is valid; integer values of floating point parameters are passed as doubles.
   */
  
      /**
       * Matches n exactly and case-sensitively against each known name. A name matching no branch,
       * the empty string included, ends in ParameterError("Unknown parameter"). A known name with
       * a rejected value gets "Invalid value for parameter (name)" instead. Each branch either
       * forwards v once to M.task_put_param or throws before that call, so a rejected value never
       * reaches the task. Because equals compares whole strings, names sharing a prefix (logSim,
       * logSimFreq, logSimFreqTicks) never shadow each other, and reordering the branches does not
       * change any result.
       */
      public static void setParameter (Model M, String n, int v)
      {
        // A null n throws NullPointerException on this first equals call, not ParameterError.
        if (n.equals("autoUpdateSolInfo")) 
        {
          // No int value is accepted for this name, nor for any other branch that only throws. The
          // name is still matched so the caller gets the invalid-value message rather than
          // "Unknown parameter".
          throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");
        }
        else if (n.equals("removeUnusedSolutions")) 
        {
          throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");
        }
        else if (n.equals("intpntHotstart")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntHotstart)");
        }
        else if (n.equals("numThreads")) 
        {
          // Lower bounds are inclusive: 0 is forwarded and -1 throws. Branches under an MSK_IPAR
          // name forward the int itself, with no conversion.
          if (0 <= v) M.task_put_param("MSK_IPAR_NUM_THREADS",v); else throw new ParameterError("Invalid value for parameter (numThreads)");
        }
        else if (n.equals("mtSpincount")) 
        {
          // Both ends are inclusive and fit in an int: 1000000000 is forwarded and 1000000001
          // throws.
          if (0 <= v&& v <= 1000000000) M.task_put_param("MSK_IPAR_MT_SPINCOUNT",v); else throw new ParameterError("Invalid value for parameter (mtSpincount)");
        }
        else if (n.equals("optimizer")) 
        {
          throw new ParameterError("Invalid value for parameter (optimizer)");
        }
        else if (n.equals("simPrecision")) 
        {
          throw new ParameterError("Invalid value for parameter (simPrecision)");
        }
        else if (n.equals("simSolutionRefinement")) 
        {
          throw new ParameterError("Invalid value for parameter (simSolutionRefinement)");
        }
        else if (n.equals("biMaxIterations")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS",v); else throw new ParameterError("Invalid value for parameter (biMaxIterations)");
        }
        else if (n.equals("licenseTrhExpiryWrn")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN",v); else throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
        }
        else if (n.equals("logCutSecondOpt")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT",v); else throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
        }
        else if (n.equals("logLocalInfo")) 
        {
          throw new ParameterError("Invalid value for parameter (logLocalInfo)");
        }
        else if (n.equals("logBi")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_BI",v); else throw new ParameterError("Invalid value for parameter (logBi)");
        }
        else if (n.equals("logBiFreq")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_BI_FREQ",v); else throw new ParameterError("Invalid value for parameter (logBiFreq)");
        }
        else if (n.equals("intpntStartingPoint")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntStartingPoint)");
        }
        else if (n.equals("intpntNotInUse")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntNotInUse)");
        }
        else if (n.equals("intpntScaling")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntScaling)");
        }
        else if (n.equals("solveForm")) 
        {
          throw new ParameterError("Invalid value for parameter (solveForm)");
        }
        else if (n.equals("logIntpnt")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_INTPNT",v); else throw new ParameterError("Invalid value for parameter (logIntpnt)");
        }
        else if (n.equals("intpntMaxIterations")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS",v); else throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
        }
        else if (n.equals("intpntOffColTrh")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_INTPNT_OFF_COL_TRH",v); else throw new ParameterError("Invalid value for parameter (intpntOffColTrh)");
        }
        else if (n.equals("intpntOrderMethod")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntOrderMethod)");
        }
        else if (n.equals("intpntOrderGpNumSeeds")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_INTPNT_ORDER_GP_NUM_SEEDS",v); else throw new ParameterError("Invalid value for parameter (intpntOrderGpNumSeeds)");
        }
        else if (n.equals("requestIntpnt")) 
        {
          throw new ParameterError("Invalid value for parameter (requestIntpnt)");
        }
        else if (n.equals("intpntBasis")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntBasis)");
        }
        else if (n.equals("biIgnoreMaxIter")) 
        {
          throw new ParameterError("Invalid value for parameter (biIgnoreMaxIter)");
        }
        else if (n.equals("biIgnoreNumError")) 
        {
          throw new ParameterError("Invalid value for parameter (biIgnoreNumError)");
        }
        else if (n.equals("concurrentDeterministic")) 
        {
          throw new ParameterError("Invalid value for parameter (concurrentDeterministic)");
        }
        else if (n.equals("intpntMaxNumCor")) 
        {
          // This bound starts at -1 rather than 0, so -1 is forwarded and -2 throws. The later
          // MSK_IPAR branches testing -1 <= v follow the same rule.
          if (-1 <= v) M.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR",v); else throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
        }
        else if (n.equals("presolveUse")) 
        {
          throw new ParameterError("Invalid value for parameter (presolveUse)");
        }
        else if (n.equals("logPresolve")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_PRESOLVE",v); else throw new ParameterError("Invalid value for parameter (logPresolve)");
        }
        else if (n.equals("presolveLindepUse")) 
        {
          throw new ParameterError("Invalid value for parameter (presolveLindepUse)");
        }
        else if (n.equals("presolveLindepNew")) 
        {
          throw new ParameterError("Invalid value for parameter (presolveLindepNew)");
        }
        else if (n.equals("presolveMaxNumPass")) 
        {
          // There is no range test here, so every int, negative ones included, is forwarded
          // unchanged. The other branches that call task_put_param without an if behave the same
          // way.
          M.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS",v);
        }
        else if (n.equals("presolveEliminatorMaxNumTries")) 
        {
          M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES",v);
        }
        else if (n.equals("presolveEliminatorMaxFill")) 
        {
          M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL",v);
        }
        else if (n.equals("foldingUse")) 
        {
          throw new ParameterError("Invalid value for parameter (foldingUse)");
        }
        else if (n.equals("fixingMethod")) 
        {
          throw new ParameterError("Invalid value for parameter (fixingMethod)");
        }
        else if (n.equals("simPrimalCrash")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH",v); else throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
        }
        else if (n.equals("logConcurrent")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_CONCURRENT",v); else throw new ParameterError("Invalid value for parameter (logConcurrent)");
        }
        else if (n.equals("logSim")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_SIM",v); else throw new ParameterError("Invalid value for parameter (logSim)");
        }
        else if (n.equals("logSimFreq")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_SIM_FREQ",v); else throw new ParameterError("Invalid value for parameter (logSimFreq)");
        }
        else if (n.equals("simPrimalRestrictSelection")) 
        {
          // This is an inclusive range of 101 values: 0 and 100 pass, 101 throws.
          // simDualRestrictSelection uses the same range.
          if (0 <= v&& v <= 100) M.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION",v); else throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
        }
        else if (n.equals("simPrimalSelection")) 
        {
          throw new ParameterError("Invalid value for parameter (simPrimalSelection)");
        }
        else if (n.equals("simDualRestrictSelection")) 
        {
          if (0 <= v&& v <= 100) M.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION",v); else throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
        }
        else if (n.equals("simDualSelection")) 
        {
          throw new ParameterError("Invalid value for parameter (simDualSelection)");
        }
        else if (n.equals("simMaxIterations")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS",v); else throw new ParameterError("Invalid value for parameter (simMaxIterations)");
        }
        else if (n.equals("simHotstartLu")) 
        {
          throw new ParameterError("Invalid value for parameter (simHotstartLu)");
        }
        else if (n.equals("simRefactorFreq")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ",v); else throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
        }
        else if (n.equals("simSeed")) 
        {
          // Accepted seeds run from 0 through 32749 inclusive; 32750 throws.
          if (0 <= v&& v <= 32749) M.task_put_param("MSK_IPAR_SIM_SEED",v); else throw new ParameterError("Invalid value for parameter (simSeed)");
        }
        else if (n.equals("mioMode")) 
        {
          throw new ParameterError("Invalid value for parameter (mioMode)");
        }
        else if (n.equals("logMio")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_MIO",v); else throw new ParameterError("Invalid value for parameter (logMio)");
        }
        else if (n.equals("logMioFreq")) 
        {
          M.task_put_param("MSK_IPAR_LOG_MIO_FREQ",v);
        }
        else if (n.equals("mioMaxNumRelaxs")) 
        {
          M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS",v);
        }
        else if (n.equals("mioMaxNumBranches")) 
        {
          M.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES",v);
        }
        else if (n.equals("mioMaxNumRestarts")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RESTARTS",v); else throw new ParameterError("Invalid value for parameter (mioMaxNumRestarts)");
        }
        else if (n.equals("mioMaxNumRootCutRounds")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS",v); else throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
        }
        else if (n.equals("mioMaxNumSolutions")) 
        {
          M.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS",v);
        }
        else if (n.equals("mioNodeSelection")) 
        {
          throw new ParameterError("Invalid value for parameter (mioNodeSelection)");
        }
        else if (n.equals("mioVarSelection")) 
        {
          throw new ParameterError("Invalid value for parameter (mioVarSelection)");
        }
        else if (n.equals("mioMinRel")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_MIO_MIN_REL",v); else throw new ParameterError("Invalid value for parameter (mioMinRel)");
        }
        else if (n.equals("mioHeuristicLevel")) 
        {
          M.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL",v);
        }
        else if (n.equals("mioProbingLevel")) 
        {
          // The accepted values are -1, 0, 1, 2 and 3. The other -1-based level branches differ
          // only in their upper bound, for example -1 through 2 in the next two.
          if (-1 <= v&& v <= 3) M.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
        }
        else if (n.equals("mioSymmetryLevel")) 
        {
          if (-1 <= v&& v <= 4) M.task_put_param("MSK_IPAR_MIO_SYMMETRY_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioSymmetryLevel)");
        }
        else if (n.equals("mioDualRayAnalysisLevel")) 
        {
          if (-1 <= v&& v <= 2) M.task_put_param("MSK_IPAR_MIO_DUAL_RAY_ANALYSIS_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioDualRayAnalysisLevel)");
        }
        else if (n.equals("mioConflictAnalysisLevel")) 
        {
          if (-1 <= v&& v <= 2) M.task_put_param("MSK_IPAR_MIO_CONFLICT_ANALYSIS_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioConflictAnalysisLevel)");
        }
        else if (n.equals("mioPresolveAggregatorUse")) 
        {
          throw new ParameterError("Invalid value for parameter (mioPresolveAggregatorUse)");
        }
        else if (n.equals("mioNumericalEmphasisLevel")) 
        {
          if (0 <= v&& v <= 2) M.task_put_param("MSK_IPAR_MIO_NUMERICAL_EMPHASIS_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioNumericalEmphasisLevel)");
        }
        else if (n.equals("mioMemoryEmphasisLevel")) 
        {
          // Only 0 and 1 pass; 2 throws.
          if (0 <= v&& v <= 1) M.task_put_param("MSK_IPAR_MIO_MEMORY_EMPHASIS_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioMemoryEmphasisLevel)");
        }
        else if (n.equals("mioCutSelectionLevel")) 
        {
          if (-1 <= v&& v <= 1) M.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
        }
        else if (n.equals("mioVbDetectionLevel")) 
        {
          if (-1 <= v&& v <= 2) M.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
        }
        else if (n.equals("mioBranchDir")) 
        {
          throw new ParameterError("Invalid value for parameter (mioBranchDir)");
        }
        else if (n.equals("mioRootOptimizer")) 
        {
          throw new ParameterError("Invalid value for parameter (mioRootOptimizer)");
        }
        else if (n.equals("mioNodeOptimizer")) 
        {
          throw new ParameterError("Invalid value for parameter (mioNodeOptimizer)");
        }
        else if (n.equals("mioPerspectiveReformulate")) 
        {
          throw new ParameterError("Invalid value for parameter (mioPerspectiveReformulate)");
        }
        else if (n.equals("mioPropagateObjectiveConstraint")) 
        {
          throw new ParameterError("Invalid value for parameter (mioPropagateObjectiveConstraint)");
        }
        else if (n.equals("mioSeed")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_MIO_SEED",v); else throw new ParameterError("Invalid value for parameter (mioSeed)");
        }
        else if (n.equals("mioConicOuterApproximation")) 
        {
          throw new ParameterError("Invalid value for parameter (mioConicOuterApproximation)");
        }
        else if (n.equals("mioQcqoReformulationMethod")) 
        {
          throw new ParameterError("Invalid value for parameter (mioQcqoReformulationMethod)");
        }
        else if (n.equals("mioDataPermutationMethod")) 
        {
          throw new ParameterError("Invalid value for parameter (mioDataPermutationMethod)");
        }
        else if (n.equals("writeMpsFormat")) 
        {
          throw new ParameterError("Invalid value for parameter (writeMpsFormat)");
        }
        else if (n.equals("writeLpLineWidth")) 
        {
          // Widths below 40 are rejected: 40 passes and 39 throws.
          if (40 <= v) M.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH",v); else throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
        }
        else if (n.equals("writeLpFullObj")) 
        {
          throw new ParameterError("Invalid value for parameter (writeLpFullObj)");
        }
        else if (n.equals("writeLpIgnoreFreeConstraints")) 
        {
          throw new ParameterError("Invalid value for parameter (writeLpIgnoreFreeConstraints)");
        }
        else if (n.equals("writeJsonIndentation")) 
        {
          throw new ParameterError("Invalid value for parameter (writeJsonIndentation)");
        }
        else if (n.equals("infeasReportAuto")) 
        {
          throw new ParameterError("Invalid value for parameter (infeasReportAuto)");
        }
        else if (n.equals("licenseWait")) 
        {
          throw new ParameterError("Invalid value for parameter (licenseWait)");
        }
        else if (n.equals("licenseSuppressExpireWrns")) 
        {
          throw new ParameterError("Invalid value for parameter (licenseSuppressExpireWrns)");
        }
        else if (n.equals("licensePauseTime")) 
        {
          // The range runs from 0 through 1000000 inclusive; 1000001 throws.
          if (0 <= v&& v <= 1000000) M.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME",v); else throw new ParameterError("Invalid value for parameter (licensePauseTime)");
        }
        else if (n.equals("licenseDebug")) 
        {
          throw new ParameterError("Invalid value for parameter (licenseDebug)");
        }
        else if (n.equals("log")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG",v); else throw new ParameterError("Invalid value for parameter (log)");
        }
        else if (n.equals("logExpand")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_EXPAND",v); else throw new ParameterError("Invalid value for parameter (logExpand)");
        }
        else if (n.equals("logFile")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_FILE",v); else throw new ParameterError("Invalid value for parameter (logFile)");
        }
        else if (n.equals("logOrder")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_LOG_ORDER",v); else throw new ParameterError("Invalid value for parameter (logOrder)");
        }
        else if (n.equals("simScaling")) 
        {
          throw new ParameterError("Invalid value for parameter (simScaling)");
        }
        else if (n.equals("simScalingMethod")) 
        {
          throw new ParameterError("Invalid value for parameter (simScalingMethod)");
        }
        else if (n.equals("simPrimalPhaseoneMethod")) 
        {
          // The range runs from 0 through 10 inclusive; 11 throws. simDualPhaseoneMethod uses the
          // same range.
          if (0 <= v&& v <= 10) M.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD",v); else throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
        }
        else if (n.equals("simDualPhaseoneMethod")) 
        {
          if (0 <= v&& v <= 10) M.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD",v); else throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
        }
        else if (n.equals("simMaxNumSetbacks")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_SIM_MAX_NUM_SETBACKS",v); else throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)");
        }
        else if (n.equals("simHotstart")) 
        {
          throw new ParameterError("Invalid value for parameter (simHotstart)");
        }
        else if (n.equals("simBasisFactorUse")) 
        {
          throw new ParameterError("Invalid value for parameter (simBasisFactorUse)");
        }
        else if (n.equals("simPrecisionBoost")) 
        {
          throw new ParameterError("Invalid value for parameter (simPrecisionBoost)");
        }
        else if (n.equals("simCache")) 
        {
          throw new ParameterError("Invalid value for parameter (simCache)");
        }
        else if (n.equals("simDegen")) 
        {
          throw new ParameterError("Invalid value for parameter (simDegen)");
        }
        else if (n.equals("simDualCrash")) 
        {
          if (0 <= v) M.task_put_param("MSK_IPAR_SIM_DUAL_CRASH",v); else throw new ParameterError("Invalid value for parameter (simDualCrash)");
        }
        else if (n.equals("ptfWriteSolutions")) 
        {
          throw new ParameterError("Invalid value for parameter (ptfWriteSolutions)");
        }
        else if (n.equals("ptfWriteParameters")) 
        {
          throw new ParameterError("Invalid value for parameter (ptfWriteParameters)");
        }
        else if (n.equals("ptfWriteSinglePsdTerms")) 
        {
          throw new ParameterError("Invalid value for parameter (ptfWriteSinglePsdTerms)");
        }
        else if (n.equals("mioCutCmir")) 
        {
          throw new ParameterError("Invalid value for parameter (mioCutCmir)");
        }
        else if (n.equals("mioCutClique")) 
        {
          throw new ParameterError("Invalid value for parameter (mioCutClique)");
        }
        else if (n.equals("mioCutImpliedBound")) 
        {
          throw new ParameterError("Invalid value for parameter (mioCutImpliedBound)");
        }
        else if (n.equals("mioCutKnapsackCover")) 
        {
          throw new ParameterError("Invalid value for parameter (mioCutKnapsackCover)");
        }
        else if (n.equals("mioCutGmi")) 
        {
          throw new ParameterError("Invalid value for parameter (mioCutGmi)");
        }
        else if (n.equals("mioCutLipro")) 
        {
          throw new ParameterError("Invalid value for parameter (mioCutLipro)");
        }
        else if (n.equals("mioConstructSol")) 
        {
          throw new ParameterError("Invalid value for parameter (mioConstructSol)");
        }
        else if (n.equals("presolveLindepRelWorkTrh")) 
        {
          // As with the other unchecked branches, every int is forwarded unchanged, negative
          // values included.
          M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH",v);
        }
        else if (n.equals("presolveLindepAbsWorkTrh")) 
        {
          M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH",v);
        }
        else if (n.equals("cacheLicense")) 
        {
          throw new ParameterError("Invalid value for parameter (cacheLicense)");
        }
        else if (n.equals("intpntRegularizationUse")) 
        {
          throw new ParameterError("Invalid value for parameter (intpntRegularizationUse)");
        }
        else if (n.equals("simSwitchOptimizer")) 
        {
          throw new ParameterError("Invalid value for parameter (simSwitchOptimizer)");
        }
        else if (n.equals("autoSortABeforeOpt")) 
        {
          throw new ParameterError("Invalid value for parameter (autoSortABeforeOpt)");
        }
        else if (n.equals("mioRinsMaxNodes")) 
        {
          if (-1 <= v) M.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES",v); else throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
        }
        else if (n.equals("mioRensMaxNodes")) 
        {
          if (-1 <= v) M.task_put_param("MSK_IPAR_MIO_RENS_MAX_NODES",v); else throw new ParameterError("Invalid value for parameter (mioRensMaxNodes)");
        }
        else if (n.equals("mioCrossoverMaxNodes")) 
        {
          if (-1 <= v) M.task_put_param("MSK_IPAR_MIO_CROSSOVER_MAX_NODES",v); else throw new ParameterError("Invalid value for parameter (mioCrossoverMaxNodes)");
        }
        else if (n.equals("mioOptFaceMaxNodes")) 
        {
          if (-1 <= v) M.task_put_param("MSK_IPAR_MIO_OPT_FACE_MAX_NODES",v); else throw new ParameterError("Invalid value for parameter (mioOptFaceMaxNodes)");
        }
        else if (n.equals("mioFeaspumpLevel")) 
        {
          if (-1 <= v&& v <= 2) M.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
        }
        else if (n.equals("mioIndependentBlockLevel")) 
        {
          if (-1 <= v&& v <= 3) M.task_put_param("MSK_IPAR_MIO_INDEPENDENT_BLOCK_LEVEL",v); else throw new ParameterError("Invalid value for parameter (mioIndependentBlockLevel)");
        }
        else if (n.equals("remoteUseCompression")) 
        {
          throw new ParameterError("Invalid value for parameter (remoteUseCompression)");
        }
        else if (n.equals("semidefiniteTolApprox")) 
        {
          // From here on the names are MSK_DPAR ones. Java widens v to double for the comparison
          // against a double literal, then passes it as (double)v. Every int converts to double
          // exactly, so 7 becomes 7.0. Only whole numbers arrive, so a fractional lower bound acts
          // as the next integer up: 1e-15 <= v rejects 0 and accepts 1 and above. The 1e-14, 1e-12
          // and 1e-09 bounds below behave the same way.
          if (1e-15 <= v) M.task_put_param("MSK_DPAR_SEMIDEFINITE_TOL_APPROX",(double)v); else throw new ParameterError("Invalid value for parameter (semidefiniteTolApprox)");
        }
        else if (n.equals("optimizerMaxTime")) 
        {
          // The value is forwarded as a double with no range test, so negative ints pass through
          // as well, such as -5 becoming -5.0.
          M.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME",(double)v);
        }
        else if (n.equals("logSimFreqTicks")) 
        {
          // -1.0 <= v accepts -1 and every larger int, forwarded as -1.0 and up; -2 throws.
          if (-1.0 <= v) M.task_put_param("MSK_DPAR_LOG_SIM_FREQ_TICKS",(double)v); else throw new ParameterError("Invalid value for parameter (logSimFreqTicks)");
        }
        else if (n.equals("heartbeatSimFreqTicks")) 
        {
          if (-1.0 <= v) M.task_put_param("MSK_DPAR_HEARTBEAT_SIM_FREQ_TICKS",(double)v); else throw new ParameterError("Invalid value for parameter (heartbeatSimFreqTicks)");
        }
        else if (n.equals("optimizerMaxTicks")) 
        {
          M.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TICKS",(double)v);
        }
        else if (n.equals("lowerObjCut")) 
        {
          M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT",(double)v);
        }
        else if (n.equals("upperObjCut")) 
        {
          M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT",(double)v);
        }
        else if (n.equals("upperObjCutFiniteTrh")) 
        {
          M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH",(double)v);
        }
        else if (n.equals("lowerObjCutFiniteTrh")) 
        {
          M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH",(double)v);
        }
        else if (n.equals("intpntTolRelGap")) 
        {
          if (1e-14 <= v) M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolRelGap)");
        }
        else if (n.equals("intpntTolStepSize")) 
        {
          // With an int argument, the inclusive range 0.0 to 1.0 admits only 0 and 1, forwarded as
          // 0.0 and 1.0. The same holds for every other branch bounded by 0.0 and 1.0.
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
        }
        else if (n.equals("simLuTolRelPiv")) 
        {
          if (1e-06 <= v&& v <= 0.999999) M.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV",(double)v); else throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)");
        }
        else if (n.equals("intpntTolRelStep")) 
        {
          if (0.0001 <= v&& v <= 0.999999) M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
        }
        else if (n.equals("intpntTolPath")) 
        {
          // The upper bound 0.9999 lies below 1, so 0 is the only int that passes, and it is
          // forwarded as 0.0.
          if (0.0 <= v&& v <= 0.9999) M.task_put_param("MSK_DPAR_INTPNT_TOL_PATH",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolPath)");
        }
        else if (n.equals("intpntTolPfeas")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_INTPNT_TOL_PFEAS",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolPfeas)");
        }
        else if (n.equals("intpntTolDfeas")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_INTPNT_TOL_DFEAS",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolDfeas)");
        }
        else if (n.equals("intpntTolMuRed")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_TOL_MU_RED",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolMuRed)");
        }
        else if (n.equals("intpntTolNearRel")) 
        {
          // 1.0 <= v accepts 1 and above, and 0 throws. intpntCoTolNearRel and the two
          // simPrecisionScaling branches use the same bound.
          if (1.0 <= v) M.task_put_param("MSK_DPAR_INTPNT_TOL_NEAR_REL",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolNearRel)");
        }
        else if (n.equals("intpntTolInfeas")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_TOL_INFEAS",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolInfeas)");
        }
        else if (n.equals("intpntCoTolRelGap")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_REL_GAP",(double)v); else throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)");
        }
        else if (n.equals("intpntCoTolPfeas")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_PFEAS",(double)v); else throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)");
        }
        else if (n.equals("intpntCoTolDfeas")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_DFEAS",(double)v); else throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)");
        }
        else if (n.equals("intpntCoTolMuRed")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_MU_RED",(double)v); else throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)");
        }
        else if (n.equals("intpntCoTolNearRel")) 
        {
          if (1.0 <= v) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL",(double)v); else throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)");
        }
        else if (n.equals("intpntCoTolInfeas")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS",(double)v); else throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)");
        }
        else if (n.equals("intpntTolPsafe")) 
        {
          // 0.0001 <= v rejects 0, so 1 is the smallest int accepted. intpntTolDsafe follows the
          // same rule.
          if (0.0001 <= v) M.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolPsafe)");
        }
        else if (n.equals("intpntTolDsafe")) 
        {
          if (0.0001 <= v) M.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE",(double)v); else throw new ParameterError("Invalid value for parameter (intpntTolDsafe)");
        }
        else if (n.equals("mioMaxTime")) 
        {
          M.task_put_param("MSK_DPAR_MIO_MAX_TIME",(double)v);
        }
        else if (n.equals("mioRelGapConst")) 
        {
          if (1e-15 <= v) M.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST",(double)v); else throw new ParameterError("Invalid value for parameter (mioRelGapConst)");
        }
        else if (n.equals("mioTolRelGap")) 
        {
          // A lower bound of 0.0 accepts 0 itself, which is forwarded as 0.0; -1 throws.
          if (0.0 <= v) M.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP",(double)v); else throw new ParameterError("Invalid value for parameter (mioTolRelGap)");
        }
        else if (n.equals("mioTolAbsGap")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP",(double)v); else throw new ParameterError("Invalid value for parameter (mioTolAbsGap)");
        }
        else if (n.equals("mioTolAbsRelaxInt")) 
        {
          // 1e-09 is above 0, so 0 throws and 1 is the first int accepted. basisTolX and basisTolS
          // use the same bound.
          if (1e-09 <= v) M.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT",(double)v); else throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)");
        }
        else if (n.equals("mioDjcMaxBigm")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_MIO_DJC_MAX_BIGM",(double)v); else throw new ParameterError("Invalid value for parameter (mioDjcMaxBigm)");
        }
        else if (n.equals("mioCliqueTableSizeFactor")) 
        {
          // -1.0 <= v accepts -1, forwarded as -1.0; -2 throws.
          if (-1.0 <= v) M.task_put_param("MSK_DPAR_MIO_CLIQUE_TABLE_SIZE_FACTOR",(double)v); else throw new ParameterError("Invalid value for parameter (mioCliqueTableSizeFactor)");
        }
        else if (n.equals("simPrecisionScalingNormal")) 
        {
          if (1.0 <= v) M.task_put_param("MSK_DPAR_SIM_PRECISION_SCALING_NORMAL",(double)v); else throw new ParameterError("Invalid value for parameter (simPrecisionScalingNormal)");
        }
        else if (n.equals("simPrecisionScalingExtended")) 
        {
          if (1.0 <= v) M.task_put_param("MSK_DPAR_SIM_PRECISION_SCALING_EXTENDED",(double)v); else throw new ParameterError("Invalid value for parameter (simPrecisionScalingExtended)");
        }
        else if (n.equals("basisTolX")) 
        {
          if (1e-09 <= v) M.task_put_param("MSK_DPAR_BASIS_TOL_X",(double)v); else throw new ParameterError("Invalid value for parameter (basisTolX)");
        }
        else if (n.equals("basisTolS")) 
        {
          if (1e-09 <= v) M.task_put_param("MSK_DPAR_BASIS_TOL_S",(double)v); else throw new ParameterError("Invalid value for parameter (basisTolS)");
        }
        else if (n.equals("basisRelTolS")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_BASIS_REL_TOL_S",(double)v); else throw new ParameterError("Invalid value for parameter (basisRelTolS)");
        }
        else if (n.equals("presolveTolX")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_X",(double)v); else throw new ParameterError("Invalid value for parameter (presolveTolX)");
        }
        else if (n.equals("presolveTolPrimalInfeasPerturbation")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_PRIMAL_INFEAS_PERTURBATION",(double)v); else throw new ParameterError("Invalid value for parameter (presolveTolPrimalInfeasPerturbation)");
        }
        else if (n.equals("presolveTolDualInfeasPerturbation")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_DUAL_INFEAS_PERTURBATION",(double)v); else throw new ParameterError("Invalid value for parameter (presolveTolDualInfeasPerturbation)");
        }
        else if (n.equals("presolveTolS")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_S",(double)v); else throw new ParameterError("Invalid value for parameter (presolveTolS)");
        }
        else if (n.equals("presolveTolAbsLindep")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP",(double)v); else throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)");
        }
        else if (n.equals("presolveTolRelLindep")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP",(double)v); else throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)");
        }
        else if (n.equals("foldingTolEq")) 
        {
          if (0.0 <= v) M.task_put_param("MSK_DPAR_FOLDING_TOL_EQ",(double)v); else throw new ParameterError("Invalid value for parameter (foldingTolEq)");
        }
        else if (n.equals("simplexAbsTolPiv")) 
        {
          if (1e-12 <= v) M.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV",(double)v); else throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)");
        }
        else if (n.equals("mioTolFeas")) 
        {
          if (1e-09 <= v&& v <= 0.001) M.task_put_param("MSK_DPAR_MIO_TOL_FEAS",(double)v); else throw new ParameterError("Invalid value for parameter (mioTolFeas)");
        }
        else if (n.equals("mioTolRelDualBoundImprovement")) 
        {
          if (0.0 <= v&& v <= 1.0) M.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT",(double)v); else throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
        }
        else if (n.equals("dataFileName")) 
        {
          throw new ParameterError("Invalid value for parameter (dataFileName)");
        }
        else if (n.equals("remoteOptserverHost")) 
        {
          throw new ParameterError("Invalid value for parameter (remoteOptserverHost)");
        }
        else if (n.equals("remoteTlsCertPath")) 
        {
          throw new ParameterError("Invalid value for parameter (remoteTlsCertPath)");
        }
        else if (n.equals("remoteTlsCert")) 
        {
          throw new ParameterError("Invalid value for parameter (remoteTlsCert)");
        }
        else throw new ParameterError("Unknown parameter"); 
      }

  /** Sets model parameters given by their string names and string values. */
  /** Parses the parameter name and value and passes the value on to the model's task.
   * @param model The model to work with
   * @param name The parameter name
   * @param value The string representation of the value to set.
   */
  static public void setParameter(Model model, String name, String value)
  {
    // Names match exactly and case-sensitively through String.equals, so "NumThreads" does not
    // select numThreads. A null name throws NullPointerException here, before any branch runs.
    // Every name in the chain is distinct, so order only sets how many comparisons run before a
    // match. A new branch can go anywhere as long as its name is not already present.
    if (name.equals("autoUpdateSolInfo"))
    {
      // The only sign that the value string was not recognised is a negative result from the
      // converter. The task call comes after this check, so a rejected string never reaches the
      // task. Which strings are accepted is decided inside the converter, not in this method.
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");
      // IPAR keys are always paired with an int, DPAR keys with a double and SPAR keys with a
      // String. Java picks the task_put_param overload from the static type of the second
      // argument, so pairing a key with the wrong Java type would call a different overload.
      model.task_put_param("MSK_IPAR_AUTO_UPDATE_SOL_INFO",val);
    }
    else if (name.equals("removeUnusedSolutions"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");
      model.task_put_param("MSK_IPAR_REMOVE_UNUSED_SOLUTIONS",val);
    }
    else if (name.equals("intpntHotstart"))
    {
      int val = string_to_intpnthotstart_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntHotstart)");
      model.task_put_param("MSK_IPAR_INTPNT_HOTSTART",val);
    }
    else if (name.equals("numThreads"))
    {
      {
        try
        {
          // Tools.toInt reports unparseable text with ValueConversionError. The catch turns it
          // into ParameterError, so callers see one exception type for bad values. The caught
          // exception is dropped, so its detail is not carried into the error. The message names
          // the parameter but not the rejected text.
          int val = Tools.toInt(value);
          // "0 > val" rejects only negatives, so zero is a valid thread count here: "0" passes and
          // "-1" throws. The check runs before the task call, so an out-of-range value leaves the
          // task untouched by this call.
          if (0 > val) throw new ParameterError("Invalid value for parameter (numThreads)");
          model.task_put_param("MSK_IPAR_NUM_THREADS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (numThreads)"); }
      }
    }
    else if (name.equals("mtSpincount"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // Both ends are inclusive: 0 and 1000000000 pass, and 1000000001 is rejected.
          if (0 > val  || val > 1000000000) throw new ParameterError("Invalid value for parameter (mtSpincount)");
          model.task_put_param("MSK_IPAR_MT_SPINCOUNT",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mtSpincount)"); }
      }
    }
    else if (name.equals("optimizer"))
    {
      // This uses the same converter as mioRootOptimizer and mioNodeOptimizer, so all three accept
      // the same value strings. Only the key passed decides which task parameter changes.
      int val = string_to_optimizertype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (optimizer)");
      model.task_put_param("MSK_IPAR_OPTIMIZER",val);
    }
    else if (name.equals("simPrecision"))
    {
      int val = string_to_simprecision_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simPrecision)");
      model.task_put_param("MSK_IPAR_SIM_PRECISION",val);
    }
    else if (name.equals("simSolutionRefinement"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simSolutionRefinement)");
      model.task_put_param("MSK_IPAR_SIM_SOLUTION_REFINEMENT",val);
    }
    else if (name.equals("biMaxIterations"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (biMaxIterations)");
          model.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (biMaxIterations)"); }
      }
    }
    else if (name.equals("licenseTrhExpiryWrn"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
          model.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)"); }
      }
    }
    else if (name.equals("logCutSecondOpt"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
          model.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logCutSecondOpt)"); }
      }
    }
    else if (name.equals("logLocalInfo"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (logLocalInfo)");
      model.task_put_param("MSK_IPAR_LOG_LOCAL_INFO",val);
    }
    else if (name.equals("logBi"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logBi)");
          model.task_put_param("MSK_IPAR_LOG_BI",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logBi)"); }
      }
    }
    else if (name.equals("logBiFreq"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logBiFreq)");
          model.task_put_param("MSK_IPAR_LOG_BI_FREQ",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logBiFreq)"); }
      }
    }
    else if (name.equals("intpntStartingPoint"))
    {
      int val = string_to_startpointtype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntStartingPoint)");
      model.task_put_param("MSK_IPAR_INTPNT_STARTING_POINT",val);
    }
    else if (name.equals("intpntNotInUse"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntNotInUse)");
      model.task_put_param("MSK_IPAR_INTPNT_NOT_IN_USE",val);
    }
    else if (name.equals("intpntScaling"))
    {
      // This uses the same converter as simScaling, so both accept the same value strings.
      int val = string_to_scalingtype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntScaling)");
      model.task_put_param("MSK_IPAR_INTPNT_SCALING",val);
    }
    else if (name.equals("solveForm"))
    {
      int val = string_to_solveform_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (solveForm)");
      model.task_put_param("MSK_IPAR_SOLVE_FORM",val);
    }
    else if (name.equals("logIntpnt"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logIntpnt)");
          model.task_put_param("MSK_IPAR_LOG_INTPNT",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logIntpnt)"); }
      }
    }
    else if (name.equals("intpntMaxIterations"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
          model.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntMaxIterations)"); }
      }
    }
    else if (name.equals("intpntOffColTrh"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (intpntOffColTrh)");
          model.task_put_param("MSK_IPAR_INTPNT_OFF_COL_TRH",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntOffColTrh)"); }
      }
    }
    else if (name.equals("intpntOrderMethod"))
    {
      int val = string_to_orderingtype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntOrderMethod)");
      model.task_put_param("MSK_IPAR_INTPNT_ORDER_METHOD",val);
    }
    else if (name.equals("intpntOrderGpNumSeeds"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (intpntOrderGpNumSeeds)");
          model.task_put_param("MSK_IPAR_INTPNT_ORDER_GP_NUM_SEEDS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntOrderGpNumSeeds)"); }
      }
    }
    else if (name.equals("requestIntpnt"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (requestIntpnt)");
      model.task_put_param("MSK_IPAR_REQUEST_INTPNT",val);
    }
    else if (name.equals("intpntBasis"))
    {
      int val = string_to_basindtype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntBasis)");
      model.task_put_param("MSK_IPAR_INTPNT_BASIS",val);
    }
    else if (name.equals("biIgnoreMaxIter"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (biIgnoreMaxIter)");
      model.task_put_param("MSK_IPAR_BI_IGNORE_MAX_ITER",val);
    }
    else if (name.equals("biIgnoreNumError"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (biIgnoreNumError)");
      model.task_put_param("MSK_IPAR_BI_IGNORE_NUM_ERROR",val);
    }
    else if (name.equals("concurrentDeterministic"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (concurrentDeterministic)");
      model.task_put_param("MSK_IPAR_CONCURRENT_DETERMINISTIC",val);
    }
    else if (name.equals("intpntMaxNumCor"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The lower bound is -1, not 0: "-1" is accepted and "-2" is rejected.
          if (-1 > val) throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
          model.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)"); }
      }
    }
    else if (name.equals("presolveUse"))
    {
      int val = string_to_presolvemode_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (presolveUse)");
      model.task_put_param("MSK_IPAR_PRESOLVE_USE",val);
    }
    else if (name.equals("logPresolve"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logPresolve)");
          model.task_put_param("MSK_IPAR_LOG_PRESOLVE",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logPresolve)"); }
      }
    }
    else if (name.equals("presolveLindepUse"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (presolveLindepUse)");
      model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_USE",val);
    }
    else if (name.equals("presolveLindepNew"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (presolveLindepNew)");
      model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_NEW",val);
    }
    else if (name.equals("presolveMaxNumPass"))
    {
      {
        try
        {
          // There is no range check. Any integer Tools.toInt returns, including a negative one,
          // goes straight to the task. The same holds for presolveEliminatorMaxNumTries,
          // presolveEliminatorMaxFill, logMioFreq, mioMaxNumRelaxs, mioMaxNumBranches,
          // mioMaxNumSolutions, mioHeuristicLevel and both presolveLindep work thresholds.
          model.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveMaxNumPass)"); }
      }
    }
    else if (name.equals("presolveEliminatorMaxNumTries"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxNumTries)"); }
      }
    }
    else if (name.equals("presolveEliminatorMaxFill"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxFill)"); }
      }
    }
    else if (name.equals("foldingUse"))
    {
      int val = string_to_foldingmode_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (foldingUse)");
      model.task_put_param("MSK_IPAR_FOLDING_USE",val);
    }
    else if (name.equals("fixingMethod"))
    {
      int val = string_to_fixingmethod_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (fixingMethod)");
      model.task_put_param("MSK_IPAR_FIXING_METHOD",val);
    }
    else if (name.equals("simPrimalCrash"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
          model.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simPrimalCrash)"); }
      }
    }
    else if (name.equals("logConcurrent"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logConcurrent)");
          model.task_put_param("MSK_IPAR_LOG_CONCURRENT",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logConcurrent)"); }
      }
    }
    else if (name.equals("logSim"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logSim)");
          model.task_put_param("MSK_IPAR_LOG_SIM",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logSim)"); }
      }
    }
    else if (name.equals("logSimFreq"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logSimFreq)");
          model.task_put_param("MSK_IPAR_LOG_SIM_FREQ",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logSimFreq)"); }
      }
    }
    else if (name.equals("simPrimalRestrictSelection"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 100 inclusive: "100" passes and "101" throws.
          if (0 > val || val > 100) throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
          model.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)"); }
      }
    }
    else if (name.equals("simPrimalSelection"))
    {
      // This uses the same converter as simDualSelection, so both accept the same value strings.
      int val = string_to_simseltype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simPrimalSelection)");
      model.task_put_param("MSK_IPAR_SIM_PRIMAL_SELECTION",val);
    }
    else if (name.equals("simDualRestrictSelection"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 100 inclusive, the same as the primal counterpart.
          if (0 > val || val > 100) throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
          model.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)"); }
      }
    }
    else if (name.equals("simDualSelection"))
    {
      int val = string_to_simseltype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simDualSelection)");
      model.task_put_param("MSK_IPAR_SIM_DUAL_SELECTION",val);
    }
    else if (name.equals("simMaxIterations"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (simMaxIterations)");
          model.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simMaxIterations)"); }
      }
    }
    else if (name.equals("simHotstartLu"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simHotstartLu)");
      model.task_put_param("MSK_IPAR_SIM_HOTSTART_LU",val);
    }
    else if (name.equals("simRefactorFreq"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
          model.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simRefactorFreq)"); }
      }
    }
    else if (name.equals("simSeed"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 32749 inclusive: "32749" passes and "32750" throws.
          if (0 > val || val > 32749) throw new ParameterError("Invalid value for parameter (simSeed)");
          model.task_put_param("MSK_IPAR_SIM_SEED",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simSeed)"); }
      }
    }
    else if (name.equals("mioMode"))
    {
      int val = string_to_miomode_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioMode)");
      model.task_put_param("MSK_IPAR_MIO_MODE",val);
    }
    else if (name.equals("logMio"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logMio)");
          model.task_put_param("MSK_IPAR_LOG_MIO",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logMio)"); }
      }
    }
    else if (name.equals("logMioFreq"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_LOG_MIO_FREQ",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logMioFreq)"); }
      }
    }
    else if (name.equals("mioMaxNumRelaxs"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMaxNumRelaxs)"); }
      }
    }
    else if (name.equals("mioMaxNumBranches"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMaxNumBranches)"); }
      }
    }
    else if (name.equals("mioMaxNumRestarts"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (mioMaxNumRestarts)");
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_RESTARTS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMaxNumRestarts)"); }
      }
    }
    else if (name.equals("mioMaxNumRootCutRounds"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)"); }
      }
    }
    else if (name.equals("mioMaxNumSolutions"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMaxNumSolutions)"); }
      }
    }
    else if (name.equals("mioNodeSelection"))
    {
      int val = string_to_mionodeseltype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioNodeSelection)");
      model.task_put_param("MSK_IPAR_MIO_NODE_SELECTION",val);
    }
    else if (name.equals("mioVarSelection"))
    {
      int val = string_to_miovarseltype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioVarSelection)");
      model.task_put_param("MSK_IPAR_MIO_VAR_SELECTION",val);
    }
    else if (name.equals("mioMinRel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (mioMinRel)");
          model.task_put_param("MSK_IPAR_MIO_MIN_REL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMinRel)"); }
      }
    }
    else if (name.equals("mioHeuristicLevel"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioHeuristicLevel)"); }
      }
    }
    else if (name.equals("mioProbingLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 3 inclusive, which allows five values; "4" and "-2" are rejected.
          if (-1 > val || val > 3) throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
          model.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioProbingLevel)"); }
      }
    }
    else if (name.equals("mioSymmetryLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 4 inclusive; "5" is rejected.
          if (-1 > val || val > 4) throw new ParameterError("Invalid value for parameter (mioSymmetryLevel)");
          model.task_put_param("MSK_IPAR_MIO_SYMMETRY_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioSymmetryLevel)"); }
      }
    }
    else if (name.equals("mioDualRayAnalysisLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 2 inclusive; "3" is rejected.
          if (-1 > val || val > 2) throw new ParameterError("Invalid value for parameter (mioDualRayAnalysisLevel)");
          model.task_put_param("MSK_IPAR_MIO_DUAL_RAY_ANALYSIS_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioDualRayAnalysisLevel)"); }
      }
    }
    else if (name.equals("mioConflictAnalysisLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 2 inclusive; "3" is rejected.
          if (-1 > val || val > 2) throw new ParameterError("Invalid value for parameter (mioConflictAnalysisLevel)");
          model.task_put_param("MSK_IPAR_MIO_CONFLICT_ANALYSIS_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioConflictAnalysisLevel)"); }
      }
    }
    else if (name.equals("mioPresolveAggregatorUse"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioPresolveAggregatorUse)");
      model.task_put_param("MSK_IPAR_MIO_PRESOLVE_AGGREGATOR_USE",val);
    }
    else if (name.equals("mioNumericalEmphasisLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 2 inclusive, so -1 is not allowed here, unlike most mio level
          // branches.
          if (0 > val || val > 2) throw new ParameterError("Invalid value for parameter (mioNumericalEmphasisLevel)");
          model.task_put_param("MSK_IPAR_MIO_NUMERICAL_EMPHASIS_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioNumericalEmphasisLevel)"); }
      }
    }
    else if (name.equals("mioMemoryEmphasisLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 1 inclusive, so only "0" and "1" pass.
          if (0 > val || val > 1) throw new ParameterError("Invalid value for parameter (mioMemoryEmphasisLevel)");
          model.task_put_param("MSK_IPAR_MIO_MEMORY_EMPHASIS_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMemoryEmphasisLevel)"); }
      }
    }
    else if (name.equals("mioCutSelectionLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 1 inclusive, so three values are accepted.
          if (-1 > val || val > 1) throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
          model.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)"); }
      }
    }
    else if (name.equals("mioVbDetectionLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 2 inclusive; "3" is rejected.
          if (-1 > val || val > 2) throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
          model.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)"); }
      }
    }
    else if (name.equals("mioBranchDir"))
    {
      int val = string_to_branchdir_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioBranchDir)");
      model.task_put_param("MSK_IPAR_MIO_BRANCH_DIR",val);
    }
    else if (name.equals("mioRootOptimizer"))
    {
      // The converter is shared with optimizer and mioNodeOptimizer, so a string valid for one is
      // valid for all three.
      int val = string_to_optimizertype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioRootOptimizer)");
      model.task_put_param("MSK_IPAR_MIO_ROOT_OPTIMIZER",val);
    }
    else if (name.equals("mioNodeOptimizer"))
    {
      int val = string_to_optimizertype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioNodeOptimizer)");
      model.task_put_param("MSK_IPAR_MIO_NODE_OPTIMIZER",val);
    }
    else if (name.equals("mioPerspectiveReformulate"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioPerspectiveReformulate)");
      model.task_put_param("MSK_IPAR_MIO_PERSPECTIVE_REFORMULATE",val);
    }
    else if (name.equals("mioPropagateObjectiveConstraint"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioPropagateObjectiveConstraint)");
      model.task_put_param("MSK_IPAR_MIO_PROPAGATE_OBJECTIVE_CONSTRAINT",val);
    }
    else if (name.equals("mioSeed"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // Unlike simSeed, there is no upper bound here, so any non-negative integer passes, for
          // example "40000".
          if (0 > val) throw new ParameterError("Invalid value for parameter (mioSeed)");
          model.task_put_param("MSK_IPAR_MIO_SEED",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioSeed)"); }
      }
    }
    else if (name.equals("mioConicOuterApproximation"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioConicOuterApproximation)");
      model.task_put_param("MSK_IPAR_MIO_CONIC_OUTER_APPROXIMATION",val);
    }
    else if (name.equals("mioQcqoReformulationMethod"))
    {
      int val = string_to_miqcqoreformmethod_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioQcqoReformulationMethod)");
      model.task_put_param("MSK_IPAR_MIO_QCQO_REFORMULATION_METHOD",val);
    }
    else if (name.equals("mioDataPermutationMethod"))
    {
      int val = string_to_miodatapermmethod_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioDataPermutationMethod)");
      model.task_put_param("MSK_IPAR_MIO_DATA_PERMUTATION_METHOD",val);
    }
    else if (name.equals("writeMpsFormat"))
    {
      int val = string_to_mpsformat_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (writeMpsFormat)");
      model.task_put_param("MSK_IPAR_WRITE_MPS_FORMAT",val);
    }
    else if (name.equals("writeLpLineWidth"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The minimum is 40 and there is no upper bound: "40" passes and "39" throws.
          if (40 > val) throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
          model.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (writeLpLineWidth)"); }
      }
    }
    else if (name.equals("writeLpFullObj"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (writeLpFullObj)");
      model.task_put_param("MSK_IPAR_WRITE_LP_FULL_OBJ",val);
    }
    else if (name.equals("writeLpIgnoreFreeConstraints"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (writeLpIgnoreFreeConstraints)");
      model.task_put_param("MSK_IPAR_WRITE_LP_IGNORE_FREE_CONSTRAINTS",val);
    }
    else if (name.equals("writeJsonIndentation"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (writeJsonIndentation)");
      model.task_put_param("MSK_IPAR_WRITE_JSON_INDENTATION",val);
    }
    else if (name.equals("infeasReportAuto"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (infeasReportAuto)");
      model.task_put_param("MSK_IPAR_INFEAS_REPORT_AUTO",val);
    }
    else if (name.equals("licenseWait"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (licenseWait)");
      model.task_put_param("MSK_IPAR_LICENSE_WAIT",val);
    }
    else if (name.equals("licenseSuppressExpireWrns"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (licenseSuppressExpireWrns)");
      model.task_put_param("MSK_IPAR_LICENSE_SUPPRESS_EXPIRE_WRNS",val);
    }
    else if (name.equals("licensePauseTime"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 1000000 inclusive: "1000001" is rejected.
          if (0 > val  || val > 1000000) throw new ParameterError("Invalid value for parameter (licensePauseTime)");
          model.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (licensePauseTime)"); }
      }
    }
    else if (name.equals("licenseDebug"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (licenseDebug)");
      model.task_put_param("MSK_IPAR_LICENSE_DEBUG",val);
    }
    else if (name.equals("log"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (log)");
          model.task_put_param("MSK_IPAR_LOG",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (log)"); }
      }
    }
    else if (name.equals("logExpand"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logExpand)");
          model.task_put_param("MSK_IPAR_LOG_EXPAND",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logExpand)"); }
      }
    }
    else if (name.equals("logFile"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logFile)");
          model.task_put_param("MSK_IPAR_LOG_FILE",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logFile)"); }
      }
    }
    else if (name.equals("logOrder"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (logOrder)");
          model.task_put_param("MSK_IPAR_LOG_ORDER",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logOrder)"); }
      }
    }
    else if (name.equals("simScaling"))
    {
      int val = string_to_scalingtype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simScaling)");
      model.task_put_param("MSK_IPAR_SIM_SCALING",val);
    }
    else if (name.equals("simScalingMethod"))
    {
      int val = string_to_scalingmethod_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simScalingMethod)");
      model.task_put_param("MSK_IPAR_SIM_SCALING_METHOD",val);
    }
    else if (name.equals("simPrimalPhaseoneMethod"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 10 inclusive: "10" passes and "11" throws.
          if (0 > val || val > 10) throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
          model.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)"); }
      }
    }
    else if (name.equals("simDualPhaseoneMethod"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is 0 to 10 inclusive, the same as the primal phase-one branch.
          if (0 > val || val > 10) throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
          model.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)"); }
      }
    }
    else if (name.equals("simMaxNumSetbacks"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)");
          model.task_put_param("MSK_IPAR_SIM_MAX_NUM_SETBACKS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)"); }
      }
    }
    else if (name.equals("simHotstart"))
    {
      int val = string_to_simhotstart_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simHotstart)");
      model.task_put_param("MSK_IPAR_SIM_HOTSTART",val);
    }
    else if (name.equals("simBasisFactorUse"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simBasisFactorUse)");
      model.task_put_param("MSK_IPAR_SIM_BASIS_FACTOR_USE",val);
    }
    else if (name.equals("simPrecisionBoost"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simPrecisionBoost)");
      model.task_put_param("MSK_IPAR_SIM_PRECISION_BOOST",val);
    }
    else if (name.equals("simCache"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simCache)");
      model.task_put_param("MSK_IPAR_SIM_CACHE",val);
    }
    else if (name.equals("simDegen"))
    {
      int val = string_to_simdegen_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simDegen)");
      model.task_put_param("MSK_IPAR_SIM_DEGEN",val);
    }
    else if (name.equals("simDualCrash"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          if (0 > val) throw new ParameterError("Invalid value for parameter (simDualCrash)");
          model.task_put_param("MSK_IPAR_SIM_DUAL_CRASH",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simDualCrash)"); }
      }
    }
    else if (name.equals("ptfWriteSolutions"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (ptfWriteSolutions)");
      model.task_put_param("MSK_IPAR_PTF_WRITE_SOLUTIONS",val);
    }
    else if (name.equals("ptfWriteParameters"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (ptfWriteParameters)");
      model.task_put_param("MSK_IPAR_PTF_WRITE_PARAMETERS",val);
    }
    else if (name.equals("ptfWriteSinglePsdTerms"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (ptfWriteSinglePsdTerms)");
      model.task_put_param("MSK_IPAR_PTF_WRITE_SINGLE_PSD_TERMS",val);
    }
    else if (name.equals("mioCutCmir"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioCutCmir)");
      model.task_put_param("MSK_IPAR_MIO_CUT_CMIR",val);
    }
    else if (name.equals("mioCutClique"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioCutClique)");
      model.task_put_param("MSK_IPAR_MIO_CUT_CLIQUE",val);
    }
    else if (name.equals("mioCutImpliedBound"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioCutImpliedBound)");
      model.task_put_param("MSK_IPAR_MIO_CUT_IMPLIED_BOUND",val);
    }
    else if (name.equals("mioCutKnapsackCover"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioCutKnapsackCover)");
      model.task_put_param("MSK_IPAR_MIO_CUT_KNAPSACK_COVER",val);
    }
    else if (name.equals("mioCutGmi"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioCutGmi)");
      model.task_put_param("MSK_IPAR_MIO_CUT_GMI",val);
    }
    else if (name.equals("mioCutLipro"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioCutLipro)");
      model.task_put_param("MSK_IPAR_MIO_CUT_LIPRO",val);
    }
    else if (name.equals("mioConstructSol"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (mioConstructSol)");
      model.task_put_param("MSK_IPAR_MIO_CONSTRUCT_SOL",val);
    }
    else if (name.equals("presolveLindepRelWorkTrh"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveLindepRelWorkTrh)"); }
      }
    }
    else if (name.equals("presolveLindepAbsWorkTrh"))
    {
      {
        try
        {
          model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH",Tools.toInt(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveLindepAbsWorkTrh)"); }
      }
    }
    else if (name.equals("cacheLicense"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (cacheLicense)");
      model.task_put_param("MSK_IPAR_CACHE_LICENSE",val);
    }
    else if (name.equals("intpntRegularizationUse"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (intpntRegularizationUse)");
      model.task_put_param("MSK_IPAR_INTPNT_REGULARIZATION_USE",val);
    }
    else if (name.equals("simSwitchOptimizer"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (simSwitchOptimizer)");
      model.task_put_param("MSK_IPAR_SIM_SWITCH_OPTIMIZER",val);
    }
    else if (name.equals("autoSortABeforeOpt"))
    {
      int val = string_to_onoffkey_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (autoSortABeforeOpt)");
      model.task_put_param("MSK_IPAR_AUTO_SORT_A_BEFORE_OPT",val);
    }
    else if (name.equals("mioRinsMaxNodes"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The minimum is -1, the same as intpntMaxNumCor. There is no upper bound, so "-1" and
          // any larger integer pass.
          if (-1 > val) throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
          model.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)"); }
      }
    }
    else if (name.equals("mioRensMaxNodes"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The minimum is -1 and there is no upper bound: "-2" is rejected.
          if (-1 > val) throw new ParameterError("Invalid value for parameter (mioRensMaxNodes)");
          model.task_put_param("MSK_IPAR_MIO_RENS_MAX_NODES",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioRensMaxNodes)"); }
      }
    }
    else if (name.equals("mioCrossoverMaxNodes"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The minimum is -1 and there is no upper bound: "-2" is rejected.
          if (-1 > val) throw new ParameterError("Invalid value for parameter (mioCrossoverMaxNodes)");
          model.task_put_param("MSK_IPAR_MIO_CROSSOVER_MAX_NODES",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioCrossoverMaxNodes)"); }
      }
    }
    else if (name.equals("mioOptFaceMaxNodes"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The minimum is -1 and there is no upper bound: "-2" is rejected.
          if (-1 > val) throw new ParameterError("Invalid value for parameter (mioOptFaceMaxNodes)");
          model.task_put_param("MSK_IPAR_MIO_OPT_FACE_MAX_NODES",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioOptFaceMaxNodes)"); }
      }
    }
    else if (name.equals("mioFeaspumpLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 2 inclusive; "3" is rejected.
          if (-1 > val || val > 2) throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
          model.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)"); }
      }
    }
    else if (name.equals("mioIndependentBlockLevel"))
    {
      {
        try
        {
          int val = Tools.toInt(value);
          // The range is -1 to 3 inclusive; "4" is rejected.
          if (-1 > val || val > 3) throw new ParameterError("Invalid value for parameter (mioIndependentBlockLevel)");
          model.task_put_param("MSK_IPAR_MIO_INDEPENDENT_BLOCK_LEVEL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioIndependentBlockLevel)"); }
      }
    }
    else if (name.equals("remoteUseCompression"))
    {
      int val = string_to_compresstype_value(value);
      if (val < 0) throw new ParameterError("Invalid value for parameter (remoteUseCompression)");
      model.task_put_param("MSK_IPAR_REMOTE_USE_COMPRESSION",val);
    }
    else if (name.equals("semidefiniteTolApprox"))
    {
      {
        try
        {
          // A parse failure surfaces as ValueConversionError and becomes ParameterError. The bound
          // check below runs only on a value that parsed.
          double val = Tools.toDouble(value);
          // The bound is written as a negated "at least" test so that NaN fails. Every comparison
          // with NaN is false, so !(1e-15 <= NaN) is true and the text "NaN" is rejected. Positive
          // infinity still passes. Rewriting this as "val < 1e-15" would let NaN through. Every
          // bounded double branch below uses the same pattern.
          if (!(1e-15 <= val)) throw new ParameterError("Invalid value for parameter (semidefiniteTolApprox)");
          model.task_put_param("MSK_DPAR_SEMIDEFINITE_TOL_APPROX",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (semidefiniteTolApprox)"); }
      }
    }
    else if (name.equals("optimizerMaxTime"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (optimizerMaxTime)"); }
      }
    }
    else if (name.equals("logSimFreqTicks"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The lower bound is -1.0 inclusive: "-1" passes and "-1.5" is rejected. NaN is
          // rejected, and there is no upper bound.
          if (!(-1.0 <= val)) throw new ParameterError("Invalid value for parameter (logSimFreqTicks)");
          model.task_put_param("MSK_DPAR_LOG_SIM_FREQ_TICKS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (logSimFreqTicks)"); }
      }
    }
    else if (name.equals("heartbeatSimFreqTicks"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The same bound as logSimFreqTicks applies: at least -1.0, with no upper bound.
          if (!(-1.0 <= val)) throw new ParameterError("Invalid value for parameter (heartbeatSimFreqTicks)");
          model.task_put_param("MSK_DPAR_HEARTBEAT_SIM_FREQ_TICKS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (heartbeatSimFreqTicks)"); }
      }
    }
    else if (name.equals("optimizerMaxTicks"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TICKS",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (optimizerMaxTicks)"); }
      }
    }
    else if (name.equals("lowerObjCut"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_LOWER_OBJ_CUT",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (lowerObjCut)"); }
      }
    }
    else if (name.equals("upperObjCut"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_UPPER_OBJ_CUT",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (upperObjCut)"); }
      }
    }
    else if (name.equals("upperObjCutFiniteTrh"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (upperObjCutFiniteTrh)"); }
      }
    }
    else if (name.equals("lowerObjCutFiniteTrh"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (lowerObjCutFiniteTrh)"); }
      }
    }
    else if (name.equals("intpntTolRelGap"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The minimum is 1e-14 inclusive, so "0" is rejected and "1e-14" passes.
          if (!(1e-14 <= val)) throw new ParameterError("Invalid value for parameter (intpntTolRelGap)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolRelGap)"); }
      }
    }
    else if (name.equals("intpntTolStepSize"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // Both ends are inclusive: "0" and "1" pass, and "1.0000001" is rejected. NaN fails the
          // negated test.
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolStepSize)"); }
      }
    }
    else if (name.equals("simLuTolRelPiv"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The range is 1e-6 to 0.999999: "0.5" passes, while "1" and "0" are rejected.
          if (!((1e-6 <= val) && (val <= 0.999999))) throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)");
          model.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)"); }
      }
    }
    else if (name.equals("intpntTolRelStep"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The range is 0.0001 to 0.999999: "0.00001" and "1" are rejected.
          if (!((0.0001 <= val) && (val <= 0.999999))) throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolRelStep)"); }
      }
    }
    else if (name.equals("intpntTolPath"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The range is 0 to 0.9999 inclusive, so "1" is rejected.
          if (!((0 <= val) && (val <= 0.9999))) throw new ParameterError("Invalid value for parameter (intpntTolPath)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_PATH",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolPath)"); }
      }
    }
    else if (name.equals("intpntTolPfeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // Zero is accepted and "-0.1" is rejected. "-0" also passes, because 0 <= -0.0 holds for
          // Java doubles.
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (intpntTolPfeas)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_PFEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolPfeas)"); }
      }
    }
    else if (name.equals("intpntTolDfeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (intpntTolDfeas)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_DFEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolDfeas)"); }
      }
    }
    else if (name.equals("intpntTolMuRed"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntTolMuRed)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_MU_RED",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolMuRed)"); }
      }
    }
    else if (name.equals("intpntTolNearRel"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 1: "1" passes and "0.5" is rejected.
          if (!(1 <= val)) throw new ParameterError("Invalid value for parameter (intpntTolNearRel)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_NEAR_REL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolNearRel)"); }
      }
    }
    else if (name.equals("intpntTolInfeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The range is 0 to 1 inclusive, the same as the other bounded tolerances in this group.
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntTolInfeas)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_INFEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolInfeas)"); }
      }
    }
    else if (name.equals("intpntCoTolRelGap"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)");
          model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_REL_GAP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)"); }
      }
    }
    else if (name.equals("intpntCoTolPfeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)");
          model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_PFEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)"); }
      }
    }
    else if (name.equals("intpntCoTolDfeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)");
          model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_DFEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)"); }
      }
    }
    else if (name.equals("intpntCoTolMuRed"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)");
          model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_MU_RED",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)"); }
      }
    }
    else if (name.equals("intpntCoTolNearRel"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 1, the same as intpntTolNearRel: "0.99" is rejected.
          if (!(1 <= val)) throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)");
          model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)"); }
      }
    }
    else if (name.equals("intpntCoTolInfeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)");
          model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)"); }
      }
    }
    else if (name.equals("intpntTolPsafe"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 0.0001: "0.00005" is rejected.
          if (!(0.0001 <= val)) throw new ParameterError("Invalid value for parameter (intpntTolPsafe)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolPsafe)"); }
      }
    }
    else if (name.equals("intpntTolDsafe"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0.0001 <= val)) throw new ParameterError("Invalid value for parameter (intpntTolDsafe)");
          model.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (intpntTolDsafe)"); }
      }
    }
    else if (name.equals("mioMaxTime"))
    {
      {
        try
        {
          model.task_put_param("MSK_DPAR_MIO_MAX_TIME",Tools.toDouble(value));
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioMaxTime)"); }
      }
    }
    else if (name.equals("mioRelGapConst"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 1e-15, so "0" is rejected.
          if (!(1e-15 <= val)) throw new ParameterError("Invalid value for parameter (mioRelGapConst)");
          model.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioRelGapConst)"); }
      }
    }
    else if (name.equals("mioTolRelGap"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (mioTolRelGap)");
          model.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioTolRelGap)"); }
      }
    }
    else if (name.equals("mioTolAbsGap"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (mioTolAbsGap)");
          model.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioTolAbsGap)"); }
      }
    }
    else if (name.equals("mioTolAbsRelaxInt"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(1e-09 <= val)) throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)");
          // The bound is at least 1e-9: "1e-10" is rejected.
          model.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)"); }
      }
    }
    else if (name.equals("mioDjcMaxBigm"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (mioDjcMaxBigm)");
          model.task_put_param("MSK_DPAR_MIO_DJC_MAX_BIGM",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioDjcMaxBigm)"); }
      }
    }
    else if (name.equals("mioCliqueTableSizeFactor"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least -1.0, so "-1" is accepted and "-2" is not.
          if (!(-1.0 <= val)) throw new ParameterError("Invalid value for parameter (mioCliqueTableSizeFactor)");
          model.task_put_param("MSK_DPAR_MIO_CLIQUE_TABLE_SIZE_FACTOR",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioCliqueTableSizeFactor)"); }
      }
    }
    else if (name.equals("simPrecisionScalingNormal"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 1, so "0.5" is rejected.
          if (!(1 <= val)) throw new ParameterError("Invalid value for parameter (simPrecisionScalingNormal)");
          model.task_put_param("MSK_DPAR_SIM_PRECISION_SCALING_NORMAL",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simPrecisionScalingNormal)"); }
      }
    }
    else if (name.equals("simPrecisionScalingExtended"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(1 <= val)) throw new ParameterError("Invalid value for parameter (simPrecisionScalingExtended)");
          model.task_put_param("MSK_DPAR_SIM_PRECISION_SCALING_EXTENDED",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simPrecisionScalingExtended)"); }
      }
    }
    else if (name.equals("basisTolX"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 1e-9, the same as basisTolS.
          if (!(1e-09 <= val)) throw new ParameterError("Invalid value for parameter (basisTolX)");
          model.task_put_param("MSK_DPAR_BASIS_TOL_X",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (basisTolX)"); }
      }
    }
    else if (name.equals("basisTolS"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(1e-09 <= val)) throw new ParameterError("Invalid value for parameter (basisTolS)");
          model.task_put_param("MSK_DPAR_BASIS_TOL_S",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (basisTolS)"); }
      }
    }
    else if (name.equals("basisRelTolS"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (basisRelTolS)");
          model.task_put_param("MSK_DPAR_BASIS_REL_TOL_S",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (basisRelTolS)"); }
      }
    }
    else if (name.equals("presolveTolX"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (presolveTolX)");
          model.task_put_param("MSK_DPAR_PRESOLVE_TOL_X",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveTolX)"); }
      }
    }
    else if (name.equals("presolveTolPrimalInfeasPerturbation"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (presolveTolPrimalInfeasPerturbation)");
          model.task_put_param("MSK_DPAR_PRESOLVE_TOL_PRIMAL_INFEAS_PERTURBATION",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveTolPrimalInfeasPerturbation)"); }
      }
    }
    else if (name.equals("presolveTolDualInfeasPerturbation"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (presolveTolDualInfeasPerturbation)");
          model.task_put_param("MSK_DPAR_PRESOLVE_TOL_DUAL_INFEAS_PERTURBATION",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveTolDualInfeasPerturbation)"); }
      }
    }
    else if (name.equals("presolveTolS"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (presolveTolS)");
          model.task_put_param("MSK_DPAR_PRESOLVE_TOL_S",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveTolS)"); }
      }
    }
    else if (name.equals("presolveTolAbsLindep"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)");
          model.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)"); }
      }
    }
    else if (name.equals("presolveTolRelLindep"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)");
          model.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)"); }
      }
    }
    else if (name.equals("foldingTolEq"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          if (!(0 <= val)) throw new ParameterError("Invalid value for parameter (foldingTolEq)");
          model.task_put_param("MSK_DPAR_FOLDING_TOL_EQ",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (foldingTolEq)"); }
      }
    }
    else if (name.equals("simplexAbsTolPiv"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The bound is at least 1e-12: "1e-13" is rejected.
          if (!(1e-12 <= val)) throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)");
          model.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)"); }
      }
    }
    else if (name.equals("mioTolFeas"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // Both ends are inclusive, from 1e-9 to 1e-3: "0.001" passes and "0.01" throws.
          if (!((1e-09 <= val) && (val <= 0.001))) throw new ParameterError("Invalid value for parameter (mioTolFeas)");
          model.task_put_param("MSK_DPAR_MIO_TOL_FEAS",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioTolFeas)"); }
      }
    }
    else if (name.equals("mioTolRelDualBoundImprovement"))
    {
      {
        try
        {
          double val = Tools.toDouble(value);
          // The range is 0 to 1 inclusive: "1" passes and "1.5" is rejected.
          if (!((0 <= val) && (val <= 1))) throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
          model.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT",val);
        }
        catch (ValueConversionError e)
        { throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)"); }
      }
    }
    else if (name.equals("dataFileName"))
    {
      // String parameters are passed on exactly as given, with no parsing, no check and no catch.
      // An empty string or any other text reaches the task, and a null value is handed over as a
      // null reference.
      model.task_put_param("MSK_SPAR_DATA_FILE_NAME",value);
    }
    else if (name.equals("remoteOptserverHost"))
    {
      // The host text is not checked, so an empty string reaches the task as is.
      model.task_put_param("MSK_SPAR_REMOTE_OPTSERVER_HOST",value);
    }
    else if (name.equals("remoteTlsCertPath"))
    {
      model.task_put_param("MSK_SPAR_REMOTE_TLS_CERT_PATH",value);
    }
    else if (name.equals("remoteTlsCert"))
    {
      // The certificate text is forwarded unchanged, with no length or content check.
      model.task_put_param("MSK_SPAR_REMOTE_TLS_CERT",value);
    }
    else
    {
      // Any name not listed above ends here, including one that differs only in case. The message
      // does not contain the name, so a caller that needs it in the error has to add it itself. No
      // task parameter is changed on this path.
      throw new ParameterError("Unknown parameter");
    }
  }

  /**
   * Matching uses String.equals, so it is exact and case-sensitive, and a null name throws
   * NullPointerException before any check. Every recognised code or value is zero or positive, so -1
   * cannot be confused with a real result.
   */
    // Private helpers that map string names to their integer codes for variable
    // types, values, stream types, start point types, solution kinds and related
    // settings. Each helper returns -1 when the name is not recognised.

    private static int string_to_variabletype_value(String name) {
        if (name.equals("typeCont")) {
            return 0;
        }
        if (name.equals("typeInt")) {
            return 1;
        }
        return -1;
    }

    /**
     * This returns the setting's value itself rather than an index. Both values are positive, so
     * -1 still marks an unknown name.
     */
    private static int string_to_value_value(String name) {
        if (name.equals("maxStrLen")) {
            return 1024;
        }
        if (name.equals("licenseBufferLength")) {
            return 21;
        }
        return -1;
    }

    private static int string_to_streamtype_value(String name) {
        if (name.equals("log")) {
            return streamtype.log.value;
        }
        if (name.equals("msg")) {
            return streamtype.msg.value;
        }
        if (name.equals("err")) {
            return streamtype.err.value;
        }
        if (name.equals("wrn")) {
            return streamtype.wrn.value;
        }
        return -1;
    }

    private static int string_to_startpointtype_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("guess")) {
            return 1;
        }
        if (name.equals("constant")) {
            return 2;
        }
        return -1;
    }

    private static int string_to_stakey_value(String name) {
        if (name.equals("unk")) {
            return 0;
        }
        if (name.equals("bas")) {
            return 1;
        }
        if (name.equals("supbas")) {
            return 2;
        }
        if (name.equals("low")) {
            return 3;
        }
        if (name.equals("upr")) {
            return 4;
        }
        if (name.equals("fix")) {
            return 5;
        }
        if (name.equals("inf")) {
            return 6;
        }
        return -1;
    }

    /**
     * These codes do not follow the order of the checks: the 24 names cover each code from 0
     * through 23 exactly once. Check order never changes the result, because each name is compared
     * exactly and appears only once.
     */
    private static int string_to_sparam_value(String name) {
        if (name.equals("dataFileName")) {
            return 1;
        }
        if (name.equals("paramReadFileName")) {
            return 7;
        }
        if (name.equals("paramWriteFileName")) {
            return 8;
        }
        if (name.equals("paramCommentSign")) {
            return 6;
        }
        if (name.equals("debugFileName")) {
            return 2;
        }
        if (name.equals("basSolFileName")) {
            return 0;
        }
        if (name.equals("itrSolFileName")) {
            return 4;
        }
        if (name.equals("intSolFileName")) {
            return 3;
        }
        if (name.equals("solFilterXcLow")) {
            return 18;
        }
        if (name.equals("solFilterXcUpr")) {
            return 19;
        }
        if (name.equals("solFilterXxLow")) {
            return 20;
        }
        if (name.equals("solFilterXxUpr")) {
            return 21;
        }
        if (name.equals("readMpsObjName")) {
            return 10;
        }
        if (name.equals("readMpsRanName")) {
            return 11;
        }
        if (name.equals("readMpsRhsName")) {
            return 12;
        }
        if (name.equals("readMpsBouName")) {
            return 9;
        }
        if (name.equals("statName")) {
            return 23;
        }
        if (name.equals("statKey")) {
            return 22;
        }
        if (name.equals("sensitivityResFileName")) {
            return 17;
        }
        if (name.equals("sensitivityFileName")) {
            return 16;
        }
        if (name.equals("mioDebugString")) {
            return 5;
        }
        if (name.equals("remoteOptserverHost")) {
            return 13;
        }
        if (name.equals("remoteTlsCertPath")) {
            return 15;
        }
        // Exact comparison keeps remoteTlsCertPath from matching here, so putting this check after
        // it is not required for correctness.
        if (name.equals("remoteTlsCert")) {
            return 14;
        }
        return -1;
    }

    private static int string_to_solveform_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("primal")) {
            return 1;
        }
        if (name.equals("dual")) {
            return 2;
        }
        return -1;
    }

    /**
     * Here bas maps to 1 and itr to 0, so codes cannot be inferred from the order of the checks.
     */
    private static int string_to_soltype_value(String name) {
        if (name.equals("bas")) {
            return 1;
        }
        if (name.equals("itr")) {
            return 0;
        }
        if (name.equals("itg")) {
            return 2;
        }
        return -1;
    }

    private static int string_to_solsta_value(String name) {
        if (name.equals("unknown")) {
            return 0;
        }
        if (name.equals("optimal")) {
            return 1;
        }
        if (name.equals("primFeas")) {
            return 2;
        }
        if (name.equals("dualFeas")) {
            return 3;
        }
        if (name.equals("primAndDualFeas")) {
            return 4;
        }
        if (name.equals("primInfeasCer")) {
            return 5;
        }
        if (name.equals("dualInfeasCer")) {
            return 6;
        }
        if (name.equals("primIllposedCer")) {
            return 7;
        }
        if (name.equals("dualIllposedCer")) {
            return 8;
        }
        if (name.equals("integerOptimal")) {
            return 9;
        }
        return -1;
    }

    private static int string_to_solitem_value(String name) {
        if (name.equals("xc")) {
            return 0;
        }
        if (name.equals("xx")) {
            return 1;
        }
        if (name.equals("y")) {
            return 2;
        }
        if (name.equals("slc")) {
            return 3;
        }
        if (name.equals("suc")) {
            return 4;
        }
        if (name.equals("slx")) {
            return 5;
        }
        if (name.equals("sux")) {
            return 6;
        }
        if (name.equals("snx")) {
            return 7;
        }
        return -1;
    }

    private static int string_to_simseltype_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("full")) {
            return 1;
        }
        if (name.equals("ase")) {
            return 2;
        }
        if (name.equals("devex")) {
            return 3;
        }
        if (name.equals("se")) {
            return 4;
        }
        if (name.equals("partial")) {
            return 5;
        }
        return -1;
    }

    /**
     * Only basis is recognised. Any other name, including an empty string, gives -1.
     */
    private static int string_to_sensitivitytype_value(String name) {
        if (name.equals("basis")) {
            return 0;
        }
        return -1;
    }

    /**
     * Here free maps to 1, while the start point, solve form, simplex selection and scaling type
     * helpers map free to 0. The same name gives different codes depending on which helper is
     * called.
     */
    private static int string_to_scalingmethod_value(String name) {
        if (name.equals("pow2")) {
            return 0;
        }
        if (name.equals("free")) {
            return 1;
        }
        return -1;
    }

    private static int string_to_scalingtype_value(String name) {
        if (name.equals("free")) {
            return 0;
        }
        if (name.equals("none")) {
            return 1;
        }
        return -1;
    }

    /**
     * The names wrn and err also appear in the stream type helper, where they map to 3 and 2
     * instead of 1 and 3.
     */
    private static int string_to_rescodetype_value(String name) {
        if (name.equals("ok")) {
            return 0;
        }
        if (name.equals("wrn")) {
            return 1;
        }
        if (name.equals("trm")) {
            return 2;
        }
        if (name.equals("err")) {
            return 3;
        }
        if (name.equals("unk")) {
            return 4;
        }
        return -1;
    }

    // Maps a result-code name to its numeric value, returning -1 when the name is unknown.
    private static int string_to_rescode_value(String s) {
    // A null name throws NullPointerException here, because equals is called on s before any entry
    // can match. Matching is exact and case-sensitive with no trimming, so "OK" or " ok" falls
    // through to -1. The method reads no fields, so the result depends only on s. Because "ok"
    // maps to 0, a caller cannot use 0 to mean "not found".
    if (s.equals("ok")) return 0;
    // Every wrn name in this chain maps below 1000, from 40 up to 981. Every err name maps from
    // 1000 to 30001, and every trm name maps from 100000 upward. A returned code can therefore be
    // sorted into its group by range: 515 is a warning, 1217 an error and 100001 a termination
    // code.
    if (s.equals("wrnSimPrecisionBoostingIsUnvailable")) return 40;
    if (s.equals("wrnOpenParamFile")) return 50;
    if (s.equals("wrnLargeBound")) return 51;
    if (s.equals("wrnLargeLoBound")) return 52;
    if (s.equals("wrnLargeUpBound")) return 53;
    if (s.equals("wrnLargeConFx")) return 54;
    if (s.equals("wrnLargeCj")) return 57;
    if (s.equals("wrnLargeAij")) return 62;
    if (s.equals("wrnZeroAij")) return 63;
    if (s.equals("wrnNameMaxLen")) return 65;
    if (s.equals("wrnSparMaxLen")) return 66;
    if (s.equals("wrnMpsSplitRhsVector")) return 70;
    if (s.equals("wrnMpsSplitRanVector")) return 71;
    if (s.equals("wrnMpsSplitBouVector")) return 72;
    if (s.equals("wrnLpOldQuadFormat")) return 80;
    if (s.equals("wrnLpDropVariable")) return 85;
    if (s.equals("wrnNzInUprTri")) return 200;
    if (s.equals("wrnDroppedNzQobj")) return 201;
    if (s.equals("wrnIgnoreInteger")) return 250;
    if (s.equals("wrnMioInfeasibleFinal")) return 270;
    if (s.equals("wrnSolFilter")) return 300;
    if (s.equals("wrnUndefSolFileName")) return 350;
    if (s.equals("wrnSolFileIgnoredCon")) return 351;
    if (s.equals("wrnSolFileIgnoredVar")) return 352;
    if (s.equals("wrnTooFewBasisVars")) return 400;
    if (s.equals("wrnTooManyBasisVars")) return 405;
    if (s.equals("wrnLicenseExpire")) return 500;
    if (s.equals("wrnLicenseServer")) return 501;
    if (s.equals("wrnEmptyName")) return 502;
    if (s.equals("wrnUsingGenericNames")) return 503;
    if (s.equals("wrnInvalidMpsName")) return 504;
    if (s.equals("wrnInvalidMpsObjName")) return 505;
    if (s.equals("wrnLicenseFeatureExpire")) return 509;
    // The same suffix can appear under different prefixes with unrelated values. wrnParamNameDou
    // gives 510 while errParamNameDou gives 1207, so a name built from a suffix must keep the
    // right prefix or it silently resolves to the other code.
    if (s.equals("wrnParamNameDou")) return 510;
    if (s.equals("wrnParamNameInt")) return 511;
    if (s.equals("wrnParamNameStr")) return 512;
    if (s.equals("wrnParamStrValue")) return 515;
    if (s.equals("wrnParamIgnoredCmio")) return 516;
    if (s.equals("wrnZerosInSparseRow")) return 705;
    if (s.equals("wrnZerosInSparseCol")) return 710;
    if (s.equals("wrnIncompleteLinearDependencyCheck")) return 800;
    if (s.equals("wrnEliminatorSpace")) return 801;
    if (s.equals("wrnPresolveOutofspace")) return 802;
    if (s.equals("wrnPresolvePrimalPerturbations")) return 803;
    if (s.equals("wrnWriteChangedNames")) return 830;
    if (s.equals("wrnWriteDiscardedCfix")) return 831;
    // Like the parameter-name pair above, wrnDuplicateConstraintNames gives 850 while
    // errDuplicateConstraintNames gives 4500. The two are separate entries and neither is derived
    // from the other.
    if (s.equals("wrnDuplicateConstraintNames")) return 850;
    if (s.equals("wrnDuplicateVariableNames")) return 851;
    if (s.equals("wrnDuplicateBarvariableNames")) return 852;
    if (s.equals("wrnDuplicateConeNames")) return 853;
    if (s.equals("wrnAnaLargeBounds")) return 900;
    if (s.equals("wrnAnaCZero")) return 901;
    if (s.equals("wrnAnaEmptyCols")) return 902;
    if (s.equals("wrnAnaCloseBounds")) return 903;
    if (s.equals("wrnAnaAlmostIntBounds")) return 904;
    if (s.equals("wrnNoInfeasibilityReportWhenMatrixVariables")) return 930;
    if (s.equals("wrnGetdualIgnoresIntegrality")) return 940;
    if (s.equals("wrnNoDualizer")) return 950;
    if (s.equals("wrnSymMatLarge")) return 960;
    if (s.equals("wrnModifiedDoubleParameter")) return 970;
    if (s.equals("wrnLargeFij")) return 980;
    if (s.equals("wrnPtfUnknownSection")) return 981;
    // Error codes start here at 1000. The chain is tried top to bottom and returns on the first
    // equal name, so if a name were ever listed twice, the earlier line would win. Apart from
    // that, placement affects only cost. A name near the end such as trmServerMaxMemory needs 566
    // string comparisons, and so does any unknown name.
    if (s.equals("errLicense")) return 1000;
    if (s.equals("errLicenseExpired")) return 1001;
    if (s.equals("errLicenseVersion")) return 1002;
    if (s.equals("errLicenseOldServerVersion")) return 1003;
    if (s.equals("errSizeLicense")) return 1005;
    if (s.equals("errProbLicense")) return 1006;
    if (s.equals("errFileLicense")) return 1007;
    if (s.equals("errMissingLicenseFile")) return 1008;
    if (s.equals("errSizeLicenseCon")) return 1010;
    if (s.equals("errSizeLicenseVar")) return 1011;
    if (s.equals("errSizeLicenseIntvar")) return 1012;
    if (s.equals("errOptimizerLicense")) return 1013;
    if (s.equals("errFlexlm")) return 1014;
    if (s.equals("errLicenseServer")) return 1015;
    if (s.equals("errLicenseMax")) return 1016;
    if (s.equals("errLicenseMoseklmDaemon")) return 1017;
    if (s.equals("errLicenseFeature")) return 1018;
    if (s.equals("errPlatformNotLicensed")) return 1019;
    if (s.equals("errLicenseCannotAllocate")) return 1020;
    if (s.equals("errLicenseCannotConnect")) return 1021;
    if (s.equals("errLicenseInvalidHostid")) return 1025;
    if (s.equals("errLicenseServerVersion")) return 1026;
    if (s.equals("errLicenseNoServerSupport")) return 1027;
    if (s.equals("errLicenseNoServerLine")) return 1028;
    if (s.equals("errOlderDll")) return 1035;
    if (s.equals("errNewerDll")) return 1036;
    if (s.equals("errLinkFileDll")) return 1040;
    if (s.equals("errThreadMutexInit")) return 1045;
    if (s.equals("errThreadMutexLock")) return 1046;
    if (s.equals("errThreadMutexUnlock")) return 1047;
    if (s.equals("errThreadCreate")) return 1048;
    if (s.equals("errThreadCondInit")) return 1049;
    if (s.equals("errUnknown")) return 1050;
    if (s.equals("errSpace")) return 1051;
    if (s.equals("errFileOpen")) return 1052;
    if (s.equals("errFileRead")) return 1053;
    if (s.equals("errFileWrite")) return 1054;
    if (s.equals("errDataFileExt")) return 1055;
    if (s.equals("errInvalidFileName")) return 1056;
    if (s.equals("errInvalidSolFileName")) return 1057;
    if (s.equals("errEndOfFile")) return 1059;
    if (s.equals("errNullEnv")) return 1060;
    if (s.equals("errNullTask")) return 1061;
    if (s.equals("errInvalidStream")) return 1062;
    if (s.equals("errNoInitEnv")) return 1063;
    if (s.equals("errInvalidTask")) return 1064;
    if (s.equals("errNullPointer")) return 1065;
    if (s.equals("errLivingTasks")) return 1066;
    if (s.equals("errReadGzip")) return 1067;
    if (s.equals("errReadZstd")) return 1068;
    if (s.equals("errReadAsync")) return 1069;
    if (s.equals("errBlankName")) return 1070;
    if (s.equals("errDupName")) return 1071;
    if (s.equals("errFormatString")) return 1072;
    if (s.equals("errSparsitySpecification")) return 1073;
    if (s.equals("errMismatchingDimension")) return 1074;
    if (s.equals("errInvalidObjName")) return 1075;
    if (s.equals("errInvalidConName")) return 1076;
    if (s.equals("errInvalidVarName")) return 1077;
    if (s.equals("errInvalidConeName")) return 1078;
    if (s.equals("errInvalidBarvarName")) return 1079;
    if (s.equals("errSpaceLeaking")) return 1080;
    if (s.equals("errSpaceNoInfo")) return 1081;
    if (s.equals("errDimensionSpecification")) return 1082;
    if (s.equals("errAxisNameSpecification")) return 1083;
    if (s.equals("errReadPrematureEof")) return 1089;
    if (s.equals("errReadFormat")) return 1090;
    if (s.equals("errWriteLpInvalidVarNames")) return 1091;
    if (s.equals("errWriteLpDuplicateVarNames")) return 1092;
    if (s.equals("errWriteLpInvalidConNames")) return 1093;
    if (s.equals("errWriteLpDuplicateConNames")) return 1094;
    if (s.equals("errMpsFile")) return 1100;
    if (s.equals("errMpsInvField")) return 1101;
    if (s.equals("errMpsInvMarker")) return 1102;
    if (s.equals("errMpsNullConName")) return 1103;
    if (s.equals("errMpsNullVarName")) return 1104;
    if (s.equals("errMpsUndefConName")) return 1105;
    if (s.equals("errMpsUndefVarName")) return 1106;
    if (s.equals("errMpsInvalidConKey")) return 1107;
    if (s.equals("errMpsInvalidBoundKey")) return 1108;
    if (s.equals("errMpsInvalidSecName")) return 1109;
    if (s.equals("errMpsNoObjective")) return 1110;
    if (s.equals("errMpsSplittedVar")) return 1111;
    if (s.equals("errMpsMulConName")) return 1112;
    if (s.equals("errMpsMulQsec")) return 1113;
    if (s.equals("errMpsMulQobj")) return 1114;
    if (s.equals("errMpsInvSecOrder")) return 1115;
    if (s.equals("errMpsMulCsec")) return 1116;
    if (s.equals("errMpsConeType")) return 1117;
    if (s.equals("errMpsConeOverlap")) return 1118;
    if (s.equals("errMpsConeRepeat")) return 1119;
    if (s.equals("errMpsNonSymmetricQ")) return 1120;
    if (s.equals("errMpsDuplicateQElement")) return 1121;
    if (s.equals("errMpsInvalidObjsense")) return 1122;
    if (s.equals("errMpsTabInField2")) return 1125;
    if (s.equals("errMpsTabInField3")) return 1126;
    if (s.equals("errMpsTabInField5")) return 1127;
    if (s.equals("errMpsInvalidObjName")) return 1128;
    if (s.equals("errMpsInvalidKey")) return 1129;
    if (s.equals("errMpsInvalidIndicatorConstraint")) return 1130;
    if (s.equals("errMpsInvalidIndicatorVariable")) return 1131;
    if (s.equals("errMpsInvalidIndicatorValue")) return 1132;
    if (s.equals("errMpsInvalidIndicatorQuadraticConstraint")) return 1133;
    if (s.equals("errOpfSyntax")) return 1134;
    if (s.equals("errOpfPrematureEof")) return 1136;
    if (s.equals("errOpfMismatchedTag")) return 1137;
    if (s.equals("errOpfDuplicateBound")) return 1138;
    if (s.equals("errOpfDuplicateConstraintName")) return 1139;
    if (s.equals("errOpfInvalidConeType")) return 1140;
    if (s.equals("errOpfIncorrectTagParam")) return 1141;
    if (s.equals("errOpfInvalidTag")) return 1142;
    if (s.equals("errOpfDuplicateConeEntry")) return 1143;
    if (s.equals("errOpfTooLarge")) return 1144;
    if (s.equals("errOpfDualIntegerSolution")) return 1146;
    if (s.equals("errLpEmpty")) return 1151;
    if (s.equals("errWriteMpsInvalidName")) return 1153;
    if (s.equals("errLpInvalidVarName")) return 1154;
    if (s.equals("errWriteOpfInvalidVarName")) return 1156;
    if (s.equals("errLpFileFormat")) return 1157;
    if (s.equals("errLpExpectedNumber")) return 1158;
    if (s.equals("errReadLpMissingEndTag")) return 1159;
    if (s.equals("errLpIndicatorVar")) return 1160;
    if (s.equals("errLpExpectedObjective")) return 1161;
    if (s.equals("errLpExpectedConstraintRelation")) return 1162;
    if (s.equals("errLpAmbiguousConstraintBound")) return 1163;
    if (s.equals("errLpDuplicateSection")) return 1164;
    if (s.equals("errReadLpDelayedRowsNotSupported")) return 1165;
    if (s.equals("errWritingFile")) return 1166;
    if (s.equals("errWriteAsync")) return 1167;
    if (s.equals("errInvalidNameInSolFile")) return 1170;
    if (s.equals("errJsonSyntax")) return 1175;
    if (s.equals("errJsonString")) return 1176;
    if (s.equals("errJsonNumberOverflow")) return 1177;
    if (s.equals("errJsonFormat")) return 1178;
    if (s.equals("errJsonData")) return 1179;
    if (s.equals("errJsonMissingData")) return 1180;
    if (s.equals("errPtfIncompatibility")) return 1181;
    if (s.equals("errPtfUndefinedItem")) return 1182;
    if (s.equals("errPtfInconsistency")) return 1183;
    if (s.equals("errPtfFormat")) return 1184;
    if (s.equals("errInconsistentUpdate")) return 1189;
    if (s.equals("errBFormat")) return 1190;
    if (s.equals("errArgumentLenneq")) return 1197;
    if (s.equals("errArgumentType")) return 1198;
    if (s.equals("errNumArguments")) return 1199;
    if (s.equals("errInArgument")) return 1200;
    if (s.equals("errArgumentDimension")) return 1201;
    if (s.equals("errShapeIsTooLarge")) return 1202;
    if (s.equals("errIndexIsTooSmall")) return 1203;
    if (s.equals("errIndexIsTooLarge")) return 1204;
    if (s.equals("errIndexIsNotUnique")) return 1205;
    if (s.equals("errParamName")) return 1206;
    if (s.equals("errParamNameDou")) return 1207;
    if (s.equals("errParamNameInt")) return 1208;
    if (s.equals("errParamNameStr")) return 1209;
    if (s.equals("errParamIndex")) return 1210;
    if (s.equals("errParamIsTooLarge")) return 1215;
    if (s.equals("errParamIsTooSmall")) return 1216;
    if (s.equals("errParamValueStr")) return 1217;
    if (s.equals("errParamType")) return 1218;
    if (s.equals("errInfDouIndex")) return 1219;
    if (s.equals("errInfIntIndex")) return 1220;
    if (s.equals("errIndexArrIsTooSmall")) return 1221;
    if (s.equals("errIndexArrIsTooLarge")) return 1222;
    if (s.equals("errInfLintIndex")) return 1225;
    if (s.equals("errArgIsTooSmall")) return 1226;
    if (s.equals("errArgIsTooLarge")) return 1227;
    if (s.equals("errInvalidWhichsol")) return 1228;
    if (s.equals("errInfDouName")) return 1230;
    if (s.equals("errInfIntName")) return 1231;
    if (s.equals("errInfType")) return 1232;
    if (s.equals("errInfLintName")) return 1234;
    if (s.equals("errIndex")) return 1235;
    if (s.equals("errWhichsol")) return 1236;
    if (s.equals("errSolitem")) return 1237;
    if (s.equals("errWhichitemNotAllowed")) return 1238;
    if (s.equals("errMaxnumcon")) return 1240;
    if (s.equals("errMaxnumvar")) return 1241;
    if (s.equals("errMaxnumbarvar")) return 1242;
    if (s.equals("errMaxnumqnz")) return 1243;
    if (s.equals("errTooSmallMaxNumNz")) return 1245;
    if (s.equals("errInvalidIdx")) return 1246;
    if (s.equals("errInvalidMaxNum")) return 1247;
    if (s.equals("errUnallowedWhichsol")) return 1248;
    if (s.equals("errMaxNumConExceeded")) return 1250;
    if (s.equals("errMaxNumVarExceeded")) return 1251;
    if (s.equals("errTooSmallMaxnumanz")) return 1252;
    if (s.equals("errInvAptre")) return 1253;
    if (s.equals("errMulAElement")) return 1254;
    if (s.equals("errInvBk")) return 1255;
    if (s.equals("errInvBkc")) return 1256;
    if (s.equals("errInvBkx")) return 1257;
    if (s.equals("errInvVarType")) return 1258;
    if (s.equals("errSolverProbtype")) return 1259;
    if (s.equals("errObjectiveRange")) return 1260;
    if (s.equals("errInvRescode")) return 1261;
    if (s.equals("errInvIinf")) return 1262;
    if (s.equals("errInvLiinf")) return 1263;
    if (s.equals("errInvDinf")) return 1264;
    if (s.equals("errBasis")) return 1266;
    if (s.equals("errInvSkc")) return 1267;
    if (s.equals("errInvSkx")) return 1268;
    // Entries are not kept in ascending value order. errInvSkn (1274) sits before errInvSkStr
    // (1269) and errInvSk (1270). Any search over this list that stops early by value, rather than
    // matching by name, would miss entries.
    if (s.equals("errInvSkn")) return 1274;
    if (s.equals("errInvSkStr")) return 1269;
    if (s.equals("errInvSk")) return 1270;
    if (s.equals("errInvConeTypeStr")) return 1271;
    if (s.equals("errInvConeType")) return 1272;
    if (s.equals("errInvalidSurplus")) return 1275;
    if (s.equals("errInvNameItem")) return 1280;
    if (s.equals("errProItem")) return 1281;
    if (s.equals("errInvalidFormatType")) return 1283;
    if (s.equals("errFirsti")) return 1285;
    if (s.equals("errLasti")) return 1286;
    if (s.equals("errFirstj")) return 1287;
    if (s.equals("errLastj")) return 1288;
    if (s.equals("errMaxLenIsTooSmall")) return 1289;
    if (s.equals("errNonlinearEquality")) return 1290;
    if (s.equals("errNonconvex")) return 1291;
    if (s.equals("errNonlinearRanged")) return 1292;
    if (s.equals("errConQNotPsd")) return 1293;
    if (s.equals("errConQNotNsd")) return 1294;
    if (s.equals("errObjQNotPsd")) return 1295;
    if (s.equals("errObjQNotNsd")) return 1296;
    if (s.equals("errArgumentPermArray")) return 1299;
    if (s.equals("errConeIndex")) return 1300;
    if (s.equals("errConeSize")) return 1301;
    if (s.equals("errConeOverlap")) return 1302;
    if (s.equals("errConeRepVar")) return 1303;
    if (s.equals("errMaxnumcone")) return 1304;
    if (s.equals("errConeType")) return 1305;
    if (s.equals("errConeTypeStr")) return 1306;
    if (s.equals("errConeOverlapAppend")) return 1307;
    if (s.equals("errRemoveConeVariable")) return 1310;
    if (s.equals("errAppendingTooBigCone")) return 1311;
    if (s.equals("errConeParameter")) return 1320;
    if (s.equals("errSolFileInvalidNumber")) return 1350;
    if (s.equals("errHugeC")) return 1375;
    if (s.equals("errHugeAij")) return 1380;
    if (s.equals("errDuplicateAij")) return 1385;
    if (s.equals("errLowerBoundIsANan")) return 1390;
    if (s.equals("errUpperBoundIsANan")) return 1391;
    if (s.equals("errInfiniteBound")) return 1400;
    if (s.equals("errInvQobjSubi")) return 1401;
    if (s.equals("errInvQobjSubj")) return 1402;
    if (s.equals("errInvQobjVal")) return 1403;
    if (s.equals("errInvQconSubk")) return 1404;
    if (s.equals("errInvQconSubi")) return 1405;
    if (s.equals("errInvQconSubj")) return 1406;
    if (s.equals("errInvQconVal")) return 1407;
    if (s.equals("errQconSubiTooSmall")) return 1408;
    if (s.equals("errQconSubiTooLarge")) return 1409;
    if (s.equals("errQobjUpperTriangle")) return 1415;
    if (s.equals("errQconUpperTriangle")) return 1417;
    if (s.equals("errFixedBoundValues")) return 1420;
    if (s.equals("errTooSmallATruncationValue")) return 1421;
    if (s.equals("errInvalidObjectiveSense")) return 1445;
    if (s.equals("errUndefinedObjectiveSense")) return 1446;
    if (s.equals("errYIsUndefined")) return 1449;
    if (s.equals("errNanInDoubleData")) return 1450;
    if (s.equals("errInfInDoubleData")) return 1451;
    if (s.equals("errNanInBlc")) return 1461;
    if (s.equals("errNanInBuc")) return 1462;
    if (s.equals("errInvalidCfix")) return 1469;
    if (s.equals("errNanInC")) return 1470;
    if (s.equals("errNanInBlx")) return 1471;
    if (s.equals("errNanInBux")) return 1472;
    if (s.equals("errInvalidAij")) return 1473;
    if (s.equals("errInvalidCj")) return 1474;
    if (s.equals("errSymMatInvalid")) return 1480;
    if (s.equals("errSymMatHuge")) return 1482;
    if (s.equals("errInvProblem")) return 1500;
    if (s.equals("errMixedConicAndNl")) return 1501;
    if (s.equals("errGlobalInvConicProblem")) return 1503;
    if (s.equals("errInvOptimizer")) return 1550;
    if (s.equals("errMioNoOptimizer")) return 1551;
    if (s.equals("errNoOptimizerVarType")) return 1552;
    if (s.equals("errFinalSolution")) return 1560;
    if (s.equals("errFirst")) return 1570;
    if (s.equals("errLast")) return 1571;
    if (s.equals("errSliceSize")) return 1572;
    if (s.equals("errNegativeSurplus")) return 1573;
    if (s.equals("errNegativeAppend")) return 1578;
    if (s.equals("errPostsolve")) return 1580;
    if (s.equals("errOverflow")) return 1590;
    if (s.equals("errNoBasisSol")) return 1600;
    if (s.equals("errBasisFactor")) return 1610;
    if (s.equals("errBasisSingular")) return 1615;
    if (s.equals("errFactor")) return 1650;
    if (s.equals("errFeasrepairCannotRelax")) return 1700;
    if (s.equals("errFeasrepairSolvingRelaxed")) return 1701;
    if (s.equals("errFeasrepairInconsistentBound")) return 1702;
    if (s.equals("errRepairInvalidProblem")) return 1710;
    if (s.equals("errRepairOptimizationFailed")) return 1711;
    if (s.equals("errNameMaxLen")) return 1750;
    if (s.equals("errNameIsNull")) return 1760;
    if (s.equals("errInvalidCompression")) return 1800;
    if (s.equals("errInvalidIomode")) return 1801;
    if (s.equals("errNoPrimalInfeasCer")) return 2000;
    if (s.equals("errNoDualInfeasCer")) return 2001;
    if (s.equals("errNoSolutionInCallback")) return 2500;
    if (s.equals("errInvMarki")) return 2501;
    if (s.equals("errInvMarkj")) return 2502;
    if (s.equals("errInvNumi")) return 2503;
    if (s.equals("errInvNumj")) return 2504;
    if (s.equals("errTaskIncompatible")) return 2560;
    if (s.equals("errTaskInvalid")) return 2561;
    if (s.equals("errTaskWrite")) return 2562;
    if (s.equals("errReadWrite")) return 2563;
    if (s.equals("errTaskPrematureEof")) return 2564;
    if (s.equals("errLuMaxNumTries")) return 2800;
    if (s.equals("errInvalidUtf8")) return 2900;
    if (s.equals("errInvalidWchar")) return 2901;
    if (s.equals("errNoDualForItgSol")) return 2950;
    if (s.equals("errNoSnxForBasSol")) return 2953;
    if (s.equals("errInternal")) return 3000;
    if (s.equals("errApiArrayTooSmall")) return 3001;
    if (s.equals("errApiCbConnect")) return 3002;
    if (s.equals("errApiFatalError")) return 3005;
    // errApiInternal returns 3999, yet the entries after it drop back to 3040 and 3050. This is
    // another place where list order and numeric order differ.
    if (s.equals("errApiInternal")) return 3999;
    if (s.equals("errNumericalFailure")) return 3040;
    if (s.equals("errSenFormat")) return 3050;
    if (s.equals("errSenUndefName")) return 3051;
    if (s.equals("errSenIndexRange")) return 3052;
    if (s.equals("errSenBoundInvalidUp")) return 3053;
    if (s.equals("errSenBoundInvalidLo")) return 3054;
    if (s.equals("errSenIndexInvalid")) return 3055;
    if (s.equals("errSenInvalidRegexp")) return 3056;
    if (s.equals("errSenSolutionStatus")) return 3057;
    if (s.equals("errSenNumerical")) return 3058;
    if (s.equals("errSenUnhandledProblemType")) return 3080;
    if (s.equals("errUnbStepSize")) return 3100;
    if (s.equals("errIdenticalTasks")) return 3101;
    if (s.equals("errAdInvalidCodelist")) return 3102;
    if (s.equals("errInternalTestFailed")) return 3500;
    if (s.equals("errInt64ToInt32Cast")) return 3800;
    if (s.equals("errInfeasUndefined")) return 3910;
    if (s.equals("errNoBarxForSolution")) return 3915;
    if (s.equals("errNoBarsForSolution")) return 3916;
    if (s.equals("errBarVarDim")) return 3920;
    if (s.equals("errSymMatInvalidRowIndex")) return 3940;
    if (s.equals("errSymMatInvalidColIndex")) return 3941;
    if (s.equals("errSymMatNotLowerTringular")) return 3942;
    if (s.equals("errSymMatInvalidValue")) return 3943;
    if (s.equals("errSymMatDuplicate")) return 3944;
    if (s.equals("errInvalidSymMatDim")) return 3950;
    if (s.equals("errInvalidFileFormatForSymMat")) return 4000;
    if (s.equals("errInvalidFileFormatForCfix")) return 4001;
    if (s.equals("errInvalidFileFormatForRangedConstraints")) return 4002;
    if (s.equals("errInvalidFileFormatForFreeConstraints")) return 4003;
    if (s.equals("errInvalidFileFormatForCones")) return 4005;
    if (s.equals("errInvalidFileFormatForQuadraticTerms")) return 4006;
    if (s.equals("errInvalidFileFormatForNonlinear")) return 4010;
    if (s.equals("errInvalidFileFormatForDisjunctiveConstraints")) return 4011;
    if (s.equals("errInvalidFileFormatForAffineConicConstraints")) return 4012;
    if (s.equals("errDuplicateConstraintNames")) return 4500;
    if (s.equals("errDuplicateVariableNames")) return 4501;
    if (s.equals("errDuplicateBarvariableNames")) return 4502;
    if (s.equals("errDuplicateConeNames")) return 4503;
    if (s.equals("errDuplicateDomainNames")) return 4504;
    if (s.equals("errDuplicateDjcNames")) return 4505;
    if (s.equals("errNonUniqueArray")) return 5000;
    if (s.equals("errArgumentIsTooSmall")) return 5004;
    if (s.equals("errArgumentIsTooLarge")) return 5005;
    if (s.equals("errMioInternal")) return 5010;
    if (s.equals("errInvalidProblemType")) return 6000;
    if (s.equals("errUnhandledSolutionStatus")) return 6010;
    if (s.equals("errUpperTriangle")) return 6020;
    if (s.equals("errLauSingularMatrix")) return 7000;
    if (s.equals("errLauNotPositiveDefinite")) return 7001;
    if (s.equals("errLauInvalidLowerTriangularMatrix")) return 7002;
    if (s.equals("errLauUnknown")) return 7005;
    if (s.equals("errLauArgM")) return 7010;
    if (s.equals("errLauArgN")) return 7011;
    if (s.equals("errLauArgK")) return 7012;
    if (s.equals("errLauArgTransa")) return 7015;
    if (s.equals("errLauArgTransb")) return 7016;
    if (s.equals("errLauArgUplo")) return 7017;
    if (s.equals("errLauArgTrans")) return 7018;
    if (s.equals("errLauInvalidSparseSymmetricMatrix")) return 7019;
    if (s.equals("errCbfParse")) return 7100;
    if (s.equals("errCbfObjSense")) return 7101;
    if (s.equals("errCbfNoVariables")) return 7102;
    if (s.equals("errCbfTooManyConstraints")) return 7103;
    if (s.equals("errCbfTooManyVariables")) return 7104;
    if (s.equals("errCbfNoVersionSpecified")) return 7105;
    if (s.equals("errCbfSyntax")) return 7106;
    if (s.equals("errCbfDuplicateObj")) return 7107;
    if (s.equals("errCbfDuplicateCon")) return 7108;
    if (s.equals("errCbfDuplicateVar")) return 7110;
    if (s.equals("errCbfDuplicateInt")) return 7111;
    if (s.equals("errCbfInvalidVarType")) return 7112;
    if (s.equals("errCbfInvalidConType")) return 7113;
    if (s.equals("errCbfInvalidDomainDimension")) return 7114;
    if (s.equals("errCbfDuplicateObjacoord")) return 7115;
    if (s.equals("errCbfDuplicateBcoord")) return 7116;
    if (s.equals("errCbfDuplicateAcoord")) return 7117;
    if (s.equals("errCbfTooFewVariables")) return 7118;
    if (s.equals("errCbfTooFewConstraints")) return 7119;
    if (s.equals("errCbfTooFewInts")) return 7120;
    if (s.equals("errCbfTooManyInts")) return 7121;
    if (s.equals("errCbfInvalidIntIndex")) return 7122;
    if (s.equals("errCbfUnsupported")) return 7123;
    if (s.equals("errCbfDuplicatePsdvar")) return 7124;
    if (s.equals("errCbfInvalidPsdvarDimension")) return 7125;
    if (s.equals("errCbfTooFewPsdvar")) return 7126;
    if (s.equals("errCbfInvalidExpDimension")) return 7127;
    if (s.equals("errCbfDuplicatePowCones")) return 7130;
    if (s.equals("errCbfDuplicatePowStarCones")) return 7131;
    if (s.equals("errCbfInvalidPower")) return 7132;
    if (s.equals("errCbfPowerConeIsTooLong")) return 7133;
    if (s.equals("errCbfInvalidPowerConeIndex")) return 7134;
    if (s.equals("errCbfInvalidPowerStarConeIndex")) return 7135;
    if (s.equals("errCbfUnhandledPowerConeType")) return 7136;
    if (s.equals("errCbfUnhandledPowerStarConeType")) return 7137;
    if (s.equals("errCbfPowerConeMismatch")) return 7138;
    if (s.equals("errCbfPowerStarConeMismatch")) return 7139;
    if (s.equals("errCbfInvalidNumberOfCones")) return 7140;
    if (s.equals("errCbfInvalidDimensionOfCones")) return 7141;
    if (s.equals("errCbfInvalidNumObjacoord")) return 7150;
    if (s.equals("errCbfInvalidNumObjfcoord")) return 7151;
    if (s.equals("errCbfInvalidNumAcoord")) return 7152;
    if (s.equals("errCbfInvalidNumBcoord")) return 7153;
    if (s.equals("errCbfInvalidNumFcoord")) return 7155;
    if (s.equals("errCbfInvalidNumHcoord")) return 7156;
    if (s.equals("errCbfInvalidNumDcoord")) return 7157;
    if (s.equals("errCbfExpectedAKeyword")) return 7158;
    if (s.equals("errCbfInvalidNumPsdcon")) return 7200;
    if (s.equals("errCbfDuplicatePsdcon")) return 7201;
    if (s.equals("errCbfInvalidDimensionOfPsdcon")) return 7202;
    if (s.equals("errCbfInvalidPsdconIndex")) return 7203;
    if (s.equals("errCbfInvalidPsdconVariableIndex")) return 7204;
    if (s.equals("errCbfInvalidPsdconBlockIndex")) return 7205;
    if (s.equals("errCbfInvalidIndex")) return 7206;
    if (s.equals("errCbfUnsupportedChange")) return 7210;
    if (s.equals("errMioInvalidRootOptimizer")) return 7700;
    if (s.equals("errMioInvalidNodeOptimizer")) return 7701;
    if (s.equals("errMpsWriteCplexInvalidConeType")) return 7750;
    if (s.equals("errToconicConstrQNotPsd")) return 7800;
    if (s.equals("errToconicConstraintFx")) return 7801;
    if (s.equals("errToconicConstraintRa")) return 7802;
    if (s.equals("errToconicConstrNotConic")) return 7803;
    if (s.equals("errToconicObjectiveNotPsd")) return 7804;
    if (s.equals("errGetdualNotAvailable")) return 7820;
    if (s.equals("errFixingNotPossible")) return 7821;
    if (s.equals("errServerConnect")) return 8000;
    if (s.equals("errServerProtocol")) return 8001;
    if (s.equals("errServerStatus")) return 8002;
    if (s.equals("errServerToken")) return 8003;
    if (s.equals("errServerAddress")) return 8004;
    if (s.equals("errServerCertificate")) return 8005;
    if (s.equals("errServerTlsClient")) return 8006;
    if (s.equals("errTlsFail")) return 8007;
    if (s.equals("errTlsConfiguration")) return 8008;
    if (s.equals("errServerTlsHandshake")) return 8009;
    if (s.equals("errServerAccessToken")) return 8020;
    if (s.equals("errServerProblemSize")) return 8021;
    if (s.equals("errServerHardTimeout")) return 8022;
    if (s.equals("errServerVersionMismatch")) return 8023;
    // Codes jump from 8023 to 20050 here, and smaller gaps occur throughout, for example no name
    // maps to 1004. A value that lies between the smallest and largest err code is therefore not
    // necessarily a listed code.
    if (s.equals("errDuplicateIndexInASparseMatrix")) return 20050;
    if (s.equals("errDuplicateIndexInAfeidxList")) return 20060;
    if (s.equals("errDuplicateFij")) return 20100;
    if (s.equals("errInvalidFij")) return 20101;
    if (s.equals("errHugeFij")) return 20102;
    if (s.equals("errInvalidG")) return 20103;
    if (s.equals("errInvalidB")) return 20150;
    if (s.equals("errDomainInvalidIndex")) return 20400;
    if (s.equals("errDomainDimension")) return 20401;
    if (s.equals("errDomainDimensionPsd")) return 20402;
    if (s.equals("errNotPowerDomain")) return 20403;
    if (s.equals("errDomainPowerInvalidAlpha")) return 20404;
    if (s.equals("errDomainPowerNegativeAlpha")) return 20405;
    if (s.equals("errDomainPowerNleft")) return 20406;
    if (s.equals("errAfeInvalidIndex")) return 20500;
    if (s.equals("errAccInvalidIndex")) return 20600;
    if (s.equals("errAccInvalidEntryIndex")) return 20601;
    if (s.equals("errAccAfeDomainMismatch")) return 20602;
    if (s.equals("errDjcInvalidIndex")) return 20700;
    if (s.equals("errDjcUnsupportedDomainType")) return 20701;
    if (s.equals("errDjcAfeDomainMismatch")) return 20702;
    if (s.equals("errDjcInvalidTermSize")) return 20703;
    if (s.equals("errDjcDomainTermsizeMismatch")) return 20704;
    if (s.equals("errDjcTotalNumTermsMismatch")) return 20705;
    if (s.equals("errUndefSolution")) return 22000;
    if (s.equals("errNoDoty")) return 22010;
    // This suffix is also listed as a warning near the top of the chain, where it gives 40. Here
    // the err form gives 30000, so the two spellings must not be treated as interchangeable.
    if (s.equals("errSimPrecisionBoostingIsUnvailable")) return 30000;
    if (s.equals("errPrecisionUnvailable")) return 30001;
    // Termination codes begin at 100000, above every err value, the largest of which is 30001.
    if (s.equals("trmMaxIterations")) return 100000;
    if (s.equals("trmMaxTime")) return 100001;
    if (s.equals("trmObjectiveRange")) return 100002;
    if (s.equals("trmMioNumRelaxs")) return 100008;
    if (s.equals("trmMioNumBranches")) return 100009;
    if (s.equals("trmNumMaxNumIntSolutions")) return 100015;
    // trmStall (100006) and trmUserCallback (100007) come after 100015, so this group is not
    // sorted either.
    if (s.equals("trmStall")) return 100006;
    if (s.equals("trmUserCallback")) return 100007;
    if (s.equals("trmMaxNumSetbacks")) return 100020;
    if (s.equals("trmNumericalProblem")) return 100025;
    if (s.equals("trmIllConditionedBasis")) return 100026;
    if (s.equals("trmLostRace")) return 100027;
    if (s.equals("trmMaxTicks")) return 100028;
    if (s.equals("trmInternal")) return 100030;
    if (s.equals("trmInternalStop")) return 100031;
    if (s.equals("trmServerMaxTime")) return 100032;
    if (s.equals("trmServerMaxMemory")) return 100033;
    // Only names that matched no entry reach this line. No listed name maps to a negative value,
    // so -1 cannot be confused with a real code.
    return -1;
  }

  // Private static helpers that map option name strings to their integer codes.
    /**
     * Returns the problem status code, from 0 for "unknown" to 8 for "primInfeasOrUnbounded". Like
     * every helper here, it returns -1 for any other string, and the check is case-sensitive.
     * Callers must reject -1 before using the result as a code.
     */
    private static int string_to_prosta_value(String s) { if (s.equals("unknown")) return prosta.unknown.value; else if (s.equals("primAndDualFeas")) return prosta.prim_and_dual_feas.value; else if (s.equals("primFeas")) return prosta.prim_feas.value; else if (s.equals("dualFeas")) return prosta.dual_feas.value; else if (s.equals("primInfeas")) return prosta.prim_infeas.value; else if (s.equals("dualInfeas")) return prosta.dual_infeas.value; else if (s.equals("primAndDualInfeas")) return prosta.prim_and_dual_infeas.value; else if (s.equals("illPosed")) return prosta.ill_posed.value; else if (s.equals("primInfeasOrUnbounded")) return prosta.prim_infeas_or_unbounded.value; else return -1; }
    /**
     * Codes run 0 to 4 in test order, from "lo" to "mixed".
     */
    private static int string_to_problemtype_value(String s) { if (s.equals("lo")) return problemtype.lo.value; else if (s.equals("qo")) return problemtype.qo.value; else if (s.equals("qcqo")) return problemtype.qcqo.value; else if (s.equals("conic")) return problemtype.conic.value; else if (s.equals("mixed")) return problemtype.mixed.value; else return -1; }
    /**
     * "var", "con" and "cone" give 0, 1 and 2. Names are compared in full, so "con" does not match
     * "cone".
     */
    private static int string_to_problemitem_value(String s) { if (s.equals("var")) return problemitem.var.value; else if (s.equals("con")) return problemitem.con.value; else if (s.equals("cone")) return problemitem.cone.value; else return -1; }
    /**
     * "invalidType" is an accepted name that gives 0. That is a different result from the -1
     * returned for a string that is not listed.
     */
    private static int string_to_parametertype_value(String s) { if (s.equals("invalidType")) return parametertype.invalid_type.value; else if (s.equals("douType")) return parametertype.dou_type.value; else if (s.equals("intType")) return parametertype.int_type.value; else if (s.equals("strType")) return parametertype.str_type.value; else return -1; }
    /**
     * Codes run 0 to 3 in test order.
     */
    private static int string_to_fixingmethod_value(String s) { if (s.equals("perturb")) return fixingmethod.perturb.value; else if (s.equals("round")) return fixingmethod.round.value; else if (s.equals("roundAndPerturb")) return fixingmethod.round_and_perturb.value; else if (s.equals("direct")) return fixingmethod.direct.value; else return -1; }
    /**
     * "free" gives 1 here but 2 in string_to_presolvemode_value, while "off" gives 0 in both. The
     * same string must go through the helper for its own option.
     */
    private static int string_to_foldingmode_value(String s) { if (s.equals("off")) return foldingmode.off.value; else if (s.equals("free")) return foldingmode.free.value; else if (s.equals("force")) return foldingmode.force.value; else return -1; }
    /**
     * Shares "off" and "free" with folding mode but puts "on" at 1, which moves "free" to 2.
     */
    private static int string_to_presolvemode_value(String s) { if (s.equals("off")) return presolvemode.off.value; else if (s.equals("on")) return presolvemode.on.value; else if (s.equals("free")) return presolvemode.free.value; else return -1; }
    /**
     * Codes run 0 to 5 in test order, with "none" last at 5.
     */
    private static int string_to_orderingtype_value(String s) { if (s.equals("free")) return orderingtype.free.value; else if (s.equals("appminloc")) return orderingtype.appminloc.value; else if (s.equals("experimental")) return orderingtype.experimental.value; else if (s.equals("tryGraphpar")) return orderingtype.try_graphpar.value; else if (s.equals("forceGraphpar")) return orderingtype.force_graphpar.value; else if (s.equals("none")) return orderingtype.none.value; else return -1; }
    /**
     * The optimizer codes are not in test order. "free" is 4 while "concurrent", tested near the
     * end, is 0, and "intpnt" is 6 while "deprecatedIntpnt" is 2. Callers must use the returned
     * number, never the position of a name in this chain.
     */
    private static int string_to_optimizertype_value(String s) { if (s.equals("free")) return optimizertype.free.value; else if (s.equals("intpnt")) return optimizertype.intpnt.value; else if (s.equals("deprecatedIntpnt")) return optimizertype.deprecated_intpnt.value; else if (s.equals("conic")) return optimizertype.conic.value; else if (s.equals("primalSimplex")) return optimizertype.primal_simplex.value; else if (s.equals("dualSimplex")) return optimizertype.dual_simplex.value; else if (s.equals("primalDualSimplex")) return optimizertype.primal_dual_simplex.value; else if (s.equals("freeSimplex")) return optimizertype.free_simplex.value; else if (s.equals("concurrent")) return optimizertype.concurrent.value; else if (s.equals("mixedInt")) return optimizertype.mixed_int.value; else return -1; }
    /**
     * "on" gives 1 and "off" gives 0, the reverse of the test order. Any other string gives -1, so
     * the result cannot be treated as a boolean.
     */
    private static int string_to_onoffkey_value(String s) { if (s.equals("on")) return onoffkey.on.value; else if (s.equals("off")) return onoffkey.off.value; else return -1; }
    /**
     * "minimize" gives 0 and "maximize" gives 1. Any other string gives -1.
     */
    private static int string_to_objsense_value(String s) { if (s.equals("minimize")) return objsense.minimize.value; else if (s.equals("maximize")) return objsense.maximize.value; else return -1; }
    /**
     * Codes run 0 to 3 in test order.
     */
    private static int string_to_mpsformat_value(String s) { if (s.equals("strict")) return mpsformat.strict.value; else if (s.equals("relaxed")) return mpsformat.relaxed.value; else if (s.equals("free")) return mpsformat.free.value; else if (s.equals("cplex")) return mpsformat.cplex.value; else return -1; }
    /**
     * Codes run 0 to 2 in test order.
     */
    private static int string_to_miovarseltype_value(String s) { if (s.equals("free")) return miovarseltype.free.value; else if (s.equals("pseudocost")) return miovarseltype.pseudocost.value; else if (s.equals("strong")) return miovarseltype.strong.value; else return -1; }
    /**
     * Codes run 0 to 3 in test order.
     */
    private static int string_to_mionodeseltype_value(String s) { if (s.equals("free")) return mionodeseltype.free.value; else if (s.equals("first")) return mionodeseltype.first.value; else if (s.equals("best")) return mionodeseltype.best.value; else if (s.equals("pseudo")) return mionodeseltype.pseudo.value; else return -1; }
    /**
     * Only two names are accepted, giving 0 and 1. Anything else gives -1.
     */
    private static int string_to_miomode_value(String s) { if (s.equals("ignored")) return miomode.ignored.value; else if (s.equals("satisfied")) return miomode.satisfied.value; else return -1; }
    /**
     * Codes run 0 to 3 in test order, starting with "none".
     */
    private static int string_to_miocontsoltype_value(String s) { if (s.equals("none")) return miocontsoltype.none.value; else if (s.equals("root")) return miocontsoltype.root.value; else if (s.equals("itg")) return miocontsoltype.itg.value; else if (s.equals("itgRel")) return miocontsoltype.itg_rel.value; else return -1; }
    /**
     * Codes run 0 to 2 in test order, starting with "none".
     */
    private static int string_to_miodatapermmethod_value(String s) { if (s.equals("none")) return miodatapermmethod.none.value; else if (s.equals("cyclicShift")) return miodatapermmethod.cyclic_shift.value; else if (s.equals("random")) return miodatapermmethod.random.value; else return -1; }
    /**
     * Codes run 0 to 5 in test order, starting with "free".
     */
    private static int string_to_miqcqoreformmethod_value(String s) { if (s.equals("free")) return miqcqoreformmethod.free.value; else if (s.equals("none")) return miqcqoreformmethod.none.value; else if (s.equals("linearization")) return miqcqoreformmethod.linearization.value; else if (s.equals("eigenValMethod")) return miqcqoreformmethod.eigen_val_method.value; else if (s.equals("diagSdp")) return miqcqoreformmethod.diag_sdp.value; else if (s.equals("relaxSdp")) return miqcqoreformmethod.relax_sdp.value; else return -1; }
    /**
     * "free" is 0 here, as it is for ordering, variable selection, node selection and
     * reformulation method. That differs from folding, presolve and optimizer type.
     */
    private static int string_to_branchdir_value(String s) { if (s.equals("free")) return branchdir.free.value; else if (s.equals("up")) return branchdir.up.value; else if (s.equals("down")) return branchdir.down.value; else if (s.equals("near")) return branchdir.near.value; else if (s.equals("far")) return branchdir.far.value; else if (s.equals("rootLp")) return branchdir.root_lp.value; else if (s.equals("guided")) return branchdir.guided.value; else if (s.equals("pseudocost")) return branchdir.pseudocost.value; else return -1; }
    /**
     * Maps an integer parameter name to its code. The codes do not follow the order of the tests:
     * "autoUpdateSolInfo" gives 3 and the next name gives 132. A new name therefore needs a code
     * that no other branch here already returns. Matching uses String.equals, so it is exact and
     * case-sensitive, and a null name throws NullPointerException. Any unlisted name gives -1.
     * Each call compares names one by one, so "getdualConvertLmis", the last entry, is checked
     * only after every earlier name fails.
     */
    private static int string_to_iparam_value(String s) { if (s.equals("autoUpdateSolInfo")) return 3; else if (s.equals("removeUnusedSolutions")) return 132; else if (s.equals("intpntHotstart")) return 19; else if (s.equals("numThreads")) return 99; else if (s.equals("timingLevel")) return 164; else if (s.equals("mtSpincount")) return 97; else if (s.equals("maxNumWarnings")) return 55; else if (s.equals("optimizer")) return 109; else if (s.equals("simPrecision")) return 148; else if (s.equals("simSolutionRefinement")) return 158; else if (s.equals("biMaxIterations")) return 7; else if (s.equals("licenseTrhExpiryWrn")) return 32; else if (s.equals("logIncludeSummary")) return 43; else if (s.equals("logCutSecondOpt")) return 39; else if (s.equals("logAnaPro")) return 35; else if (s.equals("logLocalInfo")) return 46; else if (s.equals("logBi")) return 36; else if (s.equals("logBiFreq")) return 37; else if (s.equals("intpntStartingPoint")) return 28; else if (s.equals("intpntNotInUse")) return 22; else if (s.equals("intpntScaling")) return 27; else if (s.equals("solveForm")) return 163; else if (s.equals("logIntpnt")) return 45; else if (s.equals("intpntMaxIterations")) return 20; else if (s.equals("intpntOffColTrh")) return 23; else if (s.equals("intpntOrderMethod")) return 25; else if (s.equals("intpntOrderGpNumSeeds")) return 24; else if (s.equals("requestIntpnt")) return 133; else if (s.equals("intpntBasis")) return 18; else if (s.equals("biIgnoreMaxIter")) return 5; else if (s.equals("biIgnoreNumError")) return 6; else if (s.equals("concurrentDeterministic")) return 10; else if (s.equals("intpntMaxNumCor")) return 21; else if (s.equals("presolveUse")) return 120; else if (s.equals("logPresolve")) return 50; else if (s.equals("presolveLindepUse")) return 117; else if (s.equals("presolveLindepNew")) return 115; else if (s.equals("presolveMaxNumPass")) return 118; else if (s.equals("presolveEliminatorMaxNumTries")) return 113; else if (s.equals("presolveEliminatorMaxFill")) return 112; else if (s.equals("presolveMaxNumReductions")) return 119; else if (s.equals("foldingUse")) return 13; else if (s.equals("fixingRequireFeas")) return 12; else if (s.equals("fixingMethod")) return 11; else if (s.equals("simDetectPwl")) return 139; else if (s.equals("simPrimalCrash")) return 150; else if (s.equals("logConcurrent")) return 38; else if (s.equals("logSim")) return 53; else if (s.equals("logSimFreq")) return 54; else if (s.equals("simPrimalRestrictSelection")) return 152; else if (s.equals("simPrimalSelection")) return 153; else if (s.equals("simDualRestrictSelection")) return 142; else if (s.equals("simDualSelection")) return 143; else if (s.equals("simMaxIterations")) return 146; else if (s.equals("simHotstartLu")) return 145; else if (s.equals("simRefactorFreq")) return 154; else if (s.equals("simSeed")) return 157; else if (s.equals("mioMode")) return 80; else if (s.equals("logMio")) return 47; else if (s.equals("logMioFreq")) return 48; else if (s.equals("mioMaxNumRelaxs")) return 74; else if (s.equals("mioMaxNumBranches")) return 73; else if (s.equals("mioMaxNumRestarts")) return 75; else if (s.equals("mioMaxNumRootCutRounds")) return 76; else if (s.equals("mioMaxNumSolutions")) return 77; else if (s.equals("mioNodeSelection")) return 82; else if (s.equals("mioVarSelection")) return 95; else if (s.equals("mioMinRel")) return 79; else if (s.equals("mioHeuristicLevel")) return 71; else if (s.equals("mioProbingLevel")) return 87; else if (s.equals("mioSymmetryLevel")) return 94; else if (s.equals("mioDualRayAnalysisLevel")) return 69; else if (s.equals("mioConflictAnalysisLevel")) return 57; else if (s.equals("mioPresolveAggregatorUse")) return 86; else if (s.equals("mioNumericalEmphasisLevel")) return 83; else if (s.equals("mioMemoryEmphasisLevel")) return 78; else if (s.equals("mioCutSelectionLevel")) return 67; else if (s.equals("mioVbDetectionLevel")) return 96; else if (s.equals("mioBranchDir")) return 56; else if (s.equals("mioRootOptimizer")) return 92; else if (s.equals("mioNodeOptimizer")) return 81; else if (s.equals("mioPerspectiveReformulate")) return 85; else if (s.equals("mioPropagateObjectiveConstraint")) return 88; else if (s.equals("mioSeed")) return 93; else if (s.equals("mioConicOuterApproximation")) return 58; else if (s.equals("mioQcqoReformulationMethod")) return 89; else if (s.equals("mioDataPermutationMethod")) return 68; else if (s.equals("readAsync")) return 125; else if (s.equals("writeAsync")) return 165; else if (s.equals("readKeepFreeCon")) return 127; else if (s.equals("readMpsFormat")) return 128; else if (s.equals("writeMpsFormat")) return 180; else if (s.equals("readMpsWidth")) return 129; else if (s.equals("readDebug")) return 126; else if (s.equals("writeFreeCon")) return 170; else if (s.equals("writeGenericNames")) return 171; else if (s.equals("writeCompression")) return 169; else if (s.equals("writeMpsInt")) return 181; else if (s.equals("writeLpLineWidth")) return 179; else if (s.equals("writeLpFullObj")) return 177; else if (s.equals("writeLpIgnoreFreeConstraints")) return 178; else if (s.equals("writeJsonIndentation")) return 176; else if (s.equals("writeSolIgnoreInvalidNames")) return 185; else if (s.equals("writeSolHead")) return 184; else if (s.equals("writeSolConstraints")) return 183; else if (s.equals("writeSolVariables")) return 186; else if (s.equals("writeSolBarvariables")) return 182; else if (s.equals("writeBasHead")) return 167; else if (s.equals("writeBasConstraints")) return 166; else if (s.equals("writeBasVariables")) return 168; else if (s.equals("writeIntHead")) return 174; else if (s.equals("writeIntConstraints")) return 173; else if (s.equals("writeIntVariables")) return 175; else if (s.equals("solReadNameWidth")) return 161; else if (s.equals("solReadWidth")) return 162; else if (s.equals("infeasReportAuto")) return 16; else if (s.equals("infeasReportLevel")) return 17; else if (s.equals("infeasGenericNames")) return 15; else if (s.equals("logInfeasAna")) return 44; else if (s.equals("licenseWait")) return 33; else if (s.equals("licenseSuppressExpireWrns")) return 31; else if (s.equals("licensePauseTime")) return 30; else if (s.equals("licenseDebug")) return 29; else if (s.equals("solFilterKeepBasic")) return 160; else if (s.equals("log")) return 34; else if (s.equals("logExpand")) return 40; else if (s.equals("logFile")) return 42; else if (s.equals("logOrder")) return 49; else if (s.equals("logSensitivity")) return 51; else if (s.equals("logSensitivityOpt")) return 52; else if (s.equals("readTaskIgnoreParam")) return 130; else if (s.equals("paramReadCaseName")) return 110; else if (s.equals("paramReadIgnError")) return 111; else if (s.equals("simScaling")) return 155; else if (s.equals("simScalingMethod")) return 156; else if (s.equals("simPrimalPhaseoneMethod")) return 151; else if (s.equals("simDualPhaseoneMethod")) return 141; else if (s.equals("simMaxNumSetbacks")) return 147; else if (s.equals("simHotstart")) return 144; else if (s.equals("simBasisFactorUse")) return 136; else if (s.equals("simPrecisionBoost")) return 149; else if (s.equals("simCache")) return 137; else if (s.equals("simDegen")) return 138; else if (s.equals("simDualCrash")) return 140; else if (s.equals("opfWriteLineLength")) return 102; else if (s.equals("opfWriteHints")) return 101; else if (s.equals("opfWriteParameters")) return 103; else if (s.equals("opfWriteProblem")) return 104; else if (s.equals("opfWriteHeader")) return 100; else if (s.equals("opfWriteSolutions")) return 108; else if (s.equals("opfWriteSolBas")) return 105; else if (s.equals("opfWriteSolItg")) return 106; else if (s.equals("opfWriteSolItr")) return 107; else if (s.equals("ptfWriteSolutions")) return 124; else if (s.equals("ptfWriteParameters")) return 122; else if (s.equals("ptfWriteSinglePsdTerms")) return 123; else if (s.equals("primalRepairOptimizer")) return 121; else if (s.equals("mioCutCmir")) return 62; else if (s.equals("mioCutClique")) return 61; else if (s.equals("mioCutImpliedBound")) return 64; else if (s.equals("mioCutKnapsackCover")) return 65; else if (s.equals("mioCutGmi")) return 63; else if (s.equals("mioCutLipro")) return 66; else if (s.equals("sensitivityType")) return 135; else if (s.equals("mioConstructSol")) return 59; else if (s.equals("presolveLindepRelWorkTrh")) return 116; else if (s.equals("presolveLindepAbsWorkTrh")) return 114; else if (s.equals("sensitivityAll")) return 134; else if (s.equals("logFeasRepair")) return 41; else if (s.equals("cacheLicense")) return 8; else if (s.equals("intpntRegularizationUse")) return 26; else if (s.equals("simSwitchOptimizer")) return 159; else if (s.equals("writeIgnoreIncompatibleItems")) return 172; else if (s.equals("autoSortABeforeOpt")) return 2; else if (s.equals("anaSolBasis")) return 0; else if (s.equals("anaSolPrintViolated")) return 1; else if (s.equals("basisSolveUsePlusOne")) return 4; else if (s.equals("compressStatfile")) return 9; else if (s.equals("mioRinsMaxNodes")) return 91; else if (s.equals("mioRensMaxNodes")) return 90; else if (s.equals("mioCrossoverMaxNodes")) return 60; else if (s.equals("mioOptFaceMaxNodes")) return 84; else if (s.equals("mioFeaspumpLevel")) return 70; else if (s.equals("mioIndependentBlockLevel")) return 72; else if (s.equals("ng")) return 98; else if (s.equals("remoteUseCompression")) return 131; else if (s.equals("getdualConvertLmis")) return 14; else return -1; }

  // Helpers that map parameter names given as strings to their integer codes, for the
  // I/O mode and for the internal integer information items. Unknown names map to -1.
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
    if      (name.equals("read"))      value = iomode.read.value;
    else if (name.equals("write"))     value = iomode.write.value;
    else if (name.equals("readwrite")) value = iomode.readwrite.value;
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

  // Lookup helpers that translate parameter name strings into their internal numeric codes.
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
    if      (sv.equals("douType"))  return inftype.dou_type.value;
    else if (sv.equals("intType"))  return inftype.int_type.value;
    else if (sv.equals("lintType")) return inftype.lint_type.value;
    // Unknown value
    return -1;
  }

  // Private helpers that map parameter name strings to their integer item codes.
  /**
   * Maps an info item name to its integer code, or returns -1 when no name matches. Unknown,
   * misspelled and empty strings all give -1. The 138 names map one-to-one onto 0 to 137, so -1
   * never collides with a real code and a caller can test for it directly.
   */
  private static int string_to_iinfitem_value (String name) {
    // Matching uses String.equals, so it is exact and case-sensitive: "anaPronumcon" gives -1. The
    // argument is dereferenced before any test, so a null name throws NullPointerException instead
    // of returning -1.
    if ( name.equals("anaProNumCon") ) {
      // The codes follow the ASCII order of the names, not the order of these tests. Uppercase
      // letters sort before lowercase, which is why "anaProNumCon" is 0, "anaProNumConEq" is 1 and
      // "anaProNumConLo" is 3. A new or renamed name must keep each code equal to its sorted
      // position.
      return(iinfitem.ana_pro_num_con.value);
    }
    else if ( name.equals("anaProNumConLo") ) {
      return(iinfitem.ana_pro_num_con_lo.value);
    }
    else if ( name.equals("anaProNumConUp") ) {
      return(iinfitem.ana_pro_num_con_up.value);
    }
    else if ( name.equals("anaProNumConRa") ) {
      return(iinfitem.ana_pro_num_con_ra.value);
    }
    else if ( name.equals("anaProNumConEq") ) {
      return(iinfitem.ana_pro_num_con_eq.value);
    }
    else if ( name.equals("anaProNumConFr") ) {
      return(iinfitem.ana_pro_num_con_fr.value);
    }
    else if ( name.equals("anaProNumVar") ) {
      return(iinfitem.ana_pro_num_var.value);
    }
    else if ( name.equals("anaProNumVarLo") ) {
      return(iinfitem.ana_pro_num_var_lo.value);
    }
    else if ( name.equals("anaProNumVarUp") ) {
      return(iinfitem.ana_pro_num_var_up.value);
    }
    else if ( name.equals("anaProNumVarRa") ) {
      return(iinfitem.ana_pro_num_var_ra.value);
    }
    else if ( name.equals("anaProNumVarEq") ) {
      return(iinfitem.ana_pro_num_var_eq.value);
    }
    else if ( name.equals("anaProNumVarFr") ) {
      return(iinfitem.ana_pro_num_var_fr.value);
    }
    else if ( name.equals("anaProNumVarCont") ) {
      return(iinfitem.ana_pro_num_var_cont.value);
    }
    else if ( name.equals("anaProNumVarBin") ) {
      return(iinfitem.ana_pro_num_var_bin.value);
    }
    else if ( name.equals("anaProNumVarInt") ) {
      return(iinfitem.ana_pro_num_var_int.value);
    }
    else if ( name.equals("optimizeResponse") ) {
      // The jump from 11 to 107 is expected: the code depends only on where "optimizeResponse"
      // sorts among all names, not on where its branch sits in this chain.
      return(iinfitem.optimize_response.value);
    }
    else if ( name.equals("presolveNumPrimalPerturbations") ) {
      return(iinfitem.presolve_num_primal_perturbations.value);
    }
    else if ( name.equals("concurrentWinningOptimizer") ) {
      // "concurrentWinningOptimizer" gets 15 because it sorts directly after the last
      // "anaProNumVar..." name, which holds 14.
      return(iinfitem.concurrent_winning_optimizer.value);
    }
    else if ( name.equals("intpntIter") ) {
      return(iinfitem.intpnt_iter.value);
    }
    else if ( name.equals("intpntFactorDimDense") ) {
      return(iinfitem.intpnt_factor_dim_dense.value);
    }
    else if ( name.equals("intpntSolveDual") ) {
      return(iinfitem.intpnt_solve_dual.value);
    }
    else if ( name.equals("mioNodeDepth") ) {
      return(iinfitem.mio_node_depth.value);
    }
    else if ( name.equals("mioNumvar") ) {
      return(iinfitem.mio_numvar.value);
    }
    else if ( name.equals("mioNumbin") ) {
      return(iinfitem.mio_numbin.value);
    }
    else if ( name.equals("mioNumint") ) {
      return(iinfitem.mio_numint.value);
    }
    else if ( name.equals("mioNumcont") ) {
      return(iinfitem.mio_numcont.value);
    }
    else if ( name.equals("mioNumcon") ) {
      return(iinfitem.mio_numcon.value);
    }
    else if ( name.equals("mioNumcone") ) {
      return(iinfitem.mio_numcone.value);
    }
    else if ( name.equals("mioNumqcones") ) {
      return(iinfitem.mio_numqcones.value);
    }
    else if ( name.equals("mioNumrqcones") ) {
      return(iinfitem.mio_numrqcones.value);
    }
    else if ( name.equals("mioNumpexpcones") ) {
      return(iinfitem.mio_numpexpcones.value);
    }
    else if ( name.equals("mioNumdexpcones") ) {
      return(iinfitem.mio_numdexpcones.value);
    }
    else if ( name.equals("mioNumppowcones") ) {
      return(iinfitem.mio_numppowcones.value);
    }
    else if ( name.equals("mioNumdpowcones") ) {
      // ASCII ordering puts "mioNumSelected..." and "mioNumSolvedNodes" (53 to 65) before
      // "mioNumbin" (66), because 'S' sorts before 'b'.
      return(iinfitem.mio_numdpowcones.value);
    }
    else if ( name.equals("mioNumconevar") ) {
      return(iinfitem.mio_numconevar.value);
    }
    else if ( name.equals("mioNumbinconevar") ) {
      return(iinfitem.mio_numbinconevar.value);
    }
    else if ( name.equals("mioNumintconevar") ) {
      return(iinfitem.mio_numintconevar.value);
    }
    else if ( name.equals("mioNumcontconevar") ) {
      return(iinfitem.mio_numcontconevar.value);
    }
    else if ( name.equals("mioNumdjc") ) {
      return(iinfitem.mio_numdjc.value);
    }
    else if ( name.equals("mioPresolvedNumvar") ) {
      return(iinfitem.mio_presolved_numvar.value);
    }
    else if ( name.equals("mioPresolvedNumbin") ) {
      return(iinfitem.mio_presolved_numbin.value);
    }
    else if ( name.equals("mioPresolvedNumint") ) {
      return(iinfitem.mio_presolved_numint.value);
    }
    else if ( name.equals("mioPresolvedNumcont") ) {
      return(iinfitem.mio_presolved_numcont.value);
    }
    else if ( name.equals("mioPresolvedNumcon") ) {
      return(iinfitem.mio_presolved_numcon.value);
    }
    else if ( name.equals("mioPresolvedNumcone") ) {
      return(iinfitem.mio_presolved_numcone.value);
    }
    else if ( name.equals("mioPresolvedNumqcones") ) {
      return(iinfitem.mio_presolved_numqcones.value);
    }
    else if ( name.equals("mioPresolvedNumrqcones") ) {
      return(iinfitem.mio_presolved_numrqcones.value);
    }
    else if ( name.equals("mioPresolvedNumpexpcones") ) {
      return(iinfitem.mio_presolved_numpexpcones.value);
    }
    else if ( name.equals("mioPresolvedNumdexpcones") ) {
      return(iinfitem.mio_presolved_numdexpcones.value);
    }
    else if ( name.equals("mioPresolvedNumppowcones") ) {
      return(iinfitem.mio_presolved_numppowcones.value);
    }
    else if ( name.equals("mioPresolvedNumdpowcones") ) {
      return(iinfitem.mio_presolved_numdpowcones.value);
    }
    else if ( name.equals("mioPresolvedNumconevar") ) {
      return(iinfitem.mio_presolved_numconevar.value);
    }
    else if ( name.equals("mioPresolvedNumbinconevar") ) {
      return(iinfitem.mio_presolved_numbinconevar.value);
    }
    else if ( name.equals("mioPresolvedNumintconevar") ) {
      return(iinfitem.mio_presolved_numintconevar.value);
    }
    else if ( name.equals("mioPresolvedNumcontconevar") ) {
      return(iinfitem.mio_presolved_numcontconevar.value);
    }
    else if ( name.equals("mioPresolvedNumdjc") ) {
      return(iinfitem.mio_presolved_numdjc.value);
    }
    else if ( name.equals("mioFinalNumvar") ) {
      return(iinfitem.mio_final_numvar.value);
    }
    else if ( name.equals("mioFinalNumbin") ) {
      return(iinfitem.mio_final_numbin.value);
    }
    else if ( name.equals("mioFinalNumint") ) {
      return(iinfitem.mio_final_numint.value);
    }
    else if ( name.equals("mioFinalNumcont") ) {
      return(iinfitem.mio_final_numcont.value);
    }
    else if ( name.equals("mioFinalNumcon") ) {
      return(iinfitem.mio_final_numcon.value);
    }
    else if ( name.equals("mioFinalNumcone") ) {
      return(iinfitem.mio_final_numcone.value);
    }
    else if ( name.equals("mioFinalNumqcones") ) {
      return(iinfitem.mio_final_numqcones.value);
    }
    else if ( name.equals("mioFinalNumrqcones") ) {
      return(iinfitem.mio_final_numrqcones.value);
    }
    else if ( name.equals("mioFinalNumpexpcones") ) {
      return(iinfitem.mio_final_numpexpcones.value);
    }
    else if ( name.equals("mioFinalNumdexpcones") ) {
      return(iinfitem.mio_final_numdexpcones.value);
    }
    else if ( name.equals("mioFinalNumppowcones") ) {
      return(iinfitem.mio_final_numppowcones.value);
    }
    else if ( name.equals("mioFinalNumdpowcones") ) {
      return(iinfitem.mio_final_numdpowcones.value);
    }
    else if ( name.equals("mioFinalNumconevar") ) {
      return(iinfitem.mio_final_numconevar.value);
    }
    else if ( name.equals("mioFinalNumbinconevar") ) {
      return(iinfitem.mio_final_numbinconevar.value);
    }
    else if ( name.equals("mioFinalNumintconevar") ) {
      return(iinfitem.mio_final_numintconevar.value);
    }
    else if ( name.equals("mioFinalNumcontconevar") ) {
      return(iinfitem.mio_final_numcontconevar.value);
    }
    else if ( name.equals("mioFinalNumdjc") ) {
      return(iinfitem.mio_final_numdjc.value);
    }
    else if ( name.equals("mioCliqueTableSize") ) {
      // "mioAbsgapSatisfied" sorts first among the "mio" names and holds 21. That is why this
      // group starts at 22 even though its branch comes much later.
      return(iinfitem.mio_clique_table_size.value);
    }
    else if ( name.equals("mioConstructSolution") ) {
      return(iinfitem.mio_construct_solution.value);
    }
    else if ( name.equals("mioInitialFeasibleSolution") ) {
      return(iinfitem.mio_initial_feasible_solution.value);
    }
    else if ( name.equals("mioNumIntSolutions") ) {
      return(iinfitem.mio_num_int_solutions.value);
    }
    else if ( name.equals("mioObjBoundDefined") ) {
      return(iinfitem.mio_obj_bound_defined.value);
    }
    else if ( name.equals("mioNumActiveNodes") ) {
      return(iinfitem.mio_num_active_nodes.value);
    }
    else if ( name.equals("mioNumRelax") ) {
      return(iinfitem.mio_num_relax.value);
    }
    else if ( name.equals("mioNumSolvedNodes") ) {
      return(iinfitem.mio_num_solved_nodes.value);
    }
    else if ( name.equals("mioNumBranch") ) {
      return(iinfitem.mio_num_branch.value);
    }
    else if ( name.equals("mioNumRestarts") ) {
      return(iinfitem.mio_num_restarts.value);
    }
    else if ( name.equals("mioNumRootCutRounds") ) {
      return(iinfitem.mio_num_root_cut_rounds.value);
    }
    else if ( name.equals("mioNumActiveRootCuts") ) {
      return(iinfitem.mio_num_active_root_cuts.value);
    }
    else if ( name.equals("mioTotalNumSelectedCuts") ) {
      return(iinfitem.mio_total_num_selected_cuts.value);
    }
    else if ( name.equals("mioNumSelectedCmirCuts") ) {
      return(iinfitem.mio_num_selected_cmir_cuts.value);
    }
    else if ( name.equals("mioNumSelectedCliqueCuts") ) {
      return(iinfitem.mio_num_selected_clique_cuts.value);
    }
    else if ( name.equals("mioNumSelectedImpliedBoundCuts") ) {
      return(iinfitem.mio_num_selected_implied_bound_cuts.value);
    }
    else if ( name.equals("mioNumSelectedKnapsackCoverCuts") ) {
      return(iinfitem.mio_num_selected_knapsack_cover_cuts.value);
    }
    else if ( name.equals("mioNumSelectedGomoryCuts") ) {
      return(iinfitem.mio_num_selected_gomory_cuts.value);
    }
    else if ( name.equals("mioNumSelectedLiproCuts") ) {
      return(iinfitem.mio_num_selected_lipro_cuts.value);
    }
    else if ( name.equals("mioTotalNumSeparatedCuts") ) {
      return(iinfitem.mio_total_num_separated_cuts.value);
    }
    else if ( name.equals("mioNumSeparatedCmirCuts") ) {
      return(iinfitem.mio_num_separated_cmir_cuts.value);
    }
    else if ( name.equals("mioNumSeparatedCliqueCuts") ) {
      return(iinfitem.mio_num_separated_clique_cuts.value);
    }
    else if ( name.equals("mioNumSeparatedImpliedBoundCuts") ) {
      return(iinfitem.mio_num_separated_implied_bound_cuts.value);
    }
    else if ( name.equals("mioNumSeparatedKnapsackCoverCuts") ) {
      return(iinfitem.mio_num_separated_knapsack_cover_cuts.value);
    }
    else if ( name.equals("mioNumSeparatedGomoryCuts") ) {
      return(iinfitem.mio_num_separated_gomory_cuts.value);
    }
    else if ( name.equals("mioNumSeparatedLiproCuts") ) {
      return(iinfitem.mio_num_separated_lipro_cuts.value);
    }
    else if ( name.equals("mioNumRepeatedPresolve") ) {
      return(iinfitem.mio_num_repeated_presolve.value);
    }
    else if ( name.equals("mioNumBlocksSolvedInPresolve") ) {
      return(iinfitem.mio_num_blocks_solved_in_presolve.value);
    }
    else if ( name.equals("mioNumBlocksSolvedInBb") ) {
      return(iinfitem.mio_num_blocks_solved_in_bb.value);
    }
    else if ( name.equals("mioUserObjCut") ) {
      return(iinfitem.mio_user_obj_cut.value);
    }
    else if ( name.equals("mioRelgapSatisfied") ) {
      return(iinfitem.mio_relgap_satisfied.value);
    }
    else if ( name.equals("mioAbsgapSatisfied") ) {
      return(iinfitem.mio_absgap_satisfied.value);
    }
    else if ( name.equals("foldingApplied") ) {
      return(iinfitem.folding_applied.value);
    }
    else if ( name.equals("rdProtype") ) {
      return(iinfitem.rd_protype.value);
    }
    else if ( name.equals("rdNumcon") ) {
      return(iinfitem.rd_numcon.value);
    }
    else if ( name.equals("rdNumvar") ) {
      return(iinfitem.rd_numvar.value);
    }
    else if ( name.equals("rdNumbarvar") ) {
      return(iinfitem.rd_numbarvar.value);
    }
    else if ( name.equals("rdNumintvar") ) {
      return(iinfitem.rd_numintvar.value);
    }
    else if ( name.equals("rdNumq") ) {
      return(iinfitem.rd_numq.value);
    }
    else if ( name.equals("simDualDegIter") ) {
      return(iinfitem.sim_dual_deg_iter.value);
    }
    else if ( name.equals("simDualInfIter") ) {
      return(iinfitem.sim_dual_inf_iter.value);
    }
    else if ( name.equals("simDualHotstartLu") ) {
      return(iinfitem.sim_dual_hotstart_lu.value);
    }
    else if ( name.equals("simPrimalIter") ) {
      return(iinfitem.sim_primal_iter.value);
    }
    else if ( name.equals("simDualIter") ) {
      return(iinfitem.sim_dual_iter.value);
    }
    else if ( name.equals("intpntNumThreads") ) {
      // This branch sits among the simplex items, but its code 19 places it after "intpntIter"
      // (18) in sorted order. The branch order here gives no hint of the code.
      return(iinfitem.intpnt_num_threads.value);
    }
    else if ( name.equals("simPrimalInfIter") ) {
      return(iinfitem.sim_primal_inf_iter.value);
    }
    else if ( name.equals("simPrimalDegIter") ) {
      return(iinfitem.sim_primal_deg_iter.value);
    }
    else if ( name.equals("simPrimalHotstart") ) {
      return(iinfitem.sim_primal_hotstart.value);
    }
    else if ( name.equals("simPrimalHotstartLu") ) {
      return(iinfitem.sim_primal_hotstart_lu.value);
    }
    else if ( name.equals("simDualHotstart") ) {
      return(iinfitem.sim_dual_hotstart.value);
    }
    else if ( name.equals("solItrProsta") ) {
      return(iinfitem.sol_itr_prosta.value);
    }
    else if ( name.equals("solItrSolsta") ) {
      return(iinfitem.sol_itr_solsta.value);
    }
    else if ( name.equals("solBasProsta") ) {
      return(iinfitem.sol_bas_prosta.value);
    }
    else if ( name.equals("solBasSolsta") ) {
      return(iinfitem.sol_bas_solsta.value);
    }
    else if ( name.equals("solItgProsta") ) {
      return(iinfitem.sol_itg_prosta.value);
    }
    else if ( name.equals("solItgSolsta") ) {
      // Each pair of names here differs only in the "Prosta"/"Solsta" suffix and gets consecutive
      // codes, e.g. 133 and 134 for the integer pair.
      return(iinfitem.sol_itg_solsta.value);
    }
    else if ( name.equals("simNumcon") ) {
      return(iinfitem.sim_numcon.value);
    }
    else if ( name.equals("simNumvar") ) {
      return(iinfitem.sim_numvar.value);
    }
    else if ( name.equals("optNumcon") ) {
      return(iinfitem.opt_numcon.value);
    }
    else if ( name.equals("optNumvar") ) {
      return(iinfitem.opt_numvar.value);
    }
    else if ( name.equals("stoNumARealloc") ) {
      // 137 is the largest code this method returns. Any array sized from these codes needs 138
      // slots.
      return(iinfitem.sto_num_a_realloc.value);
    }
    else if ( name.equals("rdNumcone") ) {
      return(iinfitem.rd_numcone.value);
    }
    else if ( name.equals("simSolveDual") ) {
      return(iinfitem.sim_solve_dual.value);
    }
    else if ( name.equals("purifyPrimalSuccess") ) {
      // The chain tests names one at a time, so a name near the end costs up to 138 string
      // comparisons, and an unmatched name always costs all of them before -1.
      return(iinfitem.purify_primal_success.value);
    }
    else if ( name.equals("purifyDualSuccess") ) {
      return(iinfitem.purify_dual_success.value);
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
  private static int string_to_internal_liinf_value (String name) {
    // The codes again follow the ASCII order of the names. "biExpectedNumDualPushes" is 0 and
    // "biExpectedNumPrimalPushes" is 1, even though this first branch tests a name that sorts in
    // the middle and returns 58.
    if ( name.equals("intpntLenbarvar") ) {
      return(58);
    }
    else if ( name.equals("presolveStackSize") ) {
      return(59);
    }
    else if ( name.equals("intpntFactorNumNzBefore") ) {
      return(57);
    }
    else if ( name.equals("intpntFactorNumNzAfter") ) {
      return(56);
    }
    else if ( name.equals("intpntFactorGpOrderSavedNzs") ) {
      return(55);
    }
    else if ( name.equals("simplexPrimalIter") ) {
      return(90);
    }
    else if ( name.equals("simplexDualIter") ) {
      return(66);
    }
    else if ( name.equals("simplexDualpurifyIter") ) {
      return(68);
    }
    else if ( name.equals("simplexPrimalTicks") ) {
      return(91);
    }
    else if ( name.equals("simplexDualTicks") ) {
      return(67);
    }
    else if ( name.equals("simplexNumGradfreeze") ) {
      return(80);
    }
    else if ( name.equals("simplexNumMovelock") ) {
      return(81);
    }
    else if ( name.equals("simplexNumDualIllposedCer") ) {
      return(76);
    }
    else if ( name.equals("simplexNumCand") ) {
      return(75);
    }
    else if ( name.equals("simplexHotstartNumColstaInput") ) {
      return(72);
    }
    else if ( name.equals("simplexHotstartNumColstaAccepted") ) {
      return(71);
    }
    else if ( name.equals("simplexHotstartNumBasInput") ) {
      return(70);
    }
    else if ( name.equals("simplexHotstartNumBasAccepted") ) {
      return(69);
    }
    else if ( name.equals("simplexNumProgressStall") ) {
      return(84);
    }
    else if ( name.equals("simplexNumRejectStepvalue") ) {
      return(87);
    }
    else if ( name.equals("simplexNumRejectPivot") ) {
      return(86);
    }
    else if ( name.equals("simplexNumRejectPinfeascer") ) {
      return(85);
    }
    else if ( name.equals("simplexNumUnstableBases") ) {
      return(89);
    }
    else if ( name.equals("simplexNumSingularBases") ) {
      return(88);
    }
    else if ( name.equals("simplexNumFatalFeasibilityLoss") ) {
      return(77);
    }
    else if ( name.equals("simplexNumFatalGradientStall") ) {
      return(78);
    }
    else if ( name.equals("simplexNumFatalPurificationStall") ) {
      return(79);
    }
    else if ( name.equals("simplexNumPrematureGradscoreweightsInit") ) {
      return(83);
    }
    else if ( name.equals("simplexNumPrecisionBoost") ) {
      return(82);
    }
    else if ( name.equals("simplexLuFactorTicks") ) {
      return(73);
    }
    else if ( name.equals("simplexLuSolveTicks") ) {
      return(74);
    }
    else if ( name.equals("primalDualSimplexPrimalIter") ) {
      return(63);
    }
    else if ( name.equals("primalDualSimplexDualIter") ) {
      return(60);
    }
    else if ( name.equals("primalDualSimplexPrimalNumInfeas") ) {
      return(64);
    }
    else if ( name.equals("primalDualSimplexDualNumInfeas") ) {
      return(61);
    }
    else if ( name.equals("primalDualSimplexNumRestarts") ) {
      return(62);
    }
    else if ( name.equals("currentSimplexPrecision") ) {
      return(21);
    }
    else if ( name.equals("currentSimplexStage") ) {
      return(22);
    }
    else if ( name.equals("currentPrimalDualSimplexNumcon") ) {
      return(19);
    }
    else if ( name.equals("currentPrimalDualSimplexNumvar") ) {
      return(20);
    }
    else if ( name.equals("currentPrimalDualSimplexDualized") ) {
      return(18);
    }
    else if ( name.equals("currentBiPrimalDualSimplexPrimalIter") ) {
      return(13);
    }
    else if ( name.equals("currentBiPrimalDualSimplexDualIter") ) {
      return(10);
    }
    else if ( name.equals("currentBiPrimalDualSimplexPrimalNumInfeas") ) {
      return(14);
    }
    else if ( name.equals("currentBiPrimalDualSimplexDualNumInfeas") ) {
      return(11);
    }
    else if ( name.equals("currentBiPrimalDualSimplexNumRestarts") ) {
      return(12);
    }
    else if ( name.equals("currentUnfoldBiPrimalDualSimplexPrimalIter") ) {
      return(47);
    }
    else if ( name.equals("currentUnfoldBiPrimalDualSimplexDualIter") ) {
      return(44);
    }
    else if ( name.equals("currentUnfoldBiPrimalDualSimplexPrimalNumInfeas") ) {
      return(48);
    }
    else if ( name.equals("currentUnfoldBiPrimalDualSimplexDualNumInfeas") ) {
      return(45);
    }
    else if ( name.equals("currentUnfoldBiPrimalDualSimplexNumRestarts") ) {
      return(46);
    }
    else if ( name.equals("currentUndualizeBiPrimalDualSimplexPrimalIter") ) {
      return(34);
    }
    else if ( name.equals("currentUndualizeBiPrimalDualSimplexDualIter") ) {
      return(31);
    }
    else if ( name.equals("currentUndualizeBiPrimalDualSimplexPrimalNumInfeas") ) {
      return(35);
    }
    else if ( name.equals("currentUndualizeBiPrimalDualSimplexDualNumInfeas") ) {
      return(32);
    }
    else if ( name.equals("currentUndualizeBiPrimalDualSimplexNumRestarts") ) {
      return(33);
    }
    else if ( name.equals("refineSimplexIter") ) {
      return(65);
    }
    else if ( name.equals("currentPresolveLinearDependenciesPrimal") ) {
      return(17);
    }
    else if ( name.equals("currentPresolveLinearDependenciesDual") ) {
      return(16);
    }
    else if ( name.equals("biExpectedNumPrimalPushes") ) {
      return(1);
    }
    else if ( name.equals("biExpectedNumDualPushes") ) {
      // The two "biExpected..." names sort before every "current..." name, so they hold 0 and 1.
      // That is why the "currentBi..." names start at 2.
      return(0);
    }
    else if ( name.equals("currentBiNumPrimalPushesRemaining") ) {
      return(6);
    }
    else if ( name.equals("currentBiNumPrimalPushes") ) {
      return(5);
    }
    else if ( name.equals("currentBiPrimalIter") ) {
      return(15);
    }
    else if ( name.equals("currentBiNumDualPushes") ) {
      return(3);
    }
    else if ( name.equals("currentBiNumDualPushesRemaining") ) {
      return(4);
    }
    else if ( name.equals("currentBiDualIter") ) {
      return(2);
    }
    else if ( name.equals("currentBiOptimizer64bitIter") ) {
      // "64bit" sorts after "128bit" because '6' follows '1'. So the 128-bit counter gets 7 and
      // the 64-bit one gets 8, and the same holds for the unfold and undualize variants.
      return(8);
    }
    else if ( name.equals("currentBiOptimizer128bitIter") ) {
      return(7);
    }
    else if ( name.equals("currentBiOptimizerIter") ) {
      return(9);
    }
    else if ( name.equals("foldingTicks") ) {
      return(54);
    }
    else if ( name.equals("foldingNnzBefore") ) {
      // Within the folding group, "NnzAfter" (51) comes before "NnzBefore" (52) and "NnzTouched"
      // (53) by sorted order, not by the order of these tests.
      return(52);
    }
    else if ( name.equals("foldingNnzAfter") ) {
      return(51);
    }
    else if ( name.equals("foldingNnzTouched") ) {
      return(53);
    }
    else if ( name.equals("foldingBiUndualizeIter") ) {
      return(50);
    }
    else if ( name.equals("currentUnfoldBiNumPrimalPushesRemaining") ) {
      return(41);
    }
    else if ( name.equals("currentUnfoldBiNumPrimalPushes") ) {
      return(40);
    }
    else if ( name.equals("currentUnfoldBiPrimalIter") ) {
      return(49);
    }
    else if ( name.equals("currentUnfoldBiNumDualPushes") ) {
      return(38);
    }
    else if ( name.equals("currentUnfoldBiNumDualPushesRemaining") ) {
      return(39);
    }
    else if ( name.equals("currentUnfoldBiDualIter") ) {
      return(37);
    }
    else if ( name.equals("currentUnfoldBiOptimizer64bitIter") ) {
      return(43);
    }
    else if ( name.equals("currentUnfoldBiOptimizer128bitIter") ) {
      return(42);
    }
    else if ( name.equals("currentUndualizeBiNumPrimalPushesRemaining") ) {
      return(27);
    }
    else if ( name.equals("currentUndualizeBiNumPrimalPushes") ) {
      return(26);
    }
    else if ( name.equals("currentUndualizeBiPrimalIter") ) {
      return(36);
    }
    else if ( name.equals("currentUndualizeBiNumDualPushes") ) {
      return(24);
    }
    else if ( name.equals("currentUndualizeBiNumDualPushesRemaining") ) {
      return(25);
    }
    else if ( name.equals("currentUndualizeBiDualIter") ) {
      return(23);
    }
    else if ( name.equals("currentUndualizeBiOptimizer64bitIter") ) {
      return(29);
    }
    else if ( name.equals("currentUndualizeBiOptimizer128bitIter") ) {
      return(28);
    }
    else if ( name.equals("currentUndualizeBiOptimizerIter") ) {
      return(30);
    }
    else if ( name.equals("undualizeBiNumDualPushesRemaining") ) {
      // The plain "undualizeBi..." names sort after every other name and take the top codes, 92 to
      // 96. 96 is the largest code this method returns.
      return(93);
    }
    else if ( name.equals("undualizeBiDualIter") ) {
      return(92);
    }
    else if ( name.equals("undualizeBiOptimizer64bitIter") ) {
      return(95);
    }
    else if ( name.equals("undualizeBiOptimizer128bitIter") ) {
      return(94);
    }
    else if ( name.equals("undualizeBiOptimizerIter") ) {
      // The chain tests names one at a time, so an unmatched name runs through all 97 comparisons
      // before -1.
      return(96);
    }
    else
      return(-1);

  }

  /**
    Private static helpers that each map a string name to its integer code,
    returning -1 when the name is unknown.
   */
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
      parvalue = liinfitem.ana_pro_scalarized_constraint_matrix_num_rows.value; else
    if (parname.equals("anaProScalarizedConstraintMatrixNumColumns"))
      parvalue = liinfitem.ana_pro_scalarized_constraint_matrix_num_columns.value; else
    if (parname.equals("anaProScalarizedConstraintMatrixNumNz"))
      parvalue = liinfitem.ana_pro_scalarized_constraint_matrix_num_nz.value; else
    if (parname.equals("mioAnz"))
      parvalue = liinfitem.mio_anz.value; else
    if (parname.equals("mioPresolvedAnz"))
      parvalue = liinfitem.mio_presolved_anz.value; else
    if (parname.equals("mioFinalAnz"))
      parvalue = liinfitem.mio_final_anz.value; else
    if (parname.equals("mioSimplexIter"))
      parvalue = liinfitem.mio_simplex_iter.value; else
    if (parname.equals("mioIntpntIter"))
      parvalue = liinfitem.mio_intpnt_iter.value; else
    if (parname.equals("mioNumPrimIllposedCer"))
      parvalue = liinfitem.mio_num_prim_illposed_cer.value; else
    if (parname.equals("mioNumDualIllposedCer"))
      parvalue = liinfitem.mio_num_dual_illposed_cer.value; else
    if (parname.equals("biPrimalIter"))
      parvalue = liinfitem.bi_primal_iter.value; else
    if (parname.equals("biDualIter"))
      parvalue = liinfitem.bi_dual_iter.value; else
    if (parname.equals("biCleanIter"))
      parvalue = liinfitem.bi_clean_iter.value; else
    if (parname.equals("unfoldBiPrimalIter"))
      parvalue = liinfitem.unfold_bi_primal_iter.value; else
    if (parname.equals("unfoldBiDualIter"))
      parvalue = liinfitem.unfold_bi_dual_iter.value; else
    if (parname.equals("unfoldBiOptimizer64bitIter"))
      parvalue = liinfitem.unfold_bi_optimizer_64bit_iter.value; else
    if (parname.equals("unfoldBiOptimizer128bitIter"))
      parvalue = liinfitem.unfold_bi_optimizer_128bit_iter.value; else
    if (parname.equals("undualizeBiPrimalIter"))
      parvalue = liinfitem.undualize_bi_primal_iter.value; else
    if (parname.equals("undualizeBiDualIter"))
      parvalue = liinfitem.undualize_bi_dual_iter.value; else
    if (parname.equals("undualizeBiOptimize64bitIter"))
      parvalue = liinfitem.undualize_bi_optimize_64bit_iter.value; else
    if (parname.equals("undualizeBiOptimizer128bitIter"))
      parvalue = liinfitem.undualize_bi_optimizer_128bit_iter.value; else
    if (parname.equals("intpntFactorNumNz"))
      parvalue = liinfitem.intpnt_factor_num_nz.value; else
    if (parname.equals("unfoldBiOptimizerIter"))
      parvalue = liinfitem.unfold_bi_optimizer_iter.value; else
    if (parname.equals("rdNumacc"))
      parvalue = liinfitem.rd_numacc.value; else
    if (parname.equals("rdNumdjc"))
      parvalue = liinfitem.rd_numdjc.value; else
    if (parname.equals("rdNumanz"))
      parvalue = liinfitem.rd_numanz.value; else
    if (parname.equals("rdNumqnz"))
      parvalue = liinfitem.rd_numqnz.value; else
    if (parname.equals("simplexIter"))
      parvalue = liinfitem.simplex_iter.value; else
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
      parvalue = dparam.data_tol_cj_large.value; else
    if (parname.equals("dataTolCHuge"))
      parvalue = dparam.data_tol_c_huge.value; else
    if (parname.equals("dataTolAijLarge"))
      parvalue = dparam.data_tol_aij_large.value; else
    if (parname.equals("dataTolAijHuge"))
      parvalue = dparam.data_tol_aij_huge.value; else
    if (parname.equals("dataSymMatTol"))
      parvalue = dparam.data_sym_mat_tol.value; else
    if (parname.equals("dataSymMatTolLarge"))
      parvalue = dparam.data_sym_mat_tol_large.value; else
    if (parname.equals("dataSymMatTolHuge"))
      parvalue = dparam.data_sym_mat_tol_huge.value; else
    if (parname.equals("dataTolBoundInf"))
      parvalue = dparam.data_tol_bound_inf.value; else
    if (parname.equals("dataTolBoundWrn"))
      parvalue = dparam.data_tol_bound_wrn.value; else
    if (parname.equals("dataTolQij"))
      parvalue = dparam.data_tol_qij.value; else
    if (parname.equals("dataTolX"))
      parvalue = dparam.data_tol_x.value; else
    if (parname.equals("semidefiniteTolApprox"))
      parvalue = dparam.semidefinite_tol_approx.value; else
    if (parname.equals("optimizerMaxTime"))
      parvalue = dparam.optimizer_max_time.value; else
    if (parname.equals("logSimFreqTicks"))
      parvalue = dparam.log_sim_freq_ticks.value; else
    if (parname.equals("heartbeatSimFreqTicks"))
      parvalue = dparam.heartbeat_sim_freq_ticks.value; else
    if (parname.equals("optimizerMaxTicks"))
      parvalue = dparam.optimizer_max_ticks.value; else
    if (parname.equals("lowerObjCut"))
      parvalue = dparam.lower_obj_cut.value; else
    if (parname.equals("upperObjCut"))
      parvalue = dparam.upper_obj_cut.value; else
    if (parname.equals("upperObjCutFiniteTrh"))
      parvalue = dparam.upper_obj_cut_finite_trh.value; else
    if (parname.equals("lowerObjCutFiniteTrh"))
      parvalue = dparam.lower_obj_cut_finite_trh.value; else
    if (parname.equals("intpntTolRelGap"))
      parvalue = dparam.intpnt_tol_rel_gap.value; else
    if (parname.equals("intpntTolStepSize"))
      parvalue = dparam.intpnt_tol_step_size.value; else
    if (parname.equals("simLuTolRelPiv"))
      parvalue = dparam.sim_lu_tol_rel_piv.value; else
    if (parname.equals("intpntTolRelStep"))
      parvalue = dparam.intpnt_tol_rel_step.value; else
    if (parname.equals("intpntTolPath"))
      parvalue = dparam.intpnt_tol_path.value; else
    if (parname.equals("intpntTolPfeas"))
      parvalue = dparam.intpnt_tol_pfeas.value; else
    if (parname.equals("intpntTolDfeas"))
      parvalue = dparam.intpnt_tol_dfeas.value; else
    if (parname.equals("intpntTolMuRed"))
      parvalue = dparam.intpnt_tol_mu_red.value; else
    if (parname.equals("intpntTolNearRel"))
      parvalue = dparam.intpnt_tol_near_rel.value; else
    if (parname.equals("intpntTolInfeas"))
      parvalue = dparam.intpnt_tol_infeas.value; else
    if (parname.equals("intpntCoTolRelGap"))
      parvalue = dparam.intpnt_co_tol_rel_gap.value; else
    if (parname.equals("intpntCoTolPfeas"))
      parvalue = dparam.intpnt_co_tol_pfeas.value; else
    if (parname.equals("intpntCoTolDfeas"))
      parvalue = dparam.intpnt_co_tol_dfeas.value; else
    if (parname.equals("intpntCoTolMuRed"))
      parvalue = dparam.intpnt_co_tol_mu_red.value; else
    if (parname.equals("intpntCoTolNearRel"))
      parvalue = dparam.intpnt_co_tol_near_rel.value; else
    if (parname.equals("intpntCoTolInfeas"))
      parvalue = dparam.intpnt_co_tol_infeas.value; else
    if (parname.equals("intpntQoTolRelGap"))
      parvalue = dparam.intpnt_qo_tol_rel_gap.value; else
    if (parname.equals("intpntQoTolPfeas"))
      parvalue = dparam.intpnt_qo_tol_pfeas.value; else
    if (parname.equals("intpntQoTolDfeas"))
      parvalue = dparam.intpnt_qo_tol_dfeas.value; else
    if (parname.equals("intpntQoTolMuRed"))
      parvalue = dparam.intpnt_qo_tol_mu_red.value; else
    if (parname.equals("intpntQoTolNearRel"))
      parvalue = dparam.intpnt_qo_tol_near_rel.value; else
    if (parname.equals("intpntQoTolInfeas"))
      parvalue = dparam.intpnt_qo_tol_infeas.value; else
    if (parname.equals("intpntTolPsafe"))
      parvalue = dparam.intpnt_tol_psafe.value; else
    if (parname.equals("intpntTolDsafe"))
      parvalue = dparam.intpnt_tol_dsafe.value; else
    if (parname.equals("mioMaxTime"))
      parvalue = dparam.mio_max_time.value; else
    if (parname.equals("mioRelGapConst"))
      parvalue = dparam.mio_rel_gap_const.value; else
    if (parname.equals("mioTolRelGap"))
      parvalue = dparam.mio_tol_rel_gap.value; else
    if (parname.equals("mioTolAbsGap"))
      parvalue = dparam.mio_tol_abs_gap.value; else
    if (parname.equals("mioTolAbsRelaxInt"))
      parvalue = dparam.mio_tol_abs_relax_int.value; else
    if (parname.equals("mioDjcMaxBigm"))
      parvalue = dparam.mio_djc_max_bigm.value; else
    if (parname.equals("mioCliqueTableSizeFactor"))
      parvalue = dparam.mio_clique_table_size_factor.value; else
    if (parname.equals("simPrecisionScalingNormal"))
      parvalue = dparam.sim_precision_scaling_normal.value; else
    if (parname.equals("simPrecisionScalingExtended"))
      parvalue = dparam.sim_precision_scaling_extended.value; else
    if (parname.equals("basisTolX"))
      parvalue = dparam.basis_tol_x.value; else
    if (parname.equals("basisTolS"))
      parvalue = dparam.basis_tol_s.value; else
    if (parname.equals("basisRelTolS"))
      parvalue = dparam.basis_rel_tol_s.value; else
    if (parname.equals("presolveTolX"))
      parvalue = dparam.presolve_tol_x.value; else
    if (parname.equals("presolveTolPrimalInfeasPerturbation"))
      parvalue = dparam.presolve_tol_primal_infeas_perturbation.value; else
    if (parname.equals("presolveTolDualInfeasPerturbation"))
      parvalue = dparam.presolve_tol_dual_infeas_perturbation.value; else
    if (parname.equals("presolveTolS"))
      parvalue = dparam.presolve_tol_s.value; else
    if (parname.equals("presolveTolAbsLindep"))
      parvalue = dparam.presolve_tol_abs_lindep.value; else
    if (parname.equals("presolveTolRelLindep"))
      parvalue = dparam.presolve_tol_rel_lindep.value; else
    if (parname.equals("foldingTolEq"))
      parvalue = dparam.folding_tol_eq.value; else
    if (parname.equals("simplexAbsTolPiv"))
      parvalue = dparam.simplex_abs_tol_piv.value; else
    if (parname.equals("mioTolFeas"))
      parvalue = dparam.mio_tol_feas.value; else
    if (parname.equals("anaSolInfeasTol"))
      parvalue = dparam.ana_sol_infeas_tol.value; else
    if (parname.equals("qcqoReformulateRelDropTol"))
      parvalue = dparam.qcqo_reformulate_rel_drop_tol.value; else
    if (parname.equals("mioTolRelDualBoundImprovement"))
      parvalue = dparam.mio_tol_rel_dual_bound_improvement.value; else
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
      parvalue = dinfitem.ana_pro_scalarized_constraint_matrix_density.value; else
    if (parname.equals("biTime"))
      parvalue = dinfitem.bi_time.value; else
    if (parname.equals("biPrimalTime"))
      parvalue = dinfitem.bi_primal_time.value; else
    if (parname.equals("biDualTime"))
      parvalue = dinfitem.bi_dual_time.value; else
    if (parname.equals("biCleanTime"))
      parvalue = dinfitem.bi_clean_time.value; else
    if (parname.equals("biOptimizer64bitTime"))
      parvalue = dinfitem.bi_optimizer_64bit_time.value; else
    if (parname.equals("biOptimizer128bitTime"))
      parvalue = dinfitem.bi_optimizer_128bit_time.value; else
    if (parname.equals("biOptimizerTime"))
      parvalue = dinfitem.bi_optimizer_time.value; else
    if (parname.equals("concurrentTime"))
      parvalue = dinfitem.concurrent_time.value; else
    if (parname.equals("unfoldBiTime"))
      parvalue = dinfitem.unfold_bi_time.value; else
    if (parname.equals("unfoldBiInitializeTime"))
      parvalue = dinfitem.unfold_bi_initialize_time.value; else
    if (parname.equals("unfoldBiPrimalTime"))
      parvalue = dinfitem.unfold_bi_primal_time.value; else
    if (parname.equals("unfoldBiDualTime"))
      parvalue = dinfitem.unfold_bi_dual_time.value; else
    if (parname.equals("unfoldBiOptimizer64bitTime"))
      parvalue = dinfitem.unfold_bi_optimizer_64bit_time.value; else
    if (parname.equals("unfoldBiOptimizer128bitTime"))
      parvalue = dinfitem.unfold_bi_optimizer_128bit_time.value; else
    if (parname.equals("unfoldBiOptimizerTime"))
      parvalue = dinfitem.unfold_bi_optimizer_time.value; else
    if (parname.equals("undualizeBiTime"))
      parvalue = dinfitem.undualize_bi_time.value; else
    if (parname.equals("undualizeBiInitializeTime"))
      parvalue = dinfitem.undualize_bi_initialize_time.value; else
    if (parname.equals("undualizeBiPrimalTime"))
      parvalue = dinfitem.undualize_bi_primal_time.value; else
    if (parname.equals("undualizeBiDualTime"))
      parvalue = dinfitem.undualize_bi_dual_time.value; else
    if (parname.equals("undualizeBiOptimizer64bitTime"))
      parvalue = dinfitem.undualize_bi_optimizer_64bit_time.value; else
    if (parname.equals("undualizeBiOptimizer128bitTime"))
      parvalue = dinfitem.undualize_bi_optimizer_128bit_time.value; else
    if (parname.equals("undualizeBiOptimizerTime"))
      parvalue = dinfitem.undualize_bi_optimizer_time.value; else
    if (parname.equals("intpntTime"))
      parvalue = dinfitem.intpnt_time.value; else
    if (parname.equals("intpntOrderTime"))
      parvalue = dinfitem.intpnt_order_time.value; else
    if (parname.equals("intpntSetupTime"))
      parvalue = dinfitem.intpnt_setup_time.value; else
    if (parname.equals("intpntPrimalObj"))
      parvalue = dinfitem.intpnt_primal_obj.value; else
    if (parname.equals("intpntDualObj"))
      parvalue = dinfitem.intpnt_dual_obj.value; else
    if (parname.equals("intpntPrimalFeas"))
      parvalue = dinfitem.intpnt_primal_feas.value; else
    if (parname.equals("intpntDualFeas"))
      parvalue = dinfitem.intpnt_dual_feas.value; else
    if (parname.equals("intpntOptStatus"))
      parvalue = dinfitem.intpnt_opt_status.value; else
    if (parname.equals("simTime"))
      parvalue = dinfitem.sim_time.value; else
    if (parname.equals("simPrimalTime"))
      parvalue = dinfitem.sim_primal_time.value; else
    if (parname.equals("simDualTime"))
      parvalue = dinfitem.sim_dual_time.value; else
    if (parname.equals("simObj"))
      parvalue = dinfitem.sim_obj.value; else
    if (parname.equals("simFeas"))
      parvalue = dinfitem.sim_feas.value; else
    if (parname.equals("mioTime"))
      parvalue = dinfitem.mio_time.value; else
    if (parname.equals("mioRootPresolveTime"))
      parvalue = dinfitem.mio_root_presolve_time.value; else
    if (parname.equals("mioRootOptimizerTime"))
      parvalue = dinfitem.mio_root_optimizer_time.value; else
    if (parname.equals("mioRootTime"))
      parvalue = dinfitem.mio_root_time.value; else
    if (parname.equals("toConicTime"))
      parvalue = dinfitem.to_conic_time.value; else
    if (parname.equals("mioConstructSolutionObj"))
      parvalue = dinfitem.mio_construct_solution_obj.value; else
    if (parname.equals("mioInitialFeasibleSolutionObj"))
      parvalue = dinfitem.mio_initial_feasible_solution_obj.value; else
    if (parname.equals("mioObjInt"))
      parvalue = dinfitem.mio_obj_int.value; else
    if (parname.equals("mioObjBound"))
      parvalue = dinfitem.mio_obj_bound.value; else
    if (parname.equals("mioObjRelGap"))
      parvalue = dinfitem.mio_obj_rel_gap.value; else
    if (parname.equals("mioObjAbsGap"))
      parvalue = dinfitem.mio_obj_abs_gap.value; else
    if (parname.equals("mioUserObjCut"))
      parvalue = dinfitem.mio_user_obj_cut.value; else
    if (parname.equals("mioCmirSeparationTime"))
      parvalue = dinfitem.mio_cmir_separation_time.value; else
    if (parname.equals("mioCliqueSeparationTime"))
      parvalue = dinfitem.mio_clique_separation_time.value; else
    if (parname.equals("mioKnapsackCoverSeparationTime"))
      parvalue = dinfitem.mio_knapsack_cover_separation_time.value; else
    if (parname.equals("mioGmiSeparationTime"))
      parvalue = dinfitem.mio_gmi_separation_time.value; else
    if (parname.equals("mioImpliedBoundSeparationTime"))
      parvalue = dinfitem.mio_implied_bound_separation_time.value; else
    if (parname.equals("mioLiproSeparationTime"))
      parvalue = dinfitem.mio_lipro_separation_time.value; else
    if (parname.equals("mioRootCutSeparationTime"))
      parvalue = dinfitem.mio_root_cut_separation_time.value; else
    if (parname.equals("mioCmirSelectionTime"))
      parvalue = dinfitem.mio_cmir_selection_time.value; else
    if (parname.equals("mioCliqueSelectionTime"))
      parvalue = dinfitem.mio_clique_selection_time.value; else
    if (parname.equals("mioKnapsackCoverSelectionTime"))
      parvalue = dinfitem.mio_knapsack_cover_selection_time.value; else
    if (parname.equals("mioGmiSelectionTime"))
      parvalue = dinfitem.mio_gmi_selection_time.value; else
    if (parname.equals("mioImpliedBoundSelectionTime"))
      parvalue = dinfitem.mio_implied_bound_selection_time.value; else
    if (parname.equals("mioLiproSelectionTime"))
      parvalue = dinfitem.mio_lipro_selection_time.value; else
    if (parname.equals("mioRootCutSelectionTime"))
      parvalue = dinfitem.mio_root_cut_selection_time.value; else
    if (parname.equals("mioProbingTime"))
      parvalue = dinfitem.mio_probing_time.value; else
    if (parname.equals("mioSymmetryDetectionTime"))
      parvalue = dinfitem.mio_symmetry_detection_time.value; else
    if (parname.equals("optimizerTime"))
      parvalue = dinfitem.optimizer_time.value; else
    if (parname.equals("optimizerTicks"))
      parvalue = dinfitem.optimizer_ticks.value; else
    if (parname.equals("presolveTime"))
      parvalue = dinfitem.presolve_time.value; else
    if (parname.equals("mioSymmetryFactor"))
      parvalue = dinfitem.mio_symmetry_factor.value; else
    if (parname.equals("mioDualBoundAfterPresolve"))
      parvalue = dinfitem.mio_dual_bound_after_presolve.value; else
    if (parname.equals("presolveEliTime"))
      parvalue = dinfitem.presolve_eli_time.value; else
    if (parname.equals("presolveLindepTime"))
      parvalue = dinfitem.presolve_lindep_time.value; else
    if (parname.equals("foldingTime"))
      parvalue = dinfitem.folding_time.value; else
    if (parname.equals("foldingFactor"))
      parvalue = dinfitem.folding_factor.value; else
    if (parname.equals("readDataTime"))
      parvalue = dinfitem.read_data_time.value; else
    if (parname.equals("writeDataTime"))
      parvalue = dinfitem.write_data_time.value; else
    if (parname.equals("solItrPrimalObj"))
      parvalue = dinfitem.sol_itr_primal_obj.value; else
    if (parname.equals("solItrPviolcon"))
      parvalue = dinfitem.sol_itr_pviolcon.value; else
    if (parname.equals("solItrPviolvar"))
      parvalue = dinfitem.sol_itr_pviolvar.value; else
    if (parname.equals("solItrPviolbarvar"))
      parvalue = dinfitem.sol_itr_pviolbarvar.value; else
    if (parname.equals("solItrPviolcones"))
      parvalue = dinfitem.sol_itr_pviolcones.value; else
    if (parname.equals("solItrPviolacc"))
      parvalue = dinfitem.sol_itr_pviolacc.value; else
    if (parname.equals("solItrDualObj"))
      parvalue = dinfitem.sol_itr_dual_obj.value; else
    if (parname.equals("solItrDviolcon"))
      parvalue = dinfitem.sol_itr_dviolcon.value; else
    if (parname.equals("solItrDviolvar"))
      parvalue = dinfitem.sol_itr_dviolvar.value; else
    if (parname.equals("solItrDviolbarvar"))
      parvalue = dinfitem.sol_itr_dviolbarvar.value; else
    if (parname.equals("solItrDviolcones"))
      parvalue = dinfitem.sol_itr_dviolcones.value; else
    if (parname.equals("solItrDviolacc"))
      parvalue = dinfitem.sol_itr_dviolacc.value; else
    if (parname.equals("solItrNrmXc"))
      parvalue = dinfitem.sol_itr_nrm_xc.value; else
    if (parname.equals("solItrNrmXx"))
      parvalue = dinfitem.sol_itr_nrm_xx.value; else
    if (parname.equals("solItrNrmBarx"))
      parvalue = dinfitem.sol_itr_nrm_barx.value; else
    if (parname.equals("solItrNrmY"))
      parvalue = dinfitem.sol_itr_nrm_y.value; else
    if (parname.equals("solItrNrmSlc"))
      parvalue = dinfitem.sol_itr_nrm_slc.value; else
    if (parname.equals("solItrNrmSuc"))
      parvalue = dinfitem.sol_itr_nrm_suc.value; else
    if (parname.equals("solItrNrmSlx"))
      parvalue = dinfitem.sol_itr_nrm_slx.value; else
    if (parname.equals("solItrNrmSux"))
      parvalue = dinfitem.sol_itr_nrm_sux.value; else
    if (parname.equals("solItrNrmSnx"))
      parvalue = dinfitem.sol_itr_nrm_snx.value; else
    if (parname.equals("solItrNrmBars"))
      parvalue = dinfitem.sol_itr_nrm_bars.value; else
    if (parname.equals("solBasPrimalObj"))
      parvalue = dinfitem.sol_bas_primal_obj.value; else
    if (parname.equals("solBasPviolcon"))
      parvalue = dinfitem.sol_bas_pviolcon.value; else
    if (parname.equals("solBasPviolvar"))
      parvalue = dinfitem.sol_bas_pviolvar.value; else
    if (parname.equals("solBasDualObj"))
      parvalue = dinfitem.sol_bas_dual_obj.value; else
    if (parname.equals("solBasDviolcon"))
      parvalue = dinfitem.sol_bas_dviolcon.value; else
    if (parname.equals("solBasDviolvar"))
      parvalue = dinfitem.sol_bas_dviolvar.value; else
    if (parname.equals("solBasNrmXc"))
      parvalue = dinfitem.sol_bas_nrm_xc.value; else
    if (parname.equals("solBasNrmXx"))
      parvalue = dinfitem.sol_bas_nrm_xx.value; else
    if (parname.equals("solBasNrmBarx"))
      parvalue = dinfitem.sol_bas_nrm_barx.value; else
    if (parname.equals("solBasNrmY"))
      parvalue = dinfitem.sol_bas_nrm_y.value; else
    if (parname.equals("solBasNrmSlc"))
      parvalue = dinfitem.sol_bas_nrm_slc.value; else
    if (parname.equals("solBasNrmSuc"))
      parvalue = dinfitem.sol_bas_nrm_suc.value; else
    if (parname.equals("solBasNrmSlx"))
      parvalue = dinfitem.sol_bas_nrm_slx.value; else
    if (parname.equals("solBasNrmSux"))
      parvalue = dinfitem.sol_bas_nrm_sux.value; else
    if (parname.equals("solItgPrimalObj"))
      parvalue = dinfitem.sol_itg_primal_obj.value; else
    if (parname.equals("solItgPviolcon"))
      parvalue = dinfitem.sol_itg_pviolcon.value; else
    if (parname.equals("solItgPviolvar"))
      parvalue = dinfitem.sol_itg_pviolvar.value; else
    if (parname.equals("solItgPviolbarvar"))
      parvalue = dinfitem.sol_itg_pviolbarvar.value; else
    if (parname.equals("solItgPviolcones"))
      parvalue = dinfitem.sol_itg_pviolcones.value; else
    if (parname.equals("solItgPviolacc"))
      parvalue = dinfitem.sol_itg_pviolacc.value; else
    if (parname.equals("solItgPviolitg"))
      parvalue = dinfitem.sol_itg_pviolitg.value; else
    if (parname.equals("solItgPvioldjc"))
      parvalue = dinfitem.sol_itg_pvioldjc.value; else
    if (parname.equals("solItgNrmXc"))
      parvalue = dinfitem.sol_itg_nrm_xc.value; else
    if (parname.equals("solItgNrmXx"))
      parvalue = dinfitem.sol_itg_nrm_xx.value; else
    if (parname.equals("solItgNrmBarx"))
      parvalue = dinfitem.sol_itg_nrm_barx.value; else
    if (parname.equals("presolveTotalPrimalPerturbation"))
      parvalue = dinfitem.presolve_total_primal_perturbation.value; else
    if (parname.equals("intpntFactorNumFlops"))
      parvalue = dinfitem.intpnt_factor_num_flops.value; else
    if (parname.equals("qcqoReformulateTime"))
      parvalue = dinfitem.qcqo_reformulate_time.value; else
    if (parname.equals("qcqoReformulateMaxPerturbation"))
      parvalue = dinfitem.qcqo_reformulate_max_perturbation.value; else
    if (parname.equals("qcqoReformulateWorstCholeskyDiagScaling"))
      parvalue = dinfitem.qcqo_reformulate_worst_cholesky_diag_scaling.value; else
    if (parname.equals("qcqoReformulateWorstCholeskyColumnScaling"))
      parvalue = dinfitem.qcqo_reformulate_worst_cholesky_column_scaling.value; else
    if (parname.equals("fixingMaxPerturbation"))
      parvalue = dinfitem.fixing_max_perturbation.value; else
    if (parname.equals("fixingTotalPerturbation"))
      parvalue = dinfitem.fixing_total_perturbation.value; else
    if (parname.equals("primalRepairPenaltyObj"))
      parvalue = dinfitem.primal_repair_penalty_obj.value; else
    if (parname.equals("remoteTime"))
      parvalue = dinfitem.remote_time.value; else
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
      parvalue = dataformat.extension.value; else
    if (parname.equals("mps"))
      parvalue = dataformat.mps.value; else
    if (parname.equals("lp"))
      parvalue = dataformat.lp.value; else
    if (parname.equals("op"))
      parvalue = dataformat.op.value; else
    if (parname.equals("freeMps"))
      parvalue = dataformat.free_mps.value; else
    if (parname.equals("task"))
      parvalue = dataformat.task.value; else
    if (parname.equals("ptf"))
      parvalue = dataformat.ptf.value; else
    if (parname.equals("cb"))
      parvalue = dataformat.cb.value; else
    if (parname.equals("jsonTask"))
      parvalue = dataformat.json_task.value; else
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
      parvalue = nametype.gen.value; else
    if (parname.equals("mps"))
      parvalue = nametype.mps.value; else
    if (parname.equals("lp"))
      parvalue = nametype.lp.value; else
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
      parvalue = domaintype.r.value; else
    if (parname.equals("rzero"))
      parvalue = domaintype.rzero.value; else
    if (parname.equals("rplus"))
      parvalue = domaintype.rplus.value; else
    if (parname.equals("rminus"))
      parvalue = domaintype.rminus.value; else
    if (parname.equals("quadraticCone"))
      parvalue = domaintype.quadratic_cone.value; else
    if (parname.equals("rquadraticCone"))
      parvalue = domaintype.rquadratic_cone.value; else
    if (parname.equals("primalExpCone"))
      parvalue = domaintype.primal_exp_cone.value; else
    if (parname.equals("dualExpCone"))
      parvalue = domaintype.dual_exp_cone.value; else
    if (parname.equals("primalPowerCone"))
      parvalue = domaintype.primal_power_cone.value; else
    if (parname.equals("dualPowerCone"))
      parvalue = domaintype.dual_power_cone.value; else
    if (parname.equals("primalGeoMeanCone"))
      parvalue = domaintype.primal_geo_mean_cone.value; else
    if (parname.equals("dualGeoMeanCone"))
      parvalue = domaintype.dual_geo_mean_cone.value; else
    if (parname.equals("svecPsdCone"))
      parvalue = domaintype.svec_psd_cone.value; else
    parvalue = -1;
    return parvalue;
  }

  // Private static helpers that map string names to their integer codes,
  // each returning -1 for an unknown name.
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
      return intpnthotstart.none.value;
    if (s.equals("primal"))
      return intpnthotstart.primal.value;
    if (s.equals("dual"))
      return intpnthotstart.dual.value;
    if (s.equals("primalDual"))
      return intpnthotstart.primal_dual.value;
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
      return uplo.lo.value;
    if (s.equals("up"))
      return uplo.up.value;
    return -1;
  }

  private static int string_to_transpose_value(String s) {
    if (s.equals("no"))
      return transpose.no.value;
    if (s.equals("yes"))
      return transpose.yes.value;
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
      return mark.lo.value;
    if (s.equals("up"))
      return mark.up.value;
    return -1;
  }

  /**
   * Only the two-letter short names are accepted. A longer spelling such as "lower" gives -1.
   */
  private static int string_to_boundkey_value(String s) {
    if (s.equals("lo"))
      return boundkey.lo.value;
    if (s.equals("up"))
      return boundkey.up.value;
    if (s.equals("fx"))
      return boundkey.fx.value;
    if (s.equals("fr"))
      return boundkey.fr.value;
    if (s.equals("ra"))
      return boundkey.ra.value;
    return -1;
  }

  private static int string_to_basindtype_value(String s) {
    if (s.equals("never"))
      return basindtype.never.value;
    if (s.equals("always"))
      return basindtype.always.value;
    if (s.equals("noError"))
      return basindtype.no_error.value;
    if (s.equals("ifFeasible"))
      return basindtype.if_feasible.value;
    return -1;
  }

  /**
   * The codes run from 0 to 6 in listing order, so a new name added to this helper would not get a
   * code from its position alone unless it takes 7.
   */
  private static int string_to_conetype_value(String s) {
    if (s.equals("quad"))
      return conetype.quad.value;
    if (s.equals("rquad"))
      return conetype.rquad.value;
    if (s.equals("pexp"))
      return conetype.pexp.value;
    if (s.equals("dexp"))
      return conetype.dexp.value;
    if (s.equals("ppow"))
      return conetype.ppow.value;
    if (s.equals("dpow"))
      return conetype.dpow.value;
    if (s.equals("zero"))
      return conetype.zero.value;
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
      return compresstype.none.value;
    if (s.equals("free"))
      return compresstype.free.value;
    if (s.equals("gzip"))
      return compresstype.gzip.value;
    if (s.equals("zstd"))
      return compresstype.zstd.value;
    return -1;
  }
}
