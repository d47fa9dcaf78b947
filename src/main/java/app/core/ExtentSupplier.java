package app.core;

public final class ExtentSupplier implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;
    public final ScrollableMeasureNode node;

    public ExtentSupplier(ScrollableMeasureNode scrollableMeasureNode, int i) {
        this.kind = i;
        this.node = scrollableMeasureNode;
    }

    @Override
    public final Object invoke() {
        // 0 reports the current offset, anything else the maximum offset
        int dd;
        switch (this.kind) {
            case 0:
                dd = this.node.state.scrollOffset.d();
                break;
            default:
                dd = this.node.state.maxOffset.d();
                break;
        }
        // Both offsets are stored as ints and returned boxed as a Float, e.g. an offset of 120
        // returns 120.0f.
        return (float) dd;
    }
}
