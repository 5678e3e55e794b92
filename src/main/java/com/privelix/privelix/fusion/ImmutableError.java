package com.privelix.privelix.fusion;

/** Indicates an attempt to change an immutable model. */
public class ImmutableError extends FusionRuntimeException
{
  public ImmutableError()
  {
    super("Model is immutable");
  }
}
