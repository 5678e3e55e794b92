package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * A variable that the model created and keeps in its variable table: it has a name and the id of
 * its variable block (negative, -(1+k), for a block of semidefinite variables).
 */
public abstract class ModelVariable extends Variable
{
  private String name;
  private long varid;


  /**
   * Cloning constructor: the copy belongs to mdl and shares the arrays of src.
   */
  protected ModelVariable(ModelVariable src, Model mdl)
  {
    super(src, mdl);
    this.name = src.name;
    this.varid = src.varid;
  }


  protected ModelVariable(Model mdl, String name, int[] shape, long varid, long[] sparsity, long[] nativeidxs)
  {
    super(mdl, shape, sparsity, nativeidxs);
    this.name = name;
    this.varid = varid;
  }


  /**
   * Returns a copy of this variable that belongs to the model mOwn.
   */
  protected abstract ModelVariable clone(Model mOwn);

  /**
   * Removes the variable's block from the model.
   */
  public void remove()
  {
    getModel().removeVariableBlock(varid);
  }

  /**
   * Appends the name of element i (row-major position), e.g. x[1,2].
   */
  protected StringBuffer elementName(long i, StringBuffer sb)
  {
    int[] shape = getShape();
    long[] idx = new long[shape.length];
    for (int d = shape.length-1; d >= 0; --d)
    {
      idx[d] = i % shape[d];
      i /= shape[d];
    }
    sb.a(name).a("[");
    for (int d = 0; d < idx.length; ++d)
      sb.a(d > 0 ? "," : "").a(idx[d]);
    return sb.a("]");
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer().a(getClass().getSimpleName()).a("( ");
    if (name.length() > 0)
      sb.a("'").a(name).a("',");
    return sb.a(getShape()).a(" )").toString();
  }
}
