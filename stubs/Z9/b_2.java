// Stand-in for MapLibre's Expression.ExpressionLiteral
package Z9;

public class b_2 extends g_2 {
    public b_2(Object value) {
        super(value);
    }
}
