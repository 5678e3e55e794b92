package com.privelix.privelix.fusion;
import com.privelix.privelix.Task;
import com.privelix.privelix.fusion.Utils.Tools;

public class Model extends BaseModel {
    private ModelConstraint acons[];
    private ModelConstraint cons[];
    private long task_numaferow;
    private Parameter parameters[];
    private ModelVariable barvars[];
    private ModelVariable vars[];
    private int barvar_block_elm_j[];
    private int barvar_block_elm_i[];
    private int barvar_block_elm_barj[];
    private int barvar_block_elm_ptr[];
    private int barvar_block_dim[];
    private int barvar_block_ptr[];
    private int barvar_dim[];
    private int barvar_num;
    private int var_elm_acc_ofs[]; 
    private int var_elm_acc_idx[]; 
    private int var_block_acc_id[];
    private LinkedBlocks var_block_map;
    private int acon_elm_afe[];
    private int acon_elm_ofs[];
    private double acon_elm_scale[]; 
    private int acon_elm_accid[]; 
    private int acon_afe[];
    private int acon_acc[];
    private LinkedBlocks acon_block_map;
    private LinkedBlocks acc_block_map;
    private RowBlockManager afe_blocks;
    private RowBlockManager con_blocks;
    private int num_task_con;
    private boolean immutable;
    
    /** Create a disjunction from an {@link ExprDomain}.
     */
    public Disjunction disjunction( ExprDomain d ) {
      return disjunction("",new Term[]{d.toDJCTerm()});
    }
    /** Create a disjunction object.
     * 
     * @param t1 Disjunctive constraint term.
     * @param t2 Disjunctive constraint term.
     * @param t3 Disjunctive constraint term.
     * @return The created disjunction.
     */
    public Disjunction disjunction ( Term t1, Term t2, Term t3 ) {
      return disjunction ( "", new Term[]{t1,t2,t3} );
    }
    /** Create a disjunction object.
     * 
     * @param t1 Disjunctive constraint term.
     * @param t2 Disjunctive constraint term.
     * @return The created disjunction.
     */
    public Disjunction disjunction ( Term t1, Term t2 ) {
      return disjunction ( "", new Term[]{t1,t2} );
    }
    /** Create a disjunction object.
     * 
     * @param t1 Disjunctive constraint term.
     * @return The created disjunction.
     */
    public Disjunction disjunction ( Term t1 ) {
      return disjunction ( "", new Term[]{t1} );
    }

    /** Create a disjunction object.
     * @param name Name identifier applied to the created disjunction.
     * @param t1 Disjunctive constraint term.
     * @param t2 Disjunctive constraint term.
     * @param t3 Disjunctive constraint term.
     * @return The created disjunction.
     */
    public Disjunction disjunction (String name,  Term t1, Term t2, Term t3 ) {
      return disjunction ( name, new Term[]{t1,t2,t3} );
    }
    /** Create a disjunction object.
     * @param name Name identifier applied to the created disjunction.
     * @param t1 Disjunctive constraint term.
     * @param t2 Disjunctive constraint term.
     * @return The created disjunction.
     */
    public Disjunction disjunction (String name,  Term t1, Term t2 ) {
      return disjunction ( name, new Term[]{t1,t2} );
    }
    /** Create a disjunction object.
     * @param name Name identifier applied to the created disjunction.
     * @param t1 Disjunctive constraint term.
     * @return The created disjunction.
     */
    public Disjunction disjunction (String name, Term t1) {
      return disjunction ( name, new Term[]{t1} );
    }

    protected com.privelix.privelix.fusion.Utils.StringBuffer formstConstr(com.privelix.privelix.fusion.Utils.StringBuffer sb, int[] idxs, int[] outndxs)
    {
        return sb;
    }

