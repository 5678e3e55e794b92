package com.privelix.privelix.fusion;

/** Indicates an array or permutation of the wrong length. */
public class LengthError extends FusionRuntimeException
{
  public LengthError(String msg)
  {
    super(msg);
  }
}
