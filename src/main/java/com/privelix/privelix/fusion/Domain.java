/*
 * Turns bounds, sizes and cone weights into domain objects; apart from rejecting ragged double[][]
 * rows, this class checks nothing, and matching against an expression's shape comes later
 * (DJC.term, for one, calls finalize_and_validate). A lone scalar bound without a shape gives a
 * scalable domain whose one value covers every element. Array, double[][] and Matrix bounds become
 * one row-major array with a matching shape. Cone and semidefinite factories record only a key, an
 * optional shape and, for power cones, the weights. The private helpers at the end do the shared
 * conversions.
 */
package com.privelix.privelix.fusion;

/**
 * Static factory of the domains that variables and constraints are built with: linear
 * (unbounded, equalsTo, lessThan, greaterThan), ranges (inRange, binary), cones and semidefinite
 * domains. A domain built without a shape takes the shape of what it is used with; bounds given
 * as double[][] or Matrix are read row by row.
 */
public class Domain
{
  //
  // Linear domains
  //

  public static LinearDomain unbounded() { return new LinearDomain(RelationKey.IsFree, true, null, null); }
  /**
   * The one- and two-size forms build a shape array and go through unbounded(int[]), which clones
   * dims, so later changes to the caller's array do not reach the domain.
   */
  public static LinearDomain unbounded(int n) { return unbounded(new int[]{ n }); }
  public static LinearDomain unbounded(int m, int n) { return unbounded(new int[]{ m, n }); }
  /**
   * Unlike unbounded(), which is scalable and has no shape, this form is not scalable and fixes
   * its shape; both carry null bounds because a free domain needs none.
   */
  public static LinearDomain unbounded(int[] dims) { return new LinearDomain(RelationKey.IsFree, false, null, dims.clone()); }

  /**
   * The single bound goes through lin as a scalable one-element bound with no shape, so it is
   * repeated over every element; for example equalsTo(2.0) used with a 3-vector fixes all three
   * entries at 2.
   */
  public static LinearDomain equalsTo(double b) { return lin(RelationKey.EqualsTo, b); }
  /**
   * With sizes given, the single value and an explicit shape go to a different LinearDomain
   * constructor instead of lin.
   */
  public static LinearDomain equalsTo(double b, int n) { return new LinearDomain(RelationKey.EqualsTo, b, new int[]{ n }); }
  public static LinearDomain equalsTo(double b, int m, int n) { return new LinearDomain(RelationKey.EqualsTo, b, new int[]{ m, n }); }
  public static LinearDomain equalsTo(double b, int[] dims) { return new LinearDomain(RelationKey.EqualsTo, b, dims.clone()); }
  /**
   * The array forms copy b (and dims) in lin, so the domain keeps its own values; without dims the
   * shape is {b.length}.
   */
  public static LinearDomain equalsTo(double[] b) { return lin(RelationKey.EqualsTo, b, new int[]{ b.length }); }
  public static LinearDomain equalsTo(double[] b, int[] dims) { return lin(RelationKey.EqualsTo, b, dims); }
  /**
   * A double[][] bound is flattened row by row and its shape read from the row count and the first
   * row's length, e.g. {{1,2,3},{4,5,6}} becomes the bound {1,2,3,4,5,6} with shape {2,3}; ragged
   * rows throw DimensionError in flat.
   */
  public static LinearDomain equalsTo(double[][] b) { return lin(RelationKey.EqualsTo, flat(b), shape(b)); }
  /**
   * A Matrix contributes its data array and a shape of numRows by numColumns.
   */
  public static LinearDomain equalsTo(Matrix b) { return lin(RelationKey.EqualsTo, b.getDataAsArray(), shape(b)); }

  /**
   * lessThan and greaterThan repeat the equalsTo overloads one for one; only the RelationKey
   * differs.
   */
  public static LinearDomain lessThan(double b) { return lin(RelationKey.LessThan, b); }
  public static LinearDomain lessThan(double b, int n) { return new LinearDomain(RelationKey.LessThan, b, new int[]{ n }); }
  public static LinearDomain lessThan(double b, int m, int n) { return new LinearDomain(RelationKey.LessThan, b, new int[]{ m, n }); }
  public static LinearDomain lessThan(double b, int[] dims) { return new LinearDomain(RelationKey.LessThan, b, dims.clone()); }
  public static LinearDomain lessThan(double[] b) { return lin(RelationKey.LessThan, b, new int[]{ b.length }); }
  public static LinearDomain lessThan(double[] b, int[] dims) { return lin(RelationKey.LessThan, b, dims); }
  public static LinearDomain lessThan(double[][] b) { return lin(RelationKey.LessThan, flat(b), shape(b)); }
  public static LinearDomain lessThan(Matrix b) { return lin(RelationKey.LessThan, b.getDataAsArray(), shape(b)); }