    /**
     * Releases an affine conic constraint block: its element slots, its ACC block and its AFE
     * block. A negative blocksize means the id is not a live block, so nothing is done.
     */
    private void acon_release(int accid) {
        int dim = acon_block_map.blocksize(accid);
        if (dim>=0) {
            int numcone=acc_block_map.blocksize(acon_acc[accid]);
            int accbuf[]=new int[numcone];
            int afebuf[]=new int[dim];
            // The ACC and AFE indices must be copied out before their blocks are freed, because
            // they are needed afterwards to clear the rows and reset the cones in the task.
            acc_block_map.get(acon_acc[accid],accbuf, 0);
            acc_block_map.free(acon_acc[accid]);
            afe_blocks.get(acon_afe[accid],afebuf, 0);
            afe_release(acon_afe[accid]);
            acon_block_map.free(accid);
            long afelist[]=new long[dim];
            for (int i=0;i<dim;++i)
                afelist[i]=afebuf[i];
            task_clearafelist(afelist);
            long acclist[]=new long[numcone];
            for (int i=0;i<numcone;++i)
                acclist[i]=accbuf[i];
            // reset the released cones to domain 0
            long domlist[]=new long[numcone];
            task_putacclist(acclist, domlist, new long[0], new double[0]);
        }
    }
    /**
     * rendom_afeidxs and rendom_accs are output buffers. They are filled with the AFE rows
     * (domnum*domdim of them) and one ACC index per cone. The returned element block id also
     * indexes acon_acc, acon_afe and acons.
     */
    private int acon_allocate(long[] domidx, int domdim,int domnum,
            double[] dom, int[] rendom_afeidxs, int[] rendom_accs) 
    {
        int  elmblock=acon_block_map.alloc(domnum*domdim);
        int  accblock=acc_block_map.alloc(domnum);
        int  afeblock=afe_allocate(rendom_afeidxs);
        int  elmowi[] = new int[domdim*domnum];

        acon_block_map.get(elmblock, elmowi, 0);
        acc_block_map.get(accblock, rendom_accs, 0);
        int  blocklen=acon_block_map.block_capacity();
        int  totallen=acon_block_map.capacity();

        // acon_acc and acon_afe are indexed by block id, so they follow block_capacity. The
        // per-element arrays below are indexed by element slot, so they follow capacity.
        if (blocklen> acon_acc.length)
        {
            int nacc[]=new int[blocklen];
            int nafe[]=new int[blocklen];

            Tools.arraycopy(acon_acc,0,nacc,0,acon_acc.length);
            Tools.arraycopy(acon_afe,0,nafe,0,acon_afe.length);

            acon_acc=nacc;
            acon_afe=nafe;
        }

        acon_acc[elmblock]=accblock;
        acon_afe[elmblock]=afeblock;

        if (elmblock>= acons.length)
        {
            ModelConstraint[] ncons=new ModelConstraint[acons.length * 2];
            for (int i=0;i<acons.length;++i)
                ncons[i] = acons[i];
            acons=ncons;
        }

        if (totallen>acon_elm_accid.length)
        {
            int naccid[]=new int[totallen];
            double ncsc[]=new double[totallen];
            int nofs[]=new int[totallen];
            int nafe[]=new int[totallen];

            Tools.arraycopy(acon_elm_accid,0,naccid,0,acon_elm_accid.length);
            Tools.arraycopy(acon_elm_scale,0,ncsc,0,acon_elm_scale.length);
            Tools.arraycopy(acon_elm_ofs,0,nofs,0,acon_elm_ofs.length);
            Tools.arraycopy(acon_elm_afe,0,nafe,0,acon_elm_afe.length);

            acon_elm_accid=naccid;
            acon_elm_ofs=nofs;
            acon_elm_afe =nafe;
            acon_elm_scale=ncsc;
        }

        // Finds the highest ACC index plus one so the task holds every listed ACC before
        // putacclist. For example, rendom_accs={4,7} with numacc=5 gives maxacc=8, so 3 ACCs are
        // appended. An empty list still yields maxacc=1.
        int maxacc=0;
        for (int accind : rendom_accs)
            if (accind > maxacc)
                maxacc = accind;
        maxacc++;
        int  numacc=task_numacc();
        if (numacc<maxacc)
        {
            task_append_accs(0,maxacc-numacc,new long[0],new double[0]);
        }

        long acclist[]=new long[rendom_accs.length];
        for (int i=0;i<rendom_accs.length;++i)
            acclist[i]=rendom_accs[i];
        long afelist[]=new long[rendom_afeidxs.length];
        for (int i=0;i<rendom_afeidxs.length;++i)
            afelist[i]=rendom_afeidxs[i];
        task_putacclist(acclist,domidx,afelist,dom);

        // Element i*domdim+j belongs to cone rendom_accs[i] at offset j. Its AFE is taken from
        // rendom_afeidxs by the running index ei, so that array must hold domnum*domdim entries.
        int  ei=0;
        for (int i=0;i<domnum;++i)
            for (int j=0;j<domdim;++j)
            {
                acon_elm_accid[elmowi[ei]] = rendom_accs[i];
                acon_elm_ofs[elmowi[ei]]   = j;
                acon_elm_afe[elmowi[ei]]   = rendom_afeidxs[ei];
                acon_elm_scale[elmowi[ei]]  = 1.0;
                ei++;
            }
        return elmblock;
    }

