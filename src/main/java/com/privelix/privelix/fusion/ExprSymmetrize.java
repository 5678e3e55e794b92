/*
 * Builds the symmetrized form of an expression along two of its axes. Each result entry is half
 * the operand's entry at that position plus half its entry at the position with the two axis
 * indexes swapped, and entries whose two indexes are equal are copied unchanged. The
 * three-argument constructor orders and validates the axes. eval runs the operand onto ws, sizes
 * the result in a first pass, allocates it on rs, fills it in a second pass and checks the pointer
 * array. Sparse operands go through a radix sort and a merge of original and transposed keys;
 * dense operands are walked in row-major order.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;

public class ExprSymmetrize extends BaseExpression
{
  private Expression expr;
  /**
   * The constructor keeps dim0 < dim1; eval relies on this to split the shape into five groups.
   */
  private int dim0,dim1;
  
  /**
   * Orders the two axes but checks nothing. The three-argument constructor delegates here and then
   * validates, and eval repeats the equal-length check on the evaluated shape.
   */
  public ExprSymmetrize(int i0,int i1,Expression e,int xx)
  {
    super(e.getModel(),e.getShape());
    expr = e;
    if (i0 < i1) {
      dim0 = i0;
      dim1 = i1;
    }
    else {
      dim0 = i1;
      dim1 = i0;
    }
  }
  /**
   * Rejects a negative or repeated axis, an axis past the operand's rank, and axes of different
   * lengths. The checks run after delegation, so they see the ordered pair: (2,0) on shape (3,4,3)
   * becomes dim0=0, dim1=2 and passes.
   */
  public ExprSymmetrize(int i0,int i1,Expression e)
  {
    this(i0,i1,e,1);
    int[] shape = e.getShape();
    if (dim0 < 0 || dim0 == dim1 || dim1 >= shape.length || shape[dim0] != shape[dim1]) 
      throw new DimensionError("Invalid dimension definitions");
  }

  /**
   * Evaluates the operand into ws, then writes the symmetrized result onto rs; xs holds
   * scratch arrays and is cleared before returning.
   */
  public void eval(WorkStack rs,WorkStack ws,WorkStack xs,boolean share)
  {    
    // Get the sub-expression
    expr.recursive_eval(ws,rs,xs,share);
    // After pop_expr, the ws fields copied below describe the operand's evaluated result.
    ws.pop_expr();

    // Get sparsity info
    int
      nd = ws.nd,
      nnz = ws.nnz,
      nelem = ws.nelem,
      ncodeatom = ws.ncodeatom;
    // With hassp set, each element carries its linear index in the sp array; without it, element i
    // sits at linear index i.
    boolean hassp = ws.hassp;

    int     shape_base   = ws.shape_base   ;
    int     ptr_base     = ws.ptr_base     ;
    int     code_base    = ws.code_base    ;
    int     codeptr_base = ws.codeptr_base ;
    int     cconst_base  = ws.cconst_base  ;
    int     nidxs_base   = ws.nidxs_base   ;
    int     sp_base      = ws.sp_base      ;
    int     cof_base     = ws.cof_base     ;
    
    int[]   i32   = ws.i32;
    long[]  i64   = ws.i64;
    double[] f64  = ws.f64;
    // The largest length of a sorted group (the axes before dim0 taken together, dim0, and the
    // axes between dim0 and dim1 taken together; dim1 has dim0's length) bounds every radix bucket
    // count, so one counting array of maxd+1 entries serves all passes.
    int maxd=0;
    // Example: shape (2,3,4,3) with dim0=1 and dim1=3 gives p=2 at i=0, 3 at i=1 and 4 at i=2, so
    // maxd=4.
    for (int i=0, p=1; i < dim1; ++i) {
      p = (i == dim0 || i == dim0+1 ? 1 : p) * i32[shape_base+i];
      if (p > maxd) maxd = p;
    }

    // Scratch on xs holds two permutation buffers for the radix sort, the bucket counts, and one
    // transposed key per element.
    int 
      idxs0_base = xs.alloci32(nelem),
      idxs1_base = xs.alloci32(nelem),
      cnt_base = xs.alloci32(maxd+1),
      keys_base = xs.alloci64(nelem);
    int[] i32b = xs.i32;
    long[] i64b= xs.i64;
    // How much space will we need in the new array?
    int newnel = 0, newnnz = 0, newcnel=0;
    // The four-argument constructor does not check equal lengths, so the check is made here.
    if (i32[shape_base + dim0] != i32[shape_base + dim1])
      throw new DimensionError("Symmetry dimensions are no the same");

    int n = i32[shape_base+dim0];
    // Collapses the shape into five groups: axes before dim0, dim0, axes between, dim1, and axes
    // after. An empty group has length 1.
    int [] shape_diag = new int[5]; {
      for (int i=0; i < 5; ++i) 
        shape_diag[i] = 1;
      for (int i=0; i < dim0; ++i) 
        shape_diag[0] *= i32[shape_base+i];
      
      shape_diag[1] = i32[shape_base+dim0];
      for (int i=dim0+1; i < dim1; ++i) 
        shape_diag[2] *= i32[shape_base+i];

      shape_diag[3] = i32[shape_base+dim1];
      for (int i=dim1+1; i < nd; ++i) 
        shape_diag[4] *= i32[shape_base+i];

    }
    // These are row-major strides of the five groups, so sp / counters[0] is the leading group and
    // sp % counters[k-1] / counters[k] is group k. Example: shape (3,3) on axes 0 and 1 gives
    // shape_diag {1,3,1,3,1} and counters {9,3,3,1,1}; sp=5 has dim0 index 5%9/3=1 and dim1 index
    // 5%3/1=2.
    long [] counters = new long[5];
    counters[4] = 1;
    for (int i=1; i < 5; ++i) 
      counters[5-i-1] = counters[5-i] * shape_diag[5-i];

    // ao_base ends up naming whichever buffer holds the latest sorted order.
    int ao_base  = idxs0_base;
    if (hassp) {
      int ano_base = idxs1_base;
      // Radix sort the element order by the index groups 1, 2, 3 and 0
      for (int i=0; i < nelem; ++i)
        i32b[ao_base + i] = i;
      // Stable counting passes, least significant first, over dim0, the between group, dim1 and
      // then the leading group order the elements by their swapped-axis key. The trailing group
      // needs no pass: the merge below relies on sp keys being ascending, and stable passes keep
      // that order among ties.
      for (int i=0; i < 4; ++i) {
        long cnt0 = counters[i==0 ? 1 : (i==1 ? 2 : (i==2 ? 3 : 0))];
        long cnt1 = shape_diag[i==0 ? 1 : (i==1 ? 2 : (i==2 ? 3 : 0))];
        // A group of length 1 puts every element in bucket 0, so both the pass and the buffer swap
        // are skipped.
        if (cnt1 > 1) {
          for (int j=0; j < cnt1+1; ++j)
            i32b[cnt_base+j] = 0;
          
          for (int j=0; j < nelem; ++j) {
            int k = i32b[ao_base + j];
            // Counts go one slot up, so that after the prefix sum slot b holds the first output
            // position for bucket b.
            i32b[1+cnt_base + (int)((i64[sp_base + k] / cnt0) % cnt1)] += 1;
          }
          
          // The prefix sum runs over the cnt1 buckets of the group being sorted.
          for (int j=0; j < cnt1;++j)
            i32b[cnt_base+j+1] += i32b[cnt_base+j];

            // Placing elements in their current order keeps the pass stable, which each later pass
            // depends on.
            for (int j=0; j < nelem; ++j) {
              int k = i32b[ao_base + j];
              long sp = i64[sp_base + k];
              int offset = (int)((sp / cnt0) % cnt1);

              i32b[ano_base + i32b[cnt_base+offset]] = k;
              i32b[cnt_base+offset] += 1;
            }
          {int t = ao_base; ao_base = ano_base; ano_base = t;}
        }
      }
      // Compute new nnz and code size
      for (int i=0; i < nelem; ++i) {
        int ofs0 = i32[ptr_base + i];
        int ofs1 = i32[ptr_base + i + 1];
        long sp = i64[sp_base + i];
        // An element is diagonal when its dim0 index equals its dim1 index. It is its own
        // transpose and is written once with no extra code. Any other element appears at its own
        // position and at the swapped one, each copy adding two code atoms per nonzero, hence
        // 2*(codes + 2*nonzeros).
        if ((sp % counters[0])/counters[1] == (sp % counters[2])/counters[3]) {
          newnnz += ofs1-ofs0;
          if (ncodeatom > 0)
            newcnel += i32[codeptr_base+ofs1]-i32[codeptr_base+ofs0];
        }
        else {
          newnnz += 2*(ofs1-ofs0);
          if (ncodeatom > 0)
            newcnel += 2*((i32[codeptr_base+ofs1]-i32[codeptr_base+ofs0]) + 2*(ofs1-ofs0));  
        }
      }
      // Compute keys of the transposed elements (dim0 and dim1 indexes swapped)
      for (int i=0; i < nelem; ++i) 
      {
        // Reading in sorted order makes the transposed keys come out ascending, as the merge
        // needs.
        int idx = i32b[ao_base+i];
        long sp = i64[sp_base+idx];
        
        long s0 = sp / counters[0];
        sp %= counters[0];
        long s1 = sp / counters[1];
        sp %= counters[1];
        long s2 = sp / counters[2];
        sp %= counters[2];
        long s3 = sp / counters[3];
        sp %= counters[3];
        // With counters {9,3,3,1,1}, sp=5 (indexes 1,2) gives 0*9 + 2*3 + 0*3 + 1*1 + 0 = 7, the
        // linear index of (2,1).
        i64b[keys_base+i]
          = s0 * counters[0]
          + s3 * counters[1]
          + s2 * counters[2]
          + s1 * counters[3]
          + sp;
      }
      // Count the elements of the merged original and transposed element lists
      for (int i=0, j=0; j < nelem || i < nelem; )
      {
        // This is a merge of two ascending lists: j walks the operand's own keys and i the
        // transposed keys. A key found in both lists, or in only one, gives one result element, so
        // newnel counts their distinct union. The -1 values are never compared once a list is
        // done, because the bounds tests come first.
        long keyi = j < nelem ? i64[sp_base+j] : -1;
        long keyj = i < nelem ? i64b[keys_base+i] : -1;
        if (j < nelem && (i >= nelem || keyi < keyj)) {
          ++newnel;
          ++j;
        }
        else if (i < nelem && (j >= nelem || keyi > keyj)) {
          ++newnel;
          ++i;
        }
        else { // Must be equal
          long
          dim_j0 = i64[sp_base+j] % counters[0] / counters[1],
          dim_j1 = i64[sp_base+j] % counters[2] / counters[3],
          
          dim_i0 = keyi % counters[0] / counters[1],
          dim_i1 = keyi % counters[2] / counters[3];
          
          // Diagonal or not, a matched pair advances both lists and yields one element.
          if (dim_i0 != dim_i1) {
            i++; j++;
            ++newnel;
          }
          else {
            ++newnel;
            i++; j++;
            
          }
        }
      }
    }
    else {
      // Dense elements keep their count. The estimate starts from every nonzero doubled plus two
      // extra code atoms each, then takes back one copy and its extras for each diagonal element.
      newnel = nelem;
      newnnz = 2*nnz;
      newcnel = ncodeatom > 0
      ? 2*ncodeatom+4*nnz
      : 0;

      // Diagonal elements are not doubled
      for (int i0=0; i0 < shape_diag[0]; ++i0)              
        for (int i1=0; i1 < shape_diag[2]; ++i1)
          for (int i2=0; i2 < shape_diag[4]; ++i2)
            for (int i3=0; i3 < shape_diag[1]; ++i3)
              {
                // This is the linear index of the element whose dim0 and dim1 indexes are both i3.
                // Example: a 2x2 operand with one nonzero per element starts at newnnz 8 and loses
                // the diagonal's 2, ending at 6.
                long ofs = i0 * counters[0] + i3*counters[1] + i1*counters[2] + i3*counters[3] + i2*counters[4];
                newnnz -= i32[(int)(ptr_base + ofs + 1)] - i32[(int)(ptr_base+ofs)];

                if (ncodeatom > 0) {
                  newcnel -= 
                    i32[codeptr_base+i32[(int)(ptr_base + ofs + 1)]] - i32[codeptr_base+i32[(int)(ptr_base+ofs)]]
                    + 4 * (i32[(int)(ptr_base + ofs + 1)]-i32[(int)(ptr_base+ofs)]);
                }
            }
    }
    // Alloc new array
    rs.alloc_expr(nd,newnel,newnnz,hassp,newcnel);
    int ptr_base_ = rs.ptr_base, shape_base_ = rs.shape_base, code_base_ = rs.code_base, codeptr_base_ = rs.codeptr_base, nidxs_base_ = rs.nidxs_base, sp_base_ = rs.sp_base, cof_base_ = rs.cof_base, cconst_base_ = rs.cconst_base;

    // rownz counts written nonzeros, rowcnz written code atoms and rowi0 written elements; rowi is
    // the operand element read in the dense branch.
    int rownz = 0, rowcnz = 0, rowi = 0, rowi0=0;

    int[]    ri32 = rs.i32;
    long[]   ri64 = rs.i64;
    double[] rf64 = rs.f64;

    for (int i=0; i < nd; ++i)
      ri32[shape_base_+i] = i32[shape_base+i];
    
    // Each end offset is written to the following slot, so only the leading zeros are set here.
    ri32[ptr_base_] = 0;
    if (newcnel > 0)
      ri32[codeptr_base_] = 0;
    
    if (hassp) {
      // Merge the original and the transposed elements
      for (int i=0, j=0; j < nelem || i < nelem; )
      {
        // idx is the operand element whose transposed key is keyj. Note that keyi is read with j
        // and keyj with i.
        int idx = i < nelem ? i32b[ao_base+i] : -1;
        long keyi = j < nelem ? i64[sp_base+j] : -1;
        long keyj = i < nelem ? i64b[keys_base+i] : -1;
        if (j < nelem && (i >= nelem || keyi < keyj)) {
          // Only the original element: half of it
          for (int k=i32[ptr_base+j]; k < i32[ptr_base+j+1]; ++k) {
            ri64[nidxs_base_+rownz] = i64[nidxs_base+k];
            rf64[cof_base_+rownz]   = f64[cof_base+k] * 0.5;
            if (newcnel > 0) {
              for (int c=i32[codeptr_base+k]; c < i32[codeptr_base+k+1]; ++c) {
                ri32[code_base_+rowcnz] = i32[code_base+c];
                rf64[cconst_base_+rowcnz] = f64[cconst_base+c];
                ++rowcnz;
              }
              // After each halved nonzero's own code come two more atoms, the first carrying
              // constant 0.5, matching the two per nonzero counted in the size pass.
              ri32[code_base_+rowcnz] = 2;
              rf64[cconst_base_+rowcnz] = 0.5;
              ++rowcnz;
              ri32[code_base_+rowcnz] = 5;
              ++rowcnz;
              ri32[codeptr_base_+rownz+1] = rowcnz;
            }
            ++rownz;
          }
          // The result element keeps the operand element's own position.
          ri64[sp_base_+rowi0] = keyi;
          ri32[ptr_base_+rowi0+1] = rownz;
          ++rowi0;
          ++j;
        }
        else if (i < nelem && (j >= nelem || keyi > keyj)) {
          // Only the transposed element: half of it
          for (int k=i32[ptr_base+idx]; k < i32[ptr_base+idx+1]; ++k) {
            ri64[nidxs_base_+rownz] = i64[nidxs_base+k];
            rf64[cof_base_+rownz]   = f64[cof_base+k] * 0.5;
            if (newcnel > 0) {
              for (int c=i32[codeptr_base+k]; c < i32[codeptr_base+k+1]; ++c) {
                ri32[code_base_+rowcnz] = i32[code_base+c];
                rf64[cconst_base_+rowcnz] = f64[cconst_base+c];
                ++rowcnz;
              }
              ri32[code_base_+rowcnz] = 2;
              rf64[cconst_base_+rowcnz] = 0.5;
              ++rowcnz;
              ri32[code_base_+rowcnz] = 5;
              ++rowcnz;
              ri32[codeptr_base_+rownz+1] = rowcnz;
            }
            ++rownz;
          }
          // The operand has no element at this swapped position, so the result element placed
          // there holds half of element idx.
          ri64[sp_base_+rowi0] = keyj;
          ri32[ptr_base_+rowi0+1] = rownz;
          ++rowi0;
          ++i;
        }
        else if (keyi % counters[0] / counters[1] != keyi % counters[2] / counters[3]) {
          // Off-diagonal: half of the original plus half of the transposed
          int first = rownz;
          for (int k=i32[ptr_base+j]; k < i32[ptr_base+j+1]; ++k) {
            ri64[nidxs_base_+rownz] = i64[nidxs_base+k];
            rf64[cof_base_+rownz]   = f64[cof_base+k] * 0.5;
            ++rownz;
          }
          for (int k=i32[ptr_base+idx]; k < i32[ptr_base+idx+1]; ++k) {
            ri64[nidxs_base_+rownz] = i64[nidxs_base+k];
            rf64[cof_base_+rownz]   = f64[cof_base+k] * 0.5;
            ++rownz;
          }
          if (newcnel > 0) {
            for (int k=i32[ptr_base+j]; k < i32[ptr_base+j+1]; ++k) {
              for (int c=i32[codeptr_base+k]; c < i32[codeptr_base+k+1]; ++c) {
                ri32[code_base_+rowcnz] = i32[code_base+c];
                rf64[cconst_base_+rowcnz] = f64[cconst_base+c];
                ++rowcnz;
              }
              ri32[code_base_+rowcnz] = 2;
              rf64[cconst_base_+rowcnz] = 0.5;
              ++rowcnz;
              ri32[code_base_+rowcnz] = 5;
              ++rowcnz;
              ri32[codeptr_base_+first+1] = rowcnz;
              ++first;
            }
            for (int k=i32[ptr_base+idx]; k < i32[ptr_base+idx+1]; ++k) {
              for (int c=i32[codeptr_base+k]; c < i32[codeptr_base+k+1]; ++c) {
                ri32[code_base_+rowcnz] = i32[code_base+c];
                rf64[cconst_base_+rowcnz] = f64[cconst_base+c];
                ++rowcnz;
              }
              ri32[code_base_+rowcnz] = 2;
              rf64[cconst_base_+rowcnz] = 0.5;
              ++rowcnz;
              ri32[code_base_+rowcnz] = 5;
              ++rowcnz;
              ri32[codeptr_base_+first+1] = rowcnz;
              ++first;
            }
          }
          ri64[sp_base_+rowi0] = keyi;
          ri32[ptr_base_+rowi0+1] = rownz;
          ++rowi0;
          ++i;
          ++j;
        }
        else {
          // Diagonal: copy the original element as it is
          int first = rownz;
          for (int k=i32[ptr_base+j]; k < i32[ptr_base+j+1]; ++k) {
            ri64[nidxs_base_+rownz] = i64[nidxs_base+k];
            rf64[cof_base_+rownz]   = f64[cof_base+k];
            ++rownz;
          }
          if (newcnel > 0) {
            for (int k=i32[ptr_base+j]; k < i32[ptr_base+j+1]; ++k) {
              for (int c=i32[codeptr_base+k]; c < i32[codeptr_base+k+1]; ++c) {
                ri32[code_base_+rowcnz] = i32[code_base+c];
                rf64[cconst_base_+rowcnz] = f64[cconst_base+c];
                ++rowcnz;
              }
              ri32[codeptr_base_+first+1] = rowcnz;
              ++first;
            }
          }
          // A diagonal element keeps its key, is not halved and gets no extra atoms, matching the
          // size count.
          ri64[sp_base_+rowi0] = i64[sp_base+j];
          ri32[ptr_base_+rowi0+1] = rownz;
          ++rowi0;
          ++i;
          ++j;
        }
      }
      // The fill must produce exactly the nonzero count the sizing pass allocated.
      if (rownz != newnnz)
        throw new UnexpectedError("Internal: Invalid nzi");
    }
    else {
      for (int i0=0; i0 < shape_diag[0]; ++i0)
      {
        // This row-major walk of the five groups makes rowi follow the operand's element order.
        // Here i1 is the dim0 index, i2 the between group and i3 the dim1 index.
        for (int i1=0; i1 < n; ++i1) 
          for (int i2=0; i2 < shape_diag[2]; ++i2)
            for (int i3=0; i3 < n; ++i3) 
              for (int i4=0; i4 < shape_diag[4]; ++i4) 
              {
                // A diagonal element is copied unchanged with its own code.
                if (i1 == i3) {
                  if (newcnel == 0) {
                    for (int i=i32[ptr_base+rowi]; 
                    i<i32[ptr_base+rowi+1]; 
                    ++i)
                    {
                      ri64[nidxs_base_+rownz] = i64[nidxs_base+i];
                      rf64[cof_base_+rownz]   = f64[cof_base+i];
                      ++rownz;
                    }
                  }
                  else {
                    for (int i=i32[ptr_base+rowi]; 
                    i<i32[ptr_base+rowi+1]; 
                    ++i)
                    {
                      ri64[nidxs_base_+rownz] = i64[nidxs_base+i];
                      rf64[cof_base_+rownz]   = f64[cof_base+i];

                      for (int j=i32[codeptr_base+i];
                      j<i32[codeptr_base+i+1]; ++j)
                      {
                        ri32[code_base_+rowcnz] = i32[code_base+j];
                        rf64[cconst_base_+rowcnz] = f64[cconst_base+j];
                        rowcnz++;
                      }
                      ri32[codeptr_base_+rownz+1] = rowcnz;
                      ++rownz;
                    }
                  }
                  
                  ri32[ptr_base_+rowi0+1] = rownz;
                  rowi++;
                }
                else {
                  // off2 is the linear index with the dim0 and dim1 indexes swapped. rowi's own
                  // nonzeros come first, then that element's, each halved.
                  long off2 = i0 * counters[0] + i3*counters[1] + i2*counters[2] + i1*counters[3] + i4;
                  if (newcnel == 0) {
                    int beg = i32[ptr_base+rowi];
                    int end = i32[ptr_base+rowi+1];
                    for (int i=beg; i< end; ++i) {
                      ri64[nidxs_base_+rownz] = i64[nidxs_base+i];
                      rf64[cof_base_+rownz]   = f64[cof_base+i] * 0.5;
                      ++rownz;
                    }
                    int p = (int)(ptr_base+off2);
                    beg = i32[p];
                    end = i32[p+1];
                    for (int i=beg; i< end; ++i) {
                      ri64[nidxs_base_+rownz] = i64[nidxs_base+i];
                      rf64[cof_base_+rownz] = f64[cof_base+i] * 0.5;
                      ++rownz;
                    }
                  }
                  else {
                    int beg = i32[ptr_base+rowi];
                    int end = i32[ptr_base+rowi+1];
                    for (int rowi_=beg; rowi_ < end; ++rowi_)
                    {
                      ri64[nidxs_base_+rownz] = i64[nidxs_base+rowi_];
                      rf64[cof_base_+rownz] = f64[cof_base + rowi_] * 0.5;
                      int beg2 = i32[codeptr_base+rowi_];
                      int end2 = i32[codeptr_base+rowi_+1];
                      for (int rowc_ = beg2; rowc_ < end2; ++rowc_) {
                        ri32[code_base_+rowcnz] = i32[code_base+rowc_];
                        rf64[cconst_base_+rowcnz] = f64[cconst_base+rowc_];
                        ++rowcnz;
                      }
                      ri32[code_base_+rowcnz] = 2;
                      rf64[cconst_base_+rowcnz] = 0.5;
                      ++rowcnz;
                      ri32[code_base_+rowcnz] = 5;
                      ++rowcnz;
                      ri32[codeptr_base_+rownz+1] = rowcnz;
                      ++rownz;
                    }
                    beg = i32[(int)(ptr_base+off2)];
                    end = i32[(int)(ptr_base+off2+1)];
                    for (int rowi_=beg; rowi_< end; ++rowi_)
                    {
                      ri64[nidxs_base_+rownz] = i64[nidxs_base+rowi_];
                      rf64[cof_base_+rownz] = f64[cof_base+rowi_]*0.5;
                      int beg2 = i32[codeptr_base+rowi_];
                      int end2 = i32[codeptr_base+rowi_+1];
                      for (int rowc_=beg2; rowc_< end2; ++rowc_) {
                        ri32[code_base_+rowcnz] = i32[code_base+rowc_];
                        rf64[cconst_base_+rowcnz] = f64[cconst_base+rowc_];
                        ++rowcnz;
                      }
                      ri32[code_base_+rowcnz] = 2;
                      rf64[cconst_base_+rowcnz] = 0.5;
                      ++rowcnz;
                      ri32[code_base_+rowcnz] = 5;
                      ++rowcnz;
                      ri32[codeptr_base_+rownz+1] = rowcnz;
                      ++rownz;
                    }
                  }
                  ri32[ptr_base_+rowi0+1] = rownz;
                  rowi++;
                }
                // rowi0 moves with rowi because each dense operand element gives exactly one
                // result element.
                rowi0++;
              }
      }
      // Both totals must match the sizes used for alloc_expr.
      if (rownz != newnnz)      
        throw new UnexpectedError("Internal: Invalid nnz");
      if (rowi0 != newnel)
        throw new UnexpectedError("Internal: Invalid nelem");
    }

    // The scratch arrays are released before the final checks, and peek_expr reloads the rs fields
    // for the result just written.
    xs.clear();
    rs.peek_expr();
    // The last ptr entry must equal nnz, and the first must be zero.
    if (rs.nnz != rs.i32[rs.ptr_base+rs.nelem])
      throw new UnexpectedError("Internal: Invalid ptr");
    if (rs.i32[rs.ptr_base] != 0)
      throw new UnexpectedError("Internal: Invalid ptr");
  }

  /**
   * Shows the ordered axis pair followed by the operand's own text.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.appendString("ExprSymmetrize(symdim=(")
      .appendInt(dim0).appendString(",").appendInt(dim1).appendString("),")
      .appendString(expr.toString())
      .appendString(")");
    return sb.toString();

  }
}
