/*
 * Abstract callback whose subclasses implement callback; _callback converts the raw integer origin
 * and forwards it with the info arrays.
 */
package com.privelix.privelix;

public abstract class DataCallback extends Callback
{
  protected boolean get_itgsolxx;
  protected boolean get_info;
  
  public abstract int callback(callbackcode origin,double[] dinf, int[] iinf, long[] liinf);
  
  /**
   * Sized once per instance from the item enumerations; the same arrays are handed to every
   * callback invocation.
   */
  private double[] dinf  = new double[dinfitem.size()];
  private int[]    iinf  = new int[iinfitem.size()];
  private long[]   liinf = new long[liinfitem.size()];
  
  private int _callback(int origin) { return callback(callbackcode.fromValue(origin),dinf,iinf,liinf); }
}
