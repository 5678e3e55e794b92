/*
 * Builds expressions from variables fixed to known values, ties each one to a free variable
 * through tie, solves, and compares the tied levels, read in row-major order, with hand-worked
 * values. The tests cover the expression algebra, sparse, dense and array operands of the same
 * operation, and parameter products solved again after new values. They also cover the WorkStack
 * layout and the shape errors that bad calls throw. Each test that builds a Model disposes of it
 * in a finally block.
 */
package com.privelix.privelix.fusion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The expression algebra: each expression is tied to a fresh variable y by y == expr, the model is
 * solved, and y's level is compared with the value worked out by hand.
 */
public class ExprTest {

  /**
   * The expected values below are worked from X0 and V0.
   */
  static final double[][] X0 = { { 1, 2, 3 }, { 4, 5, 6 } };
  static final double[] V0 = { 1, -1, 2 };

  /** A fresh variable y of e's shape with y == e. */
  static Variable tie(Model M, Expression e) {
    // The constraint y - e == 0 makes y's level equal e's value after the solve, whatever shape e
    // has.
    Variable y = M.variable(e.getShape());
    M.constraint(Expr.sub(y, e), Domain.equalsTo(0.0));
    return y;
  }

  @Test
  public void expressionsSolveToTheirHandValues() {
    Model M = new Model("algebra");
    try {
      Variable X = M.variable("X", new int[] { 2, 3 });
      Variable v = M.variable("v", 3);
      M.constraint(X, Domain.equalsTo(X0));
      M.constraint(v, Domain.equalsTo(V0));
      // Adding 0.0 gives an Expression with X's values, so calls on Xe take an Expression operand
      // instead of a Variable.
      Expression Xe = Expr.add(X, 0.0);
      Parameter P = M.parameter(2, 2);
      P.setValue(new double[][] { { 1, 2 }, { 0, 3 } });
      Parameter q = M.parameter(3);
      q.setValue(new double[] { 2, 0, 1 });
      Parameter s = M.parameter();
      s.setValue(3.0);

      double[][] C = { { 1, 0, 0 }, { 0, 0, 1 } };
      double[][] A = { { 1, 1 }, { 0, 2 } };
      Matrix B = Matrix.sparse(3, 2, new int[] { 0, 2 }, new int[] { 0, 1 }, new double[] { 1, -1 });
      double[][] W = { { 1, 0, 2 }, { 0, 1, 0 } };
      double[][] D = { { 1, 0 }, { 1, 1 }, { 0, 2 } };

      // y[k]'s level must match row k of want; for example, row 1 is A X = (row 0 + row 1 of X0, 2
      // * row 1) = (5,7,9; 8,10,12).
      Variable[] y = {
        tie(M, Expr.sub(Expr.add(X, Expr.mul(2.0, X)), Expr.neg(Expr.constTerm(C)))),
        tie(M, Expr.mul(A, X)),
        tie(M, Expr.mul(Xe, B)),
        tie(M, Expr.mulElm(Xe, W)),
        tie(M, Expr.mulDiag(Xe, D)),
        tie(M, Expr.dot(W, Xe)),
        tie(M, Expr.sum(X, 0)),
        tie(M, Expr.vstack(v, Expr.sum(X, 0))),
        tie(M, Expr.hstack(X, Expr.constTerm(new double[][] { { 7 }, { 8 } }))),
        tie(M, Expr.transpose(Xe).slice(new int[] { 1, 0 }, new int[] { 3, 2 })),
        tie(M, Xe.pick(new int[][] { { 1, 2 }, { 0, 0 } })),
        tie(M, Expr.repeat(v, 2, 1)),
        tie(M, Expr.reshape(X, 3, 2)),
        tie(M, Expr.mul(P, X)),
        tie(M, Expr.add(Expr.dot(q, v), Expr.mul(s, Expr.sum(v)))),
        tie(M, Expr.mulElm(q, v)),
        tie(M, new Expr(new long[] { 0, 0, 0 }, new long[0], new double[0], new double[] { 4, 5 }, new int[] { 3 }, new long[] { 0, 2 })),
      };
      // Row 4 is the diagonal of X D: 1 + 2 = 3 and 5 + 12 = 17. Row 14 is q.v + s * sum(v) = 4 +
      // 3*2 = 10. The last row reads (4,0,5): the hand-built Expr has no variable terms and
      // constants only at elements 0 and 2.
      double[][] want = {
        { 4, 6, 9, 12, 15, 19 },
        { 5, 7, 9, 8, 10, 12 },
        { 1, -3, 4, -6 },
        { 1, 0, 6, 0, 5, 0 },
        { 3, 17 },
        { 12 },
        { 5, 7, 9 },
        { 1, -1, 2, 5, 7, 9 },
        { 1, 2, 3, 7, 4, 5, 6, 8 },
        { 2, 5, 3, 6 },
        { 6, 1 },
        { 1, 1, -1, -1, 2, 2 },
        { 1, 2, 3, 4, 5, 6 },
        { 9, 12, 15, 12, 15, 18 },
        { 10 },
        { 2, 0, 2 },
        { 4, 0, 5 },
      };
      // v is fixed, so the objective value is 1*1 + 2*(-1) + 3*2 = 5.
      M.objective(ObjectiveSense.Maximize, Expr.dot(new double[] { 1, 2, 3 }, v));
      M.solve();
      for (int k = 0; k < y.length; ++k)
        assertArrayEquals(want[k], y[k].level(), 1e-5, "expression " + k);
      assertEquals(5.0, M.primalObjValue(), 1e-5);
    } finally {
      M.dispose();
    }
  }

