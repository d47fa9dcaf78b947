// Stand-in for Kotlin's CoroutineContext, seen through its elements' plus/minusKey
package context;

public interface ContextSet {
    kotlin.coroutines.CoroutineContext asContext();
}
