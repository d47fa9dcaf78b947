// Stand-in for MapLibre's Expression.ExpressionArray
package Z9;

public class c_2 extends g_2 {
    public c_2(Object[] values) {
        super(values);
    }
}
