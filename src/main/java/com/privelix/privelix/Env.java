package com.privelix.privelix;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Scanner;

/**

Access methods
    Method: set_Stream( streamtype, Stream )
    Sets a 'Stream' object to write to a given stream: 'log', 'error', etc.
    > streamtype
    > Stream
    
    
Low-level functions

    Static method: static boolean checkversion()
    Internal startup check

        
    Method: void axpy( int, double, double[], double[])
    Extra BLAS function.
    > int
    > double
    > double[]
    > double[]
    
    Method: void checkinall()
    Check in all previously checked out license features. After this call all license features will be checked in regardless how many times they have been checked out.
    
    Method: void checkinlicense( feature )
    Check in a license feature back to a license token pool.
    > feature

    Method: void checkoutlicense( feature )
    Check out a feature from an available license.
    > feature

    Method: void computesparsecholesky( int, int, double, int[], long[], int[], double[], int[][], double[][], int[][], long[][], long[], int[][], double[][])
    Implements a sparse approximate Cholesky factorization algorithm.
    > int
    > int
    > double
    > int[]
    > long[]
    > int[]
    > double[]
    > int[][]
    > double[][]
    > int[][]
    > long[][]
    > long[]
    > int[][]
    > double[][]

    Method: void optimizebatch( boolean, double, int, Task[], rescode[], rescode[] )
    Optimize a batch of optimization tasks.
    > boolean
    > double
    > int
    > Task[]
    > rescode[]
    > rescode[]

    Method: void potrf( uplo, int, double[])
    Dense Cholesky factorization.
    > uplo
    > int
    > double[]
    
    Method: void putlicensecode( int[] )
    Input license key from application code.
    > int[]

    Method: void putlicensepath( String )
    Set the license path.
    > String

    Method: void putlicensewait( int )
    Control whether privelix should wait for an available license if no license is available.
    > int

    Method: void resetexpirylicenses()
    Reset the cache of expiring licenses to allow new checkouts.

    Method: void echointro( int)
    Prints an intro to message stream.
    > int

    Method: void gemm( transpose, transpose, int, int, int, double, double[], double[], double, double[])
    Dense matrix-matrix multiplication.
    > transpose
    > transpose
    > int
    > int
    > int
    > double
    > double[]
    > double[]
    > double
    > double[]
    
    Method: void gemv( transpose, int, int, double, double[], double[], double, double[])
    Dense matrix-vector multiplication.
    > transpose
    > int
    > int
    > double
    > double[]
    > double[]
    > double
    > double[]
    
    static void getcodedesc( rescode, StringBuffer, StringBuffer )
    Obtains a symbolic name and the description for a response code.
    > rescode
    > StringBuffer
    > StringBuffer

    static void getversion( int[], int[], int[] )
    Obtains PRIVELIX version information. Returns the version of PRIVELIX installed. The numbers returned in major, minor and revision are respectively the most significant (major) version number, the next most significant (minor) version number and finally the revision number.
    > int[]  Major version number
    > int[]  Minor version number
    > int[]  Revision number


    static void licensecleanup()
    Reclaim all PRIVELIX SE license features.

    Method: void linkfiletostream( streamtype, String, int)
    Attaches/detaches an environment stream to a file. 
    > streamtype
    > String  A valid file name.
    > int

    Method: void sparsetriangularsolvedense( transpose, int[], long[], int[], double[], double[])
    Solves a sparse triangular linear system of equations.
    > transpose
    > int[]
    > long[]
    > int[]
    > double[]
    > double[]

    Method: void syeig( uplo, int, double[], double[])
    Computes all eigenvalues of a dense symmetric matrix.
    > uplo
    > int
    > double[]
    > double[]
    
    Method: void syevd( uplo, int, double[], double[])
    Computes all eigenvalues and optionally eigenvectors of a dense symmetric
    matrix.
    > uplo
    > int
    > double[]
    > double[]

    Method: void syrk( uplo, transpose, int, int, double, double[], double, double[])
    Dense matrix-matrix multiplication
    > uplo
    > transpose
    > int
    > int
    > double
    > double[]
    > double
    > double[]
    
*/

public final class Env implements Closeable {
	
