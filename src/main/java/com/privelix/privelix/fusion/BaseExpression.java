/*
 * Shared base for expressions. It holds a shape and an owning model, and builds view expressions
 * by wrapping itself in ExprPick, ExprReshape or ExprSlice. It also checks that expressions being
 * combined come from a single model. Subclasses supply the four-argument eval that does the real
 * work. recursive_eval decides whether that work runs on every call or only once, with later
 * shared calls replaying a cached WorkStack.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

public abstract 
class BaseExpression implements Expression { 
  @Override
  public String toString()
  { return "Expression()"; }

  protected void printStack(WorkStack w)
  {
    // Reads the stack layout fields; nothing is printed.
    int[]    i32          = w.i32;
    long[]   i64          = w.i64;
    double[] f64          = w.f64;
    int      ptr_base     = w.ptr_base;
    int      nidxs_base   = w.nidxs_base;
    int      cof_base     = w.cof_base;
    int      shape_base   = w.shape_base;
    int      codeptr_base = w.codeptr_base;
    int      code_base    = w.code_base;
    int      cconst_base  = w.cconst_base;
    int      sp_base      = w.sp_base;
    int      nelem        = w.nelem;
    int      nnz          = w.nnz;
    int      ncodeatom    = w.ncodeatom;
    int      nd           = w.nd;
    boolean  hassp        = w.hassp;
  }

  @Override
  public void recursive_eval(WorkStack res, WorkStack tmp1, WorkStack tmp2, boolean share) {
    // With sharing on, the first call evaluates into res and fills the cache, and later calls copy
    // the cached result into res without evaluating again.
    if (share) {
      if (has_evaluation)
        evaluated.copy_expr(res);
      else {
        this.eval(res,tmp1,tmp2,share);
        evaluated = new WorkStack();
        // When compression is requested, ExprCompress writes a compressed form of res into the
        // cache, which is then copied back so the first caller gets the same form as later
        // callers.
        if (compress_when_caching()) {
          ExprCompress tmp = new ExprCompress(this);
          tmp.eval_continue(evaluated,res,tmp2);
          evaluated.copy_expr(res);
        }
        else {
          res.copy_expr(evaluated);
        }
        // The flag is set only after the cache is filled, so a failure partway through leaves the
        // next shared call evaluating again.
        has_evaluation = true;
      }
    }
    else {
      this.eval(res,tmp1,tmp2,share);
    }
  }

  @Override
  public boolean compress_when_caching() { return false; }
  @Override
  public void eval(WorkStack res, WorkStack tmp1, WorkStack tmp2) { recursive_eval(res,tmp1,tmp2,false); }

  @Override
  public abstract void eval(WorkStack res, WorkStack tmp1, WorkStack tmp2, boolean share);
  @Override
  public Expression pick(int[][] subs) { return new ExprPick(this,subs); }
  @Override
  public Expression pick(int[] subj)
  { 
    // Each index becomes a one-element subscript row, so {3,5} turns into {{3},{5}} and picks two
    // elements of a one-dimensional expression.
    int[][] sub = new int[subj.length][1];
    for (int i = 0; i < subj.length ; ++i)
      sub[i][0] = subj[i];
    return new ExprPick(this,sub); 
  }
  @Override
  public Expression index(int[] subj) 
  { 
    // The whole multi-index forms a single subscript row, so {1,2} turns into {{1,2}}; the one
    // picked element is then reshaped to the empty shape, giving a scalar.
    int[][] sub = new int[1][subj.length];
    for (int i = 0; i < subj.length ; ++i)
      sub[0][i] = subj[i];

    return new ExprReshape(new int[0],new ExprPick(this,sub));
  }
  @Override
  public Expression index(int sub) 
  { 
    int[][] suba = new int[1][1]; 
    suba[0][0] = sub; 
    return new ExprReshape(new int[0],new ExprPick(this,suba));
  }

  @Override
  public Expression slice(int[] b, int[] e) { return new ExprSlice(this,b,e); }
  @Override
  public Expression slice(int b, int e)     { return new ExprSlice(this,new int[]{b},new int[]{e}); }

  @Override
  public long getSize() { return Set.size(shape); }
  @Override
  public int getND() { return shape.length; }
  @Override
  public int getDim(int i) { return shape[i]; }
  @Override
  public int[] getShape() { return Tools.arraycopy(shape); }

  @Override
  public Model getModel() { return owner; }

  /**
   * Returns null for an empty array; otherwise folds pairwise, so null models are passed over and,
   * for example, {null, m, m} yields m.
   */
  protected static Model modelFrom(Expression[] exprs) {
    if (exprs.length == 0)
      return null;
    Model tmp = exprs[0].getModel();
    for (int i = 1; i < exprs.length ; ++i)
      tmp = modelFrom(tmp,exprs[i]);
    return tmp;
  }

  protected static Model modelFrom(Model m,Expression e) { return modelFrom(m,e.getModel()); }
  protected static Model modelFrom(Expression e1,Expression e2) { return modelFrom(e1.getModel(),e2.getModel()); }
  /**
   * A null on either side defers to the other; two distinct non-null models raise ModelError.
   */
  protected static Model modelFrom(Model m1 ,Model m2)
  {
    if (m1 == null) return m2;
    else if (m2 == null) return m1;
    else if (m1 != m2) throw new ModelError("Mixing different models");
    else return m1;
  }

  /**
   * Caching starts off; the shape array is stored as passed in.
   */
  public BaseExpression(Model m, int[] shape)
  { 
    this.shape  = shape;
    this.owner  = m;
    this.has_evaluation = false;
    this.evaluated      = null;
  }

  private Model   owner;
  private int[]   shape;
  
  /**
   * Holds the cached evaluation and stays null until the first shared evaluation.
   */
  private WorkStack evaluated;
  private boolean  has_evaluation;
}
