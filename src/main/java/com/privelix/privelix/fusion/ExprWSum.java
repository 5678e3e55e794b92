/*
 * Computes a weighted sum of expressions that share one shape. Every operand is evaluated onto ws,
 * and all results are popped and checked for equal rank and dimensions. The result is then sized
 * and allocated on rs. It is dense if any operand is dense; otherwise its elements are the union
 * of the operands' sparsity indices. Terms are copied with their coefficients scaled by the
 * operand's weight and are concatenated per element, never merged, in operand order. Code atoms
 * are copied as well, with extra atoms appended after each term. xs holds scratch counters and is
 * cleared at the end.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 Sum of expressions with weights.
*/
public final    class ExprWSum extends BaseExpression
{
  /**
   * weights[i] scales every coefficient of exprs[i]; the constructor requires both arrays to have
   * the same length.
   */
  private double    weights[];
  private Expression exprs[];

  public  ExprWSum(Expression [] expr, double [] weights)
  {
    // The first operand gives the shape, and the loop below requires every other operand to match
    // it exactly in rank and in each dimension.
    super(modelFrom(expr),expr[0].getShape());

    if (weights.length != expr.length)
      throw new LengthError("Mismatching weights and expressions array lengths");
    
    this.weights = Tools.arraycopy(weights);
    
    int shape[] = expr[0].getShape();
    int shape_nd = shape.length;
    
    for (int i = 1; i < expr.length; ++i)
    {
      int shape_i[] = expr[i].getShape();
      if (shape_nd != shape_i.length) throw new DimensionError("Mismatching expression shapes");

      for (int j = 0; j < shape_nd; ++j)
        if (shape[j] != shape_i[j])
          throw new DimensionError("Mismatching expression shapes");
    }
    // A fresh array is filled here, so later changes to the caller's array do not affect this
    // expression.
    this.exprs = new Expression[expr.length];
    for (int i = 0; i < expr.length; ++i) this.exprs[i] = expr[i];
  }

