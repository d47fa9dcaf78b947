// Stand-in for Compose's Constraints, packed as four 16-bit fields (minWidth, maxWidth, minHeight, maxHeight); 0xFFFF is Infinity
package l1;

public final class a_2 {
    private static final int INF = 0xFFFF;

    // Constraints(minWidth, maxWidth, minHeight, maxHeight)
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    private static long field(int value) {
        return value == Integer.MAX_VALUE ? INF : value & 0xFFFFL;
    }

    private static int get(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & 0xFFFF;
        return value == INF ? Integer.MAX_VALUE : value;
    }

    // copy with a default-argument mask: bits 1, 2, 4, 8 keep minWidth, maxWidth, minHeight, maxHeight
    public static long a(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return b((mask & 1) != 0 ? get(constraints, 0) : minWidth, (mask & 2) != 0 ? h(constraints) : maxWidth,
                (mask & 4) != 0 ? get(constraints, 32) : minHeight, (mask & 8) != 0 ? g(constraints) : maxHeight);
    }

    // maxHeight
    public static int g(long constraints) {
        return get(constraints, 48);
    }

    // maxWidth
    public static int h(long constraints) {
        return get(constraints, 16);
    }
}
