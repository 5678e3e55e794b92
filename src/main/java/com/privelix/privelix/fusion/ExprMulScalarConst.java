/*
 * Scales every element of the evaluated operand by c: ExprInner.eval_map copies each element from
 * the same position in the operand, with weight c.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The operand with every element multiplied by the constant c; shape and sparsity are kept.
 */
public class ExprMulScalarConst extends BaseExpression {
  private double     c;
  private Expression expr;

  public ExprMulScalarConst(double c, Expression expr) {
    super(expr.getModel(), expr.getShape());
    this.c    = c;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int nelem = ws.nelem;
    long[]   pos = new long[nelem];
    double[] cof = new double[nelem];
    for (int i = 0; i < nelem; ++i) {
      pos[i] = ws.hassp ? ws.i64[ws.sp_base+i] : i;
      cof[i] = c;
    }
    // A dense operand passes null as sparsity, so the result stays dense; a sparse one passes its
    // own positions, so the pattern and element order are kept.
    ExprInner.eval_map(rs, ws, getShape(), ws.hassp ? pos : null, null, pos, cof);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulScalarConst(").a(c).a(",").a(expr.toString()).a(")").toString();
  }
}
