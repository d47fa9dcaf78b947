// Stand-in for Compose's DrawStyle/Paint
package canvas;

public final class PaintStyle {
    public final android.graphics.Paint paint = new android.graphics.Paint();
}
