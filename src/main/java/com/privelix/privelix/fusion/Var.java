package com.privelix.privelix.fusion;

/**
 * Static helpers that build views of variables.
 */
public class Var
{
  /**
   * The elements of v in row-major order, laid out in the given shape.
   */
  public static Variable reshape(Variable v, int[] shape)
  {
    if (Set.size(shape) != v.getSize())
      throw new LengthError("Cannot reshape to mismatching shape");
    long[] sp = new long[v.numInst()];
    long[] idxs = new long[sp.length];
    v.inst(0, sp, 0, idxs);
    return new SliceVariable(v.getModel(), java.util.Arrays.copyOf(shape, shape.length),
                             sp.length == v.getSize() ? null : sp, idxs);
  }
}
