/*
 * Represents an affine expression stored in compressed sparse-row form, and supplies the static
 * factory methods that combine expressions, variables, parameters and constants into expression
 * trees. An Expr is a leaf: row i owns entries ptrb[i] to ptrb[i+1]-1 of subj and cof_v plus the
 * constant bfix[i], and eval writes those rows into the result WorkStack. Most factory methods
 * compute no numbers themselves. They check shapes, turn constant operands into triplets or flat
 * row-major indices, adjust ranks with ExprReshape or ExprTranspose (for example a vector becomes
 * 1×n or n×1), and return a node such as ExprCrossDot, ExprStack or ExprAdd. The outer_ helpers
 * and add(Variable[]) instead assemble the sparse arrays directly and return a new Expr.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/**
 Instances of this class represent expressions on the form
 \f[
 \mathbf{A}\boldsymbol{x} + \boldsymbol{b}
 \f]
 where \f$\boldsymbol{x}\f$ is some \e variable.
 
 \internal
 The data is stored in a compact, sparse row format:
 - \c ptrb : Of type <tt>long[]</tt> contains the start offset for each expression.
 - \c subj : Of type <tt>long[]</tt> contains the non-zero entries subscript in the variable.
 - \c cof  : Of type <tt>double[]</tt> contains the non-zero coefficients.
 - \c bfix	: Of type <tt>double[]</tt> contains the fixed terms for each expression.
 - \c inst	: Of type <tt>long[]</tt> contains indexes for the non-zeros expressions.
 
 - \c shape	: Of type <tt>int[]</tt> contains dimensional information of the expression.
 
 ptrb[i] points to the first non-zero element for each constraint.
 
 */
@SuppressWarnings("deprecation")
final public class Expr extends BaseExpression {
  
  
  private long[] ptrb; /// Row start offsets into subj and cof_v
  private long[] subj; /// The compact representation of the variable. subj and cof_v have the same length.
  private double[] cof_v; /// The compact representation of the coefficients.
  private double[] bfix; /// The constant term in this constraint
  /**
   * Flat positions within shape of the stored rows: row i sits at position inst[i]. When null,
   * rows map one to one onto positions; the public constructor demands strictly increasing values
   * below its size bound.
   */
  private long[] inst; 
  private int[] shape; /// The shape of this object (is immutable)
  
  
  /**
   * The checks run only after delegation, because the this(...) call must come first. The
   * delegated constructor has already set the shape field, so a null shape_ becomes a
   * one-dimensional shape whose length is the row count; for example ptrb_ {0,2,3} gives shape
   * {2}. Each array goes through Tools.arraycopy before being stored.
   */
  public Expr (long[] ptrb_,long[] subj_,double[] cof_,double[] bfix_,int[] shape_, long[] inst_)
  { 
    this(Tools.arraycopy(ptrb_),Tools.arraycopy(subj_),Tools.arraycopy(cof_),Tools.arraycopy(bfix_),shape_!=null?Tools.arraycopy(shape_):new int[]{ptrb_.length-1},inst_!=null?Tools.arraycopy(inst_):null,1);
    
    // Row count; ptrb_ holds one more entry than there are rows, and its last entry is the total
    // number of non-zeros.
    int n = ptrb_.length-1;
    
    if (n < 0)
      throw new ExpressionError("Invalid ptrb");
    
    // Example: ptrb_ {0,2,3} describes two rows with nnz 3, so subj_ and cof_ must each have
    // exactly three entries.
    long nnz = ptrb_[n];
    
    if (nnz < 0 || nnz != cof_.length || nnz != subj_.length)
      throw new ExpressionError("Invalid ptrb construction");
    
    
    /*
     * Check shape, ptrb, inst
     */
    boolean okshape = true;
    boolean okinst = true;
    boolean okptrb  = true;
    
    // Bound from Set.size over the stored shape, used as the exclusive limit on inst entries.
    long size = Set.size(shape);
    
    for(long d : shape) 
      okshape = okshape && (d >= 0);
    
    // Non-decreasing offsets are required so that every row has a non-negative length; the loop
    // stops at the first violation.
    for(int i = 0; okptrb && i< n; ++i)
      okptrb = okptrb && (ptrb_[i] <= ptrb_[i+1]);
    
    // An empty or null inst skips these checks. The bound test reads inst_[n-1], so inst_ is
    // expected to hold one entry per row. Example: shape {4}, three rows and inst_ {0,2,3} pass;
    // {0,2,2} fails the strict ordering and {0,2,4} fails the bound.
    if (inst_ != null && inst_.length > 0)
    {
      okinst = (inst_[0] >= 0 && inst_[n-1] < size);
      
      for(int i = 0; okinst && i < n-1; ++i)
        okinst = okinst && inst_[i] < inst_[i+1];
    }
    
    // The flags are tested in this order, so when several checks fail, the shape error is the one
    // reported.
    if (!okshape) throw new ExpressionError("Invalid shape");
    if (!okptrb)  throw new ExpressionError("Invalid ptrb");
    if (!okinst)  throw new ExpressionError("Invalid sparsity pattern");
  }
  
  /**
   * Stores the given arrays by reference without any of the public constructor's checks, so
   * callers must already supply consistent ptrb, subj, cof, bfix, shape and inst. The trailing int
   * distinguishes this overload from the public one.
   */
  @SuppressWarnings("unused")
  protected Expr (long[] ptrb_,long[] subj_,double[] cof_,double[] bfix_,int[] shape_, long[] inst_, int validate)
  { 
    super(null,shape_);
    this.shape  = shape_; 
    this.ptrb  = ptrb_; 
    this.subj  = subj_; 
    this.cof_v = cof_; 
    this.bfix  = bfix_;
    this.inst  = inst_;
    
    // This runs after super has received the shape, so a null shape is still rejected before the
    // object is used.
    if (shape == null) throw new UnexpectedError("Internal: NULL shape");
  } 
  
  
  /**
   * Multiplies the dimensions in int arithmetic; an empty shape gives 1.
   */
  private long prod(int[] s)
  {
    int p = 1;
    for (int i : s) p *= i;
    return p;
  }
  
  /**
   * Concatenates every inner array, in order, into one array. The buffer starts at 1024 slots and
   * doubles when full, then is trimmed to the exact count. For three arrays of 500 variables it
   * grows to 2048 at the 1025th element and is cut to 1500.
   */
  private static Variable[] varstack(Variable[][] vs)
  {
    int n=0;
    Variable[] dst = new Variable[1024];
    for (Variable[] v : vs) 
      for (Variable vv : v)
      {
        if (dst.length == n) 
        {
          Variable[] tmp = new Variable[2*dst.length];
          System.arraycopy(dst, 0, tmp, 0, dst.length);
          dst = tmp;
        }
        dst[n++] = vv;
      }
    
    if (dst.length > n)
    {
      Variable[] tmp = new Variable[n];
      System.arraycopy(dst, 0, tmp, 0, n);
      dst = tmp;
    }
    
    return dst;
  }
  
  /**
   * A null argument makes the method return the other argument itself rather than a new array;
   * otherwise the result holds v1 followed by v2.
   */
  private static Variable[] varstack(Variable[] v1, Variable[] v2)
  {
    if (v1 == null) return v2;
    if (v2 == null) return v1;
    Variable[] vs = new Variable[v1.length+v2.length];
    for (int i = 0; i < v1.length; ++i) vs[i]            = v1[i];
    for (int i = 0; i < v2.length; ++i) vs[i+v1.length]  = v2[i];
    return vs;
  }
  
  public static Expression condense(Expression e)
  {
    return new ExprCondense(e); 
  }
  
  /**
   * Reshapes to a single dimension holding every element. Sizes above Integer.MAX_VALUE are
   * rejected because shapes are int arrays.
   */
  public static Expression flatten(Expression e)
  {
    if (e == null) throw new NullPointerException("Arguments for flatten may not be null");
      
    long n = e.getSize();
    
    if (n > Integer.MAX_VALUE)
      throw new LengthError("Maximum dimension size exceeded");
    
    return reshape(e,(int)n); 
  }
  
  /**
   * These overloads check for null and build the dims array with Set.make before delegating; the
   * int[] overload itself performs no null check.
   */
  public static Expression reshape(Expression e,int d1,int d2)
  { 
    if (e == null) throw new NullPointerException("Arguments for reshape may not be null");
    return reshape(e,Set.make(d1,d2)); 
  }
  
  public static Expression reshape(Expression e,int d1)
  { 
    if (e == null) throw new NullPointerException("Arguments for reshape may not be null");
    return reshape(e,Set.make(d1)); 
  }
  
  public static Expression reshape(Expression e,int[] dims)
  { 
    return new ExprReshape(dims, e);
  }
  
  
  /**
   * All zeros and ones variants delegate to constTerm. ones() is a scalar, and ones(dims, subs)
   * gives 1.0 for the listed coordinates.
   */
  public static Expression zeros(int[] dims) { return constTerm(dims,0.0); }
  public static Expression zeros(int    dims) { return constTerm(dims,0.0); }
  
  public static Expression ones() { return constTerm(1.0); }
  public static Expression ones(int[] dims, int[][] subs) { return constTerm(dims,subs,1.0); }
  public static Expression ones(int[] dims) { return constTerm(dims,1.0); }
  public static Expression ones(int    dims) { return constTerm(dims,1.0); }
  
