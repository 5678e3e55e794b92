package com.privelix.privelix.fusion;

import com.privelix.privelix.DataCallback;
import com.privelix.privelix.Env;
import com.privelix.privelix.Progress;
import com.privelix.privelix.Stream;
import com.privelix.privelix.Task;
import com.privelix.privelix.callbackcode;
import com.privelix.privelix.dinfitem;
import com.privelix.privelix.domaintype;
import com.privelix.privelix.iinfitem;
import com.privelix.privelix.liinfitem;
import com.privelix.privelix.prosta;
import com.privelix.privelix.rescode;
import com.privelix.privelix.streamtype;
import com.privelix.privelix.optimizer.Problem;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Arrays;

/**
 * Base of Model: owns the model's Task and turns Model's task_* calls into Task calls and its
 * env_* calls into calls of one shared Env. After a solve, task_post_solve hands each solution to
 * Model through report_solution, during which the report_solution_get_* methods read it.
 */
public abstract class BaseModel
{
  private static Env env;
  private Task task;
  /** The solution being reported while report_solution runs. */
  private Problem.Solution reported;
  /** Stops a solve once breakSolver sets its flag; cleared as each solve starts. */
  private final BreakCallback breakcb = new BreakCallback();
  /** The progress callback set with setCallbackHandler, or null. */
  private Progress userprogress;
  /** The task's progress callback: calls the user's and breakcb; either one asking to stop stops the solve. */
  private final Progress progress = new Progress() {
      public int progress(callbackcode caller)
      {
        int user = userprogress != null ? userprogress.progress(caller) : 0;
        int brk = breakcb.progress(caller);
        return user != 0 ? user : brk;
      }
    };

  /** The shared environment, made on first use (loading the native library). */
  private static synchronized Env env()
  {
    if (env == null) env = new Env();
    return env;
  }

  /** Copies m's task: data, parameters and solutions. */
  protected BaseModel(BaseModel m)
  {
    task = new Task(m.task);
    task.set_Progress(progress);
  }

  /** A new empty task named name; the second argument is not used. */
  protected BaseModel(String name, String unused)
  {
    task = new Task(env());
    task.puttaskname(name);
    task.set_Progress(progress);
  }

  public void dispose() { task.dispose(); }

  /* ---------------- hooks implemented by Model ---------------- */

  /**
   * Receives one solution. numbarvar is the number of lower-triangular elements of all
   * semidefinite variables, numaccelm the number of affine rows of all accs; the arrays are read
   * with the report_solution_get_* methods.
   */
  protected abstract void report_solution(SolutionType soltype, ProblemStatus probstatus,
                                          SolutionStatus pstatus, SolutionStatus dstatus,
                                          double pobj, double dobj,
                                          int numvar, int numcon, int numbarvar, int numacc, int numaccelm,
                                          boolean contains_primal, boolean contains_dual);

  /** Drops every solution held by the model. */
  protected abstract void clear_solutions();

  protected void report_solution_get_xx(double[] v)  { copy(reported.xx, v); }
  protected void report_solution_get_slx(double[] v) { copy(reported.slx, v); }
  protected void report_solution_get_sux(double[] v) { copy(reported.sux, v); }
  protected void report_solution_get_xc(double[] v)  { copy(reported.xc, v); }
  protected void report_solution_get_slc(double[] v) { copy(reported.slc, v); }
  protected void report_solution_get_suc(double[] v) { copy(reported.suc, v); }
  protected void report_solution_get_accx(double[] v) { copy(reported.accx, v); }
  protected void report_solution_get_accy(double[] v) { copy(reported.accy, v); }
  /** All semidefinite variables' lower triangles, column by column, one after the other. */
  protected void report_solution_get_barx(double[] v) { flat(reported.barx, v); }
  protected void report_solution_get_bars(double[] v) { flat(reported.bars, v); }

  /** Start of each acc's rows in accx/accy (and, if there is room, their total at the end). */
  protected void report_solution_get_accptr(int[] ptr)
  {
    int numacc = task.getnumacc();
    for (int i = 0, p = 0; i < ptr.length && i <= numacc; ++i)
    {
      ptr[i] = p;
      if (i < numacc) p += task.getaccn(i);
    }
  }

  private static void copy(double[] src, double[] dst)
  {
    if (src != null) System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
  }

