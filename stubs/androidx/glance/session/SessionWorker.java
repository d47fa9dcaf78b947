// Stand-in for Glance's SessionWorker: runs the session stored under its key
package androidx.glance.session;

public class SessionWorker {
    public final String l;
    public final Timeouts j;
    private final app.glance.session.SessionStore store;
    private kotlin.coroutines.jvm.internal.ContinuationImpl running;
    private Object outcome;

    public SessionWorker(String key, long timeout, app.glance.session.SessionStore store) {
        this.l = key;
        this.j = new Timeouts(timeout);
        this.store = store;
    }

    // doWork: the first entry runs the session; the continuation re-entering gets the outcome.
    public Object D(kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        if (continuation != running) {
            running = continuation;
            Object session = store.sessions.get(l);
            outcome = session == null ? Boolean.FALSE : ((sessions.WidgetSession) session).run(null, null, continuation);
        }
        return outcome;
    }

    public static final class Timeouts {
        public final long timeout;

        Timeouts(long timeout) {
            this.timeout = timeout;
        }
    }
}
