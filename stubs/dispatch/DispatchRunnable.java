// Stand-in for a library Runnable lambda group: runs the task
package dispatch;

public final class DispatchRunnable implements Runnable {
    private final Object task;

    public DispatchRunnable(Object task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        ((tasks.PendingTask) task).run();
    }
}
