// Stand-in for Compose's CornerRadius helpers
package A1;

public final class f {

    // shrink each radius by value, not below zero; x in the high 32 bits, y in the low 32, as float bits
    public static long Q(long cornerRadius, float value) {
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (cornerRadius >> 32)) - value);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) cornerRadius) - value);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }
}
