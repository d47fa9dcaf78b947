// Stand-in for Compose's CanvasDrawScope transform (z: its DrawContext)
package r8;

public final class a_2 {
    public final Object z;

    public a_2(Object drawContext) {
        this.z = drawContext;
    }
}
