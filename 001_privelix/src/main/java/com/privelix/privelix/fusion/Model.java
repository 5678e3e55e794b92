package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.Tools;

public class Model extends BaseModel {
  private WorkStack xs,
                    ws,
                    rs;

  private SolutionStruct sol_itg,
                         sol_bas,
                         sol_itr;
  private StringIntMap con_map;
  private ModelConstraint[] acons;
  private ModelConstraint[] cons;
  private long task_numaferow;

  private double[] param_value;
  private int param_num;
  private StringIntMap par_map;
  private int numparameter;
  private Parameter[] parameters;

  private boolean[] initsol_xx_flag;
  private double[] initsol_xx;

  private StringIntMap var_map;
  private ModelVariable[] barvars,
                          vars;
  private int bfixidx;
  private int[] barvar_block_elm_j,
                barvar_block_elm_i,
                barvar_block_elm_barj,
                barvar_block_elm_ptr,
                barvar_block_dim,
                barvar_block_ptr,
                barvar_dim;
  private int barvar_num;
  private int[] 
    var_elm_acc_ofs,
    var_elm_acc_idx,
    var_block_acc_id;
  private LinkedBlocks  var_block_map;

  private int[] acon_elm_afe,
                     acon_elm_ofs;
  private double[] acon_elm_scale;
  private int[] acon_elm_accid;
  private int[] acon_afe,
                acon_acc;
  private LinkedBlocks acon_block_map;
  private LinkedBlocks acc_block_map;


  private RowBlockManager obj_blocks,
                          afe_blocks,
                          con_blocks;
  private int num_task_acc,
              num_task_afe,
              num_task_con;

  private boolean cache_evaluations;

  private SolutionType solutionptr;
  private AccSolutionStatus acceptable_sol;
  private boolean immutable;
  private String model_name;


