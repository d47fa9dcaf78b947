/*
 * Answers whether a ScrollableState can scroll further, reading its offset and maximum on every
 * call.
 */
package app.core;

public final class ScrollStateSupplier implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;
    public final ScrollableState state;

    public ScrollStateSupplier(ScrollableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScrollableState state = this.state;
                // Forward needs offset below the maximum, so an offset of 0 against the initial
                // maximum Integer.MAX_VALUE gives true.
                return state.scrollOffset.d() < state.maxOffset.d();
            default:
                if (this.state.scrollOffset.d() > 0.0f) {
                    return true;
                }
                return false;
        }
    }
}
