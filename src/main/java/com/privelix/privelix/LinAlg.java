package com.privelix.privelix;

/** <p>
 * Some generic linear algebra functions.
 * Actual functionality varies between releses.
 * </p>
 *
 *   */
public final class LinAlg 
{
  /**
   * All methods share this one static Env, so every LinAlg call goes through the same environment
   * instance.
   */
  private static Env env = new Env(); 
  /**
    * Computes Y=alpha X + Y.
    * 
    * @param n Dimension of X,Y.
    * @param alpha Scale factor.
    * @param X Input vector.
    * @param Y Output vector.
    * */
  public static void axpy(int n_, double alpha_, double[] x_, double[] y_) { env.axpy(n_,alpha_,x_,y_); }
  /**
    * Computes X.Y.
    * 
    * @param n Dimension of X,Y.
    * @param X Input vector.
    * @param Y Input vector.
    * @return X.Y
    * */
  public static double dot(int n_, double[] x_, double[] y_) { double[] result_r = new double[1]; env.dot(n_,x_,y_,result_r); return result_r[0]; }
  /**
    * Computes y= alpha A x + beta y
    * 
    * @param transa_ Whether A used as-is or transposed.
    * @param m Dimension of matrix A.
    * @param n Dimension of matrix A.
    * @param alpha Scalar value.
    * @param A Input Matrix.
    * @param x Input vector.
    * @param beta Scalar value.
    * @param y Result vector.
    * */
  public static void gemv(transpose transa_, int m_, int n_, double alpha_, double[] a_, double[] x_, double beta_, double[] y_) { env.gemv(transa_,m_,n_,alpha_,a_,x_,beta_,y_); }
  /**
    * Computes C = alpha op(A) op(B) + beta C.
    * 
    * @param transa_ Whether A used as-is or transposed.
    * @param transb_ Whether B used as-is or transposed.
    * @param m Dimension of the output matrix.
    * @param n Dimension of the output matrix.
    * @param k Inner dimension.
    * @param alpha Scalar value.
    * @param A Input matrix.
    * @param B Input matrix.
    * @param beta Scalar value.
    * @param C Result matrix.
    * */
  public static void gemm(transpose transa_, transpose transb_, int m_, int n_, int k_, double alpha_, double[] a_, double[] b_, double beta_, double[] c_) { env.gemm(transa_,transb_,m_,n_,k_,alpha_,a_,b_,beta_,c_); }
  /**
    * Computes matrix product.
    * 
    * @param uplo_ Whether the upper and lower triangular part of VAL is stored.
    * @param trans_ Whether to transpose the input.
    * @param n Row and column dimension of output matrix.
    * @param k Inner dimension.
    * @param alpha Weight of matrix product.
    * @param A Input matrix.
    * @param beta Weight of C matrix to add to product.
    * @param C Symmetric input matrix.
    * */
  public static void syrk(uplo uplo_, transpose trans_, int n_, int k_, double alpha_, double[] a_, double beta_, double[] c_) { env.syrk(uplo_,trans_,n_,k_,alpha_,a_,beta_,c_); }
  /**
    * Compute eigenvalues of symmetric matrix.
    * The eigenvales are sorted in ascending order.
    * The input matrix can be row or column major.
    * Only the selected half of the input matrix is accessed by the routine.
    * 
    * @param uplo_  Parameter denoting if the upper or lower triangular part of the input matrix VAL is stored.
    * @param n  Dimension of the symmetric matrix VAL.
    * @param a  Symmetric matrix. On output the selected half is overwritten; no eigenvectors are computed.
    * @param w  The computed eigenvalues.
    * */
  public static void syeig(uplo uplo_, int n_, double[] a_, double[] w_) { env.syeig(uplo_,n_,a_,w_); }
  /**
    * Compute eigenvalues and eigenvectors of symmetric matrix.
    * The eigenvales are sorted in ascending order, and the eigenvector matrix is orthogonal.
    * The input matrix can be row or column major.
    * Only the selected half of the input matrix is accessed by the routine.
    * 
    * @param uplo_  Parameter denoting if the upper or lower triangular part of the input matrix VAL is stored.
    * @param n  Dimension of the symmetric matrix VAL.
    * @param a  Symmetric matrix. On output the columns contain the computed eigenvectors.
    * @param w  The computed eigenvalues.
    * */
  public static void syevd(uplo uplo_, int n_, double[] a_, double[] w_) { env.syevd(uplo_,n_,a_,w_); }
  /**
    * Computes cholesky factorization.
    * 
    * @param uplo_  Whether the upper and lower triangular part of VAL is stored.
    * @param n Row and column dimension of the symmetric matric.
    * @param A Input matrix. Only the part of the matrix corresponding to UPLO is accessed.
    * */
  public static void potrf(uplo uplo_, int n_, double[] a_) { env.potrf(uplo_,n_,a_); }
}
