// Stand-in for a library's cancellable task
package jobs;

public interface CancellableTask {
    void cancel(Object cause);
}
