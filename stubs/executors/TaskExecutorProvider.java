// Stand-in for WorkManager's TaskExecutor
package executors;

public interface TaskExecutorProvider {
    java.util.concurrent.Executor backgroundExecutor();
}
