package com.privelix.privelix.fusion;

import com.privelix.privelix.DataCallback;
import com.privelix.privelix.Progress;
import com.privelix.privelix.fusion.Utils.Tools;

import java.io.OutputStream;
import java.io.Writer;

/**
 	Root object for a problem formulation.
 */
public class Model extends BaseModel {
  private WorkStack xs;

  /* Cached solutions: integer, basic and interior-point. */
  private SolutionStruct sol_itg;
  private SolutionStruct sol_bas;
  private SolutionStruct sol_itr;

  private double[] param_value;
  private boolean[] initsol_xx_flag;
  private double[] initsol_xx;
  private int bfixidx;
  
  private int barvar_num;

  /* mapping between matrix elements and acc entries */
  private int[]    var_elm_acc_ofs;   /* offset within the acc                  */
  private int[]    var_elm_acc_idx;   /* acc index                              */
  private int[]    acon_elm_ofs;      /* offset within the acc                  */
  private double[] acon_elm_scale;    /* scale factor                           */
  private int[]    acon_elm_accid;    /* acc index                              */

  private RowBlockManager obj_blocks;   /* obj. coefficients.           */
  private RowBlockManager afe_blocks;   /* affine expressions           */
  private RowBlockManager con_blocks;   /* constraint coefficients      */


  /** Whether expression evaluations are cached. */
  private boolean cache_evaluations;
  /** Solution type used in place of the default solution type */
  private SolutionType solutionptr;
  /** Acceptable solution*/
  private AccSolutionStatus acceptable_sol;
  /* When set, parameters and initial solutions are not flushed, and explicit flushes or changes throw. */
  private boolean immutable;
	

	/** Retrieve values of constraints.
		<p>
		Non-negative indexes refer to linear constraints; a negative index <tt>-(1+k)</tt> refers to
		element <tt>k</tt> of an affine conic constraint.
		@param primal if <tt>true</tt> use primal values, otherwise dual values.
		@param subi Indexes of constraint elements.
		@param vals Receives the values.
		@param offset Copy data to <tt>vals</tt> starting from this position.
	*/  
  public void getConstraintValues(boolean primal,
			                   int[]   subi, 
			                   double[] vals,
			                   int offset)
  throws SolutionError
  {
    int          numidx = subi.length;
    if (primal)
    {
      double[]  xc    = getSolution_xc (SolutionType.Default);
      double[]  accx  = getSolution_accx(SolutionType.Default);
      int[] accptr = getSolution_accptr(SolutionType.Default);
      
      for (int i = 0 ; i < numidx; ++i)
        if (subi[i]>=0)
        {
          vals[offset+i] = xc[subi[i]];
        }
        else
        {
          int elm = -(1+subi[i]);
          // A negative index -(1+k) selects element k, so -1 maps to 0 and -3 maps to 2. The value
          // sits at the start of that acc in accx plus the element's offset, and is multiplied by
          // the element's scale factor.
          vals[offset+i] = accx[accptr[acon_elm_accid[elm]]+ acon_elm_ofs[elm]]*acon_elm_scale[elm];
        }
    }
    else
    {
      double[]  y    = getSolution_y (SolutionType.Default);
      double[]  accy = getSolution_accy(SolutionType.Default);
      int[] accptr = getSolution_accptr(SolutionType.Default);
      
      for (int i = 0 ; i < numidx; ++i)
      if (subi[i]>=0)
      {
        vals[offset+i] = y[ subi[i] ];
      }
      else
      {
        // Same mapping as the primal case, reading from accy instead of accx.
        int cone_reord = -(1+subi[i]);
        vals[offset+i] = accy[accptr[acon_elm_accid[cone_reord]]+ acon_elm_ofs[cone_reord]] * acon_elm_scale[cone_reord];
      }
    }
  }

