// Stand-in for Glance's FixedColorProvider (the colour as Compose packs it, ARGB in the high 32 bits)
package style;

public final class FixedColor implements ColorSource {
    public final long value;

    public FixedColor(long value) {
        this.value = value;
    }

    @Override
    public int color() {
        return (int) (value >>> 32);
    }
}
