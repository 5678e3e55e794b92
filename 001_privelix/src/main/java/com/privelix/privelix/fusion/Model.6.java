package com.privelix.privelix.fusion;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.StringBuffer;

public class Model extends BaseModel
{
  private WorkStack xs;
  private StringIntMap var_map;
  private ModelVariable[] vars;
  private int[] barvar_block_elm_j;
  private int[] barvar_block_elm_i;
  private int[] barvar_block_elm_barj;
  private int[] var_block_acc_id;
  private LinkedBlocks var_block_map;
  private RowBlockManager obj_blocks;
  private RowBlockManager afe_blocks;
  private RowBlockManager con_blocks;
  private boolean cache_evaluations;
  private boolean immutable;


  /**
   * Creates a parameter of the given shape.
   *
   */
  public Parameter parameter( int[]  shape)
  {
    // The cast picks the long[] overload of parameter_ for a null value.
    return parameter_("",shape,(long []) null); 
  }

  /**
   * Creates a parameter of the given shape.
   *
   */
  public Parameter parameter( int[]  shape,long[]  v)
  {
    return parameter_("",shape,v); 
  }

  /**
   * Creates a parameter of the given shape.
   *
   */
  public Parameter parameter( int[]  shape,int[][]  v)
  {
    return parameter_("",shape,v); 
  }


  private void objective_ (String name,ObjectiveSense sense,Expression expr)
  {
    if (immutable)
      throw new ImmutableError();

    task_putobjectivename(name);

    WorkStack blocks1 = new WorkStack();
    WorkStack blocks2 = new WorkStack();

    ExprDense dexpr = new ExprDense(new ExprOptimizeCode(new ExprCompress(expr)));
    dexpr.recursive_eval(blocks1,blocks2,xs,cache_evaluations);
    blocks1.pop_expr();
    
    // Read the evaluated expression
    int[] i32 = blocks1.i32; double[] f64 = blocks1.f64; long[] i64 = blocks1.i64;
    int nd = blocks1.nd,
        na = blocks1.nelem,
        nt = blocks1.nnz,
        ncode  = blocks1.ncodeatom,
        ptrb      = blocks1.ptr_base,       
        shapeb    = blocks1.shape_base,
        nidxsb    = blocks1.nidxs_base,   
        cofb      = blocks1.cof_base,
        codeb     = blocks1.code_base,
        cptrb     = blocks1.codeptr_base,
        cconstb   = blocks1.cconst_base;
    boolean hassp = blocks1.hassp;
    
    // check shape
    {
      long len = 1;
      for (int i = 0; i < nd; ++i)
        len *= i32[shapeb + i];
      // The expression must hold exactly one element. A scalar (nd = 0) or shape [1,1] passes, and
      // shape [2] fails. The product is taken in a long to reduce the chance of overflow.
      if (len != 1)
        throw new LengthError("Invalid expression size for objective");
      if (na != 1)
        throw new LengthError("Invalid expression for objective");
    }
    
    // Count nonzeros
    int numnz  = 0;
    int numbarnz  = 0;
    for (int i = 0; i < nt; ++i)
      if (i64[nidxsb + i] < 0)
        ++numbarnz;
      else if (i64[nidxsb + i] >= 0)
        ++numnz;
    
    // Setup linear part
    {
      int[] subj = new int[numnz];
      double[] cof  = new double[numnz];
      int off  = 0;
      for (int i = 0; i < nt; ++i)
        if (i64[nidxsb + i] >= 0)
        {
          subj[off] = (int) i64[nidxsb + i];
          cof[off]  = f64[cofb + i];
          ++off;
        }
      
      // The constant term is passed as 0.0 here. Parameterized code, when present, is handled by
      // the row-code step below.
      task_putobjective(sense == ObjectiveSense.Maximize,
                               subj,cof,0.0);
    }

    // Setup bar part
    if (numbarnz > 0)
    {
      int[] barsubj = new int[numbarnz];
      int[] barsubi = new int[numbarnz];
      int[] barsubj_ = new int[numbarnz];
      double[] barcof = new double[numbarnz];

      for (int i = 0; i < numbarnz; ++i)
      {
        // Barvar entries are stored as negative indices, decoded as -(idx+1), so -1 maps to
        // element 0 and -3 to element 2. The element tables then give the matrix number and its
        // (i,j) position.
        long barj = -(i64[nidxsb + i] + 1);
        barsubj[i] = barvar_block_elm_barj[(int) barj];
        barsubi[i] = barvar_block_elm_i[(int) barj];
        barsubj_[i] = barvar_block_elm_j[(int) barj];
        // An off-diagonal element (i,j) of a symmetric matrix also stands for (j,i), so its
        // coefficient is halved and the two mirrored entries together give the full value.
        // Diagonal coefficients are kept as they are.
        barcof[i] = (barsubi[i] == barsubj_[i]) ? f64[cofb + i] : 0.5 * f64[cofb + i];
      }

      task_putbarc(barsubj, barsubi, barsubj_, barcof);
    }

    // Code atoms exist only for parameterized expressions. Objective row 0 is replaced so later
    // parameter updates can re-evaluate it.
    if (ncode > 0)
      obj_blocks.replace_row_code(blocks1,new int[] {0},ptrb,nidxsb,cptrb,codeb,cconstb);
  }

