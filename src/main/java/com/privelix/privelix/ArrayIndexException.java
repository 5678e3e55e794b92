/*
 * Exception for an array argument that held an invalid index; both toString and getMessage build
 * their text from the stored function and parameter names.
 */
package com.privelix.privelix;

public class ArrayIndexException extends PrivelixException
{ 
  public ArrayIndexException(String func, String parm)
  {
    _func_name = func;
    _parm_name = parm;
  }
  
  public String toString()
  {
    return "The array "+_parm_name+" contained an invalid index in call to "+_func_name;
  }
  
  public String getMessage()
  {
    return toString();
  }
  
  public String _func_name;
  public String _parm_name;
}
