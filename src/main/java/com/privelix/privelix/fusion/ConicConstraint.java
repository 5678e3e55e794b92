package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/**
 * Implements concept of a conic constraint.
 */
public class ConicConstraint extends ModelConstraint
{
  private ConeDomain dom;
  private int conid;
  private int[] shape;
  private String name;

  private int[] nativeidxs;
  private String[][] indexnames;
  private boolean names_flushed;


  /**
   * Cloning constructor.
   *
   * @param src Source model constraint.
   * @param mdl Parent model.
   */
  protected ConicConstraint(ConicConstraint src, Model mdl)
  {
    // Arrays and the domain are shared with the source constraint rather than copied.
    super(src, mdl);
    this.dom = src.dom;
    this.conid = src.conid;
    this.shape = src.shape;
    this.name = src.name;
    this.nativeidxs = src.nativeidxs;
    this.names_flushed = src.names_flushed;
    this.indexnames = src.indexnames;
  }


  /**
   * Maps each index k to -(1+k), e.g. 0 to -1 and 4 to -5, so every result is negative even for
   * index 0. The other arguments are unused.
   */
  private static int[] negatedNativeIdxs
    (Model mdl, String name, ConeDomain dom, int[] shape, int conid, int[] nativeidxs, String[][] indexnames)
  {
    int[] tmp = new int[nativeidxs.length];
    for (int k = 0, lim = nativeidxs.length; k < lim; ++k)
      tmp[k] = -(1+nativeidxs[k]);
    return tmp;
  }


  /**
   * Main constructor.
   *
   * @param mdl Parent model.
   * @param name Constraint name.
   * @param dom Conic domain.
   * @param shape Constraint shape.
   * @param conid Affine conic constraint block; the base class gets -(1+conid).
   * @param nativeidxs Native indexes; passed on negated.
   * @param indexnames Index names per axis.
   */
  protected ConicConstraint(Model mdl,
            String name,
            ConeDomain dom,
            int[] shape,
            int conid,
            int[] nativeidxs,
            String[][] indexnames)
  {
    // The base class gets negated indexes and -(1+conid), while this class keeps the unnegated
    // values for its own use.
    super(mdl, name, shape, negatedNativeIdxs(mdl, name, dom, shape, conid, nativeidxs, indexnames), -(1+conid));
    this.dom = dom;
    this.shape = shape;
    this.name = name;
    this.nativeidxs = nativeidxs;
    this.indexnames = indexnames;
    this.conid = conid;
    this.names_flushed = false;
  }


  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.appendString("ConicConstraint('").appendString(this.name).appendString("')");
    return sb.toString();
  }


  protected void domainToString(long idx, StringBuffer sb)
  {
    throw new UnimplementedError("ConicConstraint.domainToString");
  }


  /**
   * The clone shares its index arrays with this constraint.
   */
  @Override
  protected ModelConstraint clone(Model mOwn)
  {
    // We don't have to clone indexes
    return new ConicConstraint(this, mOwn);
  }
}
