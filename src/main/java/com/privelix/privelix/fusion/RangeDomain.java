/*
 * Describes the value set of a shaped model item through per-element lower and upper bound arrays,
 * with an optional integrality flag, sparsity pattern and per-axis index names. Constructors fill
 * the fields and leave domsize and nelements at zero. The chainable setters (sparse, integral,
 * withShape, withNamesOnAxis) change this instance and return it. finalize_and_validate comes
 * last: it copies the domain, fixes the final shape and computes domsize and nelements on the
 * copy, throwing DimensionError when shape, names, sparsity and bound lengths disagree. A scalable
 * domain accepts any shape and skips the bound-length checks.
 */
package com.privelix.privelix.fusion;

/**
 * A domain given by lower and upper bounds over a shape. It can optionally be marked as integral, restricted to a
 * sparsity pattern and tagged with textual names for the indices of each axis.
 */
public class RangeDomain {

    /**
     * domsize is the product of the shape extents and nelements the number of constrained entries;
     * both stay zero until finalize_and_validate_inplace sets them.
     */
    @SuppressWarnings("unused")
    protected long domsize, nelements;

    /**
     * One optional names array per axis; a null entry means that axis has no names.
     */
    @SuppressWarnings("unused")
    protected String[][] indexnames;

    /**
     * Set by integral(); copied here but not otherwise read.
     */
    @SuppressWarnings("unused")
    protected boolean cardinal_flag;

    /**
     * When true the domain fits any shape: match_shape always succeeds, and finalization adopts
     * the given shape without checking bound lengths.
     */
    @SuppressWarnings("unused")
    protected boolean scalable;

    @SuppressWarnings("unused")
    protected double[] ub, lb;

    /**
     * Each row is one multi-index with one column per axis; null means dense.
     */
    @SuppressWarnings("unused")
    protected int[][] sparsity;

    /**
     * Set to true only by the no-argument sparse().
     */
    @SuppressWarnings("unused")
    protected boolean empty;

    @SuppressWarnings("unused")
    protected int[] shape;

    /**
     * Delegates to the six-argument constructor with no sparsity pattern; the trailing 1 is not
     * read there.
     */
    protected RangeDomain(boolean scalable_, double[] lb_, double[] ub_, int[] shape_) {
        this(scalable_,lb_,ub_,shape_,null,1); 
    }

    /**
     * Expands the scalar bounds to one entry per element: shape {2,3} gives sz = 6 and six copies
     * each of lb_ and ub_. An empty shape gives sz = 1, and any zero extent gives empty bound
     * arrays.
     */
    protected RangeDomain(boolean scalable_, double lb_, double ub_, int[] shape_) {
        this.cardinal_flag = false;
        this.shape = shape_;
        this.sparsity = null;
        this.scalable = scalable_;
        int sz = 1;
        int start = 0;
        int end = shape_.length;
        int length = (start < end) ? end - start : 0;
        int idx = 0;
        while (idx < length) {
            sz *= shape_[(start + idx)];
            idx++;
        }
        int cursor = 0;
        int offset = 0;
        int size = sz;
        int length_0 = (offset < size) ? size - offset : 0;
        double[] ubtemp = new double[length_0];
        while (cursor < length_0) {
            ubtemp[cursor] = ub_;
            cursor++;
        }
        this.ub = ubtemp;
        int cursor_0 = 0;
        int offset_0 = 0;
        int size_0 = sz;
        int length_1 = (offset_0 < size_0) ? size_0 - offset_0 : 0;
        double[] lbtemp = new double[length_1];
        while (cursor_0 < length_1) {
            lbtemp[cursor_0] = lb_;
            cursor_0++;
        }
        this.lb = lbtemp;
        this.empty = false;
        this.indexnames = null;
        this.domsize = 0;
        this.nelements = 0;
    }

    protected RangeDomain(boolean scalable_, double[] lb_, double[] ub_, int[] shape_, int[][] patt) {
        this(scalable_,lb_,ub_,shape_,patt,1);
    }

    /**
     * Keeps the given arrays by reference without checking their lengths, which are checked in
     * finalize_and_validate; dummy is not read.
     */
    protected RangeDomain(boolean scalable_, double[] lb_, double[] ub_, int[] shape_, int[][] patt,int dummy) {
        this.cardinal_flag = false;
        this.shape = shape_;
        this.sparsity = null;
        this.scalable = scalable_;
        this.ub = ub_;
        this.lb = lb_;
        this.sparsity = patt;
        this.empty = false;
        this.indexnames = null;
        this.domsize = 0;
        this.nelements = 0;
    }

