package com.privelix.privelix.fusion;

/** Indicates an error when preparing or running the optimization. */
public class OptimizeError extends FusionRuntimeException
{
  public OptimizeError(String msg)
  {
    super(msg);
  }
}
