package com.privelix.privelix.fusion;

/** Indicates an index outside its valid range. */
public class IndexError extends FusionRuntimeException
{
  public IndexError(String msg)
  {
    super(msg);
  }
}