	/** Retrieve values of variable duals. 
		<p>
		Note that in <tt>vals</tt>, data for variable with index <tt>vari[i]</tt> is stored at position <tt>offset+i</tt>.
		Non-positive indexes give 0.
		 
		@param primal if <tt>true</tt> use the lower bound duals, otherwise the negated upper bound duals.
		@param vari Indexes of selected variables. 
		@param vals Values of selected variables. 
		@param offset Copy data to <tt>vals</tt> starting from this position. 	
	*/  
	public void getVariableDuals(boolean primal,
			                  long[] vari,
			                  double[] vals,
			                  int offset
			                  )
  throws SolutionError
  { 	
  	int          numvari = vari.length;
    
    if (primal)
    {
      double[] slx = this.getSolution_slx(SolutionType.Default);
      
      // Only positive indexes are read. Index 0 and negative indexes yield 0.0.
      for (int i = 0; i < numvari; ++i)
        if ( vari[i] > 0 ) vals[offset+i] = slx[(int)vari[i]];
        else               vals[offset+i] = 0.0;
    }
    else
    {
	    double[] sux = this.getSolution_sux(SolutionType.Default);
	    
	    for (int ci = 0 ; ci < numvari; ++ci)
	      if (vari[ci] > 0 ) vals[offset+ci] = -sux[(int)vari[ci]];
	      else               vals[offset+ci] = 0.0;
    }
	}

	/** Get variable values. 
		<p>
		Positive indexes refer to scalar variables, negative indexes <tt>-(1+k)</tt> to element <tt>k</tt>
		of the semidefinite variables, and index 0 gives 0.
		@param primal If <tt>true</tt>, primal values are returned, otherwise dual values.
		@param vari Indexes of selected variables. 
		@param vals Values of selected variables. 
		@param offset Copy data to <tt>vals</tt> starting from this position. 	
	*/
	public void getVariableValues(boolean primal,
			                   long[]      vari,
			                   double[]    vals,
			                   int      offset )
  throws SolutionError 
  {
  	int numvari = vari.length;
  	
  	// Refreshed from the task on every call so the null/non-null choice below matches the current
  	// task.
  	barvar_num = task_numbarvar();
    
    if (primal)
    {
      double[] xx = this.getSolution_xx(SolutionType.Default);
      // barxj is null when the task has no semidefinite variables, so negative indexes are valid
      // only when there are some.
      double[] barxj = barvar_num > 0 ? getSolution_barx (SolutionType.Default):null;
      
      for (int ci = 0 ; ci < numvari; ++ci)
        if      ( vari[ci] > 0 ) vals[offset+ci] = xx[(int)vari[ci]]; // regular variable
        else if ( vari[ci] < 0 ) vals[offset+ci] = barxj[(int)(-(vari[ci]+1))];
        else /* vari[ci] == 0 */ vals[offset+ci] = 0;
    }
    else
    {
      double[] yx = getSolution_yx(SolutionType.Default);
      double[] barxj = barvar_num > 0 ? getSolution_bars (SolutionType.Default):null;
      
      double[]  accy   = getSolution_accy(SolutionType.Default);
      int[] accptr = getSolution_accptr(SolutionType.Default);
      
      for (int ci = 0 ; ci < numvari; ++ci)
      {
        if (vari[ci] < 0) vals[offset+ci] = barxj[ (int)(-(vari[ci]+1)) ];
        else if ( vari[ci] > 0 ) 
          if (var_elm_acc_idx[(int)vari[ci]]>=0)
            vals[offset+ci] = accy[ accptr[var_elm_acc_idx[(int)vari[ci]]] + var_elm_acc_ofs[(int)vari[ci]] ];
          else
            vals[offset+ci] = yx[(int)vari[ci]]; // regular variable
        else vals[offset+ci] = 0;
      }
    }
	}

