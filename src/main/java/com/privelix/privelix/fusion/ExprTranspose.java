/*
 * Transposes a 2-D expression: the operand is evaluated onto ws and popped, and its m×n elements
 * are written to rs as an n×m result. Each element's terms (index, coefficient and code atoms) are
 * copied unchanged; only the order of the elements changes. For a sparse operand the elements are
 * reordered by a counting sort on column. For a dense operand a nested loop visits the operand
 * column by column. A transpose of a transpose skips all of this and evaluates the inner operand
 * directly.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

/** Represents an \f$m\times n\f$ matrix as an new \f$n\times m\f$ matrix. */
public final    class ExprTranspose extends BaseExpression
{
  private Expression expr;

  public ExprTranspose(Expression _expr)
  {
    // transposeShape throws DimensionError for a non-2-D operand before any field is set, and
    // otherwise gives the swapped n×m shape to the base class.
    super(_expr.getModel(),transposeShape(_expr.getShape()));
    expr = _expr;
  }

  @Override
  public void eval(WorkStack  rs,
             WorkStack  ws,
             WorkStack  xs,
             boolean share)
  {
    // A double transpose evaluates the innermost operand straight onto rs, so no reordering is
    // done and no scratch space is used.
    if (expr instanceof ExprTranspose)
      ((ExprTranspose)expr).expr.recursive_eval(rs, ws, xs,share);
    else
    {
      // The operand is evaluated onto ws with rs as its work stack, then popped so that the ws
      // base fields describe it.
      expr.recursive_eval(ws, rs, xs, share);
      ws.pop_expr();
      if (ws.nd != 2) throw new DimensionError("Invalid operand dimensions");

      int az_base = ws.shape_base;
      int pr_base = ws.ptr_base;
      int cod_base = ws.code_base;
      int cof_base = ws.cof_base;
      int cptr_base = ws.codeptr_base;
      int  dc_base = ws.cconst_base;
      int  sp_base = ws.sp_base;
      int ind_base = ws.nidxs_base;

      // m and n are the operand's row and column counts; the result shape written below is n, then
      // m.
      int m    = ws.i32[az_base];
      int n    = ws.i32[az_base+1];
      int i32[]  = ws.i32;
      long i64[] = ws.i64;
      double f64[] = ws.f64;
      
      int    sz = ws.nelem;
      int   nnz = ws.nnz;
      boolean hassp = ws.hassp;
      int   code_atoms = ws.ncodeatom;

      // Element, term and code atom counts are unchanged, because terms are only reordered, never
      // combined.
      rs.alloc_expr(2,sz, nnz, hassp, code_atoms);

      int az_base2  = rs.shape_base;
      int pr_base2  = rs.ptr_base;
      int cod_base2 = rs.code_base;
      int cof_base2 = rs.cof_base;
      int cptr_base2 = rs.codeptr_base;
      int  dc_base2 = rs.cconst_base;
      int  sp_base2 = rs.sp_base;
      int ind_base2 = rs.nidxs_base;

      int i32_2[] = rs.i32;
      long i64_2[] = rs.i64;
      double f64_2[] = rs.f64;
      
      i32_2[az_base2] = n; i32_2[az_base2+1] = m;
      i32_2[pr_base2] = 0;
      if (code_atoms > 0) i32_2[cptr_base2] = 0;

      if (hassp)
      {
        // Sort the elements by column (counting sort on sparsity index % n)
        int cnz_base = xs.alloci32(sz);
        int csz_base = xs.alloci32(n+1);
        int i32_acc[] = xs.i32;

        for (int i = 0 ; i < n+1; ++i) i32_acc[csz_base+i] = 0;
        
        // Sparsity index s encodes row s/n and column s%n. Counts are stored one slot up, so that
        // after the prefix sum csz_base+col holds the start of each column.
        for (int i = 0 ; i < sz; ++i) i32_acc[(int)(csz_base + 1 + i64[sp_base + i] % n)]++;
          
        for (int i = 0 ; i < n; ++i) i32_acc[csz_base+i+1] += i32_acc[csz_base+i];
        for (int i = 0 ; i < sz; ++i)
        {
          long idx = i64[sp_base + i] % n;
          
          // The placement is stable, so elements of one column keep their input order and their
          // rows stay ascending when the input indices ascend.
          i32_acc[cnz_base + i32_acc[(int)(csz_base + idx)]] = i;
          i32_acc[(int)(csz_base + idx)]++;
        }
        i32_2[pr_base2]= 0;
        int ccr = 0;
        int cr = 0;
        
        for (int i = 0 ; i < sz; ++i)
        {
          int        p = i32_acc[cnz_base+i];
          int     aptr = i32[pr_base+p], aptr2 = i32[pr_base+p+1];
          
          for (; aptr < aptr2; ++cr, ++aptr)
          {
            i64_2[ind_base2+cr]=i64[ind_base+aptr];
            f64_2[cof_base2+cr] = f64[cof_base+aptr];
            if (code_atoms > 0)
            {
              int cptrb = i32[cptr_base+aptr];
              int cptre = i32[cptr_base+aptr+1];
              for (int k = cptrb; k < cptre; ++k, ++ccr)
              {
                i32_2[cod_base2 + ccr] = i32[cod_base+k];
                f64_2[dc_base2+ccr] = f64[dc_base+k];
              }
              // Code pointers are cumulative over terms, so each copied term records the running
              // atom count as its end.
              i32_2[cptr_base2 + cr + 1] = ccr;
              
            }
          }
          long r = i64[sp_base + p]/n;
          long j = i64[sp_base + p]%n;
          i32_2[pr_base2+i+1] = cr;
          // With m=2 and n=3, index 5 is row 1, column 2 and becomes 2*2+1=5 in the 3×2 result;
          // index 1 (row 0, column 1) becomes 1*2+0=2.
          i64_2[sp_base2+i] = j*m + r;
        }
      }
      else
      {
        i32_2[pr_base2]= 0;
        int ccr = 0;
        int cr = 0;
        int crvar = 0;
        
        for (int col = 0 ; col < n; ++col)
          for (int izvar = 0; izvar < m; ++izvar)
          {
            // Output elements are visited in row-major order of the n×m result, and p is the
            // row-major position of the same element in the operand. For example, with m=2 and
            // n=3, output element 1 (column 0, row 1) reads p=3.
            int  p = izvar*n+col;
            int ptr  = i32[pr_base+p], ptre=i32[pr_base+p+1];
            
            for (; ptr < ptre; ++cr, ++ptr)
            {
              i64_2[ind_base2+cr] = i64[ind_base+ptr];
              f64_2[cof_base2+cr] = f64[cof_base+ptr];
              if (code_atoms > 0)
              {
                int cptrb = i32[cptr_base+ptr];
                int cptre = i32[cptr_base+ptr+1];
                for (int k = cptrb; k < cptre; ++k, ++ccr)
                {
                  i32_2[cod_base2 + ccr] = i32[cod_base+k];
                  f64_2[dc_base2+ccr] = f64[dc_base+k];
                }
                i32_2[cptr_base2 + cr + 1] = ccr;
                
              }
            }
            i32_2[pr_base2+crvar+1] = cr;
            ++crvar;
          }        
      }
      // Scratch space in xs is released only after every read from it has finished.
      xs.clear();
    }
  };

  @Override
  public String toString()
  {
    return new StringBuffer()
      .appendString("ExprTranspose(")
      .appendString(expr.toString())
      .appendString(")")
      .toString();
  }
  
  private static int[] transposeShape(int[] shape)
  {
    if (shape.length != 2)
      throw new DimensionError("Invalid operand dimensions");
    return new int[] {shape[1], shape[0]};
  }
}
