package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The diagonal of M*e for a constant Dn x Dm matrix M in triplet form and an expression e of
 * shape (Dm,Dn): a vector of length Dn whose entry i is the sum over k of M[i,k]*e[k,i].
 */
public class ExprMulDiagLeft extends BaseExpression {
  private Expression expr;
  private int[]      mptr;
  private long[]     midx;
  private double[]   mcof;

  public ExprMulDiagLeft(int Dn, int Dm, int[] subi, int[] subj, double[] cof, Expression expr) {
    this(Dn, Dm, subi, subj, cof, expr, subi, Dn);
  }

  /**
   * Groups the entries of M by key (subi here, subj for ExprMulDiagRight) into the n result
   * elements. Entry k reads e at subj[k]*Dn + subi[k] in both products.
   */
  ExprMulDiagLeft(int Dn, int Dm, int[] subi, int[] subj, double[] cof, Expression expr, int[] key, int n) {
    super(expr.getModel(), new int[] { n });
    if (expr.getND() != 2 || expr.getDim(0) != Dm || expr.getDim(1) != Dn)
      throw new DimensionError("Mismatching operand shapes");
    if (subi.length != subj.length || subi.length != cof.length)
      throw new LengthError("Invalid matrix data");
    this.expr = expr;
    mptr = new int[n+1];
    midx = new long[cof.length];
    mcof = new double[cof.length];
    for (int k = 0; k < subi.length; ++k) {
      if (subi[k] < 0 || subi[k] >= Dn || subj[k] < 0 || subj[k] >= Dm)
        throw new IndexError("Invalid matrix data");
      ++mptr[key[k]+1];
    }
    for (int i = 0; i < n; ++i) mptr[i+1] += mptr[i];
    int[] at = java.util.Arrays.copyOf(mptr, n);
    for (int k = 0; k < subi.length; ++k) {
      int p = at[key[k]]++;
      midx[p] = (long)subj[k]*Dn + subi[k];
      mcof[p] = cof[k];
    }
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    ExprInner.eval_map(rs, ws, getShape(), null, mptr, midx, mcof);
  }

  @Override
  public String toString() {
    return new StringBuffer().a(getClass().getSimpleName()).a("(").a(expr.toString()).a(")").toString();
  }
}
