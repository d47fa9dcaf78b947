// Stand-in for java.util.concurrent.Callable as AndroidX's RequestExecutor takes it
package callbacks;

public interface Producer {
    Object call() throws Exception;
}
