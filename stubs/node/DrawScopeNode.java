// Stand-in for Compose's ContentDrawScope
package node;

public abstract class DrawScopeNode {
    public DrawContext drawContext;

    public abstract Object getLayoutDirection();

    public interface DrawContext {
        long size();
    }
}
