/*
 * Unchecked exception whose message may be supplied or omitted.
 */
package com.privelix.privelix;

public class PrivelixException extends RuntimeException
{
	public PrivelixException(String e) { super(e); }
	public PrivelixException() { }
}
