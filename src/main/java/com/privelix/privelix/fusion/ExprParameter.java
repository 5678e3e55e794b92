package com.privelix.privelix.fusion;

/**
 * A parameter used as an expression: it evaluates to the parameter's own form (no variable terms,
 * one code atom per value reading the parameter's value slot).
 */
public class ExprParameter extends BaseExpression
{
  private Parameter p;

  public ExprParameter(Parameter p)
  {
    super(p.getModel(), p.getShape());
    this.p = p;
  }

  @Override
  public void eval(WorkStack rs, WorkStack ws, WorkStack xs, boolean cache)
  {
    p.eval(rs, ws, xs, cache);
  }

  @Override
  public String toString()
  {
    return "ExprParameter(" + p.toString() + ")";
  }
}
