package com.privelix.privelix.fusion;

/** Indicates a duplicate or unknown name. */
public class NameError extends FusionRuntimeException
{
  public NameError(String msg)
  {
    super(msg);
  }
}
