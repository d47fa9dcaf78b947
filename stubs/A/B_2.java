// Stand-in for Compose foundation lambdas taking one argument (merged by kind)
package A;

public final class B_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public B_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                // ScrollState's onDelta: move the offset within 0..max, carrying the fraction over
                app.core.ScrollableState state = (app.core.ScrollableState) target;
                float delta = (Float) value;
                float absolute = state.scrollOffset.d() + delta + state.pendingDelta;
                float newValue = Math.max(0.0f, Math.min(absolute, state.maxOffset.d()));
                boolean changed = absolute != newValue;
                float consumed = newValue - state.scrollOffset.d();
                int consumedInt = Math.round(consumed);
                state.scrollOffset.f(state.scrollOffset.d() + consumedInt);
                state.pendingDelta = consumed - consumedInt;
                return changed ? consumed : delta;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
