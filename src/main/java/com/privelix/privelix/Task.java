package com.privelix.privelix;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.privelix.privelix.optimizer.Problem;
import com.privelix.privelix.optimizer.RemoteServer;
import com.privelix.privelix.optimizer.Solver;

/**
 * An optimization task: the data of one problem (scalar and semidefinite variables, constraint
 * rows, affine expression rows, domains, affine conic and disjunctive constraints, symmetric
 * matrices, objective, names), its parameters by name, the solutions and information items of
 * its last optimization, its log stream and its progress, data and integer solution callbacks.
 * Optimizing fills an optimizer.Problem from the data and hands it to the optimizer stand-in
 * (optimizer.Solver, or optimizer.RemoteServer when an optimization server is named).
 */
public class Task
{
  /**
   * Handle through which the native side reaches this task again (Env.optimizebatch passes it to
   * native code, which calls batchoptimize on it); 0 after dispose.
   */
  public long native_task;

  // Native handle: a weak global reference to the task, and its release.
  private static native long p_newhandle(Task t);
  private static native void p_deletehandle(long h);

  /** Base of the items of the task: a name and a copy. */
  private static class Item implements Cloneable {
    String name = "";
    Item copy() {
      try { return (Item) clone(); } catch (CloneNotSupportedException e) { throw new InternalError(e); }
    }
  }
  /** A scalar variable; a new one is fixed at 0. */
  private static class Var extends Item { double lo, up, c; boolean integer; }
  /**
   * A constraint row (bounds lo..up) or an affine expression row (constant g): the linear part
   * and the semidefinite part, a list of {barvar, symmetric matrix index}.
   */
  private static class Row extends Item {
    double lo = Double.NEGATIVE_INFINITY, up = Double.POSITIVE_INFINITY, g;
    TreeMap<Integer, Double> a = new TreeMap<>();
    ArrayList<long[]> bar = new ArrayList<>();
    @Override Row copy() { Row r = (Row) super.copy(); r.a = new TreeMap<>(a); r.bar = new ArrayList<>(bar); return r; }
  }
  private static class Bar extends Item { int dim; }
  /** A domain: type, dimension and, for power cones, the alphas. */
  private static class Dom { domaintype type; int n; double[] par; }
  /** A symmetric matrix by its lower-triangular entries. */
  private static class SymMat { int dim; int[] i, j; double[] v; }
  /** An affine conic constraint: f[afe] - b in domain dom. */
  private static class Acc extends Item { long dom; long[] afe = new long[0]; double[] b = new double[0]; }
  /** A disjunctive constraint: the number of domains of each term, then the domains, afes and b in order. */
  private static class Djc extends Item { long[] terms = new long[0], dom = new long[0], afe = new long[0]; double[] b = new double[0]; }

  private String taskname = "";
  private ArrayList<Var> vars = new ArrayList<>();
  private ArrayList<Row> cons = new ArrayList<>(), afes = new ArrayList<>();
  private ArrayList<Bar> barvars = new ArrayList<>();
  private ArrayList<Dom> doms = new ArrayList<>();
  private ArrayList<SymMat> mats = new ArrayList<>();
  private ArrayList<Acc> accs = new ArrayList<>();
  private ArrayList<Djc> djcs = new ArrayList<>();
  private boolean maximize;
  private double cfix;
  private String objname = "";
  /** Objective coefficients of the semidefinite variables by {barvar, i, j}, i >= j. */
  private HashMap<List<Integer>, Double> barc = new HashMap<>();

  private EnumMap<iparam, Integer> ipar = new EnumMap<>(iparam.class);
  private EnumMap<dparam, Double> dpar = new EnumMap<>(dparam.class);
  private HashMap<String, String> spar = new HashMap<>();

  private Problem.Solution itr, itg;
  private prosta probsta = prosta.unknown;
  private Map<String, Number> info = new HashMap<>();

  private Stream[] streams = new Stream[streamtype.size()];
  private Progress progress;
  private DataCallback datacb;
  private ItgSolutionCallback itgcb;

  /** Creates an empty task; env is the loaded environment (its class loads the native library). */
  public Task(Env env) { native_task = p_newhandle(this); }

