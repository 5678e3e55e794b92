/*
 * Drives Model solves end to end and checks what comes back through its task: statuses, levels,
 * duals, named solver information, task files, log text, callbacks, batch and remote solving, and
 * licence refusal. Most tests start from small(name), a two-variable LP with optimum 2 at (1, 0),
 * and dispose it in a finally block. Log, data and progress handlers stay installed across later
 * solve calls until they are replaced or set to null, and several tests rely on this by solving
 * the same model more than once.
 */
package com.privelix.privelix.fusion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.privelix.privelix.DataCallback;
import com.privelix.privelix.ItgSolutionCallback;
import com.privelix.privelix.Progress;
import com.privelix.privelix.callbackcode;
import com.privelix.privelix.dinfitem;
import com.privelix.privelix.rescode;

/** The solve chain from Model through BaseModel and Task to the optimizer stand-in and back. */
public class SolveChainTest {

  /**
   * Absolute tolerance for solver results.
   */
  private static final double TOL = 1e-5;

  /** min x + 2y + 1 with x + y >= 1, x, y >= 0: 2 at (1, 0). */
  private static Model small(String name) {
    Model M = new Model(name);
    Variable x = M.variable("x", 2, Domain.greaterThan(0.0));
    M.constraint("budget", Expr.sum(x), Domain.greaterThan(1.0));
    // Trace: the whole budget of 1 goes to x0, which costs 1 against x1's 2, so the objective is 1
    // + constant 1 = 2.
    M.objective("cost", ObjectiveSense.Minimize, Expr.add(Expr.dot(new double[] { 1, 2 }, x), 1.0));
    return M;
  }

  /**
   * Looks x up by name each time, so lambdas need only the model.
   */
  private static Variable x(Model M) { return M.getVariable("x"); }

  @Test
  public void solveAndReadBack() {
    Model M = small("m");
    try {
      // Before any solve there is no solution to read.
      assertThrows(SolutionError.class, () -> x(M).level());
      M.solve();
      assertEquals(ProblemStatus.PrimalAndDualFeasible, M.getProblemStatus());
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      assertEquals(SolutionStatus.Optimal, M.getDualSolutionStatus());
      assertArrayEquals(new double[] { 1, 0 }, x(M).level(), TOL);
      assertEquals(2, M.primalObjValue(), TOL);
      assertEquals(2, M.dualObjValue(), TOL);
      // Reduced costs: c - y = (1, 2) - 1.
      assertArrayEquals(new double[] { 0, 1 }, x(M).dual(), TOL);
      // The budget row's dual equals x0's cost 1, the price of one more unit of the budget.
      assertEquals(1, M.getConstraint("budget").dual()[0], TOL);
    } finally { M.dispose(); }
  }

  @Test
  public void solverParametersReachTask() {
    Model M = small("m");
    try {
      // A one-iteration limit leaves the solve unfinished, with status Unknown.
      M.setSolverParam("intpntMaxIterations", 1);
      M.solve();
      assertEquals(SolutionStatus.Unknown, M.getPrimalSolutionStatus());
      assertThrows(SolutionError.class, () -> x(M).level());
      // The limit given as a string is parsed, and the next solve reaches Optimal.
      M.setSolverParam("intpntMaxIterations", "400");
      M.solve();
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      assertThrows(ParameterError.class, () -> M.setSolverParam("intpntMaxIterations", -1));
      assertThrows(ParameterError.class, () -> M.setSolverParam("intpntMaxIterations", 2.5));
      assertThrows(ParameterError.class, () -> M.setSolverParam("noSuchParameter", 1));
    } finally { M.dispose(); }
  }