  public static LinearDomain greaterThan(double b) { return lin(RelationKey.GreaterThan, b); }
  public static LinearDomain greaterThan(double b, int n) { return new LinearDomain(RelationKey.GreaterThan, b, new int[]{ n }); }
  public static LinearDomain greaterThan(double b, int m, int n) { return new LinearDomain(RelationKey.GreaterThan, b, new int[]{ m, n }); }
  public static LinearDomain greaterThan(double b, int[] dims) { return new LinearDomain(RelationKey.GreaterThan, b, dims.clone()); }
  public static LinearDomain greaterThan(double[] b) { return lin(RelationKey.GreaterThan, b, new int[]{ b.length }); }
  public static LinearDomain greaterThan(double[] b, int[] dims) { return lin(RelationKey.GreaterThan, b, dims); }
  public static LinearDomain greaterThan(double[][] b) { return lin(RelationKey.GreaterThan, flat(b), shape(b)); }
  public static LinearDomain greaterThan(Matrix b) { return lin(RelationKey.GreaterThan, b.getDataAsArray(), shape(b)); }

  //
  // Ranges and integer domains
  //

  public static RangeDomain inRange(double lb, double ub) { return new RangeDomain(true, lb, ub, new int[]{}); }
  public static RangeDomain inRange(double lb, double ub, int n) { return inRange(lb, ub, new int[]{ n }); }
  public static RangeDomain inRange(double lb, double ub, int m, int n) { return inRange(lb, ub, new int[]{ m, n }); }
  /**
   * The shapeless inRange(lb, ub) is scalable with an empty shape array, whereas every sized form
   * is not scalable and clones dims.
   */
  public static RangeDomain inRange(double lb, double ub, int[] dims) { return new RangeDomain(false, lb, ub, dims.clone()); }
  /**
   * Both bound arrays are cloned, but the shape comes from lb alone; ub's length is not compared
   * with lb's here.
   */
  public static RangeDomain inRange(double[] lb, double[] ub) { return inRange(lb, ub, new int[]{ lb.length }); }
  public static RangeDomain inRange(double[] lb, double[] ub, int[] dims) { return new RangeDomain(false, lb.clone(), ub.clone(), dims.clone()); }
  /**
   * Both bound matrices are flattened, each checked for ragged rows, while the shape is taken from
   * lb only.
   */
  public static RangeDomain inRange(double[][] lb, double[][] ub) { return new RangeDomain(false, flat(lb), flat(ub), shape(lb)); }
  public static RangeDomain inRange(Matrix lb, Matrix ub) { return new RangeDomain(false, lb.getDataAsArray(), ub.getDataAsArray(), shape(lb)); }

  /**
   * Each overload returns what the domain's own integral method gives, with the same domain kind
   * as its argument.
   */
  public static LinearDomain integral(LinearDomain dom) { return dom.integral(); }
  public static RangeDomain integral(RangeDomain dom) { return dom.integral(); }
  public static ConeDomain integral(ConeDomain dom) { return dom.integral(); }

  /** Integer entries in [0,1]. */
  public static RangeDomain binary() { return inRange(0.0, 1.0).integral(); }
  /**
   * The binary forms build the [0,1] range with the same shape rules as inRange and then mark it
   * integral, so only binary() stays scalable.
   */
  public static RangeDomain binary(int n) { return inRange(0.0, 1.0, n).integral(); }
  public static RangeDomain binary(int m, int n) { return inRange(0.0, 1.0, m, n).integral(); }
  public static RangeDomain binary(int[] dims) { return inRange(0.0, 1.0, dims).integral(); }

  //
  // Cones. Each cone runs along the last axis unless ConeDomain.axis says otherwise; a cone of
  // order n over m cones has shape (m,n).
  //

  public static ConeDomain inQCone() { return cone(QConeKey.InQCone, null); }
  /**
   * cone hands dims to ConeDomain as they are; the null shape of the no-argument form leaves the
   * size to whatever the domain is used with.
   */
  public static ConeDomain inQCone(int n) { return cone(QConeKey.InQCone, new int[]{ n }); }
  public static ConeDomain inQCone(int m, int n) { return cone(QConeKey.InQCone, new int[]{ m, n }); }
  public static ConeDomain inQCone(int[] dims) { return cone(QConeKey.InQCone, dims); }

