/*
 * Stand-in for the native optimizer, which can't be had here (see README, "Stand-ins").
 * A plain, dense interior-point solver for small models, in Java.
 *
 * The Problem becomes   min c'x  s.t.  Ax = b,  s = Gx + h in K,   where x holds the variables
 * and the scaled svec of each semidefinite variable, Ax = b the fixed bounds, fixed rows and rzero
 * domains, and K is a product of cones, each seen only through its log-barrier F (gradient and
 * Hessian): R+ (one per finite bound, rplus and rminus entry), quadratic, exponential, power
 * (n-dimensional) and svec PSD. The other domains reach these by a linear map M of their rows:
 * rotated quadratic, dual exponential, dual power and both geometric mean cones; their duals are
 * then M' times the duals of the mapped rows.
 * It runs a predictor-corrector path-following method on the homogeneous self-dual embedding,
 * with Newton steps from an infeasible start. The centrality of a cone is the norm of
 * z/mu + grad F(s) under F's inverse Hessian: kept below 1, it also keeps z in the dual cone.
 * The embedding ends in an optimal solution or in a certificate of primal or dual infeasibility;
 * anything else is reported as unknown. Integer variables and disjunctions are handled by branch
 * and bound over such relaxations (a disjunction is left out until it is branched on).
 */
package com.privelix.privelix.optimizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import com.privelix.privelix.domaintype;
import com.privelix.privelix.prosta;

public final class Solver {
  private static final int LIN = 0, SOC = 1, EXP = 2, POW = 3, PSD = 4;
  private static final double INF = Double.POSITIVE_INFINITY, R2 = Math.sqrt(2);

  private final Problem p;
  private final Problem.Monitor m;
  private final long t0 = System.nanoTime();
  private long iters;

  private Solver(Problem p, Problem.Monitor m) { this.p = p; this.m = m; }

  /** Solves p and fills in its outputs; m gets the log lines and a progress call per iteration. */
  public static void solve(Problem p, Problem.Monitor m) { new Solver(p, m).run(); }

  private double time() { return (System.nanoTime() - t0) * 1e-9; }

  private void run() {
    boolean mip = p.djcs.length > 0;
    for (int j = 0; j < p.integer.length; j++) mip |= p.integer[j];
    m.log(String.format("Optimizer started: %d variables, %d rows, %d afes, %d accs, "
                        + "%d semidefinite variables, %d disjunctions%n",
                        p.numvar, p.blc.length, p.numafe, p.accs.length, p.bardim.length, p.djcs.length));
    Conic q = new Conic(p, p.blx, p.bux, new ArrayList<>());
    Res r = ipm(q, true);
    p.itr = solution(q, r, false);
    p.prosta = r.sta == Problem.OPTIMAL ? prosta.prim_and_dual_feas : r.sta == Problem.PRIM_INFEAS_CER
               ? prosta.prim_infeas : r.sta == Problem.DUAL_INFEAS_CER ? prosta.dual_infeas : prosta.unknown;
    put("intpnt_iter", r.iter);
    put("intpnt_primal_obj", p.itr.pobj);
    put("intpnt_dual_obj", p.itr.dobj);
    put("intpnt_primal_feas", r.pfeas);
    put("intpnt_dual_feas", r.dfeas);
    put("intpnt_time", time());
    put("sol_itr_primal_obj", p.itr.pobj);
    put("sol_itr_dual_obj", p.itr.dobj);
    if (mip) branchAndBound(q, r);
    put("optimizer_time", time());
    m.log(String.format("Optimizer terminated. Time: %.2f%n", time()));
  }

  private void put(String name, Number v) { p.info.put(name, v); }

  // ---------------------------------------------------------------- the conic form

  /** One cone of the product K over the rows [at, at + dim) of s; al are a power cone's alphas. */
  private static final class Cone {
    final int type, at, dim, ord;
    final double[] al;

    Cone(int type, int at, int dim, double[] al) {
      this.type = type; this.at = at; this.dim = dim; this.al = al;
      ord = type == PSD ? (int) Math.round((Math.sqrt(8.0 * dim + 1) - 1) / 2) : 0;
    }

    /** The barrier parameter. */
    double nu() { return type == LIN ? 1 : type == SOC ? 2 : type == EXP ? 3 : type == POW ? al.length + 1 : ord; }

    /** Writes the cone's central point (where s = -grad F(s)) into v from v[o + at]. */
    void start(double[] v, int o) {
      o += at;
      if (type == LIN) v[o] = 1;
      else if (type == SOC) v[o] = R2;
      else if (type == EXP) { v[o] = 1.290928; v[o + 1] = 0.805102; v[o + 2] = -0.827838; }
      else if (type == POW) for (int i = 0; i < al.length; i++) v[o + i] = Math.sqrt(1 + al[i]);
      else for (int j = 0, k = 0; j < ord; k += ord - j, j++) v[o + k] = 1;
    }

