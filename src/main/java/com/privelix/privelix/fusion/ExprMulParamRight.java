package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Matrix product e*P of an expression e of shape (m,n) and a parameter P of shape (n,k). Result
 * element (i,j) is the sum over the stored values P[l,j] of e[i,l]*P[l,j]; the columns of P with
 * no stored value give no result elements.
 */
public class ExprMulParamRight extends BaseExpression {
  private Expression expr;
  private Parameter  p;

  public ExprMulParamRight(Expression expr, Parameter p) {
    super(BaseExpression.modelFrom(expr, p), mulShape(expr.getShape(), p.getShape()));
    this.expr = expr;
    this.p    = p;
  }

  private static int[] mulShape(int[] eshape, int[] pshape) {
    if (pshape.length != 2 || eshape.length != 2 || eshape[1] != pshape[0])
      throw new DimensionError("Mismatching operand shapes");
    return new int[] { eshape[0], pshape[1] };
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int m = getDim(0), n = p.getDim(0), k = getDim(1);
    // Column j of P is row j of its transpose, of shape (k,n)
    Parameter pt = p.transpose();
    long[] psp   = ExprDotParam.positions(pt);
    int[]  pslot = ExprDotParam.slots(pt);
    int[]  rptr  = ExprDotParam.rowptr(psp, k, n);
    int ncol = 0;
    for (int j = 0; j < k; ++j) if (rptr[j+1] > rptr[j]) ++ncol;

    long[] sp    = new long[m*ncol];
    int[]  mptr  = new int[m*ncol+1];
    long[] midx  = new long[m*psp.length];
    int[]  mslot = new int[m*psp.length];
    int el = 0, nz = 0;
    for (int i = 0; i < m; ++i)
      for (int j = 0; j < k; ++j) {
        if (rptr[j+1] == rptr[j]) continue;
        for (int q = rptr[j]; q < rptr[j+1]; ++q, ++nz) {
          midx[nz]  = (long)i*n + psp[q]%n;
          mslot[nz] = pslot[q];
        }
        sp[el] = (long)i*k + j;
        mptr[++el] = nz;
      }
    ExprInner.eval_map(rs, ws, getShape(), sp, mptr, midx, null, mslot);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamRight(").a(expr.toString()).a(",").a(p.toString()).a(")").toString();
  }
}
