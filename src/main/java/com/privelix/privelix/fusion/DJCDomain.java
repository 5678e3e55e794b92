package com.privelix.privelix.fusion;

/**
 * The domain of one expression in a disjunctive constraint term, with one value per expression
 * element: the rows f minus b lie in the domain dom; for InRange, f - b >= 0 and f - par <= 0.
 */
public class DJCDomain
{
  protected double[] b;
  protected double[] par;
  protected DJCDomainType dom;

  protected DJCDomain(double[] b, double[] par, DJCDomainType dom)
  {
    this.b = b;
    this.par = par;
    this.dom = dom;
  }
}