    /** Gradient g and Hessian H of the barrier at s; false when s is not interior. */
    boolean barrier(double[] s, double[] g, double[][] H) {
      if (type == PSD) return psd(s, g, H);
      // F = -log(zeta(s)) - sum be_i log(s_i)
      int d = dim;
      double[] dz = new double[d], be = new double[d];
      double[][] d2 = new double[d][d];
      double zeta;
      if (type == LIN) {
        zeta = s[0]; dz[0] = 1;
      } else if (type == SOC) {
        if (!(s[0] > 0)) return false;
        zeta = s[0] * s[0]; dz[0] = 2 * s[0]; d2[0][0] = 2;
        for (int i = 1; i < d; i++) { zeta -= s[i] * s[i]; dz[i] = -2 * s[i]; d2[i][i] = -2; }
      } else if (type == EXP) {
        if (!(s[0] > 0 && s[1] > 0)) return false;
        double l = Math.log(s[0] / s[1]);
        zeta = s[1] * l - s[2];
        dz[0] = s[1] / s[0]; dz[1] = l - 1; dz[2] = -1;
        d2[0][0] = -s[1] / (s[0] * s[0]); d2[0][1] = d2[1][0] = 1 / s[0]; d2[1][1] = -1 / s[1];
        be[0] = be[1] = 1;
      } else {
        int r = al.length;
        double lp = 0;
        for (int i = 0; i < r; i++) {
          if (!(s[i] > 0)) return false;
          lp += 2 * al[i] * Math.log(s[i]);
        }
        double phi = Math.exp(lp);
        zeta = phi;
        for (int i = 0; i < r; i++) {
          dz[i] = 2 * al[i] * phi / s[i]; be[i] = 1 - al[i];
          for (int j = 0; j < r; j++)
            d2[i][j] = 4 * al[i] * al[j] * phi / (s[i] * s[j]) - (i == j ? 2 * al[i] * phi / (s[i] * s[i]) : 0);
        }
        for (int i = r; i < d; i++) { zeta -= s[i] * s[i]; dz[i] = -2 * s[i]; d2[i][i] = -2; }
      }
      if (!(zeta > 0)) return false;
      for (int i = 0; i < d; i++) {
        g[i] = -dz[i] / zeta - (be[i] == 0 ? 0 : be[i] / s[i]);
        for (int j = 0; j < d; j++)
          H[i][j] = dz[i] * dz[j] / (zeta * zeta) - d2[i][j] / zeta
                    + (i == j && be[i] != 0 ? be[i] / (s[i] * s[i]) : 0);
      }
      return true;
    }

    /** -log det S for S = smat(s): g = -svec(S^-1), H the map svec(V) -> svec(S^-1 V S^-1). */
    private boolean psd(double[] s, double[] g, double[][] H) {
      int n = ord;
      double[][] S = smat(n, s);
      double[][] L = chol(S);
      if (L == null) return false;
      double[][] Si = new double[n][n];
      for (int j = 0; j < n; j++) { Si[j][j] = 1; cholsolve(L, Si[j]); }
      int[] pi = new int[dim], pj = new int[dim];
      for (int j = 0, k = 0; j < n; j++) for (int i = j; i < n; i++, k++) { pi[k] = i; pj[k] = j; }
      for (int a = 0; a < dim; a++) {
        int i = pi[a], j = pj[a];
        double sa = i == j ? 1 : R2;
        g[a] = -sa * Si[i][j];
        for (int b = 0; b < dim; b++) {
          int k = pi[b], l = pj[b];
          H[a][b] = (Si[i][k] * Si[j][l] + Si[i][l] * Si[j][k]) * sa * (k == l ? 1 : R2) / 2;
        }
      }
      return true;
    }
  }

  /** A domain over affine rows as the conic form sees it: M (f[afe] - b) in a cone (type, al), or = 0. */
  private static final class Acc {
    double[][] M;
    boolean eq;
    int type = -1, at = -1, dim;
    double[] al;

    Acc(Problem.Cone e) {
      int d = dim = e.afe.length;
      M = new double[d][d];
      for (int i = 0; i < d; i++) M[i][i] = 1;
      switch (e.type) {
        case r: break;
        case rzero: eq = true; break;
        case rplus: type = LIN; break;
        case rminus: type = LIN; for (int i = 0; i < d; i++) M[i][i] = -1; break;
        case quadratic_cone: type = SOC; break;
        case rquadratic_cone: // 2 u1 u2 >= |u3..|^2 iff ((u1 + u2)/sqrt 2, (u1 - u2)/sqrt 2, u3..) in Q
          type = SOC; M[0][0] = M[0][1] = M[1][0] = 1 / R2; M[1][1] = -1 / R2; break;
        case primal_exp_cone: type = EXP; break;
        case dual_exp_cone: // u1 >= -u3 exp(u2/u3 - 1), u3 < 0  iff  (e u1, -u3, -u2) in the primal cone
          type = EXP; M[0][0] = Math.E; M[1][1] = M[2][2] = 0; M[1][2] = M[2][1] = -1; break;
        case primal_power_cone: case dual_power_cone: { // dual: (u_i / al_i, u_rest) in the primal cone
          type = POW;
          double t = 0;
          for (double v : e.par) t += v;
          al = new double[e.par.length];
          for (int i = 0; i < al.length; i++) {
            al[i] = e.par[i] / t;
            if (e.type == domaintype.dual_power_cone) M[i][i] = 1 / al[i];
          }
          break;
        }
        case primal_geo_mean_cone: case dual_geo_mean_cone: // the power cone of alphas 1/(d-1)
          type = POW;
          al = new double[d - 1];
          Arrays.fill(al, 1.0 / (d - 1));
          if (e.type == domaintype.dual_geo_mean_cone) for (int i = 0; i < d - 1; i++) M[i][i] = d - 1;
          break;
        default: type = PSD;
      }
    }

