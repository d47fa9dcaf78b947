// Stand-in for Compose's Offset.copy with a default mask (bit 1 keeps x, bit 2 keeps y)
package u0;

public final class b_2 {

    public static long a(long offset, float value, int mask) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (offset >> 32)) : value;
        float y = (mask & 2) != 0 ? Float.intBitsToFloat((int) (offset & 4294967295L)) : value;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }
}
