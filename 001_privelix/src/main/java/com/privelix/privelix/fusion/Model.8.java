package com.privelix.privelix.fusion;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import java.util.Arrays;

public class Model extends BaseModel {

  private WorkStack xs;
  private WorkStack ws;
  private WorkStack rs;

  private StringIntMap con_map;
  private ModelConstraint[] cons;

  private int[] barvar_block_elm_j;
  private int[] barvar_block_elm_i;
  private int[] barvar_block_elm_barj;

  private int[] barvar_dim;

  private RowBlockManager con_blocks;

  private boolean cache_evaluations;
  private boolean immutable;

  /**
   * Writes num affine expression rows into the rows listed in ridxs from ridxs_base on. A first
   * pass sizes the arrays and a second pass fills them. Within a row, all negative (semidefinite)
   * indexes must come before the others.
   */
  private void putfrows(int[] ridxs, int ridxs_base,
                        WorkStack rs,
                        int num,
                        int nnz,
                        int ptr_base,
                        int idxs_base,
                        int cof_base) {

    int[] ints = rs.i32;
    long[] longs = rs.i64;
    double[] data = rs.f64;

    int barelm_num = 0;
    int barelm_nnz = 0;
    int linelm_nnz = 0;
    
    for (int i = 0; i < num; ++i) {
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1]; 
      
      // Leading negative indexes refer to semidefinite variable elements
      int e = nestart;
      while (e < neend && longs[idxs_base + e] < 0 ) {
        // A negative index k refers to semidefinite element -(k+1), so -1 is element 0 and -3 is
        // element 2.
        int barj = barvar_block_elm_barj[(int)-(longs[idxs_base + e]+1)];
        int eend = e+1;
        // Consecutive elements of the same semidefinite variable form one block. A variable that
        // reappears after a different one starts a new block.
        while ( eend < neend
            &&  longs[idxs_base + eend] < 0 
            && barj == barvar_block_elm_barj[(int)-(longs[idxs_base + eend]+1)] )
          ++eend;

        barelm_num += 1;
        barelm_nnz += eend-e;
        e = eend;
      }
      
      // In affine rows, index 0 is the constant term, which ends up in lconst rather than in the
      // linear part.
      while (e < neend && longs[idxs_base + e] == 0) 
        ++e;

      linelm_nnz += neend-e;
    }
      
    // This check comes only after the counting pass, so that pass reads rs without touching ridxs.
    if ( num > ridxs.length-ridxs_base )
      throw new UnexpectedError("Internal: Mismatching sizes");


    int[]    arp = new int[num+1];
    int[]    asb = new int[linelm_nnz];
    double[] avl = new double[linelm_nnz];
    double[] lconst = new double[num];

    int p = 0;
    for (int i = 0; i < num; ++i) {
      int pp = 0;
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1];

      for (int e = nestart; e < neend; ++e) 
        if ( longs[idxs_base + e] == 0 )
          lconst[i] += data[cof_base + e];
        else if ( longs[idxs_base + e] > 0 ) {
          asb[p+pp] = (int)longs[idxs_base + e];
          avl[p+pp] = data[cof_base + e];
          ++pp;
        }

