// Stand-in for AndroidX concurrent's ResolvableFuture (value: the result, a failure or Cancelled)
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResultFuture implements tasks.ObservableFuture {
    /**
     * set, setException and cancel overwrite value even after completion, while the future keeps
     * its first result; AndroidX's ResolvableFuture leaves value unchanged once done.
     */
    public volatile Object value;
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object result) {
        value = result;
        return future.complete(result);
    }

    public boolean setException(Throwable error) {
        value = error;
        return future.completeExceptionally(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.whenCompleteAsync((result, error) -> listener.run(), executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        value = new Cancelled();
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
