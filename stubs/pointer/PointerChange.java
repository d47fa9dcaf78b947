// Stand-in for Compose's PointerInputChange (positions as packed offsets)
package pointer;

public final class PointerChange {
    public final long position;
    public final long previousPosition;
    // PointerType: 1 Touch, 2 Mouse, 3 Stylus
    public int type;
    public boolean consumed;

    public PointerChange(long position, long previousPosition) {
        this.position = position;
        this.previousPosition = previousPosition;
    }

    // isConsumed
    public boolean isLazy() {
        return consumed;
    }
}
