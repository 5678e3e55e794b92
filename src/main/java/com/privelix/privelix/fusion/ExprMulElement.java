package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Element-wise product of the operand with a sparse constant of the same shape, given as values
 * cof at row-major positions nzk. The result holds the elements at those positions only.
 */
public class ExprMulElement extends BaseExpression {
  private double[]   cof;
  private long[]     nzk;
  private Expression expr;

  /**
   * Takes the data as it is: nzk ascending and inside the operand's shape.
   */
  public ExprMulElement(double[] cof, long[] nzk, Expression expr, int unchecked) {
    super(expr.getModel(), expr.getShape());
    this.cof  = cof;
    this.nzk  = nzk;
    this.expr = expr;
  }

  public ExprMulElement(double[] cof, long[] nzk, Expression expr) {
    this(Tools.arraycopy(cof), Tools.arraycopy(nzk), expr, 1);
    if (cof.length != nzk.length)
      throw new LengthError("Mismatching index and coefficient array lengths");
    long size = expr.getSize();
    for (long k : nzk)
      if (k < 0 || k >= size)
        throw new IndexError("Index out of bounds");
    ExprCompress.sort(this.nzk, this.cof);
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    ExprInner.eval_map(rs, ws, getShape(), nzk, null, nzk, cof);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulElement(").a(expr.toString()).a(")").toString();
  }
}
