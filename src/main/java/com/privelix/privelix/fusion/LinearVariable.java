package com.privelix.privelix.fusion;

/**
 * A variable in a linear domain (free, bounded on one side, fixed; dense or sparse): one scalar
 * task variable per held element.
 */
public class LinearVariable extends ModelVariable
{
  private LinearVariable(LinearVariable src, Model mdl)
  {
    super(src, mdl);
  }

  /**
   * @param varid Variable block id.
   * @param sparsity Ascending positions of the held elements, or null when dense.
   * @param nativeidxs Task variable of each held element.
   */
  protected LinearVariable(Model mdl, String name, int varid, int[] shape, long[] sparsity, int[] nativeidxs)
  {
    super(mdl, name, shape, varid, sparsity, widen(nativeidxs));
  }

  @Override
  protected ModelVariable clone(Model mOwn)
  {
    return new LinearVariable(this, mOwn);
  }

  private static long[] widen(int[] x)
  {
    long[] r = new long[x.length];
    for (int k = 0; k < x.length; ++k)
      r[k] = x[k];
    return r;
  }
}
