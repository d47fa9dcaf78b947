// Stand-in for kotlinx.coroutines' CompletableDeferred
package tasks;

public class CompletableTask {
    public final kotlinx.coroutines.CompletableDeferred<Object> deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);

    public boolean complete(Object value) {
        return value instanceof Failure ? deferred.completeExceptionally(((Failure) value).cause) : deferred.complete(value);
    }
}
