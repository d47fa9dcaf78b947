// Stand-in for Compose's Int.sp: unit type sp in bits 32-39, float value in the low 32 bits
package units;

public final class TextUnits {
    public static long sp(int value) {
        return UnitPacking.pack(0x100000000L, value);
    }
}
