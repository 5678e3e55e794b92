package com.privelix.privelix.fusion;
import com.privelix.privelix.fusion.Utils.Tools;

public class Model extends BaseModel
{
  private WorkStack  xs,ws,rs;

  private SolutionStruct sol_itg;
  private SolutionStruct sol_bas;
  private SolutionStruct sol_itr;

  private RowBlockManager afe_blocks,con_blocks;

  private boolean cache_evaluations;

  private SolutionType solutionptr;
  private AccSolutionStatus acceptable_sol;
  private boolean immutable;

  /* --------------------- SOLUTION ACCESSORS ---------------- */
  /**
   * <p>Get the <code>suc</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_suc(SolutionType which) throws SolutionError { return get_sol_cache(which,false).suc; }
  /**
   * <p>Get the <code>slc</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_slc(SolutionType which) throws SolutionError { return get_sol_cache(which,false).slc; }
  /**
   * <p>Get the <code>sux</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_sux(SolutionType which) throws SolutionError { return get_sol_cache(which,false).sux; }
  /**
   * <p>Get the <code>slx</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_slx(SolutionType which) throws SolutionError { return get_sol_cache(which,false).slx; }
  /**
   * <p>Get the <code>yx</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_yx(SolutionType which) throws SolutionError { return get_sol_cache(which,false).yx; }

  /**
   * Unlike the accessors above, xx passes true, so it is looked up as a primal value.
   */
  protected double[] getSolution_xx(SolutionType which) throws SolutionError { return get_sol_cache(which,true).xx; }

  /**
   * Select the solution type used by default.
   */
  public void selectedSolution(SolutionType which) { solutionptr = which; }
  /**
   * Returns the accepted solution status.
   */
  public AccSolutionStatus getAcceptedSolutionStatus() { return this.acceptable_sol; }
  /**
   * Set the accepted solution status.
   */
  public void acceptedSolutionStatus(AccSolutionStatus accspec) { acceptable_sol = accspec; }
  /** 
   * Get the problem status of the selected solution type.
   * @param which Solution type
   * @return The problem status of type {@code which}.
   */
  public ProblemStatus getProblemStatus(SolutionType which)
  {
    // For Default the preference order is integer, then basic, then interior.
    SolutionStruct sol = null;
    if (which == SolutionType.Default) {
      if (sol_itg != null)
        sol = sol_itg;
      else if (sol_bas != null)
        sol = sol_bas;
      else
        sol = sol_itr;
    }
    else if (which == SolutionType.Interior)
      sol = sol_itr;
    else if (which == SolutionType.Basic)
      sol = sol_bas;
    else if (which == SolutionType.Integer)
      sol = sol_itg;

    // Unknown is returned when the chosen solution is not present, rather than throwing.
    return sol != null ? sol.probstatus : ProblemStatus.Unknown;
  }
  /**
   * Get the dual solution status of the selected solution type.
   * @param which Solution type
   * @return The solution status of type {@code which}.
   */
  public SolutionStatus getDualSolutionStatus(SolutionType which) { return getSolutionStatus(which,false); }
  /**
   * Get the primal solution status of the selected solution type.
   * @param which Solution type
   * @return The solution status of type {@code which}.
   */
  public SolutionStatus getPrimalSolutionStatus(SolutionType which) { return getSolutionStatus(which,true); }

  protected SolutionStatus getSolutionStatus(SolutionType which,boolean pri)
  {
    try {
      // Any missing solution is reported as Undefined instead of propagating SolutionError.
      SolutionStruct sol = get_sol_cache(which,pri,true);

      if (pri)
        return sol.pstatus;
      else
        return sol.dstatus;
    } catch (SolutionError e) {
      return SolutionStatus.Undefined;
    }
  }