  /**
   * Copies another model, and the new model's variables, constraints and parameters are re-bound
   * to it through clone(this). With imm set, solutions, parameters and work stacks are dropped, so
   * the copy cannot evaluate expressions.
   */
  private Model(Model m,boolean imm) 
  {        
    super(m);
    immutable = imm;

    if (!immutable) {
      model_name = m.model_name;
      acceptable_sol = m.acceptable_sol;
      solutionptr = m.solutionptr;
      cache_evaluations = m.cache_evaluations;

      // Solutions are copied only in the mutable branch. Null stays null when the source model has
      // not been solved.
      sol_itr = m.sol_itr != null ? m.sol_itr.clone() : null;
      sol_itg = m.sol_itg != null ? m.sol_itg.clone() : null;
      sol_bas = m.sol_bas != null ? m.sol_bas.clone() : null;

      num_task_afe = m.num_task_afe;
      num_task_con = m.num_task_con;
      num_task_acc = m.num_task_acc;

      con_blocks = new RowBlockManager(m.con_blocks);
      afe_blocks = new RowBlockManager(m.afe_blocks);
      obj_blocks = new RowBlockManager(m.obj_blocks);

      acc_block_map = new LinkedBlocks(m.acc_block_map);
      acon_block_map = new LinkedBlocks(m.acon_block_map);

      acon_acc = Tools.arraycopy(m.acon_acc);
      acon_afe = Tools.arraycopy(m.acon_afe);

      acon_elm_accid = Tools.arraycopy(m.acon_elm_accid);
      acon_elm_scale = Tools.arraycopy(m.acon_elm_scale);
      acon_elm_ofs = Tools.arraycopy(m.acon_elm_ofs);
      acon_elm_afe = Tools.arraycopy(m.acon_elm_afe);

      task_numaferow = m.task_numaferow;

      var_block_map  = new LinkedBlocks(m.var_block_map); 
      var_block_acc_id = Tools.arraycopy(m.var_block_acc_id); 
      var_elm_acc_idx = Tools.arraycopy(m.var_elm_acc_idx); 
      var_elm_acc_ofs = Tools.arraycopy(m.var_elm_acc_ofs);
    
      barvar_num        = m.barvar_num;
      barvar_dim        = Tools.arraycopy(m.barvar_dim);
      barvar_block_ptr  = Tools.arraycopy(m.barvar_block_ptr);
      barvar_block_dim  = Tools.arraycopy(m.barvar_block_dim);
      barvar_block_elm_ptr = Tools.arraycopy(m.barvar_block_elm_ptr);
      barvar_block_elm_barj = Tools.arraycopy(m.barvar_block_elm_barj);
      barvar_block_elm_i = Tools.arraycopy(m.barvar_block_elm_i);
      barvar_block_elm_j = Tools.arraycopy(m.barvar_block_elm_j);
    
      vars = new ModelVariable[m.vars.length];
      for(int i = 0; i < vars.length; ++i) vars[i] = (m.vars[i] != null) ? m.vars[i].clone(this) : null;
      barvars = new ModelVariable[m.barvars.length];
      for(int i = 0; i < barvars.length; ++i) barvars[i] = (m.barvars[i] != null) ? m.barvars[i].clone(this) : null;

      var_map = m.var_map.clone();

      cons = new ModelConstraint[m.cons.length];
      for(int i = 0; i < cons.length; ++i) cons[i] = (m.cons[i] != null) ? m.cons[i].clone(this) : null;

      acons = new ModelConstraint[m.acons.length];
      for(int i = 0; i < acons.length; ++i) acons[i] = (m.acons[i] != null) ? m.acons[i].clone(this) : null;

      con_map  = m.con_map.clone();

      numparameter = m.numparameter;
      if (m.parameters == null)
        parameters = null;
      else
      {
        parameters = new Parameter[m.parameters.length]; 
        for(int i = 0; i < parameters.length; ++i) parameters[i] = (m.parameters[i] != null) ? m.parameters[i].clone(this) : null;
      }
      par_map = m.par_map.clone();

      param_num = m.param_num;
      param_value = m.param_value!=null ? Tools.arraycopy(m.param_value) : null;

      // The initial solution is never carried over. Both branches start the copy without one.
      initsol_xx = null;
      initsol_xx_flag = null;

      bfixidx = m.bfixidx;

      // Each mutable copy gets its own work stacks, so evaluation on the copy never writes into
      // the source model's stacks.
      rs = new WorkStack(); 
      ws = new WorkStack();
      xs = new WorkStack();
    }
    else {
      // Same structure copy as the mutable branch, but with no solutions, parameters, parameter
      // values or work stacks.
      model_name = m.model_name;
      acceptable_sol = m.acceptable_sol;
      solutionptr = m.solutionptr;
      cache_evaluations = m.cache_evaluations;

      sol_itr = null;
      sol_itg = null;
      sol_bas = null;

      num_task_afe = m.num_task_afe;
      num_task_con = m.num_task_con;
      num_task_acc = m.num_task_acc;

      con_blocks = new RowBlockManager(m.con_blocks);
      afe_blocks = new RowBlockManager(m.afe_blocks);
      obj_blocks = new RowBlockManager(m.obj_blocks);

      acc_block_map = new LinkedBlocks(m.acc_block_map);
      acon_block_map = new LinkedBlocks(m.acon_block_map);

      acon_acc = Tools.arraycopy(m.acon_acc);
      acon_afe = Tools.arraycopy(m.acon_afe);

      acon_elm_accid = Tools.arraycopy(m.acon_elm_accid);
      acon_elm_scale = Tools.arraycopy(m.acon_elm_scale);
      acon_elm_ofs = Tools.arraycopy(m.acon_elm_ofs);
      acon_elm_afe = Tools.arraycopy(m.acon_elm_afe);

      task_numaferow = m.task_numaferow;

      var_block_map  = new LinkedBlocks(m.var_block_map); 
      var_block_acc_id = Tools.arraycopy(m.var_block_acc_id); 
      var_elm_acc_idx = Tools.arraycopy(m.var_elm_acc_idx); 
      var_elm_acc_ofs = Tools.arraycopy(m.var_elm_acc_ofs);
    
      barvar_num        = m.barvar_num;
      barvar_dim        = Tools.arraycopy(m.barvar_dim);
      barvar_block_ptr  = Tools.arraycopy(m.barvar_block_ptr);
      barvar_block_dim  = Tools.arraycopy(m.barvar_block_dim);
      barvar_block_elm_ptr = Tools.arraycopy(m.barvar_block_elm_ptr);
      barvar_block_elm_barj = Tools.arraycopy(m.barvar_block_elm_barj);
      barvar_block_elm_i = Tools.arraycopy(m.barvar_block_elm_i);
      barvar_block_elm_j = Tools.arraycopy(m.barvar_block_elm_j);
    
      vars = new ModelVariable[m.vars.length];
      for(int i = 0; i < vars.length; ++i) vars[i] = (m.vars[i] != null) ? m.vars[i].clone(this) : null;
      barvars = new ModelVariable[m.barvars.length];
      for(int i = 0; i < barvars.length; ++i) barvars[i] = (m.barvars[i] != null) ? m.barvars[i].clone(this) : null;

      var_map = m.var_map.clone();

      cons = new ModelConstraint[m.cons.length];
      for(int i = 0; i < cons.length; ++i) cons[i] = (m.cons[i] != null) ? m.cons[i].clone(this) : null;

      acons = new ModelConstraint[m.acons.length];
      for(int i = 0; i < acons.length; ++i) acons[i] = (m.acons[i] != null) ? m.acons[i].clone(this) : null;

      con_map  = m.con_map.clone();

      numparameter = 0;
      parameters = null;
      par_map = new StringIntMap();
      param_num = 0;
      param_value = null;

      initsol_xx = null;
      initsol_xx_flag = null;

      bfixidx = m.bfixidx;

      // Null stacks mean any path that evaluates an expression would fail. disjunction checks
      // immutable before reaching them.
      rs = null; 
      ws = null;
      xs = null;
    }
  }
  
