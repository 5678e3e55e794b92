/*
 * Model variable with a range on each element whose upper and lower bound sides can be taken as
 * separate BoundInterfaceVariable objects. It stores its native indices as int and widens them to
 * long for the superclass and for each bound view. clone copies it into another model, sharing the
 * same arrays.
 */
package com.privelix.privelix.fusion;

/**
 * A variable in a ranged domain whose upper and lower bound parts can be accessed separately.
 */
public class RangedVariable extends ModelVariable {

    private String name;
    private int[] nativeidxs;
    private int[] shape;
    private long[] sparsity;

    private RangedVariable(RangedVariable v, Model m) { 
        super(v,m); 
        this.name = v.name;
        this.nativeidxs=v. nativeidxs;
        this.sparsity=v.sparsity;
        this.shape = v.shape;
    }




    protected RangedVariable(Model m, String name_, long varid_, int[] shape_, long[] sparsity_, int[] nativeidxs_) { 
        super(m, name_, shape_, varid_, sparsity_, globalNativeIndexes(nativeidxs_)); 
        this.nativeidxs=nativeidxs_;
        this.sparsity=sparsity_;
        this.name=name_;
        this.shape=shape_;
    }


    /**
     * Writes the element name through elementName, then appends " : in range" to the same buffer.
     */
    public com.privelix.privelix.fusion.Utils.StringBuffer elementDesc(long i,
                                                                 com.privelix.privelix.fusion.Utils.StringBuffer bldr) {
        this.elementName(i, bldr);
        bldr.appendString(" : in range");
        return bldr;

    }

    /**
     * Both helpers delegate to dual_lu, passing false for the upper side and true for the lower
     * side, matching the flags the bound views use.
     */
    protected void dual_u(int offset,double[] res)  throws SolutionError { dual_lu(offset,res,false); }
    protected void dual_l(int offset,double[] res)  throws SolutionError { dual_lu(offset,res,true); }



    /**
     * Builds a new widened copy of the native indices on each call, so a view never shares its
     * index array with this variable.
     */
    public BoundInterfaceVariable upperBoundVar() {
        int cursor_0 = 0;
        int start_0 = 0;
        int end_0 = this.nativeidxs.length;
        int length_0 = (start_0 < end_0) ? end_0 - start_0 : 0;
        long[] globalidx = new long[length_0];
        int idx_0 = start_0;
        while (cursor_0 < length_0) {
            globalidx[cursor_0] = this.nativeidxs[idx_0];
            cursor_0++;
            idx_0++;
        }
        return new BoundInterfaceVariable(this.getModel(), this.shape, this.sparsity, globalidx, false);
    }

    public BoundInterfaceVariable lowerBoundVar() {
        int cursor_1 = 0;
        int start_1 = 0;
        int end_1 = this.nativeidxs.length;
        int length_1 = (start_1 < end_1) ? end_1 - start_1 : 0;
        long[] globalidx2 = new long[length_1];
        int idx_1 = start_1;
        while (cursor_1 < length_1) {
            globalidx2[cursor_1] = this.nativeidxs[idx_1];
            cursor_1++;
            idx_1++;
        }
        return new BoundInterfaceVariable(this.getModel(), this.shape, this.sparsity, globalidx2, true);
    }



    @Override
    protected ModelVariable clone(Model m_) {
        return new RangedVariable(this, m_);
    }

    /**
     * Widens each int index to long in order; e.g. {3, 9} becomes {3L, 9L}.
     */
    private static long[] globalNativeIndexes(int[] nidxs) {
        long[] ret = new long[nidxs.length];
        int i=0;
        for(int idx : nidxs)
            ret[i++]=idx;
        return ret;
    }
}
