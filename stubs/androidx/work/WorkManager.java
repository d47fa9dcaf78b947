// Stand-in for WorkManager's WorkManager: keeps the unique work enqueued in this process (only REPLACE exists here)
package androidx.work;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class WorkManager {
    private static WorkManager instance;

    public final Map<String, OneTimeWorkRequest> uniqueWork = new HashMap<>();

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager();
        }
        return instance;
    }

    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        uniqueWork.put(uniqueWorkName, request);
    }
}
