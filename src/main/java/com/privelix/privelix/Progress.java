package com.privelix.privelix;

/** <p>
 *
 * Element of this type represents a user defined function that receives
 * progress information from the optimizer. Typically, the function will
 * display the progress information on a computer screen.
 * </p>
 *
 *   */
public abstract class Progress extends Callback {
/**
*
* This callback function is called frequently by the PRIVELIX.
* Returning nonzero from this function causes PRIVELIX to gracefully
* terminate the optimization. Zero denotes that the optimization
* should continue.
*
* @param caller_ This argument indicates at which position the
*                progress(...) function is called.
*
* @return If it returns nonzero PRIVELIX  will gracefully
*         terminate when possible. Return zero will cause
*         PRIVELIX to continue computation.
*
*   */
public abstract int progress ( callbackcode  caller_);

/**
 * Maps the raw integer code to a callbackcode before calling progress; an integer with no enum
 * constant reaches progress as null.
 */
private int _callback(int caller_) { return progress(callbackcode.fromValue(caller_)); }
}
