// Stand-in for Compose's Offset (two floats packed in a long)
package l1;

public final class q_2 {
    public final long a;

    public q_2(long a) {
        this.a = a;
    }

    /** minus */
    public static long d(long x, long y) {
        float first = Float.intBitsToFloat((int) (x >> 32)) - Float.intBitsToFloat((int) (y >> 32));
        float second = Float.intBitsToFloat((int) x) - Float.intBitsToFloat((int) y);
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
