package com.privelix.privelix.fusion;

/** Indicates objects of different models mixed in one operation. */
public class ModelError extends FusionRuntimeException
{
  public ModelError(String msg)
  {
    super(msg);
  }
}
