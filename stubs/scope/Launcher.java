// Stand-in for kotlinx.coroutines' CoroutineScope builders
package scope;

import kotlinx.coroutines.CoroutineScope;

public final class Launcher {

    // launch$default(scope, context, start, block, mask)
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, Object block, int mask) {
        // Ignores mask; unlike launch$default, only a null context gets a default, and start is
        // never defaulted.
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block);
    }

    // coroutineScope(block)
    @SuppressWarnings("unchecked")
    public static Object withScope(Object block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>) block,
                continuation);
    }
}
