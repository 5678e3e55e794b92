package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Expressions of the form <mstyle fontstyle="italic">NewShape ( Expr )</mstyle>
*/

final public class ExprReshape extends BaseExpression {
  //-----------------------------------------------------------------------
  private Expression expr;

  /**
   * Constructs an expression of the form <mstyle fontstyle="italic">NewShape ( Expr )</mstyle>
   * @param shape Shape of the resulting expression.
   * @param expr Argument expression
   */
  public ExprReshape(int[] shape, Expression expr) {
    // The shape array is copied, so later changes to the caller's array do not alter this
    // expression's shape.
    super(expr.getModel(), Tools.arraycopy(shape));
    /* check shape agrees with 'expr' */
    expr.getSize();
    // The total element count must match; for example shape {2,3} can take an argument of size 6.
    if (Set.size(shape) != expr.getSize())
      throw new LengthError("Cannot reshape to mismatching shape");

    this.expr = expr;
  }

  /**
   * {@inheritDoc}
   */
  public void eval (WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    final int[] dims = getShape();
    expr.recursive_eval(rs, ws, xs, share);

    // The argument's shape sits on top of the stack as its dimensions followed by their count; the
    // count is popped first.
    rs.peek_expr();
    int nd = rs.popi32();
    long n = 1;
    for (int i = 0; i < nd; ++i)
      n *= rs.popi32();

    if (n != getSize())
      throw new DimensionError("The two shapes have different sizes");

    // The old shape has been popped; the new one is pushed in the same layout, dimensions first
    // and the count last.
    for (int i=0; i < dims.length; ++i)
      rs.pushi32(dims[i]);
    rs.pushi32(dims.length);
  }

  public String toString() {
    StringBuffer res = new StringBuffer();
    res.a("ExprReshape((");
    if (getND() > 0) {
      res.a(getDim(0));
      for (int i = 1; i < getND(); ++i) res.a(",").a(getDim(i));
    }
    res.a("),").a(expr.toString()).a(")");
    return res.toString();
  }
}
