package com.privelix.privelix;

public class NullArrayException extends PrivelixException
{
	/**
	 * Thrown for a null array argument; it is a PrivelixException, so handlers for that type catch it
	 * too.
	 */
	public NullArrayException(String e) { super(e); }
}
