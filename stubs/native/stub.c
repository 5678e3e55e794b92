/*
 * Stand-in for the native library behind com.privelix.privelix.Env (and Task's handle), which
 * can't be had here. It implements every native method of Env and the two of Task:
 * - dense linear algebra is handed to OpenBLAS (cblas) and LAPACKE; matrices are column major;
 * - the sparse Cholesky factorization and the sparse triangular solve are computed here;
 * - version, response code descriptions, the intro text and the message streams are answered here;
 * - the licence calls reach a licence-server stand-in (licserver below) that refuses everything;
 * - optimizebatch calls back each Task's batchoptimize.
 * Failures reach Java as com.privelix.privelix.Error(code, message).
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <cblas.h>
#include <lapacke.h>

#define VERSION_MAJOR 12
#define VERSION_MINOR 0
#define VERSION_REVISION 0
/* The message streams (values of the Java enum streamtype). */
enum { STREAM_LOG, STREAM_MSG, STREAM_ERR, STREAM_WRN, NUM_STREAMS };

/* Response codes (values of the Java enum rescode). */
enum {
  OK = 0,
  ERR_LICENSE = 1000,
  ERR_LICENSE_FEATURE = 1018,
  ERR_SPACE = 1051,
  ERR_FILE_OPEN = 1052,
  ERR_NULL_ENV = 1060,
  ERR_NULL_TASK = 1061,
  ERR_INVALID_STREAM = 1062,
  ERR_INDEX_IS_TOO_SMALL = 1203,
  ERR_INDEX_IS_TOO_LARGE = 1204,
  ERR_INTERNAL = 3000,
  ERR_LAU_SINGULAR_MATRIX = 7000,
  ERR_LAU_NOT_POSITIVE_DEFINITE = 7001,
  ERR_LAU_INVALID_LOWER_TRIANGULAR_MATRIX = 7002,
  ERR_LAU_UNKNOWN = 7005,
  ERR_LAU_ARG_M = 7010,
  ERR_LAU_ARG_N = 7011,
  ERR_LAU_ARG_K = 7012
};

static const struct { int code; const char *name; const char *desc; } codedesc[] = {
  { 0, "ok", "No error occurred." },
  { 1000, "err_license", "Invalid license." },
  { 1001, "err_license_expired", "The license has expired." },
  { 1002, "err_license_version", "The license is valid for another version." },
  { 1008, "err_missing_license_file", "No license file or license server was found." },
  { 1015, "err_license_server", "The license server is not responding." },
  { 1016, "err_license_max", "Maximum number of licenses is reached." },
  { 1018, "err_license_feature", "A requested feature is not available in the license." },
  { 1021, "err_license_cannot_connect", "The license server cannot be reached." },
  { 1050, "err_unknown", "Unknown error." },
  { 1051, "err_space", "Out of space." },
  { 1052, "err_file_open", "Error while opening a file." },
  { 1053, "err_file_read", "An error occurred while reading a file." },
  { 1054, "err_file_write", "An error occurred while writing to a file." },
  { 1060, "err_null_env", "The environment is not initialized." },
  { 1061, "err_null_task", "The task is not initialized." },
  { 1062, "err_invalid_stream", "An invalid stream is referenced." },
  { 1064, "err_invalid_task", "The task is invalid." },
  { 1065, "err_null_pointer", "A null pointer was given where a value is required." },
  { 1071, "err_dup_name", "The same name was used multiple times." },
  { 1074, "err_mismatching_dimension", "Mismatching dimensions." },
  { 1197, "err_argument_lenneq", "Arguments that must have equal lengths differ." },
  { 1203, "err_index_is_too_small", "An index in an argument is too small." },
  { 1204, "err_index_is_too_large", "An index in an argument is too large." },
  { 1206, "err_param_name", "The parameter name is not correct." },
  { 1207, "err_param_name_dou", "The parameter name is not a double parameter." },
  { 1208, "err_param_name_int", "The parameter name is not an integer parameter." },
  { 1209, "err_param_name_str", "The parameter name is not a string parameter." },
  { 1210, "err_param_index", "The parameter index is out of range." },
  { 1215, "err_param_is_too_large", "The parameter value is too large." },
  { 1216, "err_param_is_too_small", "The parameter value is too small." },
  { 1217, "err_param_value_str", "The parameter value string is incorrect." },
  { 1218, "err_param_type", "The parameter type is invalid." },
  { 1230, "err_inf_dou_name", "A double information item name is invalid." },
  { 1231, "err_inf_int_name", "An integer information item name is invalid." },
  { 1234, "err_inf_lint_name", "A long integer information item name is invalid." },
  { 1235, "err_index", "An index is out of range." },
  { 1237, "err_solitem", "The solution item number is invalid." },
  { 1500, "err_inv_problem", "The problem is invalid." },
  { 2562, "err_task_write", "Failed to write the task file." },
  { 3000, "err_internal", "An internal error occurred." },
  { 3001, "err_api_array_too_small", "An input array was too short." },
  { 3002, "err_api_cb_connect", "Failed to connect a callback object." },
  { 3999, "err_api_internal", "An internal error occurred in the API." },
  { 7000, "err_lau_singular_matrix", "A matrix is singular." },
  { 7001, "err_lau_not_positive_definite", "A matrix is not positive definite." },
  { 7002, "err_lau_invalid_lower_triangular_matrix", "A matrix is not lower triangular." },
  { 7005, "err_lau_unknown", "An unknown error occurred in a linear algebra routine." },
  { 7010, "err_lau_arg_m", "Invalid argument m." },
  { 7011, "err_lau_arg_n", "Invalid argument n." },
  { 7012, "err_lau_arg_k", "Invalid argument k." },
  { 7015, "err_lau_arg_transa", "Invalid argument transa." },
  { 7016, "err_lau_arg_transb", "Invalid argument transb." },
  { 7017, "err_lau_arg_uplo", "Invalid argument uplo." },
  { 7018, "err_lau_arg_trans", "Invalid argument trans." },
  { 8000, "err_server_connect", "Failed to connect to the optimization server." },
  { 22000, "err_undef_solution", "The requested solution is not defined." },
  { 100000, "trm_max_iterations", "The optimizer terminated at the maximum number of iterations." },
  { 100001, "trm_max_time", "The optimizer terminated at the maximum amount of time." },
  { 100002, "trm_objective_range", "The optimizer terminated with an objective value outside the objective range." },
  { 100006, "trm_stall", "The optimizer terminated due to slow progress." },
  { 100007, "trm_user_callback", "The optimizer terminated because of a user callback." },
  { 100008, "trm_mio_num_relaxs", "The mixed-integer optimizer terminated at the maximum number of relaxations." },
  { 100009, "trm_mio_num_branches", "The mixed-integer optimizer terminated at the maximum number of branches." },
  { 100015, "trm_num_max_num_int_solutions", "The mixed-integer optimizer terminated at the maximum number of integer solutions." },
  { 100025, "trm_numerical_problem", "The optimizer terminated due to numerical problems." },
  { 100030, "trm_internal", "The optimizer terminated due to an internal error." }
};