  private static void flat(double[][] src, double[] dst)
  {
    if (src == null) return;
    for (int k = 0, p = 0; k < src.length && p < dst.length; p += src[k].length, ++k)
      System.arraycopy(src[k], 0, dst, p, Math.min(src[k].length, dst.length - p));
  }

  /* ---------------- solving ---------------- */

  /** Optimizes the task, on the optimization server at server:port when remote. */
  protected void task_solve(boolean remote, String server, String port)
  {
    breakcb.setbreak(false);
    try
    {
      if (remote) task.optimizermt(server, port);
      else task.optimize();
    }
    catch (com.privelix.privelix.Error e) { throw new OptimizeError(e.getMessage()); }
  }

  /** Hands the solutions of the last optimization to the model. */
  protected void task_post_solve()
  {
    clear_solutions();
    report(SolutionType.Interior, task.getsolution(false), false);
    report(SolutionType.Integer, task.getsolution(true), true);
  }

  private void report(SolutionType type, Problem.Solution s, boolean integer)
  {
    if (s == null) return;
    int st = s.solsta;
    SolutionStatus ps =
      st == Problem.OPTIMAL || st == Problem.INTEGER_OPTIMAL ? SolutionStatus.Optimal :
      st == Problem.PRIM_FEAS ? SolutionStatus.Feasible :
      st == Problem.DUAL_INFEAS_CER ? SolutionStatus.Certificate :
      st == Problem.PRIM_INFEAS_CER ? SolutionStatus.Undefined : SolutionStatus.Unknown;
    // An integer solution has no dual part.
    SolutionStatus ds =
      integer || st == Problem.DUAL_INFEAS_CER ? SolutionStatus.Undefined :
      st == Problem.OPTIMAL ? SolutionStatus.Optimal :
      st == Problem.PRIM_INFEAS_CER ? SolutionStatus.Certificate : SolutionStatus.Unknown;
    int numbarelm = 0, numacc = task.getnumacc(), numaccelm = 0;
    for (int j = 0; j < task.getnumbarvar(); ++j) numbarelm += task.getdimbarvarj(j) * (task.getdimbarvarj(j) + 1) / 2;
    for (int i = 0; i < numacc; ++i) numaccelm += task.getaccn(i);
    reported = s;
    try
    {
      report_solution(type, problemstatus(task.getprosta()), ps, ds, s.pobj, s.dobj,
                      task.getnumvar(), task.getnumcon(), numbarelm, numacc, numaccelm,
                      ps != SolutionStatus.Undefined && s.xx != null,
                      ds != SolutionStatus.Undefined && s.slx != null);
    }
    finally { reported = null; }
  }

  private static ProblemStatus problemstatus(prosta p)
  {
    switch (p)
    {
      case prim_and_dual_feas:       return ProblemStatus.PrimalAndDualFeasible;
      case prim_feas:                return ProblemStatus.PrimalFeasible;
      case dual_feas:                return ProblemStatus.DualFeasible;
      case prim_infeas:              return ProblemStatus.PrimalInfeasible;
      case dual_infeas:              return ProblemStatus.DualInfeasible;
      case prim_and_dual_infeas:     return ProblemStatus.PrimalAndDualInfeasible;
      case ill_posed:                return ProblemStatus.IllPosed;
      case prim_infeas_or_unbounded: return ProblemStatus.PrimalInfeasibleOrUnbounded;
      default:                       return ProblemStatus.Unknown;
    }
  }

  /**
   * Optimizes the models' tasks in one batch through Env.optimizebatch; a model whose task
   * returned a response code other than ok gets SolverStatus.Error.
   */
  protected static SolverStatus[] env_solve_batch(boolean israce, double maxtime, int numthreads, BaseModel[] models)
  {
    Task[] tasks = new Task[models.length];
    for (int i = 0; i < models.length; ++i) { tasks[i] = models[i].task; models[i].breakcb.setbreak(false); }
    rescode[] trm = new rescode[tasks.length], rsp = new rescode[tasks.length];
    env().optimizebatch(israce, maxtime, numthreads, tasks, trm, rsp);
    SolverStatus[] res = new SolverStatus[tasks.length];
    for (int i = 0; i < tasks.length; ++i) res[i] = rsp[i] == rescode.ok ? SolverStatus.OK : SolverStatus.Error;
    return res;
  }

  protected void task_break_solve() { breakcb.setbreak(true); }
  protected void task_putoptserver_host(String host) { task.putoptserverhost(host); }

