// Stand-in for kotlinx.coroutines' coroutineScope
package coroutines;

public final class ScopeRunner {
    @SuppressWarnings("unchecked")
    public static Object run(Object block, kotlin.coroutines.Continuation<?> continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>) block,
                (kotlin.coroutines.Continuation<Object>) continuation);
    }
}
