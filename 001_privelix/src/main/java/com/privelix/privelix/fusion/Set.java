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
}
