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

    Object fold(functions.TwoArgFunction operation, Object initial);

    Object withFrameNanos(execution.ContinuationHandle continuation, functions.ResultCallback onFrame);

    execution.ContextElement get(execution.ContextKey key);
}
