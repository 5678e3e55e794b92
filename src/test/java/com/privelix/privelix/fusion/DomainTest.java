package com.privelix.privelix.fusion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/** Variables and constraints in ranged, conic, semidefinite, integer and disjunctive domains. */
public class DomainTest {

  private static final double TOL = 1e-5;

  private static void with(Consumer<Model> body) {
    Model M = new Model("m");
    try { body.accept(M); } finally { M.dispose(); }
  }

  private static double[] v(double... a) { return a; }

  @Test
  public void rangedVariableAndConstraint() {
    // max 2x0 - x1, x0 in [1,3], x1 in [0,2], x0 - x1 in [-1,0.5]: x = (2.5,2), objective 3.
    with(M -> {
      Variable x = M.variable("x", 2, Domain.inRange(v(1, 0), v(3, 2)));
      Constraint c = M.constraint("c", Expr.sub(x.index(0), x.index(1)), Domain.inRange(-1.0, 0.5));
      M.objective(ObjectiveSense.Maximize, Expr.dot(v(2, -1), x));
      M.solve();
      assertArrayEquals(v(2.5, 2), x.level(), TOL);
      assertArrayEquals(v(0.5), c.level(), TOL);
      assertEquals(3, M.primalObjValue(), TOL);
    });
  }

  @Test
  public void conicVariablesAndConstraints() {
    with(M -> {
      // Rotated: 2 r0 r1 >= 2^2 with r1 = 2 gives r0 = 1. Two quadratic cones as the rows of a 2x3
      // variable, and two as the columns of a 3x2 one: 5 and 13 each.
      Variable r = M.variable("r", Domain.inRotatedQCone(3));
      M.constraint(r.slice(1, 3), Domain.equalsTo(2.0));
      Variable q = M.variable("q", Domain.inQCone(2, 3));
      M.constraint(q.slice(new int[]{ 0, 1 }, new int[]{ 2, 3 }), Domain.equalsTo(new double[][]{ { 3, 4 }, { 5, 12 } }));
      Variable a = M.variable("a", new int[]{ 3, 2 }, Domain.inQCone().axis(0));
      M.constraint(a.slice(new int[]{ 1, 0 }, new int[]{ 3, 2 }), Domain.equalsTo(new double[][]{ { 3, 5 }, { 4, 12 } }));
      // Constraints: 2 x * 1 >= 3^2 + 4^2 gives x = 12.5; t >= exp(u) with u = 1 gives e;
      // geometric mean sqrt(1 * 4) >= g gives 2; dual power (2x)^0.5 (2y)^0.5 >= z with (1,4)
      // gives 4; dual exponential u >= -w exp(v/w - 1) with (v,w) = (0,-1) gives 1/e.
      Variable x = M.variable("x");
      Constraint cr = M.constraint(Expr.vstack(x, 1.0, Expr.constTerm(v(3, 4))), Domain.inRotatedQCone());
      Variable t = M.variable("t");
      M.constraint(Expr.vstack(t, 1.0, 1.0), Domain.inPExpCone());
      Variable g = M.variable("g", Domain.inPGeoMeanCone(3));
      M.constraint(g.slice(0, 2), Domain.equalsTo(v(1, 4)));
      Variable d = M.variable("d", Domain.inDPowerCone(0.5, new int[]{ 3 }));
      M.constraint(d.slice(0, 2), Domain.equalsTo(v(1, 4)));
      Variable e = M.variable("e", Domain.inDExpCone(new int[]{ 3 }));
      M.constraint(e.slice(1, 3), Domain.equalsTo(v(0, -1)));
      M.objective(ObjectiveSense.Minimize, Expr.add(new Expression[]{ r.index(0), Expr.sum(q.slice(new int[]{ 0, 0 }, new int[]{ 2, 1 })),
          Expr.sum(a.slice(new int[]{ 0, 0 }, new int[]{ 1, 2 })), x, t, Expr.neg(g.index(2)), Expr.neg(d.index(2)), e.index(0) }));
      M.solve();
      assertArrayEquals(v(1, 2, 2), r.level(), TOL);
      assertArrayEquals(v(5, 3, 4, 13, 5, 12), q.level(), TOL);
      assertArrayEquals(v(5, 13, 3, 5, 4, 12), a.level(), TOL);
      assertArrayEquals(v(12.5, 1, 3, 4), cr.level(), TOL);
      assertEquals(Math.E, t.level()[0], TOL);
      assertEquals(2, g.level()[2], TOL);
      assertEquals(4, d.level()[2], TOL);
      assertEquals(Math.exp(-1), e.level()[0], TOL);
    });
    with(M -> {
      // Power cones: x^0.5 y^0.5 >= z and x^0.25 y^0.75 >= z (one per row) with (x,y) = (16,1)
      // give 4 and 2; weights (1,1,2) give 16^0.25 * 1 * 4^0.5 = 4.
      Variable p = M.variable("p", new int[]{ 2, 3 }, Domain.inPPowerCone(new double[][]{ { 1, 1 }, { 1, 3 } }));
      M.constraint(p.slice(new int[]{ 0, 0 }, new int[]{ 2, 2 }), Domain.equalsTo(new double[][]{ { 16, 1 }, { 16, 1 } }));
      Variable w = M.variable("w", Domain.inPPowerCone(v(1, 1, 2), new int[]{ 4 }));
      M.constraint(w.slice(0, 3), Domain.equalsTo(v(16, 1, 4)));
      M.objective(ObjectiveSense.Maximize, Expr.add(Expr.sum(p.slice(new int[]{ 0, 2 }, new int[]{ 2, 3 })), w.index(3)));
      M.solve();
      assertArrayEquals(v(16, 1, 4, 16, 1, 2), p.level(), TOL);
      assertEquals(4, w.level()[3], TOL);
    });
  }

