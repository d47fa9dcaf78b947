// Stand-in for kotlinx.coroutines' Channel (unlimited buffer)
package channels;

public final class ChannelSource {
    static final Object FAILED = new Object();
    private final java.util.ArrayDeque<Object> queue = new java.util.ArrayDeque<>();
    private Throwable closeCause;
    private boolean closed;

    public synchronized Object trySend(Object value) {
        if (closed) {
            return FAILED;
        }
        queue.add(value);
        return value;
    }

    /**
     * cancel is ignored and queued values stay; kotlinx.coroutines' cancel drops them.
     */
    public synchronized boolean close(Throwable cause, boolean cancel) {
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        return true;
    }

    public synchronized Object tryReceive() {
        return queue.isEmpty() ? FAILED : queue.poll();
    }
}
