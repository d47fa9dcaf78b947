// Stand-in for Kotlin's CoroutineContext.Element
package execution;

public interface ContextElement extends ExecutionContext {
    ContextKey getKey();
}
