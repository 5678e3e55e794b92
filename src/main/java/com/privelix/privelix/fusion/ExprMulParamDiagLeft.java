package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The diagonal of P*e for a parameter P of shape (a,b) and an expression e of shape (b,a): a
 * vector of length a whose entry i is the sum over the stored values P[i,l] of P[i,l]*e[l,i].
 */
public class ExprMulParamDiagLeft extends BaseExpression {
  private Parameter  p;
  private Expression expr;

  public ExprMulParamDiagLeft(Parameter p, Expression expr) {
    super(BaseExpression.modelFrom(p, expr), diagShape(p.getShape(), expr.getShape()));
    this.p    = p;
    this.expr = expr;
  }

  private static int[] diagShape(int[] pshape, int[] eshape) {
    if (pshape.length != 2 || eshape.length != 2 || pshape[0] != eshape[1] || pshape[1] != eshape[0])
      throw new DimensionError("Mismatching operand shapes");
    return new int[] { pshape[0] };
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    ExprMulParamDiagRight.eval_diag(rs, ws, p, false);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamDiagLeft(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
