/*
 * Unchecked exception that carries only a message and extends RuntimeException directly.
 */
package com.privelix.privelix.fusion;

public class FatalError extends RuntimeException
{
  public FatalError(String msg)
  {
    super(msg);
  }
}
