// Stand-in for Kotlin's kotlin.coroutines.Continuation
package J8;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
