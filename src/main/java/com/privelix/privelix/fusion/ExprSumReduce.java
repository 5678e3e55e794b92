package com.privelix.privelix.fusion;

/**
 Sums elements of an expression over a single dimension of the shape
 */
public final class ExprSumReduce extends BaseExpression
{
        private Expression expr;
        private int dim;
  
  
    /**
     * The summing dimension is checked in computeShape, before the base constructor runs.
     */
    public ExprSumReduce(int dim_,
                                 Expression    expr_)
    {
        super(expr_.getModel(),
              computeShape(dim_,expr_.getShape()));

        expr = expr_;
        dim = dim_;
    }

    public  void eval(WorkStack rs,
                             WorkStack ws,
                             WorkStack xs,
                             boolean   share)

    {
        
        /* Augment the workstack with the result of srcExpr, put it on TOS */
        expr.recursive_eval(ws,rs,xs,share);
        // The source is popped off ws but its data stays in place, so the bases read below are
        // still valid while the result is built on rs.
        ws.pop_expr();
        /* Read the source expression; the result is pushed on rs */
        final int srcnd = ws.nd;
        final int srcshape_p = ws.shape_base;
        final int srcnelm = ws.nelem;
        final int srcnnz = ws.nnz;
        final int srccode  = ws.ncodeatom;
        final boolean srchassp = ws.hassp;
        final int srcptr_p = ws.ptr_base;
        final int srcsp_p = ws.sp_base;
        final int srcidxs_p = ws.nidxs_base;
        final int srcval_p = ws.cof_base;

        final int srccode_p = ws.code_base;
        final int srccodeptr_p = ws.codeptr_base;
        final int srcconst_p = ws.cconst_base;

        final int [ ] srci32 = ws.i32;
        final long [ ] srci64 = ws.i64;
        final double[] srcf64 = ws.f64;

        // dimensions
        // sumStride = d[0]*...*d[dim-1]    (outer index combinations)
        // sumD      = d[dim]                (size of the summed dimension)
        // blockFree = d[dim+1]*...*d[N-1]   (inner index combinations)
        // blockSize = blockFree*sumD
        int sumStride = 1;
        // Example: shape (2,3,4) with dim=1 gives sumStride=2, sumD=3, blockFree=4, blockSize=12.
        int sumD      = srci32[srcshape_p+dim];
        int blockSize = 1; // block size
        int blockFree = 1; // number of entries in a block for one value of dim

        { for (int i = 0; i < dim; ++i) sumStride *= srci32[srcshape_p+i]; }
        { for (int i = dim+1; i < srcnd; ++i) blockFree *= srci32[srcshape_p+i]; }

        blockSize = blockFree*sumD;
    
        if ( srchassp ) {
            /* Scratch space: a histogram and two permutation buffers */
            int maxd = 0;
            {for(int i = 0; i < srcnd; ++i) {
                    if (maxd < srci32[srcshape_p+i])
                        maxd = srci32[srcshape_p + i];
                }
            }
            // The histogram needs one extra slot because counts are stored shifted by one and then
            // accumulated into start offsets.
            int histp = xs.alloci32(maxd+1);
            int _tmpb = xs.alloci32(srcnelm);
            int _tmpa = xs.alloci32(srcnelm);

            final int [ ] tmpi32 = xs.i32;

            {for(int i = 0; i < srcnelm; ++i) tmpi32[_tmpb+i] = i;}

            // When dim is the last dimension the sparse order already groups entries by outer
            // index, so the identity permutation in _tmpb is kept.
            if (dim < srcnd-1) {
                // Radix sort the entries on all dimensions except dim,
                // so that entries summed into the same result are adjacent
                long[] dims = new long[srcnd]; //{1,d[srcnd-1],d[srcnd-2]*d[srcnd-1],...}
                dims[srcnd-1] = 1;
                for(int i = 1; i < srcnd; ++i) {
                    dims[srcnd-i-1] = dims[srcnd-i] * srci32[srcshape_p + srcnd-i];
                }
                // The digits run from the last kept dimension to the first, so the final stable
                // pass on the most significant dimension leaves entries ordered by (outer, inner)
                // with dim ignored.
                int[] digits = new int[srcnd-1]; 
                for(int i = 0; i < dim; ++i) digits[srcnd-i-2] = i;
                for(int i = dim+1; i < srcnd; ++i) digits[srcnd-i-1] = i;
                
                for(int i = 0; i < srcnd-1; ++i) {
                    int d = digits[i];

                    int dim_sz = srci32[srcshape_p + d];
                    
                    // Count incidence of values
                    for(int k = 0; k < dim_sz+1; ++k) tmpi32[histp+k] = 0;
                    // Counts go to slot idx+1 so the prefix sum below turns slot idx into the
                    // first output position for that digit value.
                    for(int k = 0; k < srcnelm; ++k) tmpi32[(int) (histp+1+srci64[srcsp_p+k] / dims[d] % dim_sz)] += 1;
                    
                    // Accumulate histogram
                    for(int k = 0; k < dim_sz; ++k) tmpi32[histp + k+1] += tmpi32[histp + k];
                    
                    // Place entries in the order given by the histogram
                    for (int j = 0 ; j < srcnelm ; j++) {
                        int aij = tmpi32[_tmpb+j];
                        int idx = (int)(srci64[srcsp_p + aij] / dims[d] % dim_sz);
                        // Scanning _tmpb in its current order keeps equal digits in their previous
                        // relative order, which keeps the radix sort stable.
                        tmpi32[_tmpa + tmpi32[histp+idx]] = aij; 
                        tmpi32[histp+idx] += 1;
                    }
                    
                    // Swap a and b
                    int tmp = _tmpa; _tmpa = _tmpb; _tmpb = tmp;
                }
            }

            // Count the number of distinct (outer, inner) index pairs
            long last = -1;
            long last_index = -1;
            int instances = 0;                
            for(int i = 0; i < srcnelm; ++i) {
                int offset        = tmpi32[_tmpb+i];
                // Dividing by blockSize drops both the summed and inner indices, leaving the outer
                // index combination; modulo blockFree leaves the inner one.
                long linear_index = srci64[srcsp_p + offset] / blockSize % sumStride;
                long rest_index   = srci64[srcsp_p + offset] % blockFree;

                if (last_index != linear_index || last != rest_index) {
                    last_index = linear_index;
                    last = rest_index;
                    instances++;
                }                    
            }

            // Adjust size of result
            int rtnnz   = srcnnz;
            int rnd     = srcnd-1;
            int rnelem  = instances;
            int rncode  = srccode;                
            // The result is sparse only if some (outer, inner) pair has no entry; if every pair is
            // present a dense result is produced.
            boolean rsparse = (instances < sumStride*blockFree);

            // Allocate result space 
            rs.alloc_expr(rnd, rnelem, rtnnz, rsparse, rncode);

            int rptr_p = rs.ptr_base;
            int ridxs_p = rs.nidxs_base;
            // With a dense result the sparsity indices are still written, so a scratch buffer is
            // taken from rs and popped again at the end.
            int rsp_p = rsparse ? rs.sp_base : rs.alloci64(rnelem);
            int rval_p = rs.cof_base;
            int rshape_p = rs.shape_base;
            int rcode_p = rs.code_base;
            int rcodeptr_p = rs.codeptr_base;
            int rcconst_p = rs.cconst_base;

            int [ ] rtgti32 = rs.i32;
            long [ ] rtgti64 = rs.i64;
            double[] rtgtf64 = rs.f64;
                
            // Copy rshape rest,next
            { for(int i = 0; i < dim; ++i) rtgti32[rshape_p+i]  = srci32[srcshape_p+i]; }
            { for(int i = dim+1; i < srcnd; ++i) rtgti32[rshape_p+i-1]  = srci32[srcshape_p+i]; }
                                
            // Copy indices
            rtgti32[rptr_p] = 0;
            // The code pointer array exists only when the expression carries code atoms.
            if (rncode > 0) rtgti32[rcodeptr_p] = 0;

            int code_offset = 0;
            int k = 0;
            int nnz = 0;
            for(int i = 0; i < srcnelm;) {
                int first = i;
                long linear_index = srci64[srcsp_p + tmpi32[_tmpb+first]] / blockSize % sumStride;
                long rest_index   = srci64[srcsp_p + tmpi32[_tmpb+first]] % blockFree;

                // Find the range of entries with the same result index
                ++i;
                while (i < srcnelm &&
                       linear_index == srci64[srcsp_p + tmpi32[_tmpb+i]] / blockSize % sumStride &&
                       rest_index == srci64[srcsp_p + tmpi32[_tmpb+i]] % blockFree) ++i;

                // Summation is done by concatenating the nonzeros of all grouped entries into one
                // result element; equal variable indices are not merged here.
                for(int j = first; j < i; ++j) {
                    int offset = tmpi32[_tmpb+j];
                    int nid = srci32[srcptr_p+offset];
                    int nof = srci32[srcptr_p+offset+1];

                    for(int l = nid; l < nof; ++l) {
                        rtgti64[ridxs_p+nnz] = srci64[srcidxs_p+l];
                        rtgtf64[rval_p +nnz] = srcf64[srcval_p+l];
                        if (rncode > 0) {
                            int nic = srci32[srccodeptr_p+l];
                            int nif = srci32[srccodeptr_p+l+1];
                            for(int c = nic; c < nif; ++c) {
                                rtgti32[rcode_p+code_offset]   = srci32[srccode_p+c];
                                rtgtf64[rcconst_p+code_offset] = srcf64[srcconst_p+c];
                                code_offset++;
                            }
                            rtgti32[rcodeptr_p+nnz+1] = code_offset;
                        }
                        nnz++;
                    }
                }

                // The result index packs outer and inner indices; with blockFree=4, outer 1 and
                // inner 2 gives 6.
                rtgti64[rsp_p+k]    = linear_index*blockFree+rest_index;
                rtgti32[rptr_p+k+1] = nnz;
                k++;
            }
                
            // The scratch index buffer is on top of rs, so popping it leaves the allocated
            // result on top.
            if (! rsparse) rs.popi64(rnelem); /* pop index buffer*/
        } else {
            int rnelem = sumStride*blockFree;

            // Allocate result space 
            rs.alloc_expr(srcnd-1, rnelem, srcnnz, false, srccode);

            int rptr_p = rs.ptr_base;
            int ridxs_p = rs.nidxs_base;
            int rval_p = rs.cof_base;
            int rshape_p = rs.shape_base;
            int rcode_p = rs.code_base;
            int rcodeptr_p = rs.codeptr_base;
            int rcconst_p = rs.cconst_base;

            int [ ] rtgti32 = rs.i32;
            long [ ] rtgti64 = rs.i64;
            double[] rtgtf64 = rs.f64;

            // shape
            { for(int i = 0; i < dim; ++i) rtgti32[rshape_p+i]  = srci32[srcshape_p+i]; }
            { for(int i = dim+1; i < srcnd; ++i) rtgti32[rshape_p+i-1]  = srci32[srcshape_p+i]; }
            // index
            int ri = 0;
            int j = 0;

            // pointers to nonzeros and the codes
             { 
                rtgti32[rptr_p] = 0; 
                if (srccode > 0) rtgti32[rcodeptr_p] = 0; 
            }

            int code_offset = 0;

            for(int i = 0; i < sumStride; ++i) {
                for(int k = 0; k < blockFree; ++k) {
                    for(int l = 0; l < sumD; ++l) {                            
                        // Dense linear position of (outer i, summed l, inner k); with shape
                        // (2,3,4), i=1,l=2,k=3 gives 12+8+3=23.
                        int pos = i*blockSize+l*blockFree+k; 
                        {
                            int cic = srci32[srcptr_p+pos+0];
                            int cif = srci32[srcptr_p+pos+1];
                            
                            for(int lh = cic; lh < cif; ++lh) {
                                rtgti64[ridxs_p+j] = srci64[srcidxs_p+lh];
                                rtgtf64[rval_p+j]  = srcf64[srcval_p+lh];
                                if (srccode > 0) {
                                    int pic = srci32[srccodeptr_p+lh];
                                    int pif = srci32[srccodeptr_p+lh+1];

                                    for(int lh2 = pic; lh2 < pif; ++lh2) {
                                        rtgti32[rcode_p   + code_offset] = srci32[srccode_p+lh2];
                                        rtgtf64[rcconst_p + code_offset] = srcf64[srcconst_p+lh2];
                                        code_offset++;
                                    }

                                    // Adjust the pointer          
                                    rtgti32[rcodeptr_p+j+1] = code_offset;
                                }
                                j++;
                            }
                        }
                    }
                    // One result element closes after all sumD entries for a fixed (i,k), so
                    // elements appear in row-major order of the reduced shape.
                    rtgti32[rptr_p+ri+1] = j;
                    ri++;
                }
            }
            
        }
        // Only the scratch buffers allocated in xs are discarded; the result stays on rs.
        xs.clear();
        return ;
      }


    private static int[] computeShape(int dim_, int [] srcshape_)
    {
       if (srcshape_.length <= dim_) throw new DimensionError("Invalid summing dimension");
       // Drops entry dim_ from the shape; (2,3,4) with dim_=1 gives (2,4).
       int target_shape[] = new int [ srcshape_.length - 1 ];

       for(int i = 0; i < dim_ ;++i) target_shape[i] = srcshape_[i];
       for(int i = dim_+1; i < srcshape_.length; ++i) target_shape[i-1] = srcshape_[i];

       return target_shape;
    }

    public boolean compress_when_caching() { return true; }

    public String toString()
    {
      // Renders as ExprSumReduce(dim,expr).
      return new com.privelix.privelix.fusion.Utils.StringBuffer().a("ExprSumReduce(").a(dim).a(",").a(expr.toString()).a(")").toString();
    }
}
