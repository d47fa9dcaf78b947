// Stand-in for Compose's IntOffset (x in the high 32 bits, y in the low 32 bits)
package app.units;

public class Offset {
    public long packed;
}
