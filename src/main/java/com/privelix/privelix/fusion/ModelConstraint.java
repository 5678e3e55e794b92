package com.privelix.privelix.fusion;

/**
 * A constraint that the model created and keeps in its constraint tables: it has a name and the
 * id of its block (non-negative for a block of linear rows, -(1+k) for affine conic block k).
 */
public abstract class ModelConstraint extends Constraint
{
  private String name;
  private int conid;


  /**
   * Cloning constructor: the copy belongs to mdl and shares the arrays of src.
   */
  protected ModelConstraint(ModelConstraint src, Model mdl)
  {
    super(src, mdl);
    this.name = src.name;
    this.conid = src.conid;
  }

  protected ModelConstraint(Model mdl, String name, int[] shape, int[] nativeidxs, int conid)
  {
    super(mdl, shape, nativeidxs);
    this.name = name;
    this.conid = conid;
  }


  /**
   * Returns a copy of this constraint that belongs to the model mOwn.
   */
  protected abstract ModelConstraint clone(Model mOwn);

  /**
   * Removes the constraint's block from the model.
   */
  public void remove()
  {
    getModel().removeConstraintBlock(conid);
  }

  @Override
  public String toString()
  {
    return new com.privelix.privelix.fusion.Utils.StringBuffer().a(getClass().getSimpleName()).a("('").a(name).a("')").toString();
  }
}
