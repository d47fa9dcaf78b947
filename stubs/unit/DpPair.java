// Stand-in for Compose's IntSize (packed width << 32 | height)
package unit;

public final class DpPair {
    public final long packed;

    public DpPair(long packed) {
        this.packed = packed;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
