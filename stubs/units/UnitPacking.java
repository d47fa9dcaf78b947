// Stand-in for Compose's TextUnit packing: unit type | float bits
package units;

public final class UnitPacking {
    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
