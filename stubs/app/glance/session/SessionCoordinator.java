// Stand-in for Glance's GlanceSessionManager: one store, processed under a lock
package app.glance.session;

public class SessionCoordinator {
    public final SessionStore store = new SessionStore();

    public Object process(Object block, coroutines.ContinuationBase continuation) {
        return store.withKey(null, block, continuation);
    }
}
