/*
 * Builds the product of a fixed matrix A with the transpose of a two-dimensional expression X, so
 * an m-by-n A and a p-by-n X give an m-by-p result whose element (i,k) collects A[i][j] times
 * X[k][j] over the columns j. A is held either dense in row-major order or as row, column and
 * value triplets sorted by row then column. The constructors check the shapes and the matrix data,
 * and they store A in the fields that eval reads. eval evaluates X onto the work stack and makes a
 * counting pass to size the result. It then makes a fill pass that writes pointers, sparsity
 * indices, variable indices, coefficients and code atoms onto the result stack, and the fill must
 * produce exactly the counted amounts.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Represents the expression of the form \(A X^T\) where \(X\) is an expression, and \(A\) is a dense or sparse matrix.
*/
public final class ExprCrossDot extends BaseExpression {
    /**
     * The operand X; its second dimension must equal the column count of A.
     */
    private Expression expr;
    /**
     * Values of A: all rows times columns entries in row-major order when the subscript arrays are
     * null, otherwise one value per triplet, parallel to msubi and msubj.
     */
    private double[] mval;
    /**
     * Row and column subscripts of the nonzeros of A, sorted by row and then by strictly
     * increasing column; null for a dense A, which is how eval picks its dense branches.
     */
    private int[] msubj,msubi;
    /**
     * Row and column counts of A; the result has mdim0 rows.
     */
    private int mdim0,mdim1;
    /**
     * Creates a new expression Matrix matrix.dot(Expression expr).
     * @param matrix  A dense or sparse matrix.
     * @param expr  The expression \(X\) to take dot with the \(A\) matrix.
     */
    public ExprCrossDot(Matrix matrix, Expression expr) {
        // computeshape runs before any field is set and throws DimensionError unless X is 2-D with
        // as many columns as A; e.g. a 2x3 A and a 4x3 X give shape {2,4}.
        super(expr.getModel(),computeshape(matrix.numRows(),matrix.numColumns(),expr.getShape()));

        long numNonzeros = matrix.numNonzeros();
        mdim0 = matrix.numRows();
        mdim1 = matrix.numColumns();
        if (matrix.isSparse()) {
            // The triplet arrays are sized by the nonzero count of the matrix, cast to int.
            msubi = new int[(int)numNonzeros];
            msubj = new int[(int)numNonzeros];
            mval  = new double[(int)numNonzeros];

            matrix.getDataAsTriplets(msubi,msubj,mval);
        }
        else {
            // eval indexes this array as row*mdim1+column, and validate requires its length to be
            // rows times columns.
            mval = matrix.getDataAsArray();
            msubi = null;
            msubj = null;
        }

        // validate rejects triplets that are out of range or not sorted by row then column,
        // because the row grouping and merge loops in eval rely on that order.
        validate(mdim0,mdim1,msubi,msubj,mval,expr);

        this.expr = expr;
    }
    
    /**
     * Stores the given array references without checks. The trailing int only receives the return
     * value of validate, so the public constructors can run validate inside their this(...) call,
     * and it keeps this signature apart from the public six-argument one.
     */
    protected ExprCrossDot(int m, int n, int[] subi, int[] subj, double[] val, Expression expr, int unused) {
        super(expr.getModel(),computeshape(m,n,expr.getShape()));
        this.mdim0 = m;
        this.mdim1 = n;
        this.msubi = subi;
        this.msubj = subj;
        this.mval = val;
        this.expr = expr;
    }

    
    /**
     * Create the new expression M(m,n,val) ๏ expr.
     * @param m Row dimension of M.
     * @param n Column dimension of M.
     * @param val Values for the nonzeros of M in row-major order.
     * @param expr  The expression \(X\) to take dot with the \(A\) matrix.
     */
    public ExprCrossDot(int m, int n, double[] val, Expression expr) {
        // Null subscripts make A dense, so val must hold m*n values in row-major order.
        this(m,n,null,null,val,expr,validate(m,n,null,null,val,expr));
    }
    
    /**
     * Creates the new expression M(M,N,subi,subj,cof) ๏ expr.
     *
     * @param M Row dimension of M.
     * @param N Column dimension of M.
     * @param subi Row subscripts of nonzeros of M.
     * @param subj Column subscripts of nonzeros of M.
     * @param cof Coefficients of nonzeros in M.
     * @param expr     The expression \(X\) to take dot with the \(A\) matrix.
     */
    public ExprCrossDot(int M, int N, int[] subi, int[] subj, double[] cof, Expression expr)
    { this(M,N,subi,subj,cof,expr,validate(M,N,subi,subj,cof,expr)); }
    
