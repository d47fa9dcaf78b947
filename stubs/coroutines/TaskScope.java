// Stand-in for kotlinx.coroutines' CoroutineScope
package coroutines;

public interface TaskScope {
    kotlin.coroutines.CoroutineContext context();
}
