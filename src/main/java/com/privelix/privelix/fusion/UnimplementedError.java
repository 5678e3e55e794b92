package com.privelix.privelix.fusion;

/** Indicates a feature that is not implemented. */
public class UnimplementedError extends FusionRuntimeException
{
  public UnimplementedError(String msg)
  {
    super(msg);
  }
}
