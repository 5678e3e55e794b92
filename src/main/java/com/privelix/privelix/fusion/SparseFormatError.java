package com.privelix.privelix.fusion;

/** Indicates an invalid or out-of-range sparsity pattern. */
public class SparseFormatError extends FusionRuntimeException
{
  public SparseFormatError(String msg)
  {
    super(msg);
  }
}