    private void afe_release(int afeidx) {
        int afeinds[]=new int[afe_blocks.blocksize(afeidx)];
        afe_blocks.release(afeidx,afeinds);
        long afelist[]=new long[afeinds.length];
        for (int i=0;i<afeinds.length;++i)
            afelist[i]=afeinds[i];
        task_clearafelist(afelist);
    }

    /**
     * Reserves AFE rows through afe_blocks, which fills afeinds. It appends rows to the task when
     * the largest index lies past its end. For example, numafe=10 and max index 12 appends 3 rows.
     * An empty request appends nothing.
     */
    private int afe_allocate(int afeinds[])
    {
        int  afeblk=afe_blocks.allocate(afeinds);
        if (afeinds.length>0)
        {
            int  maxafe=task_numafe();
            int  maxreq=afeinds[0];
            for (int i=1;i<afeinds.length;++i)
                if (afeinds[i] > maxreq)
                    maxreq = afeinds[i];
            if (maxreq+1>maxafe)
            {
                int  app=maxreq+1-maxafe;
                task_append_afes(app);
                task_numaferow += app;
            }
        }

        return afeblk;
    }
    /**
     * Rows stay in the task. Their bounds are only set free, and the slot in cons is cleared so
     * the index can be reused.
     */
    private void con_release(int conidx) {
        int dim=con_blocks.blocksize(conidx);
        if (dim>=0){
            int[] cinds=new int[dim];
            con_blocks.release(conidx,cinds);
            cons[conidx]=null;
            task_con_putboundlist_fr(cinds);
        }
    }
    /**
     * num_task_con is the locally kept row count. It must grow together with every
     * task_append_con, or later allocations would append the wrong number of rows.
     */
    private int con_allocate(int cinds[])
    {
        int  cidx=con_blocks.allocate(cinds);

        if (cinds.length>0)
        {
            int  maxcin=cinds[0];
            for (int i=1;i<cinds.length;++i)
                if (cinds[i]>maxcin)
                    maxcin = cinds[i];
            if (maxcin+1>num_task_con)
            {
                int app=maxcin+1-num_task_con;
                task_append_con(app);
                num_task_con += app;
            }
        }

        if (cidx>= cons.length)
        {
            ModelConstraint[] ncons=new ModelConstraint[cons.length * 2];
            for (int i=0;i<cons.length;++i)
                ncons[i] = cons[i];
            cons=ncons;
        }
        return cidx;
    }

