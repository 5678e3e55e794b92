package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/** Conic domain definition. */
public final class ConeDomain
{
  /**
   * Optional names of the index values, one array per axis.
   * Validated against the shape when the domain is finalized.
   */
  protected String[][] indexnames;

  /**
   * Total number of entries in the domain, computed from the shape
   * when the domain is finalized.
   */
  protected long domsize;

  /**
   * Optional domain offset. Its length must match the domain size.
   */
  protected double[] domofs;

  /**
   * Cone parameters.
   */
  protected double[] alpha;

  /**
   * Shape of the domain, or null if it is not set yet.
   */
  protected int[] shape;

  /**
   * Tells whether the entries are forced to integral or not.
   */
  protected boolean int_flag;

  /**
   * Allows specification of the orientation of the domain.
   */
  protected boolean axisset;
  protected int axisidx;

  /**
   * Marks the type of the cone domain to internally map
   * to one of the many possible cone constraint types.
   */
  protected QConeKey key;

  protected ConeDomain(QConeKey key, double[] alpha_, int[] shape_)
  {
    // The shape is copied so that later changes to the caller's array do not reach the domain; a
    // null shape stays unset until finalization.
    shape = (shape_ != null) ? Tools.arraycopy(shape_) : (null);
    domsize = 0;
    alpha = alpha_;
    this.key  = key;

    axisidx = 0;
    axisset = false;
    int_flag = false;

    domofs = null;

    indexnames = null;
  }


  protected ConeDomain(QConeKey key, int[] shape_)
  {
    this(key, null, shape_);
  }


  /**
   * Shallow copy of a cone domain.
   * @param d Source domain.
   */
  private ConeDomain(ConeDomain d)
  {
    // Arrays are shared with the source domain, not copied.
    this.key = d.key;
    this.axisidx = d.axisidx;
    this.axisset = d.axisset;
    this.int_flag = d.int_flag;
    this.shape = d.shape;
    this.alpha = d.alpha;
    this.domofs = d.domofs;
    this.domsize = d.domsize;
    this.indexnames = d.indexnames;
  }


  protected boolean match_shape(int[] shape_)
  {
    // A domain with no shape yet accepts any shape.
    return (this.shape == null) || Set.match(shape_, this.shape);
  }

  //
  // Modifiers
  //

  /**
   * Indicates that the domain has integer-valued entries.
   */
  public ConeDomain integral()
  {
    this.int_flag = true;
    return this;
  }


  /**
   * Returns True if the cone axis has been explicitly set.
   *
   * @return Indicates whether the axis has been explicitly set.
   */
  public boolean axisIsSet()
  {
    return this.axisset;
  }


  /**
   * Obtains the dimension (axis) index of the cone.
   *
   * @return Axis index.
   */
  public int getAxis()
  {
    return this.axisidx;
  }


  /**
   * Sets the dimension (axis) index of the cone.
   *
   * @param idx Axis index.
   */
  public ConeDomain axis(int idx)
  {
    this.axisidx = idx;
    this.axisset = true;
    return this;
  }


  public ConeDomain withShape(int n0, int n1, int n2)
  {
    return this.withShape_(new int[]{n0, n1, n2});
  }


  public ConeDomain withShape(int n0, int n1)
  {
    return this.withShape_(new int[]{n0, n1});
  }


  public ConeDomain withShape(int n0)
  {
    return this.withShape_(new int[]{n0});
  }


  public ConeDomain withShape(int[] shape)
  {
    return this.withShape_(Tools.arraycopy(shape));
  }


  private ConeDomain withShape_(int shape[])
  {
    // The array is stored as given, so the int overloads build a fresh one and the array overload
    // copies it first.
    this.shape = shape;
    return this;
  }


  /**
   * Names index values along the given axis.
   *
   * @param names Names.
   * @param axis Axis index to be named.
   */
  public ConeDomain withNamesOnAxis(final String names[], int axis)
  {
    if (indexnames == null)
    {
      // The outer array is sized to reach the named axis; a negative axis gives an empty array and
      // the store below fails with an index error.
      this.indexnames = new String[axis+1 > 0 ? axis+1 : 0][];
      String[] namescpy = new String[names.length];
      for (int j = 0, lim = names.length; j < lim; ++j)
        namescpy[j] = names[j];
      this.indexnames[axis] = namescpy;
    }
    // Naming a higher axis later grows the outer array and keeps the names already set on lower
    // axes.
    if (this.indexnames.length < axis+1)
    {
      String[][] cpy = new String[axis+1][];
      for (int j = 0, lim = this.indexnames.length; j < lim; ++j)
        cpy[j] = this.indexnames[j];
      this.indexnames = cpy;
    }
    // The names are copied so that later changes to the caller's array do not show up in this
    // domain.
    String[] namescpy = new String[names.length];
    for (int j = 0, lim = names.length; j < lim; ++j)
      namescpy[j] = names[j];
    this.indexnames[axis] = namescpy;
    return this;
  }


  /**
   * Assigns the shape if not assigned already, computes the domain size and
   * checks the index names, the cone axis and the domain offset against the shape.
   *
   * @param shape
   */
  private void finalize_and_validate_inplace(int[] shape)
  {
    // Finalize domain size
    this.domsize = 1;
    // The argument shape only fills in a missing shape; when both are set they must agree in rank
    // and in every dimension, else DimensionError.
    if (this.shape == null)
      {
        if (shape == null)
          throw new DimensionError("Missing domain shape");
        this.shape = shape;
      }
    else if (shape != null)
      {
        if (shape.length != this.shape.length)
          throw new DimensionError("Conflicting shape definitions");
        for (int k = 0, lim = shape.length; k < lim; ++k)
          if (shape[k] != this.shape[k])
            throw new DimensionError("Conflicting shape definitions");
      }

    // Product of the dimensions, e.g. shape (2,3,4) gives 24; a zero dimension gives 0 and an
    // empty shape gives 1.
    for (int k = 0, lim = this.shape.length; k < lim; ++k)
      this.domsize *= this.shape[k];

    // Validate indexnames here, because we have the shape now.
    if (indexnames != null)
      {
        // Names must cover every axis, but an axis whose names are null is not checked against its
        // dimension.
        if (indexnames.length != this.shape.length)
          throw new DimensionError("Index names do not match shape");
        for (int k = 0, lim = this.shape.length; k < lim; ++k)
          if (null != indexnames[k] && indexnames[k].length != this.shape[k])
            throw new DimensionError("Index names do not match shape");
      }

    // Cone axis
    if ( ! this.axisset )
    {
      this.axisset = true;
      // Without an explicit axis the cone runs along the last dimension, e.g. axis 2 for shape
      // (2,3,4).
      this.axisidx = this.shape.length -1;
    } else if (this.axisidx < 0 || this.axisidx >= this.shape.length)
        throw new DimensionError("Cone axis is invalid");

    // Validate domofs here, because we have the shape now.
    if (this.domofs != null)
      {
        // The offset needs one value per entry, so shape (2,3) needs six values.
        if (this.domofs.length != this.domsize)
          throw new DimensionError("Domain offset does not match shape");
      }
  }


  protected ConeDomain finalize_and_validate(int[] shape)
  {
    // Validation runs on a copy, so this domain keeps its own shape, size and axis state and can
    // be finalized again against another shape. The copy shares its arrays with this domain.
    ConeDomain res = new ConeDomain(this);
    res.finalize_and_validate_inplace(shape);
    return res;
  }
}
