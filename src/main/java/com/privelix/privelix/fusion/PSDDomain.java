package com.privelix.privelix.fusion;

/**
 * A semidefinite domain: along the two cone dimensions (the last two axes) each slice of the
 * shape is a symmetric positive semidefinite matrix; the other axes index separate matrices.
 */
public class PSDDomain
{
  protected PSDKey key;
  /** Shape, or null until the domain is finalized against a variable or expression shape. */
  protected int[] shape;
  protected int conedim1, conedim2;
  protected String[][] indexnames;

  protected PSDDomain(PSDKey key, int[] shape)
  {
    this.key = key;
    this.shape = shape;
    this.indexnames = null;
    if (shape != null)
    {
      this.conedim1 = shape.length - 2;
      this.conedim2 = shape.length - 1;
    }
  }

  /**
   * Returns a copy whose shape is this domain's, or shp when this has none (a conflicting shp is
   * a DimensionError), and whose cone dimensions are the last two axes, which must be of equal
   * size.
   */
  protected PSDDomain finalize_and_validate(int[] shp)
  {
    int[] s = this.shape;
    if (s == null)
    {
      if (shp == null) throw new DimensionError("Missing domain shape");
      s = shp;
    }
    else if (shp != null && !Set.match(shp, s))
      throw new DimensionError("Conflicting shape definitions");
    if (s.length < 2 || s[s.length-2] != s[s.length-1])
      throw new DimensionError("Invalid shape for semidefinite domain");
    PSDDomain d = new PSDDomain(this.key, s);
    d.indexnames = this.indexnames;
    return d;
  }
}
