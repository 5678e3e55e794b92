/*
 * Sums an expression over its last ndim dimensions by merging the nonzero terms of each run of
 * inner_d consecutive source elements into one result element. eval evaluates the source onto ws,
 * pops it, and allocates the result on rs. Nonzero indices, coefficients and code atoms are copied
 * unchanged and in order, so only the element pointers, plus the sparsity indices for sparse
 * input, are rebuilt. The constructor fixes the result shape through computeShape before eval can
 * run.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/**
 Sums elements of an expression over the last ndim dimensions of the shape
 */
public final class ExprSumReduceEnd extends BaseExpression
{
        private Expression expr;
        private int ndim;
    /**
     * computeShape runs inside the super call, so an invalid ndim throws DimensionError before any
     * field is set.
     */
    public ExprSumReduceEnd(int ndim_,
                                 Expression    expr_)
    {
        super(expr_.getModel(),
              computeShape(ndim_,expr_.getShape()));

        expr = expr_;
        ndim = ndim_;
    }


    public  void eval(WorkStack rs,
                             WorkStack ws,
                             WorkStack xs,
                             boolean   share)

    {
        expr.recursive_eval(ws,rs,xs,share);
        // Popping marks the source as consumed; its arrays stay readable while the result goes to
        // rs.
        ws.pop_expr();
    
        final int srcnd      = ws.nd;
        final int srcshape_p = ws.shape_base;
        final int srcnelm    = ws.nelem;
        final int srcnnz     = ws.nnz;
        final int srccode    = ws.ncodeatom;
        final boolean srchassp   = ws.hassp;

        final int srcptr_p  = ws.ptr_base;
        final int srcsp_p   = ws.sp_base;
        final int srcidxs_p = ws.nidxs_base;
        final int srcval_p  = ws.cof_base;

        final int srccode_p      = ws.code_base;
        final int srccodeptr_p   = ws.codeptr_base;
        final int srcconst_p    = ws.cconst_base;

        final int [ ] srci32 = ws.i32;
        final long [ ] srci64 = ws.i64;
        final double[] srcf64 = ws.f64;

        // outer_d is the number of result positions and inner_d the number of source positions
        // each one covers, both accumulated as long. For shape (2,3,4) with ndim 2, outer_d is 2
        // and inner_d is 12.
        long outer_d = 1;
        for(int i = 0; i < srcnd-ndim; ++i) outer_d *= srci32[srcshape_p+i];
        long inner_d = 1;
        for(int i = srcnd-ndim; i < srcnd; ++i) inner_d *= srci32[srcshape_p+i];

        int rnelem = (int) outer_d;
        int rnnz   = srcnnz;
        int rcode  = srccode;

        if (srchassp) {
            {
                // Find number of entries
                rnelem = 0;

                if (srcnelm>0) {
                    long last = -1;
                    // Each pass consumes one run of sparsity indices that share the same value of
                    // index / inner_d, so indices of one block must be adjacent. With inner_d 3
                    // and indices 1,2,4,7 the runs are {1,2},{4},{7}, giving rnelem 3.
                    for(int i = 0; i < srcnelm;) {
                        rnelem++;

                        // The first sparsity index of the next block, for example 6 for index 4
                        // with inner_d 3.
                        long max_next_i = (srci64[srcsp_p+i]/inner_d+1)*inner_d;
                        while (i < srcnelm && srci64[srcsp_p+i] < max_next_i) ++i;
                    }
                }
            }

            // The result is sparse only when some outer position has no entries, that is when
            // rnelem < outer_d. An empty source gives rnelem 0.
            rs.alloc_expr(srcnd-ndim, rnelem, rnnz, rnelem < outer_d, rcode);

            int rptr_p      = rs.ptr_base;
            int ridxs_p     = rs.nidxs_base;
            // For a dense result no sparsity indices are written.
            int rsp_p       = rs.sp_base;
            int rval_p      = rs.cof_base;
            int rshape_p    = rs.shape_base;
            int rcode_p     = rs.code_base;
            int rcodeptr_p  = rs.codeptr_base;
            int rcconst_p   = rs.cconst_base;

            final int [ ] rtgti32 = rs.i32;
            final long [ ] rtgti64 = rs.i64;
            final double[] rtgtf64 = rs.f64;

            int nic = 0;
            int nif = 0;

            long rptr = 0;
            rtgti32[rptr_p] = 0;
            // Copy shape
            for(int i = 0; i < srcnd-ndim; ++i)
                rtgti32[rshape_p+i] = srci32[srcshape_p+i];

            // Copy nonzeros
            Tools.arraycopy(srci64,srcidxs_p,rtgti64,ridxs_p,srcnnz);
            Tools.arraycopy(srcf64,srcval_p,rtgtf64,rval_p,srcnnz);

            // The per-nonzero code pointers (srcnnz+1 entries) stay valid as copied, because the
            // nonzeros keep their order.
            if (rcode > 0) {
                Tools.arraycopy(srci32,srccode_p,rtgti32,rcode_p,srccode);
                Tools.arraycopy(srcf64,srcconst_p,rtgtf64,rcconst_p,srccode);
                Tools.arraycopy(srci32,srccodeptr_p,rtgti32,rcodeptr_p,srcnnz+1);
            }

            {
                // i advances through the source elements alongside j. After the skip loop it is
                // the first element of the next block, or srcnelm, so srcptr at i is the
                // cumulative nonzero count that closes result element j. The stored sparsity index
                // is the block number, for example 7 / 3 = 2.
                for(int i = 0, j = 0; j < rnelem; ++j) {
                    long sp_first = srci64[srcsp_p+i];
                    long sp_last = (sp_first / inner_d + 1)*inner_d;
                    if (rnelem < outer_d) rtgti64[rsp_p+j] = sp_first / inner_d;
                    ++i;
                    while (i < srcnelm && srci64[srcsp_p+i] < sp_last) ++i;
                    rtgti32[rptr_p+j+1] = srci32[srcptr_p+i];
                }
            }
        } else {
            rnnz             = srcnnz;
            rnelem           = (int) outer_d;
            // Dense input has every position, so there are exactly outer_d result elements, each
            // made of inner_d consecutive source elements.
            rs.alloc_expr(srcnd-ndim, rnelem, rnnz, false, rcode);

            int rptr_p       = rs.ptr_base;
            int ridxs_p      = rs.nidxs_base;
            int rval_p       = rs.cof_base;
            int rshape_p     = rs.shape_base;
            int rcode_p      = rs.code_base;
            int rcodeptr_p   = rs.codeptr_base;
            int rcconst_p    = rs.cconst_base;

            final int [ ] rtgti32 = rs.i32;
            final long [ ] rtgti64 = rs.i64;
            final double[] rtgtf64 = rs.f64;

            long rptr = 0;

            // Copy shape
            for(int i = 0; i < srcnd-ndim; ++i)
                rtgti32[rshape_p+i] = srci32[srcshape_p+i];
            // Copy nonzeros
            Tools.arraycopy(srci64,srcidxs_p,rtgti64,ridxs_p,srcnnz);
            Tools.arraycopy(srcf64,srcval_p,rtgtf64,rval_p,srcnnz);

            if (rcode > 0) {
                Tools.arraycopy(srci32,srccode_p,rtgti32,rcode_p,srccode);
                Tools.arraycopy(srcf64,srcconst_p,rtgtf64,rcconst_p,srccode);
                Tools.arraycopy(srci32,srccodeptr_p,rtgti32,rcodeptr_p,srcnnz+1);
            }

            {   rtgti32[rptr_p]=0; };

            {
                for(int j = 0; j < rnelem; ++j) {
                    // Result element j ends where source element inner_d*(j+1) starts.
                    rtgti32[rptr_p+j+1] = srci32[srcptr_p+(int)(inner_d*(j+1))];
                }
            }
        }
    }

    /**
     * Keeps the leading length-ndim dimensions. Because ndim must be below the rank, at least one
     * dimension remains; for example (2,3,4) with ndim 2 gives (2).
     */
    private static int[] computeShape(int ndim_, int[] srcshape_)
    {

       if (srcshape_.length <= ndim_) throw new DimensionError("Invalid summing dimension");

       int retshape[] = new int[srcshape_.length-ndim_];

       for(int i = 0; i < retshape.length; ++i) retshape[i] = srcshape_[i];

       return retshape;
    }

    public boolean compress_when_caching() { return true; }

    public String toString()
    {
      return new com.privelix.privelix.fusion.Utils.StringBuffer().a("ExprSumReduceEnd(").a(ndim).a(",").a(expr.toString()).a(")").toString();
    }
}
