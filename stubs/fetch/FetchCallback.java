// Stand-in for a library object holding a credential callback
package fetch;

public class FetchCallback {
    public callbacks.ResultCallback callback;
    public java.util.concurrent.Future<?> future;

    public boolean isCancelled() {
        return future.isCancelled();
    }

    public Object get() throws Exception {
        return future.get();
    }
}
