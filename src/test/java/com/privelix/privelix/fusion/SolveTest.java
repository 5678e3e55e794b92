/*
 * Solves small models of each problem kind through Model: linear, conic, semidefinite, integer,
 * disjunctive, infeasible and unbounded. Each result is checked against a value worked out by
 * hand. Each case runs inside solved, which makes an unnamed model, runs the body and disposes the
 * model even when an assertion fails. Infeasible or unbounded cases also check which statuses
 * reject reading, and read a certificate once it is accepted.
 */
package com.privelix.privelix.fusion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/** The optimizer stand-in's jobs through Model: small models whose answers are known by hand. */
public class SolveTest {

  /**
   * Absolute tolerance for comparing solver output with hand-worked values.
   */
  private static final double TOL = 1e-5;

  /** Builds and solves a model with body, then disposes it. */
  private static void solved(Consumer<Model> body) {
    Model M = new Model();
    try { body.accept(M); }
    finally { M.dispose(); }
  }

  @Test
  public void linear() {
    solved(M -> {
      Variable x = M.variable("x", Domain.greaterThan(0.0)), y = M.variable("y", Domain.greaterThan(0.0));
      Constraint c1 = M.constraint(x, Domain.lessThan(4.0));
      Constraint c2 = M.constraint(Expr.mul(2.0, y), Domain.lessThan(12.0));
      Constraint c3 = M.constraint(Expr.add(Expr.mul(3.0, x), Expr.mul(2.0, y)), Domain.lessThan(18.0));
      // Trace: at x = 2, y = 6 the rows are 2 <= 4, 12 <= 12 and 6 + 12 = 18 <= 18, and the
      // objective is 6 + 30 = 36.
      M.objective(ObjectiveSense.Maximize, Expr.add(Expr.mul(3.0, x), Expr.mul(5.0, y)));
      M.solve();
      assertEquals(36, M.primalObjValue(), TOL);
      assertEquals(36, M.dualObjValue(), TOL);
      assertEquals(2, x.level()[0], TOL);
      assertEquals(6, y.level()[0], TOL);
      assertArrayEquals(new double[] { 2, 12, 18 }, new double[] { c1.level()[0], c2.level()[0], c3.level()[0] }, TOL);
      // Shadow prices: 18 * 1 + 12 * 1.5 = 36.
      assertArrayEquals(new double[] { 0, 1.5, 1 }, new double[] { c1.dual()[0], c2.dual()[0], c3.dual()[0] }, TOL);
    });
  }

  @Test
  public void quadraticCone() {
    solved(M -> {
      Variable t = M.variable(), x = M.variable(2);
      // t bounds the distance from x to (1, 2); the nearest point on x0 + x1 = 1 is (0, 1), at
      // distance (1 + 2 - 1)/sqrt(2) = sqrt(2).
      M.constraint(Expr.vstack(t, Expr.sub(x, new double[] { 1, 2 })), Domain.inQCone());
      M.constraint(Expr.sum(x), Domain.equalsTo(1.0));
      M.objective(ObjectiveSense.Minimize, t);
      M.solve();
      assertEquals(Math.sqrt(2), M.primalObjValue(), TOL);
      assertArrayEquals(new double[] { 0, 1 }, x.level(), TOL);
    });
  }

  @Test
  public void exponentialCone() {
    solved(M -> {
      Variable t = M.variable(), x = M.variable(Domain.greaterThan(1.0));
      // With the middle entry 1, the cone gives t >= exp(x), so x >= 1 makes the minimum e,
      // reached at x = 1.
      M.constraint(Expr.vstack(t, Expr.constTerm(1.0), x), Domain.inPExpCone());
      M.objective(ObjectiveSense.Minimize, t);
      M.solve();
      assertEquals(Math.E, M.primalObjValue(), TOL);
      assertEquals(1, x.level()[0], TOL);
    });
  }

  @Test
  public void powerCone() {
    solved(M -> {
      Variable v = M.variable(3);
      // With exponent 0.5 the cone is sqrt(v0 v1) >= |v2|; on v0 + v1 = 2 the product is largest
      // at (1, 1), so v2 = 1.
      M.constraint(v, Domain.inPPowerCone(0.5));
      M.constraint(Expr.add(v.index(0), v.index(1)), Domain.equalsTo(2.0));
      M.objective(ObjectiveSense.Maximize, v.index(2));
      M.solve();
      assertEquals(1, M.primalObjValue(), TOL);
      assertArrayEquals(new double[] { 1, 1, 1 }, v.level(), TOL);
    });
  }

  @Test
  public void semidefinite() {
    solved(M -> {
      Variable X = M.variable(Domain.inPSDCone(2));
      // Off-diagonal 1 and PSD force X00 X11 >= 1, so the smallest trace is 2 with every entry 1.
      M.constraint(X.index(new int[] { 0, 1 }), Domain.equalsTo(1.0));
      M.objective(ObjectiveSense.Minimize, Expr.sum(X.diag()));
      M.solve();
      assertEquals(2, M.primalObjValue(), TOL);
      assertArrayEquals(new double[] { 1, 1, 1, 1 }, X.level(), TOL);
    });
  }

