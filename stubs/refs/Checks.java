// Stand-in for Kotlin's Intrinsics.throwUninitializedPropertyAccessException
package refs;

public final class Checks {
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