  public static Expression constTerm(NDSparseArray a)    
  { 
    return new ExprConst(a.dims,a.inst,a.cof);
  }
  
  /**
   * A sparse matrix becomes a list of flat row-major positions with their values. A dense matrix
   * passes its value array with null positions.
   */
  public static Expression constTerm(Matrix M) 
  { 
    int Mn = M.numRows();
    int Mm = M.numColumns();
    int[] dims   = Set.make(Mn,Mm); 
    if (M.isSparse())
    {
      // numNonzeros returns a long, which is narrowed to int to size the triplet arrays.
      double[] cof = new double[(int)M.numNonzeros()];
      int[] nzi    = new int[(int)M.numNonzeros()];
      int[] nzj    = new int[(int)M.numNonzeros()];
      M.getDataAsTriplets(nzi, nzj, cof);
      
      // Row-major index i*Mm+j, computed in long after the cast; for a 3×4 matrix, entry (2,1)
      // maps to 2*4+1 = 9.
      long[] inst = new long[nzi.length];
      for(int k = 0; k < inst.length; ++k)
        inst[k] = (long)nzi[k]*Mm + nzj[k];
      
      return new ExprConst(dims,inst,cof);
    }
    else
    {
      double[] cof = M.getDataAsArray();
      return new ExprConst(dims,null,cof);
    }
  }
  
  /**
   * A constant with an empty shape, which is how scalars are represented; promote in stack_
   * reshapes it when needed.
   */
  public static Expression constTerm(double c) { return new ExprConst(new int[] {},null,c); };
  
  /**
   * Each coord row is a multi-index, and the constant is placed at the resulting flat positions.
   * dims must have at least one entry, since d[n-1] is written unconditionally.
   */
  public static Expression constTerm(int[] dims, int[][] coord, double c)
  {
    int m = coord.length;
    int n = dims.length;
    
    long[] idx = new long[m];
    // Row-major strides: d[j] is the product of all dims after j. For dims {2,3,4} this gives d =
    // {12,4,1}.
    long[] d   = new long[n];
    d[n-1] = 1;
    for(int i = 1; i < n; ++i)
      d[n-i-1] = d[n-i]*dims[n-i];
    
    
    // Example: with d = {12,4,1}, the coordinate {1,2,3} becomes 12+8+3 = 23.
    for(int i = 0; i < m; ++i)
      for(int j = 0; j < n; ++j) 
        idx[i] += d[j]*coord[i][j];
    
    return new ExprConst(dims,idx,c);
  }
  
  /**
   * Same stride computation as the single-value variant, but c supplies one value per coordinate
   * row.
   */
  public static Expression constTerm(int[] dims, int[][] coord, double[] c)
  {
    int m = coord.length;
    int n = dims.length;
    
    long[] idx = new long[m];
    long[] d   = new long[n];
    d[n-1] = 1;
    for(int i = 1; i < n; ++i)
      d[n-i-1] = d[n-i]*dims[n-i];
    
    
    for(int i = 0; i < m; ++i)
      for(int j = 0; j < n; ++j) 
        idx[i] += d[j]*coord[i][j];
    
    return new ExprConst(dims,idx,c);
  }
  
  public static Expression constTerm(int[] shape, double c)    { return new ExprConst(shape,null,c); }
  /**
   * Builds a dense vector filled with c. A negative shape yields an empty value array, while the
   * shape still records the given number.
   */
  public static Expression constTerm(int    shape, double c)
  {
    double[] vals = new double[shape > 0 ? shape : 0];
    for(int i = 0; i < vals.length; ++i) vals[i] = c;
    return new ExprConst(new int[] {shape},null,vals);
  }
  /**
   * Flattens the rows in row-major order. The width is taken from c[0], so c must have at least
   * one row, and every row is read with that width.
   */
  public static Expression constTerm(double[][] c)
  {
    double[] vals = new double[c.length*c[0].length];
    for(int i = 0, k = 0; i < c.length; ++i)
      for(int j = 0; j < c[0].length; ++j, ++k)
        vals[k] = c[i][j];
    return new ExprConst(new int[] {c.length,c[0].length}, null, vals);
  }
  public static Expression constTerm(double[]   c) { return new ExprConst(new int[] {c.length},null,c); }
  
  
  
  /**
   * Sums over the listed dimensions. The kept dimensions are permuted to the front and the summed
   * ones to the back, then the trailing dims.length dimensions are reduced. dims must be
   * non-empty, strictly increasing, non-negative and below the rank.
   */
  public static Expression sum(Expression e,int[] dims)
  { 
    int[] shape = e.getShape(); 
    
    if (dims.length == 0 || dims[0] < 0)
      throw new DimensionError("Invalid index dimension");
    
    for(int i = 1; i < dims.length;++i)
      if (dims[i-1] >= dims[i])
        throw new DimensionError("Unordered dimension indexes");
    
    if (dims[dims.length-1] >= shape.length)
      throw new DimensionError("Unordered dimension indexes");
    
    // Kept dimensions first, summed dimensions last
    int[] perm = new int[shape.length];
   
    
    // idx walks the original dimensions and idxi fills perm, skipping each listed dimension.
    // Example: rank 4 with dims {1,3} copies 0 and 2, then appends 1 and 3, giving perm {0,2,1,3}.
    int idx = 0, idxi = 0;
    for(int i = 0; i < dims.length; ++i)
    { 
      while (idx < dims[i]) { perm[idxi++] = idx++; }; ++idx;
    }

    while(idx < shape.length) perm[idxi++] = idx++;
    
    for(int i = 0; i < dims.length; ++i)
    { 
      perm[idxi++] = dims[i];
    }
    
    return new ExprSumReduceEnd(dims.length, new ExprPermuteDims(perm,e)); 
  }
  
  public static Expression sum(Expression e,int dim) { return new ExprSumReduce(dim,e);}
  /**
   * Summing every element is done by flattening to one dimension and reducing dimension 0.
   */
  public static Expression sum(Expression e)         { return new ExprSumReduce(0,flatten(e)); }
  
  public static Expression neg(Expression t) { return new ExprMulScalarConst(-1.0, t); }
  
  /* ************* mul Diag variantds */  
  
  private static Expression mulDiag(boolean side_left, Matrix Ds, Expression t)
  { 
    // Turns the matrix into triplets. side_left selects the left or right diagonal node, which
    // also receives the matrix dimensions.
    long nnz = Ds.numNonzeros();
    int Dn = Ds.numRows();
    int Dm = Ds.numColumns();
    
    double[] cof = new double[(int)nnz];
    int[] nzi    = new int[(int)nnz];
    int[] nzj    = new int[(int)nnz];
    Ds.getDataAsTriplets(nzi, nzj, cof);
    
    if (side_left)
      return new ExprMulDiagLeft(Dn,Dm,nzi,nzj,cof,t);
    else
      return new ExprMulDiagRight(Dn,Dm,nzi,nzj,cof,t);
  }

  
  /**
   * Parameter variants skip triplet extraction and pass the parameter to its own node; where the
   * parameter sits in the argument list chooses the left or right node.
   */
  public static Expression mulDiag(Variable    x, Parameter c) { return new ExprMulParamDiagRight(x.asExpr(), c); }
  public static Expression mulDiag(Parameter   c, Variable x)  { return new ExprMulParamDiagLeft(c, x.asExpr()); }
  
  public static Expression mulDiag(Expression  x, Parameter c) { return new ExprMulParamDiagRight(x, c); }
  public static Expression mulDiag(Parameter   c, Expression x) { return new ExprMulParamDiagLeft(c, x);  }

  /**
   * A matrix written first is the left factor, so side_left is true only for the overloads that
   * take the matrix before the operand.
   */
  public static Expression mulDiag(Variable  x, Matrix  Dc) { return mulDiag(false, Dc, x.asExpr()); }
  public static Expression mulDiag(Matrix    Dc, Variable x) { return mulDiag(true,  Dc, x.asExpr());  }
  
  public static Expression mulDiag(Expression x, Matrix  Dc) { return mulDiag(false, Dc, x); }
  public static Expression mulDiag(Matrix  Dc,   Expression x) { return mulDiag(true,  Dc, x);  }
  
  
  private static Expression mulDiag(boolean side_left, double[][] Dc, Expression x)
  {
    
    // Every entry, zeros included, becomes a triplet at row-major position k; for a 2×3 array, k =
    // 4 maps to row 1, column 1.
    int[] idxi  = new int[Dc.length*Dc[0].length];
    int[] idxj  = new int[Dc.length*Dc[0].length];
    
    for(int i = 0, k = 0; i < Dc.length; ++i)
      for(int j = 0; j < Dc[0].length; ++j, ++k)
        idxi[k] = i; 
    
    for(int i = 0, k = 0; i < Dc.length; ++i)
      for(int j = 0; j < Dc[0].length; ++j, ++k)
        idxj[k] = j;
    
    
    double[] cof = new double[Dc.length*Dc[0].length];
    for(int i = 0, k = 0; i < Dc.length; ++i)
      for(int j = 0; j < Dc[0].length; ++j, ++k)
        cof[k] = Dc[i][j];
    
    if (side_left)
      return new ExprMulDiagLeft(Dc.length, Dc[0].length, idxi, idxj, cof, x);
    
    return new ExprMulDiagRight(Dc.length, Dc[0].length, idxi, idxj, cof, x);
  }
  
