// Stand-in for WorkManager's WorkManager: runs the unique work enqueued in this process (only REPLACE exists here)
package androidx.work;

import android.content.Context;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static WorkManager instance;

    public final Map<String, OneTimeWorkRequest> uniqueWork = new HashMap<>();

    // Unique work of the minified API (J4, K4): its spec and tags. It runs when enqueued, as
    // WorkManager runs work whose constraints are met.
    public final Map<String, R4.q_2> workSpecs = new LinkedHashMap<>();
    public final Map<String, Set<String>> workTags = new HashMap<>();
    private final Context context;

    protected WorkManager(Context context) {
        this.context = context;
    }

    protected void enqueue(String uniqueWorkName, R4.q_2 spec, Set<String> tags) {
        synchronized (this) {
            workSpecs.put(uniqueWorkName, spec);
            workTags.put(uniqueWorkName, tags);
        }
        try {
            // Runs once, at once, on the calling thread, even for periodic work; WorkManager runs
            // work on its executor and repeats periodic work each interval.
            run(uniqueWorkName, newWorker(spec.workerClass, spec.e, tags));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            // one-time work is done once run; periodic work stays for its next period
            if (spec.intervalDuration == 0 && workSpecs.get(uniqueWorkName) == spec) {
                workSpecs.remove(uniqueWorkName);
                workTags.remove(uniqueWorkName);
            }
        }
    }

    /**
     * Drops only stored specs: running workers are not stopped and work scheduled by
     * enqueueUniqueWork still runs, whereas WorkManager cancels and stops all work with the tag.
     */
    public synchronized void cancelAllWorkByTag(String tag) {
        for (Iterator<Map.Entry<String, Set<String>>> it = workTags.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Set<String>> entry = it.next();
            if (entry.getValue().contains(tag)) {
                workSpecs.remove(entry.getKey());
                it.remove();
            }
        }
    }

    // One per application.
    public static synchronized WorkManager getInstance(Context context) {
        // A different application context replaces the instance; WorkManager keeps one per
        // process.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    private final Map<String, ScheduledFuture<?>> waitingWork = new HashMap<>();
    private final Map<String, ListenableWorker> runningWork = new HashMap<>();
    private final ScheduledExecutorService workExecutor = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "WM-worker");
        thread.setDaemon(true);
        return thread;
    });

    // REPLACE: a run still waiting is dropped and a running one stopped. The new work runs on a
    // worker thread after its initial delay (constraints are not checked here).
    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        ScheduledFuture<?> waiting = waitingWork.remove(uniqueWorkName);
        if (waiting != null) {
            waiting.cancel(false);
        }
        ListenableWorker running = runningWork.remove(uniqueWorkName);
        if (running != null) {
            // The running startWork is not interrupted; WorkManager also cancels the worker's
            // future.
            running.onStopped();
        }
        uniqueWork.put(uniqueWorkName, request);
        waitingWork.put(uniqueWorkName, workExecutor.schedule(() -> runUniqueWork(uniqueWorkName, request),
                request.initialDelayMillis, TimeUnit.MILLISECONDS));
    }

    private void runUniqueWork(String uniqueWorkName, OneTimeWorkRequest request) {
        ListenableWorker worker;
        synchronized (this) {
            if (uniqueWork.get(uniqueWorkName) != request) {
                return;
            }
            waitingWork.remove(uniqueWorkName);
            try {
                worker = newWorker(request.workerClass, J4.j_2.b, new java.util.HashSet<>());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            runningWork.put(uniqueWorkName, worker);
        }
        run(uniqueWorkName, worker);
        synchronized (this) {
            runningWork.remove(uniqueWorkName, worker);
            uniqueWork.remove(uniqueWorkName, request);
        }
    }

    private ListenableWorker newWorker(Class<?> workerClass, J4.j_2 input, Set<String> tags) throws ReflectiveOperationException {
        return (ListenableWorker) workerClass.getConstructor(Context.class, WorkerParameters.class)
                .newInstance(context, new WorkerParameters(input, tags));
    }

    private static void run(String uniqueWorkName, ListenableWorker worker) {
        Log.i("WM-WorkerWrapper", "Worker result " + worker.startWork() + " for " + uniqueWorkName);
    }
}
