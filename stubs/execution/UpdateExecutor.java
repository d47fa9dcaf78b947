// Stand-in for androidx.core's location update executor
package execution;

public interface UpdateExecutor extends java.util.concurrent.Executor {
}