    /**
     * Shares the shape, bound and sparsity arrays with d_, but builds a new outer indexnames array
     * so that growing one copy's names table does not resize the other's; the per-axis name arrays
     * themselves stay shared.
     */
    protected RangeDomain(RangeDomain d_) {
        this.cardinal_flag = d_.cardinal_flag;
        this.sparsity = d_.sparsity;
        this.scalable = d_.scalable;
        this.shape = d_.shape;
        this.ub = d_.ub;
        this.lb = d_.lb;
        this.domsize = d_.domsize;
        this.nelements = d_.nelements;
        this.empty = d_.empty;
        String[][] names = null;
        if (d_.indexnames != null) {
            int cursor = 0;
            int offset = 0;
            int size = d_.indexnames.length;
            int length = (offset < size) ? size - offset : 0;
            names = new  String[length][];
            int idx = offset;
            while (cursor < length) {
                names[cursor] = d_.indexnames[idx];
                cursor++;
                idx++;
            }
        }
        this.indexnames = names;
    }

    /**
     * Copies patt into a new array whose width is taken from the first row, so patt needs at least
     * one row and every row is read up to that width.
     */
    public RangeDomain sparse(int[][] patt) {
        this.sparsity = new int[patt.length][patt[0].length];
        for (int i_0 = 0; i_0 < patt.length; ++i_0) {
            for (int j_0 = 0; j_0 < patt[0].length; ++j_0) {
                sparsity[i_0][j_0] = patt[i_0][j_0];
            }
        }
        return this;
    }

    /**
     * Turns a list of positions into a one-column pattern for a one-dimensional shape: idx {4, 7}
     * becomes {{4}, {7}}.
     */
    public RangeDomain sparse(int[] idx) {
        this.sparsity = new int[idx.length][1];
        int start = 0;
        int end = idx.length;
        int length = (start < end) ? end - start : 0;
        int idx0 = 0;
        while (idx0 < length) {
            this.sparsity[idx0][0] =  idx[(start + idx0)];
            ++idx0;
        }
        return this;
    }

    /**
     * Drops any pattern and marks the domain as empty.
     */
    public RangeDomain sparse() {
        this.sparsity = null;
        this.empty = true;
        return this;
    }




    public RangeDomain integral() {
        this.cardinal_flag = true;
        return this;
    }




    /**
     * The withShape overloads replace the shape without touching the bounds; the array form keeps
     * the caller's array by reference.
     */
    public RangeDomain withShape(int s0, int s1, int s2) {
        this.shape = new int[] { s0, s1, s2 };
        return this;
    }

    public RangeDomain withShape(int s0, int s1) {
        this.shape = new int[] { s0, s1 };
        return this;
    }

    public RangeDomain withShape(int s0) {
        this.shape = new int[] { s0 };
        return this;
    }

    public RangeDomain withShape(int[] shape_) {
        this.shape = shape_;
        return this;
    }


    /**
     * Installs a copy of idxnames as the names of one axis. A null table is created with axis + 1
     * slots, and a shorter table is grown to axis + 1 slots with existing entries kept and new
     * ones null; axis 2 on a fresh domain gives {null, null, names}. Name lengths are checked only
     * at finalization.
     */
    public RangeDomain withNamesOnAxis(String[] idxnames, int axis) {
        if(this.indexnames == null) {
            int cursor = 0;
            int offset =  0;
            int size =  axis + 1;
            int length = (offset < size) ? size - offset : 0;
            this.indexnames = new String[length][];

            while (cursor < length) {
                this.indexnames[cursor] = null;
                cursor++;
            }
            int cursor_0 = 0;
            int offset_0 = 0;
            int size_0 = idxnames.length;
            int length_0 = (offset_0 < size_0) ? size_0 - offset_0 : 0;

            String[] names = new String[length_0];
            int idx_0 = offset_0;
            while (cursor_0 < length_0) {
                names[cursor_0] = idxnames[idx_0];
                cursor_0++;
                idx_0++;
            }

            this.indexnames[axis] = names;

        } 

        // Also reached after the block above, but then the table already has axis + 1 slots and no
        // growth happens.
        if(this.indexnames.length < axis + 1) {
            int cursor_1 = 0;
            int offset_1 = 0;
            int size_1 = axis + 1;
            int length_1 = (offset_1 < size_1) ? size_1 - offset_1 : 0;
            String[][] elem = new String [length_1][]; 
            while (cursor_1 < length_1) {
                elem[cursor_1] = null;
                cursor_1++;
            }
            int start = 0;
            int end = this.indexnames.length;
            int length_2 = (start < end) ? end - start : 0;
            int idx = 0;
            while (idx < length_2) {
                elem[(start + idx)] = this.indexnames[(start + idx)];
                idx++;
            }

            this.indexnames = elem;
        } 
        int cursor_2 = 0;
        int offset_2 = 0;
        int size_2 = idxnames.length;
        int length_3 = (offset_2 < size_2) ? size_2 - offset_2 : 0;
        String[] names_0 = new String[length_3];
        int idx_2 = offset_2;
        while (cursor_2 < length_3) {
            names_0[cursor_2] = idxnames[idx_2];
            cursor_2++;
            idx_2++;
        }
        this.indexnames[axis] = names_0;
        return this;
    }