  /** The sparse form of a dense array: its nonzero entries only. */
  static Matrix sparse(double[][] a) {
    // Counts the nonzeros first to size the triplet arrays, then fills them in row order; L below
    // gives rows (0,2,2), columns (0,0,1) and values (1,2,-1). The shape comes from a.length and
    // a[0].length, so a needs at least one row.
    int n = 0;
    for (double[] r : a) for (double x : r) if (x != 0) ++n;
    int[] i = new int[n], j = new int[n];
    double[] c = new double[n];
    for (int r = 0, k = 0; r < a.length; ++r)
      for (int q = 0; q < a[r].length; ++q)
        if (a[r][q] != 0) { i[k] = r; j[k] = q; c[k++] = a[r][q]; }
    return Matrix.sparse(a.length, a[0].length, i, j, c);
  }

  @Test
  public void sparseAndDenseOperandsGiveTheSameValues() {
    Model M = new Model("forms");
    try {
      Variable X = M.variable(new int[] { 2, 3 });
      Variable v = M.variable(3);
      Variable t = M.variable();
      M.constraint(X, Domain.equalsTo(X0));
      M.constraint(v, Domain.equalsTo(V0));
      M.constraint(t, Domain.equalsTo(2.0));
      // Xe, ve and te are Expression forms of X, v and t, so each case row can mix Variable and
      // Expression operands.
      Expression Xe = Expr.add(X, 0.0), ve = Expr.add(v, 0.0), te = Expr.add(t, 0.0);
      double[][] L = { { 1, 0 }, { 0, 0 }, { 2, -1 } };
      double[][] R = { { 0, 1 }, { 0, 0 }, { -1, 2 } };
      double[][] K = { { 1, 0, 2 }, { 0, -1, 0 } };
      // Each matrix has a sparse form from the helper and a dense one, so each row compares
      // storage forms of the same values.
      Matrix Ls = sparse(L), Ld = Matrix.dense(L), Rs = sparse(R), Rd = Matrix.dense(R);
      Matrix Ks = sparse(K), Kd = Matrix.dense(K);
      // Kn holds K's three nonzeros, listed out of row order.
      NDSparseArray Kn = NDSparseArray.make(new int[] { 2, 3 }, new int[][] { { 0, 0 }, { 1, 1 }, { 0, 2 } },
                                            new double[] { 1, -1, 2 });

      // Each row: the same operation with sparse, dense and array operands (and on a sparse
      // expression in the sum row), all giving the row of want.
      Expression[][] cases = {
        { Expr.mul(Ls, X), Expr.mul(Ld, X), Expr.mul(L, X), Expr.mul(Ls, Xe), Expr.mul(Ld, Xe), Expr.mul(L, Xe) },
        { Expr.mul(X, Rs), Expr.mul(X, Rd), Expr.mul(X, R), Expr.mul(Xe, Rs), Expr.mul(Xe, Rd), Expr.mul(Xe, R) },
        { Expr.mul(Ks, v), Expr.mul(Kd, v), Expr.mul(K, v), Expr.mul(Ks, ve), Expr.mul(Kd, ve), Expr.mul(K, ve) },
        { Expr.mul(v, Rs), Expr.mul(v, Rd), Expr.mul(v, R), Expr.mul(ve, Rs), Expr.mul(ve, Rd), Expr.mul(ve, R) },
        { Expr.mul(Ks, t), Expr.mul(Kd, t), Expr.mul(K, t), Expr.mul(Ks, te), Expr.mul(Kd, te), Expr.mul(K, te) },
        { Expr.mulElm(Ks, Xe), Expr.mulElm(Xe, Kd), Expr.mulElm(K, Xe), Expr.mulElm(Xe, Kn) },
        { Expr.mulDiag(Ls, X), Expr.mulDiag(Ld, Xe), Expr.mulDiag(L, X), Expr.mulDiag(L, Xe) },
        { Expr.mulDiag(X, Rs), Expr.mulDiag(Xe, Rd), Expr.mulDiag(X, R), Expr.mulDiag(Xe, R) },
        { Expr.dot(Ks, Xe), Expr.dot(Xe, Kd), Expr.dot(K, Xe), Expr.dot(Kn, Xe) },
        { Expr.mul(new double[] { 1, -1 }, Xe), Expr.mul(Matrix.dense(1, 2, new double[] { 1, -1 }), Xe),
          Expr.mul(sparse(new double[][] { { 1, -1 } }), X) },
        { Expr.mul(Xe, new double[] { 2, 0, 1 }), Expr.mul(Xe, Matrix.dense(3, 1, new double[] { 2, 0, 1 })),
          Expr.mul(X, sparse(new double[][] { { 2 }, { 0 }, { 1 } })) },
        { Expr.mul(new double[] { 1, 2 }, Expr.reshape(v, 1, 3)), Expr.mul(new double[][] { { 1 }, { 2 } }, Expr.reshape(v, 1, 3)) },
        { Expr.mul(Expr.reshape(v, 3, 1), new double[] { 1, 2 }), Expr.mul(Expr.reshape(v, 3, 1), new double[][] { { 1, 2 } }) },
        { Expr.sum(Expr.mulElm(Xe, Ks), new int[] { 1 }), Expr.sum(Expr.mulElm(Xe, Kd), new int[] { 1 }),
          Expr.sum(Expr.mulElm(Xe, K), new int[] { 1 }) },
        { Expr.sub(Xe, Ks), Expr.sub(Xe, Kd), Expr.sub(Xe, K), Expr.sub(Xe, Kn), Expr.neg(Expr.sub(Ks, Xe)),
          Expr.add(Expr.sub(Expr.sub(Xe, Kn), Kd), Ks) },
      };
      // Worked from X0, V0 and t = 2. Row 0 is L X, whose last row is 2*(1,2,3) - (4,5,6) =
      // (-2,-1,0). Row 3 is v R = (2*(-1), 1*1 + 2*2) = (-2,5). Row 11 is the column (1,2) times v
      // as a row.
      double[][] want = {
        { 1, 2, 3, 0, 0, 0, -2, -1, 0 },
        { -3, 7, -6, 16 },
        { 5, 1 },
        { -2, 5 },
        { 2, 0, 4, 0, -2, 0 },
        { 1, 0, 6, 0, -5, 0 },
        { 1, 0, 0 },
        { -3, 16 },
        { 2 },
        { -3, -3, -3 },
        { 5, 14 },
        { 1, -1, 2, 2, -2, 4 },
        { 1, 2, -1, -2, 2, 4 },
        { 7, -5 },
        { 0, 2, 1, 4, 6, 6 },
      };
      Variable[][] y = new Variable[cases.length][];
      for (int r = 0; r < cases.length; ++r) {
        y[r] = new Variable[cases[r].length];
        // Every case gets its own tied variable, so a single solve checks the whole table.
        for (int c = 0; c < cases[r].length; ++c) y[r][c] = tie(M, cases[r][c]);
      }
      M.solve();
      for (int r = 0; r < cases.length; ++r)
        for (int c = 0; c < cases[r].length; ++c)
          assertArrayEquals(want[r], y[r][c].level(), 1e-5, "case " + r + " form " + c);
    } finally {
      M.dispose();
    }
  }

