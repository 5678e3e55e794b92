/*
 * Cuts a box out of an operand. A dense operand is gathered through ExprInner.eval_map from the
 * operand positions that Set.slicePositions lists for the box. A sparse operand is filtered
 * element by element: the elements whose coordinates fall in the box are kept, and each is
 * renumbered to its position in the result.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * The box first[i] <= index i < last[i] of the operand, with shape last-first. A sparse operand
 * gives a sparse result holding only the elements inside the box.
 */
public class ExprSlice extends BaseExpression {
  private Expression expr;
  private int[] first, last;

  public ExprSlice(Expression expr, int[] first, int[] last) {
    super(expr.getModel(), sliceShape(expr.getShape(), first, last));
    this.expr  = expr;
    this.first = Tools.arraycopy(first);
    this.last  = Tools.arraycopy(last);
  }

  /**
   * An empty range is allowed (first[i]==last[i] gives extent 0); for example, shape (4,5) with
   * first (1,0) and last (3,5) gives (2,5).
   */
  private static int[] sliceShape(int[] shape, int[] first, int[] last) {
    if (first.length != shape.length || last.length != shape.length)
      throw new DimensionError("Mismatching slice and expression dimensions");
    int[] res = new int[shape.length];
    for (int i = 0; i < shape.length; ++i) {
      if (first[i] < 0 || first[i] > last[i] || last[i] > shape[i])
        throw new IndexError("Slice index out of bounds");
      res[i] = last[i]-first[i];
    }
    return res;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.pop_expr();
    final int[] shape = getShape(), ishape = expr.getShape();
    final int nd = shape.length;
    if (!ws.hassp)
      ExprInner.eval_map(rs, ws, shape, null, null,
                         Set.slicePositions(ishape, first, last, new int[nd]), null);
    else {
      // Row-major strides of the operand and of the result
      long[] istr = new long[nd], ostr = new long[nd];
      // For ishape (4,5), istr is (5,1); coordinate i of a flat position p is p/istr[i]%ishape[i].
      for (int i = nd-1; i >= 0; --i) {
        istr[i] = i == nd-1 ? 1 : istr[i+1]*ishape[i+1];
        ostr[i] = i == nd-1 ? 1 : ostr[i+1]*shape[i+1];
      }
      final long[] i64 = ws.i64;
      final int spb = ws.sp_base, nelem = ws.nelem;
      // The first pass only counts the kept elements, so that pos and sp can be sized exactly.
      int n = 0;
      for (int e = 0; e < nelem; ++e)
        if (inside(i64[spb+e], istr, ishape)) ++n;
      long[] pos = new long[n], sp = new long[n];
      n = 0;
      for (int e = 0; e < nelem; ++e)
        if (inside(i64[spb+e], istr, ishape)) {
          long q = 0;
          for (int i = 0; i < nd; ++i)
            q += (i64[spb+e] / istr[i] % ishape[i] - first[i]) * ostr[i];
          pos[n] = i64[spb+e];
          sp[n++] = q;
        }
      ExprInner.eval_map(rs, ws, shape, sp, null, pos, null);
    }
  }

  /**
   * True only if every coordinate of p lies in the half-open range [first[i], last[i]).
   */
  private boolean inside(long p, long[] istr, int[] ishape) {
    for (int i = 0; i < istr.length; ++i) {
      long c = p / istr[i] % ishape[i];
      if (c < first[i] || c >= last[i]) return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprSlice(").a(expr.toString()).a(")").toString();
  }
}
