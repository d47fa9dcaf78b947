// Stand-in for WorkManager's CancelWorkRunnable.cancel (WorkManager does not run here: no work to stop)
package workutil;

import workimpl.WorkCoordinator;

public final class WorkIdHandler {
    public static void handle(WorkCoordinator workManager, String workSpecId) {
    }
}
