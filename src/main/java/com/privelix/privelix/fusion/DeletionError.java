package com.privelix.privelix.fusion;

/** Indicates an object that cannot be removed from the model. */
public class DeletionError extends FusionRuntimeException
{
  public DeletionError(String msg)
  {
    super(msg);
  }
}
