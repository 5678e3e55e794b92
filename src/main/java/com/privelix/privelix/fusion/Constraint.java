package com.privelix.privelix.fusion;

/**
 * A constraint of a model, or a view of one: one native row per element, in row-major order. A
 * non-negative row is a linear constraint row; a negative row -(1+k) is row k of the affine
 * expressions that feed the conic constraints.
 */
public abstract class Constraint
{
  private Model model;
  private int[] shape;
  private int[] nativeidxs;


  protected Constraint(Model model, int[] shape, int[] nativeidxs)
  {
    this.model = model;
    this.shape = shape;
    this.nativeidxs = nativeidxs;
  }

  /**
   * The arrays are shared with c; only the model differs.
   */
  protected Constraint(Constraint c, Model model)
  {
    this(model, c.shape, c.nativeidxs);
  }


  public Model getModel() { return model; }
  public int[] getShape() { return java.util.Arrays.copyOf(shape, shape.length); }
  public int getND()      { return shape.length; }
  public long getSize()   { return Set.size(shape); }

  /**
   * Primal values of the rows.
   */
  public double[] level() throws SolutionError
  {
    double[] res = new double[nativeidxs.length];
    model.getConstraintValues(true, nativeidxs, res, 0);
    return res;
  }

  /**
   * Dual values of the rows.
   */
  public double[] dual() throws SolutionError
  {
    double[] res = new double[nativeidxs.length];
    model.getConstraintValues(false, nativeidxs, res, 0);
    return res;
  }

  /**
   * Writes the lower (lower=true) or the negated upper bound duals into res from offset on.
   */
  protected void dual_lu(int offset, double[] res, boolean lower) throws SolutionError
  {
    model.getConstraintDuals(lower, nativeidxs, res, offset);
  }


  /**
   * Replaces the expression of the rows by expr, one element per row.
   */
  public void update(Expression expr)
  {
    if (expr.getSize() != nativeidxs.length)
      throw new LengthError("Mismatching expression and constraint size");
    model.update(nativeidxs, expr);
  }

  /**
   * Replaces only the coefficients of the variables of x in the rows by those of expr (one
   * element per row); the other terms stay.
   */
  public void update(Expression expr, Variable x)
  {
    if (expr.getSize() != nativeidxs.length)
      throw new LengthError("Mismatching expression and constraint size");
    long[] idxs = new long[x.numInst()];
    x.inst(0, idxs);
    int[] vidxs = new int[idxs.length];
    for (int i = 0; i < idxs.length; ++i)
      vidxs[i] = (int)idxs[i];
    java.util.Arrays.sort(vidxs);
    model.update(nativeidxs, expr, vidxs);
  }


  /* Views: each is a SliceConstraint over the listed rows. */

  public Constraint index(int i) { return index(new int[]{ i }); }
  public Constraint index(int[] idx)
  {
    return view(new int[0], new long[]{ Set.position(shape, idx) });
  }

  public Constraint slice(int b, int e) { return slice(new int[]{ b }, new int[]{ e }); }
  public Constraint slice(int[] b, int[] e)
  {
    int[] sh = new int[shape.length];
    return view(sh, Set.slicePositions(shape, b, e, sh));
  }

  private Constraint view(int[] sh, long[] pos)
  {
    int[] rows = new int[pos.length];
    for (int k = 0; k < pos.length; ++k)
      rows[k] = nativeidxs[(int)pos[k]];
    return new SliceConstraint(model, sh, rows);
  }
}
