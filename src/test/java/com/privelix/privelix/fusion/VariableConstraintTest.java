package com.privelix.privelix.fusion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/**
 * Levels and duals of variables and constraints, their views, updates and parameters. Duals
 * follow c = A'y + s: in a maximization an active upper bound has a positive dual.
 */
public class VariableConstraintTest {

  private static final double TOL = 1e-5;

  private static void with(Consumer<Model> body) {
    Model M = new Model("m");
    try { body.accept(M); } finally { M.dispose(); }
  }

  private static double[] v(double... a) { return a; }

  @Test
  public void linearLevelsAndDuals() {
    // max x0 + 2x1 + 3x2, x0+x1+x2 <= 6, x <= 4, x >= 0: x = (0,2,4), y = 2, u = (0,0,1), s = (-1,0,0).
    with(M -> {
      Variable x = M.variable("x", 3, Domain.greaterThan(0.0));
      Constraint c = M.constraint("c", Expr.sum(x), Domain.lessThan(6.0));
      Constraint u = M.constraint("u", x, Domain.lessThan(4.0));
      M.objective(ObjectiveSense.Maximize, Expr.dot(v(1, 2, 3), x));
      M.solve();
      assertArrayEquals(v(0, 2, 4), x.level(), TOL);
      assertArrayEquals(v(6), c.level(), TOL);
      assertArrayEquals(v(0, 2, 4), u.level(), TOL);
      assertArrayEquals(v(2), c.dual(), TOL);
      assertArrayEquals(v(0, 0, 1), u.dual(), TOL);
      assertArrayEquals(v(-1, 0, 0), x.dual(), TOL);
    });
  }

  @Test
  public void rangedLowerAndUpperDuals() {
    // max X00 + 2X01 - X10 - 2X11, X in [0,1], row sums in [0.5,1.5]: X = (0.5,1; 0.5,0), row 0
    // at its upper bound (dual 1), row 1 at its lower bound (dual -1), X01 at 1, X11 at 0.
    with(M -> {
      RangedVariable X = M.variable("X", new int[]{ 2, 2 }, Domain.inRange(0.0, 1.0));
      RangedConstraint c = M.constraint("c", Expr.sum(X, 1), Domain.inRange(v(0.5, 0.5), v(1.5, 1.5)));
      M.objective(ObjectiveSense.Maximize, Expr.dot(new double[][]{ { 1, 2 }, { -1, -2 } }, X));
      M.solve();
      assertArrayEquals(v(0.5, 1, 0.5, 0), X.level(), TOL);
      assertArrayEquals(v(1.5, 0.5), c.level(), TOL);
      assertArrayEquals(v(1, -1), c.dual(), TOL);
      assertArrayEquals(v(1, 0), c.upperBoundCon().dual(), TOL);
      assertArrayEquals(v(0, -1), c.lowerBoundCon().dual(), TOL);
      assertArrayEquals(v(0), c.upperBoundCon().index(1).dual(), TOL);
      assertArrayEquals(v(-1), c.lowerBoundCon().slice(1, 2).dual(), TOL);
      assertArrayEquals(v(0, 1, 0, -1), X.dual(), TOL);
      assertArrayEquals(v(0, 1, 0, 0), X.upperBoundVar().dual(), TOL);
      assertArrayEquals(v(0, 0, 0, -1), X.lowerBoundVar().dual(), TOL);
      assertArrayEquals(v(-1, 0), X.lowerBoundVar().pick(new int[][]{ { 1, 1 }, { 0, 1 } }).dual(), TOL);
      assertArrayEquals(v(0, 0, 1, 0), X.upperBoundVar().transpose().dual(), TOL);
      assertArrayEquals(v(1, 0), X.upperBoundVar().slice(new int[]{ 0, 1 }, new int[]{ 2, 2 }).dual(), TOL);
    });
  }

