package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Scalar inner product sum_k cof[k]*e[idx[k]], where idx holds row-major linear positions in e.
 * Also holds eval_map, the evaluation that the other linear maps of one operand, by constants or
 * by a parameter, share.
 */
public class ExprInner extends BaseExpression {
  private Expression expr;
  private long[]     idx;
  private double[]   cof;

  public ExprInner(Expression expr, long[] idx, double[] cof) {
    super(expr.getModel(), new int[0]);
    if (idx.length != cof.length)
      throw new LengthError("Mismatching index and coefficient array lengths");
    long size = expr.getSize();
    for (int k = 0; k < idx.length; ++k)
      if (idx[k] < 0 || idx[k] >= size)
        throw new IndexError("Index out of bounds");
    this.expr = expr;
    this.idx  = Tools.arraycopy(idx);
    this.cof  = Tools.arraycopy(cof);
  }

  /**
   * Dense vector c: every element of e is used, in row-major order, so the sizes must agree.
   */
  public ExprInner(Expression expr, double[] c) {
    super(expr.getModel(), new int[0]);
    if (expr.getSize() != c.length)
      throw new DimensionError("Mismatching operand shapes");
    this.expr = expr;
    this.idx  = new long[c.length];
    for (int k = 0; k < c.length; ++k) this.idx[k] = k;
    this.cof  = Tools.arraycopy(c);
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    eval_map(rs, ws, new int[0], null, new int[] { 0, idx.length }, idx, cof);
  }

  /**
   * Writes onto rs an expression of the given shape made from the operand last popped from ws
   * (the fields of ws still describe it). Result element i is the sum, over k in
   * [mptr[i],mptr[i+1]), of the operand element at row-major position midx[k] times mcof[k]; a
   * position the operand does not hold adds nothing. sp lists the positions of the result
   * elements in ascending order, or is null for a dense result (an sp that covers the whole shape
   * also gives a dense one). A null mptr means one entry per element. A null mcof copies the
   * nonzeros and their code unchanged; otherwise each copied code list gets the atoms (2 mcof[k])
   * and 5 appended, so code and coefficient are scaled alike.
   */
  static void eval_map(WorkStack rs, WorkStack ws, int[] shape, long[] sp,
                       int[] mptr, long[] midx, double[] mcof) {
    eval_map(rs, ws, shape, sp, mptr, midx, mcof, null);
  }

  /**
   * As above, but with mslot (and a null mcof) the factor of entry k is the value in parameter
   * slot mslot[k]. The value of a nonzero is its coefficient plus the value of its code, so each
   * such product gets coefficient 0.0 and the code (1 slot) (2 cof) 5, or, when the operand
   * carries code, [its code] (2 cof) 3 (1 slot) 5.
   */
  static void eval_map(WorkStack rs, WorkStack ws, int[] shape, long[] sp,
                       int[] mptr, long[] midx, double[] mcof, int[] mslot) {
    final int[]    i32 = ws.i32;
    final long[]   i64 = ws.i64;
    final double[] f64 = ws.f64;
    final int ptr = ws.ptr_base, spb = ws.sp_base, nidxs = ws.nidxs_base, cofb = ws.cof_base,
      code = ws.code_base, codeptr = ws.codeptr_base, cconst = ws.cconst_base;
    final int nelem = ws.nelem, ncode = ws.ncodeatom;
    final boolean hassp = ws.hassp;

    final int rnelem = mptr != null ? mptr.length-1 : midx.length;
    final boolean rhassp = sp != null && sp.length < Set.size(shape);
    // Atoms appended to the code of each nonzero
    final int nadd = mslot != null ? (ncode > 0 ? 4 : 3) : (mcof != null && ncode > 0 ? 2 : 0);

    // Operand element of each entry, or -1 where the operand holds nothing
    int[] src = new int[midx.length];
    int rnnz = 0, rncode = 0;
    for (int k = 0; k < midx.length; ++k) {
      src[k] = hassp ? find(i64, spb, nelem, midx[k]) : (int)midx[k];
      if (src[k] >= 0) {
        int b = i32[ptr+src[k]], e = i32[ptr+src[k]+1];
        rnnz   += e-b;
        rncode += (ncode > 0 ? i32[codeptr+e]-i32[codeptr+b] : 0) + nadd*(e-b);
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
          r_f64[r_cof+nz]   = mslot != null ? 0.0 : mcof != null ? mcof[k]*f64[cofb+j] : f64[cofb+j];
          if (rncode > 0) {
            if (ncode == 0) {
              // an operand without code gets code only from a parameter
              r_i32[r_code+nc] = 1; r_f64[r_cconst+nc] = mslot[k]; ++nc;
              r_i32[r_code+nc] = 2; r_f64[r_cconst+nc] = f64[cofb+j]; ++nc;
            }
            else {
              for (int c = i32[codeptr+j], ce = i32[codeptr+j+1]; c < ce; ++c, ++nc) {
                r_i32[r_code+nc]   = i32[code+c];
                r_f64[r_cconst+nc] = f64[cconst+c];
              }
              if (mslot != null) {
                r_i32[r_code+nc] = 2; r_f64[r_cconst+nc] = f64[cofb+j]; ++nc;
                r_i32[r_code+nc] = 3; r_f64[r_cconst+nc] = 0.0; ++nc;
                r_i32[r_code+nc] = 1; r_f64[r_cconst+nc] = mslot[k]; ++nc;
              }
              else if (mcof != null) {
                r_i32[r_code+nc] = 2; r_f64[r_cconst+nc] = mcof[k]; ++nc;
              }
            }
            if (nadd > 0) { r_i32[r_code+nc] = 5; r_f64[r_cconst+nc] = 0.0; ++nc; }
            r_i32[r_codeptr+nz+1] = nc;
          }
        }
      }
      r_i32[r_ptr+i+1] = nz;
    }
  }

  /**
   * Position of key among the n ascending values from base on, or -1 if absent.
   */
  static int find(long[] a, int base, int n, long key) {
    int lb = 0, ub = n;
    while (lb < ub) {
      int mid = (lb+ub) >>> 1;
      if (a[base+mid] < key) lb = mid+1;
      else ub = mid;
    }
    return lb < n && a[base+lb] == key ? lb : -1;
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprInner(").a(expr.toString()).a(")").toString();
  }
}
