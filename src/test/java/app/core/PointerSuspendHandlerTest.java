/*
 * Starts a PointerSuspendHandler of kind 4 on a PointerScopeImpl, then feeds pointer events to the
 * scope and records each value the handler passes to its callback. The call suspends at once, and
 * each event produces exactly one callback value. The completion is never resumed, because no
 * "ended" entry appears in the recorded list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import pointer.PointerChange;
import pointer.PointerEvent;
import pointer.PointerScopeImpl;

public class PointerSuspendHandlerTest {

    /**
     * Wraps a single change, with zero for the other constructor arguments, so that the change
     * type is the only thing that varies between events.
     */
    static PointerEvent event(int type) {
        PointerChange change = new PointerChange(0L, 0L);
        change.type = type;
        return new PointerEvent(Collections.singletonList(change), 0);
    }

    @Test
    public void observerLoopReportsTouchForEachInitialPassEvent() {
        List<Object> seen = new ArrayList<>();
        PointerScopeImpl scope = new PointerScopeImpl();
        kotlin.coroutines.Continuation done = new kotlin.coroutines.Continuation() {
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                seen.add("ended " + result);
            }
        };
        Object result = new PointerSuspendHandler(4, new kotlin.jvm.functions.Function1() {
            public Object invoke(Object touch) {
                return seen.add(touch);
            }
        }).invoke(scope, done);
        // The suspended marker shows the handler is waiting for events rather than finishing
        // during the call.
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), result);
        scope.onPointerEvent(event(1));
        scope.onPointerEvent(event(2));
        scope.onPointerEvent(event(3));
        // Change types 1, 2 and 3 give true, false and true. The list holds exactly these three
        // values, so the completion added nothing.
        assertEquals(List.of(true, false, true), seen);
    }
}
