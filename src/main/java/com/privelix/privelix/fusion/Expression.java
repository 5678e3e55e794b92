package com.privelix.privelix.fusion;

public interface Expression
{
   public String toString();

   /**
    * The integer arrays select elements of the expression. Their exact rules come from the
    * implementing class.
    */
   public Expression pick(int   [][] subs);

   public Expression pick(int   [] subj);

   public Expression index(int   [] subj);

   public Expression index(int   sub);

   public Expression slice(int   [] b,
                     int   [] e);

   public Expression slice(int   b,
                     int   e);

   /**
    * Reports whether a cached result of this expression should be compressed.
    */
   public boolean compress_when_caching();
   /** 
   Evaluates the expression and pushes the result on <code>rs</code>.

   @param rs Target stack of evaluation results.
   @param ws Work stack holding the results of child expressions.
   @param xs Temporary working storage.
   @param share Passed on to the evaluation of child expressions.
   */ 
   public void  recursive_eval(WorkStack  rs, 
                         WorkStack  ws,
                         WorkStack  xs, 
                         boolean share);

   /**
    Evaluates the expression. Child expressions are evaluated onto
    <code>ws</code> and popped from there; the result is pushed on <code>rs</code>.

    @param rs  Result stack
    @param ws  Work stack
    @param xs  Temporary working storage
    @param share Passed on to the evaluation of child expressions.
   */ 
   public void eval(WorkStack  rs, 
               WorkStack  ws,
               WorkStack  xs,
               boolean share);
   /**
    * Form of eval without the share argument.
    */
   public void eval(WorkStack  rs, 
               WorkStack  ws,
               WorkStack  xs);
   public int      getND();
   public int      getDim(int i);
   public long             getSize();
   public int[]    getShape();
   public Model    getModel();
};