  /**
   * Set the objective.
   *
   */
  public void objective(double constant)
  {
    // Overloads without a sense minimize.
    objective_("", ObjectiveSense.Minimize,Expr.constTerm(constant));
  }
  /**
   * Set the objective.
   *
   */
  public void objective(ObjectiveSense sense,double constant)
  {
    objective_("", sense,Expr.constTerm(constant)); 
  }

  /**
   * Set the objective.
   *
   */
  public void objective(ObjectiveSense sense, Expression expr)
  {
    objective_("", sense,expr); 
  }

  /**
   * Set the objective.
   *
   */
  public void objective(String name,double constant)
  {
    objective_(name, ObjectiveSense.Minimize,Expr.constTerm(constant)); 
  }

  /**
   * Set the objective.
   *
   */
  public void objective(String name, ObjectiveSense sense, double constant)
  {
    objective_(name, sense,Expr.constTerm(constant));
  }

  /**
   * Set the objective.
   *
   */
  public void objective(String name, ObjectiveSense sense, Expression expr)
  {
    objective_(name, sense,expr);
  }

  public RangedConstraint constraint(ExprRangeDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }
  
  /**
   * Add new constraint to the model.
   */
  public RangedConstraint constraint(String name, ExprRangeDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }
  
  /**
   * Add new constraint to the model.
   */
  public RangedConstraint constraint(Expression expr, RangeDomain dom)    
  { return constraint_("",expr,dom); }
  
  /**
   * Add new constraint to the model.
   */
  public RangedConstraint constraint(String name,Expression expr, RangeDomain dom)    
  { return constraint_(name,expr,dom); }
  
