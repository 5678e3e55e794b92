package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Allocator of blocks of rows (constraint rows, affine expression rows, the objective row), and
 * store of the parameter code of rows whose coefficients depend on parameters. Row code is kept
 * by row index, whether or not the row lies in an allocated block (the objective is row 0).
 *
 * Code of one nonzero is a list of atoms run on a value stack; the constant beside each atom is
 * its argument: 0 nop, 1 push parameter value number (int)constant, 2 push constant, 3 add,
 * 4 negate, 5 multiply, 6 invert, 8 sum of the top (int)constant values, 10 push 0. Its value is
 * the coefficient of that nonzero.
 */
class RowBlockManager
{
  private LinkedBlocks blocks;

  /** Per row with code: column of each nonzero, code pointers (one more than nonzeros), code
   *  atoms and their constants; null for rows without code. */
  private int[][]    row_subj;
  private int[][]    row_codeptr;
  private int[][]    row_code;
  private double[][] row_cconst;
  /** Number of nonzeros with code over all rows. */
  private int num_nz;
  /** Number of code atoms in use over all rows. */
  public int code_used;

  public RowBlockManager()
  {
    blocks = new LinkedBlocks();
    row_subj = new int[0][];
    row_codeptr = new int[0][];
    row_code = new int[0][];
    row_cconst = new double[0][];
    num_nz = 0;
    code_used = 0;
  }

  public RowBlockManager(RowBlockManager o)
  {
    blocks = new LinkedBlocks(o.blocks);
    int n = o.row_subj.length;
    row_subj = new int[n][];
    row_codeptr = new int[n][];
    row_code = new int[n][];
    row_cconst = new double[n][];
    for (int i = 0; i < n; ++i)
      if (o.row_subj[i] != null)
      {
        row_subj[i] = Tools.arraycopy(o.row_subj[i]);
        row_codeptr[i] = Tools.arraycopy(o.row_codeptr[i]);
        row_code[i] = Tools.arraycopy(o.row_code[i]);
        row_cconst[i] = Tools.arraycopy(o.row_cconst[i]);
      }
    num_nz = o.num_nz;
    code_used = o.code_used;
  }

  /** Allocates a block of inds.length rows, writes its row indexes into inds, returns its id. */
  public int allocate(int[] inds)
  {
    int id = blocks.alloc(inds.length);
    blocks.get(id, inds, 0);
    return id;
  }

  /** Frees a block: writes its row indexes into inds and drops their code. */
  public void release(int id, int[] inds)
  {
    blocks.get(id, inds, 0);
    blocks.free(id);
    clear_row_code(inds);
  }

  /** Number of rows in a block, or -1 if the id is not an allocated block. */
  public int blocksize(int id) { return blocks.blocksize(id); }

  public void get(int id, int[] target, int offset) { blocks.get(id, target, offset); }

  public boolean is_parameterized() { return num_nz > 0; }

  public boolean row_is_parameterized(int row) { return row >= 0 && row < row_subj.length && row_subj[row] != null; }

  /** Number of nonzeros with code, the length evaluate fills. */
  public int num_parameterized() { return num_nz; }

  public void clear_row_code(int[] rows)
  {
    for (int r : rows)
      if (row_is_parameterized(r))
      {
        num_nz -= row_subj[r].length;
        code_used -= row_code[r].length;
        row_subj[r] = null;
        row_codeptr[r] = null;
        row_code[r] = null;
        row_cconst[r] = null;
      }
  }

  /**
   * Replaces the code of rows[i] by that of row i of an expression held in ws: nonzeros
   * ptr[i]..ptr[i+1] with columns at nidxs_base and code lists codeptr[k]..codeptr[k+1] at
   * code_base (atoms) and cconst_base (constants), all bases into ws's arrays.
   */
  public void replace_row_code(WorkStack ws, int[] rows, int ptr_base, int nidxs_base,
                               int codeptr_base, int code_base, int cconst_base)
  {
    int[] i32 = ws.i32;
    long[] i64 = ws.i64;
    double[] f64 = ws.f64;

    clear_row_code(rows);
    int maxrow = -1;
    for (int r : rows) if (r > maxrow) maxrow = r;
    if (maxrow >= row_subj.length)
    {
      int n = Math.max(maxrow+1, 2*row_subj.length);
      row_subj    = java.util.Arrays.copyOf(row_subj, n);
      row_codeptr = java.util.Arrays.copyOf(row_codeptr, n);
      row_code    = java.util.Arrays.copyOf(row_code, n);
      row_cconst  = java.util.Arrays.copyOf(row_cconst, n);
    }

    for (int i = 0; i < rows.length; ++i)
    {
      int r = rows[i];
      int p0 = i32[ptr_base+i], p1 = i32[ptr_base+i+1];
      if (p1 == p0) continue;
      int c0 = i32[codeptr_base+p0], c1 = i32[codeptr_base+p1];
      int[] subj = new int[p1-p0];
      int[] cptr = new int[p1-p0+1];
      for (int k = p0; k < p1; ++k) subj[k-p0] = (int)i64[nidxs_base+k];
      for (int k = p0; k <= p1; ++k) cptr[k-p0] = i32[codeptr_base+k]-c0;
      int[] code = new int[c1-c0];
      double[] cconst = new double[c1-c0];
      Tools.arraycopy(i32, code_base+c0, code, 0, c1-c0);
      Tools.arraycopy(f64, cconst_base+c0, cconst, 0, c1-c0);
      row_subj[r] = subj;
      row_codeptr[r] = cptr;
      row_code[r] = code;
      row_cconst[r] = cconst;
      num_nz += subj.length;
      code_used += code.length;
    }
  }

  /**
   * Evaluates the code of every nonzero with code for the given parameter values: writes its
   * row, column and value at the same position of subi, subj and val (num_parameterized()
   * entries each). xs is scratch space for the value stack.
   */
  public void evaluate(WorkStack xs, double[] param_value, int[] subi, int[] subj, double[] val)
  {
    int k = 0;
    for (int r = 0; r < row_subj.length; ++r)
      if (row_subj[r] != null)
      {
        int[] code = row_code[r];
        double[] cconst = row_cconst[r];
        int[] cptr = row_codeptr[r];
        for (int j = 0; j < row_subj[r].length; ++j, ++k)
        {
          subi[k] = r;
          subj[k] = row_subj[r][j];
          int base = xs.allocf64(cptr[j+1]-cptr[j]);
          double[] st = xs.f64;
          int top = base;
          for (int a = cptr[j]; a < cptr[j+1]; ++a)
          {
            switch (code[a])
            {
              case 0:  break;
              case 1:  st[top++] = param_value[(int)cconst[a]]; break;
              case 2:  st[top++] = cconst[a]; break;
              case 3:  --top; st[top-1] += st[top]; break;
              case 4:  st[top-1] = -st[top-1]; break;
              case 5:  --top; st[top-1] *= st[top]; break;
              case 6:  st[top-1] = 1.0/st[top-1]; break;
              case 8:
              {
                int n = (int)cconst[a];
                double s = 0.0;
                for (int t = 0; t < n; ++t) s += st[--top];
                st[top++] = s;
              } break;
              case 10: st[top++] = 0.0; break;
              default: throw new UnexpectedError("Invalid code list opcode");
            }
          }
          val[k] = st[top-1];
          xs.popf64(cptr[j+1]-cptr[j]);
        }
      }
  }
}
