// Stand-in for MapLibre's Expression
package Z9;

public class g_2 {
    public final Object a;

    public g_2(Object value) {
        this.a = value;
    }

    // A literal expression for a value.
    public static g_2 d(Object value) {
        return new g_2(value);
    }
}