  public Model(String name, int capacity, boolean cacheEval) 
  {        
    super(name,"");
    model_name = name;

    immutable          = false;
    acceptable_sol     = AccSolutionStatus.Optimal;
    solutionptr        = SolutionType.Default;
    cache_evaluations  = cacheEval;

    sol_itr = null;
    sol_itg = null;
    sol_bas = null;

    num_task_afe = 0;
    num_task_con = 0;
    num_task_acc = 0;
    con_blocks = new RowBlockManager();
    afe_blocks = new RowBlockManager();
    obj_blocks = new RowBlockManager();
    
    acc_block_map  = new LinkedBlocks();
    acon_block_map = new LinkedBlocks();
    
    task_numaferow = 0;
    // Per-block arrays follow block_capacity() and per-element arrays follow capacity(). Both must
    // be resized together with acon_block_map.
    acon_acc       = new int[acon_block_map.block_capacity()];
    acon_afe       = new int[acon_block_map.block_capacity()];
    acon_elm_accid = new int[acon_block_map.capacity()];
    acon_elm_scale = new double[acon_block_map.capacity()];    
    // Scale defaults to 1.0, so an element whose scale is never set is left unscaled.
    java.util.Arrays.fill(acon_elm_scale,1.0);
    acon_elm_ofs   = new int[acon_block_map.capacity()];
    acon_elm_afe   = new int[acon_block_map.capacity()];

    var_block_map  = new LinkedBlocks();
    var_block_acc_id = new int[var_block_map.block_capacity()];
    var_elm_acc_idx = new int[var_block_map.capacity()];
    var_elm_acc_ofs = new int[var_block_map.capacity()];
    
    barvar_num = 0;
    barvar_dim = new int[capacity];
    // The pointer arrays hold one more entry than the blocks they index. For example, capacity 128
    // gives 129 entries, with entry k+1 marking the end of block k.
    barvar_block_ptr = new int[capacity+1];
    barvar_block_dim = new int[capacity];
    barvar_block_elm_ptr = new int[capacity+1];
    barvar_block_elm_barj = new int[capacity];
    barvar_block_elm_i = new int[capacity];
    barvar_block_elm_j = new int[capacity]; 
    
    // Variable and constraint tables start at eight times capacity. For example, capacity 128
    // gives 1024 slots.
    vars = new ModelVariable[capacity*8];
    barvars = new ModelVariable[capacity];

    var_map = new StringIntMap();

    initsol_xx = null;
    initsol_xx_flag = null;
      
    cons = new ModelConstraint[capacity*8];
    acons = new ModelConstraint[capacity*8];
    con_map = new StringIntMap();

    numparameter = 0;
    parameters = null;
    par_map = new StringIntMap();
    param_num = 0;
    param_value = null;

    // The first linear variable is fixed to 1.0 and kept in bfixidx. It is named "1.0" and carries
    // constant terms.
    int[] idx = new int[1];
    this.linearvar_alloc(1, idx);
    this.bfixidx = idx[0];
    this.task_var_putboundlist_fx(new int[]{this.bfixidx},new double[]{1.0});
    this.task_var_name(this.bfixidx, "1.0");
    // An empty domain is appended at construction, so it is present before any user domain.
    this.task_append_domain_empty();

    rs = new WorkStack(); 
    ws = new WorkStack();
    xs = new WorkStack();
  }     
 