  /** Set variable values. 
  	<p>
  	If <tt>which</tt> is <tt>true</tt>, initial values for variables with non-negative indexes <tt>vari[i]</tt> are set to <tt>values[i]</tt>. If <tt>which</tt> is <tt>false</tt>, this method call has no effect.
  	@param which If true, set solution. 
  	@param vari Array of indexes of variables to set. 
  	@param values  Array of initial solution values for selected variables. 
  */
  public void setVariableValues(boolean which,
                            long[] vari,
                            double[] values) 
  {
    if (which)
    {
      // Two passes: count the non-negative indexes first so subj and v are exact size, then fill
      // them. Negative indexes are skipped.
      int cnt = 0;
      for (int i = 0 ; i < vari.length; ++i) 
        if (vari[i]>=0) ++cnt;
      
      int[]    subj = new int[cnt]; 
      double[]    v = new double[cnt]; 
      int    varid = 0;
      for (int i = 0 ; i < vari.length; ++i) 
        if (vari[i]>=0) 
        {
          subj[varid] = (int)vari[i];
          v[varid]    = values[i];
          ++varid;
        }
      // Throws ImmutableError when the model is immutable.
      setSolution_xx(subj,v);
    }
  }
  
  /** Output task to a file without flushing parameters. See {@link #writeTask(String)}.
      @param filename Name of file to write to.
  */
  public void writeTaskNoFlush(String filename)
  {
    // Writes the task as it stands, without pushing current parameter values first.
    task_write(filename);
  }

  /** Output task contents to output stream.
      @param format File format. 
      @param stream Where to write to. 
  */
  public void writeTaskStream(String format, OutputStream stream)
  {
    // Parameters are flushed first so the written data reflects current parameter values.
    flush_parameters();
    task_write_stream(format, stream);
  }

  /** 
     Enable or disable caching of expression evaluations.
     @param which If true, caching is enabled, otherwise disabled.
   */
  public void expressionCache(boolean which)
  {
    cache_evaluations = which;
  }

  public void dataReport()
  {
    // Uses 10 bins by default.
    this.dataReport(10);
  }

  public void dataReport(int numbins)
  {
    flush_parameters();
    task_analyze_problem(numbins);
  }
  
  
  /** 
      Output task to a file.
      @param filename Name of file to write to.
  */
  public void writeTask (String filename)
  {
    flush_parameters();
    task_write(filename);
  }
  
  public long getSolverLIntInfo(String info)    { return task_get_liinf(info); }
  public int  getSolverIntInfo(String info)     { return task_get_iinf(info); }
  public double getSolverDoubleInfo(String info){ return task_get_dinf(info); }

  /** 
      Associate a progress callback handler with this Model.
      @param progress Progress callback handler. 
  */
  public void setCallbackHandler(Progress progress)
  { task_setCallbackHandler(progress); }
  
  public void setDataCallbackHandler(DataCallback datacb)
  { task_setDataCallbackHandler(datacb); }

  /** 
      Associate a log handler with this Model.
      @param handler Log handler. 
  */
  public void setLogHandler(Writer handler)                     { task_setLogHandler(handler); }
  public void setSolverParam(String parname, double parvalue)   { Parameters.setParameter(this,parname,parvalue); }
  public void setSolverParam(String parname, int   parvalue)    { Parameters.setParameter(this,parname,parvalue); }
  public void setSolverParam(String parname, String parvalue)   { Parameters.setParameter(this,parname,parvalue); }
  public void breakSolver()                                    { task_break_solve(); }
  public void optserverHost(String host)                        { task_putoptserver_host(host); }


