// Stand-in for Compose's gesture helpers (a: awaitTouchSlop-style wait on a pointer; suspends through its continuation)
package androidx.compose.foundation.gestures;

public final class a_2 {
    public static Object a(Object scope, long pointerId, kotlin.coroutines.Continuation<?> continuation) {
        app.core2.ScrollContinuation state = (app.core2.ScrollContinuation) continuation;
        return state.lastValue == null ? null : state.lastValue.element;
    }
}
