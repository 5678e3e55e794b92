package com.privelix.privelix.fusion;

/** Couples an expression with a semidefinite domain, for Model.constraint. */
public class ExprPSDDomain
{
  public PSDDomain dom;
  public Expression expr;

  public ExprPSDDomain(Expression expr, PSDDomain dom)
  {
    this.expr = expr;
    this.dom = dom;
  }
}
