// Stand-in for WorkManager's WorkerWrapper
package workprocessing;

import executors.TaskExecutorHolder;

public final class WorkRunner {
    public final Object workSpec;
    public final TaskExecutorHolder taskExecutor;

    public WorkRunner(WorkRunnerBuilder builder) {
        this.workSpec = builder.workSpec;
        this.taskExecutor = builder.taskExecutor;
    }
}
