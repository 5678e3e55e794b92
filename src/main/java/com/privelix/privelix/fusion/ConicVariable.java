/*
 * Holds a conic variable's name, block id, shape and native indexes. The constructor passes the
 * base class a long-widened copy of the indexes and keeps the int array itself. The clone
 * constructor builds a copy tied to another model that shares these arrays, and toString prints
 * the name and dimensions.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

public class ConicVariable extends ModelVariable
{
  private int[] shape;
  private String name;

  private int[] nativeidxs;
  private int varid;


  private ConicVariable(ConicVariable src, Model mdl)
  {
    super(src, mdl);
    this.shape = src.shape;
    this.nativeidxs = src.nativeidxs;
    this.varid = src.varid;
    this.name = src.name;
  }


  protected ConicVariable(Model mdl, String name, int varid, int[] shape, int[] nativeidxs)
  {
    super(mdl, name, shape, varid, null, globalNativeIndexes(nativeidxs));
    this.name = name;
    this.varid = varid;
    this.shape = shape;
    this.nativeidxs = nativeidxs;
  }


  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.appendString("ConicVariable( ");

    if (name.length() > 0)
      sb.appendString("'").appendString(name).appendString("',");

    // Reads shape[0] before the loop, so at least one dimension is expected; for example, name "x"
    // with shape {3,4} gives "ConicVariable( 'x',(3,4) )".
    sb.appendString("(").appendInt(shape[0]);
    for (int k = 1, lim = shape.length; k < lim; ++k)
      sb.appendString(",").appendInt(shape[k]);
    sb.appendString(") )");

    return sb.toString();
  }


  @Override
  protected ModelVariable clone(Model mOwn)
  {
    // The copy reuses the same shape and index arrays as this variable.
    return new ConicVariable(this, mOwn);
  }


  private static long[] globalNativeIndexes(int[] x)
  {
    long[] tmp = new long[x.length];
    for (int k = 0, lim = x.length; k < lim; ++k)
      tmp[k] = x[k];
    return tmp;
  }
}
