// Stand-in for Kotlin's Intrinsics.checkNotNullParameter (name first)
package checks;

public final class Preconditions {
    public static void checkNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    // throwIllegalArgumentException
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
