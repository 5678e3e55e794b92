/*
 * Empty abstract base type that callback kinds such as DataCallback extend.
 */
package com.privelix.privelix;

public abstract class Callback
{
}
