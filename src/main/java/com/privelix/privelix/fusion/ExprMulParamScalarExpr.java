package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * A parameter of any shape times a scalar expression: the result has the parameter's shape, and
 * holds at each stored position of the parameter its value times the expression.
 */
public class ExprMulParamScalarExpr extends BaseExpression {
  private Parameter  p;
  private Expression expr;

  public ExprMulParamScalarExpr(Parameter p, Expression expr) {
    super(BaseExpression.modelFrom(p, expr), p.getShape());
    if (expr.getND() != 0)
      throw new DimensionError("Invalid operand dimensions");
    this.p    = p;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    long[] pos = ExprDotParam.positions(p);
    ExprInner.eval_map(rs, ws, getShape(), pos, null, new long[pos.length], null, ExprDotParam.slots(p));
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamScalarExpr(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