  @Test
  public void solverInformationByName() {
    Model M = small("m");
    try {
      // Integer x with x0 + x1 >= 1.5: the root relaxation (1.5, 0) branches, 3 at (2, 0).
      x(M).makeInteger();
      M.constraint(Expr.sum(x(M)), Domain.greaterThan(1.5));
      M.solve();
      // x0 = 2 costs 2, plus the constant 1, giving 3.
      assertEquals(3, M.getSolverDoubleInfo("mioObjInt"), TOL);
      assertTrue(M.getSolverDoubleInfo("optimizerTime") > 0);
      assertTrue(M.getSolverIntInfo("intpntIter") > 0);
      // At least the root relaxation and two branches are solved.
      assertTrue(M.getSolverIntInfo("mioNumRelax") >= 3);
      assertTrue(M.getSolverLIntInfo("mioIntpntIter") > 0);
      // Item names are typed per getter: an integer item asked for as a double fails with
      // err_inf_dou_name.
      com.privelix.privelix.Error e = assertThrows(com.privelix.privelix.Error.class, () -> M.getSolverDoubleInfo("intpntIter"));
      assertEquals(rescode.err_inf_dou_name, e.code);
    } finally { M.dispose(); }
  }

  @Test
  public void writeTaskListsRows(@TempDir Path dir) throws java.io.IOException {
    Model M = small("m");
    try {
      // JUnit's TempDir supplies a fresh folder for the file.
      Path f = dir.resolve("m.txt");
      M.writeTask(f.toString());
      String text = Files.readString(f);
      // The one budget row shows up as the count and the row name.
      assertTrue(text.contains("constraints 1"), text);
      assertTrue(text.contains("budget"), text);
      // A path through a missing folder cannot be written and raises Error.
      assertThrows(com.privelix.privelix.Error.class, () -> M.writeTask(dir.resolve("no/such/folder.txt").toString()));
    } finally { M.dispose(); }
  }

  @Test
  public void logHandlerReceivesSolveLog() {
    Model M = small("m");
    try {
      StringWriter log = new StringWriter();
      // Solver log text is written into the StringWriter.
      M.setLogHandler(log);
      M.solve();
      assertTrue(log.toString().contains("Optimizer terminated"), log.toString());
      int len = log.toString().length();
      M.setLogHandler(null);
      M.solve();
      // With the handler set to null, the second solve adds nothing, so the length is unchanged.
      assertEquals(len, log.toString().length());
    } finally { M.dispose(); }
  }

  @Test
  public void callbacksAreCalledAndStopTheSolve() {
    Model M = small("m");
    try {
      // One-element arrays let the anonymous handlers change state that the test body reads.
      List<callbackcode> codes = new ArrayList<>();
      double[] last = new double[1];
      boolean[] brk = new boolean[1];
      M.setDataCallbackHandler(new DataCallback() {
          public int callback(callbackcode code, double[] dinf, int[] iinf, long[] liinf) {
            // brk stays false until the end of the test, where it shows that breakSolver called
            // from the data callback still stops a solve.
            if (brk[0]) M.breakSolver();
            codes.add(code);
            // Keeps the latest interior-point primal objective, which ends at the optimum 2.
            last[0] = dinf[dinfitem.intpnt_primal_obj.getValue()];
            return 0;
          }
        });
      M.solve();
      assertTrue(codes.contains(callbackcode.intpnt));
      assertEquals(callbackcode.end_optimizer, codes.get(codes.size() - 1));
      assertEquals(2, last[0], TOL);
      // A progress handler that breaks the solve: no optimal solution; the next solve runs to its end.
      boolean[] once = { true };
      M.setCallbackHandler(new Progress() {
          // The break applies to one solve only: after once is cleared, the next solve reaches
          // Optimal.
          public int progress(callbackcode code) { if (once[0]) M.breakSolver(); return 0; }
        });
      M.solve();
      assertEquals(SolutionStatus.Unknown, M.getPrimalSolutionStatus());
      once[0] = false;
      M.solve();
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      // A handler asking to stop stops the solve too; removing it leaves breakSolver working.
      M.setCallbackHandler(new Progress() {
          // A nonzero return from the progress handler stops the solve.
          public int progress(callbackcode code) { return 1; }
        });
      M.solve();
      assertEquals(SolutionStatus.Unknown, M.getPrimalSolutionStatus());
      // With the progress handler removed, the data callback still calls breakSolver.
      M.setCallbackHandler(null);
      brk[0] = true;
      M.solve();
      assertEquals(SolutionStatus.Unknown, M.getPrimalSolutionStatus());
    } finally { M.dispose(); }
  }

