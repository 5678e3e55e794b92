/*
 * Calls LinAlg's dense routines on small column-major matrices and checks them against hand-worked
 * results: a matrix product, symmetric eigenvalues and eigenvectors, and a Cholesky factor. It
 * also checks the errors for an indefinite matrix and for an array too short for its dimensions.
 */
package com.privelix.privelix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** LinAlg as a user calls it: dense matrices are column major. */
public class LinAlgTest {

  @Test
  public void gemmMultipliesTwoByThreeByThreeByTwo() {
    double[] a = { 1, 4, 2, 5, 3, 6 };        // [1 2 3; 4 5 6]
    double[] b = { 7, 9, 11, 8, 10, 12 };     // [7 8; 9 10; 11 12]
    double[] c = new double[4];
    LinAlg.gemm(transpose.no, transpose.no, 2, 2, 3, 1.0, a, b, 0.0, c);
    // C = A B with beta 0; for example C(1,0) = 4*7 + 5*9 + 6*11 = 139, stored second.
    assertArrayEquals(new double[] { 58, 139, 64, 154 }, c, 1e-12);
  }

  @Test
  public void syeigAndSyevdOfSymmetricThreeByThree() {
    double[] m = { 2, 1, 0, 1, 2, 1, 0, 1, 2 };
    double[] w = new double[3];
    // A clone is passed so that m stays available for the residual check below.
    LinAlg.syeig(uplo.lo, 3, m.clone(), w);
    double r = Math.sqrt(2);
    assertArrayEquals(new double[] { 2 - r, 2, 2 + r }, w, 1e-12);

    double[] v = m.clone();
    double[] wd = new double[3];
    LinAlg.syevd(uplo.up, 3, v, wd);
    assertArrayEquals(w, wd, 1e-12);
    // Each column j of v must satisfy m v_j = wd[j] v_j; index i + 3*k is entry (i,k) in
    // column-major order.
    for (int j = 0; j < 3; ++j)
      for (int i = 0; i < 3; ++i) {
        double mv = 0;
        for (int k = 0; k < 3; ++k) mv += m[i + 3 * k] * v[k + 3 * j];
        assertEquals(wd[j] * v[i + 3 * j], mv, 1e-12);
      }
  }

  @Test
  public void potrfFactorsSpdMatrix() {
    double[] a = { 4, 12, -16, 12, 37, -43, -16, -43, 98 };
    LinAlg.potrf(uplo.lo, 3, a);
    // L = [2 0 0; 6 1 0; -8 5 3] in the lower half.
    assertArrayEquals(new double[] { 2, 6, -8, 1, 5, 3 }, new double[] { a[0], a[1], a[2], a[4], a[5], a[8] }, 1e-12);

    // [1 2; 2 1] fails at the second pivot: 1 - 2*2 = -3.
    Error e = assertThrows(Error.class, () -> LinAlg.potrf(uplo.lo, 2, new double[] { 1, 2, 2, 1 }));
    assertEquals(rescode.err_lau_not_positive_definite, e.code);
  }

  @Test
  public void tooShortArrayIsRejected() {
    // With no transposes, a must hold m*k = 6 values, so the 5-element a is the argument named.
    ArrayLengthException e = assertThrows(ArrayLengthException.class,
        () -> LinAlg.gemm(transpose.no, transpose.no, 2, 2, 3, 1.0, new double[5], new double[6], 0.0, new double[4]));
    assertEquals("a", e._parm_name);
  }
}
