package com.privelix.privelix.fusion;

/** Static helpers for shapes given as arrays of dimensions. */
public class Set
{
  /** The shape with the given dimensions. */
  public static int[] make(int... dims) { return dims.clone(); }

  /** Number of elements of a shape: the product of its dimensions (1 for the empty shape). */
  public static long size(int[] shape)
  {
    long r = 1;
    for (int d : shape) r *= d;
    return r;
  }

  /** Whether two shapes have the same dimensions. */
  public static boolean match(int[] s1, int[] s2) { return java.util.Arrays.equals(s1, s2); }

  /**
   * Row-major position of the multi-index idx in shape.
   */
  static long position(int[] shape, int[] idx)
  {
    if (idx.length != shape.length)
      throw new DimensionError("Mismatching shape and index dimensions");
    long pos = 0;
    for (int d = 0; d < shape.length; ++d)
    {
      if (idx[d] < 0 || idx[d] >= shape[d])
        throw new IndexError("Index out of bounds");
      pos = pos*shape[d] + idx[d];
    }
    return pos;
  }

  /**
   * Row-major positions in shape of the block [b,e); its shape is written into sh.
   */
  static long[] slicePositions(int[] shape, int[] b, int[] e, int[] sh)
  {
    if (b.length != shape.length || e.length != shape.length)
      throw new DimensionError("Invalid index dimension");
    long num = 1;
    for (int d = 0; d < shape.length; ++d)
    {
      if (b[d] < 0 || e[d] > shape[d] || b[d] > e[d])
        throw new IndexError("Invalid index");
      sh[d] = e[d]-b[d];
      num *= sh[d];
    }
    long[] pos = new long[(int)num];
    for (int k = 0; k < num; ++k)
    {
      long rem = k, p = 0, stride = 1;
      for (int d = shape.length-1; d >= 0; --d)
      {
        p += (b[d] + rem % sh[d]) * stride;
        rem /= sh[d];
        stride *= shape[d];
      }
      pos[k] = p;
    }
    return pos;
  }
}
