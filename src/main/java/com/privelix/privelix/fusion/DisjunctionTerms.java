package com.privelix.privelix.fusion;

/** The terms of one disjunction, at least one of which must hold. */
public class DisjunctionTerms
{
  protected Term[] terms;

  public DisjunctionTerms(Term... terms)
  {
    this.terms = terms;
  }
}
