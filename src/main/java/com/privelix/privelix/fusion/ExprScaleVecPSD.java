/*
 * Multiplies every off-diagonal entry of an expression that is symmetric in two dimensions by
 * sqrt(2); an entry is off-diagonal when its indexes in dim0 and dim1 differ. Diagonal entries and
 * the shape are left unchanged. The constructor checks only that the two dimensions are distinct
 * and non-negative; eval checks that they exist and have equal extent. eval evaluates the argument
 * into ws and copies its structure into rs, then scales the coefficients of off-diagonal elements
 * in place. When the argument has code, eval rewrites it so each term ends with two atoms carrying
 * 1.0 or sqrt(2).
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

public class ExprScaleVecPSD extends BaseExpression {
  private Expression expr;
  private int        dim0, dim1;
  
  public ExprScaleVecPSD (int _dim0, int _dim1, Expression expr) {
    super(expr.getModel(),expr.getShape());

    this.expr = expr;
    dim0 = _dim0;
    dim1 = _dim1;

    if (dim0 < 0 || dim1 < 0 || dim0 == dim1)
      throw new DimensionError("Invalid symmetry dimensions");
  }

  public void eval (WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    // Swapped stacks: the argument lands in ws and the result is built in rs.
    expr.recursive_eval (ws, rs, xs, share);

    ws.pop_expr();
    final int           nd          = ws.nd;
    final int           nnz         = ws.nnz;
    final int           nelem       = ws.nelem;
    final int           code_nelem  = ws.ncodeatom;
    final boolean       hassp       = ws.hassp;
    final int           shape_base  = ws.shape_base;
    final int           ptr_base    = ws.ptr_base;  
    final int           code_base   = ws.code_base; 
    final int           codeptr_base= ws.codeptr_base;
    final int           cconst_base = ws.cconst_base;
    final int           nidxs_base  = ws.nidxs_base;   
    final int           sp_base     = ws.sp_base;   
    final int           cof_base    = ws.cof_base;   
    final int        [] i32         = ws.i32;      
    final long       [] i64         = ws.i64;      
    final double     [] f64         = ws.f64;      

    if (dim0 >= nd || dim1 >= nd)
      throw new DimensionError("Invalid symmetry dimensions");

    if (i32[shape_base+dim0] != i32[shape_base+dim1])
      throw new DimensionError("Not symmetric in given dimensions");

    // The shape is split as szl x szd x szm x szd x szr. For shape (2,3,4,3) with dimensions 1 and
    // 3, that gives szl=2, szd=3, szm=4, szr=1.
    long szl = 1;
    long szm = 1;
    long szr = 1;
    long szd = 1;

    int d0 = (dim0 < dim1) ? dim0 : dim1;
    int d1 = (dim0 < dim1) ? dim1 : dim0;

    for (int i = 0; i < d0; ++i)
      szl *= i32[shape_base+i];
    for (int i = d0+1; i < d1; ++i)
      szm *= i32[shape_base+i];
    for (int i = d1+1; i < nd; ++i)
      szr *= i32[shape_base+i];
    szd = i32[shape_base+dim0];

    /* Allocate an output buffer as large as the input, plus room for the scaling code */
    rs.alloc_expr(nd, nelem, nnz, hassp, (code_nelem == 0) ? 0 : code_nelem+2*nnz); 

    final int           ptr_base_out       = rs.ptr_base;   
    final int           shape_base_out     = rs.shape_base;   
    final int           nidxs_base_out     = rs.nidxs_base; 
    final int           sp_base_out        = rs.sp_base;   
    final int           cof_base_out       = rs.cof_base;   
    final int           code_base_out      = rs.code_base;
    final int           codeptr_base_out   = rs.codeptr_base;   
    final int           cconst_base_out    = rs.cconst_base;
    final int        [] i32_out            = rs.i32;      
    final long       [] i64_out            = rs.i64;      
    final double     [] f64_out            = rs.f64;      

       
    // Copies nelem+1 element pointers so that element l's terms lie in [ptr[l], ptr[l+1]).
    Tools.arraycopy(i32, ptr_base, i32_out, ptr_base_out, nelem+1);
    Tools.arraycopy(i32, shape_base, i32_out, shape_base_out, nd);
    Tools.arraycopy(i64, nidxs_base, i64_out, nidxs_base_out, nnz);
    Tools.arraycopy(f64, cof_base,   f64_out, cof_base_out, nnz);
  
    if(hassp)
    Tools.arraycopy(i64, sp_base, i64_out, sp_base_out, nelem);

    double s = Tools.sqrt(2.0);
    {
      // Strides: cra[3] belongs to the second symmetric index and cra[1] to the first; cra[0] is
      // unused. In the (2,3,4,3) example, index 30 gives u=(30/1)%3=0 and j=(30/12)%3=2, so it is
      // off-diagonal.
      long [] cra = new long[5];
      cra[4] =1;
      cra[3] = szr*cra[4];
      cra[2] = szd*cra[3];
      cra[1] = szm*cra[2];
      cra[0] = szl*cra[1];

      // Without sparsity, the loops visit elements in row-major order, so l is the element index;
      // continue still runs ++l in the loop update.
      if (!hassp) {    
        int l = 0;
        for (long i = 0; i < szl; ++i)
            for (long j = 0; j < szd; ++j)
                for (long k = 0; k < szm; ++k)
                    for (long u = 0; u < szd; ++u)
                        for (long v = 0; v < szr; ++v, ++l) {
                          if(j == u) continue;
                          int jj1 = i32_out[ptr_base_out+l];
                          int jj2 = i32_out[ptr_base_out+l+1];
                          for(int jj = jj1; jj < jj2; jj++) 
                            f64_out[cof_base_out+jj] *= s;
                        }
      }
      else
        for (int i = 0; i < nelem; ++i) {
          long li = i64[sp_base+i];
          long u  = (li / cra[3]) % szd;
          long j  = (li / cra[1]) % szd;
          if (j!=u) 
          {
            int jj1 = i32_out[ptr_base_out+i];
            int jj2 = i32_out[ptr_base_out+i+1];
            for(int jj = jj1; jj < jj2; jj++) 
              f64_out[cof_base_out+jj] *= s;
          }
        }
    }

    if (code_nelem != 0) {
      int code_ptr = 0;
      int cnt_nd = 0;
      i32_out[codeptr_base_out] = 0; 
      if (hassp) {
       
        // cra[4] and cra[2] equal cra[3] and cra[1] of the earlier array, so u and j are found the
        // same way.
        long [] cra = new long[6];
        cra[5] =1;
        cra[4] = szr*cra[5];
        cra[3] = szd*cra[4];
        cra[2] = szm*cra[3];
        cra[1] = szd*cra[2];
        cra[0] = szl*cra[1];

        for (int l = 0; l < nelem; ++l) {
          long li = i64[sp_base + l];
          long u  = (li / cra[4]) % szd;
          long j  = (li / cra[2]) % szd;
          double sj = 1.0;
          if (j!=u) sj = s;

          int jj1 = i32[ptr_base + l];
          int jj2 = i32[ptr_base + l + 1];
          // Each term's code range is copied, followed by opcode 2 carrying sj and opcode 5. The
          // code pointer advances once per term, counted by cnt_nd.
          for (int jj = jj1; jj < jj2; ++jj) {
            int it1 = i32[codeptr_base + jj];
            int it2 = i32[codeptr_base + jj + 1];
            for (int it = it1; it < it2; ++it) {
              i32_out[code_base_out + code_ptr] = i32[code_base + it];
              f64_out[cconst_base_out + code_ptr] = f64[cconst_base + it]; 
              ++code_ptr;
            }
            i32_out[code_base_out + code_ptr] = 2; 
            f64_out[cconst_base_out + code_ptr] = sj; 
            ++code_ptr;
            i32_out[code_base_out + code_ptr] = 5; 
            ++code_ptr;
            i32_out[codeptr_base_out + cnt_nd + 1] = code_ptr;
            ++cnt_nd;
          }
        }
      }
      else {     
        // Dense case: ii rebuilds the row-major index from (i,j,k,u,v), which gives the same
        // element order as the sparse path.
        for (int i = 0; i < szl; ++i)
            for (int j = 0; j < szd; ++j)
                for (int k = 0; k < szm; ++k)
                    for (int u = 0; u < szd; ++u)
                        for (int v = 0; v < szr; ++v) {
                          double sj = 1.0;
                          if(j != u) sj = s;
                          int    ii = (int)(i*szd*szm*szd*szr + j*szm*szd*szr + k*szd*szr + u*szr + v);
                          int ii1 = i32[ptr_base+ii];
                          int ii2 = i32[ptr_base+ii+1];
                          for(int q = ii1; q < ii2; ++q) {
                            int q1 = i32[codeptr_base+q];
                            int q2 = i32[codeptr_base+q+1];
                            for (int qi = q1; qi < q2; ++qi) {
                              i32_out[code_base_out + code_ptr] = i32[code_base + qi];
                              f64_out[cconst_base_out + code_ptr] = f64[cconst_base + qi]; 
                              ++code_ptr;
                            }
                            i32_out[code_base_out + code_ptr] = 2; 
                            f64_out[cconst_base_out + code_ptr] = sj; 
                            ++code_ptr;
                            i32_out[code_base_out + code_ptr] = 5; 
                            ++code_ptr;
                            i32_out[codeptr_base_out + cnt_nd + 1] = code_ptr;
                            ++cnt_nd;
                          }
                        }
      }
    }
  }
}
