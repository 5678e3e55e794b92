package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * A constant Mn x Mm matrix in triplet form times a scalar variable: the result has the matrix's
 * shape and holds c*x at each nonzero position (i,j) of the matrix.
 */
public class ExprMulScalarVar extends BaseExpression {
  private Expression x;
  private long[]     sp;
  private double[]   cof;

  public ExprMulScalarVar(int Mn, int Mm, int[] subi, int[] subj, double[] cof, Variable x) {
    super(x.getModel(), new int[] { Mn, Mm });
    if (x.getND() != 0)
      throw new DimensionError("Invalid operand dimensions");
    if (subi.length != subj.length || subi.length != cof.length)
      throw new LengthError("Invalid matrix data");
    this.x   = x.asExpr();
    this.sp  = new long[cof.length];
    this.cof = java.util.Arrays.copyOf(cof, cof.length);
    for (int k = 0; k < cof.length; ++k) {
      if (subi[k] < 0 || subi[k] >= Mn || subj[k] < 0 || subj[k] >= Mm)
        throw new IndexError("Invalid matrix data");
      sp[k] = (long)subi[k]*Mm + subj[k];
    }
    ExprCompress.sort(sp, this.cof);
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    x.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    ExprInner.eval_map(rs, ws, getShape(), sp, null, new long[sp.length], cof);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulScalarVar(").a(x.toString()).a(")").toString();
  }
}
