/*
 * Reorders the dimensions of an operand expression by a permutation, so that output dimension k is
 * input dimension dperm[k]. The public constructor checks the permutation against the operand's
 * rank, and the protected one stores it and derives the permuted shape through computeshape. At
 * evaluation the operand is evaluated into ws and its header and data are read there. The result
 * written to rs has the same element, nonzero and code-atom counts, with each element's nonzeros
 * moved to its new row-major position.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

final public class ExprPermuteDims extends BaseExpression {
  /**
   * Permutation: entry k names the input dimension that becomes output dimension k.
   */
  private int[]        dperm;
  private Expression   expr;

  /**
   * Validates after delegating: the permutation length must equal the operand's rank and each
   * input dimension must appear exactly once, otherwise LengthError is thrown.
   */
  public  ExprPermuteDims(final int[] dperm_p,
                          final Expression   expr_p) {
    this(dperm_p,expr_p,1);
    final int shape[] = expr_p.getShape();

    if (dperm_p.length != shape.length)
      throw new LengthError ("Invalid dimension permutation length");
    {
      int[] dperm_hit = new int[dperm_p.length];
      {
        int toff = 0;
        for (int _dims=0; _dims < dperm_hit.length; _dims++) { dperm_hit[toff++] = 0; }
      }
      for (int _dims=0; _dims < dperm_hit.length; _dims++)  {
        if (dperm_p[_dims] < 0 || dperm_p[_dims] >= shape.length)
          throw new LengthError ("Invalid dimension permutation index");
        // Counts how often each dimension is named; dperm (1,0,1) gives counts (1,2,0), which the
        // next loop rejects as a duplicate.
        ++dperm_hit[dperm_p[_dims]];
      }
      // every dimension must appear exactly once
      for (int _dims=0; _dims < dperm_hit.length; _dims++)
        if (dperm_hit[_dims] < 1 || dperm_hit[_dims] > 1)
          throw new LengthError ("Dimension permutation contains duplicates");
    }
  }


  /**
   *
   * The index mapping
   * 
   * nshape = ( shape(dperm[0]), shape(dperm[1]), ..., shape(dperm[n-1]) )
   *
   * with 
   *
   * nidx = ( idx(dperm[0]), idx(dperm[1]), ... , idx(dperm[n-1]) )
   *
   */
  protected ExprPermuteDims(final int[] dperm_p,
                            final Expression   expr_p,
                            int dummy1) {
    // The trailing int only gives this constructor a distinct signature and it performs no checks;
    // shape (2,3,4) with dperm (2,0,1) becomes (4,2,3) here.
    super(expr_p.getModel(),computeshape(dperm_p,expr_p.getShape()));
        
    expr = expr_p;
    dperm = Tools.arraycopy(dperm_p);
  }

    public void eval(WorkStack rs,WorkStack ws,WorkStack xs,boolean share) {
        // The operand is evaluated into ws and read from there; the permuted result is written to
        // rs.
        expr.recursive_eval(ws,rs,xs,share);
        // After pop_expr the operand's counts and base offsets are read from ws's fields.
        ws.pop_expr();
        
        final int din_nd    = ws.nd;
        final int din_nelem = ws.nelem;
        final int din_nnz   = ws.nnz;
        final int din_ncodeatoms = ws.ncodeatom;
        final boolean din_hassp = ws.hassp;
        final int din_shape = ws.shape_base;

        long[] dstrides = new long[din_nd];
        
        // Row-major strides of the input shape; shape (2,3,4) gives (12,4,1).
        dstrides[din_nd-1] = 1;
        for (int i = 1; i < din_nd; ++i)
          dstrides[din_nd-i-1] = dstrides[din_nd-i] * ws.i32[din_shape + din_nd - i];
        
        long[] permstrides = new long[din_nd];
        // Row-major strides of the output shape, whose dimension k is input dimension dperm[k];
        // with dperm (2,0,1) the output shape (4,2,3) gives (6,3,1).
        permstrides[din_nd-1] = 1;
        for (int i = 1; i < din_nd; ++i)
          permstrides[din_nd-i-1] = permstrides[din_nd-i] * ws.i32[din_shape + dperm[din_nd - i]];
        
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

        // A permutation only moves elements, so the result reuses the input's element, nonzero and
        // code-atom counts and its sparsity flag.
        rs.alloc_expr ( din_nd,din_nelem,din_nnz,din_hassp,din_ncodeatoms);
        
        final int  dout_ptr       = rs.ptr_base;
        final int  dout_shape     = rs.shape_base;
        final int  dout_nidxs     = rs.nidxs_base;
        final int  dout_sp        = rs.sp_base;
        final int  dout_cof       = rs.cof_base;
        final int  dout_code      = rs.code_base;
        final int  dout_codeptr   = rs.codeptr_base;
        final int  dout_cconst    = rs.cconst_base;

        final int      [] dout_ival   = rs.i32;
        final long     [] dout_lval   = rs.i64;
        final double   [] dout_fval   = rs.f64;

        
        for (int i = 0;i < din_nd; ++i)
          dout_ival[dout_shape +i] = din_ival[din_shape +dperm[i]];

        if (din_hassp) {
          long[] perm = new long[din_nelem];
          long[] coord = new long[din_nd];
          
          // Maps each sparse position to the output layout by decoding it into input coordinates
          // with dstrides and re-encoding in the output shape; with shape (2,3,4) and dperm
          // (2,0,1), index 7 decodes to (0,1,3) and becomes (3*2+0)*3+1 = 19.
          for (int i = 0; i < din_nelem; ++i) {
            long t = din_lval[din_sp +i];
              
            for (int j = 0;j < din_nd; ++j) {
              coord[j] = t / dstrides[j];
              t %= dstrides[j];
            }

            t = coord[dperm[0]];
            for (int j = 1; j < din_nd; ++j)
              t = t * dout_ival[dout_shape +j]+coord[dperm[j]];
            perm[i] = t;
          }

          // p starts as the identity order and argQsort reorders it with the new indexes in perm
          // as keys; the copy loop writes elements in p's order, each with its own new index.
          long[] p = new long[din_nelem];
          for (int i = 0; i < din_nelem; ++i)
            p[i] = i;
          CommonTools.argQsort(p,perm,null,0,din_nelem);

          // ptr holds cumulative nonzero counts, so element i owns nonzeros [ptr[i], ptr[i+1]);
          // codeptr holds cumulative code-atom counts per nonzero and is written only when the
          // operand has code atoms.
          dout_ival[dout_ptr] = 0;
          if (din_ncodeatoms > 0)
            dout_ival[dout_codeptr] = 0;
          int nnz = 0, nidxs = 0, ncode = 0;
          for (int i = 0; i < din_nelem; ++i) {
            final long idx = p[i];
                
            final int  bnz = din_ival[(int)(din_ptr + idx)];
            final int  enz = din_ival[(int)(din_ptr + idx)+1];

            nnz += enz - bnz;
            
            // Each nonzero copies its variable index and coefficient, plus its code atoms and
            // constants when present.
            for (int j = bnz; j < enz; ++j) {
              dout_lval [dout_nidxs +nidxs] = din_lval [din_nidxs +j];
              dout_fval [dout_cof   +nidxs] = din_fval [din_cof   +j];

              if (din_ncodeatoms > 0) {
                int bc = din_ival[din_codeptr +j];
                int ec = din_ival[din_codeptr +j+1];
                for (int k = bc; k < ec; ++k) {
                  dout_ival[dout_code + ncode] = din_ival[din_code + k];
                  dout_fval[dout_cconst + ncode] = din_fval[din_cconst + k];
                  ++ncode;
                }
                dout_ival[dout_codeptr+nidxs+1] = ncode;
              }

              ++nidxs;
            }

            dout_lval[dout_sp + i] = perm[(int)idx];
            dout_ival[dout_ptr+i+1] = nidxs;
          }
        }
        else {
          // Dense case: output element i is gathered from the input element at the matching
          // unpermuted coordinates.
          dout_ival[dout_ptr] = 0;
          if (din_ncodeatoms > 0)
            dout_ival[dout_codeptr] = 0;
          int nelem = 0, nidxs = 0, ncode = 0;
          for (int i = 0; i < din_nelem; ++i) {
            long idx = 0, t = i;
            // Output coordinate j is input coordinate dperm[j], so it is scaled by that
            // dimension's input stride; output index 19 in shape (4,2,3) decodes to (3,0,1) and
            // maps to 3*1+0*12+1*4 = 7.
            for (int j = 0;j < din_nd; ++j) {
              idx += t / permstrides[j] * dstrides[dperm[j]];
              t %= permstrides[j];
            }

            final int  bnz = din_ival[(int)(din_ptr + idx)];
            final int  enz = din_ival[(int)(din_ptr + idx)+1];

            for (int j = bnz; j < enz; ++j) {
              dout_lval [dout_nidxs +nidxs] = din_lval [din_nidxs +j];
              dout_fval [dout_cof   +nidxs] = din_fval [din_cof   +j];
              if (din_ncodeatoms > 0) {
                int bc = din_ival[din_codeptr +j];
                int ec = din_ival[din_codeptr +j+1];
                for (int k = bc; k < ec; ++k) {
                  dout_ival[dout_code + ncode] = din_ival[din_code + k];
                  dout_fval[dout_cconst + ncode] = din_fval[din_cconst + k];
                  ++ncode;
                }
                dout_ival[dout_codeptr+nidxs+1] = ncode;
              }

              ++nidxs;
            }

            ++nelem;
            dout_ival[dout_ptr+nelem] = nidxs;
          }
        }
    }


    /**
     * Builds the permuted shape, entry i being shape[dperm[i]].
     */
    private static int[] computeshape(int[] dperm,int[] shape) {
        int[] n  = new int[dperm.length];
        {
          int doff = 0;
          for (int _i=0; _i < n.length; _i++) 
          { 
              n[doff++]   = shape[dperm[_i] ];
          }
        }   
        return n;
    }
}