  @Override
  protected void report_solution (
                                  SolutionType  soltype,
                                  ProblemStatus probstatus,
                                  SolutionStatus pstatus, 
                                  SolutionStatus dstatus, 
                                  double pobj,
                                  double dobj,
                                  int numvar, 
                                  int numcon, 
                                  int numbarvar,
                                  int numacc, 
                                  int numaccelm, 
                                  boolean contains_primal, 
                                  boolean contains_dual)
  {    
  		// This local shadows the field of the same name. It holds whichever cache matches soltype
  		// and is written back at the end.
  		SolutionStruct sol_itr;
      if (soltype == SolutionType.Interior)      
      {
        sol_itr = this.sol_itr;
      }
      else
        if (soltype == SolutionType.Basic)
        {
          sol_itr = this.sol_bas;
        }
        else if (soltype == SolutionType.Integer)
        {
          sol_itr = this.sol_itg;
        }
        else sol_itr = null;
        

      // reuse the existing solution struct if there is one, otherwise create a new one
      if (sol_itr == null)
      {
    	// An existing struct is reused and resized to the current dimensions rather than
    	// reallocated.
    	sol_itr = new SolutionStruct(numvar,numcon,numbarvar,numacc,numaccelm);  
      } else {
	      //re size solutions
        sol_itr.resize(numvar, numcon, numbarvar,numacc,numaccelm);
      }
      
      sol_itr.pobj = pobj;
      sol_itr.dobj = dobj;
      
      sol_itr.pstatus = pstatus;
      sol_itr.dstatus = dstatus;
      sol_itr.probstatus = probstatus;
      
      //load data from task solution      
      if (numvar > 0)
      {
        if (contains_primal)
          report_solution_get_xx(sol_itr.xx);
        
        if (contains_dual)
        {
          report_solution_get_slx(sol_itr.slx);
          report_solution_get_sux(sol_itr.sux);
          double[] dest = sol_itr.yx;
          double[] src1 = sol_itr.slx;
          double[] src2 = sol_itr.sux;
          // The combined variable dual is yx = slx - sux. For example, slx 2.0 and sux 0.5 give
          // 1.5. slx and sux must be loaded first.
          for (int i = 0, end = numvar; i < end; ++i) dest[i] = src1[i] - src2[i];
        }
      }
      
      if (numcon > 0)
      {
        if (contains_primal)
          report_solution_get_xc(sol_itr.xc);
        
        if (contains_dual)
        {
          report_solution_get_slc(sol_itr.slc);
          report_solution_get_suc(sol_itr.suc);
          double[] dest = sol_itr.y;
          double[] src1 = sol_itr.slc;
          double[] src2 = sol_itr.suc;
          // Constraint dual y = slc - suc, computed the same way as yx.
          for (int i = 0, end = numcon; i < end; ++i) dest[i] = src1[i] - src2[i];
          
        }        
      }
      
      if (numbarvar > 0)
      {        
        if (contains_primal)
          report_solution_get_barx(sol_itr.barx);
        
        if (contains_dual)
          report_solution_get_bars(sol_itr.bars);
      }

      // Uses the task's acc count, not the numacc argument.
      if (task_numacc() > 0)
      {
        // accptr is loaded whether or not primal or dual data is present, because both accx and
        // accy are addressed through it.
        report_solution_get_accptr(sol_itr.accptr);

        if (contains_primal)
          report_solution_get_accx(sol_itr.accx);
      
        if (contains_dual)
          report_solution_get_accy(sol_itr.accy);      
      }

      //Write back the pointer. This is necessary as the solution may have been undefined before.
      if (soltype == SolutionType.Interior)            this.sol_itr = sol_itr;
      else if (soltype == SolutionType.Basic)          this.sol_bas = sol_itr;
      else if (soltype == SolutionType.Integer)        this.sol_itg = sol_itr;
  }

  @Override
  protected void clear_solutions ()
  {
    this.sol_itr = null;
    this.sol_itg = null;
    this.sol_bas = null;
  } 