    /** M (v - b) where v are the values of the afe rows. */
    double[] map(Problem.Cone e, double[] v) {
      double[] u = new double[dim];
      for (int i = 0; i < dim; i++) for (int l = 0; l < dim; l++) u[i] += M[i][l] * (v[l] - e.b[l]);
      return u;
    }

    /** Whether the afe values v lie in the domain, up to tol. */
    boolean holds(Problem.Cone e, double[] v, double tol) {
      double[] u = map(e, v);
      double t = tol;
      for (double w : u) t = Math.max(t, tol * Math.abs(w));
      for (int i = 0; i < dim; i++) if (eq ? Math.abs(u[i]) > t : type == LIN && u[i] < -t) return false;
      if (eq || type <= LIN) return true;
      Cone C = new Cone(type, 0, dim, al);
      double[] c = new double[dim];
      C.start(c, 0);
      for (int i = 0; i < dim; i++) u[i] += t * c[i];
      return C.barrier(u, new double[dim], new double[dim][dim]);
    }
  }

  /** The conic form of the Problem, with some bounds changed and some cones added. */
  private static final class Conic {
    final int nv, n;
    final int[] voff;
    final double[] c;
    final double[][] ar, fr;
    final List<double[]> A = new ArrayList<>(), G = new ArrayList<>();
    final List<Double> b = new ArrayList<>(), h = new ArrayList<>();
    final List<Cone> K = new ArrayList<>();
    final int[][] vmap, cmap; // lower cone row, upper cone row, equality
    final Acc[] amap;
    final int[] bmap; // first row of each semidefinite variable's cone

    Conic(Problem p, double[] lo, double[] up, List<Problem.Cone> extra) {
      nv = p.numvar;
      int nb = p.bardim.length;
      voff = new int[nb + 1];
      voff[0] = nv;
      for (int k = 0; k < nb; k++) voff[k + 1] = voff[k] + p.bardim[k] * (p.bardim[k] + 1) / 2;
      n = voff[nb];
      double sg = p.maximize ? -1 : 1;
      c = new double[n];
      for (int j = 0; j < nv; j++) c[j] = sg * p.c[j];
      for (int e = 0; e < p.barc_val.length; e++) sym(c, p.barc_var[e], p.barc_i[e], p.barc_j[e], sg * p.barc_val[e]);
      ar = new double[p.blc.length][n];
      for (int e = 0; e < p.a_val.length; e++) ar[p.a_row[e]][p.a_col[e]] += p.a_val[e];
      for (int e = 0; e < p.bara_val.length; e++)
        sym(ar[p.bara_row[e]], p.bara_var[e], p.bara_i[e], p.bara_j[e], p.bara_val[e]);
      fr = new double[p.numafe][n];
      for (int e = 0; e < p.f_val.length; e++) fr[p.f_row[e]][p.f_col[e]] += p.f_val[e];
      for (int e = 0; e < p.barf_val.length; e++)
        sym(fr[p.barf_row[e]], p.barf_var[e], p.barf_i[e], p.barf_j[e], p.barf_val[e]);
      vmap = new int[nv][];
      for (int j = 0; j < nv; j++) {
        double[] row = new double[n];
        row[j] = 1;
        vmap[j] = bounds(row, lo[j], up[j]);
      }
      cmap = new int[ar.length][];
      for (int i = 0; i < ar.length; i++) cmap[i] = bounds(ar[i], p.blc[i], p.buc[i]);
      amap = new Acc[p.accs.length];
      for (int a = 0; a < amap.length; a++) amap[a] = acc(p.accs[a], p.g);
      for (Problem.Cone e : extra) acc(e, p.g);
      bmap = new int[nb];
      for (int k = 0; k < nb; k++) {
        bmap[k] = h.size();
        for (int i = voff[k]; i < voff[k + 1]; i++) {
          double[] row = new double[n];
          row[i] = 1;
          G.add(row);
          h.add(0.0);
        }
        K.add(new Cone(PSD, bmap[k], voff[k + 1] - voff[k], null));
      }
    }

    /** Adds v times the symmetric entry (i, j) of semidefinite variable k to the svec row. */
    void sym(double[] row, int k, int i, int j, double v) {
      row[voff[k] + svec(Math.max(i, j), Math.min(i, j), voff[k + 1] - voff[k])] += i == j ? v : v * R2;
    }

    int[] bounds(double[] row, double l, double u) {
      int[] r = { -1, -1, -1 };
      if (l == u) { r[2] = b.size(); A.add(row); b.add(l); return r; }
      if (l > -INF) { r[0] = h.size(); G.add(row); h.add(-l); K.add(new Cone(LIN, r[0], 1, null)); }
      if (u < INF) { r[1] = h.size(); G.add(scale(-1, row)); h.add(u); K.add(new Cone(LIN, r[1], 1, null)); }
      return r;
    }

    /** Adds the rows M (f[afe] - b) of a domain as equalities or cones. */
    Acc acc(Problem.Cone e, double[] g) {
      Acc a = new Acc(e);
      int d = a.dim;
      if (a.type < 0 && !a.eq || d == 0) return a;
      double[] v = new double[d];
      for (int l = 0; l < d; l++) v[l] = g[e.afe[l]];
      double[] rhs = a.map(e, v);
      a.at = a.eq ? b.size() : h.size();
      for (int i = 0; i < d; i++) {
        double[] row = new double[n];
        for (int l = 0; l < d; l++) if (a.M[i][l] != 0) axpy(a.M[i][l], fr[e.afe[l]], row);
        if (a.eq) { A.add(row); b.add(-rhs[i]); continue; }
        G.add(row); h.add(rhs[i]);
        if (a.type == LIN) K.add(new Cone(LIN, a.at + i, 1, null));
      }
      if (a.type > LIN) K.add(new Cone(a.type, a.at, d, a.al));
      return a;
    }

