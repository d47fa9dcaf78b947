// Stand-in for Compose's DrawContext: the canvas, its size (packed) and transform
package graphics;

public final class DrawContext {
    public final transforms.DrawTransform transform;
    private final canvas.DrawCanvas canvas;
    private long size;

    public DrawContext(canvas.DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new transforms.DrawTransform(this);
    }

    public canvas.DrawCanvas canvas() {
        return canvas;
    }

    public long size() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
