// Stand-in for WorkManager's SerialExecutor
package concurrency;

public interface SerialExecutor extends java.util.concurrent.Executor {
}
