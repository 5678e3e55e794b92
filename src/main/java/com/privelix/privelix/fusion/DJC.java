package com.privelix.privelix.fusion;

/**
 * Static factory for the pieces of a disjunctive constraint: terms (an expression in a linear or
 * range domain) and their conjunctions. Pass the terms to Model.disjunction.
 */
public class DJC
{
  /** The term "expr in dom"; the domain is validated against the expression's shape. */
  public static Term term(Expression expr, LinearDomain dom)
  {
    LinearDomain d = dom.finalize_and_validate(expr.getShape());
    DJCDomainType t =
      d.key == RelationKey.EqualsTo ? DJCDomainType.EqualTo :
      d.key == RelationKey.LessThan ? DJCDomainType.LessThan :
      d.key == RelationKey.GreaterThan ? DJCDomainType.GreaterThan : DJCDomainType.IsFree;
    return new Term(expr, new DJCDomain(dense(d.bnd, d.scalable, d.empty, d.sparsity, d.shape), null, t));
  }

  /** The term "lb <= expr <= ub" of a range domain. */
  public static Term term(Expression expr, RangeDomain dom)
  {
    RangeDomain d = dom.finalize_and_validate(expr.getShape());
    return new Term(expr, new DJCDomain(dense(d.lb, d.scalable, d.empty, d.sparsity, d.shape),
                                        dense(d.ub, d.scalable, d.empty, d.sparsity, d.shape),
                                        DJCDomainType.InRange));
  }

  /** The term that holds when all the given terms hold. */
  public static Term AND(Term... terms) { return new Term(terms); }

  public static Term AND(ExprDomain... elist)
  {
    Term[] terms = new Term[elist.length];
    for (int i = 0; i < elist.length; ++i) terms[i] = elist[i].toDJCTerm();
    return new Term(terms);
  }

  /**
   * One bound per element of the shape, in row-major order: a scalable bound repeated, a sparse
   * one placed by its pattern (zero elsewhere), none (or an empty domain) all zero.
   */
  private static double[] dense(double[] v, boolean scalable, boolean empty, int[][] sp, int[] shape)
  {
    int size = (int)Set.size(shape);
    double[] r = new double[size];
    if (v == null || empty)
      return r;
    if (scalable)
      java.util.Arrays.fill(r, v[0]);
    else if (sp == null)
      System.arraycopy(v, 0, r, 0, size);
    else
      for (int k = 0; k < sp.length; ++k)
        r[(int)Set.position(shape, sp[k])] = v[k];
    return r;
  }
}
