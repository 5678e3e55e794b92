package com.privelix.privelix.fusion;

/** Indicates an internal inconsistency that should not occur. */
public class UnexpectedError extends FusionRuntimeException
{
  public UnexpectedError(String msg)
  {
    super(msg);
  }
}
