/*
 * A variable view that records whether it stands for the lower or the upper bound side, and
 * returns duals for that side through dual_lu. Each view operation here (transpose, pick, diag,
 * antidiag, slice) first delegates to SliceVariable. from_ then rebuilds a BoundInterfaceVariable
 * with the same flag, using the indices the result has instantiated.
 */
package com.privelix.privelix.fusion;

public 
class BoundInterfaceVariable extends SliceVariable { 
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
  public Variable pick(int[] i0,int[] i1,int[] i2) { return from_(super.pick(i0,i1,i2)); } 
  @Override
  public Variable pick(int[] i0,int[] i1) { return from_(super.pick(i0,i1)); } 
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

  private BoundInterfaceVariable from_(Variable v)
  {
    // For example, a [2,3] view with 4 instantiated elements has a size of 6, not 4, so it takes
    // the sparse branch and stores 4 positions along with 4 variable indices.
    int[] shape = v.getShape();
    int   numinst = v.numInst();
    long[] nativeidxs = new long[numinst];
    long[] sparsity = null;
    // When every element is instantiated, nativeidxs is filled in element order and no index list
    // is needed.
    if (v.getSize() == numinst) {
      v.inst(0,nativeidxs);
    } 
    else {
      // When the view is sparse, sparsity gets the element positions and nativeidxs the matching
      // variable indices.
      sparsity = new long[numinst];
      v.inst( 0,sparsity,0,nativeidxs);
    } 

    // sparsity stays null in the dense case, which tells the constructor that the elements are
    // stored in full element order.
    return new BoundInterfaceVariable(v.getModel(),shape,sparsity,nativeidxs,islower);
  }
}
