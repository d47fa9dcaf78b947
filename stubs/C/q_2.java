// Stand-in for Compose's DefaultScrollableState: deltas go to the onDelta function
package C;

public final class q_2 implements G0_2 {
    public final kotlin.jvm.functions.Function1 onDelta;
    private boolean inProgress;
    private final kotlin.jvm.functions.Function1 scrollScope;

    public q_2(kotlin.jvm.functions.Function1 onDelta) {
        this.onDelta = onDelta;
        this.scrollScope = delta -> onDelta.invoke(delta);
    }

    @Override
    public boolean a() {
        return inProgress;
    }

    @Override
    public Object b(A.k0_2 priority, N0_2 block, kotlin.coroutines.Continuation continuation) {
        // The priority is ignored and no mutex is taken, unlike Compose, where a new scroll
        // cancels a running one of lower or equal priority.
        inProgress = true;
        try {
            return block.invoke(scrollScope, continuation);
        } finally {
            inProgress = false;
        }
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public float e(float delta) {
        return (Float) onDelta.invoke(delta);
    }
}
