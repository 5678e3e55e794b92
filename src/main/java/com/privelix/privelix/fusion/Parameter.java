package com.privelix.privelix.fusion;

/**
 * A parameter: an array of values, held by the model, that expressions use as coefficients and
 * that may change between solves. As an expression it has no variable terms (see ParameterImpl).
 */
public interface Parameter extends Expression
{
  /** Returns the same parameter in model m. */
  public Parameter clone(Model m);

  public Parameter pick(int[][] idx);
  public Parameter pick(int[] idx);
  public Parameter slice(int[] first, int[] last);
  public Parameter slice(int first, int last);
  public Parameter transpose();
  public Parameter reshape(int[] shape);
  public Expression asExpr();

  /** Writes the positions of the stored values into isp from ofs on (0..n-1 when dense). */
  public void getSp(long[] isp, int ofs);
  public boolean isSparse();
  /** Number of stored values. */
  public int getNumNonzero();
  /** Writes the model's value slots of the stored values into idxs from ofs on. */
  public void getAllIndexes(int[] idxs, int ofs);
  /** Value slot of stored value i. */
  public int getIndex(int i);

  public double[] getValue();
  public void setValue(double[][] value);
  public void setValue(double[] value);
  public void setValue(double value);
}
