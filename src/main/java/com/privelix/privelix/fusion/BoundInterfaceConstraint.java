/*
 * A slice constraint that records whether it stands for the lower or the upper bound side, and its
 * dual values are read for that side through dual_lu. Slicing and indexing delegate to
 * SliceConstraint, and from_ rewraps the result so that the bound side is carried over.
 */
package com.privelix.privelix.fusion;

public 
class BoundInterfaceConstraint extends SliceConstraint { 
  private boolean islower;

  private BoundInterfaceConstraint(SliceConstraint t,boolean islower) 
  { super(t); this.islower = islower; }

  protected 
  BoundInterfaceConstraint(Model m,int[] shape,int[] nativeidxs, boolean islower) 
  { super(m,shape,nativeidxs); this.islower = islower; }

  @Override
  public double[] dual() throws SolutionError { double[] r = new double[ (int)getSize() ];  dual_lu(0,r,islower); return r; } 

  @Override
  public Constraint slice(int[] b, int[] e) { return from_(super.slice(b,e)); } 
  @Override
  public Constraint slice(int b, int e) { return from_(super.slice(b,e)); } 
  @Override
  public Constraint index(int[] idx) { return from_(super.index(idx)); } 
  @Override
  public Constraint index(int i) { return from_(super.index(i)); } 

  /**
   * Results that are SliceConstraint instances are rewrapped with the same islower flag; any other
   * result yields null.
   */
  private BoundInterfaceConstraint from_(Constraint v)
  {
    if (v instanceof SliceConstraint) {
      SliceConstraint tv = (SliceConstraint) v;
      return new BoundInterfaceConstraint(tv,islower);
    } 
    return null;
  }
}
