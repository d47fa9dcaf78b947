// Stand-in for Compose's animate-scroll step lambdas, picked by kind (1: scroll by the change since the last frame, adding what was consumed to acc)
package app.core2;

public final class ScrollDeltaBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final kotlin.jvm.internal.Ref.FloatRef acc;
    private final ScrollSink sink;
    private final ScrollScope scope;
    private final int kind;
    private float last;

    public ScrollDeltaBlock(kotlin.jvm.internal.Ref.FloatRef acc, ScrollSink sink, ScrollScope scope, int kind) {
        this.acc = acc;
        this.sink = sink;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object velocity) {
        float now = (Float) value;
        float delta = now - last;
        last = now;
        acc.element += scope.scrollBy(delta);
        return kotlin.Unit.INSTANCE;
    }
}