  public static Expression mulDiag(Variable  x, double[][] Dc) { return mulDiag(false, Dc, x.asExpr()); }
  public static Expression mulDiag(Expression x, double[][] Dc) { return mulDiag(false, Dc, x); }
  
  public static Expression mulDiag(double[][] Dc, Variable   x) { return mulDiag(true, Dc, x.asExpr()); }
  public static Expression mulDiag(double[][] Dc, Expression x) { return mulDiag(true, Dc, x); }
  
  
  /* ************** mulElm Variants */
  
  private static Expression mulElm_(Matrix M, Expression t)
  {
    // A one-dimensional operand of length n is reshaped to n×1, so it can only match a
    // single-column matrix.
    int[] dims = t.getShape();
    if (dims.length == 1)
    {
      dims = new int[] { dims[0], 1 };
      t    = new ExprReshape(dims, t);
    }
    
    // After that reshape, the operand must be exactly two-dimensional with the matrix's shape.
    if (dims.length != 2 || M.numRows() != dims[0] || M.numColumns() != dims[1])
      throw new DimensionError("Dimensions of operands do not match");
    
    int Mm  = M.numColumns();
    long nz = M.numNonzeros();

    int[] i = new int[(int)nz];
    int[] j = new int[(int)nz];
    double[] cof = new double[(int)nz];
    
    M.getDataAsTriplets(i, j, cof);
    
    // Flat row-major positions of the non-zeros; for example, column count 4 and entry (1,2) give
    // 6.
    long[] nzk = new long[(int)nz];
    for(int k = 0; k < nz; ++k)
      nzk[k] = (long)Mm*i[k] + j[k];
    
    return new ExprMulElement(cof,nzk,t, 1);
  }
  
  
  /**
   * Accepts either a scalar operand with a single coefficient, handled as a scalar multiplication,
   * or a vector whose length equals c.length. Any other combination throws.
   */
  private static Expression mulElm_(double[] c, Expression t)
  {
    if (c == null || t == null) throw new NullPointerException("Arguments for mulElm may not be null");
    if (t.getND() == 0 && c.length == 1)
      return new ExprMulScalarConst(c[0], t);
    else if (t.getND() == 1 && t.getDim(0) == c.length)
    {
      // A dense vector lists every position from 0 to n-1 explicitly.
      long[] nzk  = new long[c.length];
      for(int k = 0; k < nzk.length; ++k) nzk[k] = k;
      return new ExprMulElement(c,nzk,t);
    }
    
    throw new DimensionError("Dimensions of operands do not match");
  }
  
  /**
   * The sparse array's rank must equal the operand's rank, reported as a LengthError, and every
   * dimension must match, reported as a DimensionError.
   */
  private static Expression mulElm_(NDSparseArray a, Expression t)
  {
    if (a == null || t == null) throw new NullPointerException("Arguments for mulElm may not be null");
    
    int[] dims = t.getShape();
    
    if (dims.length != a.dims.length) throw new LengthError("Dimension mismatch");
    
    for(int i = 0; i < a.dims.length;++i) 
      if (a.dims[i] != dims[i]) throw new DimensionError("Dimensions of operands do not match");
    
    return new ExprMulElement(a.cof,a.inst,t);
  }
  
  /**
   * In the array and matrix overloads, lside is true when the constant is written to the left of
   * the expression.
   */
  public static Expression mul(Expression e, double c) { return new ExprMulScalarConst(c,e); }
  public static Expression mul(double c, Expression e) { return new ExprMulScalarConst(c,e); }
  
  public static Expression mul(Expression e, double[] c){ return mul(false,c,e); }
  public static Expression mul(double[] c, Expression e){ return mul(true,c,e); }
  
  public static Expression mul(Expression e, double[][] c){ return mul(false,c,e); }
  public static Expression mul(double[][] c, Expression e){ return mul(true,c,e); }
  
  public static Expression mul(Expression e, Matrix c) { return mul(false,c,e); }
  public static Expression mul(Matrix c, Expression e) { return mul(true,c,e); }
  
  /**
   * A scalar operand yields an n-vector. A two-dimensional operand is combined with c as a row or
   * column, depending on lside and on which dimension matches. One-dimensional operands and
   * operands of rank three or more reach the final throw.
   */
  private static Expression mul(boolean lside, double[] c, Expression e)
  {
    int n = c.length;
    // The array returned by Tools.arraycopy is used from here on, so later nodes hold that array
    // and not the caller's argument.
    c = Tools.arraycopy(c);
    
    int declen = e.getND();
    
    if (declen == 0)
    {
      // For a scalar operand, c is described as an n×1 matrix with row k, column 0 and value c[k];
      // the n×1 result is reshaped to {n}.
      int[] i = new int[n];
      for(int k = 0; k < i.length; ++k) i[k] = k;
      
      int[] idx = new int[n];
      for(int k = 0; k < idx.length; ++k) idx[k] = 0;
      
      return new ExprReshape(new int[] {n},new ExprScalarMul(n,1,i,idx,c,e,1));
    }
    if (declen == 2)
    {
      // The branches are tried in order. With lside, a first dimension equal to n yields a vector
      // of length e.getDim(1); otherwise a first dimension of 1 gives a product over the
      // transposed operand. Without lside, the same tests apply to the second dimension. When n is
      // 1, the first matching branch wins.
      if (lside == true && e.getDim(0) == c.length)
        return new ExprReshape(new int[] {e.getDim(1)},new ExprCrossDot(1,n,c,new ExprTranspose(e)));
      else if (lside == true && e.getDim(0) == 1)
        return new ExprCrossDot(c.length,1,c,new ExprTranspose(e));
      else if (lside == false && e.getDim(1) == n)
        return new ExprReshape(new int[] {e.getDim(0)},new ExprCrossDot(1,n,c,e));
      else if (lside == false && e.getDim(1) == 1)
        return new ExprTranspose(new ExprCrossDot(c.length,1,c,e));
      else
        throw new DimensionError("Mismatching operand shapes");
    }
    else
      throw new DimensionError("Invalid operand dimensions");
  }
  
  /**
   * c is listed as dense row-major triplets. A scalar operand goes to ExprScalarMul with the full
   * c, while vectors and matrices go through ExprCrossDot.
   */
  private static Expression mul(boolean lside, double[][] c, Expression e)
  {
    int[] i = new int[c.length*c[0].length];
    int[] j = new int[c.length*c[0].length];
    double[] cof  = new double[c.length*c[0].length];
    
    for(int k = 0, ri = 0; ri < c.length; ++ri)
      for(int rj = 0; rj < c[0].length; ++rj, ++k)
      {
        i[k]   = ri;
        j[k]   = rj;
        cof[k] = c[ri][rj];
      }
    
    e.getSize();
    int[] shape = e.getShape();
    
    
    if (shape.length == 0)
      return new ExprScalarMul(c.length,c[0].length,i,j,cof,e,1);
    else if (lside)
    {
      // On the left, a vector of length k is reshaped to 1×k and the result to {c.length}; a
      // matrix operand is transposed before the product.
      if (shape.length == 1)
        return new ExprReshape(new int[] { c.length }, new ExprCrossDot(c.length,c[0].length,cof,new ExprReshape(new int[] {1,shape[0]},e)));
      else if (shape.length == 2)
        return new ExprCrossDot(c.length,c[0].length,cof,new ExprTranspose(e));
      else 
        throw new DimensionError("Mismatching operand shapes");
    }
    else
    {
      // TODO: Optimize
      double[] cof2 = new double[c.length*c[0].length];
      // cof2 holds the transpose of c in row-major order: for a 2×3 c it describes a 3×2 matrix
      // with cof2[k] = c[rj][ri]. Right multiplication is then expressed with the transposed
      // matrix first and, for a matrix operand, the result transposed back.
      for(int k = 0, ri = 0; ri < c[0].length; ++ri)
        for(int rj = 0; rj < c.length; ++rj, ++k)
          cof2[k] = c[rj][ri];
      
      if (shape.length == 1)
        return new ExprReshape(new int[] { c[0].length }, new ExprCrossDot(c[0].length,c.length,cof2,new ExprReshape(new int[] {1,shape[0]},e)));
      else if (shape.length == 2)
      {
        return new ExprTranspose(new ExprCrossDot(c[0].length,c.length,cof2,e));
      }
      else 
        throw new DimensionError("Mismatching operand shapes");
    }
  }
  
