package com.privelix.privelix.fusion;

/**
 * One term of a disjunction: a conjunction of expressions, each in its DJCDomain. The term holds
 * when all of them hold.
 */
public class Term
{
  protected Expression[] exprs;
  protected DJCDomain[] domains;

  protected Term(Expression expr, DJCDomain dom)
  {
    this.exprs = new Expression[]{ expr };
    this.domains = new DJCDomain[]{ dom };
  }

  /** The conjunction of the given terms. */
  protected Term(Term[] terms)
  {
    java.util.ArrayList<Expression> e = new java.util.ArrayList<Expression>();
    java.util.ArrayList<DJCDomain> d = new java.util.ArrayList<DJCDomain>();
    for (Term t : terms)
    {
      e.addAll(java.util.Arrays.asList(t.exprs));
      d.addAll(java.util.Arrays.asList(t.domains));
    }
    this.exprs = e.toArray(new Expression[0]);
    this.domains = d.toArray(new DJCDomain[0]);
  }

  /** Number of (expression, domain) pairs. */
  protected int num() { return exprs.length; }

  /** Number of expression elements over all pairs. */
  protected int size()
  {
    int n = 0;
    for (Expression e : exprs) n += (int)e.getSize();
    return n;
  }

  /** Number of task domains: a range takes two (lower and upper), the others one. */
  protected int numaccterms()
  {
    int n = 0;
    for (DJCDomain d : domains) n += d.dom == DJCDomainType.InRange ? 2 : 1;
    return n;
  }

  /** Number of domain rows: the elements of each pair, twice for a range. */
  protected int numaccrows()
  {
    int n = 0;
    for (int i = 0; i < exprs.length; ++i)
      n += (int)exprs[i].getSize() * (domains[i].dom == DJCDomainType.InRange ? 2 : 1);
    return n;
  }
}
