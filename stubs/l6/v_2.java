// Stand-in for Play services' Preconditions.checkNotNull
package l6;

public final class v_2 {
    public static void g(Object value) {
        java.util.Objects.requireNonNull(value, "null reference");
    }
}
