package com.privelix.privelix.fusion;

/** Indicates a requested solution or solution item that is not available. */
public class SolutionError extends FusionRuntimeException
{
  public SolutionError(String msg)
  {
    super(msg);
  }
}
