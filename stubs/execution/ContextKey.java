// Stand-in for Kotlin's CoroutineContext.Key
package execution;

public interface ContextKey {
}
