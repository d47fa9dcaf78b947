// Stand-in for Compose's MonotonicFrameClock (a coroutine-context element)
package composer;

public interface FrameClock extends execution.ContextElement {
    execution.ContextKey Key = new execution.ContextKey() {
    };

    @Override
    default execution.ContextKey getKey() {
        return Key;
    }

    execution.ExecutionContext minusKey(execution.ContextKey key);

    execution.ExecutionContext plus(execution.ExecutionContext context);

    Object fold(kotlin.jvm.functions.Function2 operation, Object initial);

    Object withFrameNanos(kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 onFrame);

    execution.ContextElement get(execution.ContextKey key);
}