    /** The values of the afe rows of e at x. */
    double[] afes(Problem.Cone e, double[] x, double[] g) {
      double[] v = new double[e.afe.length];
      for (int l = 0; l < v.length; l++) v[l] = dot(fr[e.afe[l]], x, 0) + g[e.afe[l]];
      return v;
    }
  }

  /** Index of (i, j), i >= j, in the svec of an order-n matrix (lower triangle by columns). */
  private static int svec(int i, int j, int dim) {
    int n = (int) Math.round((Math.sqrt(8.0 * dim + 1) - 1) / 2);
    return j * n - j * (j - 1) / 2 + i - j;
  }

  /** The symmetric matrix of order n of the svec s. */
  private static double[][] smat(int n, double[] s) {
    double[][] S = new double[n][n];
    for (int j = 0, k = 0; j < n; j++) for (int i = j; i < n; i++, k++) S[i][j] = S[j][i] = i == j ? s[k] : s[k] / R2;
    return S;
  }

  /** The lower triangle of smat, by columns. */
  private static double[] tril(int n, double[] s, int o, double sg) {
    double[] t = new double[n * (n + 1) / 2];
    for (int j = 0, k = 0; j < n; j++) for (int i = j; i < n; i++, k++) t[k] = sg * (i == j ? s[o + k] : s[o + k] / R2);
    return t;
  }

  // ---------------------------------------------------------------- interior point

  /** The end of an interior-point solve: a solution (OPTIMAL, UNKNOWN) or a certificate. */
  private static final class Res {
    int sta = Problem.UNKNOWN, iter;
    double[] x, y, z;
    double pobj, dobj, pfeas, dfeas;
  }

  /** The homogeneous self-dual embedding of a Conic, at points v = (x, y, z, s, tau, kappa):
   *  A'y + G'z = c tau,  Ax = b tau,  Gx + h tau = s,  b'y - h'z - c'x = kappa. */
  private static final class Hsd {
    final Conic q;
    final int n, me, k, oy, oz, os, ot, ok;
    final double[][] A, G;
    final double[] b, h, c, g;
    final double[][][] H;
    final double nu;

    Hsd(Conic q) {
      this.q = q;
      n = q.n; me = q.b.size(); k = q.h.size();
      oy = n; oz = oy + me; os = oz + k; ot = os + k; ok = ot + 1;
      A = q.A.toArray(new double[0][]);
      G = q.G.toArray(new double[0][]);
      b = q.b.stream().mapToDouble(Double::doubleValue).toArray();
      h = q.h.stream().mapToDouble(Double::doubleValue).toArray();
      c = q.c;
      g = new double[k];
      H = new double[q.K.size()][][];
      double t = 1;
      for (Cone C : q.K) t += C.nu();
      nu = t;
    }

    /** The central starting point: s = z = the cones' central points, tau = kappa = 1. */
    double[] start() {
      double[] v = new double[ok + 1];
      for (Cone C : q.K) { C.start(v, os); C.start(v, oz); }
      v[ot] = v[ok] = 1;
      return v;
    }

    double mu(double[] v) { return (dot(v, oz, v, os, k) + v[ot] * v[ok]) / nu; }

    /** Fills g and H at v's s; returns the largest centrality measure ||z/mu + g||_(H^-1) of a
     *  cone (and |tau kappa/mu - 1|), INF when v is not interior. */
    double prox(double[] v) {
      double mu = mu(v);
      if (!(v[ot] > 0 && v[ok] > 0 && mu > 0)) return INF;
      double px = Math.abs(v[ot] * v[ok] / mu - 1);
      for (int i = 0; i < H.length; i++) {
        Cone C = q.K.get(i);
        int d = C.dim, at = C.at;
        double[] gl = new double[d], psi = new double[d];
        double[][] Hl = new double[d][d];
        if (!C.barrier(Arrays.copyOfRange(v, os + at, os + at + d), gl, Hl)) return INF;
        double[][] L = chol(Hl);
        if (L == null) return INF;
        for (int j = 0; j < d; j++) psi[j] = v[oz + at + j] / mu + gl[j];
        forward(L, psi);
        px = Math.max(px, Math.sqrt(dot(psi, psi, 0)));
        System.arraycopy(gl, 0, g, at, d);
        H[i] = Hl;
      }
      return px;
    }

    /** The residuals of the linear equations at v, by blocks of n, me, k and 1. */
    double[] residual(double[] v) {
      double tau = v[ot];
      double[] r = new double[n + me + k + 1];
      for (int i = 0; i < n; i++) r[i] = c[i] * tau;
      for (int j = 0; j < me; j++) { axpy(-v[oy + j], A[j], r); r[n + j] = dot(A[j], v, 0) - b[j] * tau; }
      for (int j = 0; j < k; j++) {
        axpy(-v[oz + j], G[j], r);
        r[n + me + j] = dot(G[j], v, 0) + h[j] * tau - v[os + j];
      }
      r[n + me + k] = dot(b, v, oy) - dot(h, v, oz) - dot(c, v, 0) - v[ok];
      return r;
    }

