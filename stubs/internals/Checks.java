// Stand-in for Kotlin's Intrinsics.checkNotNull
package internals;

public final class Checks {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
