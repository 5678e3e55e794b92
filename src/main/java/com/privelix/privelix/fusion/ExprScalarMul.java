/*
 * Builds a dim0 x dim1 expression from a scalar expression and a sparse matrix given as sorted
 * coordinate triplets: the entry at each matrix nonzero is the scalar times that value. The public
 * constructor runs validate inside its this(...) call, and the protected constructor only stores
 * the data. eval evaluates the scalar into ws and writes a sparse two-dimensional result into rs,
 * with one element per matrix nonzero. Each element holds a copy of every term of the scalar with
 * its coefficient scaled. When the scalar carries code atoms, each copied term also gets its own
 * code followed by two extra atoms.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Multiplies a scalar expression by a sparse matrix.
*/

final public class ExprScalarMul extends BaseExpression {
  //-----------------------------------------------------------------------
  private int mdim0, mdim1;
  /**
   * Parallel triplet arrays of equal length, sorted by row and then column; the constructor keeps
   * references to the caller's arrays, not copies.
   */
  private int [] msubi;
  private int [] msubj;
  private double [] mval;
  private Expression expr;
  
  /**
   * The trailing int only carries validate's result so the checks can run inside the this(...)
   * call; its value is never read.
   */
  protected ExprScalarMul (int dim0, int dim1,
                           int [] subi,
                           int [] subj,
                           double [] val,
                           Expression texpr,
                           int ignoreme) {
    super (texpr.getModel(), new int[] { dim0, dim1 });

    this.mdim0 = dim0;
    this.mdim1 = dim1;
    this.msubi = subi;
    this.msubj = subj;
    this.mval = val;
    this.expr = texpr;
  }
  
  /**
   * Creates an expression multiplying a scalar expression by a sparse
   * dim0 x dim1 matrix.
   *
   * @param dim0 Number of rows in the product.
   * @param dim1 Number of columns in the product.
   * @param subi Row indexes of non-zero elements
   * @param subj Column indexes of non-zero elements
   * @param val Contents of the matrix
   * @param texpr Scalar expression to multiply.
   */
  public ExprScalarMul (int dim0, int dim1,
                        int [] subi,
                        int [] subj,
                        double [] val,
                        Expression texpr) {
    // Passing validate(...) as an argument makes it run before the super constructor, so bad data
    // throws before any state is built.
    this (dim0, dim1, subi, subj, val, texpr, validate (dim0, dim1, subi, subj, val, texpr));
  }

