// Stand-in for kotlinx.coroutines' CoroutineDispatcher
package async;

public abstract class Dispatcher {
}
