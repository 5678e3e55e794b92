package com.privelix.privelix.fusion;

/** An expression paired with a domain that can become a disjunctive-constraint term. */
public interface ExprDomain
{
  public Term toDJCTerm();
}
