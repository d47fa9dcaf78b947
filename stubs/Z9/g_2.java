// Stand-in for MapLibre's Expression
package Z9;

public class g_2 {
    public final Object a;

    public g_2(Object value) {
        this.a = value;
    }

    // an operator and its arguments
    public g_2(String operator, g_2... arguments) {
        this.a = new Object[]{operator, arguments};
    }

    // match
    public static g_2 e(g_2 input, g_2 defaultOutput, Stop... stops) {
        // Keeps the parts in one raw array instead of building a match operator expression as
        // MapLibre does.
        return new g_2(new Object[]{"match", input, defaultOutput, stops});
    }

    // stop
    public static Stop f(Object value, Object output) {
        return new Stop(value, output);
    }

    // get
    public static g_2 b(String key) {
        return new g_2("get", new b_2(key));
    }

    public static final class Stop {
        public final Object value;
        public final Object output;

        Stop(Object value, Object output) {
            this.value = value;
            this.output = output;
        }
    }

    // A literal expression for a value.
    public static g_2 d(Object value) {
        return new g_2(value);
    }
}
