// Stand-in for Guava's ListenableFuture
package tasks;

public interface ObservableFuture extends java.util.concurrent.Future {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