      arp[i+1] = arp[i]+pp;
      p += pp;
    }

    {
      long[] _tmp_domidxs;
      {
        // Copies the num target rows starting at ridxs_base, so rows before ridxs_base are not
        // passed on.
        int _n_tmp_domidxs = (0 < num ? num-0 : 0);
        _tmp_domidxs = new long[_n_tmp_domidxs]; 
        for (int _tmp_q = 0, _tmp_p = 0, _tmp_i = 0; _tmp_q < _n_tmp_domidxs; ++_tmp_q) {
          _tmp_domidxs[_tmp_q] = ridxs[_tmp_i+ridxs_base];
          ++_tmp_p;
          ++_tmp_i;
        }
      }
      task_putafeflist(_tmp_domidxs,arp,asb,avl,lconst);
    }


    // put barf items
    if ( barelm_num > 0 ) {
      int[] af_ridxs = ridxs;
      // af_barptr[i]..af_barptr[i+1] is the range of blocks for row i. Rows with no semidefinite
      // terms get an empty range.
      int[] af_barptr = new int[num+1]; 

      int[] barjs = new int[barelm_num];
      int[]  dims = new int[barelm_num];
      long[] nnzs = new long[barelm_num];
      int[]    is = new int[barelm_nnz];
      Arrays.fill(is, -1);
      int[]    js = new int[barelm_nnz];
      double[] barvcof = new double[barelm_nnz];

      p = 0;
      int blocki = 0;
      for (int i = 0; i < num; ++i) {
        int nestart = ints[ptr_base + i];
        int neend   = ints[ptr_base + i + 1];

        int e = nestart;
        while (e < neend && longs[idxs_base + e] < 0 ) {
          int eend = e;
          int barj = barvar_block_elm_barj[(int)-(longs[idxs_base + e]+1)];

          while ( eend < neend
              &&  longs[idxs_base + eend] < 0 
              && barvar_block_elm_barj[(int)-(longs[idxs_base + eend]+1)] == barj ) {
            is[p] = barvar_block_elm_i[(int)-(longs[idxs_base + eend]+1)];
            js[p] = barvar_block_elm_j[(int)-(longs[idxs_base + eend]+1)];
            // off-diagonal coefficients are halved
            if ( is[p] == js[p] )
              barvcof[p] = data[cof_base + eend];
            else
              barvcof[p] = 0.5 * data[cof_base + eend];
            ++p;
            ++eend;
          }

          barjs[blocki] = barj;
          dims[blocki] = barvar_dim[barj];
          nnzs[blocki] = eend-e;
          ++blocki;

          e = eend;
        }
        af_barptr[i+1] = blocki;
      }
     
      // Each block becomes one symmetric matrix. Its list position matches barjs, so the appended
      // matrices line up with barjs entry by entry.
      task_putafebarfrowlist(af_ridxs,af_barptr,barjs,task_appendsymmatlist(dims,nnzs,is,js,barvcof));
    }
  }

  /**
   * Writes linear constraint rows. Unlike putfrows, index 0 here is an ordinary column, and
   * entries with a 0.0 coefficient are dropped from the linear part. The counting pass and the
   * fill pass must use the same skip rule, or asb and avl would be over- or under-filled.
   */
  private void putarows(int[] ridxs,
                        WorkStack rs,
                        int num,
                        int nnz,
                        int ptr_base,
                        int idxs_base,
                        int cof_base) {
    int[] ints = rs.i32;
    long[] longs = rs.i64;
    double[] data = rs.f64;
 
    int barelm_num = 0;
    int barelm_nnz = 0;
    int linelm_nnz = 0;
    
    for (int i = 0; i < num; ++i) {
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1]; 
      
      int e = nestart;
      while (e < neend && longs[idxs_base + e] < 0 ) {
        int barj = barvar_block_elm_barj[(int)-(longs[idxs_base + e]+1)];
        int eend = e+1;
        while ( eend < neend
            &&  longs[idxs_base + eend] < 0 
            && barj == barvar_block_elm_barj[(int)-(longs[idxs_base + eend]+1)] )
          ++eend;

        barelm_num += 1;
        barelm_nnz += eend-e;
        e = eend;
      }
      
      for (; e < neend; ++e)
        if (0.0 != data[cof_base + e])
          ++linelm_nnz;
    }
      

    long[] arp = new long[ridxs.length+1];
    int[] asb = new int[linelm_nnz];
    double[] avl = new double[linelm_nnz];
 
    int p = 0;
    for (int i = 0; i < num; ++i) {
      int pp = 0;
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1];

      for (int e = nestart; e < neend; ++e) 
        if ( longs[idxs_base + e] >= 0 && 0.0 != data[cof_base + e] ) {
          asb[p+pp] = (int)longs[idxs_base + e];
          avl[p+pp] = data[cof_base + e];
          ++pp;
        }

      arp[i+1] = arp[i]+pp;
      p += pp;
    }

    task_putarowlist(ridxs,arp,asb,avl);

    // put bara items
    if ( barelm_num > 0 ) {
      int[] af_ridxs = ridxs;
      long[] af_barptr = new long[ridxs.length+1]; 

      int[]    barjs = new int[barelm_num];
      int[]     dims = new int[barelm_num];
      long[]    nnzs = new long[barelm_num];
      int[]       is = new int[barelm_nnz];
      int[]       js = new int[barelm_nnz];
      double[] barvcof = new double[barelm_nnz];

      p = 0;
      int blocki = 0;
      // This pass walks ridxs.length rows while the first passes walk num, so the two counts are
      // expected to match.
      for (int i = 0; i < ridxs.length; ++i) {
        int nestart = ints[ptr_base + i];
        int neend   = ints[ptr_base + i + 1];

        int e = nestart;
        while (e < neend && longs[idxs_base + e] < 0 ) {
          int eend = e;
          int barj = barvar_block_elm_barj[(int)-(longs[idxs_base + e]+1)];

          while ( eend < neend
              &&  longs[idxs_base + eend] < 0
              && barvar_block_elm_barj[(int)-(longs[idxs_base + eend]+1)] == barj ) {

            is[p] = barvar_block_elm_i[(int)-(longs[idxs_base + eend]+1)];
            js[p] = barvar_block_elm_j[(int)-(longs[idxs_base + eend]+1)];
            // off-diagonal coefficients are halved
            if ( is[p] == js[p] )
              barvcof[p] = data[cof_base + eend];
            else
              barvcof[p] = 0.5 * data[cof_base + eend];
            ++p;
            ++eend;
          }

          barjs[blocki] = barj;
          dims[blocki] = barvar_dim[barj];
          nnzs[blocki] = eend-e;
          ++blocki;

          e = eend;
        }
        af_barptr[i+1] = blocki;
      }
     
      task_putbararowlist(af_ridxs,af_barptr,barjs,task_appendsymmatlist(dims,nnzs,is,js,barvcof));
    }
  }

  /**
   * Adds a ranged constraint for expr in dom and returns it. Both rs and ws must be empty on
   * entry, otherwise an UnexpectedError is thrown.
   */
  private RangedConstraint constraint_( String name, Expression expr, RangeDomain dom ) {
    if ( this.immutable )
      throw new ImmutableError();

    if (  rs.pi32 == 0
       && rs.pi64 == 0 
       && rs.pf64 == 0 ) {
      if (  ws.pi32 == 0 
         && ws.pi64 == 0
         && ws.pf64 == 0 ) {
        xs.clear();

        // Only non-empty names are checked and recorded. Any number of constraints may be unnamed.
        if ( name.length() > 0 && this.hasConstraint(name) )
          throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().appendString("Duplicate constraint name '").appendString(name).appendString("'").toString());

        if ( dom.cardinal_flag )
          throw new DomainError("Integer domain not allowed in a constraint");

        // After pop_expr the fields of rs still describe the evaluated dense result, and the
        // values read below rely on that.
        new ExprDense(new ExprOptimizeCode(new ExprCompress(expr))).recursive_eval(this.rs,this.ws,this.xs,this.cache_evaluations);
        this.rs.pop_expr();

        int[]    ints = this.rs.i32;
        long[] longs = this.rs.i64;
        double[] data = this.rs.f64;
        int nd = this.rs.nd;
        int shape_base = this.rs.shape_base;
        int nelem = this.rs.nelem;
        int nnz = this.rs.nnz;
        int ncodeatom = this.rs.ncodeatom;
        boolean hassp = this.rs.hassp;
        int ptr_base = this.rs.ptr_base;
        int nidxs_base = this.rs.nidxs_base;
        int cof_base = this.rs.cof_base;
        int codeptr_base = this.rs.codeptr_base;
        int code_base = this.rs.code_base;
        int cconst_base = this.rs.cconst_base;

        {
          int shape[] = new int[0 < nd ? nd-0 : 0];
          for (int _tmp_q = 0, _tmp_p = 0, _tmp_i = 0; _tmp_q < shape.length; ++_tmp_q) {
            shape[_tmp_q] = ints[_tmp_i+shape_base];
            ++_tmp_p;
            ++_tmp_i;
          }
          dom = dom.finalize_and_validate(shape);
          if ( dom.shape != null ) {
            if (dom.shape.length != shape.length)
              throw new DimensionError("Mismatching expression and domain");
            for (int i = 0; i < shape.length; ++i)
              if ( dom.shape[i] != ints[i+shape_base] )
                throw new DimensionError("Mismatching expression and domain");
          }

          int ridxs[];
          {
            // The number of rows is the product of the shape. A scalar (nd = 0) gives one row, and
            // a zero extent gives none.
            int numrows = 1;
            for (int i = 0; i < shape.length; ++i)
              numrows *= ints[i+shape_base];
            ridxs = new int[numrows];
          }
          // Fills ridxs with the allocated row indexes and returns the slot under which the
          // constraint is kept in cons.
          int firstcon = this.con_allocate(ridxs);

          putarows(ridxs,this.rs,nelem,nnz,ptr_base,nidxs_base,cof_base);

          this.xs.clear();
          double[] lb = new double[ridxs.length];
          double[] ub = new double[ridxs.length];
          double[] dlb= dom.lb;
          double[] dub = dom.ub;
          boolean  safe = dom.empty;
          boolean  dscal= dom.scalable;
          int[][]  spm = dom.sparsity;
          
          // A scalable domain repeats its single bound pair on every row. An empty domain leaves
          // every bound at 0.0. Otherwise bounds are either dense, or sparse with each listed
          // element placed by its multi-index.
          if (dscal ) {
            for (int i = 0; i < ridxs.length; ++i) {
              lb[i] = dlb[0];
              ub[i] = dub[0];
            }
          } else if (!safe) {
            
            if (spm == null) {
              for (int i = 0; i < ridxs.length;++i) { lb[i] = dlb[i];  ub[i] = dub[i]; }
            }
            else {
              int[] inc = new int[nd];
              // These are row-major strides. For shape (2,3), inc = [3,1], so index (1,2) maps to
              // row offset 5. Rows not listed keep bounds of 0.0.
              inc[nd-1] = 1; for (int i = 1; i < nd; ++i) inc[nd-i-1] = ints[shape_base+nd-i] * inc[nd-i];
              for (int i = 0; i < dlb.length; ++i) {
                int x = 0;
                for (int j = 0; j < nd; ++j)
                  x += inc[j]*spm[i][j];
                lb[x] = dlb[i];
                ub[x] = dub[i];
              }
            }
          }

          task_con_putboundlist_ra(ridxs,lb,ub);

          // Rows whose expression carries code atoms are registered with con_blocks so their
          // values can be recomputed later.
          if (ncodeatom > 0) {
            this.con_blocks.replace_row_code(this.rs,ridxs,
                                             ptr_base,nidxs_base,codeptr_base,code_base,cconst_base);
          }

          if ( name.length() > 0 ) {
            com.privelix.privelix.fusion.Utils.StringBuffer cons_name = new com.privelix.privelix.fusion.Utils.StringBuffer();
            cons_name.appendString(name).appendString("[");
            // Builds a name pattern with one placeholder per dimension, for example "c[%0,%1]" for
            // name "c" in two dimensions.
            if (shape.length > 0)
              cons_name.appendString("%0");
            for (int i = 1; i < shape.length; ++i)
              cons_name.appendString(",%").appendInt(i);
            cons_name.appendString("]");


            if ( dom.indexnames != null )
              task_format_con_names(ridxs,
                                    cons_name.toString(), 
                                    shape, null, dom.indexnames);
            else
              task_format_con_names(ridxs,
                                    cons_name.toString(), 
                                    shape, null, (String[][]) null);


          }

          int[] con_shape_export = new int[0 < nd ? nd-0 : 0];
          for (int _tmp_q = 0, _tmp_p = 0, _tmp_i = 0; _tmp_q < con_shape_export.length; ++_tmp_q) {
            con_shape_export[_tmp_q] = ints[_tmp_i+shape_base];
            ++_tmp_p;
            ++_tmp_i;
          }
          RangedConstraint result = new RangedConstraint(this,name,con_shape_export,ridxs,firstcon);
          // The constraint is stored and named under firstcon, the slot returned by con_allocate.
          cons[firstcon] = result;
          if ( name.length() > 0 )
            con_map.setItem(name,firstcon);
          return result;
        }
      } else
        throw new UnexpectedError("Stack ws not clean");
    } else 
      throw new UnexpectedError("Stack rs not clean");
  }
    
}
