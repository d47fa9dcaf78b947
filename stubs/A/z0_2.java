// Stand-in for Compose foundation placement lambdas (merged by kind)
package A;

public final class z0_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int side;
    public final int kind;
    public final Object node;
    public final L0.X placeable;

    public z0_2(int side, int kind, Object node, L0.X placeable) {
        this.side = side;
        this.kind = kind;
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                // ScrollNode's placement: the child moves back by the offset along the scroll axis
                app.core.ScrollableMeasureNode scrollNode = (app.core.ScrollableMeasureNode) node;
                int scroll = Math.max(0, Math.min(scrollNode.state.scrollOffset.d(), side));
                L0.W_2.k((L0.W_2) scope, placeable, scrollNode.isVertical ? 0 : -scroll, scrollNode.isVertical ? -scroll : 0);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
