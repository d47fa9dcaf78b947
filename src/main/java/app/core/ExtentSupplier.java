/*
 * Supplies one scroll extent of a ScrollableMeasureNode each time it runs, reading the node's
 * state at call time so later measures are reflected.
 */
package app.core;

public final class ExtentSupplier implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;
    public final ScrollableMeasureNode node;

    public ExtentSupplier(ScrollableMeasureNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // 0 reports the current offset, anything else the maximum offset
        int offset;
        switch (this.kind) {
            case 0:
                offset = this.node.state.scrollOffset.d();
                break;
            default:
                offset = this.node.state.maxOffset.d();
                break;
        }
        // The int holder value is widened and boxed as a Float.
        return (float) offset;
    }
}
