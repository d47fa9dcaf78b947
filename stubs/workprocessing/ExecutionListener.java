// Stand-in for WorkManager's ExecutionListener
package workprocessing;

import workmodel.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