    /** The Newton direction at v (g, H at v) that takes the residuals r to (1 - gamma) r and aims
     *  at the central point of gamma mu: dz + mu H ds = -z - gamma mu g, kappa and tau alike. */
    double[] direction(double[] v, double[] r, double gamma) {
      double mu = mu(v), tau = v[ot], kap = v[ok], w = mu / (tau * tau), f = gamma - 1;
      int N = n + 1 + me;
      // eliminating ds, dz, dkappa leaves (dx, dtau, dy) with W = mu H:
      // [G h]' W [G h] + [0 c; -c' w] on (dx, dtau), -A' and b' on dy; A dx - b dtau = q2
      double[][] M = new double[N][N];
      double[] q3 = new double[k], rr = new double[k], rhs = new double[N];
      for (int i = 0; i < k; i++) { q3[i] = f * r[n + me + i]; rr[i] = -v[oz + i] - gamma * mu * g[i]; }
      for (int ci = 0; ci < H.length; ci++) {
        Cone C = q.K.get(ci);
        int d = C.dim, at = C.at;
        double[][] WB = new double[d][n + 1];
        for (int a = 0; a < d; a++)
          for (int e = 0; e < d; e++) {
            double wae = mu * H[ci][a][e];
            if (wae == 0) continue;
            rr[at + a] += wae * q3[at + e];
            axpy(wae, G[at + e], WB[a]);
            WB[a][n] += wae * h[at + e];
          }
        for (int a = 0; a < d; a++)
          for (int u = 0; u <= n; u++) {
            double bu = u < n ? G[at + a][u] : h[at + a];
            if (bu != 0) axpy(bu, WB[a], M[u]);
          }
      }
      for (int i = 0; i < n; i++) { M[i][n] += c[i]; M[n][i] -= c[i]; rhs[i] = f * r[i]; }
      M[n][n] += w;
      for (int j = 0; j < me; j++) {
        for (int i = 0; i < n; i++) { M[i][n + 1 + j] = -A[j][i]; M[n + 1 + j][i] = A[j][i]; }
        M[n][n + 1 + j] = b[j];
        M[n + 1 + j][n] = -b[j];
        rhs[n + 1 + j] = f * r[n + j];
      }
      for (int j = 0; j < k; j++) axpy(rr[j], G[j], rhs);
      rhs[n] = f * r[n + me + k] - kap + gamma * mu / tau + dot(h, rr, 0);
      double[] u = solve(M, rhs, n + 1), d = new double[v.length];
      System.arraycopy(u, 0, d, 0, n);
      System.arraycopy(u, n + 1, d, oy, me);
      d[ot] = u[n];
      d[ok] = -kap + gamma * mu / tau - w * u[n];
      for (int j = 0; j < k; j++) d[os + j] = dot(G[j], u, 0) + h[j] * u[n] - q3[j];
      for (int ci = 0; ci < H.length; ci++) {
        Cone C = q.K.get(ci);
        for (int a = 0; a < C.dim; a++) {
          int i = C.at + a;
          d[oz + i] = -v[oz + i] - gamma * mu * g[i];
          for (int e = 0; e < C.dim; e++) d[oz + i] -= mu * H[ci][a][e] * d[os + C.at + e];
        }
      }
      return d;
    }

    /** The longest step along d that keeps the linear cones' s and z, tau and kappa positive. */
    double ratio(double[] v, double[] d) {
      double a = lim(lim(INF, v[ot], d[ot]), v[ok], d[ok]);
      for (Cone C : q.K)
        if (C.type == LIN) a = lim(lim(a, v[os + C.at], d[os + C.at]), v[oz + C.at], d[oz + C.at]);
      return a;
    }

    private static double lim(double a, double x, double dx) { return dx < 0 ? Math.min(a, -x / dx) : a; }
  }