  /** Cones that the optimizer reaches through a linear map of their rows, each with its answer by hand. */
  @Test
  public void mappedCones() {
    // 2 u v >= x^2 with v = 1, x = 2: min u = 2.
    solved(M -> {
      Variable u = M.variable();
      M.constraint(Expr.vstack(u, Expr.constTerm(1.0), Expr.constTerm(2.0)), Domain.inRotatedQCone());
      M.objective(ObjectiveSense.Minimize, u);
      M.solve();
      assertEquals(2, M.primalObjValue(), TOL);
    });
    // Dual exponential cone: u >= -w exp(v/w - 1) with v = 0, w = -1: min u = 1/e.
    solved(M -> {
      Variable u = M.variable();
      M.constraint(Expr.vstack(u, Expr.constTerm(0.0), Expr.constTerm(-1.0)), Domain.inDExpCone());
      M.objective(ObjectiveSense.Minimize, u);
      M.solve();
      assertEquals(1 / Math.E, M.primalObjValue(), TOL);
    });
    // Dual power cone of 0.5: 2 sqrt(x y) >= |z| with x + y = 2: max z = 2.
    solved(M -> {
      Variable v = M.variable(3);
      M.constraint(v, Domain.inDPowerCone(0.5));
      M.constraint(Expr.add(v.index(0), v.index(1)), Domain.equalsTo(2.0));
      M.objective(ObjectiveSense.Maximize, v.index(2));
      M.solve();
      assertEquals(2, M.primalObjValue(), TOL);
    });
    // Geometric mean cones of (1, 4, z): sqrt(1 * 4) >= |z|, max z = 2; the dual one 2 sqrt(1 * 4) >= |z|, max z = 4.
    for (boolean dual : new boolean[] { false, true })
      solved(M -> {
        Variable z = M.variable();
        // The constants come first and z last in the cone's rows.
        M.constraint(Expr.vstack(Expr.constTerm(1.0), Expr.constTerm(4.0), z), dual ? Domain.inDGeoMeanCone() : Domain.inPGeoMeanCone());
        M.objective(ObjectiveSense.Maximize, z);
        M.solve();
        assertEquals(dual ? 4 : 2, M.primalObjValue(), TOL);
      });
  }

  @Test
  public void integer() {
    solved(M -> {
      Variable x = M.variable(2, Domain.integral(Domain.greaterThan(0.0)));
      // 2(x0 + x1) <= 7 allows a sum of 3.5, and integrality cuts it to 3.
      M.constraint(Expr.mul(2.0, Expr.sum(x)), Domain.lessThan(7.0));
      M.objective(ObjectiveSense.Maximize, Expr.sum(x));
      M.solve();
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus(SolutionType.Integer));
      assertEquals(3, M.primalObjValue(), TOL);
      double[] v = x.level();
      assertEquals(3, v[0] + v[1], TOL);
      // Zero delta: each level must be an exact whole number.
      for (double e : v) assertEquals(Math.rint(e), e, 0.0);
      // The integer solution, read by default, has no dual part.
      SolutionError e = assertThrows(SolutionError.class, x::dual);
      // The error message names the mixed-integer solution as the reason.
      assertTrue(e.getMessage().contains("mixed-integer"), e.getMessage());
    });
  }

  @Test
  public void disjunction() {
    solved(M -> {
      Variable x = M.variable();
      // min x over x >= 2 or x in [-3, -1] picks the second term's lower end, -3.
      M.disjunction(DJC.term(x, Domain.greaterThan(2.0)), DJC.term(x, Domain.inRange(-3.0, -1.0)));
      M.objective(ObjectiveSense.Minimize, x);
      M.solve();
      assertEquals(-3, M.primalObjValue(), TOL);
      assertEquals(-3, x.level()[0], TOL);
    });
  }

  /** No optimal solution where none exists; the certificate is read once it is accepted. */
  @Test
  public void infeasibleAndUnbounded() {
    solved(M -> {
      Variable x = M.variable();
      // x >= 1 and x <= 0 cannot both hold.
      Constraint lo = M.constraint(x, Domain.greaterThan(1.0)), up = M.constraint(x, Domain.lessThan(0.0));
      M.objective(ObjectiveSense.Minimize, x);
      M.solve();
      assertEquals(ProblemStatus.PrimalInfeasible, M.getProblemStatus());
      assertNotEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      // Infeasibility is proved by a dual certificate, which the default acceptance rejects.
      assertEquals(SolutionStatus.Certificate, M.getDualSolutionStatus());
      SolutionError e = assertThrows(SolutionError.class, x::level);
      assertTrue(e.getMessage().contains("but Optimal is expected")
                 && e.getMessage().contains("problem status is PrimalInfeasible"), e.getMessage());
      // Farkas: y_lo >= 0 >= y_up, y_lo + y_up = 0 and 1 * y_lo + 0 * y_up > 0.
      M.acceptedSolutionStatus(AccSolutionStatus.Certificate);
      double ylo = lo.dual()[0], yup = up.dual()[0];
      assertTrue(ylo > 0, "y_lo " + ylo);
      // A certificate stays valid under any positive scaling, so the tolerance scales with ylo.
      assertEquals(0, ylo + yup, TOL * ylo);
    });
    solved(M -> {
      Variable x = M.variable(Domain.integral(Domain.unbounded()));
      // 2x = 1 needs x = 0.5, which no integer meets.
      M.constraint(Expr.mul(2.0, x), Domain.equalsTo(1.0));
      M.solve();
      assertEquals(ProblemStatus.PrimalInfeasible, M.getProblemStatus(SolutionType.Integer));
      assertNotEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus(SolutionType.Integer));
      assertThrows(SolutionError.class, x::level);
    });
    solved(M -> {
      // x <= 0 with min x has no lower bound, and a primal ray certifies this.
      Variable x = M.variable(Domain.lessThan(0.0));
      M.objective(ObjectiveSense.Minimize, x);
      M.solve();
      assertEquals(ProblemStatus.DualInfeasible, M.getProblemStatus());
      assertEquals(SolutionStatus.Certificate, M.getPrimalSolutionStatus());
      // The objective value of a certificate is not read under the default acceptance.
      assertThrows(SolutionError.class, M::primalObjValue);
    });
  }
}
