/*
 * Checked error carrying a response code and optional message; the one-argument form passes a null
 * message.
 */
package com.privelix.privelix;

public class Error extends Exception  {

    public Error ( int _code) { super(_code,null); }
	public Error ( int _code, String _msg ) { super (_code,_msg); }


}
