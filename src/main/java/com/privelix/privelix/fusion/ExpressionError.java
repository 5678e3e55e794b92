package com.privelix.privelix.fusion;

/** Indicates an error in an expression. */
public class ExpressionError extends FusionRuntimeException
{
  public ExpressionError(String msg)
  {
    super(msg);
  }
}
