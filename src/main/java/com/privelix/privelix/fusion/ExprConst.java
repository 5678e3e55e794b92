package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Constant expression. Each element is one nonzero with index 0 (the constant term) whose
 * coefficient is the value. A null inst gives a dense constant with one value per element of the
 * shape in row-major order; otherwise inst lists the row-major positions of the values.
 */
public class ExprConst extends BaseExpression {
  private long[]   inst;
  private double[] cof;

  public ExprConst(int[] dims, long[] inst, double[] cof) {
    super(null, Tools.arraycopy(dims));
    if (cof.length != (inst != null ? inst.length : Set.size(dims)))
      throw new LengthError("Mismatching constant data and shape");
    this.inst = inst != null ? Tools.arraycopy(inst) : null;
    this.cof  = Tools.arraycopy(cof);
    if (inst != null) {
      long size = Set.size(dims);
      for (long i : inst)
        if (i < 0 || i >= size)
          throw new IndexError("Constant index out of bounds");
      ExprCompress.sort(this.inst, this.cof);
    }
  }

  /**
   * The value c at every element of the shape, or at every position of inst.
   */
  public ExprConst(int[] dims, long[] inst, double c) {
    this(dims, inst, fill(inst != null ? inst.length : Set.size(dims), c));
  }

  private static double[] fill(long n, double c) {
    double[] v = new double[n > 0 ? (int)n : 0];
    for (int i = 0; i < v.length; ++i) v[i] = c;
    return v;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean share) {
    final int[] shape = getShape();
    final int n = cof.length;
    final boolean hassp = inst != null && n < Set.size(shape);
    rs.alloc_expr(shape.length, n, n, hassp);
    for (int i = 0; i < shape.length; ++i) rs.i32[rs.shape_base+i] = shape[i];
    for (int i = 0; i <= n; ++i) rs.i32[rs.ptr_base+i] = i;
    for (int i = 0; i < n; ++i) {
      rs.i64[rs.nidxs_base+i] = 0;
      rs.f64[rs.cof_base+i]   = cof[i];
      if (hassp) rs.i64[rs.sp_base+i] = inst[i];
    }
  }

  @Override
  public String toString() {
    return "ExprConst()";
  }
}