  /**
   * A scalar operand takes the triplet path whatever the storage. Otherwise sparse and dense
   * matrices follow separate branches with the same shape handling. For right multiplication,
   * M.transpose() is placed first with dimensions swapped to Mm×Mn, and for matrix operands the
   * product is transposed back.
   */
  private static Expression mul(boolean lside, Matrix M, Expression e)
  {
    long nz = M.numNonzeros();
    int  Mn = M.numRows();
    int  Mm = M.numColumns();
    
    int declen = e.getND();
    
    if (declen == 0)
    {
      int[] i = new int[(int)nz];
      int[] j = new int[(int)nz];
      double[] cof = new double[(int)nz];
      M.getDataAsTriplets(i, j, cof);
      
      return new ExprScalarMul(Mn,Mm,i,j,cof,e);
    }
    else if (M.isSparse())
    {
      if (declen == 1)
      {
        e.getShape();
        if (lside)
        {
          int[] i = new int[(int)nz];
          int[] j = new int[(int)nz];
          double[] cof = new double[(int)nz];
          M.getDataAsTriplets(i, j, cof);
          // transpose of a vector reshapes it to 1×n, the same shape the dense branch builds
          // explicitly, so both paths reshape the product to a vector of length Mn.
          return new ExprReshape(new int[] {Mn}, new ExprCrossDot(Mn,Mm,i,j,cof,transpose(e)));
        }
        else
        {
          // TODO: Check this
          int[] i = new int[(int)nz];
          int[] j = new int[(int)nz];
          double[] cof = new double[(int)nz];
          M.transpose().getDataAsTriplets(i, j, cof);
          return new ExprReshape(new int[] {Mm}, new ExprCrossDot(Mm,Mn,i,j,cof,transpose(e)));
        }
      }
      else if (declen == 2)
      {
        if (lside)
        {
          int[] i = new int[(int)nz];
          int[] j = new int[(int)nz];
          double[] cof = new double[(int)nz];
          M.getDataAsTriplets(i, j, cof);
          // Left product of a sparse matrix with a two-dimensional operand; the operand is passed
          // through transpose before ExprCrossDot.
          return new ExprCrossDot(Mn,Mm,i,j,cof,transpose(e));
        }
        else
        {
          // TODO: Check this
          int[] i = new int[(int)nz];
          int[] j = new int[(int)nz];
          double[] cof = new double[(int)nz];
          M.transpose().getDataAsTriplets(i, j, cof);
          return transpose(new ExprCrossDot(Mm,Mn,i,j,cof,e));
        }
      }
      else
        throw new DimensionError("Mismatching dimensions for multiplication");
    }
    else 
    {
      if (declen == 1)
      {
        int[] dim_e = e.getShape();
        if (lside)
        {
          // Dense data is passed as the array from getDataAsArray, without position lists.
          return new ExprReshape(new int[] {Mn}, new ExprCrossDot(Mn,Mm,M.getDataAsArray(),new ExprReshape(new int[] {1,dim_e[0]},e)));
        }
        else
        {
          return new ExprReshape(new int[] {Mm}, new ExprCrossDot(Mm,Mn,M.transpose().getDataAsArray(),new ExprReshape(new int[] {1,dim_e[0]},e)));
        }
      }
      else if (declen == 2)
      {
        if (lside)
          return new ExprCrossDot(Mn,Mm,M.getDataAsArray(),transpose(e));
        else
          return transpose(new ExprCrossDot(Mm,Mn,M.transpose().getDataAsArray(),e));
      }
      else
        throw new DimensionError("Mismatching dimensions for multiplication");
    }
  }
  
  
  /* *** variable variants */
  
  public static Expression mul(Variable x, double[][] Mc)
  {
    // All entries of Mc, zeros included, become row-major triplets; lside false records that the
    // variable is the left factor.
    int[] i = new int[Mc.length*Mc[0].length];
    int[] j = new int[Mc.length*Mc[0].length];
    double[] cof  = new double[Mc.length*Mc[0].length];
    
    for(int k = 0, ri = 0, rj = 0; ri < Mc.length; ++ri)
      for(rj = 0; rj < Mc[0].length; ++rj, ++k)
      {
        i[k]   = ri;
        j[k]   = rj;
        cof[k] = Mc[ri][rj];
      }

    return mul(false, Mc.length,Mc[0].length,i,j,cof,x);
  }
  
  public static Expression mul(double[][] Mc, Variable x)
  {
    // Same triplet listing, with lside true because the matrix is the left factor.
    int[] i = new int[Mc.length*Mc[0].length];
    int[] j = new int[Mc.length*Mc[0].length];
    double[] cof  = new double[Mc.length*Mc[0].length];
    
    for(int k = 0, ri = 0, rj=0; ri < Mc.length; ++ri)
      for(rj = 0; rj < Mc[0].length; ++rj, ++k)
      {
        i[k]   = ri;
        j[k]   = rj;
        cof[k] = Mc[ri][rj];
      }
    
    return mul(true, Mc.length,Mc[0].length,i,j,cof,x);
  }
  
  public static Expression mul(Variable x, Matrix Mc)
  {
    // Only the stored non-zeros of Mc are extracted, so a sparse matrix passes fewer triplets than
    // the double[][] overloads.
    int Mn             = Mc.numRows(); 
    int Mm             = Mc.numColumns();
    
    double[] cof_mat   = new double[(int)Mc.numNonzeros()];
    int[] i_mat        = new int[(int)Mc.numNonzeros()];
    int[] j_mat        = new int[(int)Mc.numNonzeros()];
    
    Mc.getDataAsTriplets(i_mat,j_mat,cof_mat);
    
    return mul(false, Mn, Mm, i_mat, j_mat, cof_mat, x);
  }
  
  public static Expression mul(Matrix Mc, Variable x)
  {
    int Mn             = Mc.numRows(); 
    int Mm             = Mc.numColumns();
    
    double[] cof_mat   = new double[(int)Mc.numNonzeros()];
    int[] i_mat        = new int[(int)Mc.numNonzeros()];
    int[] j_mat        = new int[(int)Mc.numNonzeros()];
    
    Mc.getDataAsTriplets(i_mat,j_mat,cof_mat);
    
    return mul(true, Mn, Mm, i_mat, j_mat, cof_mat, x);
  }
  
  private static Expression mul(boolean lside, int Mn, int Mm, int[] i_mat, int[] j_mat, double[] cof_mat, Variable x)
  {
    // A scalar variable gets its own node. A vector variable of length k is reshaped to k×1 when
    // the matrix is on the left and to 1×k when it is on the right, and the product is reshaped
    // back to a vector of length Mn or Mm. Variables of rank two or more go to ExprMulVar
    // unchanged.
    if (x.getND() == 0)
      return new ExprMulScalarVar(Mn,Mm,i_mat,j_mat,cof_mat,x);
    else if (x.getND() == 1)
    {
      int[] dims       = x.getShape();
      Variable vx = Var.reshape(x,lside ? new int[] {dims[0],1} : (new int[] {1,dims[0]}));
      return new ExprReshape(new int[] { lside ? Mn : Mm },new ExprMulVar(lside,Mn,Mm,i_mat,j_mat,cof_mat,vx));
    }
    else
      return new ExprMulVar(lside,Mn,Mm,i_mat,j_mat,cof_mat,x);
  }
  
  
  /* * param variants */
  
  public static Expression mul(Expression e, Parameter p)
  {
    // Cases are tested in order: both matrices, parameter vector as a k×1 column, expression
    // vector as a 1×k row, scalar parameter, scalar expression. A scalar parameter wins over a
    // scalar expression, and two vectors match no case and throw.
    if (p.getND() == 2 && e.getND() == 2)
    { return new ExprMulParamRight(e,p); }
    else if (p.getND() == 1 && e.getND() == 2)
    {
      // e of shape r×k times p reshaped to k×1 gives an r×1 result, which is reshaped to {r}.
      return new ExprReshape(new int[] { e.getDim(0) }, new ExprMulParamRight(e,p.reshape(new int[] { p.getDim(0),1 })));
    }
    else if (p.getND() == 2 && e.getND() == 1)
    {
      // e reshaped to 1×k times p of shape k×c gives 1×c, which is reshaped to {c}.
      return new ExprReshape(new int[] { p.getDim(1) }, new ExprMulParamRight(new ExprReshape(new int[] { 1,e.getDim(0) }, e),p));
    }
    else if (p.getND() == 0)
      return new ExprMulParamScalar(p,e);
    else if (e.getND() == 0)
      return new ExprMulParamScalarExpr(p,e);
    else
      throw new DimensionError("Invalid operand dimensions for multiplication");
  }
  
  public static Expression mul(Parameter p, Expression e)
  {
    // Mirror of the right-hand case: a parameter vector becomes a 1×k row and an expression vector
    // a k×1 column.
    if (p.getND() == 2 && e.getND() == 2)
    { return new ExprMulParamLeft(p,e); }
    else if (p.getND() == 1 && e.getND() == 2)
    {
      return new ExprReshape(new int[] { e.getDim(1) }, new ExprMulParamLeft(p.reshape(new int[] { 1, p.getDim(0) }),e));
    }
    else if (p.getND() == 2 && e.getND() == 1)
    {
      return new ExprReshape(new int[] { p.getDim(0) }, new ExprMulParamLeft(p, new ExprReshape(new int[] { e.getDim(0),1 }, e)));
    }
    else if (p.getND() == 0)
      return new ExprMulParamScalar(p,e);
    else if (e.getND() == 0)
      return new ExprMulParamScalarExpr(p,e);
    else
      throw new DimensionError("Invalid operand dimensions for multiplication");
  }


  
  /* ********* DOT variants */
  public static Expression dot(Expression e, Matrix M)
  {
    // The operand must be a matrix with exactly M's row and column counts, read from dimi and
    // dimj.
    int[] eshape = e.getShape(); 
    
    if (eshape.length != 2 || M.dimi != eshape[0] || M.dimj != eshape[1])
      throw new DimensionError("Mismatching operand shapes");
    
    long   nzdot = M.numNonzeros();
    
    // Dense data pairs flat position k with the k-th value of getDataAsArray.
    if (!M.isSparse())
    {
      long[] idx       = new long[(int)nzdot];
      for(int indexj = 0; indexj < nzdot; ++indexj)
        idx[indexj] = indexj;
      
      return new ExprInner(e, idx, M.getDataAsArray());
    }
    else
    {
      int[] inni   = new int[(int)nzdot];
      int[] innj   = new int[(int)nzdot];
      double[] cof = new double[(int)nzdot];
      
      int Mm = M.numColumns();  
        
      M.getDataAsTriplets(inni, innj, cof);
      
      long[] idx = new long[inni.length];
      // 1L* forces long arithmetic for the row-major index i*Mm+j; for Mm = 5, entry (3,2) gives
      // 17.
      for(int i = 0; i < idx.length; ++i) idx[i] = 1L*inni[i]*Mm + innj[i];
      
      return new ExprInner(e, idx, cof);
    }
  }
  
