// Stand-in for WorkManager's WorkManagerImpl
package workimpl;

public class WorkCoordinator {
}
