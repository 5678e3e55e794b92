package com.privelix.privelix.fusion;

/**
 * A view of some elements of a variable (a slice, pick, index, diagonal, transpose or reshape),
 * given by its shape, the positions of the elements it holds (null when dense) and their native
 * indexes.
 */
public class SliceVariable extends Variable
{
  protected SliceVariable(Model mdl, int[] shape, long[] sparsity, long[] nativeidxs)
  {
    super(mdl, shape, sparsity, nativeidxs);
  }

  /**
   * Copy of v over the same arrays.
   */
  protected SliceVariable(SliceVariable v)
  {
    super(v, v.getModel());
  }

  @Override
  public String toString()
  {
    return new com.privelix.privelix.fusion.Utils.StringBuffer().a("SliceVariable( ").a(getShape()).a(" )").toString();
  }
}
