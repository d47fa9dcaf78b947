// Stand-in for Compose's packed-value equality (IntOffset.equals-impl0)
package geometry;

public final class PackedValues {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
