// Stand-in for Kotlin's addSuppressed and the checkArgument/checkState preconditions
package u6;

public final class d_2 {

    public static void f(Throwable th, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(th, suppressed);
    }

    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    // No dynamite loader thread runs here, so there is no loader to hand back.
    public static ClassLoader q0() {
        return null;
    }

    public static void u(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
