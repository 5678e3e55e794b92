package com.privelix.privelix;

public abstract class Stream extends Callback {
  public void print(String s)
  {
    this.stream(s);
  }

  /**
   * Stream data to the output device.
   *
   * @param s  Data stream.
   */
  public abstract void stream( String s );

  /**
   * Held by the instance but never read or written by the code here.
   */
  private int wstream;
}
