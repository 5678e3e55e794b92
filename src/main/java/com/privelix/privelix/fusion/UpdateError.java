package com.privelix.privelix.fusion;

/** Indicates a constraint or expression that cannot be updated. */
public class UpdateError extends FusionRuntimeException
{
  public UpdateError(String msg)
  {
    super(msg);
  }
}