/* The environment handle: stream registrations. */
typedef struct {
  jobject self;                /* global ref to the Env object while a stream is attached */
  int attached[NUM_STREAMS];
  FILE *file[NUM_STREAMS];
} envdata;

static void throwerror(JNIEnv *env, int code, const char *msg)
{
  jclass cls = (*env)->FindClass(env, "com/privelix/privelix/Error");
  jmethodID ctor;
  jobject err;
  if (cls == NULL) return;
  ctor = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
  if (ctor == NULL) return;
  err = (*env)->NewObject(env, cls, ctor, (jint)code, (*env)->NewStringUTF(env, msg));
  if (err != NULL) (*env)->Throw(env, (jthrowable)err);
}

/* Returns the handle, or NULL after throwing when the environment was disposed. */
static envdata *getenvdata(JNIEnv *env, jlong p)
{
  if (p == 0) throwerror(env, ERR_NULL_ENV, "The environment has been disposed.");
  return (envdata *)(intptr_t)p;
}

/* As getenvdata, and also NULL after throwing when which names no stream. */
static envdata *getenvstream(JNIEnv *env, jlong p, jint which)
{
  envdata *e = getenvdata(env, p);
  if (e == NULL || (which >= 0 && which < NUM_STREAMS)) return e;
  throwerror(env, ERR_INVALID_STREAM, "Invalid stream.");
  return NULL;
}

