package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The lower triangular part of the operand over two dimensions dim0 < dim1 of equal length: the
 * result keeps the operand's shape and holds, as a sparse expression, every position whose index
 * in dim0 is at least its index in dim1 (also those the operand leaves empty), in row-major order.
 */
public class ExprDenseTril extends BaseExpression {
  private Expression expr;
  private int dim0, dim1;

  public ExprDenseTril(int dim0, int dim1, Expression expr) {
    super(expr.getModel(), expr.getShape());
    int[] shape = expr.getShape();
    this.dim0 = dim0 < dim1 ? dim0 : dim1;
    this.dim1 = dim0 < dim1 ? dim1 : dim0;
    if (this.dim0 < 0 || this.dim0 == this.dim1 || this.dim1 >= shape.length
        || shape[this.dim0] != shape[this.dim1])
      throw new DimensionError("Invalid triangle dimensions");
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int[] shape = getShape();
    // Shape grouped as szl x n x szm x n x szr around the two dimensions
    long szl = 1, szm = 1, szr = 1;
    final int n = shape[dim0];
    for (int i = 0; i < dim0; ++i) szl *= shape[i];
    for (int i = dim0+1; i < dim1; ++i) szm *= shape[i];
    for (int i = dim1+1; i < shape.length; ++i) szr *= shape[i];

    long[] pos = new long[(int)(szl*szm*szr*n*(n+1)/2)];
    int k = 0;
    for (long i = 0; i < szl; ++i)
      for (long j = 0; j < n; ++j)
        for (long m = 0; m < szm; ++m)
          for (long u = 0; u <= j; ++u)
            for (long v = 0; v < szr; ++v)
              pos[k++] = (((i*n+j)*szm+m)*n+u)*szr+v;
    ExprInner.eval_map(rs, ws, shape, pos, null, pos, null);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprDenseTril(").a(dim0).a(",").a(dim1).a(",").a(expr.toString()).a(")").toString();
  }
}
