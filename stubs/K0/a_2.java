// Stand-in for Compose's checks (b: throwIllegalStateException)
package K0;

public final class a_2 {

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
