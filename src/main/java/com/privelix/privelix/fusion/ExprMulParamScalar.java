package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * A scalar parameter times an expression of any shape: every element of the operand multiplied
 * by the parameter's value. Shape and sparsity are kept; a scalar parameter with no stored value
 * gives an expression with no elements.
 */
public class ExprMulParamScalar extends BaseExpression {
  private Parameter  p;
  private Expression expr;

  public ExprMulParamScalar(Parameter p, Expression expr) {
    super(BaseExpression.modelFrom(p, expr), expr.getShape());
    if (p.getND() != 0)
      throw new DimensionError("Invalid operand dimensions");
    this.p    = p;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int nelem = p.getNumNonzero() > 0 ? ws.nelem : 0;
    final int slot  = p.getNumNonzero() > 0 ? p.getIndex(0) : 0;
    long[] pos   = new long[nelem];
    int[]  slots = new int[nelem];
    for (int i = 0; i < nelem; ++i) {
      pos[i]   = ws.hassp ? ws.i64[ws.sp_base+i] : i;
      slots[i] = slot;
    }
    ExprInner.eval_map(rs, ws, getShape(), pos, null, pos, null, slots);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamScalar(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