  	// Loads the PRIVELIX dynamic library.
	static { 
		// checkversion is native, so calling it here also probes whether the JNI library is
		// already linked. If it is not, the call throws UnsatisfiedLinkError and the library is
		// loaded from files instead. An error escaping reload_library leaves the class unusable.
		try {
			Env.checkversion(); 
		}
		catch (UnsatisfiedLinkError e) {
			// Something went wrong during static initialization.
			// Reload the PRIVELIX library explicitly.
			Env.reload_library(); 
		}
	}	


	// A pointer to the MSKenv.
  	private long native_env;
  	/**
  	 * Directory the last reload_library call extracted into; it and its files are registered for
  	 * deletion at JVM exit.
  	 */
  	private static File tempdir;

	private void set(long p) {
  	  native_env = p;
	}

  	/**
  	 * Raw native handle that every wrapper below passes to its native call. It is 0 after dispose.
  	 */
  	public long get() {
    	return native_env;
  	}

  	// Create an environment.
    private static native long    createEnv(String local, boolean modifyContext);
 	// Delete the native environment.
  	private static native void deleteEnv(long native_env);
  	// Attach a Java stream to the native environment.
  	private native void attachStream(long native_env, int whichstream);
  	// Detach a Java stream to the native environment.
  	private native void detachStream(long native_env, int whichstream);
 	//Accept a char* from the stream.
  	private void stream_func(int whichstream, String msg) {
		// A message for an index outside the array, or for a slot with no Stream set, is silently
		// dropped.
		if (whichstream < stream.length && stream[whichstream] != null) {
			stream[whichstream].print(msg);	
		}
	}
	/**
	 * Indexed by streamtype.getValue(). The constructor sizes it to 4, so every streamtype value
	 * must be below 4, or set_Stream and cleanup throw ArrayIndexOutOfBoundsException.
	 */
	private Stream[] stream;
 
	/**
     * Creates a PRIVELIX environment.
     */	
  	public Env() {
    	this(null, false);
  	}
  	
  	/**
  	 * Create a PRIVELIX environment.
  	 * @param dpath Passed on to the native environment.
  	 */
  	public Env(String dpath) {
		this(dpath, false);
  	}  	
  
  	/**
	 * Creates a PRIVELIX environment.
  	 */
	public Env(boolean modifyContext) {
    	this(null, modifyContext);
  	}
  	/**
     * Creates a PRIVELIX environment.
     *
     * @param dpath     Passed on to the native environment (can be `null`).
     * @param modifyContext     Passed on to the native environment.
     */
	public Env (String dpath, boolean modifyContext) {
		// The handle is created before the stream array exists. Nothing is attached yet, so no
		// callback can arrive in between.
		this.native_env = createEnv(dpath, modifyContext);
		this.stream = new Stream[streamtype.size()];
	}
	/**
	 * Attaches a stream.
	 */
	public synchronized void set_Stream(streamtype whichstream,Stream stream) {
					
		// The native side is always detached first, even when nothing was attached. This way it
		// stops delivering to the old Stream before the Java slot changes. Passing null therefore
		// just detaches.
		int which = whichstream.getValue();
		
		detachStream(this.native_env,which);

		if ( this.stream[which] != null ) {
			this.stream[which] = null;
		}
		
		// The slot is filled before attaching, so the first native message already finds its
		// Stream.
		if ( stream != null ) {
			this.stream[which] = stream;	
			attachStream(this.native_env,which);
		}
	}
	/**
	 * Connects the stream to the appropriate native callback based
	 * on the streamtype value.
	 * 
	 * @param stream The target stream.
	 * @param whichstream Type of the message stream.
	 */
	public void connectStream (Stream stream, streamtype whichstream) {
		// Same as set_Stream with the arguments in the opposite order.
		set_Stream (whichstream, stream);
	}

	/**
	 * Gives a chance for the native handle of the environment to be deallocated.
	 * This invalidates the Env object.
	 */
	@Override
	protected void finalize () {
	    // The 0 check makes dispose, close and GC finalization safe to repeat; only the first call
	    // deletes the handle. Streams are detached while the handle is still valid, then the
	    // handle is deleted and zeroed.
	    if (native_env != 0) {
    	    this.cleanup();
       	 	deleteEnv(this.native_env);
    	    this.native_env = 0;
    	}
	}
	
