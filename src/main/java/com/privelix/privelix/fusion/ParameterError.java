package com.privelix.privelix.fusion;

/** Indicates an unknown solver parameter name or an invalid value for it. */
public class ParameterError extends FusionRuntimeException
{
  public ParameterError(String msg)
  {
    super(msg);
  }
}
