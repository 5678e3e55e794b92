package com.privelix.privelix;

/** <p>
 *
 * Elements of this type are associated with a callback function which is
 * called by PRIVELIX during the optimization process when a new integer
 * feasible solution has been located.</p>
 *
 *   */
public abstract class ItgSolutionCallback extends Callback {

/** <p>
 *
 * This callback function is made by PRIVELIX during the optimization
 * process when a new integer feasible solution is available.</p>
 *
 *   */
public abstract void callback ( double[] xx);
}
