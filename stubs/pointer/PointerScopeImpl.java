// Stand-in for Compose's SuspendingPointerInputModifierNode: events handed to onPointerEvent reach the awaiting block
package pointer;

import java.util.ArrayDeque;

public class PointerScopeImpl implements PointerScope, app.input.StateHandle {
    private final ArrayDeque<PointerEvent> events = new ArrayDeque<>();
    private kotlin.coroutines.Continuation<? super PointerEvent> waiting;
    private PointerEvent current;

    // awaitPointerEventScope(block)
    @SuppressWarnings("unchecked")
    public Object handlePointerInput(Object block, kotlin.coroutines.Continuation continuation) {
        return ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(this, continuation);
    }

    @Override
    public Object next(app.input.LoadMode mode, kotlin.coroutines.Continuation<? super PointerEvent> continuation) {
        if (!events.isEmpty()) {
            current = events.poll();
            return current;
        }
        waiting = continuation;
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public PointerEvent getCurrentEvent() {
        return current;
    }

    public void onPointerEvent(PointerEvent event) {
        kotlin.coroutines.Continuation<? super PointerEvent> continuation = waiting;
        if (continuation == null) {
            // Queues events that arrive while nothing awaits; Compose hands an event only to
            // blocks already awaiting and does not keep it for later.
            events.add(event);
            return;
        }
        waiting = null;
        current = event;
        continuation.resumeWith(event);
    }
}
