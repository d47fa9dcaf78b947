// Stand-in for a library Runnable lambda group: runs the queued task
package jobs;

public final class SubmitRunnable implements Runnable {
    private final Object task;

    public SubmitRunnable(int kind, Object provider, Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((tasks.QueuedTask) task).run();
    }
}