  public static Expression dot(Expression e, double[][] Mc)
  {
    int[] eshape = e.getShape(); 
    
    // Requires an exact two-dimensional match with the array. All entries, zeros included, become
    // coefficients at row-major positions 0 to size-1.
    if (2 != eshape.length || eshape[0] != Mc.length || eshape[1] != Mc[0].length)
      throw new DimensionError("Mismatching operand shapes");
    
    long   nzdot = Mc.length*Mc[0].length; 
    double[] cof = new double[(int)nzdot];
    
    for(int indexj = 0, i = 0; i < Mc.length; ++i)
      for(int j = 0; j < Mc[0].length; ++j, ++indexj)
        cof[indexj] = Mc[i][j];
    
    long[] idx = new long[(int)nzdot];
    for(int indexj = 0; indexj < nzdot; ++indexj)
      idx[indexj] = indexj;
    
    return new ExprInner(e, idx, cof);
  }
  
  public static Expression dot(Expression e, NDSparseArray p)
  {
    int[] eshape = e.getShape(); 
    
    // Rank and each dimension must equal those of the sparse array, whose positions and values are
    // passed through unchanged.
    if (p.dims.length != eshape.length)
      throw new DimensionError("Mismatching operand shapes");
    
    for(int i = 0; i < eshape.length; ++i)
      if (p.dims[i] != eshape[i])
        throw new DimensionError("Mismatching operand shapes");
    
    return new ExprInner(e, p.inst, p.cof);
  }
  
  public static Expression dot(Expression e, double[] c)
  {
    int[] eshape      = e.getShape();
    
    // When the sizes differ or the operand has rank zero or one, the pair goes to ExprInner as
    // given. Otherwise a higher-rank operand of matching size is accepted only if at most one
    // dimension exceeds 1.
    if (e.getSize() != c.length || eshape.length <= 1)
    {
      return new ExprInner(e,c);
    }
    else
    {
      /*
       At most one dimension may have length greater than one.
       */
      int nsig = 0;
      // Example: shape {1,5,1} with c of length 5 has one dimension above 1 and is reshaped to
      // {5}; shape {2,3} with length 6 has two and throws.
      for (int i : eshape) if (i > 1) ++nsig;
      
      if (nsig > 1)
        throw new DimensionError("Mismatching operand shapes");
      
      eshape = new int[] { (int)e.getSize() };
      return new ExprInner(new ExprReshape(eshape,e),c);
    }
  }
  
  /**
   * The constant-first overloads swap the arguments and reuse the forms above.
   */
  public static Expression dot(Matrix M, Expression e) { return dot(e,M); } 
  public static Expression dot(NDSparseArray p, Expression e) { return dot(e,p);}
  public static Expression dot(double[][] Mc, Expression e) { return dot(e,Mc); } 
  public static Expression dot(double[] c, Expression e) { return dot(e,c); }
  
  /** Parameter variants */

  public static Expression dot(Expression e, Parameter p) { return new ExprDotParam(p, e); }
  public static Expression dot(Parameter p, Expression e) { return new ExprDotParam(p, e); }
  
  
  /* *** outer product variants */
  public static Expression outer(double[] c,Expression e)
  {
    // The operand must be a vector or an n×1 column. c becomes a c.length×1 dense matrix and the
    // operand a 1×n row before the matrix product.
    int[] shapec = e.getShape();
    if (e.getND() != 1 && (e.getND() != 2 || shapec[1] != 1))
      throw new DimensionError("Expression argument must be one-dimensional");
    return mul(Matrix.dense(c.length, 1, c),reshape(e,1,shapec[0]));
  }
  
  public static Expression outer(Expression e, double[] c)
  {
    // Mirror: the operand becomes n×1 and c a 1×c.length dense row.
    int[] shapec = e.getShape();
    if (e.getND() != 1 && (e.getND() != 2 || shapec[1] != 1))
      throw new DimensionError("Expression argument must be one-dimensional");
    return mul(reshape(e,shapec[0],1),Matrix.dense(1, c.length, c));
  }

  public static Expression outer(Parameter p,Expression e) 
  {
    // Both arguments must be vectors or single columns; the parameter is reshaped to k×1 and the
    // expression to 1×n.
    int[] shapec = e.getShape();
    if (e.getND() != 1 && (e.getND() != 2 || shapec[1] != 1))
      throw new DimensionError("Expression argument must be one-dimensional");
    
    int[] shapepv = p.getShape(); 
    if (p.getND() != 1 && (p.getND() != 2 || shapepv[1] != 1))
      throw new DimensionError("Parameter argument must be one-dimensional");
    
    return mul(p.reshape(new int[] { shapepv[0],1 }),reshape(e,1,shapec[0]));
  }

  public static Expression outer(Expression e, Parameter p)
  {
    // Here the expression becomes n×1 and the parameter 1×k.
    int[] shapec = e.getShape();
    if (e.getND() != 1 && (e.getND() != 2 || shapec[1] != 1))
      throw new DimensionError("Expression argument must be one-dimensional");
    
    int[] shapepv = p.getShape(); 
    if (p.getND() != 1 && (p.getND() != 2 || shapepv[1] != 1))
      throw new DimensionError("Parameter argument must be one-dimensional");

    return mul(reshape(e,shapec[0],1),p.reshape(new int[] {1,shapepv[0]}));
  }
  
  public static Expression outer(Matrix M, Expression e)
  {
    int[] shapec = e.getShape();
    if (e.getND() != 1 && (e.getND() != 2 || shapec[1] != 1))
      throw new DimensionError("Expression argument must be one-dimensional");
    
    // M must be a single column; in the expression-first variant it is transposed into a row
    // before the product.
    if (M.dimj != 1) throw new DimensionError("Constant matrix must be a column-vector");
    return mul(M,reshape(e,1,shapec[0]));
  }
  
  public static Expression outer(Expression e, Matrix M)
  {
    int[] shapec = e.getShape();
    if (e.getND() != 1 && (e.getND() != 2 || shapec[1] != 1))
      throw new DimensionError("Expression argument must be one-dimensional");
    
    if (M.dimj != 1) throw new DimensionError("Constant matrix must be a column-vector");
    return mul(reshape(e,shapec[0],1),M.transpose());
  }
  
  /**
   * Builds an outer product by replicating each stored row of a sparse expression once per entry
   * of c, scaling its coefficients by that entry. Each new row lands at flat position inst[i]*n +
   * iinc[j]. left chooses an n×m shape and the order in which the copies are laid out.
   */
  private static Expression outer_(int m, long[] ptrb, long[] subj, double[] cof, double[] bfix, long[] inst, double[] c, int[] iinc, int n, boolean left)
  {
    int[] shape = left ? Set.make(n,m) : Set.make(m,n); 
    int nn      = inst.length;
    
    long[] inst_new = new long[nn*c.length]; 
    double[] bfix_new = bfix != null ? new double[nn*c.length] : null;
    double[] cof_new  = new double[subj.length*c.length]; 
    long[] subj_new = new long[subj.length*c.length]; 
    long[] ptrb_new = new long[nn*c.length+1]; 
    
    // Total non-zeros of the source; ptri counts new rows written and ptrj new entries written.
    int nnz = (int)ptrb[ptrb.length-1];
    long ptri = 0, ptrj = 0;
    
    if (!left)
    {
      // Without left, each source row is emitted c.length times in succession, so copies stay
      // grouped by source row. Example: rows at inst {0,1}, iinc {0,2} and n = 3 give positions 0,
      // 2, 3 and 5.
      for(int i = 0; i < nn; ++i)
      {
        /* Replicate one row*/
        long deg = ptrb[i+1]-ptrb[i];
        for(int j = 0; j < c.length; ++j)
        {
          inst_new[(int)ptri]   = inst[i]*n + iinc[j];
          // Each copy keeps the source row's length, so ptrb_new stays cumulative.
          ptrb_new[(int)ptri+1] = ptrb_new[(int)ptri]+deg;
          ptri++;
          
          /* fill the row */
          for(long k = ptrb[i]; k < ptrb[i+1]; ++k, ++ptrj)
          {
            subj_new[(int)ptrj] = subj[(int)k];
            cof_new[(int)ptrj]  = cof[(int)k]*c[j];            
          }
        }
      }
      
      // Constant terms follow the same order as the rows: source row outer, entry of c inner.
      if (bfix_new != null)
        for(int k = 0, i = 0; i < nn; ++i)
          for(int j = 0; j < c.length; ++j, ++k) 
            bfix_new[k] = c[j]*bfix[i];
    }
    else
    {
      // With left, all source non-zeros are copied as one block per entry of c and scaled
      // together, then that block's row offsets are written. The rows are grouped by entry of c
      // instead of by source row.
      for(int i = 0; i < c.length; ++i)
      {
        /* Replicate one col*/
        Tools.arraycopy(subj, 0L, subj_new, ptrj, nnz);
        for(int j = 0; j < nnz; ++j) cof_new[(int)ptrj+j] = cof[j]*c[i];
        
        for(int j = 0; j < nn; ++j)
        {
          long deg = ptrb[j+1]-ptrb[j];
          
          inst_new[(int)ptri]   = inst[j]*n + iinc[i];
          ptrb_new[(int)ptri+1] = ptrb_new[(int)ptri]+deg;
          ptri++;
        }
        ptrj += nnz; 
      }  
      // Constants follow the same grouping: entry of c outer, source row inner.
      if (bfix_new != null)
        for(int i = 0,k=0; i < c.length; ++i)
          for(int j = 0; j < nn; ++j,++k) 
            bfix_new[k] = c[i]*bfix[j];
    }
    return new Expr(ptrb_new, subj_new, cof_new, bfix_new, shape, inst_new);
  }
  
