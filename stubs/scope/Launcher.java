// Stand-in for kotlinx.coroutines' CoroutineScope builders
package scope;

public final class Launcher {

    // coroutineScope(block)
    @SuppressWarnings("unchecked")
    public static Object withScope(Object block, coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>) block,
                continuation);
    }
}
