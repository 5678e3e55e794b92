/*
 * Model constraint with a range on each element that hands out its upper and lower bound sides as
 * separate BoundInterfaceConstraint objects. It keeps its shape and native index arrays, which
 * clone shares with the copy made for another model.
 */
package com.privelix.privelix.fusion;

/**
 * A constraint in a ranged domain whose upper and lower bound parts can be accessed separately.
 */
public class RangedConstraint extends ModelConstraint {

    private int[] nativeidxs;

    private int[] shape;

    protected RangedConstraint(RangedConstraint c, Model m) { 
        super(c, m);
        this.shape = c.shape;
        this.nativeidxs =c.nativeidxs;
    }

    protected RangedConstraint(Model m_, java.lang.String name_, int[] shape_, int[] nativeidxs_, int conid_) { 
        super(m_, name_, shape_, nativeidxs_, conid_); 
        this.shape =shape_;
        this.nativeidxs = nativeidxs_; 
    }

    /**
     * The boolean picks the side: false for the upper bound, true in lowerBoundCon.
     */
    public BoundInterfaceConstraint upperBoundCon() {
        return new BoundInterfaceConstraint(this.getModel(),this.shape,this.nativeidxs,false);
    }

    public BoundInterfaceConstraint lowerBoundCon() {
        return new BoundInterfaceConstraint(this.getModel(),this.shape,this.nativeidxs,true);
    }

    @Override
    protected ModelConstraint clone(Model m_) {
        return new RangedConstraint(this, m_);
    }

}
