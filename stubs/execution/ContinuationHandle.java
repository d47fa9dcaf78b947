// Stand-in for Kotlin's kotlin.coroutines.Continuation
package execution;

public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
