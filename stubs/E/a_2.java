// Stand-in for Compose's throwIllegalStateException
package E;

public final class a_2 {
    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
