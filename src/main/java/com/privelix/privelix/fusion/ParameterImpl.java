/*
 * Represents a parameter as an n-dimensional view onto model parameter slots. shape gives the
 * dimensions, nidxs holds one model parameter index per stored entry, and sp, when not null, holds
 * the row-major linear offsets of those entries, searched as an ascending list, making the view
 * sparse. The view operations pick, index, slice, transpose and reshape each build a new
 * ParameterImpl over the same model by recomputing shape, offsets and index lists, without reading
 * or writing model values. Values are read and written through the model using nidxs. eval writes
 * the stored entries into a WorkStack as expression rows.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

public class ParameterImpl implements Parameter {

  /**
   * Element count of the full shape, the product of its dimensions; setValue(double) sizes its
   * array by it.
   */
  private long size;
  /**
   * Model parameter index of each stored entry: one per element in row-major order when dense, one
   * per offset in sp, in the same order, when sparse.
   */
  private int[] nidxs;
  /**
   * Row-major linear offsets of the stored entries, searched as an ascending list; null means the
   * view is dense.
   */
  private long[] sp;
  private int[] shape;
  private Model model;
    
  /**
   * Binds the same view to model m, sharing the shape, sp and nidxs arrays of param rather than
   * building new ones.
   */
  protected ParameterImpl(ParameterImpl param,Model m) {
    model = m;
    shape = param.shape;
    sp    = param.sp;
    size  = param.size;
    nidxs = param.nidxs;
  }  

  /**
   * size is derived from shape_, e.g. shape {2,3} gives 6; sp_ is stored as the given reference.
   */
  protected ParameterImpl(Model    m,
                          int[]    shape_,
                          long[]   sp_,
                          int[]    nidxs_) {
    model = m;
    shape = Tools.arraycopy(shape_);
    sp    = sp_;
    size  = Set.size(shape_);
    nidxs = Tools.arraycopy(nidxs_);
  }

  public Parameter clone(Model m) { return new ParameterImpl(this,m); }
    
  /**
   * Formats the dimensions plus a sparse marker, e.g. shape {2,3} with sp set gives
   * Parameter((2,3),sparse), and a scalar gives Parameter(()).
   */
  public String toString() {
    com.privelix.privelix.fusion.Utils.StringBuffer sb = new com.privelix.privelix.fusion.Utils.StringBuffer()
      .a("Parameter((");
      if (shape.length > 0) {
        sb.a(shape[0]);
        for (int i = 1, len = shape.length; i < len; ++i) {
          sb.a(",").a(shape[i]);
        }
      }
      sb.a(")");
      if (sp != null) sb.a(",sparse");
      sb.a(")");
    return sb.toString();
  }

  /**
   * Gathers one element per row of idx, each row a full multi-index, into a 1-D result of length
   * idx.length. Every row is bounds-checked against shape before any work is done.
   */
  public Parameter pick(int[][] idx) {
    if (shape.length != idx[0].length)
      throw new IndexError("Invalid index");
    boolean invalid_index = false;
    for (int i = 0, n = idx.length; i < n; ++i)
      for (int j = 0, m = idx[0].length; j < m; ++j)
        if (idx[i][j] < 0 || idx[i][j] >= shape[j])
          invalid_index = true;
    if (invalid_index)     
      throw new IndexError("Invalid index");

    int[]  shape_ = new int[]{idx.length};
    int[]  nidxs_; 
    long[] sp_    = null;

    // precomputed strides
    long[] strides = new long[shape.length];
    // Row-major strides: shape {2,3,4} gives {12,4,1}, so multi-index {1,2,3} maps to 12+8+3 = 23.
    strides[shape.length-1] = 1;
    for (int i = 1; i < shape.length; ++i)
      strides[shape.length-i-1] = strides[shape.length-i]*shape[shape.length-i];

    // A dense view stores every element in row-major order, so nidxs is indexed directly by the
    // offset.
    if (sp == null) {
      nidxs_ = new int[idx.length];
      for (int i = 0; i < idx.length; ++i) {
        long ofs = 0;
        for (int j = 0; j < shape.length; ++j)
          ofs += strides[j]*idx[i][j];
        nidxs_[i] = nidxs[(int)ofs];
      }
    }
    else {
      // Two passes: the first counts the offsets found in sp to size the result arrays, and the
      // second fills them. A non-negative binarySearch result is taken as a hit and as the
      // position in nidxs; picked elements absent from sp are dropped.
      int cnt_nnz = 0;
      for (int i = 0; i < idx.length; ++i) {
        long ofs = 0;
        for (int j = 0; j < shape.length; ++j)
          ofs += strides[j]*idx[i][j];
        int p = CommonTools.binarySearch(sp, ofs);
        if (p >= 0) ++cnt_nnz;
      }
      nidxs_ = new int[cnt_nnz];
      sp_    = new long[cnt_nnz];
      int p = 0;
      for (int i = 0; i < idx.length; ++i) {
        long ofs = 0;
        for (int j = 0; j < shape.length; ++j)
          ofs += strides[j]*idx[i][j];
        int pos = CommonTools.binarySearch(sp, ofs);
        if (pos >= 0) {
          nidxs_[p] = nidxs[pos];
          // The result offset is the row number i in idx, so sp_ stays ascending as i grows.
          sp_[p]    = i;
          ++p;
        }
      }
      // If every picked element was stored, the result holds all of its elements and is made dense
      // by setting sp_ to null.
      if (cnt_nnz == idx.length)
        sp_ = null;
    }
    return new ParameterImpl(model,shape_,sp_,nidxs_);
  }

  /**
   * 1-D counterpart of pick(int[][]): each idx entry is itself the offset, so no strides are
   * needed. Sparse views go through the same count-then-fill and densify-when-full steps.
   */
  public Parameter pick(int[] idx) {
    if (shape.length != 1)
      throw new IndexError("Invalid index");
    boolean ok = true;
    for (int i = 0, n = idx.length; i < n; ++i)
      if (idx[i] < 0 || idx[i] >= shape[0])
        ok = false;
    if (!ok)
      throw new IndexError("Invalid index");

    int[]  shape_ = new int[]{idx.length};
    int[]  nidxs_; 
    long[] sp_    = null;
    if (sp == null) {
      nidxs_ = new int[idx.length];
      for (int i = 0, n = idx.length; i < n; ++i)
        nidxs_[i] = nidxs[idx[i]];
    }
    else {
      int nnz = 0;
      for (int i = 0, n = idx.length; i < n; ++i) {
        int p = CommonTools.binarySearch(sp, idx[i]);
        if (p >= 0) ++nnz;
      }          
      nidxs_ = new int[nnz];
      sp_    = new long[nnz];
      int pos = 0;
      for (int i = 0, n = idx.length; i < n; ++i) {
        int p = CommonTools.binarySearch(sp, idx[i]);
        if (p >= 0) {
          sp_[pos]    = i;
          nidxs_[pos] = nidxs[p];
          ++pos;
        }
      }
      if (nnz == idx.length)
        sp_ = null;
    }
    return new ParameterImpl(model,shape_,sp_,nidxs_);
  }
  /**
   * Selects one element as a 0-D parameter. A stored element gives a dense scalar with one index.
   * In a sparse view, an unstored element gives an empty sparsity pattern with no indices, a
   * scalar that holds nothing.
   */
  public Expression index(int[] idx) {
    if (shape.length != idx.length)
      throw new DimensionError("Index has incorrect dimension");
    for (int i = 0, n = idx.length; i < n; ++i)
      if (idx[i] < 0 || idx[i] >= shape[i])
        throw new IndexError("Index out of bounds");
        
    int[]  shape_ = {};  
    if (sp == null) {
      // The flat offset is built Horner-style in row-major order. For example, with shape {2,3}
      // and idx {1,2}, ofs = 1*3+2 = 5, the last of the 6 elements.
      long ofs = idx[0];
      for (int i = 1, n = idx.length; i < n; ++i)
        ofs = ofs*shape[i]+idx[i];

      int[] nidxs_ = new int[]{ nidxs[(int)ofs] };
      return new ParameterImpl(model,shape_,null,nidxs_);
    }
    else {
      long ofs = idx[0];
      for (int i = 1, n = idx.length; i < n; ++i)
        ofs = ofs*shape[i]+idx[i];

      // Linear scan to the first stored offset not below ofs; a match at that position is also the
      // element's position in nidxs.
      int pos = 0;
      while (pos < sp.length && sp[pos] < ofs) ++pos;
      if (pos < sp.length && sp[pos] == ofs) {
        int[] nidxs_ = new int[]{ nidxs[pos] };
        return new ParameterImpl(model,shape_,null,nidxs_);
      }
      else {
        return new ParameterImpl(model,shape_,new long[]{},new int[]{});
      }
    }
  }

  /**
   * Same as index(int[]) for a 1-D view, where i is itself the offset.
   */
  public Expression index(int i) {
    if (shape.length != 1)
      throw new DimensionError("Index has incorrect dimension");
    if (i < 0 || i >= shape[0])
      throw new IndexError("Index out of bounds");
        
    int[]  shape_ = {};  
    if (sp == null) {
      int[] nidxs_ = new int[]{ nidxs[i] };
      return new ParameterImpl(model,shape_,null,nidxs_);
    }
    else {
      int pos = 0;
      while (pos < sp.length && sp[pos] < i) ++pos;
      if (pos < sp.length && sp[pos] == i) {
        int[] nidxs_ = new int[]{ nidxs[pos] };
        return new ParameterImpl(model,shape_,null,nidxs_);
      }
      else {
        return new ParameterImpl(model,shape_,new long[]{},new int[]{});
      }
    }
  }

  /**
   * Writes the parameter into ws_fi as an expression with one row per stored entry. The nidxs and
   * cof slots are zeroed, and each row's content is its code: one instruction with opcode 1, with
   * the parameter index stored as a double constant.
   */
  public void eval(WorkStack ws_fi,WorkStack ws_pi,WorkStack ws_p,boolean nativetasks) {
    int nd   = shape.length;
    int nnz  = nidxs.length;
    boolean issparse = !(sp==null);
    ws_fi.alloc_expr(nd,                // n_shape
                     nnz,               // n_p+1
                     nidxs.length,      // n_rownz
                     issparse,          // allocate sparsity pattern
                     nidxs.length);     // n_codestack
      
    int[]    i32 = ws_fi.i32;
    long[]   i64 = ws_fi.i64;
    double[] f64 = ws_fi.f64;
      
    int ptr_base       = ws_fi.ptr_base,
    nidxs_base    = ws_fi.nidxs_base,
    cof_base      = ws_fi.cof_base,
    shape_base    = ws_fi.shape_base,
    codeptr_base  = ws_fi.codeptr_base,
    code_base     = ws_fi.code_base,
    cconst_base   = ws_fi.cconst_base,
    sp_base       = ws_fi.sp_base;

    i32[ptr_base] = 0;
    for (int i = 0; i < nd; ++i)
      i32[shape_base+i] = shape[i];
    for (int i = 0; i < nnz; ++i)
      i64[nidxs_base+i] = 0;
    for (int i = 0; i < nnz; ++i)
      f64[cof_base+i] = 0;
    // ptr gives row i the range i..i+1, exactly one term per row.
    for (int i = 0; i < nnz+1; ++i)
      i32[ptr_base+i] = i;
     
    // codeptr likewise gives each row one code instruction; it is left unwritten when nnz is zero.
    if (nnz > 0) {
      for (int i = 0; i < nnz+1; ++i)
        i32[codeptr_base+i] = i;
    }

    // The pattern is copied only when issparse asked alloc_expr to reserve space for it.
    if (issparse) 
      for (int i = 0; i < nnz; ++i) 
        i64[sp_base+i] = sp[i];

    for (int i = 0; i < nnz; ++i) {
      i32[code_base+i] = 1;
      f64[cconst_base+i] = nidxs[i];
    }
  }

  public boolean compress_when_caching() { return false; }
  /**
   * Plain evaluation runs the recursive path with nativetasks false, which in turn calls the
   * four-argument eval.
   */
  public void eval(WorkStack ws_fi,WorkStack ws_pi,WorkStack ws_p) { recursive_eval(ws_fi,ws_pi,ws_p,false); }
  public void recursive_eval(WorkStack ws_fi,WorkStack ws_pi,WorkStack ws_p,boolean nativetasks) { eval(ws_fi,ws_pi,ws_p,nativetasks); } 

  /**
   * Writes the stored entries' offsets into isp starting at ofs. A dense view reports 0..n-1,
   * since it stores every element.
   */
  public void getSp(long[] isp, int ofs) {
    if (sp != null)
      for (int i = 0, n = sp.length; i < n; ++i)
        isp[ofs+i] = sp[i];
    else
      for (int i = 0, n = nidxs.length; i < n; ++i)
        isp[ofs+i] = i;
  }
  public boolean isSparse()     { return !(sp==null);}
 
  /**
   * Extracts the box first[j] <= idx[j] < last[j], keeping all dimensions. Each range must be
   * non-empty and lie within shape, otherwise IndexError is thrown.
   */
  public Parameter slice(int[] first, int[] last) {
    if (first.length != last.length || 
        first.length != shape.length)
      throw new DimensionError("Invalid index dimension");

    boolean invalid_index = false;
    for (int i = 0; i < last.length; ++i)
      if (first[i] < 0 || first[i] >= last[i] 
          || last[i] > shape[i])
        invalid_index = true;
    if (invalid_index)
      throw new IndexError("Invalid index");
        
    // precomputed strides for this
    long[] strides = new long[shape.length];
    strides[shape.length-1] = 1;
    for (int i = 1; i < shape.length; ++i)
      strides[shape.length-i-1] = strides[shape.length-i]*shape[shape.length-i];


    // compute shape_ for result
    int[]  shape_ = new int[last.length];
    for (int i = 0; i < last.length; ++i)
      shape_[i] = last[i]-first[i];

    int[] idx = new int[last.length];

    // Dense path: each linear offset l is decoded to a multi-index and kept if it lies inside the
    // box. Walking l in order preserves row-major order. Example: shape {2,3}, first {0,1}, last
    // {2,3} keeps offsets 1,2,4,5 as a {2,2} result.
    if (sp == null) {
      long size_ = 1;
      for (int i = 0, n = shape_.length; i < n; ++i)
        size_ *= shape_[i];
      int[] nidxs_ = new int[(int)size_];
          
      int nnz = 0;
      for (int l = 0, n = nidxs.length; l < n; ++l) {
        for (int j = 0, m = shape.length; j < m; ++j)
          idx[j] = (int)((l / strides[j])%shape[j]);
              
        boolean ok = true;
        for (int j = 0, m = idx.length; j < m; ++j)
          ok = ok && first[j] <= idx[j] 
            && idx[j] < last[j];
        if (ok) {
          nidxs_[nnz] = nidxs[l];
          ++nnz;
        }
      }
      // no sparsity pattern
      return new ParameterImpl(model,shape_,null,nidxs_);
    }
    else {
      // Sparse path: a first pass counts the stored entries inside the box so the result arrays
      // can be sized.
      int nnz = 0;
      for (int l = 0, n = nidxs.length; l < n; ++l) {
        for (int j = 0, m = shape.length; j < m; ++j)
          idx[j] = (int)((sp[l] / strides[j])%shape[j]);
        boolean ok = true;
        for (int j = 0, m = idx.length; j < m; ++j)
          ok = ok && first[j] <= idx[j] 
            && idx[j] < last[j];
        if (ok) {
          ++nnz;
        }
      }
      int[]  nidxs_ = new int[nnz];
      long[] sp_    = new long[nnz];
      // compute strides for resulting sparsity pattern 
      long[] sp_strides = new long[shape_.length];
      sp_strides[sp_strides.length-1] = 1;
      for (int i = 1; i < sp_strides.length; ++i)
        sp_strides[sp_strides.length-i-1] = sp_strides[sp_strides.length-i]*shape_[sp_strides.length-i];

      // Second pass: each kept entry gets a new offset from its box-relative multi-index. In the
      // example above, stored offset 5 = (1,2) becomes (1,1), i.e. 1*2+1 = 3. Ascending input
      // offsets stay ascending.
      int p = 0;
      for (int l = 0, n = nidxs.length; l < n; ++l) {
        for (int j = 0, m = shape.length; j < m; ++j)
          idx[j] = (int)((sp[l] / strides[j])%shape[j]);
              
        boolean ok = true;
        for (int j = 0, m = idx.length; j < m; ++j)
          ok = ok && first[j] <= idx[j] 
            && idx[j] < last[j];
        if (ok) {
          long ofs = 0;
          for (int j = 0, m = idx.length; j < m; ++j)
            ofs += (idx[j]-first[j])*sp_strides[j];
          sp_[p]    = ofs;
          nidxs_[p] = nidxs[l];

          ++p;
        }
      }
      return new ParameterImpl(model,shape_,sp_,nidxs_);
    }
  }

  /**
   * A scalar is returned as is. A vector becomes a 1 x n row that shares sp and nidxs, because its
   * linear offsets do not change. More than two dimensions raise DimensionError.
   */
  public Parameter transpose() {
    if (shape.length == 0)
      return this;
    else if (shape.length == 1)
      return new ParameterImpl(model,
                               new int[]{1,shape[0]},
                               sp,
                               nidxs);
    else if (shape.length == 2) {
      int rows = shape[0];
      int cols = shape[1];
      if (sp != null) {
        int[] nidxs_ = new int[nidxs.length];
        long[] sp_   = new long[sp.length];

        // Counting sort by original column: rowptr counts entries per column, shifted by one slot,
        // then prefix sums turn the counts into each column's start in the result.
        int[] rowptr = new int[cols+1];

        for (int i = 0, n = sp.length; i < n; ++i) 
          ++rowptr[(int)(1+sp[i]%cols)];
        for (int i = 0; i < cols; ++i)
          rowptr[i+1] += rowptr[i];

        // c is the original row and r the original column, so the entry moves to (r,c) of the cols
        // x rows result. With shape {2,3}, offset 5 = (1,2) goes to 2*2+1 = 5 and offset 1 = (0,1)
        // goes to 2. Input offsets ascend, so each new row fills in column order and sp_ stays
        // ascending.
        for (int i = 0, n = sp.length; i < n; ++i) {
          long c = sp[i]/cols;
          long r = sp[i]%cols;

          nidxs_[rowptr[(int)r]] = nidxs[i];
          sp_[rowptr[(int)r]] = r*rows+c;
          ++rowptr[(int)r];
        }

        return new ParameterImpl(model,
                                 new int[]{cols,rows},
                                 sp_,
                                 nidxs_);                    
      }
      else {
        // Dense path: new element (r,c) is the original element (c,r), found at offset c*cols+r.
        int     p = 0;
        int[] nidxs_ = new int[cols*rows];
        for (int r = 0; r < cols; ++r)
          for (int c = 0; c < rows; ++c)
            nidxs_[p++] = nidxs[r + c*cols];

        return new ParameterImpl(model,
                                 new int[]{cols,rows},
                                 null,
                                 nidxs_);
      }
    }
    else
      throw new DimensionError("Invalid shape for transpose");
  }

  /**
   * 1-D slice of the half-open range [first,last), with the bound checked against size.
   */
  public Parameter slice(int first, int last) {
    if (shape.length != 1)
      throw new DimensionError("Invalid index dimension");

    if (first < 0 || first >= last
        || last > size)
      throw new IndexError("Invalid index");

    if (sp == null)         
      return new ParameterImpl(model,
                               new int[]{last-first},
                               null,
                               java.util.Arrays.copyOfRange(nidxs,first,last));
    else {
      // Sparse path: counts the stored offsets in range, then copies them shifted down by first so
      // they count from zero.
      int nnz = 0;
      for (int i = 0, n = sp.length; i < n; ++i)
        if (first <= sp[i] && sp[i] < last)
          ++nnz;
        
      int[]  nidxs_ = new int[nnz];
      long[] sp_    = new long[nnz];
      int k = 0;
      for (int i = 0, n = sp.length; i < n; ++i) 
        if (first <= sp[i] && sp[i] < last) {
          nidxs_[k] = nidxs[i];
          sp_[k]    = sp[i]-first;
          ++k;
        }

      return new ParameterImpl(model,
                               new int[]{last-first},
                               sp_,
                               nidxs_);
    }        
  }

  /**
   * Only the shape changes. Row-major linear offsets do not depend on shape, so sp and nidxs are
   * shared as they are. Element counts must match, e.g. {2,3} to {6} or {3,2}.
   */
  public Parameter reshape(int[] sh) {
    if (Set.size(sh) != Set.size(shape))
      throw new DimensionError("Incompatible shape for resize");
    if (sp == null)
      return new ParameterImpl(model,sh,null,nidxs);
    else
      return new ParameterImpl(model,sh,sp,nidxs);
  }

  public Expression asExpr() {
    return new ExprParameter(this);
  }

  /**
   * Recomputed from shape, whereas getNumNonzero counts the stored entries.
   */
  public long getSize()   { return Set.size(shape); }
  public int  getNumNonzero() { return nidxs.length; }
  public int getND()      { return shape.length; }

  public int[] getShape() { return Tools.arraycopy(shape); }
  public int getDim(int i) { return shape[i]; }
     
  public void getAllIndexes(int[] idxs,int ofs) { 
    for (int i = 0,n=nidxs.length; i < n; ++i) idxs[ofs+i] = nidxs[i];
  }
  public int getIndex(int i) { return nidxs[i]; }

  /**
   * Reads model values through nidxs, in stored-entry order.
   */
  public double[] getValue() { return model.getParameterValue(nidxs); }
  /**
   * Accepts a rows x cols array for a 2-D view only. A dense view flattens it row-major to match
   * nidxs. A sparse view takes the value at each stored offset, e.g. offset 5 with 3 columns reads
   * value[1][2], and ignores the other cells.
   */
  public void setValue(double[][] value) { 
    if (getND() != 2
        || value.length != shape[0]
        || value[0].length != shape[1])
      throw new LengthError("Mismatching value shape");

    if (sp == null) {
      double[] val1d = new double[shape[0]*shape[1]];
      for (int i = 0, ni = shape[0]; i < ni; ++i)
        for (int j = 0, nj = shape[1]; j < nj; ++j)
          val1d[i*shape[1] + j] = value[i][j];
      model.setParameterValue(nidxs,val1d);
    }
    else {
      double[] val1d = new double[sp.length];
      for (int l = 0, n = sp.length; l < n; ++l) {
        int i = (int)(sp[l] / shape[1]);
        int j = (int)(sp[l] % shape[1]);
        val1d[l] = value[i][j];
      }
      model.setParameterValue(nidxs,val1d);
    }
  }

  /**
   * With sp set, the array must cover every element and is gathered at the stored offsets.
   * Otherwise it must hold one value per entry of nidxs and is passed through unchanged.
   */
  public void setValue(double[] value)   { 
    if (sp != null) {
      if (value.length != getSize())
        throw new LengthError("Length of value array is incorrect");
      double[] vals = new double[nidxs.length];
      for (int i = 0, n = nidxs.length; i < n; ++i)
        vals[i] = value[(int)sp[i]];
      model.setParameterValue(nidxs,vals);
    }
    else {
      if (value.length != nidxs.length)
        throw new LengthError("Length of value array is incorrect for sparse parameter");
      model.setParameterValue(nidxs,value);
    }
  }
  /**
   * Broadcasts one value into an array of length size before handing it to the model together with
   * nidxs.
   */
  public void setValue(double value)     { 
    double[] vals = new double[(int)size];
    for (long i = 0; i < size; ++i) vals[(int)i] = value;
    model.setParameterValue(nidxs,vals); 
  }
    
  public Model getModel() { return model; }
}