  /** 
      Solve a number of models in one batch.

      @param with_callback Passed on to the batch solve.
      @param interval Passed on to the batch solve.
      @param num_retries Passed on to the batch solve.
      @param models Array of models to be solved.

      @return Solver status for each model.  
  */
  public static SolverStatus[] solveBatch(boolean with_callback,
                                  double interval,
                                  int num_retries,
                                  Model[] models)
  throws OptimizeError
  {
    int m_len = models.length;
    // Every model is checked before any is flushed, so a null entry throws without modifying the
    // others.
    for (int i = 0, end = m_len; i < end; ++i) 
      if (models[i] == null) throw new OptimizeError("One of the models is a null object");

    // push pending initial solutions and parameters to the tasks
    for (int i = 0, end = m_len; i < end; ++i)
    {
      // Same flush order as solve(): initial solutions first, then parameters.
      models[i].flush_solutions();
      models[i].flush_parameters();
    }      

    SolverStatus[] res = BaseModel.env_solve_batch( with_callback, interval, num_retries, models );

    // Post-solve runs on every model once the whole batch has returned.
    for (int i = 0, end = m_len; i < end; ++i)
      models[i].task_post_solve();

    return res;
  }
  
  public void solve(String with_callback,String dparam_optimizer)
  throws OptimizeError
  {
    flush_solutions();
    flush_parameters();
    task_solve(true,with_callback,dparam_optimizer);
    task_post_solve();
  }
  public void solve()
  throws OptimizeError
  {
    flush_solutions();
    flush_parameters();
    task_solve(false,"","");
    task_post_solve();
  }  

  private void flush_parameters()
  {  
    // When immutable, this internal flush silently does nothing. The public flushParameters throws
    // instead.
    if (this.immutable) return; 

    // Each array is sized to the number of parameterized nonzeros, which evaluate fills
    // completely.
    int num_con = con_blocks.num_parameterized(); //numnz parameterized
    int num_afe = afe_blocks.num_parameterized();
    int num_obj = obj_blocks.num_parameterized();

    if (num_con > 0)
    {
      int[] subi = new int[num_con];
      int[] subj = new int[num_con];
      double[] val = new double[num_con];
      con_blocks.evaluate(xs,param_value,subi,subj,val);
      task_putaijlist(subi,subj,val,num_con);
    }

    if (num_afe > 0)
    {
      int[] subi = new int[num_afe];
      int[] subj = new int[num_afe];
      double[] val = new double[num_afe];
      afe_blocks.evaluate(xs,param_value,subi,subj,val);
      task_putafefijlist(subi,subj,val);
    }

    if (num_obj > 0) 
    {
      int[] subi = new int[num_obj];
      int[] subj = new int[num_obj];
      double[] val = new double[num_obj];
      obj_blocks.evaluate(xs,param_value,subi,subj,val);
      // Objective coefficients need only column indexes, so subi is filled but not passed on.
      task_putclist(subj,val);
    }
  }

  public void flushParameters()
  {
    // Explicit flushes on an immutable model are errors rather than no-ops.
    if (this.immutable) throw new ImmutableError();
    flush_parameters();
  }

