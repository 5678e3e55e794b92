package com.privelix.privelix.fusion;

/**
 * A variable of a model, or a view of one, as an expression. Each element that stands in the
 * model has one native index: a non-negative index is a scalar task variable, a negative index -(1+k)
 * is element k of the semidefinite variables. A sparse variable keeps the ascending row-major
 * positions of the elements it holds; a dense one holds every element.
 */
public abstract class Variable extends BaseExpression
{
  private int[]  shape;
  private long[] sparsity;
  private long[] nativeidxs;


  protected Variable(Model model, int[] shape, long[] sparsity, long[] nativeidxs)
  {
    super(model, shape);
    this.shape = shape;
    this.sparsity = sparsity;
    this.nativeidxs = nativeidxs;
  }


  /**
   * The arrays are shared with v; only the model differs.
   */
  protected Variable(Variable v, Model model)
  {
    this(model, v.shape, v.sparsity, v.nativeidxs);
  }


  public Expression asExpr() { return this; }

  /**
   * Number of elements that stand in the model.
   */
  public int numInst() { return nativeidxs.length; }

  /**
   * Writes the native index of every held element into nindex from offset on.
   */
  public int inst(int offset, long[] nindex)
  {
    System.arraycopy(nativeidxs, 0, nindex, offset, nativeidxs.length);
    return nativeidxs.length;
  }

  /**
   * Writes the positions of the held elements into sp and their native indexes into nindex. A
   * dense variable gives the positions 0..n-1.
   */
  public int inst(int spoffset, long[] sp, int nioffset, long[] nindex)
  {
    for (int i = 0; i < nativeidxs.length; ++i)
    {
      sp[spoffset+i] = sparsity == null ? i : sparsity[i];
      nindex[nioffset+i] = nativeidxs[i];
    }
    return nativeidxs.length;
  }


  /**
   * Primal values of all elements; elements the variable does not hold are 0.
   */
  public double[] level() throws SolutionError
  {
    double[] v = new double[nativeidxs.length];
    getModel().getVariableValues(true, nativeidxs, v, 0);
    return scatter(v, new double[(int)getSize()], 0);
  }

  /**
   * Dual values of all elements: the reduced cost of a scalar variable, the cone dual of a conic
   * one, the dual matrix entry of a semidefinite one.
   */
  public double[] dual() throws SolutionError
  {
    double[] v = new double[nativeidxs.length];
    getModel().getVariableValues(false, nativeidxs, v, 0);
    return scatter(v, new double[(int)getSize()], 0);
  }

  /**
   * Writes the lower (lower=true) or the negated upper bound duals into res from offset on.
   */
  protected void dual_lu(int offset, double[] res, boolean lower) throws SolutionError
  {
    double[] v = new double[nativeidxs.length];
    getModel().getVariableDuals(lower, nativeidxs, v, 0);
    scatter(v, res, offset);
  }

  private double[] scatter(double[] v, double[] res, int offset)
  {
    for (int i = 0; i < v.length; ++i)
      res[offset + (sparsity == null ? i : (int)sparsity[i])] = v[i];
    return res;
  }

  /**
   * Sets the initial value of the elements, one value per element of the shape.
   */
  public void setLevel(double[] v)
  {
    if (v.length != getSize())
      throw new LengthError("Length of value array is incorrect");
    double[] vals = new double[nativeidxs.length];
    for (int i = 0; i < vals.length; ++i)
      vals[i] = v[sparsity == null ? i : (int)sparsity[i]];
    getModel().setVariableValues(true, nativeidxs, vals);
  }

  public void makeInteger()    { getModel().make_integer(nativeidxs); }
  public void makeContinuous() { getModel().make_continuous(nativeidxs); }