  /** Solves q by the embedding; log: whether to log each iteration. */
  private Res ipm(Conic q, boolean log) {
    Hsd e = new Hsd(q);
    int n = e.n, me = e.me, k = e.k;
    double tol = p.tolerance, sg = p.maximize ? -1 : 1;
    double nb = 1 + Math.max(norm(e.b, 0, me), norm(e.h, 0, k)), nc = 1 + norm(e.c, 0, n);
    double[] v = e.start();
    Res res = new Res();
    if (log) m.log(String.format("%d variables, %d equalities, %d cone rows in %d cones%n"
                                 + "ITE  PFEAS     DFEAS     GAP       POBJ                DOBJ                MU        TIME%n",
                                 n, me, k, e.H.length));
    double scale = 0, best = INF; // scale: what x, y, z get divided by; 0 while unknown
    int since = 0;
    for (int it = 0; ; it++) {
      double px = e.prox(v);
      double[] r = e.residual(v);
      double tau = v[e.ot], mu = e.mu(v);
      double pobj = dot(e.c, v, 0), dd = dot(e.b, v, e.oy) - dot(e.h, v, e.oz);
      double pf = norm(r, n, n + me + k) / tau / nb, df = norm(r, 0, n) / tau / nc;
      double gap = Math.abs(pobj - dd) / tau / (1 + Math.abs(pobj / tau));
      res.iter = it; res.pfeas = pf; res.dfeas = df;
      if (log)
        m.log(String.format("%-4d %-9.2e %-9.2e %-9.2e %-19.12e %-19.12e %-9.2e %.2f%n",
                            it, pf, df, gap, sg * pobj / tau + p.cfix, sg * dd / tau + p.cfix, mu, time()));
      if (pf <= tol && df <= tol && gap <= tol) { res.sta = Problem.OPTIMAL; scale = tau; break; }
      double[] aty = new double[n], ax = new double[me + k];
      for (int i = 0; i < n; i++) aty[i] = e.c[i] * tau - r[i];
      for (int j = 0; j < me; j++) ax[j] = r[n + j] + e.b[j] * tau;
      for (int j = 0; j < k; j++) ax[me + j] = r[n + me + j] - e.h[j] * tau;
      double pi = dd > 0 ? norm(aty, 0, n) / dd : INF, di = pobj < 0 ? -norm(ax, 0, me + k) / pobj : INF;
      if (pi <= tol) { res.sta = Problem.PRIM_INFEAS_CER; scale = dd; break; }
      if (di <= tol) { res.sta = Problem.DUAL_INFEAS_CER; scale = -pobj; break; }
      double merit = Math.min(Math.max(pf, Math.max(df, gap)), Math.min(pi, di));
      if (merit < 0.5 * best) { best = merit; since = it; }
      if (it - since > 20) break; // no progress
      iters++;
      if (m.progress(it, sg * pobj / tau + p.cfix, sg * dd / tau + p.cfix) || it >= p.maxiter
          || p.maxtime > 0 && time() > p.maxtime) {
        p.stopped = true;
        break;
      }
      // predictor: the longest step that stays in the neighbourhood
      double[] d = e.direction(v, r, 0), vt = null;
      double a = Math.min(1, 0.999 * e.ratio(v, d));
      for (; a > 1e-10; a *= 0.8) if ((px = e.prox(vt = add(v, a, d))) < 0.9) break;
      if (a <= 1e-10) break;
      v = vt;
      // correctors: back towards the central path (prox last ran at the accepted v: g, H are v's)
      for (int j = 0; j < 4 && px > 0.5; j++) {
        d = e.direction(v, r, 1);
        double pt = INF;
        for (a = 1; a > 1e-3; a *= 0.5) if ((pt = e.prox(vt = add(v, a, d))) < px) break;
        if (!(pt < px)) break;
        v = vt;
        px = pt;
      }
    }
    if (scale == 0) scale = v[e.ot];
    res.x = new double[n]; res.y = new double[me]; res.z = new double[k];
    if (res.sta != Problem.PRIM_INFEAS_CER) for (int i = 0; i < n; i++) res.x[i] = v[i] / scale;
    if (res.sta != Problem.DUAL_INFEAS_CER) {
      for (int j = 0; j < me; j++) res.y[j] = v[e.oy + j] / scale;
      for (int j = 0; j < k; j++) res.z[j] = v[e.oz + j] / scale;
    }
    res.pobj = dot(e.c, res.x, 0);
    res.dobj = dot(e.b, res.y, 0) - dot(e.h, res.z, 0);
    if (log) m.log(String.format("Interior-point optimizer terminated after %d iterations: %s%n", res.iter,
                                 new String[] { "unknown", "optimal", "primal infeasibility certificate",
                                                "dual infeasibility certificate" }[res.sta]));
    return res;
  }

  // ---------------------------------------------------------------- branch and bound

  /** A node: bounds, and per disjunction the term imposed (-1: none); bound from the parent. */
  private static final class Node {
    final double[] lo, up;
    final int[] term;
    final double bound;

    Node(double[] lo, double[] up, int[] term, double bound) {
      this.lo = lo; this.up = up; this.term = term; this.bound = bound;
    }
  }