  private void evaluate_parameterized(WorkStack storage,
                                                       int num,                       // number of blocks
                                                       int[] _elm_ofs,                // first term of each block
                                                       int[] _elm_end,                // end of the terms of each block
                                                       long[] _idx_block,             // output index of each term
                                                       int[] _tp_ofs,                 // where in the term-program each block starts
                                                       int[] _tp_len,                 // number of ops in each term
                                                       int[] op,                      // list of operations
                                                       double[] cof,                  // operation arguments
                                                       int[] i_indexes,               // generated i-indexes
                                                       double[] v_values)             // generated v-values
  {
    // Reserves op.length doubles as the evaluation stack. Each push takes one op, so the depth can
    // never exceed the number of ops. The space is released at the end in the same amount, so
    // nothing else may be allocated on storage in between.
    int base = storage.allocf64(op.length); // start of the evaluation stack in the WorkStack
    int  psp = 0; // parameter stack pointer, relative to base
    double[] parmStack = storage.f64;
    int vptr = 0;
    for (int block_n = 0; block_n < num; ++block_n)
    {
      int op_ptr = _tp_ofs[block_n];
      for (int term_n = _elm_ofs[block_n], term_e = _elm_end[block_n]; term_n < term_e; ++term_n)
      {
        // Ops for the terms of a block lie back to back, starting at _tp_ofs[block_n]. op_ptr
        // therefore keeps advancing across terms and is reset only per block, while _tp_len is
        // indexed per term.
        for (int i = 0, iend = _tp_len[term_n]; i < iend; ++i, ++op_ptr)
        {
          // Stack program example: ops [1, 2, 5] with cof [3, 2.0, 0] push param_value[3], then
          // 2.0, then multiply, leaving param_value[3]*2.0. Any op code not handled here leaves
          // the stack unchanged.
          if (op[op_ptr]==1) // push parameter value
          {
            parmStack[base+psp++] = param_value[(int)cof[op_ptr]];
          }
          else if (op[op_ptr]==2) // push constant
          {
            parmStack[base+psp++] = cof[op_ptr];
          }
          else if (op[op_ptr]==3) // add
          {
            parmStack[base+psp-2] += parmStack[base+psp-1];
            --psp;
          }
          else if (op[op_ptr]==4)
          { // negate, a unary op.
            parmStack[base+psp-1] = -parmStack[base+psp-1];
          }
          else if (op[op_ptr]==5) // multiply
          {
            parmStack[base+psp-2] *= parmStack[base+psp-1];
            --psp;
          }
          else if (op[op_ptr]==6) // invert
            parmStack[base+psp-1] = 1.0 / parmStack[base+psp-1];
          else
          if (op[op_ptr]==8)
          {
            // sum the top n stack entries
            double acc = 0.0;
            // Op 8 pops cof[op_ptr] entries and pushes their sum. A count of 0 pushes 0.0.
            for (int k = 0, em = (int) cof[op_ptr]; k < em; ++k)
            {
              acc += parmStack[base+psp-1];
              --psp;
            }
            parmStack[base+psp] = acc;
            ++psp;
          }
        }
        // The term's value is the bottom stack entry. The stack pointer is reset so every term
        // starts from an empty stack.
        i_indexes[vptr] = (int)_idx_block[term_n];
        v_values[vptr]  = parmStack[base];
        ++vptr;
        psp = 0;
      }
    }
    storage.popf64(op.length);
  }

  public void flushSolutions()
  {
    if (immutable) throw new ImmutableError();
    flush_solutions();
  }

  private void flush_solutions()
  {
    // Immutable models keep the task's initial solutions untouched.
    if (this.immutable) return; 
    flush_initsol(SolutionType.Interior);
    flush_initsol(SolutionType.Integer);
    flush_initsol(SolutionType.Basic);
  }

  /**
   * Builds a full-length x for solution type st. It starts from the cached solution of that type
   * (zeros if none exists), then overrides the entries the user flagged.
   */
  private void flush_initsol(SolutionType st)
  {
    if (initsol_xx != null)
    {
      int num_var = task_numvar();
      double[]  items = new double[num_var];
      try
      {
        // The status check is skipped so any cached values, even non-optimal ones, can seed the
        // initial point. A missing cache raises SolutionError, which is ignored.
        SolutionStruct sol_itr = get_sol_cache(st,true,true/* skip_status_check */);
        if (sol_itr.xx != null)
          Tools.arraycopy(sol_itr.xx, 0, items, 0, sol_itr.xx.length <= num_var ? sol_itr.xx.length : num_var);
      }
      catch (SolutionError e)
      {}

      // Both copies are clipped to the task's current variable count. For example, with num_var 5
      // and initsol_xx of length 3, only the first 3 entries can be overridden.
      for (int i = 0, end = initsol_xx.length <= num_var ? initsol_xx.length : num_var; i < end; ++i)
        if (initsol_xx_flag[i]) items[i] = initsol_xx[i];

      // Set after the user overrides, so it wins over any value given for bfixidx.
      items[bfixidx]        = 1.0; // the variable at bfixidx is always 1
      task_putxx_slice(st,0,num_var,items);
    }
  }

