/*
 * Builds the weighted sum m1·e1 + m2·e2 of two expressions that must have identical shapes. eval
 * evaluates e1 and then e2 onto the work stack ws and pops both descriptors. It then writes one
 * result expression onto rs, choosing between three merge strategies by whether each operand
 * carries a sparsity pattern. In every strategy the nonzeros of both operands are concatenated per
 * element, with coefficients scaled by the matching multiplier. Any code atoms are copied and
 * extended with the multiplier.
 */
package com.privelix.privelix.fusion;

public final class ExprAdd extends BaseExpression {
   /**
    * Multipliers for e1 and e2. Each scales its operand's coefficients and is also appended as a
    * code constant after that operand's copied code.
    */
   private double   m1, m2;
   /**
    * Operands, evaluated in this order by eval.
    */
   private Expression e1,e2;

   /**
    * The base is built from the combined model of both operands and from e1's shape. The checks
    * below reject operands whose dimension count or any single dimension differs, raising
    * DimensionError before the object can be used.
    */
   public ExprAdd(Expression e1, Expression e2, double m1, double m2) {
     super(BaseExpression.modelFrom(e1,e2),e1.getShape());
     this.e1  = e1;
     this.e2  = e2;
     this.m1  = m1;
     this.m2  = m2;
     if ( e1.getND() != e2.getND() )
       throw new DimensionError("Mismatching operand shapes");
     for (int i = 0, len = e1.getND(); i < len; ++i)
       if ( e1.getDim(i) != e2.getDim(i) )
            throw new DimensionError("Mismatching operand shapes");
   }
   /**
    * Leaves exactly one expression on rs. Scratch data goes on ws, and xs is passed through to the
    * operands. The same shape test is repeated here against the shapes the operands actually
    * produced on the stack.
    */
   @Override
   public void eval( WorkStack rs , WorkStack ws , WorkStack xs, boolean share ) {
   
     // The operands are evaluated onto ws in the order e1, then e2. The pops below therefore see
     // e2 first and e1 second. Swapping these two calls would silently exchange m1 and m2.
     e1.recursive_eval(ws,rs,xs,share);
     e2.recursive_eval(ws,rs,xs,share);
     // This pop yields operand 2. Its bases are read before the next pop changes the ws fields.
     ws.pop_expr();    
     int 
       nd2      = ws.nd,              
       shape2   = ws.shape_base,      
       nelem2   = ws.nelem,           
       nnz2     = ws.nnz, 
       nci2     = ws.ncodeatom;
     boolean
       hassp2   = ws.hassp;
     int
       ptr2     = ws.ptr_base,        
       sp2      = ws.sp_base,         
       nzidx2   = ws.nidxs_base,      
       cof2     = ws.cof_base,        
       codei2   = ws.code_base,       
       codeptr2 = ws.codeptr_base,  
       codec2   = ws.cconst_base;
     // The same ws fields now describe operand 1, which is why operand 2's values had to be copied
     // into locals first.
     ws.pop_expr();    
     int 
       nd1      = ws.nd,              
       shape1   = ws.shape_base,      
       nelem1   = ws.nelem,           
       nnz1     = ws.nnz, 
       nci1     = ws.ncodeatom;
     boolean
       hassp1   = ws.hassp;
     int
       ptr1     = ws.ptr_base,        
       sp1      = ws.sp_base,         
       nzidx1   = ws.nidxs_base,      
       cof1     = ws.cof_base,        
       codei1   = ws.code_base,       
       codeptr1 = ws.codeptr_base,  
       codec1   = ws.cconst_base;
     // The offsets captured above index into these shared arrays. They are read after both pops,
     // so the operand data must stay in place until the result has been written to rs.
     final int[]    isp    = ws.i32;
     final long[]   sp64   = ws.i64;
     final double[] fsp    = ws.f64;
     
     // The result gets a code section if either operand has one. An operand without code then
     // contributes a placeholder atom per nonzero.
     boolean ccode = nci1 > 0 || nci2 > 0;
     
     // Compares the evaluated shapes stored in isp at each operand's shape base, one dimension at
     // a time.
     if (nd1 != nd2) 
        throw new DimensionError("Mismatching operand shapes");
     
     for (int i = 0,nd=nd1 ; i < nd; ++i)        
       if (isp[shape1+i] != isp[shape2+i]) 
            throw new DimensionError("Mismatching operand shapes");
     
     if (!hassp1 && !hassp2) {
   	// both operands dense: append the nonzeros of both operands element by element
   	int rnelem = nelem1;
   	// Nonzeros are never merged by variable index. The result holds every nonzero of both
   	// operands, so 3 and 4 nonzeros give 7 even if they share variables.
   	int rnnz   = nnz1 + nnz2;
   	int rnci   = 0;
   	if ( ccode ) {
   		// An operand with code contributes its own atoms plus two per nonzero (the multiplier atom
   		// and the closing atom). One without code contributes one atom per nonzero. Example:
   		// nci1=6, nnz1=2 gives 10, and nnz2=3 without code gives 3, so rnci=13.
   		rnci += (nci1 > 0 ? nci1+2*nnz1 : nnz1);       
   		rnci += (nci2 > 0 ? nci2+2*nnz2 : nnz2);       
   	}
       
   	int rnd    = nd1;
   	// The result is dense (no sparsity pattern), with nelem1 elements. This relies on equal dense
   	// shapes making nelem2 equal to nelem1.
   	rs.alloc_expr(rnd, rnelem, rnnz, false, rnci);
   	final int   r_shape    = rs.shape_base,
   			r_ptr      = rs.ptr_base,
                r_sp       = rs.sp_base,
   	            r_nzidx    = rs.nidxs_base,
   	            r_cof      = rs.cof_base,
   	            r_codei    = rs.code_base,
   	            r_codeptr  = rs.codeptr_base,
   	            r_codec    = rs.cconst_base;
   	final int[]    r_isp  = rs.i32;
   	final long[]   r_sp64   = rs.i64;
   	final double[] r_fsp    = rs.f64;
         
   	// r_idx1 counts code atoms written, r_elem counts finished elements, and r_nnz counts nonzeros
   	// written so far.
   	int r_idx1 = 0, r_elem = 0, r_nnz = 0;
         
   	for (int i = 0; i < rnd; ++i) r_isp[r_shape+i] = isp[shape1+i];
         
   	// ptr is a prefix-offset array: element e owns nonzeros ptr[e] to ptr[e+1]-1, so it must start
   	// at 0.
   	r_isp[r_ptr] = 0;
   	
   	// codeptr is the matching prefix array over nonzeros, giving each nonzero its slice of code
   	// atoms.
   	if (rnci > 0) r_isp[r_codeptr] = 0;
   	
   	// For each element, operand 1's nonzeros are written first and operand 2's are written after
   	// them, in the same element slot.
   	for (int ie = 0; ie < nelem1; ++ie) {
           // process operand 1
           int bnd1 = isp[ptr1+ie], bnd2 = isp[ptr1+ie+1];
           for (int i = bnd1; i < bnd2; ++i) {
             r_sp64[r_nzidx + r_nnz] = sp64[nzidx1 + i];
             r_fsp[r_cof + r_nnz]    = fsp[cof1+i]*m1;
    	   	 // The nonzero's own code slice, from codeptr1[i] to codeptr1[i+1], is copied
    	   	 // unchanged before the multiplier atoms are appended.
    	   	 if (nci1 > 0) {
                 int bci1 = isp[codeptr1+i], eci1 = isp[codeptr1+i+1];
                 for (int i1=bci1; i1 < eci1; ++i1) {
                   r_isp[r_codei+r_idx1] = isp [codei1+i1];
                   r_fsp  [r_codec+r_idx1] = fsp [codec1+i1];
                   ++r_idx1;
                 }
                 // Appends opcode 2 carrying m1 as its constant, then opcode 5. These are the two
                 // extra atoms per nonzero counted in rnci.
                 r_isp[r_codei+r_idx1] = 2;
                 r_fsp  [r_codec+r_idx1] = m1;
                 ++r_idx1;
                 r_isp[r_codei+r_idx1++] = 5;  
                 // Closes this nonzero's code slice, so codeptr[r_nnz+1] marks where the next
                 // nonzero's atoms begin.
                 r_isp[r_codeptr + r_nnz + 1] = r_idx1;
               } 
    	   	 else if (rnci > 0) {
                 r_isp[r_codei+r_idx1] = 2;
                 r_fsp  [r_codec+r_idx1] = 0.0;
                 ++r_idx1;
                 r_isp[r_codeptr + r_nnz + 1] = r_idx1;
               }
             r_nnz += 1;
           }
           
           // process operand 2
           bnd1 = isp[ptr2+ie]; bnd2 = isp[ptr2+ie+1];
           for (int i = bnd1; i < bnd2; ++i) {
             r_sp64[r_nzidx + r_nnz] = sp64[nzidx2 + i];
             r_fsp[r_cof + r_nnz]  = fsp[cof2+i]*m2;
    	   	 if (nci2 > 0) {
                 int bci1 = isp[codeptr2+i], eci1 = isp[codeptr2+i+1];
                 for (int i1=bci1; i1 < eci1; ++i1) {
                   r_isp[r_codei+r_idx1] = isp [codei2+i1];
                   r_fsp  [r_codec+r_idx1] = fsp [codec2+i1];
                   ++r_idx1;
                 }
                 r_isp[r_codei+r_idx1] = 2;
                 r_fsp  [r_codec+r_idx1] = m2;
                 ++r_idx1;
                 r_isp[r_codei+r_idx1++] = 5;  
                 r_isp[r_codeptr + r_nnz + 1] = r_idx1;
               } 
    	   	 else if (rnci > 0) {
                 r_isp[r_codei+r_idx1] = 2;
                 r_fsp  [r_codec+r_idx1] = 0.0;
                 ++r_idx1;
                 r_isp[r_codeptr + r_nnz + 1] = r_idx1;
               }
             r_nnz += 1;
           }
           // Closes the element: its nonzero range ends after both operands' contributions.
           r_isp[r_ptr+r_elem+1] = r_nnz; 
           r_elem+= 1;
   	}
     }
     else if (hassp1 && hassp2) {
             
         // Both operands are sparse, so their elements are merged by sparsity index. This assumes
         // each pattern is sorted ascending.
         int 
             rnnz    = nnz1 + nnz2,
             rnelem  = 0;
         
         int rnci = 0;
         
         int rnd = nd1;
         
         // Adds each operand's own atom count. When ccode is false both counts are zero, so rnci
         // stays 0.
         rnci = (nci1 + nci2);
         
         if (ccode) {
           rnci += (nci1 > 0) ? 2*nnz1 : nnz1;
           rnci += (nci2 > 0) ? 2*nnz2 : nnz2;
         }
         
         //compute rnelem
         long dimprod = 1;
         // Number of positions in the full shape, used to decide whether the merged result covers
         // all of them.
         for (int i = 0; i < rnd; ++i)
           dimprod *= isp[shape1+i];
            
         {
           int idx1 = 0, idx2 = 0;
              
           // A counting pass over the sorted patterns, where an index present in both operands
           // counts once. Example: {0,2,4} and {1,2,5} step as 0,1,2(both),4, and then leave one
           // element of operand 2.
           for (; idx1 < nelem1 && idx2 < nelem2; ) {                    
             if (sp64[sp1+idx1] < sp64[sp2+idx2]) {
               ++idx1;
               rnelem += 1;
             }else if (sp64[sp1+idx1] > sp64[sp2+idx2]) {
               ++idx2;
               rnelem += 1;
             }else {
               ++idx1;++idx2;
               rnelem += 1;
             }
           }
              
           // Adds whatever one pattern has left once the other is exhausted. In the example that
           // is 5 (index 5), so rnelem=5.
           rnelem += nelem1 - idx1 + nelem2 - idx2;
         }
         // the result is stored sparse only if it does not fill the whole shape
         final boolean rsparse = rnelem < dimprod;
         rs.alloc_expr(rnd,rnelem,rnnz,rsparse,rnci);
        
        // When the result is dense, rs has no sparsity storage, so r_sp points into a temporary
        // i64 block of rnelem entries. The loops below can then write indices unconditionally. For
        // a 2x3 shape, merging {0,2,4} with {1,3,5} yields 6 elements, so the result is dense.
        final int   r_shape    = rs.shape_base,
                    r_ptr      = rs.ptr_base,
                    r_sp       = rsparse ? rs.sp_base : rs.alloci64(rnelem),
                    r_nzidx    = rs.nidxs_base,
                    r_cof      = rs.cof_base,
                    r_codei    = rs.code_base,
                    r_codeptr  = rs.codeptr_base,
                    r_codec    = rs.cconst_base;
        final int [ ] isp_r    = rs.i32; final long[] sp64_r  = rs.i64; final double[ ] fsp_r = rs.f64;
        int r_idx1 = 0 , r_elem = 0, r_nnz = 0;
        
        {        
          for (int i = 0; i < rnd; ++i) isp_r[r_shape+i] = isp[shape1+i];
          
          isp_r[r_ptr] = 0;
          
          if (rnci > 0) isp_r[r_codeptr] = 0;
          
          // The merge loop advances whichever operand has the smaller sparsity index, so output
          // elements come out in ascending index order. That order also makes the dense layout
          // correct when every position is filled.
          int idx1 = 0; int idx2 = 0;
         // process both operands, add
         while (idx1 < nelem1 && idx2 < nelem2) 
           if (sp64[sp1+idx1] < sp64[sp2+idx2]){
             // Only operand 1 has this index, so only its nonzeros, scaled by m1, form the
             // element.
             int bnd1 = isp[ptr1+idx1], bnd2 = isp[ptr1+idx1+1];
             // process operand 1  
             for (int i = bnd1; i < bnd2; ++i) {
               sp64_r[r_nzidx + r_nnz] = sp64[nzidx1 + i];
               fsp_r [r_cof   + r_nnz] = m1 * fsp [cof1+i];
      	   	   if (nci1 > 0) {
                   int bci1 = isp[codeptr1+i], eci1 = isp[codeptr1+i+1];
                   for (int i1=bci1; i1 < eci1; ++i1) {
                     isp_r[r_codei+r_idx1] = isp [codei1+i1];
                     fsp_r[r_codec+r_idx1] = fsp [codec1+i1];
                     ++r_idx1;
                   }
                   isp_r[r_codei+r_idx1] = 2;
                   fsp_r[r_codec+r_idx1] = m1;
                   ++r_idx1;
                   isp_r[r_codei+r_idx1++] = 5;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
               } 
      	   	   else if (rnci > 0) {
                   isp_r[r_codei  + r_idx1] = 2;
                   fsp_r[r_codec + r_idx1] = 0.0;
                   ++r_idx1;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
                 }
               r_nnz += 1;
             }
             
             // Records the element's sparsity index, or writes into the temporary block when the
             // result is dense.
             sp64_r[r_sp + r_elem] = sp64[sp1+idx1]; 
             isp_r[r_ptr+r_elem+1] = r_nnz;
             idx1++;
             r_elem+= 1;
           } else if (sp64[sp2+idx2] < sp64[sp1+idx1]){
             // process operand 2
             int bnd1 = isp[ptr2+idx2]; int bnd2 = isp[ptr2+idx2+1];
             // Only operand 2 has this index, so only its nonzeros, scaled by m2, form the
             // element.
             for (int i = bnd1; i < bnd2; ++i) {
               sp64_r[r_nzidx + r_nnz] = sp64[nzidx2 + i];
               fsp_r [r_cof   + r_nnz] = m2 * fsp [cof2+i];
      	   	   if (nci2 > 0) {
                   int bci1 = isp[codeptr2+i], eci1 = isp[codeptr2+i+1];
                   for (int i1=bci1; i1 < eci1; ++i1) {
                     isp_r[r_codei+r_idx1] = isp [codei2+i1];
                     fsp_r[r_codec+r_idx1] = fsp [codec2+i1];
                     ++r_idx1;
                   }
                   isp_r[r_codei+r_idx1] = 2;
                   fsp_r[r_codec+r_idx1] = m2;
                   ++r_idx1;
                   isp_r[r_codei+r_idx1++] = 5;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
               } 
      	   	   else if (rnci > 0) {
                   isp_r[r_codei  + r_idx1] = 2;
                   fsp_r[r_codec + r_idx1] = 0.0;
                   ++r_idx1;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
                 }
               r_nnz += 1;
             }
             sp64_r[r_sp + r_elem] = sp64[sp2+idx2]; 
             isp_r[r_ptr+r_elem+1] = r_nnz;
             idx2++;
             r_elem+= 1;
             
           } else {
             // process operand 1  
             int bnd1 = isp[ptr1+idx1], bnd2 = isp[ptr1+idx1+1];
             // Both operands share this index. Operand 1's nonzeros are written first and operand
             // 2's follow in the same element, without combining repeated variables.
             for (int i = bnd1; i < bnd2; ++i) {
               sp64_r[r_nzidx + r_nnz] = sp64[nzidx1 + i];
               fsp_r [r_cof   + r_nnz] = m1 * fsp [cof1+i];
      	   	   if (nci1 > 0) {
                   int bci1 = isp[codeptr1+i], eci1 = isp[codeptr1+i+1];
                   for (int i1=bci1; i1 < eci1; ++i1) {
                     isp_r[r_codei+r_idx1] = isp [codei1+i1];
                     fsp_r[r_codec+r_idx1] = fsp [codec1+i1];
                     ++r_idx1;
                   }
                   isp_r[r_codei+r_idx1] = 2;
                   fsp_r[r_codec+r_idx1] = m1;
                   ++r_idx1;
                   isp_r[r_codei+r_idx1++] = 5;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
      	   	   } 
      	   	   else if (rnci > 0) {
                   isp_r[r_codei  + r_idx1] = 2;
                   fsp_r[r_codec + r_idx1] = 0.0;
                   ++r_idx1;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
                 }
               r_nnz += 1;
             }
             
             // process operand 2 
             bnd1 = isp[ptr2+idx2]; bnd2 = isp[ptr2+idx2+1];
             for (int i = bnd1; i < bnd2; ++i) {
               sp64_r[r_nzidx + r_nnz] = sp64[nzidx2 + i];
               fsp_r[r_cof + r_nnz]    = m2 * fsp [cof2+i];
      	   	   if (nci2 > 0) {
                   int bci1 = isp[codeptr2+i], eci1 = isp[codeptr2+i+1];
                   for (int i1=bci1; i1 < eci1; ++i1) {
                     isp_r[r_codei+r_idx1] = isp [codei2+i1];
                     fsp_r[r_codec+r_idx1] = fsp [codec2+i1];
                     ++r_idx1;
                   }
                   isp_r[r_codei+r_idx1] = 2;
                   fsp_r[r_codec+r_idx1] = m2;
                   ++r_idx1;
                   isp_r[r_codei+r_idx1++] = 5;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
               } 
      	   	   else if (rnci > 0) {
                   isp_r[r_codei  + r_idx1] = 2;
                   fsp_r[r_codec + r_idx1] = 0.0;
                   ++r_idx1;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
               }
               r_nnz += 1;
             }
             
             // Both cursors advance together, so a shared index yields exactly one result element,
             // matching the counting pass.
             sp64_r[r_sp + r_elem] = sp64[sp1+idx1]; 
             isp_r[r_ptr+r_elem+1] = r_nnz;
             
             r_elem+= 1;
             ++idx1;
             ++idx2;
           }
         
           // process rest of operand 1
           while (idx1 < nelem1)           
           {
             // Copies operand 1's remaining elements once operand 2 is exhausted. At most one of
             // these tail loops has work.
             int bnd1 = isp[ptr1+idx1], 
                 bnd2 = isp[ptr1+idx1+1];
             for (int i = bnd1; i < bnd2; ++i) {
               sp64_r[r_nzidx + r_nnz] = sp64[nzidx1 + i];
               fsp_r[r_cof + r_nnz]  = m1 * fsp [cof1+i];
      	   	   if (nci1 > 0) {
                   int bci1 = isp[codeptr1+i], eci1 = isp[codeptr1+i+1];
                   for (int i1=bci1; i1 < eci1; ++i1) {
                     isp_r[r_codei+r_idx1] = isp [codei1+i1];
                     fsp_r[r_codec+r_idx1] = fsp [codec1+i1];
                     ++r_idx1;
                   }
                   isp_r[r_codei+r_idx1] = 2;
                   fsp_r[r_codec+r_idx1] = m1;
                   ++r_idx1;
                   isp_r[r_codei+r_idx1++] = 5;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
      	   	   } 
      	   	   else if (rnci > 0) {
                   isp_r[r_codei  + r_idx1] = 2;
                   fsp_r[r_codec + r_idx1] = 0.0;
                   ++r_idx1;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
      	   	   }
               r_nnz += 1;
             }
             
             sp64_r[r_sp + r_elem]  = sp64[sp1+idx1];  
             isp_r[r_ptr+r_elem+1] = r_nnz;
             ++idx1;
             r_elem+= 1;
           }
           // process rest of operand 2
           
           while (idx2 < nelem2)           
           {
             // Copies operand 2's remaining elements once operand 1 is exhausted.
             int bnd1 = isp[ptr2+idx2]; 
             int bnd2 = isp[ptr2+idx2+1];
             for (int i = bnd1; i < bnd2; ++i) {
               sp64_r[r_nzidx + r_nnz] = sp64[nzidx2 + i];
               fsp_r[r_cof + r_nnz]    = m2 * fsp [cof2+i];
      	   	   if (nci2 > 0) {
                   int bci1 = isp[codeptr2+i], eci1 = isp[codeptr2+i+1];
                   for (int i1=bci1; i1 < eci1; ++i1) {
                     isp_r[r_codei+r_idx1] = isp [codei2+i1];
                     fsp_r[r_codec+r_idx1] = fsp [codec2+i1];
                     ++r_idx1;
                   }
                   isp_r[r_codei+r_idx1] = 2;
                   fsp_r[r_codec+r_idx1] = m2;
                   ++r_idx1;
                   isp_r[r_codei+r_idx1++] = 5;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
      	   	   } 
      	   	   else if (rnci > 0) {
                   isp_r[r_codei  + r_idx1] = 2;
                   fsp_r[r_codec + r_idx1] = 0.0;
                   ++r_idx1;
                   isp_r[r_codeptr + r_nnz + 1] = r_idx1;
                 }
               r_nnz += 1;
             }
             
             sp64_r[r_sp + r_elem] = sp64[sp2+idx2];
             isp_r[r_ptr+r_elem+1] = r_nnz;
             ++idx2;
             ++r_elem;
           }
        }
        
        // release the temporary sparsity buffer
        if (!rsparse) rs.popi64(rnelem);
         
     } else {
         // one operand dense, the other sparse: make operand 1 the dense one
   	
         if (!hassp2) { 
           // Exchanges every per-operand local so that index 1 refers to the dense operand and
           // index 2 to the sparse one. hassp1 and hassp2 keep their original values, and that is
           // what the multiplier selection below depends on.
           int    tmp;
           
           tmp=nelem1;nelem1=nelem2;nelem2=tmp;                  
           tmp=nnz1; nnz1=nnz2; nnz2=tmp;
           tmp=ptr1; ptr1=ptr2; ptr2=tmp;
           tmp=sp1 ;  sp1=sp2 ; sp2=tmp;
           tmp=nzidx1      ;  nzidx1 =  nzidx2   ;  nzidx2   =tmp;       
           tmp=cof1        ;  cof1   =  cof2     ;  cof2     =tmp;
           tmp=nci1        ;  nci1   =  nci2     ;  nci2     =tmp;  
           tmp=codei1      ;  codei1 =  codei2   ;  codei2   =tmp;  
           tmp=codeptr1    ;  codeptr1= codeptr2 ;  codeptr2 =tmp;  
           tmp=codec1      ;  codec1 =  codec2   ;  codec2   =tmp;  
         }	         
         
         // If operand 1 was already dense nothing was swapped and m1s=m1. Otherwise the operands
         // were swapped, so m1s takes m2 to stay attached to its own operand's data.
         double m1s=!hassp1 ? m1 : m2,
           m2s=!hassp1 ? m2 : m1;

         // The result is dense with one element per position of the dense operand. Its nonzero and
         // code counts are the plain sums, as in the other cases.
         int 
             rnelem  = nelem1, 
             rnnz    = nnz1 + nnz2,
             rnci    = nci1 + nci2;
         
         if (ccode) {        
           rnci += (nci1 > 0) ? 2*nnz1 : nnz1;
           rnci += (nci2 > 0) ? 2*nnz2 : nnz2;
         }          
         
         int rnd = nd1;
         
         // Allocated without a sparsity pattern, so r_sp is never written in this branch.
         rs.alloc_expr(rnd,rnelem,rnnz,false,rnci);
         
         final int
           r_shape    = rs.shape_base,
           r_ptr      = rs.ptr_base,
           r_sp       = rs.sp_base,
           r_nzidx    = rs.nidxs_base,
           r_cof      = rs.cof_base,
           r_codei    = rs.code_base,
           r_codeptr  = rs.codeptr_base,
           r_codec    = rs.cconst_base;
         final int [ ] isp2          = rs.i32;
         final long[]  sp64_2        = rs.i64; 
         final double[] fsp2         = rs.f64; 
         // r_idx3 counts nonzeros written here, playing the role r_nnz plays in the other
         // branches.
         int r_idx1 = 0, r_elem = 0, r_idx3 = 0;
         
         
         for (int i = 0; i < rnd; ++i) {
        	 isp2[r_shape+i] = isp[shape1+i];
         }
         
         isp2[r_ptr] = 0;
         
         if (rnci > 0) isp2[r_codeptr] = 0;
         
         // Cursor into the sparse operand's pattern. It only moves forward, so the pattern must be
         // ascending.
         int i2 = 0;              
         // Dense element i1 sits at linear position i1. Its nonzeros are always written, and the
         // sparse operand adds to it only when its next index equals i1.
         for (int i1 = 0 ; i1 < nelem1; ++i1) {         
           //process operand 1
           int bnd1 = isp[ptr1+i1],
               bnd2 = isp[ptr1+i1+1];
           for (int i = bnd1;  i < bnd2; ++i) {
             sp64_2[r_nzidx + r_idx3] = sp64[nzidx1 + i];
             fsp2[r_cof + r_idx3]    = fsp[cof1 + i]*m1s;
             
      	     if (nci1 > 0) {
                 int            bci1 = isp[codeptr1+i];
                 final int  eci1 = isp[codeptr1+i+1];
                 for (int i1from=bci1; i1from < eci1; ++i1from) {
                   isp2[r_codei+r_idx1] = isp[codei1+i1from];
                   fsp2[r_codec+r_idx1] = fsp[codec1+i1from];
                   ++r_idx1;
                 }
                 isp2[r_codei+r_idx1] = 2;
                 fsp2[r_codec+r_idx1] = m1s;        
                 ++r_idx1;
                 isp2[r_codei+r_idx1++]    = 5;
                 isp2[r_codeptr+r_idx3+1] = r_idx1;
      	     } 
      	     else if (rnci > 0) {
                 isp2[r_codei+r_idx1] = 2;
                 fsp2[r_codec+r_idx1] = 0.0;
                 ++r_idx1;
                 isp2[r_codeptr+r_idx3+1] = r_idx1;
               }
             r_idx3 += 1;
           }
       	   	 
       	   //process operand 2, if it has an element at this position
           if (i2 < nelem2 && i1==sp64[sp2+i2]){
             // Example: dense nelem 4 and sparse {1,3}. The cursor matches at i1=1, skips i1=2
             // because 3 is not 2, and matches again at i1=3.
             bnd1 = isp[ptr2+i2]; 
             bnd2 = isp[ptr2+i2+1];
             for (int i=bnd1; i < bnd2; ++i) {
               sp64_2[r_nzidx + r_idx3] = sp64[nzidx2 + i];
               fsp2[r_cof + r_idx3]    = fsp[cof2 + i]*m2s;
               if (nci2 > 0) {
                 int            bci1 = isp[codeptr2+i];
                 final int  eci1 = isp[codeptr2+i+1];
                 for (int i1from=bci1; i1from < eci1; ++i1from) {
                   isp2[r_codei+r_idx1] = isp[codei2+i1from];
                   fsp2[r_codec+r_idx1] = fsp[codec2+i1from];
                   ++r_idx1;
                 }
                 isp2[r_codei+r_idx1]  = 2;
                 fsp2[r_codec+r_idx1] = m2s;
                 ++r_idx1;
                 isp2[r_codei+r_idx1++]    = 5;
                 isp2[r_codeptr+r_idx3+1] = r_idx1;
               } 
               else if (rnci > 0) {
                 isp2[r_codei+r_idx1] = 2;
                 fsp2[r_codec+r_idx1] = 0.0;
                 ++r_idx1;
                 isp2[r_codeptr+r_idx3+1] = r_idx1;
               }
               r_idx3 += 1; 
             } 
             // Advances only after a match, so an index that never equals any i1 stalls the cursor
             // and its nonzeros are never copied.
             i2 += 1;
           }
         
           // Closes dense element i1, including any sparse contribution.
           isp2[r_ptr+r_elem+1] = (r_idx3);
           r_elem += 1;
         }

         // Compares the written counts with the preallocated sizes. A sparse index that was never
         // matched leaves r_idx3 below rnnz and raises UnexpectedError.
         if (r_elem != rnelem)
           throw new UnexpectedError("Internal: invalid nelem");
         if (r_idx3 != rnnz)
           throw new UnexpectedError("Internal: invalid nnz");
         if (r_idx1 != rnci)
           throw new UnexpectedError("Internal: invalid codei");
     }
   }
   
   /**
    * Returns true unconditionally, whatever the operands are.
    */
   @Override
   public boolean compress_when_caching () {
        return true;
   }
   
   @Override
   public String toString () {
     // Renders as ExprAdd(e1,e2; m1,m2), using the operands' own string forms.
     return new  com.privelix.privelix.fusion.Utils.StringBuffer()
       .appendString("ExprAdd(")
       .appendString(e1.toString())
       .appendString(",")
       .appendString(e2.toString())
       .appendString("; ")
       .appendDouble(m1)
       .appendString(",")
       .appendDouble(m2)
       .appendString(")").toString();
   }
}