    /**
     * Appends numvar symmetric matrix variables of size dim as one block. varidx receives their
     * task indices, and elementidx receives the global position of each stored lower-triangle
     * element, so it must hold elmsize entries.
     */
    private int barvar_alloc(int dim, int numvar, int[] varidx,long[] elementidx)
    {
        int  barvario=barvar_num++;

        // Each variable stores dim*(dim+1)/2 elements. For example, dim=3 and numvar=2 gives
        // 6*2=12.
        int  elmsize=(dim*(dim+1))/2*numvar;
        int  currobarcap=barvar_block_ptr[barvario];
        int  currobarbarcap=barvar_block_dim.length;
        int  currobarelmcap=barvar_block_elm_ptr[barvario];
        int  currobarelmbarcap=barvar_block_elm_barj.length;

        if (currobarbarcap<currobarcap+1)
        {
            int  newcap=barvar_block_dim.length*2;

            // The pointer arrays keep one slot more than the block count because entry k+1 holds
            // the running end of block k.
            int[] nbarelptr=new int[newcap+1];
            int[] nbardim=new int[newcap];
            int[] nbarvarptr=new int[newcap+1];
            ModelVariable[] nbarvar=new ModelVariable[newcap+1];
            for (int i=0;i<barvars.length;++i)
                nbarvar[i] = barvars[i];

            Tools.arraycopy(barvar_block_dim,0,nbardim,0,barvar_block_dim.length);
            Tools.arraycopy(barvar_block_ptr,0,nbarvarptr,0,barvar_block_ptr.length);
            Tools.arraycopy(barvar_block_elm_ptr,0,nbarelptr,0,barvar_block_elm_ptr.length);

            barvar_block_dim=nbardim;
            barvar_block_ptr=nbarvarptr;
            barvar_block_elm_ptr =nbarelptr;
            barvars = nbarvar;
        }

        if (currobarelmbarcap<currobarelmcap+elmsize)
        {
            // Grows by the shortfall or by the current length, whichever is larger, so capacity at
            // least doubles.
            int  addbuf_bar=currobarelmbarcap+elmsize-currobarelmcap;
            if (addbuf_bar<currobarelmbarcap) {
              addbuf_bar=currobarelmbarcap;
            }
            int  newlen=currobarelmbarcap+addbuf_bar;
            int[] nbarj=new int[newlen];
            int[] ni   =new int[newlen];
            int[] nj   =new int[newlen];

            Tools.arraycopy(barvar_block_elm_barj,0,nbarj,0,barvar_block_elm_barj.length);
            Tools.arraycopy(barvar_block_elm_i,   0,ni,   0,barvar_block_elm_i.length);
            Tools.arraycopy(barvar_block_elm_j,   0,nj,   0,barvar_block_elm_j.length);

            barvar_block_elm_barj=nbarj;
            barvar_block_elm_i   =ni;
            barvar_block_elm_j   =nj;
        }

        // New variables take the indices that follow the current task count. task_append_barvar
        // therefore has to stay at the end, after these indices are read.
        int  vaccap=task_numbarvar();
        for (int i=0;i<numvar;++i)
        {
            varidx[i]=vaccap+i;
        }
        if (vaccap+numvar>=barvar_dim.length)
        {
            int  addbuf_bar=vaccap+numvar-barvar_dim.length;
            if (addbuf_bar<barvar_dim.length) {
              addbuf_bar=barvar_dim.length;
            }
            int[] nbardim=new int[barvar_dim.length+addbuf_bar];
            Tools.arraycopy(barvar_dim,0,nbardim,0,barvar_dim.length);
            barvar_dim=nbardim;
        }

        barvar_block_dim[barvario]=dim;
        barvar_block_ptr[barvario+1]=barvar_block_ptr[barvario]+numvar;
        barvar_block_elm_ptr[barvario+1]=barvar_block_elm_ptr[barvario]+elmsize;

        int eptr=0;
        int bwoffs=barvar_block_elm_ptr[barvario];

        // lower triangular elements, column by column
        for (int varid=0;varid<numvar;++varid)
            for (int j=0;j<dim;++j)
                for (int i=j;i<dim;++i)
                {
                    barvar_block_elm_barj[bwoffs+eptr]=vaccap+varid;
                    barvar_block_elm_i   [bwoffs+eptr]=i;
                    barvar_block_elm_j   [bwoffs+eptr]=j;

                    elementidx[eptr]=(bwoffs+eptr);
                    eptr++;
                }

        for (int i=0;i<numvar;++i)
        {
            barvar_dim[vaccap+i]=dim;
        }

        task_append_barvar(dim,numvar);

        return barvario;
    }

