package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The operand with the nonzeros of every element sorted by ascending index (so semidefinite
 * entries, which have negative indexes, come first and the constant term 0 next) and the
 * nonzeros with equal index merged into one. Merged coefficients are summed, and so are merged
 * code lists (joined by add atoms). Without code, nonzeros whose coefficient sums to 0.0 are
 * dropped. Shape and sparsity pattern are kept.
 */
public class ExprCompress extends BaseExpression {
  private Expression expr;

  public ExprCompress(Expression expr) {
    super(expr.getModel(), expr.getShape());
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    eval_continue(rs, ws, xs);
  }

  /**
   * Compresses the expression on top of ws, which is popped, and pushes the result on rs.
   */
  public void eval_continue(WorkStack rs, WorkStack ws, WorkStack xs) {
    ws.pop_expr();
    final int[]    i32 = ws.i32;
    final long[]   i64 = ws.i64;
    final double[] f64 = ws.f64;
    final int nd = ws.nd, nelem = ws.nelem, nnz = ws.nnz, ncode = ws.ncodeatom;
    final boolean hassp = ws.hassp;
    final int shape = ws.shape_base, ptr = ws.ptr_base, spb = ws.sp_base, nidxs = ws.nidxs_base,
      cofb = ws.cof_base, code = ws.code_base, codeptr = ws.codeptr_base, cconst = ws.cconst_base;

    // perm[ptr[i]..ptr[i+1]) lists the nonzeros of element i by ascending index
    int[] perm = new int[nnz], tmp = new int[nnz];
    for (int k = 0; k < nnz; ++k) perm[k] = k;
    for (int i = 0; i < nelem; ++i)
      argsort(perm, tmp, i32[ptr+i], i32[ptr+i+1], i64, nidxs);

    int rnnz = 0, rncode = 0;
    for (int i = 0; i < nelem; ++i)
      for (int k = i32[ptr+i], ke = i32[ptr+i+1]; k < ke; ) {
        int h = k+1;
        while (h < ke && i64[nidxs+perm[h]] == i64[nidxs+perm[k]]) ++h;
        if (ncode > 0) {
          ++rnnz;
          for (int g = k; g < h; ++g)
            rncode += i32[codeptr+perm[g]+1]-i32[codeptr+perm[g]];
          rncode += h-k-1;
        }
        else {
          double s = 0.0;
          for (int g = k; g < h; ++g) s += f64[cofb+perm[g]];
          if (s != 0.0) ++rnnz;
        }
        k = h;
      }

    rs.alloc_expr(nd, nelem, rnnz, hassp, rncode);
    final int[]    r_i32 = rs.i32;
    final long[]   r_i64 = rs.i64;
    final double[] r_f64 = rs.f64;
    final int r_ptr = rs.ptr_base, r_nidxs = rs.nidxs_base, r_cof = rs.cof_base,
      r_code = rs.code_base, r_codeptr = rs.codeptr_base, r_cconst = rs.cconst_base;
    for (int i = 0; i < nd; ++i) r_i32[rs.shape_base+i] = i32[shape+i];
    if (hassp)
      for (int i = 0; i < nelem; ++i) r_i64[rs.sp_base+i] = i64[spb+i];

    r_i32[r_ptr] = 0;
    if (rncode > 0) r_i32[r_codeptr] = 0;
    int nz = 0, nc = 0;
    for (int i = 0; i < nelem; ++i) {
      for (int k = i32[ptr+i], ke = i32[ptr+i+1]; k < ke; ) {
        int h = k+1;
        while (h < ke && i64[nidxs+perm[h]] == i64[nidxs+perm[k]]) ++h;
        double s = 0.0;
        for (int g = k; g < h; ++g) s += f64[cofb+perm[g]];
        if (ncode > 0 || s != 0.0) {
          r_i64[r_nidxs+nz] = i64[nidxs+perm[k]];
          r_f64[r_cof+nz]   = s;
          if (ncode > 0) {
            for (int g = k; g < h; ++g) {
              for (int c = i32[codeptr+perm[g]], ce = i32[codeptr+perm[g]+1]; c < ce; ++c, ++nc) {
                r_i32[r_code+nc]   = i32[code+c];
                r_f64[r_cconst+nc] = f64[cconst+c];
              }
              // every list after the first is added to the sum so far
              if (g > k) { r_i32[r_code+nc] = 3; r_f64[r_cconst+nc] = 0.0; ++nc; }
            }
            r_i32[r_codeptr+nz+1] = nc;
          }
          ++nz;
        }
        k = h;
      }
      r_i32[r_ptr+i+1] = nz;
    }
  }

  /**
   * Stable sort of perm[b..e) by key[kbase+perm[k]], using tmp[b..e) as scratch.
   */
  static void argsort(int[] perm, int[] tmp, int b, int e, long[] key, int kbase) {
    if (e-b <= 16) {
      for (int i = b+1; i < e; ++i) {
        int p = perm[i];
        long kp = key[kbase+p];
        int j = i;
        for (; j > b && key[kbase+perm[j-1]] > kp; --j) perm[j] = perm[j-1];
        perm[j] = p;
      }
      return;
    }
    int m = (b+e) >>> 1;
    argsort(perm, tmp, b, m, key, kbase);
    argsort(perm, tmp, m, e, key, kbase);
    if (key[kbase+perm[m-1]] <= key[kbase+perm[m]]) return;
    int l = b, r = m, s = b;
    while (l < m && r < e)
      tmp[s++] = key[kbase+perm[r]] < key[kbase+perm[l]] ? perm[r++] : perm[l++];
    while (l < m) tmp[s++] = perm[l++];
    while (r < e) tmp[s++] = perm[r++];
    System.arraycopy(tmp, b, perm, b, e-b);
  }

  /**
   * Sorts idx ascending and permutes val the same way.
   */
  static void sort(long[] idx, double[] val) {
    int n = idx.length;
    boolean sorted = true;
    for (int i = 1; i < n && sorted; ++i) sorted = idx[i-1] <= idx[i];
    if (sorted) return;
    int[] perm = new int[n];
    for (int i = 0; i < n; ++i) perm[i] = i;
    argsort(perm, new int[n], 0, n, idx, 0);
    long[] i2 = idx.clone();
    double[] v2 = val.clone();
    for (int i = 0; i < n; ++i) { idx[i] = i2[perm[i]]; val[i] = v2[perm[i]]; }
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprCompress(").a(expr.toString()).a(")").toString();
  }
}
