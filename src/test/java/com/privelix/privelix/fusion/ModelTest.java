/*
 * Runs the Model calls a user makes, each test building its model inside with(...) and checking
 * levels, objective values, statuses and the exceptions raised for misuse. The shared smallLP
 * helper adds a three-variable LP whose answer is reused by several tests: x = (0,2,4) with
 * objective 16. Models made from another model, by clone() or getFixedModel(), are disposed in
 * their own finally blocks, because with only disposes the model it created. The dispose test
 * builds its model by hand, since it must inspect the model after disposal.
 */
package com.privelix.privelix.fusion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/** The Model calls a user makes: building, objective, lookups, clone, fixed model, solver parameters. */
public class ModelTest {

  /**
   * Absolute tolerance for comparing solver output with hand-worked answers.
   */
  private static final double TOL = 1e-5;

  /**
   * Gives the body a model named "m", which buildSolveAndReadBack checks through getName.
   */
  private static void with(Consumer<Model> body) {
    Model M = new Model("m");
    // The finally block disposes the model even when an assertion inside the body throws.
    try { body.accept(M); } finally { M.dispose(); }
  }

  // max x0 + 2x1 + 3x2, sum(x) <= 6, x <= 4, x >= 0: x = (0,2,4), objective 16.
  private static Variable smallLP(Model M) {
    // Trace: x2 has the largest weight and reaches its bound 4, and the remaining budget 2 goes to
    // x1, so the objective is 2*2 + 3*4 = 16.
    Variable x = M.variable("x", 3, Domain.greaterThan(0.0));
    M.constraint("sum", Expr.sum(x), Domain.lessThan(6.0));
    M.constraint("ub", x, Domain.lessThan(4.0));
    M.objective("obj", ObjectiveSense.Maximize, Expr.dot(new double[]{ 1, 2, 3 }, x));
    return x;
  }

  @Test
  public void buildSolveAndReadBack() {
    with(M -> {
      Variable x = smallLP(M);
      // A 2x3 free variable pinned by the equalsTo matrix below; level() returns it flattened row
      // by row, as checked against 1..6.
      Variable y = M.variable("y", new int[]{ 2, 3 }, Domain.unbounded());
      // With no arguments this is one unnamed scalar variable.
      Variable z = M.variable();
      M.constraint(y, Domain.equalsTo(new double[][]{ { 1, 2, 3 }, { 4, 5, 6 } }));
      M.constraint(z, Domain.equalsTo(7.0));
      M.solve();
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      assertEquals(ProblemStatus.PrimalAndDualFeasible, M.getProblemStatus());
      assertArrayEquals(new double[]{ 0, 2, 4 }, x.level(), TOL);
      assertArrayEquals(new int[]{ 2, 3 }, y.getShape());
      assertArrayEquals(new double[]{ 1, 2, 3, 4, 5, 6 }, y.level(), TOL);
      assertArrayEquals(new double[]{ 7 }, z.level(), TOL);
      assertEquals(16, M.primalObjValue(), TOL);
      // At an LP optimum the dual objective equals the primal one, so both read 16.
      assertEquals(16, M.dualObjValue(), TOL);
      assertEquals("m", M.getName());
    });
  }

  @Test
  public void objectiveSensesAndConstants() {
    with(M -> {
      Variable x = M.variable("x", Domain.inRange(-1.0, 2.0));
      // Minimizing x + 10 over [-1, 2] puts x at -1, giving 9.
      M.objective(ObjectiveSense.Minimize, Expr.add(x, 10.0));
      M.solve();
      assertEquals(9, M.primalObjValue(), TOL);
      assertEquals(-1, x.level()[0], TOL);
      // Replacing the objective: 3*2 + 10 = 16 at x = 2.
      M.objective(ObjectiveSense.Maximize, Expr.add(Expr.mul(3.0, x), 10.0));
      M.solve();
      assertEquals(16, M.primalObjValue(), TOL);
      assertEquals(2, x.level()[0], TOL);
      // Only x's coefficient changes, from 3 to -1; the sense stays Maximize and the constant
      // stays 10, so x = -1 gives 1 + 10 = 11.
      M.updateObjective(Expr.neg(x), x);
      M.solve();
      assertEquals(11, M.primalObjValue(), TOL);
      // A constant objective leaves the optimum value at 5, whatever x is.
      M.objective(5.0);
      M.solve();
      assertEquals(5, M.primalObjValue(), TOL);
      // The objective must be a scalar; vstack(x, x) has length 2.
      assertThrows(LengthError.class, () -> M.objective(ObjectiveSense.Minimize, Expr.vstack(x, x)));
    });
  }

