// Stand-in for Compose's Rect.size packed as IntSize
package geometry;

public final class RectPacking {
    public static long pack(android.graphics.RectF rect) {
        return (long) (int) rect.width() << 32 | (int) rect.height() & 0xffffffffL;
    }
}
