/*
 * Model builds an optimization problem in a native task inherited from BaseModel. Expressions are
 * evaluated by ExprDense.recursive_eval onto the WorkStacks rs, ws and xs. putarows or putfrows
 * then writes the resulting rows as linear constraint rows or as affine expression (AFE) rows, and
 * rows that depend on parameters also get their code stored in con_blocks, afe_blocks or
 * obj_blocks. Variables and constraints are handed out in blocks whose ids index vars, barvars,
 * cons and acons. solve first pushes initial values and parameter-dependent coefficients, then
 * report_solution fills the caches read through get_sol_cache. An immutable copy, made by
 * getFixedModel, rejects changes.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.DataCallback;
import com.privelix.privelix.Progress;
import com.privelix.privelix.Task;
import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.Tools;

import java.io.OutputStream;
import java.io.Writer;
import java.util.Arrays;

/**
 	Root object for a problem formulation.
 */
/** 
	Used to construct optimization problems with
	Expression objects and solve them.
	<p><p>
	The <i>Model</i> class is used to construct optimization problems.
	Class <i>Model</i> uses <i>Variable</i>, <i>Expression</i>
	and <i>Constraint</i> objects to define
	optimization problems.
	*/
/**
 * <p>Models are containers of optimization problems. A model is
 * the place where the user builds his optimization problem from a set
 * of variables, constraints, and an objective.</p>
 * */
public class Model extends BaseModel {
  /* functionality for updating */
  private WorkStack xs,
                    ws,
                    rs;

  /* Cached solutions: integer, basic and interior-point. */
  private SolutionStruct sol_itg,
                         sol_bas,
                         sol_itr;
  /**
   * Maps a constraint name to its slot: a non-negative value k means cons[k], and a negative value
   * -(1+k) means acons[k], as getConstraint(String) decodes it.
   */
  private StringIntMap con_map;
  /**
   * Constraint storage
   */ 
  private ModelConstraint[] acons;
  /**
   * Linear constraint objects indexed by the block id that con_allocate returns. The array is
   * doubled when an id reaches its end, and con_release sets a slot back to null.
   */
  private ModelConstraint[] cons;
  /**
   * Running count of the AFE rows that afe_allocate has appended to the task.
   */
  private long task_numaferow;

  /**
   * Current values of every parameter entry in one flat array; each parameter owns a run of
   * consecutive slots given out by parameter_unchecked. It is null until the first parameter is
   * created, and flush_parameters passes it to the block managers to evaluate stored code.
   */
  private double[] param_value;
  /**
   * Number of param_value slots in use, which is also the first slot of the next parameter.
   */
  private int param_num;
  /**
   * Maps a parameter name to its position in parameters. Unnamed parameters get value slots but no
   * entry here.
   */
  private StringIntMap par_map;
  /**
   * Number of named parameters stored at the front of parameters.
   */
  private int numparameter;
  /**
   * Named parameter objects in creation order; the array grows to 64 plus twice the count when
   * full.
   */
  private Parameter[] parameters;

  /**
   * True at index i once setSolution_xx has given variable i an initial value. flush_initsol
   * overrides the cached solution only at flagged positions.
   */
  private boolean[] initsol_xx_flag;
  /**
   * User-given initial values indexed by task variable index, or null before any were set.
   * ensure_initsol_xx grows it and never shrinks it.
   */
  private double[] initsol_xx;

  /** string --> index map var */
  private StringIntMap var_map;
  /** Array of semidefinite variable containers indexed by variable index */
  private ModelVariable[] barvars,      // variable index -> Variable
                          vars;      // Array of variable containers indexed by variable index
  /**
   * Task index of the variable the constructor gives a fixed bound of 1.0 and names "1.0".
   */
  private int bfixidx;
  /**
   * PSD bookkeeping. barvar_block_dim (matrix order) is indexed by block id, as are the prefix
   * sums barvar_block_ptr (variables) and barvar_block_elm_ptr (lower-triangle elements), each
   * with one extra entry. barvar_block_elm_barj (task PSD variable) and barvar_block_elm_i and _j
   * (row and column, i >= j) are indexed by element id. barvar_dim gives the matrix order of each
   * task PSD variable.
   */
  private int[] barvar_block_elm_j,
                barvar_block_elm_i,
                barvar_block_elm_barj,
                barvar_block_elm_ptr,
                barvar_block_dim,
                barvar_block_ptr,
                barvar_dim;
  /**
   * Number of PSD blocks allocated so far, which is also the id barvar_alloc gives the next one.
   */
  private int barvar_num;
  /* mapping between matrix elements and acc entries */
  private int[] 
    var_elm_acc_ofs,   /* offset within the acc                  */
    var_elm_acc_idx,   /* acc index                              */
    /** variable index -> block id in acc_block_map */
    var_block_acc_id;
  /**
   * Allocator of task variable indexes in blocks. A block id names one object in vars and one
   * entry of var_block_acc_id, while var_elm_acc_idx and var_elm_acc_ofs are indexed by task
   * variable index.
   */
  private LinkedBlocks  var_block_map;

  /**
   * Per acon element slot: the AFE row that holds the element and its position inside its cone.
   */
  private int[] acon_elm_afe,
                     acon_elm_ofs;      /* offset within the acc                  */
  /**
   * getConstraintValues multiplies the value read from the cone by this. It is 1.0 except for
   * off-diagonal PSD entries, which the PSD constraint builder sets to 1/sqrt(2).
   */
  private double[] acon_elm_scale;    /* scale factor                           */
  /**
   * Read together with acon_elm_ofs to find an element's entry inside accx or accy.
   */
  private int[] acon_elm_accid;    /* acc index                              */
  /**
   * Per acon element block id: the ACC block and the AFE block allocated with it, so acon_release
   * can free all three together.
   */
  private int[] acon_afe,
                acon_acc;
  /**
   * Allocator of acon element slots. Each affine conic constraint owns one block, and its block id
   * indexes acons, acon_acc and acon_afe.
   */
  private LinkedBlocks acon_block_map;
  private LinkedBlocks acc_block_map; /**< ID's of the ACCs allocated for each affine conic block. */


  /**
   * Row allocators that also keep parameter code per row: con_blocks for task constraint rows,
   * afe_blocks for AFE rows, and obj_blocks with the single row 0 for the objective.
   * flush_parameters evaluates the code they hold.
   */
  private RowBlockManager obj_blocks,   /* obj. coefficients.           */
                          afe_blocks,   /* affine expressions           */
                          con_blocks;   /* constraint coefficients      */
  /**
   * num_task_con counts the constraint rows that con_allocate has appended to the task, so
   * con_allocate appends only rows beyond that count.
   */
  private int num_task_acc,
              num_task_afe,
              num_task_con;

  /** Whether expression evaluations are cached. */
  private boolean cache_evaluations;

  /** Solution type used in place of the default solution type */
  private SolutionType solutionptr;
  /** Acceptable solution*/
  private AccSolutionStatus acceptable_sol;
  /* When set, parameters and initial solutions are not flushed, and explicit flushes or changes throw. */
  /// When true updates are not allowed
  private boolean immutable;
  /**
   * Returned by getName and carried into every copy.
   */
  private String model_name;


  /**
   * Copy constructor behind clone (imm false) and getFixedModel (imm true). Both branches copy the
   * block allocators, index arrays and name maps, and rebind each variable and constraint object
   * to this model with clone(this). They differ in how they treat solutions, parameters and work
   * stacks.
   */
  private Model(Model m,boolean imm) 
  {        
    super(m);
    immutable = imm;

    // Mutable copy: keeps m's acceptance rule, default solution type, cached solutions and
    // parameters, so the copy can be changed and solved on its own.
    if (!immutable) {
      model_name = m.model_name;
      acceptable_sol = m.acceptable_sol;
      solutionptr = m.solutionptr;
      cache_evaluations = m.cache_evaluations;

      // Each cache is cloned rather than shared, because report_solution resizes and overwrites
      // the cached struct in place and would otherwise change both models.
      sol_itr = m.sol_itr != null ? m.sol_itr.clone() : null;
      sol_itg = m.sol_itg != null ? m.sol_itg.clone() : null;
      sol_bas = m.sol_bas != null ? m.sol_bas.clone() : null;

      num_task_afe = m.num_task_afe;
      num_task_con = m.num_task_con;
      num_task_acc = m.num_task_acc;

      con_blocks = new RowBlockManager(m.con_blocks);
      afe_blocks = new RowBlockManager(m.afe_blocks);
      obj_blocks = new RowBlockManager(m.obj_blocks);

      // The ACC and element allocators are rebuilt from m's, together with the per-block and
      // per-element arrays that follow their capacities.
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
    
      // PSD bookkeeping is carried over whole, so block ids and element ids in expressions keep
      // their meaning in the copy.
      barvar_num        = m.barvar_num;
      barvar_dim        = Tools.arraycopy(m.barvar_dim);
      barvar_block_ptr  = Tools.arraycopy(m.barvar_block_ptr);
      barvar_block_dim  = Tools.arraycopy(m.barvar_block_dim);
      barvar_block_elm_ptr = Tools.arraycopy(m.barvar_block_elm_ptr);
      barvar_block_elm_barj = Tools.arraycopy(m.barvar_block_elm_barj);
      barvar_block_elm_i = Tools.arraycopy(m.barvar_block_elm_i);
      barvar_block_elm_j = Tools.arraycopy(m.barvar_block_elm_j);
    
      // The arrays keep m's lengths so block ids stay valid. Each live object is cloned with this
      // model as owner, and empty slots stay null.
      vars = new ModelVariable[m.vars.length];
      for(int i = 0; i < vars.length; ++i) vars[i] = (m.vars[i] != null) ? m.vars[i].clone(this) : null;
      barvars = new ModelVariable[m.barvars.length];
      for(int i = 0; i < barvars.length; ++i) barvars[i] = (m.barvars[i] != null) ? m.barvars[i].clone(this) : null;

      // Name maps are carried over with the object arrays, so every name resolves to the same slot
      // as in m.
      var_map = m.var_map.clone();

      cons = new ModelConstraint[m.cons.length];
      for(int i = 0; i < cons.length; ++i) cons[i] = (m.cons[i] != null) ? m.cons[i].clone(this) : null;

      acons = new ModelConstraint[m.acons.length];
      for(int i = 0; i < acons.length; ++i) acons[i] = (m.acons[i] != null) ? m.acons[i].clone(this) : null;

      con_map  = m.con_map.clone();

      // Parameter objects are cloned the same way, and a null array stays null.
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
      // Parameter values are kept, so the copy's parameters start with m's values.
      param_value = m.param_value!=null ? Tools.arraycopy(m.param_value) : null;

      // Initial values set on m are not carried over; they must be set again on the copy.
      initsol_xx = null;
      initsol_xx_flag = null;

      // The constant variable keeps the same task index in the copy.
      bfixidx = m.bfixidx;

      // Fresh, empty stacks, so the copy never evaluates into m's scratch space.
      rs = new WorkStack(); 
      ws = new WorkStack();
      xs = new WorkStack();
    }
    else {
      // Immutable copy: the same structure, but no cached solutions, no parameters and no work
      // stacks.
      model_name = m.model_name;
      acceptable_sol = m.acceptable_sol;
      solutionptr = m.solutionptr;
      cache_evaluations = m.cache_evaluations;

      // Without cached solutions, get_sol_cache throws until this copy reports one.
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

      // Parameters are dropped: par_map is empty, so hasParameter is false and getParameter
      // returns null for every name. flush_parameters returns early for an immutable model in any
      // case.
      numparameter = 0;
      parameters = null;
      par_map = new StringIntMap();
      param_num = 0;
      param_value = null;

      initsol_xx = null;
      initsol_xx_flag = null;

      bfixidx = m.bfixidx;

      // The stacks stay null, and the expression-building methods throw ImmutableError before they
      // would use them.
      rs = null; 
      ws = null;
      xs = null;
    }
  }
  
  /**
   * capacity sizes the PSD arrays directly and sizes the variable and constraint object arrays at
   * eight times that. All of them grow on demand.
   */
  public Model(String name, int capacity, boolean cacheEval) 
  {        
    super(name,"");
    model_name = name;

    immutable          = false;
    // By default get_sol_cache accepts a solution only when its status passes isPrimalAcceptable
    // or isDualAcceptable for Optimal; acceptedSolutionStatus changes this.
    acceptable_sol     = AccSolutionStatus.Optimal;
    // Default makes get_sol_cache take the integer, then the basic, then the interior-point
    // solution, whichever exists first.
    solutionptr        = SolutionType.Default;
    // Passed to every recursive_eval call as its caching flag; expressionCache changes it later.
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
    // The acon arrays start at the allocator's current capacities, and acon_allocate grows them
    // whenever the allocator has grown past them.
    acon_acc       = new int[acon_block_map.block_capacity()];
    acon_afe       = new int[acon_block_map.block_capacity()];
    acon_elm_accid = new int[acon_block_map.capacity()];
    acon_elm_scale = new double[acon_block_map.capacity()];    
    // A scale of 1.0 makes getConstraintValues return cone values unchanged for every element that
    // is not rescaled later.
    java.util.Arrays.fill(acon_elm_scale,1.0);
    acon_elm_ofs   = new int[acon_block_map.capacity()];
    acon_elm_afe   = new int[acon_block_map.capacity()];

    // Sized from var_block_map's capacities and grown by linearvar_alloc.
    var_block_map  = new LinkedBlocks();
    var_block_acc_id = new int[var_block_map.block_capacity()];
    var_elm_acc_idx = new int[var_block_map.capacity()];
    var_elm_acc_ofs = new int[var_block_map.capacity()];
    
    barvar_num = 0;
    barvar_dim = new int[capacity];
    // The pointer arrays carry one extra entry because entry k+1 holds the end of block k.
    barvar_block_ptr = new int[capacity+1];
    barvar_block_dim = new int[capacity];
    barvar_block_elm_ptr = new int[capacity+1];
    barvar_block_elm_barj = new int[capacity];
    barvar_block_elm_i = new int[capacity];
    barvar_block_elm_j = new int[capacity]; 
    
    // The allocation helpers double these object arrays whenever a block id reaches their length.
    vars = new ModelVariable[capacity*8];
    barvars = new ModelVariable[capacity];

    var_map = new StringIntMap();

    // No initial values exist until setSolution_xx is called, so flush_initsol skips the task
    // write until then.
    initsol_xx = null;
    initsol_xx_flag = null;
      
    cons = new ModelConstraint[capacity*8];
    acons = new ModelConstraint[capacity*8];
    con_map = new StringIntMap();

    // No parameters yet; param_value stays null until parameter_unchecked creates it.
    numparameter = 0;
    parameters = null;
    par_map = new StringIntMap();
    param_num = 0;
    param_value = null;

    // The first variable the model creates is a scalar with a fixed bound of 1.0, named "1.0";
    // linearvar_alloc also appends it to the task, and bfixidx keeps its index.
    int[] idx = new int[1];
    this.linearvar_alloc(1, idx);
    this.bfixidx = idx[0];
    this.task_var_putboundlist_fx(new int[]{this.bfixidx},new double[]{1.0});
    this.task_var_name(this.bfixidx, "1.0");
    // An empty domain is appended to the task before any user domain.
    this.task_append_domain_empty();

    // rs receives evaluation results, while ws and xs serve as the second stack and as scratch.
    // The constraint builders require rs and ws to be empty on entry.
    rs = new WorkStack(); 
    ws = new WorkStack();
    xs = new WorkStack();
  }     
 
  public Model(int capacity, boolean cacheEval)
  {
    this("",capacity,cacheEval);
  }

  /**
   * These convenience constructors use capacity 128 and leave expression caching off.
   */
  public Model(String name)
  {
    this(name,128,false);
  }
  
  public Model()
  {
    this("",128,false);
  }


  /**
   * Builds one disjunctive constraint. Each term is a list of (expression, domain) pairs. Each
   * expression is evaluated into freshly allocated AFE rows, and each domain becomes one or two
   * task domains over those rows. The per-term domain counts, the domain indexes, the AFE rows and
   * the values are gathered into flat arrays and passed to the task in one putdjcslice call.
   */
  public Disjunction disjunction(String name, Term[] terms)
  {
    if (immutable) throw new ImmutableError();    

    int numterm   = terms.length;

    // Totals over all terms size the buffers: rows to allocate (rd_num), AFE entries in the domain
    // lists (rd_anz) and domains (rd_ndom).
    int rd_num = 0,
        rd_anz = 0,
        rd_ndom = 0;
    for(int i = 0; i < terms.length; ++i) {
      rd_num += terms[i].size();
      rd_anz += terms[i].numaccrows();
      rd_ndom += terms[i].numaccterms();
    }

    // rd_rx is filled by afe_allocate below and then consumed in pair order, nrow rows per
    // expression.
    int[] rd_rx = new int[rd_num];       // Row indexes that will be used for DJC rows
    int[] rd_ra = new int[rd_anz];       // AFE index for each row
    double[] rd_rb = new double[rd_anz]; // "Bias" terms for each row
    long[] rd_da = new long[rd_ndom];    // Domain indexes
    long[] rd_rt = new long[numterm];    // Number of domains for each term

    // Pre-allocate AFEs and store them to the row index array
    afe_allocate(rd_rx);

    // numdom indexes rd_da, numrow indexes rd_ra and rd_rb, and anz indexes rd_rx; nrow is the
    // element count of the current expression.
    int numdom = 0, numrow = 0, anz = 0;
    int nrow;

    // Pairs are visited term by term, so each term's domains end up contiguous in rd_da, and
    // rd_rt[i] counts them.
    for(int i = 0; i < numterm; ++i)
      for(int j = 0; j < terms[i].num(); ++j)
      {
        DJCDomain d = terms[i].domains[j];

        // Same evaluation pipeline as the constraint builders: compress, optimize parameter code,
        // then densify, with the result left on rs.
        ExprDense expr = 
            new ExprDense(new ExprOptimizeCode(new ExprCompress(terms[i].exprs[j])));
        // cache_evaluations is the flag set at construction or by expressionCache.
        expr.recursive_eval(rs,ws,xs,cache_evaluations);

        // After pop_expr, the rs fields read below (nd, nelem and the base offsets) describe the
        // evaluated result.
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

          // One AFE row per element of this pair's expression.
          nrow = nelem;

          // The expression's rows are written into AFE rows rd_rx[anz .. anz+nrow).
          putfrows(rd_rx,anz,rs,nelem,nnz,ptr_0,nidxs_0,cof_0);
        
          // A range becomes two domains over the same rows: an rpos domain with values from b and
          // an rneg domain with values from par. With nrow 2 and rows a0, a1, the lists gain rd_ra
          // {a0,a1,a0,a1} and rd_rb {b0,b1,par0,par1}, and rd_rt[i] grows by 2.
          if (d.dom == DJCDomainType.InRange)
          {
            double[] dom_b = d.b;
            double[] dom_par = d.par;

            for(int i_r = 0; i_r < nrow; ++i_r)
            {
              rd_ra[numrow + i_r] = rd_rx[anz + i_r];
              rd_ra[numrow + nrow + i_r] = rd_rx[anz + i_r];
              rd_rb[numrow + i_r] = dom_b[i_r];
              rd_rb[numrow + nrow + i_r] = dom_par[i_r];
            }
            rd_da[numdom]    = task_append_domain_rpos(nrow);
            rd_da[numdom +1] = task_append_domain_rneg(nrow);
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
            // One domain of size nrow per relation: EqualTo uses rzero, LessThan rneg, GreaterThan
            // rpos and IsFree the unrestricted r domain.
            if (d.dom == DJCDomainType.EqualTo) 
              rd_da[numdom] = task_append_domain_rzero(nrow);
            else if (d.dom == DJCDomainType.LessThan)
              rd_da[numdom] = task_append_domain_rneg(nrow);
            else if (d.dom == DJCDomainType.GreaterThan)
              rd_da[numdom] = task_append_domain_rpos(nrow);
            else
              rd_da[numdom] = task_append_domain_r(nrow);
            // A single domain, so the AFE and value lists advance by nrow only.
            rd_rt[i] += 1;
            numdom += 1;
            numrow += nrow;
          }
          else
          {
            // Only the linear domain types are handled in a disjunction.
            throw new UnexpectedError("Not implemented: Non-linear conic DJC constraints");
          }
              
          // Rows with nonlinear codes get their code replaced
          if (ncodeatom > 0)
          {
            {
              // Rows carrying parameter code are registered with afe_blocks so that
              // flush_parameters rewrites their coefficients.
              final int[] crows = java.util.Arrays.copyOfRange(rd_rx, anz, anz + nrow);
              afe_blocks.replace_row_code(rs,crows,ptr_0,nidxs_0,codeptr_0,code_0,cconst_0);
            }
          }
        }
        // anz advances by this pair's rows, whatever the domain type.
        anz += nrow;
      }

    // One DJC is appended and filled as a single slice.
    long djidx = this.task_append_djc(1);

    // The task call takes AFE indexes as long.
    long[] rd_ra64 = new long[rd_ra.length];
    for(int i = 0; i < rd_ra.length; ++i)
      rd_ra64[i] = rd_ra[i];

    // One DJC with numterm terms. rd_rt says how many consecutive domains of rd_da belong to each
    // term, and rd_ra and rd_rb list, in order, the AFEs and values those domains use.
    this.task_putdjcslice(djidx,djidx+1,new long[]{numterm},rd_rt,rd_da,rd_ra64,rd_rb); 

    // A non-empty name is stored with "[]" appended, so "d" becomes "d[]".
    if(name.length() > 0) this.task_djc_name(djidx, new StringBuffer().a(name).a("[").a("]").toString());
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
   * Each ExprDomain becomes a single term through toDJCTerm.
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
      // The fixed-arity forms wrap their terms in an array and build an unnamed disjunction.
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
      // The named fixed-arity forms do the same with the given name.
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

    /**
     * Returns sb as passed; idxs and outndxs are not read.
     */
    protected com.privelix.privelix.fusion.Utils.StringBuffer formstConstr(com.privelix.privelix.fusion.Utils.StringBuffer sb, int[] idxs, int[] outndxs)
    {
        return sb;
    }