  public Model(int capacity, boolean cacheEval)
  {
    this("",capacity,cacheEval);
  }

  public Model(String name)
  {
    this(name,128,false);
  }
  
  public Model()
  {
    this("",128,false);
  }


  public Disjunction disjunction(String name, Term[] terms)
  {
    // Adding a disjunction changes the task, so immutable copies reject it.
    if (immutable) throw new ImmutableError();    

    int numterm   = terms.length;

    // First pass sizes the flat arrays. rd_num counts rows for AFE allocation, rd_anz counts
    // domain rows, rd_ndom counts domains.
    int rd_num = 0,
        rd_acc = 0,
        rd_anz = 0,
        rd_ndom = 0;
    for(int i = 0; i < terms.length; ++i) {
      rd_num += terms[i].size();
      rd_acc += terms[i].num();
      rd_anz += terms[i].numaccrows();
      rd_ndom += terms[i].numaccterms();
    }

    int[] rd_rx = new int[rd_num];       // Row indexes that will be used for DJC rows
    int[] rd_ra = new int[rd_anz];       // AFE index for each row
    double[] rd_rb = new double[rd_anz]; // "Bias" terms for each row
    long[] rd_da = new long[rd_ndom];    // Domain indexes
    long[] rd_rt = new long[numterm];    // Number of domains for each term

    // Pre-allocate AFEs and store them to the row index array
    afe_allocate(rd_rx);

    int numdom = 0, numrow = 0, anz = 0;
    int nrow;

    // Second pass fills one slice per (term, domain) pair. numrow, numdom and anz are running
    // offsets into rd_ra/rd_rb, rd_da and rd_rx.
    for(int i = 0; i < numterm; ++i)
      for(int j = 0; j < terms[i].num(); ++j)
      {
        DJCDomain d = terms[i].domains[j];

        ExprDense expr = 
            new ExprDense(new ExprOptimizeCode(new ExprCompress(terms[i].exprs[j])));
        expr.recursive_eval(rs,ws,xs,cache_evaluations);

        // The popped result is still read from rs below. Nothing may be pushed onto rs before
        // those reads finish.
        rs.pop_expr();

        // Here we steal data from the expression result
        {
          int[] ints        = rs.i32;
          long[] longs      = rs.i64;
          double[] doubles  = rs.f64;

          int                nd = rs.nd;
          int nd_0 = rs.shape_base;
          final int[] shp = java.util.Arrays.copyOfRange(ints, nd_0, nd_0 + nd);

          int nelem        = rs.nelem;
          int nnz          = rs.nnz;
          int ncodeatom    = rs.ncodeatom;
          boolean hassp    = rs.hassp;
          int ptr_0        = rs.ptr_base;
          int nidxs_0      = rs.nidxs_base;
          int cof_0        = rs.cof_base;
          int code_0       = rs.code_base;
          int codeptr_0    = rs.codeptr_base;
          int cconst_0     = rs.cconst_base;

          nrow = nelem;

          // Writes this expression's nelem rows into the AFEs rd_rx[anz .. anz+nelem).
          putfrows(rd_rx,anz,rs,nelem,nnz,ptr_0,nidxs_0,cof_0);
        
          if (d.dom == DJCDomainType.InRange)
          {
            double[] dom_b = d.b;
            double[] dom_par = d.par;

            // A range uses each AFE row twice. The first copy is paired with b under a
            // non-negative domain, the second with par under a non-positive domain. For example,
            // nrow 3 fills rd_ra[numrow..numrow+5] and advances numrow by 6.
            for(int i_r = 0; i_r < nrow; ++i_r)
            {
              rd_ra[numrow + i_r] = rd_rx[anz + i_r];
              rd_ra[numrow + nrow + i_r] = rd_rx[anz + i_r];
              rd_rb[numrow + i_r] = dom_b[i_r];
              rd_rb[numrow + nrow + i_r] = dom_par[i_r];
            }
            rd_da[numdom]    = task_append_domain_rpos(nrow);
            rd_da[numdom +1] = task_append_domain_rneg(nrow);
            // rd_rt[i] counts the domains of term i, which is two for a range.
            rd_rt[i] += 2;
            numdom += 2;
            numrow += nrow * 2;
          }
          else if (d.dom == DJCDomainType.EqualTo ||
                    d.dom == DJCDomainType.LessThan ||
                    d.dom == DJCDomainType.GreaterThan ||
                    d.dom == DJCDomainType.IsFree)
          {
            double[] dom_b = d.b;
            for(int i_r = 0; i_r < nrow; ++i_r)
            {
              rd_ra[numrow + i_r] = rd_rx[anz + i_r];
              rd_rb[numrow + i_r] = dom_b[i_r];
            }
            // Each linear relation maps to exactly one domain of size nrow.
            if (d.dom == DJCDomainType.EqualTo) 
              rd_da[numdom] = task_append_domain_rzero(nrow);
            else if (d.dom == DJCDomainType.LessThan)
              rd_da[numdom] = task_append_domain_rneg(nrow);
            else if (d.dom == DJCDomainType.GreaterThan)
              rd_da[numdom] = task_append_domain_rpos(nrow);
            else
              rd_da[numdom] = task_append_domain_r(nrow);
            rd_rt[i] += 1;
            numdom += 1;
            numrow += nrow;
          }
          else
          {
            // Only linear domain types reach this point. Any other type aborts the whole
            // disjunction.
            throw new UnexpectedError("Not implemented: Non-linear conic DJC constraints");
          }
              
          // Rows with nonlinear codes get their code replaced
          if (ncodeatom > 0)
          {
            {
              // Only this expression's rows, rd_rx[anz .. anz+nrow), are given the nonlinear code.
              final int[] crows = java.util.Arrays.copyOfRange(rd_rx, anz, anz + nrow);
              afe_blocks.replace_row_code(rs,crows,ptr_0,nidxs_0,codeptr_0,code_0,cconst_0);
            }
          }
        }
        // anz advances by rows per expression, while numrow advances by domain rows, which is
        // doubled for ranges.
        anz += nrow;
      }

    // All terms go into one disjunctive constraint, so the slice below covers the range [djidx,
    // djidx+1).
    long djidx = this.task_append_djc(1);

    // The task call takes 64-bit AFE indices, so the int indices are widened.
    long[] rd_ra64 = new long[rd_ra.length];
    for(int i = 0; i < rd_ra.length; ++i)
      rd_ra64[i] = rd_ra[i];

    this.task_putdjcslice(djidx,djidx+1,new long[]{numterm},rd_rt,rd_da,rd_ra64,rd_rb); 

    // A non-empty name is stored with "[]" appended. An empty name leaves the constraint unnamed.
    if(name.length() > 0) this.task_djc_name(djidx, new Utils.StringBuffer().a(name).a("[").a("]").toString());
    return new Disjunction(djidx);
  }

  public Disjunction disjunction(Term[] terms)
  {
    return disjunction("",terms);
  }
  public Disjunction disjunction(DisjunctionTerms terms)
  {
    return disjunction(terms.terms);
  }
  public Disjunction disjunction(String name, DisjunctionTerms terms)
  {
    return disjunction(name,terms.terms);
  }
  /**
   * Each domain becomes one term, and the name applies to the whole disjunction.
   */
  public Disjunction disjunction(String name, ExprDomain[] domains)
  {
    Term[] terms = new Term[domains.length];
    for(int i = 0; i < terms.length; ++i)
      terms[i] = domains[i].toDJCTerm();
    return disjunction(name,terms);
  }
  public Disjunction disjunction(ExprDomain[] domains)
  {
    Term[] terms = new Term[domains.length];
    for(int i = 0; i < terms.length; ++i)
      terms[i] = domains[i].toDJCTerm();
    return disjunction("",terms);
  }
  public Disjunction disjunction(String name, ExprDomain domain)
  {
    return disjunction(name,new Term[]{domain.toDJCTerm()});
  }
}
