// Stand-in for Kotlin's ArraysKt helpers
package collect;

public final class ArrayHelpers {
    // mask 63: every argument after the array takes its default.
    public static String joinToString(int mask, Object[] array) {
        return kotlin.collections.ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }
}
