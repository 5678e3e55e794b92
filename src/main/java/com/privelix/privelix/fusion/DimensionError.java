package com.privelix.privelix.fusion;

/** Indicates mismatching or invalid shapes and dimensions. */
public class DimensionError extends FusionRuntimeException
{
  public DimensionError(String msg)
  {
    super(msg);
  }
}
