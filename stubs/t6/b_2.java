// Stand-in for Play services' ObjectWrapper
package t6;

public final class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    // unwrap
    public static Object u(Object wrapper) {
        return wrapper instanceof b_2 ? ((b_2) wrapper).value : null;
    }
}
