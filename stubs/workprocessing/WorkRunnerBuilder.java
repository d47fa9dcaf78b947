// Stand-in for WorkManager's WorkerWrapper.Builder
package workprocessing;

import android.content.Context;
import androidx.work.impl.WorkDatabase;
import executors.TaskExecutorHolder;
import java.util.ArrayList;
import workmodel.WorkSpecRecord;
import workruntime.LaunchExtras;
import workruntime.WorkConfig;

/**
 * Keeps only the executor and spec, unlike WorkManager's Builder, which stores every argument.
 */
public final class WorkRunnerBuilder {
    public final TaskExecutorHolder taskExecutor;
    public final WorkSpecRecord workSpec;
    public LaunchExtras launchExtras;

    public WorkRunnerBuilder(Context context, WorkConfig configuration, TaskExecutorHolder taskExecutor, WorkProcessor processor, WorkDatabase database, WorkSpecRecord workSpec, ArrayList tags) {
        this.taskExecutor = taskExecutor;
        this.workSpec = workSpec;
    }
}
