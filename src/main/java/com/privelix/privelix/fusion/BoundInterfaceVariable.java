package com.privelix.privelix.fusion;

public 
class BoundInterfaceVariable extends SliceVariable { 
  /**
   * Carried over to every view so dual() keeps reading the same bound side.
   */
  private boolean islower;

  private BoundInterfaceVariable(SliceVariable t,boolean islower) 
  { super(t); this.islower = islower; }

  protected BoundInterfaceVariable(Model m,int[] sh,long[] idxs,long[] varidxs,boolean islower) 
  { super(m,sh,idxs,varidxs); this.islower = islower; }

  @Override
  public double[] dual() throws SolutionError { double[] r = new double[ (int)getSize() ];  dual_lu(0,r,islower); return r; } 

  @Override
  public Variable transpose() { return from_(super.transpose()); } 
  @Override
  public Variable pick(int[] early,int[] late,int[] at) { return from_(super.pick(early,late,at)); } 
  @Override
  public Variable pick(int[] early,int[] late) { return from_(super.pick(early,late)); } 
  @Override
  public Variable pick(int[][] idxs) { return from_(super.pick(idxs)); } 
  @Override
  public Variable pick(int[] idxs) { return from_(super.pick(idxs)); } 
  @Override
  public Variable antidiag(int offset) { return from_(super.antidiag(offset)); } 
  @Override
  public Variable antidiag() { return from_(super.antidiag()); } 
  @Override
  public Variable diag(int offset)   { return from_(super.diag(offset)); } 
  @Override
  public Variable diag()   { return from_(super.diag()); } 
  @Override
  public Variable slice(int[] b, int[] e) { return from_(super.slice(b,e)); } 
  @Override
  public Variable slice(int b, int e) { return from_(super.slice(b,e)); } 

  /**
   * Rebuilds the view from its instance list so the result still carries islower.
   */
  private BoundInterfaceVariable from_(Variable v)
  {
    int[] tmsh = v.getShape();
    int   tmn = v.numInst();
    long[] tmif = new long[tmn];
    long[] tmid = null;
    // When every element is instantiated, tmif is filled in element order and no index list is
    // needed.
    if (v.getSize() == tmn) {
      v.inst(0,tmif);
    } 
    else {
      // When the view is sparse, tmid gets the element positions and tmif the matching variable
      // indices.
      tmid = new long[tmn];
      v.inst( 0,tmid,0,tmif);
    } 

    return new BoundInterfaceVariable(v.getModel(),tmsh,tmid,tmif,islower);
  }
}