  @Test
  public void lookupsByNameAndIndex() {
    with(M -> {
      Variable x = M.variable("x", 2);
      Variable X = M.variable("X", Domain.inPSDCone(2));
      Constraint c = M.constraint("c", Expr.sum(x), Domain.lessThan(1.0));
      Constraint q = M.constraint("q", Expr.vstack(1.0, x), Domain.inQCone());
      Parameter p = M.parameter("p", 2);
      assertSame(x, M.getVariable("x"));
      assertSame(X, M.getVariable("X"));
      assertSame(x, M.getVariable(1)); // block 0 is the model's fixed constant variable
      assertSame(c, M.getConstraint("c"));
      // Constraint indices start at 0 with the first constraint added, c.
      assertSame(c, M.getConstraint(0));
      assertSame(q, M.getConstraint("q"));
      // Index -1 resolves here to q, the constraint added last.
      assertSame(q, M.getConstraint(-1));
      assertSame(p, M.getParameter("p"));
      assertTrue(M.hasVariable("X") && M.hasConstraint("q") && M.hasParameter("p"));
      // Names are looked up per kind, so a constraint name is not found as a variable, and the
      // reverse holds too.
      assertFalse(M.hasVariable("c") || M.hasConstraint("x") || M.hasParameter("x"));
      assertNull(M.getVariable("nope"));
      assertNull(M.getConstraint("nope"));
      assertNull(M.getParameter("nope"));
      // Reusing a name throws NameError whatever the new shape, domain or cone.
      assertThrows(NameError.class, () -> M.variable("x"));
      assertThrows(NameError.class, () -> M.variable("X", Domain.inPSDCone(3)));
      assertThrows(NameError.class, () -> M.constraint("c", x, Domain.greaterThan(0.0)));
      assertThrows(NameError.class, () -> M.constraint("q", Expr.vstack(1.0, x), Domain.inRotatedQCone()));
      assertThrows(NameError.class, () -> M.parameter("p"));
    });
  }

  @Test
  public void cloneSolvesIndependently() {
    // max x0 + 2x1 + 3x2, x in [0,4], sum(x) <= p = 6: (0,2,4), 16. The clone gets p = 3 and
    // x2 <= 1: (0,2,1), 7.
    with(M -> {
      Parameter p = M.parameter("p");
      p.setValue(6.0);
      Variable x = M.variable("x", 3, Domain.inRange(0.0, 4.0));
      // sum(x) - p <= 0 keeps p as a parameter, so the bound can change without rebuilding the
      // constraint.
      M.constraint("sum", Expr.sub(Expr.sum(x), p), Domain.lessThan(0.0));
      M.objective(ObjectiveSense.Maximize, Expr.dot(new double[]{ 1, 2, 3 }, x));
      Model C = M.clone();
      try {
        Variable cx = C.getVariable("x");
        C.getParameter("p").setValue(3.0);
        // Only the clone gets x2 <= 1; the assertions below show M never sees it.
        C.constraint("extra", cx.index(2), Domain.lessThan(1.0));
        C.solve();
        // M is solved after C so that any leak of the clone's p = 3 or its extra row would show in
        // M's answer.
        M.solve();
        assertArrayEquals(new double[]{ 0, 2, 1 }, cx.level(), TOL);
        assertEquals(7, C.primalObjValue(), TOL);
        assertArrayEquals(new double[]{ 0, 2, 4 }, x.level(), TOL);
        assertEquals(16, M.primalObjValue(), TOL);
        // Exact comparison: M's parameter still holds 6 after the clone set its own to 3.
        assertArrayEquals(new double[]{ 6 }, p.getValue());
        assertFalse(M.hasConstraint("extra"));
      } finally {
        C.dispose();
      }
    });
  }

