// Stand-in for kotlinx.coroutines' CoroutineScope
package tasks;

public interface TaskScope {
}
