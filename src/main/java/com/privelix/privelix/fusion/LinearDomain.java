package com.privelix.privelix.fusion;

/**
 * A linear domain: every entry is equal to, less than, greater than its bound, or free. Like
 * RangeDomain it can be scalable (one bound for any shape), integral, sparse and carry index
 * names.
 */
public class LinearDomain
{
  protected RelationKey key;
  /** The bounds: one per element (dense), one per pattern row (sparse), one if scalable, or null for 0. */
  protected double[] bnd;
  protected int[] shape;
  protected int[][] sparsity;
  protected String[][] indexnames;
  protected boolean scalable;
  protected boolean empty;
  protected boolean cardinal_flag;
  protected long domsize, nelements;

  /** Keeps the bound array and the shape as given. */
  protected LinearDomain(RelationKey key, boolean scalable, double[] bnd, int[] shape)
  {
    this.key = key;
    this.scalable = scalable;
    this.bnd = bnd;
    this.shape = shape;
    this.sparsity = null;
    this.indexnames = null;
    this.empty = false;
    this.cardinal_flag = false;
    this.domsize = 0;
    this.nelements = 0;
  }

  /** One copy of the bound per element of the shape. */
  protected LinearDomain(RelationKey key, double bnd, int[] shape)
  {
    this(key, false, null, shape);
    this.bnd = new double[(int)Set.size(shape)];
    java.util.Arrays.fill(this.bnd, bnd);
  }

  /** Copy used by finalize_and_validate; arrays are shared, the outer names array is new. */
  protected LinearDomain(LinearDomain d)
  {
    this(d.key, d.scalable, d.bnd, d.shape);
    this.sparsity = d.sparsity;
    this.indexnames = d.indexnames == null ? null : d.indexnames.clone();
    this.empty = d.empty;
    this.cardinal_flag = d.cardinal_flag;
    this.domsize = d.domsize;
    this.nelements = d.nelements;
  }

  /** Restricts the domain to the listed multi-indexes, one row each; the pattern is copied. */
  public LinearDomain sparse(int[][] patt)
  {
    this.sparsity = new int[patt.length][];
    for (int i = 0; i < patt.length; ++i) this.sparsity[i] = patt[i].clone();
    return this;
  }

  /** One-dimensional form of sparse(int[][]). */
  public LinearDomain sparse(int[] idx)
  {
    this.sparsity = new int[idx.length][];
    for (int i = 0; i < idx.length; ++i) this.sparsity[i] = new int[]{ idx[i] };
    return this;
  }

  /** Clears any pattern and marks the domain empty. */
  public LinearDomain sparse()
  {
    this.sparsity = null;
    this.empty = true;
    return this;
  }

  /** Marks the entries as integer-valued. */
  public LinearDomain integral()
  {
    this.cardinal_flag = true;
    return this;
  }

  public LinearDomain withShape(int s0, int s1, int s2) { return withShape(new int[]{ s0, s1, s2 }); }

  public LinearDomain withShape(int s0, int s1) { return withShape(new int[]{ s0, s1 }); }

  public LinearDomain withShape(int s0) { return withShape(new int[]{ s0 }); }

  public LinearDomain withShape(int[] shape_)
  {
    this.shape = shape_;
    return this;
  }

  /** Names the indexes of one axis; names set on other axes are kept. */
  public LinearDomain withNamesOnAxis(String[] names, int axis)
  {
    if (this.indexnames == null)
      this.indexnames = new String[axis + 1][];
    else if (this.indexnames.length < axis + 1)
      this.indexnames = java.util.Arrays.copyOf(this.indexnames, axis + 1);
    this.indexnames[axis] = names.clone();
    return this;
  }

  /**
   * Validates a copy against shp as RangeDomain does: a scalable domain takes shp (or the scalar
   * shape), a fixed one must equal any shp given; names, pattern and bound lengths are checked.
   */
  protected LinearDomain finalize_and_validate(int[] shp)
  {
    LinearDomain d = new LinearDomain(this);
    if (d.scalable)
      d.shape = shp != null ? shp : new int[]{};
    else if (d.shape == null)
    {
      if (shp == null) throw new DimensionError("Missing domain shape");
      d.shape = shp;
    }
    else if (shp != null && !Set.match(shp, d.shape))
      throw new DimensionError("Conflicting shape definitions");

    d.domsize = Set.size(d.shape);

    if (d.indexnames != null)
    {
      if (d.indexnames.length != d.shape.length) throw new DimensionError("Index names do not match shape");
      for (int i = 0; i < d.shape.length; ++i)
        if (d.indexnames[i] != null && d.indexnames[i].length != d.shape[i])
          throw new DimensionError("Index names do not match shape");
    }

    if (d.sparsity != null)
    {
      d.nelements = d.sparsity.length;
      for (int i = 0; i < d.sparsity.length; ++i)
      {
        if (d.sparsity[i].length != d.shape.length) throw new DimensionError("Mismatching shape and sparsity pattern");
        for (int j = 0; j < d.shape.length; ++j)
          if (d.sparsity[i][j] < 0 || d.sparsity[i][j] >= d.shape[j])
            throw new DimensionError("Sparsity pattern entry is out of bounds");
      }
      if (!d.scalable && d.bnd != null && d.bnd.length != d.nelements)
        throw new DimensionError("Sparsity pattern does not match bound");
    }
    else
    {
      d.nelements = d.domsize;
      if (!d.scalable && d.bnd != null && d.bnd.length != d.nelements)
        throw new DimensionError("Domain bound does not match shape");
    }
    return d;
  }
}