  public Constraint constraint(  ExprConicDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,  ExprConicDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(Expression expr,  ConeDomain dom)    
  { return constraint_("",expr,dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,Expression expr, ConeDomain dom)
  { return constraint_(name,expr,dom); }

  public Constraint constraint(ExprLinearDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,  ExprLinearDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(Expression expr,  LinearDomain dom)    
  { return constraint_("",expr,dom); }
  
  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,Expression expr, LinearDomain dom)    
  { return constraint_(name,expr,dom); }

  public Constraint constraint(ExprPSDDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,  ExprPSDDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(Expression expr,  PSDDomain dom)    
  { return constraint_("",expr,dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,Expression expr, PSDDomain dom) 
  { return constraint_(name,expr,dom); }

  /**
   * Adds a single PSD variable
   */
  public Variable variable(PSDDomain dom)   
  { return variable_("",dom.shape,dom); }

  /**
   * Adds an array of PSD variables
   */
  public Variable variable(int d0,int d1,PSDDomain dom)   // PSD version of variable()
  { return variable_("",new int[]{d1,d0,d0},dom); }

  /**
   * Adds an array of PSD variables
   */
  public Variable variable(int d0,PSDDomain dom)  
  { return variable_("",new int[]{d0,d0},dom); }

  /**
   * Adds a named PSD variable
   */
  public Variable variable(String name,PSDDomain dom)   
  { return variable_(name,null,dom); }

  /**
   * Adds a named array of PSD variables
   */
  public Variable variable(String name, int d0,int d1,PSDDomain dom)  
  { return variable_(name,new int[]{d1,d0,d0},dom); }

  /**
   * Add named array of PSD variables
   */
  public Variable variable(String name,int d0,PSDDomain dom)  
  { return variable_(name,new int[]{d0,d0},dom); }

  public Variable variable(String name,int[] shape, PSDDomain dom)  
  { return variable_(name,shape,dom); }
  
  public Variable variable(ConeDomain dom)  
  { return variable_("",null,dom); }
  
  public RangedVariable variable(RangeDomain dom)  
  { return ranged_variable("",null,dom); }

  public Variable variable(LinearDomain dom)  
  { return variable_("",null,dom); }

  public Variable variable(int[] shape, ConeDomain dom)  
  { return variable_("",shape,dom); }

  public RangedVariable variable(int[] shape,RangeDomain dom)  
  { return ranged_variable("",shape,dom); }

  public Variable variable(int[] shape, LinearDomain dom)  
  { return variable_("",shape,dom); }

  /**
   * Adds an array of free variables
   *
   */
  public Variable variable( int[] shape)   
  { return variable_("",shape,Domain.unbounded()); }

  /**
   * Add vector of variables
   *
   */
  public Variable variable( int d0,ConeDomain dom)  
  { return variable_("",new int[]{d0},dom); }

  /**
   * Add vector of variables
   *
   */
  public RangedVariable variable( int d0,RangeDomain dom)  
  { return ranged_variable("",new int[]{d0},dom); }

  /**
   * Add vector of variables
   *
   */
  public Variable variable(int d0, LinearDomain dom)  
  { return variable_("",new int[]{d0},dom); }

  /**
   * Adds array of free variables
   *
   */
  public Variable variable( int d0) {
    return variable_("",new int[]{d0},Domain.unbounded());
  }

  /**
   * Adds an unbounded scalar variable
   *
   */
  public Variable variable() {
    return variable_("",new int[]{},Domain.unbounded());
  }


  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,ConeDomain dom)   
  { return variable_(name,null,dom); }

  /**
   * Adds a range variable
   *
   */
  public RangedVariable variable(String name,RangeDomain dom)   
  { return ranged_variable(name,null,dom); }

  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,LinearDomain dom)   
  { return variable_(name,null,dom); }

  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,int[] shape,ConeDomain dom)  
  { return variable_(name,shape,dom); }

  /**
   * Adds a named range variable
   *
   */
  public RangedVariable variable(String name,int[] shape, RangeDomain dom) 
  { return ranged_variable(name,shape,dom); }

  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,int[] shape,LinearDomain dom)  
  { return variable_(name,shape,dom); }

  /**
   * Adds an array of free variables
   *
   */
  public Variable variable(String name,int[] shape)  
  { return variable_(name,shape,Domain.unbounded()); }

  /**
   * Add named variable vector
   *
   */
  public Variable variable(String name,int d0,ConeDomain dom)   
  { return variable_(name,new int[]{d0},dom); }

  /**
   * Add named range variable vector
   *
   */
  public RangedVariable variable(String name,int d0,RangeDomain dom)   
  { return ranged_variable(name,new int[]{d0},dom); }

  /**
   * Add named variable vector
   *
   */
  public Variable variable(String name,int d0,LinearDomain dom)   
  { return variable_(name,new int[]{d0},dom); }

  /**
   * Adds named array of free variables
   *
   */
  public Variable variable(String name,int d0)   
  { return variable_(name,new int[]{d0},Domain.unbounded()); }

  /**
   * Add named of unbounded scalar variable
   *
   */
  public Variable variable(String name)  
  { return variable_(name,new int[]{},Domain.unbounded()); }

  protected void removeConstraintBlock(int blockid)
  {
    if (immutable)
      throw new ImmutableError();

    // Non-negative ids are plain constraint blocks. A negative id encodes an affine constraint
    // block as -(1+id), so -1 refers to block 0.
    if (blockid >= 0)
      con_release(blockid);
    else
      acon_release(-(1 + blockid));
  }

