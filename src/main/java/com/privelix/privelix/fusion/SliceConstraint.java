package com.privelix.privelix.fusion;

/**
 * A view of some rows of a constraint (a slice or an index), given by its shape and its native
 * rows.
 */
public class SliceConstraint extends Constraint
{
  protected SliceConstraint(Model mdl, int[] shape, int[] nativeidxs)
  {
    super(mdl, shape, nativeidxs);
  }

  /**
   * Copy of c over the same arrays.
   */
  protected SliceConstraint(SliceConstraint c)
  {
    super(c, c.getModel());
  }

  @Override
  public String toString()
  {
    return new com.privelix.privelix.fusion.Utils.StringBuffer().a("SliceConstraint( ").a(getShape()).a(" )").toString();
  }
}
