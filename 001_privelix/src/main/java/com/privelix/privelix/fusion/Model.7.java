package com.privelix.privelix.fusion;

import com.privelix.privelix.fusion.Utils.StringBuffer;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * <p>Models are containers of optimization problems. A model is
 * the place where the user builds his optimization problem from a set
 * of variables, constraints, and an objective.</p>
 * */
public class Model extends BaseModel {

	/** string --> index map var */
	private StringIntMap var_map;
	
	/** Array of semidefinite variable containers indexed by variable index */
	private ModelVariable[] barvars;      // variable index -> Variable
	/** Array of variable containers indexed by variable index */
	private ModelVariable[] vars;      // variable index -> Variable
	
	/** variable index -> block id in acc_block_map */
	private int[] var_block_acc_id;
	private LinkedBlocks acc_block_map; /**< ID's of accessors alocated by variable. */
	
	private boolean immutable;
	
	
	
	/** 
	 * Creates a variable in a conic domain.
	 */
	private Variable variable_(String name,int[] shape, ConeDomain dom) {
		if (immutable) throw new ImmutableError();

		
		ConeDomain fdom = dom.finalize_and_validate(shape);

		if (name.length() > 0 && hasVariable(name))
			throw new NameError(new StringBuffer().appendString("Duplicate variable name '").appendString(name).appendString("'").toString());
		
		final int[] dims = fdom.shape;
		final int m = dims.length;
		
		// calculate cone dimensions
		
		int coneaxis  = fdom.getAxis();
		int conesize  = dims[coneaxis];
		int celcount  = 1;
		int szscope   = 1;
		int szinner   = 1;
		
		// Example: dims [2,3,4] with cone axis 1 gives conesize 3, szscope 2, szinner 4, so 8
		// cones of 3 entries each.
		for (int i = 0; i < m; ++i) celcount *= dims[i];
		for (int i = 0; i < coneaxis; ++i) szscope *= dims[i];
		for (int i = coneaxis+1; i < m; ++i) szinner *= dims[i];

		final int   numelem = szscope * szinner;
		
		long   coneidx = -1; // domain index
		long[] conelist = new long[] {};
		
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
			// alpha holds one block per cone, so alpha.length / numelem is the number of weights
			// per cone. For example, 6 weights over 3 cones gives 2 each. This yields one domain
			// per cone, where the other keys share one domain.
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
			// conesize must be a triangular number d(d+1)/2, the packed size of a d-by-d symmetric
			// matrix. For conesize 6, sqrt(49)=7 gives d=3 and 3*4/2=6, so it passes. For 5,
			// sqrt(41)≈6.4 gives d=2 and 3≠5, so it throws.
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
			// Unlike the vector PSD cone above, size 1 (d=1) is rejected here before the same
			// triangular check runs.
			if ( 2 > conesize ) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for positive semidefinite cone").toString());
			int d_ = (int)((Tools.sqrt(1+8*conesize) - 1)/2.0); // this is the REAL PSD size 
			if ( (d_*(d_+1))/2 != conesize) throw new DimensionError(new StringBuffer().appendString("Invalid size (").appendInt(conesize).appendString(") for positive semidefinite cone").toString());
			coneidx = task_append_domain_svec_psd(conesize);
		}
		else
		{
			throw new UnexpectedError("Internal error: Invalid cone type");
		}

		// Single-domain keys reuse one domain index for every cone, so conelist repeats coneidx
		// numelem times.
		if (fdom.key != QConeKey.InPPowConeSeq && fdom.key != QConeKey.InDPowConeSeq)
		{
			final long j = coneidx;

			int ibuf = 0;
			long [] abuf = new long[Math.max(0,0+(numelem)-0)];

			for (int i = 0+0, j_ = numelem ; i < j_; ++i) abuf[ibuf++] = j;

			conelist = abuf;
		}
		
		// There is one entry per scalar element: numelem cones times conesize.
		int[] avarid  = new int[numelem*conesize]; 

		
		
		
		int varidx = conicvar_alloc(conelist, conesize, numelem, new int[numelem], avarid);
		
		// Every entry gets free bounds. The cone restriction comes only from the domains passed in
		// conelist.
		task_var_putboundlist_fr(avarid);
		if (fdom.int_flag) task_var_putintlist(avarid);
		
		// Transpose the variable index if necessary
		
		int[] avarid2 = avarid;
		
