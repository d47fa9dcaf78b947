// Stand-in for Compose's throwIllegalStateException
package app.diagnostics;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
