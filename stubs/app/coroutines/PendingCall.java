// Stand-in for kotlinx-coroutines' CancellableContinuation (active check and resume)
package app.coroutines;

public interface PendingCall {
    boolean isActive();

    void resumeWith(Object result);
}
