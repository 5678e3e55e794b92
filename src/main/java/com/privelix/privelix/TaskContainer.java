/*
 * Holds one Task reference, null until set is called.
 */
package com.privelix.privelix;

public class TaskContainer
{
  public Task task = null;

  public void set(Task t) throws Error,Warning { task = t; }
  public Task get() throws Error,Warning { return task; }
}
