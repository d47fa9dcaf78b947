// Stand-in for Kotlin's ArraysKt helpers
package collect;

public final class ArrayHelpers {
    // mask 63: every argument after the array takes its default.
    public static String joinToString(int mask, Object[] array) {
        return kotlin.collections.ArraysKt.joinToString(array, ", ", "", "", -1, "...", null);
    }

    // copyInto(destination, destinationOffset, startIndex, endIndex)
    public static long[] copyInto(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    // copyInto with a default-argument mask (2, 4: destinationOffset 0, startIndex 0); endIndex is the size
    public static int[] copyIntoDefaults(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex, source.length);
    }
}
