package com.privelix.privelix.fusion;

/** Indicates that the integer variables could not be fixed at their solution values. */
public class IntegerFixingError extends FusionRuntimeException
{
  public IntegerFixingError(String msg)
  {
    super(msg);
  }
}