		// avarid is read in [scope][cone][inner] order and avarid2 is written in
		// [scope][inner][cone] order, so each cone's entries are consecutive. When the cone axis
		// is last the two orders coincide and no copy is made. Only the naming calls use avarid2,
		// while the variable keeps avarid.
		if (coneaxis < m-1) {
			avarid2 = new int[avarid.length];
			int ac = 0;
			for (int i = 0, i_ = szscope; i < i_; ++i)
				for (int j = 0, j_=szinner; j < j_; ++j)
					for (int k=0,k_=conesize; k < k_; ++k) 
						avarid2[ac++] = avarid[(i*conesize + k)*szinner + j];
		}
		
		final ConicVariable v = new ConicVariable( this, name, varidx, dims, avarid );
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
			
			// The block holds one ACC id per cone. ACCs are named over the shape with the cone
			// axis removed.
			int accid = var_block_acc_id[varidx];
			final int[] blockid = new int[numelem];
			acc_block_map.get(accid, blockid, 0);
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
				for (int i = 0; i < numelem; ++i) subid[i] = blockid[i];
				task_format_acc_names(subid, accName.toString(), coneshape, sub_indexnames);
			}
			else
			{
				final long[] subid = new long[numelem];
				for (int i = 0; i < numelem; ++i) subid[i] = blockid[i];
				task_format_acc_names(subid,accName.toString(),coneshape,(String[][])null);
			}
			// A name is registered only when non-empty, so unnamed variables never hit the
			// duplicate check.
			var_map.setItem(name, varidx); 
		}

		return v;
	}
	
	/** 
	 * Creates a variable in a linear domain.
	 */
	private Variable variable_(String name, int[] dims, LinearDomain dom) {
		if (immutable) throw new ImmutableError();

		if (name.length() > 0 && hasVariable(name))
			throw new NameError(new StringBuffer().appendString("Duplicate variable name '").appendString(name).appendString("'").toString());
		
		dom = dom.finalize_and_validate(dims);

		final int[] shape = dom.shape;;
		final int m = shape.length;
		
		// These are row-major strides. Shape [2,3,4] gives strides [12,4,1], so index (1,2,3) maps
		// to 12+8+3=23.
		int[] strides = new int[m];

		int str = 1;
		if (m > 0) strides[m-1] = 1;
		for (int i = 1; i < m; ++i) {
			strides[m-i-1] = strides[m-i]*shape[m-i];
		}
		// With m==0 the product is 1, a single scalar element.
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
			// There must be one list per dimension. A null list skips that dimension and leaves
			// its dim_offs at -1. A non-null list must have exactly one name per index.
			if ( dom.indexnames.length != m ) throw new DomainError("Invalid index name definition");
			for (int d_ = 0, d_dim = dom.indexnames.length ; d_ < d_dim; ++d_)
				if ( dom.indexnames[d_] != null )
				{
					if ( shape[d_] != dom.indexnames[d_].length ) throw new DomainError("Invalid index name definition");
					tot_bnd += shape[d_];
				}
			long[] 
			          beg_name = new long[1+(int)(tot_bnd)];
			int[]     dim_offs = new int[m-0];
			
			for (int i = 0; i < m; ++i) dim_offs[i-0] = -1;
			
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
						// beg_name[k] is the total character count of the first k names. For names
						// "a","bc" it is [0,1,3].
						beg_name[num_char] = tot_char;
					}
				}
		}
		
		
		if (dom.empty)
			sparsity = new long[0];
		else if (dom.sparsity != null)
		{
			// Each sparsity row is a multi-index with one coordinate per dimension.
			if (dom.sparsity[0].length != m )
				throw new SparseFormatError("Sparsity pattern is not correct");
			
			final int maxnum = dom.sparsity.length; 
			{
				sparsity = new long[maxnum];
				boolean oob = false;
				{
					int i_=0; int n_=maxnum;
					
					// All rows are bounds-checked before any linear index is formed, so an
					// out-of-range coordinate throws instead of producing a wrong index.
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
					// This is a least-significant-dimension-first counting sort. Each pass is
					// stable, so the final order is lexicographic by multi-index, which is
					// ascending linear index. Duplicate rows are kept, next to each other.
					// Example: shape [2,3] with rows (1,0),(0,2) sorts to (0,2),(1,0), giving
					// indices 2 and 3.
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
							// Counting into bins[v+1] makes the prefix sum below leave bins[v] at
							// the first output slot for value v.
							for (int i = 0, i_ = maxnum; i < i_; ++i) ++bins[allsparsity[i][idx]+1];
							for (int i = 0, i_ = shape[idx]; i < i_; ++i) bins[i+1] += bins[i];
							for (int i = 0, i_ = maxnum; i < i_; ++i) {
								int k = ks[i];
								ksbuf[bins[allsparsity[k][idx]]] = k;
								++bins[allsparsity[k][idx]];
							}
							int[] tmp = ks; ks=ksbuf; ksbuf=tmp;
						}
						// This overwrites the unsorted indices computed above with the sorted
						// order.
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
		
		// An empty domain allocates nothing, a sparse one allocates only the listed entries, and a
		// dense one allocates every element.
		final int numcon;
		if ( dom.empty )
			numcon = 0;
		else if ( dom.sparsity != null )
			numcon = sparsity.length;
		else
			numcon = numelem;
		
		double[] rhsvec = new double[numcon];
		// A single bound is broadcast to all entries, and any other length must equal numcon. With
		// no bound the right-hand side stays zero.
		if (dom.bnd != null)
			if ( dom.bnd.length == 1 )
				for (int i = 0, i_ = numcon; i < i_; ++i) rhsvec[i] = dom.bnd[0];
			else if ( dom.bnd.length == numcon )
				Tools.arraycopy(dom.bnd,0,rhsvec,0,numcon);
			else
				throw new DimensionError("Invalid right hand side shape in domain");
		
		int[]  rhscon = new int[numcon];
		
		int coffset = linearvar_alloc(numcon,rhscon);
		
		// A free domain needs no right-hand side. Only the three relation keys below use rhsvec.
		if ( dom.key == RelationKey.IsFree )
			task_var_putboundlist_fr(rhscon);
		
		if ( dom.key == RelationKey.LessThan ) 
			task_var_putboundlist_up(rhscon,rhsvec);
		else if ( dom.key == RelationKey.GreaterThan )
			task_var_putboundlist_lo(rhscon,rhsvec);
		else if ( dom.key == RelationKey.EqualsTo )
			task_var_putboundlist_fx(rhscon,rhsvec);
		
		// A null sparsity marks a dense variable.
		final LinearVariable v = new LinearVariable( this, name, coffset, shape, sparsity, rhscon );
		vars[coffset] = v;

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
				task_format_var_names(rhscon, namebuf.toString(), shape,sparsity, dom.indexnames);
			else
				task_format_var_names(rhscon, namebuf.toString(), shape,sparsity, (String[][])null);
			
			var_map.setItem(name, coffset); 
		}

		if ( dom.cardinal_flag )
			task_var_putintlist(rhscon);
		
		return v;		
	}
	
	/** 
	 * Creates a semidefinite variable.
	 */
	private Variable variable_(String name,int[] shape, PSDDomain dom) {
		if (immutable) throw new ImmutableError();

		if (name.length() > 0 && hasVariable(name))
			throw new NameError(new StringBuffer().appendString("Duplicate variable name '").appendString(name).appendString("'").toString());
		
		dom = dom.finalize_and_validate(shape);

		final int[] dims = dom.shape;
		int conedim1 = dom.conedim1;
		int conedim2 = dom.conedim2;
		final int m = dims.length;
		// Reading this before the swap is fine because the two cone dimensions must have equal
		// size.
		final int numscope = dims[conedim1];
		
		// The swap gives conedim1 < conedim2 for the slicing below. The variable still receives
		// the domain's original order.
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

		// numelem counts the matrices: the product of all dimensions except the two cone
		// dimensions. For dims [4,3,3] with cone dimensions 1,2 it is 4. symmidx then holds
		// 4*3*4/2=24 lower-triangle entries.
		int numelem = 1;
		for (int i = 0, i_ = conedim1; i < i_; ++i) numelem *= dims[i];
		for (int i = conedim1 + 1, i_ = conedim2; i < i_; ++i) numelem *= dims[i];
		for (int i = conedim2 + 1, i_ = m; i < i_; ++i) numelem *= dims[i];
		
		final long[] symmidx = new long[numelem*numscope*(numscope+1)/2];
		final int[]  varidx  = new int[numelem];	
		
		int maxidx = barvar_alloc(numscope,numelem,varidx,symmidx);
		
		final PSDVariable v = new PSDVariable(this, name, maxidx, dims, dom.conedim1, dom.conedim2, varidx, symmidx);

		if (name.length() > 0 ) {
			// Names index only the non-cone dimensions, m-2 of them.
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
		barvars[maxidx] = v;
		if ( name.length() > 0 )
			var_map.setItem(name, -(maxidx+1));
		
		return v;
	}

}
