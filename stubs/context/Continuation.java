// Stand-in for Kotlin's Continuation
package context;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
