package com.privelix.privelix.fusion;

/**
 * Couples an expression with a linear domain, for Model.constraint or as a disjunctive-constraint
 * term.
 */
public class ExprLinearDomain implements ExprDomain
{
  public LinearDomain dom;
  public Expression expr;

  public ExprLinearDomain(Expression expr, LinearDomain dom)
  {
    this.expr = expr;
    this.dom = dom;
  }

  public Term toDJCTerm() { return DJC.term(expr, dom); }
}
