/*
 * Exception for range failures that passes only its message to FusionRuntimeException.
 */
package com.privelix.privelix.fusion;

public class RangeError extends FusionRuntimeException {

    public RangeError(java.lang.String message) {
        super(message);
    }

}
