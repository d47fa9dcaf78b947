// Stand-in for WorkManager's ExistingWorkPolicy
package J4;

public enum o_2 {
    REPLACE
}