  /** a times f, row by row. */
  static double[][] scale(double f, double[][] a) {
    // Rows are cloned before scaling so P, R, K and L keep their values for the constant forms.
    double[][] r = new double[a.length][];
    for (int i = 0; i < a.length; ++i) {
      r[i] = a[i].clone();
      for (int j = 0; j < r[i].length; ++j) r[i][j] *= f;
    }
    return r;
  }

  @Test
  public void parameterProductsMatchConstantProductsAndFollowNewValues() {
    Model M = new Model("params");
    try {
      Variable X = M.variable(new int[] { 2, 3 });
      Variable v = M.variable(3);
      Variable t = M.variable();
      M.constraint(X, Domain.equalsTo(X0));
      M.constraint(v, Domain.equalsTo(V0));
      M.constraint(t, Domain.equalsTo(2.0));
      Expression Xe = Expr.add(X, 0.0);
      double[][] P = { { 1, 2 }, { 0, 3 } };
      double[][] R = { { 0, 1 }, { 0, 0 }, { -1, 2 } };
      double[][] K = { { 1, 0, 2 }, { 0, -1, 0 } };
      double[][] L = { { 1, 0 }, { 0, 0 }, { 2, -1 } };
      double[] q = { 1, -1 }, r = { 2, 0, 1 };
      Parameter Pp = M.parameter(2, 2), Rp = M.parameter(3, 2), Kp = M.parameter(2, 3), Lp = M.parameter(3, 2);
      // The sparsity patterns of Ps and Ks list exactly the nonzero positions of P and K.
      Parameter Ps = M.parameter("Ps", new int[] { 2, 2 }, new int[][] { { 0, 0 }, { 0, 1 }, { 1, 1 } });
      Parameter Ks = M.parameter("Ks", new int[] { 2, 3 }, new int[][] { { 0, 0 }, { 0, 2 }, { 1, 1 } });
      Parameter qp = M.parameter(2), rp = M.parameter(3), sp = M.parameter();
      // setAll gives every parameter f times its constant, so the parameter forms scale by f while
      // the constant forms stay fixed.
      java.util.function.DoubleConsumer setAll = f -> {
        Pp.setValue(scale(f, P)); Ps.setValue(scale(f, P)); Rp.setValue(scale(f, R));
        Kp.setValue(scale(f, K)); Ks.setValue(scale(f, K)); Lp.setValue(scale(f, L));
        qp.setValue(scale(f, new double[][] { q })[0]); rp.setValue(scale(f, new double[][] { r })[0]);
        sp.setValue(3 * f);
      };
      setAll.accept(1.0);

      // Each row: the parameter forms, then the same product with constants (last).
      Expression[][] cases = {
        { Expr.mul(Pp, X), Expr.mul(Ps, Xe), Expr.mul(Matrix.dense(P), X) },
        { Expr.mul(X, Rp), Expr.mul(Xe, Rp), Expr.mul(X, R) },
        { Expr.mul(Kp, v), Expr.mul(Ks, v), Expr.mul(K, v) },
        { Expr.mul(v, Rp), Expr.mul(v, R) },
        { Expr.mul(qp, X), Expr.mul(q, Xe) },
        { Expr.mul(X, rp), Expr.mul(Xe, r) },
        { Expr.mul(sp, X), Expr.mul(Xe, sp), Expr.mul(3.0, X) },
        { Expr.mul(Pp, t), Expr.mul(t, Ps), Expr.mul(P, t) },
        { Expr.mulElm(Kp, X), Expr.mulElm(Xe, Ks), Expr.mulElm(K, Xe) },
        { Expr.mulDiag(Lp, X), Expr.mulDiag(L, Xe) },
        { Expr.mulDiag(X, Rp), Expr.mulDiag(Xe, R) },
        { Expr.dot(Kp, X), Expr.dot(Xe, Ks), Expr.dot(K, Xe) },
        { Expr.vstack(Kp.index(new int[] { 0, 2 }), Ks.index(new int[] { 0, 2 })), Expr.constTerm(new double[] { 2, 2 }) },
      };
      // Values at f = 1: row 7 is 2P = (2,4,0,6) because t = 2, and row 12 reads K(0,2) = 2 from
      // both parameters.
      double[][] want = {
        { 9, 12, 15, 12, 15, 18 },
        { -3, 7, -6, 16 },
        { 5, 1 },
        { -2, 5 },
        { -3, -3, -3 },
        { 5, 14 },
        { 3, 6, 9, 12, 15, 18 },
        { 2, 4, 0, 6 },
        { 1, 0, 6, 0, -5, 0 },
        { 1, 0, 0 },
        { -3, 16 },
        { 2 },
        { 2, 2 },
      };
      Variable[][] y = new Variable[cases.length][];
      // A dense parameter product plus a sparse one whose elements hold two terms: 3f X + 2 K.X.
      Variable w = tie(M, Expr.add(new Expression[] { Expr.mul(sp, X), Expr.mulElm(sparse(K), Expr.add(X, X)) }));
      // w is tied before the case variables; at f = 2 its level is (8,12,30,24,20,36).
      for (int k = 0; k < cases.length; ++k) {
        y[k] = new Variable[cases[k].length];
        for (int c = 0; c < cases[k].length; ++c) y[k][c] = tie(M, cases[k][c]);
      }
      // Each pass sets new values and solves the same model again, so the tied levels must follow
      // the parameters without the expressions being rebuilt.
      for (double f : new double[] { 1.0, 2.0 }) {
        setAll.accept(f);
        M.solve();
        for (int k = 0; k < cases.length; ++k)
          for (int c = 0; c < cases[k].length; ++c) {
            // Only the last form in a row is built from constants; it keeps scale 1 while the
            // parameter forms scale by f.
            double g = c + 1 < cases[k].length ? f : 1.0;
            assertArrayEquals(scale(g, new double[][] { want[k] })[0], y[k][c].level(), 1e-5,
                              "f " + f + " case " + k + " form " + c);
          }
        // With X0, the sparse term 2 K.X adds 2, 12 and -10 at elements 0, 2 and 4.
        assertArrayEquals(new double[] { 3*f+2, 6*f, 9*f+12, 12*f, 15*f-10, 18*f }, w.level(), 1e-5);
      }
    } finally {
      M.dispose();
    }
  }

