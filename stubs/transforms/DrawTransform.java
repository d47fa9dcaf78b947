// Stand-in for Compose's DrawTransform
package transforms;

public final class DrawTransform {
    public final Object owner;

    public DrawTransform(graphics.DrawContext owner) {
        this.owner = owner;
    }

    public void translate(float left, float top) {
        ((graphics.DrawContext) owner).canvas().translate(left, top);
    }
}