  protected void removeVariableBlock(long blockid)
  { 
    if (immutable)
      throw new ImmutableError();
    
    // Variables cannot be removed once any constraint or affine block is parameterized.
    if (con_blocks.is_parameterized() || afe_blocks.is_parameterized()) 
      throw new DeletionError("Cannot remove variables in parameterized model");
    
    // Negative ids belong to PSD variables, which cannot be removed.
    if (blockid < 0) 
      throw new DeletionError("PSD variables cannot be removed");
    
    int block = (int) blockid;
    // The indices are read before the block is freed, because freeing releases the mapping.
    int[] vidxs = new int[var_block_map.blocksize(block)];
    var_block_map.get(block,vidxs,0);
    var_block_map.free(block);
    int acid  = var_block_acc_id[block];
    
    // A block with an attached constraint (acid >= 0) has that constraint removed too.
    if (acid >= 0) 
      removeConstraintBlock(acid);
    
    // The task columns remain, but they are made free and their affine entries are cleared, which
    // detaches them from the model.
    task_var_putboundlist_fr(vidxs);
    task_clearacollist(vidxs);
  }


  private RangedVariable ranged_variable(String name, int[] shape, RangeDomain dom)
  {
    if (immutable) 
      throw new ImmutableError();
    
    if (name.length() > 0 && hasVariable(name)) 
      throw new NameError((new StringBuffer()
                                         .appendString("Duplicate variable name '")
                                         .appendString(name)
                                         .appendString("'")).toString());
    
    // The validated domain supplies the final shape, sparsity and bounds, so only dom_ is used
    // from here on.
    RangeDomain dom_ = dom.finalize_and_validate(shape);

    int[] shape_ = dom_.shape;
    int   n = 1;
    int   rank = shape_.length;
    int[] strides = new int[rank];
    
    if (rank > 0)
    {
      // Strides are row-major. For shape [2,3,4] they are [12,4,1]. With rank 0, n stays 1, so a
      // scalar variable is created.
      strides[rank - 1] = 1;
      for (int i = 1; i < rank; ++i)
        strides[rank - i - 1] = strides[rank - i] * shape_[rank - i];
    }
    
    for (int i = 0; i < shape_.length; ++i)
      n *= shape_[i];

    if (name.length() > 0 && dom_.indexnames != null)
    {
      StringBuffer inamebuf = new StringBuffer();
      StringBuffer trash = new StringBuffer();
      int numnames = 0;
      long sz = 0;
      // validate dimensions
      if (dom_.indexnames.length != rank) 
        throw new DomainError("Invalid index name definition");
      for (int i = 0; i < dom_.indexnames.length; ++i)
        if (dom_.indexnames[i] != null)
        {
          if (shape_[i] != dom_.indexnames[i].length) 
            throw new DomainError("Invalid index name definition");
          sz += shape_[i];
        }

      long[] offsets = new long[(int) (1 + sz)];
      offsets[0] = 0;
      int[] idxbridx = new int[rank];
      for (int i = 0; i < rank; ++i)
        idxbridx[i] = -1;
      
      for (int i = 0; i < dom_.indexnames.length; ++i)
      { 
        if (dom_.indexnames[i] != null)
        {
          idxbridx[i] = numnames;
          for (int j = 0; j < shape_[i]; ++j) 
          {
            inamebuf.appendString(dom_.indexnames[i][j]);
            ++numnames;
            // offsets holds the cumulative name lengths. Names "a" and "bc" give offsets [0,1,3].
            offsets[numnames] = offsets[numnames - 1] + dom_.indexnames[i][j].length();
          }
        }
      }
    }
    
    long[]   sparsity = null;   // defaults to dense

    // An empty domain gives a zero-length pattern, so no variables are allocated. A null pattern
    // means dense.
    if (dom_.empty) 
      sparsity = new long[0];
    else if (dom_.sparsity != null)
    {
      if (dom_.sparsity[0].length != rank) 
        throw new SparseFormatError("Sparsity pattern is not correct");
      sparsity = new long[dom_.sparsity.length];
      boolean failed = false;

      // extract sparsity pattern
      for (int i = 0; i < dom_.sparsity.length; ++i)
      {
        // Once one coordinate is out of range, failed stays true. Every later linear index is
        // skipped, and the error is raised after the loop.
        for (int j = 0; j < dom_.sparsity[0].length; ++j)
          failed = failed || dom_.sparsity[i][j] < 0 || dom_.sparsity[i][j] >= shape_[j];
        if (!failed)
        {
          long isp = 0;
          for (int j = 0; j < dom_.sparsity[0].length; ++j)
            isp += strides[j] * dom_.sparsity[i][j];
          sparsity[i] = isp;
        }
      }

      // fail on out-of-bounds entries
      if (failed) 
        throw new SparseFormatError("Sparsity pattern is out of bounds");
      // sort entries by linear index, one counting sort per axis
      int[][] sparsity_ = dom_.sparsity;
      {
        int maxsize = 0;
        for (int i = 0; i < rank; ++i)
          maxsize = (maxsize < shape_[i]) ? shape_[i] : maxsize;
        int[] perm = new int[sparsity_.length];
        for (int i = 0; i < perm.length; ++i) perm[i] = i;
        int[] perm_ = new int[sparsity_.length];
        int[] cnt   = new int[1 + maxsize];
        // This is a stable counting sort, run once per axis from the last axis to the first. The
        // result is the entries in row-major (linear index) order. Duplicate coordinates are kept,
        // not merged.
        for (int iperm = 0; iperm < rank; ++iperm)
        {
          int axis = rank - iperm - 1;
          for (int i = 0; i <= shape_[axis]; ++i)
            cnt[i] = 0;
          // Each value v is counted in cnt[v+1]. After the prefix sum below, cnt[v] is the first
          // output slot for value v. That is why cnt has 1 + maxsize slots.
          for (int i = 0; i < sparsity_.length; ++i)
            ++cnt[sparsity_[i][axis] + 1];
          for (int i = 0; i < shape_[axis]; ++i)
            cnt[i + 1] += cnt[i];
          for (int i = 0; i < sparsity_.length; ++i)
          {
            int idx = perm[i];
            perm_[cnt[sparsity_[idx][axis]]] = idx;
            ++cnt[sparsity_[idx][axis]];
          }
          int[] tmp = perm;
          perm = perm_;
          perm_ = tmp;
        }
        // This pass recomputes every linear index in sorted order and overwrites the unsorted ones
        // written above. For shape [2,3], entries (1,0) and (0,2) give 3 and 2 and end up as
        // [2,3].
        for (int i = 0; i < sparsity_.length; ++i)
        {
          int idx = perm[i];
          long isp = 0;
          for (int j = 0; j < rank; ++j)
          {
            isp += strides[j] * sparsity_[idx][j];
          }
          sparsity[i] = isp;
        }
        
      }
    }

    // With a sparsity pattern, only the listed entries get task variables. Otherwise all n entries
    // do.
    int size   = (sparsity != null ? sparsity.length : n);
    int[] varidxs = new int[size];
    int firstidx = linearvar_alloc(size, varidxs);
    // The name maps to the first task index. The variable object is stored under the same index
    // below.
    if (name.length() > 0)
      var_map.setItem(name, firstidx);
    
    if (name.length() > 0)
    {
      StringBuffer fmt = new StringBuffer();
      fmt.appendString(name).appendString("[");
      if (rank > 0)
      {
        // The format becomes "name[%0,%1,%2]" for rank 3 and "name[]" for a scalar.
        fmt.appendString("%0");
        for (int i = 1; i < rank; ++i)
          fmt.appendString(",%").appendInt(i);
      }
      fmt.appendString("]");
      if (dom_.indexnames != null)
        task_format_var_names(varidxs,fmt.toString(), shape_, sparsity, dom_.indexnames);
      else
        task_format_var_names(varidxs,fmt.toString(), shape_, sparsity, (String[][]) null);
    }

    double[] lb_ = dom_.lb;
    double[] ub_ = dom_.ub;

    // A scalable domain carries a single bound pair, which is copied to every allocated entry.
    if (dom_.scalable) 
    {
      lb_ = new double[size];
      for (int i = 0; i < size; ++i) lb_[i] = dom_.lb[0];
      ub_ = new double[size];
      for (int i = 0; i < size; ++i) ub_[i] = dom_.ub[0];
    }

    task_var_putboundlist_ra(varidxs, lb_, ub_);
    
    RangedVariable resvar = new RangedVariable(this,name,firstidx,shape_,sparsity,varidxs);
    // Cardinal domains mark every allocated index as integer.
    if (dom_.cardinal_flag) 
      task_var_putintlist(varidxs);
         
    vars[firstidx] = resvar;
    return resvar;
  }
  
}
