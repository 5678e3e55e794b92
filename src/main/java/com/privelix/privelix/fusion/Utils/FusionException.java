/*
 * Checked exception that carries only a message, for the fusion code.
 */
package com.privelix.privelix.fusion.Utils;

public class FusionException extends Exception {
    public FusionException(String msg) { super(msg); }
}