  private static Expression outer_(Variable e, int m,double[] c, int[] iinc, int n, boolean left)
  {
    // Builds the outer product of m variables with c directly. Each row holds a single variable
    // with a coefficient from c, so ptrb_new[k] = k, and every constant is zero. When c.length
    // equals n, inst stays null and every position has a row.
    int[] shape = left ? Set.make(n,m) : Set.make(m,n);
    
    long[] inst_new = (n == c.length) ? null : new long[c.length*m]; 
    double[] bfix_new = new double[c.length*m];
    double[] cof_new  = new double[c.length*m];
    long[] subj_new = new long[c.length*m];
    long[] ptrb_new = new long[c.length*m+1];
    
    if (n == c.length)
    {
      long ptri = 0; 
      if (!left)
      {
        // Without left, rows run with variable i outer and entry j inner; for m = 2 and c {5,7},
        // the rows are 5x0, 7x0, 5x1, 7x1.
        for(int i = 0; i < m; ++i)
          for(int j = 0; j < n; ++j, ++ptri)
          {
            ptrb_new[(int)ptri+1] = ptri+1; 
            subj_new[(int)ptri] = i;
            cof_new[(int)ptri]  = c[j];
          }
      }
      else
      {
        // With left, the entry of c is the outer loop and the variable index the inner one.
        for(int i = 0; i < n; ++i)
          for(int j = 0; j < m; ++j, ++ptri)
          {
            ptrb_new[(int)ptri+1] = ptri+1; 
            subj_new[(int)ptri] = j;
            cof_new[(int)ptri]  = c[i];
          }  
      }
    }
    else
    {
      long ptri = 0; 
      if (!left)
      {
        // Only positions named by iinc are stored: i*n + iinc[j] without left, and iinc[i]*m + j
        // with left.
        for(int i = 0; i < m; ++i)
          for(int j = 0; j < c.length; ++j, ++ptri)
          {
            ptrb_new[(int)ptri+1] = ptri+1; 
            subj_new[(int)ptri] = i;
            cof_new[(int)ptri]  = c[j];
            inst_new[(int)ptri] = i*n+iinc[j];
          }
      }
      else
      {
        for(int i = 0; i < c.length; ++i)
          for(int j = 0; j < m; ++j, ++ptri)
          {
            ptrb_new[(int)ptri+1] = ptri+1; 
            subj_new[(int)ptri] = j;
            cof_new[(int)ptri]  = c[i];
            inst_new[(int)ptri] = iinc[i]*m+j;
          }
      }
    }
   
    return new Expr(ptrb_new, subj_new, cof_new, bfix_new, shape, inst_new);
  }
  
  
  /* Stack operations */
  public static Expression stack(Expression[][] exprs)
  { 
    // Every row and element is checked for null before any node is built.
    if (exprs == null) throw new NullPointerException("Argument exprs may not be null");
    for(Expression[] exprs2 : exprs)
    {
      if (exprs2 == null) throw new NullPointerException("Arguments for stack may not be null");
      for(Expression e : exprs2) 
        if (e == null) throw new NullPointerException("Arguments for stack may not be null"); 
    }
    
    Expression[] dims1 = new Expression[exprs.length];
    
    // Each row of exprs is stacked along dimension 1 first, then the resulting rows are stacked
    // along dimension 0.
    for(int i = 0, idx = 0; i < exprs.length; ++i,++idx)
      dims1[idx]  = stack_(exprs[i],1);
    
    return stack_(dims1,0);
  }
  
  /**
   * Double arguments become scalar constants of empty shape, and promote in stack_ reshapes them
   * to the common rank before stacking.
   */
  public static Expression vstack(double e1, double e2, double e3) 
  { 
    Expression[] t = new Expression[] {constTerm(e1), constTerm(e2), constTerm(e3)};
    return stack_(t,0);
  }
  
  public static Expression vstack(double e1,double e2,Expression e3) 
  { 
    Expression[] t = new Expression[] {constTerm(e1), constTerm(e2), e3};
    return stack_(t,0);
  }
  
  public static Expression vstack(double e1,Expression e2,double e3)  
  { 
    Expression[] t = new Expression[] {constTerm(e1), e2, constTerm(e3)};
    return stack_(t,0);
  }
  
  public static Expression vstack(double e1,Expression e2,Expression e3)   
  { 
    Expression[] t = new Expression[] {constTerm(e1), e2, e3};
    return stack_(t,0);
  }
  
  public static Expression vstack(Expression e1,double e2,double e3)   
  { 
    Expression[] t = new Expression[] {e1, constTerm(e2), constTerm(e3)};
    return stack_(t,0);
  }
  
  public static Expression vstack(Expression e1,double e2,Expression e3)   
  { 
    Expression[] t = new Expression[] {e1, constTerm(e2), e3};
    return stack_(t,0);
  }
  
  public static Expression vstack(Expression e1,Expression e2,double e3)   
  { 
    Expression[] t = new Expression[] {e1, e2, constTerm(e3)};
    return stack_(t,0);
  }
  
  public static Expression vstack(Expression e1,Expression e2,Expression e3)  
  { 
    Expression[] t = new Expression[] {e1, e2, e3};
    return stack_(t,0);
  }
  
  public static Expression vstack(double e1,Expression e2) { Expression[] t = new Expression[] {constTerm(e1), e2}; return stack_(t,0); }
  public static Expression vstack(Expression e1,double e2) { Expression[] t = new Expression[] {e1, constTerm(e2)}; return stack_(t,0); }
  public static Expression vstack(Expression e1,Expression e2) { Expression[] t = new Expression[] {e1, e2}; return stack_(t,0); }
  
  public static Expression vstack(Expression[] exprs) 
  { 
    // Unlike the fixed-arity vstack overloads, the array form rejects null elements up front.
    if (exprs == null) throw new NullPointerException("Argument exprs may not be null");
    for(Expression e : exprs) 
      if (e == null) throw new NullPointerException("Arguments for vstack may not be null");
    
    return stack_(exprs,0);
  }
  
  public static Expression hstack(Expression a,Expression b,Expression c)
  {
    // Only this three-expression hstack checks its arguments for null; the mixed overloads below
    // build the array directly.
    if (a == null || b == null || c == null) throw new NullPointerException("Arguments e1, e2 and e3 may not be null");
    Expression[] t = new Expression[] {a, b, c};
    return stack_(t,1);
  }
  
  public static Expression hstack(Expression a, Expression b, double    c) { Expression[] t = new Expression[] {a, b, constTerm(c)}; return stack_(t,1); }
  public static Expression hstack(Expression a, double    b, Expression c) { Expression[] t = new Expression[] {a, constTerm(b), c}; return stack_(t,1); }
  public static Expression hstack(Expression a, double    b, double    c) { Expression[] t = new Expression[] {a, constTerm(b), constTerm(c)}; return stack_(t,1); }
  public static Expression hstack(double    a, Expression b, Expression c) { Expression[] t = new Expression[] {constTerm(a), b, c}; return stack_(t,1); }
  public static Expression hstack(double    a, Expression b, double    c) { Expression[] t = new Expression[] {constTerm(a), b, constTerm(c)}; return stack_(t,1); }
  public static Expression hstack(double    a, double    b, Expression c) { Expression[] t = new Expression[] {constTerm(a), constTerm(b), c}; return stack_(t,1); }
  public static Expression hstack(double    a, Expression b) { Expression[] t = new Expression[] {constTerm(a), b}; return stack_(t,1); }
  public static Expression hstack(Expression a, double    b) { Expression[] t = new Expression[] {a, constTerm(b)}; return stack_(t,1); }
  public static Expression hstack(Expression a, Expression b) { Expression[] t = new Expression[] {a, b}; return stack_(t,1); }
  
  public static Expression hstack(Expression[] exprs) 
  { 
    if (exprs == null) throw new NullPointerException("Argument exprs may not be null");
    for(Expression e : exprs) 
      if (e == null) throw new NullPointerException("Arguments for hstack may not be null");
    
    return stack_(exprs,1);
  }
  
  /* * stack variants */
  
