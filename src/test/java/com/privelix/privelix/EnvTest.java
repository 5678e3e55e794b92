/*
 * Factors a 4x4 positive definite matrix with Env's sparse Cholesky and solves a system through
 * two triangular solves, then checks the version, a code description, the echo of the intro to a
 * callback and a linked file, and two licence refusals. Each Env is opened in try-with-resources
 * so it is closed when its test ends. Failures surface as Error, whose code field holds the
 * rescode that the assertions compare.
 */
package com.privelix.privelix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Env's sparse Cholesky, version, codes, streams and licence calls. */
public class EnvTest {

  // Lower half, by columns, of [4 1 1 1; 1 4 0 0; 1 0 4 1; 1 0 1 4]; minimum degree reorders it.
  private static final int[] anzc = { 4, 1, 2, 1 };
  /**
   * Column j's entries start at aptrc[j] and number anzc[j]: column 0 holds rows 0 to 3, column 1
   * row 1, column 2 rows 2 and 3, and column 3 row 3.
   */
  private static final long[] aptrc = { 0, 4, 5, 7 };
  private static final int[] asubc = { 0, 1, 2, 3, 1, 2, 3, 3 };
  private static final double[] avalc = { 4, 1, 1, 1, 4, 4, 1, 4 };

  @Test
  public void sparseCholeskyThenTriangularSolvesSolveSystem() {
    double[] x = { 1, 2, 3, 4 };
    // b = A x; the first row gives 4*1 + 1*2 + 1*3 + 1*4 = 13.
    double[] b = { 13, 9, 17, 20 };
    // Each one-element array is an out-parameter that the factorization fills.
    int[][] perm = new int[1][];
    double[][] pert = new double[1][];
    int[][] lnzc = new int[1][];
    long[][] lptrc = new long[1][];
    long[] size = new long[1];
    int[][] lsubc = new int[1][];
    double[][] lvalc = new double[1][];
    try (Env env = new Env()) {
      env.computesparsecholesky(0, uplo.lo.getValue(), 1e-14, anzc, aptrc, asubc, avalc, perm, pert, lnzc, lptrc, size, lsubc, lvalc);
      assertEquals(size[0], lsubc[0].length);
      // The matrix is strictly diagonally dominant, so no diagonal entry needs a perturbation.
      assertArrayEquals(new double[4], pert[0]);
      // P A P' = L L': solve L y = P b, then L' z = y, and x = P' z.
      double[] z = new double[4];
      // z[k] = b[perm[k]] forms P b; the loop after the solves undoes it with sol[perm[k]] = z[k].
      for (int k = 0; k < 4; ++k) z[k] = b[perm[0][k]];
      env.sparsetriangularsolvedense(transpose.no, lnzc[0], lptrc[0], lsubc[0], lvalc[0], z);
      env.sparsetriangularsolvedense(transpose.yes, lnzc[0], lptrc[0], lsubc[0], lvalc[0], z);
      double[] sol = new double[4];
      for (int k = 0; k < 4; ++k) sol[perm[0][k]] = z[k];
      assertArrayEquals(x, sol, 1e-12);

      // An indefinite matrix with no room for perturbation is refused.
      Error e = assertThrows(Error.class, () -> env.computesparsecholesky(0, uplo.lo.getValue(), 0.0,
          new int[] { 2, 1 }, new long[] { 0, 2 }, new int[] { 0, 1, 1 }, new double[] { 1, 2, 1 },
          perm, pert, lnzc, lptrc, size, lsubc, lvalc));
      // The arrays give [1 2; 2 1], whose eigenvalues are 3 and -1.
      assertEquals(rescode.err_lau_not_positive_definite, e.code);
    }
  }

  @Test
  public void versionAndCodeDescription() {
    int[] major = new int[1], minor = new int[1], rev = new int[1];
    Env.getversion(major, minor, rev);
    // Version 12.0 is also the text the echo test looks for.
    assertEquals(12, major[0]);
    assertEquals(0, minor[0]);
    StringBuffer sym = new StringBuffer(), desc = new StringBuffer();
    Env.getcodedesc(rescode.err_license_feature, sym, desc);
    assertEquals("err_license_feature", sym.toString());
    assertTrue(desc.length() > 0);
  }

  @Test
  public void echointroReachesStreamAndLinkedFile(@TempDir Path dir) throws java.io.IOException {
    StringBuilder got = new StringBuilder();
    Path file = dir.resolve("msg.txt");
    try (Env env = new Env()) {
      env.set_Stream(streamtype.msg, new Stream() { public void stream(String s) { got.append(s); } });
      // The file is a second sink on the same stream, so it must receive exactly the callback's
      // text.
      env.linkfiletostream(streamtype.msg, file.toString(), 0);
      env.echointro(1);
    }
    // Both checks run after the try block has closed env.
    assertTrue(got.toString().contains("12.0"), got.toString());
    assertEquals(got.toString(), Files.readString(file));
  }

  @Test
  public void licenceCallsAreRefused() {
    try (Env env = new Env()) {
      Error e = assertThrows(Error.class, () -> env.checkoutlicense(feature.pts));
      assertEquals(rescode.err_license_feature, e.code);
      e = assertThrows(Error.class, () -> env.putlicensecode(new int[21]));
      assertEquals(rescode.err_license, e.code);
    }
  }
}
