// Stand-in for Play services' Preconditions.checkNotNull
package l6;

public final class v_2 {
    public static void g(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
