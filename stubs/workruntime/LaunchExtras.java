// Stand-in for WorkManager's WorkerParameters.RuntimeExtras
package workruntime;

public class LaunchExtras {
}
