package com.privelix.privelix.fusion;

/**
 * A constant dimi-by-dimj matrix, dense (values in row-major order) or sparse (triplets sorted
 * by row, then column).
 */
public class Matrix
{
  public final int dimi, dimj;
  /** Dense values, row-major; null for a sparse matrix. */
  private final double[] data;
  /** Sparse triplets; null for a dense matrix. */
  private final int[] subi, subj;
  private final double[] val;

  private Matrix(int dimi, int dimj, double[] data, int[] subi, int[] subj, double[] val)
  {
    this.dimi = dimi; this.dimj = dimj;
    this.data = data; this.subi = subi; this.subj = subj; this.val = val;
  }

  /** A dense matrix from its rows. */
  public static Matrix dense(double[][] rows)
  {
    int n = rows.length, m = n > 0 ? rows[0].length : 0;
    double[] d = new double[n*m];
    for (int i = 0; i < n; ++i)
    {
      if (rows[i].length != m) throw new DimensionError("Rows of the matrix differ in length");
      System.arraycopy(rows[i], 0, d, i*m, m);
    }
    return new Matrix(n, m, d, null, null, null);
  }

  /** A dense n-by-m matrix from its values in row-major order. */
  public static Matrix dense(int n, int m, double[] data)
  {
    if (data.length != (long)n*m) throw new LengthError("Data length does not match the matrix dimensions");
    return new Matrix(n, m, data.clone(), null, null, null);
  }

  /**
   * A sparse n-by-m matrix from triplets; entries given twice are added up.
   */
  public static Matrix sparse(int n, int m, int[] subi, int[] subj, double[] val)
  {
    if (subi.length != subj.length || subi.length != val.length)
      throw new LengthError("Triplet arrays differ in length");
    Integer[] p = new Integer[subi.length];
    for (int k = 0; k < p.length; ++k)
    {
      if (subi[k] < 0 || subi[k] >= n || subj[k] < 0 || subj[k] >= m) throw new IndexError("Matrix index out of bounds");
      p[k] = k;
    }
    java.util.Arrays.sort(p, (a, b) -> subi[a] != subi[b] ? subi[a] - subi[b] : subj[a] - subj[b]);
    int nz = 0;
    int[] si = new int[p.length], sj = new int[p.length];
    double[] sv = new double[p.length];
    for (int k : p)
      if (nz > 0 && si[nz-1] == subi[k] && sj[nz-1] == subj[k])
        sv[nz-1] += val[k];
      else
      {
        si[nz] = subi[k]; sj[nz] = subj[k]; sv[nz] = val[k]; ++nz;
      }
    return new Matrix(n, m, null, java.util.Arrays.copyOf(si, nz), java.util.Arrays.copyOf(sj, nz), java.util.Arrays.copyOf(sv, nz));
  }

  public int numRows()       { return dimi; }
  public int numColumns()    { return dimj; }
  public boolean isSparse()  { return data == null; }

  /** Number of stored entries: dimi*dimj for a dense matrix. */
  public long numNonzeros()  { return data != null ? data.length : val.length; }

  /** All values as a dense row-major array (a copy). */
  public double[] getDataAsArray()
  {
    if (data != null) return data.clone();
    double[] d = new double[dimi*dimj];
    for (int k = 0; k < val.length; ++k) d[subi[k]*dimj+subj[k]] = val[k];
    return d;
  }

  /** Writes the stored entries, row-major, into three arrays of numNonzeros() entries. */
  public void getDataAsTriplets(int[] subi, int[] subj, double[] val)
  {
    if (data != null)
      for (int i = 0, k = 0; i < dimi; ++i)
        for (int j = 0; j < dimj; ++j, ++k)
        {
          subi[k] = i; subj[k] = j; val[k] = data[k];
        }
    else
    {
      System.arraycopy(this.subi, 0, subi, 0, this.val.length);
      System.arraycopy(this.subj, 0, subj, 0, this.val.length);
      System.arraycopy(this.val, 0, val, 0, this.val.length);
    }
  }

  /** The transposed matrix, dense or sparse as this one. */
  public Matrix transpose()
  {
    if (data != null)
    {
      double[] d = new double[data.length];
      for (int i = 0; i < dimi; ++i)
        for (int j = 0; j < dimj; ++j)
          d[j*dimi+i] = data[i*dimj+j];
      return new Matrix(dimj, dimi, d, null, null, null);
    }
    return sparse(dimj, dimi, subj, subi, val);
  }
}
