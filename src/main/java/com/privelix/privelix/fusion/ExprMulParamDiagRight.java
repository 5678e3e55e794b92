package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * The diagonal of e*P for an expression e of shape (a,b) and a parameter P of shape (b,a): a
 * vector of length a whose entry i is the sum over the stored values P[l,i] of e[i,l]*P[l,i].
 */
public class ExprMulParamDiagRight extends BaseExpression {
  private Expression expr;
  private Parameter  p;

  public ExprMulParamDiagRight(Expression expr, Parameter p) {
    super(BaseExpression.modelFrom(expr, p), diagShape(expr.getShape(), p.getShape()));
    this.expr = expr;
    this.p    = p;
  }

  private static int[] diagShape(int[] eshape, int[] pshape) {
    if (pshape.length != 2 || eshape.length != 2 || eshape[0] != pshape[1] || eshape[1] != pshape[0])
      throw new DimensionError("Mismatching operand shapes");
    return new int[] { eshape[0] };
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    eval_diag(rs, ws, p, true);
  }

  /**
   * Writes the diagonal of P*e (right false) or e*P (right true) onto rs, e being the operand last
   * popped from ws. Entry i gathers row i of P, or of its transpose when right, as a row Q of
   * shape (a,b): its stored values Q[i,l] times e[l,i] (left) or e[i,l] (right). Entries with no
   * stored value in their row are left out.
   */
  static void eval_diag(WorkStack rs, WorkStack ws, Parameter p, boolean right) {
    Parameter q = right ? p.transpose() : p;
    final int a = q.getDim(0), b = q.getDim(1);
    long[] psp   = ExprDotParam.positions(q);
    int[]  pslot = ExprDotParam.slots(q);
    int[]  rptr  = ExprDotParam.rowptr(psp, a, b);
    int nrow = 0;
    for (int i = 0; i < a; ++i) if (rptr[i+1] > rptr[i]) ++nrow;

    long[] sp    = new long[nrow];
    int[]  mptr  = new int[nrow+1];
    long[] midx  = new long[psp.length];
    int el = 0;
    for (int i = 0; i < a; ++i) {
      if (rptr[i+1] == rptr[i]) continue;
      for (int k = rptr[i]; k < rptr[i+1]; ++k)
        midx[k] = right ? (long)i*b + psp[k]%b : (psp[k]%b)*a + i;
      sp[el] = i;
      mptr[++el] = rptr[i+1];
    }
    ExprInner.eval_map(rs, ws, new int[] { a }, sp, mptr, midx, null, pslot);
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprMulParamDiagRight(").a(expr.toString()).a(",").a(p.toString()).a(")").toString();
  }
}