  @Test
  public void conicLevelsAndDuals() {
    // min t, (t, x0-1, x1-2) in Q, x0+x1 = 1: x = (0,1), t = sqrt 2, cone dual (1, 1/sqrt2, 1/sqrt2).
    with(M -> {
      double r = Math.sqrt(0.5);
      Variable t = M.variable("t");
      Variable x = M.variable("x", 2);
      Constraint q = M.constraint("q", Expr.vstack(t, Expr.sub(x, v(1, 2))), Domain.inQCone());
      Constraint l = M.constraint("l", Expr.sum(x), Domain.equalsTo(1.0));
      M.objective(ObjectiveSense.Minimize, t);
      M.solve();
      assertArrayEquals(v(0, 1), x.level(), TOL);
      assertArrayEquals(v(Math.sqrt(2), -1, -1), q.level(), TOL);
      assertArrayEquals(v(1, r, r), q.dual(), TOL);
      assertArrayEquals(v(-1), q.index(2).level(), TOL);
      assertArrayEquals(v(r, r), q.slice(1, 3).dual(), TOL);
      assertArrayEquals(v(-r), l.dual(), TOL);
    });
    // min v0, v in Q, (v1,v2) = (3,4): v = (5,3,4), variable dual (1,-0.6,-0.8), row duals (0.6,0.8).
    with(M -> {
      Variable w = M.variable("v", Domain.inQCone(3));
      Constraint e = M.constraint("e", w.slice(1, 3), Domain.equalsTo(v(3, 4)));
      M.objective(ObjectiveSense.Minimize, w.index(0));
      M.solve();
      assertArrayEquals(v(5, 3, 4), w.level(), TOL);
      assertArrayEquals(v(1, -0.6, -0.8), w.dual(), TOL);
      assertArrayEquals(v(-0.8), w.index(2).dual(), TOL);
      assertArrayEquals(v(0.6, 0.8), e.dual(), TOL);
    });
  }

  @Test
  public void removedConicVariableTakesOnlyItsCone() {
    // x <= 1 stays when a conic variable is removed: max x = 1.
    with(M -> {
      Variable x = M.variable("x");
      M.constraint(x, Domain.lessThan(1.0));
      Variable q = M.variable("q", 3, Domain.inQCone());
      ((ModelVariable)q).remove();
      M.objective(ObjectiveSense.Maximize, x);
      M.solve();
      assertEquals(1, x.level()[0], TOL);
    });
  }

  @Test
  public void semidefiniteLevelsAndDuals() {
    // Two 2x2 PSD matrices, min trace X0 + trace X1 with X0[1,0] = 1, X1[1,0] = 2: X0 = all ones,
    // X1 = all twos, both dual matrices (1,-1;-1,1).
    with(M -> {
      Variable X = M.variable("X", Domain.inPSDCone(2, 2));
      Constraint c0 = M.constraint(X.index(new int[]{ 0, 1, 0 }), Domain.equalsTo(1.0));
      M.constraint(X.index(new int[]{ 1, 1, 0 }), Domain.equalsTo(2.0));
      M.objective(ObjectiveSense.Minimize, Expr.sum(X.pick(new int[][]{ { 0, 0, 0 }, { 0, 1, 1 }, { 1, 0, 0 }, { 1, 1, 1 } })));
      M.solve();
      assertArrayEquals(new int[]{ 2, 2, 2 }, X.getShape());
      assertArrayEquals(v(1, 1, 1, 1, 2, 2, 2, 2), X.level(), TOL);
      assertArrayEquals(v(2, 2, 2, 2), X.slice(new int[]{ 1, 0, 0 }, new int[]{ 2, 2, 2 }).level(), TOL);
      assertArrayEquals(v(1, -1, -1, 1, 1, -1, -1, 1), X.dual(), TOL);
      assertArrayEquals(v(-1), X.index(new int[]{ 1, 0, 1 }).dual(), TOL);
      assertArrayEquals(v(2), c0.dual(), TOL);
      assertEquals(6, M.primalObjValue(), TOL);
    });
  }

