package com.privelix.privelix.fusion;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.Tools;

public class Model extends BaseModel
{
    private WorkStack rs;
    private WorkStack ws;
    private WorkStack xs;

    private StringIntMap con_map;

    /**
     * Constraint storage
     */ 
    private ModelConstraint [] acons;
    private double[] acon_elm_scale;
    private LinkedBlocks acon_block_map;
    private RowBlockManager afe_blocks;

    private boolean cache_evaluations;
    /// When true updates are not allowed
    private boolean immutable;

    private Constraint constraint_ (String name, Expression expr, PSDDomain dom)
    { 
        if (this.immutable) throw new ImmutableError();
        // Evaluation pushes its result onto rs, which is then read as the top entry, so rs and ws
        // must start empty.
        if (this.rs.pi32!=0 || this.rs.pi64!=0 || this.rs.pf64!=0) throw new UnexpectedError("Stack rs not clean");
        if (this.ws.pi32!=0 || this.ws.pi64!=0 || this.ws.pf64!=0) throw new UnexpectedError("Stack ws not clean");

        this.xs.clear();
        int [] shape = expr.getShape();
        dom = dom.finalize_and_validate(shape);
        int conedim1 = dom.conedim1;
        int conedim2 = dom.conedim2;

        // The cone dimensions may be given in either order; shiftedconedim1 is always the smaller
        // index and shiftedconedim2 the larger.
        boolean transposed = conedim1<conedim2;
        int shiftedconedim1 = transposed ? conedim1 : conedim2;
        int shiftedconedim2 = transposed ? conedim2 : conedim1;
        
        /* How to construct the expression

        1. First symmetrize if it is sym-psdcone
        2. Scale

        */
        ExprDenseTril timage;

        // Conversion chain
        timage = new ExprDenseTril
        ( shiftedconedim1, shiftedconedim2,
          new ExprOptimizeCode
        ( new ExprCompress
        ( new ExprScaleVecPSD
          ( shiftedconedim1, shiftedconedim2,  
            new ExprDenseTril 
            ( shiftedconedim1,shiftedconedim2,
              dom.key==PSDKey.IsSymPSD ? new ExprSymmetrize(shiftedconedim1,shiftedconedim2,expr) : expr )
            ) ) ) );
        timage.recursive_eval(this.rs,this.ws,this.xs, cache_evaluations);

        // Popping the result sets the rs counts and base offsets read below, so they must be read
        // only after this call.
        this.rs.pop_expr();
        int [] rs_i32 = this.rs.i32;
        long[] rs_i64 = this.rs.i64;
        double[] rs_f64 = this.rs.f64;
        
        final int  rs_nd         = this.rs.nd;
        final int  rs_nelm       = this.rs.nelem;
        final int  rs_nnz        = this.rs.nnz;
        final boolean rs_hassp   = this.rs.hassp;
        final int rs_ncodeatom    = this.rs.ncodeatom;
        
        final int    rs_shape_base      = this.rs.shape_base;
        final int    rs_ptr_base        = this.rs.ptr_base;
        final int    rs_nidxs_base      = this.rs.nidxs_base;
        final int    rs_sp_base         = this.rs.sp_base;
        final int    rs_cof_base        = this.rs.cof_base;
        final int    rs_codeptr_base    = this.rs.codeptr_base;
        final int    rs_code_base       = this.rs.code_base;
        final int    rs_cconst_base     = this.rs.cconst_base;
        
        final int n  = shape[shiftedconedim2];
        final int p  = shape[shiftedconedim1];

        // Length of one packed triangle, e.g. n=3 gives 6 entries per cone.
        final int svecidx           = n*(n+1)/2;
        int       vectorization_cnt = 1;
        
        // Every index outside the two cone dimensions gives a separate cone, e.g. shape [2,3,3,4]
        // with cone dims 1 and 2 gives 8 cones.
        for (int i = 0; i < rs_nd; ++i)
            if (i != conedim1 && i != conedim2)
                vectorization_cnt  *= shape[i];

        final long conedom = task_append_domain_svec_psd (svecidx);
        int     [] pre_image = new int[ svecidx*vectorization_cnt ];
        int     [] elm_map   = new int[ vectorization_cnt];
        int     [] sp = new int[ svecidx*vectorization_cnt ];
        double  [] val = new double[ svecidx*vectorization_cnt ];
        
        // All vectorization_cnt cones share the one domain just appended; with no cones the array
        // is empty.
        long[] array2 = new long[0 < vectorization_cnt ? vectorization_cnt - 0 : 0];
        int out_idx = 0;
        for (int source_idx = 0; out_idx < array2.length; out_idx++, source_idx += 1)
        	array2[out_idx] = conedom;
        int conidx = acon_allocate (array2, svecidx, vectorization_cnt,
                                    val, pre_image, elm_map);
        
        int [] afe_row_pos = new int[ svecidx*vectorization_cnt ]; 
        acon_block_map.get (conidx, afe_row_pos, 0);
            
        
        long outerdim  = 1;
        long middledim = 1;
        long innerdim  = 1;
        
        // Splits the remaining dimensions into those before, between and after the cone
        // dimensions; their product equals vectorization_cnt.
        for (int i = ((int)0), to__11 = shiftedconedim1; i < to__11; ++i)
            outerdim  *= shape[i];
        for (int i = ((int)shiftedconedim1+1), to__13 = shiftedconedim2; i < to__13; ++i)
            middledim  *= shape[i];
        for (int i = ((int)shiftedconedim2+1), to__15 = rs_nd; i < to__15; ++i)
            innerdim  *= shape[i];
        // Scale the off-diagonal entries by 1/sqrt(2)
        final double d = 1.0 / Tools.sqrt (2.0);
        // Within each cone, the first entry of every column is the diagonal and is left unscaled,
        // e.g. for n=3 only packed offsets 1, 2 and 4 get 1/sqrt(2).
        int   ii = 0;
        for (long h = ((long)0),h_lim=outerdim*middledim*innerdim;h < h_lim; ++h) {
            for (long p_ = ((long)0),p_lim=p;p_ < p_lim; ++p_) {
                ii++;
                for (long n_ = p_+1,n_lim=n;n_ < n_lim; ++n_) {
                    this.acon_elm_scale[afe_row_pos[ii]]   = d;
                    ii++;
                }
            }
        }
            
        int [] linedx = new int[ (int)rs_nelm ];
        {
            int ff = 0;
            // ff takes the AFE rows in order and places each at cone*svecidx plus its packed
            // triangle offset. The transposed branch uses the row-wise offset p_*(p_+1)/2+n_; the
            // other uses the column-wise offset q_*(2p-q_-1)/2+n_. For p=3, entry (1,1) is at 2 in
            // the first and 3 in the second.
            if (transposed)
                for (long blk = ((long)0),blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long n_ = ((long)0),n_lim=n;n_ < n_lim; ++n_)
                        for (long m_ = ((long)0),m_lim=middledim;m_ < m_lim; ++m_)
                            for (long p_ = n_,p_lim=p;p_ < p_lim; ++p_)
                                for (long b_ = ((long)0),b_lim=innerdim;b_ < b_lim; ++b_)
                                    linedx[(int)(( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+( p_*(p_+1)/2+n_ ))] = pre_image[ff++];
            else
                for (long blk = ((long)0),blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long n_ = ((long)0),n_lim=n;n_ < n_lim; ++n_)
                        for (long m_ = ((long)0),m_lim=middledim;m_ < m_lim; ++m_)
                            for (long q_ = ((long)0),q_lim=n_+1;q_ < q_lim; ++q_)
                                for (long b_ = ((long)0),b_lim=innerdim;b_ < b_lim; ++b_)
                                    linedx[(int)(( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+( q_*(2L*p-q_-1)/2+n_ ))] = pre_image[ff++];
        }

        this.putfrows ( linedx, 0,
                        this.rs,(int)rs_nelm,(int)rs_nnz,            
                        rs_ptr_base,rs_nidxs_base,rs_cof_base );
        
    
        // Row code is replaced only when the evaluated expression carries code atoms.
        if (rs_ncodeatom>0)
        {
            afe_blocks.replace_row_code 
            (  this.rs,
               linedx,
               rs_ptr_base,rs_nidxs_base,rs_codeptr_base,rs_code_base,rs_cconst_base );
        }

        // Full p-by-n lattice per cone, where an entry and its mirror above the diagonal map to
        // the same AFE row. The size is computed in long before the cast.
        int [] shpattice = new int[(int)(vectorization_cnt * (long)p * p)];
        {
            int ff = 0;
            if (transposed)
                for (long blk = ((long)0),blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long p_ = ((long)0),p_lim=p;p_ < p_lim; ++p_)
                        for (long m_ = ((long)0),m_lim=middledim;m_ < m_lim; ++m_)
                            for (long n_ = ((long)0),n_lim=n;n_ < n_lim; ++n_)
                                for (long b_ = ((long)0),b_lim=innerdim;b_ < b_lim; ++b_)
                                    shpattice [ff++] = pre_image[(int)((( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+(( p_ >= n_ ) ? ( ( n_*(2L*p-n_-1))/2+p_ ) : ( (p_*(2L*p-p_-1))/2 + n_ ))))];
            else
                for (long blk = ((long)0),blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long p_ = ((long)0),p_lim=p;p_ < p_lim; ++p_)
                        for (long m_ = ((long)0),m_lim=middledim;m_ < m_lim; ++m_)
                            for (long n_ = ((long)0),n_lim=n;n_ < n_lim; ++n_)
                                for (long b_ = ((long)0),b_lim=innerdim;b_ < b_lim; ++b_)
                                    shpattice [ff++] = pre_image[(int)((( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+(( p_ >= n_ ) ? ( ( n_*(2L*p-n_-1))/2+p_ ) : ( (p_*(2L*p-p_-1))/2 + n_ ))))];
        }
        
        // Register names
        if (name.length()>0)
        {    
            /* Initialize a few temp variables */
            final int[] newshape       = new int[ shape.length-2];
            {
                int idx = 0;
                for (int i = 0; i < shiftedconedim1; ++i) newshape [idx++] = shape[i];
                for (int i = shiftedconedim1+1; i < shiftedconedim2;  ++i) newshape[idx++] = shape[i];
                for (int i = shiftedconedim2+1; i < rs_nd; ++i)  newshape [idx++] = shape [i];
            }
            
            {
                com.privelix.privelix.fusion.Utils.StringBuffer sb = new com.privelix.privelix.fusion.Utils.StringBuffer();
                sb.appendString(name).appendString("[");
                
                if (rs_nd > 2)
                {
                  sb.appendString("%0");
                  for (int i = 1; i < rs_nd - 2; ++i)
                    sb.appendString(",%").appendInt(i);
                }
                sb.appendString("]");

                long[] elm_ids = new long[elm_map.length];
                for (int i = 0; i < elm_map.length; ++i)
                    elm_ids[i] = elm_map[i];

                // Index names for the two cone dimensions are dropped so the rest line up with
                // newshape.
                if (dom.indexnames != null) {
                	String[][] indexnames = dom.indexnames;
                    String[][] destinationArray = new String[rs_nd - 2][];
                    for (int i = 0; i < shiftedconedim1; i += 1)
                        destinationArray[i] = indexnames[i];
                    for (int i = shiftedconedim1 + 1; i < shiftedconedim2; i += 1)
                        destinationArray[i - 1] = indexnames[i];
                    for (int i = shiftedconedim2 + 1; i < rs_nd; i += 1)
                        destinationArray[i - 2] = indexnames[i];
                    indexnames = destinationArray;
                  
                  task_format_acc_names (elm_ids,sb.toString(),
                                         newshape,indexnames);
                }
                else
                  task_format_acc_names (elm_ids,sb.toString(),
                                         newshape,(String[][])null);
            }
        }

        /* Create the constraint object */
        ConicConstraint _tmp_local = new ConicConstraint (this,name,null /* expr */, shape, conidx, shpattice, (String[][])null);
        
        ConicConstraint acc = _tmp_local;
        
        /* Store the constraint in the model */
        this.acons[conidx] = acc;
        

        // Stored as -(conidx+1) so the key is negative even for index 0, e.g. 0 becomes -1 and 4
        // becomes -5.
        if (name.length()>0) this.con_map.setItem(name, -(conidx+1));
        return acc;
    }
}
