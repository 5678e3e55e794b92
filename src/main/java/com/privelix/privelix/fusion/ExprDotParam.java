package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Inner product sum_q p[q]*e[q] of a parameter and an expression of the same shape, a scalar.
 * Also holds the helpers that the products with a parameter share.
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
    ExprInner.eval_map(rs, ws, new int[0], null, new int[] { 0, p.getNumNonzero() }, positions(p),
                       null, slots(p));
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

  @Override
  public String toString() {
    return new StringBuffer().a("ExprDotParam(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
