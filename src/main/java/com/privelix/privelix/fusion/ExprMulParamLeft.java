package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Matrix product P*e of a parameter P of shape (m,n) and an expression e of shape (n,k). Result
 * element (i,j) is the sum over the stored values P[i,l] of P[i,l]*e[l,j]; the rows of P with no
 * stored value give no result elements.
 */
public class ExprMulParamLeft extends BaseExpression {
  private Parameter  p;
  private Expression expr;

  public ExprMulParamLeft(Parameter p, Expression expr) {
    super(BaseExpression.modelFrom(p, expr), mulShape(p.getShape(), expr.getShape()));
    this.p    = p;
    this.expr = expr;
  }

  private static int[] mulShape(int[] pshape, int[] eshape) {
    if (pshape.length != 2 || eshape.length != 2 || pshape[1] != eshape[0])
      throw new DimensionError("Mismatching operand shapes");
    return new int[] { pshape[0], eshape[1] };
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int m = getDim(0), n = p.getDim(1), k = getDim(1);
    long[] psp   = ExprDotParam.positions(p);
    int[]  pslot = ExprDotParam.slots(p);
    int[]  rptr  = ExprDotParam.rowptr(psp, m, n);
    int nrow = 0;
    for (int i = 0; i < m; ++i) if (rptr[i+1] > rptr[i]) ++nrow;

    long[] sp    = new long[nrow*k];
    int[]  mptr  = new int[nrow*k+1];
    long[] midx  = new long[psp.length*k];
    int[]  mslot = new int[psp.length*k];
    int el = 0, nz = 0;
    for (int i = 0; i < m; ++i) {
      if (rptr[i+1] == rptr[i]) continue;
      for (int j = 0; j < k; ++j) {
        for (int q = rptr[i]; q < rptr[i+1]; ++q, ++nz) {
          midx[nz]  = (psp[q]%n)*k + j;
          mslot[nz] = pslot[q];
        }
        sp[el] = (long)i*k + j;
        mptr[++el] = nz;
      }
    }
    ExprInner.eval_map(rs, ws, getShape(), sp, mptr, midx, null, mslot);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamLeft(").a(p.toString()).a(",").a(expr.toString()).a(")").toString();
  }
}