  public static Expression stack(int dim, Expression e1,Expression e2,Expression e3) 
  { 
    // These dim overloads perform no null checks and pass dim unchanged to stack_ and promote.
    Expression[] t = new Expression[] {e1, e2, e3};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,Expression e1,Expression e2,double e3) 
  { 
    Expression[] t = new Expression[] {e1, e2, constTerm(e3)};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,Expression e1,double e2,Expression e3) 
  { 
    Expression[] t = new Expression[] {e1, constTerm(e2), e3};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,Expression e1,double e2,double e3) 
  { 
    Expression[] t = new Expression[] {e1, constTerm(e2), constTerm(e3)};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,double e1,Expression e2,Expression e3) 
  { 
    Expression[] t = new Expression[] {constTerm(e1), e2, e3};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,double e1,Expression e2,double e3) 
  { 
    Expression[] t = new Expression[] {constTerm(e1), e2, constTerm(e3)};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,double e1,double e2,Expression e3) 
  { 
    Expression[] t = new Expression[] {constTerm(e1), constTerm(e2), e3};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,double e1,Expression e2) {
    Expression[] t = new Expression[] {constTerm(e1), e2};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,Expression e1,double e2) { 
    Expression[] t = new Expression[] {e1, constTerm(e2)};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim,Expression e1,Expression e2) { 
    Expression[] t = new Expression[] {e1, e2};
    return stack_(t,dim); 
  }
  
  public static Expression stack(int dim, Expression[] exprs) { return stack_(exprs, dim); }
  
  private static Expression stack_(Expression[] exprs, int dim)
  {
    // A single expression is returned as it is, with no promotion and no stack node, whatever dim
    // is.
    if (exprs.length == 1) return exprs[0];
    return new ExprStack(promote(exprs,dim),dim);
  }
  
  /**
   * Gives every expression the same rank by appending trailing dimensions of length 1. The target
   * rank is the largest operand rank, raised to dim when dim is larger. If every rank already
   * equals that target, the original array is returned.
   */
  private static Expression[] promote(Expression[] exprs, int dim)
  {
    final int m                = exprs.length;
    final int[] declen         = new int[m];
    for (int i = 0; i < m; ++i) declen[i] = exprs[i].getND();
    
    int maxlen     = declen[0];
    int minlen     = declen[0];
    
    for (int i = 1; i < m; ++i)
    {
      if (declen[i] < minlen) minlen = declen[i];
      if (declen[i] > maxlen) maxlen = declen[i];
    }
    
    // Example: a matrix {2,3} and a scalar stacked on dim 0 give target rank 2, so only the scalar
    // is reshaped, to {1,1}.
    maxlen = (maxlen >= dim ? maxlen : dim);
    
    if (minlen < maxlen)
    {
      Expression[] exprs_prom = new Expression[m];
      int[] dims_prom = new int[maxlen];
      for(int i = 0; i < m; ++i)
        if (exprs[i].getND() != maxlen)
        {
          int[] t_dims = exprs[i].getShape();
          for(int d = 0; d < t_dims.length; ++d)
            dims_prom[d] = t_dims[d];
          for(int d = t_dims.length; d < maxlen; ++d) 
            dims_prom[d] = 1;
          
          exprs_prom[i] = new ExprReshape(dims_prom, exprs[i]);
        }
        else
          exprs_prom[i] = exprs[i];
      return exprs_prom;
    }

    return exprs;
  }
  
  
  /**
   Return variable <code>v</code> as an expression repeated <code>ntimes</code>
   in dimension <code>dim</code>.
   */
  public static Expression repeat(Variable v,int ntimes,int dim)
  { return repeat(v.asExpr(), ntimes, dim); }
  
  /**
   Return expression <code>e</code> repeated <code>ntimes</code> in
   dimension <code>dim</code>. If <code>dim</code> is <code>e.getND()</code>,
   a trailing dimension of length 1 is appended first.
   */
  public static Expression repeat(Expression e,int ntimes,int dim)
  {
    // ntimes must be at least 1, and dim may be any existing dimension or exactly one past the
    // last.
    if (ntimes <= 0)
      throw new DimensionError("Cannot repeat Expression 0 or less times");
    
    if (dim < 0 || dim > e.getND())
      throw new DimensionError("Invalid stacking dimension");
    
    if (dim == e.getND())
    {
      int[] dims = new int[dim+1];
      for(int i = 0; i < dim; ++i) dims[i] = e.getDim(i);
      dims[dim] = 1;
      
      Expression e2 = reshape(e,dims);
      
      return new ExprRepeat(e2,dim,ntimes);
        
    }
    else
      return new ExprRepeat(e,dim,ntimes);
  }
  

  /* *********** add functions **************** */
  
  public static Expression add(Expression[] e_)
  {
    // Every operand gets weight 1 in the weighted sum; no shape checks happen here.
    double[] ws    = new double[e_.length];
    for(int i = 0; i < ws.length; ++i) ws[i] = 1;
    
    return new ExprWSum(e_,ws);
  }

  /**
   * Sums variables into a new Expr. Each position of the common shape becomes one row listing,
   * with coefficient 1, the variable elements counted there. bfix is all zeros and inst is null.
   */
  public static Expression add(Variable[] vs)
  {
    if (vs == null) throw new NullPointerException("Argument vs may not be null");
    // No variables give an Expr of shape {0} with no rows. bfix stays null, and eval never reads
    // it because there are no rows.
    if (vs.length == 0)
      return new Expr(new long[] {0},new long[] {},new double[] {},null,Set.make(0),new long[] {},1);
    else if (vs.length > 0 && vs[0] == null) throw new NullPointerException("Argument vs may contain null");
        
    // Shapes are compared after padding to the largest rank with trailing 1s, so {3} and {3,1} are
    // compatible but {3} and {1,3} are not.
    int n = vs[0].getND();
    for(int i = 1; i < vs.length; ++i)
      if (n < vs[i].getND()) 
        n = vs[i].getND();
    
    int[][] tail_e = new int[vs.length][n];
    
    for(int i = 0; i < vs.length; ++i)
    {
      int[] tmp = vs[i].getShape();
      for(int j = 0; j < tmp.length; ++j) tail_e[i][j] = tmp[j];
      
      for(int j = tmp.length; j < n; ++j) tail_e[i][j] = 1;
    }
    
    for(int i = 1; i < vs.length; ++i)
      for(int j = 0; j < n; ++j)
        if (tail_e[0][j] != tail_e[i][j])
          throw new DimensionError("Mismatching operand dimensions");
    
    // Copy the shape of operand 0
    int[] tail = new int[n];
    for(int i = 0; i < tail.length; ++i) tail[i] = tail_e[0][i];
    
    long size = 1;
    for(int d : tail) size *= d;
    
    // nnz is the sum of numInst over all variables; maxrowsize sizes the two buffers to the
    // largest numInst.
    int nnz  = 0;  
    int maxrowsize = 0;
    for (Variable vi : vs) 
    {
      int ninst = vi.numInst();
      nnz +=  ninst; 
      maxrowsize = (maxrowsize > ninst ? maxrowsize : ninst);
    }
    
    long[]   ptrb = new long[(int)size+1];
    long[]   subj = new long[nnz];
    double[] cof  = new double[nnz];
    for(int i = 0; i < nnz; ++i) cof[i] = 1.0;

    long[] acc_subj = new long[maxrowsize]; 
    long[] acc_subk = new long[maxrowsize];
    
    // Count the non-zeros per row
    for(int i = 0; i < vs.length; ++i)
    {
      // The count returned by inst bounds the loop. acc_subj entries index rows of ptrb and
      // acc_subk entries become subj values; this first pass only counts entries per row.
      int acc_n = vs[i].inst(0,acc_subj,0,acc_subk);
      for(int j = 0; j < acc_n; ++j)
        ptrb[(int)acc_subj[j]+1] += 1;
    }
    
    // Prefix sum: ptrb[p] now holds where row p starts in subj.
    for(int i = 0; i < size; ++i)
      ptrb[i+1] += ptrb[i];
    
    // Place the non-zeros in proper order in 'subj'
    for(int i = 0; i < vs.length; ++i)
    {
      int acc_n = vs[i].inst(0, acc_subj, 0, acc_subk);
      for(int j = 0; j < acc_n; ++j)
      {
        // Each entry goes to the current start of its row, which then advances, so after this pass
        // ptrb[p] holds where row p ends.
        subj[(int)ptrb[(int)acc_subj[j]]] = acc_subk[j];
        ptrb[(int)acc_subj[j]] += 1;
      }
    }
    
    // Shift the rows by one offset
    for(int i = 0; i < size;++i) ptrb[(int)size-i] = ptrb[(int)size-i-1];
    ptrb[0] = 0;
    
    double[] bfix = new double[(int)size];
    
    // The arrays are handed over as built, without the public constructor's checks.
    return new Expr(ptrb,subj,cof,bfix, tail, null, 1);
  }
  
  /**
   * Forms m1*e1 + m2*e2. When the ranks differ, the operand of lower rank gets trailing unit
   * dimensions, for example {3} becomes {3,1} when the other operand is {3,1}.
   */
  private static Expression add_(Expression e1, double m1, Expression e2, double m2)
  {
    int n1 = e1.getND();
    int n2 = e2.getND();
    
    // Equal ranks go straight to ExprAdd; dimension sizes are not compared here.
    if (n1 == n2)
      return new ExprAdd(e1,e2,m1, m2);
    
    int[] dims_prom = new int[n1 > n2 ? n1 : n2];
    
    if (n1 < n2)
    {
      int[] t_dims = e1.getShape();
      for(int d = 0; d < n1; ++d) dims_prom[d] = t_dims[d];
      for(int d = n1; d < dims_prom.length; ++d) dims_prom[d] = 1;
      return new ExprAdd(new ExprReshape(dims_prom,e1), e2, m1, m2); 
    }
    else
    {
      int[] t_dims = e2.getShape();
      for(int d = 0; d < n2; ++d) dims_prom[d] = t_dims[d];
      for(int d = n2; d < dims_prom.length; ++d) dims_prom[d] = 1;
      return new ExprAdd(e1, new ExprReshape(dims_prom,e2), m1, m2);      
    }
  }
  