  public static ConeDomain inRotatedQCone() { return cone(QConeKey.InRotatedQCone, null); }
  public static ConeDomain inRotatedQCone(int n) { return cone(QConeKey.InRotatedQCone, new int[]{ n }); }
  public static ConeDomain inRotatedQCone(int m, int n) { return cone(QConeKey.InRotatedQCone, new int[]{ m, n }); }
  public static ConeDomain inRotatedQCone(int[] dims) { return cone(QConeKey.InRotatedQCone, dims); }

  public static ConeDomain inPExpCone() { return cone(QConeKey.InPExpCone, null); }
  /**
   * An exponential cone always has three entries, so the count form builds shape {m,3}; for m = 4
   * that is four cones of three entries.
   */
  public static ConeDomain inPExpCone(int m) { return cone(QConeKey.InPExpCone, new int[]{ m, 3 }); }
  public static ConeDomain inPExpCone(int[] dims) { return cone(QConeKey.InPExpCone, dims); }

  public static ConeDomain inDExpCone() { return cone(QConeKey.InDExpCone, null); }
  public static ConeDomain inDExpCone(int m) { return cone(QConeKey.InDExpCone, new int[]{ m, 3 }); }
  public static ConeDomain inDExpCone(int[] dims) { return cone(QConeKey.InDExpCone, dims); }

  /** Power cone x0^alpha x1^(1-alpha) >= |x2..|. */
  public static ConeDomain inPPowerCone(double alpha) { return inPPowerCone(new double[]{ alpha, 1.0 - alpha }); }
  /**
   * A single alpha becomes the two weights {alpha, 1-alpha}, e.g. 0.3 gives {0.3, 0.7}; with m the
   * shape is {m,3}, so m three-entry cones share these weights.
   */
  public static ConeDomain inPPowerCone(double alpha, int m) { return inPPowerCone(new double[]{ alpha, 1.0 - alpha }, new int[]{ m, 3 }); }
  public static ConeDomain inPPowerCone(double alpha, int[] dims) { return inPPowerCone(new double[]{ alpha, 1.0 - alpha }, dims); }
  /** Power cone prod x_i^(alpha_i/sum(alpha)) >= |rest|, over the first alpha.length entries. */
  public static ConeDomain inPPowerCone(double[] alpha) { return new ConeDomain(QConeKey.InPPowCone, alpha.clone(), null); }
  /**
   * The weights are cloned, so changing the caller's alpha afterwards does not alter the domain.
   */
  public static ConeDomain inPPowerCone(double[] alpha, int[] dims) { return new ConeDomain(QConeKey.InPPowCone, alpha.clone(), dims); }
  /** One power cone per row of alphas, cone k with the weights alphas[k]. */
  public static ConeDomain inPPowerCone(double[][] alphas) { return new ConeDomain(QConeKey.InPPowConeSeq, flat(alphas), null); }

  /**
   * The dual power cone overloads mirror the primal ones, using the InDPowCone and InDPowConeSeq
   * keys.
   */
  public static ConeDomain inDPowerCone(double alpha) { return inDPowerCone(new double[]{ alpha, 1.0 - alpha }); }
  public static ConeDomain inDPowerCone(double alpha, int m) { return inDPowerCone(new double[]{ alpha, 1.0 - alpha }, new int[]{ m, 3 }); }
  public static ConeDomain inDPowerCone(double alpha, int[] dims) { return inDPowerCone(new double[]{ alpha, 1.0 - alpha }, dims); }
  public static ConeDomain inDPowerCone(double[] alpha) { return new ConeDomain(QConeKey.InDPowCone, alpha.clone(), null); }
  public static ConeDomain inDPowerCone(double[] alpha, int[] dims) { return new ConeDomain(QConeKey.InDPowCone, alpha.clone(), dims); }
  /**
   * Rows of alphas are flattened one after another, so with rows of length k the weights of cone i
   * sit at positions i*k to i*k+k-1; e.g. {{1,2},{3,4}} gives {1,2,3,4}. Rows of unequal length
   * raise DimensionError.
   */
  public static ConeDomain inDPowerCone(double[][] alphas) { return new ConeDomain(QConeKey.InDPowConeSeq, flat(alphas), null); }

