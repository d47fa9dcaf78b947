// Stand-in for WorkManager's WorkInfo.State
package J4;

public enum N_2 {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