  /**
   * Writes the evaluated rows of expr into the rows named by rs, one entry per element. A
   * non-negative entry is a constraint row; a negative entry is an AFE row. rs must have at least
   * as many entries as the expression has elements. The parameter rs shadows the work stack field
   * this.rs.
   */
  protected void update(final int [] rs,Expression expr)
  {
    // This is checked before any evaluation, so an immutable model leaves the work stacks
    // untouched.
    if (immutable)
      throw new ImmutableError();

    ExprOptimizeCode codetree = new ExprOptimizeCode(new ExprCompress(expr));
    ExprDense tree = new ExprDense(codetree);
    // The result is pushed onto ws and popped just below. All the *_base values are offsets into
    // ws.i32, ws.i64 and ws.f64.
    tree.recursive_eval(ws,this.rs,xs,cache_evaluations);

    int ptr_base = 0, cof_base = 0, sp_base = 0, nidxs_base = 0,
      shape_base = 0;
    int nd,nelem,nnz;
    boolean hassp;
    int [] i32;
    long [] i64;
    double [] f64;
    ws.pop_expr();
    nd = ws.nd;
    shape_base = ws.shape_base;
    nelem = ws.nelem;
    nnz = ws.nnz;
    hassp = ws.hassp;
    sp_base = ws.sp_base;
    ptr_base = ws.ptr_base;
    nidxs_base = ws.nidxs_base;
    cof_base = ws.cof_base;

    int code_base = ws.code_base;
    int codeptr_base = ws.codeptr_base;
    int cconst_base = ws.cconst_base;
    int ncodeatom = ws.ncodeatom;

    i32 = ws.i32;
    i64 = ws.i64;
    f64 = ws.f64;

    // Non-negative entries of rs are constraint rows; a negative entry -(1+k) denotes AFE row k.
    int nc = 0;
    for(int i=0;i<nelem;++i) if (rs[i] >= 0) ++nc;

    int nanrows = nelem - nc;
    if (nc == nelem)
    {
      putarows(rs,ws,nelem,nnz,
               ptr_base,nidxs_base,cof_base);
      // Without code atoms, any row code stored earlier for these rows is cleared, so that stale
      // code does not outlive the new coefficients.
      if (ncodeatom > 0)
        con_blocks.replace_row_code(this.rs,rs,
                                    ptr_base,nidxs_base,
                                    codeptr_base,code_base,cconst_base);
      else
        con_blocks.clear_row_code(rs);
    }
    else if (nanrows == nelem)
    {
      int [] frows = new int[nelem];
      // Decodes the AFE row index, so rs[i] = -1 gives row 0 and rs[i] = -3 gives row 2.
      for (int i=0;i<nelem;++i) frows[i] = -1-rs[i];
      putfrows(frows,0,
               ws,nelem,nnz,
               ptr_base,nidxs_base,cof_base);
      if (ncodeatom > 0)
      {
        int [] afrows = new int[nelem];
        for (int i=0;i<nelem;++i) afrows[i] = -1-rs[i];
        afe_blocks.replace_row_code(this.rs,afrows,
                                    ptr_base,nidxs_base,
                                    codeptr_base,code_base,cconst_base);
      }
      else
      {
        int [] afrows = new int[nelem];
        for (int i=0;i<nelem;++i) afrows[i] = -1-rs[i];
        afe_blocks.clear_row_code(afrows);
      }
    }
    else
    {
      // In the mixed case the rows are split into two separate sparse row sets in the xs scratch
      // stack: constraint rows and AFE rows. Each set gets its own pointer, index and coefficient
      // arrays.
      int nc_code = 0, nanrows_code = 0, nanrows_nnz = 0, nnz_nc = 0;
      for(int i=0;i<nelem;++i)
        if (rs[i] >= 0)
          nnz_nc += i32[ptr_base+i+1]-i32[ptr_base+i];
        else
          nanrows_nnz += i32[ptr_base+i+1]-i32[ptr_base+i];

      int rs_nc = xs.alloci32(nc);
      int rs_nanrows = xs.alloci32(nanrows);
      int ptr_nc = xs.alloci32(nc+1);
      int ptr_nanrows = xs.alloci32(nanrows+1);
      int sub_nc = xs.alloci64(nnz_nc);
      int sub_nanrows = xs.alloci64(nanrows_nnz);
      int cof_nc = xs.allocf64(nnz_nc);
      int cof_nanrows = xs.allocf64(nanrows_nnz);

      int [] si32 = xs.i32;
      long[] si64 = xs.i64;
      double [] sf64 = xs.f64;

      si32[ptr_nc] = 0;
      si32[ptr_nanrows] = 0;
      int i_nc = 0, i_nanrows = 0, inc_nc = 0, inc_nanrows = 0;

      for (int i=0;i<nelem;++i)
      {
        int p0,p1;
        p0 = i32[ptr_base+i];
        p1 = i32[ptr_base+i+1];

        if (rs[i] >= 0) {

          Tools.arraycopy(i64,nidxs_base+p0,si64,sub_nc+inc_nc,p1-p0);
          Tools.arraycopy(f64,cof_base+p0,sf64,cof_nc+inc_nc,p1-p0);

          inc_nc += p1-p0;
          
          si32[rs_nc+i_nc] = rs[i];
          // The pointer arrays hold running totals. For example, two rows with 2 and 3 nonzeros
          // give ptr = {0, 2, 5}.
          si32[ptr_nc+i_nc+1] = inc_nc;
          ++i_nc;
        }
        else
        {
          Tools.arraycopy(i64,nidxs_base+p0,si64,sub_nanrows+inc_nanrows,p1-p0);
          Tools.arraycopy(f64,cof_base+p0,sf64,cof_nanrows+inc_nanrows,p1-p0);

          inc_nanrows += p1-p0;
          
          si32[rs_nanrows+i_nanrows] = -1-rs[i];
          si32[ptr_nanrows+i_nanrows+1] = inc_nanrows;
          ++i_nanrows;
        }
      }

      int [] arows = new int[nc];
      for (int i=0;i<nc;++i) arows[i] = si32[rs_nc+i];
      putarows(arows,xs,nc,nnz_nc,
               ptr_nc,sub_nc,cof_nc);
      // putfrows takes the row indices as an array plus an offset, so the scratch slice is passed
      // without copying.
      putfrows(si32,rs_nanrows,xs,nanrows,nanrows_nnz,
               ptr_nanrows,sub_nanrows,cof_nanrows);

      if (ncodeatom > 0)
      {
        for(int i=0;i<nelem;++i)
          if (rs[i] >= 0)
            nc_code += i32[codeptr_base+i32[ptr_base+i+1]]-i32[codeptr_base+i32[ptr_base+i]];
          else
            nanrows_code += i32[codeptr_base+i32[ptr_base+i+1]]-i32[codeptr_base+i32[ptr_base+i]];

        // There is one code pointer per nonzero plus a leading zero, not one per row.
        int ptr_code_nc = xs.alloci32(nnz_nc+1);
        int ptr_code_nanrows = xs.alloci32(nanrows_nnz+1);
        int code_nc = xs.alloci32(nc_code);
        int code_nanrows = xs.alloci32(nanrows_code);
        int cconst_nc = xs.allocf64(nc_code);
        int cconst_nanrows = xs.allocf64(nanrows_code);

        si32[ptr_code_nc] = 0;
        si32[ptr_code_nanrows] = 0;
        inc_nc = 0; inc_nanrows = 0;
        int inc_nc_code = 0, inc_nanrows_code = 0;

        for (int i=0;i<nelem;++i)
        {
          int p0,p1;
          p0 = i32[ptr_base+i];
          p1 = i32[ptr_base+i+1];

          if (rs[i] >= 0)
          {
            // The code of a whole row is contiguous, so it is copied in one block. Only the
            // pointers are rebuilt in the loop below, relative to the split buffer.
            Tools.arraycopy(i32,code_base+i32[codeptr_base+p0],
                            si32,code_nc+inc_nc,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            Tools.arraycopy(f64,cconst_base+i32[codeptr_base+p0],
                            sf64,cconst_nc+inc_nc,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            for(int j=p0;j<p1;++j)
            {
              inc_nc += i32[codeptr_base+j+1]-i32[codeptr_base+j];
              si32[ptr_code_nc+inc_nc_code+1] = inc_nc;
              ++inc_nc_code;
            }
          }
          else
          {
            Tools.arraycopy(i32,code_base+i32[codeptr_base+p0],
                            si32,code_nanrows+inc_nanrows,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            Tools.arraycopy(f64,cconst_base+i32[codeptr_base+p0],
                            sf64,cconst_nanrows+inc_nanrows,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            for(int j=p0;j<p1;++j)
            {
              inc_nanrows += i32[codeptr_base+j+1]-i32[codeptr_base+j];
              si32[ptr_code_nanrows+inc_nanrows_code+1] = inc_nanrows;
              ++inc_nanrows_code;
            }
          }
        }

        int [] crows = new int[nc];
        for (int i=0;i<nc;++i) crows[i] = si32[rs_nc+i];
        con_blocks.replace_row_code(xs,crows,
                                    ptr_nc,sub_nc,ptr_code_nc,code_nc,cconst_nc);
        int [] frows = new int[nanrows];
        for (int i=0;i<nanrows;++i) frows[i] = si32[rs_nanrows+i];
        afe_blocks.replace_row_code(xs,frows,
                                    ptr_nanrows,sub_nanrows,ptr_code_nanrows,code_nanrows,cconst_nanrows);
      }
      else
      {
        int [] crows = new int[nc];
        for (int i=0;i<nc;++i) crows[i] = si32[rs_nc+i];
        con_blocks.clear_row_code(crows);
        int [] frows = new int[nanrows];
        for (int i=0;i<nanrows;++i) frows[i] = si32[rs_nanrows+i];
        afe_blocks.clear_row_code(frows);
      }
    }

    // Releases the scratch allocations made in the mixed case. This line is not reached if a call
    // above throws.
    xs.clear();
  }
}
