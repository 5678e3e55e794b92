package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Simplifies the parameter code of the operand and folds each coefficient into its code.
 *
 * Within the expressions the value of a nonzero is its coefficient plus the value of its code
 * list (a list that pushes 0.0 adds nothing). The model instead re-evaluates the code of
 * parameterized rows and takes the result as the whole value, so here each code list becomes the
 * whole value: constant parts are evaluated, and the coefficient is added. A nonzero whose value
 * does not depend on any parameter gets that value as coefficient and, if other nonzeros still
 * carry code, the single atom (2 value). A parameterized nonzero keeps coefficient 0.0 until the
 * model flushes the parameter values. When no parameter is left the result has no code at all.
 *
 * Atoms: 1 pushes parameter value number c, 2 pushes c, 3 adds, 5 multiplies, 4 negates, 6
 * inverts, 8 sums the top c values; 0 does nothing. 10 pushes a value this class does not know,
 * so it is kept as a parameter would be.
 */
public class ExprOptimizeCode extends BaseExpression {
  private Expression expr;

  public ExprOptimizeCode(Expression expr) {
    super(expr.getModel(), expr.getShape());
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    expr.recursive_eval(ws, rs, xs, share);
    ws.peek_expr();
    if (ws.ncodeatom == 0) {
      ws.move_expr(rs);
      return;
    }
    ws.pop_expr();
    final int[]    i32 = ws.i32;
    final long[]   i64 = ws.i64;
    final double[] f64 = ws.f64;
    final int nd = ws.nd, nelem = ws.nelem, nnz = ws.nnz;
    final boolean hassp = ws.hassp;
    final int shape = ws.shape_base, ptr = ws.ptr_base, spb = ws.sp_base, nidxs = ws.nidxs_base,
      cofb = ws.cof_base, code = ws.code_base, codeptr = ws.codeptr_base, cconst = ws.cconst_base;

    int maxlen = 0;
    for (int j = 0; j < nnz; ++j)
      maxlen = Math.max(maxlen, i32[codeptr+j+1]-i32[codeptr+j]);
    // Evaluation stack: each entry is a constant (sval) or the code emitted from sstart on
    boolean[] sconst = new boolean[maxlen+1];
    double[]  sval   = new double[maxlen+1];
    int[]     sstart = new int[maxlen+1];

    // Emitted code goes on top of xs, nonzero after nonzero; [cend[j-1],cend[j]) belongs to j
    final int xi = xs.pi32, xf = xs.pf64;
    double[] val  = new double[nnz];
    int[]    cend = new int[nnz];
    int nparam = 0, nemit = 0;
    for (int j = 0; j < nnz; ++j) {
      final int o0 = xs.pi32-xi;
      int top = 0;
      for (int a = i32[codeptr+j], ae = i32[codeptr+j+1]; a < ae; ++a) {
        final int op = i32[code+a];
        final double c = f64[cconst+a];
        if (op == 1 || op == 10) {
          sconst[top] = false; sstart[top] = xs.pi32-xi; ++top;
          xs.pushi32(op); xs.pushf64(c);
        }
        else if (op == 2) {
          sconst[top] = true; sval[top] = c; ++top;
        }
        else if (op == 3 || op == 5) {
          final int x = top-2, y = top-1;
          if (sconst[x] && sconst[y])
            sval[x] = op == 3 ? sval[x]+sval[y] : sval[x]*sval[y];
          else if (sconst[x] || sconst[y]) {
            // Both operations commute, so the constant is applied after the other operand
            final double k = sconst[x] ? sval[x] : sval[y];
            final int start = sconst[x] ? sstart[y] : sstart[x];
            if (op == 5 && k == 0.0) {
              truncate(xs, xi, xf, start);
              sconst[x] = true; sval[x] = 0.0;
            }
            else {
              if (!(op == 3 && k == 0.0) && !(op == 5 && k == 1.0)) {
                xs.pushi32(2); xs.pushf64(k);
                xs.pushi32(op); xs.pushf64(0.0);
              }
              sconst[x] = false; sstart[x] = start;
            }
          }
          else {
            xs.pushi32(op); xs.pushf64(0.0);
          }
          --top;
        }
        else if (op == 4 || op == 6) {
          if (sconst[top-1])
            sval[top-1] = op == 4 ? -sval[top-1] : 1.0/sval[top-1];
          else {
            xs.pushi32(op); xs.pushf64(0.0);
          }
        }
        else if (op == 8) {
          final int n = (int)c, x = top-n;
          double s = 0.0;
          int nvar = 0, start = -1;
          for (int t = x; t < top; ++t)
            if (sconst[t]) s += sval[t];
            else { if (nvar++ == 0) start = sstart[t]; }
          // The emitted parts of the non-constant entries lie back to back from start on
          for (int t = 1; t < nvar; ++t) { xs.pushi32(3); xs.pushf64(0.0); }
          if (nvar > 0 && s != 0.0) {
            xs.pushi32(2); xs.pushf64(s);
            xs.pushi32(3); xs.pushf64(0.0);
          }
          sconst[x] = nvar == 0; sval[x] = s; sstart[x] = start;
          top = x+1;
        }
      }
      final double cof = f64[cofb+j];
      if (sconst[0]) {
        val[j] = sval[0]+cof;
        truncate(xs, xi, xf, o0);
      }
      else {
        if (cof != 0.0) {
          xs.pushi32(2); xs.pushf64(cof);
          xs.pushi32(3); xs.pushf64(0.0);
        }
        ++nparam;
      }
      cend[j] = xs.pi32-xi;
      nemit += sconst[0] ? 1 : 0;
    }

    final int rncode = nparam > 0 ? cend[nnz-1]+nemit : 0;
    rs.alloc_expr(nd, nelem, nnz, hassp, rncode);
    final int[]    r_i32 = rs.i32;
    final long[]   r_i64 = rs.i64;
    final double[] r_f64 = rs.f64;
    final int[]    x_i32 = xs.i32;
    final double[] x_f64 = xs.f64;
    for (int i = 0; i < nd; ++i) r_i32[rs.shape_base+i] = i32[shape+i];
    for (int i = 0; i <= nelem; ++i) r_i32[rs.ptr_base+i] = i32[ptr+i];
    if (hassp)
      for (int i = 0; i < nelem; ++i) r_i64[rs.sp_base+i] = i64[spb+i];
    if (rncode > 0) r_i32[rs.codeptr_base] = 0;
    int nc = 0;
    for (int j = 0; j < nnz; ++j) {
      final int cb = j > 0 ? cend[j-1] : 0;
      r_i64[rs.nidxs_base+j] = i64[nidxs+j];
      r_f64[rs.cof_base+j]   = val[j];
      if (rncode > 0) {
        if (cb == cend[j]) {
          r_i32[rs.code_base+nc] = 2; r_f64[rs.cconst_base+nc] = val[j]; ++nc;
        }
        else
          for (int c = cb; c < cend[j]; ++c, ++nc) {
            r_i32[rs.code_base+nc]   = x_i32[xi+c];
            r_f64[rs.cconst_base+nc] = x_f64[xf+c];
          }
        r_i32[rs.codeptr_base+j+1] = nc;
      }
    }
    truncate(xs, xi, xf, 0);
  }

  /** Drops what was emitted on xs after position o. */
  private static void truncate(WorkStack xs, int xi, int xf, int o) {
    xs.pi32 = xi+o;
    xs.pf64 = xf+o;
  }

  @Override
  public String toString() {
    return new StringBuffer().a("ExprOptimizeCode(").a(expr.toString()).a(")").toString();
  }
}