    /**
     * A scalable domain matches anything; otherwise the rank and every extent must be equal.
     */
    protected boolean match_shape(int[] shape) {
        if(this.scalable) return true;
        if(this.shape.length != shape.length) return false;
        int start = 0;
        int end = this.shape.length;
        int length = (start < end) ? end - start : 0;
        int idx = 0;
        while (idx < length) {
            if(this.shape[(start + idx)] != shape[(start + idx)]) return false;
            idx++;
        }

        return true;
    }

    /**
     * Runs only on the fresh copy made by finalize_and_validate.
     */
    private void finalize_and_validate_inplace(int[] shp) {
        this.domsize = 1;
        // A scalable domain takes shp as its shape, or the empty shape when shp is null, which
        // leaves domsize at 1.
        if(this.scalable) {
            if(shp != null) this.shape = shp; else this.shape = new int[] {};
            int start = 0;
            int end = this.shape.length;
            int length = (start < end) ? end - start : 0;
            int idx = 0;
            while (idx < length) {
                this.domsize *= this.shape[(start + idx)];
                idx++;
            }
        } else {
            // A fixed domain keeps its own shape; shp, if given, must equal it axis by axis.
            if(shp != null) {
                if(shp.length != this.shape.length) throw new DimensionError("Conflicting shape definitions");
                int start_0 = 0;
                int end_0 = shp.length;
                int length_0 = (start_0 < end_0) ? end_0 - start_0 : 0;
                int idx_0 = 0;
                while (idx_0 < length_0) {
                    if(shp[(start_0 + idx_0)] != this.shape[(start_0 + idx_0)]) throw new DimensionError("Conflicting shape definitions");
                    idx_0++;
                }

            } 
            int start_1 = 0;
            int end_1 = this.shape.length;
            int length_1 = (start_1 < end_1) ? end_1 - start_1 : 0;
            int idx_1 = 0;
            while (idx_1 < length_1) {
                this.domsize *= this.shape[(start_1 + idx_1)];
                idx_1++;
            }

        } 

        // The names table must have one slot per axis, and each non-null slot exactly as many
        // names as that axis's extent.
        if(this.indexnames != null) {
            if(this.indexnames.length != this.shape.length) throw new DimensionError("Index names do not match shape");
            int start_2 = 0;
            int end_2 = this.shape.length;
            int length_2 = (start_2 < end_2) ? end_2 - start_2 : 0;
            int idx_2 = 0;
            while (idx_2 < length_2) {
                if(this.indexnames[(start_2 + idx_2)] != null) {
                    if(this.indexnames[(start_2 + idx_2)].length != this.shape[(start_2 + idx_2)]) throw new DimensionError("Index names do not match shape");
                } 
                idx_2++;
            }

        } 

        // Sparse case: nelements is the row count. With shape {2,3}, pattern {{0,2},{1,1}} gives
        // nelements = 2, so non-scalable bounds must have length 2; a row {1,3} fails because 3 >=
        // 3. The column check reads row 0, so the pattern needs at least one row.
        if(this.sparsity != null) {
            this.nelements = this.sparsity.length;
            if(this.shape.length != this.sparsity[0].length) throw new DimensionError("Mismatching shape and sparsity pattern");
            long start_3 = 0;
            long end_3 = this.nelements;
            long length_3 = (start_3 < end_3) ? end_3 - start_3 : 0;
            long idx_3 = 0;
            while (idx_3 < length_3) {
                int start_4 = 0;
                int end_4 = this.sparsity[0].length;
                int length_4 = (start_4 < end_4) ? end_4 - start_4 : 0;
                int idx_4 = 0;
                while (idx_4 < length_4) {
                    if(this.sparsity[(int)(start_3 + idx_3)][(start_4 + idx_4)] < 0 || this.sparsity[(int)(start_3 + idx_3)][(start_4 + idx_4)] >= this.shape[(start_4 + idx_4)]) throw new DimensionError("Sparsity pattern entry is out of bounds");
                    idx_4++;
                }
                idx_3++;
            }
            if(!this.scalable && this.lb != null && this.lb.length != this.nelements) throw new DimensionError("Sparsity pattern does not match bound");
            if(!this.scalable && this.ub != null && this.ub.length != this.nelements) throw new DimensionError("Sparsity pattern does not match bound");
        } else {
            // Dense case: every element counts, so non-scalable bounds must have domsize entries,
            // e.g. 6 for shape {2,3}; null bounds are not checked.
            this.nelements = this.domsize;
            if(this.lb != null&& !this.scalable && this.lb.length != this.nelements) throw new DimensionError("Domain bound does not match shape");
            if(this.ub != null && !this.scalable && this.ub.length != this.nelements) throw new DimensionError("Domain bound does not match shape");
        } 

    }

    /**
     * Validates a copy so this domain keeps its zero sizes and its own shape and can be finalized
     * again against another shape.
     */
    protected RangeDomain finalize_and_validate(int[] shp) {
        RangeDomain cl = new RangeDomain(this);
        cl.finalize_and_validate_inplace(shp);
        return cl;
    }


}