  @Test
  public void fixedModelOfIntegerModelGivesDuals() {
    // max 2x + y, x + y <= 3.5, x <= 2.5, x integer, y >= 0: x = 2, y = 1.5. With x fixed the
    // continuous model has dual 1 on the first row and 0 on the second.
    with(M -> {
      Variable x = M.variable("x", Domain.integral(Domain.greaterThan(0.0)));
      Variable y = M.variable("y", Domain.greaterThan(0.0));
      M.constraint("c1", Expr.add(x, y), Domain.lessThan(3.5));
      M.constraint("c2", x, Domain.lessThan(2.5));
      M.objective(ObjectiveSense.Maximize, Expr.add(Expr.mul(2.0, x), y));
      // Trace: x <= 2.5 with x integer gives x <= 2, y = 3.5 - x, and the objective x + 3.5 is
      // largest at x = 2, giving 5.5.
      M.solve();
      assertEquals(2, x.level()[0], TOL);
      assertEquals(5.5, M.primalObjValue(), TOL);
      // The integer solution carries no duals, so reading one fails.
      assertThrows(SolutionError.class, () -> M.getConstraint("c1").dual());
      // The fixed model keeps the integer solution's values for x and is solved as a continuous
      // LP, which yields duals; c1 binds with y's cost 1, and c2 is slack at 2 < 2.5.
      Model F = M.getFixedModel();
      try {
        F.solve();
        assertEquals(SolutionStatus.Optimal, F.getDualSolutionStatus());
        assertEquals(2, F.getVariable("x").level()[0], TOL);
        assertEquals(1.5, F.getVariable("y").level()[0], TOL);
        assertEquals(1, F.getConstraint("c1").dual()[0], TOL);
        assertEquals(0, F.getConstraint("c2").dual()[0], TOL);
        assertEquals(5.5, F.primalObjValue(), TOL);
        // A fixed model rejects every change: new constraints, variables and objectives, and
        // cloning.
        assertThrows(ImmutableError.class, () -> F.constraint(F.getVariable("x"), Domain.lessThan(1.0)));
        assertThrows(ImmutableError.class, () -> F.variable("w"));
        assertThrows(ImmutableError.class, () -> F.objective(1.0));
        assertThrows(ImmutableError.class, F::clone);
      } finally {
        F.dispose();
      }
    });
  }

  @Test
  public void acceptedSolutionStatusGuardsReading() {
    with(M -> {
      Variable x = smallLP(M);
      // One interior-point iteration stops short of optimality, so the status is Unknown and the
      // default acceptance rejects level().
      M.setSolverParam("intpntMaxIterations", 1);
      M.solve();
      assertEquals(SolutionStatus.Unknown, M.getPrimalSolutionStatus());
      assertThrows(SolutionError.class, x::level);
      // Accepting Feasible still rejects an Unknown solution.
      M.acceptedSolutionStatus(AccSolutionStatus.Feasible);
      assertThrows(SolutionError.class, M::primalObjValue);
      M.acceptedSolutionStatus(AccSolutionStatus.Anything);
      // Anything accepts it; only the vector's length is checked, not its values.
      assertEquals(3, x.level().length);
      M.setSolverParam("intpntMaxIterations", 400);
      // An Optimal solution passes the Feasible acceptance, so the restored solve reads back
      // normally.
      M.acceptedSolutionStatus(AccSolutionStatus.Feasible);
      M.solve();
      assertArrayEquals(new double[]{ 0, 2, 4 }, x.level(), TOL);
    });
  }

  @Test
  public void disposeDropsVariablesConstraintsAndTask() {
    // Built without with, because the test reads the model after dispose.
    Model M = new Model();
    Variable x = M.variable("x");
    M.constraint("c", x, Domain.lessThan(1.0));
    M.dispose();
    assertNull(M.getVariable("x"));
    assertNull(M.getConstraint("c"));
    // Disposal drops the native task handle to 0.
    assertEquals(0, M.getTask().native_task);
    // A second dispose must not throw.
    M.dispose();
  }

  @Test
  public void solverParametersByName() {
    with(M -> {
      // Values may be given as int, double or string; the string "2" and the whole double 50.0 are
      // accepted for integer parameters.
      M.setSolverParam("numThreads", 1);
      M.setSolverParam("intpntTolRelGap", 1e-7);
      M.setSolverParam("optimizer", "intpnt");
      M.setSolverParam("numThreads", "2");
      M.setSolverParam("intpntMaxIterations", 50.0);
      // Rejected: unknown names for each value type, a name with different letter case, a negative
      // count, a fractional or non-numeric value for an integer parameter, a zero tolerance, and
      // an unknown or numeric value for optimizer.
      assertThrows(ParameterError.class, () -> M.setSolverParam("noSuchParam", 1));
      assertThrows(ParameterError.class, () -> M.setSolverParam("noSuchParam", 1.0));
      assertThrows(ParameterError.class, () -> M.setSolverParam("noSuchParam", "on"));
      assertThrows(ParameterError.class, () -> M.setSolverParam("NumThreads", 1));
      assertThrows(ParameterError.class, () -> M.setSolverParam("numThreads", -1));
      assertThrows(ParameterError.class, () -> M.setSolverParam("numThreads", 1.5));
      assertThrows(ParameterError.class, () -> M.setSolverParam("numThreads", "two"));
      assertThrows(ParameterError.class, () -> M.setSolverParam("intpntTolRelGap", 0.0));
      assertThrows(ParameterError.class, () -> M.setSolverParam("optimizer", "fastest"));
      assertThrows(ParameterError.class, () -> M.setSolverParam("optimizer", 1));
      // After the accepted and rejected settings, the model still solves to the known answer.
      Variable x = smallLP(M);
      M.solve();
      assertArrayEquals(new double[]{ 0, 2, 4 }, x.level(), TOL);
    });
  }
}