    /**
     * linearvar_alloc fills accindex with the variable indices. acon_allocate then fills varindex
     * with one ACC index per cone and afeidx with the AFE rows. The block id from linearvar_alloc
     * is returned.
     */
    private int conicvar_alloc(long[] dom,int domdim,int domnum,int[] varindex, int[] accindex){
        int  nvar=domdim*domnum;
        int  linvar=linearvar_alloc(nvar,accindex);
        double[] values=new double[nvar];
        int[]  afeidx=new int[nvar];
        int  vacc=acon_allocate (dom, domdim,domnum,values,afeidx,varindex);

        var_block_acc_id[linvar]=vacc;
        for (int i=0;i<nvar;++i)
        {
           // Records for every scalar variable which cone it sits in and at which offset, e.g.
           // with domdim=3 element 4 lies in cone 1 at offset 1.
           var_elm_acc_idx[accindex[i]]=varindex[i/domdim];
           var_elm_acc_ofs[accindex[i]]=(i%domdim);
        }
        long afelist[]=new long[afeidx.length];
        for (int i=0; i < afeidx.length; ++i) afelist[i] = afeidx[i];
        // ptrb = 0,1,...,nvar, so each AFE row i gets exactly one entry: variable accindex[i] with
        // coefficient 1.0 and constant 0.0.
        int ptrb[]=new int[nvar+1];
        double bval[]=new double[nvar];
        double tmpval[]=new double[nvar];
        for (int i=0; i < ptrb.length; ++i) ptrb[i] = i;
        for (int i=0; i < bval.length;++i) { bval[i] = 1.0; tmpval[i] = 0.0; }
        task_putafeflist(afelist, ptrb,accindex, bval, tmpval);
        return(linvar);
    }
    /**
     * Reserves nvar scalar variables, writes their task indices into varindex and appends task
     * variables up to the largest index used.
     */
    private int linearvar_alloc(int nvar, int[] varindex)
    {
      int  varidx=var_block_map.alloc(nvar);
      int  maxvarind=var_block_map.maxidx(varidx)+1;
      int  sizelimit=var_block_map.capacity();
      int  memlimit=var_block_map.block_capacity();
      var_block_map.get(varidx,varindex,0);
      if (task_numvar()<maxvarind)
      {
          task_append_var(maxvarind-task_numvar());
      }
      if (varidx>= vars.length)
      {
          ModelVariable[] nvars = new ModelVariable[vars.length*2];
          for (int i=0; i < vars.length; i++)
            nvars[i]=vars[i];
          vars=nvars;
      }
      if (memlimit>var_block_acc_id.length)
      {
          int ntba[]=new int[memlimit];
          Tools.arraycopy(var_block_acc_id,0,ntba,0,var_block_acc_id.length);
          var_block_acc_id=ntba;
      }
      if (sizelimit>var_elm_acc_idx.length)
      {
          int naei[]=new int[sizelimit];
          Tools.arraycopy(var_elm_acc_idx,0,naei,0,var_elm_acc_idx.length);
          var_elm_acc_idx=naei;

          int naeo[]=new int[sizelimit];
          Tools.arraycopy(var_elm_acc_ofs,0,naeo,0,var_elm_acc_ofs.length);
          var_elm_acc_ofs=naeo;
      }
      // -1 marks the block and its elements as having no cone attached. conicvar_alloc overwrites
      // these after this call returns.
      var_block_acc_id[varidx]=-1;
      for (int i=0; i < nvar; ++i)
          var_elm_acc_idx[varindex[i]]=-1;
      return varidx;
    }
    protected void make_continuous(long[] vars)
    {
        if (immutable)
            throw new ImmutableError();
        // Only entries greater than zero are passed on. The first pass counts them so that sub is
        // filled with no gaps.
        int cnt=0;
        for (int i=0;i<vars.length;++i)
            if (vars[i]>0)
                cnt++;
        int sub[] = new int[cnt];
        int ei=0;
        for (int i = 0; i < vars.length;++i)
            if (vars[i]>0)
            {
                sub[ei]=(int)vars[i];
                ei++;
            }
        this.task_var_putcontlist(sub);
    }
    protected void make_integer(long[] vars){
        if (immutable)
            throw new ImmutableError();

        // Only entries greater than zero are passed on. The first pass counts them so that sub is
        // filled with no gaps.
        int cnt=0;
        for (int i=0;i<vars.length;++i)
            if (vars[i]>0)
                cnt++;
        int sub[] = new int[cnt];
        int ei=0;
        for (int i = 0; i < vars.length;++i)
            if (vars[i]>0)
            {
                sub[ei]=(int)vars[i];
                ei++;
            }
        this.task_var_putintlist(sub);
    }
    public static void putlicensewait(boolean wait)
    {
        env_putlicensewait(wait);
    }
    public static void putlicensepath(String licfile)
    {
        env_putlicensepath(licfile);
    }
    public static void putlicensecode(int[] code)
    {
        env_putlicensecode(code);
    }

    @Override
    public void dispose() {
       // Drops the references to the model's variable, constraint and parameter objects before the
       // base class releases the task.
       for (int i=0;i<vars.length;++i) if (vars[i] != null) vars[i] = null;
       for (int i=0;i<cons.length;++i) if (cons[i] != null) cons[i] = null;
       for (int i=0;i<acons.length;++i) if (acons[i] != null) acons[i] = null;
       for (int i=0;i<barvars.length;++i) if (barvars[i] != null) barvars[i] = null;
       if (parameters != null)
      	 for (int i=0;i<parameters.length;++i) if (parameters[i] != null) parameters[i] = null;
       super.dispose();
    }
    
    /** Obtain a reference to the underlying native task.
     * 
     * @return The task object used by this model.
     */
    public Task getTask() {
      return task_get();
    }

    /** Obtain values of selected constraint dual variables.
     * 
     * @param isUpper Return appropriate upper duals if false and lower duals otherwise.
     * @param conIndexes List of constraints.
     * @param duals The dual values.
     * @param offset Index of the first element of <tt>duals</tt> that should be set.
     * @throws SolutionError 
     */
    public void getConstraintDuals(boolean isUpper, int conIndexes[], double duals[], int offset)
        throws SolutionError 
    {
        // duals must hold offset+n entries. Indices are checked one at a time, so entries before a
        // negative index are already written when SolutionError is thrown.
        int n=conIndexes.length;
        double slc[] = getSolution_slc(SolutionType.Default);
        double suc[] = getSolution_suc(SolutionType.Default);
        for (int i=0;i<n;++i)
        {
            // true reads slc; false reads suc negated.
            if (0 <= conIndexes[i]) {
                if (isUpper)
                    duals[offset+i] = slc[conIndexes[i]];
                else
                    duals[offset+i] = -suc[conIndexes[i]];
            }
            else
                throw new SolutionError("Requested invalid solution item");
        }
    }

}
