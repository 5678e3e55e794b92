package com.privelix.privelix.fusion;

import com.privelix.privelix.Progress;
import com.privelix.privelix.callbackcode;

/** Progress callback that asks PRIVELIX to stop the optimization once the break flag is set.*/
class BreakCallback extends Progress {

/** * Initialize a BreakCallback object
*/
  public BreakCallback() {}
/** * Initiate/stop the callback operation.
*
* @param _break Flag that controls whether `optimize` is stopped (True -- stop, False -- do not stop).
*/
  public void setbreak(boolean _break) { breakflag = _break; }

/**
* Implements Progress callback.
*
* @param caller Contains a code that indicates what the PRIVELIX task is currently doing.
*/
  @Override
  public int progress(callbackcode caller) {
    // A nonzero return tells PRIVELIX to stop the optimization.
    return (breakflag) ? 1 : 0;
  }

  /**
   * Starts false, so optimization runs until setbreak(true) is called.
   */
  private boolean breakflag = false;
}
