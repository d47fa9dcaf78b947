// Stand-in for Compose's Int.sp: unit type sp in bits 32-39, float value in the low 32 bits
package units;

public final class TextUnits {
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
