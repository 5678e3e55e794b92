package com.privelix.privelix.fusion;

/** Couples an expression with a conic domain, for Model.constraint. */
public class ExprConicDomain
{
  public ConeDomain dom;
  public Expression expr;

  public ExprConicDomain(Expression expr, ConeDomain dom)
  {
    this.expr = expr;
    this.dom = dom;
  }
}
