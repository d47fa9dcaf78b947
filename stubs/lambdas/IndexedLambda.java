// Stand-in for Glance's merged frame-clock lambdas, picked by kind
package lambdas;

public final class IndexedLambda implements kotlin.jvm.functions.Function0<Object> {
    private final int kind;
    private final Object owner;

    public IndexedLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                // New frame awaiters: frames are sent by whoever drives the clock.
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}
