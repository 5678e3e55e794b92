/*
 * Carries an integer code; the one-argument constructor passes a null message.
 */
package com.privelix.privelix;

public class Warning extends Exception 
{
  public Warning(int code) 
  {
    super(code,null);
  }
  public Warning(int code, String wmsg) 
  { 
    super(code,wmsg);
  }
}