  /** Fixes the integer variables at their integer solution. */
  protected void task_tofixedmip()
  {
    try { task.tofixedmip(); }
    catch (com.privelix.privelix.Error e) { throw new IntegerFixingError(e.getMessage()); }
  }

  /** Sets x[first..last-1] of the interior or integer solution (others have none here). */
  protected void task_putxx_slice(SolutionType which, int first, int last, double[] xx)
  {
    if (which == SolutionType.Interior || which == SolutionType.Integer)
      task.putxxslice(which == SolutionType.Integer, first, last, xx);
  }

  /* ---------------- environment ---------------- */

  /** The version as "major.minor.revision". */
  protected static String env_getversion()
  {
    int[] major = new int[1], minor = new int[1], revision = new int[1];
    Env.getversion(major, minor, revision);
    return major[0] + "." + minor[0] + "." + revision[0];
  }

  protected static void env_putlicensecode(int[] code) { env().putlicensecode(code); }
  protected static void env_putlicensepath(String path) { env().putlicensepath(path); }
  protected static void env_putlicensewait(boolean wait) { env().putlicensewait(wait ? 1 : 0); }

  /* ---------------- parameters, information, streams ---------------- */

  protected void task_put_param(String name, double value) { task.putnaparam(name, value); }
  protected void task_put_param(String name, int value)    { task.putnaparam(name, value); }
  protected void task_put_param(String name, String value) { task.putnaparam(name, value); }

  protected double task_get_dinf(String name)
  {
    dinfitem i = SolverInfo.getdouinf(name);
    if (i == null) throw new com.privelix.privelix.Error(rescode.err_inf_dou_name.getValue(), "Unknown information item " + name);
    return task.getdouinf(i);
  }

  protected int task_get_iinf(String name)
  {
    iinfitem i = SolverInfo.getintinf(name);
    if (i == null) throw new com.privelix.privelix.Error(rescode.err_inf_int_name.getValue(), "Unknown information item " + name);
    return task.getintinf(i);
  }

  protected long task_get_liinf(String name)
  {
    liinfitem i = SolverInfo.getlintinf(name);
    if (i == null) throw new com.privelix.privelix.Error(rescode.err_inf_lint_name.getValue(), "Unknown information item " + name);
    return task.getlintinf(i);
  }

  /** Sends the task's log to handler (null: nowhere). */
  protected void task_setLogHandler(final Writer handler)
  {
    task.set_Stream(streamtype.log, handler == null ? null : new Stream() {
        public void stream(String s)
        {
          try { handler.write(s); handler.flush(); }
          catch (IOException e) {}
        }
      });
  }

  protected void task_setCallbackHandler(Progress progress) { userprogress = progress; }
  protected void task_setDataCallbackHandler(DataCallback cb) { task.set_InfoCallback(cb); }

  protected Task task_get() { return task; }
  protected void task_analyze_problem(int numbins) { task.analyzeproblem(numbins); }
  protected void task_write(String filename) { task.writedata(filename); }
  /** Writes the task to stream; there is one plain-text format, whatever format names. */
  protected void task_write_stream(String format, OutputStream stream) { task.writedatastream(stream); }

  /* ---------------- sizes and appending ---------------- */

  protected int task_numvar()    { return task.getnumvar(); }
  protected int task_numafe()    { return task.getnumafe(); }
  protected int task_numacc()    { return task.getnumacc(); }
  protected int task_numbarvar() { return task.getnumbarvar(); }

  protected void task_append_var(int num) { task.appendvars(num); }
  protected void task_append_con(int num) { task.appendcons(num); }
  protected void task_append_afes(long num) { task.appendafes(num); }
  protected void task_append_barvar(int dim, int num) { task.appendbarvars(dim, num); }
  protected long task_append_djc(long num) { return task.appenddjcs(num); }
  /** Appends num accs in domain dom over the afes in afeidx (with constants b; empty: zeros). */
  protected void task_append_accs(long dom, int num, long[] afeidx, double[] b) { task.appendaccs(dom, num, afeidx, b); }

  protected long[] task_appendsymmatlist(int[] dims, long[] nnz, int[] subi, int[] subj, double[] val)
  {
    return task.appendsparsesymmatlist(dims, nnz, subi, subj, val);
  }

