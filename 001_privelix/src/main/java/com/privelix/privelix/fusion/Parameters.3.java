package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/** Sets model parameters given by their string names and string values. */
public class Parameters {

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
}
