// Stand-in for WorkManager's WorkerWrapper launch block (the suspend lambda run by launchFuture)
package workprocessing;

public final class WorkLaunchBlock {
    public final WorkRunner runner;

    public WorkLaunchBlock(WorkRunner runner, Object continuation) {
        this.runner = runner;
    }
}
