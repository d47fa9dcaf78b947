// Stand-in for Compose's TextUnit helpers: unit type in bits 32-39, float value in the low 32 bits
package text;

public class TimestampValue {
    public static final long UNSPECIFIED = 0x7FC00000L;

    public static long getType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
