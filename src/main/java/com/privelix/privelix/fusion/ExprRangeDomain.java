/*
 * Pairs an expression with a range domain and converts the pair into a Term through DJC.term.
 */
package com.privelix.privelix.fusion;

public class ExprRangeDomain implements ExprDomain {
    public RangeDomain dom;
    public Expression  expr;

    public ExprRangeDomain(Expression expr,RangeDomain dom) {
        this.expr = expr;
        this.dom  = dom;
    }

    public Term toDJCTerm() { return DJC.term(expr,dom); }

}
