// Stand-in for Compose's merged animation lambdas, picked by kind
package A;

public final class D_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final int kind;
    private final Object owner;
    private final Object callback;

    public D_2(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object frameTime) {
        switch (kind) {
            case 5: {
                // The last frame of animateToZero: the rest of the value goes out at once.
                app.core2.ZeroAnimator animator = (app.core2.ZeroAnimator) owner;
                float delta = animator.value;
                animator.value = 0f;
                ((kotlin.jvm.functions.Function1<Object, Object>) callback).invoke(delta);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No lambda of kind " + kind);
        }
    }
}