  public static ConeDomain inPGeoMeanCone() { return cone(QConeKey.InPGeoMeanCone, null); }
  public static ConeDomain inPGeoMeanCone(int n) { return cone(QConeKey.InPGeoMeanCone, new int[]{ n }); }
  public static ConeDomain inPGeoMeanCone(int m, int n) { return cone(QConeKey.InPGeoMeanCone, new int[]{ m, n }); }
  public static ConeDomain inPGeoMeanCone(int[] dims) { return cone(QConeKey.InPGeoMeanCone, dims); }

  public static ConeDomain inDGeoMeanCone() { return cone(QConeKey.InDGeoMeanCone, null); }
  public static ConeDomain inDGeoMeanCone(int n) { return cone(QConeKey.InDGeoMeanCone, new int[]{ n }); }
  public static ConeDomain inDGeoMeanCone(int m, int n) { return cone(QConeKey.InDGeoMeanCone, new int[]{ m, n }); }
  public static ConeDomain inDGeoMeanCone(int[] dims) { return cone(QConeKey.InDGeoMeanCone, dims); }

  /** The scaled vectorized lower triangle of a PSD matrix, n = d(d+1)/2 entries per cone. */
  public static ConeDomain inSVecPSDCone() { return cone(QConeKey.InSVecPSDCone, null); }
  /**
   * A d x d matrix needs d(d+1)/2 entries per cone, e.g. 6 for d = 3.
   */
  public static ConeDomain inSVecPSDCone(int n) { return cone(QConeKey.InSVecPSDCone, new int[]{ n }); }
  public static ConeDomain inSVecPSDCone(int m, int n) { return cone(QConeKey.InSVecPSDCone, new int[]{ m, n }); }
  public static ConeDomain inSVecPSDCone(int[] dims) { return cone(QConeKey.InSVecPSDCone, dims); }

  //
  // Semidefinite domains: n x n matrices, m of them with shape (m,n,n).
  //

  /** The symmetric part is positive semidefinite. */
  public static PSDDomain inPSDCone() { return new PSDDomain(PSDKey.IsSymPSD, null); }
  public static PSDDomain inPSDCone(int n) { return new PSDDomain(PSDKey.IsSymPSD, new int[]{ n, n }); }
  /**
   * The count m comes second but leads the shape, so inPSDCone(3, 2) means two 3 x 3 matrices with
   * shape {2,3,3}.
   */
  public static PSDDomain inPSDCone(int n, int m) { return new PSDDomain(PSDKey.IsSymPSD, new int[]{ m, n, n }); }

  /** The lower triangle defines a positive semidefinite matrix. */
  public static PSDDomain isTrilPSD() { return new PSDDomain(PSDKey.IsTrilPSD, null); }
  public static PSDDomain isTrilPSD(int n) { return new PSDDomain(PSDKey.IsTrilPSD, new int[]{ n, n }); }
  /**
   * Same argument order as inPSDCone: isTrilPSD(n, m) gives shape {m,n,n}.
   */
  public static PSDDomain isTrilPSD(int n, int m) { return new PSDDomain(PSDKey.IsTrilPSD, new int[]{ m, n, n }); }

  //
  // Helpers
  //

  private static LinearDomain lin(RelationKey key, double b) { return new LinearDomain(key, true, new double[]{ b }, null); }

  /**
   * Cloning both arrays keeps the domain from sharing them with the caller; a null b or dims fails
   * here with a NullPointerException.
   */
  private static LinearDomain lin(RelationKey key, double[] b, int[] dims) { return new LinearDomain(key, false, b.clone(), dims.clone()); }

  private static ConeDomain cone(QConeKey key, int[] dims) { return new ConeDomain(key, dims); }

  /**
   * The column count comes from the first row; an empty array gives {0,0} instead of failing on
   * a[0].
   */
  private static int[] shape(double[][] a) { return new int[]{ a.length, a.length > 0 ? a[0].length : 0 }; }

  private static int[] shape(Matrix a) { return new int[]{ a.numRows(), a.numColumns() }; }

  /** Row after row; every row must be as long as the first. */
  private static double[] flat(double[][] a)
  {
    // The first row fixes the column count; with no rows it is 0 and the result is an empty array.
    int n = a.length > 0 ? a[0].length : 0;
    double[] r = new double[a.length * n];
    for (int i = 0; i < a.length; ++i)
    {
      // A row longer or shorter than the first is rejected before it is copied, e.g. {{1,2},{3}}
      // fails at row 1.
      if (a[i].length != n) throw new DimensionError("Rows differ in length");
      // Row i lands at offset i*n, which keeps the row-major order that shape(a) describes.
      System.arraycopy(a[i], 0, r, i * n, n);
    }
    return r;
  }
}
