// Stand-in for Compose's Offset (two floats packed in a long)
package l1;

public final class q_2 {
    public final long a;

    public q_2(long a) {
        this.a = a;
    }

    /** minus */
    public static long d(long x, long y) {
        return geometry.Offsets.minus(x, y);
    }
}
