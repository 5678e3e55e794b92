package com.privelix.privelix.fusion;

/**
 * An array of symmetric positive semidefinite matrix variables. Two axes (conedim1, conedim2) are
 * the matrix axes; each index of the other axes is one matrix. Elements (i,j) and (j,i) both
 * stand for the one stored lower-triangle element, whose native index is -(1+k).
 */
public class PSDVariable extends ModelVariable
{
  private PSDVariable(PSDVariable src, Model mdl)
  {
    super(src, mdl);
  }

  /**
   * @param blockid Semidefinite variable block; the variable's block id is -(1+blockid).
   * @param barvaridxs Task index of each matrix.
   * @param symmidx Element positions of the matrices' lower triangles, column by column, matrix
   *                after matrix.
   */
  protected PSDVariable(Model mdl, String name, int blockid, int[] shape, int conedim1, int conedim2,
                        int[] barvaridxs, long[] symmidx)
  {
    super(mdl, name, shape, -(1+blockid), null, nativeIndexes(shape, conedim1, conedim2, symmidx));
  }

  @Override
  protected ModelVariable clone(Model mOwn)
  {
    return new PSDVariable(this, mOwn);
  }

  private static long[] nativeIndexes(int[] shape, int conedim1, int conedim2, long[] symmidx)
  {
    int n = shape[conedim1];
    int tri = n*(n+1)/2;
    long size = Set.size(shape);
    long[] res = new long[(int)size];
    int[] idx = new int[shape.length];
    for (int pos = 0; pos < size; ++pos)
    {
      long rem = pos;
      for (int d = shape.length-1; d >= 0; --d)
      {
        idx[d] = (int)(rem % shape[d]);
        rem /= shape[d];
      }
      long mat = 0;
      for (int d = 0; d < shape.length; ++d)
        if (d != conedim1 && d != conedim2)
          mat = mat*shape[d] + idx[d];
      int i = Math.max(idx[conedim1], idx[conedim2]);
      int j = Math.min(idx[conedim1], idx[conedim2]);
      res[pos] = -(1 + symmidx[(int)(mat*tri) + j*(2*n-j-1)/2 + i]);
    }
    return res;
  }
}
