/*
 * Builds a small conic model, solves it, prints the variable levels and objective, and disposes
 * the model in finally so it is released even if solving throws.
 */
import com.privelix.privelix.fusion.Domain;
import com.privelix.privelix.fusion.Expr;
import com.privelix.privelix.fusion.Model;
import com.privelix.privelix.fusion.ObjectiveSense;
import com.privelix.privelix.fusion.Variable;

/**
 * Maximizes x + y over the unit disc: t = 1 and (t, x, y) in the quadratic cone.
 */
public class Example {
  public static void main(String[] args) {
    Model M = new Model("example");
    try {
      Variable t = M.variable("t");
      Variable xy = M.variable("xy", 2);
      M.constraint("lin", t, Domain.equalsTo(1.0));
      // Stacking gives (t, x, y); the cone requires t >= sqrt(x^2 + y^2), so with t = 1 the
      // optimum is x = y ≈ 0.7071 and the objective is ≈ 1.414.
      M.constraint("cone", Expr.vstack(t, xy), Domain.inQCone());
      M.objective("obj", ObjectiveSense.Maximize, Expr.sum(xy));
      M.solve();
      double[] level = xy.level();
      System.out.println("x = " + level[0] + ", y = " + level[1]);
      System.out.println("objective = " + M.primalObjValue());
    } finally {
      M.dispose();
    }
  }
}
