/*
 * Exception tied to a response code: the int is mapped to a rescode, and the message combines its
 * name, numeric value and optional text.
 */
package com.privelix.privelix;

public class Exception extends PrivelixException {

  /**
   * With code 3 and text "x" this gives "<name>(3): x"; a null text leaves just "<name>(3)".
   */
  private static String buildmsg ( int _code, String _msg) {
	  
      String name = rescode.fromValue(_code).toString();
        if ( _msg != null ) {
            return name+"("+_code+"): "+_msg;
        }
        else {
            return name+"("+_code+")";
        }
  }

	public final rescode code;
	public final String   msg;
	public final String   name;


  public Exception (int _code,String _msg) {
    super(buildmsg(_code,_msg));
    
    code = rescode.fromValue(_code);
    msg = _msg;
    name = code.toString();
  
  }
}