  @Test
  public void integerSolutionCallbackGetsEachNewSolution() {
    // Binary knapsack: weights 4,5,3,7,2,6, capacity 13, values 7,8,4,11,2,9; optimum 20.
    Model M = new Model("knapsack");
    try {
      double[] w = { 4, 5, 3, 7, 2, 6 }, v = { 7, 8, 4, 11, 2, 9 };
      Variable x = M.variable("x", 6, Domain.binary());
      M.constraint(Expr.dot(w, x), Domain.lessThan(13.0));
      M.objective(ObjectiveSense.Maximize, Expr.dot(v, x));
      List<double[]> found = new ArrayList<>();
      M.getTask().set_ItgSolutionCallback(new ItgSolutionCallback() {
          // Stores a copy of each integer solution reported during the solve.
          public void callback(double[] xx) { found.add(xx.clone()); }
        });
      M.solve();
      assertEquals(20, M.primalObjValue(), TOL);
      assertFalse(found.isEmpty());
      double[] xx = found.get(found.size() - 1);
      // The reported vector covers every task variable, which may be more than the six x entries.
      assertEquals(M.getTask().getnumvar(), xx.length);
      double obj = 0;
      // Reads x as the last six task columns; weights 7 and 6 give 11 + 9 = 20.
      for (int j = 0; j < 6; ++j) obj += v[j] * xx[M.getTask().getnumvar() - 6 + j];
      assertEquals(20, obj, TOL);
      found.clear();
      Model C = small("c");
      try {
        C.getTask().set_ItgSolutionCallback(new ItgSolutionCallback() {
            public void callback(double[] xx) { found.add(xx); }
          });
        C.solve();
        // A continuous model reports no integer solutions, so the callback is never called.
        assertTrue(found.isEmpty());
      } finally { C.dispose(); }
    } finally { M.dispose(); }
  }

  @Test
  public void solveBatch() {
    Model a = small("a"), b = small("b");
    try {
      // b's objective becomes max -(x0 + x1) with x0 + x1 >= 1, giving -1.
      b.objective(ObjectiveSense.Maximize, Expr.neg(Expr.sum(x(b))));
      SolverStatus[] st = Model.solveBatch(false, -1.0, 1, new Model[] { a, b });
      // Statuses come back in the same order as the models array.
      assertArrayEquals(new SolverStatus[] { SolverStatus.OK, SolverStatus.OK }, st);
      assertEquals(2, a.primalObjValue(), TOL);
      assertEquals(-1, b.primalObjValue(), TOL);
      // A task that fails (a blank server to connect to) gets Error; the others still solve.
      b.optserverHost(" ");
      st = Model.solveBatch(false, -1.0, 1, new Model[] { a, b });
      assertArrayEquals(new SolverStatus[] { SolverStatus.OK, SolverStatus.Error }, st);
      assertEquals(2, a.primalObjValue(), TOL);
      // b's failed solve leaves no solution to read, while a's result is kept.
      assertThrows(SolutionError.class, b::primalObjValue);
    } finally { a.dispose(); b.dispose(); }
  }

  @Test
  public void remoteSolve() {
    Model M = small("m");
    try {
      StringWriter log = new StringWriter();
      M.setLogHandler(log);
      // The log names the server the solve used, host:port.
      M.solve("localhost", "30080");
      assertEquals(2, M.primalObjValue(), TOL);
      assertTrue(log.toString().contains("localhost:30080"), log.toString());
      // Called alone, a blank server raises OptimizeError; in a batch it shows up as an Error
      // status instead.
      assertThrows(OptimizeError.class, () -> M.solve(" ", ""));
    } finally { M.dispose(); }
  }

  @Test
  public void licenceCodeIsRefused() {
    // putlicensecode is static, and its refusal arrives as Error with code err_license.
    com.privelix.privelix.Error e = assertThrows(com.privelix.privelix.Error.class, () -> Model.putlicensecode(new int[21]));
    assertEquals(rescode.err_license, e.code);
  }
}