  @Test
  public void viewsReadTheirOwnEntries() {
    // X = (0 1 2; 3 4 5) fixed by a constraint whose duals are the objective weights.
    with(M -> {
      Variable X = M.variable("X", new int[]{ 2, 3 });
      Constraint c = M.constraint("c", X, Domain.equalsTo(new double[][]{ { 0, 1, 2 }, { 3, 4, 5 } }));
      M.objective(ObjectiveSense.Minimize, Expr.dot(new double[][]{ { 1, 2, 3 }, { 4, 5, 6 } }, X));
      M.solve();
      assertArrayEquals(v(1, 2, 4, 5), X.slice(new int[]{ 0, 1 }, new int[]{ 2, 3 }).level(), TOL);
      assertArrayEquals(v(3), X.index(new int[]{ 1, 0 }).level(), TOL);
      assertArrayEquals(v(5, 1), X.pick(new int[]{ 1, 0 }, new int[]{ 2, 1 }).level(), TOL);
      assertArrayEquals(v(0, 3, 1, 4, 2, 5), X.transpose().level(), TOL);
      assertArrayEquals(v(0, 4), X.diag().level(), TOL);
      assertArrayEquals(v(1, 5), X.diag(1).level(), TOL);
      assertArrayEquals(v(2, 4), X.antidiag().level(), TOL);
      assertArrayEquals(v(2), X.slice(new int[]{ 0, 1 }, new int[]{ 2, 3 }).index(new int[]{ 0, 1 }).level(), TOL);
      assertArrayEquals(v(5, 6), c.slice(new int[]{ 1, 1 }, new int[]{ 2, 3 }).dual(), TOL);
      assertArrayEquals(v(2), c.index(new int[]{ 0, 2 }).level(), TOL);
      assertArrayEquals(v(3), c.index(new int[]{ 0, 2 }).dual(), TOL);
    });
  }

  @Test
  public void updatedConstraintsAreResolved() {
    with(M -> {
      // max x + y, x + 2y <= 4, x <= 3: (3, 0.5); then x + 4y <= 4: (3, 0.25); then only x's
      // coefficient becomes 2: 2x + 4y <= 4 gives (2, 0).
      Variable x = M.variable("x", Domain.greaterThan(0.0));
      Variable y = M.variable("y", Domain.greaterThan(0.0));
      Constraint c = M.constraint("c", Expr.add(x, Expr.mul(2.0, y)), Domain.lessThan(4.0));
      M.constraint(x, Domain.lessThan(3.0));
      M.objective(ObjectiveSense.Maximize, Expr.add(x, y));
      M.solve();
      assertEquals(0.5, y.level()[0], TOL);
      c.update(Expr.add(x, Expr.mul(4.0, y)));
      M.solve();
      assertArrayEquals(v(3, 0.25), v(x.level()[0], y.level()[0]), TOL);
      c.update(Expr.mul(2.0, x), x);
      M.solve();
      assertArrayEquals(v(2, 0), v(x.level()[0], y.level()[0]), TOL);
    });
    with(M -> {
      // max z0 + z1, z <= 5, rows z <= 1 updated to (2 w0 z0, 0) <= 1 by a parameter w stored at
      // 0 alone: w0 = 1 gives (0.5, 5), w0 = 2 gives (0.25, 5).
      Variable z = M.variable("z", 2, Domain.lessThan(5.0));
      Parameter w = M.parameter("w", new int[]{ 2 }, new int[][]{ { 0 } });
      Constraint c = M.constraint(z, Domain.lessThan(1.0));
      M.objective(ObjectiveSense.Maximize, Expr.sum(z));
      w.setValue(v(1, 0));
      c.update(Expr.mulElm(w, Expr.mul(2.0, z)));
      M.solve();
      assertArrayEquals(v(0.5, 5), z.level(), TOL);
      w.setValue(v(2, 0));
      M.solve();
      assertArrayEquals(v(0.25, 5), z.level(), TOL);
    });
    with(M -> {
      // min t, (t, x - (3,4)) in Q, x = 0: t = 5; the cone rows updated to x - (6,8): t = 10; its
      // row 1 alone updated to x0 - 5: t = sqrt(25 + 64).
      Variable t = M.variable("t");
      Variable x = M.variable("x", 2);
      Constraint q = M.constraint("q", Expr.vstack(t, Expr.sub(x, v(3, 4))), Domain.inQCone());
      M.constraint(x, Domain.equalsTo(0.0));
      M.objective(ObjectiveSense.Minimize, t);
      M.solve();
      assertEquals(5, t.level()[0], TOL);
      q.update(Expr.vstack(t, Expr.sub(x, v(6, 8))));
      M.solve();
      assertEquals(10, t.level()[0], TOL);
      q.index(1).update(Expr.sub(x.index(0), 5.0));
      M.solve();
      assertEquals(Math.sqrt(89), t.level()[0], TOL);
      // With a parameter w stored at 1 alone: (t, w.(6,8)) in Q, w1 = 1 gives 8 and w1 = 2 gives 16.
      Parameter w = M.parameter("w", new int[]{ 2 }, new int[][]{ { 1 } });
      w.setValue(v(0, 1));
      q.update(Expr.vstack(t, Expr.mulElm(w, Expr.constTerm(v(6, 8)))));
      M.solve();
      assertEquals(8, t.level()[0], TOL);
      w.setValue(v(0, 2));
      M.solve();
      assertEquals(16, t.level()[0], TOL);
    });
  }

