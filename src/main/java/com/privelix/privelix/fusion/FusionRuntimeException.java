package com.privelix.privelix.fusion;

/** Base of the fusion errors; unchecked, so it passes up through code that declares nothing. */
public class FusionRuntimeException extends RuntimeException
{
  public FusionRuntimeException(String msg)
  {
    super(msg);
  }
}
