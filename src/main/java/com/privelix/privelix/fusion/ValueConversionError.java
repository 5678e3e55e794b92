package com.privelix.privelix.fusion;

/** Indicates text that cannot be converted to the requested number type. */
public class ValueConversionError extends FusionRuntimeException
{
  public ValueConversionError(String msg)
  {
    super(msg);
  }
}
