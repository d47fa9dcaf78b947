// Stand-in for WorkManager's WorkManagerImpl
package workimpl;

public class WorkCoordinator {
    public storage.TransactionalDatabase database;
    public Object configuration;
    public java.util.List schedulers;
}
