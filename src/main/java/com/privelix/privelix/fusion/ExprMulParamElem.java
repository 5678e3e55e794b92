package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Element-wise product of a parameter and an expression of the same shape. The result holds the
 * elements at the parameter's stored positions only.
 */
public class ExprMulParamElem extends BaseExpression {
  private Parameter  p;
  private Expression expr;

  public ExprMulParamElem(Parameter p, Expression expr) {
    super(BaseExpression.modelFrom(p, expr), expr.getShape());
    if (!java.util.Arrays.equals(p.getShape(), expr.getShape()))
      throw new DimensionError("Dimensions of operands do not match");
    this.p    = p;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    long[] pos = ExprDotParam.positions(p);
    ExprInner.eval_map(rs, ws, getShape(), pos, null, pos, null, ExprDotParam.slots(p));
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamElem(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
