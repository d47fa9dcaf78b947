// Stand-in for Kotlin's kotlin.coroutines.Continuation
package continuations;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
