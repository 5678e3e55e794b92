package com.privelix.privelix.fusion;

/**
 * The diagonal of e*M for an expression e of shape (Dm,Dn) and a constant Dn x Dm matrix M in
 * triplet form: a vector of length Dm whose entry j is the sum over k of e[j,k]*M[k,j]. It is
 * ExprMulDiagLeft's map with the entries of M grouped by column instead of by row.
 */
public class ExprMulDiagRight extends ExprMulDiagLeft {
  public ExprMulDiagRight(int Dn, int Dm, int[] subi, int[] subj, double[] cof, Expression expr) {
    super(Dn, Dm, subi, subj, cof, expr, subj, Dm);
  }
}
