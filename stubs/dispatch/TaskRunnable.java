// Stand-in for WorkManager's Processor runnables (kind 3: report a work id as executed without rescheduling)
package dispatch;

import workmodel.WorkId;
import workprocessing.ExecutionListener;
import workprocessing.WorkProcessor;

public final class TaskRunnable implements Runnable {
    private final int kind;
    private final WorkProcessor processor;
    private final WorkId id;

    public TaskRunnable(int kind, WorkProcessor processor, WorkId id) {
        this.kind = kind;
        this.processor = processor;
        this.id = id;
    }

    @Override
    public void run() {
        synchronized (processor.lock) {
            for (ExecutionListener listener : processor.listeners) {
                listener.onExecuted(id, false);
            }
        }
    }
}
