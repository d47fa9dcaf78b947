// Stand-in for Compose's Canvas over an android.graphics.Canvas
package canvas;

public final class DrawCanvas {
    public final android.graphics.Canvas canvas;

    public DrawCanvas(android.graphics.Canvas canvas) {
        this.canvas = canvas;
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    public void applyScale() {
        // Fixed factor 1, unlike Compose's scale(sx, sy).
        canvas.scale(1f, 1f);
    }
}
