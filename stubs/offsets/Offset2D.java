// Stand-in for Compose's Offset (packed float bits x << 32 | y)
package offsets;

public final class Offset2D {
    public final long packed;

    public Offset2D(long packed) {
        this.packed = packed;
    }
}