	/**
	 * Detaches all streams from the environment.
	 */
	public void cleanup () {
		// Every streamtype is detached, including ones never attached; detaching an unattached
		// stream is harmless here.
		for ( streamtype i : streamtype.values() ) {
			this.set_Stream(i, null);
		}
	}
	/**
	*  Delete a native environment. You must not use an environment after is has been disposed.
	*/  
	public void dispose () {
		// Runs the same teardown as GC finalization, so a later finalize finds native_env == 0 and
		// does nothing.
		finalize();
	}
	public static native boolean checkversion();

	/* Native calls to low level functions. */ 
	private native void p_axpy(long p_env,int n, double alpha, double[] x, double[] y);
	private native void p_checkinall(long p_env);
	private native void p_checkinlicense(long p_env,int code);
	private native void p_checkoutlicense(long p_env,int code);
	private native void p_computesparsecholesky(long p_env,int iscomplex, int uplolin, double tolin, int n, int[] anzc, long[] aptrc, int[] asubc, double[] avalc, int[][] pivotperm, double[][] pivotval,
		int[][] lnzc, long[][] lptrc, long[] size, int[][] lsubc, double[][] lvalc);
	private native void p_dot(long p_env,int n, double[] x, double[] y, double[] xty);
	private native void p_echointro(long p_env,int longver);
	private native void p_expirylicenses(long p_env,long[] expiry);
	private native void p_gemm(long p_env,int  transa, int  transb, int m, int n, int k, double alpha, double []a, double []b, double beta, double []c); 
	private native void p_gemv(long p_env,int  trans, int  m, int n, double alpha, double []a, double []x, double  beta, double []y);
    private static native void p_getcodedesc(int code, byte[]symname, byte[]str);
	private static native void p_getversion(int[] major, int[] minor, int[] revision);
	private static native void p_licensecleanup();
	private native void p_linkfiletoenvstream(long p_env,int whichstream,String filename, int append);
	private native void p_optimizebatch(long p_env,boolean isracefree, double maxtime, int num_threads, long num_tasks, long[] tasks_val, int[] trmcode, int[] rspcode);
	private native void p_potrf(long p_env,int uplo, int n, double []a);
	private native void p_putlicensecode(long p_env,int[] code);
	private native void p_putlicensedebug(long p_env,int licdebug );
	private native void p_putlicensepath(long p_env,String licensepath);
    private native void p_putlicensewait(long p_env,int licwait);
	private native void p_resetexpirylicenses(long p_env); 
	private native void p_sparsetriangularsolvedense(long p_env,int transposed, int n, int[] lnzc, long[] lptrc, long lsubc_len, int[] lsubc, double[] lval, double[] b);
	private native void p_syeig(long p_env,int uplo, int n, double[] a, double[] w );
	private native void p_syevd(long p_env,int uplo, int n, double[] a, double[] w );
	private native void p_syrk(long p_env,int uplo, int trans, int n, int k, double alpha, double[] a, double beta, double[] c);
	/**
	 * Length checks run before null checks, so a short non-null array reports
	 * ArrayLengthException. Each of x and y needs at least n entries; longer arrays are accepted.
	 */
	public synchronized void axpy(int n, double alpha, double[] x, double[] y) throws Error  {
		if (x != null && x.length < n) throw new ArrayLengthException("axpy", "x");
		if (x == null) throw new NullPointerException("Argument x in axpy is null");
		if (y != null && y.length < n) throw new ArrayLengthException("axpy", "y");
		if (y == null) throw new NullPointerException("Argument y in axpy is null");
     this.p_axpy (this.get(),n, alpha, x, y);
  	} 
	public synchronized void checkinall() throws Error  {
     this.p_checkinall (this.get());
  	} 
	public synchronized void checkinlicense( feature code ) throws Error  {
     this.p_checkinlicense (this.get(),code.getValue());
  	} 
	public synchronized void checkoutlicense( feature code ) throws Error  {
     this.p_checkoutlicense (this.get(),code.getValue());
  	} 
	public synchronized void computesparsecholesky(int iscomplex, int uplolin,
      double tolin, int[] anzc,
      long[] aptrc, 
      int[] asubc, 
      double[] avalc, 
      int[][] pivotperm, double[][] pivotval,
      int[][] lnzc, long[][] lptrc, long[] size, 
      int[][] lsubc, double[][] lvalc) throws Error  {
     // n is taken from anzc.length, one entry per column, and aptrc must have the same length. For
     // example, anzc of length 5 with aptrc of length 4 throws. asubc and avalc are only checked
     // for null.
     int n = -1;
     if (anzc != null) {
     	if (n < 0) 
     		n = anzc.length;
     	else if (n != anzc.length)
     		throw new ArrayLengthException("computesparsecholesky", "anzc");
     }
     if (aptrc != null) {
     	if (n < 0) 
     		n = aptrc.length;
     	else if (n != aptrc.length)
     		throw new ArrayLengthException("computesparsecholesky", "aptrc");
     }
     if (anzc == null) throw new NullPointerException("Argument anzc in computesparsecholesky is null");
     if (aptrc == null) throw new NullPointerException("Argument aptrc in computesparsecholesky is null");
     if (asubc == null) throw new NullPointerException("Argument asubc in computesparsecholesky is null");
     if (avalc == null) throw new NullPointerException("Argument avalc in computesparsecholesky is null");
     if ( pivotperm == null) throw new NullPointerException("Argument perm in computesparsecholesky is null");
     if ( pivotval == null) throw new NullPointerException("Argument diag in computesparsecholesky is null");
     if ( lnzc == null) throw new NullPointerException("Argument lnzc in computesparsecholesky is null");
     if ( lptrc == null) throw new NullPointerException("Argument lptrc in computesparsecholesky is null");
     // size must be a one-element array.
     if ( size.length !=1) throw new ArrayLengthException("computesparsecholesky", "lensubnval");
     if ( lsubc == null) throw new NullPointerException("Argument lsubc in computesparsecholesky is null");
     if ( lvalc == null) throw new NullPointerException("Argument lvalc in computesparsecholesky is null");
     
     // The two-dimensional arguments are only checked for null; their inner arrays are passed on
     // as given.
     this.p_computesparsecholesky (this.get(), iscomplex, uplolin, tolin, n, anzc, aptrc, asubc, avalc, pivotperm, pivotval,
    		 lnzc, lptrc, size,  lsubc, lvalc);
  	} 
	public synchronized void dot(int n,
                double[] x, double[] y, double[] xty) throws Error  {
		// x and y each need at least n entries; xty is a one-element holder.
		if (x != null && x.length < n) throw new ArrayLengthException("dot", "x");
		if (x == null) throw new NullPointerException("Argument x in dot is null");
		if (y != null && y.length < n) throw new ArrayLengthException("dot", "y");
		if (y == null) throw new NullPointerException("Argument y in dot is null");
		if ( xty.length != 1) throw new ArrayLengthException("dot", "xty");
     this.p_dot (this.get(),n,x,y,xty);
  	} 
	public synchronized void echointro( int longver ) throws Error  {
     this.p_echointro (this.get(),longver);
  	} 
	public synchronized void expirylicenses(long[] expiry) throws Error  {
		// expiry must be a one-element holder.
		if ( expiry.length != 1) throw new ArrayLengthException("expirylicenses", "expiry");
     this.p_expirylicenses (this.get(),expiry);
  	} 
	public synchronized void gemm(transpose transa, transpose transb,
                int m, int n, int k, double alpha, double[] a, double[] b, double beta, double[] c) throws Error  {
        // Sizes are checked as m*k, k*n and m*n whatever transa and transb are. For example, m=2,
        // n=3, k=4 needs a ≥ 8, b ≥ 12 and c ≥ 6. The products use int arithmetic, so dimensions
        // whose product exceeds Integer.MAX_VALUE wrap around.
        if (a != null && a.length <  m*k) throw new ArrayLengthException("gemm", "a");
        if ( a == null) throw new NullPointerException("Argument a in gemm is null");
        if ( b != null && b.length <  k*n) throw new ArrayLengthException("gemm", "b");
        if ( b == null) throw new NullPointerException("Argument b in gemm is null");
        if ( c != null && c.length <  m*n) throw new ArrayLengthException("gemm", "c");
        if ( c == null) throw new NullPointerException("Argument c in gemm is null");
     this.p_gemm (this.get(),transa.getValue(),transb.getValue(),m,n,k,alpha,a,b,beta,c);
  	} 
	public synchronized void gemv(transpose transa, 
                int m, int n, double alpha, double[] a, double[] x, double beta, double[] y) throws Error  {
        if (a != null && a.length <  m*n) throw new ArrayLengthException("gemv", "a");
        if ( a == null) throw new NullPointerException("Argument a in gemv is null");
        // Without transpose, x needs n entries and y needs m; with transpose they swap. For
        // example, m=2, n=3 without transpose needs x ≥ 3 and y ≥ 2.
        if ( x != null && x.length <  (transa == transpose.no ? n : m)) throw new ArrayLengthException("gemv", "x");
        if ( x == null) throw new NullPointerException("Argument x in gemv is null");
        if ( y != null && y.length <  (transa == transpose.no ? m : n)) throw new ArrayLengthException("gemv", "y");
        if ( y == null) throw new NullPointerException("Argument y in gemv is null");
     this.p_gemv (this.get(),transa.getValue(),m,n,alpha,a,x,beta,y);
  	} 
    public static void getcodedesc( rescode code, StringBuffer symname,
                StringBuffer str) throws Error  {
        // Static, so no environment is needed. Each text is read up to its first zero byte, or the
        // whole 1024 bytes if there is none. It is decoded as UTF-8, which every Java platform
        // supports, so the catches never run. Results are appended; existing buffer contents are
        // kept.
        byte[] tmpsymname=new byte[1024];
        byte[] tmpstr=new byte[1024];
		p_getcodedesc(code.getValue(), tmpsymname, tmpstr);
		int i;
		for(i=0; i < tmpsymname.length && tmpsymname[i] != 0; i++);
		String tmpstring = null;
		try {
			tmpstring = new String(tmpsymname, 0, i, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {;};
		symname.append(tmpstring);
		for(i=0; i < tmpstr.length && tmpstr[i] != 0; i++);
		tmpstring = null;
		try {
			tmpstring = new String(tmpstr, 0, i, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {;};
		str.append(tmpstring);
  	} 
	public static void getversion(int[] major, 
                     int[] minor, int[] revision ) throws Error  {
		// Each argument is a one-element holder that receives one number.
		if ( major.length !=1) throw new ArrayLengthException("getversion", "major");
		if ( minor.length !=1) throw new ArrayLengthException("getversion", "minor");
		if ( revision.length !=1) throw new ArrayLengthException("getversion", "revision");
     p_getversion( major, minor, revision);
  	} 
	public static void licensecleanup() throws Error  {
      p_licensecleanup();
  	} 
	public synchronized void linkfiletostream(streamtype whichstream,
                      String filename, int appendfile) throws Error  {
     this.p_linkfiletoenvstream (this.get(),whichstream.getValue(),filename,appendfile);
  	} 
	public synchronized void optimizebatch(boolean  isracefree,
              double maxtime, 
              int num_concurrent,
              Task[] tasks, 
              rescode[] trmcode, 
              rescode[] rspcode) throws Error  {
      // num_tasks is tasks.length. Each Task is replaced by its native handle, and a null element
      // throws before any native work starts.
      long num_tasks=-1;
      if ( tasks != null ) {
        if ( num_tasks < 0 ) num_tasks = tasks.length;
        else if ( num_tasks != tasks.length ) throw new ArrayLengthException("optimizebatch", "task");
      }
      if ( tasks == null) throw new NullPointerException("Argument task in optimizebatch is null");
      if ( tasks != null && tasks.length <  num_tasks) throw new ArrayLengthException("optimizebatch", "task");
      long[] tasks_val = tasks != null ? new long[tasks.length] : null;
      if ( tasks != null ) {
      	for(int i=0; i<tasks.length; ++i) {
          if ( tasks[i] == null) throw new NullPointerException("Element in argument task in optimizebatch is null");
          tasks_val[i] = tasks[i].native_task;
        }
      }
      // trmcode and rspcode need at least num_tasks entries. The native call fills int copies, and
      // the caller's arrays are written only after it returns. Entries past num_tasks are
      // converted from whatever the copies hold, starting from 0.
      if ( trmcode == null) throw new NullPointerException("Argument trmcode in optimizebatch is null");
      if ( trmcode != null && trmcode.length <  num_tasks) throw new ArrayLengthException("optimizebatch", "trmcode");
      int[]trmcode_val = (trmcode != null) ? new int[trmcode.length] : null;
      if ( rspcode == null) throw new NullPointerException("Argument rcode in optimizebatch is null");
      if ( rspcode != null && rspcode.length <  num_tasks) throw new ArrayLengthException("optimizebatch", "rcode");
      int[]rspcode_val = (rspcode != null) ? new int[rspcode.length] : null;
     this.p_optimizebatch (this.get(),isracefree,maxtime,num_concurrent,num_tasks,tasks_val,trmcode_val,rspcode_val);
      if ( trmcode != null ) 
        for(int i=0; i<trmcode.length; ++i)
          trmcode[i] = rescode.fromValue(trmcode_val[i]);
      if ( rspcode != null ) 
        for(int i=0; i<rspcode.length; ++i)
          rspcode[i] = rescode.fromValue(rspcode_val[i]);
  	} 
	public synchronized void potrf(uplo uplo,
                int n, double[] a) throws Error  {
        // a needs n*n entries; for example, n=3 needs at least 9.
        if (a != null && a.length <  n*n) throw new ArrayLengthException("potrf", "a");
        if ( a == null) throw new NullPointerException("Argument a in potrf is null");
     this.p_potrf (this.get(),uplo.getValue(),n,a);
  	} 
	public synchronized void putlicensecode(int[] code) throws Error  {
        // A non-null code needs at least 21 entries; a null code is passed on unchecked.
        if (code != null && code.length <  21) throw new ArrayLengthException("putlicensecode", "code");
     this.p_putlicensecode (this.get(),code);
  	} 
    public synchronized void putlicensedebug(int licdebug) throws Error  {
	 this.p_putlicensedebug (this.get(),licdebug);	
    } 
	public synchronized void putlicensepath(String licensepath) throws Error  {
     if ( licensepath == null) throw new NullPointerException("Argument licensepath in putlicensepath is null");
     this.p_putlicensepath (this.get(),licensepath);
  	} 
    public synchronized void putlicensewait(int licwait) throws Error  {
     this.p_putlicensewait (this.get(),licwait);
  	} 
	public synchronized void resetexpirylicenses() throws Error  {
     this.p_resetexpirylicenses (this.get());
  	} 
	public synchronized void sparsetriangularsolvedense(transpose transposed,
                               int[] lnzc, long[] lptrc, 
                               int[]lsubc,
                               double[] lval, double[]b) throws Error  {
      // n is b.length, and lnzc and lptrc must have exactly that length. For example, b of length
      // 4 requires lnzc and lptrc of length 4. Separately, lsubc and lval must have equal lengths,
      // and that length is passed as lsubc_len.
      int n =-1; 
      if (b != null) {
      	if (n < 0)
      		n = b.length;
      	else if (n != b.length)
      		throw new ArrayLengthException("sparsetriangularsolvedense", "b");
      }
      if (lnzc != null) {
      	if (n < 0)
      		n = lnzc.length;
      	else if (n != lnzc.length)
      		throw new ArrayLengthException("sparsetriangularsolvedense", "lnzc");

      }
      if (lptrc != null) {
      	if (n < 0)
      		n = lptrc.length;
      	else if (n != lptrc.length)
      		throw new ArrayLengthException("sparsetriangularsolvedense", "lptrc");

      }
      if ( lnzc == null) throw new NullPointerException("Argument lnzc in sparsetriangularsolvedense is null");
      if ( lnzc != null && lnzc.length <  n) throw new ArrayLengthException("sparsetriangularsolvedense", "lnzc");
      if ( lptrc == null) throw new NullPointerException("Argument lptrc in sparsetriangularsolvedense is null");
      if ( lptrc != null && lptrc.length <  n) throw new ArrayLengthException("sparsetriangularsolvedense", "lptrc");
      long lsubc_len = -1;
      if ( lsubc != null ) {
        if ( lsubc_len < 0 ) lsubc_len = lsubc.length;
        else if ( lsubc_len != lsubc.length ) throw new ArrayLengthException("sparsetriangularsolvedense", "lsubc");
      }
      if ( lval != null ) {
        if ( lsubc_len < 0 ) lsubc_len = lval.length;
        else if ( lsubc_len != lval.length ) throw new ArrayLengthException("sparsetriangularsolvedense", "lvalc");
      }
      if ( lsubc == null) throw new NullPointerException("Argument lsubc in sparsetriangularsolvedense is null");
      if ( lsubc != null && lsubc.length <  lsubc_len) throw new ArrayLengthException("sparsetriangularsolvedense", "lsubc");
      if ( lval == null) throw new NullPointerException("Argument lvalc in sparsetriangularsolvedense is null");
      if ( lval != null && lval.length <  lsubc_len) throw new ArrayLengthException("sparsetriangularsolvedense", "lvalc");
      if ( b == null) throw new NullPointerException("Argument b in sparsetriangularsolvedense is null");
      if ( b != null && b.length <  n) throw new ArrayLengthException("sparsetriangularsolvedense", "b");
     this.p_sparsetriangularsolvedense (this.get(),transposed.getValue(),n,lnzc,lptrc,lsubc_len,lsubc,lval,b);
  	} 
	public synchronized void syeig(uplo uplo,
                int n, double[] a, double[] w) throws Error  {
        // a needs n*n entries and w needs n.
        if (a != null && a.length <  n*n) throw new ArrayLengthException("syeig", "a");
        if ( a == null) throw new NullPointerException("Argument a in syeig is null");
        if ( w != null && w.length <  n) throw new ArrayLengthException("syeig", "w");
        if ( w == null) throw new NullPointerException("Argument w in syeig is null");
     this.p_syeig (this.get(),uplo.getValue(),n,a,w);
  	} 
	public synchronized void syevd (uplo uplo,
                                             int n, double []a, double []w
                   ) throws Error {
        // Same size rules as syeig: a ≥ n*n and w ≥ n.
        if (a != null && a.length <  n*n) throw new ArrayLengthException("syevd", "a");
        if ( a == null) throw new NullPointerException("Argument a in syevd is null");
        if ( w != null && w.length <  n) throw new ArrayLengthException("syevd", "w");
        if ( w == null) throw new NullPointerException("Argument w in syevd is null");
        p_syevd(this.get(),uplo.getValue(),n,a,w);
        return;
    } 

	public synchronized void syrk(uplo uplo,
                transpose trans, int n, int k,
                double alpha, double[] a, double beta, double[] c) throws Error  {
        // Sizes are checked as n*k and n*n whatever trans is. For example, n=3, k=2 needs a ≥ 6
        // and c ≥ 9.
        if (a != null && a.length <  n*k) throw new ArrayLengthException("syrk", "a");
        if ( a == null) throw new NullPointerException("Argument a in syrk is null");
        if ( c != null && c.length <  n*n) throw new ArrayLengthException("syrk", "c");
        if ( c == null) throw new NullPointerException("Argument c in syrk is null");
     this.p_syrk (this.get(),uplo.getValue(),trans.getValue(),n,k,alpha,a,beta,c);
  	} 
	@Override
	public void close() {
		// Lets try-with-resources release the native environment. Repeated close calls are no-ops.
		dispose();
	}
	/**
	 * Reloads the library. This is a method that allows the PRIVELIX Java environment to
	 * reload the precompiled PRIVELIX shared library before trying to
	 * use it.
	 */
	public static void reload_library() {

		// Name of the shared PRIVELIX Java library.
		String privelix_java_libname = "mosekjava12_0";
		
		// OS X and Windows are matched by substring of os.name, Linux only by exact equality. Any
		// other name leaves all three values null.
		String os = System.getProperty("os.name");
		String arch = System.getProperty("os.arch");

		String libraryext = null;
		String libraryprefix = null;
		String platformprefix = null;

		String osx_name = "OS X";
		String win_name = "Windows";
		String linux_name = "Linux";

		if ( os.contains(osx_name) ) {
			libraryext      =  ".jnilib";
			libraryprefix   =  "lib";
			platformprefix =  "OSX";
		}
		else if ( os.contains(win_name) )  {
			libraryext      =  ".dll";
			libraryprefix   = "";
			platformprefix =  "Win";
		}
		else if ( os.equals(linux_name) ) {
			libraryext      =  ".so";
			libraryprefix   =  "lib";
			platformprefix =  "Linux";
		}			

		// For example, Linux on amd64 gives "Linux-amd64", so resources are looked for under
		// /libs/Linux-amd64.
		String platform = platformprefix + "-" + arch;

		String targetdir = "/libs/" + platform;
		
		File destdir = null;
		// The FILES list inside the jar decides whether files are extracted; without it the code
		// goes straight to the fallbacks.
		URL url = Env.class.getResource(targetdir + "/FILES");
		if (url != null) {
			ArrayList<Path> toDelete = new ArrayList<Path>();
			try {
				// A fresh directory is used on every call. It is registered for deletion before
				// its files. Java deletes in reverse registration order, so the files go first and
				// the directory can then be removed.
				tempdir = Files.createTempDirectory("privelix-java").toFile();
				tempdir.deleteOnExit();

				ArrayList<String> files = new ArrayList<String>();
				try (InputStream knownFilesStream = Env.class.getResourceAsStream(targetdir + "/FILES")){
					Scanner scanner = new Scanner(knownFilesStream); 
					// Each line is either a file name, or a link name followed by its target.
					while (scanner.hasNextLine()) {
						String filename;
						// Each line is trimmed. A line without a space names a resource to copy. A
						// line with a space is "name target" and becomes a symbolic link to the
						// target as written.
						String line = scanner.nextLine().trim();
						int firstspace = line.indexOf(' ');
						if (firstspace == -1) {
							filename = line;
						}
						else {
							filename = line.substring(0,firstspace);
						}
						File target = new File(tempdir, filename);
						Path targetPath = target.toPath();
						if (firstspace >= 0) {
							String linktarget = line.substring(firstspace+1);
							Files.createSymbolicLink(targetPath, new File(linktarget).toPath());
						}
						else {							
							try (InputStream fstream = Env.class.getResourceAsStream(targetdir + "/" + filename)) {
								// REPLACE_EXISTING lets a file overwrite an earlier entry of the
								// same name.
								Files.copy(fstream, targetPath, StandardCopyOption.REPLACE_EXISTING);
							}
						}
						target.deleteOnExit();
						toDelete.add(targetPath);
					}
				}
				// destdir is set only after every entry was extracted. On an IOException the files
				// made so far are deleted, and the fallbacks below are used.
				destdir = tempdir;
			}
			catch (IOException ioex) {
				for (Path x : toDelete) {
					try {
						Files.delete(x);
					}
					catch (IOException ex) {
					}
				}
			}
		}

		if (destdir == null) {
			try {
				// Fallback to the directory holding the jar or class directory. The path is
				// URL-decoded first, so an escape such as %20 becomes a space.
				String path = URLDecoder.decode(Env.class.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8");
				destdir = (new File(path)).getParentFile();
			}
			// Because this is Java the UTF-8 decoding should always
			// be supported. So this catch should never happen	    
			catch (UnsupportedEncodingException e) {}
		}
		
		// Last resort is the working directory.
		if (destdir == null) {
			// Use relative path
			destdir = new File(".");
		}
		
		File privelix_java_lib  = null;
		File privelix_lib       = null;
		File privelix_lib_tbb   = null;
		File privelix_lib_mmd   = null;
		File privelix_lib_gomp  = null;
		File privelix_lib_iomp5 = null;

		// These are identity comparisons. They match only because platformprefix is assigned these
		// same string literals, which Java interns. A computed string would not match.
		if ( platformprefix == "Win" ) {
			privelix_lib_mmd  = new File(destdir,"libmmd.dll");
			privelix_lib_tbb  = new File(destdir,"tbb12.dll");
			privelix_java_lib = new File(destdir,privelix_java_libname + ".dll");
			privelix_lib      = new File(destdir,"privelix64_12_0.dll");
		}
		else if ( platformprefix == "Linux" ) {
			privelix_java_lib = new File(destdir,"lib"+privelix_java_libname+".so");
			privelix_lib      = new File(destdir,"libmosek64.so.12.0");
		}
		else if ( platformprefix == "OSX" ) {
			privelix_java_lib = new File(destdir,"lib"+privelix_java_libname+".jnilib");
			privelix_lib      = new File(destdir,"libmosek64.dylib.12.0");
		}
        
		// On Windows these three are loaded ahead of the JNI library, in this order. If one fails,
		// the rest of the group is skipped.
		if ( platformprefix == "Win" ) {
			/*
			 * We must use absolute path to avoid java/windows ambiguity
			 * wrt the current working directory.
			 */
			try {
				System.load(privelix_lib_mmd.getAbsolutePath());
				System.load(privelix_lib_tbb.getAbsolutePath());
				System.load(privelix_lib.getAbsolutePath());
			}
			catch (UnsatisfiedLinkError e) {
				/* 
				 * The failure is ignored; loading the JNI library
				 * below may still succeed.
				 */
			}
		}
		/*
		 * Load the new library instance.
		 */
        try {
        	// Note that we must use absolute path.
            System.load(privelix_java_lib.getAbsolutePath());
        }
        catch( UnsatisfiedLinkError | NullPointerException e )
        {
            // We failed (or the platform is not known, so there is no file). So here is what we do:
        	// First try to load a regular version
        	// from the system path. If this fails,
        	// then let the error propagate.        	
            System.loadLibrary(privelix_java_libname);
        }		
	}
}
