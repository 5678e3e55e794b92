package com.privelix.privelix;

import java.util.HashMap;

/**
 * The message streams of an environment or a task (values index Env's stream array).
 */
public enum streamtype {
  /** The log stream. */
  log(0),
  /** The message stream. */
  msg(1),
  /** The error stream. */
  err(2),
  /** The warning stream. */
  wrn(3);

  public final int value;

  protected static int size()
  {
    return 4;
  }

  public int getValue()
  {
    return value;
  }

  streamtype(int v)
  {
    value = v;
  }

  public static streamtype fromValue(int v)
  {
    // An unknown value gives null.
    return valuemap.get(v);
  }

  static private HashMap<Integer,streamtype> valuemap;
  static
  {
    valuemap = new HashMap<Integer,streamtype>(4);
    for (streamtype e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