  /** Copies the data, parameters and solutions of t; streams and callbacks are not copied. */
  public Task(Task t) {
    taskname = t.taskname;
    vars = copy(t.vars); cons = copy(t.cons); afes = copy(t.afes); barvars = copy(t.barvars);
    accs = copy(t.accs); djcs = copy(t.djcs);
    doms = new ArrayList<>(t.doms); mats = new ArrayList<>(t.mats);
    maximize = t.maximize; cfix = t.cfix; objname = t.objname; barc = new HashMap<>(t.barc);
    ipar = new EnumMap<>(t.ipar); dpar = new EnumMap<>(t.dpar); spar = new HashMap<>(t.spar);
    itr = t.itr; itg = t.itg; probsta = t.probsta; info = new HashMap<>(t.info);
    native_task = p_newhandle(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Item> ArrayList<T> copy(ArrayList<T> l) {
    ArrayList<T> r = new ArrayList<>(l.size());
    for (T x : l) r.add((T) x.copy());
    return r;
  }

  /** Releases the native handle. */
  public void dispose() {
    if (native_task != 0) { p_deletehandle(native_task); native_task = 0; }
  }

  public void puttaskname(String name) { taskname = name; }

  /* ---------------- sizes ---------------- */

  public int getnumvar() { return vars.size(); }
  public int getnumcon() { return cons.size(); }
  public int getnumafe() { return afes.size(); }
  public int getnumacc() { return accs.size(); }
  public int getnumbarvar() { return barvars.size(); }
  public int getdimbarvarj(int j) { return barvars.get(j).dim; }
  /** Number of affine rows of acc i (the dimension of its domain). */
  public int getaccn(int i) { return doms.get((int) accs.get(i).dom).n; }

  /* ---------------- appending ---------------- */

  public void appendvars(int num) { for (int i = 0; i < num; ++i) vars.add(new Var()); }
  public void appendcons(int num) { for (int i = 0; i < num; ++i) cons.add(new Row()); }
  public void appendafes(long num) { for (long i = 0; i < num; ++i) afes.add(new Row()); }

  public void appendbarvars(int dim, int num) {
    for (int i = 0; i < num; ++i) { Bar b = new Bar(); b.dim = dim; barvars.add(b); }
  }

  /** Appends a domain and returns its index. */
  public long appenddomain(domaintype type, int n, double[] par) {
    Dom d = new Dom();
    d.type = type; d.n = n; d.par = par;
    doms.add(d);
    return doms.size() - 1;
  }

  /**
   * Appends symmetric matrices: matrix k has order dims[k] and the next nnz[k] entries of
   * subi/subj/val (either triangle; stored as the lower one). Returns their indexes.
   */
  public long[] appendsparsesymmatlist(int[] dims, long[] nnz, int[] subi, int[] subj, double[] val) {
    long[] idx = new long[dims.length];
    for (int k = 0, p = 0; k < dims.length; p += nnz[k], ++k) {
      SymMat s = new SymMat();
      int n = (int) nnz[k];
      s.dim = dims[k]; s.i = new int[n]; s.j = new int[n];
      s.v = Arrays.copyOfRange(val, p, p + n);
      for (int e = 0; e < n; ++e) { s.i[e] = Math.max(subi[p + e], subj[p + e]); s.j[e] = Math.min(subi[p + e], subj[p + e]); }
      mats.add(s);
      idx[k] = mats.size() - 1;
    }
    return idx;
  }

  /** Appends num accs in domain dom, their afes and b taken in turn from afe and b (b empty: zeros). */
  public void appendaccs(long dom, long num, long[] afe, double[] b) {
    long[] idx = new long[(int) num], dom_ = new long[(int) num];
    for (int k = 0; k < num; ++k) { idx[k] = accs.size(); dom_[k] = dom; accs.add(new Acc()); }
    putacclist(idx, dom_, afe, b);
  }

  /** Appends num empty disjunctive constraints and returns the index of the first. */
  public long appenddjcs(long num) {
    long first = djcs.size();
    for (long k = 0; k < num; ++k) djcs.add(new Djc());
    return first;
  }

  /* ---------------- data ---------------- */

  /** Bounds lo[k] <= x[sub[k]] <= up[k]; a null array stands for an infinite bound. */
  public void putvarboundlist(int[] sub, double[] lo, double[] up) {
    for (int k = 0; k < sub.length; ++k) {
      Var v = vars.get(sub[k]);
      v.lo = lo == null ? Double.NEGATIVE_INFINITY : lo[k];
      v.up = up == null ? Double.POSITIVE_INFINITY : up[k];
    }
  }

  /** Bounds of constraint rows, as putvarboundlist. */
  public void putconboundlist(int[] sub, double[] lo, double[] up) {
    for (int k = 0; k < sub.length; ++k) {
      Row r = cons.get(sub[k]);
      r.lo = lo == null ? Double.NEGATIVE_INFINITY : lo[k];
      r.up = up == null ? Double.POSITIVE_INFINITY : up[k];
    }
  }

  public void putvartypelist(int[] sub, boolean integer) { for (int j : sub) vars.get(j).integer = integer; }

  /** Replaces the linear part of rows sub[i] by the entries ptr[i]..ptr[i+1] of asub/aval. */
  public void putarowlist(int[] sub, long[] ptr, int[] asub, double[] aval) {
    for (int i = 0; i < sub.length; ++i) setrow(cons.get(sub[i]), ptr[i], ptr[i + 1], asub, aval);
  }

  /** Replaces the linear part and the constant of afe rows sub[i], as putarowlist. */
  public void putafefrowlist(long[] sub, int[] ptr, int[] fsub, double[] fval, double[] g) {
    for (int i = 0; i < sub.length; ++i) {
      Row r = afes.get((int) sub[i]);
      setrow(r, ptr[i], ptr[i + 1], fsub, fval);
      r.g = g[i];
    }
  }

  private static void setrow(Row r, long b, long e, int[] sub, double[] val) {
    r.a.clear();
    for (long k = b; k < e; ++k) r.a.merge(sub[(int) k], val[(int) k], Double::sum);
  }

  /** Sets the entries (subi[k], subj[k]) of A to val[k], k < num. */
  public void putaijlist(int[] subi, int[] subj, double[] val, int num) {
    for (int k = 0; k < num; ++k) cons.get(subi[k]).a.put(subj[k], val[k]);
  }

  /** Sets the entries (subi[k], subj[k]) of F to val[k]. */
  public void putafefentrylist(int[] subi, int[] subj, double[] val) {
    for (int k = 0; k < subi.length; ++k) afes.get(subi[k]).a.put(subj[k], val[k]);
  }

  /**
   * Replaces the semidefinite part of the constraint rows sub[0..ptr.length-2]: row i gets the
   * terms <mat[k], barvar barj[k]> for k in ptr[i]..ptr[i+1].
   */
  public void putbararowlist(int[] sub, long[] ptr, int[] barj, long[] mat) {
    for (int i = 0; i + 1 < ptr.length; ++i) setbar(cons.get(sub[i]), ptr[i], ptr[i + 1], barj, mat);
  }

  /** As putbararowlist, for afe rows. */
  public void putafebarfrowlist(int[] sub, int[] ptr, int[] barj, long[] mat) {
    for (int i = 0; i + 1 < ptr.length; ++i) setbar(afes.get(sub[i]), ptr[i], ptr[i + 1], barj, mat);
  }

  private static void setbar(Row r, long b, long e, int[] barj, long[] mat) {
    r.bar = new ArrayList<>();
    for (long k = b; k < e; ++k) r.bar.add(new long[] { barj[(int) k], mat[(int) k] });
  }

  /** Empties afe rows: no terms and constant 0. */
  public void clearafelist(long[] sub) {
    for (long i : sub) { Row r = afes.get((int) i); r.a.clear(); r.bar = new ArrayList<>(); r.g = 0; }
  }

  /** Removes the columns sub from A. */
  public void clearacollist(int[] sub) {
    HashSet<Integer> cols = new HashSet<>();
    for (int j : sub) cols.add(j);
    for (Row r : cons) r.a.keySet().removeAll(cols);
  }

  /**
   * Acc idx[k] gets domain dom[k] and, in turn, as many afes from afe (and constants from b,
   * zeros when b is empty) as that domain's dimension.
   */
  public void putacclist(long[] idx, long[] dom, long[] afe, double[] b) {
    for (int k = 0, p = 0; k < idx.length; ++k) {
      Acc a = accs.get((int) idx[k]);
      int n = doms.get((int) dom[k]).n;
      a.dom = dom[k];
      a.afe = Arrays.copyOfRange(afe, p, p + n);
      a.b = b.length == 0 ? new double[n] : Arrays.copyOfRange(b, p, p + n);
      p += n;
    }
  }

  /**
   * Fills the disjunctive constraints first..last-1: numterms[d] terms each, the number of
   * domains of each term from termsize, then domains, afes and b in turn (b empty: zeros).
   */
  public void putdjcslice(long first, long last, long[] numterms, long[] termsize, long[] dom, long[] afe, double[] b) {
    int t = 0, d = 0, e = 0;
    for (long k = first; k < last; ++k) {
      Djc j = djcs.get((int) k);
      int nt = (int) numterms[(int) (k - first)], nd = 0, ne = 0;
      j.terms = Arrays.copyOfRange(termsize, t, t + nt);
      for (long s : j.terms) nd += s;
      j.dom = Arrays.copyOfRange(dom, d, d + nd);
      for (long x : j.dom) ne += doms.get((int) x).n;
      j.afe = Arrays.copyOfRange(afe, e, e + ne);
      j.b = b.length == 0 ? new double[ne] : Arrays.copyOfRange(b, e, e + ne);
      t += nt; d += nd; e += ne;
    }
  }

  /** Replaces the objective: sense, linear coefficients (no semidefinite ones) and constant. */
  public void putobjective(boolean maximize, int[] subj, double[] val, double cfix) {
    this.maximize = maximize;
    this.cfix = cfix;
    for (Var v : vars) v.c = 0;
    barc.clear();
    for (int k = 0; k < subj.length; ++k) vars.get(subj[k]).c += val[k];
  }

  public void putclist(int[] subj, double[] val) { for (int k = 0; k < subj.length; ++k) vars.get(subj[k]).c = val[k]; }

  /** Adds val[k] to the objective entry (subk[k], subl[k]) of semidefinite variable barj[k]. */
  public void putbarcentrylist(int[] barj, int[] subk, int[] subl, double[] val) {
    for (int k = 0; k < barj.length; ++k)
      barc.merge(Arrays.asList(barj[k], Math.max(subk[k], subl[k]), Math.min(subk[k], subl[k])), val[k], Double::sum);
  }

  public void putobjname(String name) { objname = name; }
  public void putvarname(int j, String name) { vars.get(j).name = name; }
  public void putconname(int i, String name) { cons.get(i).name = name; }
  public void putaccname(long i, String name) { accs.get((int) i).name = name; }
  public void putbarvarname(int j, String name) { barvars.get(j).name = name; }
  public void putdjcname(long i, String name) { djcs.get((int) i).name = name; }

  /* ---------------- parameters ---------------- */

  /**
   * Sets a parameter by its full name: the part after the first underscore is the kind (IPAR,
   * DPAR or SPAR), the rest, lower-cased, the iparam or dparam constant (or the string
   * parameter). Unknown names are refused.
   */
  public void putnaparam(String name, double value) {
    Object k = paramkey(name);
    if (k instanceof iparam) ipar.put((iparam) k, (int) value);
    else if (k instanceof dparam) dpar.put((dparam) k, value);
    else throw new Error(rescode.err_param_type.value, "Parameter " + name + " takes a string");
  }

  public void putnaparam(String name, int value) { putnaparam(name, (double) value); }

  /** A string parameter, or an int/double one given as text. */
  public void putnaparam(String name, String value) {
    Object k = paramkey(name);
    if (k instanceof String) { spar.put((String) k, value); return; }
    try { putnaparam(name, Double.parseDouble(value)); }
    catch (NumberFormatException e) { throw new Error(rescode.err_param_value_str.value, "Invalid value for " + name + ": " + value); }
  }

  private static Object paramkey(String name) {
    String[] part = name.split("_", 3);
    if (part.length == 3) {
      String key = part[2].toLowerCase();
      try {
        if (part[1].equals("IPAR")) return iparam.valueOf(key);
        if (part[1].equals("DPAR")) return dparam.valueOf(key);
        if (part[1].equals("SPAR") && !key.isEmpty()) return key;
      }
      catch (IllegalArgumentException e) {}
    }
    throw new Error(rescode.err_param_name.value, "Unknown parameter " + name);
  }

  /** Names the optimization server that optimize() then hands the problem to. */
  public void putoptserverhost(String host) { spar.put("remote_optserver_host", host); }

  /* ---------------- streams and callbacks ---------------- */

  public void set_Stream(streamtype which, Stream s) { streams[which.getValue()] = s; }
  public void set_Progress(Progress p) { progress = p; }
  public void set_InfoCallback(DataCallback cb) { datacb = cb; }
  public void set_ItgSolutionCallback(ItgSolutionCallback cb) { itgcb = cb; }

  private void message(String text) {
    if (streams[streamtype.log.getValue()] != null) streams[streamtype.log.getValue()].print(text);
  }

  /**
   * Calls the progress and data callbacks (private methods meant for native code, so through
   * reflection), the data callback with the information items of inf. True when one of them
   * returns nonzero, which asks the optimizer to stop.
   */
  private boolean callback(callbackcode code, Map<String, Number> inf) {
    try {
      boolean stop = false;
      if (progress != null) stop = 0 != (Integer) invoke(Progress.class, progress, code);
      if (datacb != null) {
        double[] d = (double[]) field("dinf").get(datacb);
        int[] i = (int[]) field("iinf").get(datacb);
        long[] l = (long[]) field("liinf").get(datacb);
        for (dinfitem x : dinfitem.values()) d[x.value] = inf.getOrDefault(x.name(), 0).doubleValue();
        for (iinfitem x : iinfitem.values()) i[x.value] = inf.getOrDefault(x.name(), 0).intValue();
        for (liinfitem x : liinfitem.values()) l[x.value] = inf.getOrDefault(x.name(), 0).longValue();
        stop |= 0 != (Integer) invoke(DataCallback.class, datacb, code);
      }
      return stop;
    }
    catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      throw new IllegalStateException(e.getCause());
    }
    catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }

  private static Object invoke(Class<?> c, Object cb, callbackcode code) throws ReflectiveOperationException {
    Method m = c.getDeclaredMethod("_callback", int.class);
    m.setAccessible(true);
    return m.invoke(cb, code.getValue());
  }

  private static Field field(String name) throws ReflectiveOperationException {
    Field f = DataCallback.class.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  /* ---------------- optimization ---------------- */

  /** Optimizes (on the optimization server if one is named); returns the termination code. */
  public rescode optimize() {
    String host = spar.get("remote_optserver_host");
    return run(host == null || host.isEmpty() ? null : host);
  }

  /** Optimizes on the optimization server at server (and port, if not empty). */
  public rescode optimizermt(String server, String port) {
    return run(port.isEmpty() ? server : server + ":" + port);
  }

  /** Called from native code (Env.optimizebatch): codes[0] gets the trmcode, codes[1] the rspcode. */
  private void batchoptimize(int[] codes) {
    try { codes[0] = optimize().getValue(); codes[1] = rescode.ok.getValue(); }
    catch (Error e) { codes[0] = rescode.ok.getValue(); codes[1] = e.code.getValue(); }
  }

  private rescode run(String server) {
    itr = itg = null;
    probsta = prosta.unknown;
    info = new HashMap<>();
    final Problem p = problem();
    final long t0 = System.nanoTime();
    final boolean logging = ipar.getOrDefault(iparam.log, 1) > 0;
    Problem.Monitor m = new Problem.Monitor() {
      public void log(String text) { if (logging) message(text); }
      public boolean progress(int iteration, double pobj, double dobj) {
        HashMap<String, Number> now = new HashMap<>(p.info);
        now.put("intpnt_iter", iteration);
        now.put("intpnt_primal_obj", pobj);
        now.put("intpnt_dual_obj", dobj);
        now.put("optimizer_time", (System.nanoTime() - t0) * 1e-9);
        if (callback(callbackcode.intpnt, now)) p.stop = true;
        return p.stop;
      }
      public void integer(double[] xx) { if (itgcb != null) itgcb.callback(xx); }
    };
    if (server == null) Solver.solve(p, m);
    else RemoteServer.solve(server, p, m);
    itr = p.itr; itg = p.itg; probsta = p.prosta; info = p.info;
    callback(callbackcode.end_optimizer, info);
    if (!p.stopped) return rescode.ok;
    if (p.stop) return rescode.trm_user_callback;
    return p.maxtime > 0 && (System.nanoTime() - t0) * 1e-9 >= p.maxtime ? rescode.trm_max_time : rescode.trm_max_iterations;
  }

  private static final dparam[] TOLERANCES = { dparam.intpnt_tol_rel_gap, dparam.intpnt_co_tol_rel_gap,
    dparam.intpnt_tol_pfeas, dparam.intpnt_co_tol_pfeas, dparam.intpnt_tol_dfeas, dparam.intpnt_co_tol_dfeas };

  /** The task's data and solver parameters as a Problem. */
  private Problem problem() {
    Problem p = new Problem();
    int n = vars.size();
    p.maximize = maximize;
    p.numvar = n;
    p.cfix = cfix;
    p.c = new double[n]; p.blx = new double[n]; p.bux = new double[n]; p.integer = new boolean[n];
    boolean discrete = !djcs.isEmpty();
    for (int j = 0; j < n; ++j) {
      Var v = vars.get(j);
      p.c[j] = v.c; p.blx[j] = v.lo; p.bux[j] = v.up; p.integer[j] = v.integer;
      discrete |= v.integer;
    }
    Coo a = new Coo(), f = new Coo(), bara = new Coo(), barf = new Coo(), bc = new Coo();
    p.blc = new double[cons.size()]; p.buc = new double[cons.size()];
    for (int i = 0; i < cons.size(); ++i) {
      Row r = cons.get(i);
      p.blc[i] = r.lo; p.buc[i] = r.up;
      rowentries(i, r, a, bara);
    }
    p.numafe = afes.size();
    p.g = new double[afes.size()];
    for (int i = 0; i < afes.size(); ++i) {
      p.g[i] = afes.get(i).g;
      rowentries(i, afes.get(i), f, barf);
    }
    for (Map.Entry<List<Integer>, Double> e : barc.entrySet()) bc.add(e.getValue(), e.getKey().toArray(new Integer[0]));
    p.a_row = a.col(0); p.a_col = a.col(1); p.a_val = a.val();
    p.f_row = f.col(0); p.f_col = f.col(1); p.f_val = f.val();
    p.barc_var = bc.col(0); p.barc_i = bc.col(1); p.barc_j = bc.col(2); p.barc_val = bc.val();
    p.bara_row = bara.col(0); p.bara_var = bara.col(1); p.bara_i = bara.col(2); p.bara_j = bara.col(3); p.bara_val = bara.val();
    p.barf_row = barf.col(0); p.barf_var = barf.col(1); p.barf_i = barf.col(2); p.barf_j = barf.col(3); p.barf_val = barf.val();
    p.bardim = new int[barvars.size()];
    for (int j = 0; j < barvars.size(); ++j) p.bardim[j] = barvars.get(j).dim;

    ArrayList<Problem.Cone> cones = new ArrayList<>();
    for (Acc c : accs)
      if (c.afe.length > 0) cones.add(cone(c.dom, c.afe, c.b, 0));
    p.accs = cones.toArray(new Problem.Cone[0]);
    p.djcs = new Problem.Cone[djcs.size()][][];
    for (int d = 0; d < djcs.size(); ++d) {
      Djc j = djcs.get(d);
      p.djcs[d] = new Problem.Cone[j.terms.length][];
      for (int t = 0, k = 0, e = 0; t < j.terms.length; ++t) {
        p.djcs[d][t] = new Problem.Cone[(int) j.terms[t]];
        for (int s = 0; s < j.terms[t]; ++s, ++k) {
          p.djcs[d][t][s] = cone(j.dom[k], j.afe, j.b, e);
          e += p.djcs[d][t][s].afe.length;
        }
      }
    }

    double tol = Double.POSITIVE_INFINITY;
    for (dparam d : TOLERANCES) if (dpar.containsKey(d)) tol = Math.min(tol, dpar.get(d));
    if (tol < Double.POSITIVE_INFINITY) p.tolerance = tol;
    if (ipar.containsKey(iparam.intpnt_max_iterations)) p.maxiter = ipar.get(iparam.intpnt_max_iterations);
    if (dpar.containsKey(dparam.optimizer_max_time)) p.maxtime = dpar.get(dparam.optimizer_max_time);
    double miotime = dpar.getOrDefault(dparam.mio_max_time, -1.0);
    if (discrete && miotime > 0 && (p.maxtime <= 0 || miotime < p.maxtime)) p.maxtime = miotime;
    return p;
  }

  private void rowentries(int i, Row r, Coo lin, Coo bar) {
    for (Map.Entry<Integer, Double> e : r.a.entrySet()) lin.add(e.getValue(), i, e.getKey());
    for (long[] b : r.bar) {
      SymMat s = mats.get((int) b[1]);
      for (int k = 0; k < s.v.length; ++k) bar.add(s.v[k], i, (int) b[0], s.i[k], s.j[k]);
    }
  }

  /** The domain dom over afe[from..] (constants b[from..]) as a Problem.Cone. */
  private Problem.Cone cone(long dom, long[] afe, double[] b, int from) {
    Dom d = doms.get((int) dom);
    Problem.Cone c = new Problem.Cone();
    c.type = d.type;
    c.par = d.par;
    c.afe = new int[d.n];
    for (int k = 0; k < d.n; ++k) c.afe[k] = (int) afe[from + k];
    c.b = Arrays.copyOfRange(b, from, from + d.n);
    return c;
  }

  /** Coordinate list: values at equal indexes add up, zeros are left out. */
  private static class Coo {
    LinkedHashMap<List<Integer>, Double> e = new LinkedHashMap<>();
    void add(double v, Integer... idx) { if (v != 0) e.merge(Arrays.asList(idx), v, Double::sum); }
    int[] col(int c) {
      int[] r = new int[e.size()];
      int k = 0;
      for (List<Integer> i : e.keySet()) r[k++] = i.get(c);
      return r;
    }
    double[] val() {
      double[] r = new double[e.size()];
      int k = 0;
      for (double v : e.values()) r[k++] = v;
      return r;
    }
  }

  /* ---------------- solutions and information ---------------- */

  /** The interior (integer false) or integer solution of the last optimization, or null. */
  public Problem.Solution getsolution(boolean integer) { return integer ? itg : itr; }
  public prosta getprosta() { return probsta; }

  public double getdouinf(dinfitem i) { return info.getOrDefault(i.name(), 0).doubleValue(); }
  public int getintinf(iinfitem i) { return info.getOrDefault(i.name(), 0).intValue(); }
  public long getlintinf(liinfitem i) { return info.getOrDefault(i.name(), 0).longValue(); }

  /**
   * Sets x[first..last-1] of the interior (integer false) or integer solution to xx (the
   * optimizer stand-in takes no starting point, so the values stay until the next optimization).
   */
  public void putxxslice(boolean integer, int first, int last, double[] xx) {
    Problem.Solution o = integer ? itg : itr, s = new Problem.Solution();
    if (o != null) {
      s.solsta = o.solsta; s.xc = o.xc; s.slx = o.slx; s.sux = o.sux; s.y = o.y; s.slc = o.slc; s.suc = o.suc;
      s.accx = o.accx; s.accy = o.accy; s.barx = o.barx; s.bars = o.bars; s.pobj = o.pobj; s.dobj = o.dobj;
    }
    s.xx = o != null && o.xx != null ? Arrays.copyOf(o.xx, vars.size()) : new double[vars.size()];
    System.arraycopy(xx, 0, s.xx, first, last - first);
    if (integer) itg = s; else itr = s;
  }

  /** Fixes every integer variable at its value in the integer solution and makes it continuous. */
  public void tofixedmip() {
    if (itg == null || itg.xx == null || itg.solsta != Problem.INTEGER_OPTIMAL && itg.solsta != Problem.PRIM_FEAS)
      throw new Error(rescode.err_undef_solution.value, "No integer solution to fix the integer variables at");
    for (int j = 0; j < vars.size(); ++j) {
      Var v = vars.get(j);
      if (v.integer) { v.lo = v.up = Math.rint(itg.xx[j]); v.integer = false; }
    }
  }

  /* ---------------- analysis and writing ---------------- */

  /** Prints a short summary of the task to the log stream, with a histogram of the magnitudes of the A and F coefficients in numbins bins. */
  public void analyzeproblem(int numbins) {
    StringBuilder s = new StringBuilder("Analysis of task '" + taskname + "'\n");
    int nint = 0;
    for (Var v : vars) if (v.integer) ++nint;
    s.append(String.format("  variables: %d (%d integer), semidefinite variables: %d%n", vars.size(), nint, barvars.size()));
    s.append(String.format("  constraints: %d, affine expressions: %d, disjunctive constraints: %d%n", cons.size(), afes.size(), djcs.size()));
    TreeMap<String, Integer> bytype = new TreeMap<>();
    for (Acc c : accs) if (c.afe.length > 0) bytype.merge(doms.get((int) c.dom).type.name(), 1, Integer::sum);
    s.append("  affine conic constraints: ").append(accs.size()).append(' ').append(bytype).append('\n');
    ArrayList<Double> mag = new ArrayList<>();
    for (Row r : cons) for (double v : r.a.values()) if (v != 0) mag.add(Math.log10(Math.abs(v)));
    for (Row r : afes) for (double v : r.a.values()) if (v != 0) mag.add(Math.log10(Math.abs(v)));
    if (!mag.isEmpty() && numbins > 0) {
      double lo = mag.stream().min(Double::compare).get(), hi = mag.stream().max(Double::compare).get(), w = (hi - lo) / numbins;
      int[] bin = new int[numbins];
      for (double x : mag) ++bin[w > 0 ? Math.min(numbins - 1, (int) ((x - lo) / w)) : 0];
      s.append(String.format("  |coefficients| of A and F: %d, in [%.3g, %.3g]%n", mag.size(), Math.pow(10, lo), Math.pow(10, hi)));
      for (int k = 0; k < numbins; ++k)
        s.append(String.format("    [%.3g, %.3g]: %d%n", Math.pow(10, lo + k * w), Math.pow(10, lo + (k + 1) * w), bin[k]));
    }
    message(s.toString());
  }

  /** Writes the task's data as plain text to the file filename. */
  public void writedata(String filename) {
    try (OutputStream o = new FileOutputStream(filename)) { writedatastream(o); }
    catch (IOException e) { throw new Error(rescode.err_file_write.value, "Cannot write " + filename + ": " + e.getMessage()); }
  }

  /** Writes the task's data as plain text: one section per kind of item, one item a line. */
  public void writedatastream(OutputStream stream) {
    PrintWriter w = new PrintWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
    w.println("task '" + taskname + "'");
    StringBuilder obj = new StringBuilder();
    for (int j = 0; j < vars.size(); ++j) if (vars.get(j).c != 0) obj.append(" + ").append(vars.get(j).c).append(' ').append(varname(j));
    for (Map.Entry<List<Integer>, Double> e : barc.entrySet())
      obj.append(" + ").append(e.getValue()).append(' ').append(barname(e.getKey().get(0))).append(e.getKey().subList(1, 3));
    w.println("objective '" + objname + "' " + (maximize ? "maximize" : "minimize") + " " + cfix + obj);
    w.println("variables " + vars.size());
    for (int j = 0; j < vars.size(); ++j) {
      Var v = vars.get(j);
      w.println("  " + j + " " + varname(j) + " [" + v.lo + ", " + v.up + "]" + (v.integer ? " integer" : ""));
    }
    w.println("semidefinite variables " + barvars.size());
    for (int j = 0; j < barvars.size(); ++j) w.println("  " + j + " " + barname(j) + " order " + barvars.get(j).dim);
    w.println("constraints " + cons.size());
    for (int i = 0; i < cons.size(); ++i) {
      Row r = cons.get(i);
      w.println("  " + i + " " + name(r.name, "c", i) + " [" + r.lo + ", " + r.up + "] :" + terms(r));
    }
    w.println("affine expressions " + afes.size());
    for (int i = 0; i < afes.size(); ++i) w.println("  " + i + " : " + afes.get(i).g + terms(afes.get(i)));
    w.println("symmetric matrices " + mats.size());
    for (int k = 0; k < mats.size(); ++k) {
      SymMat m = mats.get(k);
      StringBuilder e = new StringBuilder();
      for (int l = 0; l < m.v.length; ++l) e.append(" (").append(m.i[l]).append(',').append(m.j[l]).append(") ").append(m.v[l]);
      w.println("  M" + k + " order " + m.dim + " :" + e);
    }
    w.println("domains " + doms.size());
    for (int k = 0; k < doms.size(); ++k)
      w.println("  " + k + " " + doms.get(k).type + " " + doms.get(k).n + (doms.get(k).par != null ? " " + Arrays.toString(doms.get(k).par) : ""));
    w.println("affine conic constraints " + accs.size());
    for (int k = 0; k < accs.size(); ++k) {
      Acc a = accs.get(k);
      w.println("  " + k + " " + name(a.name, "acc", k) + " domain " + a.dom + " afes " + Arrays.toString(a.afe) + " b " + Arrays.toString(a.b));
    }
    w.println("disjunctive constraints " + djcs.size());
    for (int k = 0; k < djcs.size(); ++k) {
      Djc d = djcs.get(k);
      w.println("  " + k + " " + name(d.name, "djc", k) + " terms " + Arrays.toString(d.terms) + " domains " + Arrays.toString(d.dom)
                + " afes " + Arrays.toString(d.afe) + " b " + Arrays.toString(d.b));
    }
    w.flush();
  }

  private static String name(String name, String kind, long i) { return name.isEmpty() ? kind + i : name; }
  private String varname(int j) { return name(vars.get(j).name, "x", j); }
  private String barname(int j) { return name(barvars.get(j).name, "X", j); }

  private String terms(Row r) {
    StringBuilder s = new StringBuilder();
    for (Map.Entry<Integer, Double> e : r.a.entrySet()) s.append(" + ").append(e.getValue()).append(' ').append(varname(e.getKey()));
    for (long[] b : r.bar) s.append(" + <M").append(b[1]).append(", ").append(barname((int) b[0])).append('>');
    return s.toString();
  }
}
