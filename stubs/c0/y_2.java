// Stand-in for Compose runtime helpers (n: the context's MonotonicFrameClock)
package c0;

public final class y_2 {
    public static FrameClock n(kotlin.coroutines.CoroutineContext context) {
        FrameClock clock = context.get(FrameClock.Key);
        if (clock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.");
        }
        return clock;
    }

    // derivedStateOf: without snapshot observation the value is computed on each read
    public static F_2 m(kotlin.jvm.functions.Function0 calculation) {
        return calculation::invoke;
    }
}
