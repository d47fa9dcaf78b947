// Stand-in for Kotlin's kotlin.coroutines.Continuation
package coroutines;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
