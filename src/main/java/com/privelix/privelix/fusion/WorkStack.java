/*
 * Keeps a stack of sparse expressions in three growable arrays of int, long and double values.
 * alloc_expr pushes an expression's sections, and pop_expr takes them back off in the reverse
 * order. The int header goes on top, with nd topmost, so validate and the peek_* accessors can
 * find every section from the stack pointers alone. The public base and count fields describe only
 * the expression last loaded by alloc_expr, pop_expr or peek_expr, and formatCurrent prints that
 * expression. copy_expr and move_expr transfer the top expression's raw slices to another stack.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.Tools;

public class WorkStack {

  /**
   * Backing arrays; the ensure* methods replace them with larger copies, so any array reference
   * held outside this class can go stale after an allocation.
   */
  public int i32[] = new int[128];
  public long i64[] = new long[128];
  public double f64[] = new double[128];

  /**
   * Next free slot in each array; everything below it is live stack data.
   */
  public int pi32 = 0;
  public int pi64 = 0;
  public int pf64 = 0;

  public int nd = 0; // number of dimensions
  public int nnz = 0; // number of nonzeros
  public int nelem = 0; // total number of elements
  public boolean hassp = false; // whether a sparsity pattern is stored
  public int ncodeatom = 0; // number of code atoms

  /**
   * Start offsets of the sections of the currently loaded expression; the base of a section that
   * was not allocated is set to -9999.
   */
  public int ptr_base = 0;
  public int shape_base = 0;
  public int sp_base = 0;
  public int nidxs_base = 0;
  public int cof_base = 0;
  public int cconst_base = 0;
  public int code_base = 0;
  public int codeptr_base = 0;

  public void validate()      { validate_from(pi32,pi64,pf64,false); }
  public void validate_all()  { validate_from(pi32,pi64,pf64,true); }

  /**
   * Works from explicit stack tops rather than the fields, so it checks whatever expression ends
   * at the given pointers and can recurse into the expression stored below it.
   */
  private void validate_from(int pi32, int pi64, int pf64, boolean validate_nested)
  {
    // The header is read downward from the top: nd, then nd shape entries, then nelem, nnz, hassp
    // and ncodeatom.
    int nd     = i32[pi32-1]; // number of dimensions
    int nelem  = i32[pi32-nd-2]; // total number of elements
    int nnz    = i32[pi32-nd-3];
    int hassp  = i32[pi32-nd-4] != 0 ? 1 : 0;
    int ncodeatom = i32[pi32-nd-5];

    // ptr has nelem+1 entries, and its last entry sits just below the header at pi32-nd-6.
    int ptr_base = pi32-nd-6-nelem;
    // codeptr (nnz+1 entries) exists only when there are code atoms; the code atoms lie directly
    // under it.
    int codeptr_base = ncodeatom > 0 ? ptr_base-(nnz+1) : ptr_base;
    int nidxs_code_base = codeptr_base-ncodeatom;
    // In the long array, sp is the topmost section and the nonzero indexes lie under it; in the
    // double array, coefficients lie under the code constants.
    int sp_base = hassp != 0 ? pi64-nelem : pi64;
    int nidxs_base = sp_base-nnz;
    int cof_base = pf64 - nnz - ncodeatom;

    // Validate non-nested properties
    {
      // The product of the dimensions is kept as a long so that large shapes don't overflow int.
      long shp = 1;
      for (int i = 0 ; i < nd ; ++i)
        if (i < nd)
          shp *= i32[pi32-nd-1+i];

      // A dense expression must fill its shape exactly; fewer elements than the shape are allowed
      // only when a sparsity pattern is stored.
      if (shp < nelem)
        throw new UnexpectedError("Invalid shape/nelem");
      else if (shp > nelem && hassp == 0)
        throw new UnexpectedError("Invalid hassp/nelem/shape");

      // The final ptr entry may not exceed nnz, so every element's nonzero range stays inside the
      // nidxs and cof sections.
      if (nnz < i32[ptr_base+nelem])
        throw new UnexpectedError("Invalid ptr/nnz");

      for (int i = 0, end = nelem ; i < end ; ++i)
        if (i32[ptr_base+i] > i32[ptr_base+i+1])
          throw new UnexpectedError("Invalid ptr, not ascending");

      // Equal neighbouring sp entries pass, because only a strict decrease is rejected.
      if (hassp != 0)
        for (int i = 0, end = nelem-1 ; i < end ; ++i)
          if (i64[sp_base+i] > i64[sp_base+i+1])
            throw new UnexpectedError("Invalid sp - not sorted");

      if (ncodeatom > 0)
      {
        for (int i = 0, end = nnz ; i < end ; ++i)
          if (i32[codeptr_base+i] > i32[codeptr_base+i+1])
            throw new UnexpectedError("Invalid codeptr - not ascending");

        // Simulates an evaluation-stack depth for each nonzero's code list, and each list must
        // leave exactly one value.
        for (int i = 0, end = nnz ; i < end ; ++i)
        {
          int stack_size = 0;

          int code_from = i32[codeptr_base+i];
          int code_to   = i32[codeptr_base+i+1];

          for (int j = code_from; j < code_to; ++j)
          {
            int op = i32[nidxs_code_base+j];

            // Check the evaluation stack depth required by each opcode
            switch (op)
            {
            case 0:
              break;
            // These opcodes add one value to the evaluation stack.
            case 1:
            case 2:
            case 10:
              stack_size += 1;
              break;
            // These need two values and replace them with one, so the depth drops by one.
            case 3:
            case 5:
              if (stack_size < 2)
                throw new UnexpectedError("Code stack underflow");
              stack_size -= 1;
              break;
            
            // These need one value and leave the depth unchanged.
            case 4: 
            case 6: 
              if (stack_size < 1)
                throw new UnexpectedError("Code stack underflow");
              break;
            
            case 8: 
            {
              // The operand count is taken from this atom's constant, at cof_base+nnz+j, which is
              // the constants section; n values are replaced by one, e.g. n=3 at depth 4 leaves
              // depth 2.
              int n    = (int)f64[cof_base+nnz+j];
              if (n > stack_size) throw new UnexpectedError("Code stack underflow in SUM");
              stack_size -= n-1;
            } break;
  
            default:
              throw new UnexpectedError("Invalid code list opcode");
            }
          }

          if (stack_size != 1)
            throw new UnexpectedError("Invalid code list result");
        }
      }
    }

    // Validate inner expressions, down to the bottom of the stack
    if (validate_nested && nidxs_code_base > 0)
      validate_from(nidxs_code_base, nidxs_base, cof_base, validate_nested);
  }

  /**
   * Uses the base fields, not the stack pointers, so the result is only meaningful after
   * alloc_expr, pop_expr or peek_expr has loaded an expression.
   */
  public String formatCurrent()
  {
    StringBuffer sb = new StringBuffer();
    
    { // Report top element
      // Each section is copied into a fresh array of the right length, clamped at zero, so that it
      // can be printed with the array appenders.
      int [] shape = new int[nd > 0 ? nd : 0];
      for (int i = 0, offs = shape_base, end = nd ; i < end ; ++i)
        shape[i] = i32[offs+i];
      int [] ptr = new int[nelem+1 > 0 ? nelem+1 : 0];
      for (int i = 0, offs = ptr_base, end = nelem+1 ; i < end ; ++i)
        ptr[i] = i32[offs+i];
      sb
        .appendString("  nelem     = ").appendInt(nelem).appendString("\n")
        .appendString("  nnz       = ").appendInt(nnz).appendString("\n")
        .appendString("  hassp     = ").appendBoolean(hassp).appendString(" / ").appendBoolean(hassp).appendString("\n")
        .appendString("  shape     = ").appendIntArray(shape).appendString("\n")
        .appendString("  ptr       = ").appendIntArray(ptr).appendString("\n");

      if (ncodeatom > 0)
      {
        int [] codeptr = new int[nnz+1 > 0 ? nnz+1 : 0];
        for (int i = 0, offs = codeptr_base, end = nnz+1 ; i < end ; ++i)
          codeptr[i] = i32[offs+i];
      
        sb.appendString("  codeptr   = ").appendIntArray(codeptr).appendString("\n");
      }
      
      if (hassp)
      {
        long [] sp = new long[nelem > 0 ? nelem : 0];
        for (int i = 0, offs = sp_base, end = nelem ; i < end ; ++i)
          sp[i] = i64[offs+i];
        sb.appendString("  sp        = ").appendLongArray(sp).appendString("\n");
      }

      // Element i owns nonzeros ptr[i] to ptr[i+1]-1; for example ptr = {0,2,3} gives element 0
      // the nonzeros 0 and 1 and element 1 the nonzero 2.
      for (int i = 0, end = nelem ; i < end ; ++i)
      {
        long [] nidx = new long[i32[ptr_base+i+1]-i32[ptr_base+i] > 0 ? i32[ptr_base+i+1]-i32[ptr_base+i] : 0];
        for (int j = 0, offs = nidxs_base+i32[ptr_base+i], jend = i32[ptr_base+i+1]-i32[ptr_base+i] ; j < jend ; ++j)
          nidx[j] = i64[offs+j];
        double [] cof = new double[i32[ptr_base+i+1]-i32[ptr_base+i] > 0 ? i32[ptr_base+i+1]-i32[ptr_base+i] : 0];
        for (int j = 0, offs = cof_base+i32[ptr_base+i], jend = i32[ptr_base+i+1]-i32[ptr_base+i] ; j < jend ; ++j)
          cof[j] = f64[offs+j];

        sb
          .appendString("  row[").appendInt(i).appendString("]").appendString("\n")
          .appendString("    nidx : ").appendLongArray(nidx).appendString("\n")
          .appendString("    cof  : ").appendDoubleArray(cof).appendString("\n");

        if (ncodeatom > 0)
        {
          // Nonzero j owns the code atoms and constants codeptr[j] to codeptr[j+1]-1.
          for (int j = i32[ptr_base+i], end_j = i32[ptr_base+i+1] ; j < end_j ; ++j)
          {
            int[] codeatom = new int[i32[codeptr_base+j+1]-i32[codeptr_base+j] > 0 ? i32[codeptr_base+j+1]-i32[codeptr_base+j] : 0];
            for (int k = 0, offs = code_base+i32[codeptr_base+j], end_k = i32[codeptr_base+j+1]-i32[codeptr_base+j] ; k < end_k ; ++k)
              codeatom[k] = i32[offs+k];
            double [] constants = new double[i32[codeptr_base+j+1]-i32[codeptr_base+j] > 0 ? i32[codeptr_base+j+1]-i32[codeptr_base+j] : 0];
            for (int k = 0, offs = cconst_base+i32[codeptr_base+j], end_k = i32[codeptr_base+j+1]-i32[codeptr_base+j] ; k < end_k ; ++k)
              constants[k] = f64[offs+k];
            

            sb
              .appendString("      code[").appendLong(i64[nidxs_base+j]).appendString("] ")
              .appendIntArray(codeatom)
              .appendDoubleArray(constants)
              .appendString("\n");

          }
        }
      }
    }

    return sb.toString();
  }

  /**
   * peek_* read the header of the top expression directly off the int stack and do not change the
   * fields; peek_dim(0) returns the entry just below nd.
   */
  public boolean peek_hassp()        { return peeki32(peek_nd()+3) != 0; }
  public int     peek_nnz()          { return peeki32(peek_nd()+2); }
  public int     peek_nelem()        { return peeki32(peek_nd()+1); }
  public int     peek_dim(int dimid) { return peeki32(peek_nd()-dimid); }
  public int     peek_nd()           { return peeki32(); }

  public void alloc_expr(int _nd, int _nelem, int _nnz, boolean _hassp) { alloc_expr(_nd, _nelem, _nnz, _hassp, 0); }
  /**
   * Sections are pushed in a fixed order that pop_expr and validate_from rely on; any change here
   * must be mirrored in both of them.
   */
  public void alloc_expr(int _nd, int _nelem, int _nnz, boolean _hassp, int _ncodeatom)
  {
    // Rejecting negative sizes here keeps the later allocations from moving a stack pointer
    // backwards.
    if (_nd < 0 || _nelem < 0 || _nnz < 0 || _ncodeatom < 0) throw new ExpressionError("Attempted to allocate negative amount on work stack");

    // nested sparse elements, indexes and coefficients
    cof_base    = allocf64(_nnz);
    cconst_base = allocf64(_ncodeatom);
    nidxs_base  = alloci64(_nnz);
    sp_base     = _hassp ? alloci64(_nelem) : -9999;
    code_base   = alloci32(_ncodeatom);
    codeptr_base = _ncodeatom > 0 ? alloci32(_nnz+1) : -9999;
    ptr_base    = alloci32(_nelem+1);
    // shape and counts
    pushi32(_ncodeatom);
    pushi32(_hassp ? 1 : 0);
    pushi32(_nnz);
    pushi32(_nelem);
    // The shape entries are left for the caller to fill in; only their space is reserved between
    // nelem and nd.
    shape_base  = alloci32(_nd);
    pushi32(_nd);

    // Loads the fields so that the new sections can be filled through the base offsets.
    ncodeatom = _ncodeatom;
    nd = _nd;
    nelem = _nelem;
    nnz = _nnz;
    hassp = _hassp;
  }

  /**
   * Reverses alloc_expr: each pop returns the new stack top, which is the start of that section,
   * so the base fields still point at the data that was just popped off.
   */
  public void pop_expr()
  {
    nd = popi32();
    shape_base = popi32(nd);
    nelem = popi32();
    nnz = popi32();
    hassp = popi32() != 0;
    ncodeatom = popi32();

    // popi32 returns the new top, so each base is where that section's data begins.
    ptr_base    = popi32(nelem+1);
    codeptr_base = ncodeatom > 0 ? popi32(nnz+1): -9999;
    code_base   = popi32(ncodeatom);
    sp_base     = hassp ? popi64(nelem): -9999;
    nidxs_base  = popi64(nnz);
    cconst_base = popf64(ncodeatom);
    cof_base    = popf64(nnz);
  }

  /**
   * pop_expr is used only to find where the top expression begins; the same slices are then
   * appended to other, so the copy becomes other's top expression with an identical layout, and
   * this stack is restored afterwards.
   */
  public void copy_expr(WorkStack other)
  {
    int old_pi32 = pi32;
    int old_pi64 = pi64;
    int old_pf64 = pf64;

    pop_expr();

    // other's base fields are not updated, so they describe other's top expression only once other
    // calls pop_expr or peek_expr.
    int other_pi32 = other.alloci32(old_pi32-pi32);
    int other_pi64 = other.alloci64(old_pi64-pi64);
    int other_pf64 = other.allocf64(old_pf64-pf64);

    Tools.arraycopy(i32, pi32, other.i32, other_pi32, old_pi32-pi32);
    Tools.arraycopy(i64, pi64, other.i64, other_pi64, old_pi64-pi64);
    Tools.arraycopy(f64, pf64, other.f64, other_pf64, old_pf64-pf64);

    pi32 = old_pi32;
    pi64 = old_pi64;
    pf64 = old_pf64;
  }

  /**
   * Same as copy_expr, except that the stack pointers are not restored, so the expression leaves
   * this stack.
   */
  public void move_expr(WorkStack other)
  {
    int old_pi32 = pi32;
    int old_pi64 = pi64;
    int old_pf64 = pf64;

    pop_expr();

    int other_pi32 = other.alloci32(old_pi32-pi32);
    int other_pi64 = other.alloci64(old_pi64-pi64);
    int other_pf64 = other.allocf64(old_pf64-pf64);

    Tools.arraycopy(i32, pi32, other.i32, other_pi32, old_pi32-pi32);
    Tools.arraycopy(i64, pi64, other.i64, other_pi64, old_pi64-pi64);
    Tools.arraycopy(f64, pf64, other.f64, other_pf64, old_pf64-pf64);
  }

  /**
   * Loads the top expression's fields without removing it from the stack.
   */
  public void peek_expr()
  {
    int old_pi32 = pi32;
    int old_pi64 = pi64;
    int old_pf64 = pf64;

    pop_expr();
    
    pi32 = old_pi32;
    pi64 = old_pi64;
    pf64 = old_pf64;
  }

  /**
   * Expects the top expression's sp position to be the top of the long stack. Without a stored
   * pattern, it sets the hassp flag and appends the pattern 0..nelem-1, for example {0,1,2} for
   * nelem=3. The hassp field is not changed.
   */
  public void ensure_sparsity()
  {
    int nd = i32[pi32-1];
    boolean hassp = i32[pi32-nd-4] != 0;
    int nelem = i32[pi32-nd-2];

    if (! hassp)
    {
      i32[pi32-nd-4] = 1;
      final int offset = alloci64(nelem);
      for (int i = 0, end = nelem ; i < end ; ++i)
        i64[offset+i] = i;
    }
  }

  // Clear all
  public void clear()        { pi32 = pi64 = pf64 = 0; }

  // Allocate data at end
  public int allocf64(int i) { ensuref64(i); final int ret = pf64; pf64 += i; return ret; }
  public int alloci64(int i) { ensurei64(i); final int ret = pi64; pi64 += i; return ret; }
  /**
   * Unlike the other two allocators, a size of zero or less returns 0 instead of the current top,
   * and the pointer does not move.
   */
  public int alloci32(int i) { if (i > 0) { ensurei32(i); final int ret = pi32; pi32 += i; return ret; } else return 0; }

  // push/append data at end
  public void pushf64(double d) { ensuref64(1); f64[pf64++] = d; }
  public void pushi64(long l)   { ensurei64(1); i64[pi64++] = l; }
  public void pushi32(int i)    { ensurei32(1); i32[pi32++] = i; }

  // ensure capacity of stack
  public void ensuref64(int sz)
  {
    // Only the used prefix is copied when an array grows.
    final int old_size = f64.length;
    final int new_size = compute_new_size(old_size,pf64,sz);
    if (new_size > old_size)
    {
      final double [] tmp = new double[new_size];
      Tools.arraycopy(f64, 0, tmp, 0, pf64);
      f64 = tmp;
    }
  }
  public void ensurei64(int sz)
  {
    final int old_size = i64.length;
    final int new_size = compute_new_size(old_size,pi64,sz);
    if (new_size > old_size)
    {
      final long [] tmp = new long[new_size];
      Tools.arraycopy(i64, 0, tmp, 0, pi64);
      i64 = tmp;
    }
  }
  public void ensurei32(int sz)
  {
    final int old_size = i32.length;
    final int new_size = compute_new_size(old_size,pi32,sz);
    if (new_size > old_size)
    {
      final int [] tmp = new int[new_size];
      Tools.arraycopy(i32, 0, tmp, 0, pi32);
      i32 = tmp;
    }
  }
  /**
   * Returns the old size when sz more values fit. Otherwise a full array of 128 with sz=20 grows
   * to 256, and an array smaller than sz grows by sz. Sizes at or above Integer.MAX_VALUE/2 are
   * set to that value.
   */
  private static int compute_new_size(int old_size, int used, int sz)
  {
    if (old_size-used < sz)
    {
      if (Integer.MAX_VALUE-used < sz)
        throw new UnexpectedError("Internal: maximum array length exceeded in allocation");
      else
      {
        final int new_size = old_size >= Integer.MAX_VALUE/2 ? Integer.MAX_VALUE/2
                      : old_size < sz ? old_size+sz : old_size*2;

        return new_size; 
      }
    }
    else
      return old_size;
  }

  // Pop sz elements and return the position where they start
  public int popf64(int sz) { pf64 -= sz; if (pf64 < 0) throw new UnexpectedError("Internal: stack underflow"); return pf64; }
  /**
   * The stack pointer is lowered before the underflow check, so after an exception the pointer is
   * left negative.
   */
  public int popi64(int sz) { pi64 -= sz; if (pi64 < 0) throw new UnexpectedError("Internal: stack underflow"); return pi64; }
  public int popi32(int sz) { pi32 -= sz; if (pi32 < 0) throw new UnexpectedError("Internal: stack underflow"); return pi32; }

  // Pop sz elements and copy them into res at res_offset
  public void popf64(int sz, double [] res, int res_offset) { pf64 -= sz; if (pf64 < 0) throw new UnexpectedError("Internal: stack underflow"); Tools.arraycopy(f64, pf64, res, res_offset, sz); } 
  public void popi64(int sz, long [] res, int res_offset)   { pi64 -= sz; if (pi64 < 0) throw new UnexpectedError("Internal: stack underflow"); Tools.arraycopy(i64, pi64, res, res_offset, sz); }
  public void popi32(int sz, int [] res, int res_offset)    { pi32 -= sz; if (pi32 < 0) throw new UnexpectedError("Internal: stack underflow"); Tools.arraycopy(i32, pi32, res, res_offset, sz); }

  // Pop element
  public double popf64() { pf64 -= 1; if (pf64 < 0) throw new UnexpectedError("Internal: stack underflow"); return f64[pf64]; }
  public long   popi64() { if (pi64 < 0) throw new UnexpectedError("Internal: stack underflow"); pi64 -= 1; return i64[pi64]; }
  public int    popi32() { pi32 -= 1; if (pi32 < 0) throw new UnexpectedError("Internal: stack underflow"); return i32[pi32]; }

  // Read top elements
  public double peekf64()        { return f64[pf64-1]; }
  public long   peeki64()        { return i64[pi64-1]; }
  public int    peeki32()        { return i32[pi32-1]; }

  // Read later element
  public double peekf64(int idx) { return f64[pf64-idx-1]; }
  public long   peeki64(int idx) { return i64[pi64-idx-1]; }
  /**
   * idx counts down from the top: 0 is the top element and 1 the one below it.
   */
  public int    peeki32(int idx) { return i32[pi32-idx-1]; }
}