  private void branchAndBound(Conic q0, Res r0) {
    double sg = p.maximize ? -1 : 1, inc = INF, lost = INF;
    PriorityQueue<Node> open = new PriorityQueue<>((a, b) -> Double.compare(a.bound, b.bound));
    int[] none = new int[p.djcs.length];
    Arrays.fill(none, -1);
    Node root = new Node(p.blx, p.bux, none, -INF);
    open.add(root);
    Conic bq = q0;
    double[] bx = null;
    int relax = 0, branches = 0, sols = 0;
    long it0 = iters;
    while (!open.isEmpty()) {
      Node nd = open.peek();
      if (p.stopped || p.maxtime > 0 && time() > p.maxtime) { p.stopped = true; break; }
      open.poll();
      if (cut(nd.bound, inc)) continue;
      Conic q = q0;
      Res r = r0;
      if (nd != root) {
        List<Problem.Cone> extra = new ArrayList<>();
        for (int t = 0; t < nd.term.length; t++)
          if (nd.term[t] >= 0) extra.addAll(Arrays.asList(p.djcs[t][nd.term[t]]));
        r = ipm(q = new Conic(p, nd.lo, nd.up, extra), false);
      }
      relax++;
      double obj = dot(q.c, r.x, 0);
      int free = -1, jb = -1;
      for (int t = 0; t < nd.term.length && free < 0; t++) if (nd.term[t] < 0) free = t;
      if (r.sta == Problem.OPTIMAL) {
        if (cut(obj, inc)) continue;
        double fb = 1e-6;
        for (int j = 0; j < p.integer.length; j++) {
          double fj = Math.abs(r.x[j] - Math.rint(r.x[j]));
          if (p.integer[j] && fj > fb) { fb = fj; jb = j; }
        }
        free = -1;
        for (int t = 0; t < nd.term.length && free < 0 && jb < 0; t++)
          if (nd.term[t] < 0 && !holds(q, p.djcs[t], r.x)) free = t;
        if (jb < 0 && free < 0) {
          bq = q; bx = r.x.clone(); sols++;
          for (int j = 0; j < p.integer.length; j++) if (p.integer[j]) bx[j] = Math.rint(bx[j]);
          inc = dot(q.c, bx, 0);
          m.log(String.format("Branch and bound: new integer solution %.12e at relaxation %d%n", sg * inc + p.cfix, relax));
          m.integer(Arrays.copyOf(bx, q.nv));
          continue;
        }
      } else if (r.sta == Problem.PRIM_INFEAS_CER) {
        continue;
      } else {
        obj = nd.bound;
        if (p.stopped || free < 0) { lost = Math.min(lost, nd.bound); continue; }
      }
      branches++;
      if (jb >= 0) {
        double[] up = nd.up.clone(), lo = nd.lo.clone();
        up[jb] = Math.floor(r.x[jb]);
        lo[jb] = Math.ceil(r.x[jb]);
        open.add(new Node(nd.lo, up, nd.term, obj));
        open.add(new Node(lo, nd.up, nd.term, obj));
      } else
        for (int t = 0; t < p.djcs[free].length; t++) {
          int[] term = nd.term.clone();
          term[free] = t;
          open.add(new Node(nd.lo, nd.up, term, obj));
        }
    }
    for (Node nd : open) lost = Math.min(lost, nd.bound);
    boolean complete = lost == INF;
    double bound = Math.min(inc, lost);
    Res ri = new Res();
    ri.x = bx != null ? bx : new double[q0.n];
    Problem.Solution so = solution(bq, ri, true);
    if (bx != null) {
      so.solsta = complete ? Problem.INTEGER_OPTIMAL : Problem.PRIM_FEAS;
      p.prosta = prosta.prim_feas;
      put("mio_obj_int", so.pobj);
      put("mio_obj_abs_gap", Math.abs(inc - bound));
      put("mio_obj_rel_gap", Math.abs(inc - bound) / Math.max(1, Math.abs(inc)));
      put("sol_itg_primal_obj", so.pobj);
    } else {
      so.solsta = Problem.UNKNOWN;
      so.pobj = 0;
      Arrays.fill(so.accx, 0);
      p.prosta = complete ? prosta.prim_infeas : prosta.unknown;
    }
    so.dobj = sg * bound + p.cfix;
    p.itg = so;
    put("mio_obj_bound", so.dobj);
    put("mio_num_relax", relax);
    put("mio_num_branch", branches);
    put("mio_num_int_solutions", sols);
    put("mio_intpnt_iter", iters - it0);
    put("mio_time", time());
    m.log(String.format("Branch and bound: %d relaxations, %d branchings, %s%n", relax, branches,
                        bx == null ? (complete ? "infeasible" : "no integer solution")
                                   : (complete ? "optimal" : "stopped")));
  }

  /** Whether a node of this bound can be left out beside the incumbent inc. */
  private static boolean cut(double bound, double inc) { return bound >= inc - 1e-7 * (1 + Math.abs(inc)); }

  /** Whether some term of a disjunction holds at x. */
  private boolean holds(Conic q, Problem.Cone[][] terms, double[] x) {
    for (Problem.Cone[] term : terms) {
      boolean all = true;
      for (Problem.Cone e : term) all = all && new Acc(e).holds(e, q.afes(e, x, p.g), 1e-6);
      if (all) return true;
    }
    return false;
  }

  // ---------------------------------------------------------------- the solution

  /** The Problem's solution from a result on q; itg: primal values only, taken as they are. */
  private Problem.Solution solution(Conic q, Res r, boolean itg) {
    Problem.Solution so = new Problem.Solution();
    so.solsta = r.sta;
    double sg = p.maximize ? -1 : 1;
    boolean ray = r.sta == Problem.PRIM_INFEAS_CER || r.sta == Problem.DUAL_INFEAS_CER;
    double cf = ray ? 0 : p.cfix;
    double[] x = r.x;
    so.xx = Arrays.copyOf(x, q.nv);
    so.xc = new double[q.ar.length];
    for (int i = 0; i < so.xc.length; i++) so.xc[i] = dot(q.ar[i], x, 0);
    double[] g = ray ? new double[p.numafe] : p.g;
    List<Double> ax = new ArrayList<>(), ay = new ArrayList<>();
    for (int a = 0; a < p.accs.length; a++) {
      Problem.Cone e = p.accs[a];
      for (double t : q.afes(e, x, g)) ax.add(t);
      if (itg) continue;
      Acc ac = q.amap[a];
      for (int i = 0; i < ac.dim; i++) {
        double t = 0;
        for (int l = 0; ac.at >= 0 && l < ac.dim; l++) t += ac.M[l][i] * (ac.eq ? r.y : r.z)[ac.at + l];
        ay.add(sg * t);
      }
    }
    so.accx = ax.stream().mapToDouble(Double::doubleValue).toArray();
    int nb = p.bardim.length;
    so.barx = new double[nb][];
    for (int k = 0; k < nb; k++) so.barx[k] = tril(p.bardim[k], x, q.voff[k], 1);
    so.pobj = sg * dot(q.c, x, 0) + cf;
    if (itg) return so;
    so.accy = ay.stream().mapToDouble(Double::doubleValue).toArray();
    so.bars = new double[nb][];
    for (int k = 0; k < nb; k++) so.bars[k] = tril(p.bardim[k], r.z, q.bmap[k], sg);
    so.slx = new double[q.nv]; so.sux = new double[q.nv];
    for (int j = 0; j < q.nv; j++) { so.slx[j] = sg * dual(q.vmap[j], 0, r); so.sux[j] = sg * dual(q.vmap[j], 1, r); }
    int nc = q.ar.length;
    so.slc = new double[nc]; so.suc = new double[nc]; so.y = new double[nc];
    for (int i = 0; i < nc; i++) {
      so.slc[i] = sg * dual(q.cmap[i], 0, r);
      so.suc[i] = sg * dual(q.cmap[i], 1, r);
      so.y[i] = so.slc[i] - so.suc[i];
    }
    so.dobj = sg * r.dobj + cf;
    return so;
  }

