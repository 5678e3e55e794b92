package com.privelix.privelix.fusion;

public interface Expression
{
   public String toString();

   /**
    * The integer arrays select elements of the expression. Their exact rules come from the
    * implementing class.
    */
   public Expression pick(int   [][] rows);

   public Expression pick(int   [] rows);

   public Expression index(int   [] rows);

   public Expression index(int   rows);

   public Expression slice(int   [] rows,
                     int   [] cols);

   public Expression slice(int   rows,
                     int   cols);

   /**
    * Reports whether a cached result of this expression should be compressed.
    */
   public boolean compress_when_caching();
   /** 
   Evaluates the expression and pushes the result on <code>rt</code>.

   @param rt Target stack of evaluation results.
   @param ws Work stack holding the results of child expressions.
   @param evalacc Temporary working storage.
   @param accum Passed on to the evaluation of child expressions.
   */ 
   public void  recursive_eval(WorkStack  rt, 
                         WorkStack  ws,
                         WorkStack  evalacc, 
                         boolean accum);

   /**
    Evaluates the expression. Child expressions are evaluated onto
    <code>ws</code> and popped from there; the result is pushed on <code>rt</code>.

    @param rt  Result stack
    @param ws  Work stack
    @param evalacc  Temporary working storage
    @param accum Passed on to the evaluation of child expressions.
   */ 
   public void eval(WorkStack  rt, 
               WorkStack  ws,
               WorkStack  evalacc,
               boolean accum);
   /**
    * Form of eval without the accum argument.
    */
   public void eval(WorkStack  rt, 
               WorkStack  ws,
               WorkStack  evalacc);
   public int      getND();
   public int      getDim(int i);
   public long             getSize();
   public int[]    getShape();
   public Model    getModel();
};
