// Stand-in for Compose's ContentDrawScope
package node;

public abstract class ContentDrawer {
    public final drawing.CanvasScope drawScope;

    protected ContentDrawer(drawing.CanvasScope drawScope) {
        this.drawScope = drawScope;
    }

    public abstract void drawContent();
}
