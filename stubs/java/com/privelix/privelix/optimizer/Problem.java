/*
 * Stand-in for the native optimizer, which can't be had here (see README, "Stand-ins").
 * Problem is what a Task hands to the stand-in solver (Solver.solve) and what it gets back.
 *
 *   minimize or maximize   c'x + sum_k <Cbar_k, X_k> + cfix
 *   subject to             blc <= A x + sum_k <Abar_ik, X_k> <= buc      (rows)
 *                          blx <= x <= bux,   x_j integer where integer[j]
 *                          f = F x + sum_k <Fbar_k, X_k> + g              (affine rows, "afe")
 *                          f[acc.afe] - acc.b in acc.type                  (affine conic constraints)
 *                          for each disjunction: at least one term holds, a term holding when
 *                          all of its cones hold
 *                          X_k symmetric positive semidefinite of order bardim[k]
 *
 * Sparse matrices are coordinate lists. A symmetric entry (i, j, v) with i >= j stands for both
 * M_ij and M_ji, so <M, X> = sum v X_ii + sum_{i>j} 2 v X_ij. Infinite bounds are +-Infinity.
 *
 * Duals (interior solution), for minimization:
 *   c - A'y - F'(sum of accy placed at their afes) - slx + sux = 0,  y = slc - suc,
 *   Cbar_k - sum_i y_i Abar_ik - sum_r (F'accy)_r Fbar_rk = bars_k,
 *   slc, suc, slx, sux >= 0 (zero at an infinite bound), accy in the dual cone, bars psd.
 * For maximization every dual value is that of minimizing -c'x, negated, so that the dual
 * objective equals the primal objective at an optimum.
 *
 * Domains, for u = f[afe] - b of length n: r: any u; rzero: u = 0; rplus: u >= 0; rminus: u <= 0;
 * quadratic: u1 >= ||u2..n||; rquadratic: 2 u1 u2 >= ||u3..n||^2, u1, u2 >= 0; primal_exp (n = 3):
 * u1 >= u2 exp(u3/u2), u1, u2 >= 0 (closed); primal_power: with par the alphas a of the first
 * par.length entries, taken as a / sum(a): prod u_i^a_i >= ||u_rest||, u_i >= 0;
 * primal_geo_mean: (u1 ... u_n-1)^(1/(n-1)) >= |u_n|, u_i >= 0; svec_psd: u is the svec of a psd
 * matrix (its lower triangle by columns, off-diagonals times sqrt 2). The dual_ domains are the
 * dual cones: dual_exp: u1 >= -u3 exp(u2/u3 - 1), u1 >= 0, u3 <= 0 (closed); dual_power:
 * prod (u_i/a_i)^a_i >= ||u_rest||, u_i >= 0; dual_geo_mean: (n-1) (u1 ... u_n-1)^(1/(n-1)) >= |u_n|.
 *
 * Outputs: xc are the row activities, accx the values f[afe] of the accs' rows (without b), in
 * the order of the accs and of their afe lists, accy in the same order. A certificate leaves the
 * constants (g, cfix) out: PRIM_INFEAS_CER holds the dual values (primal ones zero),
 * DUAL_INFEAS_CER the primal ones (dual ones zero). itg has primal values only (its dual arrays
 * are null) and its dobj is the best objective bound that branch and bound proved.
 */
package com.privelix.privelix.optimizer;

import java.util.HashMap;
import java.util.Map;

import com.privelix.privelix.domaintype;
import com.privelix.privelix.prosta;

public class Problem {
  /** One domain over some affine rows: f[afe] - b in the cone type (with par, the power cone's alphas). */
  public static class Cone {
    public domaintype type;
    public double[] par;
    public int[] afe;
    public double[] b;
  }

  /** A solution; symmetric matrices are packed as the lower triangle, column by column. */
  public static class Solution {
    public int solsta;
    public double[] xx, xc, slx, sux, y, slc, suc, accx, accy;
    public double[][] barx, bars;
    public double pobj, dobj;
  }

  /** Solution statuses. */
  public static final int UNKNOWN = 0, OPTIMAL = 1, PRIM_INFEAS_CER = 2, DUAL_INFEAS_CER = 3,
                          INTEGER_OPTIMAL = 4, PRIM_FEAS = 5;

  // ---- input ----
  public boolean maximize;
  public int numvar;
  public double[] c = new double[0];
  public double cfix;
  public double[] blx = new double[0], bux = new double[0];
  public boolean[] integer = new boolean[0];
  public int[] a_row = new int[0], a_col = new int[0];
  public double[] a_val = new double[0];
  public double[] blc = new double[0], buc = new double[0];
  public int numafe;
  public int[] f_row = new int[0], f_col = new int[0];
  public double[] f_val = new double[0];
  public double[] g = new double[0];
  public int[] bardim = new int[0];
  /** Cbar: barvar, i, j, value. */
  public int[] barc_var = new int[0], barc_i = new int[0], barc_j = new int[0];
  public double[] barc_val = new double[0];
  /** Abar: row, barvar, i, j, value. */
  public int[] bara_row = new int[0], bara_var = new int[0], bara_i = new int[0], bara_j = new int[0];
  public double[] bara_val = new double[0];
  /** Fbar: afe, barvar, i, j, value. */
  public int[] barf_row = new int[0], barf_var = new int[0], barf_i = new int[0], barf_j = new int[0];
  public double[] barf_val = new double[0];
  public Cone[] accs = new Cone[0];
  /** djcs[d][t]: the cones of term t of disjunction d. */
  public Cone[][][] djcs = new Cone[0][][];
  public double tolerance = 1e-8;
  public int maxiter = 400;
  /** Seconds; not positive means no limit. */
  public double maxtime = -1;
  /** Set by the task's monitor when a callback asked to stop (the solve then ends stopped). */
  public boolean stop;

  // ---- output ----
  public prosta prosta = com.privelix.privelix.prosta.unknown;
  /** Interior solution; with integer variables or disjunctions also the integer one (itg). */
  public Solution itr, itg;
  /** True when the solve ended on stop, a progress callback, maxiter or maxtime. */
  public boolean stopped;
  /** Information items by the names of dinfitem, iinfitem and liinfitem. */
  public Map<String, Number> info = new HashMap<>();

  /** What the solver reports while it runs. */
  public interface Monitor {
    /** One or more whole lines, each ending with a line break. */
    void log(String text);
    /** Called each iteration; returning true stops the solve. */
    boolean progress(int iteration, double pobj, double dobj);
    /** Called with the variable values (all of them) of each new, better integer solution. */
    void integer(double[] xx);
  }
}