  /** The domain of dimension 0 (index 0 in every task), given to released accs. */
  protected long task_append_domain_empty()         { return task.appenddomain(domaintype.r, 0, null); }
  protected long task_append_domain_r(int n)        { return task.appenddomain(domaintype.r, n, null); }
  protected long task_append_domain_rzero(int n)    { return task.appenddomain(domaintype.rzero, n, null); }
  protected long task_append_domain_rpos(int n)     { return task.appenddomain(domaintype.rplus, n, null); }
  protected long task_append_domain_rneg(int n)     { return task.appenddomain(domaintype.rminus, n, null); }
  protected long task_append_domain_quad(int n)     { return task.appenddomain(domaintype.quadratic_cone, n, null); }
  protected long task_append_domain_rquad(int n)    { return task.appenddomain(domaintype.rquadratic_cone, n, null); }
  protected long task_append_domain_pexp()          { return task.appenddomain(domaintype.primal_exp_cone, 3, null); }
  protected long task_append_domain_dexp()          { return task.appenddomain(domaintype.dual_exp_cone, 3, null); }
  protected long task_append_domain_pgeomean(int n) { return task.appenddomain(domaintype.primal_geo_mean_cone, n, null); }
  protected long task_append_domain_dgeomean(int n) { return task.appenddomain(domaintype.dual_geo_mean_cone, n, null); }
  protected long task_append_domain_svec_psd(int n) { return task.appenddomain(domaintype.svec_psd_cone, n, null); }
  /** Power cone of dimension n whose first alpha.length entries carry the weights alpha. */
  protected long task_append_domain_ppow(int n, double[] alpha) { return task.appenddomain(domaintype.primal_power_cone, n, alpha); }
  protected long task_append_domain_dpow(int n, double[] alpha) { return task.appenddomain(domaintype.dual_power_cone, n, alpha); }
  /** One power cone per numalpha consecutive weights of alpha. */
  protected long[] task_append_domain_ppow_seq(int n, int numalpha, double[] alpha) { return powseq(domaintype.primal_power_cone, n, numalpha, alpha); }
  protected long[] task_append_domain_dpow_seq(int n, int numalpha, double[] alpha) { return powseq(domaintype.dual_power_cone, n, numalpha, alpha); }

  private long[] powseq(domaintype type, int n, int numalpha, double[] alpha)
  {
    long[] r = new long[alpha.length / numalpha];
    for (int k = 0; k < r.length; ++k) r[k] = task.appenddomain(type, n, Arrays.copyOfRange(alpha, k * numalpha, (k + 1) * numalpha));
    return r;
  }

  /* ---------------- bounds and types ---------------- */

  protected void task_var_putboundlist_fr(int[] sub)                          { task.putvarboundlist(sub, null, null); }
  protected void task_var_putboundlist_lo(int[] sub, double[] lo)             { task.putvarboundlist(sub, lo, null); }
  protected void task_var_putboundlist_up(int[] sub, double[] up)             { task.putvarboundlist(sub, null, up); }
  protected void task_var_putboundlist_fx(int[] sub, double[] v)              { task.putvarboundlist(sub, v, v); }
  protected void task_var_putboundlist_ra(int[] sub, double[] lo, double[] up) { task.putvarboundlist(sub, lo, up); }
  protected void task_con_putboundlist_fr(int[] sub)                          { task.putconboundlist(sub, null, null); }
  protected void task_con_putboundlist_lo(int[] sub, double[] lo)             { task.putconboundlist(sub, lo, null); }
  protected void task_con_putboundlist_up(int[] sub, double[] up)             { task.putconboundlist(sub, null, up); }
  protected void task_con_putboundlist_fx(int[] sub, double[] v)              { task.putconboundlist(sub, v, v); }
  protected void task_con_putboundlist_ra(int[] sub, double[] lo, double[] up) { task.putconboundlist(sub, lo, up); }
  protected void task_var_putintlist(int[] sub)  { task.putvartypelist(sub, true); }
  protected void task_var_putcontlist(int[] sub) { task.putvartypelist(sub, false); }

  /* ---------------- coefficients ---------------- */

