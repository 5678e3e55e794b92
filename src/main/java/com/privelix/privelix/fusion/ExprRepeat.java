/*
 * Repeats an operand expression n times along dimension dim, enlarging that dimension n-fold or,
 * when dim equals the rank, appending a new last dimension of size n. The constructor stores the
 * operand, dim and n, and fixes the result shape through getshape. At evaluation the operand is
 * evaluated into ws and the result written to rs. The input is treated as d1 outer blocks of d2*d3
 * elements, and each block is emitted n times in a row before the next, keeping any sparsity
 * pattern.
 */
package com.privelix.privelix.fusion;

final public class ExprRepeat extends BaseExpression {
  private int        n;
  private int        dim;
  private Expression expr;
  
  public ExprRepeat(final Expression expr_p,
                    final int  dim_p,
                    final int  n_p) {
    super(expr_p.getModel(),getshape(expr_p,dim_p,n_p));
        
    expr = expr_p;
    dim = dim_p;
    n = n_p;
  }
    
    public void eval(WorkStack rs,WorkStack ws,WorkStack xs,boolean share) {
        expr.recursive_eval(ws,rs,xs,share);
        ws.pop_expr();

        final int din_nd    = ws.nd;
        final int din_shape = ws.shape_base;
        final int din_nelem = ws.nelem;
        final int din_nnz   = ws.nnz;
        final int din_ncodeatom = ws.ncodeatom;
        final boolean din_hassp = ws.hassp;
        final int  din_ptr       = ws.ptr_base;
        final int  din_sp        = ws.sp_base;
        final int  din_nidxs     = ws.nidxs_base;
        final int  din_cof       = ws.cof_base;
        final int  din_code      = ws.code_base;
        final int  din_codeptr   = ws.codeptr_base;
        final int  din_cconst    = ws.cconst_base;
        final int      [] din_ival   = ws.i32;
        final long     [] din_lval   = ws.i64;
        final double   [] din_fval   = ws.f64;

        // Appending a dimension raises the rank by one; element, nonzero and code-atom counts all
        // scale by n because each is copied n times.
        final int   dout_nd = dim < din_nd ? din_nd : din_nd+1;
        final int   dout_nelem = din_nelem*n;
        final int   dout_nnz   = din_nnz*n;
        final int   dout_ncode = din_ncodeatom*n;
        
        rs.alloc_expr ( dout_nd,dout_nelem,dout_nnz,din_hassp,dout_ncode );

        final int      [] dout_ival   = rs.i32;
        final long     [] dout_lval   = rs.i64;
        final double   [] dout_fval   = rs.f64;
        
        final int  dout_ptr       = rs.ptr_base;
        final int  dout_sp        = rs.sp_base;
        final int  dout_nidxs     = rs.nidxs_base;
        final int  dout_cof       = rs.cof_base;
        final int  dout_shape     = rs.shape_base;
        final int  dout_code      = rs.code_base;
        final int  dout_codeptr   = rs.codeptr_base;
        final int  dout_cconst    = rs.cconst_base;
        
        // d1: size before dim, d2: size of dim in the input, d3: size after dim
        int d1 = 1, d2 = 1;
        for (int i = 0; i < dim; ++i)
            d1 *= din_ival[din_shape +i];

        // When dim equals the rank, d2 and d3 stay 1 and d1 is the total element count, so each
        // element repeats n times in place; shape (2,3,4) with dim 1 gives d1 2, d2 3, d3 4.
        if (dim < din_nd)
            d2 = din_ival[din_shape +dim];

        final int dout_d2 = n * d2;

        int d3 = 1;
        for (int i = dim+1; i < din_nd; ++i)
            d3 *= din_ival[din_shape +i];

        // Copies the input shape, then overwrites dim with n*d2; when dim equals the rank this
        // writes the new trailing dimension, n*1.
        for (int i = 0; i < din_nd; ++i)
            dout_ival[dout_shape +i] = din_ival[din_shape +i];
        dout_ival[dout_shape +dim] = dout_d2;

        dout_ival[dout_ptr] = 0;
        if (dout_ncode != 0)
          dout_ival[dout_codeptr] = 0;
 
        if (din_hassp) {
            int nchunks = 0, nidxs = 0, nnz = 0, szidxs = 0, ncode = 0;
            // Sparse input: elements sharing one outer block are taken as a group, and the group
            // is emitted n times so the new sparse positions stay ascending.
            for (int i = 0; i < din_nelem;) {
                final long baseix = din_lval[din_sp + i];

                int b = i, e = i+1;
                // Start of the next outer block; with d2*d3 3 and baseix 4 the split is 4-1+3 = 6,
                // so the group holds positions below 6.
                final long split = baseix - baseix % (d2*d3) + d2*d3;
                for (; e < din_nelem && din_lval[din_sp + e] < split; ++e){};

                for (int j = 0; j < n; ++j)
                  for (int k = b; k < e; ++k) {
                    // Splits the position into outer block, index along dim and trailing
                    // remainder.
                    long ii = din_lval[din_sp + k]/(d2*d3);
                    long ij = din_lval[din_sp + k]/d3%d2;
                    long ik = din_lval[din_sp + k]%d3;

                    int bnz = din_ival[din_ptr + k];
                    int enz = din_ival[din_ptr + k + 1];

                    for (int l = bnz; l < enz; ++l) {
                      dout_lval[dout_nidxs + szidxs] = din_lval [din_nidxs + l];
                      dout_fval[dout_cof   + szidxs] = din_fval [din_cof   + l];
                      
                      if( din_ncodeatom > 0) {
                        int bc = din_ival[din_codeptr + l];
                        int ec = din_ival[din_codeptr + l + 1];
                        for (int u = bc; u < ec; ++u) {
                          dout_ival[dout_code + ncode] = din_ival[din_code + u];
                          dout_fval[dout_cconst + ncode] = din_fval[din_cconst + u];
                          ++ncode;
                        }
                        dout_ival[dout_codeptr + szidxs + 1] = ncode;
                      }

                      ++szidxs;
                    }

                    dout_ival[dout_ptr + 1 + nchunks] = szidxs;

                    // Copy j sits at offset j*d2 along the enlarged dim; for shape (2,3), dim 1, n
                    // 2, position 4 (ii 1, ij 1, ik 0) with j 1 becomes (1*6+3+1)*1+0 = 10, row 1
                    // column 4 of the (2,6) result.
                    dout_lval[dout_sp + nchunks] = (ii*dout_d2 + j*d2 + ij)*d3 + ik;

                    ++nchunks;
                }

                i = e;
            }
        }
        else {
            int nnz = 0, szidxs = 0, nchunks = 0, ncode = 0;
            // Dense input: each outer block's d2*d3 elements are emitted n times; shape (2,2) with
            // dim 1 and n 2 yields input elements 0,1,0,1,2,3,2,3.
            for (int i = 0; i < d1; ++i)
              for (int j = 0; j < n; ++j)
                for (int k = 0; k < d2*d3; ++k) {

                  int b = i*d2*d3 + k;
                  int bnz = din_ival[din_ptr + b];
                  int enz = din_ival[din_ptr + b + 1];

                  for (int l = bnz; l < enz; ++l) {
                    dout_lval[dout_nidxs + szidxs] = din_lval [din_nidxs + l];
                    dout_fval[dout_cof   + szidxs] = din_fval [din_cof   + l];

                    if( din_ncodeatom > 0) {
                      int bc = din_ival[din_codeptr + l];
                      int ec = din_ival[din_codeptr + l + 1];
                      for (int u = bc; u < ec; ++u) {
                        dout_ival[dout_code + ncode] = din_ival[din_code + u];
                        dout_fval[dout_cconst + ncode] = din_fval[din_cconst + u];
                        ++ncode;
                      }
                      dout_ival[dout_codeptr + szidxs + 1] = ncode;
                    }
                    ++szidxs;
                  }

                  dout_ival[dout_ptr + 1 + nchunks] = szidxs;
                  ++nchunks;
                }
        }
        
    }

  /**
   * Result shape: shape (2,3) with dim 1 and n 2 gives (2,6); with dim 2 it gives (2,3,2).
   */
  private static int[] getshape(Expression expr,int dim,int n) {
    int[] shape_0 = expr.getShape();
    int[] res = shape_0;
    if (dim < shape_0.length) {
      shape_0[dim] *= n;
      return shape_0;
    }
    else if (dim == shape_0.length) {
      res = new int[shape_0.length+1];
    }
    
    for (int _dims=0; _dims < shape_0.length; _dims++)
      res[_dims]  = shape_0[_dims];
    res[dim] = n;
    return res;
    
  }

  @Override public String toString()
  { 
    com.privelix.privelix.fusion.Utils.StringBuffer sb = new com.privelix.privelix.fusion.Utils.StringBuffer();
    sb.a("ExprRepeat(dim=");
    sb.a(dim);
    sb.a(",");
    sb.a(expr.toString());
    sb.a(")");
    return sb.toString();
  }
    
}
