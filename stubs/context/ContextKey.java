// Stand-in for Kotlin's CoroutineContext.Key
package context;

public interface ContextKey {
    kotlin.coroutines.CoroutineContext.Key<?> key();
}
