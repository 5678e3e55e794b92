package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Inner product sum_q p[q]*e[q] of a parameter and an expression of the same shape, a scalar.
 * Also holds eval_map, the evaluation that the products with a parameter share.
 */
public class ExprDotParam extends BaseExpression {
  private Parameter  p;
  private Expression expr;

  public ExprDotParam(Parameter p, Expression expr) {
    super(BaseExpression.modelFrom(p, expr), new int[0]);
    if (!java.util.Arrays.equals(p.getShape(), expr.getShape()))
      throw new DimensionError("Mismatching operand shapes");
    this.p    = p;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    eval_map(rs, ws, new int[0], null, new int[] { 0, p.getNumNonzero() }, positions(p), slots(p));
  }

  /** Row-major positions of the stored values of p, ascending. */
  static long[] positions(Parameter p) {
    long[] r = new long[p.getNumNonzero()];
    p.getSp(r, 0);
    return r;
  }

  /** The model's value slots of the stored values of p. */
  static int[] slots(Parameter p) {
    int[] r = new int[p.getNumNonzero()];
    p.getAllIndexes(r, 0);
    return r;
  }

  /**
   * Row pointer of the stored values of a parameter of shape (nrow,ncol): the values of row i are
   * the stored values rptr[i]..rptr[i+1]-1, given their ascending row-major positions psp.
   */
  static int[] rowptr(long[] psp, int nrow, int ncol) {
    int[] rptr = new int[nrow+1];
    for (int q = 0; q < psp.length; ++q) ++rptr[(int)(psp[q]/ncol)+1];
    for (int i = 0; i < nrow; ++i) rptr[i+1] += rptr[i];
    return rptr;
  }

  /**
   * Writes onto rs an expression of the given shape made from the operand last popped from ws
   * (the fields of ws still describe it). Result element i is the sum, over k in
   * [mptr[i],mptr[i+1]), of the operand element at row-major position midx[k] times the value in
   * parameter slot mslot[k]; a position the operand does not hold adds nothing. sp lists the
   * positions of the result elements in ascending order, or is null for a dense result (an sp
   * that covers the whole shape also gives a dense one). A null mptr means one entry per element.
   * The value of a nonzero is its coefficient plus the value of its code, so each product gets
   * coefficient 0.0 and the code (1 slot) (2 cof) 5, or, when the operand carries code,
   * [its code] (2 cof) 3 (1 slot) 5.
   */
  static void eval_map(WorkStack rs, WorkStack ws, int[] shape, long[] sp,
                       int[] mptr, long[] midx, int[] mslot) {
    final int[]    i32 = ws.i32;
    final long[]   i64 = ws.i64;
    final double[] f64 = ws.f64;
    final int ptr = ws.ptr_base, spb = ws.sp_base, nidxs = ws.nidxs_base, cofb = ws.cof_base,
      code = ws.code_base, codeptr = ws.codeptr_base, cconst = ws.cconst_base;
    final int nelem = ws.nelem, ncode = ws.ncodeatom;
    final boolean hassp = ws.hassp;

    final int rnelem = mptr != null ? mptr.length-1 : midx.length;
    long size = 1;
    for (int d : shape) size *= d;
    final boolean rhassp = sp != null && sp.length < size;

    // Operand element of each entry, or -1 where the operand holds nothing
    int[] src = new int[midx.length];
    int rnnz = 0, rncode = 0;
    for (int k = 0; k < midx.length; ++k) {
      src[k] = hassp ? ExprInner.find(i64, spb, nelem, midx[k]) : (int)midx[k];
      if (src[k] >= 0) {
        int b = i32[ptr+src[k]], e = i32[ptr+src[k]+1];
        rnnz   += e-b;
        rncode += ncode > 0 ? i32[codeptr+e]-i32[codeptr+b] + 4*(e-b) : 3*(e-b);
      }
    }

    rs.alloc_expr(shape.length, rnelem, rnnz, rhassp, rncode);
    final int r_ptr = rs.ptr_base, r_nidxs = rs.nidxs_base, r_cof = rs.cof_base,
      r_code = rs.code_base, r_codeptr = rs.codeptr_base, r_cconst = rs.cconst_base;
    final int[]    r_i32 = rs.i32;
    final long[]   r_i64 = rs.i64;
    final double[] r_f64 = rs.f64;

    for (int i = 0; i < shape.length; ++i) r_i32[rs.shape_base+i] = shape[i];
    if (rhassp)
      for (int i = 0; i < rnelem; ++i) r_i64[rs.sp_base+i] = sp[i];

    r_i32[r_ptr] = 0;
    if (rncode > 0) r_i32[r_codeptr] = 0;
    int nz = 0, nc = 0;
    for (int i = 0; i < rnelem; ++i) {
      int kb = mptr != null ? mptr[i] : i, ke = mptr != null ? mptr[i+1] : i+1;
      for (int k = kb; k < ke; ++k) {
        if (src[k] < 0) continue;
        for (int j = i32[ptr+src[k]], je = i32[ptr+src[k]+1]; j < je; ++j, ++nz) {
          r_i64[r_nidxs+nz] = i64[nidxs+j];
          r_f64[r_cof+nz]   = 0.0;
          if (ncode > 0) {
            for (int c = i32[codeptr+j], ce = i32[codeptr+j+1]; c < ce; ++c, ++nc) {
              r_i32[r_code+nc]   = i32[code+c];
              r_f64[r_cconst+nc] = f64[cconst+c];
            }
            r_i32[r_code+nc] = 2; r_f64[r_cconst+nc] = f64[cofb+j]; ++nc;
            r_i32[r_code+nc] = 3; r_f64[r_cconst+nc] = 0.0; ++nc;
            r_i32[r_code+nc] = 1; r_f64[r_cconst+nc] = mslot[k]; ++nc;
          }
          else {
            r_i32[r_code+nc] = 1; r_f64[r_cconst+nc] = mslot[k]; ++nc;
            r_i32[r_code+nc] = 2; r_f64[r_cconst+nc] = f64[cofb+j]; ++nc;
          }
          r_i32[r_code+nc] = 5; r_f64[r_cconst+nc] = 0.0; ++nc;
          r_i32[r_codeptr+nz+1] = nc;
        }
      }
      r_i32[r_ptr+i+1] = nz;
    }
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprDotParam(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