  @Test
  public void workStackLayoutAndSearch() {
    // A dense 2x3 expression, one term per element, under a scalar whose code pushes 5 and 7 and
    // sums the top 2 values.
    WorkStack ws = new WorkStack();
    // The shape and pointers are written in place after allocation; ptr runs from 0 to 6, so
    // element i owns term i.
    ws.alloc_expr(2, 6, 6, false);
    ws.i32[ws.shape_base] = 2;
    ws.i32[ws.shape_base+1] = 3;
    for (int i = 0; i <= 6; ++i) ws.i32[ws.ptr_base+i] = i;
    assertEquals(2, ws.peek_dim(0));
    assertEquals(3, ws.peek_dim(1));
    // The scalar's single term has three code entries, and codeptr[1] = 3 spans all of them.
    ws.alloc_expr(0, 1, 1, false, 3);
    ws.i32[ws.ptr_base+1] = 1;
    ws.i32[ws.codeptr_base+1] = 3;
    int[] code = { 2, 2, 8 };
    double[] cconst = { 5, 7, 2 };
    for (int j = 0; j < 3; ++j) { ws.i32[ws.code_base+j] = code[j]; ws.f64[ws.cconst_base+j] = cconst[j]; }
    ws.validate_all();
    // The scalar is popped first, so ensure_sparsity works on the dense expression beneath it.
    ws.pop_expr();
    ws.ensure_sparsity();
    ws.pop_expr();
    // For the dense expression the built index maps element 5 to position 5.
    assertTrue(ws.hassp);
    assertEquals(6, ws.nelem);
    assertEquals(5, ws.i64[ws.sp_base+5]);

    int[] a = { 1, 3, 5, 7, 9 };
    // Each value of the sorted array is found at its own index; the absent 4 gives -1.
    for (int k = 0; k < a.length; ++k) assertEquals(k, CommonTools.binarySearch(a, a[k]));
    assertEquals(-1, CommonTools.binarySearch(a, 4));
  }