  @Test
  public void semidefiniteConstraints() {
    // [[x,1],[1,x]] PSD gives x = 1 three ways: the symmetric form (dual (0.5,-0.5;-0.5,0.5)), the
    // lower triangle only (the upper entry 5 is ignored), and its scaled vector (x, sqrt2, x).
    with(M -> {
      Variable x = M.variable("x", 3);
      double[][] I = { { 1, 0 }, { 0, 1 } };
      Constraint s = M.constraint(Expr.add(Expr.mul(x.index(0), I), Expr.constTerm(new double[][]{ { 0, 1 }, { 1, 0 } })), Domain.inPSDCone(2));
      M.constraint(Expr.add(Expr.mul(x.index(1), I), Expr.constTerm(new double[][]{ { 0, 5 }, { 1, 0 } })), Domain.isTrilPSD());
      M.constraint(Expr.vstack(x.index(2), Math.sqrt(2), x.index(2)), Domain.inSVecPSDCone());
      M.objective(ObjectiveSense.Minimize, Expr.sum(x));
      M.solve();
      assertArrayEquals(v(1, 1, 1), x.level(), TOL);
      assertArrayEquals(v(1, 1, 1, 1), s.level(), TOL);
      assertArrayEquals(v(0.5, -0.5, -0.5, 0.5), s.dual(), TOL);
    });
    // Four 2x2 matrices with only their lower triangles stored, (k+1, 0; 2, k+1): each reads
    // (k+1, 1; 1, k+1) once symmetrized, in order.
    with(M -> {
      Variable X = M.variable("X", new int[]{ 4, 2, 2 });
      M.constraint(X, Domain.equalsTo(2.0));
      int[][] sub = new int[12][];
      double[] cof = new double[12];
      for (int k = 0; k < 4; ++k) {
        sub[3*k] = new int[]{ k, 0, 0 }; sub[3*k+1] = new int[]{ k, 1, 0 }; sub[3*k+2] = new int[]{ k, 1, 1 };
        cof[3*k] = cof[3*k+2] = (k+1) / 2.0; cof[3*k+1] = 1;
      }
      Constraint s = M.constraint(Expr.mulElm(NDSparseArray.make(new int[]{ 4, 2, 2 }, sub, cof), X), Domain.inPSDCone());
      M.solve();
      assertArrayEquals(v(1, 1, 1, 1, 2, 1, 1, 2, 3, 1, 1, 3, 4, 1, 1, 4), s.level(), TOL);
    });
  }

  @Test
  public void integerAndBinaryDomains() {
    with(M -> {
      // Knapsack max 5a + 4b + 3c, 2a + 3b + c <= 4, binary: (1,0,1), 8. An integer x in
      // [-2.5,2.5] minimized: -2.
      Variable b = M.variable("b", 3, Domain.binary());
      M.constraint(Expr.dot(v(2, 3, 1), b), Domain.lessThan(4.0));
      Variable x = M.variable("x", Domain.integral(Domain.inRange(-2.5, 2.5)));
      M.objective(ObjectiveSense.Maximize, Expr.sub(Expr.dot(v(5, 4, 3), b), x));
      M.solve();
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      assertArrayEquals(v(1, 0, 1), b.level(), TOL);
      assertEquals(-2, x.level()[0], TOL);
      assertEquals(10, M.primalObjValue(), TOL);
    });
  }