    /**
     * Releases an affine conic constraint by its element block id. It reads the constraint's ACC
     * indexes and AFE rows, frees the ACC, AFE and element blocks, clears those AFEs in the task
     * and resets the ACCs. The task's AFE and ACC counts stay the same.
     */
    private void acon_release(int accid) {
        int dim = acon_block_map.blocksize(accid);
        // Nothing is done when blocksize reports a negative size for accid.
        if (dim>=0) {
            int numcone=acc_block_map.blocksize(acon_acc[accid]);
            int accbuf[]=new int[numcone];
            int afebuf[]=new int[dim];
            // The ACC and AFE indexes are read out before each block is freed, because the handles
            // no longer name them afterwards.
            acc_block_map.get(acon_acc[accid],accbuf, 0);
            acc_block_map.free(acon_acc[accid]);
            afe_blocks.get(acon_afe[accid],afebuf, 0);
            // afe_release returns the AFE rows to afe_blocks and clears them in the task.
            afe_release(acon_afe[accid]);
            acon_block_map.free(accid);
            // Widened to long for the task calls.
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
     * afeidxs and accidxs are output buffers. They are filled with the AFE rows
     * (domnum*domdim of them) and one ACC index per cone. The returned element block id also
     * indexes acon_acc, acon_afe and acons.
     */
    private int acon_allocate(long[] domidx, int domdim,int domnum,
            double[] dom, int[] afeidxs, int[] accidxs) 
    {
        // Takes domnum*domdim element slots, domnum ACCs (one per cone) and afeidxs.length AFE
        // rows from the three allocators.
        int  elmblock=acon_block_map.alloc(domnum*domdim);
        int  accblock=acc_block_map.alloc(domnum);
        // afe_allocate fills afeidxs and appends AFEs to the task when the rows reach past its
        // count.
        int  afeblock=afe_allocate(afeidxs);
        int  elmidxs[] = new int[domdim*domnum];

        acon_block_map.get(elmblock, elmidxs, 0);
        acc_block_map.get(accblock, accidxs, 0);
        // The allocator's capacities after this allocation decide whether the parallel arrays must
        // grow.
        int  blocklen=acon_block_map.block_capacity();
        int  totallen=acon_block_map.capacity();

        // acon_acc and acon_afe are indexed by element block id and follow the allocator's block
        // capacity.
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

        // acons is doubled when the new block id reaches its end.
        if (elmblock>= acons.length)
        {
            ModelConstraint[] ncons=new ModelConstraint[acons.length * 2];
            for (int i=0;i<acons.length;++i)
                ncons[i] = acons[i];
            acons=ncons;
        }

        // The per-element arrays follow the allocator's total capacity. New scale entries start at
        // 0.0, but the loop below sets 1.0 for every slot of this block.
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
        // putacclist. For example, accidxs={4,7} with numacc=5 gives maxacc=8, so 3 ACCs are
        // appended. An empty list still yields maxacc=1.
        int maxacc=0;
        for (int accind : accidxs)
            if (accind > maxacc)
                maxacc = accind;
        maxacc++;
        int  numacc=task_numacc();
        if (numacc<maxacc)
        {
            // The missing ACCs are appended with no domain rows and then filled by putacclist.
            task_append_accs(0,maxacc-numacc,new long[0],new double[0]);
        }

        // Widened to long for the task call.
        long acclist[]=new long[accidxs.length];
        for (int i=0;i<accidxs.length;++i)
            acclist[i]=accidxs[i];
        long afelist[]=new long[afeidxs.length];
        for (int i=0;i<afeidxs.length;++i)
            afelist[i]=afeidxs[i];
        // Hands the ACC list, their domains, the AFE rows and the dom values to the task in one
        // call.
        task_putacclist(acclist,domidx,afelist,dom);

        // Element i*domdim+j belongs to cone accidxs[i] at offset j. Its AFE is taken from
        // afeidxs by the running index ei, so that array must hold domnum*domdim entries.
        int  ei=0;
        for (int i=0;i<domnum;++i)
            for (int j=0;j<domdim;++j)
            {
                acon_elm_accid[elmidxs[ei]] = accidxs[i];
                acon_elm_ofs[elmidxs[ei]]   = j;
                acon_elm_afe[elmidxs[ei]]   = afeidxs[ei];
                acon_elm_scale[elmidxs[ei]]  = 1.0;
                ei++;
            }
        // The element block id identifies the constraint from here on. It indexes acons, acon_acc
        // and acon_afe, and removeConstraintBlock receives it encoded as -(1+id).
        return elmblock;
    }

    /**
     * Returns an AFE block's rows to afe_blocks and clears those AFEs in the task; the task's AFE
     * count does not shrink.
     */
    private void afe_release(int afeidx) {
        // The buffer is sized from the block before release fills it.
        int afeinds[]=new int[afe_blocks.blocksize(afeidx)];
        afe_blocks.release(afeidx,afeinds);
        long afelist[]=new long[afeinds.length];
        for (int i=0;i<afeinds.length;++i)
            afelist[i]=afeinds[i];
        task_clearafelist(afelist);
    }

    /**
     * Fills afeinds with AFE rows from afe_blocks and returns the block handle. If the highest row
     * is at or past the task's AFE count, the task is grown to cover it: with 10 AFEs and a
     * highest row of 12, 3 are appended. An empty request leaves the task unchanged.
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
                // task_numaferow grows by exactly the number of AFEs appended.
                task_numaferow += app;
            }
        }

        return afeblk;
    }
    /**
     * Frees a linear constraint block: its rows go back to con_blocks, its object slot is cleared
     * and the rows get free bounds. The rows stay in the task, and their coefficients are left as
     * they are.
     */
    private void con_release(int conidx) {
        int dim=con_blocks.blocksize(conidx);
        // Nothing is done when blocksize reports a negative size.
        if (dim>=0){
            int[] cinds=new int[dim];
            con_blocks.release(conidx,cinds);
            cons[conidx]=null;
            // The rows stay in the task with free bounds, and con_blocks may hand them out again.
            task_con_putboundlist_fr(cinds);
        }
    }
    /**
     * Fills cinds with constraint rows from con_blocks and returns the block id, appending task
     * rows when needed. With num_task_con 5 and a highest row of 7, three rows are appended and
     * num_task_con becomes 8.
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

        // cons is doubled when the block id reaches its end.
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
     * Allocates block barvar_num, holding numvar PSD variables of order dim. varidx receives their
     * task indexes and elementidx receives the element ids of every lower-triangle entry. Returns
     * the block id.
     */
    private int barvar_alloc(int dim, int numvar, int[] varidx,long[] elementidx)
    {
        int  blockid=barvar_num++;

        // Lower-triangle entries for the whole block: dim 3 and numvar 2 give 6*2 = 12 elements.
        int  elmsize=(dim*(dim+1))/2*numvar;
        // The used sizes are read from the prefix arrays at blockid, and the capacities are the
        // array lengths.
        int  currobarcap=barvar_block_ptr[blockid];
        int  currobarbarcap=barvar_block_dim.length;
        int  currobarelmcap=barvar_block_elm_ptr[blockid];
        int  currobarelmbarcap=barvar_block_elm_barj.length;

        // The block-level arrays and barvars are doubled when this check finds them too short.
        if (currobarbarcap<currobarcap+1)
        {
            int  newcap=barvar_block_dim.length*2;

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

        // The element arrays grow by the computed amount, raised to at least their current length.
        // With length 128, 120 used and 12 needed, the amount 128+12-120 = 20 is raised to 128,
        // giving length 256.
        if (currobarelmbarcap<currobarelmcap+elmsize)
        {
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

        // New PSD variables continue after the task's current count: with 4 in the task and numvar
        // 2, varidx becomes {4,5}.
        int  numbarvar=task_numbarvar();
        for (int i=0;i<numvar;++i)
        {
            varidx[i]=numbarvar+i;
        }
        // barvar_dim grows by at least its own length; the >= test also grows it when the new
        // variables would exactly fill it.
        if (numbarvar+numvar>=barvar_dim.length)
        {
            int  addbuf_bar=numbarvar+numvar-barvar_dim.length;
            if (addbuf_bar<barvar_dim.length) {
              addbuf_bar=barvar_dim.length;
            }
            int[] nbardim=new int[barvar_dim.length+addbuf_bar];
            Tools.arraycopy(barvar_dim,0,nbardim,0,barvar_dim.length);
            barvar_dim=nbardim;
        }

        barvar_block_dim[blockid]=dim;
        // Prefix sums: block blockid covers the variables and elements from its own pointer entry
        // up to the next one.
        barvar_block_ptr[blockid+1]=barvar_block_ptr[blockid]+numvar;
        barvar_block_elm_ptr[blockid+1]=barvar_block_elm_ptr[blockid]+elmsize;

        int eptr=0;
        // bwoffs is the first element id of this block; element ids are global across blocks.
        int bwoffs=barvar_block_elm_ptr[blockid];

        // lower triangular elements, column by column
        for (int varid=0;varid<numvar;++varid)
            for (int j=0;j<dim;++j)
                for (int i=j;i<dim;++i)
                {
                    barvar_block_elm_barj[bwoffs+eptr]=numbarvar+varid;
                    barvar_block_elm_i   [bwoffs+eptr]=i;
                    barvar_block_elm_j   [bwoffs+eptr]=j;

                    // For dim 2 and one variable, the elements are (0,0), (1,0), (1,1) with ids
                    // bwoffs, bwoffs+1, bwoffs+2. Expressions refer to element id k by the
                    // subscript -(1+k), which putfrows, putarows and objective_ decode through
                    // these arrays.
                    elementidx[eptr]=(bwoffs+eptr);
                    eptr++;
                }

        // Each new task PSD variable records the block's matrix order.
        for (int i=0;i<numvar;++i)
        {
            barvar_dim[numbarvar+i]=dim;
        }

        // The task gets the variables only after the bookkeeping is in place.
        task_append_barvar(dim,numvar);

        // barvars and var_map use the block id, not the task index.
        return blockid;
    }

    /**
     * linearvar_alloc fills varindex with the variable indices. acon_allocate then fills accindex
     * with one ACC index per cone and afeidx with the AFE rows. The block id from linearvar_alloc
     * is returned.
     */
    private int conicvar_alloc(long[] dom,int domdim,int domnum,int[] accindex, int[] varindex){
        int  nvar=domdim*domnum;
        // nvar = domdim*domnum scalar variables; varindex receives their task indexes.
        int  linvar=linearvar_alloc(nvar,varindex);
        // values stays all zero and is the value list that acon_allocate hands to putacclist.
        double[] values=new double[nvar];
        int[]  afeidx=new int[nvar];
        int  vacc=acon_allocate (dom, domdim,domnum,values,afeidx,accindex);

        // Links the variable block to its element block, so removeVariableBlock can remove the
        // cone constraint together with the variables.
        var_block_acc_id[linvar]=vacc;
        for (int i=0;i<nvar;++i)
        {
           // Variable i sits in cone i/domdim at offset i%domdim, so with domdim 3, i = 4 is cone
           // accindex[1], offset 1. getVariableValues uses these entries to read a conic
           // variable's dual from accy.
           var_elm_acc_idx[varindex[i]]=accindex[i/domdim];
           var_elm_acc_ofs[varindex[i]]=(i%domdim);
        }
        long afelist[]=new long[afeidx.length];
        for (int i=0; i < afeidx.length; ++i) afelist[i] = afeidx[i];
        // ptrb = 0,1,...,nvar, so each AFE row i gets exactly one entry: variable varindex[i] with
        // coefficient 1.0 and constant 0.0.
        int ptrb[]=new int[nvar+1];
        double bval[]=new double[nvar];
        double tmpval[]=new double[nvar];
        for (int i=0; i < ptrb.length; ++i) ptrb[i] = i;
        for (int i=0; i < bval.length;++i) { bval[i] = 1.0; tmpval[i] = 0.0; }
        // Each AFE row now equals its variable, so the ACCs constrain the variables themselves.
        task_putafeflist(afelist, ptrb,varindex, bval, tmpval);
        return(linvar);
    }
    /**
     * Allocates a block of nvar task variables and appends task variables up to the highest index
     * given. It grows the per-block and per-variable arrays to the allocator's capacities and
     * marks the block as not tied to a cone. Returns the block id; varindex receives the task
     * indexes.
     */
    private int linearvar_alloc(int nvar, int[] varindex)
    {
      int  varidx=var_block_map.alloc(nvar);
      // One past the largest index in the new block; the task must hold at least this many
      // variables.
      int  maxvarind=var_block_map.maxidx(varidx)+1;
      int  sizelimit=var_block_map.capacity();
      int  memlimit=var_block_map.block_capacity();
      var_block_map.get(varidx,varindex,0);
      // Variables are appended only when the block reaches past the current count: with 10
      // variables and a highest new index of 11, 2 are appended.
      if (task_numvar()<maxvarind)
      {
          task_append_var(maxvarind-task_numvar());
      }
      // vars is doubled when the block id reaches its end.
      if (varidx>= vars.length)
      {
          ModelVariable[] nvars = new ModelVariable[vars.length*2];
          for (int i=0; i < vars.length; i++)
            nvars[i]=vars[i];
          vars=nvars;
      }
      // var_block_acc_id follows the block capacity, and the per-variable arrays follow the total
      // capacity.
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
      // -1 means no cone: removeVariableBlock skips cone removal and getVariableValues reads yx.
      var_block_acc_id[varidx]=-1;
      for (int i=0; i < nvar; ++i)
          var_elm_acc_idx[varindex[i]]=-1;
      return varidx;
    }
    /**
     * Makes the listed variables continuous. Only positive indexes are passed on, so 0 and
     * negative (PSD element) entries are skipped: {3,0,-2,5} sends {3,5}.
     */
    protected void make_continuous(long[] vars)
    {
        if (immutable)
            throw new ImmutableError();
        // Two passes: count the kept entries, then copy them while narrowing to int.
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
    /**
     * Applies the same filtering as make_continuous, then marks the variables integer.
     */
    protected void make_integer(long[] vars){
        if (immutable)
            throw new ImmutableError();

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
    /**
     * These static methods forward to the base class's environment calls and are not tied to any
     * model instance.
     */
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

    /**
     * Clears every object slot so the model stops referring to its variables, constraints and
     * parameters, then lets the base class dispose of the rest.
     */
    @Override
    public void dispose() {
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
      // Gives direct access to the task; changes made through it bypass this model's bookkeeping.
      return task_get();
    }

    /** Obtain values of selected constraint dual variables.
     * 
     * @param lower Return lower duals if true and the appropriate upper duals otherwise.
     * @param conIndexes List of constraints.
     * @param duals The dual values.
     * @param offset Index of the first element of <tt>duals</tt> that should be set.
     * @throws SolutionError 
     */
    public void getConstraintDuals(boolean lower, int conIndexes[], double duals[], int offset)
        throws SolutionError 
    {
        // Lower duals come from slc, and upper duals come as -suc. Both arrays are fetched first,
        // so the call throws SolutionError when the dual solution is missing or not acceptable,
        // even if only one kind is requested. Example: lower false and suc[3] = 2.5 give -2.5 for
        // index 3.
        int n=conIndexes.length;
        double slc[] = getSolution_slc(SolutionType.Default);
        double suc[] = getSolution_suc(SolutionType.Default);
        for (int i=0;i<n;++i)
        {
            // Negative indexes are rejected here, unlike getConstraintValues, which reads them as
            // cone elements.
            if (0 <= conIndexes[i]) {
                if (lower)
                    duals[offset+i] = slc[conIndexes[i]];
                else
                    duals[offset+i] = -suc[conIndexes[i]];
            }
            else
                throw new SolutionError("Requested invalid solution item");
        }
    }
	

	/** Retrieve values of constraints.
		<p>
		Non-negative indexes refer to linear constraints; a negative index <tt>-(1+k)</tt> refers to
		element <tt>k</tt> of an affine conic constraint.
		@param primal if <tt>true</tt> use primal values, otherwise dual values.
		@param subi Indexes of constraint elements.
		@param vals Receives the values.
		@param offset Copy data to <tt>vals</tt> starting from this position.
	*/  
  public void getConstraintValues(boolean primal,
			                   int[]   subi, 
			                   double[] vals,
			                   int offset)
  throws SolutionError
  {
    int          numidx = subi.length;
    if (primal)
    {
      // accptr is fetched without a status check, because it only locates each ACC's block inside
      // accx.
      double[]  xc    = getSolution_xc (SolutionType.Default);
      double[]  accx  = getSolution_accx(SolutionType.Default);
      int[] accptr = getSolution_accptr(SolutionType.Default);
      
      for (int i = 0 ; i < numidx; ++i)
        if (subi[i]>=0)
        {
          vals[offset+i] = xc[subi[i]];
        }
        else
        {
          // Decodes element slot k from -(1+k): -3 gives slot 2, read at
          // accx[accptr[acon_elm_accid[2]] + acon_elm_ofs[2]] and multiplied by acon_elm_scale[2].
          int elm = -(1+subi[i]);
          vals[offset+i] = accx[accptr[acon_elm_accid[elm]]+ acon_elm_ofs[elm]]*acon_elm_scale[elm];
        }
    }
    else
    {
      // Dual values use y and accy in the same way.
      double[]  y    = getSolution_y (SolutionType.Default);
      double[]  accy = getSolution_accy(SolutionType.Default);
      int[] accptr = getSolution_accptr(SolutionType.Default);
      
      for (int i = 0 ; i < numidx; ++i)
      if (subi[i]>=0)
      {
        vals[offset+i] = y[ subi[i] ];
      }
      else
      {
        int elm = -(1+subi[i]);
        vals[offset+i] = accy[accptr[acon_elm_accid[elm]]+ acon_elm_ofs[elm]] * acon_elm_scale[elm];
      }
    }
  }

	/** Retrieve values of variable duals. 
		<p>
		Note that in <tt>vals</tt>, data for variable with index <tt>vari[i]</tt> is stored at position <tt>offset+i</tt>.
		Non-positive indexes give 0.
		 
		@param primal if <tt>true</tt> use the lower bound duals, otherwise the negated upper bound duals.
		@param vari Indexes of selected variables. 
		@param vals Values of selected variables. 
		@param offset Copy data to <tt>vals</tt> starting from this position. 	
	*/  
	public void getVariableDuals(boolean primal,
			                  long[] vari,
			                  double[] vals,
			                  int offset
			                  )
  throws SolutionError
  { 	
  	// Only positive indexes are read; 0 and negative entries give 0.0.
  	int          numvari = vari.length;
    
    if (primal)
    {
      double[] slx = this.getSolution_slx(SolutionType.Default);
      
      for (int i = 0; i < numvari; ++i)
        if ( vari[i] > 0 ) vals[offset+i] = slx[(int)vari[i]];
        else               vals[offset+i] = 0.0;
    }
    else
    {
	    // Upper-bound duals are negated, as in getConstraintDuals.
	    double[] sux = this.getSolution_sux(SolutionType.Default);
	    
	    for (int ci = 0 ; ci < numvari; ++ci)
	      if (vari[ci] > 0 ) vals[offset+ci] = -sux[(int)vari[ci]];
	      else               vals[offset+ci] = 0.0;
    }
	}

	/** Get variable values. 
		<p>
		Positive indexes refer to scalar variables, negative indexes <tt>-(1+k)</tt> to element <tt>k</tt>
		of the semidefinite variables, and index 0 gives 0.
		@param primal If <tt>true</tt>, primal values are returned, otherwise dual values.
		@param vari Indexes of selected variables. 
		@param vals Values of selected variables. 
		@param offset Copy data to <tt>vals</tt> starting from this position. 	
	*/
	public void getVariableValues(boolean primal,
			                   long[]      vari,
			                   double[]    vals,
			                   int      offset )
  throws SolutionError 
  {
  	int numvari = vari.length;
  	
  	// Refreshed from the task on every call so the null/non-null choice below matches the current
  	// task. It is a local: the field barvar_num counts the blocks of barvar_alloc.
  	int barvar_num = task_numbarvar();
    
    // Positive indexes read xx, a negative index -(1+k) reads element k of barx, and 0 gives 0.
    if (primal)
    {
      double[] xx = this.getSolution_xx(SolutionType.Default);
      // barx is requested only when the task has PSD variables, so a model without them reads no
      // PSD solution.
      double[] barxj = barvar_num > 0 ? getSolution_barx (SolutionType.Default):null;
      
      for (int ci = 0 ; ci < numvari; ++ci)
        if      ( vari[ci] > 0 ) vals[offset+ci] = xx[(int)vari[ci]]; // regular variable
        else if ( vari[ci] < 0 ) vals[offset+ci] = barxj[(int)(-(vari[ci]+1))];
        else /* vari[ci] == 0 */ vals[offset+ci] = 0;
    }
    else
    {
      // yx holds slx - sux as computed in report_solution.
      double[] yx = getSolution_yx(SolutionType.Default);
      double[] barxj = barvar_num > 0 ? getSolution_bars (SolutionType.Default):null;
      
      double[]  accy   = getSolution_accy(SolutionType.Default);
      int[] accptr = getSolution_accptr(SolutionType.Default);
      
      for (int ci = 0 ; ci < numvari; ++ci)
      {
        // A positive index that belongs to a conic variable is read from the cone dual accy at its
        // offset: var_elm_acc_idx[7] = 2 and var_elm_acc_ofs[7] = 1 read accy[accptr[2] + 1].
        // Other positive indexes read yx.
        if (vari[ci] < 0) vals[offset+ci] = barxj[ (int)(-(vari[ci]+1)) ];
        else if ( vari[ci] > 0 ) 
          if (var_elm_acc_idx[(int)vari[ci]]>=0)
            vals[offset+ci] = accy[ accptr[var_elm_acc_idx[(int)vari[ci]]] + var_elm_acc_ofs[(int)vari[ci]] ];
          else
            vals[offset+ci] = yx[(int)vari[ci]]; // regular variable
        else vals[offset+ci] = 0;
      }
    }
	}

  /** Set variable values. 
  	<p>
  	If <tt>which</tt> is <tt>true</tt>, initial values for variables with non-negative indexes <tt>vari[i]</tt> are set to <tt>values[i]</tt>. If <tt>which</tt> is <tt>false</tt>, this method call has no effect.
  	@param which If true, set solution. 
  	@param vari Array of indexes of variables to set. 
  	@param values  Array of initial solution values for selected variables. 
  */
  public void setVariableValues(boolean which,
                            long[] vari,
                            double[] values) 
  {
    // Only non-negative indexes are kept: vari {3,-1,5} with values {a,b,c} stores a at 3 and c at
    // 5. The values reach the task at the next flush_solutions, which runs in solve, solveBatch
    // and flushSolutions.
    if (which)
    {
      int cnt = 0;
      for (int i = 0 ; i < vari.length; ++i) 
        if (vari[i]>=0) ++cnt;
      
      // Count first, so both arrays are sized exactly.
      int[]    subj = new int[cnt]; 
      double[]    v = new double[cnt]; 
      int    varid = 0;
      for (int i = 0 ; i < vari.length; ++i) 
        if (vari[i]>=0) 
        {
          subj[varid] = (int)vari[i];
          v[varid]    = values[i];
          ++varid;
        }
      // setSolution_xx refuses an immutable model.
      setSolution_xx(subj,v);
    }
  }
  
  /** Output task to a file without flushing parameters. See {@link #writeTask(String)}.
      @param filename Name of file to write to.
  */
  public void writeTaskNoFlush(String filename)
  {
    // Parameter-dependent coefficients are written as last flushed, not recomputed from the
    // current parameter values.
    task_write(filename);
  }

  /** Output task contents to output stream.
      @param format File format. 
      @param stream Where to write to. 
  */
  public void writeTaskStream(String format, OutputStream stream)
  {
    // Parameters are flushed first, so the written task holds coefficients for the current
    // parameter values.
    flush_parameters();
    task_write_stream(format, stream);
  }

  /** 
     Enable or disable caching of expression evaluations.
     @param which If true, caching is enabled, otherwise disabled.
   */
  public void expressionCache(boolean which)
  {
    // Affects later recursive_eval calls only; nothing already built is re-evaluated.
    cache_evaluations = which;
  }

  public void dataReport()
  {
    // Uses 10 bins by default.
    this.dataReport(10);
  }

  public void dataReport(int numbins)
  {
    // Parameters are flushed before the analysis, as they are before writing.
    flush_parameters();
    task_analyze_problem(numbins);
  }
  
  
  /** 
      Output task to a file.
      @param filename Name of file to write to.
  */
  public void writeTask (String filename)
  {
    flush_parameters();
    task_write(filename);
  }
  
  /**
   * These three read solver information items from the task by name.
   */
  public long getSolverLIntInfo(String info)    { return task_get_liinf(info); }
  public int  getSolverIntInfo(String info)     { return task_get_iinf(info); }
  public double getSolverDoubleInfo(String info){ return task_get_dinf(info); }

  /** 
      Associate a progress callback handler with this Model.
      @param progress Progress callback handler. 
  */
  public void setCallbackHandler(Progress progress)
  { task_setCallbackHandler(progress); }
  
  public void setDataCallbackHandler(DataCallback datacb)
  { task_setDataCallbackHandler(datacb); }

  /** 
      Associate a log handler with this Model.
      @param handler Log handler. 
  */
  public void setLogHandler(Writer handler)                     { task_setLogHandler(handler); }
  public void setSolverParam(String parname, double parvalue)   { Parameters.setParameter(this,parname,parvalue); }
  public void setSolverParam(String parname, int   parvalue)    { Parameters.setParameter(this,parname,parvalue); }
  public void setSolverParam(String parname, String parvalue)   { Parameters.setParameter(this,parname,parvalue); }
  public void breakSolver()                                    { task_break_solve(); }
  public void optserverHost(String host)                        { task_putoptserver_host(host); }


  /**
   * Called through the base class for each solution the task reports. It picks the cache for
   * soltype, resizes it or creates one, and stores the objective values and statuses. It then
   * copies whichever primal and dual arrays are present and writes the struct back to its field.
   */
  @Override
  protected void report_solution (
                                  SolutionType  soltype,
                                  ProblemStatus probstatus,
                                  SolutionStatus pstatus, 
                                  SolutionStatus dstatus, 
                                  double pobj,
                                  double dobj,
                                  int numvar, 
                                  int numcon, 
                                  int numbarvar,
                                  int numacc, 
                                  int numaccelm, 
                                  boolean contains_primal, 
                                  boolean contains_dual)
  {    
  		// This local holds whichever cache matches soltype and is written back at the end.
  		SolutionStruct sol;
      // sol starts as the current cache for soltype; for any other type it is null, and a new
      // struct is built below.
      if (soltype == SolutionType.Interior)      
      {
        sol = this.sol_itr;
      }
      else
        if (soltype == SolutionType.Basic)
        {
          sol = this.sol_bas;
        }
        else if (soltype == SolutionType.Integer)
        {
          sol = this.sol_itg;
        }
        else sol = null;
        

      // reuse the existing solution struct if there is one, otherwise create a new one
      if (sol == null)
      {
    	// A new struct is sized by the task's counts, and an existing one is resized to them.
    	sol = new SolutionStruct(numvar,numcon,numbarvar,numacc,numaccelm);  
      } else {
	      //re size solutions
        sol.resize(numvar, numcon, numbarvar,numacc,numaccelm);
      }
      
      // Objective values and all three statuses are stored before any arrays are copied.
      sol.pobj = pobj;
      sol.dobj = dobj;
      
      sol.pstatus = pstatus;
      sol.dstatus = dstatus;
      sol.probstatus = probstatus;
      
      //load data from task solution      
      if (numvar > 0)
      {
        // Primal and dual arrays are copied only when the task reports them.
        if (contains_primal)
          report_solution_get_xx(sol.xx);
        
        if (contains_dual)
        {
          report_solution_get_slx(sol.slx);
          report_solution_get_sux(sol.sux);
          // yx = slx - sux per variable, so slx 3.0 and sux 1.0 give 2.0. getVariableValues
          // returns this as the dual of a non-conic variable.
          double[] dest = sol.yx;
          double[] src1 = sol.slx;
          double[] src2 = sol.sux;
          for (int i = 0, end = numvar; i < end; ++i) dest[i] = src1[i] - src2[i];
        }
      }
      
      if (numcon > 0)
      {
        if (contains_primal)
          report_solution_get_xc(sol.xc);
        
        if (contains_dual)
        {
          // y = slc - suc per constraint, read back as the constraint dual by getConstraintValues.
          report_solution_get_slc(sol.slc);
          report_solution_get_suc(sol.suc);
          double[] dest = sol.y;
          double[] src1 = sol.slc;
          double[] src2 = sol.suc;
          for (int i = 0, end = numcon; i < end; ++i) dest[i] = src1[i] - src2[i];
          
        }        
      }
      
      if (numbarvar > 0)
      {        
        if (contains_primal)
          report_solution_get_barx(sol.barx);
        
        if (contains_dual)
          report_solution_get_bars(sol.bars);
      }

      // Tests the task's own ACC count rather than numacc. accptr is loaded whether or not primal
      // or dual values are present.
      if (task_numacc() > 0)
      {
        report_solution_get_accptr(sol.accptr);

        if (contains_primal)
          report_solution_get_accx(sol.accx);
      
        if (contains_dual)
          report_solution_get_accy(sol.accy);      
      }

      //Write back the pointer. This is necessary as the solution may have been undefined before.
      if (soltype == SolutionType.Interior)            this.sol_itr = sol;
      else if (soltype == SolutionType.Basic)          this.sol_bas = sol;
      else if (soltype == SolutionType.Integer)        this.sol_itg = sol;
  }

  /**
   * After this, get_sol_cache throws "Solution not available", and the status getters report
   * Unknown or Undefined until a solution is reported again.
   */
  @Override
  protected void clear_solutions ()
  {
    this.sol_itr = null;
    this.sol_itg = null;
    this.sol_bas = null;
  } 

  /** 
      Solve a number of models in one batch.

      @param with_callback Passed on to the batch solve.
      @param interval Passed on to the batch solve.
      @param num_retries Passed on to the batch solve.
      @param models Array of models to be solved.

      @return Solver status for each model.  
  */
  public static SolverStatus[] solveBatch(boolean with_callback,
                                  double interval,
                                  int num_retries,
                                  Model[] models)
  throws OptimizeError
  {
    // All models are checked for null before any is flushed, so a null entry stops the batch
    // before any task changes.
    int m_len = models.length;
    for (int i = 0, end = m_len; i < end; ++i) 
      if (models[i] == null) throw new OptimizeError("One of the models is a null object");

    // push pending initial solutions and parameters to the tasks
    for (int i = 0, end = m_len; i < end; ++i)
    {
      // Same order as solve: initial values, then parameters, for each model.
      models[i].flush_solutions();
      models[i].flush_parameters();
    }      

    SolverStatus[] res = BaseModel.env_solve_batch( with_callback, interval, num_retries, models );

    // Each model runs its own post-solve step, in array order.
    for (int i = 0, end = m_len; i < end; ++i)
      models[i].task_post_solve();

    return res;
  }
  
  /**
   * The two strings are passed to task_solve with the flag set to true; solve() passes false and
   * empty strings.
   */
  public void solve(String with_callback,String dparam_optimizer)
  throws OptimizeError
  {
    // Initial values and parameter-dependent coefficients are pushed into the task before solving,
    // and task_post_solve runs after it.
    flush_solutions();
    flush_parameters();
    task_solve(true,with_callback,dparam_optimizer);
    task_post_solve();
  }
  public void solve()
  throws OptimizeError
  {
    flush_solutions();
    flush_parameters();
    task_solve(false,"","");
    task_post_solve();
  }  

  /**
   * Recomputes every parameter-dependent coefficient from param_value and writes it into the task.
   * Constraint entries go through putaijlist, AFE entries through putafefijlist and objective
   * entries through putclist. Does nothing for an immutable model.
   */
  private void flush_parameters()
  {  
    if (this.immutable) return; 

    // Each count is the number of parameter-dependent entries the manager holds, and it sizes that
    // manager's output arrays.
    int num_con = con_blocks.num_parameterized(); //numnz parameterized
    int num_afe = afe_blocks.num_parameterized();
    int num_obj = obj_blocks.num_parameterized();

    // Only a manager with parameter-dependent entries causes a task call.
    if (num_con > 0)
    {
      int[] subi = new int[num_con];
      int[] subj = new int[num_con];
      double[] val = new double[num_con];
      // evaluate fills subi, subj and val for every parameter-dependent entry, using xs as
      // scratch.
      con_blocks.evaluate(xs,param_value,subi,subj,val);
      task_putaijlist(subi,subj,val,num_con);
    }

    if (num_afe > 0)
    {
      int[] subi = new int[num_afe];
      int[] subj = new int[num_afe];
      double[] val = new double[num_afe];
      afe_blocks.evaluate(xs,param_value,subi,subj,val);
      task_putafefijlist(subi,subj,val);
    }

    if (num_obj > 0) 
    {
      int[] subi = new int[num_obj];
      int[] subj = new int[num_obj];
      double[] val = new double[num_obj];
      obj_blocks.evaluate(xs,param_value,subi,subj,val);
      // The objective has one row, so only the column subscripts subj and the values are passed.
      task_putclist(subj,val);
    }
  }

  /**
   * Public form: refuses an immutable model instead of silently returning.
   */
  public void flushParameters()
  {
    if (this.immutable) throw new ImmutableError();
    flush_parameters();
  }

  /**
   * Stack machine for parameter code. Each block's ops start at _tp_ofs[block], and each term uses
   * its next _tp_len[term] ops; the term's value is the bottom stack entry, written to v_values
   * with its index from _idx_block. Example: ops {1,2,5} with cof {3, 2.0, 0} push param_value[3],
   * push 2.0 and multiply, giving 2*param_value[3].
   */
  private void evaluate_parameterized(WorkStack storage,
                                                       int num,                       // number of blocks
                                                       int[] _elm_ofs,                // first term of each block
                                                       int[] _elm_end,                // end of the terms of each block
                                                       long[] _idx_block,             // output index of each term
                                                       int[] _tp_ofs,                 // where in the term-program each block starts
                                                       int[] _tp_len,                 // number of ops in each term
                                                       int[] op,                      // list of operations
                                                       double[] cof,                  // operation arguments
                                                       int[] i_indexes,               // generated i-indexes
                                                       double[] v_values)             // generated v-values
  {
    // op.length doubles are reserved because no op pushes more than one entry.
    int base = storage.allocf64(op.length); // start of the evaluation stack in the WorkStack
    int  psp = 0; // parameter stack pointer, relative to base
    double[] parmStack = storage.f64;
    // vptr counts the terms written to i_indexes and v_values across all blocks.
    int vptr = 0;
    for (int block_n = 0; block_n < num; ++block_n)
    {
      // op_ptr runs on through all terms of the block and is not reset per term.
      int op_ptr = _tp_ofs[block_n];
      for (int term_n = _elm_ofs[block_n], term_e = _elm_end[block_n]; term_n < term_e; ++term_n)
      {
        for (int i = 0, iend = _tp_len[term_n]; i < iend; ++i, ++op_ptr)
        {
          if (op[op_ptr]==1) // push parameter value
          {
            // For op 1, the cof entry is the parameter's slot in param_value.
            parmStack[base+psp++] = param_value[(int)cof[op_ptr]];
          }
          else if (op[op_ptr]==2) // push constant
          {
            parmStack[base+psp++] = cof[op_ptr];
          }
          else if (op[op_ptr]==3) // add
          {
            // Binary ops combine the top two entries into the lower one and pop one entry.
            parmStack[base+psp-2] += parmStack[base+psp-1];
            --psp;
          }
          else if (op[op_ptr]==4)
          { // negate, a unary op.
            parmStack[base+psp-1] = -parmStack[base+psp-1];
          }
          else if (op[op_ptr]==5) // multiply
          {
            parmStack[base+psp-2] *= parmStack[base+psp-1];
            --psp;
          }
          else if (op[op_ptr]==6) // invert
            parmStack[base+psp-1] = 1.0 / parmStack[base+psp-1];
          else
          if (op[op_ptr]==8)
          {
            // sum the top n stack entries
            double acc = 0.0;
            // Op 8 pops the top n entries, with n taken from cof, and pushes their sum: stack
            // {a,b,c} with n 2 becomes {a, b+c}. Opcodes without a branch do nothing.
            for (int k = 0, em = (int) cof[op_ptr]; k < em; ++k)
            {
              acc += parmStack[base+psp-1];
              --psp;
            }
            parmStack[base+psp] = acc;
            ++psp;
          }
        }
        i_indexes[vptr] = (int)_idx_block[term_n];
        v_values[vptr]  = parmStack[base];
        ++vptr;
        // The stack is reset for the next term.
        psp = 0;
      }
    }
    // Returns the reserved space to storage.
    storage.popf64(op.length);
  }

  /**
   * Public form: refuses an immutable model instead of silently returning.
   */
  public void flushSolutions()
  {
    if (immutable) throw new ImmutableError();
    flush_solutions();
  }

  private void flush_solutions()
  {
    if (this.immutable) return; 
    // Each solution type gets the same initial values; flush_initsol does nothing when none were
    // set.
    flush_initsol(SolutionType.Interior);
    flush_initsol(SolutionType.Integer);
    flush_initsol(SolutionType.Basic);
  }

  /**
   * Writes initial primal values for st. It starts from the cached xx of that type, overlays the
   * values set by setSolution_xx, forces the constant variable to 1.0 and puts the whole slice
   * into the task. With 5 variables, cached xx {1,2,3,4,5} and index 2 set to 9, the slice is
   * {1,2,9,4,5} before bfixidx is set.
   */
  private void flush_initsol(SolutionType st)
  {
    if (initsol_xx != null)
    {
      int num_var = task_numvar();
      double[]  items = new double[num_var];
      try
      {
        // No status check: any cached solution of type st serves as the base. A missing one throws
        // SolutionError, which is caught below and leaves zeros.
        SolutionStruct sol = get_sol_cache(st,true,true/* skip_status_check */);
        // At most num_var values are copied, in case the cached solution is longer.
        if (sol.xx != null)
          Tools.arraycopy(sol.xx, 0, items, 0, sol.xx.length <= num_var ? sol.xx.length : num_var);
      }
      catch (SolutionError e)
      {}

      // Bounded by both lengths, because variables created after the last setSolution_xx have no
      // entry in initsol_xx.
      for (int i = 0, end = initsol_xx.length <= num_var ? initsol_xx.length : num_var; i < end; ++i)
        if (initsol_xx_flag[i]) items[i] = initsol_xx[i];

      items[bfixidx]        = 1.0; // the variable at bfixidx is always 1
      // The full slice 0..num_var is written, so variables without a user value get the cached
      // value or zero.
      task_putxx_slice(st,0,num_var,items);
    }
  }

  /** 
      Get dual solution status.
      @return The dual solution status.
  */
  public SolutionStatus getDualSolutionStatus()   {return getDualSolutionStatus(solutionptr);} 
  /** 
      Get problem status.
      @return the problem status.
  */
  public ProblemStatus getProblemStatus()         {return getProblemStatus(solutionptr);}
  /** 
      Get primal solution status.
      @return The primal solution status.
  */
  public SolutionStatus getPrimalSolutionStatus() {return getPrimalSolutionStatus(solutionptr);}
  /** 
      Dual objective value of the default solution.
      @return Dual objective value.
  */
  public double dualObjValue() throws SolutionError {return get_sol_cache(SolutionType.Default,false).dobj;}
  /** 
      Primal objective value of the default solution.
      @return Primal objective value.
  */
  public double primalObjValue() throws SolutionError
  {
    // Both objective values require an acceptable solution: the primal status here, and the dual
    // status for dualObjValue.
    return get_sol_cache(SolutionType.Default,true).pobj;
  }

  
  /**
   * Resolves the solution type and checks its status. Default becomes solutionptr, and if that is
   * also Default, the first existing of integer, basic and interior-point is taken. A missing
   * solution throws SolutionError. Unless skip_status_check is set, the primal or dual status must
   * be acceptable under acceptable_sol, or the method throws with a message naming the status, the
   * expectation, the solution type and the problem status.
   */
  protected SolutionStruct get_sol_cache(SolutionType whichSol,boolean primal,boolean skip_status_check)
  throws SolutionError
  {
    SolutionStruct p = null;
    
    SolutionType which = whichSol;
    if (which == SolutionType.Default) which = solutionptr;
    
    if (which == SolutionType.Default)
    {      
      /*** 
          implicit selection: integer, then basic, then interior-point
      ***/
      
      if (sol_itg != null)
        p = sol_itg;
      else if (sol_bas != null)
        p = sol_bas;
      else
        p = sol_itr;
    }
    else if (which == SolutionType.Interior)            p = sol_itr;
    else if (which == SolutionType.Basic)               p = sol_bas;
    else if (which == SolutionType.Integer)             p = sol_itg;

    // After a mixed-integer solve only sol_itg exists, so Default resolves to it, while a request
    // for Interior throws here.
    if (p == null) throw new SolutionError("Solution not available");

    // primal decides which status is tested against acceptable_sol.
    if ( !skip_status_check && 
         !( primal && p.isPrimalAcceptable(acceptable_sol) || 
            !primal && p.isDualAcceptable(acceptable_sol)))    
    {      
      // A dual request on the integer solution gets a fixed message instead of the status text.
      if (p == sol_itg && !primal)
        throw new SolutionError("Dual solution does not exists for mixed-integer problems.");

      // Builds, for example, "Solution status is Feasible but Optimal is expected. Reason:
      // Accessing basic solution whose problem status is PrimalAndDualFeasible."
      com.privelix.privelix.fusion.Utils.StringBuffer error = new com.privelix.privelix.fusion.Utils.StringBuffer();
      SolutionStatus solsta = p.pstatus;
      ProblemStatus probsta = p.probstatus;
      // A dual request reports the dual status.
      if (!primal)
        solsta = p.dstatus;
      
      error.appendString("Solution status is ");
      
      if      (solsta == SolutionStatus.Undefined)    error.appendString("Undefined");
      else if (solsta == SolutionStatus.Unknown)      error.appendString("Unknown");
      else if (solsta == SolutionStatus.Optimal)      error.appendString("Optimal");
      else if (solsta == SolutionStatus.Feasible)     error.appendString("Feasible");
      else if (solsta == SolutionStatus.Certificate)  error.appendString("Certificate");
      else if (solsta == SolutionStatus.IllposedCert) error.appendString("IllposedCert");
      
      error.appendString(" but ");

      // The Feasible rule is written as "at least Feasible".
      if      (acceptable_sol == AccSolutionStatus.Anything)    error.appendString("Anything"); 
      else if (acceptable_sol == AccSolutionStatus.Optimal)     error.appendString("Optimal"); 
      else if (acceptable_sol == AccSolutionStatus.Feasible)    error.appendString("at least Feasible"); 
      else if (acceptable_sol == AccSolutionStatus.Certificate) error.appendString("Certificate"); 

      error.appendString(" is expected. Reason: Accessing ");
   
      // The solution type is named by comparing p with the three caches.
      if   (p == sol_itr) error.appendString("interior-point solution");
      else if (p == sol_bas) error.appendString("basic solution");
      else if (p == sol_itg) error.appendString("integer solution");
     
      error.appendString(" whose problem status is ");

      if (probsta==ProblemStatus.Unknown)          error.appendString("Unknown");
      else if (probsta==ProblemStatus.PrimalAndDualFeasible)
        error.appendString("PrimalAndDualFeasible");
      else if (probsta==ProblemStatus.PrimalFeasible)              error.appendString("PrimalFeasible");
      else if (probsta==ProblemStatus.DualFeasible)                error.appendString("DualFeasible");
      else if (probsta==ProblemStatus.PrimalInfeasible)            error.appendString("PrimalInfeasible");
      else if (probsta==ProblemStatus.DualInfeasible)              error.appendString("DualInfeasible");
      else if (probsta==ProblemStatus.PrimalAndDualInfeasible)     error.appendString("PrimalAndDualInfeasible");
      else if (probsta==ProblemStatus.IllPosed)                    error.appendString("IllPosed");
      else if (probsta==ProblemStatus.PrimalInfeasibleOrUnbounded) error.appendString("PrimalInfeasibleOrUnbounded");
      
      error.appendString(".");
      
      throw new SolutionError(error.toString());
    }

    return p;
  }

  /**
   * Shorthand that always checks the status.
   */
  protected SolutionStruct get_sol_cache(SolutionType which,boolean primal)
  throws SolutionError
  {
    return get_sol_cache(which,primal,false);
  }

  
  /**
   * Records initial values for setVariableValues. ensure_initsol_xx first grows the buffers to the
   * task's variable count, so each subj must be below that count. A repeated index keeps its last
   * value.
   */
  protected void setSolution_xx(int subj[], double val[])
  {
    if (immutable) throw new ImmutableError();
    
    ensure_initsol_xx();

    for (int i = 0, end = subj.length; i < end; ++i)
    {
      initsol_xx[subj[i]]      = val[i];
      initsol_xx_flag[subj[i]] = true;  
    }
  }
  
  /**
   * Keeps initsol_xx and its flags at least as long as the task's variable count. First use
   * creates both with all flags false, and later variables extend them while keeping the old
   * values and flags. They never shrink.
   */
  protected void ensure_initsol_xx()
  {
    int num_var = task_numvar();

    if (initsol_xx == null)
    {
      initsol_xx = new double[num_var];
      int i = 0;
      int     begin = 0, end = 0;
      begin = 0;
      end = num_var;
      
      // For a task with no variables the flag array has length 0.
      final boolean[] temp = new boolean[ (begin < end ? end-begin : 0) ];
      begin = 0;
      end = temp.length;
      for (i = begin; i < end; ++i)
        temp[i] = false;
      
      initsol_xx_flag = temp;
    }
    else if (initsol_xx.length < num_var)
    {
      // Old values and flags are copied into the longer arrays; the new tail starts unflagged.
      double[]  old_xx  = initsol_xx;
      boolean[] old_xx_flag = initsol_xx_flag;
      
      initsol_xx        = new double[num_var];
      initsol_xx_flag   = new boolean[num_var];
      
      Tools.arraycopy(old_xx, 0, initsol_xx, 0, old_xx.length);
      
      for (int i = 0, end = old_xx.length; i < end; ++i)
        initsol_xx_flag[i] = old_xx_flag[i];
    }
  }

  protected int[] getSolution_accptr(SolutionType st) throws SolutionError
  {
    // No status check: accptr only gives the start of each ACC in accx and accy, and the callers
    // fetch those arrays with a check.
    return get_sol_cache(st,true,true).accptr;
  }
  protected double[] getSolution_accy(SolutionType st) throws SolutionError
  { 
    // accy is checked as a dual quantity and accx as a primal one.
    return get_sol_cache(st,false).accy;
  }
  protected double[] getSolution_accx(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,true).accx;
  }
  protected double[] getSolution_bars(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,false).bars;
  }
  protected double[] getSolution_barx(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,true).barx;
  }
  protected double[] getSolution_y(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,false).y;
  }
  protected double[] getSolution_xc(SolutionType st) throws SolutionError
  {
    return get_sol_cache(st,true).xc;
  }

  /* --------------------- SOLUTION ACCESSORS ---------------- */
  /**
   * <p>Get the <code>suc</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_suc(SolutionType which) throws SolutionError { return get_sol_cache(which,false).suc; }
  /**
   * <p>Get the <code>slc</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_slc(SolutionType which) throws SolutionError { return get_sol_cache(which,false).slc; }
  /**
   * <p>Get the <code>sux</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_sux(SolutionType which) throws SolutionError { return get_sol_cache(which,false).sux; }
  /**
   * <p>Get the <code>slx</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_slx(SolutionType which) throws SolutionError { return get_sol_cache(which,false).slx; }
  /**
   * <p>Get the <code>yx</code> values of the requested solution.</p>
   * @throws SolutionError When requested solution is not available.
   */
  protected double[] getSolution_yx(SolutionType which) throws SolutionError { return get_sol_cache(which,false).yx; }

  /**
   * xx goes through the primal status check, unlike the dual arrays above.
   */
  protected double[] getSolution_xx(SolutionType which) throws SolutionError { return get_sol_cache(which,true).xx; }

  /**
   * Select the solution type used by default.
   */
  public void selectedSolution(SolutionType which) { solutionptr = which; }
  /**
   * Returns the accepted solution status.
   */
  public AccSolutionStatus getAcceptedSolutionStatus() { return this.acceptable_sol; }
  /**
   * Set the accepted solution status.
   */
  public void acceptedSolutionStatus(AccSolutionStatus accspec) { acceptable_sol = accspec; }
  /** 
   * Get the problem status of the selected solution type.
   * @param which Solution type
   * @return The problem status of type {@code which}.
   */
  public ProblemStatus getProblemStatus(SolutionType which)
  {
    // Same fallback as get_sol_cache, but Default is not replaced by solutionptr here;
    // getProblemStatus() does that first. No solution gives Unknown.
    SolutionStruct sol = null;
    if (which == SolutionType.Default) {
      if (sol_itg != null)
        sol = sol_itg;
      else if (sol_bas != null)
        sol = sol_bas;
      else
        sol = sol_itr;
    }
    else if (which == SolutionType.Interior)
      sol = sol_itr;
    else if (which == SolutionType.Basic)
      sol = sol_bas;
    else if (which == SolutionType.Integer)
      sol = sol_itg;

    return sol != null ? sol.probstatus : ProblemStatus.Unknown;
  }
  /**
   * Get the dual solution status of the selected solution type.
   * @param which Solution type
   * @return The solution status of type {@code which}.
   */
  public SolutionStatus getDualSolutionStatus(SolutionType which) { return getSolutionStatus(which,false); }
  /**
   * Get the primal solution status of the selected solution type.
   * @param which Solution type
   * @return The solution status of type {@code which}.
   */
  public SolutionStatus getPrimalSolutionStatus(SolutionType which) { return getSolutionStatus(which,true); }

  /**
   * The status check is skipped so that an unacceptable status is still reported; a missing
   * solution gives Undefined instead of an exception.
   */
  protected SolutionStatus getSolutionStatus(SolutionType which,boolean pri)
  {
    try {
      SolutionStruct sol = get_sol_cache(which,pri,true);

      if (pri)
        return sol.pstatus;
      else
        return sol.dstatus;
    } catch (SolutionError e) {
      return SolutionStatus.Undefined;
    }
  }

  /**
   * Writes the evaluated rows of expr into the rows named by ridxs, one entry per element. A
   * non-negative entry is a constraint row; a negative entry is an AFE row. ridxs must have at
   * least as many entries as the expression has elements.
   */
  /**
   * A conic constraint holds -(1+k) for its element k; the update code reads a negative entry
   * -(1+r) as AFE row r, so each such entry is mapped to the element's AFE row.
   */
  private int[] afe_rows(int[] idxs)
  {
    // Example: idxs {4,-1,-3} with acon_elm_afe[0] = 10 and acon_elm_afe[2] = 12 gives
    // {4,-11,-13}. Non-negative entries pass through unchanged.
    int[] res = Tools.arraycopy(idxs);
    for (int i = 0; i < res.length; ++i)
      if (res[i] < 0) res[i] = -(1+acon_elm_afe[-(1+res[i])]);
    return res;
  }

  /**
   * Replaces whole rows with the rows of expr. Constraint rows go through putarows and AFE rows
   * through putfrows; each row's parameter code is replaced when the expression has code and
   * cleared when it has none. A mix of both kinds is first split into two row sets in xs, and xs
   * is cleared at the end.
   */
  protected void update(int [] ridxs,Expression expr)
  {
    if (immutable)
      throw new ImmutableError();
    // Cone element slots are turned into AFE rows before the rows are sorted by kind.
    ridxs = afe_rows(ridxs);

    ExprOptimizeCode codetree = new ExprOptimizeCode(new ExprCompress(expr));
    ExprDense tree = new ExprDense(codetree);
    // Evaluated onto ws with rs as the second stack, the reverse of the constraint builders.
    tree.recursive_eval(ws,this.rs,xs,cache_evaluations);

    int ptr_base = 0, cof_base = 0, sp_base = 0, nidxs_base = 0,
      shape_base = 0;
    int nd,nelem,nnz;
    boolean hassp;
    int [] i32;
    long [] i64;
    double [] f64;
    // After pop_expr, the ws fields below describe the evaluated result.
    ws.pop_expr();
    nd = ws.nd;
    shape_base = ws.shape_base;
    nelem = ws.nelem;
    nnz = ws.nnz;
    hassp = ws.hassp;
    sp_base = ws.sp_base;
    ptr_base = ws.ptr_base;
    nidxs_base = ws.nidxs_base;
    cof_base = ws.cof_base;

    int code_base = ws.code_base;
    int codeptr_base = ws.codeptr_base;
    int cconst_base = ws.cconst_base;
    int ncodeatom = ws.ncodeatom;

    i32 = ws.i32;
    i64 = ws.i64;
    f64 = ws.f64;

    // Non-negative entries of ridxs are constraint rows; a negative entry -(1+k) denotes AFE row k.
    int nc = 0;
    // nc counts constraint rows, and nelem - nc rows are AFE rows.
    for(int i=0;i<nelem;++i) if (ridxs[i] >= 0) ++nc;

    int nanrows = nelem - nc;
    if (nc == nelem)
    {
      // All rows are constraints, so they are written straight from ws.
      putarows(ridxs,ws,nelem,nnz,
               ptr_base,nidxs_base,cof_base);
      // Without code, clear_row_code drops any code stored for these rows, so a later
      // flush_parameters no longer rewrites them.
      if (ncodeatom > 0)
        con_blocks.replace_row_code(ws,ridxs,
                                    ptr_base,nidxs_base,
                                    codeptr_base,code_base,cconst_base);
      else
        con_blocks.clear_row_code(ridxs);
    }
    else if (nanrows == nelem)
    {
      // frows holds the decoded AFE rows that putfrows writes into.
      int [] frows = new int[nelem];
      // Decodes the AFE row index, so ridxs[i] = -1 gives row 0 and ridxs[i] = -3 gives row 2.
      for (int i=0;i<nelem;++i) frows[i] = -1-ridxs[i];
      putfrows(frows,0,
               ws,nelem,nnz,
               ptr_base,nidxs_base,cof_base);
      if (ncodeatom > 0)
      {
        int [] afrows = new int[nelem];
        for (int i=0;i<nelem;++i) afrows[i] = -1-ridxs[i];
        afe_blocks.replace_row_code(ws,afrows,
                                    ptr_base,nidxs_base,
                                    codeptr_base,code_base,cconst_base);
      }
      else
      {
        int [] afrows = new int[nelem];
        for (int i=0;i<nelem;++i) afrows[i] = -1-ridxs[i];
        afe_blocks.clear_row_code(afrows);
      }
    }
    else
    {
      // Mixed rows: entries are counted per kind to size the split buffers. With ridxs {2,-5,7}
      // and row entry counts {2,1,3}, nnz_nc is 5 and nanrows_nnz is 1.
      int nc_code = 0, nanrows_code = 0, nanrows_nnz = 0, nnz_nc = 0;
      for(int i=0;i<nelem;++i)
        if (ridxs[i] >= 0)
          nnz_nc += i32[ptr_base+i+1]-i32[ptr_base+i];
        else
          nanrows_nnz += i32[ptr_base+i+1]-i32[ptr_base+i];

      // Row lists, pointer arrays, subscripts and coefficients for each kind are carved out of xs.
      int rs_nc = xs.alloci32(nc);
      int rs_nanrows = xs.alloci32(nanrows);
      int ptr_nc = xs.alloci32(nc+1);
      int ptr_nanrows = xs.alloci32(nanrows+1);
      int sub_nc = xs.alloci64(nnz_nc);
      int sub_nanrows = xs.alloci64(nanrows_nnz);
      int cof_nc = xs.allocf64(nnz_nc);
      int cof_nanrows = xs.allocf64(nanrows_nnz);

      // The arrays are read only after all allocations, since an allocation may replace xs's
      // arrays; the same re-read happens after the code allocations below.
      int [] si32 = xs.i32;
      long[] si64 = xs.i64;
      double [] sf64 = xs.f64;

      si32[ptr_nc] = 0;
      si32[ptr_nanrows] = 0;
      int i_nc = 0, i_nanrows = 0, inc_nc = 0, inc_nanrows = 0;

      // Copies each row's entries into its kind's buffers and records the running end, so each
      // kind gets its own pointer array starting at 0.
      for (int i=0;i<nelem;++i)
      {
        int p0,p1;
        p0 = i32[ptr_base+i];
        p1 = i32[ptr_base+i+1];

        if (ridxs[i] >= 0) {

          Tools.arraycopy(i64,nidxs_base+p0,si64,sub_nc+inc_nc,p1-p0);
          Tools.arraycopy(f64,cof_base+p0,sf64,cof_nc+inc_nc,p1-p0);

          inc_nc += p1-p0;
          
          // The row index and the running end are recorded for the constraint side.
          si32[rs_nc+i_nc] = ridxs[i];
          si32[ptr_nc+i_nc+1] = inc_nc;
          ++i_nc;
        }
        else
        {
          Tools.arraycopy(i64,nidxs_base+p0,si64,sub_nanrows+inc_nanrows,p1-p0);
          Tools.arraycopy(f64,cof_base+p0,sf64,cof_nanrows+inc_nanrows,p1-p0);

          inc_nanrows += p1-p0;
          
          // AFE rows are stored decoded as -1-ridxs[i].
          si32[rs_nanrows+i_nanrows] = -1-ridxs[i];
          si32[ptr_nanrows+i_nanrows+1] = inc_nanrows;
          ++i_nanrows;
        }
      }

      int [] arows = new int[nc];
      for (int i=0;i<nc;++i) arows[i] = si32[rs_nc+i];
      // arows is copied out of xs because putarows takes a plain row array.
      putarows(arows,xs,nc,nnz_nc,
               ptr_nc,sub_nc,cof_nc);
      // putfrows reads the AFE row list straight from xs.i32 at offset rs_nanrows.
      putfrows(si32,rs_nanrows,xs,nanrows,nanrows_nnz,
               ptr_nanrows,sub_nanrows,cof_nanrows);

      if (ncodeatom > 0)
      {
        // Code lengths per kind come from the code pointer array, which is indexed by entry
        // position: entries p0..p1 of a row own the code from codeptr[p0] to codeptr[p1].
        for(int i=0;i<nelem;++i)
          if (ridxs[i] >= 0)
            nc_code += i32[codeptr_base+i32[ptr_base+i+1]]-i32[codeptr_base+i32[ptr_base+i]];
          else
            nanrows_code += i32[codeptr_base+i32[ptr_base+i+1]]-i32[codeptr_base+i32[ptr_base+i]];

        // One code pointer per entry, plus one, for each kind.
        int ptr_code_nc = xs.alloci32(nnz_nc+1);
        int ptr_code_nanrows = xs.alloci32(nanrows_nnz+1);
        int code_nc = xs.alloci32(nc_code);
        int code_nanrows = xs.alloci32(nanrows_code);
        int cconst_nc = xs.allocf64(nc_code);
        int cconst_nanrows = xs.allocf64(nanrows_code);
        // Re-read, since the allocations just made may have replaced xs's arrays.
        si32 = xs.i32;
        sf64 = xs.f64;

        si32[ptr_code_nc] = 0;
        si32[ptr_code_nanrows] = 0;
        inc_nc = 0; inc_nanrows = 0;
        int inc_nc_code = 0, inc_nanrows_code = 0;

        for (int i=0;i<nelem;++i)
        {
          int p0,p1;
          p0 = i32[ptr_base+i];
          p1 = i32[ptr_base+i+1];

          if (ridxs[i] >= 0)
          {
            // Copies the code and constants of all of the row's entries as one slice.
            Tools.arraycopy(i32,code_base+i32[codeptr_base+p0],
                            si32,code_nc+inc_nc,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            Tools.arraycopy(f64,cconst_base+i32[codeptr_base+p0],
                            sf64,cconst_nc+inc_nc,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            // Records the running code end after each entry, so each kind gets a code pointer
            // array that matches its entries.
            for(int j=p0;j<p1;++j)
            {
              inc_nc += i32[codeptr_base+j+1]-i32[codeptr_base+j];
              si32[ptr_code_nc+inc_nc_code+1] = inc_nc;
              ++inc_nc_code;
            }
          }
          else
          {
            Tools.arraycopy(i32,code_base+i32[codeptr_base+p0],
                            si32,code_nanrows+inc_nanrows,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            Tools.arraycopy(f64,cconst_base+i32[codeptr_base+p0],
                            sf64,cconst_nanrows+inc_nanrows,
                            i32[codeptr_base+p1]-i32[codeptr_base+p0]);
            for(int j=p0;j<p1;++j)
            {
              inc_nanrows += i32[codeptr_base+j+1]-i32[codeptr_base+j];
              si32[ptr_code_nanrows+inc_nanrows_code+1] = inc_nanrows;
              ++inc_nanrows_code;
            }
          }
        }

        int [] crows = new int[nc];
        for (int i=0;i<nc;++i) crows[i] = si32[rs_nc+i];
        // Each kind gets its own code, indexed by its own rows.
        con_blocks.replace_row_code(xs,crows,
                                    ptr_nc,sub_nc,ptr_code_nc,code_nc,cconst_nc);
        int [] frows = new int[nanrows];
        for (int i=0;i<nanrows;++i) frows[i] = si32[rs_nanrows+i];
        afe_blocks.replace_row_code(xs,frows,
                                    ptr_nanrows,sub_nanrows,ptr_code_nanrows,code_nanrows,cconst_nanrows);
      }
      else
      {
        // No code: stored code is cleared for both kinds.
        int [] crows = new int[nc];
        for (int i=0;i<nc;++i) crows[i] = si32[rs_nc+i];
        con_blocks.clear_row_code(crows);
        int [] frows = new int[nanrows];
        for (int i=0;i<nanrows;++i) frows[i] = si32[rs_nanrows+i];
        afe_blocks.clear_row_code(frows);
      }
    }

    // Releases all scratch taken from xs in this call.
    xs.clear();
  }
  
  /**
   * Update a constraint
   * @param ridxs Row indices to update
   * @param expr New expression (reshapeable to (ridxs.length, vidxs.length)).
   * @param vidxs Variable columns to update
   */
  protected void update(int[] ridxs, Expression expr, int[] vidxs)
  {
    // Cone element slots are mapped to AFE rows first, as in the other update.
    ridxs = afe_rows(ridxs);
    if (immutable)
      throw new ImmutableError();

    // Rows that carry parameter code cannot be updated column by column. A constraint row is
    // checked by its index, and an AFE row -(1+r) by r.
    for (int i =0; i < ridxs.length; ++i)
      if (ridxs[i] >= 0 && con_blocks.row_is_parameterized(ridxs[i]) ||
      ridxs[i] < 0 && afe_blocks.row_is_parameterized(-ridxs[i]-1))
        throw new UpdateError("Cannot update parameterized constraint");
       
    // Compressed and densified only; parameter code is not optimized here.
    ExprDense ed = new ExprDense(new ExprCompress(expr));

    ed.recursive_eval(ws, rs, xs, cache_evaluations);
    // After pop_expr, the ws fields describe the evaluated result.
    ws.pop_expr();

    int nd         = ws.nd;
    int nel        = ws.nelem;
    int nnz        = ws.nnz;
    boolean hassp  = ws.hassp;
    int ncodeatom = ws.ncodeatom;
    
    int shapebase  = ws.shape_base;
    int ptrbase    = ws.ptr_base;
    int spbase     = ws.sp_base;
    int nidxsbase  = ws.nidxs_base;
    int cofbase    = ws.cof_base;
    int codebase   = ws.code_base;
    int codeptrbase = ws.codeptr_base;
    int cconstbase = ws.cconst_base;

    
    int[] ibuf = ws.i32;
    long[] lbuf = ws.i64;
    double[] fbuf = ws.f64;
   
    int nrows = 0;

   
    // nrows counts constraint rows, and numafe counts the AFE rows.
    for (int i =0; i < nel; ++i)
      if (ridxs[i] >= 0)
        ++nrows;

    int numafe = nel - nrows;

    int numrow = nel;
    int numcol = vidxs.length;

    // rows are a mix of constraints and affine expressions
    if (nrows != nel && numafe != nel)      
    {
      // Mixed rows. Each kind gets a dense block of its rows times numcol columns, so every listed
      // column of every row is written, as 0 where the expression has no entry.
      int nnz_ = nrows * vidxs.length;
      double[] acof = new double[nnz_];
      int[] asubi = new int[nnz_];
      
      {
        int k = 0;
        for (int i = 0; i < nrows; ++i)
          for (int j = 0; j < numcol; ++j)
            asubi[k++] = vidxs[j];
 
      }


      // Size equals numafe*numcol because numrow is nel.
      double[] acof_afe  = new double[numrow * numcol - nrows * vidxs.length ];
      // The column subscripts repeat vidxs once per AFE row.
      int[] asubi_afe = new int[numrow*numcol - nrows * vidxs.length];

      {
        int k = 0;
        for (int i = 0; i < numafe; ++i)
          for (int j = 0; j < numcol; ++j)
            asubi_afe[k++] = vidxs[j];
      }

      // cofpos and cofpos_afe are the starts of the current row in each kind's dense block.
      int  cofpos = 0, cofpos_afe = 0;
      int[] subi_con = new int[nnz_];
      int[] subi_afe = new int[numafe * vidxs.length];
     
      int code_len_con = 0, code_len_afe = 0;
      
      for (int i = 0; i < nel; ++i)
      {
        int p0 = ibuf[ptrbase + i], p1 = ibuf[ptrbase + i + 1];
        
        // map values into A values
        int at = p0, ei = 0;
                    
        // Merge of the row's subscripts with vidxs; both must be ascending. With vidxs {2,5,9} and
        // row entries 5:1.5 and 9:-1.0, the row's block becomes {0, 1.5, -1.0}. Entries whose
        // column is not in vidxs are skipped.
        while (ei < vidxs.length && at< p1)
        {
          if (vidxs[ei] < lbuf[nidxsbase + at])
            ++ei;
          else if (vidxs[ei] > lbuf[nidxsbase + at])
            ++at;
          else
          {
            if (ridxs[i] >= 0)
              acof[cofpos+ei] = fbuf[cofbase+at++];
            else
              acof_afe[cofpos_afe+ei] = fbuf[cofbase+at++];
            ++ei;
          }
        }

        // map rows and cols into A subscripts
        if (ridxs[i] >= 0)
        {
          // The row subscripts repeat the row index once per column; AFE rows are decoded from
          // -(1+r).
          for (int j = 0; j < vidxs.length; ++j)
            subi_con[cofpos + j ] = ridxs[i];
          
          cofpos += vidxs.length;
        }
        else
        {
          for (int j = 0; j < vidxs.length; ++j)
            subi_afe[cofpos_afe + j] = - (ridxs[i]+1);

          cofpos_afe += vidxs.length;
        }
      } 
     
      // cofpos entries of the constraint block are written, and the AFE entries go to
      // putafefijlist.
      task_putaijlist(subi_con, asubi, acof, cofpos);
      task_putafefijlist(subi_afe, asubi_afe, acof_afe);
   
      if (ncodeatom > 0)
      {
        // cofpos and cofpos_afe keep growing by each row's entry counts, and the sums size the
        // subscript buffers allocated next.
        for (int i = 0; i < nel; ++i)
        {
          if (ridxs[i] >= 0)
          {
            cofpos += ibuf[ptrbase+i+1] - ibuf[ptrbase + i];
          }
          else
          {
            cofpos_afe += ibuf[ptrbase+i+1] - ibuf[ptrbase + i];
          }
        }

        int[] conidxs = new int[nrows];
        int[] afeidxs = new int[numafe];

        // Row pointer arrays for the code passed to replace_row_code, one per kind.
        int ptr_con_ptr = xs.alloci32(nrows + 1);
        int ptr_afe_ptr = xs.alloci32(numafe + 1);

        int ptr_con_cof = xs.alloci64(cofpos);
        int ptr_afe_cof = xs.alloci64(cofpos_afe);

        double[] arena_f64 = xs.f64;
        long[] arena_i64 = xs.i64;
        int[] arena_i32 = xs.i32;
        
        arena_i32[ptr_con_ptr] = 0;
        arena_i32[ptr_afe_ptr] = 0;
        
        int ptrpos_con = 0, ptrpos_afe = 0;

        int conctr=0, afectr=0;
        
        // Each kind's row list and running entry counts, as in the mixed case of the other update.
        for (int i = 0; i < nel; ++i)
        {
          int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase+i+1];
          
          if (ridxs[i] >= 0)
          {
            ptrpos_con += p1-p0;
            conidxs[conctr] = ridxs[i];
            arena_i32[ptr_con_ptr + conctr + 1] = ptrpos_con;
            ++conctr;
          }
          else
          {
            ptrpos_afe += p1-p0;
            afeidxs[afectr] = -(ridxs[i]+1);
            arena_i32[ptr_afe_ptr+afectr+1] = ptrpos_afe;
            ++afectr;
         }
          
        }

        // Code lengths per kind, taken from the code pointers of each row's first and last entry.
        for (int i = 0; i < nel; ++i)
        {
          if (ridxs[i] >= 0)
          {
            code_len_con += ibuf[codeptrbase+ibuf[ptrbase+i+1]] - ibuf[codeptrbase + ibuf[ptrbase + i]];
          }
          else
          {
            code_len_afe += ibuf[codeptrbase + ibuf[ptrbase+i+1]] - ibuf[codeptrbase + ibuf[ptrbase + i]];
          }


        }
        
        int ptr_con_code_vcof = xs.alloci32(cofpos+1);
        int ptr_afe_code_vcof = xs.alloci32(cofpos_afe+1);

        int ptr_con_code_ivec = xs.alloci32(code_len_con);
        int ptr_afe_code_ivec = xs.alloci32(code_len_afe);
        
        int ptr_con_code_fval = xs.allocf64(code_len_con);
        int ptr_afe_code_fval = xs.allocf64(code_len_afe);
        // The arrays are re-read after allocating, since the allocations may have replaced them.
        arena_i32 = xs.i32;
        arena_f64 = xs.f64;
        
        arena_i32[ptr_con_code_vcof] = 0;  
        arena_i32[ptr_afe_code_vcof] = 0;  
        
        // Positions restart at zero for the copying pass.
        cofpos = 0; cofpos_afe=0;int codepos_con = 0, codepos_afe = 0;
        
        for (int i = 0; i < nel; ++i)
        {
          int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase+i+1];
          
          if (ridxs[i] >= 0)
          {
            Tools.arraycopy(ibuf,codebase + ibuf[codeptrbase + p0], arena_i32, ptr_con_code_ivec + codepos_con, (ibuf[codeptrbase+p1]-ibuf[codeptrbase+p0])); //< append IDXs
            Tools.arraycopy(fbuf,cconstbase + ibuf[codeptrbase + p0], arena_f64, ptr_con_code_fval + codepos_con, (ibuf[codeptrbase+p1]-ibuf[codeptrbase + p0])); //< append constants
            
            // Per entry: its variable subscript and the running code end.
            for (int j =p0; j < p1; ++j)
            {
              codepos_con += ibuf[codeptrbase+j+1]-ibuf[codeptrbase + j];
              arena_i64[ptr_con_cof + cofpos] = lbuf[nidxsbase + j];
              arena_i32[ptr_con_code_vcof + cofpos + 1] = codepos_con;              
              ++cofpos;
            } 
          }
          else
          {
            Tools.arraycopy(ibuf,codebase + ibuf[codeptrbase + p0], arena_i32, ptr_afe_code_ivec + codepos_afe, (ibuf[codeptrbase+p1]-ibuf[codeptrbase+p0])); //< append IDXs
            Tools.arraycopy(fbuf,cconstbase + ibuf[codeptrbase + p0], arena_f64, ptr_afe_code_fval + codepos_afe, (ibuf[codeptrbase+p1]-ibuf[codeptrbase + p0])); //< append constants
            
            for (int j = p0; j < p1; ++j)
            {
              codepos_afe += ibuf[codeptrbase+j+1]-ibuf[codeptrbase + j];
              arena_i64[ptr_afe_cof + cofpos_afe] = lbuf[nidxsbase + j];
              arena_i32[ptr_afe_code_vcof + cofpos_afe + 1] = codepos_afe;              
              ++cofpos_afe;
            }
          }
        }

        // Each kind's code replaces the code stored for its rows.
        con_blocks.replace_row_code(xs, conidxs, ptr_con_ptr, ptr_con_cof,
                                    ptr_con_code_vcof,ptr_con_code_ivec, ptr_con_code_fval);
      
        afe_blocks.replace_row_code(xs, afeidxs, ptr_afe_ptr, ptr_afe_cof,
                                    ptr_afe_code_vcof,ptr_afe_code_ivec, ptr_afe_code_fval);
              }
      else
      {
        // The expression has no code, so stored code is cleared for every touched row.
        int[] conidxs = new int[nrows];
        int[] afeidxs = new int[nel-nrows];

        int  
          conctr=0, afectr=0;

        for (int i = 0; i < nel; ++i)
          if (ridxs[i] >= 0)
          {
            conidxs[conctr] = ridxs[i];                      
            ++conctr;
          }
          else
          {
            afeidxs[afectr] = -(ridxs[i]+1);
            ++afectr;
          }

        con_blocks.clear_row_code(conidxs);
        afe_blocks.clear_row_code(afeidxs);
      }
    }
    else // all rows are constraints, or all rows are affine expressions
    {      
      // Rows of one kind: a single dense block of rows times columns, filled by the same ascending
      // merge.
      double[] acof = new double[ridxs.length*vidxs.length];
      int asubpos=0;
      
      // map values into the coefficient array
      for(int i = 0; i < nel; ++i)
      {
        int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase + i+1];
                
        int at = p0, ei = 0;
        
        while (ei < vidxs.length && at < p1)
          if ( vidxs[ei] < lbuf[nidxsbase+at] )
            ++ei;
          else if (vidxs[ei] > lbuf[nidxsbase+at])
            ++at;
          else
          {
            acof[asubpos+ei] = fbuf[cofbase+at];
            ++at;
            ++ei;
          }
        // asubpos advances by numcol per row, so the block stays dense.
        asubpos += vidxs.length;
      }

      // All rows are constraints, so every cell of the block is written with putaijlist.
      if (nel == nrows)
      {
        // constraint case
        int asubi_pos = 0;

        int [] asubi = new int[numrow*numcol];
        int [] asubj = new int[numrow*numcol];

        for(int i = 0; i < nel; ++i)
          for(int ei = 0; ei < vidxs.length; ++ei)
          {
            asubi[asubi_pos]   = ridxs[i];
            asubj[asubi_pos++] = vidxs[ei];
          }
        
        // asubpos entries, which is rows times columns.
        task_putaijlist(asubi, asubj, acof, asubpos);

        // Code is stored only when the expression has some.
        if (ncodeatom > 0)
          con_blocks.replace_row_code(ws, ridxs, ptrbase, nidxsbase, 
                           codeptrbase, codebase, cconstbase);
      }
      else
      {
        // affine expression case
        int asubi_pos = 0;

        int [] asubi = new int[numrow*numcol];
        int [] asubj = new int[numrow*numcol];
          
        // All rows are AFEs: their subscripts are decoded from -(1+r) and written with
        // putafefijlist.
        for(int i = 0; i < nel; ++i)
          for(int ei = 0; ei < vidxs.length; ++ei)
          {
            asubi[asubi_pos]   = -(ridxs[i]+1);
            asubj[asubi_pos++] = vidxs[ei];
          }
        task_putafefijlist(asubi, asubj, acof);

        if (ncodeatom > 0)
        {
          int[] afeidxs = new int[nel];
          for (int i = 0; i < nel; ++i)
            afeidxs[i] = -(1+ridxs[i]);
          afe_blocks.replace_row_code(ws, afeidxs, ptrbase, nidxsbase, 
                           codeptrbase, codebase, cconstbase);
        }
      }
    }

    // Releases the scratch taken from xs.
    xs.clear();
  }

  /**
   * Update objective
   * @param expr New objective expression (of size 1).
   * @param var Variable whose objective coefficients are updated
   */
  public void updateObjective(Expression expr, Variable var) 
  {
    // Refuses immutable models, non-scalar expressions and objectives that already hold parameter
    // code.
    if (immutable)
      throw new ImmutableError();

    if (expr.getSize() != 1)
      throw new DimensionError("Invalid expression size for objective");

    if (obj_blocks.code_used > 0)
      throw new UpdateError("Cannot update parameterized constraint");

    int[] vidxs;
    // idxs receives the task indexes of var's entries.
    long[] idxs = new long[var.numInst()];
      
    // When numInst is below getSize, the four-argument inst form is used, with idxspart as an
    // extra buffer.
    if (idxs.length < var.getSize())
    {
      long[] idxspart = new long [idxs.length];
      var.inst(0, idxspart, 0, idxs);
    }
    else
      var.inst(0, idxs);

    // Negative indexes are PSD elements, which this update cannot write.
    for(long el : idxs)
      if (el < 0)
        throw new UpdateError("Updating semidefinite terms is currently not possible");

    // The merge below needs ascending indexes, so an unordered list is put through argQsort and
    // read back through the permutation idxsi.
    boolean isordered = true;
      
    for (int i = 1; i < idxs.length; ++i)
      isordered = isordered && (idxs[i-1] < idxs[i]);

    if (isordered)
    {
      vidxs = new int[idxs.length];
      for (int z = 0; z < idxs.length; ++z)
        vidxs[z] = (int)idxs[z];
    }
    else
    {
      long[] idxsi = new long[idxs.length];
      for (int z = 0; z < idxs.length; ++z)
        idxsi[z] = z;
       
      CommonTools.argQsort(idxsi, idxs, null, 0L, idxs.length);
        
      vidxs = new int[idxsi.length];
        
      for (int z = 0; z < idxsi.length; ++z)
        vidxs[z] = (int)idxs[(int)idxsi[z]];
    }
    
    int numcol = vidxs.length;

    // One objective coefficient per listed column; columns absent from the expression get 0.
    double[] acof  = new double[numcol];

    ExprDense ed = new ExprDense(new ExprCompress(expr));

    ed.recursive_eval(ws, rs, xs, cache_evaluations);
    ws.pop_expr();

    int nd         = ws.nd;
    int nel        = ws.nelem;
    int nnz        = ws.nnz;
    boolean hassp  = ws.hassp;
    int ncodeatom = ws.ncodeatom;
    
    int shapebase  = ws.shape_base;
    int ptrbase    = ws.ptr_base;
    int spbase     = ws.sp_base;
    int nidxsbase  = ws.nidxs_base;
    int cofbase    = ws.cof_base;
    int codebase   = ws.code_base;
    int codeptrbase = ws.codeptr_base;
    int cconstbase = ws.cconst_base;

    // Parameter code in the new expression is refused, so the objective keeps no code.
    if (ncodeatom > 0)
    {
      throw new UpdateError("Cannot update parameterized objective");
    }

    int[] ibuf = ws.i32;
    long[] lbuf = ws.i64;
    double[] fbuf = ws.f64;

    int cofpos = 0;
    
    for(int i = 0; i < nel; ++i)
    {
      int p0 = ibuf[ptrbase+i], p1 = ibuf[ptrbase + i+1];
      
      {
        // map values into A values
        int at = p0, ei = 0;
                    
        // The same sorted merge as in update. The objective has a single row, so acof ends with
        // numcol entries.
        while (ei < vidxs.length && at< p1)
          if ( vidxs[ei] < lbuf[nidxsbase+at] )
            ++ei;
          else if (vidxs[ei] > lbuf[nidxsbase+at])
            ++at;
          else
          {
            acof[cofpos+ei] = fbuf[cofbase+at++];
            ++ei;
          }
        
        cofpos += vidxs.length;
      }
    }

    // Only the columns in vidxs are written; other objective coefficients keep their values.
    task_putclist(vidxs, acof);

    if (ncodeatom > 0)
      obj_blocks.replace_row_code(rs, new int[]{0}, ptrbase, nidxsbase, 
                        codeptrbase, codebase, cconstbase);
  }
  
  /**
   * Creates a parameter without argument checks. It takes num consecutive slots in param_value,
   * where num is the sparsity length or the full shape size, and registers the parameter by name
   * only when the name is non-empty. A duplicate non-empty name throws NameError.
   */
  private Parameter parameter_unchecked(String name, int[] shape, long[] sparsity)
  {
    if (name.length() > 0 && par_map.hasItem(name))
      throw new NameError("Duplicate parameter name");
      
    long _size = Set.size(shape);
    
    // num is the number of stored entries, so a sparse parameter stores only the entries of its
    // pattern.
    int num  = sparsity != null ? sparsity.length : (int)_size;
    
    // The first parameter sizes param_value exactly. Later ones grow it to the larger of twice its
    // length and its length plus num: with length 8, 7 used and num 5, the new length is 16.
    if (param_value == null)
      param_value = new double[num];
    else if ( param_num + num > param_value .length)
    {
      double[] val_tmp=param_value;
      
      // TODO: tune
      int newsize = 2 * val_tmp.length > val_tmp.length + num ?  2*val_tmp.length :  val_tmp.length + num ;
      
      param_value = new double[newsize];
      
      if (param_num > 0)
        Tools.arraycopy(val_tmp, 0, param_value, 0, param_num);
    }
    
    // Slots follow the used ones: with param_num 7 and num 3, islot is {7,8,9}.
    int[] islot = new int[num];
    for (int i = 0; i < num; ++i)
      islot[i] = param_num + i;
    
    ParameterImpl p = new ParameterImpl(this, shape, sparsity,islot);
    
    // Slots are taken whether or not the parameter is named, and new slots read 0.0 until set.
    param_num += num;
    if (name.length() > 0)
    {
      // parameters grows to 64 plus twice the named count when it is full or not yet created.
      if (parameters == null || numparameter == parameters.length)
      {
        Parameter[] parold = parameters;
        parameters = new Parameter[64 + (numparameter << 1)];
        for (int i = 0; i < numparameter;++i) parameters[i] = parold[i];
      }
      parameters[numparameter] = p;
      // The name maps to the parameter's position in parameters, not to its value slots.
      par_map.setItem(name,numparameter);
      ++numparameter;
    }      
    return p;
  }
  /**
   * Checks a flat sparsity pattern: indexes must be strictly increasing and the last must be below
   * the shape size. With shape {2,3}, {0,4,5} passes, while {0,6} and {3,3} throw IndexError. An
   * empty or null pattern is not checked.
   */
  private Parameter parameter_(String name, int[] shape, long[] sparsity)
  {
    if (immutable)
      throw new ImmutableError();
    
    boolean strictinc = true;
    
    int ndim = shape.length;

    if (sparsity != null && sparsity.length > 0)
    {
      strictinc = sparsity[sparsity.length-1] < Set.size(shape);
      for (int i = 1; i < sparsity.length;++i)
        strictinc = strictinc && (sparsity[i-1] < sparsity[i]); 

      if (!strictinc)
        throw new IndexError("Unordered sparsity pattern");
    }

    return parameter_unchecked(name, shape, sparsity);
  }
  
  /**
   * Flattens a per-axis sparsity pattern in row-major order and checks it through the flat form,
   * so unordered entries also throw IndexError. The axis count is taken from the first row, so a
   * non-null pattern needs at least one row.
   */
  private Parameter parameter_(String name, int[] shape, int[][] sparsity)
  {
    if (immutable)
      throw new ImmutableError();

    if (sparsity == null)
      return parameter_unchecked(name, shape, null);

    int n = sparsity.length;
    int ndim = sparsity[0].length;

    // Each row must give one coordinate per axis of the shape.
    if (shape.length != ndim)
      throw new LengthError("Invalid sparsity");

    {
      long[] sp_flat = new long[n];
      long[] sp_mul  = new long[ndim];

      // Row-major multipliers: shape {2,3} gives sp_mul {3,1}, so coordinate (1,2) becomes 5.
      sp_mul[ndim-1] = 1;
      for (int i =1; i < ndim;++i)
        sp_mul[ndim-1-i] = sp_mul[ndim-i]*shape[ndim-i];

      for (int i=0; i < n;++i)
      {
        sp_flat[i] = 0;
        for (int j = 0; j < ndim;++j)
          sp_flat[i] += sparsity[i][j]*sp_mul[j]; 
          
      }
      return parameter_(name, shape, sp_flat);
    }

  }    
  public Parameter parameter(String name) { return parameter_(name,new int[] {},(long[])null); }
  public Parameter parameter(String name,int d0,int d1,int d2) { return parameter_(name,new int[] {d0,d1,d2},(long[])null); }
  public Parameter parameter(String name,int d0,int d1) { return parameter_(name,new int[] {d0,d1},(long[])null); }
  public Parameter parameter(String name,int d0) { return parameter_(name,new int[] {d0},(long[])null); }
 
  
  
  public Parameter parameter(String name, int[] shape) { return parameter_(name,shape,(long[])null); }
  public Parameter parameter(String name, int[] shape,long[] sparsity) { return parameter_(name,shape,sparsity); }
  public Parameter parameter(String name, int[] shape,int[][] sparsity) { return parameter_(name,shape,sparsity); }

  /**
   * Creates an unnamed parameter with scalar shape. 
   */
  public Parameter parameter()              { return parameter_("",new int[] {},(long[])null); }
  
   /**
   * Creates an unnamed parameter.
   * @param d0 Dimension 
   * @param d1 Dimension 
   * @param d2 Dimension 
   */
  public Parameter  parameter(int d0,int d1,int d2) { return parameter_("",new int[] {d0,d1,d2},(long[])null); }
  
   /**
   * Creates an unnamed parameter.
   * @param d0 Dimension 
   * @param d1 Dimension 
   */
  
  public Parameter  parameter(int d0,int d1){ return parameter_("",new int[] {d0,d1},(long[])null); }

  /**
   * Creates an unnamed parameter.
   * @param d0 Dimension 
   */
  public Parameter  parameter(int d0) { return parameter_("",new int[] {d0},(long[])null); }


  /**
   * Creates a parameter of the given shape.
   *
   */
  public Parameter parameter( int[]  shape)
  {
    // Unnamed parameters hold value slots but are not listed in parameters or par_map, so
    // getParameter cannot find them.
    return parameter_("",shape,(long []) null); 
  }

  /**
   * Creates a parameter of the given shape.
   *
   */
  public Parameter parameter( int[]  shape,long[]  v)
  {
    return parameter_("",shape,v); 
  }

  /**
   * Creates a parameter of the given shape.
   *
   */
  public Parameter parameter( int[]  shape,int[][]  v)
  {
    return parameter_("",shape,v); 
  }


  /**
   * Sets the objective name, evaluates expr on two fresh WorkStacks with xs as scratch and checks
   * that it is a single element. Its linear part is written with putobjective and its PSD part
   * with putbarc. Parameter code, if any, is stored as row 0 of obj_blocks.
   */
  private void objective_ (String name,ObjectiveSense sense,Expression expr)
  {
    if (immutable)
      throw new ImmutableError();

    task_putobjectivename(name);

    // Fresh stacks, so rs and ws need not be empty here, unlike in the constraint builders.
    WorkStack blocks1 = new WorkStack();
    WorkStack blocks2 = new WorkStack();

    ExprDense dexpr = new ExprDense(new ExprOptimizeCode(new ExprCompress(expr)));
    dexpr.recursive_eval(blocks1,blocks2,xs,cache_evaluations);
    blocks1.pop_expr();
    
    // Read the evaluated expression
    int[] i32 = blocks1.i32; double[] f64 = blocks1.f64; long[] i64 = blocks1.i64;
    int nd = blocks1.nd,
        na = blocks1.nelem,
        nt = blocks1.nnz,
        ncode  = blocks1.ncodeatom,
        ptrb      = blocks1.ptr_base,       
        shapeb    = blocks1.shape_base,
        nidxsb    = blocks1.nidxs_base,   
        cofb      = blocks1.cof_base,
        codeb     = blocks1.code_base,
        cptrb     = blocks1.codeptr_base,
        cconstb   = blocks1.cconst_base;
    boolean hassp = blocks1.hassp;
    
    // check shape
    {
      // The shape's product and the element count must both be 1; a scalar shape {} has product 1.
      long len = 1;
      for (int i = 0; i < nd; ++i)
        len *= i32[shapeb + i];
      if (len != 1)
        throw new LengthError("Invalid expression size for objective");
      if (na != 1)
        throw new LengthError("Invalid expression for objective");
    }
    
    // Count nonzeros
    int numnz  = 0;
    int numbarnz  = 0;
    // Negative subscripts are PSD elements, and all others, including 0, go to the linear part.
    for (int i = 0; i < nt; ++i)
      if (i64[nidxsb + i] < 0)
        ++numbarnz;
      else if (i64[nidxsb + i] >= 0)
        ++numnz;
    
    // Setup linear part
    {
      int[] subj = new int[numnz];
      double[] cof  = new double[numnz];
      int off  = 0;
      for (int i = 0; i < nt; ++i)
        if (i64[nidxsb + i] >= 0)
        {
          subj[off] = (int) i64[nidxsb + i];
          cof[off]  = f64[cofb + i];
          ++off;
        }
      
      // The constant passed is 0.0; only subscripted entries reach the coefficients.
      task_putobjective(sense == ObjectiveSense.Maximize,
                               subj,cof,0.0);
    }

    // Setup bar part
    if (numbarnz > 0)
    {
      // The PSD part reads the first numbarnz entries, so it relies on PSD subscripts coming first
      // in the row, as putfrows and putarows also do.
      int[] barsubj = new int[numbarnz];
      int[] barsubi = new int[numbarnz];
      int[] barsubj_ = new int[numbarnz];
      double[] barcof = new double[numbarnz];

      for (int i = 0; i < numbarnz; ++i)
      {
        // -(1+k) decodes to element k, which gives the PSD variable and its (i,j) position.
        long barj = -(i64[nidxsb + i] + 1);
        barsubj[i] = barvar_block_elm_barj[(int) barj];
        barsubi[i] = barvar_block_elm_i[(int) barj];
        barsubj_[i] = barvar_block_elm_j[(int) barj];
        // Off-diagonal coefficients are halved because a symmetric coefficient matrix counts that
        // entry twice in its inner product with the variable, so 2.0 on element (1,0) becomes 1.0.
        barcof[i] = (barsubi[i] == barsubj_[i]) ? f64[cofb + i] : 0.5 * f64[cofb + i];
      }

      task_putbarc(barsubj, barsubi, barsubj_, barcof);
    }

    // Stored as row 0, so flush_parameters rewrites the objective from parameter values.
    if (ncode > 0)
      obj_blocks.replace_row_code(blocks1,new int[] {0},ptrb,nidxsb,cptrb,codeb,cconstb);
  }

  /**
   * Set the objective.
   *
   */
  public void objective(double constant)
  {
    // Constant objectives default to Minimize.
    objective_("", ObjectiveSense.Minimize,Expr.constTerm(constant));
  }
  /**
   * Set the objective.
   *
   */
  public void objective(ObjectiveSense sense,double constant)
  {
    objective_("", sense,Expr.constTerm(constant)); 
  }

  /**
   * Set the objective.
   *
   */
  public void objective(ObjectiveSense sense, Expression expr)
  {
    objective_("", sense,expr); 
  }

  /**
   * Set the objective.
   *
   */
  public void objective(String name,double constant)
  {
    objective_(name, ObjectiveSense.Minimize,Expr.constTerm(constant)); 
  }

  /**
   * Set the objective.
   *
   */
  public void objective(String name, ObjectiveSense sense, double constant)
  {
    objective_(name, sense,Expr.constTerm(constant));
  }

  /**
   * Set the objective.
   *
   */
  public void objective(String name, ObjectiveSense sense, Expression expr)
  {
    objective_(name, sense,expr);
  }

  /**
   * Each constraint overload passes the expression and domain to constraint_, whose overload is
   * chosen by the domain type. The unnamed forms pass "", so the constraint is not registered by
   * name.
   */
  public RangedConstraint constraint(ExprRangeDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }
  
  /**
   * Add new constraint to the model.
   */
  public RangedConstraint constraint(String name, ExprRangeDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }
  
  /**
   * Add new constraint to the model.
   */
  public RangedConstraint constraint(Expression expr, RangeDomain dom)    
  { return constraint_("",expr,dom); }
  
  /**
   * Add new constraint to the model.
   */
  public RangedConstraint constraint(String name,Expression expr, RangeDomain dom)    
  { return constraint_(name,expr,dom); }
  
  public Constraint constraint(  ExprConicDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,  ExprConicDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(Expression expr,  ConeDomain dom)    
  { return constraint_("",expr,dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,Expression expr, ConeDomain dom)
  { return constraint_(name,expr,dom); }

  public Constraint constraint(ExprLinearDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,  ExprLinearDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(Expression expr,  LinearDomain dom)    
  { return constraint_("",expr,dom); }
  
  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,Expression expr, LinearDomain dom)    
  { return constraint_(name,expr,dom); }

  public Constraint constraint(ExprPSDDomain edom)    
  { return constraint_("",edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,  ExprPSDDomain edom)    
  { return constraint_(name,edom.expr,edom.dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(Expression expr,  PSDDomain dom)    
  { return constraint_("",expr,dom); }

  /**
   * Add new constraint to the model.
   */
  public Constraint constraint(String name,Expression expr, PSDDomain dom) 
  { return constraint_(name,expr,dom); }

  /**
   * Adds a single PSD variable
   */
  public Variable variable(PSDDomain dom)   
  { return variable_("",dom.shape,dom); }

  /**
   * Adds an array of PSD variables
   */
  public Variable variable(int d0,int d1,PSDDomain dom)   // PSD version of variable()
  { return variable_("",new int[]{d1,d0,d0},dom); }

  /**
   * Adds an array of PSD variables
   */
  public Variable variable(int d0,PSDDomain dom)  
  { return variable_("",new int[]{d0,d0},dom); }

  /**
   * Adds a named PSD variable
   */
  public Variable variable(String name,PSDDomain dom)   
  { return variable_(name,null,dom); }

  /**
   * Adds a named array of PSD variables
   */
  public Variable variable(String name, int d0,int d1,PSDDomain dom)  
  { return variable_(name,new int[]{d1,d0,d0},dom); }

  /**
   * Add named array of PSD variables
   */
  public Variable variable(String name,int d0,PSDDomain dom)  
  { return variable_(name,new int[]{d0,d0},dom); }

  public Variable variable(String name,int[] shape, PSDDomain dom)  
  { return variable_(name,shape,dom); }
  
  /**
   * A null shape leaves the shape to the domain's finalize_and_validate.
   */
  public Variable variable(ConeDomain dom)  
  { return variable_("",null,dom); }
  
  /**
   * Range domains go to ranged_variable and return a RangedVariable.
   */
  public RangedVariable variable(RangeDomain dom)  
  { return ranged_variable("",null,dom); }

  public Variable variable(LinearDomain dom)  
  { return variable_("",null,dom); }

  public Variable variable(int[] shape, ConeDomain dom)  
  { return variable_("",shape,dom); }

  public RangedVariable variable(int[] shape,RangeDomain dom)  
  { return ranged_variable("",shape,dom); }

  public Variable variable(int[] shape, LinearDomain dom)  
  { return variable_("",shape,dom); }

  /**
   * Adds an array of free variables
   *
   */
  public Variable variable( int[] shape)   
  { return variable_("",shape,Domain.unbounded()); }

  /**
   * Add vector of variables
   *
   */
  public Variable variable( int d0,ConeDomain dom)  
  { return variable_("",new int[]{d0},dom); }

  /**
   * Add vector of variables
   *
   */
  public RangedVariable variable( int d0,RangeDomain dom)  
  { return ranged_variable("",new int[]{d0},dom); }

  /**
   * Add vector of variables
   *
   */
  public Variable variable(int d0, LinearDomain dom)  
  { return variable_("",new int[]{d0},dom); }

  /**
   * Adds array of free variables
   *
   */
  public Variable variable( int d0) {
    // Free variables use Domain.unbounded().
    return variable_("",new int[]{d0},Domain.unbounded());
  }

  /**
   * Adds an unbounded scalar variable
   *
   */
  public Variable variable() {
    // An empty shape {} gives a single scalar variable.
    return variable_("",new int[]{},Domain.unbounded());
  }


  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,ConeDomain dom)   
  { return variable_(name,null,dom); }

  /**
   * Adds a range variable
   *
   */
  public RangedVariable variable(String name,RangeDomain dom)   
  { return ranged_variable(name,null,dom); }

  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,LinearDomain dom)   
  { return variable_(name,null,dom); }

  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,int[] shape,ConeDomain dom)  
  { return variable_(name,shape,dom); }

  /**
   * Adds a named range variable
   *
   */
  public RangedVariable variable(String name,int[] shape, RangeDomain dom) 
  { return ranged_variable(name,shape,dom); }

  /**
   * Adds a named variable
   *
   */
  public Variable variable(String name,int[] shape,LinearDomain dom)  
  { return variable_(name,shape,dom); }

  /**
   * Adds an array of free variables
   *
   */
  public Variable variable(String name,int[] shape)  
  { return variable_(name,shape,Domain.unbounded()); }

  /**
   * Add named variable vector
   *
   */
  public Variable variable(String name,int d0,ConeDomain dom)   
  { return variable_(name,new int[]{d0},dom); }

  /**
   * Add named range variable vector
   *
   */
  public RangedVariable variable(String name,int d0,RangeDomain dom)   
  { return ranged_variable(name,new int[]{d0},dom); }

  /**
   * Add named variable vector
   *
   */
  public Variable variable(String name,int d0,LinearDomain dom)   
  { return variable_(name,new int[]{d0},dom); }

  /**
   * Adds named array of free variables
   *
   */
  public Variable variable(String name,int d0)   
  { return variable_(name,new int[]{d0},Domain.unbounded()); }

  /**
   * Add named of unbounded scalar variable
   *
   */
  public Variable variable(String name)  
  { return variable_(name,new int[]{},Domain.unbounded()); }

  /**
   * blockid follows the con_map sign rule: non-negative ids are linear blocks, and -(1+k) is acon
   * block k, so -3 releases acon block 2.
   */
  protected void removeConstraintBlock(int blockid)
  {
    if (immutable)
      throw new ImmutableError();

    if (blockid >= 0)
      con_release(blockid);
    else
      acon_release(-(1 + blockid));
  }

  /**
   * Frees a variable block. It refuses while any constraint or AFE code depends on parameters, and
   * it refuses PSD blocks (negative ids). The block's cone constraint, if any, is removed, and the
   * variables get free bounds and cleared columns; task variables are not deleted.
   */
  protected void removeVariableBlock(long blockid)
  { 
    if (immutable)
      throw new ImmutableError();
    
    if (con_blocks.is_parameterized() || afe_blocks.is_parameterized()) 
      throw new DeletionError("Cannot remove variables in parameterized model");
    
    if (blockid < 0) 
      throw new DeletionError("PSD variables cannot be removed");
    
    int block = (int) blockid;
    // The indexes are read before the block is freed.
    int[] vidxs = new int[var_block_map.blocksize(block)];
    var_block_map.get(block,vidxs,0);
    var_block_map.free(block);
    // -1 for a plain block; otherwise the acon block of its cone.
    int acid  = var_block_acc_id[block];
    
    // The cone's acon block is removed through the negative id encoding.
    if (acid >= 0) 
      removeConstraintBlock(-(1 + acid));
    
    task_var_putboundlist_fr(vidxs);
    task_clearacollist(vidxs);
  }


  /**
   * Creates variables with lower and upper bounds. The domain is finalized against shape, index
   * names and sparsity are validated, and the variables are allocated and named; bounds are then
   * set with task_var_putboundlist_ra.
   */
  private RangedVariable ranged_variable(String name, int[] shape, RangeDomain dom)
  {
    if (immutable) 
      throw new ImmutableError();
    
    // A duplicate name throws before anything is allocated.
    if (name.length() > 0 && hasVariable(name)) 
      throw new NameError((new StringBuffer()
                                         .appendString("Duplicate variable name '")
                                         .appendString(name)
                                         .appendString("'")).toString());
    
    RangeDomain dom_ = dom.finalize_and_validate(shape);

    // Row-major strides: shape {2,3} gives strides {3,1} and n = 6.
    int[] shape_ = dom_.shape;
    int   n = 1;
    int   rank = shape_.length;
    int[] strides = new int[rank];
    
    if (rank > 0)
    {
      strides[rank - 1] = 1;
      for (int i = 1; i < rank; ++i)
        strides[rank - i - 1] = strides[rank - i] * shape_[rank - i];
    }
    
    for (int i = 0; i < shape_.length; ++i)
      n *= shape_[i];

    // Index names are checked only for named variables: one array per axis, and each named axis
    // needs exactly one name per position, otherwise DomainError is thrown.
    if (name.length() > 0 && dom_.indexnames != null)
    {
      StringBuffer inamebuf = new StringBuffer();
      StringBuffer trash = new StringBuffer();
      int numnames = 0;
      long sz = 0;
      // validate dimensions
      if (dom_.indexnames.length != rank) 
        throw new DomainError("Invalid index name definition");
      for (int i = 0; i < dom_.indexnames.length; ++i)
        if (dom_.indexnames[i] != null)
        {
          if (shape_[i] != dom_.indexnames[i].length) 
            throw new DomainError("Invalid index name definition");
          sz += shape_[i];
        }

      long[] offsets = new long[(int) (1 + sz)];
      offsets[0] = 0;
      int[] idxbridx = new int[rank];
      for (int i = 0; i < rank; ++i)
        idxbridx[i] = -1;
      
      for (int i = 0; i < dom_.indexnames.length; ++i)
      { 
        if (dom_.indexnames[i] != null)
        {
          idxbridx[i] = numnames;
          for (int j = 0; j < shape_[i]; ++j) 
          {
            inamebuf.appendString(dom_.indexnames[i][j]);
            ++numnames;
            offsets[numnames] = offsets[numnames - 1] + dom_.indexnames[i][j].length();
          }
        }
      }
    }
    
    long[]   sparsity = null;   // defaults to dense

    // An empty domain gives zero variables.
    if (dom_.empty) 
      sparsity = new long[0];
    else if (dom_.sparsity != null)
    {
      // Each sparsity row must give one coordinate per axis, all within the shape; any violation
      // throws SparseFormatError after all rows are checked.
      if (dom_.sparsity[0].length != rank) 
        throw new SparseFormatError("Sparsity pattern is not correct");
      sparsity = new long[dom_.sparsity.length];
      boolean failed = false;

      // extract sparsity pattern
      for (int i = 0; i < dom_.sparsity.length; ++i)
      {
        for (int j = 0; j < dom_.sparsity[0].length; ++j)
          failed = failed || dom_.sparsity[i][j] < 0 || dom_.sparsity[i][j] >= shape_[j];
        if (!failed)
        {
          long isp = 0;
          for (int j = 0; j < dom_.sparsity[0].length; ++j)
            isp += strides[j] * dom_.sparsity[i][j];
          sparsity[i] = isp;
        }
      }

      // fail on out-of-bounds entries
      if (failed) 
        throw new SparseFormatError("Sparsity pattern is out of bounds");
      // sort entries by linear index, one counting sort per axis
      int[][] sparsity_ = dom_.sparsity;
      {
        int maxsize = 0;
        for (int i = 0; i < rank; ++i)
          maxsize = (maxsize < shape_[i]) ? shape_[i] : maxsize;
        int[] perm = new int[sparsity_.length];
        for (int i = 0; i < perm.length; ++i) perm[i] = i;
        int[] perm_ = new int[sparsity_.length];
        int[] cnt   = new int[1 + maxsize];
        // Stable counting sort from the last axis to the first, which orders entries
        // lexicographically and so by linear index. With shape {2,3}, entries (1,0) and (0,2) end
        // as {2,3}.
        for (int iperm = 0; iperm < rank; ++iperm)
        {
          int axis = rank - iperm - 1;
          // cnt[v+1] first counts the entries with value v; the prefix sum then turns cnt[v] into
          // the first output position for value v.
          for (int i = 0; i <= shape_[axis]; ++i)
            cnt[i] = 0;
          for (int i = 0; i < sparsity_.length; ++i)
            ++cnt[sparsity_[i][axis] + 1];
          for (int i = 0; i < shape_[axis]; ++i)
            cnt[i + 1] += cnt[i];
          for (int i = 0; i < sparsity_.length; ++i)
          {
            int idx = perm[i];
            perm_[cnt[sparsity_[idx][axis]]] = idx;
            ++cnt[sparsity_[idx][axis]];
          }
          int[] tmp = perm;
          perm = perm_;
          perm_ = tmp;
        }
        // Linear indexes are recomputed in sorted order, overwriting the unsorted ones.
        for (int i = 0; i < sparsity_.length; ++i)
        {
          int idx = perm[i];
          long isp = 0;
          for (int j = 0; j < rank; ++j)
          {
            isp += strides[j] * sparsity_[idx][j];
          }
          sparsity[i] = isp;
        }
        
      }
    }

    int size   = (sparsity != null ? sparsity.length : n);
    int[] varidxs = new int[size];
    // varid is the block id that vars and var_map use.
    int varid = linearvar_alloc(size, varidxs);
    // The name maps to the variable's block id. The variable object is stored under the same id
    // below.
    if (name.length() > 0)
      var_map.setItem(name, varid);
    
    if (name.length() > 0)
    {
      // A name pattern with one placeholder per axis, such as "x[%0,%1]" for rank 2, expanded by
      // task_format_var_names.
      StringBuffer fmt = new StringBuffer();
      fmt.appendString(name).appendString("[");
      if (rank > 0)
      {
        fmt.appendString("%0");
        for (int i = 1; i < rank; ++i)
          fmt.appendString(",%").appendInt(i);
      }
      fmt.appendString("]");
      if (dom_.indexnames != null)
        task_format_var_names(varidxs,fmt.toString(), shape_, sparsity, dom_.indexnames);
      else
        task_format_var_names(varidxs,fmt.toString(), shape_, sparsity, (String[][]) null);
    }

    double[] lb_ = dom_.lb;
    double[] ub_ = dom_.ub;

    // A scalable domain has one bound pair, broadcast to every variable.
    if (dom_.scalable) 
    {
      lb_ = new double[size];
      for (int i = 0; i < size; ++i) lb_[i] = dom_.lb[0];
      ub_ = new double[size];
      for (int i = 0; i < size; ++i) ub_[i] = dom_.ub[0];
    }

    task_var_putboundlist_ra(varidxs, lb_, ub_);
    
    RangedVariable resvar = new RangedVariable(this,name,varid,shape_,sparsity,varidxs);
    // Cardinal domains also make the variables integer.
    if (dom_.cardinal_flag) 
      task_var_putintlist(varidxs);
         
    // Stored under the block id, the same key var_map holds for the name.
    vars[varid] = resvar;
    return resvar;
  }
	
	
	
	/** 
	 * Creates a variable in a conic domain.
	 */
	private Variable variable_(String name,int[] shape, ConeDomain dom) {
		if (immutable) throw new ImmutableError();

		
		// The finalized domain supplies the shape, the cone axis and the index names.
		ConeDomain fdom = dom.finalize_and_validate(shape);

		if (name.length() > 0 && hasVariable(name))
			throw new NameError(new StringBuffer().appendString("Duplicate variable name '").appendString(name).appendString("'").toString());
		
		final int[] dims = fdom.shape;
		final int m = dims.length;
		
		// calculate cone dimensions
		
		int coneaxis  = fdom.getAxis();
		// The cone axis splits the shape: with dims {4,3,2} and axis 1, each cone has 3 entries,
		// szscope is 4 and szinner is 2, giving 8 cones.
		int conesize  = dims[coneaxis];
		int celcount  = 1;
		int szscope   = 1;
		int szinner   = 1;
		
		for (int i = 0; i < m; ++i) celcount *= dims[i];
		for (int i = 0; i < coneaxis; ++i) szscope *= dims[i];
		for (int i = coneaxis+1; i < m; ++i) szinner *= dims[i];

		final int   numelem = szscope * szinner;
		
		long   coneidx = -1; // domain index
		long[] conelist = new long[] {};
		
		// One task domain per cone type, after its size check. Power-cone sequences instead give
		// one domain per cone in conelist.
		if ( fdom.key == QConeKey.InQCone )
		{
			if ( conesize < 2 ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for quadratic cone").toString());
			coneidx = task_append_domain_quad(conesize); // add quadratic cone
		}
		else if ( fdom.key == QConeKey.InRotatedQCone )
		{
			if ( conesize < 3 ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for rotated quadratic cone").toString());
			coneidx = task_append_domain_rquad(conesize); // add rotated quadratic cone
		}
		else if ( fdom.key == QConeKey.InPExpCone )
		{
			if ( conesize != 3 ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for exponential cone").toString());
			coneidx = task_append_domain_pexp(); 
		}
		else if ( fdom.key == QConeKey.InPPowCone )
		{
			if ( 2 > conesize ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for power cone").toString());
			coneidx = task_append_domain_ppow(conesize,fdom.alpha); 
		}
		else if ( fdom.key == QConeKey.InPPowConeSeq )
		{
			// alpha.length / numelem exponents per cone.
			conelist = task_append_domain_ppow_seq(conesize, fdom.alpha.length / numelem,fdom.alpha); // special: sequence of power cones
		}
		else if ( fdom.key == QConeKey.InDExpCone )
		{
			if ( conesize != 3 ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for dual exponential cone").toString());
			coneidx = task_append_domain_dexp();
		}
		else if ( fdom.key == QConeKey.InDPowCone )
		{
			if ( conesize < 2 ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for dual power cone").toString());
			coneidx = task_append_domain_dpow(conesize,fdom.alpha);
		}
		else if ( fdom.key == QConeKey.InDPowConeSeq )
		{
			conelist = task_append_domain_dpow_seq(conesize,fdom.alpha.length / numelem,fdom.alpha); // special: sequence of power cones
		}
		else if ( fdom.key == QConeKey.InPGeoMeanCone )
		{
			if ( 2 > conesize ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for primal geometric mean cone").toString());
			coneidx = task_append_domain_pgeomean(conesize);
		}
		else if ( fdom.key == QConeKey.InDGeoMeanCone )
		{
			if ( 2 > conesize ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for dual geometric mean cone").toString());
			coneidx = task_append_domain_dgeomean(conesize);
		}
		else if ( fdom.key == QConeKey.Positive )
		{
			coneidx = task_append_domain_rpos(conesize); // add positive orthant
		}
		else if ( fdom.key == QConeKey.InSVecPSDCone )
		{
			// conesize must be a triangular number d(d+1)/2: 6 gives d = 3 and passes, while 5
			// gives d = 2, and 3 differs from 5, so it throws.
			int d_ = (int)((Tools.sqrt(1+8*conesize) - 1)/2.0); // this is the REAL PSD size         
			if ( (d_*(d_+1))/2 != conesize) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for vector positive semidefinite cone").toString());            
			coneidx = task_append_domain_svec_psd(conesize);
		}
		else if ( fdom.key == QConeKey.Negative )
		{
			coneidx = task_append_domain_rneg(conesize); // add negative orthant
		}
		else if ( fdom.key == QConeKey.Unbounded )
		{
			coneidx = task_append_domain_r(conesize); // add unbounded domain
		}
		else if ( fdom.key == QConeKey.Zero )
		{
			coneidx = task_append_domain_rzero(conesize); // add zero domain
		}
		else if ( fdom.key == QConeKey.InPSDCone )
		{
			if ( 2 > conesize ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for positive semidefinite cone").toString());
			int d_ = (int)((Tools.sqrt(1+8*conesize) - 1)/2.0); // this is the REAL PSD size 
			if ( (d_*(d_+1))/2 != conesize) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for positive semidefinite cone").toString());
			coneidx = task_append_domain_svec_psd(conesize);
		}
		else
		{
			throw new UnexpectedError("Internal error: Invalid cone type");
		}

		// Single-domain types repeat coneidx once per cone.
		if (fdom.key != QConeKey.InPPowConeSeq && fdom.key != QConeKey.InDPowConeSeq)
		{
			final long j = coneidx;

			int ibuf = 0;
			long [] abuf = new long[Math.max(0,numelem)];

			for (int i = 0, j_ = numelem ; i < j_; ++i) abuf[ibuf++] = j;

			conelist = abuf;
		}
		
		int[] avarid  = new int[numelem*conesize]; 

		
		
		
		// Allocates numelem*conesize variables in cones of conesize consecutive entries, each cone
		// an ACC over its variables.
		int varidx = conicvar_alloc(conelist, conesize, numelem, new int[numelem], avarid);
		
		// The variables themselves are free; cone membership comes from the ACCs.
		task_var_putboundlist_fr(avarid);
		if (fdom.int_flag) task_var_putintlist(avarid);
		
		// Transpose the variable index if necessary
		
		int[] avarid2 = avarid;
		
		// avarid is read in [scope][inner][cone] order, each cone's entries consecutive as
		// conicvar_alloc puts them in cones, and avarid2 is written in the variable's
		// [scope][cone][inner] (row-major shape) order. When the cone axis is last the two orders
		// coincide and no copy is made. The variable and the naming calls use avarid2.
		if (coneaxis < m-1) {
			// Example: with szscope 1, szinner 2 and conesize 3, avarid positions 0..5 go to
			// avarid2 positions 0, 2, 4, 1, 3, 5.
			avarid2 = new int[avarid.length];
			int ac = 0;
			for (int i = 0, i_ = szscope; i < i_; ++i)
				for (int j = 0, j_=szinner; j < j_; ++j)
					for (int k=0,k_=conesize; k < k_; ++k) 
						avarid2[(i*conesize + k)*szinner + j] = avarid[ac++];
		}
		
		// The variable keeps the indexes in its own shape order.
		final ConicVariable v = new ConicVariable( this, name, varidx, dims, avarid2 );
		vars[varidx] = v;
		
		if ( name.length() > 0 )
		{
			final StringBuffer namebuf = new StringBuffer();
			namebuf.appendString(name).appendString("[");
			if ( m > 0 )
			{
				namebuf.appendString("%0");
				for (int i = 1, i_ = m; i < i_; ++i)
					namebuf.appendString(",%").appendInt(i);
			}
			namebuf.appendString("]");

			if (fdom.indexnames != null) 
				task_format_var_names(avarid2, namebuf.toString(), dims,null, fdom.indexnames);
			else
				task_format_var_names(avarid2, namebuf.toString(), dims,null, (String[][])null);
			
			// ACC names use the shape with the cone axis removed, so each cone gets one name.
			int accid = var_block_acc_id[varidx];
			final int[] accidxs = new int[numelem];
			acc_block_map.get(accid, accidxs, 0);
			final int coneshape[] = new int[dims.length-1];
			for (int i = 0; i < coneaxis; ++i) coneshape[i] = dims[i];
			for (int i = coneaxis+1; i < m; ++i) coneshape[i-1] = dims[i];
			
			final StringBuffer accName = new StringBuffer();
			accName.appendString(name).appendString("[");
			if ( coneshape.length > 0 )
			{
				accName.appendString("%0");
				for (int i = 1, i_ = coneshape.length; i < i_; ++i)
					accName.appendString(",%").appendInt(i);
			}
			accName.appendString("]");
			
			if (fdom.indexnames != null){
				final String[][] sub_indexnames = new String[dims.length-1][]; 
				for (int i = 0; i < coneaxis; ++i) sub_indexnames[i]        = fdom.indexnames[i];
				for (int i = coneaxis+1; i < m; ++i) sub_indexnames[i-1] = fdom.indexnames[i];
				final long[] subid = new long[numelem];
				for (int i = 0; i < numelem; ++i) subid[i] = accidxs[i];
				task_format_acc_names(subid, accName.toString(), coneshape, sub_indexnames);
			}
			else
			{
				final long[] subid = new long[numelem];
				for (int i = 0; i < numelem; ++i) subid[i] = accidxs[i];
				task_format_acc_names(subid,accName.toString(),coneshape,(String[][])null);
			}
			// Registered under the block id once naming is done.
			var_map.setItem(name, varidx); 
		}

		return v;
	}
	
	/** 
	 * Creates a variable in a linear domain.
	 */
	private Variable variable_(String name, int[] dims, LinearDomain dom) {
		// Creates variables in a linear domain. Shape and sparsity are handled as in
		// ranged_variable, and then one-sided or fixed bounds are set from dom.bnd.
		if (immutable) throw new ImmutableError();

		if (name.length() > 0 && hasVariable(name))
			throw new NameError(new StringBuffer().appendString("Duplicate variable name '").appendString(name).appendString("'").toString());
		
		dom = dom.finalize_and_validate(dims);

		final int[] shape = dom.shape;
		final int m = shape.length;
		
		int[] strides = new int[m];

		int str = 1;
		// Row-major strides and the element count, as in ranged_variable.
		if (m > 0) strides[m-1] = 1;
		for (int i = 1; i < m; ++i) {
			strides[m-i-1] = strides[m-i]*shape[m-i];
		}
		for (int i = 0, i_ = shape.length; i < i_; ++i) str*=shape[i];
		
		final int   numelem = str;
		
		long[]  sparsity = null;
		
		// validate index names against the shape
		if ( name.length() > 0 && dom.indexnames != null )
		{
			final StringBuffer tmp_char =new StringBuffer();
			final StringBuffer tmp_coffs=new StringBuffer();
			int                 num_char = 0;
			long               tot_char = 0;
			long               tot_bnd  = 0;
			// One name array per axis, and each non-null one as long as its axis, otherwise
			// DomainError.
			if ( dom.indexnames.length != m ) throw new DomainError("Invalid index name definition");
			for (int d_ = 0, d_dim = dom.indexnames.length ; d_ < d_dim; ++d_)
				if ( dom.indexnames[d_] != null )
				{
					if ( shape[d_] != dom.indexnames[d_].length ) throw new DomainError("Invalid index name definition");
					tot_bnd += shape[d_];
				}
			long[] 
			          beg_name = new long[1+(int)(tot_bnd)];
			int[]     dim_offs = new int[m];
			
			for (int i = 0; i < m; ++i) dim_offs[i] = -1;
			
			for (int i = 0, i_ = dom.indexnames.length; i < i_; ++i)
				if ( dom.indexnames[i] != null )
				{
					dim_offs[i] = num_char;
					for (int j = 0, j_ = shape[i]; j < j_; ++j)
					{
						// add name
						tmp_char.appendString(dom.indexnames[i][j]);
						++num_char;
						tot_char += dom.indexnames[i][j].length();
						beg_name[num_char] = tot_char;
					}
				}
		}
		
		
		// Empty, sparse and dense patterns are handled as in ranged_variable: bounds check, linear
		// indexes, then a counting sort per axis.
		if (dom.empty)
			sparsity = new long[0];
		else if (dom.sparsity != null)
		{
			if (dom.sparsity[0].length != m )
				throw new SparseFormatError("Sparsity pattern is not correct");
			
			final int maxnum = dom.sparsity.length; 
			{
				sparsity = new long[maxnum];
				boolean oob = false;
				{
					int i_=0; int n_=maxnum;
					
					for (int i = i_; i < n_; ++i)
						for (int j = 0, j_ = dom.sparsity[0].length; j < j_; ++j)
							oob = (oob || (dom.sparsity[i][j] < 0 || dom.sparsity[i][j] >= shape[j]));
				}
		
				if ( !oob ) {
					int i_=0, n_=maxnum;
					
					for (int i = i_; i < n_; ++i) {
						long xi = 0;
						for (int j = 0, j_ = dom.sparsity[0].length; j < j_; ++j) 
							xi += strides[j]*dom.sparsity[i][j];
						sparsity[i] = xi;
					}
				}
				
				{
					if (oob)
						throw new SparseFormatError("Sparsity pattern is out of bounds");
					
					// Sorting the sparsity in ascending order
					final int[][] allsparsity = dom.sparsity;
					int maxsize = 0;
					for (int i = 0,i_=m; i < i_; ++i) {
						if (maxsize < shape[i]) maxsize = shape[i];
					}
					{
						int[] ks,  ksbuf;  
						ks    = new int[maxnum]; 
						ksbuf = new int[maxnum]; 
						final int[] bins = new int[maxsize+1];
						for (int i=0; i < maxnum; ++i) ks[i]=i;
						for (int d = 0, d_ = m; d < d_; ++d) {
							int idx = m-d-1;
							for (int i = 0, i_ = shape[idx]+1; i < i_; ++i) bins[i] = 0;
							for (int i = 0, i_ = maxnum; i < i_; ++i) ++bins[allsparsity[i][idx]+1];
							for (int i = 0, i_ = shape[idx]; i < i_; ++i) bins[i+1] += bins[i];
							for (int i = 0, i_ = maxnum; i < i_; ++i) {
								int k = ks[i];
								ksbuf[bins[allsparsity[k][idx]]] = k;
								++bins[allsparsity[k][idx]];
							}
							int[] tmp = ks; ks=ksbuf; ksbuf=tmp;
						}
						for (int j = 0, j_ = maxnum; j < j_; ++j) {
							int i = ks[j];
							long xi = 0;
							for (int k = 0, k_ = m; k < k_; ++k) 
								xi += strides[k]*allsparsity[i][k];
							sparsity[j] = xi;
						}
					}
				}
			}
		}
		
		// One variable per sparsity entry, one per shape element, or none for an empty domain.
		final int numvar;
		if ( dom.empty )
			numvar = 0;
		else if ( dom.sparsity != null )
			numvar = sparsity.length;
		else
			numvar = numelem;
		
		double[] rhsvec = new double[numvar];
		// A single bound is broadcast to all entries, and any other length must equal numvar. With
		// no bound the right-hand side stays zero.
		if (dom.bnd != null)
			if ( dom.bnd.length == 1 )
				for (int i = 0, i_ = numvar; i < i_; ++i) rhsvec[i] = dom.bnd[0];
			else if ( dom.bnd.length == numvar )
				Tools.arraycopy(dom.bnd,0,rhsvec,0,numvar);
			else
				throw new DimensionError("Invalid right hand side shape in domain");
		
		int[]  varidxs = new int[numvar];
		
		int varid = linearvar_alloc(numvar,varidxs);
		
		// IsFree frees the bounds; LessThan, GreaterThan and EqualsTo set upper, lower or fixed
		// bounds from rhsvec. Other keys set no bounds here.
		if ( dom.key == RelationKey.IsFree )
			task_var_putboundlist_fr(varidxs);
		
		if ( dom.key == RelationKey.LessThan ) 
			task_var_putboundlist_up(varidxs,rhsvec);
		else if ( dom.key == RelationKey.GreaterThan )
			task_var_putboundlist_lo(varidxs,rhsvec);
		else if ( dom.key == RelationKey.EqualsTo )
			task_var_putboundlist_fx(varidxs,rhsvec);
		
		// The variable object is stored under the block id in vars.
		final LinearVariable v = new LinearVariable( this, name, varid, shape, sparsity, varidxs );
		vars[varid] = v;

		if ( name.length() > 0 )
		{
			final StringBuffer namebuf = new StringBuffer();
			namebuf.appendString(name).appendString("[");
			if ( shape.length > 0 )
			{
				namebuf.appendString("%0");
				for (int i = 1, i_ = shape.length; i < i_; ++i)
					namebuf.appendString(",%").appendInt(i);
			}
			namebuf.appendString("]");

			if (dom.indexnames != null) 
				task_format_var_names(varidxs, namebuf.toString(), shape,sparsity, dom.indexnames);
			else
				task_format_var_names(varidxs, namebuf.toString(), shape,sparsity, (String[][])null);
			
			var_map.setItem(name, varid); 
		}

		if ( dom.cardinal_flag )
			task_var_putintlist(varidxs);
		
		return v;		
	}
	
	/** 
	 * Creates a semidefinite variable.
	 */
	private Variable variable_(String name,int[] shape, PSDDomain dom) {
		if (immutable) throw new ImmutableError();

		if (name.length() > 0 && hasVariable(name))
			throw new NameError(new StringBuffer().appendString("Duplicate variable name '").appendString(name).appendString("'").toString());
		
		// The finalized domain supplies the shape, the two cone axes and the index names.
		dom = dom.finalize_and_validate(shape);

		final int[] dims = dom.shape;
		int conedim1 = dom.conedim1;
		int conedim2 = dom.conedim2;
		final int m = dims.length;
		// numscope is read before the swap below and is the matrix order.
		final int numscope = dims[conedim1];
		
		// The cone axes are ordered so that conedim1 < conedim2; they must be distinct, inside the
		// shape and of equal length.
		if ( conedim1 > conedim2 ) {
			int tmp = conedim1;
			conedim1 = conedim2;
			conedim2 = tmp;
		}
		
		if ( conedim1 == conedim2 || conedim1 < 0 || conedim2 >= m )
			throw new DimensionError("Invalid cone order dimensions for semidefinite variables");
		
		// Some checking
		if ( dims[conedim1] != dims[conedim2] )
			throw new DimensionError("Mismatching shape in cone order dimensions");

		// Product of the other axes: dims {5,3,3} with cone axes 1 and 2 give numelem 5 and
		// numscope 3, so symmidx holds 5*6 = 30 element ids.
		int numelem = 1;
		for (int i = 0, i_ = conedim1; i < i_; ++i) numelem *= dims[i];
		for (int i = conedim1 + 1, i_ = conedim2; i < i_; ++i) numelem *= dims[i];
		for (int i = conedim2 + 1, i_ = m; i < i_; ++i) numelem *= dims[i];
		
		final long[] symmidx = new long[numelem*numscope*(numscope+1)/2];
		final int[]  varidx  = new int[numelem];	
		
		// varidx receives the task PSD indexes, and symmidx receives every lower-triangle element
		// id.
		int blockid = barvar_alloc(numscope,numelem,varidx,symmidx);
		
		final PSDVariable v = new PSDVariable(this, name, blockid, dims, dom.conedim1, dom.conedim2, varidx, symmidx);

		if (name.length() > 0 ) {
			// Names use the shape with both cone axes removed, one name per matrix.
			final int[] subdims = new int[m-2];
			final int dim1 = conedim1 < conedim2 ? conedim1 : conedim2; 
			final int dim2 = conedim1 < conedim2 ? conedim2 : conedim1; 
				
			for (int i = 0;i < dim1;++i) subdims[i] = dims[i];
			for (int i = dim1+1; i < dim2; ++i) subdims[i-1] = dims[i];
			for (int i = dim2+1; i < m; ++i) subdims[i-2] = dims[i];

			StringBuffer namebuf = new StringBuffer();
			namebuf.appendString(name).appendString("[");
			if ( subdims.length > 0 )
			{
				namebuf.appendString("%0");
				for (int i = 1, i_ = subdims.length; i < i_; ++i)
					namebuf.appendString(",%").appendInt(i);
			}
			namebuf.appendString("]");
			if (dom.indexnames != null) {
				final String[][] indexnames = new String[m-2][];
				for (int i =    0; i < dim1; ++i) indexnames[i]      = dom.indexnames[i];
				for (int i = dim1+1; i < dim2; ++i) indexnames[i-1]  = dom.indexnames[i];
				for (int i = dim2+1; i < m; ++i)    indexnames[i-2] = dom.indexnames[i];
				
				task_format_barvar_names(varidx, namebuf.toString(), subdims,indexnames);
			}
			else
			{
				task_format_barvar_names(varidx, namebuf.toString(), subdims,(String[][])null);
			}
		}	
		// Registered under -(blockid+1), so block 0 becomes -1, and getVariable sends it to
		// barvars.
		barvars[blockid] = v;
		if ( name.length() > 0 )
			var_map.setItem(name, -(blockid+1));
		
		return v;
	}

  /**
   * Writes num evaluated rows into AFE rows ridxs[ridxs_base..]. In each row, subscript -(1+k) is
   * PSD element k, 0 is the constant and a positive subscript is a scalar variable. Linear parts
   * and constants go through putafeflist, and each run of elements of the same PSD variable
   * becomes one symmetric matrix, attached with putafebarfrowlist.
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
    
    // Counting pass. It expects each row's PSD entries first, then its constant entries, then the
    // rest.
    for (int i = 0; i < num; ++i) {
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1]; 
      
      // Leading negative indexes refer to semidefinite variable elements
      int e = nestart;
      // A run ends when the PSD variable changes: row entries on elements 0 and 1 of variable 0
      // and element 5 of variable 1 form 2 matrices.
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
      
      // Constant entries after the PSD run are not counted as linear.
      while (e < neend && longs[idxs_base + e] == 0) 
        ++e;

      linelm_nnz += neend-e;
    }
      
    // ridxs must hold num rows from ridxs_base on.
    if ( num > ridxs.length-ridxs_base )
      throw new UnexpectedError("Internal: Mismatching sizes");


    // Compressed-row arrays for the linear part, plus one constant per row.
    int[]    arp = new int[num+1];
    int[]    asb = new int[linelm_nnz];
    double[] avl = new double[linelm_nnz];
    double[] lconst = new double[num];

    int p = 0;
    for (int i = 0; i < num; ++i) {
      int pp = 0;
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1];

      // Constant entries are summed: a row with 0:5.0 and 3:4.0 has constant 5.0 and one term on
      // variable 3.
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
        // The target rows, widened to long.
        int _n_tmp_domidxs = (0 < num ? num : 0);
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
      int[] af_ridxs = Arrays.copyOfRange(ridxs, ridxs_base, ridxs_base + num);
      // af_barptr[i+1] counts the matrices through row i: rows with 1, 0 and 2 runs give
      // {0,1,1,3}.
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

          // One matrix per run, with the variable's order and its entry count.
          barjs[blocki] = barj;
          dims[blocki] = barvar_dim[barj];
          nnzs[blocki] = eend-e;
          ++blocki;

          e = eend;
        }
        af_barptr[i+1] = blocki;
      }
     
      // The matrices are appended to the task first, and their ids are passed with the rows.
      task_putafebarfrowlist(af_ridxs,af_barptr,barjs,task_appendsymmatlist(dims,nnzs,is,js,barvcof));
    }
  }

  /**
   * Writes num evaluated rows into constraint rows ridxs, which must hold exactly num entries.
   * Linear entries with coefficient 0.0 are dropped, and unlike in putfrows, subscript 0 is an
   * ordinary column and no constant is taken. PSD runs are handled as in putfrows, through
   * putbararowlist.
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
      
      // Counts non-zero entries after the PSD run; the filling pass below keeps the same entries,
      // so the counts agree.
      for (; e < neend; ++e)
        if (0.0 != data[cof_base + e])
          ++linelm_nnz;
    }
      

    // Sized by ridxs.length, so ridxs must have exactly num entries.
    long[] arp = new long[ridxs.length+1];
    int[] asb = new int[linelm_nnz];
    double[] avl = new double[linelm_nnz];
 
    int p = 0;
    for (int i = 0; i < num; ++i) {
      int pp = 0;
      int nestart = ints[ptr_base + i];
      int neend   = ints[ptr_base + i + 1];

      // Entries 0:3.0, 4:0.0 and 6:1.0 give columns {0,6} with values {3.0,1.0}.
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
     
      // The matrices are appended first, and their ids are passed with the rows.
      task_putbararowlist(af_ridxs,af_barptr,barjs,task_appendsymmatlist(dims,nnzs,is,js,barvcof));
    }
  }

  /**
   * Builds a ranged linear constraint. rs and ws must be empty; the expression is evaluated onto
   * rs, rows are allocated and written with putarows, and lower and upper bounds are set. The
   * constraint is stored in cons and, if named, in con_map.
   */
  private RangedConstraint constraint_( String name, Expression expr, RangeDomain dom ) {
    if ( this.immutable )
      throw new ImmutableError();

    // Both stacks must be empty before evaluating, otherwise UnexpectedError is thrown.
    if (  rs.pi32 == 0
       && rs.pi64 == 0 
       && rs.pf64 == 0 ) {
      if (  ws.pi32 == 0 
         && ws.pi64 == 0
         && ws.pf64 == 0 ) {
        // xs is scratch only and is cleared before use.
        xs.clear();

        if ( name.length() > 0 && this.hasConstraint(name) )
          throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().appendString("Duplicate constraint name '").appendString(name).appendString("'").toString());

        // Integer domains are allowed for variables only.
        if ( dom.cardinal_flag )
          throw new DomainError("Integer domain not allowed in a constraint");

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
          int shape[] = new int[0 < nd ? nd : 0];
          for (int _tmp_q = 0, _tmp_p = 0, _tmp_i = 0; _tmp_q < shape.length; ++_tmp_q) {
            shape[_tmp_q] = ints[_tmp_i+shape_base];
            ++_tmp_p;
            ++_tmp_i;
          }
          // A domain with its own shape must match the expression's shape axis by axis.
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
            // One row per shape element; a scalar shape {} gives 1 row.
            int numrows = 1;
            for (int i = 0; i < shape.length; ++i)
              numrows *= ints[i+shape_base];
            ridxs = new int[numrows];
          }
          // ridxs receives the rows, and firstcon is the block id under which the constraint is
          // stored.
          int firstcon = this.con_allocate(ridxs);

          putarows(ridxs,this.rs,nelem,nnz,ptr_base,nidxs_base,cof_base);

          this.xs.clear();
          double[] lb = new double[ridxs.length];
          double[] ub = new double[ridxs.length];
          double[] dlb= dom.lb;
          double[] dub = dom.ub;
          boolean  empty = dom.empty;
          boolean  dscal= dom.scalable;
          int[][]  spm = dom.sparsity;
          
          // Bounds: scalable broadcasts the first pair, dense copies one pair per row, and sparse
          // places pair i at its row-major position and leaves other rows at 0 and 0; empty leaves
          // all at 0. Example: shape {2,2} with a sparse entry (1,0) and bounds 1 and 3 sets row 2
          // to [1,3].
          if (dscal ) {
            for (int i = 0; i < ridxs.length; ++i) {
              lb[i] = dlb[0];
              ub[i] = dub[0];
            }
          } else if (!empty) {
            
            if (spm == null) {
              for (int i = 0; i < ridxs.length;++i) { lb[i] = dlb[i];  ub[i] = dub[i]; }
            }
            else {
              int[] inc = new int[nd];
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

          // Rows with parameter code are registered for flush_parameters.
          if (ncodeatom > 0) {
            this.con_blocks.replace_row_code(this.rs,ridxs,
                                             ptr_base,nidxs_base,codeptr_base,code_base,cconst_base);
          }

          // A pattern such as "c[%0,%1]", with one placeholder per axis.
          if ( name.length() > 0 ) {
            com.privelix.privelix.fusion.Utils.StringBuffer cons_name = new com.privelix.privelix.fusion.Utils.StringBuffer();
            cons_name.appendString(name).appendString("[");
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

          int[] con_shape_export = new int[0 < nd ? nd : 0];
          for (int _tmp_q = 0, _tmp_p = 0, _tmp_i = 0; _tmp_q < con_shape_export.length; ++_tmp_q) {
            con_shape_export[_tmp_q] = ints[_tmp_i+shape_base];
            ++_tmp_p;
            ++_tmp_i;
          }
          // The shape is copied out of rs before rs is reused.
          RangedConstraint result = new RangedConstraint(this,name,con_shape_export,ridxs,firstcon);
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

    /**
     * Builds a PSD constraint out of affine conic constraints. The expression is reduced to the
     * lower triangle of each matrix slice and scaled, and each slice becomes one svec PSD cone.
     * Off-diagonal entries get scale 1/sqrt(2) for read-back, and a full-matrix lookup of AFE rows
     * is stored in the constraint.
     */
    private Constraint constraint_ (String name, Expression expr, PSDDomain dom)
    { 
        if (this.immutable) throw new ImmutableError();
        if (this.rs.pi32!=0 || this.rs.pi64!=0 || this.rs.pf64!=0) throw new UnexpectedError("Stack rs not clean");
        if (this.ws.pi32!=0 || this.ws.pi64!=0 || this.ws.pf64!=0) throw new UnexpectedError("Stack ws not clean");

        this.xs.clear();
        // The shape comes from the expression itself, before evaluation.
        int [] shape = expr.getShape();
        dom = dom.finalize_and_validate(shape);
        int conedim1 = dom.conedim1;
        int conedim2 = dom.conedim2;

        // shiftedconedim1 < shiftedconedim2 holds in both cases; transposed records whether the
        // domain listed them in that order.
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
        // Evaluated onto rs through the chain above.
        timage.recursive_eval(this.rs,this.ws,this.xs, cache_evaluations);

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
        
        // n and p are the lengths of the two cone axes; with n = 3, each cone has svecidx = 6
        // entries.
        final int n  = shape[shiftedconedim2];
        final int p  = shape[shiftedconedim1];

        final int svecidx           = n*(n+1)/2;
        // vectorization_cnt is the product of the other axes, giving one cone per matrix slice.
        int       vectorization_cnt = 1;
        
        for (int i = 0; i < rs_nd; ++i)
            if (i != conedim1 && i != conedim2)
                vectorization_cnt  *= shape[i];

        // One svec PSD domain serves every cone.
        final long conedom = task_append_domain_svec_psd (svecidx);
        int     [] pre_image = new int[ svecidx*vectorization_cnt ];
        int     [] accidxs   = new int[ vectorization_cnt];
        int     [] sp = new int[ svecidx*vectorization_cnt ];
        double  [] val = new double[ svecidx*vectorization_cnt ];
        
        long[] domlist = new long[0 < vectorization_cnt ? vectorization_cnt : 0];
        int out_idx = 0;
        for (; out_idx < domlist.length; out_idx++)
        	domlist[out_idx] = conedom;
        // val stays zero; pre_image receives the AFE rows in cone order, and accidxs receives one
        // ACC per cone.
        int conidx = acon_allocate (domlist, svecidx, vectorization_cnt,
                                    val, pre_image, accidxs);
        
        int [] afe_row_pos = new int[ svecidx*vectorization_cnt ]; 
        // Element slot ids of the block, in the same order as pre_image; they index
        // acon_elm_scale.
        acon_block_map.get (conidx, afe_row_pos, 0);
            
        
        long outerdim  = 1;
        long middledim = 1;
        long innerdim  = 1;
        
        // outer, middle and inner products of the axes before, between and after the two cone
        // axes.
        for (int i = 0, i_lim = shiftedconedim1; i < i_lim; ++i)
            outerdim  *= shape[i];
        for (int i = shiftedconedim1+1, i_lim = shiftedconedim2; i < i_lim; ++i)
            middledim  *= shape[i];
        for (int i = shiftedconedim2+1, i_lim = rs_nd; i < i_lim; ++i)
            innerdim  *= shape[i];
        // Scale the off-diagonal entries by 1/sqrt(2)
        final double d = 1.0 / Tools.sqrt (2.0);
        // Within each cone, slots run column by column: a column's first slot is the diagonal and
        // keeps scale 1.0, and the rest get d. For n = p = 3, slots 1, 2 and 4 are scaled, while
        // 0, 3 and 5 are not.
        int   ii = 0;
        for (long h = 0,h_lim=outerdim*middledim*innerdim;h < h_lim; ++h) {
            for (long p_ = 0,p_lim=p;p_ < p_lim; ++p_) {
                ii++;
                for (long n_ = p_+1,n_lim=n;n_ < n_lim; ++n_) {
                    this.acon_elm_scale[afe_row_pos[ii]]   = d;
                    ii++;
                }
            }
        }
            
        // linedx[k] is the AFE row of the k-th evaluated element. pre_image is walked in order,
        // while k is built from the slice position and the entry's lower-triangle index. The
        // second branch uses j*(2p-j-1)/2+i for entry (i,j) with i >= j, so p = 3 and (2,1) give
        // 4; the first uses p_*(p_+1)/2+n_ for p_ >= n_.
        int [] linedx = new int[ rs_nelm ];
        {
            int ff = 0;
            if (transposed)
                for (long blk = 0,blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long n_ = 0,n_lim=n;n_ < n_lim; ++n_)
                        for (long m_ = 0,m_lim=middledim;m_ < m_lim; ++m_)
                            for (long p_ = n_,p_lim=p;p_ < p_lim; ++p_)
                                for (long b_ = 0,b_lim=innerdim;b_ < b_lim; ++b_)
                                    linedx[(int)(( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+( p_*(p_+1)/2+n_ ))] = pre_image[ff++];
            else
                for (long blk = 0,blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long n_ = 0,n_lim=n;n_ < n_lim; ++n_)
                        for (long m_ = 0,m_lim=middledim;m_ < m_lim; ++m_)
                            for (long q_ = 0,q_lim=n_+1;q_ < q_lim; ++q_)
                                for (long b_ = 0,b_lim=innerdim;b_ < b_lim; ++b_)
                                    linedx[(int)(( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+( q_*(2L*p-q_-1)/2+n_ ))] = pre_image[ff++];
        }

        // Writes each evaluated element into its AFE row.
        this.putfrows ( linedx, 0,
                        this.rs,rs_nelm,rs_nnz,            
                        rs_ptr_base,rs_nidxs_base,rs_cof_base );
        
    
        // Parameter code goes with the AFE rows.
        if (rs_ncodeatom>0)
        {
            afe_blocks.replace_row_code 
            (  this.rs,
               linedx,
               rs_ptr_base,rs_nidxs_base,rs_codeptr_base,rs_code_base,rs_cconst_base );
        }

        // shpattice lists an AFE row for every entry of each full p-by-p matrix, and entries (i,j)
        // and (j,i) share the row of the stored lower entry. With p = 2, (0,1) and (1,0) both map
        // to svec position 1.
        int [] shpattice = new int[(int)(vectorization_cnt * (long)p * p)];
        {
            int ff = 0;
            if (transposed)
                for (long blk = 0,blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long p_ = 0,p_lim=p;p_ < p_lim; ++p_)
                        for (long m_ = 0,m_lim=middledim;m_ < m_lim; ++m_)
                            for (long n_ = 0,n_lim=n;n_ < n_lim; ++n_)
                                for (long b_ = 0,b_lim=innerdim;b_ < b_lim; ++b_)
                                    shpattice [ff++] = pre_image[(int)((( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+(( p_ >= n_ ) ? ( ( n_*(2L*p-n_-1))/2+p_ ) : ( (p_*(2L*p-p_-1))/2 + n_ ))))];
            else
                for (long blk = 0,blk_lim=outerdim;blk < blk_lim; ++blk)
                    for (long p_ = 0,p_lim=p;p_ < p_lim; ++p_)
                        for (long m_ = 0,m_lim=middledim;m_ < m_lim; ++m_)
                            for (long n_ = 0,n_lim=n;n_ < n_lim; ++n_)
                                for (long b_ = 0,b_lim=innerdim;b_ < b_lim; ++b_)
                                    shpattice [ff++] = pre_image[(int)((( blk*middledim*innerdim+m_*innerdim+b_ )*svecidx+(( p_ >= n_ ) ? ( ( n_*(2L*p-n_-1))/2+p_ ) : ( (p_*(2L*p-p_-1))/2 + n_ ))))];
        }
        
        // Register names
        if (name.length()>0)
        {    
            /* Initialize a few temp variables */
            final int[] newshape       = new int[ shape.length-2];
            {
                // newshape drops both cone axes, giving one name per cone.
                int idx = 0;
                for (int i = 0; i < shiftedconedim1; ++i) newshape [idx++] = shape[i];
                for (int i = shiftedconedim1+1; i < shiftedconedim2;  ++i) newshape[idx++] = shape[i];
                for (int i = shiftedconedim2+1; i < rs_nd; ++i)  newshape [idx++] = shape [i];
            }
            
            {
                com.privelix.privelix.fusion.Utils.StringBuffer sb = new com.privelix.privelix.fusion.Utils.StringBuffer();
                sb.appendString(name).appendString("[");
                
                // rs_nd-2 placeholders, one per remaining axis.
                if (rs_nd > 2)
                {
                  sb.appendString("%0");
                  for (int i = 1; i < rs_nd - 2; ++i)
                    sb.appendString(",%").appendInt(i);
                }
                sb.appendString("]");

                long[] acclist = new long[accidxs.length];
                for (int i = 0; i < accidxs.length; ++i)
                    acclist[i] = accidxs[i];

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
                  
                  task_format_acc_names (acclist,sb.toString(),
                                         newshape,indexnames);
                }
                else
                  task_format_acc_names (acclist,sb.toString(),
                                         newshape,(String[][])null);
            }
        }

        /* Create the constraint object */
        ConicConstraint acc = new ConicConstraint (this,name,null /* dom */, shape, conidx, shpattice, (String[][])null);
        
        /* Store the constraint in the model */
        this.acons[conidx] = acc;
        

        // Stored under -(conidx+1), which getConstraint decodes.
        if (name.length()>0) this.con_map.setItem(name, -(conidx+1));
        return acc;
    }

    /**
     * Builds an affine conic constraint. After the stack checks, the expression is evaluated onto
     * rs, and the finalized domain picks the cone axis and type. One task domain is appended per
     * type, or one per cone for power-cone sequences. acon_allocate then reserves element slots,
     * ACCs and AFE rows, and the expression rows are written to those AFE rows in cone order.
     */
    private Constraint constraint_(String name, Expression expression, ConeDomain domain) {
        if (immutable) {
            throw new ImmutableError();
        }
        if (rs.pi32 == 0 && rs.pi64 == 0 && rs.pf64 == 0) {
            if (ws.pi32 == 0 && ws.pi64 == 0 && ws.pf64 == 0) {
                // xs is scratch only and is cleared before use.
                xs.clear();
                if (name.length() > 0 && hasConstraint(name)) {
                    throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '")
                            .a(name).a("'").toString());
                }
                if (domain.int_flag) {
                    throw new DomainError("Integer domain not allowed in a constraint");
                }
                new ExprDense(new ExprOptimizeCode(new ExprCompress(expression)))
                        .recursive_eval(rs, ws, xs, cache_evaluations);
                rs.pop_expr();
                int[] i32 = rs.i32;
                long[] i64 = rs.i64;
                double[] f64 = rs.f64;
                int nd = rs.nd;
                int shape_base = rs.shape_base;
                int nelem = rs.nelem;
                int nnz = rs.nnz;
                int ncodeatom = rs.ncodeatom;
                boolean hassp = rs.hassp;
                int ptr_base = rs.ptr_base;
                int nidxs_base = rs.nidxs_base;
                int cof_base = rs.cof_base;
                int code_base = rs.code_base;
                int codeptr_base = rs.codeptr_base;
                int cconst_base = rs.cconst_base;
                int shapePos = 0;
                int shapeFrom = 0;
                int shapeTo = nd;
                int shapeCount = shapeFrom < shapeTo ? shapeTo - shapeFrom : 0;
                int[] shapeBuf = new int[shapeCount];
                int shapeSrc = shapeFrom;
                int shapeStep = 0;
                while (shapeStep < shapeCount) {
                    shapeBuf[shapePos] = i32[shape_base + shapeSrc];
                    shapePos++;
                    shapeStep++;
                    shapeSrc++;
                }
                int[] shape = shapeBuf;
                // The finalized domain supplies the axis, the type, the exponents, the offsets and
                // the index names.
                ConeDomain finalDomain = domain.finalize_and_validate(shape);
                // The cone axis defaults to the last axis.
                int axis = finalDomain.axisIsSet() ? finalDomain.getAxis() : nd - 1;
                // With shape {2,3,4} and axis 1, each cone has size 3, outerSize is 2 and
                // innerSize is 4, giving 8 cones and 24 elements.
                int coneSize = shape[axis];
                int innerSize = 1;
                int outerSize = 1;
                int totalSize = 1;
                int totalFrom = 0;
                int totalTo = nd;
                for (int d = totalFrom; d < totalTo; d++) {
                    totalSize *= shape[d];
                }
                int outerFrom = 0;
                int outerTo = axis;
                for (int d = outerFrom; d < outerTo; d++) {
                    outerSize *= shape[d];
                }
                int innerFrom = axis + 1;
                int innerTo = nd;
                for (int d = innerFrom; d < innerTo; d++) {
                    innerSize *= shape[d];
                }
                int numCones = outerSize * innerSize;
                long domainIdx = -1L;
                long[] domainIdxs = new long[0];
                if (finalDomain.key == QConeKey.InQCone) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for quadratic cone").toString());
                    }
                    domainIdx = task_append_domain_quad(coneSize);
                } else if (finalDomain.key == QConeKey.InRotatedQCone) {
                    if (coneSize < 3) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for rotated quadratic cone").toString());
                    }
                    domainIdx = task_append_domain_rquad(coneSize);
                } else if (finalDomain.key == QConeKey.InPExpCone) {
                    if (coneSize != 3) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for exponential cone").toString());
                    }
                    domainIdx = task_append_domain_pexp();
                } else if (finalDomain.key == QConeKey.InPPowCone) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for power cone").toString());
                    }
                    // Power cones need at least two exponents.
                    if (finalDomain.alpha.length < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer()
                                .a("Power cone requires at least two parameters").toString());
                    }
                    domainIdx = task_append_domain_ppow(coneSize, finalDomain.alpha);
                } else if (finalDomain.key == QConeKey.InPPowConeSeq) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for power cone").toString());
                    }
                    // The exponents are split evenly over the cones: 16 exponents and 8 cones give
                    // 2 per cone, and that number may not exceed the cone size.
                    if (finalDomain.alpha.length % numCones != 0) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer()
                                .a("Incompatible number of cones and number of exponents alpha").toString());
                    }
                    int numAlpha = finalDomain.alpha.length / numCones;
                    if (numAlpha > coneSize) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer()
                                .a("Invalid number of exponents (").a(numAlpha).a(") per power cone of dimension ")
                                .a(coneSize).toString());
                    }
                    domainIdxs = task_append_domain_ppow_seq(coneSize, numAlpha, finalDomain.alpha);
                } else if (finalDomain.key == QConeKey.InDExpCone) {
                    if (coneSize != 3) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for dual exponential cone").toString());
                    }
                    domainIdx = task_append_domain_dexp();
                } else if (finalDomain.key == QConeKey.InDPowCone) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for dual power cone").toString());
                    }
                    if (finalDomain.alpha.length < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer()
                                .a("Power cone requires at least two parameters").toString());
                    }
                    domainIdx = task_append_domain_dpow(coneSize, finalDomain.alpha);
                } else if (finalDomain.key == QConeKey.InDPowConeSeq) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for power cone").toString());
                    }
                    if (finalDomain.alpha.length % numCones != 0) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer()
                                .a("Incompatible number of cones and number of exponents alpha").toString());
                    }
                    int numAlpha = finalDomain.alpha.length / numCones;
                    if (numAlpha > coneSize) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer()
                                .a("Invalid number of exponents (").a(numAlpha).a(") per power cone of dimension ")
                                .a(coneSize).toString());
                    }
                    domainIdxs = task_append_domain_dpow_seq(coneSize, numAlpha, finalDomain.alpha);
                } else if (finalDomain.key == QConeKey.InPGeoMeanCone) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for primal geometric mean cone").toString());
                    }
                    domainIdx = task_append_domain_pgeomean(coneSize);
                } else if (finalDomain.key == QConeKey.InDGeoMeanCone) {
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for dual geometric mean cone").toString());
                    }
                    domainIdx = task_append_domain_dgeomean(coneSize);
                } else if (finalDomain.key == QConeKey.InSVecPSDCone) {
                    // The cone size must be a triangular number n*(n+1)/2
                    int matDim = (int) ((Tools.sqrt(1 + 8 * coneSize) - 1.0) / 2.0);
                    if (matDim * (matDim + 1) / 2 != coneSize) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for vector positive semidefinite cone").toString());
                    }
                    domainIdx = task_append_domain_svec_psd(coneSize);
                } else if (finalDomain.key == QConeKey.Positive) {
                    domainIdx = task_append_domain_rpos(coneSize);
                } else if (finalDomain.key == QConeKey.Negative) {
                    domainIdx = task_append_domain_rneg(coneSize);
                } else if (finalDomain.key == QConeKey.Unbounded) {
                    domainIdx = task_append_domain_r(coneSize);
                } else if (finalDomain.key == QConeKey.Zero) {
                    domainIdx = task_append_domain_rzero(coneSize);
                } else {
                    if (finalDomain.key != QConeKey.InPSDCone) {
                        throw new UnexpectedError("Internal error: Invalid cone type");
                    }
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for positive semidefinite cone").toString());
                    }
                    int matDim = (int) ((Tools.sqrt(1 + 8 * coneSize) - 1.0) / 2.0);
                    if (matDim * (matDim + 1) / 2 != coneSize) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for positive semidefinite cone").toString());
                    }
                    domainIdx = task_append_domain_svec_psd(coneSize);
                }
                // offsets stays zero unless the domain has domofs.
                double[] offsets = new double[totalSize];
                int[] afeIdxs = new int[totalSize];
                int[] accIdxs = new int[numCones];
                // Non-sequence domains use one domain index for every cone
                if (finalDomain.key != QConeKey.InPPowConeSeq && finalDomain.key != QConeKey.InDPowConeSeq) {
                    int fillPos = 0;
                    int fillFrom = 0;
                    int fillTo = numCones;
                    int fillCount = fillFrom < fillTo ? fillTo - fillFrom : 0;
                    long[] filled = new long[fillCount];
                    int fillSrc = fillFrom;
                    int fillStep = 0;
                    while (fillStep < fillCount) {
                        filled[fillPos] = domainIdx;
                        fillPos++;
                        fillStep++;
                        fillSrc++;
                    }
                    domainIdxs = filled;
                }
                // Maps each element of the expression to its position with the cone axis innermost
                int[] perm = new int[totalSize];
                int next = 0;
                double[] domofs = finalDomain.domofs;
                int permOuterFrom = 0;
                int permOuterTo = outerSize;
                for (int outer = permOuterFrom; outer < permOuterTo; outer++) {
                    int permInnerFrom = 0;
                    int permInnerTo = innerSize;
                    for (int inner = permInnerFrom; inner < permInnerTo; inner++) {
                        int permConeFrom = 0;
                        int permConeTo = coneSize;
                        for (int c = permConeFrom; c < permConeTo; c++) {
                            // perm[e] is element e's position with the cone axis innermost. For
                            // shape {2,3} with axis 0, element (c, k) at c*3+k goes to k*2+c, so
                            // element 1 goes to position 2.
                            perm[outer * innerSize * coneSize + c * innerSize + inner] = next;
                            next++;
                        }
                    }
                }
                if (domofs != null) {
                    int ofsFrom = 0;
                    int ofsTo = totalSize;
                    for (int e = ofsFrom; e < ofsTo; e++) {
                        // Offsets are moved into cone order so they line up with the AFE rows.
                        offsets[perm[e]] = domofs[e];
                    }
                }
                // afeIdxs and accIdxs are sized above and read afterwards with no other writes in
                // this method, so their contents come from this call.
                int aconIndex = acon_allocate(domainIdxs, coneSize, numCones, offsets, afeIdxs, accIdxs);
                int rowPos = 0;
                int rowFrom = 0;
                int rowTo = totalSize;
                int rowCount = rowFrom < rowTo ? rowTo - rowFrom : 0;
                int[] rowsBuf = new int[rowCount];
                int rowSrc = rowFrom;
                int rowStep = 0;
                while (rowStep < rowCount) {
                    // rows[e] is the AFE row for expression element e.
                    rowsBuf[rowPos] = afeIdxs[perm[rowSrc]];
                    rowPos++;
                    rowStep++;
                    rowSrc++;
                }
                int[] rows = rowsBuf;
                putfrows(rows, 0, rs, nelem, nnz, ptr_base, nidxs_base, cof_base);
                // Parameter code goes with the AFE rows.
                if (ncodeatom > 0) {
                    afe_blocks.replace_row_code(rs, rows, ptr_base, nidxs_base, codeptr_base, code_base, cconst_base);
                }
                if (name.length() > 0) {
                    // Shape of the cone array: the full shape without the cone axis
                    int[] nameShape = new int[shape.length - 1];
                    int headFrom = 0;
                    int headTo = axis;
                    for (int d = headFrom; d < headTo; d++) {
                        nameShape[d] = shape[d];
                    }
                    int tailFrom = axis + 1;
                    int tailTo = nd;
                    for (int d = tailFrom; d < tailTo; d++) {
                        nameShape[d - 1] = shape[d];
                    }
                    com.privelix.privelix.fusion.Utils.StringBuffer buffer = new com.privelix.privelix.fusion.Utils.StringBuffer();
                    buffer.a(name).a("[");
                    // nd-1 placeholders, because the cone axis is not named.
                    if (nd > 1) {
                        buffer.a("%0");
                        int fmtFrom = 1;
                        int fmtTo = nd - 1;
                        for (int d = fmtFrom; d < fmtTo; d++) {
                            buffer.a(",%").a(d);
                        }
                    }
                    buffer.a("]");
                    if (finalDomain.indexnames != null) {
                        String[][] indexnames = finalDomain.indexnames;
                        String[][] names = new String[nd - 1][];
                        int namesHeadFrom = 0;
                        int namesHeadTo = axis;
                        for (int d = namesHeadFrom; d < namesHeadTo; d++) {
                            names[d] = indexnames[d];
                        }
                        int namesTailFrom = axis + 1;
                        int namesTailTo = nd;
                        for (int d = namesTailFrom; d < namesTailTo; d++) {
                            names[d - 1] = indexnames[d];
                        }
                        int accPos = 0;
                        int accFrom = 0;
                        int accLength = accIdxs.length;
                        int accCount = accFrom < accLength ? accLength - accFrom : 0;
                        long[] accIdxsLong = new long[accCount];
                        int accSrc = accFrom;
                        int accStep = 0;
                        while (accStep < accCount) {
                            accIdxsLong[accPos] = accIdxs[accSrc];
                            accPos++;
                            accStep++;
                            accSrc++;
                        }
                        task_format_acc_names(accIdxsLong, buffer.toString(), nameShape, names);
                    } else {
                        int accPos = 0;
                        int accFrom = 0;
                        int accLength = accIdxs.length;
                        int accCount = accFrom < accLength ? accLength - accFrom : 0;
                        long[] accIdxsLong = new long[accCount];
                        int accSrc = accFrom;
                        int accStep = 0;
                        while (accStep < accCount) {
                            accIdxsLong[accPos] = accIdxs[accSrc];
                            accPos++;
                            accStep++;
                            accSrc++;
                        }
                        task_format_acc_names(accIdxsLong, buffer.toString(), nameShape, (String[][]) null);
                    }
                }
                // The constraint holds its acon element slots in expression order: element slot
                // elms[perm[e]] has AFE row afeIdxs[perm[e]].
                int[] elms = new int[totalSize], conElms = new int[totalSize];
                acon_block_map.get(aconIndex, elms, 0);
                for (int e = 0; e < totalSize; e++) conElms[e] = elms[perm[e]];
                ConicConstraint constraint = new ConicConstraint(this, name, finalDomain, shape, aconIndex, conElms,
                        finalDomain.indexnames);
                // acons is indexed by the element block id.
                acons[aconIndex] = constraint;
                if (name.length() > 0) {
                    // Conic constraints are stored under negative indices
                    con_map.setItem(name, -(aconIndex + 1));
                }
                return constraint;
            }
            throw new UnexpectedError("Stack ws not clean");
        }
        throw new UnexpectedError("Stack rs not clean");
    }

    /**
     * Builds a linear constraint. After the stack checks, the expression is evaluated onto rs,
     * domsize rows are allocated and written with putarows, and one-sided, fixed or free bounds
     * are set. Parameter code and names are then stored, and the LinearConstraint is recorded in
     * cons.
     */
    private Constraint constraint_(String name, Expression expression, LinearDomain domain) {
        if (immutable) {
            throw new ImmutableError();
        }
        if (rs.pi32 == 0 && rs.pi64 == 0 && rs.pf64 == 0) {
            if (ws.pi32 == 0 && ws.pi64 == 0 && ws.pf64 == 0) {
                // xs is scratch only and is cleared before use.
                xs.clear();
                if (name.length() > 0 && hasConstraint(name)) {
                    throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '")
                            .a(name).a("'").toString());
                }
                if (domain.cardinal_flag) {
                    throw new DomainError("Integer domain not allowed in a constraint");
                }
                // Integer domains were rejected just above; evaluation uses the same pipeline as
                // the other builders.
                new ExprDense(new ExprOptimizeCode(new ExprCompress(expression)))
                        .recursive_eval(rs, ws, xs, cache_evaluations);
                rs.pop_expr();
                int[] i32 = rs.i32;
                long[] i64 = rs.i64;
                double[] f64 = rs.f64;
                int nd = rs.nd;
                int nelem = rs.nelem;
                int nnz = rs.nnz;
                boolean hassp = rs.hassp;
                int ncodeatom = rs.ncodeatom;
                int shape_base = rs.shape_base;
                int ptr_base = rs.ptr_base;
                int nidxs_base = rs.nidxs_base;
                int cof_base = rs.cof_base;
                int codeptr_base = rs.codeptr_base;
                int code_base = rs.code_base;
                int cconst_base = rs.cconst_base;
                int shapePos = 0;
                int shapeFrom = 0;
                int shapeTo = nd;
                int shapeCount = shapeFrom < shapeTo ? shapeTo - shapeFrom : 0;
                int[] shapeBuf = new int[shapeCount];
                int shapeSrc = shapeFrom;
                int shapeStep = 0;
                while (shapeStep < shapeCount) {
                    shapeBuf[shapePos] = i32[shape_base + shapeSrc];
                    shapePos++;
                    shapeStep++;
                    shapeSrc++;
                }
                int[] shape = shapeBuf;
                LinearDomain finalDomain = domain.finalize_and_validate(shape);
                // domsize, from the finalized domain, is the number of rows.
                long domsize = finalDomain.domsize;
                String[][] indexnames = finalDomain.indexnames;
                int[] rows = new int[(int) domsize];
                // rows receives the constraint rows, and conIndex is the block id.
                int conIndex = con_allocate(rows);
                putarows(rows, rs, nelem, nnz, ptr_base, nidxs_base, cof_base);
                int[][] sparsity = finalDomain.sparsity;
                boolean empty = finalDomain.empty;
                double[] bnd = finalDomain.bnd;
                boolean scalable = finalDomain.scalable;
                double[] bounds;
                // Bounds: no bnd gives zeros, scalable broadcasts bnd[0], and sparse places bnd[k]
                // at its row-major position with other rows at 0. Empty gives zeros, and otherwise
                // there is one value per row.
                if (bnd == null) {
                    bounds = new double[rows.length];
                } else if (scalable) {
                    int fillPos = 0;
                    int fillFrom = 0;
                    int length = rows.length;
                    int fillCount = fillFrom < length ? length - fillFrom : 0;
                    double[] filled = new double[fillCount];
                    int fillSrc = fillFrom;
                    int fillStep = 0;
                    while (fillStep < fillCount) {
                        filled[fillPos] = bnd[0];
                        fillPos++;
                        fillStep++;
                        fillSrc++;
                    }
                    bounds = filled;
                } else if (sparsity != null) {
                    // Row-major strides of the shape
                    int[] strides = new int[nd];
                    strides[nd - 1] = 1;
                    int strideFrom = 1;
                    int strideTo = nd;
                    for (int d = strideFrom; d < strideTo; d++) {
                        strides[nd - d - 1] = strides[nd - d] * shape[nd - d];
                    }
                    bounds = new double[rows.length];
                    int sparseFrom = 0;
                    int length = sparsity.length;
                    for (int k = sparseFrom; k < length; k++) {
                        int offset = 0;
                        int dimFrom = 0;
                        int dimTo = nd;
                        for (int d = dimFrom; d < dimTo; d++) {
                            offset += strides[d] * sparsity[k][d];
                        }
                        // Shape {2,3} has strides {3,1}, so entry (1,2) sets bounds[5].
                        bounds[offset] = bnd[k];
                    }
                } else if (empty) {
                    bounds = new double[rows.length];
                } else {
                    int fillPos = 0;
                    int fillFrom = 0;
                    int length = rows.length;
                    int fillCount = fillFrom < length ? length - fillFrom : 0;
                    double[] filled = new double[fillCount];
                    int fillSrc = fillFrom;
                    int fillStep = 0;
                    while (fillStep < fillCount) {
                        filled[fillPos] = bnd[fillSrc];
                        fillPos++;
                        fillStep++;
                        fillSrc++;
                    }
                    bounds = filled;
                }
                // IsFree frees the rows; the other relations set upper, lower or fixed bounds.
                if (finalDomain.key == RelationKey.IsFree) {
                    task_con_putboundlist_fr(rows);
                }
                if (finalDomain.key == RelationKey.LessThan) {
                    task_con_putboundlist_up(rows, bounds);
                } else if (finalDomain.key == RelationKey.GreaterThan) {
                    task_con_putboundlist_lo(rows, bounds);
                } else if (finalDomain.key == RelationKey.EqualsTo) {
                    task_con_putboundlist_fx(rows, bounds);
                }
                // Rows with parameter code are registered for flush_parameters.
                if (ncodeatom > 0) {
                    con_blocks.replace_row_code(rs, rows, ptr_base, nidxs_base, codeptr_base, code_base, cconst_base);
                }
                if (name.length() > 0) {
                    com.privelix.privelix.fusion.Utils.StringBuffer buffer = new com.privelix.privelix.fusion.Utils.StringBuffer();
                    buffer.a(name).a("[");
                    if (shape.length > 0) {
                        buffer.a("%0");
                    }
                    int fmtFrom = 1;
                    int length = shape.length;
                    for (int d = fmtFrom; d < length; d++) {
                        buffer.a(",%").a(d);
                    }
                    buffer.a("]");
                    if (finalDomain.indexnames != null) {
                        task_format_con_names(rows, buffer.toString(), shape, null, finalDomain.indexnames);
                    } else {
                        task_format_con_names(rows, buffer.toString(), shape, null, (String[][]) null);
                    }
                }
                LinearConstraint constraint = new LinearConstraint(this, name, conIndex, shape, rows, indexnames);
                // Stored under the block id, which con_map also records for a name.
                cons[conIndex] = constraint;
                if (name.length() > 0) {
                    con_map.setItem(name, conIndex);
                }
                return constraint;
            }
            throw new UnexpectedError("Stack ws not clean");
        }
        throw new UnexpectedError("Stack rs not clean");
    }

    public static String getVersion() {
        return BaseModel.env_getversion();
    }

    public boolean hasParameter(String name) {
        return par_map.hasItem(name);
    }

    public boolean hasConstraint(String name) {
        return con_map.hasItem(name);
    }

    public boolean hasVariable(String name) {
        return var_map.hasItem(name);
    }

    /**
     * Only named parameters can be found; an unknown name gives null.
     */
    public Parameter getParameter(String name) {
        return par_map.hasItem(name) ? parameters[par_map.getItem(name)] : null;
    }

    /**
     * Non-negative indexes are cons block ids, and -(1+k) is acons[k].
     */
    public Constraint getConstraint(int index) {
        ModelConstraint constraint;
        if (index >= 0) {
            constraint = cons[index];
        } else {
            constraint = acons[-(1 + index)];
        }
        return constraint;
    }

    public Constraint getConstraint(String name) {
        ModelConstraint constraint = null;
        if (con_map.hasItem(name)) {
            int item = con_map.getItem(name);
            if (item >= 0) {
                constraint = cons[item];
            } else {
                constraint = acons[-(1 + item)];
            }
        }
        return constraint;
    }

    /**
     * index is a block id into vars, not a task variable index; PSD variables sit in barvars and
     * are found by name.
     */
    public Variable getVariable(int index) {
        return vars[index];
    }

    public Variable getVariable(String name) {
        if (var_map.hasItem(name)) {
            int item = var_map.getItem(name);
            // A negative map entry -(b+1) is PSD block b in barvars.
            if (item < 0) {
                return barvars[-(item + 1)];
            }
            return vars[item];
        }
        return null;
    }

    public String getName() {
        return model_name;
    }

    /**
     * Reads the stored values, which reach the task only when parameters are flushed.
     */
    protected double[] getParameterValue(int[] idxs) {
        double[] values = new double[idxs.length];
        int from = 0;
        int length = idxs.length;
        for (int k = from; k < length; k++) {
            values[k] = param_value[idxs[k]];
        }
        return values;
    }

    /**
     * Changes reach the task at the next flush_parameters, which runs in solve, solveBatch,
     * writeTask, writeTaskStream, dataReport and flushParameters.
     */
    protected void setParameterValue(int[] idxs, double[] values) {
        if (immutable) {
            throw new ImmutableError();
        }
        int from = 0;
        int length = idxs.length;
        for (int k = from; k < length; k++) {
            param_value[idxs[k]] = values[k];
        }
    }

    /**
     * Returns an immutable copy and runs task_tofixedmip on it. If that throws IntegerFixingError,
     * the copy is disposed and the error is passed on.
     */
    public Model getFixedModel() {
        if (immutable) {
            throw new ImmutableError();
        }
        Model model = new Model(this, true);
        try {
            model.task_tofixedmip();
            return model;
        } catch (IntegerFixingError e) {
            model.dispose();
            throw e;
        }
    }

    /**
     * A mutable copy with cloned solutions and parameters but no initial values.
     */
    @Override
    public Model clone() {
        if (immutable) {
            throw new ImmutableError();
        }
        return new Model(this, false);
    }
}