    /**
     * Writes the result to rs with shape {rows of A, rows of X}: one pointer per stored element
     * into the nonzero arrays and, for a sparse result, the linear index row*rowsOfX+column of
     * each element. A nonzero of row k of X in column j becomes a nonzero of element (i,k), and
     * its coefficient is multiplied by A[i][j]. When X has code atoms, each nonzero copies its
     * code and appends two atoms, the second of which carries the value of A.
     */
    @Override
    public void eval(WorkStack rs, WorkStack ws, WorkStack xs,
                     boolean share) {
        // This evaluates X onto ws. pop_expr then exposes X's shape, pointer, sparsity, index,
        // coefficient and code blocks through the *_base offsets read below.
        expr.recursive_eval(ws,rs,xs,share);
        ws.pop_expr();

        // Sizes of X as evaluated: dimension count, nonzeros, stored elements and code atoms.
        int  ndArg = ws.nd,   nnzArg = ws.nnz,  nelmArg = ws.nelem,  ncoArg = ws.ncodeatom;
        boolean hassp = ws.hassp;
        int  shp    = ws.shape_base, ptr     = ws.ptr_base,    sp     = ws.sp_base;
        int  nidx   = ws.nidxs_base, cof_idx = ws.cof_base,    cptr   = ws.codeptr_base;
        int  code   = ws.code_base,  cval    = ws.cconst_base;
            
        int[] wrki = ws.i32;
        long[] wrki64 = ws.i64;
        double[] wrkd = ws.f64;
            
        int outdim;

        final int M = mdim0;
        final int N = mdim1;

        int outelem = 0, outnnz = 0, outcode = 0;
        int at = 0;

        // The row count of X becomes the column count of the result; b_dim1 equals N by the shape
        // check.
        int b_dim0 = wrki[shp+0];
        int b_dim1 = wrki[shp+1];

        // Number of stored values of A: m*n when dense, the nonzero count when sparse.
        int a_nzi = mval.length;

        /* Count the elements, nonzeros and code atoms of the result */
        if (msubi == null || msubj == null) {
            // A is dense
            if (!hassp) { // b is dense
                // Dense A and dense X: all M*b_dim0 elements exist, and each row of A repeats
                // every nonzero of X once, so M=2 with 6 nonzeros in X gives 12.
                outdim = M*b_dim0;
                outelem = outdim; /* Dense */
                outnnz  = M * nnzArg;
                // Each copied nonzero keeps its own code atoms and gains two more, hence nnz*2
                // plus the code count per row of A; if X has no code atoms, no code is produced.
                outcode = ncoArg > 0 ? M * (nnzArg * 2 + ncoArg) : 0;
            } else {
                outnnz  = M * nnzArg;
                outcode = ncoArg > 0 ? M * (nnzArg * 2 + ncoArg) : 0;
                /* Count the distinct rows of b */
                for(int i = 0; i < nelmArg;) {
                    long lasti = wrki64[sp+i]/b_dim1;
                    ++i;
                    while (i < nelmArg && wrki64[sp+i] / b_dim1 == lasti) {
                        ++i;
                    }
                    ++outelem;
                }
                // Each distinct row of X yields one element in every row of the result.
                outelem *= M;
            }
        } else {
            if (!hassp) {
                // Sparse A with dense X: each run of equal msubi is one row of A, and it yields a
                // full result row of b_dim0 elements.
                for(int i = 0; i < a_nzi;) {
                    at = i;
                    int j = msubi[i];

                    while(i < a_nzi && msubi[i] == j)
                        ++i;

                    outelem += b_dim0;

                    for(int k=0; k < b_dim0; ++k) {
                        for(int io = at; io < i; ++io) {
                            // Dense element (k, msubj) of X sits at position msubj+k*b_dim1; its
                            // pointer range counts its nonzeros, and the code pointers at those
                            // bounds count its code atoms.
                            int cofi = msubj[io]+b_dim1*k;
                            int first = wrki[ptr+cofi];
                            int last = wrki[ptr+cofi+1];

                            outnnz += last-first;

                            outcode += ncoArg > 0 ? wrki[cptr+last] - wrki[cptr+first] + (last-first)*2 : 0;
                        }
                    }
                }
            } else {
                // Sparse A with sparse X: an element (row of A, row of X) exists only if the two
                // rows share a column.
                for(int i = 0; i < a_nzi;) {
                    at = i;
                    int j = msubi[i];

                    while(i < a_nzi && msubi[i] == j)
                        ++i;

                    for(int k=0; k < nelmArg;) {
                        int startk = k;
                        long lastk = wrki64[sp+k] / b_dim1;
                        ++k;
                        while (k < nelmArg && wrki64[sp+k] / b_dim1 == lastk)
                            ++k;

                        // Merges the sorted column subscripts of the A row with the columns of X
                        // row lastk; e.g. A columns {0,2} against X columns {1,2} give one hit, on
                        // column 2.
                        int ii = at, kk = startk, hit = 0;

                        while(ii < i && kk < k) {
                            if (msubj[ii] < (wrki64[sp+kk] % b_dim1) )
                                ++ii;
                            else if (msubj[ii] > (wrki64[sp+kk] % b_dim1) )
                                ++kk;
                            else {
                                hit = hit + 1;
                                int first = wrki[ptr+kk];
                                int last = wrki[ptr+kk+1];

                                outnnz += last - first;

                                outcode += ncoArg > 0 ? wrki[cptr+last] - wrki[cptr+first] + (last-first)*2 : 0;

                                ++ii;
                                ++kk;
                            }
                        }

                        if (hit > 0 )
                            ++outelem;
                    }
                }
            }
        }

        // The result is stored sparse only when some of its M*b_dim0 elements are missing, so
        // dense A with dense X is never sparse.
        boolean issparse = (outelem < b_dim0*M);
        
        // Allocates a 2-D result with the counted sizes; the fill passes below must write exactly
        // these amounts.
        rs.alloc_expr(2,outelem,outnnz,issparse,outcode);

        int[] res_i32    = rs.i32;
        long[] res_i64   = rs.i64;
        double[] res_f64 = rs.f64;

        int res_nco  = rs.ncodeatom;
        int res_shp  = rs.shape_base;
        int res_ptr  = rs.ptr_base;
        
        // Every write through res_sp below is guarded by issparse.
        int res_sp = issparse ? rs.sp_base : -9999;

        int res_nidx = rs.nidxs_base;
        int res_cof  = rs.cof_base;
        int res_cptr = rs.codeptr_base;
        int res_code = rs.code_base;
        int res_cval = rs.cconst_base;

        // Result shape is rows of A by rows of X, matching computeshape.
        res_i32[res_shp+0] = M;
        res_i32[res_shp+1] = b_dim0;
        res_i32[res_ptr+0] = 0;
        // The code pointer array is written only when the result has code atoms.
        if (res_nco > 0) res_i32[res_cptr+0] = 0;

        int outnz,oute,outc;

        // Running counts of nonzeros, elements and code atoms written so far.
        outnz=oute=outc = 0;

        if (msubi == null || msubj == null) {
            /* dense a */
            if (!hassp) {
                /* Dense result */
                for(int j = 0; j < M; ++j) {

                    // Every result row uses all nonzeros of X in their order, so the variable
                    // indices of X are copied as one block per row of A; the loop below fills only
                    // the coefficients.
                    Tools.arraycopy(wrki64,nidx,res_i64,res_nidx+outnz, nnzArg);
                    int rptr = 0;

                    for(int k1 = 0; k1 < b_dim0; ++k1) {
                        for(int k2 = 0; k2 < N; ++k2) {

                            // rptr walks the dense elements of X in row-major order, so rptr
                            // equals k1*N+k2 and the factor is A[j][k2], stored at mval[j*N+k2].
                            for(int i = wrki[ptr+rptr]; i < wrki[ptr+rptr+1]; ++i) {
                                res_f64[res_cof+outnz] = mval[j*N+k2] * wrkd[cof_idx+i];

                                ++outnz;
                            }

                            ++rptr;
                        }

                        // Result element (j,k1) closes after all N columns of row k1 of X.
                        res_i32[res_ptr+oute+1] = outnz;
                        ++oute;
                    }
                }

                // Code is built in a separate pass with the same loop order as the coefficients,
                // so codenz tracks the position of each nonzero.
                if (res_nco > 0) {
                    int codenz = 0;
                    for(int j = 0; j < M; ++j) {
                        int rptr = 0;
                        for(int k1 = 0; k1 < b_dim0; ++k1) {
                            for(int k2 = 0; k2 < N; ++k2) {
                                for(int ie = wrki[ptr+rptr]; ie < wrki[ptr+rptr+1]; ++ie) {
                                    for(int ic = wrki[cptr+ie]; ic < wrki[cptr+ie+1]; ++ic) {
                                        res_i32[res_code+outc] = wrki[code+ic];
                                        res_f64[res_cval+outc] = wrkd[cval+ic];
                                        ++outc;
                                    }

                                    /* Append the coefficient of A (opcode 2) followed by opcode 5 */
                                    res_i32[res_code+outc] = 2;
                                    res_f64[res_cval+outc] = mval[j*N+k2]; ++outc;
                                    res_i32[res_code+outc] = 5; ++outc;

                                    // The code range of each result nonzero ends after its two
                                    // appended atoms.
                                    res_i32[res_cptr+codenz+1] = outc;
                                    ++codenz;
                                }
                                ++rptr;
                            }
                        }
                    }
                }
            } else {
                /* Dense a Sparse B */
                for(int j = 0; j < M; ++j) {
                    // All nonzeros of X are used again for each row of A, so their variable
                    // indices are copied as one block.
                    Tools.arraycopy(wrki64,nidx,res_i64,res_nidx+outnz, nnzArg);

                    for(int k = 0; k < nelmArg;) {
                        long lastk = wrki64[sp+k] / b_dim1;
                        int startk = k;
                        ++k;
                        while (k < nelmArg && wrki64[sp+k] / b_dim1 == lastk)
                            ++k;

                        for(int k1 = startk; k1 < k; ++k1) {
                            // Column of this stored element of X, which selects A[j][column] from
                            // the row-major values.
                            long colptr = wrki64[sp+k1] % b_dim1;

                            for(int io = wrki[ptr+k1]; io < wrki[ptr+k1+1]; ++io) {
                                res_f64[res_cof+outnz] = mval[(int)(j*N+colptr)] * wrkd[cof_idx+io];

                                ++outnz;
                            }
                        }

                        // Linear index in the M-by-b_dim0 result; e.g. j=1, b_dim0=4 and row 2 of
                        // X give 6.
                        if (issparse)
                            res_i64[res_sp+oute] = j*b_dim0 + lastk;
                        ++oute;
                        // res_ptr[0] was set to zero before the branches, so each element stores
                        // its end pointer after oute advances.
                        res_i32[res_ptr+oute] = outnz;
                    }
                }

                // This pass regroups the rows of X exactly as the coefficient pass did, so each
                // code range lines up with its nonzero.
                if (res_nco > 0) {
                    int codenz = 0;

                    for(int j = 0; j < M; ++j)
                    {
                        for(int k = 0; k < nelmArg;)
                        {
                            long lastk = wrki64[sp+k] / b_dim1;
                            int startk = k;
                            ++k;
                            while (k < nelmArg && wrki64[sp+k] / b_dim1 == lastk)
                                ++k;

                            for(int k1 = startk; k1 < k; ++k1) {
                                long colptr = wrki64[sp+k1] % b_dim1;

                                for(int io = wrki[ptr+k1]; io < wrki[ptr+k1+1]; ++io) {
                                    for(int ic = wrki[cptr+io]; ic < wrki[cptr+io+1]; ++ic) {
                                        res_i32[res_code+outc] = wrki[code+ic];
                                        res_f64[res_cval+outc] = wrkd[cval+ic];
                                        ++outc;
                                    }
                                    res_i32[res_code+outc] = 2;
                                    res_f64[res_cval+outc] = mval[(int)(j*N+colptr)]; ++outc;
                                    res_i32[res_code+outc] = 5; ++outc;
                                    res_i32[res_cptr+codenz+1] = outc;
                                    ++codenz;
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            /* A is sparse */
            if (!hassp) {
                /* Sparse a Dense B */
                for(int a = 0; a < a_nzi;) {
                    // The rows of A are runs of equal msubi, which validate keeps contiguous and
                    // in increasing order.
                    int a_i = msubi[a];
                    int a_jfirst = a;

                    while(a < a_nzi && msubi[a] == a_i)
                        ++a;

                    /* Now [a_jfirst,a) is the a_i'th row */
                    for(int i = 0; i < b_dim0; ++i) {
                        for(int ie = a_jfirst; ie < a; ++ie) {
                            // Position of dense element (i, msubj[ie]) of X; its nonzeros are
                            // scaled by the matching value of A.
                            int bpos = i*b_dim1+msubj[ie];

                            for(int ire = wrki[ptr+bpos]; ire < wrki[ptr+bpos+1]; ++ire) {
                                res_i64[res_nidx+outnz] = wrki64[nidx+ire];
                                res_f64[res_cof+outnz] = wrkd[cof_idx+ire] * mval[ie];

                                // Code is written in this same pass, and the code pointers are
                                // indexed by outnz because each nonzero owns exactly one code
                                // range.
                                if (res_nco > 0) {
                                    for(int ioc = wrki[cptr+ire]; ioc < wrki[cptr+ire+1]; ++ioc) {
                                        res_i32[res_code+outc] = wrki[code+ioc];
                                        res_f64[res_cval+outc] = wrkd[cval+ioc];
                                        ++outc;
                                    }

                                    res_i32[res_code+outc] = 2;
                                    res_f64[res_cval+outc] = mval[ie]; ++outc;
                                    res_i32[res_code+outc] = 5; ++outc;

                                    res_i32[res_cptr+outnz+1] = outc;
                                }

                                ++outnz;
                            }
                        }

                        res_i32[res_ptr+oute+1] = outnz;
                        // Every row of X yields an element here, so the index is a_i*b_dim0+i, and
                        // the result is sparse only when A has empty rows.
                        if (issparse)
                            res_i64[res_sp+oute] = a_i*b_dim0+i;
                        ++oute;
                    }
                }

                // The fill must match the counting pass exactly, otherwise the result sizes
                // allocated on rs would be wrong.
                if (outnz != outnnz)
                    throw new UnexpectedError("Error in evaluation: Incorrect number of nonzeros");
                if (oute != outelem)
                    throw new UnexpectedError("Error in evaluation: Incorrect number of elements");
                if (outc != res_nco)
                    throw new UnexpectedError("Error in evaluation: Incorrect number of code elements");
            } else {
                /* Sparse a Sparse B */
                for(int a = 0; a < a_nzi;)
                {
                    // The rows of A are grouped exactly as in the counting pass, so hits and
                    // elements come out in the same order.
                    int a_i = msubi[a];
                    int a_jfirst = a;

                    while(a < a_nzi && msubi[a] == a_i)
                        ++a;
                    /* Now [a_jfirst,a) is the a_i'th row */

                    for(int bpos = 0; bpos < nelmArg;)
                    {
                        int startk = bpos;
                        // Row of X that the current run of stored elements belongs to.
                        long lastk = wrki64[sp+bpos]/b_dim1;
                        ++bpos;

                        while (bpos < nelmArg && (wrki64[sp+bpos]/b_dim1 == lastk))
                            ++bpos;

                        int hit = 0;
                        int k1 = startk;
                        int ie = a_jfirst;
                        // Both column lists are strictly increasing, so the smaller side advances
                        // and equal columns multiply X's nonzeros by that A value.
                        while (ie < a && k1 < bpos) {
                            if (msubj[ie] < (wrki64[sp+k1]%b_dim1))
                                ++ie;
                            else if (msubj[ie] > (wrki64[sp+k1]%b_dim1))
                                ++k1;
                            else {
                                ++hit;
                                for(int ire = wrki[ptr+k1]; ire < wrki[ptr+k1+1]; ++ire) {
                                    res_i64[res_nidx+outnz] = wrki64[nidx+ire];
                                    res_f64[res_cof+outnz] = wrkd[cof_idx+ire] * mval[ie];
                                    ++outnz;
                                }

                                ++ie;
                                ++k1;
                            }
                        }

                        // Only rows of X that share a column with the A row produce an element, as
                        // in the hit test of the counting pass.
                        if (hit > 0) {
                            res_i32[res_ptr+oute+1] = outnz;
                            if (issparse)
                                res_i64[res_sp+oute] = a_i*b_dim0+lastk;
                            ++oute;
                        }
                    }
                }

                if (outnz != outnnz)
                    throw new UnexpectedError("Error in evaluation: Incorrect number of nonzeros");
                if (oute != outelem)
                    throw new UnexpectedError("Error in evaluation: Incorrect number of elements");

                // Code atoms are written in a second pass that repeats the same merge, so their
                // order follows the nonzeros.
                if (res_nco > 0) {
                    int codenz = 0;

                    for(int a = 0; a < a_nzi;) {
                        int a_i = msubi[a];
                        int a_jfirst = a;

                        while(a < a_nzi && msubi[a] == a_i)
                            ++a;
                        /* Now [a_jfirst,a) is the a_i'th row */

                        for(int bpos = 0; bpos < nelmArg;)
                        {
                            int startk = bpos;
                            long lastk = wrki64[sp+bpos]/b_dim1;
                            ++bpos;
                            
                            while (bpos < nelmArg && (wrki64[sp+bpos]/b_dim1 == lastk))
                                ++bpos;

                            int k1 = startk;
                            int ie = a_jfirst;
                            while (ie < a && k1 < bpos)
                            {
                                if (msubj[ie] < (wrki64[sp+k1]%b_dim1))
                                    ++ie;
                                else if (msubj[ie] > (wrki64[sp+k1]%b_dim1))
                                    ++k1;
                                else
                                {
                                    for(int io = wrki[ptr+k1]; io < wrki[ptr+k1+1]; ++io) {
                                        for(int ic = wrki[cptr+io]; ic < wrki[cptr+io+1]; ++ic) {
                                            res_i32[res_code+outc] = wrki[code+ic];
                                            res_f64[res_cval+outc] = wrkd[cval+ic];
                                            ++outc;
                                        }

                                        res_i32[res_code+outc] = 2;
                                        res_f64[res_cval+outc] = mval[ie]; ++outc;
                                        res_i32[res_code+outc] = 5; ++outc;
                                        res_i32[res_cptr+codenz+1] = outc;
                                        ++codenz;
                                    }

                                    ++ie;
                                    ++k1;
                                }
                            }
                        }
                    }

                    if (outc != res_nco)
                        throw new UnexpectedError("Error in evaluation: Incorrect number of code elements");
                }
            }
        }
    }

    /**
     * Requires a 2-D operand whose column count equals that of A and returns {rows of A, rows of
     * X}; e.g. mdim0=2, mdim1=3 with shape {4,3} returns {2,4}, while shape {4,5} throws.
     */
    private static int[] computeshape(int mdim0, int mdim1 , int[] shape) {
        if (shape.length != 2)
            throw new DimensionError ("Mismatching dimensions");
        if (mdim1 != shape[1])
            throw new DimensionError ("Mismatching dimensions");

        return new int[] { mdim0,shape[0] };
    }
    
    /**
     * Throws unless X is 2-D, m and n are nonnegative and n equals the column count of X. When
     * either subscript array is null it needs m*n values. Otherwise it needs three equal-length
     * arrays with in-range subscripts strictly increasing by row then column, so duplicates fail.
     * The return value 1 carries no information and only lets this be evaluated inside a this(...)
     * argument list.
     */
    private static int validate(int m, int n, int[] subi, int[] subj, double[] cof , Expression expr) {
        if (expr.getND() != 2)
            throw new DimensionError("Invalid operand dimensions");

        int dim0 = expr.getDim(0);
        int dim1 = expr.getDim(1);

        if (m < 0 || n < 0)
            throw new DimensionError("Invalid operand dimensions");
        if (n != dim1)
            throw new DimensionError("Mismatching operand dimensions");

        if ((subi == null || subj == null)) {
            if (cof.length != m*n)
                throw new LengthError("Invalid matrix data");
        }
        else if (subi.length != subj.length || subi.length != cof.length)
            throw new LengthError("Invalid matrix data");

        boolean invalshape = false;
        boolean unsorted   = false;
        int nzi = cof.length;

        if ((subi == null || subj == null))
        {}
        else {
            // Every triplet is checked against m and n before the order check.
            for(int i = 0;i < nzi;++i)
                invalshape = (invalshape
                              || subi[i] < 0 | subi[i] >= m
                              || subj[i] < 0 | subj[i] >= n);

            // Order is checked only when all subscripts are in range; e.g. (0,2) followed by
            // (0,2), or (1,0) followed by (0,3), counts as unsorted.
            if (!invalshape)
                for(int i = 0;i < nzi-1;++i)
                    unsorted = (unsorted
                                || subi[i] > subi[i+1]
                                || (subi[i] == subi[i+1] && subj[i] >= subj[i+1]));
        }

        if (invalshape)
            throw new LengthError("Invalid matrix data");
        if (unsorted)
            throw new LengthError("Unsorted matrix data");

        return 1;
    }

    /**
     * Shows the dimensions of A and the text of X, but not the values of A.
     */
    @Override
    public String toString() {
        return new com.privelix.privelix.fusion.Utils.StringBuffer()
        .a("ExprCrossDot(M(")
        .a(mdim0).a(",")
        .a(mdim1).a("),")
        .a(expr.toString()).a(")")
        .toString();
    }
}
