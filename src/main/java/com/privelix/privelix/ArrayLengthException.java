/*
 * Exception for an array argument that was too short; getMessage returns the toString text naming
 * the function and parameter.
 */
package com.privelix.privelix;

public class ArrayLengthException extends PrivelixException
{ 
  public ArrayLengthException(String func, String parm)
  {
    _func_name = func;
    _parm_name = parm;
  }
  
  public String toString()
  {
    return "The array "+_parm_name+" is too short in call to "+_func_name;
  }
  
  public String getMessage()
  {
    return toString();
  }
  
  public String _func_name;
  public String _parm_name;
}