  /** The dual of a lower (side 0) or upper (side 1) bound, from its cone row or its equality. */
  private static double dual(int[] mp, int side, Res r) {
    double t = mp[side] >= 0 ? r.z[mp[side]] : 0;
    if (mp[2] >= 0) t += Math.max(side == 0 ? r.y[mp[2]] : -r.y[mp[2]], 0);
    return t;
  }

  // ---------------------------------------------------------------- dense linear algebra

  private static double dot(double[] a, double[] v, int o) {
    double t = 0;
    for (int i = 0; i < a.length; i++) t += a[i] * v[o + i];
    return t;
  }

  private static double dot(double[] a, int oa, double[] b, int ob, int len) {
    double t = 0;
    for (int i = 0; i < len; i++) t += a[oa + i] * b[ob + i];
    return t;
  }

  /** y += a x over the length of x. */
  private static void axpy(double a, double[] x, double[] y) { for (int i = 0; i < x.length; i++) y[i] += a * x[i]; }

  private static double[] add(double[] v, double a, double[] d) {
    double[] t = v.clone();
    axpy(a, d, t);
    return t;
  }

  private static double[] scale(double a, double[] x) {
    double[] t = new double[x.length];
    axpy(a, x, t);
    return t;
  }

  private static double norm(double[] v, int from, int to) {
    double t = 0;
    for (int i = from; i < to; i++) t = Math.max(t, Math.abs(v[i]));
    return t;
  }

  /** The Cholesky factor L (lower) of a symmetric matrix, null when not positive definite. */
  private static double[][] chol(double[][] a) {
    int n = a.length;
    double[][] L = new double[n][n];
    for (int j = 0; j < n; j++) {
      double d = a[j][j] - dot(L[j], 0, L[j], 0, j);
      if (!(d > 0)) return null;
      L[j][j] = Math.sqrt(d);
      for (int i = j + 1; i < n; i++) L[i][j] = (a[i][j] - dot(L[i], 0, L[j], 0, j)) / L[j][j];
    }
    return L;
  }

  /** b = L^-1 b. */
  private static void forward(double[][] L, double[] b) {
    for (int i = 0; i < b.length; i++) b[i] = (b[i] - dot(L[i], 0, b, 0, i)) / L[i][i];
  }

  /** b = (L L')^-1 b. */
  private static void cholsolve(double[][] L, double[] b) {
    forward(L, b);
    for (int i = b.length - 1; i >= 0; i--) {
      for (int l = i + 1; l < b.length; l++) b[i] -= L[l][i] * b[l];
      b[i] /= L[i][i];
    }
  }

  /** Solves M u = rhs: LU with partial pivoting of D M D (D equilibrates the rows and columns)
   *  with +delta added to the first nq diagonal entries and -delta to the others (so that free
   *  directions stay put), refined against M. */
  private static double[] solve(double[][] M, double[] rhs, int nq) {
    int N = rhs.length;
    double[] D = new double[N];
    for (int i = 0; i < N; i++) {
      for (int j = 0; j < N; j++) D[i] = Math.max(D[i], Math.max(Math.abs(M[i][j]), Math.abs(M[j][i])));
      D[i] = D[i] > 0 ? 1 / Math.sqrt(D[i]) : 1;
    }
    double[][] a = new double[N][N];
    for (int i = 0; i < N; i++) {
      for (int j = 0; j < N; j++) a[i][j] = D[i] * M[i][j] * D[j];
      a[i][i] += i < nq ? 1e-12 : -1e-12;
    }
    int[] piv = new int[N];
    for (int j = 0; j < N; j++) {
      int pr = j;
      for (int i = j + 1; i < N; i++) if (Math.abs(a[i][j]) > Math.abs(a[pr][j])) pr = i;
      double[] t = a[pr]; a[pr] = a[j]; a[j] = t;
      piv[j] = pr;
      if (a[j][j] == 0) continue;
      for (int i = j + 1; i < N; i++) {
        double f = a[i][j] /= a[j][j];
        if (f != 0) for (int l = j + 1; l < N; l++) a[i][l] -= f * a[j][l];
      }
    }
    double[] u = new double[N], res = rhs.clone();
    for (int it = 0; it < 3; it++) {
      for (int i = 0; i < N; i++) res[i] *= D[i];
      for (int j = 0; j < N; j++) { double t = res[piv[j]]; res[piv[j]] = res[j]; res[j] = t; }
      for (int i = 0; i < N; i++) res[i] -= dot(a[i], 0, res, 0, i);
      for (int i = N - 1; i >= 0; i--) {
        for (int l = i + 1; l < N; l++) res[i] -= a[i][l] * res[l];
        res[i] /= a[i][i];
      }
      for (int i = 0; i < N; i++) u[i] += D[i] * res[i];
      for (int i = 0; i < N; i++) res[i] = rhs[i] - dot(M[i], u, 0);
    }
    return u;
  }
}
