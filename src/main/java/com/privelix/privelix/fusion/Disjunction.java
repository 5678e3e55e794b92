package com.privelix.privelix.fusion;

/** A disjunctive constraint added to a model, known by its index in the task. */
public class Disjunction
{
  protected long index;

  protected Disjunction(long index)
  {
    this.index = index;
  }
}