  /**
   * One term per held element: its native index with coefficient 1.
   */
  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean cache)
  {
    int n = nativeidxs.length;
    rs.alloc_expr(shape.length, n, n, sparsity != null);
    for (int i = 0; i < shape.length; ++i)
      rs.i32[rs.shape_base+i] = shape[i];
    for (int i = 0; i <= n; ++i)
      rs.i32[rs.ptr_base+i] = i;
    for (int i = 0; i < n; ++i)
    {
      rs.i64[rs.nidxs_base+i] = nativeidxs[i];
      rs.f64[rs.cof_base+i] = 1.0;
      if (sparsity != null)
        rs.i64[rs.sp_base+i] = sparsity[i];
    }
  }


  /* Views. Each is a SliceVariable over the elements at the listed positions of this variable. */

  @Override
  public Variable index(int i) { return index(new int[]{ i }); }
  @Override
  public Variable index(int[] idx)
  {
    return view(new int[0], new long[]{ Set.position(shape, idx) });
  }

  @Override
  public Variable pick(int[] idxs)
  {
    int[][] t = new int[idxs.length][];
    for (int i = 0; i < idxs.length; ++i)
      t[i] = new int[]{ idxs[i] };
    return pick(t);
  }
  public Variable pick(int[] i0, int[] i1)
  {
    if (i0.length != i1.length)
      throw new LengthError("Mismatching index lengths");
    int[][] t = new int[i0.length][];
    for (int i = 0; i < i0.length; ++i)
      t[i] = new int[]{ i0[i], i1[i] };
    return pick(t);
  }
  public Variable pick(int[] i0, int[] i1, int[] i2)
  {
    if (i0.length != i1.length || i0.length != i2.length)
      throw new LengthError("Mismatching index lengths");
    int[][] t = new int[i0.length][];
    for (int i = 0; i < i0.length; ++i)
      t[i] = new int[]{ i0[i], i1[i], i2[i] };
    return pick(t);
  }
  @Override
  public Variable pick(int[][] idxs)
  {
    long[] pos = new long[idxs.length];
    for (int i = 0; i < idxs.length; ++i)
      pos[i] = Set.position(shape, idxs[i]);
    return view(new int[]{ idxs.length }, pos);
  }

  @Override
  public Variable slice(int b, int e) { return slice(new int[]{ b }, new int[]{ e }); }
  @Override
  public Variable slice(int[] b, int[] e)
  {
    int[] sh = new int[shape.length];
    return view(sh, Set.slicePositions(shape, b, e, sh));
  }

  public Variable diag()              { return diag(0); }
  public Variable antidiag()          { return antidiag(0); }
  public Variable diag(int offset)    { return diagonal(offset, false); }
  public Variable antidiag(int offset) { return diagonal(offset, true); }

  /**
   * Element i of the result is (i, i+k) for k >= 0 and (i-k, i) for k < 0; anti-diagonals count
   * the columns from the right.
   */
  private Variable diagonal(int k, boolean anti)
  {
    if (shape.length != 2)
      throw new DimensionError("Diagonals are defined for two-dimensional variables only");
    int m = shape[0], n = shape[1];
    int num = Math.max(0, k >= 0 ? Math.min(m, n-k) : Math.min(m+k, n));
    long[] pos = new long[num];
    for (int i = 0; i < num; ++i)
    {
      long r = k >= 0 ? i : i-k, c = k >= 0 ? i+k : i;
      pos[i] = r*n + (anti ? n-1-c : c);
    }
    return view(new int[]{ num }, pos);
  }

  /**
   * A vector becomes a 1 x n row; a matrix has its axes swapped.
   */
  public Variable transpose()
  {
    if (shape.length == 0)
      return this;
    else if (shape.length == 1)
    {
      long[] pos = new long[shape[0]];
      for (int i = 0; i < pos.length; ++i)
        pos[i] = i;
      return view(new int[]{ 1, shape[0] }, pos);
    }
    else if (shape.length != 2)
      throw new DimensionError("Invalid shape for transpose");
    int m = shape[0], n = shape[1];
    long[] pos = new long[m*n];
    for (int i = 0; i < n; ++i)
      for (int j = 0; j < m; ++j)
        pos[i*m+j] = (long)j*n + i;
    return view(new int[]{ n, m }, pos);
  }

  /**
   * pos[k] is the position in this variable of element k (row-major) of the view. Elements this
   * variable does not hold are left out, which makes the view sparse.
   */
  private Variable view(int[] sh, long[] pos)
  {
    long[] sp = new long[pos.length];
    long[] ni = new long[pos.length];
    int n = 0;
    for (int k = 0; k < pos.length; ++k)
    {
      int j = sparsity == null ? (int)pos[k] : java.util.Arrays.binarySearch(sparsity, pos[k]);
      if (j >= 0)
      {
        sp[n] = k;
        ni[n] = nativeidxs[j];
        ++n;
      }
    }
    if (n == pos.length)
      return new SliceVariable(getModel(), sh, null, ni);
    return new SliceVariable(getModel(), sh, java.util.Arrays.copyOf(sp, n), java.util.Arrays.copyOf(ni, n));
  }
}