  @Test
  public void disjunctions() {
    with(M -> {
      // min x + y over (x >= 2 and y >= 1) or (-3 <= x <= -1 and y = 5): the second, 2.
      Variable x = M.variable("x", Domain.inRange(-10.0, 10.0));
      Variable y = M.variable("y", Domain.inRange(-10.0, 10.0));
      M.disjunction("d", DJC.AND(DJC.term(x, Domain.greaterThan(2.0)), DJC.term(y, Domain.greaterThan(1.0))),
                    DJC.AND(DJC.term(x, Domain.inRange(-3.0, -1.0)), DJC.term(y, Domain.equalsTo(5.0))));
      // A conic constraint added after the disjunction reads its own rows.
      Variable t = M.variable("t", Domain.equalsTo(6.0));
      Constraint q = M.constraint("q", Expr.vstack(t, y), Domain.inQCone());
      M.objective(ObjectiveSense.Minimize, Expr.add(x, y));
      M.solve();
      assertArrayEquals(v(-3, 5), v(x.level()[0], y.level()[0]), TOL);
      assertArrayEquals(v(6, 5), q.level(), TOL);
    });
    with(M -> {
      // max z0 + z1 with z <= (-1,-2) or z in [4,5]^2: (5,5).
      Variable z = M.variable("z", 2, Domain.inRange(-10.0, 10.0));
      M.disjunction(new ExprDomain[]{ new ExprLinearDomain(z, Domain.lessThan(v(-1, -2))), new ExprRangeDomain(z, Domain.inRange(4.0, 5.0)) });
      M.objective(ObjectiveSense.Maximize, Expr.sum(z));
      M.solve();
      assertArrayEquals(v(5, 5), z.level(), TOL);
    });
    with(M -> {
      // min X00 + X11, X PSD, X01 = 1, with X11 >= 4 or X00 >= 3: the second, X00 = 3, X11 = 1/3.
      Variable X = M.variable("X", Domain.inPSDCone(2));
      M.constraint(X.index(new int[]{ 0, 1 }), Domain.equalsTo(1.0));
      M.disjunction(DJC.term(X.index(new int[]{ 1, 1 }), Domain.greaterThan(4.0)), DJC.term(X.index(new int[]{ 0, 0 }), Domain.greaterThan(3.0)));
      M.objective(ObjectiveSense.Minimize, Expr.sum(X.diag()));
      M.solve();
      assertEquals(3 + 1 / 3.0, M.primalObjValue(), TOL);
    });
  }

  @Test
  public void domainRules() {
    with(M -> {
      Variable x = M.variable("x", 3);
      // shapes
      assertThrows(DimensionError.class, () -> M.variable("a", 3, Domain.equalsTo(0.0, 2)));
      assertThrows(DimensionError.class, () -> M.variable("b", 3, Domain.inRange(0.0, 1.0, 2)));
      assertThrows(DimensionError.class, () -> M.constraint(x, Domain.lessThan(v(1, 2))));
      assertThrows(DimensionError.class, () -> M.variable("c", Domain.inRange(v(0, 0), v(1))));
      assertThrows(DimensionError.class, () -> Domain.lessThan(new double[][]{ { 1, 2 }, { 3 } }));
      assertThrows(DimensionError.class, () -> M.variable("d", 3, Domain.greaterThan(0.0, 3).sparse(new int[]{ 5 })));
      assertThrows(DimensionError.class, () -> M.variable("e", 3, Domain.greaterThan(0.0).withNamesOnAxis(new String[]{ "a", "b" }, 0)));
      assertThrows(DimensionError.class, () -> M.variable("f", Domain.inPExpCone()));
      assertThrows(DimensionError.class, () -> DJC.term(x, Domain.lessThan(v(1, 2))));
      // cone orders and axes
      assertThrows(DimensionError.class, () -> M.variable("g", Domain.inQCone(1)));
      assertThrows(DimensionError.class, () -> M.variable("h", Domain.inRotatedQCone(2)));
      assertThrows(DimensionError.class, () -> M.constraint(Expr.vstack(x, 1.0), Domain.inPExpCone()));
      assertThrows(DimensionError.class, () -> M.constraint(Expr.vstack(x, 1.0), Domain.inSVecPSDCone()));
      assertThrows(DimensionError.class, () -> M.variable("i", new int[]{ 2, 3 }, Domain.inQCone().axis(2)));
      assertThrows(DimensionError.class, () -> M.variable("j", new int[]{ 2, 3 }, Domain.inPSDCone()));
      assertThrows(DimensionError.class, () -> M.constraint(x, Domain.inPSDCone()));
      // integer domains only for variables
      assertThrows(DomainError.class, () -> M.constraint(x, Domain.integral(Domain.greaterThan(0.0))));
      assertThrows(DomainError.class, () -> M.constraint(x, Domain.binary()));
      assertThrows(DomainError.class, () -> M.constraint(x, Domain.integral(Domain.inQCone())));
      // nothing of the rejected calls stands in the model
      assertFalse(M.hasVariable("a") || M.hasVariable("g") || M.hasVariable("j"));
    });
  }
}
