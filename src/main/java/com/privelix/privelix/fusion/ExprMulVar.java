package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Product of a constant Mn x Mm matrix M in triplet form and a two-dimensional variable x: M*x
 * when left is set (x of shape (Mm,n), result (Mn,n)), else x*M (x of shape (m,Mn), result
 * (m,Mm)). The result is dense.
 */
public class ExprMulVar extends BaseExpression {
  private Expression x;
  private int[]      mptr;
  private long[]     midx;
  private double[]   mcof;

  public ExprMulVar(boolean left, int Mn, int Mm, int[] subi, int[] subj, double[] cof, Variable x) {
    super(x.getModel(), mulShape(left, Mn, Mm, x.getShape()));
    if (subi.length != subj.length || subi.length != cof.length)
      throw new LengthError("Invalid matrix data");
    for (int k = 0; k < cof.length; ++k)
      if (subi[k] < 0 || subi[k] >= Mn || subj[k] < 0 || subj[k] >= Mm)
        throw new IndexError("Invalid matrix data");
    this.x = x.asExpr();
    final int[] shape = getShape();
    final int d0 = shape[0], d1 = shape[1];
    // Entries of M by row (left) or by column (right): mrow[mp[r]..mp[r+1])
    final int nr = left ? Mn : Mm;
    int[] mp = new int[nr+1], mrow = new int[cof.length];
    for (int k = 0; k < cof.length; ++k) ++mp[(left ? subi[k] : subj[k])+1];
    for (int r = 0; r < nr; ++r) mp[r+1] += mp[r];
    int[] at = java.util.Arrays.copyOf(mp, nr);
    for (int k = 0; k < cof.length; ++k) mrow[at[left ? subi[k] : subj[k]]++] = k;

    // Result element (a,b) sums M[a,k]*x[k,b] (left) or x[a,k]*M[k,b] (right)
    mptr = new int[d0*d1+1];
    midx = new long[(left ? d1 : d0)*cof.length];
    mcof = new double[midx.length];
    int p = 0;
    for (int a = 0; a < d0; ++a)
      for (int b = 0; b < d1; ++b) {
        for (int q = mp[left ? a : b]; q < mp[(left ? a : b)+1]; ++q) {
          int k = mrow[q];
          midx[p] = left ? (long)subj[k]*d1 + b : (long)a*Mn + subi[k];
          mcof[p] = cof[k];
          ++p;
        }
        mptr[a*d1+b+1] = p;
      }
  }

  private static int[] mulShape(boolean left, int Mn, int Mm, int[] xshape) {
    if (xshape.length != 2 || (left ? xshape[0] != Mm : xshape[1] != Mn))
      throw new DimensionError("Mismatching operand shapes");
    return left ? new int[] { Mn, xshape[1] } : new int[] { xshape[0], Mm };
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    x.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    ExprInner.eval_map(rs, ws, getShape(), null, mptr, midx, mcof);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulVar(").a(x.toString()).a(")").toString();
  }
}