  @Test
  public void mismatchingShapesAreRejected() {
    Model M = new Model("shapes");
    try {
      Variable X = M.variable(new int[] { 2, 3 }), Y = M.variable(new int[] { 3, 2 }), v = M.variable(3);
      Variable Z = M.variable(new int[] { 2, 2, 2 });
      Expression Xe = Expr.add(X, 0.0);
      Parameter P = M.parameter(2, 2);
      double[][] A22 = { { 1, 2 }, { 3, 4 } }, A33 = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
      // Each call fails on shape. For example, X + Y adds a 2x3 to a 3x2, X A22 has inner sizes 3
      // and 2, mulDiag(Xe, A33) forms a 2x3 product with no square diagonal, and sum(X, 2) names
      // an axis that a 2-D operand lacks.
      org.junit.jupiter.api.function.Executable[] bad = {
        () -> Expr.add(X, Y),
        () -> Expr.sub(Xe, A22),
        () -> Expr.mul(X, A22),
        () -> Expr.mul(Xe, A22),
        () -> Expr.mul(sparse(A33), Xe),
        () -> Expr.mul(new double[] { 1, 2, 3 }, Xe),
        () -> Expr.mulElm(Xe, A22),
        () -> Expr.mulDiag(Xe, A22),
        () -> Expr.mulDiag(Xe, A33),
        () -> Expr.dot(Xe, Matrix.dense(3, 2, new double[6])),
        () -> Expr.vstack(X, Y),
        () -> Expr.hstack(X, v),
        () -> Expr.transpose(Z),
        () -> Expr.repeat(X, 0, 0),
        () -> Expr.sum(X, 2),
        () -> Expr.sum(Z, new int[] { 1, 0 }),
        () -> Xe.slice(0, 2),
        () -> Expr.mul(P, Y),
        () -> Expr.mulElm(P, X),
        () -> Expr.dot(P, X),
        () -> Expr.mulDiag(X, P),
      };
      for (int k = 0; k < bad.length; ++k)
        assertThrows(DimensionError.class, bad[k], "case " + k);
      // A 4x2 shape has 8 elements and cannot hold X's 6, so this is a length error, not a
      // dimension error.
      assertThrows(LengthError.class, () -> Expr.reshape(X, 4, 2));
      assertThrows(LengthError.class, () -> new ExprCrossDot(2, 3, new int[] { 1, 0 }, new int[] { 0, 0 }, new double[] { 1, 1 }, Xe));
    } finally {
      M.dispose();
    }
  }
}
