/*
 * Checked exception whose toString returns the bare constructor message, without the class name.
 */
package com.privelix.privelix.fusion;

/** Signals a PRIVELIX exception. */
public class FusionException extends Exception
{
  
  private String msg;
  
  public FusionException(String msg)
  {
    super(msg);
    this.msg = msg;
  }

  @Override
  public String toString()
  {
    return msg;
  }

}
