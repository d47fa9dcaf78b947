// Stand-in for WorkManager's TaskExecutor (serial background executor and its coroutine dispatcher)
package executors;

public class TaskExecutorHolder {
    public Object serialExecutor;
    public Object dispatcher;
}
