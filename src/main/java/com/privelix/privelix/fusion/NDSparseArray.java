package com.privelix.privelix.fusion;

/**
 * A constant sparse array of any number of dimensions: its shape, the row-major linear index of
 * each stored entry (ascending) and the entries' values.
 */
public class NDSparseArray
{
  public final int[] dims;
  public final long[] inst;
  public final double[] cof;

  private NDSparseArray(int[] dims, long[] inst, double[] cof)
  {
    this.dims = dims; this.inst = inst; this.cof = cof;
  }

  /** From the coordinates sub[k] (one index per dimension) and values cof[k] of the entries. */
  public static NDSparseArray make(int[] dims, int[][] sub, double[] cof)
  {
    long[] inst = new long[sub.length];
    for (int k = 0; k < sub.length; ++k)
    {
      if (sub[k].length != dims.length) throw new DimensionError("Index has the wrong number of dimensions");
      long idx = 0;
      for (int d = 0; d < dims.length; ++d)
      {
        if (sub[k][d] < 0 || sub[k][d] >= dims[d]) throw new IndexError("Index out of bounds");
        idx = idx*dims[d]+sub[k][d];
      }
      inst[k] = idx;
    }
    return make(dims, inst, cof);
  }

  /** From the row-major linear indexes and values of the entries; duplicates are added up. */
  public static NDSparseArray make(int[] dims, long[] inst, double[] cof)
  {
    if (inst.length != cof.length) throw new LengthError("Index and value arrays differ in length");
    long size = Set.size(dims);
    Integer[] p = new Integer[inst.length];
    for (int k = 0; k < p.length; ++k)
    {
      if (inst[k] < 0 || inst[k] >= size) throw new IndexError("Index out of bounds");
      p[k] = k;
    }
    java.util.Arrays.sort(p, (a, b) -> Long.compare(inst[a], inst[b]));
    int nz = 0;
    long[] si = new long[p.length];
    double[] sv = new double[p.length];
    for (int k : p)
      if (nz > 0 && si[nz-1] == inst[k]) sv[nz-1] += cof[k];
      else { si[nz] = inst[k]; sv[nz] = cof[k]; ++nz; }
    return new NDSparseArray(dims.clone(), java.util.Arrays.copyOf(si, nz), java.util.Arrays.copyOf(sv, nz));
  }
}
