// Stand-in for Compose's BroadcastFrameClock
package composer;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastClock {
    private final kotlin.jvm.functions.Function0<?> onNewAwaiters;
    private final List<Object[]> awaiters = new ArrayList<>();

    public BroadcastClock(lambdas.IndexedLambda onNewAwaiters) {
        this.onNewAwaiters = onNewAwaiters;
    }

    public Object withFrameNanos(kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 onFrame) {
        boolean first;
        synchronized (awaiters) {
            first = awaiters.isEmpty();
            awaiters.add(new Object[] {continuation, onFrame});
        }
        if (first) {
            onNewAwaiters.invoke();
        }
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public void sendFrame(long frameTimeNanos) {
        List<Object[]> toResume;
        synchronized (awaiters) {
            toResume = new ArrayList<>(awaiters);
            awaiters.clear();
        }
        for (Object[] awaiter : toResume) {
            // An onFrame exception escapes here and later awaiters stay suspended; Compose resumes
            // that awaiter with the failure.
            Object value = ((kotlin.jvm.functions.Function1) awaiter[1]).invoke(frameTimeNanos);
            ((kotlin.coroutines.Continuation) awaiter[0]).resumeWith(value);
        }
    }
}