  @Test
  public void parameterValuesChangeBetweenSolves() {
    with(M -> {
      // max x0 + x1, q.x <= p, x >= 0; (q,p) = ((1,2),3) gives (3,0), ((4,1),5) gives (0,5).
      Parameter p = M.parameter("p");
      Parameter q = M.parameter("q", 2);
      Parameter w = M.parameter("w", 2);
      Variable x = M.variable("x", 2, Domain.greaterThan(0.0));
      p.setValue(3.0);
      q.setValue(v(1, 2));
      w.setValue(v(1, 1));
      M.constraint(Expr.sub(Expr.dot(q, x), p), Domain.lessThan(0.0));
      M.objective(ObjectiveSense.Maximize, Expr.dot(w, x));
      M.solve();
      assertArrayEquals(v(3, 0), x.level(), TOL);
      p.setValue(5.0);
      q.setValue(v(4, 1));
      M.solve();
      assertArrayEquals(v(0, 5), x.level(), TOL);
      w.setValue(v(8, 1));
      M.solve();
      assertArrayEquals(v(1.25, 0), x.level(), TOL);
      assertEquals(10, M.primalObjValue(), TOL);
    });
    with(M -> {
      // y = P x with x = (1,1): P = (1 2; 3 4) gives (3,7), then a slice set to (0,1) gives (3,1).
      Parameter P = M.parameter("P", 2, 2);
      P.setValue(new double[][]{ { 1, 2 }, { 3, 4 } });
      Variable x = M.variable("x", 2);
      Variable y = M.variable("y", 2);
      M.constraint(x, Domain.equalsTo(1.0));
      M.constraint(Expr.sub(y, Expr.mul(P, x)), Domain.equalsTo(0.0));
      M.solve();
      assertArrayEquals(v(3, 7), y.level(), TOL);
      P.slice(new int[]{ 1, 0 }, new int[]{ 2, 2 }).setValue(v(0, 1));
      assertArrayEquals(v(1, 2, 0, 1), P.getValue());
      M.solve();
      assertArrayEquals(v(3, 1), y.level(), TOL);
    });
  }

  @Test
  public void viewUpdateAndValueErrors() {
    with(M -> {
      Variable x = M.variable("x", new int[]{ 2, 3 });
      assertThrows(SolutionError.class, x::level);
      assertThrows(IndexError.class, () -> x.index(new int[]{ 2, 0 }));
      assertThrows(DimensionError.class, () -> x.index(1));
      assertThrows(IndexError.class, () -> x.slice(new int[]{ 0, 2 }, new int[]{ 2, 1 }));
      assertThrows(LengthError.class, () -> x.pick(new int[]{ 0 }, new int[]{ 0, 1 }));
      assertThrows(LengthError.class, () -> x.setLevel(v(1)));
      Constraint c = M.constraint(x, Domain.lessThan(1.0));
      assertThrows(IndexError.class, () -> c.index(new int[]{ 0, 3 }));
      assertThrows(LengthError.class, () -> c.update(Expr.sum(x)));
      Parameter p = M.parameter("p", 2);
      assertThrows(LengthError.class, () -> p.setValue(v(1, 2, 3)));
      assertThrows(LengthError.class, () -> p.setValue(new double[][]{ { 1, 2 } }));
      Variable z = M.variable("z", 2);
      Constraint pc = M.constraint(Expr.dot(p, z), Domain.lessThan(1.0));
      assertThrows(UpdateError.class, () -> pc.update(Expr.sum(z), z));
    });
  }
}
