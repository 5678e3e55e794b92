package com.privelix.privelix.fusion;

/**
 * One cached solution of a model: statuses, objective values and the primal and dual arrays of
 * variables (xx, slx, sux, yx), constraint rows (xc, slc, suc, y), semidefinite variable elements
 * (barx, bars) and affine conic constraints (accx, accy, addressed through accptr).
 */
class SolutionStruct
{
  public double pobj, dobj;
  public SolutionStatus pstatus, dstatus;
  public ProblemStatus probstatus;

  public double[] xx, slx, sux, yx;
  public double[] xc, slc, suc, y;
  public double[] barx, bars;
  /** Start of each cone's entries in accx/accy; entry numacc holds the total. */
  public int[]    accptr;
  public double[] accx, accy;

  public SolutionStruct(int numvar, int numcon, int numbarvar, int numacc, int numaccelm)
  {
    pobj = 0.0;
    dobj = 0.0;
    pstatus = SolutionStatus.Unknown;
    dstatus = SolutionStatus.Unknown;
    probstatus = ProblemStatus.Unknown;
    resize(numvar, numcon, numbarvar, numacc, numaccelm);
  }

  private SolutionStruct(SolutionStruct s)
  {
    pobj = s.pobj;
    dobj = s.dobj;
    pstatus = s.pstatus;
    dstatus = s.dstatus;
    probstatus = s.probstatus;
    xx = s.xx.clone(); slx = s.slx.clone(); sux = s.sux.clone(); yx = s.yx.clone();
    xc = s.xc.clone(); slc = s.slc.clone(); suc = s.suc.clone(); y = s.y.clone();
    barx = s.barx.clone(); bars = s.bars.clone();
    accptr = s.accptr.clone(); accx = s.accx.clone(); accy = s.accy.clone();
  }

  @Override
  public SolutionStruct clone() { return new SolutionStruct(this); }

  /**
   * Sets every array to the given dimensions. Arrays of the right length are kept as they are;
   * others are replaced by zero-filled arrays.
   */
  public void resize(int numvar, int numcon, int numbarvar, int numacc, int numaccelm)
  {
    xx  = fit(xx, numvar);  slx = fit(slx, numvar);  sux = fit(sux, numvar);  yx = fit(yx, numvar);
    xc  = fit(xc, numcon);  slc = fit(slc, numcon);  suc = fit(suc, numcon);  y  = fit(y, numcon);
    barx = fit(barx, numbarvar); bars = fit(bars, numbarvar);
    accptr = (accptr != null && accptr.length == numacc+1) ? accptr : new int[numacc+1];
    accx = fit(accx, numaccelm); accy = fit(accy, numaccelm);
  }

  private static double[] fit(double[] a, int n) { return (a != null && a.length == n) ? a : new double[n]; }

  public boolean isPrimalAcceptable(AccSolutionStatus acceptable_sol) { return isAcceptable(pstatus, acceptable_sol); }
  public boolean isDualAcceptable(AccSolutionStatus acceptable_sol)   { return isAcceptable(dstatus, acceptable_sol); }

  /**
   * Anything accepts every status; Optimal only Optimal; Feasible Optimal or Feasible;
   * Certificate only Certificate.
   */
  private static boolean isAcceptable(SolutionStatus s, AccSolutionStatus acc)
  {
    switch (acc)
    {
      case Anything:    return true;
      case Optimal:     return s == SolutionStatus.Optimal;
      case Feasible:    return s == SolutionStatus.Optimal || s == SolutionStatus.Feasible;
      case Certificate: return s == SolutionStatus.Certificate;
      default:          return false;
    }
  }
}
