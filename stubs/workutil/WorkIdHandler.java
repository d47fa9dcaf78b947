// Stand-in for WorkManager's CancelWorkRunnable.cancel (no work database here: the schedulers drop the work)
package workutil;

import workimpl.WorkCoordinator;

public final class WorkIdHandler {
    public static void handle(WorkCoordinator workManager, String workSpecId) {
        for (Object scheduler : workManager.schedulers) {
            ((workimpl.Schedulers.Scheduler) scheduler).cancel(workSpecId);
        }
    }
}
