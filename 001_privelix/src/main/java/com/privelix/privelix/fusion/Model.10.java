package com.privelix.privelix.fusion;
import com.privelix.privelix.fusion.Utils.StringIntMap;
import com.privelix.privelix.fusion.Utils.Tools;

/**
 * Holds the model's variables, constraints and parameters. Linear constraints live in cons under
 * non-negative name-map values. Conic constraints live in acons under value -(index + 1).
 * Variables map the same way to vars and barvars. Once immutable is set, the mutating methods
 * below throw ImmutableError.
 */
public class Model extends BaseModel {
    private WorkStack xs;
    private WorkStack ws;
    private WorkStack rs;
    private StringIntMap con_map;
    private ModelConstraint[] acons;
    private ModelConstraint[] cons;
    private double[] param_value;
    private StringIntMap par_map;
    private Parameter[] parameters;
    private StringIntMap var_map;
    private ModelVariable[] barvars;
    private ModelVariable[] vars;
    private RowBlockManager afe_blocks;
    private RowBlockManager con_blocks;
    private boolean cache_evaluations;
    private boolean immutable;
    private String model_name;

    /**
     * Builds a conic constraint. The expression's cone axis is split into numCones cones of size
     * coneSize, each cone gets a domain, and the expression rows are placed cone by cone.
     */
    private Constraint constraint_(String name, Expression expression, ConeDomain domain) {
        if (immutable) {
            throw new ImmutableError();
        }
        // Evaluation needs empty rs and ws stacks on entry. rs is checked first, and each failure
        // throws UnexpectedError from the matching else further down.
        if (rs.pi32 == 0 && rs.pi64 == 0 && rs.pf64 == 0) {
            if (ws.pi32 == 0 && ws.pi64 == 0 && ws.pf64 == 0) {
                xs.clear();
                if (name.length() > 0 && hasConstraint(name)) {
                    throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '")
                            .a(name).a("'").toString());
                }
                if (name.length() > 0 && hasConstraint(name)) {
                    throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '")
                            .a(name).a("'").toString());
                }
                // Integer domains are rejected before anything is evaluated or appended to the
                // task.
                if (domain.int_flag) {
                    throw new DomainError("Integer domain not allowed in a constraint");
                }
                // The evaluated expression is left on rs. pop_expr then exposes its arrays and
                // offsets through the fields read below, so those reads must stay after the call.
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
                ConeDomain finalDomain = domain.finalize_and_validate(shape);
                // Without an explicit axis, cones run along the last dimension.
                int axis = finalDomain.axisIsSet() ? finalDomain.getAxis() : nd - 1;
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
                // Every index outside the cone axis names one cone. For shape [4,3] with axis 1:
                // coneSize 3, numCones 4, totalSize 12.
                int numCones = outerSize * innerSize;
                long domainIdx = -1L;
                long[] domainIdxs = new long[0];
                // Each branch validates coneSize before appending a domain, so a bad size throws
                // before the task changes.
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
                    // alpha must split evenly across the cones. With 4 cones and 8 exponents, each
                    // cone gets 2, and that count may not exceed coneSize.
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
                    // InPSDCone is the only key left. Anything else is an internal error.
                    if (finalDomain.key != QConeKey.InPSDCone) {
                        throw new UnexpectedError("Internal error: Invalid cone type");
                    }
                    if (coneSize < 2) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for positive semidefinite cone").toString());
                    }
                    // Same triangular-number check as for InSVecPSDCone, and it also appends an
                    // svec PSD domain.
                    int matDim = (int) ((Tools.sqrt(1 + 8 * coneSize) - 1.0) / 2.0);
                    if (matDim * (matDim + 1) / 2 != coneSize) {
                        throw new DimensionError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Invalid size (")
                                .a(coneSize).a(") for positive semidefinite cone").toString());
                    }
                    domainIdx = task_append_domain_svec_psd(coneSize);
                }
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
                // afeIdxs and accIdxs are sized here and read afterwards with no other writes in
                // this method, so their contents come from this call.
                int aconIndex = acon_allocate(domainIdxs, coneSize, numCones, offsets, afeIdxs, accIdxs);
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
                            // The left side is the row-major position of element (outer, c, inner)
                            // in the expression, and next counts the same elements with the cone
                            // axis innermost. For shape [2,3] with axis 0, element (1,0) sits at
                            // position 3 and gets perm 1.
                            perm[outer * innerSize * coneSize + c * innerSize + inner] = next;
                            next++;
                        }
                    }
                }
                // Without domofs, this method writes no offsets.
                if (domofs != null) {
                    int ofsFrom = 0;
                    int ofsTo = totalSize;
                    for (int e = ofsFrom; e < ofsTo; e++) {
                        // domofs is in expression order, while offsets follows the cone-by-cone
                        // order of afeIdxs, hence the write through perm.
                        offsets[perm[e]] = domofs[e];
                    }
                }
                int rowPos = 0;
                int rowFrom = 0;
                int rowTo = totalSize;
                int rowCount = rowFrom < rowTo ? rowTo - rowFrom : 0;
                int[] rowsBuf = new int[rowCount];
                int rowSrc = rowFrom;
                int rowStep = 0;
                while (rowStep < rowCount) {
                    // afeIdxs is laid out cone by cone, so each expression element reaches its row
                    // through perm. Without this, the cone members of one cone would get rows from
                    // different cones.
                    rowsBuf[rowPos] = afeIdxs[perm[rowSrc]];
                    rowPos++;
                    rowStep++;
                    rowSrc++;
                }
                int[] rows = rowsBuf;
                putfrows(rows, 0, rs, nelem, nnz, ptr_base, nidxs_base, cof_base);
                // Rows only need code replacement when the expression carries code atoms.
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
                    // One placeholder per cone-array dimension, %0 to %(nd-2). Name "c" with nd =
                    // 3 gives "c[%0,%1]", and nd = 1 gives "c[]".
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
                        // Index names of the cone axis are dropped to match nameShape.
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
                        // task_format_acc_names takes long indices, so accIdxs is widened element
                        // by element.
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
                ConicConstraint constraint = new ConicConstraint(this, name, finalDomain, shape, aconIndex, afeIdxs,
                        finalDomain.indexnames);
                // Registered only after all task calls succeed, so a throw above leaves acons and
                // con_map without this constraint.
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
     * Linear counterpart of the conic builder. Rows come from con_allocate, bounds from the
     * finalized domain, and the name maps to the non-negative index conIndex.
     */
    private Constraint constraint_(String name, Expression expression, LinearDomain domain) {
        if (immutable) {
            throw new ImmutableError();
        }
        if (rs.pi32 == 0 && rs.pi64 == 0 && rs.pf64 == 0) {
            if (ws.pi32 == 0 && ws.pi64 == 0 && ws.pf64 == 0) {
                xs.clear();
                if (name.length() > 0 && hasConstraint(name)) {
                    throw new NameError(new com.privelix.privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '")
                            .a(name).a("'").toString());
                }
                if (domain.cardinal_flag) {
                    throw new DomainError("Integer domain not allowed in a constraint");
                }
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
                long domsize = finalDomain.domsize;
                String[][] indexnames = finalDomain.indexnames;
                // One row per domain element. domsize is narrowed to int here.
                int[] rows = new int[(int) domsize];
                int conIndex = con_allocate(rows);
                putarows(rows, rs, nelem, nnz, ptr_base, nidxs_base, cof_base);
                int[][] sparsity = finalDomain.sparsity;
                boolean empty = finalDomain.empty;
                double[] bnd = finalDomain.bnd;
                boolean scalable = finalDomain.scalable;
                double[] bounds;
                // A missing bound vector means every row gets bound 0.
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
                        bounds[offset] = bnd[k];
                    }
                } else if (empty) {
                    bounds = new double[rows.length];
                } else {
                    // Dense case: bnd is read in row order, so it needs at least rows.length
                    // entries.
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
                // IsFree is handled apart from the chain below, which covers only LessThan,
                // GreaterThan and EqualsTo.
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
                if (ncodeatom > 0) {
                    con_blocks.replace_row_code(rs, rows, ptr_base, nidxs_base, codeptr_base, code_base, cconst_base);
                }
                if (name.length() > 0) {
                    com.privelix.privelix.fusion.Utils.StringBuffer buffer = new com.privelix.privelix.fusion.Utils.StringBuffer();
                    buffer.a(name).a("[");
                    // Same pattern as for cones, but with every dimension of shape. A scalar
                    // (shape length 0) gives "name[]".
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

    public Parameter getParameter(String name) {
        // Returns null for an unknown name instead of throwing.
        return par_map.hasItem(name) ? parameters[par_map.getItem(name)] : null;
    }

    /**
     * Negative indices select conic constraints: -1 is acons[0], -2 is acons[1].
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
            // A name maps either to a linear constraint (value >= 0) or to a conic one (value < 0,
            // stored as -(index + 1)).
            if (item >= 0) {
                constraint = cons[item];
            } else {
                constraint = acons[-(1 + item)];
            }
        }
        return constraint;
    }

    public Variable getVariable(int index) {
        return vars[index];
    }

    public Variable getVariable(String name) {
        if (var_map.hasItem(name)) {
            int item = var_map.getItem(name);
            // Negative values select barvars, using the same -(index + 1) encoding as conic
            // constraints.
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
     * Reading is allowed on an immutable model. Only setParameterValue is blocked.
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

    protected void setParameterValue(int[] idxs, double[] values) {
        if (immutable) {
            throw new ImmutableError();
        }
        int from = 0;
        int length = idxs.length;
        // idxs and values are matched by position, so values needs at least idxs.length entries.
        for (int k = from; k < length; k++) {
            param_value[idxs[k]] = values[k];
        }
    }

    public Model getFixedModel() {
        if (immutable) {
            throw new ImmutableError();
        }
        // The copy is built with the flag set to true, unlike clone, and the integer fixing runs
        // on the copy, not on this model.
        Model model = new Model(this, true);
        try {
            model.task_tofixedmip();
            return model;
        } catch (IntegerFixingError e) {
            // The copy is disposed before the error is rethrown, so a failed fixing returns no
            // partly built model.
            model.dispose();
            throw e;
        }
    }

    @Override
    public Model clone() {
        if (immutable) {
            throw new ImmutableError();
        }
        // Same constructor as getFixedModel, but with the flag set to false.
        return new Model(this, false);
    }
}