  /** 
      Get dual solution status.
      @return The dual solution status.
  */
  public SolutionStatus getDualSolutionStatus()   {return getDualSolutionStatus(solutionptr);} 
  /** 
      Get problem status.
      @return the problem status.
  */
  public ProblemStatus getProblemStatus()         {return getProblemStatus(solutionptr);}
  /** 
      Get primal solution status.
      @return The primal solution status.
  */
  public SolutionStatus getPrimalSolutionStatus() {return getPrimalSolutionStatus(solutionptr);}
  /** 
      Dual objective value of the default solution.
      @return Dual objective value.
  */
  public double dualObjValue() throws SolutionError {return get_sol_cache(SolutionType.Default,false).dobj;}
  /** 
      Primal objective value of the default solution.
      @return Primal objective value.
  */
  public double primalObjValue() throws SolutionError
  {
    return get_sol_cache(SolutionType.Default,true).pobj;
  }

  
  protected SolutionStruct get_sol_cache(SolutionType whichSol,boolean primal,boolean skip_status_check)
  throws SolutionError
  {
    SolutionStruct p = null;
    
    SolutionType which = whichSol;
    // Default resolves to solutionptr. Only if that is also Default does the implicit integer,
    // basic, interior-point order apply.
    if (which == SolutionType.Default) which = solutionptr;
    
    if (which == SolutionType.Default)
    {      
      /*** 
          implicit selection: integer, then basic, then interior-point
      ***/
      
      if (sol_itg != null)
        p = sol_itg;
      else if (sol_bas != null)
        p = sol_bas;
      else
        p = sol_itr;
    }
    else if (which == SolutionType.Interior)            p = sol_itr;
    else if (which == SolutionType.Basic)               p = sol_bas;
    else if (which == SolutionType.Integer)             p = sol_itg;

    // The chosen type has no cached solution, for instance before solving or after
    // clear_solutions.
    if (p == null) throw new SolutionError("Solution not available");

    // Passes when the primal or dual status, whichever is requested, meets acceptable_sol.
    // Otherwise a descriptive message is built.
    if ( !skip_status_check && 
         !( primal && p.isPrimalAcceptable(acceptable_sol) || 
            !primal && p.isDualAcceptable(acceptable_sol)))    
    {      
      // A dual request on the integer solution gets a dedicated message instead of the status
      // text.
      if (p == sol_itg && !primal)
        throw new SolutionError("Dual solution does not exists for mixed-integer problems.");

      com.privelix.privelix.fusion.Utils.StringBuffer error = new com.privelix.privelix.fusion.Utils.StringBuffer();
      SolutionStatus solsta = p.pstatus;
      ProblemStatus probsta = p.probstatus;
      if (!primal)
        solsta = p.dstatus;
      
      error.appendString("Solution status is ");
      
      if      (solsta == SolutionStatus.Undefined)    error.appendString("Undefined");
      else if (solsta == SolutionStatus.Unknown)      error.appendString("Unknown");
      else if (solsta == SolutionStatus.Optimal)      error.appendString("Optimal");
      else if (solsta == SolutionStatus.Feasible)     error.appendString("Feasible");
      else if (solsta == SolutionStatus.Certificate)  error.appendString("Certificate");
      else if (solsta == SolutionStatus.IllposedCert) error.appendString("IllposedCert");
      
      error.appendString(" but ");

      if      (acceptable_sol == AccSolutionStatus.Anything)    error.appendString("Anything"); 
      else if (acceptable_sol == AccSolutionStatus.Optimal)     error.appendString("Optimal"); 
      else if (acceptable_sol == AccSolutionStatus.Feasible)    error.appendString("at least Feasible"); 
      else if (acceptable_sol == AccSolutionStatus.Certificate) error.appendString("Certificate"); 

      error.appendString(" is expected. Reason: Accessing ");
   
      if   (p == sol_itr) error.appendString("interior-point solution");
      else if (p == sol_bas) error.appendString("basic solution");
      else if (p == sol_itg) error.appendString("integer solution");
     
      error.appendString(" whose problem status is ");

      if (probsta==ProblemStatus.Unknown)          error.appendString("Unknown");
      else if (probsta==ProblemStatus.PrimalAndDualFeasible)
        error.appendString("PrimalAndDualFeasible");
      else if (probsta==ProblemStatus.PrimalFeasible)              error.appendString("PrimalFeasible");
      else if (probsta==ProblemStatus.DualFeasible)                error.appendString("DualFeasible");
      else if (probsta==ProblemStatus.PrimalInfeasible)            error.appendString("PrimalInfeasible");
      else if (probsta==ProblemStatus.DualInfeasible)              error.appendString("DualInfeasible");
      else if (probsta==ProblemStatus.PrimalAndDualInfeasible)     error.appendString("PrimalAndDualInfeasible");
      else if (probsta==ProblemStatus.IllPosed)                    error.appendString("IllPosed");
      else if (probsta==ProblemStatus.PrimalInfeasibleOrUnbounded) error.appendString("PrimalInfeasibleOrUnbounded");
      
      error.appendString(".");
      
      throw new SolutionError(error.toString());
    }

    return p;
  }

