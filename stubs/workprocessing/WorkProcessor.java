// Stand-in for WorkManager's Processor
package workprocessing;

import java.util.ArrayList;

public class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public static final String TAG = "Processor";
    public android.content.Context context;
    public workruntime.WorkConfig configuration;
    public executors.TaskExecutorHolder taskExecutor;
    public androidx.work.impl.WorkDatabase database;
    public final java.util.Map<String, Object> workers = new java.util.HashMap<>();
    public final java.util.Map<String, Object> tokens = new java.util.HashMap<>();

    public Object getWorker(String workSpecId) {
        return workers.get(workSpecId);
    }

    public Object removeWorker(String workSpecId) {
        return workers.remove(workSpecId);
    }
}
