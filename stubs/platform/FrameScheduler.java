// Stand-in for Compose's AndroidUiDispatcher (pending frame callbacks under a lock)
package platform;

public class FrameScheduler {
    public final Object lock = new Object();
    public final java.util.List<Object> pendingTasks = new java.util.ArrayList<>();
}