  protected SolutionStruct get_sol_cache(SolutionType which,boolean primal)
  throws SolutionError
  {
    return get_sol_cache(which,primal,false);
  }

  
  protected void setSolution_xx(int subj[], double val[])
  {
    if (immutable) throw new ImmutableError();
    
    ensure_initsol_xx();

    for (int i = 0, end = subj.length; i < end; ++i)
    {
      // Each subj entry must be below task_numvar(), which ensure_initsol_xx guarantees as the
      // minimum array length.
      initsol_xx[subj[i]]      = val[i];
      initsol_xx_flag[subj[i]] = true;  
    }
  }
  
  /**
   * Grows initsol_xx and its flags to the task's variable count, keeping existing values and
   * flags. The arrays never shrink.
   */
  protected void ensure_initsol_xx()
  {
    int num_var = task_numvar();

    if (initsol_xx == null)
    {
      initsol_xx = new double[num_var];
      int i = 0;
      int     begin = 0, end = 0;
      begin = 0;
      end = num_var;
      
      // All flags start false, so no variable is overridden until set.
      final boolean[] temp = new boolean[ (begin < end ? end-begin : 0) ];
      begin = 0;
      end = temp.length;
      for (i = begin; i < end; ++i)
        temp[i] = false;
      
      initsol_xx_flag = temp;
    }
    else if (initsol_xx.length < num_var)
    {
      double[]  ox_sol  = initsol_xx;
      boolean[] oxib_sol = initsol_xx_flag;
      
      initsol_xx        = new double[num_var];
      initsol_xx_flag   = new boolean[num_var];
      
      Tools.arraycopy(ox_sol, 0, initsol_xx, 0, ox_sol.length);
      
      for (int i = 0, end = ox_sol.length; i < end; ++i)
        initsol_xx_flag[i] = oxib_sol[i];
    }
  }

  protected int[] getSolution_accptr(SolutionType st) throws SolutionError
  {
    // The acc offsets are read without a status check so both primal and dual lookups can address
    // accx and accy. The check happens when those arrays are fetched.
    return get_sol_cache(st,true,true).accptr;
  }
  protected double[] getSolution_accy(SolutionType st) throws SolutionError
  { 
    return get_sol_cache(st,false).accy;
  }
  protected double[] getSolution_accx(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,true).accx;
  }
  protected double[] getSolution_bars(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,false).bars;
  }
  protected double[] getSolution_barx(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,true).barx;
  }
  protected double[] getSolution_y(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,false).y;
  }
  protected double[] getSolution_xc(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,true).xc;
  }
}
