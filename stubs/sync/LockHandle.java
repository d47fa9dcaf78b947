// Stand-in for kotlinx.coroutines' Mutex
package sync;

public interface LockHandle {
}
