package com.privelix.privelix.fusion;

/**
 * A constraint in a linear domain: one linear constraint row per element.
 */
public class LinearConstraint extends ModelConstraint
{
  private LinearConstraint(LinearConstraint src, Model mdl)
  {
    super(src, mdl);
  }

  /**
   * @param conid Block of the rows.
   * @param rows Row of each element.
   * @param indexnames Index names per axis (the rows are already named in the task).
   */
  protected LinearConstraint(Model mdl, String name, int conid, int[] shape, int[] rows, String[][] indexnames)
  {
    super(mdl, name, shape, rows, conid);
  }

  @Override
  protected ModelConstraint clone(Model mOwn)
  {
    return new LinearConstraint(this, mOwn);
  }
}
