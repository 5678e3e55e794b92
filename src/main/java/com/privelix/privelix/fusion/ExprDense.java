package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The operand in dense form: one element for every position of the shape, in row-major order,
 * positions the operand does not hold becoming elements without nonzeros.
 */
public class ExprDense extends BaseExpression {
  private Expression expr;

  public ExprDense(Expression expr) {
    super(expr.getModel(), expr.getShape());
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.peek_expr();
    if (!ws.hassp) {
      ws.move_expr(rs);
      return;
    }
    ws.pop_expr();
    long[] pos = new long[(int)getSize()];
    for (int i = 0; i < pos.length; ++i) pos[i] = i;
    ExprInner.eval_map(rs, ws, getShape(), null, null, pos, null);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprDense(").a(expr.toString()).a(")").toString();
  }
}