  protected void task_putarowlist(int[] sub, long[] ptr, int[] asub, double[] aval) { task.putarowlist(sub, ptr, asub, aval); }
  protected void task_putaijlist(int[] subi, int[] subj, double[] val, int num) { task.putaijlist(subi, subj, val, num); }
  protected void task_putbararowlist(int[] sub, long[] ptr, int[] barj, long[] mat) { task.putbararowlist(sub, ptr, barj, mat); }
  /** Replaces the linear part and the constant g[i] of afe rows sub[i]. */
  protected void task_putafeflist(long[] sub, int[] ptr, int[] fsub, double[] fval, double[] g) { task.putafefrowlist(sub, ptr, fsub, fval, g); }
  protected void task_putafefijlist(int[] subi, int[] subj, double[] val) { task.putafefentrylist(subi, subj, val); }
  protected void task_putafebarfrowlist(int[] sub, int[] ptr, int[] barj, long[] mat) { task.putafebarfrowlist(sub, ptr, barj, mat); }
  protected void task_clearafelist(long[] sub) { task.clearafelist(sub); }
  protected void task_clearacollist(int[] sub) { task.clearacollist(sub); }
  protected void task_putacclist(long[] acc, long[] dom, long[] afe, double[] b) { task.putacclist(acc, dom, afe, b); }
  protected void task_putdjcslice(long first, long last, long[] numterms, long[] termsize, long[] dom, long[] afe, double[] b)
  {
    task.putdjcslice(first, last, numterms, termsize, dom, afe, b);
  }

  /** Replaces the objective by sense, the linear terms subj/val and the constant cfix. */
  protected void task_putobjective(boolean maximize, int[] subj, double[] val, double cfix) { task.putobjective(maximize, subj, val, cfix); }
  protected void task_putclist(int[] subj, double[] val) { task.putclist(subj, val); }
  protected void task_putbarc(int[] barj, int[] subk, int[] subl, double[] val) { task.putbarcentrylist(barj, subk, subl, val); }

  /* ---------------- names ---------------- */

  protected void task_putobjectivename(String name) { task.putobjname(name); }
  protected void task_var_name(int j, String name) { task.putvarname(j, name); }
  protected void task_djc_name(long i, String name) { task.putdjcname(i, name); }

  protected void task_format_var_names(int[] sub, String fmt, int[] shape, long[] sparsity, String[][] indexnames)
  {
    String[] n = names(sub.length, fmt, shape, sparsity, indexnames);
    for (int k = 0; k < sub.length; ++k) task.putvarname(sub[k], n[k]);
  }

  protected void task_format_con_names(int[] sub, String fmt, int[] shape, long[] sparsity, String[][] indexnames)
  {
    String[] n = names(sub.length, fmt, shape, sparsity, indexnames);
    for (int k = 0; k < sub.length; ++k) task.putconname(sub[k], n[k]);
  }

  protected void task_format_acc_names(long[] sub, String fmt, int[] shape, String[][] indexnames)
  {
    String[] n = names(sub.length, fmt, shape, null, indexnames);
    for (int k = 0; k < sub.length; ++k) task.putaccname(sub[k], n[k]);
  }

  protected void task_format_barvar_names(int[] sub, String fmt, int[] shape, String[][] indexnames)
  {
    String[] n = names(sub.length, fmt, shape, null, indexnames);
    for (int k = 0; k < sub.length; ++k) task.putbarvarname(sub[k], n[k]);
  }

  /**
   * Names of num items laid out row-major over shape (item k at linear index sparsity[k], or k
   * when sparsity is null): fmt with each %d replaced by the item's index along axis d, or by
   * indexnames[d][index] when that list is given. For example "x[%0,%1]" over shape {2,3} names
   * item 4 "x[1,1]".
   */
  private static String[] names(int num, String fmt, int[] shape, long[] sparsity, String[][] indexnames)
  {
    String[] res = new String[num];
    int[] idx = new int[shape.length];
    for (int e = 0; e < num; ++e)
    {
      long lin = sparsity != null ? sparsity[e] : e;
      for (int d = shape.length - 1; d >= 0; --d) { idx[d] = (int) (lin % shape[d]); lin /= shape[d]; }
      StringBuilder s = new StringBuilder();
      for (int i = 0; i < fmt.length(); ++i)
      {
        int j = i + 1;
        while (fmt.charAt(i) == '%' && j < fmt.length() && Character.isDigit(fmt.charAt(j))) ++j;
        if (j == i + 1) { s.append(fmt.charAt(i)); continue; }
        int d = Integer.parseInt(fmt.substring(i + 1, j));
        s.append(indexnames != null && indexnames[d] != null ? indexnames[d][idx[d]] : String.valueOf(idx[d]));
        i = j - 1;
      }
      res[e] = s.toString();
    }
    return res;
  }
}