/* Sends a message to a stream: to its linked file and to the attached Java Stream. */
static void message(JNIEnv *env, envdata *e, int which, const char *text)
{
  if (e->file[which] != NULL) {
    fputs(text, e->file[which]);
    fflush(e->file[which]);
  }
  if (e->attached[which] && e->self != NULL) {
    jclass cls = (*env)->GetObjectClass(env, e->self);
    jmethodID mid = (*env)->GetMethodID(env, cls, "stream_func", "(ILjava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, text);
    if (mid != NULL && s != NULL) (*env)->CallVoidMethod(env, e->self, mid, (jint)which, s);
  }
}

/* ---------------- environment and streams ---------------- */

JNIEXPORT jboolean JNICALL Java_com_privelix_privelix_Env_checkversion(JNIEnv *env, jclass cls)
{
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_com_privelix_privelix_Env_createEnv(JNIEnv *env, jclass cls, jstring local, jboolean modifyContext)
{
  envdata *e = calloc(1, sizeof(envdata));
  if (e == NULL) throwerror(env, ERR_SPACE, "Out of space.");
  return (jlong)(intptr_t)e;
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_deleteEnv(JNIEnv *env, jclass cls, jlong p)
{
  envdata *e = (envdata *)(intptr_t)p;
  int i;
  if (e == NULL) return;
  for (i = 0; i < NUM_STREAMS; ++i)
    if (e->file[i] != NULL) fclose(e->file[i]);
  if (e->self != NULL) (*env)->DeleteGlobalRef(env, e->self);
  free(e);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_attachStream(JNIEnv *env, jobject self, jlong p, jint which)
{
  envdata *e = getenvstream(env, p, which);
  if (e == NULL) return;
  if (e->self == NULL) e->self = (*env)->NewGlobalRef(env, self);
  e->attached[which] = 1;
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_detachStream(JNIEnv *env, jobject self, jlong p, jint which)
{
  envdata *e = getenvstream(env, p, which);
  int i, any = 0;
  if (e == NULL) return;
  e->attached[which] = 0;
  for (i = 0; i < NUM_STREAMS; ++i) any |= e->attached[i];
  /* Without attached streams the Env must not be kept alive by this reference. */
  if (!any && e->self != NULL) {
    (*env)->DeleteGlobalRef(env, e->self);
    e->self = NULL;
  }
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1linkfiletoenvstream(JNIEnv *env, jobject self, jlong p, jint which, jstring filename, jint append)
{
  envdata *e = getenvstream(env, p, which);
  const char *name;
  if (e == NULL) return;
  if (e->file[which] != NULL) { fclose(e->file[which]); e->file[which] = NULL; }
  /* A null or empty name only detaches the file. */
  if (filename == NULL) return;
  name = (*env)->GetStringUTFChars(env, filename, NULL);
  if (name == NULL) return;
  if (name[0] != 0) {
    e->file[which] = fopen(name, append ? "a" : "w");
    if (e->file[which] == NULL) {
      char msg[1200];
      snprintf(msg, sizeof(msg), "The file '%.1000s' could not be opened for writing.", name);
      throwerror(env, ERR_FILE_OPEN, msg);
    }
  }
  (*env)->ReleaseStringUTFChars(env, filename, name);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1echointro(JNIEnv *env, jobject self, jlong p, jint longver)
{
  envdata *e = getenvdata(env, p);
  char text[512];
  if (e == NULL) return;
  snprintf(text, sizeof(text), "Optimization library version %d.%d.%d (native stand-in).\n",
           VERSION_MAJOR, VERSION_MINOR, VERSION_REVISION);
  if (longver)
    strcat(text, "Dense linear algebra: OpenBLAS and LAPACKE. Licences: none can be checked out.\n");
  message(env, e, STREAM_MSG, text);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1getversion(JNIEnv *env, jclass cls, jintArray major, jintArray minor, jintArray revision)
{
  jint v[3] = { VERSION_MAJOR, VERSION_MINOR, VERSION_REVISION };
  (*env)->SetIntArrayRegion(env, major, 0, 1, v);
  (*env)->SetIntArrayRegion(env, minor, 0, 1, v + 1);
  (*env)->SetIntArrayRegion(env, revision, 0, 1, v + 2);
}

static void putstring(JNIEnv *env, jbyteArray dst, const char *s)
{
  jsize cap = (*env)->GetArrayLength(env, dst);
  jsize len = (jsize)strlen(s);
  if (cap <= 0) return;
  if (len > cap - 1) len = cap - 1;
  (*env)->SetByteArrayRegion(env, dst, 0, len, (const jbyte *)s);
  (*env)->SetByteArrayRegion(env, dst, len, 1, (const jbyte *)"");
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1getcodedesc(JNIEnv *env, jclass cls, jint code, jbyteArray symname, jbyteArray str)
{
  char name[64], desc[128];
  size_t i;
  for (i = 0; i < sizeof(codedesc) / sizeof(codedesc[0]); ++i)
    if (codedesc[i].code == code) {
      putstring(env, symname, codedesc[i].name);
      putstring(env, str, codedesc[i].desc);
      return;
    }
  snprintf(name, sizeof(name), "rescode_%d", (int)code);
  snprintf(desc, sizeof(desc), "No description is available for response code %d.", (int)code);
  putstring(env, symname, name);
  putstring(env, str, desc);
}

/* ---------------- licences ---------------- */

/* The licence-server stand-in: it has no licence to give, so every request is refused. */
enum { LIC_CHECKOUT, LIC_EXPIRY, LIC_KEY };
static int licserver(int request)
{
  return request == LIC_KEY ? ERR_LICENSE : ERR_LICENSE_FEATURE;
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1checkoutlicense(JNIEnv *env, jobject self, jlong p, jint feature)
{
  char msg[128];
  if (getenvdata(env, p) == NULL) return;
  snprintf(msg, sizeof(msg), "The license server refused a checkout of feature %d.", (int)feature);
  throwerror(env, licserver(LIC_CHECKOUT), msg);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1expirylicenses(JNIEnv *env, jobject self, jlong p, jlongArray expiry)
{
  if (getenvdata(env, p) == NULL) return;
  throwerror(env, licserver(LIC_EXPIRY), "No license is checked out.");
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1putlicensecode(JNIEnv *env, jobject self, jlong p, jintArray code)
{
  /* A null code clears the key; there is nothing to refuse then. */
  if (getenvdata(env, p) == NULL || code == NULL) return;
  throwerror(env, licserver(LIC_KEY), "The license server refused the license key.");
}

/* Nothing is ever checked out, so checking in succeeds without work. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1checkinlicense(JNIEnv *env, jobject self, jlong p, jint feature)
{
  getenvdata(env, p);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1checkinall(JNIEnv *env, jobject self, jlong p)
{
  getenvdata(env, p);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1resetexpirylicenses(JNIEnv *env, jobject self, jlong p)
{
  getenvdata(env, p);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1licensecleanup(JNIEnv *env, jclass cls)
{
}

/* The licence settings are accepted and not kept: the licence server stand-in refuses every
   request whatever they are. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1putlicensepath(JNIEnv *env, jobject self, jlong p, jstring path)
{
  getenvdata(env, p);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1putlicensewait(JNIEnv *env, jobject self, jlong p, jint wait)
{
  getenvdata(env, p);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1putlicensedebug(JNIEnv *env, jobject self, jlong p, jint debug)
{
  getenvdata(env, p);
}

/* ---------------- dense linear algebra (column major) ---------------- */

#define GETD(a) (*env)->GetDoubleArrayElements(env, a, NULL)
#define PUTD(a, pa, mode) (*env)->ReleaseDoubleArrayElements(env, a, pa, mode)

static int baddims(JNIEnv *env, int m, int n, int k)
{
  if (m < 0) throwerror(env, ERR_LAU_ARG_M, "The dimension m is negative.");
  else if (n < 0) throwerror(env, ERR_LAU_ARG_N, "The dimension n is negative.");
  else if (k < 0) throwerror(env, ERR_LAU_ARG_K, "The dimension k is negative.");
  else return 0;
  return 1;
}

static int ld(int n) { return n > 1 ? n : 1; }

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1axpy(JNIEnv *env, jobject self, jlong p, jint n, jdouble alpha, jdoubleArray x, jdoubleArray y)
{
  double *px, *py;
  if (getenvdata(env, p) == NULL || baddims(env, 0, n, 0)) return;
  px = GETD(x); py = GETD(y);
  cblas_daxpy(n, alpha, px, 1, py, 1);
  PUTD(x, px, JNI_ABORT); PUTD(y, py, 0);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1dot(JNIEnv *env, jobject self, jlong p, jint n, jdoubleArray x, jdoubleArray y, jdoubleArray xty)
{
  double *px, *py, r;
  if (getenvdata(env, p) == NULL || baddims(env, 0, n, 0)) return;
  px = GETD(x); py = GETD(y);
  r = cblas_ddot(n, px, 1, py, 1);
  PUTD(x, px, JNI_ABORT); PUTD(y, py, JNI_ABORT);
  (*env)->SetDoubleArrayRegion(env, xty, 0, 1, &r);
}

/* y = alpha op(A) x + beta y, A m x n. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1gemv(JNIEnv *env, jobject self, jlong p, jint trans, jint m, jint n, jdouble alpha, jdoubleArray a, jdoubleArray x, jdouble beta, jdoubleArray y)
{
  double *pa, *px, *py;
  if (getenvdata(env, p) == NULL || baddims(env, m, n, 0)) return;
  pa = GETD(a); px = GETD(x); py = GETD(y);
  cblas_dgemv(CblasColMajor, trans ? CblasTrans : CblasNoTrans, m, n, alpha, pa, ld(m), px, 1, beta, py, 1);
  PUTD(a, pa, JNI_ABORT); PUTD(x, px, JNI_ABORT); PUTD(y, py, 0);
}

/* C = alpha op(A) op(B) + beta C, C m x n, op(A) m x k, op(B) k x n. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1gemm(JNIEnv *env, jobject self, jlong p, jint transa, jint transb, jint m, jint n, jint k, jdouble alpha, jdoubleArray a, jdoubleArray b, jdouble beta, jdoubleArray c)
{
  double *pa, *pb, *pc;
  if (getenvdata(env, p) == NULL || baddims(env, m, n, k)) return;
  pa = GETD(a); pb = GETD(b); pc = GETD(c);
  cblas_dgemm(CblasColMajor, transa ? CblasTrans : CblasNoTrans, transb ? CblasTrans : CblasNoTrans,
              m, n, k, alpha, pa, ld(transa ? k : m), pb, ld(transb ? n : k), beta, pc, ld(m));
  PUTD(a, pa, JNI_ABORT); PUTD(b, pb, JNI_ABORT); PUTD(c, pc, 0);
}

/* C = alpha A A' + beta C (trans no, A n x k) or alpha A' A + beta C (trans yes, A k x n);
   only the uplo half of C is written. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1syrk(JNIEnv *env, jobject self, jlong p, jint uplo, jint trans, jint n, jint k, jdouble alpha, jdoubleArray a, jdouble beta, jdoubleArray c)
{
  double *pa, *pc;
  if (getenvdata(env, p) == NULL || baddims(env, 0, n, k)) return;
  pa = GETD(a); pc = GETD(c);
  cblas_dsyrk(CblasColMajor, uplo ? CblasUpper : CblasLower, trans ? CblasTrans : CblasNoTrans,
              n, k, alpha, pa, ld(trans ? k : n), beta, pc, ld(n));
  PUTD(a, pa, JNI_ABORT); PUTD(c, pc, 0);
}

/* A = L L' (uplo lo) or U'U (uplo up), the factor overwriting that half of a. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1potrf(JNIEnv *env, jobject self, jlong p, jint uplo, jint n, jdoubleArray a)
{
  double *pa;
  lapack_int info;
  if (getenvdata(env, p) == NULL || baddims(env, 0, n, 0)) return;
  pa = GETD(a);
  info = LAPACKE_dpotrf(LAPACK_COL_MAJOR, uplo ? 'U' : 'L', n, pa, ld(n));
  PUTD(a, pa, 0);
  if (info > 0) throwerror(env, ERR_LAU_NOT_POSITIVE_DEFINITE, "The matrix is not positive definite.");
  else if (info < 0) throwerror(env, ERR_LAU_UNKNOWN, "The factorization failed.");
}

/* Eigenvalues in ascending order into w; with vectors, the columns of a become eigenvectors. */
static void syev(JNIEnv *env, jlong p, int vectors, jint uplo, jint n, jdoubleArray a, jdoubleArray w)
{
  double *pa, *pw;
  lapack_int info;
  if (getenvdata(env, p) == NULL || baddims(env, 0, n, 0)) return;
  pa = GETD(a); pw = GETD(w);
  if (vectors)
    info = LAPACKE_dsyevd(LAPACK_COL_MAJOR, 'V', uplo ? 'U' : 'L', n, pa, ld(n), pw);
  else
    info = LAPACKE_dsyev(LAPACK_COL_MAJOR, 'N', uplo ? 'U' : 'L', n, pa, ld(n), pw);
  PUTD(a, pa, 0); PUTD(w, pw, 0);
  if (info != 0) throwerror(env, ERR_LAU_UNKNOWN, "The eigenvalue computation did not converge.");
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1syeig(JNIEnv *env, jobject self, jlong p, jint uplo, jint n, jdoubleArray a, jdoubleArray w)
{
  syev(env, p, 0, uplo, n, a, w);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1syevd(JNIEnv *env, jobject self, jlong p, jint uplo, jint n, jdoubleArray a, jdoubleArray w)
{
  syev(env, p, 1, uplo, n, a, w);
}

/* ---------------- sparse Cholesky ---------------- */

/* Off-diagonal entries of the not yet eliminated part, one unsorted list per node. */
typedef struct { int *idx; double *val; int len, cap; } sprow;

static int addto(sprow *r, int j, double v)
{
  int t;
  for (t = 0; t < r->len; ++t)
    if (r->idx[t] == j) { r->val[t] += v; return 0; }
  if (r->len == r->cap) {
    int cap = r->cap ? 2 * r->cap : 4;
    int *idx = realloc(r->idx, cap * sizeof(int));
    double *val = idx ? realloc(r->val, cap * sizeof(double)) : NULL;
    if (idx) r->idx = idx;
    if (val == NULL) return 1;
    r->val = val; r->cap = cap;
  }
  r->idx[r->len] = j; r->val[r->len++] = v;
  return 0;
}

static int cmpint(const void *a, const void *b) { return *(const int *)a - *(const int *)b; }

/*
 * Factors P (A + D) P' = L L'. A is symmetric, n x n, given by columns (anzc, aptrc, asubc, avalc);
 * only its lower (uplolin lo) or upper (uplolin up) half is read. The pivot order is chosen by
 * minimum degree: pivotperm[k] is the column of A eliminated as column k of L. A pivot below tolin
 * is raised to tolin; pivotval[k] is the amount added to that diagonal entry (D). L is returned by
 * columns in lnzc, lptrc, lsubc, lvalc (the diagonal first in each column, rows ascending) and
 * size[0] is its number of nonzeros. Only real data is handled; iscomplex is not used.
 */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1computesparsecholesky(JNIEnv *env, jobject self, jlong p,
    jint iscomplex, jint uplolin, jdouble tolin, jint n, jintArray anzc, jlongArray aptrc, jintArray asubc, jdoubleArray avalc,
    jobjectArray pivotperm, jobjectArray pivotval, jobjectArray lnzc, jobjectArray lptrc, jlongArray size,
    jobjectArray lsubc, jobjectArray lvalc)
{
  jint *nz = NULL, *sub = NULL, *perm = NULL, *pos = NULL, *alive = NULL, *cnz = NULL, *lsub = NULL;
  jlong *ptr = NULL, *cptr = NULL, nnz = 0, t, lsize = 0;
  double *val = NULL, *diag = NULL, *pert = NULL, *lval = NULL, *col = NULL;
  sprow *rows = NULL;
  jsize alen;
  int i, j, k, err = 0;
  char msg[160] = "";

  if (getenvdata(env, p) == NULL) return;
  nz = (*env)->GetIntArrayElements(env, anzc, NULL);
  ptr = (*env)->GetLongArrayElements(env, aptrc, NULL);
  sub = (*env)->GetIntArrayElements(env, asubc, NULL);
  val = GETD(avalc);
  alen = (*env)->GetArrayLength(env, asubc);
  if ((*env)->GetArrayLength(env, avalc) < alen) alen = (*env)->GetArrayLength(env, avalc);
  rows = calloc(n + 1, sizeof(sprow));
  diag = calloc(n + 1, sizeof(double));
  pert = calloc(n + 1, sizeof(double));
  perm = calloc(n + 1, sizeof(jint));
  pos = calloc(n + 1, sizeof(jint));
  alive = calloc(n + 1, sizeof(jint));
  cnz = calloc(n + 1, sizeof(jint));
  cptr = calloc(n + 1, sizeof(jlong));
  col = calloc(n + 1, sizeof(double));
  if (!rows || !diag || !pert || !perm || !pos || !alive || !cnz || !cptr || !col) { err = ERR_SPACE; goto done; }

  /* Gather the selected half of A as a symmetric structure. */
  for (j = 0; j < n && !err; ++j) {
    if (ptr[j] < 0 || nz[j] < 0 || ptr[j] + nz[j] > alen) {
      err = ERR_INDEX_IS_TOO_LARGE;
      snprintf(msg, sizeof(msg), "Column %d of the matrix lies outside asubc/avalc.", j);
      break;
    }
    for (t = ptr[j]; t < ptr[j] + nz[j]; ++t) {
      i = sub[t];
      if (i < 0 || i >= n) {
        err = i < 0 ? ERR_INDEX_IS_TOO_SMALL : ERR_INDEX_IS_TOO_LARGE;
        snprintf(msg, sizeof(msg), "Row index %d in column %d is out of range.", i, j);
        break;
      }
      if (uplolin ? i > j : i < j) continue;
      if (i == j) diag[i] += val[t];
      else if (addto(&rows[i], j, val[t]) || addto(&rows[j], i, val[t])) { err = ERR_SPACE; break; }
    }
  }
  for (i = 0; i < n; ++i) alive[i] = 1;

  /* Right-looking elimination; column k of L is kept in rows[perm[k]] (node numbers for now). */
  for (k = 0; k < n && !err; ++k) {
    int piv = -1;
    double d, s;
    sprow *r;
    for (i = 0; i < n; ++i)
      if (alive[i] && (piv < 0 || rows[i].len < rows[piv].len)) piv = i;
    perm[k] = piv; pos[piv] = k; alive[piv] = 0;
    d = diag[piv];
    if (d < tolin) { pert[k] = tolin - d; d = tolin; }
    if (!(d > 0)) {
      err = ERR_LAU_NOT_POSITIVE_DEFINITE;
      snprintf(msg, sizeof(msg), "Pivot %d (column %d) is not positive.", k, piv);
      break;
    }
    s = sqrt(d);
    diag[piv] = s;
    r = &rows[piv];
    for (t = 0; t < r->len; ++t) r->val[t] /= s;
    /* Schur complement update, and removal of piv from its neighbours' lists. */
    for (t = 0; t < r->len && !err; ++t) {
      sprow *ri = &rows[r->idx[t]];
      int u;
      for (u = 0; u < ri->len; ++u)
        if (ri->idx[u] == piv) { ri->len--; ri->idx[u] = ri->idx[ri->len]; ri->val[u] = ri->val[ri->len]; break; }
      diag[r->idx[t]] -= r->val[t] * r->val[t];
      for (u = 0; u < r->len; ++u)
        if (u != t && addto(ri, r->idx[u], -r->val[t] * r->val[u])) { err = ERR_SPACE; break; }
    }
    lsize += 1 + r->len;
  }
  if (err) goto done;

  /* Lay L out by columns in pivot positions, rows ascending. */
  lsub = malloc((lsize + 1) * sizeof(jint));
  lval = malloc((lsize + 1) * sizeof(double));
  if (!lsub || !lval) { err = ERR_SPACE; goto done; }
  for (k = 0; k < n; ++k) {
    sprow *r = &rows[perm[k]];
    cptr[k] = nnz;
    cnz[k] = 1 + r->len;
    lsub[nnz] = k;
    lval[nnz] = diag[perm[k]];
    for (t = 0; t < r->len; ++t) { col[pos[r->idx[t]]] = r->val[t]; lsub[nnz + 1 + t] = pos[r->idx[t]]; }
    qsort(lsub + nnz + 1, r->len, sizeof(jint), cmpint);
    for (t = 0; t < r->len; ++t) lval[nnz + 1 + t] = col[lsub[nnz + 1 + t]];
    nnz += cnz[k];
  }
  {
    jintArray jperm = (*env)->NewIntArray(env, n), jnz = (*env)->NewIntArray(env, n), jsub = (*env)->NewIntArray(env, (jsize)nnz);
    jdoubleArray jpert = (*env)->NewDoubleArray(env, n), jval = (*env)->NewDoubleArray(env, (jsize)nnz);
    jlongArray jptr = (*env)->NewLongArray(env, n);
    if (!jperm || !jnz || !jsub || !jpert || !jval || !jptr) goto done;
    (*env)->SetIntArrayRegion(env, jperm, 0, n, perm);
    (*env)->SetDoubleArrayRegion(env, jpert, 0, n, pert);
    (*env)->SetIntArrayRegion(env, jnz, 0, n, cnz);
    (*env)->SetLongArrayRegion(env, jptr, 0, n, cptr);
    (*env)->SetIntArrayRegion(env, jsub, 0, (jsize)nnz, lsub);
    (*env)->SetDoubleArrayRegion(env, jval, 0, (jsize)nnz, lval);
    (*env)->SetLongArrayRegion(env, size, 0, 1, &nnz);
    (*env)->SetObjectArrayElement(env, pivotperm, 0, jperm);
    (*env)->SetObjectArrayElement(env, pivotval, 0, jpert);
    (*env)->SetObjectArrayElement(env, lnzc, 0, jnz);
    (*env)->SetObjectArrayElement(env, lptrc, 0, jptr);
    (*env)->SetObjectArrayElement(env, lsubc, 0, jsub);
    (*env)->SetObjectArrayElement(env, lvalc, 0, jval);
  }

done:
  (*env)->ReleaseIntArrayElements(env, anzc, nz, JNI_ABORT);
  (*env)->ReleaseLongArrayElements(env, aptrc, ptr, JNI_ABORT);
  (*env)->ReleaseIntArrayElements(env, asubc, sub, JNI_ABORT);
  PUTD(avalc, val, JNI_ABORT);
  if (rows) for (i = 0; i < n; ++i) { free(rows[i].idx); free(rows[i].val); }
  free(rows); free(diag); free(pert); free(perm); free(pos); free(alive); free(cnz); free(cptr); free(col);
  free(lsub); free(lval);
  if (err) throwerror(env, err, msg[0] ? msg : "Out of space.");
}

/* Solves L x = b (transposed no) or L' x = b (yes) in place, L lower triangular by columns. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1sparsetriangularsolvedense(JNIEnv *env, jobject self, jlong p,
    jint transposed, jint n, jintArray lnzc, jlongArray lptrc, jlong lsubc_len, jintArray lsubc, jdoubleArray lval, jdoubleArray b)
{
  jint *nz, *sub;
  jlong *ptr, t;
  double *val, *x, *dg;
  int j, err = 0;
  char msg[160] = "";

  if (getenvdata(env, p) == NULL) return;
  dg = calloc(n + 1, sizeof(double));
  if (dg == NULL) { throwerror(env, ERR_SPACE, "Out of space."); return; }
  nz = (*env)->GetIntArrayElements(env, lnzc, NULL);
  ptr = (*env)->GetLongArrayElements(env, lptrc, NULL);
  sub = (*env)->GetIntArrayElements(env, lsubc, NULL);
  val = GETD(lval);
  x = GETD(b);
  /* Check the structure and find each diagonal. */
  for (j = 0; j < n && !err; ++j) {
    if (ptr[j] < 0 || nz[j] < 0 || ptr[j] + nz[j] > lsubc_len) {
      err = ERR_INDEX_IS_TOO_LARGE;
      snprintf(msg, sizeof(msg), "Column %d of L lies outside lsubc/lvalc.", j);
      break;
    }
    for (t = ptr[j]; t < ptr[j] + nz[j]; ++t) {
      if (sub[t] < j || sub[t] >= n) {
        err = ERR_LAU_INVALID_LOWER_TRIANGULAR_MATRIX;
        snprintf(msg, sizeof(msg), "Row index %d in column %d is not in the lower triangle.", sub[t], j);
        break;
      }
      if (sub[t] == j) dg[j] += val[t];
    }
    if (!err && dg[j] == 0) {
      err = ERR_LAU_SINGULAR_MATRIX;
      snprintf(msg, sizeof(msg), "The diagonal entry of column %d is zero.", j);
    }
  }
  if (!err && !transposed) {
    for (j = 0; j < n; ++j) {
      x[j] /= dg[j];
      for (t = ptr[j]; t < ptr[j] + nz[j]; ++t)
        if (sub[t] != j) x[sub[t]] -= val[t] * x[j];
    }
  }
  else if (!err) {
    for (j = n - 1; j >= 0; --j) {
      double s = x[j];
      for (t = ptr[j]; t < ptr[j] + nz[j]; ++t)
        if (sub[t] != j) s -= val[t] * x[sub[t]];
      x[j] = s / dg[j];
    }
  }
  (*env)->ReleaseIntArrayElements(env, lnzc, nz, JNI_ABORT);
  (*env)->ReleaseLongArrayElements(env, lptrc, ptr, JNI_ABORT);
  (*env)->ReleaseIntArrayElements(env, lsubc, sub, JNI_ABORT);
  PUTD(lval, val, JNI_ABORT);
  PUTD(b, x, err ? JNI_ABORT : 0);
  free(dg);
  if (err) throwerror(env, err, msg);
}

/* ---------------- tasks and batch optimization ---------------- */

/* A task's handle is a weak global reference, so a task that is never disposed can still be
   collected; optimizebatch gets it through Env's Task[], which keeps it reachable meanwhile. */
JNIEXPORT jlong JNICALL Java_com_privelix_privelix_Task_p_1newhandle(JNIEnv *env, jclass cls, jobject task)
{
  return (jlong)(intptr_t)(*env)->NewWeakGlobalRef(env, task);
}

JNIEXPORT void JNICALL Java_com_privelix_privelix_Task_p_1deletehandle(JNIEnv *env, jclass cls, jlong h)
{
  if (h != 0) (*env)->DeleteWeakGlobalRef(env, (jweak)(intptr_t)h);
}

/* Optimizes the tasks one after another through their batchoptimize(int[] codes) method;
   isracefree, maxtime and num_threads are not used. */
JNIEXPORT void JNICALL Java_com_privelix_privelix_Env_p_1optimizebatch(JNIEnv *env, jobject self, jlong p,
    jboolean isracefree, jdouble maxtime, jint num_threads, jlong num_tasks, jlongArray tasks_val, jintArray trmcode, jintArray rspcode)
{
  jlong i;
  if (getenvdata(env, p) == NULL) return;
  for (i = 0; i < num_tasks; ++i) {
    jlong h;
    jobject task;
    jint codes[2] = { OK, ERR_NULL_TASK };
    (*env)->GetLongArrayRegion(env, tasks_val, (jsize)i, 1, &h);
    task = h != 0 ? (*env)->NewLocalRef(env, (jweak)(intptr_t)h) : NULL;
    if (task != NULL) {
      jclass cls = (*env)->GetObjectClass(env, task);
      jmethodID mid = (*env)->GetMethodID(env, cls, "batchoptimize", "([I)V");
      jintArray arr = mid ? (*env)->NewIntArray(env, 2) : NULL;
      if (arr != NULL) {
        (*env)->CallVoidMethod(env, task, mid, arr);
        if (!(*env)->ExceptionCheck(env)) (*env)->GetIntArrayRegion(env, arr, 0, 2, codes);
        (*env)->DeleteLocalRef(env, arr);
      }
      if ((*env)->ExceptionCheck(env) || arr == NULL) {
        (*env)->ExceptionClear(env);
        codes[0] = OK;
        codes[1] = ERR_INTERNAL;
      }
      (*env)->DeleteLocalRef(env, cls);
      (*env)->DeleteLocalRef(env, task);
    }
    (*env)->SetIntArrayRegion(env, trmcode, (jsize)i, 1, &codes[0]);
    (*env)->SetIntArrayRegion(env, rspcode, (jsize)i, 1, &codes[1]);
  }
}
