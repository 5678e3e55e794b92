package com.privelix.privelix.fusion;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.Tools;

/** 
	Used to construct optimization problems with
	Expression objects and solve them.
	<p><p>
	The <i>Model</i> class is used to construct optimization problems.
	Class <i>Model</i> uses <i>Variable</i>, <i>Expression</i>
	and <i>Constraint</i> objects to define
	optimization problems.
	*/
public class Model extends BaseModel
{
  /* functionality for updating */
  
  private WorkStack xs, ws, rs;

  /**
   * Values of all parameters, packed in slot order. Only the first param_num entries are in use.
   */
  private double[] param_value;
  private int param_num;
  private StringIntMap par_map;
  private int numparameter;
  private Parameter[] parameters;
  
  /**
   * Per-row parameter code of the objective, affine expression and constraint rows.
   */
  private RowBlockManager obj_blocks, afe_blocks, con_blocks;
  
  private boolean cache_evaluations, immutable;
  
  /**
   * Update a constraint
   * @param ridxs Row indices to update
   * @param expr New expression (reshapeable to (ridxs.length, vidxs.length)).
   * @param vidxs Variable columns to update
   */
  protected void update(int[] ridxs, Expression expr, int[] vidxs)
  {
    if (immutable)
      throw new ImmutableError();

    // A negative ridxs entry r names affine expression row -(r+1), so -1 is row 0 and -3 is row 2;
    // a non-negative entry is a constraint row.
    for (int i =0; i < ridxs.length; ++i)
      if (ridxs[i] >= 0 && con_blocks.row_is_parameterized(i) ||
      ridxs[i] < 0 && con_blocks.row_is_parameterized(-i-1))
        throw new UpdateError("Cannot update parameterized constraint");
       
    ExprDense ed = new ExprDense(new ExprCompress(expr));

    ed.recursive_eval(ws, rs, xs, cache_evaluations);
    ws.pop_expr();

    int nd         = ws.nd;
    int nel        = ws.nelem;
    int nnz        = ws.nnz;
    boolean hassp  = ws.hassp;
    int nenc = ws.ncodeatom;
    
    int shapebase  = ws.shape_base;
    int ptrbase    = ws.ptr_base;
    int spbase     = ws.sp_base;
    int nidxsbase  = ws.nidxs_base;
    int cofbase    = ws.cof_base;
    int codebase   = ws.code_base;
    int codeptrbase = ws.codeptr_base;
    int cconsthbase = ws.cconst_base;

    
    int[] ibuf = ws.i32;
    long[] lbuf = ws.i64;
    double[] fbuf = ws.f64;
   
    int nrows = 0;

   
    for (int i =0; i < nel; ++i)
      if (ridxs[i] >= 0)
        ++nrows;

    int numafe = nel - nrows;

    int negrow = nel;
    int negcol = vidxs.length;

    // rows are a mix of constraints and affine expressions
    if (nrows != nel && numafe != nel)      
    {
      // One dense block row per constraint row. For 2 constraint rows and vidxs {3,7} this is 4
      // entries, row i at offset i*2.
      int nnz_ = nrows * vidxs.length;
      double[] acof = new double[nnz_];
      int[] asubi = new int[nnz_];
      
      {
        int k = 0;
        for (int i = 0; i < nrows; ++i)
          for (int j = 0; j < negcol; ++j)
            asubi[k++] = vidxs[j];
 
      }


      // Size equals numafe*negcol because negrow is nel.
      double[] acof_afe  = new double[negrow * negcol - nrows * vidxs.length ];
      int[] asubi_afe = new int[negrow*negcol - nrows * vidxs.length];

      {
        int k = 0;
        for (int i = 0; i < numafe; ++i)
          for (int j = 0; j < negcol; ++j)
            asubi_afe[k++] = vidxs[j];
      }

      int  cofpos = 0, cofpos_afe = 0;
      int[] subi_con = new int[nnz_];
      int[] subi_afe = new int[numafe * vidxs.length];
     
      int code_len_con = 0, code_len_afe = 0;
      
      for (int i = 0; i < nel; ++i)
      {
        int p0 = ibuf[ptrbase + i], p1 = ibuf[ptrbase + i + 1];
        
        // map values into A values
        int at = p0, ei = 0;
                    
        // Two-pointer merge over two ascending column lists, vidxs and the row's nonzero indices.
        // Columns of vidxs the row lacks keep the 0.0 the array starts with, so those coefficients
        // are written as zero.
        while (ei < vidxs.length && at< p1)
        {
          if (vidxs[ei] < lbuf[nidxsbase + at])
            ++ei;
          else if (vidxs[ei] > lbuf[nidxsbase + at])
            ++at;
          else
          {
            if (ridxs[i] >= 0)
              acof[cofpos+ei] = fbuf[cofbase+at++];
            else
              acof_afe[cofpos_afe+ei] = fbuf[cofbase+at++];
            ++ei;
          }
        }

        // map rows and cols into A subscripts
        if (ridxs[i] >= 0)
        {
          for (int j = 0; j < vidxs.length; ++j)
            subi_con[cofpos + j ] = ridxs[i];
          
          cofpos += vidxs.length;
        }
        else
        {
          for (int j = 0; j < vidxs.length; ++j)
            subi_afe[cofpos_afe + j] = - (ridxs[i]+1);

          cofpos_afe += vidxs.length;
        }
      } 
     
      task_putaijlist(subi_con, asubi, acof, cofpos);
      task_putafefijlist(subi_afe, asubi_afe, acof_afe);
   
      // Rows carry parameter code. cofpos and cofpos_afe keep growing from the dense counts above,
      // and these totals size the coefficient arenas.
      if (nenc > 0)
      {
        for (int i = 0; i < nel; ++i)
        {
          if (ridxs[i] >= 0)
          {
            cofpos += ibuf[ptrbase+i+1] - ibuf[ptrbase + i];
          }
          else
          {
            cofpos_afe += ibuf[ptrbase+i+1] - ibuf[ptrbase + i];
          }
        }

        int[] conidxs = new int[nrows];
        int[] afeidxs = new int[numafe];

        int ptr_con_ptr = xs.alloci32(nrows + 1);
        int ptr_afe_ptr = xs.alloci32(numafe + 1);

        int ptr_con_cof = xs.alloci64(cofpos);
        int ptr_afe_cof = xs.alloci64(cofpos_afe);

        double[] arena_f64 = xs.f64;
        long[] arena_i64 = xs.i64;
        int[] arena_i32 = xs.i32;
        
        // Row pointers are prefix sums of per-row nonzero counts. Rows with 2 and 3 nonzeros give
        // {0,2,5}.
        arena_i32[ptr_con_ptr] = 0;
        arena_i32[ptr_afe_ptr] = 0;
        
        int ptrpos_con = 0, ptrpos_afe = 0;

        int conctr=0, afectr=0;
        
        for (int i = 0; i < nel; ++i)
        {
          int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase+i+1];
          
          if (ridxs[i] >= 0)
          {
            ptrpos_con += p1-p0;
            conidxs[conctr] = ridxs[i];
            arena_i32[ptr_con_ptr + conctr + 1] = ptrpos_con;
            ++conctr;
          }
          else
          {
            ptrpos_afe += p1-p0;
            afeidxs[afectr] = -(ridxs[i]+1);
            arena_i32[ptr_afe_ptr+afectr+1] = ptrpos_afe;
            ++afectr;
         }
          
        }

        for (int i = 0; i < nel; ++i)
        {
          if (ridxs[i] >= 0)
          {
            // codeptr holds per-nonzero offsets into the code buffers, so one row's code length is
            // codeptr[p1]-codeptr[p0].
            code_len_con += ibuf[codeptrbase+ibuf[ptrbase+i+1]] - ibuf[codeptrbase + ibuf[ptrbase + i]];
          }
          else
          {
            code_len_afe += ibuf[codeptrbase + ibuf[ptrbase+i+1]] - ibuf[codeptrbase + ibuf[ptrbase + i]];
          }


        }
        
        int ptr_con_code_vcof = xs.alloci32(cofpos+1);
        int ptr_afe_code_vcof = xs.alloci32(cofpos_afe+1);

        int ptr_con_code_ivec = xs.alloci32(code_len_con);
        int ptr_afe_code_ivec = xs.alloci32(code_len_afe);
        
        int ptr_con_code_fval = xs.allocf64(code_len_con);
        int ptr_afe_code_fval = xs.allocf64(code_len_afe);
        
        // Per-nonzero prefix sums of code lengths, starting at 0, built in the loop below.
        arena_i32[ptr_con_code_vcof] = 0;  
        arena_i32[ptr_afe_code_vcof] = 0;  
        
        // The counters restart at zero because they now index the arenas.
        cofpos = 0; cofpos_afe=0;int conamrp = 0, afeamp = 0;
        
        for (int i = 0; i < nel; ++i)
        {
          int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase+i+1];
          
          if (ridxs[i] >= 0)
          {
            Tools.arraycopy(ibuf,codebase + ibuf[codeptrbase + p0], arena_i32, ptr_con_code_ivec + conamrp, (ibuf[codeptrbase+p1]-ibuf[codeptrbase+p0])); //< append IDXs
            Tools.arraycopy(fbuf,cconsthbase + ibuf[codeptrbase + p0], arena_f64, ptr_con_code_fval + conamrp, (ibuf[codeptrbase+p1]-ibuf[codeptrbase + p0])); //< append constants
            
            for (int j =p0; j < p1; ++j)
            {
              conamrp += ibuf[codeptrbase+j+1]-ibuf[codeptrbase + j];
              arena_i32[ptr_con_code_vcof + cofpos + 1] = conamrp;              
              ++cofpos;
            } 
          }
          else
          {
            Tools.arraycopy(ibuf,codebase + ibuf[codeptrbase + p0], arena_i32, ptr_afe_code_ivec + afeamp, (ibuf[codeptrbase+p1]-ibuf[codeptrbase+p0])); //< append IDXs
            Tools.arraycopy(fbuf,cconsthbase + ibuf[codeptrbase + p0], arena_f64, ptr_afe_code_fval + afeamp, (ibuf[codeptrbase+p1]-ibuf[codeptrbase + p0])); //< append constants
            
            for (int j = p0; j < p1; ++j)
            {
              afeamp += ibuf[codeptrbase+j+1]-ibuf[codeptrbase + j];
              arena_i32[ptr_afe_code_vcof + cofpos_afe + 1] = afeamp;              
              ++cofpos_afe;
            }
          }
        }

        con_blocks.replace_row_code(xs, conidxs, ptr_con_ptr, ptr_con_cof,
                                    ptr_con_code_vcof,ptr_con_code_ivec, ptr_con_code_fval);
      
        afe_blocks.replace_row_code(xs, afeidxs, ptr_afe_ptr, ptr_afe_cof,
                                    ptr_afe_code_vcof,ptr_afe_code_ivec, ptr_afe_code_fval);
              }
      else
      {
        int[] conidxs = new int[nrows];
        int[] afeidxs = new int[nel-nrows];

        int  
          conctr=0, afectr=0;

        for (int i = 0; i < nel; ++i)
          if (ridxs[i] >= 0)
          {
            conidxs[conctr] = ridxs[i];                      
            ++conctr;
          }
          else
          {
            afeidxs[afectr] = -(ridxs[i]+1);
            ++afectr;
          }

        // The expression has no parameter code, so any code stored for these rows is cleared and
        // the new plain coefficients stand alone.
        con_blocks.clear_row_code(conidxs);
        afe_blocks.clear_row_code(afeidxs);
      }
    }
    else // all rows are constraints, or all rows are affine expressions
    {      
      double[] acof = new double[ridxs.length*vidxs.length];
      int asubpos=0;
      
      // map values into the coefficient array
      for(int i = 0; i < nel; ++i)
      {
        int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase + i+1];
                
        int at = p0, ei = 0;
        
        while (ei < vidxs.length && at < p1)
          if ( vidxs[ei] < lbuf[nidxsbase+at] )
            ++ei;
          else if (vidxs[ei] > lbuf[nidxsbase+at])
            ++at;
          else
          {
            acof[asubpos+ei] = fbuf[cofbase+at];
            ++at;
            ++ei;
          }
        asubpos += vidxs.length;
      }

      // Only one kind of row is present here. With nel of zero both counts are zero and the
      // constraint branch runs with no entries.
      if (nel == nrows)
      {
        // constraint case
        int asubi_pos = 0;

        int [] asubi = new int[negrow*negcol];
        int [] asubj = new int[negrow*negcol];

        for(int i = 0; i < nel; ++i)
          for(int ei = 0; ei < vidxs.length; ++ei)
          {
            asubi[asubi_pos]   = ridxs[i];
            asubj[asubi_pos++] = vidxs[ei];
          }
        
        task_putaijlist(asubi, asubj, acof, asubpos);

        // The expression's own workspace buffers are passed straight through, so no copying into
        // xs is needed.
        if (nenc > 0)
          con_blocks.replace_row_code(rs, ridxs, ptrbase, nidxsbase, 
                           codeptrbase, codebase, cconsthbase);
      }
      else
      {
        // affine expression case
        int asubi_pos = 0;

        int [] asubi = new int[negrow*negcol];
        int [] asubj = new int[negrow*negcol];
          
        for(int i = 0; i < nel; ++i)
          for(int ei = 0; ei < vidxs.length; ++ei)
          {
            asubi[asubi_pos]   = -(ridxs[i]+1);
            asubj[asubi_pos++] = vidxs[ei];
          }
        task_putafefijlist(asubi, asubj, acof);

        if (nenc > 0)
        {
          int[] afeidxs = new int[nel];
          for (int i = 0; i < nel; ++i)
            afeidxs[i] = -(1+ridxs[i]);
          afe_blocks.replace_row_code(rs, afeidxs, ptrbase, nidxsbase, 
                           codeptrbase, codebase, cconsthbase);
        }
      }
    }

    // Releases everything allocated in xs during this update.
    xs.clear();
  }

  /**
   * Update objective
   * @param expr New objective expression (of size 1).
   * @param var Variable whose objective coefficients are updated
   */
  public void updateObjective(Expression expr, Variable var) 
  {
    if (immutable)
      throw new ImmutableError();

    if (expr.getSize() != 1)
      throw new DimensionError("Invalid expression size for objective");

    // Objective rows that already hold parameter code may not be replaced.
    if (obj_blocks.code_used > 0)
      throw new UpdateError("Cannot update parameterized constraint");

    int[] vidxs;
    long[] idxs = new long[var.numInst()];
      
    if (idxs.length < var.getSize())
    {
      long[] idxspart = new long [idxs.length];
      var.inst(0, idxspart, 0, idxs);
    }
    else
      var.inst(0, idxs);

    // A negative index marks a semidefinite term, which this update rejects.
    for(long el : idxs)
      if (el < 0)
        throw new UpdateError("Updating semidefinite terms is currently not possible");

    boolean isordered = true;
      
    // Strictly ascending order is needed by the merge below. Any equal neighbours also force the
    // sort path.
    for (int i = 1; i < idxs.length; ++i)
      isordered = isordered && (idxs[i-1] < idxs[i]);

    if (isordered)
    {
      vidxs = new int[idxs.length];
      for (int z = 0; z < idxs.length; ++z)
        vidxs[z] = (int)idxs[z];
    }
    else
    {
      long[] idxsi = new long[idxs.length];
      for (int z = 0; z < idxs.length; ++z)
        idxsi[z] = z;
       
      // Sorts a permutation rather than the indices. idxs {5,2,9} gives idxsi {1,0,2} and vidxs
      // {2,5,9}.
      CommonTools.argQsort(idxsi, idxs, null, 0L, idxs.length);
        
      vidxs = new int[idxsi.length];
        
      for (int z = 0; z < idxsi.length; ++z)
        vidxs[z] = (int)idxs[(int)idxsi[z]];
    }
    
    int negcol = vidxs.length;

    double[] acof  = new double[negcol];

    ExprDense ed = new ExprDense(new ExprCompress(expr));

    ed.recursive_eval(ws, rs, xs, cache_evaluations);
    ws.pop_expr();

    int nd         = ws.nd;
    int nel        = ws.nelem;
    int nnz        = ws.nnz;
    boolean hassp  = ws.hassp;
    int nenc = ws.ncodeatom;
    
    int shapebase  = ws.shape_base;
    int ptrbase    = ws.ptr_base;
    int spbase     = ws.sp_base;
    int nidxsbase  = ws.nidxs_base;
    int cofbase    = ws.cof_base;
    int codebase   = ws.code_base;
    int codeptrbase = ws.codeptr_base;
    int cconsthbase = ws.cconst_base;

    if (nenc > 0)
    {
      throw new UpdateError("Cannot update parameterized objective");
    }

    int[] ibuf = ws.i32;
    long[] lbuf = ws.i64;
    double[] fbuf = ws.f64;

    int cofpos = 0;
    
    for(int i = 0; i < nel; ++i)
    {
      int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase + i+1];
      
      {
        // map values into A values
        int at = p0, ei = 0;
                    
        // The same sorted merge as in update. The objective has a single row, so acof ends with
        // negcol entries.
        while (ei < vidxs.length && at< p1)
          if ( vidxs[ei] < lbuf[nidxsbase+at] )
            ++ei;
          else if (vidxs[ei] > lbuf[nidxsbase+at])
            ++at;
          else
          {
            acof[cofpos+ei] = fbuf[cofbase+at++];
            ++ei;
          }
        
        cofpos += vidxs.length;
      }
    }

    // Only the columns in vidxs are set. Columns of var absent from expr get zero.
    task_putclist(vidxs, acof);

    if (nenc > 0)
      obj_blocks.replace_row_code(rs, new int[]{0}, ptrbase, nidxsbase, 
                        codeptrbase, codebase, cconsthbase);
  }
  
  private Parameter parameter_unchecked(String name, int[] shape, long[] sparsity)
  {
    // Only named parameters are checked and registered. An empty name gives an unnamed parameter
    // that is never put in par_map or parameters.
    if (name.length() > 0 && par_map.hasItem(name))
      throw new NameError("Duplicate parameter name");
      
    long _size = Set.size(shape);
    
    // Number of stored values: one per sparsity entry, or the full element count when dense.
    int num  = sparsity != null ? sparsity.length : (int)_size;
    
    if (param_value == null)
      param_value = new double[num];
    else if ( param_num + num > param_value .length)
    {
      double[] val_tmp=param_value;
      
      // TODO: tune
      int newsize = 2 * val_tmp.length > val_tmp.length + num ?  2*val_tmp.length :  val_tmp.length + num ;
      
      param_value = new double[newsize];
      
      // Copies only the used prefix, since slots past param_num hold nothing yet.
      if (param_num > 0)
        Tools.arraycopy(val_tmp, 0, param_value, 0, param_num);
    }
    
    // Each parameter owns a contiguous run of slots in param_value, starting at the current fill
    // level.
    int[] islot = new int[num];
    for (int i = 0; i < num; ++i)
      islot[i] = param_num + i;
    
    ParameterImpl p = new ParameterImpl(this, shape, sparsity,islot);
    
    param_num += num;
    if (name.length() > 0)
    {
      if (parameters == null || numparameter == parameters.length)
      {
        Parameter[] parnew = parameters;
        // Grows to 64 plus twice the count, so 64 entries become 192.
        parameters = new Parameter[64 + (numparameter << 1)];
        for (int i = 0; i < numparameter;++i) parameters[i] = parnew[i];
      }
      parameters[numparameter] = p;
      // par_map maps the name to the position in parameters.
      par_map.setItem(name,numparameter);
      ++numparameter;
    }      
    return p;
  }
  private Parameter parameter_(String name, int[] shape, long[] sparsity)
  {
    if (immutable)
      throw new ImmutableError();
    
    boolean notstrictinc = true;
    
    int ndim = shape.length;

    if (sparsity != null && sparsity.length > 0)
    {
      // The flag ends true only when the flat indices rise strictly and the last one is below the
      // element count. An empty pattern skips the check.
      notstrictinc = sparsity[sparsity.length-1] < Set.size(shape);
      for (int i = 1; i < sparsity.length;++i)
        notstrictinc = notstrictinc && (sparsity[i-1] < sparsity[i]); 

      if (!notstrictinc)
        throw new IndexError("Unordered sparsity pattern");
    }

    return parameter_unchecked(name, shape, sparsity);
  }
  
  private Parameter parameter_(String name, int[] shape, int[][] sparsity)
  {
    if (immutable)
      throw new ImmutableError();

    if (sparsity == null)
      return parameter_unchecked(name, shape, null);

    int n = sparsity.length;
    int ndim = sparsity[0].length;

    if (shape.length != ndim)
      throw new LengthError("Invalid sparsity");

    {
      long[] sp_flat = new long[n];
      long[] sp_mul  = new long[ndim];

      // Row-major strides. Shape {3,4} gives sp_mul {4,1}, so multi-index (2,1) flattens to 9.
      sp_mul[ndim-1] = 1;
      for (int i =1; i < ndim;++i)
        sp_mul[ndim-1-i] = sp_mul[ndim-i]*shape[ndim-i];

      for (int i=0; i < n;++i)
      {
        sp_flat[i] = 0;
        for (int j = 0; j < ndim;++j)
          sp_flat[i] += sparsity[i][j]*sp_mul[j]; 
          
      }
      // The flattened pattern still goes through the ordering check of the long[] overload.
      return parameter_(name, shape, sp_flat);
    }

  }    
  public Parameter parameter(String name) { return parameter_(name,new int[] {},(long[])null); }
  public Parameter parameter(String name,int d0,int d1,int d2) { return parameter_(name,new int[] {d0,d1,d2},(long[])null); }
  public Parameter parameter(String name,int d0,int d1) { return parameter_(name,new int[] {d0,d1},(long[])null); }
  public Parameter parameter(String name,int d0) { return parameter_(name,new int[] {d0},(long[])null); }
 
  
  
  public Parameter parameter(String name, int[] shape) { return parameter_(name,shape,(long[])null); }
  public Parameter parameter(String name, int[] shape,long[] strides) { return parameter_(name,shape,strides); }
  public Parameter parameter(String name, int[] shape,int[][] strides) { return parameter_(name,shape,strides); }

  /**
   * Creates an unnamed parameter with scalar shape. 
   */
  public Parameter parameter()              { return parameter_("",new int[] {},(long[])null); }
  
   /**
   * Creates an unnamed parameter.
   * @param d0 Dimension 
   * @param d1 Dimension 
   * @param d2 Dimension 
   */
  public Parameter  parameter(int d0,int d1,int d2) { return parameter_("",new int[] {d0,d1,d2},(long[])null); }
  
   /**
   * Creates an unnamed parameter.
   * @param d0 Dimension 
   * @param d1 Dimension 
   */
  
  public Parameter  parameter(int d0,int d1){ return parameter_("",new int[] {d0,d1},(long[])null); }

  /**
   * Creates an unnamed parameter.
   * @param d0 Dimension 
   */
  public Parameter  parameter(int d0) { return parameter_("",new int[] {d0},(long[])null); }
 }
