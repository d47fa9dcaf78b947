// Stand-in for Compose's DrawScope
package drawing;

public final class CanvasScope {
    public final graphics.DrawContext drawContext;

    public CanvasScope(graphics.DrawContext drawContext) {
        this.drawContext = drawContext;
    }

    public void draw(canvas.OutlinePath path, canvas.PaintStyle style) {
        drawContext.canvas().canvas.drawPath(path.path, style.paint);
    }
}