  public static Expression transpose(Expression e)
  {
    // A scalar is returned unchanged and a vector {n} becomes the row 1×n; rank three or more
    // throws.
    if (e.getND() == 0)
      return e;
    else if (e.getND() == 1)
      return new ExprReshape(new int[] {1,e.getDim(0)}, e);
    else if (e.getND() == 2)
      return new ExprTranspose(e);
    else 
      throw new DimensionError("Incorrect number of dimensions for transpose");
  }
  
  /**
   * The constant may be written on either side and both orders build the same node; double[][] is
   * first turned into a dense Matrix.
   */
  public static Expression mulElm(Matrix M,Expression t)       { return mulElm_(M,t); }
  public static Expression mulElm(NDSparseArray M,Expression t){ return mulElm_(M,t); }
  public static Expression mulElm(double[][] M,Expression t)   { return mulElm_(Matrix.dense(M),t); }
  public static Expression mulElm(double[] c, Expression t)    { return mulElm_(c,t); }
  
  public static Expression mulElm(Expression t,Matrix M)       { return mulElm_(M,t); }
  public static Expression mulElm(Expression t,double[][] M)   { return mulElm_(Matrix.dense(M),t); }
  public static Expression mulElm(Expression t,double[] c)     { return mulElm_(c, t); }
  public static Expression mulElm(Expression t,NDSparseArray M){ return mulElm_(M, t); }
  
  public static Expression mulElm(Parameter p ,Expression t)   { return new ExprMulParamElem(p, t); } 
  public static Expression mulElm(Expression t,Parameter p)    { return new ExprMulParamElem(p, t); } 
  
  /**
   * Subtraction is add_ with weight -1 on the second operand. A scalar c is expanded to a constant
   * with the operand's full shape.
   */
  public static Expression sub(NDSparseArray M,Expression t){ return add_(constTerm(M),1, t,-1); }
  public static Expression sub(Expression t,NDSparseArray M){ return add_(t,1, constTerm(M),-1); }
  
  public static Expression sub(Matrix M ,Expression t) { return add_(constTerm(M),1, t,-1); }
  public static Expression sub(Expression t,Matrix M)  { return add_(t,1, constTerm(M),-1); }
  
  public static Expression sub(double c ,Expression t) { return add_(constTerm(t.getShape(),c),1, t,-1); }
  public static Expression sub(Expression t,double c)  { return add_(t,1, constTerm(t.getShape(),c),-1); }
  
  public static Expression sub(double[][] Mc ,Expression t) { return add_(constTerm(Mc),1, t,-1); }
  public static Expression sub(double[] c    ,Expression t) { return add_(constTerm(c),1, t,-1); }

  public static Expression sub(Expression t,double[][] Mc ) { return add_(t,1, constTerm(Mc),-1); }
  public static Expression sub(Expression t,double[] c )    { return add_(t,1, constTerm(c),-1); }

  public static Expression sub(Expression t1,Expression t2) { return add_(t1,1, t2,-1); }
  
  /**
   * For addition the constant always becomes the second operand, so add(M, t) and add(t, M) build
   * the same node.
   */
  public static Expression add(NDSparseArray M,Expression t){ return add_(t,1, constTerm(M),+1); }
  public static Expression add(Expression t,NDSparseArray M){ return add_(t,1, constTerm(M),1); }
  
  public static Expression add(Matrix M ,Expression t) { return add_(t,1, constTerm(M),+1); }
  public static Expression add(Expression t,Matrix M)  { return add_(t,1, constTerm(M),1); }
  
  public static Expression add(double c ,Expression t) { return add_(t,1, constTerm(t.getShape(),c),+1); }
  public static Expression add(Expression t,double c)  { return add_(t,1, constTerm(t.getShape(),c),1); }
  
  public static Expression add(double[][] Mc ,Expression t) { return add_(t,1, constTerm(Mc),+1); }
  public static Expression add(double[] c    ,Expression t) { return add_(t,1, constTerm(c),+1); }

  public static Expression add(Expression t,double[][] Mc ) { return add_(t,1, constTerm(Mc),1); }
  public static Expression add(Expression t,double[] c )    { return add_(t,1, constTerm(c),1); }

  public static Expression add(Expression t1,Expression t2) { return add_(t1,1, t2,1); }

  /**
   * Writes this expression into rs as one block: shape, row pointers, entries and, when inst is
   * set, one position per row.
   */
  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share)
  {
    int m = ptrb.length - 1;
    int nz = (int)ptrb[m];

    // If any constant is non-zero, every row gets an extra entry with index 0 holding bfix[i],
    // even rows whose constant is 0, so nz grows by exactly m. Example: ptrb {0,2,3} and bfix
    // {0,4} give nz = 5 and row pointers {0,3,5}.
    boolean zero = true;
    for(int i = 0; i < m; ++i) zero = zero && (0 == bfix[i]);
    
    if (!zero) 
      nz += m;

    // Allocation must come before reading the base offsets below, which locate this block's
    // sections in rs.
    rs.alloc_expr(shape.length, m, nz, inst != null);
    
    // Fill the new structures
    int ptr     = rs.ptr_base;
    int rs_idxs = rs.nidxs_base;
    int rs_sp = rs.sp_base;
    int rs_cof  = rs.cof_base;
    
    for(int i = 0; i < shape.length; ++i)
      rs.i32[rs.shape_base+i] = shape[i];
    
    rs.i32[ptr] = 0;
    int k = 0;
    for(int i = 0; i < m; ++i)
    {
      /* Deep copy ptrb, subj and cof */
      for(long p = ptrb[i]; p < ptrb[i+1]; ++p, ++k)
      {
        rs.i64[rs_idxs + k] = subj[(int)p];
        rs.f64[rs_cof + k]  = cof_v[(int)p];
      }
        
      if (!zero) 
      {
        rs.i64[rs_idxs+k] = 0;
        rs.f64[rs_cof+k]  = bfix[i];
        ++k;
      }
      // The row pointer is cumulative, so rs.i32[ptr+m] ends equal to the nz computed above.
      rs.i32[ptr + i+1] = k;
      // Positions are written only when inst exists, matching the flag given to alloc_expr.
      if (inst != null) rs.i64[rs_sp + i] = inst[i];
    }
  }
  
  
  
  /**
   * Checks the sparse-row rules: subj and cof lengths equal ptrb's last entry, bfix has one value
   * per row, and ptrb starts at 0 and never decreases. A null inst, or one at least as long as the
   * shape's element count, means one row per element. Otherwise inst needs one entry per row,
   * strictly increasing within [0, maxn).
   */
  private static void validateData(long[] ptrb, long[] subj, double[] cof, double[] bfix,int[] shape, long[] inst)
  {
    if (shape == null) throw new ExpressionError("Array 'shape' in expression is null");
    
    int n = ptrb.length -1; 
    long nnz = ptrb[ptrb.length-1];
    /*
     Check shape
     */
    long maxn = 1;
    for(int i : shape) maxn *= i;

    if (ptrb.length < 1)
      throw new ExpressionError("Array 'ptrb' in expression has wrong size");
    if (nnz != subj.length)
      throw new ExpressionError("Array 'subj' in expression has wrong size");
    if (nnz != cof.length)
      throw new ExpressionError("Array 'cof' in expression has wrong size");
    
    if (bfix == null || n != bfix.length)
      throw new ExpressionError("Array 'bfix' in expression has wrong length");
      
    // Example: shape {2,3} gives maxn 6, so an inst of length 6 counts as dense and requires six
    // rows.
    if (inst == null || inst.length >= maxn)
    {
      if (maxn != ptrb.length-1)
        throw new ExpressionError("Array 'ptrb' in expression has wrong length");
    }
    else
    {
      if (inst.length != ptrb.length-1)
        throw new ExpressionError("Array 'inst' in expression has wrong length");
      
      if (inst.length > 0)
      {
        if (inst[0] < 0 || inst[0] >= maxn) throw new ExpressionError("Array 'inst' contains an invalid index");
        boolean sorted = true;
        for(int i = 1; i < inst.length; ++i) sorted = sorted && (inst[i] >= 0 && inst[i] < maxn) && (inst[i] > inst[i-1]);
        if (sorted == false) throw new ExpressionError("Invalid array 'inst'");
      }
    }
    
    if (ptrb[0] != 0) throw new ExpressionError("Invalid 'ptrb' argument in expression");
    boolean mono = true;
    for(int i = 0; i < n; ++i) mono = mono && ptrb[i] <= ptrb[i+1];
    
    if (!mono) throw new ExpressionError("Invalid 'ptrb' argument in expression");
  }
  
  /**
   * Returns the model of the first variable, or null for a null or empty array.
   */
  private static Model extractModel(Variable[] x)
  {
    if (x != null && x.length != 0)
    {
      return x[0].getModel();
    }
    else
      return null;
  }
  
}
