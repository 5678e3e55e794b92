/*
 * Concatenates evaluated operands. All operands are evaluated onto ws in order, then popped in
 * reverse to record each one's offsets. Their elements are then interleaved: for each index over
 * the dimensions before dim, every operand in turn contributes its elements of that slice.
 * Nonzeros, coefficients and code atoms travel with their elements, and sparse positions are
 * recomputed for the result's layout.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Operands of equal rank stacked along dimension dim; all other dimensions must agree. A dim equal
 * to the operands' rank stacks them along a new trailing dimension, each operand counting as
 * extent 1 there.
 */
public class ExprStack extends BaseExpression {
  private Expression[] exprs;
  private int          dim;

  public ExprStack(Expression[] exprs, int dim) {
    super(modelFrom(exprs), stackShape(exprs, dim));
    this.exprs = exprs.clone();
    this.dim   = dim;
  }

  /**
   * The extent along dim is the sum of the operands' extents there, or the operand count for a new
   * dimension: two (2,3) operands give (4,3) for dim 0, (2,6) for dim 1 and (2,3,2) for dim 2.
   */
  private static int[] stackShape(Expression[] exprs, int dim) {
    final int nd = exprs[0].getND();
    if (dim < 0 || dim > nd)
      throw new DimensionError("Invalid stacking dimension");
    int[] shape = new int[dim < nd ? nd : nd+1];
    for (int i = 0; i < nd; ++i) shape[i] = exprs[0].getDim(i);
    shape[dim] = 0;
    for (Expression e : exprs) {
      if (e.getND() != nd)
        throw new DimensionError("Mismatching expression shapes");
      for (int i = 0; i < nd; ++i)
        if (i != dim && e.getDim(i) != shape[i])
          throw new DimensionError("Mismatching expression shapes");
      shape[dim] += dim < nd ? e.getDim(dim) : 1;
    }
    return shape;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    final int n = exprs.length;
    for (int k = 0; k < n; ++k)
      exprs[k].recursive_eval(ws, rs, xs, share);

    // The operands come off ws last first
    int[] nelem = new int[n], ncode = new int[n], ptr = new int[n], sp = new int[n],
      nidxs = new int[n], cof = new int[n], code = new int[n], codeptr = new int[n], cconst = new int[n];
    boolean[] hassp = new boolean[n];
    int rnelem = 0, rnnz = 0, rncode = 0;
    boolean rhassp = false, anycode = false;
    for (int k = n-1; k >= 0; --k) {
      ws.pop_expr();
      // Only base offsets are kept; the operands' data stays in ws's arrays and is read through
      // i32, i64 and f64 after all pops.
      nelem[k] = ws.nelem; ncode[k] = ws.ncodeatom; hassp[k] = ws.hassp;
      ptr[k] = ws.ptr_base; sp[k] = ws.sp_base; nidxs[k] = ws.nidxs_base; cof[k] = ws.cof_base;
      code[k] = ws.code_base; codeptr[k] = ws.codeptr_base; cconst[k] = ws.cconst_base;
      rnelem += ws.nelem;
      rnnz   += ws.nnz;
      // An operand with code keeps its atoms; one without needs one filler atom per nonzero. If no
      // operand has code, the total is reset to zero and no code is written.
      rncode += ws.ncodeatom > 0 ? ws.ncodeatom : ws.nnz;
      rhassp  = rhassp || ws.hassp;
      anycode = anycode || ws.ncodeatom > 0;
    }
    if (!anycode) rncode = 0;
    final int[]    i32 = ws.i32;
    final long[]   i64 = ws.i64;
    final double[] f64 = ws.f64;

    final int[] shape = getShape();
    // Positions split as pre x extent along dim x post; blk[k] is one block of operand k
    long dpre = 1, dpost = 1;
    for (int i = 0; i < dim; ++i) dpre *= shape[i];
    for (int i = dim+1; i < shape.length; ++i) dpost *= shape[i];
    // For a result (2,5,3) stacked on dim 1 from operands of extent 2 and 3: dpre 2, dpost 3, blk
    // (6,9), off (0,6), rblk 15.
    long[] blk = new long[n], off = new long[n];
    for (int k = 0; k < n; ++k) {
      blk[k] = (dim < exprs[k].getND() ? exprs[k].getDim(dim) : 1) * dpost;
      off[k] = k > 0 ? off[k-1]+blk[k-1] : 0;
    }
    final long rblk = shape[dim]*dpost;

    rs.alloc_expr(shape.length, rnelem, rnnz, rhassp, rncode);
    final int[]    r_i32 = rs.i32;
    final long[]   r_i64 = rs.i64;
    final double[] r_f64 = rs.f64;
    for (int i = 0; i < shape.length; ++i) r_i32[rs.shape_base+i] = shape[i];
    // ptr and codeptr hold prefix offsets; each element and nonzero below writes only its end.
    r_i32[rs.ptr_base] = 0;
    if (rncode > 0) r_i32[rs.codeptr_base] = 0;

    int[] cur = new int[n];
    int el = 0, nz = 0, nc = 0;
    for (long pre = 0; pre < dpre; ++pre)
      for (int k = 0; k < n; ++k)
        for (; cur[k] < nelem[k]; ++cur[k], ++el) {
          final int e = cur[k];
          final long pos = hassp[k] ? i64[sp[k]+e] : e;
          // An element past the end of slice pre belongs to a later slice, so the loop stops and
          // cur[k] resumes from it; this assumes each operand's positions ascend.
          if (pos >= (pre+1)*blk[k]) break;
          // Continuing the example, operand 1 position 10 in slice 1 gives 15 + 6 + 10 - 9 = 22,
          // the result coordinate (1,2,1).
          if (rhassp) r_i64[rs.sp_base+el] = pre*rblk + off[k] + pos - pre*blk[k];
          for (int j = i32[ptr[k]+e], je = i32[ptr[k]+e+1]; j < je; ++j, ++nz) {
            r_i64[rs.nidxs_base+nz] = i64[nidxs[k]+j];
            r_f64[rs.cof_base+nz]   = f64[cof[k]+j];
            if (rncode > 0) {
              if (ncode[k] > 0)
                for (int c = i32[codeptr[k]+j], ce = i32[codeptr[k]+j+1]; c < ce; ++c, ++nc) {
                  r_i32[rs.code_base+nc]   = i32[code[k]+c];
                  r_f64[rs.cconst_base+nc] = f64[cconst[k]+c];
                }
              else {
                // no code here: a zero keeps the code lists of all nonzeros defined
                r_i32[rs.code_base+nc] = 2; r_f64[rs.cconst_base+nc] = 0.0; ++nc;
              }
              r_i32[rs.codeptr_base+nz+1] = nc;
            }
          }
          r_i32[rs.ptr_base+el+1] = nz;
        }
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer().a("ExprStack(").a(dim);
    for (Expression e : exprs) sb.a(",").a(e.toString());
    return sb.a(")").toString();
  }
}
