package com.privelix.privelix.fusion;

/** Indicates an invalid domain definition. */
public class DomainError extends FusionRuntimeException
{
  public DomainError(String msg)
  {
    super(msg);
  }
}
