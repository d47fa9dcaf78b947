// Stand-in for Compose's CornerRadius helpers
package A1;

public final class f {

    // shrink each radius by value, not below zero; x in the high 32 bits, y in the low 32, as float bits
    public static long Q(long cornerRadius, float value) {
        return geometry.Offsets.pack(Math.max(0.0f, geometry.Offsets.x(cornerRadius) - value),
                Math.max(0.0f, geometry.Offsets.y(cornerRadius) - value));
    }
}
