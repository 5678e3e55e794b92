package com.privelix.privelix.fusion;

/*
 * setParameter checks a named parameter's integer value and passes it to the model's task
 * when the value is valid; integer values of floating point parameters are passed as doubles.
 */
public class Parameters {
  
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
}
