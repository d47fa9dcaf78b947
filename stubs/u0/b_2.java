// Stand-in for Compose's Offset.copy with a default mask (bit 1 keeps x, bit 2 keeps y)
package u0;

public final class b_2 {

    public static long a(long offset, float value, int mask) {
        return geometry.Offsets.pack((mask & 1) != 0 ? geometry.Offsets.x(offset) : value, (mask & 2) != 0 ? geometry.Offsets.y(offset) : value);
    }
}
