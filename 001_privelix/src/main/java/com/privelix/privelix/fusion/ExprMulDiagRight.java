package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The diagonal of e*M for an expression e of shape (Dm,Dn) and a constant Dn x Dm matrix M in
 * triplet form: a vector of length Dm whose entry j is the sum over k of e[j,k]*M[k,j].
 */
public class ExprMulDiagRight extends BaseExpression {
  private Expression expr;
  private int[]      mptr;
  private long[]     midx;
  private double[]   mcof;

  public ExprMulDiagRight(int Dn, int Dm, int[] subi, int[] subj, double[] cof, Expression expr) {
    super(expr.getModel(), new int[] { Dm });
    if (expr.getND() != 2 || expr.getDim(0) != Dm || expr.getDim(1) != Dn)
      throw new DimensionError("Mismatching operand shapes");
    if (subi.length != subj.length || subi.length != cof.length)
      throw new LengthError("Invalid matrix data");
    this.expr = expr;
    mptr = new int[Dm+1];
    midx = new long[cof.length];
    mcof = new double[cof.length];
    for (int k = 0; k < subj.length; ++k) {
      if (subi[k] < 0 || subi[k] >= Dn || subj[k] < 0 || subj[k] >= Dm)
        throw new IndexError("Invalid matrix data");
      ++mptr[subj[k]+1];
    }
    for (int j = 0; j < Dm; ++j) mptr[j+1] += mptr[j];
    int[] at = java.util.Arrays.copyOf(mptr, Dm);
    for (int k = 0; k < subj.length; ++k) {
      int p = at[subj[k]]++;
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
    return new StringBuffer().a("ExprMulDiagRight(").a(expr.toString()).a(")").toString();
  }
}
