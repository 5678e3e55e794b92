package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The operand without its elements that hold no nonzeros; shape and the remaining elements are
 * kept, so the result is sparse unless every element holds a nonzero.
 */
public class ExprCondense extends BaseExpression {
  private Expression expr;

  public ExprCondense(Expression expr) {
    super(expr.getModel(), expr.getShape());
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int[] i32 = ws.i32;
    final int ptr = ws.ptr_base, nelem = ws.nelem;
    int n = 0;
    for (int i = 0; i < nelem; ++i)
      if (i32[ptr+i+1] > i32[ptr+i]) ++n;
    long[] pos = new long[n];
    n = 0;
    for (int i = 0; i < nelem; ++i)
      if (i32[ptr+i+1] > i32[ptr+i])
        pos[n++] = ws.hassp ? ws.i64[ws.sp_base+i] : i;
    ExprInner.eval_map(rs, ws, getShape(), pos, null, pos, null);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprCondense(").a(expr.toString()).a(")").toString();
  }
}
