/*
 * Builds a one-dimensional expression whose element i is the operand's element at row-major linear
 * index idxs[i], given either directly or as one coordinate tuple per pick. Both constructors
 * reject out-of-range indexes, and the tuple form turns each tuple into a linear offset. At
 * evaluation the operand is evaluated into ws; a dense operand's element pointers are indexed by
 * the offsets directly, while for a sparse one each offset is binary-searched among its sparse
 * positions, using scratch space in xs. The result written to rs is dense, with one element per
 * pick.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

public class ExprPick extends BaseExpression {
    private Expression expr;
    /**
     * Row-major linear offsets into the operand, one per result element; repeats are not rejected,
     * so an element can be picked more than once.
     */
    private long   []  idxs;
    
    /**
     * Each index must lie in [0, nelm), nelm being Set.size of the operand's shape; otherwise
     * IndexError.
     */
    public  ExprPick(Expression expr_p, long[] idxs_p) { super(expr_p.getModel(),new int[]{ idxs_p.length });
        expr = expr_p;
        
        long nelm  = Set.size(expr_p.getShape());
        
        boolean oobidx  = false;
        for (int i = 0; i < idxs_p.length; ++i)
            if (idxs_p[i] < 0 || idxs_p[i] >= nelm)
                oobidx = true;

        if (oobidx)
            throw new IndexError ("Pick index out of bounds");
        idxs = Tools.arraycopy(idxs_p);
    }
    /**
     * Each row of idxs_p is one coordinate tuple; the rank is compared with the length of
     * idxs_p[0], and each coordinate must lie in [0, shape[j]).
     */
    public  ExprPick(Expression expr_p, int[][] idxs_p) { super(expr_p.getModel(),new int[]{ idxs_p.length });
        final int[] shape = expr_p.getShape();
        final int   nd    = shape.length;
        {
            expr    = expr_p;
            idxs    = new long[ idxs_p.length ];
            final long[] tidxs = idxs;

            if ( idxs_p[0].length != nd )
                throw new DimensionError ("Mismatching shape and index dimensions");

            boolean oobidx  = false;
            for (int i = 0; i < idxs_p.length; ++i)
                for (int j = 0; j < nd; ++j)
                    if (idxs_p[i][j] < 0 || idxs_p[i][j] >= shape[j])
                        oobidx = true;

            if (oobidx)
                throw new IndexError ("Pick index out of bounds");

            // Row-major strides turn a tuple into a linear offset; for shape (3,4) the strides are
            // (4,1) and tuple (2,1) gives 2*4+1 = 9.
            final long[] strides = new long[nd];
            strides[nd-1] = 1;
            for (int i = 1; i < nd; ++i)
                strides[nd-i-1] = strides[nd-i] * shape[ nd-i ];

            for (int i = 0; i < idxs_p.length; ++i) {
                long offs = 0;
                for (int j = 0; j < nd; ++j)
                    offs += strides[ j ]*idxs_p[i][j];
                tidxs[i] = offs;
            }
        }
    }

    @Override
    public void eval(WorkStack rs,WorkStack ws,WorkStack xs,boolean share) {
        expr.recursive_eval(ws,rs,xs,share);
        ws.pop_expr();

        final int din_nd    = ws.nd;
        final int din_nelem = ws.nelem;
        final int din_nnz   = ws.nnz;
        final int din_ncodeatoms = ws.ncodeatom;
        final boolean din_hassp = ws.hassp;
        final int din_shape = ws.shape_base;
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

      final long[] p = idxs;
      
      // Dense operand: the offset is itself the element number, so ptr is indexed with it
      // directly.
      if (!din_hassp) {
          final int dout_nd    = 1;
          final int dout_nelem = p.length;
          int dout_nnz   = 0, dout_ncode = 0;
          // First pass sizes the result: nonzeros per picked element come from ptr differences,
          // code atoms from codeptr taken at those nonzero bounds.
          for (int i = 0; i < p.length; ++i) {        
              dout_nnz  += din_ival[(int)(din_ptr + p[i]+1)] - din_ival[(int)(din_ptr + p[i])];
              if (din_ncodeatoms > 0)
                  dout_ncode += din_ival[din_codeptr+din_ival[(int)(din_ptr + p[i]+1)]] - din_ival[din_codeptr+din_ival[(int)(din_ptr + p[i])]];
          }

          // The result is dense (hassp false), with shape (number of picks).
          rs.alloc_expr ( dout_nd,dout_nelem,dout_nnz,false,dout_ncode);

          final int  dout_nidxs     = rs.nidxs_base;
          final int  dout_cof       = rs.cof_base;
          final int  dout_ptr       = rs.ptr_base;
          final int  dout_shape     = rs.shape_base;
          final int  dout_code      = rs.code_base;
          final int  dout_codeptr   = rs.codeptr_base;
          final int  dout_cconst    = rs.cconst_base;
          final int      [] dout_ival   = rs.i32;
          final long     [] dout_lval   = rs.i64;
          final double   [] dout_fval   = rs.f64;
          
          dout_ival[dout_shape] = idxs.length;

          int nnz = 0, ncode = 0;
          dout_ival[dout_ptr] = 0;
          if (dout_ncode > 0)
              dout_ival[dout_codeptr] = 0;
          for (int i = 0; i < p.length; ++i) {
              final int bidx = din_ival[(int)(din_ptr + p[i])];
              final int eidx = din_ival[(int)(din_ptr + p[i])+1];

              // Copies the element's nonzeros, and their code atoms when any exist, extending the
              // cumulative ptr and codeptr counts.
              for (int j = bidx; j < eidx; ++j) {
                  dout_lval [dout_nidxs +nnz] = din_lval [din_nidxs +j];
                  dout_fval [dout_cof   +nnz] = din_fval [din_cof   +j];
                  if (dout_ncode > 0) {
                      int bc = din_ival[din_codeptr +j];
                      int ec = din_ival[din_codeptr +j+1];
                      for (int k = bc; k < ec; ++k) {
                          dout_ival[dout_code + ncode]   = din_ival[din_code + k];
                          dout_fval[dout_cconst + ncode] = din_fval[ din_cconst + k];
                          ++ncode;
                      }
                      dout_ival[dout_codeptr + nnz + 1] = ncode;
                  }
                  ++nnz;
              }

              dout_ival[dout_ptr+i+1] = nnz;
          }
      }
      else {
          final int dout_nd    = 1;
          final int dout_nelem = p.length;
          int dout_nnz   = 0, dout_ncode = 0;

          final long[] idxs_ = idxs;
          // Scratch space in xs keeps the position found for each pick, so the second pass does
          // not need to search again.
          int tmp_ibuf = xs.alloci32 ( idxs_.length );
          final int ibuf[] = xs.i32;

          // locate each picked index among the sparse positions; -1 if absent
          for (int i = 0; i < idxs_.length; ++i) {
              // Lower-bound search over the sparse positions in sp, relying on their ascending
              // order; for positions (2,5,9), pick 5 stops at lb 1, while pick 6 stops at lb 2
              // where 9 does not match, so it is marked -1.
              int lb = 0, ub = din_nelem;

              while (lb < ub) {
                  final int mid = (lb+ub)/2;
                  if (din_lval[din_sp+mid] < idxs_[i])
                      lb = mid+1;
                  else
                      ub = mid;
              }

              if (lb < din_nelem && din_lval[din_sp+lb] == idxs_[i]) {
                  ibuf[tmp_ibuf + i] = lb;
                  // Found picks add their nonzeros and code atoms to the output sizes.
                  dout_nnz  += din_ival[din_ptr+lb+1] - din_ival[din_ptr+lb];
                  if (din_ncodeatoms > 0)
                      dout_ncode += din_ival[din_codeptr+din_ival[din_ptr+lb+1]] - din_ival[din_codeptr+din_ival[din_ptr+lb]];
              }
              else
                  ibuf[tmp_ibuf + i] = -1;
          }

          // Picks absent from the sparse operand still get an output element, so the result stays
          // dense with one element per pick.
          rs.alloc_expr ( dout_nd,dout_nelem,dout_nnz,false,dout_ncode);

          final int  dout_ptr       = rs.ptr_base;
          final int  dout_nidxs     = rs.nidxs_base;
          final int  dout_cof       = rs.cof_base;
          final int  dout_shape     = rs.shape_base;
          final int  dout_code      = rs.code_base;
          final int  dout_codeptr   = rs.codeptr_base;
          final int  dout_cconst    = rs.cconst_base;
          final int      [] dout_ival   = rs.i32;
          final long     [] dout_lval   = rs.i64;
          final double   [] dout_fval   = rs.f64;

          dout_ival[dout_shape] = idxs_.length;

          int nnz = 0, ncode = 0;
          dout_ival[dout_ptr] = 0;
          if (dout_ncode > 0)
              dout_ival[dout_codeptr] = 0;
          for (int i = 0; i < idxs_.length; ++i) {
              // An absent pick becomes an empty element: ptr repeats the previous count.
              if (ibuf[tmp_ibuf + i] < 0) {
                  dout_ival[dout_ptr+i+1] = nnz;
                  continue;
              }

              final int ilocal = ibuf[tmp_ibuf + i];
              final int bidx = din_ival[din_ptr+ilocal];
              final int eidx = din_ival[din_ptr+ilocal+1];

              for (int j = bidx; j < eidx; ++j) {
                  dout_lval [dout_nidxs +nnz] = din_lval [din_nidxs +j];
                  dout_fval [dout_cof   +nnz] = din_fval [din_cof   +j];
                  if (dout_ncode > 0) {
                      int bc = din_ival[din_codeptr +j];
                      int ec = din_ival[din_codeptr +j+1];
                      for (int k = bc; k < ec; ++k) {
                          dout_ival[dout_code + ncode] = din_ival[din_code + k];
                          dout_fval[dout_cconst + ncode] = din_fval[ din_cconst + k];
                          ++ncode;
                      }
                      dout_ival[dout_codeptr + nnz + 1] = ncode;
                  }
                  ++nnz;
              }
              dout_ival[dout_ptr+i+1] = nnz;
          }
      }
    }

  @Override public String toString() {
      return "ExprPick()";
  }
    
}
