// Stand-in for Kotlin's CoroutineContext
package execution;

public interface ExecutionContext {
    ExecutionContext EMPTY = new ExecutionContext() {
    };
}
