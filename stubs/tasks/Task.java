// Stand-in for kotlinx.coroutines' Job
package tasks;

public final class Task {
    public final kotlinx.coroutines.CompletableJob job;

    Task(kotlinx.coroutines.CompletableJob job) {
        this.job = job;
    }

    public void cancel(java.util.concurrent.CancellationException cause) {
        job.cancel(cause);
    }
}