  @Override
  public void eval(WorkStack  rs,
             WorkStack  ws,
             WorkStack  xs,
             boolean share)
  {
    int n = exprs.length;
    for (int i = 0; i < n; ++i)
    {
      // Every operand is evaluated onto ws, with rs as its work stack, before any of them is
      // popped.
      exprs[i].recursive_eval(ws, rs, xs, share);
    }

    int azbegs[]    = new int[n];
    int ptrszs[]    = new int[n];
    int nzs[]       = new int[n];
    int code_atoms[]= new int[n];
    int prbegs[]    = new int[n];
    int indbegs[]   = new int[n];
    int spbegs[]    = new int[n];
    int cofbegs[]   = new int[n];
    int nds[]       = new int[n];
    int codbegs[]   = new int[n];
    int cptrbegs[]  = new int[n]; // code pointer offsets
    int  dcbegs[]   = new int[n]; // code constant offsets
    boolean hassp[]     = new boolean[n];

    for (int i = 0 ; i < n; ++i)
    {
      // Results come off ws in reverse order, so the i-th pop belongs to operand n-1-i. Storing at
      // n-1-i makes slot i describe exprs[i].
      ws.pop_expr();
      
      int    az_base = ws.shape_base;
      int   ptrsz    = ws.nelem;
      int   nz       = ws.nnz;
      int   pr_base  = ws.ptr_base;
      int   sp_base  = ws.sp_base;
      int   ind_base = ws.nidxs_base;
      int   cof_base = ws.cof_base;
      int cod_base   = ws.code_base;
      int  dc_base   = ws.cconst_base;
      int  cptr_base = ws.codeptr_base;

      nds[n-1-i]    = ws.nd;
      nzs[n-1-i]    = nz;
      azbegs[n-1-i] = az_base;
      ptrszs[n-1-i] = ptrsz;
      code_atoms[n-1-i] = ws.ncodeatom;
      prbegs[n-1-i] = pr_base;
      spbegs[n-1-i] = sp_base;
      indbegs[n-1-i] = ind_base;
      cofbegs[n-1-i] = cof_base;
      codbegs[n-1-i] = cod_base;
      dcbegs[n-1-i] = dc_base;
      cptrbegs[n-1-i] = cptr_base;
      hassp[n-1-i] = ws.hassp;
    }
    int i32[] = ws.i32;
    long i64[] = ws.i64;
    double f64[] = ws.f64;

    boolean same_domain = true;
    // The evaluated shapes are checked again: rank and each dimension of every result must equal
    // those of operand 0, or DimensionError is thrown.
    for (int iz = 1; iz < n; ++iz)
      if ( !(same_domain = same_domain && nds[0] == nds[iz]) )
        break;
    else
    {
      for (int i = 0; i < nds[0]; ++i)
        same_domain = same_domain && i32[azbegs[0]+i]==i32[azbegs[iz]+i];
    }
    if (!same_domain)
    {
      throw new DimensionError("Mismatching operand shapes");
    }
    
    int nd=nds[0];
    int mshape[]  = new int[nd];
    
    for (int i = 0 ; i < nd; ++i) mshape[i] = i32[azbegs[0]+i];
    
    // has_dense is set when at least one operand stores all its elements; has_code is set when at
    // least one operand has code atoms.
    boolean has_dense = false;
    boolean has_code   = false;
    for (int i = 0; i < n; ++i)
    {
      has_dense = has_dense || !hassp[i];
      has_code   = has_code || code_atoms[i] > 0;
    }

    int     ptrsz = 0;
    int nz_tot = 0;
    int code_tot = 0;
    
    if (!has_dense)
    {
      // All operands are sparse: count the union of their sparsity patterns
      boolean sweepingVars=true;
      int itptr[] = new int[n];
      
      for (int i = 0 ; i < n; ++i) nz_tot += nzs[i];
      
      if (has_code)
      {
        // Each term of an operand with code needs its own atoms plus two appended ones, and each
        // term without code needs one; this matches the writes below.
        for (int i = 0 ; i < n; ++i)
          if (code_atoms[i] > 0)
            code_tot += code_atoms[i]+2*nzs[i];
            else
              code_tot += nzs[i];
      }
      
      while (sweepingVars)
      {
        // Each pass takes the smallest head sparsity index among the operands and advances every
        // operand whose head equals it. For patterns {0,3} and {3,5} the passes see 0, 3 and 5, so
        // ptrsz=3.
        long minind = -1;
        
        for (int i = 0 ; i < n; ++i)
          if (itptr[i] < ptrszs[i] && (minind < 0 || i64[spbegs[i]+itptr[i]] < minind))
          {
            minind = i64[spbegs[i]+itptr[i]];
          }
        if (minind < 0)
        {
          // Means all iterators reached the end
          sweepingVars=false;
          break;
        }
        
        for (int i = 0 ; i < n; ++i)
          if (itptr[i] < ptrszs[i] && (minind == i64[spbegs[i]+itptr[i]]))
          {
            ++itptr[i];
          }
        ++ptrsz;
      }
    }
    else
    {
      // When any operand is dense, the result has one element per position of the shape instead of
      // a merged pattern.
      ptrsz = (int)Set.size(mshape);
      
      for (int i = 0 ; i < n; ++i) nz_tot += nzs[i];
      if (has_code) 
      {
        for (int i = 0; i < n; ++i) 
        {
          if (code_atoms[i] > 0) 
          {
             code_tot += code_atoms[i]+2*nzs[i];
          }
          else code_tot += nzs[i];
        }
      }
    }

    // The result is sparse only when no operand is dense. The term and atom totals are exact
    // because terms are copied without combining.
    rs.alloc_expr(mshape.length,ptrsz, nz_tot, !has_dense,code_tot);

    int azbegs2    = rs.shape_base;
    int prbegs2    = rs.ptr_base;
    int codbegs2   = rs.code_base;
    int cptrbegs2  = rs.codeptr_base;
    int dcbegs2    = rs.cconst_base;
    int indbegs2   = rs.nidxs_base;
    int spbegs2    = rs.sp_base;
    int cofbegs2   = rs.cof_base;

    int i32_2[] = rs.i32;
    long i64_2[] = rs.i64;
    double f64_2[] = rs.f64;

    for (int i = 0; i < nd; ++i) i32_2[azbegs2+i] = i32[azbegs[0]+i];

    if (code_tot > 0) i32_2[cptrbegs2] = 0;
    // The pointer array is zeroed because the dense branch accumulates per-element counts into it.
    for (int i = 0 ; i < ptrsz+1; ++i) i32_2[prbegs2+i] = 0;

    if (has_dense) 
    {
      // The result is dense: count the terms and code atoms of each
      // element, then place the terms of every operand by element position.
      
      int catbeg = -9999;
      
      if (code_tot > 0)
      {
        // catbeg holds per-element code atom counts, shifted one slot up like the pointer counts;
        // it is allocated only when code atoms exist.
        catbeg     = xs.alloci32(ptrsz+1);
      }
      
      int i32_acc[] = xs.i32;

      
      if (code_tot > 0)
        for (int i = 0 ; i < ptrsz+1; ++i) i32_acc[catbeg+i] = 0;

      for (int i = 0; i < n; ++i)
        if (hassp[i]) // Sparse operand: positions from its sparsity pattern
          for (int j = 0; j < ptrszs[i]; ++j)
          {
            // The j-th stored element of a sparse operand lands at the result position given by
            // its sparsity index. Its term count goes one slot up, so the prefix sum yields each
            // element's start.
            i32_2[(int)(prbegs2+i64[spbegs[i]+j]+1)] += i32[prbegs[i]+j+1]-i32[prbegs[i]+j];
            if (code_atoms[i] > 0)
              i32_acc[(int) (catbeg+i64[spbegs[i]+j]+1)] += i32[cptrbegs[i]+i32[prbegs[i]+j+1]]-i32[cptrbegs[i]+i32[prbegs[i]+j]]
                                                  + 2*(i32[prbegs[i]+j+1]-i32[prbegs[i]+j]);
        else if (has_code)
          i32_acc[(int)(catbeg+i64[spbegs[i]+j]+1)] += i32[prbegs[i]+j+1]-i32[prbegs[i]+j];
          }
        else // ... otherwise
          for (int j = 0; j < ptrszs[i]; ++j)
          {
            // The j-th element of a dense operand maps to result position j.
            i32_2[prbegs2+j+1] += i32[prbegs[i]+j+1]-i32[prbegs[i]+j];
            if (code_atoms[i] > 0)
              i32_acc[catbeg+j+1] += i32[cptrbegs[i]+i32[prbegs[i]+j+1]]-i32[cptrbegs[i]+i32[prbegs[i]+j]]
                                                  + 2*(i32[prbegs[i]+j+1]-i32[prbegs[i]+j]);
      else if (has_code)
          i32_acc[catbeg+j+1] += i32[prbegs[i]+j+1]-i32[prbegs[i]+j];
          }
      // After this prefix sum, prbegs2+r holds the first term slot of element r.
      for (int i = 0; i < ptrsz; ++i)
        i32_2[prbegs2+i+1] += i32_2[prbegs2+i];

      if (code_tot > 0)
        for (int i = 0; i < ptrsz; ++i) i32_acc[catbeg+i+1] += i32_acc[catbeg+i];

      // for each expression:
      //   - iterate over its elements and copy the weighted terms, using
      //     prbegs2 and i32_acc as running write positions
      //

      for (int i = 0; i < n; ++i)
        if (hassp[i])
          for (int j = 0; j < ptrszs[i]; ++j)
          {
            int b = i32[prbegs[i]+j], e = i32[prbegs[i]+j+1];

            long r = i64[spbegs[i]+j];

            // c and cc start at the element's current write positions and are stored back
            // afterwards, so a later operand's terms for the same element follow these.
            int c = i32_2[(int)(prbegs2+r)],
            cc = (code_tot > 0 ) ? i32_acc[(int) (catbeg+r)] 
                                 : -10000;
            
            for (int k = b; k < e; ++k, ++c)
            {
              i64_2[indbegs2+c] = i64[indbegs[i]+k];
              f64_2[cofbegs2+c] = weights[i]*f64[cofbegs[i]+k];
              if (code_tot > 0)
              {
                if (code_atoms[i] > 0)
                {
                  int cb = i32[cptrbegs[i]+k], ce = i32[cptrbegs[i]+k+1];
                  
                  for (int kc = cb; kc < ce; ++kc,++cc)
                  {
                    i32_2[codbegs2+cc] = i32[codbegs[i]+kc];
                    f64_2[dcbegs2+cc]  = f64[dcbegs[i]+kc];
                  }
                  // After the operand's own atoms, atom 2 with weights[i] as its constant and then
                  // atom 5 are appended. Operands without code get a single atom 2 with constant
                  // 0.0 instead.
                  i32_2[codbegs2+cc] = 2;
                  f64_2[dcbegs2+cc]  = weights[i];
                  ++cc;
                  i32_2[codbegs2+cc] = 5;
                  ++cc;
                }
                else
                {
                  i32_2[codbegs2+cc] = 2;
                  f64_2[dcbegs2+cc]  = 0.0;
                  ++cc;
                }
                // Each term's code pointer end is the running atom count.
                i32_2[cptrbegs2+c+1] = cc;
              }
            }
            if (code_tot > 0) i32_acc[(int) (catbeg+r)] = cc;
            i32_2[(int)(prbegs2+r)] += e-b;
          }
          else
            for (int r = 0; r < ptrszs[i]; ++r)
            {
              int b  = i32[prbegs[i]+r], e = i32[prbegs[i]+r+1];
              int c  = i32_2[prbegs2+r];
              int cc = (code_tot > 0) ? i32_acc[catbeg+r] : -10000;

              for (int k = b; k < e; ++k, ++c)
              {
                i64_2[indbegs2+c] = i64[indbegs[i]+k];
                f64_2[cofbegs2+c] = weights[i]*f64[cofbegs[i]+k];
                if (code_tot > 0)
                {
                  if (code_atoms[i] > 0)
                  {
                    int cb = i32[cptrbegs[i]+k], ce = i32[cptrbegs[i]+k+1];
                    for (int kc = cb; kc < ce; ++kc, ++cc)
                    {
                      i32_2[codbegs2+cc] = i32[codbegs[i]+kc];
                      f64_2[dcbegs2+cc]  = f64[dcbegs[i]+kc];
                    }
                    i32_2[codbegs2+cc] = 2;
                    f64_2[dcbegs2+cc]  = weights[i];
                    ++cc;
                    i32_2[codbegs2+cc] = 5;
                    ++cc;
                  }
                  else
                  {
                    i32_2[codbegs2+cc] = 2;
                    f64_2[dcbegs2+cc]  = 0.0;
                    ++cc;
                  }
                  i32_2[cptrbegs2+c+1] = cc;
                }
              }
              if (code_tot > 0) i32_acc[catbeg+r] = cc;
              i32_2[prbegs2+r] += e-b;
            }

      // The running positions now hold the row ends; shift them back into row starts
      for (int rz = 0; rz < ptrsz; ++rz)
      {
        // Each slot ended at its element's end. This rotation moves every value up one slot, e.g.
        // [e0,e1,tot] becomes [tot,e0,e1], and slot 0 is reset next, so slot r+1 holds the end of
        // element r.
        int v = i32_2[prbegs2+ptrsz-rz];
        i32_2[prbegs2+ptrsz-rz] = i32_2[prbegs2+ptrsz-rz-1];
        i32_2[prbegs2+ptrsz-rz-1] = v;
      }
      i32_2[prbegs2] = 0;
    } 
    else 
    {
      // All operands are sparse: merge their sparsity patterns
      boolean sweepingVars=true;
      int itptr[] = new int[n];
      
      int  codcnt = 0;
      int  ptrszz = 0;
      int  nzcnt  = 0;
      
      while (sweepingVars)
      {
        // Find the smallest sparsity index not yet merged
        long _nextind=-1;
        for (int sidx = 0; sidx < n; ++sidx)
          if (itptr[sidx] < ptrszs[sidx] && (_nextind < 0 
          || i64[ spbegs[sidx]+itptr[sidx] ] < _nextind) )
            _nextind = i64[ spbegs[sidx]+itptr[sidx] ];

        if (_nextind < 0) break;
        
        for (int sidx = 0; sidx < n; ++sidx)
        {
          // Every operand whose head matches the index contributes all of its terms for it, scaled
          // by its weight, in operand order, and then advances past it.
          if (itptr[sidx] < ptrszs[sidx] && (_nextind == i64[ spbegs[sidx]+itptr[sidx] ]) )
          {
            int b = i32[prbegs[sidx]+itptr[sidx]], e = i32[prbegs[sidx]+itptr[sidx]+1];

            for (int k = b; k < e; ++k,++nzcnt)
            {
              i64_2[indbegs2+nzcnt] = i64[indbegs[sidx]+k];
              f64_2[cofbegs2+nzcnt]  = weights[sidx]*f64[cofbegs[sidx]+k];
              if (code_tot > 0)
              {
                if (code_atoms[sidx] > 0)
                {
                  int cb = i32[cptrbegs[sidx]+k], ce = i32[cptrbegs[sidx]+k+1];
                  
                  for (int kc = cb; kc < ce; ++kc,++codcnt)
                  {
                    i32_2[codbegs2+codcnt] = i32[codbegs[sidx]+kc];
                    f64_2[dcbegs2+codcnt]  = f64[dcbegs[sidx]+kc];
                  }
                  i32_2[codbegs2+codcnt] = 2;
                  f64_2[dcbegs2+codcnt]  = weights[sidx];
                  ++codcnt;
                  i32_2[codbegs2+codcnt] = 5;
                  ++codcnt;
                }
                else
                {
                  i32_2[codbegs2+codcnt] = 2;
                  f64_2[dcbegs2+codcnt]  = 0.0;
                  ++codcnt;
                }
                i32_2[cptrbegs2+nzcnt+1] = codcnt;
              }

            }
            ++itptr[sidx];
          }
        }
        // One result element is written per distinct index. Its end pointer is the running term
        // count and its sparsity index is the merged value, so result indices ascend in merge
        // order.
        i32_2[prbegs2+(ptrszz+1)] = nzcnt;
        i64_2[spbegs2+(ptrszz)]= _nextind;
        ++ptrszz;
      }        
    }
    

    xs.clear();
  }

  @Override
  public boolean compress_when_caching()
  {
    return true;
  }


  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer()
      .appendString("ExprWSum([");

    // The constructor already reads expr[0], so exprs holds at least one operand here.
    sb.appendString(exprs[0].toString());
    for (int i = 1; i < exprs.length; ++i)
      sb.appendString(",").appendString(exprs[i].toString());

    sb.appendString("])");

    return sb.toString();
  }
}
