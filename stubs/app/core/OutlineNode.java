// Stand-in for Compose's border/outline modifier node
package app.core;

public class OutlineNode {
    public Object outline;
    public Shape shape;

    public interface Shape {
        Object createOutline(long size, Object layoutDirection, node.DrawScopeNode density);
    }
}