  public void eval (WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    // The scalar argument is evaluated into ws, with rs and ws swapped, so that the result
    // can be built in rs.
    expr.recursive_eval (ws, rs, xs, share);

    ws.pop_expr();
    final int           nd          = ws.nd;
    final int           nelem       = ws.nelem;
    final int           nnz         = ws.nnz;
    final boolean       hassp       = ws.hassp;
    final int           ncodeatom   = ws.ncodeatom;
    final int           ptr_base    = ws.ptr_base;   
    final int           sp_base     = ws.sp_base;   
    final int           nidxs_base  = ws.nidxs_base; 
    final int           cof_base    = ws.cof_base;
    final int           code_base   = ws.code_base;  
    final int           codeptr_base  = ws.codeptr_base;
    final int           cconst_base = ws.cconst_base;
    final int        [] i32         = ws.i32;      
    final long       [] i64         = ws.i64;      
    final double     [] f64         = ws.f64;      
    final int mnnz = mval.length;

    // The argument must be a scalar, with zero dimensions.
    if (nd != 0)
      throw new DimensionError("Invalid expression shape");

    // A scalar with no elements gives an empty dim0 x dim1 result, whatever the matrix holds.
    if (nelem == 0)
    {
      rs.alloc_expr  (2, 0, 0, true);
      rs.i32[rs.shape_base]     = mdim0;
      rs.i32[rs.shape_base + 1] = mdim1;
    }
    else
    {
      // Each of the mnnz output elements copies the argument's code and then adds two atoms per
      // nonzero, so code_len = mnnz*(ncodeatom+2*nnz); with no code the buffer is empty.
      int code_len = mnnz*(ncodeatom+ (ncodeatom > 0 ? 2*nnz : 0));

      // The result has 2 dimensions, mnnz elements and mnnz*nnz terms, and is always sparse.
      rs.alloc_expr (2, mnnz, mnnz*nnz, true, code_len);

      final int ptr_base_out       = rs.ptr_base;   
      final int nidxs_base_out     = rs.nidxs_base; 
      final int sp_base_out        = rs.sp_base;   
      final int cof_base_out       = rs.cof_base;
      final int shape_base_out     = rs.shape_base;
      final int code_base_out      = rs.code_base;  
      final int codeptr_base_out   = rs.codeptr_base;
      final int cconst_base_out    = rs.cconst_base;
      final int       [] i32_out   = rs.i32;      
      final long      [] i64_out   = rs.i64;      
      final double    [] f64_out   = rs.f64;      
      
      i32_out[shape_base_out]    = mdim0;
      i32_out[shape_base_out+1]  = mdim1;

      int offset    = 0;
      int code_ptr  = 0;

      i32_out[ptr_base_out] = 0;

      if (ncodeatom > 0) {
       
        i32_out[codeptr_base_out] = 0;
        
        for(int i = 0; i < mnnz; ++i)
        {
          for(int j = 0; j < nnz; ++j)
          {
            // Example: scalar 2x+3y (nnz=2) with mval=[4,5] gives elements 8x+12y and 10x+15y, and
            // ptr [0,2,4].
            i64_out[nidxs_base_out+offset] = i64[nidxs_base+j];
            f64_out[cof_base_out+offset] = f64[cof_base+j]*mval[i];

            // The code of term j occupies [codeptr[j], codeptr[j+1]) in the argument's code
            // buffer.
            int jj1 = i32[codeptr_base+j];
            int jj2 = i32[codeptr_base+j+1]; 
           
            for(int jj = jj1; jj < jj2; jj++) {
              i32_out[code_base_out+code_ptr] = i32[code_base+jj];
              f64_out[cconst_base_out+code_ptr] = f64[cconst_base+jj];
              ++code_ptr;
            }
            // Two atoms follow the copied code: opcode 2 carrying mval[i] in the constant buffer,
            // then opcode 5, which has no constant.
            i32_out[code_base_out+code_ptr] = 2;
            f64_out[cconst_base_out+code_ptr] = mval[i];
            ++code_ptr;
            i32_out[code_base_out+code_ptr] = 5;
            ++code_ptr;
            // The code pointer is indexed by output term, so term offset ends at code_ptr.
            i32_out[codeptr_base_out+offset+1] = code_ptr;
            ++offset;
          }
          // Row-major linear index: with mdim1=3, entry (1,2) maps to 5.
          i64_out[sp_base_out+i] = msubi[i]*mdim1 + msubj[i];
          i32_out[ptr_base_out+i+1] = offset;
        }
      } else {
        for(int i = 0; i < mnnz; ++i)
        {
          for(int j = 0; j < nnz; ++j)
          {
            i64_out[nidxs_base_out+offset] = i64[nidxs_base+j];
            f64_out[cof_base_out+offset] = f64[cof_base+j]*mval[i];
            ++offset;
          }
          i64_out[sp_base_out+i] = msubi[i]*mdim1 + msubj[i];           
          i32_out[ptr_base_out+i+1] = offset;
        }
      }
    }
  }

  /**
   * Rejects a non-scalar argument, negative dimensions, arrays of unequal length, indexes out of
   * range, and triplets that are out of order or duplicated. It returns 1 only so it can be used
   * as a constructor argument.
   */
  static private int validate (int dim0, int dim1, int subi[], int subj[], double val[], Expression expr) {
    if (expr.getND() != 0)
      throw new DimensionError("Invalid operand dimensions");
    if (dim0 < 0 || dim1 < 0)
      throw new DimensionError("Invalid operand dimensions");
    if (subi.length != subj.length ||
        subi.length != val.length)
      throw new LengthError("Invalid matrix data");
    int len = subi.length;

    boolean badidx = false;
    for (int i = 0, _end = len; i < _end; ++i)
      if (subi[i] < 0 || subi[i] >= dim0 ||
          subj[i] < 0 || subj[i] >= dim1)
        badidx = true;
    boolean unsorted = false;
    // A pair with equal rows needs a strictly larger column, so repeated coordinates count as
    // unsorted.
    for (int i = 0, _end = len-1; i < _end; ++i)
      if (subi[i] > subi[i+1] || (subi[i] == subi[i+1] && subj[i] >= subj[i+1]))
        unsorted = true;

    // Out-of-range indexes are reported ahead of ordering errors.
    if (badidx)
      throw new LengthError("Invalid matrix data");
    if (unsorted)
      throw new LengthError("Unsorted matrix data");
    return 1;
  }

  public String toString() {
    StringBuffer res = new StringBuffer();
    res.a("ExprScalarMul(M,").a(expr.toString()).a(")");
    return res.toString();
  }
}
